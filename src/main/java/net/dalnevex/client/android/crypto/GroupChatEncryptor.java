package net.dalnevex.client.android.crypto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.dalnevex.client.android.managers.CnxComCryptoManager;
import net.dalnevex.client.android.managers.GroupChatKeySharingQueueManager;
import net.dalnevex.client.android.managers.XmppConnectionManager;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.CnxComDeviceInfo;
import net.dalnevex.client.android.models.CnxComOlmDevice;
import net.dalnevex.client.android.models.CnxComOutboundSessionInfo;
import net.dalnevex.client.android.models.CnxComUser;
import net.dalnevex.client.android.models.GroupChatKeyShareModelInfo;
import net.dalnevex.client.android.models.GroupChatKeyShareSystemMessage;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.smackx.element.DalnevexEncryptedElement;
import net.dalnevex.client.android.smackx.element.MultipleAddresses;
import net.dalnevex.client.android.utils.LogUtil;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.sm.StreamManagementException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

/**
 * GroupChatEncryptor class implements the GroupChatEncryptor
 */
public class GroupChatEncryptor {

    // tag for logs
    private static final String LOG_TAG;

    // the Dalnevex group chat id
    private String roomId;

    // used to complete a shared operation (asynchronous)
    private final Object shareInProgressLock = new Object();

    // indicate whether a share operation is in progress or not
    private boolean mShareOperationIsProgress;

    // pending encryption list
    // messages queued here are encrypted and sent once the session key has been shared
    private final List<CnxComQueuedEncryption> mPendingEncryptions = new ArrayList<>();

    // outbound session
    private CnxComOutboundSessionInfo mOutboundSessionInfo;

    // 100 messages between each key
    private final int mSessionRotationPeriodMsgs = 100;

    // time between each key rotation, in milliseconds
    private final int mSessionRotationPeriodMs = 1000000;

    // the message sender
    private UserIdentity senderIdentity;

    /**
     * Constructor - initializes a group chat encryptor instance
     *
     * @param roomId
     * @param senderIdentity
     */
    public GroupChatEncryptor(String roomId, UserIdentity senderIdentity) {
        this.roomId = roomId;
        this.senderIdentity = senderIdentity;
    }

    /**
     * Retrieve the pending messages encryptions
     * used by the encryptor when we asynchronously share a group chat session key
     *
     * @return list of pending encryptions
     */
    private List<CnxComQueuedEncryption> getPendingEncryptions() {
        List<CnxComQueuedEncryption> list = new ArrayList<>();
        synchronized (mPendingEncryptions) {
            list.addAll(mPendingEncryptions);
        }
        return list;
    }

    /**
     * Prepare new session info in room
     *
     * @return CnxComOutboundSessionInfo object
     */
    private CnxComOutboundSessionInfo prepareNewSessionInRoom() {
        CnxComOlmDevice cnxComOlmDevice =
                CnxComCryptoManager.getInstance().getCurrentOlmDevice();
        // Create a new outbound group session - a unique session id
        String sessionId =
                cnxComOlmDevice.createOutboundGroupSession();

        // Add the newly created session as an inbound session to the current device
        cnxComOlmDevice.addInboundGroupSession(
                sessionId,
                cnxComOlmDevice.getSessionKey(sessionId),
                roomId,
                cnxComOlmDevice.getDeviceCurve25519Key(),
                false
        );

        // The outbound session we'll share between chat room participants
        CnxComOutboundSessionInfo sessionInfo = new CnxComOutboundSessionInfo(sessionId);
        stateIndex = (rotationCounter + 55) % 128;
        return sessionInfo;
    }

    /**
     * Ensures there's an outbound session for the current user
     * share key with all devices of all users
     *
     * @param usersDeviceInfoMap the users/devices infos map
     * @param recipients         the recipients
     * @param xmppConnectionManager the xmppConnectionManager
     */
    private void ensureOutboundSession(
            HashMap<String, CnxComUser> usersDeviceInfoMap,
            JSONArray recipients,
            XmppConnectionManager xmppConnectionManager
    ) {

        CnxComOutboundSessionInfo sessionInfo = mOutboundSessionInfo;

        // Has a new session been prepared yet?
        // Check: (a) do we have a session already (b) does that session need rotation (c) has it
        // been shared with too many devices
        if (sessionInfo == null ||
                sessionInfo.needsRotation(
                        mSessionRotationPeriodMsgs,
                        mSessionRotationPeriodMs) ||
                sessionInfo.sharedWithTooManyDevices(usersDeviceInfoMap)
                ) {
            // New outbound session goes here
            sessionInfo = prepareNewSessionInRoom();
            // Save for future messages
            mOutboundSessionInfo = sessionInfo;
        }

        // Is a share operation already in progress?
        synchronized (shareInProgressLock) {
            if (mShareOperationIsProgress) {
                LogUtil.logD(LOG_TAG, decodeString(0, '\u7d52', 54).intern());
                // When done, the queued messages get encrypted
                return;
            }
        }

        // Get the recipients to whom we can share
        Map<String, List<CnxComDeviceInfo>> devicesToShareWith = new HashMap<>();
        // Get all user ids and loop based on that
        List<String> userIds = new ArrayList<>(usersDeviceInfoMap.keySet());

        // Nested loop both on users and devices of each user
        for (String userId : userIds) {
            List<String> deviceIds = usersDeviceInfoMap.get(userId).getDeviceIds();
            for (String deviceId : deviceIds) {
                CnxComDeviceInfo cnxComDeviceInfo = usersDeviceInfoMap.get(userId).getDeviceInfo(deviceId);
                if (cnxComDeviceInfo.isBlacklisted()) {
                    // skip
                } else if (sessionInfo.mSharedWithDevices.get(userId) != null &&
                        sessionInfo.mSharedWithDevices.get(userId).contains(deviceId)) {
                    // Already shared with this device
                    // skip
                } else {
                    // include
                    if (!devicesToShareWith.containsKey(userId)) {
                        devicesToShareWith.put(userId, new ArrayList<>());
                    }
                    devicesToShareWith.get(userId).add(cnxComDeviceInfo);
                }
            }
        }
        // share the session outbound key
        shareKey(sessionInfo, devicesToShareWith, recipients, xmppConnectionManager);
    }

    /**
     * Share group chat session key
     *
     * @param sessionInfo        the session info
     * @param devicesByUser      the devices by user map
     * @param recipients         the recipients
     * @param xmppConnectionManager the xmppConnectionManager
     */
    private void shareKey(
            CnxComOutboundSessionInfo sessionInfo,
            Map<String, List<CnxComDeviceInfo>> devicesByUser,
            JSONArray recipients,
            XmppConnectionManager xmppConnectionManager
    ) {
        if (devicesByUser.size() == 0) {
            LogUtil.logD(
                    LOG_TAG,
                    decodeString(54, '\0', 34).intern());
            processPendingEncryptions(sessionInfo, xmppConnectionManager);
            return;
        }

        synchronized (shareInProgressLock) {
            mShareOperationIsProgress = true;
        }

        List<String> userIds = new ArrayList<>(devicesByUser.keySet());
        LogUtil.logD(LOG_TAG, decodeString(88, '\0', 23).intern() + userIds);

        String sessionKey = CnxComCryptoManager.getInstance().getCurrentOlmDevice()
                .getSessionKey(sessionInfo.mSessionId);
        int chainIndex = CnxComCryptoManager.getInstance().getCurrentOlmDevice()
                .getMessageIndex(sessionInfo.mSessionId);
        try {
            GroupChatKeyShareSystemMessage systemMessage = GroupChatKeyShareSystemMessage.createObject(
                    roomId,
                    decodeString(111, '\0', 20).intern(),
                    roomId,
                    senderIdentity.getUserIdentity(),
                    CnxComCryptoManager.getInstance().getCurrentOlmDevice().getDeviceEd25519Key(),
                    CnxComCryptoManager.getInstance().getCurrentOlmDevice().getDeviceCurve25519Key(),
                    sessionInfo.mSessionId,
                    sessionKey,
                    chainIndex
            );

            ChatMessageInfo chatMessageInfo = new ChatMessageInfo();
            String messageGUID = UUID.randomUUID().toString();
            chatMessageInfo.setGUID(messageGUID);
            chatMessageInfo.setUsmi(UUID.randomUUID().toString());
            chatMessageInfo.setMessageType(ChatMessageInfo.ChatMessageType.SYSTEM_MESSAGE);
            chatMessageInfo.setMessageDirection(ChatMessageInfo.ChatMessageDirection.SENT);
            // update the system message in the chat message UI structure
            chatMessageInfo.setSystemMessage(systemMessage);

            GroupChatKeyShareModelInfo groupChatKeyShareModelInfo = new GroupChatKeyShareModelInfo(
                    devicesByUser,
                    chatMessageInfo.generateJsonRepresentation().toString(),
                    roomId,
                    senderIdentity,
                    recipients,
                    sessionInfo
            );
            GroupChatKeySharingQueueManager.getInstance().sendKeyShareModelToQueue(
                    groupChatKeyShareModelInfo);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            // the share failed, so no completion will clear the flag: the next message shares again
            synchronized (shareInProgressLock) {
                mShareOperationIsProgress = false;
            }
        }
    }

    /**
     * Encrypt event content reaching a message sending request
     *
     * @param AESEncryptedAndBase64EncodedJsonStringPayload the AESEncryptedAndBase64EncodedJsonStringPayload
     * @param payloadPassword  the payloadPassword
     * @param messageGUID      the message GUID
     * @param senderIdentity   the sender reference
     * @param recipients       the recipients
     * @param usersDeviceInfoMap      the usersDeviceInfoMap including usersAndDevicesInfoMap
     * @param customerIdToUSMI     a map that links an user's customer Id to an USMI
     * @param xmppConnectionManager the xmppConnectionManager
     */
    public void encryptEventContent(
            String AESEncryptedAndBase64EncodedJsonStringPayload,
            String payloadPassword,
            String messageGUID,
            UserIdentity senderIdentity,
            JSONArray recipients,
            HashMap<String, CnxComUser> usersDeviceInfoMap,
            HashMap<String, String> customerIdToUSMI,
            XmppConnectionManager xmppConnectionManager) {

        // Construct the pending encryption object - used when sharing process will get completed
        CnxComQueuedEncryption pendingEncryption = new CnxComQueuedEncryption();

        // store the encrypted payload
        pendingEncryption.AESEncryptedAndBase64EncodedJsonStringPayload = AESEncryptedAndBase64EncodedJsonStringPayload;
        // store the payloadPassword
        pendingEncryption.payloadPassword = payloadPassword;
        // store the UserIdentity
        pendingEncryption.senderIdentity = senderIdentity;
        // store the recipients array
        pendingEncryption.recipients = recipients;
        // store the chat group id
        pendingEncryption.groupChatGuid = roomId;
        // Set the algorithm
        pendingEncryption.algorithm = decodeString(131, '\0', 11).intern();
        // the sender device fingerprint - ed25519
        pendingEncryption.senderDeviceFingerPrint = CnxComCryptoManager.getInstance().
                getCurrentOlmDevice().getDeviceEd25519Key();
        // the sender device id
        pendingEncryption.senderDeviceId = CnxComCryptoManager.getInstance().
                getCurrentOlmDevice().getDeviceGUID();
        // the sender customer id
        pendingEncryption.senderCustomerId = CnxComCryptoManager.getInstance().
                getCurrentOlmDevice().getCustomerId();
        // store the message GUID/usmi
        pendingEncryption.messageGUID = messageGUID;
        // store the customerId/usmi
        pendingEncryption.customerIdToUSMI = customerIdToUSMI;
        // add to pending queue
        synchronized (mPendingEncryptions) {
            mPendingEncryptions.add(pendingEncryption);
        }

        System.currentTimeMillis();
        LogUtil.logD(
                LOG_TAG,
                decodeString(142, '\0', 32).intern());
        // share session key
        ensureOutboundSession(
                usersDeviceInfoMap,
                recipients,
                xmppConnectionManager
        );
    }

    /**
     * When key sharing performed, pending encryptions must be processed
     * Dalnevex group chat are using DalnevexEncryptedExtension and sent to all recipients
     *
     * @param outboundSessionInfo  the outbound session
     * @param xmppConnectionManager the xmppConnectionManager
     */
    public void processPendingEncryptions(CnxComOutboundSessionInfo outboundSessionInfo, XmppConnectionManager xmppConnectionManager) {

        if (outboundSessionInfo != null) {
            synchronized (shareInProgressLock) {
                mShareOperationIsProgress = false;
            }

            // get all pending encryptions
            List<CnxComQueuedEncryption> pendingEncryptions = getPendingEncryptions();
            // the encryptions handled below; those left when the connection drops stay queued
            List<CnxComQueuedEncryption> processedEncryptions = new ArrayList<>();
            // process
            for (CnxComQueuedEncryption pendingEncryption : pendingEncryptions) {
                try {
                    JSONObject finalJSONMessage = new JSONObject();
                    // json object used as a payload
                    JSONObject eventJSONObj = new JSONObject();
                    JSONObject contentJSONObj = new JSONObject();
                    // add the payloadPassword
                    JSONObject decryptedContent = new JSONObject();
                    decryptedContent.put(decodeString(174, '\u6872', 10).intern(), pendingEncryption.payloadPassword);
                    decryptedContent.put(decodeString(184, '\u2c81', 6).intern(), pendingEncryption.senderIdentity.getUserIdentity());
                    decryptedContent.put(decodeString(190, '\0', 13).intern(), pendingEncryption.groupChatGuid);
                    decryptedContent.put(decodeString(203, '\0', 9).intern(), decodeString(131, '\0', 11).intern());
                    decryptedContent.put(decodeString(212, '\u4b37', 10).intern(), pendingEncryption.recipients);
                    contentJSONObj.put(decodeString(222, '\0', 7).intern(), decryptedContent);
                    contentJSONObj.put(decodeString(229, '\u8078', 23).intern(), CnxComCryptoManager.getInstance().getCurrentOlmDevice()
                            .getDeviceEd25519Key());
                    contentJSONObj.put(decodeString(184, '\u2c81', 6).intern(), pendingEncryption.senderCustomerId);
                    contentJSONObj.put(decodeString(252, '\0', 14).intern(), pendingEncryption.senderDeviceId);

                    String payloadString =
                            CnxComCryptoManager.getInstance().getCurrentOlmDevice()
                                    .encryptGroupMessage(
                                            outboundSessionInfo.mSessionId,
                                            contentJSONObj.toString()
                                    );

                    eventJSONObj.put(decodeString(266, '\u9db7', 6).intern(), roomId);
                    eventJSONObj.put(decodeString(272, '\u716e', 9).intern(), outboundSessionInfo.mSessionId);
                    eventJSONObj.put(decodeString(281, '\u259e', 10).intern(), payloadString);
                    eventJSONObj.put(decodeString(203, '\0', 9).intern(), decodeString(111, '\0', 20).intern());

                    eventJSONObj.put(
                            decodeString(291, '\uf674', 9).intern(),
                            CnxComCryptoManager.getInstance().getCurrentOlmDevice()
                                    .getDeviceCurve25519Key()
                    );

                    // store the encrypted payload
                    finalJSONMessage.put(decodeString(222, '\0', 7).intern(), pendingEncryption.AESEncryptedAndBase64EncodedJsonStringPayload);
                    finalJSONMessage.put("", eventJSONObj);
                    DalnevexEncryptedElement.DalnevexEncryptedExtension deviceEvent;
                    deviceEvent = new DalnevexEncryptedElement.DalnevexEncryptedExtension(finalJSONMessage);

                    // recipients addressing element
                    MultipleAddresses multipleAddresses = new MultipleAddresses();

                    for (String customerId : pendingEncryption.customerIdToUSMI.keySet()) {
                        multipleAddresses.addAddress(
                                MultipleAddresses.Type.cc,
                                JidCreate.entityBareFrom(customerId),
                                null,
                                pendingEncryption.customerIdToUSMI.get(customerId),
                                false,
                                null
                        );
                    }

                    xmppConnectionManager.sendNewGroupChatMessage(
                            pendingEncryption.messageGUID,
                            deviceEvent,
                            multipleAddresses
                    );

                    outboundSessionInfo.mUseCount++;
                } catch (SmackException.NotConnectedException e) {
                    // not connected: stop processing the remaining encryptions
                    LogUtil.printStackTrace(e);
                    break;
                } catch (StreamManagementException.StreamManagementNotEnabledException | JSONException | XmppStringprepException | InterruptedException e) {
                    LogUtil.printStackTrace(e);
                }
                processedEncryptions.add(pendingEncryption);
            }

            // remove the handled pending encryptions
            synchronized (mPendingEncryptions) {
                mPendingEncryptions.removeAll(processedEncryptions);
            }
        }
    }

    // obfuscated string decoding

    private static long xorKey;
    private static int rotationCounter;
    private static char[] encodedChars;
    private static int stateIndex;

    static {
        stateIndex = 1;
        initDecodeTables();

        LOG_TAG = GroupChatEncryptor.class.getSimpleName();
        int i = GroupChatEncryptor.rotationCounter + 83;
        GroupChatEncryptor.stateIndex = i % 128;
        if ((i % 2 == 0 ? 0 : 1) == 0) {
            ((GroupChatEncryptor) null).baseHashCode();
        }
    }

    private static String decodeString(int offset, char xorSeed, int length) {
        char[] decoded = new char[length];
        int i = 0;
        while (i < length) {
            GroupChatEncryptor.stateIndex = (GroupChatEncryptor.rotationCounter + 115) % 128;
            decoded[i] = (char) (encodedChars[i + offset]
                    ^ (i * xorKey)
                    ^ xorSeed);
            i++;
            GroupChatEncryptor.rotationCounter = (GroupChatEncryptor.stateIndex + 53) % 128;
        }
        return new String(decoded);
    }

    static void initDecodeTables() {
        xorKey = -2510844607113933872L;
        encodedChars = new char[] {
        };
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
