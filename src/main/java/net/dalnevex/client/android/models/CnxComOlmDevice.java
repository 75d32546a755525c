/*
 * Wraps one device's olm account and keeps its pairwise and group cryptographic sessions in
 * memory, saving most of that state through the olm database controller. The constructor loads or
 * creates the account, puts its identity keys and a signed customer fingerprint into a device-info
 * object, and loads the stored pairwise and inbound group sessions. Later calls read and update
 * those shared maps under their locks. Pairwise sessions are created outbound or inbound and then
 * encrypt and decrypt, each time passing through storeSession, which caches and saves them.
 * Outbound group sessions live only in memory, while inbound ones are added or imported and then
 * used by decryptGroupMessage, which also runs a per-timeline replay check.
 */
package net.dalnevex.client.android.models;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.crypto.MXDecryptionResult;
import net.dalnevex.client.android.crypto.error.MXCryptoError;
import net.dalnevex.client.android.database.OlmDatabaseController;
import net.dalnevex.client.android.database.OlmQueryDataSource;
import net.dalnevex.client.android.exceptions.MXDecryptionException;
import net.dalnevex.client.android.exceptions.OTPKRaceConditionErrorException;
import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.utils.JSONUtil;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.PreferenceUtil;

import org.json.JSONObject;
import org.matrix.olm.OlmAccount;
import org.matrix.olm.OlmException;
import org.matrix.olm.OlmInboundGroupSession;
import org.matrix.olm.OlmMessage;
import org.matrix.olm.OlmOutboundGroupSession;
import org.matrix.olm.OlmSession;
import org.matrix.olm.OlmUtility;

public class CnxComOlmDevice {

    /**
     * The constructor works in a fixed order. The stored account row is read first, because its
     * absence decides whether a new account with 50 one-time keys is made. Identity keys and the
     * fingerprint signature need mOlmAccount, so they follow. The session maps are loaded last,
     * under their locks. If account creation fails, mOlmAccount stays null and the later signing
     * and key reads only log their failures.
     */
    public CnxComOlmDevice(String customerId, String deviceGUID) {
        Context context = CnxComBaseApp.getContext();

        this.deviceGUID = deviceGUID;
        this.customerId = customerId;

        // Each entry of the returned map is looked up by a decoded name and may be absent; when it
        // is, the defaults set below apply.
        HashMap<String, Object> olmDeviceData = OlmQueryDataSource.getInstance(context).getOlmDatabaseController()
                .getOlmAccount(deviceGUID, customerId);
        // initialise everything
        ArrayList<OneTimePreKey> oneTimePreKeys = new ArrayList<>();

        // When the stored data holds an account it is reused; otherwise mOlmAccount stays null
        // here and a fresh account is created further down.
        if (olmDeviceData.containsKey(decodeString(0,(char) 43284,7).intern())) {
            mOlmAccount = (OlmAccount) olmDeviceData.get(decodeString(0,(char) 43284,7).intern());
        }

        // The device info is rebuilt on each construction from the GUID and customer id, with the
        // hardware model string as its display name.
        deviceInfo = new CnxComDeviceInfo(deviceGUID, customerId);
        deviceInfo.setDisplayName(Build.MODEL);

        // Stored one-time pre-keys go back into the device info, where generateOneTimeKeys adds to
        // that same list and removeOneTimePreKeyFromLocalDB removes from it.
        if (olmDeviceData.containsKey(decodeString(7,(char) 3808,17).intern())) {
            deviceInfo.setOneTimePreKeys((ArrayList<OneTimePreKey>) olmDeviceData.get(decodeString(7,(char) 3808,17).intern()));
        }


        // This local tag takes the same decoded value that the other methods decode from offset
        // 24.
        final String LOG_TAG = decodeString(24,(char) 52804,15).intern();

        // A new account starts unannounced and gets 50 one-time keys, which generateOneTimeKeys
        // signs, adds to deviceInfo and saves with the account. A loaded account instead takes its
        // announced flag from the database.
        if (mOlmAccount == null) {
            try  {
                mOlmAccount = new OlmAccount();
                isOlmDeviceAnnounced = false;
                generateOneTimeKeys(50);
            } catch (Exception e) {
                LogUtil.logE(LOG_TAG, decodeString(39,(char) 0,44).intern() + e.getMessage());
            }
        } else {
            isOlmDeviceAnnounced = OlmQueryDataSource.getInstance(context).getOlmDatabaseController()
                    .isOlmDeviceAnnounced(deviceGUID, customerId);
        }

        // The fingerprint text joins the customer GUID, device GUID and super salt from AppManager
        // with decoded label and separator pieces; the pieces at offsets 97 and 106 each appear
        // twice.
        String customerPublicFingerPrint = decodeString(83,(char) 46717,14).intern() +
                AppManager.getCustomerGUID()
                + decodeString(97,(char) 38166,1).intern()
                + decodeString(98,(char) 0,8).intern()
                + decodeString(106,(char) 38247,1).intern()
                + AppManager.getDeviceGUID()
                + decodeString(97,(char) 38166,1).intern()
                + decodeString(107,(char) 25096,9).intern()
                + decodeString(106,(char) 38247,1).intern()
                + AppManager.getSuperSalt() +
                decodeString(116,(char) 0,1).intern();

        // The account signs the text, so the result can be checked with verifySignature against
        // this device's ed25519 key; a failed signing stores null as the fingerprint.
        String fp = signMessage(customerPublicFingerPrint);
        deviceInfo.setCustomerFingerprint(fp);

        // A preference flag limits this reset to the first run that finds the flag unset: the
        // device is marked unannounced in memory and in the database, and then the flag is set so
        // that later runs skip it.
        if (!PreferenceUtil.getBooleanFromPreference(decodeString(117,(char) 0,30).intern(), context, false)) {
            // first run: reset the announced state once
            updateOlmDeviceAnnounced(false);

            PreferenceUtil.putBooleanInPreference(decodeString(117,(char) 0,30).intern(), true, context);
        }

        // Create the olmUtility
        try {
            // If this fails, mOlmUtility stays null; verifySignature, sha256 and the hash log in
            // createInboundSession all rely on it.
            mOlmUtility = new OlmUtility();
        } catch (Exception e) {
            LogUtil.logE(LOG_TAG, decodeString(147,(char) 52810,46).intern() + e.getMessage());
            mOlmUtility = null;
        }

        try {
            // The two identity keys are read in separate try blocks, so a failure on one still
            // lets the other be set; this entry also becomes the device info's identity key.
            mDeviceCurve25519Key = mOlmAccount.identityKeys().get(decodeString(193,(char) 0,10).intern());
            deviceInfo.setIdentityKey(mDeviceCurve25519Key);
        } catch (Exception e) {
            LogUtil.logE(LOG_TAG, decodeString(203,(char) 38005,51).intern() + e.getMessage());
        }

        try {
            // The second identity key doubles as the device info's fingerprint.
            mDeviceEd25519Key = mOlmAccount.identityKeys().get(decodeString(254,(char) 0,7).intern());
            deviceInfo.setFingerprint(mDeviceEd25519Key);
        } catch (Exception e) {
            LogUtil.logE(LOG_TAG, decodeString(261,(char) 20787,48).intern() + e.getMessage());
        }

        // Outbound group sessions and replay indexes start empty on each construction; neither is
        // loaded from the database.
        mOutboundGroupSessionStore = new HashMap<>();
        mInboundGroupSessionMessageIndexes = new HashMap<>();

        // load the olm session and inbound group session
        synchronized (mOlmSessionsLock) {
            // The whole map is replaced by the controller's copy, keyed by the other device's key
            // and then by session id; storeSession and the lookups later work on this map.
            mOlmSessions = OlmQueryDataSource.getInstance(context).getOlmDatabaseController()
                    .getAllOlmSessionsWithDeviceKeyHashMap();
        }

        synchronized (mInboundGroupSessionsLock) {
            // Inbound group sessions are keyed by sender key and then by session id, which is the
            // same shape storeInboundGroupSession keeps.
            mInboundGroupSessions = OlmQueryDataSource.getInstance(context).getOlmDatabaseController()
                    .getAllOlmInboundGroupSessionsWithSenderKeyHashMap();
        }
    }

    /**
     * Frees the native memory of the olm account; sessions held in the maps are not released here.
     */
    public void release() {
        if (null != mOlmAccount) {
            try {
                mOlmAccount.releaseAccount();
            } catch (Exception e) {
                throw e;
            }
        }
    }

    // Accessors

    public CnxComDeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public String getCustomerId() {
        return customerId;
    }

    /**
     * A new customer id or device GUID redirects later database writes, such as
     * insertOrUpdateOlmAccount and updateOlmDeviceAnnounced, to the matching row; the account and
     * deviceInfo are not rebuilt.
     */
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getDeviceGUID() {
        return deviceGUID;
    }

    public void setDeviceGUID(String deviceGUID) {
        this.deviceGUID = deviceGUID;
    }

    /**
     * Null if reading the identity keys failed in the constructor.
     */
    public String getDeviceCurve25519Key() {
        return mDeviceCurve25519Key;
    }


    public String getDeviceEd25519Key() {
        return mDeviceEd25519Key;
    }


    /**
     * Returns null instead of throwing when signing fails, including when there is no account;
     * callers such as the constructor and generateOneTimeKeys then keep a null signature.
     */
    public String signMessage(String message) {
        try {
            return mOlmAccount.signMessage(message);
        } catch (Exception e) {
            LogUtil.logE(decodeString(24,(char) 52804,15).intern(), decodeString(309,(char) 0,26).intern() + e.getMessage());
        }

        return null;
    }


    /**
     * The result is keyed first by key algorithm and then by key id; generateOneTimeKeys reads the
     * inner map under one algorithm name. A failure yields null.
     */
    public Map<String, Map<String, String>> getOneTimeKeys() {
        try {
            return mOlmAccount.oneTimeKeys();
        } catch (Exception e) {
            LogUtil.logE(decodeString(24,(char) 52804,15).intern(), decodeString(335,(char) 0,29).intern() + e.getMessage());
        }

        return null;
    }


    public long getMaxNumberOfOneTimeKeys() {
        // -1 marks that no account exists.
        return null == mOlmAccount ? -1 : mOlmAccount.maxOneTimeKeys();
    }

    /**
     * Tells olm that its current one-time keys are published, sets the announced flag, and saves
     * the account with a null pre-key list and the flag true. The flag is set before the save, so
     * if the save fails it stays true in memory while the failure is only logged.
     */
    public void markKeysAsPublished() {

        try {
            mOlmAccount.markOneTimeKeysAsPublished();
            isOlmDeviceAnnounced = true;
            OlmDatabaseController dbController = OlmQueryDataSource.getInstance(CnxComBaseApp.getContext()).getOlmDatabaseController();

            dbController.insertOrUpdateOlmAccount(customerId, deviceGUID, mOlmAccount, null, true);
        } catch (Exception e) {
            LogUtil.logE(decodeString(24,(char) 52804,15).intern(), decodeString(364,(char) 0,34).intern() + e.getMessage());
        }
    }


    /**
     * Generates keys in the account and walks every key olm lists under the algorithm entry,
     * signing each one and appending a OneTimePreKey to the device info list. The account and the
     * whole list are then saved with the announced flag false. A failure at any step is logged,
     * and the steps already done stay applied.
     */
    public void generateOneTimeKeys(int numberOfKeys) {

        try {
            mOlmAccount.generateOneTimeKeys(numberOfKeys);
            // The fresh keys are not yet published, so the flag drops to false until
            // markKeysAsPublished sets it again.
            isOlmDeviceAnnounced = false;

            ArrayList<OneTimePreKey> oneTimePreKeys = deviceInfo.getOneTimePreKeys();

            // Inside this map the keys are key ids and the values are the public keys.
            Map<String, String> oneTimeKeys = getOneTimeKeys().get(decodeString(193,(char) 0,10).intern());

            for (String key : oneTimeKeys.keySet()) {
                String oneTimePreKeyValue = oneTimeKeys.get(key);
                // The signed text is a decoded prefix joined to the key value, not to the key id.
                String signature = signMessage(decodeString(398,(char) 0,4).intern() +oneTimeKeys.get(key));

                OneTimePreKey oneTimePreKey = new OneTimePreKey(key, oneTimePreKeyValue, signature);

                String oneTimePreKeyString = oneTimePreKey.toString();
                LogUtil.logD(decodeString(402,(char) 0,19).intern(), oneTimePreKeyString);

                oneTimePreKeys.add(oneTimePreKey);
            }

            OlmDatabaseController dbController = OlmQueryDataSource.getInstance(CnxComBaseApp.getContext()).getOlmDatabaseController();

            // Saving with false keeps the database flag in step with isOlmDeviceAnnounced above.
            dbController.insertOrUpdateOlmAccount(customerId, deviceGUID, mOlmAccount, oneTimePreKeys, false);
        } catch (Exception e) {
            LogUtil.logE(decodeString(24,(char) 52804,15).intern(), decodeString(421,(char) 0,34).intern() + e.getMessage());
        }
    }

    /**
     * Keeps the memory flag and its database column in step. Unlike most other writers here, it
     * does not catch controller failures.
     */
    public void updateOlmDeviceAnnounced(boolean olmDeviceAnnounced) {
        isOlmDeviceAnnounced = olmDeviceAnnounced;

        OlmDatabaseController dbController = OlmQueryDataSource.getInstance(CnxComBaseApp.getContext()).getOlmDatabaseController();

        dbController.updateOlmDeviceAnnounced(olmDeviceAnnounced, customerId, deviceGUID);
    }

    public boolean isOlmDeviceAnnounced() {
        return isOlmDeviceAnnounced;
    }

    /**
     * Starts a session from our account toward the other device's identity key and one of its
     * one-time keys. That one-time key is recorded on the wrapper, so encryptMessage adds it to
     * payloads until a message on this session decrypts. The session is stored without a
     * timestamp. The method returns the olm session id, or null after releasing the native session
     * when any step fails.
     */
    public String createOutboundSession(String theirDeviceIdentityKey, String theirOneTimeKey) {
        LogUtil.logD(decodeString(24,(char) 52804,15).intern(),  decodeString(455,(char) 39255,46).intern() + theirDeviceIdentityKey + decodeString(501,(char) 33405,17).intern() + theirOneTimeKey);
        OlmSession olmSession = null;

        try {
            olmSession = new OlmSession();
            olmSession.initOutboundSession(mOlmAccount, theirDeviceIdentityKey, theirOneTimeKey);

            String sessionIdentifier = olmSession.sessionIdentifier();
            CnxComOlmSession cnxComOlmSession = new CnxComOlmSession(olmSession);

            cnxComOlmSession.setOlmSessionDirection(CnxComOlmSession.OlmSessionDirection.OUTBOUND);
            cnxComOlmSession.setOneTimePreKeyString(theirOneTimeKey);
            cnxComOlmSession.setSessionId(sessionIdentifier);
            cnxComOlmSession.setOtherDeviceKey(theirDeviceIdentityKey);

            // store the session
            storeSession(cnxComOlmSession, false);

            LogUtil.logD(decodeString(24,(char) 52804,15).intern(), decodeString(518,(char) 35886,60).intern() + sessionIdentifier);

            return sessionIdentifier;
        } catch (Exception e) {
            LogUtil.logE(decodeString(24,(char) 52804,15).intern(), decodeString(578,(char) 0,36).intern()+ e.getMessage());
        }

        if (null != olmSession) {
            try {
                olmSession.releaseSession();
            } catch (Exception e) {
                throw e;
            }
        }

        return null;
    }

    /**
     * Builds a session from an incoming pre-key message. Olm derives the session from our account
     * and the ciphertext, the one-time key it used is removed from the account and saved, and then
     * the same ciphertext is decrypted to get the payload. On any failure the session is released;
     * an OlmException with code 403 is then rethrown as OTPKRaceConditionErrorException carrying
     * the sender key and oneTimeKey, and other failures give null.
     */
    public Map<String, String> createInboundSession(String theirDeviceIdentityKey, int messageType, String ciphertext, String oneTimeKey) {
        final String logTag = decodeString(24,(char) 52804,15).intern();
        LogUtil.logD(logTag,  decodeString(614,(char) 60537,46).intern() + theirDeviceIdentityKey);
        OlmSession olmSession = null;

        try {
            olmSession = new OlmSession();
            try {
                olmSession.initInboundSessionFrom(mOlmAccount, theirDeviceIdentityKey, ciphertext);
            } catch (Exception e) {
                LogUtil.logD(logTag,  decodeString(660,(char) 2053,56).intern() + e.getMessage());
                throw e;
            }
            LogUtil.logD(logTag,  decodeString(716,(char) 0,39).intern() + olmSession.sessionIdentifier());
            try {
                // A failure to remove or save is only logged, so the incoming message is still
                // decrypted.
                mOlmAccount.removeOneTimeKeys(olmSession);
                OlmDatabaseController dbController = OlmQueryDataSource.getInstance(CnxComBaseApp.getContext()).getOlmDatabaseController();
                dbController.insertOrUpdateOlmAccount(customerId, deviceGUID, mOlmAccount, null);
            } catch (Exception e) {
                LogUtil.logE(logTag,  decodeString(755,(char) 54251,53).intern() + e.getMessage());
            }
            LogUtil.logD(logTag,  decodeString(808,(char) 48244,40).intern() + ciphertext);
            try {
               // The hash of the URL-encoded ciphertext is only logged; if mOlmUtility is null
               // this throws, and the catch logs a fixed message.
               String hash = mOlmUtility.sha256(URLEncoder.encode(ciphertext, decodeString(894,(char) 0,5).intern()));
                LogUtil.logD(logTag,  decodeString(848,(char) 54731,46).intern()  + hash);
            } catch (Exception e) {
                LogUtil.logE(logTag,  decodeString(899,(char) 0,63).intern());
            }

            OlmMessage olmMessage = new OlmMessage();
            olmMessage.mCipherText = ciphertext;
            olmMessage.mType = messageType;
            CnxComOlmSession cnxComOlmSession = new CnxComOlmSession(olmSession);
            cnxComOlmSession.setOtherDeviceKey(theirDeviceIdentityKey);
            cnxComOlmSession.setOlmSessionDirection(CnxComOlmSession.OlmSessionDirection.INBOUND);
            cnxComOlmSession.setSessionId(olmSession.sessionIdentifier());
            String payloadString = null;
            try {
                // A decryption failure is logged but not rethrown. The map can then still carry
                // the session id without a payload, and the session is not stored.
                payloadString = olmSession.decryptMessage(olmMessage);
                storeSession(cnxComOlmSession, true);
            } catch (Exception e) {
                LogUtil.logD(logTag,  decodeString(962,(char) 0,50).intern() + e.getMessage());
            }

            Map<String, String> result = new HashMap<>();

            // Empty values are left out, so callers test the map for each key instead of reading
            // null values.
            if (!TextUtils.isEmpty(payloadString)) {
                result.put(decodeString(1012,(char) 0,7).intern(), payloadString);
            }

            String sessionIdentifier = olmSession.sessionIdentifier();

            if (!TextUtils.isEmpty(sessionIdentifier)) {
                result.put(decodeString(1019,(char) 0,10).intern(), sessionIdentifier);
            }

            return result;
        } catch (Exception e) {
            LogUtil.logE(logTag,  decodeString(1029,(char) 32870,55).intern() + e.getMessage());

            if (null != olmSession) {
                olmSession.releaseSession();
            }

            if (e instanceof OlmException) {
                // inform the caller that the one time pre key could not be used for a new inbound session
                OlmException olmException = (OlmException) e;

                if (olmException.getExceptionCode() == 403) {
                    throw rethrow(new OTPKRaceConditionErrorException(olmException.getExceptionCode(), olmException.getMessage(), theirDeviceIdentityKey, oneTimeKey));
                }
            }
        }
        return null;
    }

    /**
     * Removes the key by OneTimePreKey equality and saves the remaining list with the announced
     * flag false, so the database also shows the device as unannounced.
     */
    public void removeOneTimePreKeyFromLocalDB(OneTimePreKey oneTimePreKey) {
        deviceInfo.getOneTimePreKeys().remove(oneTimePreKey);
        isOlmDeviceAnnounced = false;

        // persist the remaining one time prekeys into the database

            OlmDatabaseController dbController = OlmQueryDataSource.getInstance(CnxComBaseApp.getContext()).getOlmDatabaseController();
            dbController.updateOlmAccountOneTimePreKeys(customerId, deviceGUID, deviceInfo.getOneTimePreKeys(), false);

    }

    /**
     * Returns the live key set of the device's map, so it reflects later stores and removals; it
     * is null when the device has no sessions.
     */
    public Set<String> getSessionIds(String theirDeviceIdentityKey) {
        Map<String, CnxComOlmSession> map = mOlmSessions.get(theirDeviceIdentityKey);

        return (null == map) ? null : map.keySet();
    }

    /**
     * Picks the session that decrypted most recently; if none has a positive timestamp, it falls
     * back to the lexicographically smallest session id. For example, timestamps {a:0, b:500} give
     * b, and {a:0, b:0} give a.
     */
    public String getSessionId(String theirDeviceIdentityKey) {
        Map<String, CnxComOlmSession> map = mOlmSessions.get(theirDeviceIdentityKey);

        if (null == map) {
            return null;
        }
        ArrayList<CnxComOlmSession> listOlmSession = new ArrayList<>(map.values());

        // most recently decrypted session first
        Collections.sort(listOlmSession, new Comparator<CnxComOlmSession>() {
            @Override
            public int compare(CnxComOlmSession o1, CnxComOlmSession o2) {

                // The arguments are swapped to sort in descending order; Long.compare avoids the
                // overflow that subtracting timestamps could cause.
                return Long.compare(o2.getLastDecryptedTimestamp(), o1.getLastDecryptedTimestamp());
            }
        });

        if (listOlmSession.size() > 0) {
            if (listOlmSession.get(0).getLastDecryptedTimestamp() > 0) {
                return listOlmSession.get(0).getSessionId();
            }
        }

        Set<String> keys = map.keySet();

        if ((null == keys) || (0 == keys.size())) {
            return null;
        }

        ArrayList<String> list = new ArrayList<>(keys);

        Collections.sort(list);

        return list.get(0);
    }

    /**
     * Looks up the session by device key and session id. When the session still holds a pending
     * one-time key, that key is put into payloadJson under a decoded name before encryption, so
     * the caller's object is changed in place. The result map holds the ciphertext and the integer
     * message type, or the method returns null when the session is missing or any step fails.
     */
    public Map<String, Object> encryptMessage(String theirDeviceIdentityKey, String sessionId, JSONObject payloadJson) {
        Map<String, Object> res = null;
        OlmSession olmSession;


        CnxComOlmSession session = getSessionForDevice(theirDeviceIdentityKey, sessionId);

        if (null != session && null != session.getOlmSession()) {
            try {
                olmSession = session.getOlmSession();
                LogUtil.logD(decodeString(24,(char) 52804,15).intern(), decodeString(1084,(char) 0,52).intern() + olmSession.sessionIdentifier());
                // Add the one time key to the message
                if (null != session.getOneTimePreKeyString()) {
                    payloadJson.put(decodeString(1136,(char) 0,13).intern(), session.getOneTimePreKeyString());
                }
                OlmMessage olmMessage = olmSession.encryptMessage(payloadJson.toString());
                // Encrypting changes the session state, so the session is saved again, with no
                // timestamp because nothing was decrypted.
                storeSession(session, false);

                res = new HashMap<>();
                res.put(decodeString(1149,(char) 0,4).intern(), olmMessage.mCipherText);
                res.put(decodeString(1153,(char) 9448,4).intern(), olmMessage.mType);
            } catch (Exception e) {
                LogUtil.logE(decodeString(24,(char) 52804,15).intern(), decodeString(1157,(char) 56565,29).intern() + e.getMessage());
            }
        }
        return res;
    }

    /**
     * Decrypts with an existing session. On success it clears the pending one-time key, so later
     * encryptMessage calls stop adding it, and stores the session with a fresh timestamp, which
     * getSessionId uses to prefer it. A failure is logged, returns null and leaves the session
     * unstored.
     */
    public String decryptMessage(String ciphertext, int messageType, String sessionId, String theirDeviceIdentityKey) {
        String payloadString = null;
        CnxComOlmSession session = getSessionForDevice(theirDeviceIdentityKey, sessionId);

        if ((null == session) || (null == session.getOlmSession())) {
            return null;
        }
        OlmMessage message = new OlmMessage();
        message.mCipherText = ciphertext;
        message.mType = messageType;

        try {
            payloadString = session.getOlmSession().decryptMessage(message);
            if (null != session.getOneTimePreKeyString()) {
                session.setOneTimePreKeyString(null);
            }
            storeSession(session, true);
        } catch (Exception e) {
            LogUtil.logE(decodeString(24,(char) 52804,15).intern(),  decodeString(1186,(char) 0,61).intern() + sessionId + decodeString(1247,(char) 1900,5).intern() + e.getMessage());
        }
        return payloadString;
    }

    /**
     * Caches the wrapper under the other device's key and the session id, then writes it to the
     * database, all under the static sessions lock. If another wrapper with a different native
     * session already holds that id, its native session is released and the new wrapper replaces
     * it. Storing the same native session again keeps the existing map entry and only rewrites the
     * database row.
     */
    private void storeSession(CnxComOlmSession session, boolean flush) {
        if ((null != session) && (null != session.getOlmSession())) {
            String sessionIdentifier = null;
            String deviceKey = null;

            try {
                sessionIdentifier = session.getOlmSession().sessionIdentifier();
                deviceKey = session.getOtherDeviceKey();
            } catch (Exception e) {
                LogUtil.logE(decodeString(24,(char) 52804,15).intern(), decodeString(1252,(char) 0,53).intern() + e.getMessage());
            }
            // Without both keys the session cannot be indexed, so it is neither cached nor saved.
            if ((null != deviceKey) && (null != sessionIdentifier)) {
                synchronized (mOlmSessionsLock) {
                    // create the sessions map if it does not exist
                    if (!(mOlmSessions.containsKey(deviceKey))) {
                        mOlmSessions.put(deviceKey, new HashMap<String, CnxComOlmSession>());
                    }

                    if (flush) {
                        // Only the decrypting paths pass true, so this timestamp means the last
                        // decryption, which getSessionId sorts on.
                        session.setLastDecryptedTimestamp(System.currentTimeMillis());
                    }

                    CnxComOlmSession prevSession = mOlmSessions.get(deviceKey).get(sessionIdentifier);

                    if (null != prevSession) {
                        OlmSession olmSession = prevSession.getOlmSession();
                        // This compares references: only a different native object counts as a
                        // replacement.
                        if (session.getOlmSession() != olmSession) {
                            if (null != olmSession){
                                olmSession.releaseSession();
                            }
                            mOlmSessions.get(deviceKey).put(sessionIdentifier, session);
                        }
                    } else {
                        mOlmSessions.get(deviceKey).put(sessionIdentifier, session);
                    }

                    OlmDatabaseController dbController = OlmQueryDataSource.getInstance(CnxComBaseApp.getContext()).getOlmDatabaseController();

                    // The row is saved on every store, including the re-store after each
                    // encryption and decryption.
                    dbController.insertOrUpdateOlmSession(session);

                    // Ratchet details are gathered only while console or file logging is enabled.
                    if(LogUtil.isLoggingEnabled() || LogUtil.isFileLoggingEnabled()) {
                        HashMap<String, Object> olmSessionProperties = getSessionRatchetInformation(session.getOlmSession());
                        olmSessionProperties.put(decodeString(1305,(char) 9524,17).intern(), session.getSessionId());
                        LogUtil.logD(decodeString(24,(char) 52804,15).intern(), decodeString(1322,(char) 2393,30).intern() + olmSessionProperties.toString());
                    }
                }
            }
        }
    }

    /** The session's ratchet state as olm describes it (the olm SDK in use reads out no single ratchet fields). */
    private static HashMap<String, Object> getSessionRatchetInformation(OlmSession olmSession) {
        HashMap<String, Object> information = new HashMap<>();
        try {
            information.put("ratchet", olmSession.sessionDescribe());
        } catch (Exception e) {
            // A failure puts the exception message in place of the description, so a describe
            // error does not stop the store.
            information.put("ratchet", e.getMessage());
        }
        return information;
    }

    /**
     * Only messages of type 0 are checked against the session; any other type, a missing session,
     * or a ciphertext that olm does not match to this inbound session gives false.
     */
    public boolean matchesSession(String theirDeviceIdentityKey, String sessionId, int messageType, String ciphertext) {
        if (messageType != 0) {
            return false;
        }

        CnxComOlmSession session = getSessionForDevice(theirDeviceIdentityKey, sessionId);
        OlmSession olmSession = null;

        if (null != session) {
            olmSession = session.getOlmSession();
        }

        if ((null == olmSession) || !olmSession.matchesInboundSession(ciphertext)) {
            return false;
        }

        return true;
    }

    /**
     * Each call makes a new group session keyed by its own id in memory only, so it is gone when
     * this object is dropped. On failure the session is released and null is returned.
     */
    public String createOutboundGroupSession() {
        OlmOutboundGroupSession session = null;
        try {
            session = new OlmOutboundGroupSession();
            mOutboundGroupSessionStore.put(session.sessionIdentifier(), session);

            return session.sessionIdentifier();
        } catch (Exception e) {
            LogUtil.logE(decodeString(24,(char) 52804,15).intern(), decodeString(1352,(char) 36793,27).intern() + e.getMessage());

            if (null != session) {
                session.releaseSession();
            }
        }

        return null;
    }

    /**
     * An unknown id makes the map lookup return null; the resulting exception is caught, so the
     * result is null just as for an empty id.
     */
    public String getSessionKey(String sessionId) {
        if (TextUtils.isEmpty(sessionId)) {
            return null;
        }

        try {
            return mOutboundGroupSessionStore.get(sessionId).sessionKey();
        } catch (Exception e) {
            LogUtil.logE(decodeString(24,(char) 52804,15).intern(), decodeString(1379,(char) 0,28).intern() + e.getMessage());
        }

        return null;
    }

    public int getMessageIndex(String sessionId) {
        // Returns the session's current message index; an empty id gives 0.
        return (!TextUtils.isEmpty(sessionId)) ? mOutboundGroupSessionStore.get(sessionId).messageIndex() : 0;
    }

    /**
     * An empty id or payload gives null, and an unknown id also ends in null through the catch.
     * Each successful call advances the session's message index.
     */
    public String encryptGroupMessage(String sessionId, String payloadString) {
        if ((TextUtils.isEmpty(sessionId)) || TextUtils.isEmpty(payloadString)) {
            return null;
        }
        try {
            return mOutboundGroupSessionStore.get(sessionId).encryptMessage(payloadString);
        } catch (Exception e) {
            LogUtil.logE(decodeString(24,(char) 52804,15).intern(), decodeString(1407,(char) 62327,34).intern() + e.getMessage());
        }
        return null;
    }

    /**
     * Adds a group session built from a key. It is rejected when a session with the same sender
     * and id is already found, when the key cannot build a native session, or when the id derived
     * from the key differs from sessionId. The three-argument lookup returns a session even when
     * its room differs, so a match on sender and id alone is enough to reject.
     */
    public boolean addInboundGroupSession(String sessionId, String sessionKey, String roomId, String senderKey, boolean exportFormat) {
        // sanity check
        if (getInboundGroupSession(sessionId, senderKey, roomId) != null) {
            LogUtil.logE(decodeString(24,(char) 52804,15).intern(), decodeString(1441,(char) 0,56).intern() + senderKey + decodeString(1497,(char) 0,1).intern() + sessionId);
            return false;
        }

        CnxComOlmInboundGroupSession session = new CnxComOlmInboundGroupSession(sessionKey, exportFormat);

        if (session.getSession() == null) {
            LogUtil.logE(decodeString(24,(char) 52804,15).intern(),  decodeString(1498,(char) 0,43).intern());
            return false;
        }

        try {
            // This ties the claimed id to the actual key material; the catch covers failures while
            // reading the id.
            if (!TextUtils.equals(session.getSessionId(), sessionId)) {
                LogUtil.logE(decodeString(24,(char) 52804,15).intern(), decodeString(1541,(char) 14430,79).intern() + senderKey);
                return false;
            }
        } catch (Exception e) {
            LogUtil.logE(decodeString(24,(char) 52804,15).intern(), decodeString(1620,(char) 14499,55).intern() + e.getMessage(), e);
            return false;
        }

        // Sender key and room must be set before storing, because storeInboundGroupSession skips
        // sessions without a sender key.
        session.setSenderKey(senderKey);
        session.setRoomId(roomId);

        storeInboundGroupSession(session);

        return true;
    }

    /**
     * Works like addInboundGroupSession but builds the session from a key-share message and
     * returns the session, or null. Sender key and room are not set here, so they are whatever the
     * wrapper's event constructor gives. If the sender key is null, storeInboundGroupSession skips
     * the session, and it is still returned.
     */
    public CnxComOlmInboundGroupSession importInboundGroupSession(GroupChatKeyShareSystemMessage event) {
        final String logTag = decodeString(24,(char) 52804,15).intern();
        String sessionId = event.getSessionId();
        String senderKey = event.getSenderKey();

        // sanity check
        if (null != getInboundGroupSession(sessionId, senderKey, event.getRoomId())) {
            LogUtil.logE(logTag, decodeString(1675,(char) 0,59).intern() + senderKey + decodeString(1497,(char) 0,1).intern() + sessionId);
            return null;
        }

        CnxComOlmInboundGroupSession session = null;

        try {
            session = new CnxComOlmInboundGroupSession(event);
        } catch (Exception e) {
            LogUtil.logE(logTag, decodeString(1675,(char) 0,59).intern() + senderKey + decodeString(1497,(char) 0,1).intern() + sessionId);
        }

        if ((null == session) || (null == session.getSession())) {
            LogUtil.logE(logTag, decodeString(1734,(char) 5770,46).intern());
            return null;
        }

        try {
            if (!TextUtils.equals(session.getSessionId(), sessionId)) {
                LogUtil.logE(logTag, decodeString(1780,(char) 42556,82).intern() + senderKey);
                return null;
            }
        } catch (Exception e) {
            LogUtil.logE(logTag, decodeString(1862,(char) 0,58).intern() + e.getMessage());
            return null;
        }

        storeInboundGroupSession(session);

        return session;
    }

    /**
     * Deletes only the database row; the entry in mInboundGroupSessions stays, and its native
     * session is not released here.
     */
    public void removeInboundGroupSession(String sessionId, String senderKey) {
        if ((sessionId == null) || (senderKey == null)) {
            return;
        }

        OlmQueryDataSource.getInstance(CnxComBaseApp.getContext()).getOlmDatabaseController().removeOlmInboundGroupSession(sessionId, senderKey);
    }

    /**
     * Finds the group session, requires its room to equal roomId, decrypts, lets each message
     * index be seen only once per timeline, saves the session and parses the plaintext as JSON. A
     * missing session, a room mismatch, a failed decryption or a replay throws
     * MXDecryptionException through rethrow. A JSON parse failure returns null instead.
     */
    public MXDecryptionResult decryptGroupMessage(String body, String roomId, String timeline, String sessionId, String senderKey) {
        final String logTag = decodeString(24,(char) 52804,15).intern();
        MXDecryptionResult result = new MXDecryptionResult();
        CnxComOlmInboundGroupSession session = getInboundGroupSession(sessionId, senderKey, roomId);

        if (null == session) {
            LogUtil.logE(logTag, decodeString(2366,(char) 30679,65).intern() + sessionId);
            // The error was recorded by getInboundGroupSession just above, when it found no
            // session.
            throw rethrow(new MXDecryptionException(mInboundGroupSessionWithIdError));
        } else if (!TextUtils.equals(roomId, session.getRoomId())) {
            // The reason text is built from a decoded format string filled with both room ids.
            String reason = String.format(decodeString(2264,(char) 15915,70).intern(), roomId, session.getRoomId());
            LogUtil.logE(logTag, decodeString(2023,(char) 0,27).intern() + reason);
            throw rethrow(new MXDecryptionException(new MXCryptoError(decodeString(2334,(char) 50757,32).intern(), decodeString(2074,(char) 61247,17).intern(), reason)));
        }

        OlmInboundGroupSession.DecryptMessageResult decryptGroupMessageResult = null;
        String reason = "";

        try {
            decryptGroupMessageResult = session.getSession().decryptMessage(body);
        } catch (Exception e) {
            LogUtil.logE(logTag, decodeString(1920,(char) 40500,50).intern() + e.getMessage(), e);
            reason = e.getMessage();
        }

        if (null == decryptGroupMessageResult) {
            LogUtil.logE(logTag,  decodeString(2195,(char) 0,55).intern());
            // If the native call returned null without throwing, reason is still the empty string.
            throw rethrow(new MXDecryptionException(new MXCryptoError(decodeString(2250,(char) 0,14).intern(), reason, null)));
        }

        // compute the Replay attack check
        if (null != timeline) {
            // For example, sender S, session X and index 4 in timeline T give a key of S, X and 4
            // joined by a decoded separator. Decrypting index 4 again in T then throws, while
            // another timeline keeps its own set. A null timeline skips the check.
            if (!mInboundGroupSessionMessageIndexes.containsKey(timeline)) {
                mInboundGroupSessionMessageIndexes.put(timeline, new HashMap<String, Boolean>());
            }

            String messageIndexKey = senderKey + decodeString(1970,(char) 0,1).intern() + sessionId + decodeString(1970,(char) 0,1).intern() + decryptGroupMessageResult.mIndex;

            if (null != mInboundGroupSessionMessageIndexes.get(timeline).get(messageIndexKey)) {
                reason = String.format(decodeString(1971,(char) 0,52).intern(), decryptGroupMessageResult.mIndex);
                LogUtil.logE(logTag, decodeString(2023,(char) 0,27).intern() + reason);
                throw rethrow(new MXDecryptionException(new MXCryptoError(decodeString(2050,(char) 0,24).intern(),  decodeString(2074,(char) 61247,17).intern(), reason)));
            }

            mInboundGroupSessionMessageIndexes.get(timeline).put(messageIndexKey, true);
        }

        // The replay mark is set before this save, so a failed parse below still counts the index
        // as seen.
        storeInboundGroupSession(session);

        JsonParser jsonParser = null;
        try {
            jsonParser = new JsonParser();
            result.mPayload = new JSONObject(decryptGroupMessageResult.mDecryptedMessage);
        } catch (Exception e) {
            LogUtil.logE(logTag, decodeString(2091,(char) 27154,51).intern() + e.getMessage(), e);
            return null;
        }

        if (null == result.mPayload) {
            LogUtil.logE(logTag, decodeString(2142,(char) 45791,53).intern());
            return null;
        }

        result.mSenderKey = senderKey;

        return result;
    }

    /**
     * Forgets every index recorded for the timeline, so its messages can be decrypted again.
     */
    public void resetReplayAttackCheckInTimeline(String timeline) {
        if (null != timeline) {
            mInboundGroupSessionMessageIndexes.remove(timeline);
        }
    }


    /**
     * Any exception, including one caused by a missing utility, is rethrown unchanged; a normal
     * return means the signature matched.
     */
    public void verifySignature(String key, String message, String signature) throws OlmException {
        try {
            mOlmUtility.verifyEd25519Signature(signature, key, message);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    /**
     * The message goes through JSONUtil.convertToUTF8 before olm hashes it.
     */
    public String sha256(String message) {
        return mOlmUtility.sha256(JSONUtil.convertToUTF8(message));
    }

    /**
     * Wraps the two-argument lookup and records in mInboundGroupSessionWithIdError why the session
     * cannot be used: it is missing, or it belongs to another room. The session is returned even
     * on a room mismatch, so callers must compare roomId themselves, as decryptGroupMessage does.
     * The field is cleared at each call, so it has to be read right after it.
     */
    public CnxComOlmInboundGroupSession getInboundGroupSession(String sessionId, String senderKey, String roomId) {
        mInboundGroupSessionWithIdError = null;
        CnxComOlmInboundGroupSession session = getInboundGroupSession(sessionId, senderKey);

        if (session == null) {
            LogUtil.logE(decodeString(24,(char) 52804,15).intern(), decodeString(2461,(char) 0,68).intern() + sessionId);
            mInboundGroupSessionWithIdError = new MXCryptoError(decodeString(2529,(char) 0,26).intern(), decodeString(2555,(char) 0,26).intern(), null);
            return session;
        }

        if (!TextUtils.equals(roomId, session.getRoomId())) {
            String reason = String.format(decodeString(2264,(char) 15915,70).intern(), roomId, session.getRoomId());
            LogUtil.logE(decodeString(24,(char) 52804,15).intern(), decodeString(2431,(char) 0,30).intern() + reason);
            mInboundGroupSessionWithIdError = new MXCryptoError(decodeString(2334,(char) 50757,32).intern(), decodeString(2074,(char) 61247,17).intern(), reason);
        }

        return session;
    }

    /**
     * Returns true whenever a session matches sender and id, even if its room differs, because the
     * three-argument lookup still returns it.
     */
    public boolean hasInboundSessionKeys(String roomId, String senderKey, String sessionId) {
        CnxComOlmInboundGroupSession session = getInboundGroupSession(sessionId, senderKey, roomId);

        if (null == session) {
            return false;
        }

        return true;
    }

    private CnxComOlmSession getSessionForDevice(String theirDeviceIdentityKey, String sessionId) {
        // Null or empty arguments give null before the map is touched.
        if ((TextUtils.isEmpty(theirDeviceIdentityKey)) || TextUtils.isEmpty(sessionId)) {
            return null;
        }
        Map<String, CnxComOlmSession> map = mOlmSessions.get(theirDeviceIdentityKey);

        if (null == map) {
            return null;
        }
        return map.get(sessionId);
    }

    /**
     * Deletes from the database every session of the device whose recorded one-time key equals
     * myPreyKey. In memory, the last matching id in iteration order is removed, and the device
     * entry is dropped once its map is empty.
     */
    public void removeSession(String theirDeviceIdentityKey, String myPreyKey) {
        Map<String, CnxComOlmSession> map = mOlmSessions.get(theirDeviceIdentityKey);
        Set<String> otherDeviceSessionkeys = map.keySet();
        String mostCompatibleSessionId = null;
        CnxComOlmSession session = null;
        for (String deviceSessionKey : otherDeviceSessionkeys) {
            session = map.get(deviceSessionKey);
            if(session != null && myPreyKey.equals(session.getOneTimePreKeyString())) {
                OlmQueryDataSource.getInstance(CnxComBaseApp.getContext()).getOlmDatabaseController().deleteOlmSession(deviceSessionKey);
                mostCompatibleSessionId = deviceSessionKey;
            }
        }
        if (null == mostCompatibleSessionId) {
            return;
        }

        map.remove(mostCompatibleSessionId);
        if (map.size() == 0) {
            mOlmSessions.remove(theirDeviceIdentityKey);
        }
    }

    /**
     * Set by the three-argument getInboundGroupSession and read by decryptGroupMessage when no
     * session is found; null means the last lookup found a session in the right room.
     */
    private MXCryptoError mInboundGroupSessionWithIdError = null;

    // Outbound group sessions <sessionId, session>
    private final Map<String, OlmOutboundGroupSession> mOutboundGroupSessionStore;

    // Inbound group sessions <senderKey, <sessionId, session>>
    private Map<String /* senderKey */, Map<String /* sessionId */, CnxComOlmInboundGroupSession>> mInboundGroupSessions;
    /**
     * Guards mInboundGroupSessions during loading, storing and lookup.
     */
    private final Object mInboundGroupSessionsLock = new Object();

    //<timeline, <senderKey|sessionId|messageIndex, true>>
    private final Map<String, Map<String, Boolean>> mInboundGroupSessionMessageIndexes;

    // Olm account for this device.
    private OlmAccount mOlmAccount;


    // enable the client to detect correct if an olm account is linked to the device
    private boolean isOlmDeviceAnnounced;

    // The OLM utility instance.
    private OlmUtility mOlmUtility;

    // The device curve25519 key.
    private String mDeviceCurve25519Key = null;

    // The device ed25519 key.
    private String mDeviceEd25519Key = null;

    // Olm sessions, <deviceKey, <sessionId, session>>
    private HashMap<String, HashMap<String, CnxComOlmSession>> mOlmSessions;
    /**
     * Static, so every instance shares this one lock even though each instance has its own
     * mOlmSessions map.
     */
    private final static Object mOlmSessionsLock = new Object();

    // device info for this device
    private CnxComDeviceInfo deviceInfo;

    // customer and device details for this device
    private String customerId;
    private String deviceGUID;



    private static final String LOG_TAG = "";

    /**
     * Counts are kept per device key, in memory only and without locking; no method in this class
     * resets or removes them.
     */
    private HashMap<String, Integer> outBoundSessionAttemptCountHashMap = new HashMap<>();

    /**
     * Retrieves the attempt count for a device key.
     *
     */
    public Integer getOutBoundSessionAttemptCount(String deviceKey) {

        if (outBoundSessionAttemptCountHashMap.containsKey(deviceKey)) {
            return outBoundSessionAttemptCountHashMap.get(deviceKey);
        }
        return 0;
    }

    /**
     * Increments the attempt count for a device key.
     *
     */
    public void incrementOutBoundSessionAttemptCount(String deviceKey) {

        // For example, the first call stores 1 and a second call makes it 2;
        // getOutBoundSessionAttemptCount returns 0 before any call.
        if (outBoundSessionAttemptCountHashMap.containsKey(deviceKey)) {
            outBoundSessionAttemptCountHashMap.put(deviceKey, outBoundSessionAttemptCountHashMap.get(deviceKey) + 1);
            return;
        }
        outBoundSessionAttemptCountHashMap.put(deviceKey, 1);
    }

    /**
     * Stores an inbound group session in memory and in the database.
     */
    private void storeInboundGroupSession(CnxComOlmInboundGroupSession session) {

        // A session without a sender key or native session, or whose id cannot be read, is skipped
        // entirely: it is neither cached nor saved.
        String sessionId = null;

        if ((null != session) && (null != session.getSenderKey()) && (null != session.getSession())) {
            try {
                sessionId = session.getSessionId();
            } catch (Exception e) {
                LogUtil.logE(decodeString(24,(char) 52804,15).intern(), decodeString(2581,(char) 10903,57).intern() + e.getMessage(), e);
            }
        }

        if (null == sessionId) {
            return;
        }

        // Fill the mInboundGroupSessions structure.
        // Group sessions are indexed by sender_key and by session_id.
        synchronized (mInboundGroupSessionsLock) {
            if (!mInboundGroupSessions.containsKey(session.getSenderKey())) {
                mInboundGroupSessions.put(session.getSenderKey(), new HashMap<String, CnxComOlmInboundGroupSession>());
            }

            CnxComOlmInboundGroupSession prevSession = mInboundGroupSessions.get(session.getSenderKey()).get(sessionId);

            // Replacing a different object releases the old native session first. Storing the same
            // object again, as decryptGroupMessage does, only rewrites the database row.
            if (prevSession != session) {
                if (null != prevSession) {
                    prevSession.getSession().releaseSession();
                }
                mInboundGroupSessions.get(session.getSenderKey()).put(sessionId, session);
            }
        }

        LogUtil.logD(decodeString(24,(char) 52804,15).intern(),  decodeString(2638,(char) 11461,46).intern() + sessionId);

        OlmDatabaseController dbController = OlmQueryDataSource.getInstance(CnxComBaseApp.getContext()).getOlmDatabaseController();

        dbController.insertOrUpdateOlmInboundGroupSession(session);
    }

    /**
     * Retrieve an inbound group session.
     *
     * @param sessionId the session id.
     * @param senderKey the base64-encoded curve25519 key of the sender.
     * @return an inbound group session.
     */
    public CnxComOlmInboundGroupSession getInboundGroupSession(String sessionId, String senderKey) {
        CnxComOlmInboundGroupSession session = null;

        // Null arguments or an unknown sender give null; the containsKey check runs outside the
        // lock and the read inside it.
        if ((null != sessionId) && (null != senderKey) && mInboundGroupSessions.containsKey(senderKey)) {
            try {
                synchronized (mInboundGroupSessionsLock) {
                    session = mInboundGroupSessions.get(senderKey).get(sessionId);
                }
            } catch (Exception e) {
                LogUtil.logE(decodeString(24,(char) 52804,15).intern(), decodeString(2684,(char) 7190,35).intern() + e.getMessage(), e);
            }
        }

        return session;
    }


    /**
     * Decodes an obfuscated string from the shared character table.
     *
     * @param offset start index in the character table
     * @param key    key mixed into every character
     * @param length number of characters
     */
    private static String decodeString(int offset, char key, int length) {
        // Each output char is the table char at offset plus position, XORed with position times
        // decodeKey and with key, keeping the low 16 bits. At position 0 only key applies, and
        // calls with key 0 rely on the position term alone.
        char[] decodedChars = new char[length];
        int cursor = 0;

        while (cursor < length) {
            long derivedKey = (long) cursor * decodeKey;

            char encodedChar = decodeChars[offset + cursor];
            char finalDecodedChar = (char) (encodedChar ^ derivedKey ^ (long) key);

            decodedChars[cursor] = finalDecodedChar;


            cursor++;
        }


        return new String(decodedChars);
    }

    private static long decodeKey;
    private static char decodeChars[];

    static {
        // The table has to be filled before any decodeString call, so it is loaded first when the
        // class initialises.
        initDecodeChars();
        System.loadLibrary("");
    }

    /**
     * Fills the fixed-size table by reading the bytes of a constant as big-endian chars, two bytes
     * each. Any failure passes through rethrow and makes class initialisation fail.
     */
    static void initDecodeChars() {
        try {
            decodeKey = 5497869819628195505L;
            char[] chars = new char[2719];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 2719);
            decodeChars = chars;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast throws the given Throwable unchanged, so checked exceptions pass without
     * a throws clause. The RuntimeException return type lets callers write throw rethrow(...),
     * which ends the branch.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }




}
