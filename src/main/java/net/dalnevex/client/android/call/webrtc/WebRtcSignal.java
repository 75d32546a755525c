/*
 * Each constant pairs its wire type string with a broadcast action built from its own name.
 * fromSignalType maps received strings back to constants.
 */
package net.dalnevex.client.android.call.webrtc;

/**
 * The call signals exchanged over the app's XMPP connection. Each has the type written into a signal's JSON and
 * the local broadcast action under which a received signal of that type reaches the call screens.
 */
public enum WebRtcSignal {
    CALL_INVITE("invite"),
    JITSI_INVITE("jitsi-invite"),
    CALL_RINGING("ringing"),
    CALL_ANSWER("answer"),
    CALL_BYE("bye");

    public final String signalType;
    public final String action;

    WebRtcSignal(String signalType) {
        this.signalType = signalType;
        // The action comes from the constant name, so CALL_BYE gets
        // "net.dalnevex.client.android.call.webrtc.CALL_BYE". Renaming a constant changes its
        // action.
        this.action = "net.dalnevex.client.android.call.webrtc." + name();
    }

    /** The signal of the given type, or null for a type this app does not know. */
    public static WebRtcSignal fromSignalType(String signalType) {
        for (WebRtcSignal signal : values()) {
            // The constant's own string is compared, so a null input returns null without
            // throwing. Matching is case-sensitive.
            if (signal.signalType.equals(signalType)) {
                return signal;
            }
        }
        return null;
    }
}
