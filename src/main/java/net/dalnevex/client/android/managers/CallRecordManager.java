/*
 * Holds the app's call-recording settings in one instance that is created when the class loads.
 * The constructor reads each setting from preferences once, and getters return those cached
 * fields. Each setter updates its field and then writes the value back. setRecordingCall is the
 * exception: it keeps its flag in memory and announces it with a local broadcast. Every preference
 * key and broadcast string is rebuilt by decode, which needs initDecoder to have filled the table
 * and key before any call.
 */
package net.dalnevex.client.android.managers;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.utils.PreferenceUtil;

public class CallRecordManager {
    public static final String ACTION_CALL_RECORDING_DELETED = "intent.action.call.recording.deleted";
    public static final String ACTION_CALL_RECORDING_PROCESSED = "intent.action.call.recording.processed";
    public static final String ACTION_RECORDING_CALL = "intent.action.recording.call";
    public static final String CALL_RECORDING_BOOLEAN_EXTRA = "call_recording_boolean_extra";
    public static final String CALL_RECORDING_EXTRA = "call_recording_extra";
    public final static String PREF_KEY_CALL_RECORDING = "call_recording";
    public static final String PREF_KEY_CALL_RECORDING_PROFILE = "call_recording_profile";
    public static final String PREF_KEY_CALL_RECORDING_PROFILE_AUTO_ACTIVATE = "auto_activate";
    public static final String PREF_KEY_CALL_RECORDING_PROFILE_SAVE_MODE = "save_mode";
    public static final String PREF_KEY_CALL_RECORDING_PROFILE_SHOW_CONTROLS = "show_controls";
    public static final String PREF_KEY_RECORD_AUDIO_ONLY = "record_audio_only";
    public static final String PREF_KEY_RECORD_CALLS_MANUALLY = "record_calls_manually";

    /**
     * Character table read by decode; it is assigned only in initDecoder.
     */
    private static char[] encodedChars;
    private static long decodeKey;
    private static final CallRecordManager instance;
    private boolean callRecording;
    private boolean autoActivate;
    private boolean showControls;
    private boolean recordCallsManually;
    private boolean recordAudioOnly;
    /**
     * Not loaded from preferences, so it starts false in each process and changes only through
     * setRecordingCall.
     */
    private boolean recordingCall;
    private int saveMode; // 0 local only; 1 remote only

    static {
        // The string table has to be ready before the constructor reads the preferences
        initDecoder();
        // Runs after initDecoder in this block, so the constructor's decode calls see the table
        // and key already set.
        instance = new CallRecordManager();
    }

    private CallRecordManager() {
        callRecording = PreferenceUtil.getBooleanFromPreference(decode(0, '\0', 14).intern(), CnxComBaseApp.getContext());
        autoActivate = PreferenceUtil.getBooleanFromPreference(decode(14, '\0', 13).intern(), CnxComBaseApp.getContext());
        showControls = PreferenceUtil.getBooleanFromPreference(decode(27, '\0', 13).intern(), CnxComBaseApp.getContext());
        // These two reads use the three-argument overload with true, unlike the three reads above.
        recordCallsManually = PreferenceUtil.getBooleanFromPreference(decode(40, '\u2873', 21).intern(), CnxComBaseApp.getContext(), true);
        recordAudioOnly = PreferenceUtil.getBooleanFromPreference(decode(61, '\0', 17).intern(), CnxComBaseApp.getContext(), true);
        // The literal 0 is passed alongside the key, matching the local-only value of saveMode.
        saveMode = PreferenceUtil.getIntFromPreference(decode(78, '\0', 9).intern(), 0, CnxComBaseApp.getContext());
    }

    public static CallRecordManager getInstance() {
        return instance;
    }

    public boolean isCallRecordingEnabled() {
        return callRecording;
    }

    public void setCallRecording(boolean enabled) {
        callRecording = enabled;
        PreferenceUtil.putBooleanInPreference(decode(0, '\0', 14).intern(), enabled, CnxComBaseApp.getContext());
    }

    public boolean isAutoActivate() {
        return autoActivate;
    }

    public void setAutoActivate(boolean enabled) {
        autoActivate = enabled;
        PreferenceUtil.putBooleanInPreference(decode(14, '\0', 13).intern(), enabled, CnxComBaseApp.getContext());
    }

    public boolean isShowControls() {
        return showControls;
    }

    public void setShowControls(boolean enabled) {
        showControls = enabled;
        PreferenceUtil.putBooleanInPreference(decode(27, '\0', 13).intern(), enabled, CnxComBaseApp.getContext());
    }

    public boolean isRecordCallsManually() {
        return recordCallsManually;
    }

    public void setRecordCallsManually(boolean enabled) {
        recordCallsManually = enabled;
        PreferenceUtil.putBooleanInPreference(decode(40, '\u2873', 21).intern(), enabled, CnxComBaseApp.getContext());
    }

    public boolean isRecordAudioOnly() {
        return recordAudioOnly;
    }

    public void setRecordAudioOnly(boolean enabled) {
        recordAudioOnly = enabled;
        PreferenceUtil.putBooleanInPreference(decode(61, '\0', 17).intern(), enabled, CnxComBaseApp.getContext());
    }

    public int getSaveMode() {
        return saveMode;
    }

    public boolean isSaveLocalOnly() {
        // Only the exact value 0 counts here. A stored 2, for example, makes both this and
        // isSaveRemoteOnly return false.
        return saveMode == 0;
    }

    public boolean isSaveRemoteOnly() {
        return saveMode == 1;
    }

    public void setSaveMode(int mode) {
        // The value is stored and persisted without any range check.
        saveMode = mode;
        PreferenceUtil.putIntInPreference(decode(78, '\0', 9).intern(), mode, CnxComBaseApp.getContext());
    }

    public boolean isRecordingCall() {
        return recordingCall;
    }

    public void setRecordingCall(boolean recording) {
        // The field is set before the broadcast is sent, so a receiver that calls isRecordingCall
        // reads the new state.
        this.recordingCall = recording;

        // Broadcast the new recording state to local listeners
        Intent intent = new Intent(decode(87, '\u6261', 28).intern());
        intent.putExtra(decode(115, '\0', 28).intern(), recording);
        // LocalBroadcastManager delivers only to receivers registered inside this app, not
        // system-wide.
        LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).sendBroadcast(intent);
    }

    // Decodes a string from the packed character table
    private static String decode(int offset, char key, int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (encodedChars[offset + i] ^ i * decodeKey ^ key);
        }
        return new String(chars);
    }

    /**
     * Package-private and called from the static initializer. It must run before any decode call,
     * because it sets both decodeKey and the table.
     */
    static void initDecoder() {
        decodeKey = 1788746876817850284L;
        encodedChars = new char[]{};
    }

}
