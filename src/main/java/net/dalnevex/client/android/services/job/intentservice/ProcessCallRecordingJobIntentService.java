/*
 * processCallRecording puts the recording into an intent as a parcelable extra and enqueues it.
 * The worker returns at once for a missing or completed recording, or when none of the candidate
 * files exists. Otherwise it copies the chosen file to the secure path, removes the plain files
 * and stores the recording as completed, in that order. Any exception along the way is logged and
 * not rethrown.
 */
package net.dalnevex.client.android.services.job.intentservice;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.SafeJobIntentService;

import java.io.File;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.managers.FileManager;
import net.dalnevex.client.android.models.CallRecording;
import net.dalnevex.client.android.utils.LogUtil;

/**
 * Finishes a call recording once the call is over: the recorded file (the recorder's output, else
 * the local or the remote audio track) is moved into the secure (encrypted) storage, the
 * recorder's files are removed and the recording is marked completed.
 */
public class ProcessCallRecordingJobIntentService extends SafeJobIntentService {
    public static final int JOB_ID = 9100;
    private static final String EXTRA_CALL_RECORDING = "call_recording";

    public static void processCallRecording(CallRecording callRecording) {
        Intent intent = new Intent(CnxComBaseApp.getContext(), ProcessCallRecordingJobIntentService.class);
        intent.putExtra(EXTRA_CALL_RECORDING, callRecording);
        try {
            enqueueWork(CnxComBaseApp.getContext(), ProcessCallRecordingJobIntentService.class, JOB_ID, intent);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        CallRecording callRecording = intent.getParcelableExtra(EXTRA_CALL_RECORDING);
        // Completed recordings are skipped, so a repeated job does not try again after the plain
        // files are gone.
        if (callRecording == null || callRecording.getStatus() == CallRecording.Status.completed) {
            return;
        }
        try {
            File source = firstExisting(callRecording.getOutputFile(), callRecording.getLocalAudioFile(),
                    callRecording.getRemoteAudioFile());
            if (source == null) {
                return;
            }
            // The copy comes before any deletion, so a failing copy throws while the plain files
            // are still in place.
            FileManager.copyFile(source, new info.briletia.iocipher.File(callRecording.getSecureFilePath()));
            callRecording.removeAllLocalRemoteFiles();
            callRecording.removeOutputFile();
            // The completed status is stored last, after the copy and both removals.
            callRecording.setStatus(CallRecording.Status.completed);
            QueryDataSource.getInstance(this).getCallRecordingDatabaseController().insertOrUpdateCallRecording(callRecording);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    /**
     * Null, empty and missing paths are passed over; the result is null when none of them exists.
     */
    private static File firstExisting(String... paths) {
        for (String path : paths) {
            if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                return new File(path);
            }
        }
        return null;
    }
}
