package net.dalnevex.client.android.managers;

import android.content.Context;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import net.dalnevex.client.android.models.CnxComDeviceInfo;
import net.dalnevex.client.android.models.CnxComOlmDevice;
import net.dalnevex.client.android.models.CnxComUser;
import net.dalnevex.client.android.models.OneTimePreKey;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.PreferenceUtil;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.pubsub.AccessModel;
import org.jivesoftware.smackx.pubsub.ConfigureForm;
import org.jivesoftware.smackx.pubsub.LeafNode;
import org.jivesoftware.smackx.pubsub.PayloadItem;
import org.jivesoftware.smackx.pubsub.PubSubException;
import org.jivesoftware.smackx.pubsub.PubSubManager;
import org.jivesoftware.smackx.pubsub.SimplePayload;
import org.jivesoftware.smackx.xdata.FormField;
import org.jivesoftware.smackx.xdata.packet.DataForm;
import org.xmlpull.v1.XmlPullParserException;

public class CnxComCryptoManager {
    private static byte cipherKeyByte;
    private static int stateIndex;
    private static final byte[] encodedBytes;
    private static int initCounter;
    private static int cipherVersion;
    private CnxComOlmDevice currentOlmDevice;
    private Context context;
    private String customerId;

    /**
     * Makes sure the current user's bundle node exists and is configured. It publishes a fresh
     * bundle when the device is not yet announced or when fewer than 50 usable one-time pre-keys
     * remain. It does nothing when pubSubManager is null.
     */
    private void checkAndUpdateCurrentDeviceBundlePubSubNode(PubSubManager pubSubManager) {
        if (pubSubManager != null) {
            String cnxComUserBundleNodeString = getPubSubCurrentUserBundleNodeString();
            String deviceGUIDvalue = AppManager.getDeviceGUID();
            ConfigureForm mConfigureForm = new ConfigureForm(org.jivesoftware.smackx.xdata.packet.DataForm.Type.submit);
            // The open access model lets other entities retrieve items from this bundle node.
            mConfigureForm.setAccessModel(AccessModel.open);
            String mStringFormType = decodeString((byte) (initCounter | 0x1c), (short) 1784, (byte) encodedBytes[22]);
            FormField mFormFieldFormType = new FormField(mStringFormType);
            mFormFieldFormType.setType(FormField.Type.list_single);
            mFormFieldFormType.addValue(decodeString((byte) 92, (short) 584, (byte) encodedBytes[408]));
            mConfigureForm.addField(mFormFieldFormType);
            // Items are delivered whether or not subscribers are present.
            mConfigureForm.setPresenceBasedDelivery(false);
            // check first if the node is already existed in the server
            try {
                LeafNode mLeafNodeCurrentUserBundle = (LeafNode) pubSubManager.getNode(cnxComUserBundleNodeString);
                // The flag is set only after sendConfigurationForm returns, so if that call
                // throws, the form is sent again on the next call.
                boolean mCheckIfNeedSendConfigForm = PreferenceUtil.getBooleanFromPreference(decodeString((byte) -encodedBytes[368], (short) 1516, (byte) encodedBytes[103]), context, false);
                if (!mCheckIfNeedSendConfigForm) {
                    mLeafNodeCurrentUserBundle.sendConfigurationForm(mConfigureForm);
                    PreferenceUtil.putBooleanInPreference(decodeString((byte) -encodedBytes[368], (short) 1516, (byte) encodedBytes[103]), true, context);
                }
                // check if the current olm device (user's device) already announce the One Time Key to the pubsub node server
                boolean mShouldPublishBundle;
                if (currentOlmDevice.isOlmDeviceAnnounced()) {
                    // get cnxcom current device info
                    List<PayloadItem> mItems = mLeafNodeCurrentUserBundle.getItems();
                    List<PayloadItem> mPublishedItems = new ArrayList<>(mItems);
                    CnxComDeviceInfo mCnxComDeviceInfo = new CnxComDeviceInfo(deviceGUIDvalue, customerId);
                    try {
                        // With no published items, the pre-key count comes from a freshly
                        // constructed device info. Only the last item returned is parsed.
                        if (mPublishedItems.size() > 0) {
                            PayloadItem publishedItem = mPublishedItems.get(mPublishedItems.size() - 1);
                            mCnxComDeviceInfo.initWithXmlBundleString(((SimplePayload) publishedItem.getPayload()).toXML().toString());
                        }
                        // remove pre-keys with a missing part or a part equal to the excluded value
                        Iterator<OneTimePreKey> mCnxComItemsIterator = mCnxComDeviceInfo.getOneTimePreKeys().iterator();
                        while (mCnxComItemsIterator.hasNext()) {
                            OneTimePreKey mOneTimePreKey = mCnxComItemsIterator.next();

                            // The null check on the key object must come before its getters are
                            // called. The iterator's remove is used so entries can be dropped
                            // while iterating.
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
                        // If the stored bundle cannot be parsed, nothing is republished on this
                        // call.
                        mShouldPublishBundle = false;
                    }
                } else {
                    // A device that has not been announced always publishes its bundle.
                    mShouldPublishBundle = true;
                }

                if (mShouldPublishBundle) {
                    // The item id is null, so the service assigns one.
                    mLeafNodeCurrentUserBundle.publish(new PayloadItem(null, new SimplePayload(null, null, getPublishableBundleXmlString())));
                    // Keys are marked as published only after publish returns without an
                    // exception. A failed publish leaves them unmarked.
                    currentOlmDevice.markKeysAsPublished();
                }


            } catch (SmackException.NoResponseException | InterruptedException | SmackException.NotConnectedException e) {
                // Network failures are only logged, so nothing is published. The whole check runs
                // again on the next call.
                LogUtil.printStackTrace(e);
            } catch (XMPPException.XMPPErrorException | AssertionError | PubSubException.NotAPubSubNodeException e) {
                // the node is missing: create it and publish the bundle
                LogUtil.logD(decodeString((byte) -encodedBytes[773], (short) 275, (byte) -encodedBytes[448]), decodeString((byte) encodedBytes[89], (short) 2067, (byte) encodedBytes[1601]) + cnxComUserBundleNodeString + decodeString((byte) encodedBytes[744], (short) 172, (byte) -encodedBytes[462]) + cnxComUserBundleNodeString + decodeString((byte) encodedBytes[744], (short) 1609, (byte) (initCounter | 0x19)));
                // This path is taken when getNode fails, which is treated as a missing node. The
                // node is created with the same form, so the flag is set here and later calls skip
                // resending the configuration.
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
     * Returns the cached user for this node string. On a miss, it fetches the user and stores the
     * result under the same node string.
     */
    public CnxComUser cacheCustomerIdFromPubSubNode(String cnxComUserBundleNodeString, XMPPTCPConnection xmppTCPConnection) {
        CnxComUser mUserResult = getCnxComUser(cnxComUserBundleNodeString);
        if (mUserResult == null) {
            mUserResult = fetchUserFromPubSubNode(cnxComUserBundleNodeString, xmppTCPConnection);
            putCnxComUser(cnxComUserBundleNodeString, mUserResult);
        }
        return mUserResult;
    }
}
