package net.dalnevex.client.android.managers;

import android.content.Context;
import java.util.ArrayList;
import java.util.HashMap;
import net.dalnevex.client.android.crypto.CnxComQueuedDecryption;
import net.dalnevex.client.android.crypto.GroupChatEncryptor;
import net.dalnevex.client.android.models.CnxComOlmDevice;
import net.dalnevex.client.android.models.CnxComUser;
import tgio.rncryptor.RNCryptorNative;
import android.text.TextUtils;
import java.util.Iterator;
import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.models.CnxComDeviceInfo;
import net.dalnevex.client.android.models.OneTimePreKey;
import net.dalnevex.client.android.utils.LogUtil;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.dalnevex.client.android.data.controllers.CustomerDevicesDataController;
import net.dalnevex.client.android.utils.PreferenceUtil;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smackx.pubsub.AccessModel;
import org.jivesoftware.smackx.pubsub.ConfigureNodeFields;
import org.jivesoftware.smackx.pubsub.form.ConfigureForm;
import org.jivesoftware.smackx.pubsub.form.FillableConfigureForm;
import org.jivesoftware.smackx.pubsub.packet.PubSubNamespace;
import org.jivesoftware.smackx.pubsub.Item;
import org.jivesoftware.smackx.pubsub.LeafNode;
import org.jivesoftware.smackx.pubsub.PayloadItem;
import org.jivesoftware.smackx.pubsub.PubSubException;
import org.jivesoftware.smackx.pubsub.PubSubManager;
import org.jivesoftware.smackx.pubsub.SimplePayload;
import org.jivesoftware.smackx.xdata.FormField;
import org.jivesoftware.smackx.xdata.packet.DataForm;
import org.xmlpull.v1.XmlPullParserException;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import net.dalnevex.client.android.exceptions.XmppPubSubItemNotFoundErrorException;
import net.dalnevex.client.android.models.ChatMessageDeliveryStatus;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.CnxComOutboundSessionInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.smackx.element.DalnevexEncryptedElement;
import org.jivesoftware.smackx.pubsub.CustomLeafNode;
import org.json.JSONArray;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;
import java.util.Random;
import net.dalnevex.client.android.exceptions.ChatFailureErrorException;
import net.dalnevex.client.android.exceptions.UnAbleToGetCustomerGuidErrorException;
import org.json.JSONException;
import org.json.JSONObject;
import java.util.Date;
import net.dalnevex.client.android.exceptions.MXDecryptionException;
import org.cryptonode.jncryptor.CryptorException;
import com.tozny.crypto.android.AesCbcWithIntegrity;
import java.security.GeneralSecurityException;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.exceptions.OTPKRaceConditionErrorException;
import android.util.Base64;
import info.briletia.iocipher.File;
import info.briletia.iocipher.FileInputStream;
import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.jar.JarFile;
import net.dalnevex.client.android.extra.DeCryptor;
import net.dalnevex.client.android.extra.EnCryptor;
import protection.ClassTable;
import protection.DecryptingInputStream;
import protection.KeyMatrix;
import protection.KeyScrambler;
import protection.NativeLibraryLoader;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

// The class is merged from its pieces CnxComCryptoManager.2..10. Its encoded string and key tables
// are hidden data absent from this source (empty literals), so the static block below fails plainly.
public class CnxComCryptoManager {
    /**
     * Public string constants naming the Megolm group scheme, the Olm pairwise scheme and the
     * RNCryptor version 3 payload scheme.
     */
    public static final String MXCRYPTO_ALGORITHM_MEGOLM = "m.megolm.v1.aes-sha2";
    public static final String OLM_PAYLOAD_ENCRYPTION_ALGORITHM = "m.olm.v1.curve25519-aes-sha2";
    public static final String JSON_PAYLOAD_ENCRYPTION_ALGORITHM = "RNCryptorV3";

    private static final String TAG = "CnxComCryptoManager";

    private static final String LOG_TAG = "CnxComCryptoManager";

    /**
     * Multiplier used by decodeChars: each output char is XORed with its index times this value,
     * so the same table entry decodes differently at different positions.
     */
    private static long decodeSeed;
    /**
     * Char table that initTables fills with 825 entries and decodeChars reads at offset plus
     * index; the calls in loadNativeKeys reach as far as entry 824.
     */
    private static char[] charTable;
    private static byte firstXorByte;
    private static byte secondXorByte;
    private static long decodeMask;
    /**
     * initCounter and stateIndex are the two counters that almost every method advances modulo
     * 128. Their parity picks branches in several methods, for example which cipherKeyByte
     * initCipherKeys sets. Both are static and are written without synchronization.
     */
    private static int initCounter;
    /**
     * Byte table read by buildString; its entry at index 38 supplies the seed bytes for the
     * reflective class and method lookups in generateAesKeyName and generateAesOldKeyName.
     */
    private static final byte[] dataBytes;
    /**
     * Set to 9 in the static initializer; the key-name methods pass retryLimit & 7, which is 1, as
     * the first buildString argument for the method lookup.
     */
    private static int retryLimit;
    /**
     * Byte table behind decodeString, 2089 bytes long. decodeString starts reading at 2079 minus
     * its offset argument, and many calls also take single bytes from this table as their start or
     * length argument, so its entries serve both as data and as parameters.
     */
    private static final byte[] encodedBytes;
    /**
     * Set to 66 before the first decodeString call in the static initializer. Many calls OR it
     * with a constant to form an argument: 66 | 0x1c is 94, and 66 | 0x2a1 is 739.
     */
    private static int cipherVersion;
    private static int stateIndex;

    /**
     * Native RNCryptor binding used by the two AES string methods; each manager creates one
     * instance.
     */
    private RNCryptorNative rnCryptorNative;
    /**
     * Application context from CnxComBaseApp. It is used for the database, preferences and
     * APIManager lookups.
     */
    private Context context;

    /**
     * Boxed flag that initialize sets to true. It is false from construction, so the unboxing
     * checks never meet a null.
     */
    private Boolean isInitialized;

    /**
     * The constructor seeds this from AppManager.getCustomerId(), and initialize replaces it with
     * its argument. Publishing, encryption and the recipient checks on decryption use it as this
     * account's id.
     */
    private String customerId;

    /**
     * Server name read from AppManager at construction.
     */
    private String mServiceName;
    /**
     * Cache of CnxComUser objects keyed by the id passed to cacheCustomerIdFromPubSubNode.
     * getCnxComUser, putCnxComUser and removeUserFromManagerHashMap lock on the map itself.
     */
    private final HashMap<String, CnxComUser> cnxComUserHashMap;
    /**
     * One GroupChatEncryptor per group chat guid. enqueueGroupChatMessage creates each one on
     * first use, and processPendingGroupChatMessagesEncryption looks them up; neither method locks
     * the map.
     */
    private HashMap<String, GroupChatEncryptor> groupChatEncryptorHashMap;
    /**
     * Queued group messages keyed by the composite string roomId + separator + oneTimeKey +
     * separator + encryptionKey that decryptNewGroupChatMessage builds; each value lists the
     * messages waiting on that key. initialize replaces the whole map from the database, and
     * queuedDecryptionLock guards it.
     */
    private HashMap<String, ArrayList<CnxComQueuedDecryption>> decryptionHashMap;

    /**
     * Set only by initialize. Methods that use it directly, such as decryptMessage and the encrypt
     * method, do not call isInitializedOrThrow, so initialize must have run before they are
     * called.
     */
    private CnxComOlmDevice currentOlmDevice;
    /**
     * Monitor for decryptionHashMap. Store, remove and handleQueuedDecryption all synchronize on
     * it. Java monitors are reentrant, so the nested store and remove calls made from inside
     * handleQueuedDecryption do not deadlock.
     */
    private final Object queuedDecryptionLock;

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static CnxComCryptoManager instance;

    // Sets up the obfuscated key tables and loads the native keys.
    static {
        // The order of these steps matters. initTables fills charTable and decodeSeed for
        // decodeChars. encodedBytes and cipherVersion must be in place before any decodeString
        // call. initCipherKeys and initXorKey must set their keys before loadNativeKeys decrypts
        // the library through wrapDecryptingStream.
        try {
            stateIndex = 1;
            initTables();
            dataBytes = new byte[]{};
            retryLimit = 9;
            // encodedBytes receives a fixed 2089-byte copy taken from an ISO-8859-1 string, in
            // which each char maps to one byte of the same value.
            final byte[] bArr2 = new byte[2089];
            System.arraycopy(""
                    .getBytes("ISO-8859-1"), 0, bArr2, 0, 2089);
            encodedBytes = bArr2;
            cipherVersion = 66;
            initCipherKeys();
            initXorKey();
            // Loads or registers the native key library; from here on the native getters such as
            // getEncryptionKey can be called.
            loadNativeKeys("keys");
            int i = initCounter + 83;
            stateIndex = i % 128;
            int parity = i % 2;
        } catch (Throwable th) {
            // Any failure in these steps leaves the class uninitialized. rethrow lets the
            // throwable out unchanged, the JVM wraps a non-Error throwable from a static
            // initializer in ExceptionInInitializerError, and later uses of the class then get
            // NoClassDefFoundError.
            throw rethrow(th);
        }
    }


    /** Rethrows any throwable unchanged without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast is not checked at run time and the original throwable, checked
        // or not, is thrown as it is. The RuntimeException return type only lets callers write
        // throw rethrow(t), so the compiler sees that path end.
        throw (T) thrown;
    }

    /**
     * Returns Object's identity hash code for this instance, since the class does not override
     * hashCode.
     */
    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * A blank node configuration form (smack 4.4 fills only fields the form holds) with the access
     * model, presence-based delivery and the given list-single field.
     */
    private static FillableConfigureForm newConfigureForm(String fieldName) {
        // The FORM_TYPE is the pubsub namespace plus #node_config, the standard node configuration
        // form. The three fields are declared empty so that the fillable form accepts answers for
        // them.
        DataForm form = DataForm.builder(DataForm.Type.form)
                .setFormType(PubSubNamespace.basic.getXmlns() + "#node_config")
                .addField(FormField.listSingleBuilder(ConfigureNodeFields.access_model.getFieldName()).build())
                .addField(FormField.booleanBuilder(ConfigureNodeFields.presence_based_delivery.getFieldName()).build())
                .addField(FormField.listSingleBuilder(fieldName).build())
                .build();
        // Callers set the access model to open, answer the third field and turn off presence-based
        // delivery before passing the form to sendConfigurationForm or createNode.
        return new ConfigureForm(form).getFillableForm();
    }

    // ---- merged from CnxComCryptoManager.2.java ----
    /**
     * Manages the current user crypto device.
     */
    private static byte stringDecodeKey;
    // Counters that drive the opaque branch checks below
    // Encoded string data passed to decodeString

    private CnxComCryptoManager() {
        // Reached only through getInstance. It takes the context from CnxComBaseApp and the server
        // name and a provisional customer id from AppManager, and it leaves the Olm device unset
        // until initialize runs.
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
     * Creates the single instance on the first call. The method is synchronized on the class, so
     * concurrent first calls cannot create two instances.
     */
    public static synchronized CnxComCryptoManager getInstance() {
        try {
            int i = stateIndex + 87;
            initCounter = i % 128;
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
                    i1 = initCounter;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                int i2 = i1 + 77;
                int i3 = i2 % 128;
                try {
                    stateIndex = i3;
                    int i4 = i2 % 2;
                    break l1;
                } catch (Exception e1) {
                    e = e1;
                }
                throw e;
            }
            return CnxComCryptoManager.instance;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Must be called exactly once: a second call finds isInitialized true and throws
     * IllegalStateException. It builds the Olm device for the given customer and device, then
     * reloads the queued decryptions from the database in place of the map the constructor made.
     * The flag is set last, so isInitializedOrThrow keeps failing until the device exists. The
     * method is not synchronized, so callers must not run it concurrently.
     */
    public void initialize(String customerId, String deviceId) {
        int i = stateIndex + 9;
        initCounter = i % 128;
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
            // Messages queued in earlier runs come back here, so handleQueuedDecryption can retry
            // them in this run.
            decryptionHashMap = QueryDataSource.getInstance(context).getQueuedDecryptionDatabaseController()
                    .getAllQueuedDecryptionMap();
            isInitialized = true;
            int i1 = initCounter + 47;
            stateIndex = i1 % 128;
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
        // Reached only when the instance was already initialized.
        throw new IllegalStateException(decodeString((byte) -(bs = encodedBytes)[773], (short) (cipherVersion | 0x2a1), (byte) -bs[773]));
    }

    /**
     * Throws IllegalStateException through isInitializedOrThrow when initialize has not run,
     * rather than returning null.
     */
    public CnxComOlmDevice getCurrentOlmDevice() {
        int i = initCounter + 51;
        stateIndex = i % 128;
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
        int i1 = initCounter + 41;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        return currentOlmDevice;
    }

    /**
     * Drops the cached CnxComUser for userId, so the next cacheCustomerIdFromPubSubNode call
     * fetches that user from PubSub again. Unlike removeUserFromManagerHashMap, it neither locks
     * the map nor checks for an empty id.
     */
    public void clearUserSession(String userId) {
        int i = stateIndex + 27;
        initCounter = i % 128;
        int i1 = i % 2;
        try {
            cnxComUserHashMap.remove(userId);
        } catch (Exception e) {
            throw e;
        }
        int i2 = stateIndex + 79;
        initCounter = i2 % 128;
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
     * Returns the cached user, or null. The key is whatever the caller cached under, that is, the
     * id passed to cacheCustomerIdFromPubSubNode.
     */
    public CnxComUser getCnxComUser(String userId) {
        synchronized (cnxComUserHashMap) {
            return cnxComUserHashMap.get(userId);
        }
    }

    public void putCnxComUser(String userId, CnxComUser user) {
        synchronized (cnxComUserHashMap) {
            // A null user, or a null or empty id, is ignored. A failed PubSub fetch therefore is
            // not cached, and the next lookup tries the network again.
            if (user != null && userId != null && !userId.isEmpty()) {
                cnxComUserHashMap.put(userId, user);
            }
            return;
        }
    }

    /**
     * Prunes and refills the current device's one-time pre-keys, then returns its bundle XML for
     * publishing. A key survives only if its key, key id and signature are all present and none of
     * them equals, ignoring case, the marker string that decodeString returns for (92, 1524,
     * encodedBytes[0]). checkAndUpdateCurrentDeviceBundlePubSubNode filters published bundles by
     * the same rule. The method throws IllegalStateException before initialize.
     */
    public String getPublishableBundleXmlString() {
        try {
            int i;
            Exception e;
            try {
                i = stateIndex;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i1 = i + 79;
            int i2 = i1 % 128;
            Exception e1;
            try {
                initCounter = i2;
                int i3 = i1 % 2;
            } catch (Exception e2) {
                e1 = e2;
                throw e1;
            }
            isInitializedOrThrow();
            // The iterator runs over the list that the device info returns, so iterator.remove
            // below deletes entries from that list itself.
            Iterator<OneTimePreKey> iterator = this.currentOlmDevice.getDeviceInfo().getOneTimePreKeys().iterator();
            while (true) {
                boolean hasNext = iterator.hasNext();
                int i3 = 0;
                if ((hasNext ? 0 : 1) != 1) {
                    OneTimePreKey key = iterator.next();
                    l2: {
                        if (key != null) {
                            int i4 = initCounter + 1;
                            stateIndex = i4 % 128;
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
                                if ((!decodeString(b, s, (byte) encodedBytes[0]).equalsIgnoreCase(key.getKey()) ? 36 : 63) == 36
                                        && (!decodeString(b, s, (byte) encodedBytes[0]).equalsIgnoreCase(key.getKeyId()) ? 1 : 0) != 0) {
                                    int i5 = initCounter + 1;
                                    stateIndex = i5 % 128;
                                    // Reaching continue keeps the key; every other path through
                                    // this block falls through to iterator.remove.
                                    if (i5 % 2 != 0
                                            ? (decodeString((byte) 72, (short) 22318, (byte) encodedBytes[1])
                                            .equalsIgnoreCase(key.getSignature()) ? 60 : 68) == 68
                                            : !decodeString(b, s, (byte) encodedBytes[0]).equalsIgnoreCase(key.getSignature())) {
                                        continue;
                                    }
                                }
                            }
                        }
                    }
                    // Removes null keys, incomplete keys and keys with any part equal to the
                    // marker.
                    iterator.remove();
                    continue;
                }
                // Below 50 usable keys, new ones are generated. On the else path the count is 50
                // minus the current size: 30 keys left gives 20 new keys and a full set of 50. On
                // the other counter parity the count passed is 48 shifted left by the size
                // instead.
                if ((this.currentOlmDevice.getDeviceInfo().getOneTimePreKeys().size() < 50 ? 1 : i3) != 0) {
                    int i4 = stateIndex + 69;
                    initCounter = i4 % 128;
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
                        currentOlmDevice.generateOneTimeKeys(50
                                - currentOlmDevice.getDeviceInfo().getOneTimePreKeys().size());
                    }
                }
                // The XML is built after pruning and refilling, so it carries the key set the
                // device holds at that point.
                return this.currentOlmDevice.getDeviceInfo().toBundleXml();
            }
            throw e1;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws IllegalStateException with a decoded message when initialize has not completed.
     * getCurrentOlmDevice and getPublishableBundleXmlString call it before touching
     * currentOlmDevice.
     */
    private void isInitializedOrThrow() {
        int i = stateIndex + 35;
        initCounter = i % 128;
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
                i1 = initCounter + 15;
                stateIndex = i1 % 128;
                int i2 = i1 % 2;
                return;
            }
        } else if (isInitialized) {
            i1 = initCounter + 15;
            stateIndex = i1 % 128;
            int i2 = i1 % 2;
            return;
        }
        byte[] bs;
        byte b;
        throw new IllegalStateException(decodeString(b = (byte) -(bs = encodedBytes)[773], (short) (b | 0x300), (byte) bs[456]));
    }

    /**
     * Encrypts dataString with the password through the native RNCryptor binding. A null input or
     * a null password is logged at debug level and returns null instead of throwing.
     */
    public String AESEncryptStringAndEncodeToBase64(String dataString, String password) {
        int i = initCounter + 1;
        stateIndex = i % 128;
        int i1 = i % 2;
        if ((dataString != null ? 6 : 11) != 6 || password == null) {
            byte[] bs = encodedBytes;
            String tag = decodeString((byte) -bs[773], (short) 275, (byte) -bs[448]);
            byte[] bs1 = encodedBytes;
            String prefix = decodeString((byte) bs1[112], (short) 1067, (byte) bs1[140]);
            byte[] bs2 = encodedBytes;
            // The password itself is not written to the log
            LogUtil.logD(tag, prefix + dataString + decodeString((byte) bs2[14], (short) 950, (byte) bs2[40])
                    + (password != null ? "***" : null));
            return null;
        }
        // The bytes from encrypt become a String in the platform default charset, and
        // AESDecryptStringEncodedInBase64 takes that String back.
        String encryptedString = new String(rnCryptorNative.encrypt(dataString, password));
        int i2 = stateIndex + 49;
        initCounter = i2 % 128;
        int i3 = i2 % 2;
        return encryptedString;
    }

    /**
     * Counterpart of AESEncryptStringAndEncodeToBase64: it decrypts with the native binding and
     * builds a String from the bytes in the platform default charset. A null input or password is
     * logged and returns null; failures inside decrypt reach the caller, which is why
     * CryptorException is declared.
     */
    public String AESDecryptStringEncodedInBase64(String encryptedString, String password) throws CryptorException {
        int i = 1;
        l1: {
            if ((encryptedString != null ? 0 : 1) == 0) {
                int i1;
                try {
                    int i2 = initCounter + 45;
                    stateIndex = i2 % 128;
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
                return new String(rnCryptorNative.decrypt(encryptedString, password));
            }
        }
        byte[] bs = encodedBytes;
        String tag = decodeString((byte) -bs[773], (short) 275, (byte) -bs[448]);
        byte[] bs1 = encodedBytes;
        String prefix = decodeString((byte) bs1[112], (short) 1605, (byte) bs1[354]);
        byte[] bs2 = encodedBytes;
        // The password itself is not written to the log
        LogUtil.logD(tag, prefix + encryptedString + decodeString((byte) bs2[14], (short) 950, (byte) bs2[40])
                + (password != null ? "***" : null));
        int i1 = stateIndex + 21;
        initCounter = i1 % 128;
        int i2 = i1 % 2;
        return null;
    }

    /**
     * Starts an outbound Olm session with a device after checking that its one-time key is signed
     * with the device's fingerprint key. Returns null when the signature or fingerprint is empty
     * or when verification throws. Otherwise it returns what createOutboundSession gave, logging
     * success when that value is non-empty and an error when it is empty.
     */
    public String verifyKeyAndStartSession(CnxComDeviceInfo deviceInfo, String oneTimeKey, String signature) {
        int i = stateIndex + 47;
        initCounter = i % 128;
        int i1 = i % 2;
        boolean empty = TextUtils.isEmpty(signature);
        int i2 = 0;
        String sessionId = null;
        if ((!empty ? 0 : 1) != 1) {
            int i3 = stateIndex + 75;
            initCounter = i3 % 128;
            int i4 = i3 % 2;
            if (!TextUtils.isEmpty(deviceInfo.getFingerprint())) {
                String errorMessage;
                int verified;
                try {
                    // The signed message is a decoded prefix followed by the one-time key, so the
                    // signer must have signed exactly that concatenation. Any exception from
                    // verifySignature counts as a failed check, and its message goes to the error
                    // log.
                    currentOlmDevice.verifySignature(deviceInfo.getFingerprint(),
                            decodeString((byte) (encodedBytes[0] + 1), (short) 1988, (byte) encodedBytes[0]) + oneTimeKey, signature);
                    errorMessage = null;
                    verified = 1;
                } catch (Exception e) {
                    errorMessage = e.getMessage();
                    verified = 0;
                }
                if ((verified == 0 ? 1 : i2) != 0) {
                    byte[] bs = encodedBytes;
                    String tag = decodeString((byte) -bs[773], (short) 275, (byte) -bs[448]);
                    byte[] bs1 = encodedBytes;
                    String prefix = decodeString((byte) bs1[203], (short) 257, (byte) bs1[50]);
                    String userId = deviceInfo.getUserId();
                    String deviceSeparator = decodeString((byte) (encodedBytes[702] - 1), (short) 1408, (byte) (cipherVersion | 0x19));
                    String deviceId = deviceInfo.getDeviceId();
                    byte[] bs2 = encodedBytes;
                    LogUtil.logE(tag,
                            prefix + userId + deviceSeparator + deviceId + decodeString((byte) bs2[14], (short) 760, (byte) -bs2[873]) + errorMessage);
                    int i6 = initCounter + 7;
                    stateIndex = i6 % 128;
                    if (i6 % 2 != 0) {}
                } else {
                    // Only a verified key reaches createOutboundSession, which combines the
                    // device's identity key with the one-time key.
                    sessionId = currentOlmDevice.createOutboundSession(deviceInfo.getIdentityKey(), oneTimeKey);
                    if (!TextUtils.isEmpty(sessionId)) {
                        byte[] bs = encodedBytes;
                        String tag = decodeString((byte) -bs[773], (short) 275, (byte) -bs[448]);
                        byte[] bs1 = encodedBytes;
                        byte b = (byte) bs1[203];
                        String prefix = decodeString(b, (short) (b | 0x6a0), (byte) bs1[9]);
                        byte[] bs2 = encodedBytes;
                        String userSeparator = decodeString((byte) bs2[14], (short) 961, (byte) -bs2[912]);
                        String userId = deviceInfo.getUserId();
                        String deviceSeparator = decodeString((byte) (encodedBytes[702] - 1), (short) 1408, (byte) (cipherVersion | 0x19));
                        String deviceId = deviceInfo.getDeviceId();
                        byte[] bs3 = encodedBytes;
                        LogUtil.logD(tag,
                                prefix + sessionId + userSeparator + userId + deviceSeparator + deviceId
                                + decodeString((byte) bs3[518], (short) bs3[203], (byte) -bs3[1259]) + oneTimeKey
                                + decodeString((byte) encodedBytes[354], (short) 1537, (byte) (cipherVersion | 0x19)));
                    } else {
                        byte[] bs = encodedBytes;
                        String tag = decodeString((byte) -bs[773], (short) 275, (byte) -bs[448]);
                        byte[] bs1 = encodedBytes;
                        LogUtil.logE(tag,
                                decodeString((byte) bs1[203], (short) 570, (byte) bs1[90]) + deviceInfo.getUserId()
                                + decodeString((byte) (encodedBytes[702] - 1), (short) 1408, (byte) (cipherVersion | 0x19)) + deviceInfo.getDeviceId());
                    }
                }
            }
        }
        // sessionId stays null on every path that skipped session creation.
        return sessionId;
    }

    // ---- merged from CnxComCryptoManager.3.java ----

    private static byte keyByte;





/**
 * Decrypts one Olm message from senderGuid, given as a map with a ciphertext, a message type and
 * an optional one-time key field. Each known session for the sender is tried in turn, and the
 * first plaintext returned wins. A session for which matchesSession is true but decryption fails
 * ends the search with null. Only message type 0, the Olm pre-key type that can open a new
 * session, goes on to createInboundSession. decryptEncryptedDalnevexExtensionIfPossible passes the
 * sender's identity key as senderGuid.
 */
public String decryptMessage(Map<String, Object> encryptedObject, String senderGuid) {
    try {
        int counter = initCounter + 43;
        stateIndex = counter % 128;

        // Known session ids for the sender
        Set<String> sessionIds = currentOlmDevice.getSessionIds(senderGuid);
            ArrayList<String> deviceSessionIds;

            if (sessionIds == null) {
                deviceSessionIds = new ArrayList<String>();
                counter = stateIndex + 9;
                initCounter = counter % 128;

            } else {
                deviceSessionIds = new ArrayList<>(sessionIds);
            }

            // These field keys are the same decodeString results that
            // encryptJsonPayloadToDalnevexEncryptedExtensionIfPossible writes, so the two ends
            // stay matched only while the decodeString arguments agree.
            String cipherText = (String) encryptedObject.get(decodeString((byte) -encodedBytes[912], (short) 1950, (byte) encodedBytes[0]));
            String groupCipherText = null;

            if (encryptedObject.containsKey(decodeString((byte) 93, (short) 776, (byte) -encodedBytes[18]))) {
                counter = stateIndex + 105;
                initCounter = counter % 128;
                groupCipherText = (String) encryptedObject.get(decodeString((byte) 93, (short) 776, (byte) -encodedBytes[18]));
            }

            Object msgTypeField = encryptedObject.get(decodeString((byte) (32 | cipherVersion), (short) 1947, (byte) encodedBytes[0]));

            Integer messageType = null;
            // The type may arrive as a Double, an Integer or a Long depending on how the map was
            // filled; a Double 1.0 becomes 1. decryptEncryptedDalnevexExtensionIfPossible supplies
            // an Integer from getInt. Any other type leaves messageType null, and the method
            // returns null.
            if (msgTypeField != null) {
                if (msgTypeField instanceof Double) {
                    messageType = ((Double) msgTypeField).intValue();
                } else if (msgTypeField instanceof Integer) {
                    messageType = (Integer) msgTypeField;
                } else if (msgTypeField instanceof Long) {
                    messageType = ((Long) msgTypeField).intValue();
                }
            }
            if (cipherText != null && messageType != null) {

                LogUtil.logD(decodeString((byte) -encodedBytes[773], (short) 275, (byte) -encodedBytes[448]), decodeString((byte) encodedBytes[203], (short) 504, (byte) encodedBytes[112]) + deviceSessionIds.size());

                String plaintext;
                String sessionId;


                    for (String str : deviceSessionIds) {
                        int loopCounter = stateIndex + 45;
                        initCounter = loopCounter % 128;

                        sessionId = str;

                        plaintext = currentOlmDevice.decryptMessage(cipherText, messageType, sessionId, senderGuid);

                        if (loopCounter % 2 == 0) {
                            // deliberately dereferences null
                            int length = ((Object[]) null).length;
                        }

                        if (plaintext != null) {
                            LogUtil.logD(decodeString((byte) -encodedBytes[773], (short) 275, (byte) -encodedBytes[448]), decodeString((byte) encodedBytes[203], (short) (60 | cipherVersion), (byte) encodedBytes[498]) + senderGuid + decodeString((byte) encodedBytes[14], (short) 2051, (byte) encodedBytes[42]) + sessionId);
                            // decryption succeeded return plainText
                            return plaintext;
                        } else {

                            // When the matching session itself fails, the message belongs to that
                            // session but cannot be read, so no other session and no inbound
                            // session is tried.
                            if (currentOlmDevice.matchesSession(senderGuid, sessionId, messageType, cipherText)) {
                                LogUtil.logE(decodeString((byte) -encodedBytes[773], (short) 275, (byte) -encodedBytes[448]), decodeString((byte) encodedBytes[203], (short) (encodedBytes[203] | 878), (byte) encodedBytes[4]) + sessionId + decodeString((byte) (encodedBytes[702] - 1), (short) ((byte) (encodedBytes[702] - 1) | 724), (byte) -encodedBytes[368]));
                                counter = initCounter + 13;
                                stateIndex = counter % 128;
                                return null;
                            }
                        }
                    }

                    // Type 0 falls through to inbound session creation. Any other type without a
                    // working session ends here, with separate log messages for having no sessions
                    // and for having sessions that all failed.
                    if (messageType != 0) {

                    if (deviceSessionIds.size() == 0) {
                        LogUtil.logE(decodeString((byte) -encodedBytes[773], (short) 275, (byte) -encodedBytes[448]), decodeString((byte) encodedBytes[203], (short) 936, (byte) encodedBytes[456]));
                    } else {

                        LogUtil.logE(decodeString((byte) -encodedBytes[773], (short) 275, (byte) -encodedBytes[448]), decodeString((byte) encodedBytes[203], (short) (encodedBytes[203] | 680), (byte) encodedBytes[26]));
                        counter = initCounter + 77;
                        stateIndex = counter % 128;
                    }
                    counter = stateIndex + 63;
                    initCounter = counter % 128;
                    return null;
                }


                // The optional one-time key text is passed along to createInboundSession. A null
                // result is logged and returned as null.
                Map<String, String> deviceInboundSession = currentOlmDevice.createInboundSession(senderGuid, messageType, cipherText, groupCipherText);
                if (deviceInboundSession == null) {
                    LogUtil.logE(decodeString((byte) -encodedBytes[773], (short) 275, (byte) -encodedBytes[448]), decodeString((byte) encodedBytes[203], (short) 423, (byte) encodedBytes[31]));
                    return null;
                }

                LogUtil.logD(decodeString((byte) -encodedBytes[773], (short) 275, (byte) -encodedBytes[448]), decodeString((byte) encodedBytes[203], (short) encodedBytes[42], (byte) encodedBytes[118]) + deviceInboundSession.get(decodeString((byte) 97, (short) 460, (byte) encodedBytes[911])) + decodeString((byte) encodedBytes[14], (short) 1718, (byte) encodedBytes[408]) + senderGuid);

                // The plaintext sits in the returned map under the same decoded key that the
                // payload field uses in the encrypt and decrypt methods,
                // decodeString(cipherVersion | 28, 1873, ...).
                plaintext =  deviceInboundSession.get(decodeString((byte) (28 | cipherVersion), (short) 1873, (byte) -encodedBytes[873]));

                return plaintext;
            }

            return null;
    } catch (Throwable undeclared$) {
        throw rethrow(undeclared$);
    }
    }

    /**
     * Returns the device-list node name, which is the same for every user; fetchUserFromPubSubNode
     * reads this name on another user's PubSub service.
     */
    private String getPubSubDevicesNodeString(){
        int counter = stateIndex + 71;
        initCounter = counter % 128;
        String nodeString = decodeString((byte) (33 | cipherVersion), (short) 1236, (byte) encodedBytes[70]);
        counter = initCounter + 107;
        stateIndex = counter % 128;
        if (counter % 2 != 0) {
            // deliberately dereferences null
            ((CnxComCryptoManager) null).superHashCode();
        }
        return nodeString;
    }

    /**
     * Bundle node names are a decoded prefix plus the device id, so each device has its own bundle
     * node.
     */
    private String getPubSubBundleNodeString(String deviceId){
       String nodeString = decodeString((byte) (33 | cipherVersion), (short) (385 | cipherVersion), (byte) cipherVersion) + deviceId;
       int counter = initCounter + 67;
       stateIndex = counter % 128;
       return nodeString;
    }

    /**
     * Bundle node name for this device, built from AppManager.getDeviceGUID().
     */
    private String getPubSubCurrentUserBundleNodeString(){
        try {
            int counter = stateIndex + 47;
            initCounter = counter % 128;
            String bundleNodeString = getPubSubBundleNodeString(AppManager.getDeviceGUID());
            if (counter % 2 == 0) {
                // deliberately dereferences null
                ((CnxComCryptoManager) null).superHashCode();
            }
            counter = stateIndex + 39;
            initCounter = counter % 128;
            return bundleNodeString;
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

/**
 * Makes sure this account's device-list node exists, has been configured once and lists the
 * current device with its current identity key and fingerprint. It then moves on to
 * checkAndUpdateCurrentDeviceBundlePubSubNode, also after network errors. If the node cannot be
 * read because of an XMPP error, it is created and seeded with this device. A null manager does
 * nothing.
 */
public void checkAndUpdateCurrentDevicePubSubNode(PubSubManager pubSubManager)
{
    try {
    if(pubSubManager != null)
    {
        int counter = initCounter + 103;
        stateIndex = counter % 128;

        String pubSubNodeString = getPubSubDevicesNodeString();
        String currentDeviceGuid = AppManager.getDeviceGUID();

        try {
            LeafNode node = (LeafNode) pubSubManager.getNode(pubSubNodeString);

            // A preference flag records that the configuration form was sent, so the form goes to
            // the server once rather than on every call; the node creation branch below sets the
            // same flag.
            if(!PreferenceUtil.getBooleanFromPreference(decodeString((byte) -encodedBytes[368], (short)(1801 | cipherVersion), (byte) encodedBytes[702]), context, false)){
                String accoffId = decodeString((byte) (28 | cipherVersion), (short) 1784,(byte) encodedBytes[22]);
                FillableConfigureForm configureForm = newConfigureForm(accoffId);
                configureForm.setAccessModel(AccessModel.open);
                configureForm.setAnswer(accoffId, decodeString((byte) (92), (short) 584, (byte) encodedBytes[408]));
                configureForm.setPresenceBasedDelivery(false);
                node.sendConfigurationForm(configureForm);
                PreferenceUtil.putBooleanInPreference(decodeString((byte) -encodedBytes[368], (short)(1801 | cipherVersion), (byte) encodedBytes[702]), true, context);
            }


            // Only the last item is read, because it holds the complete device list. Publishing
            // below sends the whole list again with this device added or updated, so the other
            // devices stay listed.
            List<? extends Item> items = node.getItems();
            List<Item> pItems = new ArrayList<>(items);

            CnxComUser cnxComUser = new CnxComUser();
            cnxComUser.setUserId(customerId);

            try {
                if (pItems.size() > 0) {
                    PayloadItem payloadItem = (PayloadItem) pItems.get(pItems.size() - 1);
                    SimplePayload payload = (SimplePayload) payloadItem.getPayload();
                    String deviceXml = payload.toXML().toString();
                    cnxComUser.initWithXmlString(deviceXml);
                }

                CnxComDeviceInfo currentDeviceInfo = currentOlmDevice.getDeviceInfo();
                // The list is republished in three cases: this device is absent from it, it is
                // present but the Olm device has not been announced yet, or it is present with an
                // identity key or fingerprint different from what the node holds. In every other
                // case nothing is published.
                if(!cnxComUser.getDevicesMap().containsKey(currentDeviceGuid))
                {
                    cnxComUser.addDevice(currentDeviceInfo.getDeviceId(), currentDeviceInfo);

                    // A null item id lets the server assign one; the payload XML comes from the
                    // full CnxComUser.
                    PayloadItem<SimplePayload> deviceNodePayload = new PayloadItem<SimplePayload>(null, new SimplePayload(null, null, cnxComUser.toDevicesXml()));
                    node.publish(deviceNodePayload);
                }
                else
                {
                    counter = initCounter + 37;
                    stateIndex = counter % 128;

                    if(!currentOlmDevice.isOlmDeviceAnnounced())
                    {
                        cnxComUser.addDevice(currentDeviceInfo.getDeviceId(), currentDeviceInfo);

                        PayloadItem<SimplePayload> deviceNodePayload = new PayloadItem<SimplePayload>(null, new SimplePayload(null, null, cnxComUser.toDevicesXml()));
                        node.publish(deviceNodePayload);
                    }
                    else if(!currentDeviceInfo.getIdentityKey().equals(cnxComUser.getDevicesMap().get(currentDeviceGuid).getIdentityKey())
                            || !currentDeviceInfo.getFingerprint().equals(cnxComUser.getDevicesMap().get(currentDeviceGuid).getFingerprint()))
                    {
                        cnxComUser.addDevice(currentDeviceInfo.getDeviceId(), currentDeviceInfo);

                        PayloadItem<SimplePayload> deviceNodePayload = new PayloadItem<SimplePayload>(null, new SimplePayload(null, null, cnxComUser.toDevicesXml()));
                        node.publish(deviceNodePayload);

                        counter = stateIndex + 27;
                        initCounter = counter % 128;
                    }
                }

                // The stored device count comes from the list as parsed and updated here, whether
                // or not anything was published.
                CustomerDevicesDataController.getInstance().setCurrentUserDevicesCount(cnxComUser.getDevicesMap().size());
            } catch (XmlPullParserException | IOException | NullPointerException e) {
                LogUtil.printStackTrace(e);
            }
        } catch (SmackException.NoResponseException | InterruptedException | SmackException.NotConnectedException e) {
            LogUtil.printStackTrace(e);
        } catch (XMPPException.XMPPErrorException | AssertionError | PubSubException.NotAPubSubNodeException e) {
            LogUtil.logD(decodeString((byte) -encodedBytes[773], (short) 275, (byte) -encodedBytes[448]), decodeString((byte) encodedBytes[89], (short) 2067, (byte) encodedBytes[1601]) + pubSubNodeString + decodeString((byte) encodedBytes[744], (short) 172, (byte) -encodedBytes[462]) + pubSubNodeString + decodeString((byte) encodedBytes[744], (short) 1609, (byte) (25 | cipherVersion)));

            String accoffId = decodeString((byte) (28 | cipherVersion), (short) 1784, (byte) encodedBytes[22]);
            FillableConfigureForm configureForm = newConfigureForm(accoffId);
            configureForm.setAccessModel(AccessModel.open);
            configureForm.setAnswer(accoffId, decodeString((byte) 92, (short) 584, (byte) encodedBytes[408]));
            configureForm.setPresenceBasedDelivery(false);

            try {
                LeafNode node = (LeafNode) pubSubManager.createNode(pubSubNodeString, configureForm);

                PreferenceUtil.putBooleanInPreference(decodeString((byte) -encodedBytes[368], (short)(1801 | cipherVersion), (byte) encodedBytes[702]), true, context);

                CnxComUser cnxComUser = new CnxComUser();

                cnxComUser.setUserId(customerId);

                CnxComDeviceInfo deviceInfo = currentOlmDevice.getDeviceInfo();
                cnxComUser.addDevice(deviceInfo.getDeviceId(), deviceInfo);

                PayloadItem<SimplePayload> deviceNodePayload = new PayloadItem<SimplePayload>(null, new SimplePayload(null, null, cnxComUser.toDevicesXml()));
                node.publish(deviceNodePayload);
            } catch (SmackException.NoResponseException | XMPPException.XMPPErrorException | SmackException.NotConnectedException | InterruptedException
                    e2) {
                LogUtil.printStackTrace(e2);
            }
        }

        // Runs after both the success path and the error paths above, so the bundle node is
        // checked even when the device-list step failed.
        checkAndUpdateCurrentDeviceBundlePubSubNode(pubSubManager);
    }

    int exitCounter = initCounter + 57;
    stateIndex = exitCounter % 128;
    if (exitCounter % 2 != 0) {
        // deliberately dereferences null
        int length = ((Object[]) null).length;
    }
    } catch (Throwable undeclared$) {
        throw rethrow(undeclared$);
    }
}

    // ---- merged from CnxComCryptoManager.4.java ----
    private static byte cipherKeyByte;

    /**
     * Keeps this device's bundle node supplied with one-time pre-keys. The node is configured once
     * per install behind its own preference flag. A fresh bundle is published when the Olm device
     * has not been announced yet, or when the published bundle holds fewer than 50 usable keys
     * after the same pruning rule that getPublishableBundleXmlString applies. A node that does not
     * exist is created and published to directly.
     */
    private void checkAndUpdateCurrentDeviceBundlePubSubNode(PubSubManager pubSubManager) {
        if (pubSubManager != null) {
            String cnxComUserBundleNodeString = getPubSubCurrentUserBundleNodeString();
            String deviceGUIDvalue = AppManager.getDeviceGUID();
            String mStringFormType = decodeString((byte) (initCounter | 0x1c), (short) 1784, (byte) encodedBytes[22]);
            FillableConfigureForm mConfigureForm = newConfigureForm(mStringFormType);
            mConfigureForm.setAccessModel(AccessModel.open);
            mConfigureForm.setAnswer(mStringFormType, decodeString((byte) 92, (short) 584, (byte) encodedBytes[408]));
            mConfigureForm.setPresenceBasedDelivery(false);
            // check first if the node is already existed in the server
            try {
                LeafNode mLeafNodeCurrentUserBundle = (LeafNode) pubSubManager.getNode(cnxComUserBundleNodeString);
                // This flag is separate from the device-list node's flag, so each node receives
                // its configuration form once.
                boolean mCheckIfNeedSendConfigForm = PreferenceUtil.getBooleanFromPreference(decodeString((byte) -encodedBytes[368], (short) 1516, (byte) encodedBytes[103]), context, false);
                if (!mCheckIfNeedSendConfigForm) {
                    mLeafNodeCurrentUserBundle.sendConfigurationForm(mConfigureForm);
                    PreferenceUtil.putBooleanInPreference(decodeString((byte) -encodedBytes[368], (short) 1516, (byte) encodedBytes[103]), true, context);
                }
                // check if the current olm device (user's device) already announce the One Time Key to the pubsub node server
                boolean mShouldPublishBundle;
                // For an announced device the decision rests on what the server holds, not on the
                // local key list. For example, 45 usable published keys is under 50, so a refilled
                // bundle goes out, while 50 or more leaves the node unchanged.
                if (currentOlmDevice.isOlmDeviceAnnounced()) {
                    // get cnxcom current device info
                    List<PayloadItem> mItems = mLeafNodeCurrentUserBundle.getItems();
                    List<PayloadItem> mPublishedItems = new ArrayList<>(mItems);
                    CnxComDeviceInfo mCnxComDeviceInfo = new CnxComDeviceInfo(deviceGUIDvalue, customerId);
                    try {
                        if (mPublishedItems.size() > 0) {
                            PayloadItem publishedItem = mPublishedItems.get(mPublishedItems.size() - 1);
                            // The latest item is parsed into a new CnxComDeviceInfo, so this check
                            // leaves the local device info untouched.
                            mCnxComDeviceInfo.initWithXmlBundleString(((SimplePayload) publishedItem.getPayload()).toXML().toString());
                        }
                        // remove pre-keys with a missing part or a part equal to the excluded value
                        Iterator<OneTimePreKey> mCnxComItemsIterator = mCnxComDeviceInfo.getOneTimePreKeys().iterator();
                        while (mCnxComItemsIterator.hasNext()) {
                            OneTimePreKey mOneTimePreKey = mCnxComItemsIterator.next();

                            if (mOneTimePreKey == null ||
                                    mOneTimePreKey.getKey() == null ||
                                    mOneTimePreKey.getKeyId() == null ||
                                    mOneTimePreKey.getSignature() == null ||
                                    decodeString((byte) 92, (short) 1524, (byte) encodedBytes[0]).equalsIgnoreCase(mOneTimePreKey.getKey()) ||
                                    decodeString((byte) 92, (short) 1524, (byte) encodedBytes[0]).equalsIgnoreCase(mOneTimePreKey.getKeyId()) ||
                                    decodeString((byte) 92, (short) 1524, (byte) encodedBytes[0]).equalsIgnoreCase(mOneTimePreKey.getSignature())) {
                                mCnxComItemsIterator.remove();
                            }
                        }

                        // publish a new bundle when fewer than 50 usable one-time pre-keys remain
                        mShouldPublishBundle = mCnxComDeviceInfo.getOneTimePreKeys().size() < 50;
                    } catch (XmlPullParserException | IOException e) {
                        LogUtil.printStackTrace(e);
                        mShouldPublishBundle = false;
                    }
                } else {
                    mShouldPublishBundle = true;
                }

                if (mShouldPublishBundle) {
                    // getPublishableBundleXmlString prunes and tops up the local keys before the
                    // XML is taken. markKeysAsPublished runs only after publish has returned
                    // without an exception.
                    mLeafNodeCurrentUserBundle.publish(new PayloadItem(null, new SimplePayload(null, null, getPublishableBundleXmlString())));
                    currentOlmDevice.markKeysAsPublished();
                }


            } catch (SmackException.NoResponseException | InterruptedException | SmackException.NotConnectedException e) {
                LogUtil.printStackTrace(e);
            } catch (XMPPException.XMPPErrorException | AssertionError | PubSubException.NotAPubSubNodeException e) {
                // the node is missing: create it and publish the bundle
                LogUtil.logD(decodeString((byte) -encodedBytes[773], (short) 275, (byte) -encodedBytes[448]), decodeString((byte) encodedBytes[89], (short) 2067, (byte) encodedBytes[1601]) + cnxComUserBundleNodeString + decodeString((byte) encodedBytes[744], (short) 172, (byte) -encodedBytes[462]) + cnxComUserBundleNodeString + decodeString((byte) encodedBytes[744], (short) 1609, (byte) (initCounter | 0x19)));
                try {
                    LeafNode mLeafNodeCurrentUserBundle = (LeafNode) pubSubManager.createNode(cnxComUserBundleNodeString, mConfigureForm);
                    PreferenceUtil.putBooleanInPreference(decodeString((byte) -encodedBytes[368], (short) 1516, (byte) encodedBytes[103]), true, context);
                    mLeafNodeCurrentUserBundle.publish(new PayloadItem(null, new SimplePayload(null, null, getPublishableBundleXmlString())));
                    currentOlmDevice.markKeysAsPublished();
                } catch (SmackException.NoResponseException | XMPPException.XMPPErrorException | SmackException.NotConnectedException | InterruptedException e1) {
                    LogUtil.printStackTrace(e1);
                }
            }
        }
    }

    /**
     * Cache-first lookup: a cached user is returned without network access; otherwise the user is
     * fetched from PubSub and cached if the fetch returned one. The check and the put are separate
     * locked steps, so two threads can both fetch the same user.
     */
    public CnxComUser cacheCustomerIdFromPubSubNode(String cnxComUserBundleNodeString, XMPPTCPConnection xmppTCPConnection) {
        CnxComUser mUserResult = getCnxComUser(cnxComUserBundleNodeString);
        if (mUserResult == null) {
            mUserResult = fetchUserFromPubSubNode(cnxComUserBundleNodeString, xmppTCPConnection);
            putCnxComUser(cnxComUserBundleNodeString, mUserResult);
        }
        return mUserResult;
    }

    // ---- merged from CnxComCryptoManager.5.java ----



    public CnxComUser fetchUserFromPubSubNode(String userId, XMPPTCPConnection connection) {
        try {
            int counter = initCounter + 39;
            stateIndex = counter % 128;
            if (counter % 2 != 0) {
                // Guard: calling through a null reference always throws here
                ((CnxComCryptoManager) null).superHashCode();
            }
            if (userId == null || connection == null) {
                counter = initCounter + 89;
                stateIndex = counter % 128;
                if (counter % 2 != 0) {
                    ((CnxComCryptoManager) null).superHashCode();
                }
                return null;
            }
            String nodeName = this.getPubSubDevicesNodeString();
            try {
                // The PubSub service is addressed by userId turned into a bare JID, so userId must
                // be a valid JID string; XmppStringprepException is caught below.
                CustomLeafNode deviceListNode = new CustomLeafNode(
                        PubSubManager.getInstance(connection, JidCreate.bareFrom(userId)),
                        nodeName
                );

                List<PayloadItem<SimplePayload>> items = deviceListNode.getItems();
                List<PayloadItem<SimplePayload>> payloads = new ArrayList(items);
                CnxComUser user = new CnxComUser();
                user.setUserId(userId);
                try {
                    // An empty device-list node gives null, which putCnxComUser does not cache.
                    if (payloads.size() <= 0) {
                        return null;
                    }

                    PayloadItem payloadItem = payloads.get(payloads.size() - 1);
                    SimplePayload payload = (SimplePayload) payloadItem.getPayload();
                    user.initWithXmlString(payload.toXML().toString());
                    // Subscribes this account's customerId to the user's device-list node once the
                    // list has been read.
                    deviceListNode.subscribe(this.customerId);

                    ArrayList<CnxComDeviceInfo>deviceInfos = new ArrayList<>();

                    Iterator<CnxComDeviceInfo> iterator = user.getDevicesMap().values().iterator();
                    while (iterator.hasNext()) {
                        CnxComDeviceInfo deviceInfo = iterator.next();
                        // Each non-null device is added to deviceInfos and given the owner's id
                        // before its bundle is fetched.
                        if (deviceInfo != null) {
                            deviceInfos.add(deviceInfo);
                            deviceInfo.setUserId(userId);
                            try {
                                String bundleNode = this.getPubSubBundleNodeString(deviceInfo.getDeviceId());
                                CustomLeafNode bundleLeafNode = new CustomLeafNode(
                                        PubSubManager.getInstance(connection, JidCreate.bareFrom(userId)),
                                        bundleNode
                                );

                                items = bundleLeafNode.getItems();
                                payloads = new ArrayList(items);
                                if (payloads.size() > 0) {
                                    int bundleCounter = stateIndex + 31;
                                    initCounter = bundleCounter % 128;
                                    payloadItem = (PayloadItem)payloads.get(payloads.size() - 1);
                                    payload = (SimplePayload)payloadItem.getPayload();
                                    // The last bundle item fills in the device's keys and one-time
                                    // pre-keys in place.
                                    deviceInfo.initWithXmlBundleString(payload.toXML().toString());
                                    continue;
                                }

                                // A device without a published bundle is dropped from the user's
                                // device map, so encryption through this CnxComUser does not
                                // target it.
                                user.getDevicesMap().remove(deviceInfo.getDeviceId());
                            } catch (SmackException.NoResponseException | XMPPException.XMPPErrorException | InterruptedException | SmackException.NotConnectedException e) {
                                LogUtil.printStackTrace(e);
                                user.getDevicesMap().remove(deviceInfo.getDeviceId());
                            }
                        }
                    }

                    CustomerDevicesDataController.getInstance().putCustomerDevices(userId, deviceInfos, false);
                    return user;
                } catch (XmlPullParserException | IOException e) {
                    LogUtil.printStackTrace(e);
                    return null;
                }
            } catch (SmackException.NoResponseException | InterruptedException | AssertionError | SmackException.NotConnectedException | XMPPException.XMPPErrorException | XmppStringprepException e) {
                LogUtil.printStackTrace(e);
                // Only the XMPP error with that condition is turned into an exception;
                // decryptNewGroupChatMessage and decryptEncryptedDalnevexExtensionIfPossible catch
                // it. The outer catch passes it out unchanged through rethrow, although it is not
                // declared.
                if (e instanceof XMPPException.XMPPErrorException) {
                    XMPPException.XMPPErrorException xmppErrorException = (XMPPException.XMPPErrorException)e;
                    if (xmppErrorException.getStanzaError().getCondition().name().equals(decodeString((byte)(-encodedBytes[368]), (short)1537, (byte) encodedBytes[42]))) {
                        throw new XmppPubSubItemNotFoundErrorException(xmppErrorException.getStanzaError().toString());
                    }
                }

                counter = stateIndex + 97;
                initCounter = counter % 128;
                return null;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Hands an outgoing group message to the group's GroupChatEncryptor, together with the PubSub
     * users of its recipients. A null message or an empty group guid returns without action. The
     * encryptor is created on first use with that message's sender identity and is reused for
     * later messages of the group. When the message has no delivery status list, the encryptor may
     * still be created, but nothing is encrypted.
     */
    public void enqueueGroupChatMessage(ChatMessageInfo messageInfo, XmppConnectionManager connectionManager) {
        try {
            int counter = initCounter + 91;
            stateIndex = counter % 128;
            if (counter % 2 != 0) {
                // Guard: always throws
                int guard = 37 / 0;
            }
            if (messageInfo == null) {
                return;
            }

            counter = stateIndex + 51;
            initCounter = counter % 128;
            if (TextUtils.isEmpty(messageInfo.getGroupChatGuid())) {
                return;
            }

            counter = initCounter + 39;
            stateIndex = counter % 128;
            boolean hasEncryptor = groupChatEncryptorHashMap.containsKey(messageInfo.getGroupChatGuid());
            if (counter % 2 != 0) {
                int guard = ((Object[]) null).length;
            }

            if (!hasEncryptor) {
                groupChatEncryptorHashMap.put(messageInfo.getGroupChatGuid(), new GroupChatEncryptor(messageInfo.getGroupChatGuid(), messageInfo.getSenderIdentity()));
                counter = stateIndex + 7;
                initCounter = counter % 128;
            }

            HashMap<String, CnxComUser> cnxUsersMap = new HashMap<>();
            HashMap<String, String> receivedUserSequenceIdsMap = new HashMap<>();
            JSONArray deliveryStatuses = new JSONArray();
            List<ChatMessageDeliveryStatus> chatMessageDeliveryStatuses = messageInfo.getChatMessageDeliveryStatuses();
            if (chatMessageDeliveryStatuses != null) {
                Iterator<ChatMessageDeliveryStatus> iterator = chatMessageDeliveryStatuses.iterator();

                counter = initCounter + 79;
                stateIndex = counter % 128;
                // Every recipient identity goes into deliveryStatuses. Only recipients whose
                // PubSub user could be fetched also go into cnxUsersMap and
                // receivedUserSequenceIdsMap, keyed by customer id, with the status's usmi as the
                // value of the second map.
                while (iterator.hasNext()) {
                    ChatMessageDeliveryStatus status = iterator.next();
                    UserIdentity identity = status.getUserIdentity();
                    deliveryStatuses.put(identity.getUserIdentity());
                    // APIManager maps each recipient identity to a customer id, which serves both
                    // as the cache key and as the JID for the PubSub fetch.
                    String customerId = APIManager.getInstance(this.context).getCustomerId(identity);
                    CnxComUser cnxUser = this.cacheCustomerIdFromPubSubNode(customerId, connectionManager.getConnection());
                    if (cnxUser != null) {
                        cnxUsersMap.put(customerId, cnxUser);
                        receivedUserSequenceIdsMap.put(customerId, status.getUsmi());
                    }

                    counter = stateIndex + 115;
                    initCounter = counter % 128;
                }

                // The string from generateAESEncryptedAndBase64EncodedJsonStringPayload and the
                // message passphrase go to encryptEventContent, together with the recipient maps
                // and the connection manager.
                groupChatEncryptorHashMap.get(messageInfo.getGroupChatGuid()).encryptEventContent(messageInfo.generateAESEncryptedAndBase64EncodedJsonStringPayload(), messageInfo.getPayloadPassphrase(), messageInfo.getGUID(), messageInfo.getSenderIdentity(), deliveryStatuses, cnxUsersMap, receivedUserSequenceIdsMap, connectionManager);

                counter = initCounter + 113;
                stateIndex = counter % 128;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Lets the group's encryptor process the messages it holds, given an outbound session. An
     * empty guid, null session info, a null connection manager or an unknown group does nothing.
     */
    public void processPendingGroupChatMessagesEncryption(String groupChatGuid, CnxComOutboundSessionInfo sessionInfo, XmppConnectionManager connectionManager) {
        int counter = stateIndex + 119;
        initCounter = counter % 128;
        boolean empty = TextUtils.isEmpty(groupChatGuid);
        if (counter % 2 == 0) {
            // Guard: calling through a null reference always throws here
            ((CnxComCryptoManager) null).superHashCode();
        }
        if (empty) {
            return;
        }

        if (sessionInfo != null) {
            counter = stateIndex + 125;
            initCounter = counter % 128;
            if (counter % 2 == 0) {
                ((CnxComCryptoManager) null).superHashCode();
            }
            if (connectionManager == null) {
                return;
            }

            GroupChatEncryptor groupChatEncryptor = groupChatEncryptorHashMap.get(groupChatGuid);
            if (groupChatEncryptor != null) {
                groupChatEncryptor.processPendingEncryptions(sessionInfo, connectionManager);
            }
        }
    }

    /**
     * Locked counterpart of clearUserSession that ignores null or empty ids.
     */
    public void removeUserFromManagerHashMap(String userId){
        if (!TextUtils.isEmpty(userId)) {
            synchronized (this.cnxComUserHashMap) {
                this.cnxComUserHashMap.remove(userId);
            }
        }

    }

    /**
     * Forwards to the eight-argument method with senderIdentity as destination, whose customer's
     * devices become the recipients, and recipientIdentity as resource. No subtype array and no
     * device list are passed. guid becomes selfCustomerId and isGroupChat becomes encryptToSelf.
     */
    public DalnevexEncryptedElement.DalnevexEncryptedExtension encryptJsonPayloadToDalnevexEncryptedExtensionIfPossible(String jsonPayload, UserIdentity senderIdentity, UserIdentity recipientIdentity, String guid, boolean isGroupChat, XMPPTCPConnection connection) {
        int counter = stateIndex + 99;
        initCounter = counter % 128;

        DalnevexEncryptedElement.DalnevexEncryptedExtension extensionElement = this.encryptJsonPayloadToDalnevexEncryptedExtensionIfPossible(jsonPayload, senderIdentity, recipientIdentity, (JSONArray)null, (List)null, guid, isGroupChat, connection);

        counter = initCounter + 115;
        stateIndex = counter % 128;
        if (counter % 2 != 0) {
            // Guard: always throws
            int guard = ((Object[]) null).length;
        }

        return extensionElement;
    }

    /**
     * Forwards with destination null, so recipientDevices must be non-empty, and with
     * senderIdentity as resource. sentStatuses becomes the subtype array, guid becomes
     * selfCustomerId and isGroupChat becomes encryptToSelf.
     */
    public DalnevexEncryptedElement.DalnevexEncryptedExtension encryptJsonPayloadToDalnevexEncryptedExtensionIfPossible(String jsonPayload, UserIdentity senderIdentity, JSONArray sentStatuses, List<CnxComDeviceInfo> recipientDevices, String guid, boolean isGroupChat, XMPPTCPConnection connection){
        int counter = stateIndex + 1;
        initCounter = counter % 128;

        DalnevexEncryptedElement.DalnevexEncryptedExtension extensionElement = this.encryptJsonPayloadToDalnevexEncryptedExtensionIfPossible(jsonPayload, (UserIdentity)null, senderIdentity, sentStatuses, recipientDevices, guid, isGroupChat, connection);

        counter = initCounter + 93;
        stateIndex = counter % 128;
        if (counter % 2 != 0) {
            // Guard: always throws
            int guard = 42 / 0;
        }

        return extensionElement;
    }

    // ---- merged from CnxComCryptoManager.6.java ----

	private static byte decodeKey;




	/**
	 * A third counter, advanced only by the eight-argument encrypt method, alongside initCounter.
	 */
	private static int stepCounter;




	/**
	 * Encrypts a payload for every recipient device that has, or can start, an Olm session.
	 *
	 * @return the encrypted extension, or null when the input is incomplete, there are no recipient
	 *         devices or the JSON could not be built
	 */
	public DalnevexEncryptedElement.DalnevexEncryptedExtension encryptJsonPayloadToDalnevexEncryptedExtensionIfPossible(String body, UserIdentity destination, UserIdentity resource, JSONArray subtype, List<CnxComDeviceInfo> devices, String selfCustomerId, boolean encryptToSelf, XMPPTCPConnection connection) {
		try {
			if (TextUtils.isEmpty(body)) {
				return null;
			}
			// Without a destination identity the explicit device list is the only source of
			// recipients, so an empty list ends the call.
			if (destination == null) {
				int i1 = initCounter + 73;
				stepCounter = i1 % 128;
				if (devices == null || devices.size() == 0) {
					return null;
				}
			}
			if (TextUtils.isEmpty(selfCustomerId) || connection == null) {
				return null;
			}
			// Resolved here, but used only when destination is set.
			String destinationCustomerId = APIManager.getInstance(context).getCustomerId(destination);
			// This account's own device list, looked up under customerId rather than
			// selfCustomerId. It is added to the recipients below, so the account's other devices
			// get a copy. It is also consulted when a device with changed verification raises an
			// error.
			CnxComUser currentUser2 = cacheCustomerIdFromPubSubNode(customerId, connection);
			final List<CnxComDeviceInfo> toDevices = new ArrayList<CnxComDeviceInfo>();
			if (destination != null) {
				CnxComUser currentUser = cacheCustomerIdFromPubSubNode(destinationCustomerId, connection);
				if (currentUser != null) {
					toDevices.addAll(currentUser.getDevicesMap().values());
				}
				int i2 = stepCounter + 121;
				initCounter = i2 % 128;
			} else {
				toDevices.addAll(devices);
			}
			JSONObject paramStringToString = new JSONObject();
			// The emptiness check comes before the account's own devices are added, so a message
			// is never encrypted for the account's own devices alone.
			if (toDevices.size() <= 0) {
				return null;
			}
			if (currentUser2 != null && currentUser2.getDevicesMap() != null) {
				toDevices.addAll(currentUser2.getDevicesMap().values());
			}
			try {
				JSONObject olmJSONPayload = new JSONObject();
				JSONObject deviceCiphertexts = new JSONObject();
				JSONObject signedDalneVexPayloadData = new JSONObject();
				// copy becomes the inner payload. It holds selfCustomerId under the key that
				// decryptEncryptedDalnevexExtensionIfPossible reads as the payload passphrase, a
				// fixed format value, and the destination identity, subtype array and resource
				// identity when they are given. The decrypting side reads the destination entry as
				// the recipient identity and the resource entry as the sender identity.
				JSONObject copy = new JSONObject();
				copy.put(decodeString((byte) (cipherVersion | 0x1c), (short) 1408, (byte) encodedBytes[911]), selfCustomerId);
				byte b1 = (byte) encodedBytes[1423];
				copy.put(decodeString((byte) -encodedBytes[18], (short) 1736, (byte) encodedBytes[324]), decodeString(b1, (short) (b1 | 0x781), (byte) encodedBytes[74]));
				if (destination != null) {
					int i1 = stepCounter + 73;
					initCounter = i1 % 128;
					copy.put(decodeString((byte) 96, (short) 134, (byte) encodedBytes[324]), destination.getUserIdentity());
				}
				if (subtype != null) {
					copy.put(decodeString((byte) 96, (short) 1459, (byte) encodedBytes[911]), subtype);
				}
				byte b = (byte) 97;
				if (resource != null) {
					copy.put(decodeString(b, (short) (b | 0x590), (byte) encodedBytes[408]), resource.getUserIdentity());
				}
				// The signed envelope adds this account's customerId, the device's Ed25519 key and
				// its device GUID. The receiver compares the customerId entry with the PubSub node
				// name it looked the sender up under.
				signedDalneVexPayloadData.put(decodeString((byte) (cipherVersion | 0x1c), (short) 1873, (byte) -encodedBytes[873]), copy);
				signedDalneVexPayloadData.put(decodeString(b, (short) (b | 0x590), (byte) encodedBytes[408]), customerId);
				signedDalneVexPayloadData.put(decodeString(b, (short) (cipherVersion | 0x21c), (byte) encodedBytes[392]), currentOlmDevice.getDeviceEd25519Key());
				signedDalneVexPayloadData.put(decodeString(b, (short) 1944, (byte) encodedBytes[42]), currentOlmDevice.getDeviceGUID());
				Iterator<CnxComDeviceInfo> it = toDevices.iterator();
				int i10 = stepCounter + 11;
				initCounter = i10 % 128;
				// Cleared once a blocked device of another user has been skipped
				boolean noForeignBlockedDevice = true;
				while (it.hasNext()) {
					CnxComDeviceInfo currentDevice = it.next();
					// Skips this very device; the account's other devices stay in the list.
					if (currentDevice.getDeviceId().equals(currentOlmDevice.getDeviceGUID())) {
						continue;
					}
					// Blocked devices get no ciphertext. Skipping a blocked device of another user
					// also decides which exception is thrown when nothing could be encrypted.
					if (currentDevice.isBlocked()) {
						int i4 = stepCounter + 113;
						initCounter = i4 % 128;
						boolean ownDevice = currentDevice.getUserId().equals(customerId);
						if (i4 % 2 != 0) {
							Object[] objArr = (Object[]) null;
							int length = objArr.length;
						}
						if (!ownDevice) {
							noForeignBlockedDevice = false;
						}
						continue;
					}
					// A device whose verification changed is skipped when encryptToSelf is false.
					// When encryptToSelf is true, the whole call fails with
					// ChatFailureErrorException code 3, with one message for a device of this
					// account and another for a device of someone else.
					if (currentDevice.isVerificationChanged()) {
						int i4 = initCounter + 83;
						stepCounter = i4 % 128;
						if (i4 % 2 == 0) {
							Object[] objArr = (Object[]) null;
							int length = objArr.length;
						}
						if (!encryptToSelf) {
							continue;
						}
						if (currentUser2.getDeviceInfo(currentDevice.getDeviceId()) != null) {
							throw new ChatFailureErrorException(3, decodeString((byte) encodedBytes[911], (short) 1660, (byte) encodedBytes[70]));
						}
						throw new ChatFailureErrorException(3, decodeString((byte) encodedBytes[911], (short) 1817, (byte) 58));
					}
					// The existing session is looked up by the device's identity key. The
					// recipient fields are written into the shared envelope for this device before
					// encryption, replacing the previous device's values.
					String sessionId = currentOlmDevice.getSessionId(currentDevice.getIdentityKey());
					byte b2 = (byte) 96;
					signedDalneVexPayloadData.put(decodeString(b2, (short) (b2 | 0x517), (byte) encodedBytes[1601]), currentDevice.getDeviceId());
					signedDalneVexPayloadData.put(decodeString(b2, (short) 1975, (byte) cipherVersion), currentDevice.getFingerprint());
					signedDalneVexPayloadData.put(decodeString(b2, (short) 134, (byte) encodedBytes[324]), currentDevice.getUserId());
					List<OneTimePreKey> oneTimePreKeys = currentDevice.getOneTimePreKeys();
					// Without a session, one one-time pre-key is picked at random from the
					// device's published list. Its key is added to the envelope so the recipient
					// can delete it from its own store, and verifyKeyAndStartSession checks its
					// signature and opens the session. A device with neither a session nor
					// pre-keys is left out.
					if (sessionId == null) {
						int i4 = stepCounter + 51;
						initCounter = i4 % 128;
						if (oneTimePreKeys != null && oneTimePreKeys.size() > 0) {
							OneTimePreKey oneTimePreKey = oneTimePreKeys.get(new Random().nextInt(oneTimePreKeys.size()));
							LogUtil.logD(decodeString((byte) -encodedBytes[773], (short) 275, (byte) -encodedBytes[448]), decodeString((byte) encodedBytes[324], (short) (cipherVersion | 0x525), (byte) encodedBytes[59]) + oneTimePreKey);
							signedDalneVexPayloadData.put(decodeString((byte) 93, (short) 776, (byte) -encodedBytes[18]), oneTimePreKey.getKey());
							sessionId = verifyKeyAndStartSession(currentDevice, oneTimePreKey.getKey(), oneTimePreKey.getSignature());
						}
					}
					if (sessionId != null) {
						// The per-device entry holds the ciphertext text, the message type and,
						// when the envelope carries one, the one-time key. It is stored under the
						// device's identity key, which is how the receiver finds its own entry.
						Map cipherText = currentOlmDevice.encryptMessage(currentDevice.getIdentityKey(), sessionId, signedDalneVexPayloadData);
						JSONObject deviceCiphertext = new JSONObject();
						deviceCiphertext.put(decodeString((byte) -encodedBytes[912], (short) 1950, (byte) encodedBytes[0]), cipherText.get(decodeString((byte) -encodedBytes[912], (short) 1950, (byte) encodedBytes[0])).toString());
						deviceCiphertext.put(decodeString((byte) (cipherVersion | 0x20), (short) 1947, (byte) encodedBytes[0]), cipherText.get(decodeString((byte) (cipherVersion | 0x20), (short) 1947, (byte) encodedBytes[0])));
						if (signedDalneVexPayloadData.has(decodeString((byte) 93, (short) 776, (byte) -encodedBytes[18]))) {
							deviceCiphertext.put(decodeString((byte) 93, (short) 776, (byte) -encodedBytes[18]), signedDalneVexPayloadData.getString(decodeString((byte) 93, (short) 776, (byte) -encodedBytes[18])));
						}
						deviceCiphertexts.put(currentDevice.getIdentityKey(), deviceCiphertext);
					}
				}
				// With at least one ciphertext, the result is the body next to an olm object. That
				// object holds this device's identity key, the per-device ciphertexts and a fixed
				// format value, which the decrypting side checks first.
				if (deviceCiphertexts.length() > 0) {
					olmJSONPayload.put(decodeString(b, (short) 2075, (byte) encodedBytes[324]), currentOlmDevice.getDeviceInfo().getIdentityKey());
					olmJSONPayload.put(decodeString((byte) encodedBytes[74], (short) (cipherVersion | 0x201), (byte) encodedBytes[911]), deviceCiphertexts);
					olmJSONPayload.put(decodeString((byte) -encodedBytes[18], (short) 1736, (byte) encodedBytes[324]), decodeString((byte) (cipherVersion | 0x19), (short) 1636, (byte) encodedBytes[1423]));
					paramStringToString.put(decodeString((byte) (cipherVersion | 0x1c), (short) 1873, (byte) -encodedBytes[873]), body);
					paramStringToString.put("olm", olmJSONPayload);
					return new DalnevexEncryptedElement.DalnevexEncryptedExtension(paramStringToString);
				}
				// Nothing was encrypted. If no blocked device of another user was skipped,
				// ChatFailureErrorException code 2 is thrown; otherwise
				// UnAbleToGetCustomerGuidErrorException is thrown. For example, recipients that
				// all lack both sessions and pre-keys give code 2, while a single blocked foreign
				// device gives the second exception.
				if (noForeignBlockedDevice) {
					throw new ChatFailureErrorException(2, decodeString((byte) encodedBytes[911], (short) 1931, (byte) encodedBytes[22]));
				}
				throw new UnAbleToGetCustomerGuidErrorException(decodeString((byte) encodedBytes[70], (short) 1212, (byte) encodedBytes[39]));
			} catch (JSONException e) {
				LogUtil.printStackTrace(e);
				return null;
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}


    // ---- merged from CnxComCryptoManager.7.java ----
    // Decryption of group chat messages, the storage of messages that cannot be decrypted yet,
    // and their later handling from the queue.
    // Members used here but declared elsewhere in the class:
    //   private static String decodeString(byte, int, int)
    //   public CnxComUser fetchUserFromPubSubNode(String, XMPPTCPConnection)
    //   public String AESDecryptStringEncodedInBase64(String, String)



    /**
     * Handles group chat message decryption and initial validation.
     * Messages whose session cannot be decrypted yet are queued for later.
     *
     * @param jsonObject   The received JSON object with encrypted payload
     * @param messageInfo  A model class containing additional information about
     *                     the group chat message
     * @param id           The customer ID of the sender
     * @param xmppServerConnection An instance of the XMPPTCPConnection for xmpp-server
     * @return The decrypted JSONObject, or null if decryption or validation fails.
     */
    public JSONObject decryptNewGroupChatMessage(JSONObject jsonObject, ChatMessageInfo messageInfo, String id, final XMPPTCPConnection xmppServerConnection)
    {
        // Requires a JSON object and a non-empty sender id; otherwise the method returns null
        // without touching the queue.
        if (jsonObject != null && !TextUtils.isEmpty(id))
        {
            String usmi = null;
            String encryptionKey = null;
            String oneTimeKey = null;
            String roomId = null;
            try
            {
                usmi = messageInfo.getUsmi();
                // The user fetched here is this account's own, looked up fresh by customerId
                // without the cache; the sender device is later looked up in its device map.
                CnxComUser user = fetchUserFromPubSubNode(customerId, xmppServerConnection);
                // Field keys agree with the one-to-one format wherever the decodeString arguments
                // agree; for example, the AES payload is read under the same key the encrypt
                // method uses for the body.
                String aesEncryptionPayload = jsonObject.getString(decodeString((byte)(cipherVersion | 28),1873,(byte)-encodedBytes[873]));
                JSONObject encryptData = jsonObject.getJSONObject("olm");
                encryptionKey = encryptData.getString(decodeString((byte)96,1908,(byte)encodedBytes[408]));
                oneTimeKey = encryptData.getString(decodeString((byte)97,(cipherVersion | 277),(byte)encodedBytes[324]));
                String sessionId = encryptData.getString(decodeString((byte)encodedBytes[74],(cipherVersion | 513),(byte)encodedBytes[911]));
                roomId = encryptData.getString(decodeString((byte)97,2075,(byte)encodedBytes[324]));
                // The four strings from the olm object go to decryptGroupMessage in this order,
                // with null as the third argument. An MXDecryptionException from it sends the
                // message to the queue below. An absent field makes getString throw JSONException,
                // which is logged and gives null.
                JSONObject innerObject = currentOlmDevice.decryptGroupMessage(sessionId,encryptionKey,null,oneTimeKey,roomId).mPayload;
                if(innerObject == null)
                {
                    return null;
                }
                // Updates the internal counters
                stateIndex = (initCounter + 45) % 128;
                // From the decrypted envelope come the sender id, which is compared with id below,
                // and a device id, which is later used to look up the sender's device.
                String payloadSenderId = innerObject.getString(decodeString((byte)97,1521,(byte)encodedBytes[408]));
                innerObject.getString(decodeString((byte)97,(cipherVersion | 540),(byte)encodedBytes[392]));
                String signature = innerObject.getString(decodeString((byte)97,1944,(byte)encodedBytes[42]));
                JSONObject payload = innerObject.getJSONObject(decodeString((byte)(cipherVersion | 28),1873,(byte)-encodedBytes[873]));
                String payloadPassphrase = payload.getString(decodeString((byte)(cipherVersion | 28),1408,(byte)encodedBytes[911]));
                String senderIdentity = payload.getString(decodeString((byte)97,1521,(byte)encodedBytes[408]));
                payload.getString(decodeString((byte)-encodedBytes[873],(cipherVersion | 552),(byte)-encodedBytes[18]));
                String callbackKey = payload.getString(decodeString((byte)-encodedBytes[18],1736,(byte)encodedBytes[324]));
                JSONArray recipientIdentities = payload.getJSONArray(decodeString((byte)96,1459,(byte)encodedBytes[911]));
                if(!TextUtils.isEmpty(senderIdentity))
                {
                    // Identity strings are split on a decoded separator and rebuilt as
                    // UserIdentity(part 1, part 0), so the two parts are passed to the constructor
                    // in swapped order.
                    String[] senderIdentityArray = senderIdentity.split(decodeString((byte)encodedBytes[706],1537,(byte)(cipherVersion | 25)));
                    UserIdentity userIdentity = new UserIdentity(senderIdentityArray[1],senderIdentityArray[0]);
                    messageInfo.setSenderIdentity(userIdentity);
                    LogUtil.logD(decodeString((byte)-encodedBytes[773],275,(byte)-encodedBytes[448]),decodeString((byte)encodedBytes[911],(cipherVersion | 269),(byte)-encodedBytes[462]) + messageInfo.getSenderIdentity().getUserIdentity());
                }
                boolean isOmNode = false;
                // The first recipient entry with exactly two parts that LocalIdentitiesManager
                // knows becomes the recipient identity. Without such an entry the method returns
                // null.
                for(int i = 0; i < recipientIdentities.length(); i++)
                {
                    String recipientString = recipientIdentities.getString(i);
                    String[] recipientArray = recipientString.split(decodeString((byte)encodedBytes[706],1537,(byte)(cipherVersion | 25)));
                    if(recipientArray.length == 2)
                    {
                        UserIdentity userIdentity = new UserIdentity(recipientArray[1],recipientArray[0]);
                        if(LocalIdentitiesManager.getInstance().isContains(userIdentity))
                        {
                            messageInfo.setRecipientIdentity(userIdentity);
                            stateIndex = (initCounter + 31) % 128;
                            isOmNode = true;
                            break;
                        }
                    }
                }
                LogUtil.logD(decodeString((byte)-encodedBytes[773],275,(byte)-encodedBytes[448]),decodeString((byte)encodedBytes[911],1450,(byte)encodedBytes[377]) + recipientIdentities.toString());
                stateIndex = (initCounter + 95) % 128;
                // The passphrase and AES payload are stored on messageInfo before the checks
                // below, so messageInfo carries them even when the method then returns null.
                messageInfo.setPayloadPassphrase(payloadPassphrase);
                messageInfo.setAESEncryptedAndBase64EncodedJsonStringPayload(aesEncryptionPayload);
                if(!isOmNode)
                {
                    return null;
                }
                // Rejects envelopes whose sender id differs from the id the caller passed.
                if(!payloadSenderId.equals(id))
                {
                    return null;
                }
                initCounter = (stateIndex + 39) % 128;
                byte callbackKeyByte = encodedBytes[1423];
                // The format value must equal the constant the encrypt method writes,
                // decodeString(encodedBytes[1423], encodedBytes[1423] | 0x781, encodedBytes[74]);
                // 0x781 is the 1921 used here.
                if(!decodeString(callbackKeyByte,(callbackKeyByte | 1921),(byte)encodedBytes[74]).equals(callbackKey))
                {
                    return null;
                }
                // The AES payload is decrypted only now, with the passphrase taken from inside the
                // decrypted envelope.
                String decryptedMessage = AESDecryptStringEncodedInBase64(aesEncryptionPayload,payloadPassphrase);
                JSONObject decodedObject = new JSONObject(decryptedMessage);
                CnxComDeviceInfo cnxComDeviceInfo = user.getDeviceInfo(signature);
                // A changed verification does not stop delivery; instead a marker field is added
                // to the JSON, and handleQueuedDecryption turns that field into the message's
                // exception text. A blocked sender device gives null.
                if(cnxComDeviceInfo.isVerificationChanged())
                {
                    decodedObject.put(decodeString(encodedBytes[324],(cipherVersion | 688),(byte)encodedBytes[824]),decodeString((byte)encodedBytes[911],(cipherVersion | 1837),(byte)(cipherVersion - 5)));
                }
                if(cnxComDeviceInfo.isBlocked())
                {
                    return null;
                }
                stateIndex = (initCounter + 21) % 128;
                return decodedObject;
            }
            catch(MXDecryptionException deException)
            {
                LogUtil.printStackTrace(deException);
                CnxComQueuedDecryption queuedDecryption = new CnxComQueuedDecryption();
                queuedDecryption.setJsonObject(jsonObject);
                String keyString = roomId;
                keyString += decodeString((byte)(cipherVersion|40),encodedBytes[203],(byte)(encodedBytes[203]|74));
                keyString += oneTimeKey;
                keyString += decodeString((byte)(cipherVersion|40),encodedBytes[203],(byte)(encodedBytes[203]|74));
                keyString += encryptionKey;
                queuedDecryption.setSenderKeySessionIdRoomId(keyString);
                queuedDecryption.setUSMI(usmi);
                queuedDecryption.setTimeStamp(messageInfo.getTimeStamp().getTime());
                queuedDecryption.setSenderCustomerId(id);
                storeQueuedDecryption(queuedDecryption);
                return null;
            }
            catch(JSONException ex)
            {
                LogUtil.printStackTrace(ex);
            }
            catch(CryptorException cryptorException)
            {
                LogUtil.printStackTrace(cryptorException);
            }
            catch (XmppPubSubItemNotFoundErrorException e)
            {
                LogUtil.printStackTrace(e);
            }
        }
        return null;
    }


    /**
     * Appends the entry to the list for its composite key, creating the list on first use. The
     * entry is persisted with insertOrUpdateQueuedDecryption while the lock is still held, so the
     * map and the database change in the same critical section.
     */
    private void storeQueuedDecryption(CnxComQueuedDecryption queuedDecryption)
    {
        if(queuedDecryption != null)
        {
            synchronized (queuedDecryptionLock)
            {
                if(!decryptionHashMap.containsKey(queuedDecryption.getSenderKeySessionIdRoomId()))
                {
                    decryptionHashMap.put(queuedDecryption.getSenderKeySessionIdRoomId(), new ArrayList<CnxComQueuedDecryption>());
                }
                ArrayList<CnxComQueuedDecryption> queuedDecryptions = decryptionHashMap.get(queuedDecryption.getSenderKeySessionIdRoomId());
                queuedDecryptions.add(queuedDecryption);
                LogUtil.logD(decodeString((byte)-encodedBytes[773],275,(byte)-encodedBytes[448]),decodeString((byte)encodedBytes[203],1293,(byte)encodedBytes[103]) + queuedDecryption.getUSMI());
                QueryDataSource.getInstance(CnxComBaseApp.getContext()).getQueuedDecryptionDatabaseController().insertOrUpdateQueuedDecryption(queuedDecryption);
            }
        }
    }

    /**
     * Removes one entry from the in-memory list for its key and drops the key once the list is
     * empty, so storeQueuedDecryption starts a new list for it next time.
     */
    private void removeQueuedDecryption(CnxComQueuedDecryption queuedDecryption)
    {
        if(queuedDecryption != null)
        {
            synchronized (queuedDecryptionLock)
            {
                if(decryptionHashMap.containsKey(queuedDecryption.getSenderKeySessionIdRoomId()))
                {
                    ArrayList<CnxComQueuedDecryption> queuedDecryptions = decryptionHashMap.get(queuedDecryption.getSenderKeySessionIdRoomId());
                    queuedDecryptions.remove(queuedDecryption);
                    if(queuedDecryptions.size() == 0)
                    {
                        decryptionHashMap.remove(queuedDecryption.getSenderKeySessionIdRoomId());
                    }
                }
            }
        }
    }

    /**
     * Retries every message queued under senderKey, which must be the composite string built in
     * decryptNewGroupChatMessage. Each entry is rebuilt into a ChatMessageInfo with its stored
     * timestamp and usmi, then decrypted again. A success is classified as sent or received,
     * handed to XmppConnectionManager.handleMessageType and, when handled, marked delivered,
     * reported and stored. The lock is held for the whole pass, including the PubSub fetches
     * inside decryptNewGroupChatMessage.
     */
    public void handleQueuedDecryption(String senderKey, final XMPPTCPConnection xmppServerConnection)
    {
        if(!TextUtils.isEmpty(senderKey))
        {
            synchronized (queuedDecryptionLock)
            {
                ArrayList<CnxComQueuedDecryption> queuedDecryptions = decryptionHashMap.get(senderKey);
                if(queuedDecryptions != null)
                {
                    // Iterate over a copy, as handled entries are removed from the queue
                    for (CnxComQueuedDecryption queuedDecryption : new ArrayList<CnxComQueuedDecryption>(queuedDecryptions))
                    {
                        if(queuedDecryption != null)
                        {
                            ChatMessageInfo chatMessageInfo = new ChatMessageInfo();
                            chatMessageInfo.setTimeStamp(new Date(queuedDecryption.getTimeStamp()));
                            chatMessageInfo.setSentTimeStamp(new Date(queuedDecryption.getTimeStamp()));
                            chatMessageInfo.setUsmi(queuedDecryption.getUSMI());
                            // A retry that fails again with MXDecryptionException queues a new
                            // entry through storeQueuedDecryption; the copy being iterated is not
                            // affected.
                            JSONObject messageObject = decryptNewGroupChatMessage(queuedDecryption.getJsonObject(),chatMessageInfo,queuedDecryption.getSenderCustomerId(),xmppServerConnection);
                            boolean isFromSelf = AppManager.getCustomerId().equals(queuedDecryption.getSenderCustomerId());
                            if (messageObject != null)
                            {
                                if (messageObject.has(decodeString((byte)encodedBytes[324],(cipherVersion | 688),(byte)encodedBytes[824])))
                                {
                                    try {
                                        chatMessageInfo.setExceptionMessage(messageObject.getString(decodeString((byte)encodedBytes[324],(cipherVersion | 688),(byte)encodedBytes[824])));
                                    } catch (JSONException e) {
                                        LogUtil.printStackTrace(e);
                                    }
                                }
                                UserIdentity userIdentity;
                                // When the sender identity is one of the local identities, the
                                // message counts as sent and read, with delivery status SENT if
                                // the sender customer is this account. Otherwise it is a received
                                // message, filed under the recipient identity.
                                if (LocalIdentitiesManager.getInstance().isContains(chatMessageInfo.getSenderIdentity()))
                                {
                                    userIdentity = chatMessageInfo.getSenderIdentity();
                                    chatMessageInfo.setMessageDirection(ChatMessageInfo.ChatMessageDirection.SENT);
                                    chatMessageInfo.setRead(true);
                                    if(isFromSelf)
                                    {
                                        chatMessageInfo.setMessageDeliveryStatus(ChatMessageDeliveryStatus.DeliveryStatus.SENT);
                                    }
                                } else
                                {
                                    userIdentity = chatMessageInfo.getRecipientIdentity();
                                    chatMessageInfo.setMessageDirection(ChatMessageInfo.ChatMessageDirection.RECEIVED);
                                }

                                boolean hasHandledMessage = XmppConnectionManager.handleMessageType(messageObject,chatMessageInfo,userIdentity,new Date(queuedDecryption.getTimeStamp()),isFromSelf,xmppServerConnection);
                                // Only a handled message is marked delivered, queued for a
                                // delivery report and stored. Any entry that decrypted is removed
                                // from the queue, handled or not, while an entry that still
                                // decrypts to null stays queued.
                                if(hasHandledMessage)
                                {
                                    chatMessageInfo.setMessageDeliveryStatus(ChatMessageDeliveryStatus.DeliveryStatus.DELIVERED);
                                    DeliveryStatusQueueManager.getInstance().addDeliveryStatusToQueue(chatMessageInfo.getRecipientIdentity(), chatMessageInfo.getSenderIdentity(),chatMessageInfo.getGUID(),chatMessageInfo.getUsmi(),chatMessageInfo.getMessageDeliveryStatus());
                                    XmppConnectionManager.insertOrUpdateChatMessage(chatMessageInfo, userIdentity, isFromSelf);
                                }
                                removeQueuedDecryption(queuedDecryption);
                            }
                        }
                    }
                }
            }
        }
    }


    // ---- merged from CnxComCryptoManager.8.java ----










    /**
     * Decrypts the olm-wrapped part addressed to this device, then the AES payload it protects.
     * Returns null on any missing input, unknown user, wrong format, wrong recipient or blocked
     * sender. Non-declared throwables go through rethrow.
     */
    public JSONObject decryptEncryptedDalnevexExtensionIfPossible(JSONObject dalnevexExt, String pubSubNodeName, ChatMessageInfo chatMessageInfo, XMPPTCPConnection xmppConnection) throws OTPKRaceConditionErrorException {
        try {
            initCounter = (stateIndex + 3) % 128;
            // Needs an extension, a node name and a connection. The sender's user comes from the
            // cache or from PubSub under pubSubNodeName, and an unknown user gives null.
            if (dalnevexExt != null && !TextUtils.isEmpty(pubSubNodeName) && xmppConnection != null) {
                try {
                    CnxComUser cnxComUser = cacheCustomerIdFromPubSubNode(pubSubNodeName, xmppConnection);
                    if (cnxComUser == null) {
                        return null;
                    }
                    try {
                        String encryptedPayloadAES = dalnevexExt.getString(decodeString((byte) (cipherVersion | 0x1c), 1873, (byte) -encodedBytes[873]));
                        JSONObject encryptedDataJSON = dalnevexExt.getJSONObject("olm");
                        String olmBody = encryptedDataJSON.getString(decodeString((byte) 97, 2075, encodedBytes[324]));
                        String olmFormat = encryptedDataJSON.getString(decodeString((byte) -encodedBytes[18], 1736, encodedBytes[324]));
                        JSONObject ciphertextsByIdentityKey = encryptedDataJSON.getJSONObject(decodeString(encodedBytes[74], (short) (cipherVersion | 0x201), encodedBytes[911]));
                        // The olm format must equal the value the encrypt method writes into the
                        // olm object; any other format returns null.
                        if (!decodeString((byte) (cipherVersion | 0x19), 1636, encodedBytes[1423]).equals(olmFormat)) {
                            return null;
                        }
                        int next = initCounter + 27;
                        stateIndex = next % 128;
                        if (next % 2 == 0) {
                            boolean hasOwnCiphertext = ciphertextsByIdentityKey.has(this.currentOlmDevice.getDeviceInfo().getIdentityKey());
                            // Obfuscation branch: throws ArithmeticException
                            int trap = 28 / 0;
                            if (!hasOwnCiphertext) {
                                return null;
                            }
                        } else if (!ciphertextsByIdentityKey.has(this.currentOlmDevice.getDeviceInfo().getIdentityKey())) {
                            return null;
                        }
                        JSONObject ownCiphertext = ciphertextsByIdentityKey.getJSONObject(this.currentOlmDevice.getDeviceInfo().getIdentityKey());
                        // The map rebuilt here has the shape decryptMessage expects: the type as
                        // an Integer from getInt, the ciphertext text, and the one-time key when
                        // present. olmBody, the sender's identity key, is passed as
                        // decryptMessage's senderGuid.
                        HashMap<String, Object> cipherHashMap = new HashMap<>();
                        cipherHashMap.put(decodeString((byte) (cipherVersion | 0x20), 1947, encodedBytes[0]), ownCiphertext.getInt(decodeString((byte) (cipherVersion | 0x20), 1947, encodedBytes[0])));
                        cipherHashMap.put(decodeString((byte) -encodedBytes[912], 1950, encodedBytes[0]), ownCiphertext.getString(decodeString((byte) -encodedBytes[912], 1950, encodedBytes[0])));
                        if (ownCiphertext.has(decodeString((byte) 93, 776, (byte) -encodedBytes[18]))) {
                            cipherHashMap.put(decodeString((byte) 93, 776, (byte) -encodedBytes[18]), ownCiphertext.getString(decodeString((byte) 93, 776, (byte) -encodedBytes[18])));
                        }
                        String decryptedOlmEncryptedDalnevexExtJsonString = decryptMessage(cipherHashMap, olmBody);
                        if (decryptedOlmEncryptedDalnevexExtJsonString == null) {
                            return null;
                        }
                        JSONObject olmExtension = new JSONObject(decryptedOlmEncryptedDalnevexExtJsonString);
                        // These envelope fields match, by their decodeString arguments, what the
                        // encrypt method wrote: the sender customerId, an Ed25519 entry that is
                        // read but not kept, the recipient fingerprint, the sender device id, the
                        // recipient customer id and the recipient device id. An absent entry
                        // throws JSONException, and the catch below returns null.
                        String senderNodeName = olmExtension.getString(decodeString((byte) 97, 97 | 0x590, encodedBytes[408]));
                        olmExtension.getString(decodeString((byte) 97, (short) (cipherVersion | 0x21c), encodedBytes[392]));
                        String recipientFingerprint = olmExtension.getString(decodeString((byte) 96, 1975, (byte) cipherVersion));
                        String senderDeviceId = olmExtension.getString(decodeString((byte) 97, 1944, encodedBytes[42]));
                        String recipientCustomerId = olmExtension.getString(decodeString((byte) 96, 134, encodedBytes[324]));
                        String recipientDeviceId = olmExtension.getString(decodeString((byte) 96, 96 | 0x517, encodedBytes[1601]));
                        // When the sender used one of this device's one-time pre-keys, that key is
                        // deleted locally and the bundle node is checked again, which republishes
                        // once fewer than 50 usable keys are published. This happens before the
                        // recipient checks below, so the key is consumed even if a later check
                        // rejects the message.
                        if (olmExtension.has(decodeString((byte) 93, 776, (byte) -encodedBytes[18]))) {
                            String oneTimePreKey = olmExtension.getString(decodeString((byte) 93, 776, (byte) -encodedBytes[18]));
                            OneTimePreKey otpk = new OneTimePreKey();
                            otpk.setKey(oneTimePreKey);
                            this.currentOlmDevice.removeOneTimePreKeyFromLocalDB(otpk);
                            checkAndUpdateCurrentDeviceBundlePubSubNode(PubSubManager.getInstance(xmppConnection, JidCreate.bareFrom(this.customerId)));
                        }
                        JSONObject payloadInfo = olmExtension.getJSONObject(decodeString((byte) (cipherVersion | 0x1c), 1873, (byte) -encodedBytes[873]));
                        String payloadPassphrase = payloadInfo.getString(decodeString((byte) (cipherVersion | 0x1c), 1408, encodedBytes[911]));
                        if (payloadInfo.has(decodeString((byte) 97, 97 | 0x590, encodedBytes[408]))) {
                            chatMessageInfo.setSenderIdentity(AppManager.getUserIdentity(payloadInfo.getString(decodeString((byte) 97, 97 | 0x590, encodedBytes[408]))));
                            LogUtil.logD(decodeString((byte) -encodedBytes[773], 275, (byte) -encodedBytes[448]), decodeString(encodedBytes[911], 1021, encodedBytes[174]) + chatMessageInfo.getSenderIdentity().getUserIdentity());
                        }
                        // A single recipient identity takes precedence over the recipient list.
                        // The list is scanned for the first two-part entry that
                        // LocalIdentitiesManager knows, as in the group path.
                        if (payloadInfo.has(decodeString((byte) 96, 134, encodedBytes[324]))) {
                            chatMessageInfo.setRecipientIdentity(AppManager.getUserIdentity(payloadInfo.getString(decodeString((byte) 96, 134, encodedBytes[324]))));
                            LogUtil.logD(decodeString((byte) -encodedBytes[773], 275, (byte) -encodedBytes[448]), decodeString(encodedBytes[911], 1121, encodedBytes[635]) + chatMessageInfo.getRecipientIdentity().getUserIdentity());
                            stateIndex = (initCounter + 125) % 128;
                        } else if (payloadInfo.has(decodeString((byte) 96, 1459, encodedBytes[911]))) {
                            JSONArray recipientIdentities = payloadInfo.getJSONArray(decodeString((byte) 96, 1459, encodedBytes[911]));
                            for (int i = 0; i < recipientIdentities.length(); i++) {
                                stateIndex = (initCounter + 43) % 128;
                                String[] identityParts = recipientIdentities.getString(i).split(decodeString(encodedBytes[706], 1537, (byte) (cipherVersion | 0x19)));
                                if (identityParts.length == 2) {
                                    UserIdentity identity = new UserIdentity(identityParts[1], identityParts[0]);
                                    if (LocalIdentitiesManager.getInstance().isContains(identity)) {
                                        chatMessageInfo.setRecipientIdentity(identity);
                                        break;
                                    }
                                }
                            }
                            LogUtil.logD(decodeString((byte) -encodedBytes[773], 275, (byte) -encodedBytes[448]), decodeString(encodedBytes[911], 1121, encodedBytes[635]) + recipientIdentities.toString());
                        }
                        if (chatMessageInfo != null) {
                            stateIndex = (initCounter + 43) % 128;
                            chatMessageInfo.setPayloadPassphrase(payloadPassphrase);
                            chatMessageInfo.setAESEncryptedAndBase64EncodedJsonStringPayload(encryptedPayloadAES);
                        }
                        // The inner format must match the constant the encrypt method writes into
                        // its payload object. After that, the message must name this account, this
                        // device and this device's fingerprint, and the sender customerId in the
                        // envelope must equal pubSubNodeName, the node the sender was looked up
                        // under.
                        String payloadFormat = payloadInfo.getString(decodeString((byte) -encodedBytes[18], 1736, encodedBytes[324]));
                        byte formatSeed = encodedBytes[1423];
                        if (!decodeString(formatSeed, (short) (formatSeed | 0x781), encodedBytes[74]).equals(payloadFormat)) {
                            return null;
                        }
                        initCounter = (stateIndex + 65) % 128;
                        if (!recipientCustomerId.equals(this.customerId)) {
                            return null;
                        }
                        if (!recipientDeviceId.equals(this.currentOlmDevice.getDeviceInfo().getDeviceId())) {
                            return null;
                        }
                        initCounter = (stateIndex + 45) % 128;
                        if (recipientFingerprint.equals(this.currentOlmDevice.getDeviceInfo().getFingerprint()) && senderNodeName.equals(pubSubNodeName)) {
                            // The AES body is decrypted only after all checks, with the passphrase
                            // from the envelope. The sender device is looked up by senderDeviceId
                            // in the sender's device map; a changed verification adds a marker
                            // field, and a blocked device gives null.
                            String decryptedPayloadJsonString = AESDecryptStringEncodedInBase64(encryptedPayloadAES, payloadPassphrase);
                            JSONObject decryptedPayloadJson = new JSONObject(decryptedPayloadJsonString);
                            CnxComDeviceInfo senderDeviceInformation = cnxComUser.getDeviceInfo(senderDeviceId);
                            if (senderDeviceInformation.isVerificationChanged()) {
                                decryptedPayloadJson.put(decodeString(encodedBytes[324], (short) (cipherVersion | 0x2b0), encodedBytes[824]), decodeString(encodedBytes[911], (short) (cipherVersion | 0x72d), (byte) (cipherVersion - 5)));
                            }
                            if (!senderDeviceInformation.isBlocked()) {
                                return decryptedPayloadJson;
                            }
                        }
                        return null;
                    } catch (Exception exp) {
                        LogUtil.printStackTrace(exp);
                        // OTPKRaceConditionErrorException is the one failure passed to the caller,
                        // as declared. Every other exception from parsing and checking is logged
                        // and gives null.
                        if (exp instanceof OTPKRaceConditionErrorException) {
                            throw (OTPKRaceConditionErrorException) exp;
                        }
                        return null;
                    }
                } catch (XmppPubSubItemNotFoundErrorException e) {
                    LogUtil.printStackTrace(e);
                }
            }
            return null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Derives a key from a value read off the context plus a salt constant, using the device
     * serial number as salt and 500 iterations, and returns hashPrefKey of the key pair's string
     * form. It differs from generateAesKeyName only in its salt: the serial number here,
     * generateDeviceSpecificSalt there.
     */
    public static String generateAesOldKeyName(Context context) {
        try {
            StringBuilder bld = new StringBuilder();
            initCounter = (stateIndex + 13) % 128;
            initCounter = (stateIndex + 89) % 128;
            String contextValue;
            // Reflective call on the context; the invoked method's own exception is rethrown
            try {
                // The class name and the method name come from buildString over dataBytes. The
                // method takes no arguments and is invoked on the given context for a String
                // result.
                byte classSeed = dataBytes[38];
                Class<?> contextClass = Class.forName(buildString(classSeed, (byte) (classSeed + 1), dataBytes[38]));
                byte methodSeed = (byte) (retryLimit & 7);
                byte methodSeed2 = dataBytes[38];
                contextValue = (String) contextClass.getMethod(buildString(methodSeed, methodSeed2, (byte) (methodSeed2 + 1)), null).invoke(context, null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // The serial number is turned into bytes with the platform default charset, so the key
            // depends both on the serial number and on that charset staying the same.
            AesCbcWithIntegrity.SecretKeys localKeys = AesCbcWithIntegrity.generateKeyFromPassword(bld.append(contextValue).append(AppManager.ADD_NEW_DEVICE_ENCRYPTION_KEY_SALT).toString(), AppManager.getDeviceSerialNumber(context).getBytes(), 500);
            // A null key becomes a GeneralSecurityException, which rethrow then passes on
            // unchecked.
            if (localKeys == null) {
                throw new GeneralSecurityException(decodeString((byte) (encodedBytes[1652] + 1), 1761, encodedBytes[1601]));
            }
            // hashPrefKey turns the key string into a Base64 digest; it returns null if hashing
            // fails.
            return hashPrefKey(localKeys.toString());
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a password from generateEncryptionKeyPart, the native getEncryptionKey of the serial
     * number and the string resource R.string.key. An AesCbcWithIntegrity key is derived from it
     * with the serial number as salt and 1000 iterations, and the key pair's string form is
     * returned unhashed. generateEncryptionKey does the same with generateDeviceSpecificSalt in
     * both places where this method uses the serial number.
     */
    public static String generateOldEncryptionKey(Context context) {
        try {
            StringBuilder bld = new StringBuilder();
            StringBuilder keyBuilder = bld.append(AppManager.generateEncryptionKeyPart()).append(getEncryptionKey(AppManager.getDeviceSerialNumber(context)));
            String str2 = context.getString(R.string.key);
            byte prefixSeed = encodedBytes[39];
            // When the prefix matches, the first four characters are dropped and the remainder
            // goes through decodeObfuscatedString.
            if (str2.startsWith(decodeString(prefixSeed, (short) (prefixSeed | 0x1aa), encodedBytes[0]))) {
                initCounter = (stateIndex + 67) % 128;
                str2 = decodeObfuscatedString(str2.substring(4)).intern();
            }
            AesCbcWithIntegrity.SecretKeys localKeys = AesCbcWithIntegrity.generateKeyFromPassword(keyBuilder.append(str2).toString(), AppManager.getDeviceSerialNumber(context).getBytes(), 1000);
            if (localKeys == null) {
                throw new GeneralSecurityException(decodeString((byte) (encodedBytes[1652] + 1), 1761, encodedBytes[1601]));
            }
            final String generateKeyFromPassword = localKeys.toString();
            int i2 = stateIndex + 69;
            initCounter = i2 % 128;
            if (i2 % 2 != 0) {
                // Obfuscation branch: throws ArithmeticException
                int trap = 53 / 0;
                return generateKeyFromPassword;
            }
            return generateKeyFromPassword;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Same derivation as generateAesOldKeyName, but with generateDeviceSpecificSalt as the salt.
     */
    public static String generateAesKeyName(Context context) {
        try {
            StringBuilder bld = new StringBuilder();
            stateIndex = (initCounter + 113) % 128;
            initCounter = (stateIndex + 1) % 128;
            String contextValue;
            // Reflective call on the context; the invoked method's own exception is rethrown
            try {
                byte classSeed = dataBytes[38];
                Class<?> contextClass = Class.forName(buildString(classSeed, (byte) (classSeed + 1), dataBytes[38]));
                byte methodSeed = (byte) (retryLimit & 7);
                byte methodSeed2 = dataBytes[38];
                contextValue = (String) contextClass.getMethod(buildString(methodSeed, methodSeed2, (byte) (methodSeed2 + 1)), null).invoke(context, null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            AesCbcWithIntegrity.SecretKeys localKeys = AesCbcWithIntegrity.generateKeyFromPassword(bld.append(contextValue).append(AppManager.ADD_NEW_DEVICE_ENCRYPTION_KEY_SALT).toString(), AppManager.generateDeviceSpecificSalt().getBytes(), 500);
            if (localKeys == null) {
                throw new GeneralSecurityException(decodeString((byte) (encodedBytes[1652] + 1), 1761, encodedBytes[1601]));
            }
            return hashPrefKey(localKeys.toString());
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // ---- merged from CnxComCryptoManager.9.java ----
    /**
     * This class is responsible to provide the encryption keys that are used by the application and to generate proper encrypted output that is needed
     * by the application to either save encrypted stuff to disk or use as a parameter for API calls
     * ALL THE ARGUMENTS TO THE METHODS OF THIS CLASS MUST BE NON-NULL
     */
    private static byte xorKeyByte;
    private static long cipherKeyLong;

    /**
     * Generates a strong encryption key. This method utilizes multiple sources of data (including external ones and some hard coded ones)
     * to generate a strong key for encrypting/decrypting data stored securely on the device or used in API calls
     *
     * @param context the context
     * @return the encryption key as string
     */
    public static String generateEncryptionKey(Context context) {
        try {
            StringBuilder keyBuffer = new StringBuilder();
            // The native key part comes from the same device salt that is used as the derivation
            // salt below. generateDeviceSpecificSalt must therefore return the same value on every
            // call for the derived key to come out the same.
            String partOne = AppManager.generateEncryptionKeyPart(), partTwo = getEncryptionKey(AppManager.generateDeviceSpecificSalt());

            keyBuffer.append(partOne);
            keyBuffer.append(partTwo);

            String s = context.getString(R.string.key);
            byte first = encodedBytes[39];
            // A resource value that starts with the decoded prefix is stored encoded: the four
            // prefix characters are cut off, and the rest is Base64-decoded, reversed and XORed by
            // the helper below.
            if (s.startsWith(decodeString(first, (short) (first | 0x1aa), encodedBytes[0]))) {
                int state = initCounter + 103;
                stateIndex = state % 128;
                if (state % 2 != 0) {
                    s = decodeObfuscatedString(s.substring(4)).intern();
                    int length = ((Object[]) null).length;
                } else {
                    s = decodeObfuscatedString(s.substring(4)).intern();
                }
            }

            keyBuffer.append(s);

            String partThree = AppManager.generateDeviceSpecificSalt();
            AesCbcWithIntegrity.SecretKeys result = null;

            // Uses 1000 password-based derivation iterations, with the salt bytes in the platform
            // default charset. Callers receive the string form of the key pair.
            result = AesCbcWithIntegrity.generateKeyFromPassword(keyBuffer.toString(), partThree.getBytes(), 1000);

            if (result == null) {
                throw new GeneralSecurityException(decodeString((byte) (encodedBytes[1652] + 1), 1761, encodedBytes[1601]));
            }

            String key = result.toString();
            int state = initCounter + 111;
            stateIndex = state % 128;
            return key;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Digests k over its bytes in the charset from decodeString(encodedBytes[70], 1609, ...),
     * using the algorithm named by decodeString(encodedBytes[17], 1414, ...), the same arguments
     * generateSHA256Hash uses. The digest is returned as Base64. Any failure is logged as a
     * warning and gives null.
     */
    public static String hashPrefKey(String k) {
        int state = initCounter + 57;
        stateIndex = state % 128;
        String eKey;
        try {
            MessageDigest digest = MessageDigest.getInstance(decodeString(encodedBytes[17], 1414, (byte) -encodedBytes[873]));
            byte[] bytes = k.getBytes(decodeString(encodedBytes[70], 1609, (byte) -encodedBytes[368]));
            digest.update(bytes, 0, bytes.length);
            // NO_WRAP leaves out the line breaks that Base64.DEFAULT would add.
            eKey = Base64.encodeToString(digest.digest(), Base64.NO_WRAP);
        } catch (Exception e) {
            String tag = decodeString((byte) -encodedBytes[773], 275, (byte) -encodedBytes[448]);
            LogUtil.logW(tag, decodeString(encodedBytes[89], 297, encodedBytes[392]), e);
            return null;
        }

        int next = initCounter + 55;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            ((CnxComCryptoManager) null).superHashCode();
        }
        return eKey;
    }

    /**
     * Each call creates a new EnCryptor; its declared exceptions go straight to the caller.
     */
    public static String encryptText(String text, String key) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        String encrypted = new EnCryptor().encrypt(text, key);
        int state = stateIndex + 57;
        initCounter = state % 128;
        return encrypted;
    }

    /**
     * Each call creates a new DeCryptor and returns its result unchanged.
     */
    public static String decryptText(String text, String key) {
        String decrypted = new DeCryptor().decrypt(text, key);
        int state = initCounter + 113;
        stateIndex = state % 128;
        if (state % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return decrypted;
    }

    /**
     * Returns the SHA-256 hash of the given string
     *
     * @param clearText the text to hash
     * @return the SHA-256 hash in string format
     */
    public static String generateSHA256Hash(String clearText) {
        try {
            MessageDigest digester;
            digester = MessageDigest.getInstance(decodeString(encodedBytes[17], 1414, (byte) -encodedBytes[873]));
            digester.update(clearText.getBytes(decodeString(encodedBytes[70], 1609, (byte) -encodedBytes[368])));
            byte[] digest = digester.digest();
            // BigInteger with signum 1 reads the digest as an unsigned number, so a leading 1 bit
            // does not make it negative. The decoded format pattern renders it as text, and
            // upper-casing makes the same input always give the same string.
            String hex = String.format(decodeString(encodedBytes[213], 965, (byte) -encodedBytes[368]), new BigInteger(1, digest));
            String hashedText = hex.toUpperCase();

            int state = initCounter + 87;
            stateIndex = state % 128;
            if (state % 2 != 0) {
                ((CnxComCryptoManager) null).superHashCode();
            }
            return hashedText;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the SHA-256 hash of the file
     *
     * @param file the file
     * @return the hash in string format
     */
    public static String generateSHA256Hash(File file) {
        try {
            byte[] buffer = new byte[AppManager.BUFFER_SIZE];
            MessageDigest digester = MessageDigest.getInstance(decodeString(encodedBytes[17], 1414, (byte) -encodedBytes[873]));
            // Reads the file through the iocipher FileInputStream in chunks of
            // AppManager.BUFFER_SIZE. The loop stops when read returns 0 or -1, and failures pass
            // out through rethrow.
            BufferedInputStream dis = new BufferedInputStream(new FileInputStream(file));
            int state = initCounter + 91;
            stateIndex = state % 128;
            int numRead;

            while ((numRead = dis.read(buffer)) > 0) {
                int step = initCounter + 109;
                stateIndex = step % 128;
                digester.update(buffer, 0, numRead);
            }

            dis.close();
            byte[] digest = digester.digest();
            String hex = String.format(decodeString(encodedBytes[213], 965, (byte) -encodedBytes[368]), new BigInteger(1, digest));
            return hex.toUpperCase();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the SHA-256 hash of the file
     *
     * @param file the file
     * @return the hash in string format
     */
    public static String generateSHA256Hash(java.io.File file) throws IOException, NoSuchAlgorithmException {

        byte[] buffer = new byte[AppManager.BUFFER_SIZE];
        MessageDigest digester = MessageDigest.getInstance(decodeString(encodedBytes[17], 1414, (byte) -encodedBytes[873]));
        BufferedInputStream dis = new BufferedInputStream(new java.io.FileInputStream(file));
        int numRead;

        while ((numRead = dis.read(buffer)) > 0) {
            initCounter = (stateIndex + 49) % 128;
            digester.update(buffer, 0, numRead);
            initCounter = (stateIndex + 113) % 128;
        }

        dis.close();
        byte[] digest = digester.digest();
        String hex = String.format(decodeString(encodedBytes[213], 965, (byte) -encodedBytes[368]), new BigInteger(1, digest));
        String hashedText = hex.toUpperCase();

        return hashedText;
    }

    /**
     * Decodes the Base64 input, reverses its bytes and XORs each of them with the key byte.
     */
    private static String decodeObfuscatedString(String encoded) {
        int state = stateIndex + 115;
        initCounter = state % 128;
        String decoded;
        try {
            // Example: input bytes 0x01 0x02 with key byte 0x5A become 0x02 0x01 after reversing
            // and 0x58 0x5B after the XOR. xorKeyByte is -58 or 90 depending on the branch
            // initXorKey took, so the static initializer must have run first.
            byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
            byte[] reversed = new byte[bytes.length];
            for (int i = 0; i < bytes.length; i++) {
                reversed[i] = (byte) (bytes[bytes.length - i - 1] ^ xorKeyByte);
            }
            decoded = new String(reversed, decodeString(encodedBytes[70], 1609, (byte) -encodedBytes[368]));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        int next = stateIndex + 7;
        initCounter = next % 128;
        if (next % 2 == 0) {
            int value = 10 / 0;
        }
        return decoded;
    }

    /**
     * Wraps the given input stream in a {@link DecryptingInputStream} to be able to decrypt as reading happens
     *
     * @param inputStream the source stream
     * @return the new stream that is going to decrypt data as data is getting read
     */
    private static InputStream wrapDecryptingStream(InputStream inputStream, int keyIndex, byte[] material, int seed) {
        // material is cloned so that scrambling leaves the caller's array unchanged. cipherKeyByte
        // and cipherKeyLong must already be set by initCipherKeys. keyIndex, the scrambled key and
        // the matrix generated from seed go to DecryptingInputStream as they are.
        byte[] key = material.clone();
        KeyScrambler.scramble(key, cipherKeyByte, cipherKeyLong);
        byte[][] matrix = KeyMatrix.generate(seed);
        InputStream stream = new DecryptingInputStream(inputStream, keyIndex, key, matrix);
        int state = stateIndex + 13;
        initCounter = state % 128;
        return stream;
    }

    /**
     * Locates a native library through the class loader and reads the 32-bit big-endian value
     * that directly follows its ELF header.
     *
     * @return the value in int
     */
    private static int readNativeLibraryVersion(String library, String lookupName) {
        try {
            int state = initCounter + 67;
            stateIndex = state % 128;
            // A ClassLoader method that takes a String, named by decodeString, is made accessible
            // and invoked with lookupName on the loader of the class that ClassTable.get(4, 0,
            // '\0') returns. A null path raises IllegalArgumentException naming the library.
            Method m = ClassLoader.class.getDeclaredMethod(
                    decodeString((byte) -encodedBytes[33], (short) encodedBytes[39], encodedBytes[74]), String.class);
            m.setAccessible(true);
            ClassLoader cl = ((Class<?>) ClassTable.get(4, 0, '\0')).getClassLoader();
            String path = (String) m.invoke(cl, lookupName);
            if (path == null) {
                throw new IllegalArgumentException(
                        decodeString(encodedBytes[654], (short) (cipherVersion | 0x7b4), encodedBytes[702]) + library);
            }
            InputStream is;
            // A path that contains the decoded marker points inside an archive. The part before
            // the last '!' is opened as a JarFile, and the part after it, without a leading
            // separator, names the entry. Any other path is opened as a plain file.
            if (path.contains(decodeString(encodedBytes[429], 1728, (byte) (cipherVersion | 0x19)))) {
                int i = path.lastIndexOf('!');
                String jarPath = path.substring(0, i);
                path = path.substring(i + 1, path.length());
                if (path.startsWith(decodeString(encodedBytes[706], 1537, (byte) (cipherVersion | 0x19)))) {
                    int step = initCounter + 69;
                    stateIndex = step % 128;
                    path = path.substring(1);
                    int after = initCounter + 35;
                    stateIndex = after % 128;
                }
                JarFile jf = new JarFile(jarPath);
                is = jf.getInputStream(jf.getEntry(path));
            } else {
                java.io.File f = new java.io.File(path);
                is = new java.io.FileInputStream(f);
            }
            // The first four bytes are the ELF magic and are skipped. The next byte is the ELF
            // class, where 1 means 32-bit.
            is.skip(4);
            // ELF class byte: 1 means 32-bit offsets, otherwise 64-bit
            int cpo;
            if (is.read() == 1) {
                int step = initCounter + 89;
                stateIndex = step % 128;
                cpo = 4;
            } else {
                int step = initCounter + 65;
                stateIndex = step % 128;
                cpo = 8;
            }
            // Skips the rest of the ELF header. The remaining 11 bytes of e_ident plus e_type,
            // e_machine and e_version make 19. Then come the entry, program header and section
            // header offsets of cpo bytes each, 4 bytes of flags and six 2-byte fields. With the 5
            // bytes already read, this ends at byte 52 for 32-bit files and byte 64 for 64-bit
            // files, which are the ELF header sizes.
            is.skip(cpo + 19 + cpo + cpo + 4 + 2 + 2 + 2 + 2 + 2 + 2);

            // The four bytes after the header are combined in big-endian order: 0x12 0x34 0x56
            // 0x78 gives 0x12345678. A value with the top bit set comes out negative, like the
            // version that loadNativeKeys compares against.
            int number = (is.read() << 24);
            number |= (is.read() << 16);
            number |= (is.read() << 8);
            number |= is.read();
            is.close();
            return number;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string of length chars from charTable, starting at offset. Which branch runs on
     * each pass depends on the parity of stateIndex + 13. On the branch commented below, offset
     * 740 with length 85 reads entries 740 to 824, the last of the 825 that initTables loads.
     */
    private static String decodeChars(int offset, char key, int length) {
        char[] chars = new char[length];
        int i = 0;
        while (i < length) {
            int state = stateIndex + 13;
            initCounter = state % 128;
            if (state % 2 != 0) {
                // Each char is the encoded char XOR i times decodeSeed XOR key, so the position
                // matters as well as the key.
                chars[i] = (char) (int) (charTable[offset + i] ^ i * decodeSeed ^ key);
                i++;
                continue;
            }
            chars[i] = (char) (int) (charTable[offset >> i] + (i + decodeSeed) ^ key);
            i += 35;
        }
        String decoded = new String(chars);
        int next = initCounter + 57;
        stateIndex = next % 128;
        return decoded;
    }

    /**
     * These native getters are bound when loadNativeKeys runs in the static initializer; any
     * static call triggers that initialization first, so they are ready whenever the class is
     * usable.
     */
    public static native String getEncryptionKey(String salt);

    public static native String getContactsSyncingSalt();

    public static native String getDeviceFingerprintQrCodePassword();

    public static native String getAddNewDeviceEncryptionKeySalt();

    public static native String getNewCallSignalingSalt();

    public static native String getProfileImageURLSalt();

    public static native String getFRModelSalt();

    /**
     * Each output byte is the previous one minus the next table entry minus one, starting from
     * start + 18 and reading encodedBytes from index 2079 - offset. With start 2 and next entries 5
     * and 3, the bytes are 20, 14, 10. The length is 92 - lengthOffset and must be at least one.
     */
    private static String decodeString(byte start, int offset, int lengthOffset) {
        int state = stateIndex + 69;
        initCounter = state % 128;
        byte[] table = encodedBytes;
        int value = start + 18;
        int index = 2078 - offset;
        // lengthOffset arrives as a byte, so 92 minus it ranges up to 220 for -128; for example,
        // 22 gives 70 bytes.
        int length = 92 - lengthOffset;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int pos = -1;
        if (table == null) {
            value = value + -index - 1;
        }
        while (true) {
            pos++;
            index++;
            bytes[pos] = (byte) value;
            if (pos == last) {
                // The String(byte[], int) constructor puts 0 in the high byte of each char, so
                // every byte becomes the char with the same low eight bits, 0 to 255.
                String decoded = new String(bytes, 0);
                int next = initCounter + 77;
                stateIndex = next % 128;
                if (next % 2 != 0) {
                    int check = 71 / 0;
                }
                return decoded;
            }
            // Each step subtracts the next table entry plus one from the running value, which the
            // byte cast above wraps to eight bits.
            value = value + -table[index] - 1;
        }
    }

    /**
     * Which cipherKeyByte is set depends on the parity of initCounter + 21, so it follows the state
     * updates made before this call. cipherKeyLong is the same on both paths.
     */
    static void initCipherKeys() {
        // Runs in the static initializer after initTables and before loadNativeKeys, whose
        // wrapDecryptingStream reads both values.
        int state = initCounter + 21;
        stateIndex = state % 128;
        if (state % 2 == 0) {
            cipherKeyLong = -7725846509021973921L;
            cipherKeyByte = -78;
        } else {
            cipherKeyLong = -7725846509021973921L;
            cipherKeyByte = 88;
        }
        int next = stateIndex + 89;
        initCounter = next % 128;
    }

    /**
     * xorKeyByte likewise follows the parity of initCounter + 63.
     */
    static void initXorKey() {
        int state = initCounter + 63;
        stateIndex = state % 128;
        if (state % 2 == 0) {
            xorKeyByte = -58;
        } else {
            xorKeyByte = 90;
        }
        int next = stateIndex + 85;
        initCounter = next % 128;
    }

    /**
     * Loads the native key library, either through the runtime when no packaged copy matches,
     * or by decrypting the packaged copy and registering its native methods.
     */
    private static void loadNativeKeys(String libraryName) {
        try {
            int state = stateIndex + 71;
            initCounter = state % 128;
            // The 20-character string decoded from charTable at offset 32 is shared by six of the
            // seven groups registered below.
            String signature = decodeChars(32, '\u04c1', 20).intern();
            String[] paths = {"lib/arm64-v8a/libkeys.so"};
            int[] versions = {-1623884701};
            // readNativeLibraryVersion reads the value after the ELF header of the library found
            // for the lookup name, and binarySearch looks it up in versions. The single value
            // -1623884701 maps to index 0 and to the one packaged path. Any other value gives a
            // negative index, which the array access rejects with an exception that ends class
            // initialization.
            String path = paths[Arrays.binarySearch(versions, readNativeLibraryVersion("keys", "d"))];
            // This branch reaches Runtime by reflection: a no-argument static method named by
            // decodeString gives the instance, and a String-taking method named by another
            // decodeString result is called on it with libraryName. Invocation failures are
            // unwrapped to their cause.
            if (path == null) {
                Object runtime;
                try {
                    runtime = Runtime.class.getMethod(decodeString((byte) -encodedBytes[873], 1745, encodedBytes[911]), (Class<?>[]) null)
                            .invoke(null, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Runtime.class.getMethod(decodeString((byte) (cipherVersion | 0x18), 1728, encodedBytes[74]), String.class)
                            .invoke(runtime, new Object[]{libraryName});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int next = initCounter + 33;
                stateIndex = next % 128;
                if (next % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                return;
            }
            // The packaged copy is read as a class loader resource. Its first five bytes are
            // skipped, and the rest is decrypted while being read through wrapDecryptingStream,
            // with key index 4 and matrix seed -512194786.
            InputStream stream = new BufferedInputStream(CnxComCryptoManager.class.getClassLoader()
                    .getResourceAsStream(path));
            stream.skip(5L);
            InputStream decrypting = wrapDecryptingStream(stream, 4,
                    new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, -512194786);
            // At most 10008 bytes are taken in one read call, and the buffer goes to defineLibrary
            // as it is.
            byte[] libraryBytes = new byte[10008];
            decrypting.read(libraryBytes);
            decrypting.close();
            NativeLibraryLoader.defineLibrary(path, libraryBytes);
            // The registration array holds seven groups of four entries, the same count as the
            // native declarations in this class. Each group starts with this class, followed by
            // three strings decoded from charTable.
            NativeLibraryLoader.registerNatives(path,
                    new Object[]{CnxComCryptoManager.class, decodeChars(0, '\0', 32).intern(), signature, decodeChars(52, '\u43f6', 95).intern(),
                    CnxComCryptoManager.class, decodeChars(147, '\u1189', 22).intern(), signature, decodeChars(169, '\0', 85).intern(),
                    CnxComCryptoManager.class, decodeChars(254, '\0', 34).intern(), signature, decodeChars(288, '\0', 97).intern(),
                    CnxComCryptoManager.class, decodeChars(385, '\u4dfc', 16).intern(), decodeChars(401, '\0', 38).intern(),
                    decodeChars(439, '\u9348', 79).intern(), CnxComCryptoManager.class, decodeChars(518, '\u5ad9', 14).intern(), signature,
                    decodeChars(532, '\0', 77).intern(), CnxComCryptoManager.class, decodeChars(609, '\ucb03', 23).intern(), signature,
                    decodeChars(632, '\uc99c', 86).intern(), CnxComCryptoManager.class, decodeChars(718, '\0', 22).intern(), signature,
                    decodeChars(740, '\u9528', 85).intern()});
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    // ---- merged from CnxComCryptoManager.10.java ----
    private static long secondKeyLong;

    /**
     * Method           : initTables
     * Description      : Sets the key value and fills the character table.
     */
    static void initTables() {
        decodeSeed = 2131319909144775034L;
        char[] table = new char[825];
        // The ISO-8859-1 bytes are read as big-endian chars, two bytes per char, so the 825
        // entries take 1650 bytes; for example, bytes 0x12 0x34 give char 0x1234.
        ByteBuffer.wrap(""
                .getBytes(Charset.forName("ISO-8859-1"))).asCharBuffer().get(table, 0, 825);
        charTable = table;
    }

    // Builds a string from the byte table; each output byte adds the next table byte minus 8
    // to the previous value.
    private static String buildString(byte byte1, byte byte2, byte byte3) {
        int firstCalculation = stateIndex + 93;
        initCounter = firstCalculation % 128;
        boolean condition = firstCalculation % 2 != 0;
        byte[] array;
        byte[] resultArray;
        int resultIndex;
        int arrayIndex;
        int current;
        int byteIndex;
        setup: {
            int offset;
            // On this branch the start value is byte1 * 6 + 97, reading begins at index 26 - byte2
            // * 22, and the length is 23 - byte3 * 9. Example: byte1 1, byte2 1 and byte3 2 give
            // start 103, reading from index 4 and length 5. If entries 4 to 7 were 10, 8, 9 and 8,
            // the bytes would be 103, 105, 105, 106 and 106.
            if (!condition) {
                array = dataBytes;
                offset = 26 - byte2 * 22;
                current = byte1 * 6 + 97;
                int newArraySize = 23 - byte3 * 9;
                resultArray = new byte[newArraySize];
                resultIndex = newArraySize - 1;
                if (array != null) {
                    arrayIndex = offset;
                    byteIndex = 0;
                    break setup;
                }
                byteIndex = 0;
            } else {
                array = dataBytes;
                offset = 79 / (74 / byte2);
                current = (74 >>> byte1) + 97;
                int newArraySize = 31 - 30 % byte3;
                resultArray = new byte[newArraySize];
                resultIndex = newArraySize + 98;
                if (array != null) {
                    arrayIndex = offset;
                    byteIndex = 1;
                    break setup;
                }
                byteIndex = 1;
            }
            int secondCalc = stateIndex + 69;
            initCounter = secondCalc % 128;
            arrayIndex = offset + 1;
            current = current + offset - 8;
        }
        while (true) {
            // As in decodeString, the String(byte[], 0) constructor maps each byte to the char
            // with the same low eight bits.
            resultArray[byteIndex] = (byte) current;
            int nextIndex = byteIndex + 1;
            if (byteIndex == resultIndex) {
                return new String(resultArray, 0);
            }
            byte nextByte = array[arrayIndex];
            arrayIndex++;
            current = current + nextByte - 8;
            byteIndex = nextIndex;
        }
    }
}
