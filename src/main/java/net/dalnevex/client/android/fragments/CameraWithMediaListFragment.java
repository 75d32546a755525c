/*
 * A camera fragment whose onCreate always throws IllegalStateException after the superclass setup;
 * every helper that would act on the camera throws the same exception. The rest is state used
 * while recording: the recorder, the video path, a pending file and the task that starts
 * recording. Package-private static accessors read and write these fields for code outside the
 * class, such as the record button's touch listener. The three nested AsyncTasks each hold the
 * fragment, plus the media data they were built with, and their doInBackground throws.
 */
package net.dalnevex.client.android.fragments;

import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;

import java.io.File;

import net.dalnevex.client.android.models.MediaInfo;

/**
 * Camera screen with the list of recent media: a long press on the record button records a video
 * (RecordButtonTouchListener), a short one takes a picture. The screen is reached only by its class
 * name; its layout, argument keys and the camera helpers it resolves by number are hidden data
 * that is absent from this project, so the screen and its tasks fail plainly.
 */
public class CameraWithMediaListFragment extends MainFragment {

    /**
     * The simple class name, usable as a fragment or log tag.
     */
    public static final String TAG = CameraWithMediaListFragment.class.getSimpleName();

    private static final String HIDDEN_DATA_ABSENT =
            "CameraWithMediaListFragment: the camera screen's layout, argument keys and helpers are hidden data of the app, which is absent";

    MediaRecorder mediaRecorder;
    /**
     * Starts empty rather than null, so access$5900 never returns null.
     */
    String videoPath = "";
    File pendingFile;
    /**
     * Written through access$6300 and read back through access$6500, so code outside the class can
     * hold on to the running start-recording task and look it up later.
     */
    AsyncTask<String, Void, Void> startRecordingTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The superclass setup completes before the exception, so creation always aborts at this
        // point.
        throw new IllegalStateException(HIDDEN_DATA_ABSENT);
    }

    static void access$6300(CameraWithMediaListFragment fragment, AsyncTask<String, Void, Void> task) {
        fragment.startRecordingTask = task;
    }

    static AsyncTask<String, Void, Void> access$6500(CameraWithMediaListFragment fragment) {
        return fragment.startRecordingTask;
    }

    /** A press too short to record: takes a picture. */
    static void access$5800(CameraWithMediaListFragment fragment) {
        // Throws on every call, so a short press ends in IllegalStateException.
        throw new IllegalStateException(HIDDEN_DATA_ABSENT);
    }

    static MediaRecorder _access$000(CameraWithMediaListFragment fragment) {
        return fragment.mediaRecorder;
    }

    static String access$5900(CameraWithMediaListFragment fragment) {
        return fragment.videoPath;
    }

    static File onTransact(CameraWithMediaListFragment fragment) {
        return fragment.pendingFile;
    }

    /** Recording finished: gets the camera ready for the next recording. */
    static void access$6900(CameraWithMediaListFragment fragment) {
        // Throws on every call, like the other camera helpers.
        throw new IllegalStateException(HIDDEN_DATA_ABSENT);
    }

    /** Starts the video recording once the press lasts. */
    static class asBinder extends AsyncTask<String, Void, Void> {
        final CameraWithMediaListFragment fragment;

        asBinder(CameraWithMediaListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        protected Void doInBackground(String... strings) {
            throw new IllegalStateException(HIDDEN_DATA_ABSENT);
        }
    }

    /** Hands a recorded video to the pending file's owner. */
    static class cancel extends AsyncTask<String, Void, Void> {
        final CameraWithMediaListFragment fragment;
        final File file;
        final Uri uri;
        final MediaInfo mediaInfo;

        cancel(CameraWithMediaListFragment fragment, File file, Uri uri, MediaInfo mediaInfo) {
            this.fragment = fragment;
            this.file = file;
            this.uri = uri;
            this.mediaInfo = mediaInfo;
        }

        @Override
        protected Void doInBackground(String... strings) {
            throw new IllegalStateException(HIDDEN_DATA_ABSENT);
        }
    }

    /** Adds a recorded video to the media list. */
    static class onTransact extends AsyncTask<String, Void, Void> {
        final CameraWithMediaListFragment fragment;
        final MediaInfo mediaInfo;

        onTransact(CameraWithMediaListFragment fragment, MediaInfo mediaInfo) {
            this.fragment = fragment;
            this.mediaInfo = mediaInfo;
        }

        @Override
        protected Void doInBackground(String... strings) {
            throw new IllegalStateException(HIDDEN_DATA_ABSENT);
        }
    }
}
