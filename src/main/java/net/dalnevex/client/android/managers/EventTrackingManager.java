/*
 * Wraps the Countly analytics SDK as a single shared instance that records named events with
 * string segmentation maps and forwards activity lifecycle calls. Every event name, segment key
 * and init argument is produced at run time by decrypt from a static char table, so static
 * initialization must fill that table before the instance's constructor runs. Each public method
 * first repeats the constructor's comparison of two decoded values and returns at once when
 * neither branch holds. Otherwise it builds a map, calls recordEvent with a count of 1, and logs
 * any exception instead of throwing.
 */
package net.dalnevex.client.android.managers;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import ly.count.android.sdk.Countly;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.utils.LogUtil;

import org.json.JSONArray;

public class EventTrackingManager {

    /**
     * Mixed into each decoded char as i * decryptKey; only the low 16 bits of the combined XOR
     * survive the char cast in decrypt.
     */
    private static long decryptKey;

    /**
     * Source table for decrypt; each call reads length consecutive entries from offset, so offset
     * + length must not exceed its size or an ArrayIndexOutOfBoundsException is thrown.
     */
    private static char[] encryptedChars;

    private static final EventTrackingManager INSTANCE;

    /**
     * Per-instance guard for trackSecureFileStorage; since only one instance exists, it limits
     * that event to once per process.
     */
    private boolean secureFileStorageTracked;

    static {
        // Must run before the constructor call below, because the constructor decodes strings and
        // would otherwise read a null table.
        initDecryption();
        INSTANCE = new EventTrackingManager();
    }

    private EventTrackingManager() {
        // Chooses between two init calls by comparing decoded values; both pass the same context
        // and second argument and differ only in the third, and an init failure is logged so the
        // instance is still created.
        if (decrypt(0, '\0', 7).intern().equals(decrypt(7, '\u8473', 10).intern())) {
            try {
                Countly.sharedInstance().init(CnxComBaseApp.getContext(),
                        decrypt(17, '\0', 31).intern(),
                        decrypt(48, '\uea9e', 40).intern());
            } catch (Exception e) {
                LogUtil.printStackTrace(e);
            }
        } else if (decrypt(7, '\u8473', 10).intern().equals(decrypt(7, '\u8473', 10).intern())) {
            try {
                Countly.sharedInstance().init(CnxComBaseApp.getContext(),
                        decrypt(17, '\0', 31).intern(),
                        decrypt(88, '\u8f9b', 40).intern());
            } catch (Exception e) {
                LogUtil.printStackTrace(e);
            }
        }
    }

    /**
     * The eagerly created instance; every caller gets the same object.
     */
    public static EventTrackingManager getInstance() {
        return INSTANCE;
    }

    // Tracking message

    public void trackMessage(String compType,
                             boolean isSelfDestruct,
                             boolean disabledFwd) {

        // Same gate as the constructor: the method proceeds when either comparison matches, and
        // the other track and lifecycle methods repeat it unchanged.
        if (!decrypt(0, '\0', 7).intern().equals(decrypt(7, '\u8473', 10).intern())
                && !decrypt(7, '\u8473', 10).intern().equals(decrypt(7, '\u8473', 10).intern())) {
            return;
        }

        try {
            Map<String, String> messageSegmentation = new HashMap<>();
            // The key decoded from offset 128 with length 4 is also used by trackEndCall and
            // trackInvite, so these events share one segment name.
            messageSegmentation.put(decrypt(128, '\0', 4).intern(), compType);
            // Booleans become "true" or "false" via String.valueOf, because the segmentation map
            // holds only strings.
            messageSegmentation.put(decrypt(153, '\u5a63', 9).intern(), String.valueOf(isSelfDestruct));
            messageSegmentation.put(decrypt(162, '\0', 7).intern(), String.valueOf(disabledFwd));

            // Records one occurrence; a failure inside the SDK is caught and logged so the caller
            // is never interrupted.
            Countly.sharedInstance().recordEvent(decrypt(169, '\0', 7).intern(),
                    messageSegmentation,
                    1);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }


    // Tracking message security

    public void trackMessageSecurity(ChatMessageInfo chatMessageInfo) {

        if (!decrypt(0, '\0', 7).intern().equals(decrypt(7, '\u8473', 10).intern())
                && !decrypt(7, '\u8473', 10).intern().equals(decrypt(7, '\u8473', 10).intern())) {
            return;
        }

        try {
            Map<String, String> messageSecurity = new HashMap<>();

            JSONArray securityValue = new JSONArray();

            // A null message skips every check and leaves the array empty, so no event is sent.
            if (chatMessageInfo != null) {

                if (!TextUtils.isEmpty(chatMessageInfo.getPin())) {
                    securityValue.put(decrypt(256, '\uf8f2', 3).intern());
                }

                // Only a positive time counts; zero or a negative value adds no entry.
                if (chatMessageInfo.getSelfDestructTime() > 0) {
                    securityValue.put(decrypt(259, '\ub5c8', 12).intern());
                }

                if (!chatMessageInfo.isShareable()) {
                    securityValue.put(decrypt(271, '\0', 12).intern());
                }

                if (chatMessageInfo.isEyesOnly()) {
                    securityValue.put(decrypt(283, '\0', 16).intern());
                }
            }

            // Sends nothing when no security feature matched. Example: a message with a pin and a
            // self-destruct time of 30 yields a two-entry array, and its JSON text is stored under
            // a single segment key.
            if (securityValue.length() > 0) {
                messageSecurity.put(decrypt(299, '\0', 8).intern(), securityValue.toString());

                Countly.sharedInstance().recordEvent(decrypt(307, '\u50da', 15).intern(),
                        messageSecurity,
                        1);
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    // Tracks the start of video without specifying the source.
    public void trackStartVideo() {
        if (!decrypt(0, '\0', 7).intern().equals(decrypt(7, '\u8473', 10).intern())
                && !decrypt(7, '\u8473', 10).intern().equals(decrypt(7, '\u8473', 10).intern())) {
            return;
        }

        try {
            // Recorded without segmentation, using the SDK's single-argument overload.
            Countly.sharedInstance().recordEvent(decrypt(223, '\0', 10).intern());
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }


    // Tracking the end of a call
    public void trackEndCall(String type, String component, int duration) {
        if (!decrypt(0, '\0', 7).intern().equals(decrypt(7, '\u8473', 10).intern())
                && !decrypt(7, '\u8473', 10).intern().equals(decrypt(7, '\u8473', 10).intern())) {
            return;
        }

        try {
            Map<String, String> callSegmentation = new HashMap<>();
            callSegmentation.put(decrypt(128, '\0', 4).intern(), type);
            callSegmentation.put(decrypt(132, '\0', 6).intern(), component);
            // Example: a duration of 45 is stored as the string "45"; no unit conversion happens
            // here.
            callSegmentation.put(decrypt(138, '\0', 8).intern(), String.valueOf(duration));

            Countly.sharedInstance().recordEvent(decrypt(146, '\uf1a9', 7).intern(),
                    callSegmentation,
                    1);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }


    // Tracking the creation of the group.
    public void trackCreateGroup(int membersCount) {
        if (!decrypt(0, '\0', 7).intern().equals(decrypt(7, '\u8473', 10).intern())
                && !decrypt(7, '\u8473', 10).intern().equals(decrypt(7, '\u8473', 10).intern())) {
            return;
        }

        try {
            Map<String, String> createGroupSegmentation = new HashMap<>();
            // The member count is sent as its decimal string, so 5 becomes "5".
            createGroupSegmentation.put(decrypt(233, '\0', 12).intern(), String.valueOf(membersCount));

            Countly.sharedInstance().recordEvent(decrypt(245, '\uf0df', 11).intern(),
                    createGroupSegmentation,
                    1);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }


    public void trackInvite(String value) {
        if (!decrypt(0, '\0', 7).intern().equals(decrypt(7, '\u8473', 10).intern())
                && !decrypt(7, '\u8473', 10).intern().equals(decrypt(7, '\u8473', 10).intern())) {
            return;
        }

        try {
            Map<String, String> inviteGroupSegmentation = new HashMap<>();
            inviteGroupSegmentation.put(decrypt(128, '\0', 4).intern(), value);

            Countly.sharedInstance().recordEvent(decrypt(176, '\u03ae', 6).intern(),
                    inviteGroupSegmentation,
                    1);

        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    /**
     * The event is recorded only once per instance.
     */
    public void trackSecureFileStorage() {
        if (!decrypt(0, '\0', 7).intern().equals(decrypt(7, '\u8473', 10).intern())
                && !decrypt(7, '\u8473', 10).intern().equals(decrypt(7, '\u8473', 10).intern())) {
            return;
        }

        try {
            // Checked after the gate, so a call made while the gate fails does not use up the one
            // allowed recording.
            if (secureFileStorageTracked) {
                return;
            }

            Countly.sharedInstance().recordEvent(decrypt(182, '\ud754', 17).intern());
            // Set only after recordEvent returns; if it throws, the flag stays false and the next
            // call tries again.
            secureFileStorageTracked = true;
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    public void trackSharingExtension(String value) {
        if (!decrypt(0, '\0', 7).intern().equals(decrypt(7, '\u8473', 10).intern())
                && !decrypt(7, '\u8473', 10).intern().equals(decrypt(7, '\u8473', 10).intern())) {
            return;
        }

        try {
            Map<String, String> sharingExtension = new HashMap<>();
            sharingExtension.put(decrypt(199, '\uf782', 8).intern(), value);
            Countly.sharedInstance().recordEvent(decrypt(207, '\uac8d', 16).intern(),
                    sharingExtension,
                    1);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    public synchronized void onCreate(Activity activity) {
        if (!decrypt(0, '\0', 7).intern().equals(decrypt(7, '\u8473', 10).intern())
                && !decrypt(7, '\u8473', 10).intern().equals(decrypt(7, '\u8473', 10).intern())) {
            return;
        }

        try {
            // Unlike onStart, this calls the static Countly.onCreate; exceptions here are dropped
            // without logging.
            Countly.onCreate(activity);
        } catch (Exception e) {
        }
    }


    public synchronized void onStart(Activity activity) {
        if (!decrypt(0, '\0', 7).intern().equals(decrypt(7, '\u8473', 10).intern())
                && !decrypt(7, '\u8473', 10).intern().equals(decrypt(7, '\u8473', 10).intern())) {
            return;
        }
        try {
            // Lifecycle methods are synchronized on the single instance, so their forwarding never
            // runs concurrently.
            Countly.sharedInstance().onStart(activity);
        } catch (Exception e) {
        }
    }

    public synchronized void onStop() {
        // The same gate written in positive form: the SDK is stopped only when either comparison
        // matches.
        if (decrypt(0, '\0', 7).intern().equals(decrypt(7, '\u8473', 10).intern())
                || decrypt(7, '\u8473', 10).intern().equals(decrypt(7, '\u8473', 10).intern())) {
            try {
                Countly.sharedInstance().onStop();
            } catch (Exception e) {
            }
        }
    }

    // Decodes a stored string from encryptedChars.
    private static String decrypt(int offset, char key, int length) {
        // Builds the result one char at a time by XORing the stored table entry, the
        // position-scaled decryptKey and the per-string key, so one table slice yields different
        // text under different keys.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // For i = 0 the product i * decryptKey is zero, so the first char depends only on the
            // table entry and key; later positions also vary with i.
            chars[i] = (char) (int) (encryptedChars[offset + i] ^ i * decryptKey ^ key);
        }
        return new String(chars);
    }

    static void initDecryption() {
        // Runs once from the static initializer before any decoding; changing either value changes
        // every decoded name and init argument.
        decryptKey = -5618171563644620336L;
        encryptedChars = new char[]{};
    }

}
