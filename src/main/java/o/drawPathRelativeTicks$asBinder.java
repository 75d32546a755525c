/*
 * Declares callbacks for WebRTC call signaling. They take a call session, ICE candidates and
 * session descriptions tagged with a string id, text messages, and JSON payloads together with the
 * local and remote UserIdentity. Which events fire, and in what order, is up to the code that
 * calls an implementer.
 */
package o;

import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.models.WebRtcCallSession;

import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

public interface drawPathRelativeTicks$asBinder {
    void AudioAttributesCompatParcelizer(WebRtcCallSession webRtcCallSession);

    void INotificationSideChannel$Default(String text);

    void asBinder(String first, String second);

    void asBinder(JSONObject jsonObject, UserIdentity userIdentity, UserIdentity otherUserIdentity, String text);

    void asBinder(IceCandidate iceCandidate, String id);

    void asInterface(SessionDescription sessionDescription, String id, boolean flag);

    void onTransact$1d49e34d(Object value, String text);
}
