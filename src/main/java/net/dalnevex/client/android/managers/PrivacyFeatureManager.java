/*
 * Keeps a single app-wide privacy-mode state and decides whether private chats, contacts and
 * folders may be shown right now. The flags, the hashed identifier and the authorization timestamp
 * are cached in fields, loaded from preferences in the constructor and written back by each
 * setter. Private content becomes visible either after a successful authorization, which opens a
 * ten-minute window, or while the bound face-recognition service reports the user as
 * authenticated. Its authentication state reaches setShowAllPrivateContent through a broadcast
 * receiver that is registered on resume and removed on pause. Visibility changes are announced
 * with a local broadcast.
 */
package net.dalnevex.client.android.managers;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.facereclibrary.FaceAuth;
import com.example.facereclibrary.FaceDetectionUtils;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.aidl.FaceRecognizerServiceInterface;
import net.dalnevex.client.android.data.controllers.ContactsDataController;
import net.dalnevex.client.android.data.controllers.PrivateFoldersDataController;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.services.FaceRecognizerService;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.PermissionsUtil;
import net.dalnevex.client.android.utils.PreferenceUtil;

public class PrivacyFeatureManager {

    /**
     * State read by decodeString to rebuild the preference keys and action names; initStaticTables
     * fills it, and byteTable is used in preference to shortTable whenever it is non-null.
     */
    private static int decodeKey;
    private static int decodeSeed;
    private static short[] shortTable;
    private static int decodeOffset;
    private static byte[] byteTable;

    // the decoding tables must be ready before the instance reads its preferences
    static {
        initStaticTables();
    }

    /**
     * Static initializers run in textual order, so the static block above has filled the tables
     * before this constructor calls decodeString; moving this line above the block would make the
     * constructor read zeroed tables.
     */
    private final static PrivacyFeatureManager instance = new PrivacyFeatureManager();

    public final static String ACTION_PRIVACY_STATUS_CHANGED = "intent.action.privacy.status.changed";
    public final static String ACTION_FACE_RECOGNIZER_SERVICE_RESPONSE = "intent.action.privacy.face.recognizer.service.response";

    public final static String PREF_KEY_PRIVACY = "privacy";
    public final static String PREF_KEY_AUTO_CLOSE_PRIVATE_CHAT = "auto_close_private_chat";
    public final static String PREF_KEY_PRIVACY_IDENTIFIER = "privacy_identifier";
    public final static String PREF_KEY_PRIVACY_ACTIVATED = "privacy_activated";
    public final static String PREF_KEY_PRIVACY_ACTIVATION_AUTHORIZATION_TIMESTAMP = "privacy_activation_authorization_timestamp";

    public final static int MIN_PASSWORD_LENGTH = 6;

    private boolean privacy;
    private boolean autoClosePrivateChat;
    private String privacyIdentifier;
    /**
     * Milliseconds since the epoch of the last authorization; 0 means cancelled, which makes
     * isAuthorizedAllFor10Min false for any realistic clock.
     */
    private long privacyActivationAuthorizationTimeStamp;
    private boolean privacyActivated;

    // to indicate if we should open private messages or not
    private boolean showAllPrivateContent;

    /**
     * Guards binding, resuming and pausing of the face service; lock below guards the
     * authorization timestamp and showAllPrivateContent.
     */
    private final Object faceRecognitionLock = new Object();

    private FaceRecognizerServiceInterface faceRecognizerServiceInterface;
    private ServiceConnection faceRecognizerServiceConnection;
    /**
     * isFaceRecognizerServiceBound is set when bindService is requested, not when the connection
     * arrives; isResumed records whether onResume was sent to the service.
     */
    private boolean isFaceRecognizerServiceBound;
    private boolean isResumed;

    /**
     * Turns each authentication-state broadcast from the face service into a call to
     * setShowAllPrivateContent, so losing face authentication hides private content again.
     */
    private final BroadcastReceiver faceRecognizerServiceBroadcastReceiver = new BroadcastReceiver() {
        private final long xorKey = 3700116183126575677L;
        private final char[] encodedChars = {};

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && decodeAction(0, '\0', 54).intern().equals((intent.getAction()))) {
                if (faceRecognizerServiceInterface != null) {
                    try {
                        // Queries the service's current state instead of reading it from the
                        // intent; nothing happens if the service is not connected yet.
                        setShowAllPrivateContent(faceRecognizerServiceInterface.getAuthenticationState());
                    } catch (Exception e) {
                        LogUtil.printStackTrace(e);
                    }
                }
            }
        }

        // Decodes an obfuscated action name from the encoded characters.
        private String decodeAction(int offset, char mask, int length) {
            char[] chars = new char[length];
            for (int position = 0; position < length; position++) {
                // Each character is the stored char XORed with position times xorKey and with
                // mask, so the same stored char decodes differently at each position.
                chars[position] = (char) (encodedChars[offset + position] ^ position * xorKey ^ mask);
            }
            return new String(chars);
        }
    };

    private final Object lock = new Object();


    /**
     * The connection object is created once and reused for every bind and unbind, so unbindService
     * always receives the same instance passed to bindService.
     */
    private PrivacyFeatureManager() {

        faceRecognizerServiceConnection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName className, IBinder service) {
                faceRecognizerServiceInterface = FaceRecognizerServiceInterface.Stub.asInterface(service);
                // A resume request made before the connection existed had no interface to call, so
                // resuming here delivers it once the binder is available.
                resumeFaceRecognizerService();
            }

            @Override
            public void onServiceDisconnected(ComponentName className) {
                faceRecognizerServiceInterface = null;
            }
        };

        // Each cached value is read once at construction; afterwards the fields are the source of
        // truth and only the setters write them back.
        privacy = PreferenceUtil.getBooleanFromPreference(decodeString(-11, (short) 0, -1621310010, -718509063, (byte) -40).intern(), CnxComBaseApp.getContext());
        privacyActivated = PreferenceUtil.getBooleanFromPreference(decodeString(-1, (short) 0, -1621310004, -718509063, (byte) -89).intern(), CnxComBaseApp.getContext());
        autoClosePrivateChat = PreferenceUtil.getBooleanFromPreference(decodeString(5, (short) 0, -1621309988, -718509078, (byte) 27).intern(), CnxComBaseApp.getContext());
        privacyIdentifier = PreferenceUtil.getStringFromPreference(decodeString(0, (short) 0, -1621309966, -718509063, (byte) 25).intern(), CnxComBaseApp.getContext());
        privacyActivationAuthorizationTimeStamp = PreferenceUtil.getLongFromPreference(decodeString(24, (short) 0, -1621309949, -718509063, (byte) 27).intern(), CnxComBaseApp.getContext());
    }


    public static PrivacyFeatureManager getInstance() {
        return instance;
    }


    public boolean isPrivacyEnabled() {
        return privacy;
    }


    public boolean isPrivacyActivated() {
        return privacyActivated;
    }


    public boolean isAutoClosePrivateChat() {
        return autoClosePrivateChat;
    }


    /**
     * Updates the field first and then persists under the same key the constructor reads, keeping
     * memory and storage in step.
     */
    public void setPrivacy(boolean privacy) {
        this.privacy = privacy;
        PreferenceUtil.putBooleanInPreference(decodeString(-11, (short) 0, -1621310010, -718509063, (byte) -40).intern(), privacy, CnxComBaseApp.getContext());
    }


    public void setAutoClosePrivateChat(boolean autoClosePrivateChat) {
        this.autoClosePrivateChat = autoClosePrivateChat;
        PreferenceUtil.putBooleanInPreference(decodeString(5, (short) 0, -1621309988, -718509078, (byte) 27).intern(), autoClosePrivateChat, CnxComBaseApp.getContext());
    }


    public String getPrivacyIdentifier() {
        return privacyIdentifier;
    }


    /**
     * Produces the same SHA-256 of identifier plus contacts-syncing salt that setPrivacyIdentifier
     * stores, so a caller can compare a raw identifier with getPrivacyIdentifier.
     */
    public String getSaltedHash(String privacyIdentifier) {
        return CnxComCryptoManager.generateSHA256Hash(privacyIdentifier + CnxComCryptoManager.getContactsSyncingSalt());
    }


    public void setPrivacyActivated(boolean privacyActivated) {
        this.privacyActivated = privacyActivated;
        PreferenceUtil.putBooleanInPreference(decodeString(-1, (short) 0, -1621310004, -718509063, (byte) -89).intern(), privacyActivated, CnxComBaseApp.getContext());

        // Deactivating also clears the ten-minute authorization, so reactivating later requires a
        // fresh authorization.
        if (!privacyActivated) {
            cancelPrivacyActivationAuthorization();
        }
    }


    public void setPrivacyIdentifier(String privacyIdentifier) {
        // Only the salted hash is kept, never the raw identifier; null or empty input stores an
        // empty string.
        if (!TextUtils.isEmpty(privacyIdentifier)) {
            this.privacyIdentifier = CnxComCryptoManager.generateSHA256Hash(privacyIdentifier + CnxComCryptoManager.getContactsSyncingSalt());
        } else {
            this.privacyIdentifier = "";
        }

        PreferenceUtil.putStringInPreference(decodeString(0, (short) 0, -1621309966, -718509063, (byte) 25).intern(), this.privacyIdentifier, CnxComBaseApp.getContext());
    }


    public void updatePrivacyActivationAuthorizationTimeStamp() {
        synchronized (lock) {
            // The timestamp write, the persist and the broadcast happen under lock, so a
            // concurrent isShowAllPrivateContent sees either the old or the new window, never a
            // partial update.
            privacyActivationAuthorizationTimeStamp = System.currentTimeMillis();
            PreferenceUtil.putLongInPreference(decodeString(24, (short) 0, -1621309949, -718509063, (byte) 27).intern(), privacyActivationAuthorizationTimeStamp, CnxComBaseApp.getContext());

            Intent intent = new Intent(decodeString(18, (short) 0, -1621309908, -718509070, (byte) 107).intern());
            LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).sendBroadcast(intent);
        }
    }


    public void cancelPrivacyActivationAuthorization() {
        // Not taken under lock, unlike the update above, and sends no broadcast.
        privacyActivationAuthorizationTimeStamp = 0L;
        PreferenceUtil.putLongInPreference(decodeString(24, (short) 0, -1621309949, -718509063, (byte) 27).intern(), privacyActivationAuthorizationTimeStamp, CnxComBaseApp.getContext());
    }


    public boolean isAuthorizedAllFor10Min() {
        synchronized (lock) {
            // The window is 10 * 60 * 1000 = 600000 ms: a timestamp stored at T gives true at T +
            // 599999 and false at T + 600000.
            return System.currentTimeMillis() - privacyActivationAuthorizationTimeStamp < 10 * 60 * 1000;
        }
    }


    public boolean isShowAllPrivateContent() {
        synchronized (lock) {
            // True while the face service reports authentication or while the ten-minute window is
            // open; either one is enough.
            return showAllPrivateContent || isAuthorizedAllFor10Min();
        }
    }


    public void setShowAllPrivateContent(boolean showAllPrivateContent) {
        // Broadcasts only on an actual change, so repeated receiver calls with the same state send
        // no duplicate broadcasts.
        if (this.showAllPrivateContent != showAllPrivateContent) {
            synchronized (lock) {
                this.showAllPrivateContent = showAllPrivateContent;

                Intent intent = new Intent(decodeString(18, (short) 0, -1621309908, -718509070, (byte) 107).intern());
                LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).sendBroadcast(intent);

                // When content becomes hidden, any private chat notification already on screen is
                // removed as well.
                if (!showAllPrivateContent) {
                    NotificationManager.getInstance().hideChatNotificationIfPrivate();
                }
            }
        }
    }


    public boolean showThisContent(String privacyIdentifierHash) {
        if (TextUtils.isEmpty(privacyIdentifierHash)) {
            return true;
        } else if (isPrivacyActivated() && isPrivacyEnabled() && isShowAllPrivateContent() && privacyIdentifierHash.equals(privacyIdentifier)) {
            return true;
        } else return false;
    }


    /** Whether content marked private (or not) is to be shown now: private content only while all private content is shown. */
    public boolean showThisContent(boolean isPrivate) {
        return !isPrivate || (isPrivacyActivated() && isPrivacyEnabled() && isShowAllPrivateContent());
    }

    /**
     * Binds only when not yet bound, privacy is enabled and activated, and the camera permission
     * is granted; it returns true only when it actually issued bindService.
     */
    public boolean bindFaceRecognizerService() {
        synchronized (faceRecognitionLock) {
            if (!isFaceRecognizerServiceBound && isPrivacyEnabled() && isPrivacyActivated() && PermissionsUtil.hasCameraPermission(CnxComBaseApp.getContext())) {
                Intent serviceIntent = new Intent(CnxComBaseApp.getContext(), FaceRecognizerService.class);
                CnxComBaseApp.getContext().bindService(serviceIntent, faceRecognizerServiceConnection, Context.BIND_AUTO_CREATE);

                // Marking the service bound right away stops a second caller from binding again
                // before onServiceConnected runs.
                isFaceRecognizerServiceBound = true;
                return true;
            }
        }

        return false;
    }


    public void startFaceDetectionForAddPartyScreen() {
        Runnable startFaceDetectionGroupChat = () -> {
            synchronized (faceRecognitionLock) {
                // When no new bind starts (already bound or conditions unmet), resume is requested
                // directly; Java monitors are reentrant, so the nested synchronized blocks on
                // faceRecognitionLock do not deadlock.
                if (!bindFaceRecognizerService()) {
                    resumeFaceRecognizerService();
                }
            }
        };

        ThreadPoolManager.getInstance().execute(startFaceDetectionGroupChat);
    }


    public void unBindFaceRecognizerService() {
        synchronized (faceRecognitionLock) {
            if (isFaceRecognizerServiceBound) {
                // Pausing first unregisters the receiver and hides private content before the
                // connection is dropped.
                pauseFaceRecognizerService();

                CnxComBaseApp.getContext().unbindService(faceRecognizerServiceConnection);

                isFaceRecognizerServiceBound = false;
            }
        }
    }


    public void pauseFaceRecognizerService() {
        if (isPrivacyActivated()) {
            synchronized (faceRecognitionLock) {
                if (isResumed) {
                    try {
                        // Unregistering throws when the receiver was never registered, so the
                        // exception is swallowed.
                        CnxComBaseApp.getContext().unregisterReceiver(faceRecognizerServiceBroadcastReceiver);
                    } catch (Exception e) {
                        // the receiver may not be registered
                    }

                    if (faceRecognizerServiceInterface != null) {
                        isResumed = false;
                        try {
                            faceRecognizerServiceInterface.onPause();
                        } catch (RemoteException exception) {
                            LogUtil.printStackTrace(exception);
                        }
                    }

                    // Pausing always hides private content, even if the service interface was not
                    // connected.
                    setShowAllPrivateContent(false);
                }
            }
        }
    }


    public void resumeFaceRecognizerService() {
        // Activation and enablement are checked on the calling thread; the camera permission and
        // the isResumed check run later on the pool thread under faceRecognitionLock.
        boolean privacyActivated = isPrivacyActivated();

        boolean privacyEnabled = isPrivacyEnabled();

        if (privacyActivated && privacyEnabled) {
            Runnable resumeFaceRecognitionRunnable = () -> {
                synchronized (faceRecognitionLock) {
                    if (PermissionsUtil.hasCameraPermission(CnxComBaseApp.getContext()) && !isResumed) {
                        CnxComBaseApp.getContext().registerReceiver(faceRecognizerServiceBroadcastReceiver, new IntentFilter(decodeString(36, (short) 0, -1621309873, -718509070, (byte) 2).intern()));

                        if (faceRecognizerServiceInterface != null) {
                            isResumed = true;
                            try {
                                // Sends the service the stored face data and the two model URIs as
                                // strings; isResumed is set before the call, so a RemoteException
                                // still counts as resumed.
                                faceRecognizerServiceInterface.onResume(FaceDetectionUtils.readFromDatabase(CnxComBaseApp.getContext()), FaceDetectionUtils.getMtcnnFreezedModelUri().toString(), FaceDetectionUtils.getMobileFaceNetModelUri().toString());
                            } catch (RemoteException exception) {
                                LogUtil.printStackTrace(exception);
                            }
                        }

                    }
                }
            };

            ThreadPoolManager.getInstance().execute(resumeFaceRecognitionRunnable);
        }
    }


    public void deactivatePrivacy(String privacyIdentifierHash) {
        // The database cleanup runs on the thread pool and is not awaited, so it can still be
        // running after unbinding and deactivation below.
        ThreadPoolManager.getInstance().execute(() -> {
            deactivatePrivacyData(privacyIdentifierHash);
        });
        unBindFaceRecognizerService();
        // This also cancels the authorization window through setPrivacyActivated.
        setPrivacyActivated(false);
    }


    private static void deactivatePrivacyData(String privacyIdentifierHash) {
        // Clears the privacy marking for the given hash from chat messages, group chats, contacts,
        // favourite contacts, private folders and local identities, in that order.
        QueryDataSource.getInstance(CnxComBaseApp.getContext()).getChatDatabaseController().turnOffChatMessagePrivacy(privacyIdentifierHash);

        QueryDataSource.getInstance(CnxComBaseApp.getContext()).getChatDatabaseController().turnOffGroupChatPrivacy(privacyIdentifierHash);

        QueryDataSource.getInstance(CnxComBaseApp.getContext()).getContactDatabaseController().turnOffContactPrivacy(privacyIdentifierHash);

        ContactsDataController.getInstance(CnxComBaseApp.getContext()).turnOffFavouriteContactInfoPrivacy(privacyIdentifierHash);

        PrivateFoldersDataController.getInstance().turnOffFoldersPrivacy(privacyIdentifierHash);

        LocalIdentitiesManager.getInstance().turnOffLocalIdentityPrivacy(privacyIdentifierHash);

        // Loads the enrolled face data and models, deletes the enrolled person, then overwrites
        // the stored face data with an empty byte array.
        FaceAuth faceAuth = FaceAuth.getInstance(CnxComBaseApp.getContext(), FaceDetectionUtils.readDatabase(CnxComBaseApp.getContext()), FaceDetectionUtils.getMtcnnFreezedModelUri(), FaceDetectionUtils.getMobileFaceNetModelUri());
        faceAuth.deletePerson();

        FaceDetectionUtils.writeToDatabase(CnxComBaseApp.getContext(), "".getBytes());
    }


    // Decodes an obfuscated string from the static tables.
    private static String decodeString(int lengthOffset, short charDelta, int tableOffset, int firstCharOffset, byte xorMask) {
        // Rebuilds a string from the static tables: a length, a first character, then each next
        // character as the previous one plus a table delta.
        StringBuilder builder = new StringBuilder();
        // The length is lengthOffset + decodeKey; only a result of exactly -1 means the length is
        // stored in the table entry at tableOffset.
        int length = lengthOffset + decodeKey;
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            if (byteTable != null) {
                length = (byte) (byteTable[decodeOffset + tableOffset] + decodeKey);
            } else {
                length = (short) (shortTable[decodeOffset + tableOffset] + decodeKey);
            }
        }
        // A length of zero or less yields an empty string.
        if (length > 0) {
            // The index starts at the last delta of the run and moves backwards; when the length
            // came from the table, it shifts by one so the length entry is skipped.
            int index = tableOffset + length - 2 + decodeOffset + (lengthFromTable ? 1 : 0);
            // The cast keeps only the low 16 bits of firstCharOffset + decodeSeed.
            char current = (char) (firstCharOffset + decodeSeed);
            builder.append(current);
            for (int position = 1; position < length; position++) {
                if (byteTable == null) {
                    // Each delta is (entry + charDelta) XOR xorMask, added to the running
                    // character, so one wrong entry corrupts every later character of the string.
                    current += (short) (shortTable[index] + charDelta) ^ xorMask;
                } else {
                    current += (byte) (byteTable[index] + charDelta) ^ xorMask;
                }
                index--;
                builder.append(current);
            }
        }
        return builder.toString();
    }


    /**
     * Must complete before the first decodeString call, which the static block ensures by running
     * it ahead of the instance field.
     */
    static void initStaticTables() {
        decodeKey = 18;
        decodeOffset = 1621310010;
        byteTable = new byte[]{};
        decodeSeed = 718509175;
    }
}
