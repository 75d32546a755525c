/*
 * Gathers file operations used across the client: streaming copies with an optional progress
 * callback, temporary files in the cache folder, JPEG re-encoding, thumbnails, EXIF copying and
 * checked zip extraction. parseUri chooses between provider URIs for files of the encrypted
 * IOCipher store and plain file URIs. initializeVirtualFileSystem mounts that store and keeps its
 * password in private shared preferences. It is synchronized, so concurrent callers mount only
 * once.
 */
package net.dalnevex.client.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.database.IOCipherContentProvider;

/**
 * File helpers: copying with progress, temporary files, JPEG and thumbnail writing, zip
 * extraction, URIs for plain and encrypted (IOCipher) files and mounting the encrypted store.
 */
public class FileUtil {

    public static final String FILE_CHANGED_ACTION = "net.dalnevex.client.android.FILE_CHANGED";
    public static final String FILE_DOWNLOAD_ACTION = "net.dalnevex.client.android.FILE_DOWNLOAD";
    public static final String FOLDER_CREATED_ACTION = "net.dalnevex.client.android.FOLDER_CREATED";

    /**
     * This private preferences file and key hold the store password created on the first mount.
     */
    private static final String VFS_PREFS = "virtual_file_system";
    private static final String VFS_PASSWORD_KEY = "password";
    /**
     * This is the edge length in pixels: extractThumbnail scales and centre-crops to a 512 by 512
     * square.
     */
    private static final int THUMBNAIL_SIZE = 512;

    /** Told how many bytes of how many have been copied. */
    public interface ProgressListener {
        void transferred(long num, long size);
    }

    /** Mounts the encrypted file store (a file in the app's files folder) unless it is mounted. */
    public static synchronized void initializeVirtualFileSystem(Context context) {
        info.briletia.iocipher.VirtualFileSystem vfs = info.briletia.iocipher.VirtualFileSystem.get();
        // The mounted check returns at once on later calls. Because the method is synchronized,
        // two threads cannot both pass the check and mount twice.
        if (vfs.isMounted()) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(VFS_PREFS, Context.MODE_PRIVATE);
        String password = prefs.getString(VFS_PASSWORD_KEY, null);
        // On the first run, 32 random bytes become a 44-character Base64 password. commit() stores
        // it synchronously before mount uses it, and every later mount reads the same value back.
        if (password == null) {
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            password = Base64.encodeToString(bytes, Base64.NO_WRAP);
            prefs.edit().putString(VFS_PASSWORD_KEY, password).commit();
        }
        // The container is the file secure.db in the app's private files folder.
        vfs.setContainerPath(new File(context.getFilesDir(), "secure.db").getAbsolutePath());
        vfs.mount(password);
    }

    public static Uri parseUri(File file) {
        return parseUri(file, file instanceof info.briletia.iocipher.File, false);
    }

    public static Uri parseUri(File file, boolean secure) {
        return parseUri(file, secure, false);
    }

    /**
     * URI of a file: files of the encrypted store (secure) are served by IOCipherContentProvider,
     * plain files get file URIs, also when the URI is to be handed to another app (shareable).
     */
    public static Uri parseUri(File file, boolean secure, boolean shareable) {
        if (file == null) {
            return null;
        }
        // Either the flag or the runtime type selects the provider URI, so an IOCipher File never
        // gets a file URI.
        if (secure || file instanceof info.briletia.iocipher.File) {
            return IOCipherContentProvider.getUri(CnxComBaseApp.getContext(), file.getPath());
        }
        return Uri.fromFile(file);
    }

    public static void copyFile(InputStream in, OutputStream out) throws IOException {
        copyFile(in, out, null);
    }

    /** Copies the stream and closes both; the listener hears the running count (size -1: unknown). */
    public static void copyFile(InputStream in, OutputStream out, ProgressListener listener) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            long total = 0;
            int count;
            // Progress is reported after each chunk of up to 8192 bytes with the running total.
            // With full reads, a 20000-byte stream reports 8192, 16384 and 20000.
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
                total += count;
                if (listener != null) {
                    listener.transferred(total, -1);
                }
            }
            out.flush();
        } finally {
            // The nested finally closes out even when closing in throws, and both are closed even
            // when the copy fails.
            try {
                in.close();
            } finally {
                out.close();
            }
        }
    }

    public static void createFileAndParentDirectories(File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (!file.exists()) {
            file.createNewFile();
        }
    }

    /** A new empty file in the app's cache folder. */
    public static File createTempFile(String prefix, String suffix) throws IOException {
        // File.createTempFile inserts random characters between prefix and suffix, and it needs a
        // prefix of at least three characters.
        return File.createTempFile(prefix, suffix, CnxComBaseApp.getContext().getCacheDir());
    }

    /** Writes the image read from the stream to the file as a JPEG. */
    public static void copyJpgImageFile(InputStream in, File destination) throws IOException {
        Bitmap bitmap;
        try {
            // The stream is closed even when decoding throws. A null bitmap means the data was not
            // a decodable image.
            bitmap = BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
        if (bitmap == null) {
            throw new IOException("not an image");
        }
        writeJpeg(bitmap, destination);
    }

    /** Writes a thumbnail of the image file to the destination as a JPEG. */
    public static void extractThumbnailFromImage(File source, File destination) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath());
        if (bitmap == null) {
            throw new IOException("not an image: " + source);
        }
        writeJpeg(ThumbnailUtils.extractThumbnail(bitmap, THUMBNAIL_SIZE, THUMBNAIL_SIZE), destination);
    }

    private static void writeJpeg(Bitmap bitmap, File destination) throws IOException {
        try (OutputStream out = new FileOutputStream(destination)) {
            // JPEG quality is 90 of 100, and the destination is created or overwritten.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /**
     * Only these tags are copied by copyExifData, and any other EXIF data of the source is
     * dropped.
     */
    private static final String[] EXIF_TAGS = {
            ExifInterface.TAG_ORIENTATION, ExifInterface.TAG_DATETIME, ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL,
            ExifInterface.TAG_FLASH, ExifInterface.TAG_FOCAL_LENGTH, ExifInterface.TAG_EXPOSURE_TIME,
            ExifInterface.TAG_WHITE_BALANCE, ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LATITUDE_REF,
            ExifInterface.TAG_GPS_LONGITUDE, ExifInterface.TAG_GPS_LONGITUDE_REF, ExifInterface.TAG_GPS_ALTITUDE,
            ExifInterface.TAG_GPS_ALTITUDE_REF, ExifInterface.TAG_GPS_TIMESTAMP, ExifInterface.TAG_GPS_DATESTAMP,
    };

    /** Copies the EXIF data (orientation, date, camera, position) of one JPEG to another. */
    public static void copyExifData(File source, File destination) throws IOException {
        ExifInterface from = new ExifInterface(source.getAbsolutePath());
        ExifInterface to = new ExifInterface(destination.getAbsolutePath());
        for (String tag : EXIF_TAGS) {
            String value = from.getAttribute(tag);
            // Tags missing in the source are skipped, so the destination keeps its own value for
            // them.
            if (value != null) {
                to.setAttribute(tag, value);
            }
        }
        // Nothing reaches the destination file until saveAttributes rewrites it with the copied
        // tags.
        to.saveAttributes();
    }

    /** Extracts the zip file into the folder. */
    public static void unzipFile(File destinationFolder, String zipPath) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new java.io.FileInputStream(zipPath))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(destinationFolder, entry.getName());
                // Canonical paths resolve .. and links, so an entry like ../x whose target leaves
                // the folder throws and stops the extraction. Entries written before that point
                // stay on disk.
                String destinationPath = destinationFolder.getCanonicalPath();
                String targetPath = target.getCanonicalPath();
                if (!targetPath.equals(destinationPath) && !targetPath.startsWith(destinationPath + File.separator)) {
                    throw new IOException("zip entry outside destination folder: " + entry.getName());
                }
                // Directory entries only create folders. File entries also create their parents,
                // since a zip need not list folders before their files.
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                File parent = target.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                try (OutputStream out = new FileOutputStream(target)) {
                    int count;
                    // zip.read returns -1 at the end of the current entry rather than the whole
                    // archive, so each loop writes exactly one entry.
                    while ((count = zip.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                }
            }
        }
    }
}
