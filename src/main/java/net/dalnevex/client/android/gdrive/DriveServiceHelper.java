/*
 * Works like AppDataDriveServiceHelper and shares its Task contract. Each public method turns its
 * arguments into a callable and submits it with Tasks.call to a single-thread executor. It returns
 * a Task that succeeds with the callable's result or fails with its exception. The callables read
 * the shared Drive client through access$000. Because only one thread runs them, a create, an
 * upload and a query finish in the order they were requested.
 */
package net.dalnevex.client.android.gdrive;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Pair;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.services.drive.Drive;

import java.io.File;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs the Drive REST calls (the DriveServiceHelper$N callables) on a background executor; each
 * returns a Task that completes with the call's result.
 */
public class DriveServiceHelper {
    /**
     * Only one worker thread, so a slow upload delays every call submitted after it.
     */
    private final Executor mExecutor = Executors.newSingleThreadExecutor();
    private final Drive mDriveService;

    public DriveServiceHelper(Drive driveService) {
        mDriveService = driveService;
    }

    /**
     * Static accessor that gives the callables the private Drive service of the helper passed in.
     */
    static Drive access$000(DriveServiceHelper helper) {
        return helper.mDriveService;
    }

    /** Creates an empty file in the root folder; the task yields its id. */
    public Task<String> createFile(String fileName) {
        return Tasks.call(mExecutor, new DriveServiceHelper$1(this, fileName));
    }

    /** Finds the named file, or creates it with the text content (in the folder, else root). */
    public Task<GoogleDriveFileHolder> createTextFile(String fileName, String content, String folderId) {
        return Tasks.call(mExecutor, new DriveServiceHelper$4(this, fileName, folderId, content));
    }

    /** Uploads a local file into the folder (root when null). */
    public Task<GoogleDriveFileHolder> uploadFile(File localFile, String mimeType, String folderId) {
        // This callable takes mimeType before localFile, unlike AppDataDriveServiceHelper$10, so
        // keep the argument order when changing either.
        return Tasks.call(mExecutor, new DriveServiceHelper$10(this, folderId, mimeType, localFile));
    }


    public Task<List<GoogleDriveFileHolder>> queryFiles() {
        // Takes no folder argument; unlike the app data helper, there is no folder-scoped query
        // here.
        return Tasks.call(mExecutor, new DriveServiceHelper$17(this));
    }

    /** Reads the name and text of a document picked through the storage access framework. */
    public Task<Pair<String, String>> openFileUsingStorageAccessFramework(ContentResolver contentResolver, Uri uri) {
        return Tasks.call(mExecutor, new DriveServiceHelper$19(this, contentResolver, uri));
    }
}
