package net.dalnevex.client.android.managers;

import android.content.Context;
import android.text.TextUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.crypto.CnxComQueuedDecryption;
import net.dalnevex.client.android.crypto.GroupChatEncryptor;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.models.CnxComDeviceInfo;
import net.dalnevex.client.android.models.CnxComOlmDevice;
import net.dalnevex.client.android.models.CnxComUser;
import net.dalnevex.client.android.models.OneTimePreKey;
import net.dalnevex.client.android.utils.LogUtil;

import tgio.rncryptor.RNCryptorNative;

/**
 * Manages the current user crypto device.
 */

public class CnxComCryptoManager {
    private static CnxComCryptoManager instance;
    private static byte stringDecodeKey;
    // Counters that drive the opaque branch checks below
    private static int flowCounter;
    // Encoded string data passed to decodeString
    private static final byte[] encodedStrings;
    private static int decodeBase;
    private static int flowCounterShadow;
    private CnxComOlmDevice currentOlmDevice;
    private final Object queuedDecryptionLock;
    private Boolean isInitialized;
    private Context context;
    private final HashMap<String, CnxComUser> cnxComUserHashMap;
    private RNCryptorNative rnCryptorNative;
    private String mServiceName;
    private String customerId;
    private HashMap<String, GroupChatEncryptor> groupChatEncryptorHashMap;
    private HashMap<String, ArrayList<CnxComQueuedDecryption>> decryptionHashMap;

    /**
     * The customer id read here is only a starting value; initialize replaces it with the one it
     * is given.
     */
    private CnxComCryptoManager() {
        Object lock = new Object();
        try {
            queuedDecryptionLock = lock;
        } catch (Exception e) {
            throw e;
        }
        try {
            isInitialized = false;
            context = CnxComBaseApp.getContext();
            cnxComUserHashMap = new HashMap<>();
            rnCryptorNative = new RNCryptorNative();
            mServiceName = AppManager.getXmppServerName();
            customerId = AppManager.getCustomerId();
            groupChatEncryptorHashMap = new HashMap<>();
            decryptionHashMap = new HashMap<>();
            return;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Static synchronized, so concurrent first calls still create one shared instance, and only on
     * first use.
     */
    public static synchronized CnxComCryptoManager getInstance() {
        try {
            int i = flowCounter + 87;
            flowCounterShadow = i % 128;
            l1: {
                if ((i % 2 == 0 ? 66 : 21) != 66) {
                    if (CnxComCryptoManager.instance != null) {
                        break l1;
                    }
                } else {
                    CnxComCryptoManager instance = CnxComCryptoManager.instance;
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (instance != null) {
                        break l1;
                    }
                }
                CnxComCryptoManager.instance = new CnxComCryptoManager();
                int i1;
                Exception e;
                try {
                    i1 = flowCounterShadow;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                int i2 = i1 + 77;
                int i3 = i2 % 128;
                try {
                    flowCounter = i3;
                    int i4 = i2 % 2;
                    break l1;
                } catch (Exception e1) {
                    e = e1;
                }
                throw e;
            }
            return CnxComCryptoManager.instance;
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * Can run once per instance; a second call throws IllegalStateException instead of replacing
     * the device.
     */
    public void initialize(String customerId, String deviceId) {
        int i = flowCounter + 9;
        flowCounterShadow = i % 128;
        l1: {
            if ((i % 2 == 0 ? 0 : 1) != 1) {
                boolean booleanValue = isInitialized;
                try {
                    ((CnxComCryptoManager) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
                if (booleanValue) {
                    break l1;
                }
            } else if (isInitialized) {
                break l1;
            }
            currentOlmDevice = new CnxComOlmDevice(customerId, deviceId);
            this.customerId = customerId;
            // Replaces the queued decryption map with everything stored in the database,
            // discarding whatever the constructor put there.
            decryptionHashMap = QueryDataSource.getInstance(context).getQueuedDecryptionDatabaseController()
                    .getAllQueuedDecryptionMap();
            // Set only after the device, the customer id and the queued decryptions are all in
            // place, so a failure above leaves the manager reporting itself uninitialized.
            isInitialized = true;
            int i1 = flowCounterShadow + 47;
            flowCounter = i1 % 128;
            if ((i1 % 2 != 0 ? 74 : 43) != 43) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        byte[] bs;
        throw new IllegalStateException(decodeString((byte) -(bs = encodedStrings)[773], (short) (decodeBase | 0x2a1), (byte) -bs[773]));
    }

    /**
     * Throws IllegalStateException until initialize has completed.
     */
    public CnxComOlmDevice getCurrentOlmDevice() {
        int i = flowCounterShadow + 51;
        flowCounter = i % 128;
        CnxComOlmDevice currentOlmDevice;
        if ((i % 2 != 0 ? 27 : 26) != 27) {
            isInitializedOrThrow();
            currentOlmDevice = this.currentOlmDevice;
        } else {
            isInitializedOrThrow();
            currentOlmDevice = this.currentOlmDevice;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i1 = flowCounterShadow + 41;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        return currentOlmDevice;
    }

    public void clearUserSession(String userId) {
        int i = flowCounter + 27;
        flowCounterShadow = i % 128;
        int i1 = i % 2;
        try {
            cnxComUserHashMap.remove(userId);
        } catch (Exception e) {
            throw e;
        }
        int i2 = flowCounter + 79;
        flowCounterShadow = i2 % 128;
        if ((i2 % 2 == 0 ? 5 : 17) != 17) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Reads and writes of the user cache lock the map itself, since HashMap is not thread-safe.
     */
    public CnxComUser getCnxComUser(String userId) {
        synchronized (cnxComUserHashMap) {
            return cnxComUserHashMap.get(userId);
        }
    }

    public void putCnxComUser(String userId, CnxComUser user) {
        synchronized (cnxComUserHashMap) {
            // A null user, or a null or empty user id, is dropped silently and leaves any existing
            // entry for that id unchanged.
            if (user != null && userId != null && !userId.isEmpty()) {
                cnxComUserHashMap.put(userId, user);
            }
            return;
        }
    }

    public String getPublishableBundleXmlString() {
        try {
            int i;
            Exception e;
            try {
                i = flowCounter;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i1 = i + 79;
            int i2 = i1 % 128;
            Exception e1;
            try {
                flowCounterShadow = i2;
                int i3 = i1 % 2;
            } catch (Exception e2) {
                e1 = e2;
                throw e1;
            }
            isInitializedOrThrow();
            // Only keys with a non-null key, key id and signature, none of which equals the
            // decoded sentinel value, are kept; every other entry is removed from the device's own
            // list before anything is published.
            Iterator<OneTimePreKey> iterator = this.currentOlmDevice.getDeviceInfo().getOneTimePreKeys().iterator();
            while (true) {
                boolean hasNext = iterator.hasNext();
                int i3 = 0;
                if ((hasNext ? 0 : 1) != 1) {
                    OneTimePreKey key = iterator.next();
                    l2: {
                        if (key != null) {
                            int i4 = flowCounterShadow + 1;
                            flowCounter = i4 % 128;
                            if (i4 % 2 != 0) {
                                String keyValue = key.getKey();
                                int i5;
                                try {
                                    ((CnxComCryptoManager) null).superHashCode();
                                    i5 = keyValue != null ? 1 : 0;
                                } catch (Throwable e2) {
                                    throw e2;
                                }
                                if (i5 == 0) {
                                    break l2;
                                }
                            } else if ((key.getKey() != null ? 0 : 1) != 0) {
                                break l2;
                            }
                            if ((key.getKeyId() != null ? 98 : 99) == 98 && (key.getSignature() != null ? 0 : 1) == 0) {
                                byte b = (byte) 92;
                                short s = (short) 1524;
                                if ((!decodeString(b, s, (byte) encodedStrings[0]).equalsIgnoreCase(key.getKey()) ? 36 : 63) == 36
                                        && (!decodeString(b, s, (byte) encodedStrings[0]).equalsIgnoreCase(key.getKeyId()) ? 1 : 0) != 0) {
                                    int i5 = flowCounterShadow + 1;
                                    flowCounter = i5 % 128;
                                    if (i5 % 2 != 0
                                            ? (decodeString((byte) 72, (short) 22318, (byte) encodedStrings[1])
                                            .equalsIgnoreCase(key.getSignature()) ? 60 : 68) == 68
                                            : !decodeString(b, s, (byte) encodedStrings[0]).equalsIgnoreCase(key.getSignature())) {
                                        continue;
                                    }
                                }
                            }
                        }
                    }
                    // Removing through the iterator keeps the loop valid while the list shrinks,
                    // and the removal changes the stored device info itself, not a copy made for
                    // publishing.
                    iterator.remove();
                    continue;
                }
                // After pruning, the pool is topped back up whenever fewer than 50 usable one-time
                // keys remain.
                if ((this.currentOlmDevice.getDeviceInfo().getOneTimePreKeys().size() < 50 ? 1 : i3) != 0) {
                    int i4 = flowCounter + 69;
                    flowCounterShadow = i4 % 128;
                    if (i4 % 2 == 0) {
                        CnxComOlmDevice currentOlmDevice;
                        try {
                            currentOlmDevice = this.currentOlmDevice;
                        } catch (Exception e2) {
                            e = e2;
                            throw e;
                        }
                        try {
                            currentOlmDevice.generateOneTimeKeys(48
                                    << this.currentOlmDevice.getDeviceInfo().getOneTimePreKeys().size());
                        } catch (Exception e2) {
                            e1 = e2;
                            break;
                        }
                    } else {
                        CnxComOlmDevice currentOlmDevice = this.currentOlmDevice;
                        // Generates exactly the shortfall, so 12 surviving keys produce 38 new
                        // ones and the published pool holds 50.
                        currentOlmDevice.generateOneTimeKeys(50
                                - currentOlmDevice.getDeviceInfo().getOneTimePreKeys().size());
                    }
                }
                // The bundle is built from the pruned and refilled key list, so no key that was
                // dropped above is advertised.
                return this.currentOlmDevice.getDeviceInfo().toBundleXml();
            }
            throw e1;
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * Guard for members that need the Olm device; throws IllegalStateException when initialize has
     * not completed.
     */
    private void isInitializedOrThrow() {
        int i = flowCounter + 35;
        flowCounterShadow = i % 128;
        int i1;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            boolean booleanValue;
            try {
                booleanValue = isInitialized;
            } catch (Exception e) {
                throw e;
            }
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
            if (booleanValue) {
                i1 = flowCounterShadow + 15;
                flowCounter = i1 % 128;
                int i2 = i1 % 2;
                return;
            }
        } else if (isInitialized) {
            i1 = flowCounterShadow + 15;
            flowCounter = i1 % 128;
            int i2 = i1 % 2;
            return;
        }
        byte[] bs;
        byte b;
        throw new IllegalStateException(decodeString(b = (byte) -(bs = encodedStrings)[773], (short) (b | 0x300), (byte) bs[456]));
    }

    /**
     * Returns null, after a debug log, when either the data or the password is null.
     */
    public String AESEncryptStringAndEncodeToBase64(String dataString, String password) {
        int i = flowCounterShadow + 1;
        flowCounter = i % 128;
        int i1 = i % 2;
        if ((dataString != null ? 6 : 11) != 6 || password == null) {
            byte[] bs = encodedStrings;
            String tag = decodeString((byte) -bs[773], (short) 275, (byte) -bs[448]);
            byte[] bs1 = encodedStrings;
            String prefix = decodeString((byte) bs1[112], (short) 1067, (byte) bs1[140]);
            byte[] bs2 = encodedStrings;
            // The password itself is not written to the log
            LogUtil.logD(tag, prefix + dataString + decodeString((byte) bs2[14], (short) 950, (byte) bs2[40])
                    + (password != null ? "***" : null));
            return null;
        }
        // The cipher output is turned into a String with the platform default charset.
        String encryptedString = new String(rnCryptorNative.encrypt(dataString, password));
        int i2 = flowCounter + 49;
        flowCounterShadow = i2 % 128;
        int i3 = i2 % 2;
        return encryptedString;
    }

    /**
     * Returns null, after a debug log, when either the encrypted text or the password is null.
     */
    public String AESDecryptStringEncodedInBase64(String encryptedString, String password) {
        int i = 1;
        l1: {
            if ((encryptedString != null ? 0 : 1) == 0) {
                int i1;
                try {
                    int i2 = flowCounterShadow + 45;
                    flowCounter = i2 % 128;
                    i1 = i2 % 2 != 0 ? 0 : i;
                } catch (Exception e) {
                    throw e;
                }
                if (i1 != 0) {
                    if (password == null) {
                        break l1;
                    }
                } else {
                    try {
                        int i2 = 88 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (password == null) {
                        break l1;
                    }
                }
                // The decrypted bytes are turned into a String with the platform default charset.
                return new String(rnCryptorNative.decrypt(encryptedString, password));
            }
        }
        byte[] bs = encodedStrings;
        String tag = decodeString((byte) -bs[773], (short) 275, (byte) -bs[448]);
        byte[] bs1 = encodedStrings;
        String prefix = decodeString((byte) bs1[112], (short) 1605, (byte) bs1[354]);
        byte[] bs2 = encodedStrings;
        // The password itself is not written to the log
        LogUtil.logD(tag, prefix + encryptedString + decodeString((byte) bs2[14], (short) 950, (byte) bs2[40])
                + (password != null ? "***" : null));
        int i1 = flowCounter + 21;
        flowCounterShadow = i1 % 128;
        int i2 = i1 % 2;
        return null;
    }

    /**
     * Returns the new outbound session id, or null when the signature or the fingerprint is empty,
     * the signature does not verify, or the session comes back empty.
     */
    public String verifyKeyAndStartSession(CnxComDeviceInfo deviceInfo, String oneTimeKey, String signature) {
        int i = flowCounter + 47;
        flowCounterShadow = i % 128;
        int i1 = i % 2;
        boolean empty = TextUtils.isEmpty(signature);
        int i2 = 0;
        String sessionId = null;
        if ((!empty ? 0 : 1) != 1) {
            int i3 = flowCounter + 75;
            flowCounterShadow = i3 % 128;
            int i4 = i3 % 2;
            // deviceInfo is only dereferenced once a signature is present; with a non-empty
            // signature a null deviceInfo throws.
            if (!TextUtils.isEmpty(deviceInfo.getFingerprint())) {
                String errorMessage;
                int verified;
                try {
                    // The signature is checked over a fixed decoded prefix followed by the
                    // one-time key, against the peer's fingerprint. Failure is reported by an
                    // exception, not a return value.
                    currentOlmDevice.verifySignature(deviceInfo.getFingerprint(),
                            decodeString((byte) (encodedStrings[0] + 1), (short) 1988, (byte) encodedStrings[0]) + oneTimeKey, signature);
                    errorMessage = null;
                    verified = 1;
                } catch (Exception e) {
                    // Keeps the exception message so the error log names why verification failed.
                    errorMessage = e.getMessage();
                    verified = 0;
                }
                if ((verified == 0 ? 1 : i2) != 0) {
                    byte[] bs = encodedStrings;
                    String tag = decodeString((byte) -bs[773], (short) 275, (byte) -bs[448]);
                    byte[] bs1 = encodedStrings;
                    String prefix = decodeString((byte) bs1[203], (short) 257, (byte) bs1[50]);
                    String userId = deviceInfo.getUserId();
                    String deviceSeparator = decodeString((byte) (encodedStrings[702] - 1), (short) 1408, (byte) (decodeBase | 0x19));
                    String deviceId = deviceInfo.getDeviceId();
                    byte[] bs2 = encodedStrings;
                    LogUtil.logE(tag,
                            prefix + userId + deviceSeparator + deviceId + decodeString((byte) bs2[14], (short) 760, (byte) -bs2[873]) + errorMessage);
                    int i6 = flowCounterShadow + 7;
                    flowCounter = i6 % 128;
                    if (i6 % 2 != 0) {}
                } else {
                    // The outbound session is only created after the signature has verified, using
                    // the peer's identity key and the supplied one-time key.
                    sessionId = currentOlmDevice.createOutboundSession(deviceInfo.getIdentityKey(), oneTimeKey);
                    // An empty session id counts as failure and is logged as an error, and the
                    // method still returns it.
                    if (!TextUtils.isEmpty(sessionId)) {
                        byte[] bs = encodedStrings;
                        String tag = decodeString((byte) -bs[773], (short) 275, (byte) -bs[448]);
                        byte[] bs1 = encodedStrings;
                        byte b = (byte) bs1[203];
                        String prefix = decodeString(b, (short) (b | 0x6a0), (byte) bs1[9]);
                        byte[] bs2 = encodedStrings;
                        String userSeparator = decodeString((byte) bs2[14], (short) 961, (byte) -bs2[912]);
                        String userId = deviceInfo.getUserId();
                        String deviceSeparator = decodeString((byte) (encodedStrings[702] - 1), (short) 1408, (byte) (decodeBase | 0x19));
                        String deviceId = deviceInfo.getDeviceId();
                        byte[] bs3 = encodedStrings;
                        LogUtil.logD(tag,
                                prefix + sessionId + userSeparator + userId + deviceSeparator + deviceId
                                + decodeString((byte) bs3[518], (short) bs3[203], (byte) -bs3[1259]) + oneTimeKey
                                + decodeString((byte) encodedStrings[354], (short) 1537, (byte) (decodeBase | 0x19)));
                    } else {
                        byte[] bs = encodedStrings;
                        String tag = decodeString((byte) -bs[773], (short) 275, (byte) -bs[448]);
                        byte[] bs1 = encodedStrings;
                        LogUtil.logE(tag,
                                decodeString((byte) bs1[203], (short) 570, (byte) bs1[90]) + deviceInfo.getUserId()
                                + decodeString((byte) (encodedStrings[702] - 1), (short) 1408, (byte) (decodeBase | 0x19)) + deviceInfo.getDeviceId());
                    }
                }
            }
        }
        return sessionId;
    }
}
