package net.dalnevex.client.android.managers;

import android.content.Context;
import android.text.TextUtils;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import net.dalnevex.client.android.crypto.GroupChatEncryptor;
import net.dalnevex.client.android.data.controllers.CustomerDevicesDataController;
import net.dalnevex.client.android.exceptions.XmppPubSubItemNotFoundErrorException;
import net.dalnevex.client.android.models.ChatMessageDeliveryStatus;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.CnxComDeviceInfo;
import net.dalnevex.client.android.models.CnxComOutboundSessionInfo;
import net.dalnevex.client.android.models.CnxComUser;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.smackx.element.DalnevexEncryptedElement;
import net.dalnevex.client.android.utils.LogUtil;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.pubsub.CustomLeafNode;
import org.jivesoftware.smackx.pubsub.PayloadItem;
import org.jivesoftware.smackx.pubsub.PubSubManager;
import org.jivesoftware.smackx.pubsub.SimplePayload;
import org.json.JSONArray;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Keeps one GroupChatEncryptor per group chat GUID and a map of CnxComUser entries. Device lists
 * and key bundles are fetched from PubSub nodes on each user's bare JID.
 */
public class CnxComCryptoManager {

    private Context context;
    /**
     * Code that changes this map must lock on the map itself, as removeUserFromManagerHashMap
     * does.
     */
    private final HashMap<String, CnxComUser>cnxComUserHashMap;
    private String customerId;
    private static byte decodeSeed;
    private static final byte[] encodedBytes;
    private static int stateIndex;
    private static int initCounter;

    /**
     * Keyed by group chat GUID. Entries are created when the first message for that group is
     * enqueued.
     */
    private HashMap<String, GroupChatEncryptor>groupChatEncryptorHashMap;

    /**
     * Returns null for null arguments, an empty device-list node, parse failures and most XMPP
     * errors. Only one error condition is raised, as XmppPubSubItemNotFoundErrorException. Devices
     * with no bundle, or whose bundle fetch fails, are dropped from the returned user's device
     * map.
     */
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
                CustomLeafNode deviceListNode = new CustomLeafNode(
                        PubSubManager.getInstance(connection, JidCreate.bareFrom(userId)),
                        nodeName
                );

                List<PayloadItem<SimplePayload>> items = deviceListNode.getItems();
                // The copy gives a list this method owns, so the last item can be read by index.
                List<PayloadItem<SimplePayload>> payloads = new ArrayList(items);
                CnxComUser user = new CnxComUser();
                user.setUserId(userId);
                try {
                    // An empty node yields null before any subscription is made or any devices are
                    // cached.
                    if (payloads.size() <= 0) {
                        return null;
                    }

                    // The last published item is treated as the current device list.
                    PayloadItem payloadItem = payloads.get(payloads.size() - 1);
                    SimplePayload payload = (SimplePayload) payloadItem.getPayload();
                    user.initWithXmlString(payload.toXML().toString());
                    // The subscription is made only after the device list has parsed, and it uses
                    // the customerId field.
                    deviceListNode.subscribe(this.customerId);

                    // This list receives every non-null device, including ones later removed from
                    // the user's map. The cached devices can therefore outnumber those on the
                    // returned user.
                    ArrayList<CnxComDeviceInfo>deviceInfos = new ArrayList<>();

                    Iterator<CnxComDeviceInfo> iterator = user.getDevicesMap().values().iterator();
                    while (iterator.hasNext()) {
                        CnxComDeviceInfo deviceInfo = iterator.next();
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
                                // Only the last bundle item is used. The continue keeps this
                                // device in the user's map.
                                if (payloads.size() > 0) {
                                    int bundleCounter = stateIndex + 31;
                                    initCounter = bundleCounter % 128;
                                    payloadItem = (PayloadItem)payloads.get(payloads.size() - 1);
                                    payload = (SimplePayload)payloadItem.getPayload();
                                    deviceInfo.initWithXmlBundleString(payload.toXML().toString());
                                    continue;
                                }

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
                if (e instanceof XMPPException.XMPPErrorException) {
                    XMPPException.XMPPErrorException xmppErrorException = (XMPPException.XMPPErrorException)e;
                    // Only this error condition reaches the caller, as an exception. Every other
                    // error is logged and returns null.
                    if (xmppErrorException.getXMPPError().getCondition().name().equals(decodeString((byte)(-encodedBytes[368]), (short)1537, (byte) encodedBytes[42]))) {
                        throw new XmppPubSubItemNotFoundErrorException(xmppErrorException.getXMPPError().toString());
                    }
                }

                counter = stateIndex + 97;
                initCounter = counter % 128;
                return null;
            }
        } catch (Throwable t) {
            // Everything thrown above goes through rethrow, including the exceptions raised on
            // purpose.
            throw rethrow(t);
        }
    }

    /**
     * Returns quietly for a null message or an empty group GUID. The group's encryptor is built
     * from the first message's sender identity and reused for later messages. If the
     * delivery-status list is null, the encryptor is still created but nothing is encrypted.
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
                while (iterator.hasNext()) {
                    ChatMessageDeliveryStatus status = iterator.next();
                    UserIdentity identity = status.getUserIdentity();
                    // Each recipient is added to the status array before lookup. Recipients whose
                    // user cannot be found are still listed, but they are missing from both maps.
                    deliveryStatuses.put(identity.getUserIdentity());
                    // This local customerId shadows the field of the same name.
                    String customerId = APIManager.getInstance(this.context).getCustomerId(identity);
                    CnxComUser cnxUser = this.cacheCustomerIdFromPubSubNode(customerId, connectionManager.getConnection());
                    if (cnxUser != null) {
                        cnxUsersMap.put(customerId, cnxUser);
                        receivedUserSequenceIdsMap.put(customerId, status.getUsmi());
                    }

                    counter = stateIndex + 115;
                    initCounter = counter % 128;
                }

                // The map entry exists because it was put earlier in this method when missing.
                groupChatEncryptorHashMap.get(messageInfo.getGroupChatGuid()).encryptEventContent(messageInfo.generateAESEncryptedAndBase64EncodedJsonStringPayload(), messageInfo.getPayloadPassphrase(), messageInfo.getGUID(), messageInfo.getSenderIdentity(), deliveryStatuses, cnxUsersMap, receivedUserSequenceIdsMap, connectionManager);

                counter = initCounter + 113;
                stateIndex = counter % 128;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Does nothing when the GUID is empty, sessionInfo or connectionManager is null, or the group
     * has no encryptor yet.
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
     * Null or empty ids are ignored. The removal is made under the map's own lock.
     */
    public void removeUserFromManagerHashMap(String userId){
        if (!TextUtils.isEmpty(userId)) {
            synchronized (this.cnxComUserHashMap) {
                this.cnxComUserHashMap.remove(userId);
            }
        }

    }

    /**
     * Single-recipient form. It passes null for the sent statuses and the recipient device list.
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
     * Device-list form. It delegates with a null first identity and forwards the given statuses
     * and devices.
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
}
