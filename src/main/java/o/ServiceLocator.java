/*
 * Keeps one CallManager for the whole process and returns it from getCallManager. The CallManager
 * holds an enabled flag that starts true. On refresh or stop it looks up WebRtcCallManager for the
 * application context each time instead of keeping it. All three methods synchronize on the
 * CallManager, so a flag change and the stop it leads to cannot interleave with another thread's
 * call.
 */
package o;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.call.webrtc.WebRtcCallManager;

/**
 * Hands out the call manager's ringer as the conference screen (JitsiCallActivity) uses it: the screen turns it
 * off when it closes and silences it when the power key is pressed on an incoming call.
 */
public final class ServiceLocator {

    /**
     * Created when the class loads, so getCallManager never returns null.
     */
    private static final CallManager callManager = new CallManager();

    private ServiceLocator() {
    }

    public static CallManager getCallManager() {
        return callManager;
    }

    /** The ringing of incoming calls: while switched off, refresh stops it. */
    public static final class CallManager {
        private boolean enabled = true;

        public synchronized void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        /** Brings the ringing in line with the switch: off stops it. */
        public synchronized void refresh() {
            // While enabled, refresh does nothing; it never starts ringing.
            if (!enabled) {
                ringer().stopRinging();
            }
        }

        /** Stops the ringing; the switch stays as given. */
        public synchronized void stop(boolean enabled) {
            // The flag is set before stopping, so a later refresh with false stops the ringing
            // again.
            this.enabled = enabled;
            ringer().stopRinging();
        }

        private static WebRtcCallManager ringer() {
            return WebRtcCallManager.getInstance(CnxComBaseApp.getContext());
        }
    }
}
