/*
 * Exposes files of the encrypted IOCipher store through a read-only ContentProvider. getUri turns
 * a store path into a content URI under this package's .iocipher authority, and openFile and query
 * read the URI path back as the store path, so both sides must agree on it. openFile streams the
 * file's decrypted bytes into a pipe from a background thread, while query and getType describe
 * the file by name, size and extension. invalidate uses the application context captured in
 * onCreate, so it has an effect only after the provider has been created.
 */
package net.dalnevex.client.android.database;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import net.dalnevex.client.android.utils.FileUtil;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.MediaUtils;

/**
 * Serves files of the encrypted IOCipher store (read only) to image loaders, players and other
 * apps: content://&lt;package&gt;.iocipher/&lt;path in the store&gt;. The data is decrypted on the
 * fly through a pipe. invalidate tells observers of a file's URI that the file changed.
 */
public class IOCipherContentProvider extends ContentProvider {

    private static final String TAG = "IOCipherContentProvider";
    /**
     * Static so that the static invalidate can reach a content resolver; volatile because it is
     * written when the provider starts and read from other threads.
     */
    private static volatile Context appContext;

    @Override
    public boolean onCreate() {
        appContext = getContext().getApplicationContext();
        return true;
    }

    public static String getAuthority(Context context) {
        // Must equal the authority the provider is registered under, or the URIs built here will
        // not resolve to it.
        return context.getPackageName() + ".iocipher";
    }

    /** URI under which a file of the store is served. */
    public static Uri getUri(Context context, String path) {
        return new Uri.Builder().scheme("content").authority(getAuthority(context)).path(path).build();
    }

    /** The file at path changed: observers of its URI reload it. */
    public static void invalidate(String path) {
        Context context = appContext;
        // Before onCreate has run, or for a null path, nothing is notified.
        if (context != null && path != null) {
            // A null observer means no registered observer of the URI is skipped.
            context.getContentResolver().notifyChange(getUri(context, path), null);
        }
    }

    /** A file was written at path (a new group logo): observers of its URI reload it. */
    public static void INotificationSideChannel(String path) {
        invalidate(path);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        final info.briletia.iocipher.File file = new info.briletia.iocipher.File(uri.getPath());
        // Checked up front so that a missing file fails the open with FileNotFoundException
        // instead of handing back an empty stream.
        if (!file.exists()) {
            throw new FileNotFoundException(uri.getPath());
        }
        final ParcelFileDescriptor[] pipe;
        try {
            // pipe[0] is the read end returned to the caller, and pipe[1] is the write end that
            // the copy thread fills.
            pipe = ParcelFileDescriptor.createPipe();
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
        // The copy runs on its own thread because the caller reads from the pipe while it is being
        // written; writing here first could block once the pipe buffer fills. The mode argument is
        // never consulted, so every open gets a readable stream.
        new Thread(() -> {
            try {
                // AutoCloseOutputStream closes pipe[1] when the stream is closed, and that close
                // is what tells the reader the data has ended.
                FileUtil.copyFile(new info.briletia.iocipher.FileInputStream(file),
                        new ParcelFileDescriptor.AutoCloseOutputStream(pipe[1]), null);
            } catch (IOException e) {
                // Errors are only logged on the copy thread, since the caller already holds the
                // read end.
                LogUtil.logE(TAG, "serving " + file.getPath() + " failed", e);
            }
        }, TAG).start();
        return pipe[0];
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = new info.briletia.iocipher.File(uri.getPath());
        // Without a projection the row carries DISPLAY_NAME and SIZE. Selection and sort order are
        // ignored, and requested columns other than these two stay null.
        String[] columns = projection != null ? projection : new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        MatrixCursor cursor = new MatrixCursor(columns, 1);
        Object[] row = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            if (OpenableColumns.DISPLAY_NAME.equals(columns[i])) {
                row[i] = file.getName();
            } else if (OpenableColumns.SIZE.equals(columns[i])) {
                row[i] = file.length();
            }
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // The MIME type comes from the extension of the last path segment alone; the file itself
        // is not opened.
        return MediaUtils.getMimeTypeFromExtension(MediaUtils.getFileExtension(uri.getLastPathSegment()));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read only");
    }
}
