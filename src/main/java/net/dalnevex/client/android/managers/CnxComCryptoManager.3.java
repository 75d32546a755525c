package net.dalnevex.client.android.managers;

import android.content.Context;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.dalnevex.client.android.data.controllers.CustomerDevicesDataController;
import net.dalnevex.client.android.models.CnxComDeviceInfo;
import net.dalnevex.client.android.models.CnxComOlmDevice;
import net.dalnevex.client.android.models.CnxComUser;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.PreferenceUtil;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smackx.pubsub.AccessModel;
import org.jivesoftware.smackx.pubsub.ConfigureForm;
import org.jivesoftware.smackx.pubsub.Item;
import org.jivesoftware.smackx.pubsub.LeafNode;
import org.jivesoftware.smackx.pubsub.PayloadItem;
import org.jivesoftware.smackx.pubsub.PubSubException;
import org.jivesoftware.smackx.pubsub.PubSubManager;
import org.jivesoftware.smackx.pubsub.SimplePayload;
import org.jivesoftware.smackx.xdata.FormField;
import org.jivesoftware.smackx.xdata.packet.DataForm;
import org.xmlpull.v1.XmlPullParserException;

public class CnxComCryptoManager {

    private static byte keyByte;
    private static int stateIndex;
    private static int initCounter;
    private static int cipherVersion;

    private String customerId;

     private Context context;

    private CnxComOlmDevice currentOlmDevice;

    private static final byte[] encodedBytes;

/**
 * Decrypts a message from senderGuid. Each known session of the sender is tried first. Then, for
 * message type 0 only, an inbound session is created from the message. Returns null when the
 * ciphertext or type is missing or every path fails.
 */
public String decryptMessage(Map<String, Object> encryptedObject, String senderGuid) {
    try {
        int counter = initCounter + 43;
        stateIndex = counter % 128;

        // Known session ids for the sender
        Set<String> sessionIds = currentOlmDevice.getSessionIds(senderGuid);
            ArrayList<String> deviceSessionIds;

            // With no known sessions the loop below does nothing, and only a type-0 message can
            // still succeed, through a new inbound session.
            if (sessionIds == null) {
                deviceSessionIds = new ArrayList<String>();
                counter = stateIndex + 9;
                initCounter = counter % 128;

            } else {
                deviceSessionIds = new ArrayList<>(sessionIds);
            }

            String cipherText = (String) encryptedObject.get(decodeString((byte) -encodedBytes[912], (short) 1950, (byte) encodedBytes[0]));
            String groupCipherText = null;

            if (encryptedObject.containsKey(decodeString((byte) 93, (short) 776, (byte) -encodedBytes[18]))) {
                counter = stateIndex + 105;
                initCounter = counter % 128;
                groupCipherText = (String) encryptedObject.get(decodeString((byte) 93, (short) 776, (byte) -encodedBytes[18]));
            }

            Object msgTypeField = encryptedObject.get(decodeString((byte) (32 | cipherVersion), (short) 1947, (byte) encodedBytes[0]));

            Integer messageType = null;
            if (msgTypeField != null) {
                // The type may arrive as Double, Integer or Long, and each is narrowed to int; any
                // other type, or a missing field, leaves messageType null, so the method returns
                // null without touching any session.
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


                    // Sessions are tried in the order of the copied set, and the first non-null
                    // plaintext is returned.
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

                            // A session that fails to decrypt but matches this message ends the
                            // attempt: the remaining sessions are not tried and no new inbound
                            // session is created.
                            if (currentOlmDevice.matchesSession(senderGuid, sessionId, messageType, cipherText)) {
                                LogUtil.logE(decodeString((byte) -encodedBytes[773], (short) 275, (byte) -encodedBytes[448]), decodeString((byte) encodedBytes[203], (short) (encodedBytes[203] | 878), (byte) encodedBytes[4]) + sessionId + decodeString((byte) (encodedBytes[702] - 1), (short) ((byte) (encodedBytes[702] - 1) | 724), (byte) -encodedBytes[368]));
                                counter = initCounter + 13;
                                stateIndex = counter % 128;
                                return null;
                            }
                        }
                    }

                    // Only a type-0 message may open a new inbound session. Any other type that no
                    // known session could decrypt ends here with null. The log differs between "no
                    // sessions" and "all sessions failed".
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


                // Reached only for type 0, after every known session failed or none existed.
                // groupCipherText is null when its key was absent from the map.
                Map<String, String> deviceInboundSession = currentOlmDevice.createInboundSession(senderGuid, messageType, cipherText, groupCipherText);
                if (deviceInboundSession == null) {
                    LogUtil.logE(decodeString((byte) -encodedBytes[773], (short) 275, (byte) -encodedBytes[448]), decodeString((byte) encodedBytes[203], (short) 423, (byte) encodedBytes[31]));
                    return null;
                }

                LogUtil.logD(decodeString((byte) -encodedBytes[773], (short) 275, (byte) -encodedBytes[448]), decodeString((byte) encodedBytes[203], (short) encodedBytes[42], (byte) encodedBytes[118]) + deviceInboundSession.get(decodeString((byte) 97, (short) 460, (byte) encodedBytes[911])) + decodeString((byte) encodedBytes[14], (short) 1718, (byte) encodedBytes[408]) + senderGuid);

                // The plaintext is read from a different key of the same map than the session
                // value logged above.
                plaintext =  deviceInboundSession.get(decodeString((byte) (28 | cipherVersion), (short) 1873, (byte) -encodedBytes[873]));

                return plaintext;
            }

            return null;
    } catch (Throwable undeclared$) {
        throw rethrow$(undeclared$);
    }
    }

    private String getPubSubDevicesNodeString(){
        int counter = stateIndex + 71;
        initCounter = counter % 128;
        String nodeString = decodeString((byte) (33 | cipherVersion), (short) 1236, (byte) encodedBytes[70]);
        counter = initCounter + 107;
        stateIndex = counter % 128;
        if (counter % 2 != 0) {
            // deliberately dereferences null
            ((CnxComCryptoManager) null).super$hashCode();
        }
        return nodeString;
    }

    private String getPubSubBundleNodeString(String deviceId){
       // The node name is a fixed prefix followed by the device id, so each device has its own
       // bundle node.
       String nodeString = decodeString((byte) (33 | cipherVersion), (short) (385 | cipherVersion), (byte) cipherVersion) + deviceId;
       int counter = initCounter + 67;
       stateIndex = counter % 128;
       return nodeString;
    }

    private String getPubSubCurrentUserBundleNodeString(){
        try {
            int counter = stateIndex + 47;
            initCounter = counter % 128;
            String bundleNodeString = getPubSubBundleNodeString(AppManager.getDeviceGUID());
            if (counter % 2 == 0) {
                // deliberately dereferences null
                ((CnxComCryptoManager) null).super$hashCode();
            }
            counter = stateIndex + 39;
            initCounter = counter % 128;
            return bundleNodeString;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

/**
 * Makes sure the devices node exists, has been configured, and lists this device with its current
 * identity key and fingerprint. After that it checks the bundle node. Network and XMPP failures
 * are logged, not thrown.
 */
public void checkAndUpdateCurrentDevicePubSubNode(PubSubManager pubSubManager)
{
    try {
    // A null manager skips all publishing without any log.
    if(pubSubManager != null)
    {
        int counter = initCounter + 103;
        stateIndex = counter % 128;

        String pubSubNodeString = getPubSubDevicesNodeString();
        String currentDeviceGuid = AppManager.getDeviceGUID();

        try {
            LeafNode node = (LeafNode) pubSubManager.getNode(pubSubNodeString);

            // The configuration is sent only while the preference flag is unset. The flag is
            // written only after sendConfigurationForm returns, so if sending throws, the form is
            // sent again on the next call.
            if(!PreferenceUtil.getBooleanFromPreference(decodeString((byte) -encodedBytes[368], (short)(1801 | cipherVersion), (byte) encodedBytes[702]), context, false)){
                ConfigureForm configureForm = new ConfigureForm(DataForm.Type.submit);
                configureForm.setAccessModel(AccessModel.open);
                String accoffId = decodeString((byte) (28 | cipherVersion), (short) 1784,(byte) encodedBytes[22]);
                FormField field = new FormField(accoffId);
                field.setType(FormField.Type.list_single);
                field.addValue(decodeString((byte) (92), (short) 584, (byte) encodedBytes[408]));
                configureForm.addField(field);
                configureForm.setPresenceBasedDelivery(false);
                node.sendConfigurationForm(configureForm);
                PreferenceUtil.putBooleanInPreference(decodeString((byte) -encodedBytes[368], (short)(1801 | cipherVersion), (byte) encodedBytes[702]), true, context);
            }


            List<? extends Item> items = node.getItems();
            List<Item> pItems = new ArrayList<>(items);

            CnxComUser cnxComUser = new CnxComUser();
            cnxComUser.setUserId(customerId);

            try {
                if (pItems.size() > 0) {
                    // Only the last published item is read. Every publish below writes the whole
                    // device list, so the newest item is expected to hold all devices.
                    PayloadItem payloadItem = (PayloadItem) pItems.get(pItems.size() - 1);
                    SimplePayload payload = (SimplePayload) payloadItem.getPayload();
                    String deviceXml = payload.toXML().toString();
                    cnxComUser.initWithXmlString(deviceXml);
                }

                CnxComDeviceInfo currentDeviceInfo = currentOlmDevice.getDeviceInfo();
                // The node is republished only when this device is missing, not yet announced, or
                // its identity key or fingerprint differs from the published entry. Otherwise
                // repeated calls leave the node unchanged.
                if(!cnxComUser.getDevicesMap().containsKey(currentDeviceGuid))
                {
                    cnxComUser.addDevice(currentDeviceInfo.getDeviceId(), currentDeviceInfo);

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

                // Runs whether or not anything was published, and counts the devices held in
                // cnxComUser after any add.
                CustomerDevicesDataController.getInstance().setCurrentUserDevicesCount(cnxComUser.getDevicesMap().size());
            } catch (XmlPullParserException | IOException | NullPointerException e) {
                LogUtil.printStackTrace(e);
            }
        } catch (SmackException.NoResponseException | InterruptedException | SmackException.NotConnectedException e) {
            LogUtil.printStackTrace(e);
        } catch (XMPPException.XMPPErrorException | AssertionError | PubSubException.NotAPubSubNodeException e) {
            LogUtil.logD(decodeString((byte) -encodedBytes[773], (short) 275, (byte) -encodedBytes[448]), decodeString((byte) encodedBytes[89], (short) 2067, (byte) encodedBytes[1601]) + pubSubNodeString + decodeString((byte) encodedBytes[744], (short) 172, (byte) -encodedBytes[462]) + pubSubNodeString + decodeString((byte) encodedBytes[744], (short) 1609, (byte) (25 | cipherVersion)));

            ConfigureForm configureForm = new ConfigureForm(DataForm.Type.submit);
            configureForm.setAccessModel(AccessModel.open);
            String accoffId = decodeString((byte) (28 | cipherVersion), (short) 1784, (byte) encodedBytes[22]);
            FormField field = new FormField(accoffId);
            field.setType(FormField.Type.list_single);
            field.addValue(decodeString((byte) 92, (short) 584, (byte) encodedBytes[408]));
            configureForm.addField(field);
            configureForm.setPresenceBasedDelivery(false);

            try {
                LeafNode node = (LeafNode) pubSubManager.createNode(pubSubNodeString, configureForm);

                // The flag is set right after creation, so the later branch does not send the
                // configuration form again to a node that already has it.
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

        // Runs after the devices-node steps even when they failed, because their exceptions are
        // caught and only logged.
        checkAndUpdateCurrentDeviceBundlePubSubNode(pubSubManager);
    }

    int exitCounter = initCounter + 57;
    stateIndex = exitCounter % 128;
    if (exitCounter % 2 != 0) {
        // deliberately dereferences null
        int length = ((Object[]) null).length;
    }
    } catch (Throwable undeclared$) {
        throw rethrow$(undeclared$);
    }
}
}
