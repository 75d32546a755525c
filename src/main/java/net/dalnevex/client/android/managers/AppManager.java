/*
 * Holds the app's global settings and runtime state in two places. Static methods read and write
 * one private SharedPreferences file, reached through the application object so they work without
 * an instance. The singleton from getInstance keeps counters and flags that live only in memory.
 * APIManager writes account values into that same file at log-in, and the getters here read them
 * back with fixed defaults when nothing was stored. setting() lets a system property override the
 * preference of the same key, and that is how the server addresses are chosen.
 */
package net.dalnevex.client.android.managers;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.models.InfoMessage;
import net.dalnevex.client.android.models.UserIdentity;

/**
 * App-wide state: the account settings the app server hands out at log-in (stored by
 * {@link APIManager}), the device identifiers, and the foreground/background bookkeeping.
 *
 * The XMPP server is taken from the system property {@code dalnevex.xmpp.server} (else the
 * preference of the same key, else the server name stored at log-in); the realm domain likewise
 * from {@code dalnevex.xmpp.domain}.
 *
 * The key parts and salts (super salt, device specific salt, encryption key part, database
 * password, signaling salts) are hidden data of the app: it is absent here, so those members
 * throw an {@link IllegalStateException} saying so.
 */
public class AppManager {
    /**
     * Also used by APIManager as the chunk length of streamed attachment uploads.
     */
    public static final int BUFFER_SIZE = 8192;

    static final String PREFERENCES = "app_manager";
    static final String KEY_XMPP_SERVER = "dalnevex.xmpp.server";
    static final String KEY_XMPP_PORT = "dalnevex.xmpp.port";
    static final String KEY_XMPP_DOMAIN = "dalnevex.xmpp.domain";
    static final String KEY_XMPP_USERNAME = "dalnevex.xmpp.username";
    static final String KEY_XMPP_PASSWORD = "dalnevex.xmpp.password";
    static final String KEY_XMPP_SECURITY = "dalnevex.xmpp.security";
    static final String KEY_CUSTOMER_ID = "customer_id";
    static final String KEY_CUSTOMER_GUID = "customer_guid";
    static final String KEY_DEVICE_GUID = "device_guid";
    static final String KEY_SERVER_TIME_OFFSET = "server_time_offset";
    static final String KEY_BLOCKED = "blocked";
    static final String KEY_ACCOUNT_EXPIRED = "account_expired";
    static final String KEY_FORCE_UPDATE = "force_update";
    static final String KEY_LOCAL_CONTACTS_ONLY = "local_contacts_only";
    static final String KEY_PSTN_CALLING = "pstn_calling";
    static final String KEY_PEER_TO_PEER = "peer_to_peer";
    static final String KEY_WEBRTC_REINVITE_DISABLED = "webrtc_reinvite_disabled";
    static final String KEY_SHOW_LOCATION_DURING_CALL = "show_location_during_call";
    static final String KEY_PUSH_TO_TALK = "push_to_talk";
    static final String KEY_REGISTRATION_TYPE = "registration_type";
    static final String KEY_DISABLE_ADS = "disable_ads";
    static final String KEY_PLUS_VERSION = "plus_version";
    static final String KEY_UNSAFE_ENVIRONMENT = "unsafe_environment";
    static final String KEY_INTRO_SCREENS = "intro_screens";

    /** Salt of the key that protects a new device's encryption key: hidden data, absent. */
    public static final Object ADD_NEW_DEVICE_ENCRYPTION_KEY_SALT = new HiddenValue("ADD_NEW_DEVICE_ENCRYPTION_KEY_SALT");
    /** Salt of the signature of call signaling payloads: hidden data, absent. */
    public static final Object NEW_CALL_SIGNALING_SALT = new HiddenValue("NEW_CALL_SIGNALING_SALT");

    /**
     * Created on the first getInstance call; the static methods never need it.
     */
    private static AppManager instance;

    private final Context context;
    private int activeServices;
    private int activeActivities;
    private boolean codeLockScreenShowing;
    private boolean syncingContacts;
    private Location lastKnownLocation;
    private InfoMessage infoMessage;

    private AppManager(Context context) {
        // Keeps the application context when there is one, so the singleton does not hold an
        // activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized AppManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppManager(context);
        }
        return instance;
    }

    /**
     * Reaches the file through CnxComBaseApp.getContext() rather than the instance context, so it
     * works before getInstance; package-private so that APIManager writes the same keys.
     */
    static SharedPreferences preferences() {
        return CnxComBaseApp.getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** A setting: the system property of that name, else the preference. */
    static String setting(String key) {
        String value = System.getProperty(key);
        // An empty system property counts as unset and falls through to the preference; null comes
        // back when neither is set.
        if (TextUtils.isEmpty(value)) {
            value = preferences().getString(key, null);
        }
        return value;
    }

    // ---- account settings (stored at log-in) ----

    public static String getXmppServerName() {
        return setting(KEY_XMPP_SERVER);
    }

    static int getXmppServerPort() {
        String port = setting(KEY_XMPP_PORT);
        // Defaults to 5222 when unset; a stored value that is not a number makes Integer.parseInt
        // throw NumberFormatException.
        return TextUtils.isEmpty(port) ? 5222 : Integer.parseInt(port);
    }

    public static String getRealmDomain() {
        String domain = setting(KEY_XMPP_DOMAIN);
        // With no domain configured the realm is the XMPP server name, which is itself null when
        // that is unset too.
        return TextUtils.isEmpty(domain) ? getXmppServerName() : domain;
    }

    public static String getCustomerId() {
        return preferences().getString(KEY_CUSTOMER_ID, null);
    }

    public static String getCustomerGUID() {
        return preferences().getString(KEY_CUSTOMER_GUID, null);
    }

    public static long getCurrentTimeInSecondsAccordingToServer() {
        // Adds the offset stored by doLogIn; for example, a device time of 990 s with offset 10
        // gives 1000, and with no offset stored the device time is returned unchanged.
        return System.currentTimeMillis() / 1000L + preferences().getLong(KEY_SERVER_TIME_OFFSET, 0L);
    }

    public static boolean isBlocked() {
        // Flags like this one are set only when the log-in settings object carries the same key as
        // a JSON boolean; until then the default applies.
        return preferences().getBoolean(KEY_BLOCKED, false);
    }

    public static boolean isAccountExpired() {
        return preferences().getBoolean(KEY_ACCOUNT_EXPIRED, false);
    }

    public static boolean isLocalContactsOnly() {
        return preferences().getBoolean(KEY_LOCAL_CONTACTS_ONLY, false);
    }

    public static boolean isPSTNCallingEnabled() {
        return preferences().getBoolean(KEY_PSTN_CALLING, false);
    }

    public static boolean isPeerToPeerEnabled() {
        // The only account flag here that defaults to true: peer to peer stays on unless a log-in
        // stored false.
        return preferences().getBoolean(KEY_PEER_TO_PEER, true);
    }

    public static boolean isPeerToPeerDisabled() {
        return !isPeerToPeerEnabled();
    }

    public static boolean isWebRTCReInviteDisabled() {
        return preferences().getBoolean(KEY_WEBRTC_REINVITE_DISABLED, false);
    }

    public static boolean isShowLocationDuringCall() {
        return preferences().getBoolean(KEY_SHOW_LOCATION_DURING_CALL, false);
    }

    public static boolean isPushToTalkEnabled() {
        return preferences().getBoolean(KEY_PUSH_TO_TALK, false);
    }

    public static boolean isPhoneNumberRegistration() {
        // Both registration checks default to phone, so with nothing stored phone is true and
        // nickname false; any other stored value makes both false.
        return "phone".equals(preferences().getString(KEY_REGISTRATION_TYPE, "phone"));
    }

    public static boolean isNickNameRegistration() {
        return "nickname".equals(preferences().getString(KEY_REGISTRATION_TYPE, "phone"));
    }

    public static boolean isDisableAds() {
        return preferences().getBoolean(KEY_DISABLE_ADS, false);
    }

    public boolean isForceUpdateRequired() {
        return preferences().getBoolean(KEY_FORCE_UPDATE, false);
    }

    public boolean isUnsafeEnvironment() {
        return preferences().getBoolean(KEY_UNSAFE_ENVIRONMENT, false);
    }

    // ---- identities ----

    public static UserIdentity getUserIdentity(String userIdentity) {
        // Null or empty text gives null instead of calling UserIdentity.from.
        return TextUtils.isEmpty(userIdentity) ? null : UserIdentity.from(userIdentity);
    }

    /**
     * Synchronized so that two threads calling at first use cannot each store a different GUID.
     * apply updates the in-memory preferences at once, so later calls see the value before it
     * reaches disk. Clearing app data makes a new GUID on the next call.
     */
    public static synchronized String getDeviceGUID() {
        SharedPreferences preferences = preferences();
        String guid = preferences.getString(KEY_DEVICE_GUID, null);
        if (guid == null) {
            guid = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_DEVICE_GUID, guid).apply();
        }
        return guid;
    }

    public static String getDeviceSerialNumber(Context context) {
        // Returns the Android ID from secure settings; it has no link to the stored device GUID.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) CnxComBaseApp.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every entry; the full class name is compared, so a same-named
        // class in another package does not match.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    // ---- hidden key material ----

    public static String getSuperSalt() {
        throw hiddenDataAbsent("super salt");
    }

    public static String generateDeviceSpecificSalt() {
        throw hiddenDataAbsent("device specific salt");
    }

    public static String generateEncryptionKeyPart() {
        throw hiddenDataAbsent("encryption key part");
    }

    public static String generateSecureDBPassword() {
        throw hiddenDataAbsent("secure database password");
    }

    static IllegalStateException hiddenDataAbsent(String what) {
        // Returns rather than throws, so each caller writes throw and the compiler knows the
        // method ends there.
        return new IllegalStateException("The app's hidden data for the " + what + " is absent");
    }

    /** A value of the app's hidden data; using it as text fails because the data is absent. */
    static final class HiddenValue {
        private final String name;

        HiddenValue(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            throw hiddenDataAbsent(name);
        }
    }

    // ---- runtime state ----

    public synchronized void incrementActiveServices() {
        activeServices++;
    }

    public synchronized void decrementActiveServices() {
        // Stops at zero, so an unmatched decrement cannot drive the count negative and hide a
        // later increment.
        if (activeServices > 0) {
            activeServices--;
        }
    }

    public synchronized void incrementActiveActivities() {
        activeActivities++;
    }

    public synchronized void decrementActiveActivities() {
        if (activeActivities > 0) {
            activeActivities--;
        }
    }

    public synchronized boolean getAppInForeGround() {
        // Foreground means at least one activity was counted in and not yet out, so each increment
        // needs a matching decrement.
        return activeActivities > 0;
    }

    public boolean isCodeLockScreenShowing() {
        return codeLockScreenShowing;
    }

    public void setCodeLockScreenShowing(boolean showing) {
        this.codeLockScreenShowing = showing;
    }

    public boolean isIntroScreensNeedsToShow() {
        // Defaults to true, so the intro screens show until false is stored through
        // setIntroScreensNeedsToShow.
        return preferences().getBoolean(KEY_INTRO_SCREENS, true);
    }

    public void setIntroScreensNeedsToShow(boolean needsToShow) {
        preferences().edit().putBoolean(KEY_INTRO_SCREENS, needsToShow).apply();
    }

    public Boolean isSyncingContacts() {
        // Boxes the primitive field, so the result is never null.
        return syncingContacts;
    }

    public void setSyncingContacts(boolean syncing) {
        this.syncingContacts = syncing;
    }

    public Location getLastKnownLocation() {
        return lastKnownLocation;
    }

    public void setLastKnownLocation(Location location) {
        this.lastKnownLocation = location;
    }

    public InfoMessage getInfoMessage() {
        return infoMessage;
    }
}
