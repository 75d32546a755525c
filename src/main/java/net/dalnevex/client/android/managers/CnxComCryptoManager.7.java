package net.dalnevex.client.android.managers;

import android.text.TextUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.crypto.CnxComQueuedDecryption;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.exceptions.MXDecryptionException;
import net.dalnevex.client.android.exceptions.XmppPubSubItemNotFoundErrorException;
import net.dalnevex.client.android.models.ChatMessageDeliveryStatus;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.CnxComDeviceInfo;
import net.dalnevex.client.android.models.CnxComOlmDevice;
import net.dalnevex.client.android.models.CnxComUser;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.utils.LogUtil;

import org.cryptonode.jncryptor.CryptorException;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Decryption of group chat messages, the storage of messages that cannot be decrypted yet,
// and their later handling from the queue.
// Members used here but declared elsewhere in the class:
//   private static String decodeString(byte, int, int)
//   public CnxComUser fetchUserFromPubSubNode(String, XMPPTCPConnection)
//   public String AESDecryptStringEncodedInBase64(String, String)
public class CnxComCryptoManager {


    private static int cipherVersion;
    private static final byte[] encodedBytes;
    private static byte cipherKeyByte;
    private static int stateIndex;
    private static int initCounter;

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
        // A null object or empty sender ID returns null straight away, and nothing is queued for a
        // later retry.
        if (jsonObject != null && !TextUtils.isEmpty(id))
        {
            // These are declared outside the try so the MXDecryptionException handler can build
            // the queue key and USMI from whatever was read before the failure.
            String usmi = null;
            String encryptionKey = null;
            String oneTimeKey = null;
            String roomId = null;
            try
            {
                usmi = messageInfo.getUsmi();
                CnxComUser user = fetchUserFromPubSubNode(customerId, xmppServerConnection);
                String aesEncryptionPayload = jsonObject.getString(decodeString((byte)(cipherVersion | 28),1873,(byte)-encodedBytes[873]));
                JSONObject encryptData = jsonObject.getJSONObject("olm");
                encryptionKey = encryptData.getString(decodeString((byte)96,1908,(byte)encodedBytes[408]));
                oneTimeKey = encryptData.getString(decodeString((byte)97,(cipherVersion | 277),(byte)encodedBytes[324]));
                String sessionId = encryptData.getString(decodeString((byte)encodedBytes[74],(cipherVersion | 513),(byte)encodedBytes[911]));
                roomId = encryptData.getString(decodeString((byte)97,2075,(byte)encodedBytes[324]));
                // A null payload returns null without queuing. Only an MXDecryptionException leads
                // to the message being stored for a later retry.
                JSONObject innerObject = currentOlmDevice.decryptGroupMessage(sessionId,encryptionKey,null,oneTimeKey,roomId).mPayload;
                if(innerObject == null)
                {
                    return null;
                }
                // Updates the internal counters
                stateIndex = (initCounter + 45) % 128;
                String payloadSenderId = innerObject.getString(decodeString((byte)97,1521,(byte)encodedBytes[408]));
                innerObject.getString(decodeString((byte)97,(cipherVersion | 540),(byte)encodedBytes[392]));
                String signature = innerObject.getString(decodeString((byte)97,1944,(byte)encodedBytes[42]));
                JSONObject payload = innerObject.getJSONObject(decodeString((byte)(cipherVersion | 28),1873,(byte)-encodedBytes[873]));
                String payloadPassphrase = payload.getString(decodeString((byte)(cipherVersion | 28),1408,(byte)encodedBytes[911]));
                String senderIdentity = payload.getString(decodeString((byte)97,1521,(byte)encodedBytes[408]));
                payload.getString(decodeString((byte)-encodedBytes[873],(cipherVersion | 552),(byte)-encodedBytes[18]));
                String callbackKey = payload.getString(decodeString((byte)-encodedBytes[18],1736,(byte)encodedBytes[324]));
                JSONArray recipientIdentities = payload.getJSONArray(decodeString((byte)96,1459,(byte)encodedBytes[911]));
                // The identity must split into at least two parts. Part 1 and part 0 are passed to
                // UserIdentity in that order.
                if(!TextUtils.isEmpty(senderIdentity))
                {
                    String[] senderIdentityArray = senderIdentity.split(decodeString((byte)encodedBytes[706],1537,(byte)(cipherVersion | 25)));
                    UserIdentity userIdentity = new UserIdentity(senderIdentityArray[1],senderIdentityArray[0]);
                    messageInfo.setSenderIdentity(userIdentity);
                    LogUtil.logD(decodeString((byte)-encodedBytes[773],275,(byte)-encodedBytes[448]),decodeString((byte)encodedBytes[911],(cipherVersion | 269),(byte)-encodedBytes[462]) + messageInfo.getSenderIdentity().getUserIdentity());
                }
                boolean isOmNode = false;
                // The first recipient that is a local identity wins. Entries that do not split
                // into exactly two parts are skipped.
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
                // Passphrase and encrypted payload are set on messageInfo before the recipient,
                // sender and callback checks, so the caller's object carries them even when null
                // is returned.
                messageInfo.setPayloadPassphrase(payloadPassphrase);
                messageInfo.setAESEncryptedAndBase64EncodedJsonStringPayload(aesEncryptionPayload);
                // A message with no local recipient returns null.
                if(!isOmNode)
                {
                    return null;
                }
                // The sender ID inside the decrypted envelope must match the customer ID the
                // message arrived from.
                if(!payloadSenderId.equals(id))
                {
                    return null;
                }
                initCounter = (stateIndex + 39) % 128;
                byte callbackKeyByte = encodedBytes[1423];
                // The callback key must equal a fixed value, or the message is rejected.
                if(!decodeString(callbackKeyByte,(callbackKeyByte | 1921),(byte)encodedBytes[74]).equals(callbackKey))
                {
                    return null;
                }
                String decryptedMessage = AESDecryptStringEncodedInBase64(aesEncryptionPayload,payloadPassphrase);
                JSONObject decodedObject = new JSONObject(decryptedMessage);
                CnxComDeviceInfo cnxComDeviceInfo = user.getDeviceInfo(signature);
                // The marker key written here is the same key handleQueuedDecryption reads into
                // the exception message.
                if(cnxComDeviceInfo.isVerificationChanged())
                {
                    decodedObject.put(decodeString(encodedBytes[324],(cipherVersion | 688),(byte)encodedBytes[824]),decodeString((byte)encodedBytes[911],(cipherVersion | 1837),(byte)(cipherVersion - 5)));
                }
                // A blocked device is rejected after the marker is added, so the marker is never
                // returned for blocked devices.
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
                // The receive time is stored as epoch milliseconds and rebuilt into a Date on
                // retry.
                queuedDecryption.setTimeStamp(messageInfo.getTimeStamp().getTime());
                queuedDecryption.setSenderCustomerId(id);
                storeQueuedDecryption(queuedDecryption);
                return null;
            }
            catch(JSONException ex)
            {
                // JSON, cipher and lookup failures are only logged. The message is not queued, so
                // it will not be retried.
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

    private CnxComOlmDevice currentOlmDevice;
    private HashMap<String,ArrayList<CnxComQueuedDecryption>> decryptionHashMap;
    private String customerId;
    private final Object queuedDecryptionLock;

    /**
     * Entries are grouped in memory by their composite key and also written to the database under
     * the same lock. A repeated store appends the entry to the list again, while the database call
     * is an insert-or-update.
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
     * Removal uses the list's equality match and updates only the in-memory map. Empty lists are
     * dropped, so containsKey means that key still has pending entries.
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
     * Retries every queued message stored under senderKey, which must be the composite key built
     * when the message was queued. The lock is held for the whole loop. Java monitors are
     * reentrant, so a retry that fails again can enter storeQueuedDecryption on this thread. It
     * adds to the live list, not to the copy being iterated.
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
                            // Both timestamps come from the stored receive time. No separate sent
                            // time is kept in the queue.
                            chatMessageInfo.setTimeStamp(new Date(queuedDecryption.getTimeStamp()));
                            chatMessageInfo.setSentTimeStamp(new Date(queuedDecryption.getTimeStamp()));
                            chatMessageInfo.setUsmi(queuedDecryption.getUSMI());
                            JSONObject messageObject = decryptNewGroupChatMessage(queuedDecryption.getJsonObject(),chatMessageInfo,queuedDecryption.getSenderCustomerId(),xmppServerConnection);
                            boolean isFromSelf = AppManager.getCustomerId().equals(queuedDecryption.getSenderCustomerId());
                            // Only a non-null result removes the entry. A retry that returns null
                            // leaves it queued.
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
                                // A local sender identity means the message was sent from this
                                // account, so it is marked SENT and read. The SENT delivery status
                                // is set only when the sender customer ID is this app's own.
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
                                // Only a handled message is marked DELIVERED, reported and stored.
                                // The queue entry is still removed below when handling returns
                                // false.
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

}
