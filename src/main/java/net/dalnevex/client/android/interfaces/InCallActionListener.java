/*
 * Receives in-call actions identified by the int codes 1 to 20 declared here, either bound to a
 * call session or as raw JSON data with source and caller identities. The codes cover mute and
 * video on/off, audio routes, answering, rejecting and ending calls, muting or deafening the other
 * party, and starting or stopping recording.
 */
package net.dalnevex.client.android.interfaces;

import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.models.WebRtcCallSession;

import org.json.JSONObject;

public interface InCallActionListener {
    int CONNEX_COM_SIGNALING = 1;
    int MUTE_ON = 2;
    int MUTE_OFF = 3;
    int SPEAKER = 4;
    int EARPIECE = 5;
    int WIRED_HEADSET = 6;
    int BLUETOOTH = 7;
    int TAKE_CALL = 8;
    int REJECT_CALL = 9;
    int TERMINATE_CALL = 10;
    int BUSY_HERE = 11;
    int VIDEO_ENABLE = 12;
    int VIDEO_DISABLE = 13;
    int SWITCH_CAMERA = 14;
    int MUTE_OTHER_PARTY_MIC_ON = 15;
    int MUTE_OTHER_PARTY_MIC_OFF = 16;
    int DEAF_OTHER_PARTY_ON = 17;
    int DEAF_OTHER_PARTY_OFF = 18;
    int START_RECORDING = 19;
    int STOP_RECORDING = 20;

    void onAction(int action, WebRtcCallSession session);

    void onAction(final int action, final JSONObject data,
                  final UserIdentity sourceIdentity, final UserIdentity callerIdentity);
}
