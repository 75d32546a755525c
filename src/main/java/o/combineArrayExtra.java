/*
 * Reads boolean switches from one private preferences file through a singleton, each getter naming
 * its own key and default. Every getter goes through get, which returns the stored value, or the
 * default when the key is absent or no context is available.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;

import net.dalnevex.client.android.CnxComBaseApp;

/**
 * The app's feature switches, kept in the app's preferences: each getter reads one switch. Nothing in the present
 * code sets them (the settings that would are reached through hidden class look-ups), so each keeps its default:
 * on for what the app's core paths need (keeping the chat overview of sent messages, entering an identity when
 * inviting to a conference, encrypted new groups), off for the extras.
 */
public final class combineArrayExtra {

    private static final String PREFS = "app_features";

    /**
     * Created eagerly at class load; the class holds no state, so this single instance only gives
     * callers an object to call the getters on.
     */
    private static final combineArrayExtra instance = new combineArrayExtra();

    private combineArrayExtra() {
    }

    public static combineArrayExtra asBinder() {
        return instance;
    }

    private static boolean get(String key, boolean defaultValue) {
        Context context = CnxComBaseApp.getContext();
        // Without a context no preferences can be opened, so the default stands in rather than
        // failing.
        if (context == null) {
            return defaultValue;
        }
        // MODE_PRIVATE keeps the file to this app; the same file name serves every switch.
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return preferences.getBoolean(key, defaultValue);
    }

    /** A sent message updates its chat's overview (isShareIntent). */
    public boolean INotificationSideChannel() {
        return get("chat_overview_on_send", true);
    }

    /** An inviter may enter an identity that is not among the contacts (conference invitations). */
    public boolean onTransact() {
        return get("enter_identity_on_invite", true);
    }

    /** New groups are created encrypted (CreateGroupChatFragment). */
    public boolean cancel() {
        return get("encrypted_groups", true);
    }

    /** Voice messages play with the audio routing saved and restored around them (MusicPlayService). */
    public boolean _access$000_2() {
        return get("voice_message_audio_routing", false);
    }

    /** Certified receipts are offered (ChatSecurityOverlayFragment). */
    public boolean getInterfaceDescriptor() {
        return get("certified_receipts", false);
    }

    /** The contacts-syncing option is labelled with its alternative wording (OptionSelectionCallback). */
    public boolean INotificationSideChannel$Stub() {
        return get("contacts_syncing_alternative_label", false);
    }

    /** Typing shows the chat's extra send control (ChatFragment). */
    public boolean INotificationSideChannel$Stub$Proxy() {
        return get("typing_send_control", false);
    }
}
