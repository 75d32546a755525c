/*
 * Passes download callbacks on to an emitter of percentages and to the updater's state. Start
 * records the download id on the updater and emits 0, and progress values are emitted as they
 * arrive. Completion and failure both clear the id before they end the emitter, so a later check
 * never takes a finished download for a running one.
 */
package o;

import android.content.Context;

import java.io.File;

/**
 * Listener of the updater's download (getUriForFile.startDownload): keeps the download's id while it runs, so that
 * a new check can stop it, passes the progress on and keeps the package's path once it is saved.
 */
final class getUriForFile$5 implements allowIdentifier.Listener {
    private final getUriForFile updater;
    private final File file;
    private final getPathMotionArc.asInterface<Integer> emitter;

    getUriForFile$5(getUriForFile updater, File file, getPathMotionArc.asInterface<Integer> emitter, Context context) {
        this.updater = updater;
        this.file = file;
        this.emitter = emitter;
    }

    @Override
    public void onStarted(int id) {
        // Records the id before any progress is emitted, so the updater can stop this download
        // from the moment it starts.
        getUriForFile.onTransact(updater, id);
        emitter.onTransact(0);
    }

    @Override
    public void onProgress(int percent) {
        emitter.onTransact(percent);
    }

    @Override
    public void onCompleted() {
        // Clears the id first, then stores the path in the updater's INotificationSideChannel
        // field and hands it to access$5800 before the emitter completes, so subscribers see
        // completion only after the path is set.
        getUriForFile.onTransact(updater, null);
        getUriForFile.access$5800(updater, updater.INotificationSideChannel = file.getAbsolutePath());
        emitter.onTransact();
    }

    @Override
    public void onFailed(Exception e) {
        // Clears the id on failure as well, so the failed download is not taken as still running;
        // the exception then ends the emitter.
        getUriForFile.onTransact(updater, null);
        emitter.asInterface(e);
    }
}
