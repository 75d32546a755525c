package net.dalnevex.client.android.managers;

import android.content.Context;
import android.text.TextUtils;

import com.tozny.crypto.android.AesCbcWithIntegrity;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.exceptions.OTPKRaceConditionErrorException;
import net.dalnevex.client.android.exceptions.XmppPubSubItemNotFoundErrorException;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.CnxComDeviceInfo;
import net.dalnevex.client.android.models.CnxComOlmDevice;
import net.dalnevex.client.android.models.CnxComUser;
import net.dalnevex.client.android.models.OneTimePreKey;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.utils.LogUtil;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.pubsub.PubSubManager;
import org.json.JSONArray;
import org.json.JSONObject;
import org.jxmpp.jid.impl.JidCreate;

/**
 * Decrypts incoming encrypted extensions and derives local AES keys and key names from context and
 * device data.
 */
public class CnxComCryptoManager {

    private static byte cipherKeyByte;

    private static int initCounter;

    private static final byte[] dataBytes;

    private static int retryLimit;

    private static final byte[] encodedBytes;

    private static int cipherVersion;

    private static int stateIndex;

    private CnxComOlmDevice currentOlmDevice;

    private String customerId;

    /**
     * Decrypts the olm-wrapped part addressed to this device, then the AES payload it protects.
     * Returns null on any missing input, unknown user, wrong format, wrong recipient or blocked
     * sender. Non-declared throwables go through rethrowUnchecked.
     */
    public JSONObject decryptEncryptedDalnevexExtensionIfPossible(JSONObject dalnevexExt, String pubSubNodeName, ChatMessageInfo chatMessageInfo, XMPPTCPConnection xmppConnection) throws OTPKRaceConditionErrorException {
        try {
            initCounter = (stateIndex + 3) % 128;
            if (dalnevexExt != null && !TextUtils.isEmpty(pubSubNodeName) && xmppConnection != null) {
                try {
                    // A null user, or a missing pubsub item (caught at the end), means the message
                    // cannot be attributed and yields null.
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
                        if (!decodeString((byte) (cipherVersion | 0x19), 1636, encodedBytes[1423]).equals(olmFormat)) {
                            return null;
                        }
                        int next = initCounter + 27;
                        stateIndex = next % 128;
                        if (next % 2 == 0) {
                            // Only the ciphertext stored under this device's identity key is
                            // usable. Without it the message is not for this device.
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
                        HashMap<String, Object> cipherHashMap = new HashMap<>();
                        // The first entry is read as an int and the second as a string. The third
                        // is copied only when present, under the same key tested at 94.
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
                        String senderNodeName = olmExtension.getString(decodeString((byte) 97, 97 | 0x590, encodedBytes[408]));
                        // The value is discarded, but getString still throws when the key is
                        // absent. That makes the field mandatory: a missing field ends in the
                        // catch below and a null result.
                        olmExtension.getString(decodeString((byte) 97, (short) (cipherVersion | 0x21c), encodedBytes[392]));
                        String recipientFingerprint = olmExtension.getString(decodeString((byte) 96, 1975, (byte) cipherVersion));
                        String senderDeviceId = olmExtension.getString(decodeString((byte) 97, 1944, encodedBytes[42]));
                        String recipientCustomerId = olmExtension.getString(decodeString((byte) 96, 134, encodedBytes[324]));
                        String recipientDeviceId = olmExtension.getString(decodeString((byte) 96, 96 | 0x517, encodedBytes[1601]));
                        // A one-time prekey named in the decrypted extension is removed from the
                        // local store and the bundle node is rechecked. This happens before the
                        // recipient checks, so the key is consumed even if the message is later
                        // rejected.
                        if (olmExtension.has(decodeString((byte) 93, 776, (byte) -encodedBytes[18]))) {
                            String oneTimePreKey = olmExtension.getString(decodeString((byte) 93, 776, (byte) -encodedBytes[18]));
                            OneTimePreKey otpk = new OneTimePreKey();
                            otpk.setKey(oneTimePreKey);
                            this.currentOlmDevice.removeOneTimePreKeyFromLocalDB(otpk);
                            checkAndUpdateCurrentDeviceBundlePubSubNode(PubSubManager.getInstance(xmppConnection, JidCreate.bareFrom(this.customerId)));
                        }
                        // The payload object uses the same key that read the AES payload at 56.
                        JSONObject payloadInfo = olmExtension.getJSONObject(decodeString((byte) (cipherVersion | 0x1c), 1873, (byte) -encodedBytes[873]));
                        String payloadPassphrase = payloadInfo.getString(decodeString((byte) (cipherVersion | 0x1c), 1408, encodedBytes[911]));
                        // Same key as the sender node name read at 88.
                        if (payloadInfo.has(decodeString((byte) 97, 97 | 0x590, encodedBytes[408]))) {
                            chatMessageInfo.setSenderIdentity(AppManager.getUserIdentity(payloadInfo.getString(decodeString((byte) 97, 97 | 0x590, encodedBytes[408]))));
                            LogUtil.logD(decodeString((byte) -encodedBytes[773], 275, (byte) -encodedBytes[448]), decodeString(encodedBytes[911], 1021, encodedBytes[174]) + chatMessageInfo.getSenderIdentity().getUserIdentity());
                        }
                        // Same key as the recipient customer id read at 92. When it is absent, a
                        // list of identities is tried instead.
                        if (payloadInfo.has(decodeString((byte) 96, 134, encodedBytes[324]))) {
                            chatMessageInfo.setRecipientIdentity(AppManager.getUserIdentity(payloadInfo.getString(decodeString((byte) 96, 134, encodedBytes[324]))));
                            LogUtil.logD(decodeString((byte) -encodedBytes[773], 275, (byte) -encodedBytes[448]), decodeString(encodedBytes[911], 1121, encodedBytes[635]) + chatMessageInfo.getRecipientIdentity().getUserIdentity());
                            stateIndex = (initCounter + 125) % 128;
                        } else if (payloadInfo.has(decodeString((byte) 96, 1459, encodedBytes[911]))) {
                            JSONArray recipientIdentities = payloadInfo.getJSONArray(decodeString((byte) 96, 1459, encodedBytes[911]));
                            // Each entry must split into exactly two parts. Part 1 is passed first
                            // and part 0 second. The first identity known to
                            // LocalIdentitiesManager wins, and if none matches the recipient
                            // identity stays unchanged.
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
                        // chatMessageInfo is filled in here, before the format and recipient
                        // checks below, so it may already hold the passphrase, payload and
                        // identities when the method returns null.
                        if (chatMessageInfo != null) {
                            stateIndex = (initCounter + 43) % 128;
                            chatMessageInfo.setPayloadPassphrase(payloadPassphrase);
                            chatMessageInfo.setAESEncryptedAndBase64EncodedJsonStringPayload(encryptedPayloadAES);
                        }
                        String payloadFormat = payloadInfo.getString(decodeString((byte) -encodedBytes[18], 1736, encodedBytes[324]));
                        byte formatSeed = encodedBytes[1423];
                        if (!decodeString(formatSeed, (short) (formatSeed | 0x781), encodedBytes[74]).equals(payloadFormat)) {
                            return null;
                        }
                        initCounter = (stateIndex + 65) % 128;
                        // The recipient customer id and device id must both match this client's
                        // current device.
                        if (!recipientCustomerId.equals(this.customerId)) {
                            return null;
                        }
                        if (!recipientDeviceId.equals(this.currentOlmDevice.getDeviceInfo().getDeviceId())) {
                            return null;
                        }
                        initCounter = (stateIndex + 45) % 128;
                        // The message must name this device's fingerprint, and the sender node
                        // inside it must equal the node it arrived from. Otherwise nothing is
                        // decrypted and null is returned.
                        if (recipientFingerprint.equals(this.currentOlmDevice.getDeviceInfo().getFingerprint()) && senderNodeName.equals(pubSubNodeName)) {
                            // The passphrase comes from inside the olm-protected part, so the
                            // outer AES payload is readable only after the olm step succeeds.
                            String decryptedPayloadJsonString = AESDecryptStringEncodedInBase64(encryptedPayloadAES, payloadPassphrase);
                            JSONObject decryptedPayloadJson = new JSONObject(decryptedPayloadJsonString);
                            CnxComDeviceInfo senderDeviceInformation = cnxComUser.getDeviceInfo(senderDeviceId);
                            // When the sender device's verification changed, an extra marker field
                            // is added to the returned JSON.
                            if (senderDeviceInformation.isVerificationChanged()) {
                                decryptedPayloadJson.put(decodeString(encodedBytes[324], (short) (cipherVersion | 0x2b0), encodedBytes[824]), decodeString(encodedBytes[911], (short) (cipherVersion | 0x72d), (byte) (cipherVersion - 5)));
                            }
                            // A blocked sender device yields null even after the payload decrypted
                            // successfully.
                            if (!senderDeviceInformation.isBlocked()) {
                                return decryptedPayloadJson;
                            }
                        }
                        return null;
                    } catch (Exception exp) {
                        LogUtil.printStackTrace(exp);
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
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Same derivation as generateAesKeyName except for the salt, which is the device serial
     * number's bytes. Because of that, the two methods give different names on the same device.
     */
    public static String generateAesOldKeyName(Context context) {
        try {
            StringBuilder bld = new StringBuilder();
            initCounter = (stateIndex + 13) % 128;
            initCounter = (stateIndex + 89) % 128;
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
                // A throwable without a cause, such as a failed class or method lookup, is
                // rethrown as is.
                throw th;
            }
            // Password is the reflected context value plus the fixed salt string, with 500
            // iterations. The resulting key's string form is hashed to produce the name.
            AesCbcWithIntegrity.SecretKeys localKeys = AesCbcWithIntegrity.generateKeyFromPassword(bld.append(contextValue).append(AppManager.ADD_NEW_DEVICE_ENCRYPTION_KEY_SALT).toString(), AppManager.getDeviceSerialNumber(context).getBytes(), 500);
            // A null key becomes a GeneralSecurityException, which rethrowUnchecked then passes on
            // unchecked.
            if (localKeys == null) {
                throw new GeneralSecurityException(decodeString((byte) (encodedBytes[1652] + 1), 1761, encodedBytes[1601]));
            }
            return hashPrefKey(localKeys.toString());
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Returns the derived key's string form itself, not a hash. Password is the key part, the
     * serial-derived key and a resource string, with the serial number as salt and 1000
     * iterations.
     */
    public static String generateOldEncryptionKey(Context context) {
        try {
            StringBuilder bld = new StringBuilder();
            StringBuilder keyBuilder = bld.append(AppManager.generateEncryptionKeyPart()).append(getEncryptionKey(AppManager.getDeviceSerialNumber(context)));
            String str2 = context.getString(R.string.key);
            byte prefixSeed = encodedBytes[39];
            // When the prefix matches, the first four characters are dropped and the remainder
            // goes through decodeReversedBase64.
            if (str2.startsWith(decodeString(prefixSeed, (short) (prefixSeed | 0x1aa), encodedBytes[0]))) {
                initCounter = (stateIndex + 67) % 128;
                str2 = decodeReversedBase64(str2.substring(4)).intern();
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
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Uses generateDeviceSpecificSalt as salt, which is where it differs from
     * generateAesOldKeyName.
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
            throw rethrowUnchecked(undeclared);
        }
    }
}
