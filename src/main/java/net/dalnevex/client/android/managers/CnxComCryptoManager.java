package net.dalnevex.client.android.managers;

import android.content.Context;
import java.util.ArrayList;
import java.util.HashMap;
import net.dalnevex.client.android.crypto.CnxComQueuedDecryption;
import net.dalnevex.client.android.crypto.GroupChatEncryptor;
import net.dalnevex.client.android.models.CnxComOlmDevice;
import net.dalnevex.client.android.models.CnxComUser;

import tgio.rncryptor.RNCryptorNative;

public class CnxComCryptoManager {
    public static final String MXCRYPTO_ALGORITHM_MEGOLM = "m.megolm.v1.aes-sha2";
    public static final String OLM_PAYLOAD_ENCRYPTION_ALGORITHM = "m.olm.v1.curve25519-aes-sha2";
    public static final String JSON_PAYLOAD_ENCRYPTION_ALGORITHM = "RNCryptorV3";

    private static final String TAG = "CnxComCryptoManager";

    private static final String LOG_TAG = "CnxComCryptoManager";

    private static long decodeSeed;
    private static char[] charTable;
    private static byte firstXorByte;
    private static byte secondXorByte;
    private static long decodeMask;
    private static int initCounter;
    private static final byte[] dataBytes;
    private static int retryLimit;
    private static final byte[] encodedBytes;
    private static int cipherVersion;
    private static int stateIndex;

    private RNCryptorNative rnCryptorNative;
    private Context context;

    private Boolean isInitialized;

    private String customerId;

    private String mServiceName;
    private final HashMap<String, CnxComUser> cnxComUserHashMap;
    private HashMap<String, GroupChatEncryptor> groupChatEncryptorHashMap;
    private HashMap<String, ArrayList<CnxComQueuedDecryption>> decryptionHashMap;

    private CnxComOlmDevice currentOlmDevice;
    private final Object queuedDecryptionLock;

    private static CnxComCryptoManager instance;

    // Sets up the obfuscated key tables and loads the native keys.
    static {
        try {
            stateIndex = 1;
            initTables();
            dataBytes = new byte[]{};
            retryLimit = 9;
            final byte[] bArr2 = new byte[2089];
            System.arraycopy(""
                    .getBytes("ISO-8859-1"), 0, bArr2, 0, 2089);
            encodedBytes = bArr2;
            cipherVersion = 66;
            initStaticKeys();
            initXorKey();
            loadNativeKeys("keys");
            int i = initCounter + 83;
            stateIndex = i % 128;
            int parity = i % 2;
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

}
