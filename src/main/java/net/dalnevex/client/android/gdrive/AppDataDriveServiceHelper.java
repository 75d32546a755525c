/*
 * Wraps a Drive client so that each operation on the app data folder runs off the caller's thread.
 * Each public method builds a callable from this helper and its own arguments, then hands it to
 * Tasks.call on one background thread. The caller gets a Task back at once, and that Task succeeds
 * with the callable's result or fails with the exception it throws. All callables share the one
 * Drive service, which they reach through access$000. Because there is only one worker thread,
 * they run one at a time in the order they were submitted.
 */
package net.dalnevex.client.android.gdrive;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Pair;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.googleapis.media.MediaHttpUploaderProgressListener;
import com.google.api.services.drive.Drive;

import java.io.File;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs the Drive REST calls on the app data folder (the AppDataDriveServiceHelper$N callables) on
 * a background executor; each returns a Task that completes with the call's result.
 */
public class AppDataDriveServiceHelper {
    /**
     * One worker thread, so an upload queued behind a query waits for it instead of running in
     * parallel.
     */
    private final Executor mExecutor = Executors.newSingleThreadExecutor();
    private final Drive mDriveService;

    public AppDataDriveServiceHelper(Drive driveService) {
        mDriveService = driveService;
    }

    /**
     * Static accessor the callables use to read the private Drive service, which is why the helper
     * itself is passed in.
     */
    static Drive access$000(AppDataDriveServiceHelper helper) {
        return helper.mDriveService;
    }

    public Task<String> createFile(String fileName) {
        return Tasks.call(mExecutor, new AppDataDriveServiceHelper$1(this, fileName));
    }

    public Task<GoogleDriveFileHolder> createTextFile(String fileName, String content, String folderId) {
        return Tasks.call(mExecutor, new AppDataDriveServiceHelper$4(this, fileName, folderId, content));
    }

    public Task<GoogleDriveFileHolder> uploadFile(File localFile, String mimeType, String folderId,
            MediaHttpUploaderProgressListener progressListener) {
        // The progress listener is passed through unchanged to the upload callable. That callable
        // takes localFile before mimeType, so keep this order when changing either side.
        return Tasks.call(mExecutor, new AppDataDriveServiceHelper$10(this, folderId, localFile, mimeType, progressListener));
    }

    public Task<List<GoogleDriveFileHolder>> queryFiles() {
        return Tasks.call(mExecutor, new AppDataDriveServiceHelper$17(this));
    }

    public Task<List<GoogleDriveFileHolder>> queryFiles(String folderId) {
        // The same query limited to one folder; only this helper offers the folder-scoped form.
        return Tasks.call(mExecutor, new AppDataDriveServiceHelper$18(this, folderId));
    }

    public Task<Pair<String, String>> openFileUsingStorageAccessFramework(ContentResolver contentResolver, Uri uri) {
        return Tasks.call(mExecutor, new AppDataDriveServiceHelper$19(this, contentResolver, uri));
    }
}
