/*
 * Wraps one Smack XMPPTCPConnection per instance. connect() builds it lazily from AppManager
 * settings, adds listeners and broadcast receivers, then connects and logs in; disconnect() undoes
 * all of it and forgets the connection. Outgoing work arrives as local broadcasts and reaches the
 * private send methods, which address stanzas to customerId@realm domain and encrypt payloads with
 * CnxComCryptoManager. Incoming messages and carbons go through processMessage, which broadcasts
 * chat states, forwards call signals and decrypts payloads into stored ChatMessageInfo. Connection
 * and login state are static fields shared by all instances, and sending needs a prior connect().
 */
package net.dalnevex.client.android.managers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.dalnevex.client.android.call.webrtc.WebRtcCallManager;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.models.ChatMessageDeliveryStatus;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.CnxComDeviceInfo;
import net.dalnevex.client.android.models.GroupChatKeyShareModelInfo;
import net.dalnevex.client.android.models.Profile;
import net.dalnevex.client.android.models.QueuedDeliveryStatus;
import net.dalnevex.client.android.models.SignalModelInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.services.MusicPlayService;
import net.dalnevex.client.android.services.XmppConnectionService;
import net.dalnevex.client.android.services.job.intentservice.AttachmentDownloadingJobIntentService;
import net.dalnevex.client.android.smackx.element.DalnevexEncryptedElement;
import net.dalnevex.client.android.smackx.element.DalnevexErrorElement;
import net.dalnevex.client.android.smackx.element.DalnevexRouteElement;
import net.dalnevex.client.android.smackx.element.DalnevexRouteV2Element;
import net.dalnevex.client.android.smackx.element.DalnevexSignalingElement;
import net.dalnevex.client.android.smackx.element.MessageProcessingHintsElement;
import net.dalnevex.client.android.smackx.element.MultipleAddresses;
import net.dalnevex.client.android.smackx.element.UniqueAndStableStanzaIDsElement;
import net.dalnevex.client.android.smackx.provider.DalnevexEncryptedProvider;
import net.dalnevex.client.android.smackx.provider.DalnevexErrorProvider;
import net.dalnevex.client.android.smackx.provider.DalnevexRouteProvider;
import net.dalnevex.client.android.smackx.provider.DalnevexRouteV2Provider;
import net.dalnevex.client.android.smackx.provider.DalnevexSignalingProvider;
import net.dalnevex.client.android.smackx.provider.NoCopyProvider;
import net.dalnevex.client.android.smackx.provider.NoPermanentStoreProvider;
import net.dalnevex.client.android.smackx.provider.NoStoreProvider;
import net.dalnevex.client.android.smackx.provider.OriginIDProvider;
import net.dalnevex.client.android.smackx.provider.StanzaIDProvider;
import net.dalnevex.client.android.smackx.provider.StoreProvider;
import net.dalnevex.client.android.utils.LogUtil;

import org.jivesoftware.smack.AbstractConnectionListener;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.sm.StreamManagementException;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.carbons.CarbonManager;
import org.jivesoftware.smackx.chatstates.ChatState;
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension;
import org.jivesoftware.smackx.ping.PingManager;
import org.jivesoftware.smackx.pubsub.LeafNode;
import org.jivesoftware.smackx.pubsub.PayloadItem;
import org.jivesoftware.smackx.pubsub.PubSubManager;
import org.jivesoftware.smackx.pubsub.SimplePayload;
import org.json.JSONObject;
import org.jxmpp.jid.EntityBareJid;
import org.jxmpp.jid.Jid;
import org.jxmpp.jid.impl.JidCreate;

/**
 * The XMPP connection of {@link XmppConnectionService}: connects and logs in, keeps the
 * connection (reconnection, pings, stream management, carbons), sends the app's stanzas (chat
 * messages, chat states, delivery statuses, signals, group key shares, profiles) and hands the
 * received ones to the crypto manager and the database.
 *
 * Server and account come from settings: host {@code dalnevex.xmpp.server}, port
 * {@code dalnevex.xmpp.port}, domain {@code dalnevex.xmpp.domain} (see {@link AppManager}),
 * user {@code dalnevex.xmpp.username} and password {@code dalnevex.xmpp.password} (system property,
 * else the value stored at log-in by {@link APIManager}), TLS {@code dalnevex.xmpp.security}
 * (required, ifpossible or disabled; default required).
 *
 * The receivers and listeners of the first commit that need the app's hidden strings
 * ({@link XmppConnectionManager$4}, the stanza acknowledgement listeners, the extension
 * elements' names) fail on use, as the hidden data is absent.
 */
public class XmppConnectionManager {
    private static final String TAG = "XmppConnectionManager";
    /**
     * handleDalnevexSignaling broadcasts every received signal under this action. The signal
     * itself travels under BUNDLE_SIGNAL, the same key mSignalReceiver reads from the call
     * manager's outgoing broadcasts.
     */
    public static final String RECEIVED_SIGNAL = "net.dalnevex.client.android.received.signal";
    public static final String BUNDLE_SIGNAL = "b_signal";

    public enum ConnectionState {
        CONNECTED, AUTHENTICATED, CONNECTING, DISCONNECTING, DISCONNECTED
    }

    public enum LoggedInState {
        LOGGED_IN, LOGGED_OUT
    }

    /** Connection state as the chat screens show it; carried in broadcasts by its code. */
    public enum ConnectionUIState {
        NORMAL(0), CONNECTING(1), UPDATING(2);

        private final int code;

        ConnectionUIState(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * A linear search over the constants. An unknown code such as 7 falls back to NORMAL
         * instead of failing.
         */
        public static ConnectionUIState byCode(int code) {
            for (ConnectionUIState state : values()) {
                if (state.code == code) {
                    return state;
                }
            }
            return NORMAL;
        }
    }

    static {
        // The app's extension elements, parsed by its own providers.
        addProvider(DalnevexEncryptedElement.DalnevexEncryptedExtension.ENCRYPTED_ELEMENT,
                DalnevexEncryptedElement.NAMESPACE, new DalnevexEncryptedProvider());
        // All registrations run once, when the class loads, so the providers are in
        // ProviderManager before any instance creates a connection.
        addProvider(DalnevexErrorElement.DalnevexErrorExtension.ERROR_ELEMENT,
                DalnevexErrorElement.NAMESPACE, new DalnevexErrorProvider());
        addProvider(DalnevexRouteElement.DalnevexRouteExtension.ROUTE_ELEMENT,
                DalnevexRouteElement.NAMESPACE, new DalnevexRouteProvider());
        addProvider(DalnevexRouteV2Element.DalnevexRouteExtension.ROUTE_ELEMENT,
                DalnevexRouteV2Element.NAMESPACE, new DalnevexRouteV2Provider());
        addProvider(DalnevexSignalingElement.DalnevexSignalingExtension.ELEMENT,
                DalnevexSignalingElement.NAMESPACE, new DalnevexSignalingProvider());
        addProvider(MessageProcessingHintsElement.NoCopyExtension.ELEMENT,
                MessageProcessingHintsElement.NAMESPACE, new NoCopyProvider());
        addProvider(MessageProcessingHintsElement.NoPermanentStoreExtension.ELEMENT,
                MessageProcessingHintsElement.NAMESPACE, new NoPermanentStoreProvider());
        addProvider(MessageProcessingHintsElement.NoStoreExtension.ELEMENT,
                MessageProcessingHintsElement.NAMESPACE, new NoStoreProvider());
        addProvider(MessageProcessingHintsElement.StoreExtension.ELEMENT,
                MessageProcessingHintsElement.NAMESPACE, new StoreProvider());
        addProvider(UniqueAndStableStanzaIDsElement.OriginIDExtension.ELEMENT,
                UniqueAndStableStanzaIDsElement.NAMESPACE, new OriginIDProvider());
        addProvider(UniqueAndStableStanzaIDsElement.StanzaIDExtension.ELEMENT,
                UniqueAndStableStanzaIDsElement.NAMESPACE, new StanzaIDProvider());
    }

    /** Registers a provider; an element whose name or namespace is the app's hidden data (absent) has none. */
    private static void addProvider(String element, String namespace, Object provider) {
        // A null or empty element name or namespace registers nothing, so no provider exists for
        // that element.
        if (!android.text.TextUtils.isEmpty(element) && !android.text.TextUtils.isEmpty(namespace)) {
            ProviderManager.addExtensionProvider(element, namespace, provider);
        }
    }

    /**
     * Static and volatile, so every instance and thread sees the latest value without locking. A
     * new instance does not reset them.
     */
    private static volatile ConnectionState sConnectionState = ConnectionState.DISCONNECTED;
    private static volatile LoggedInState sLoggedInState = LoggedInState.LOGGED_OUT;

    // Serial executors: one for the broadcast receiver's work, one for received stanzas.
    private static final ExecutorService sReceiverExecutor = Executors.newSingleThreadExecutor();
    private static final ExecutorService sStanzaExecutor = Executors.newSingleThreadExecutor();

    private final Context mApplicationContext;
    private final XmppConnectionService mService;
    private final Handler mHandler;
    /**
     * Null until the first connect() and again after disconnect(). The send methods use it
     * directly, so a send before connect() fails and is logged, or throws out of
     * sendNewGroupChatMessage.
     */
    private XMPPTCPConnection mConnection;
    /**
     * Null when XmppConnectionManager$4 could not be created and after disconnect(). disconnect()
     * checks for that before unregistering.
     */
    private XmppConnectionManager$4 mReceiver;
    /** Sends the call signals the call manager broadcasts. */
    private final BroadcastReceiver mSignalReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra gives null, which sendSignal ignores.
            sendSignal(intent.getParcelableExtra(BUNDLE_SIGNAL));
        }
    };
    private boolean mTyping;

    public XmppConnectionManager(Context context) {
        // Prefers the application context so that the manager does not keep an activity alive.
        // Falls back to the given context when that is null.
        mApplicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Non-null only when XmppConnectionService builds the manager itself. access$1700 hands it
        // out.
        mService = context instanceof XmppConnectionService ? (XmppConnectionService) context : null;
        // Posts to the looper of the thread that builds the manager, or to the main thread when
        // that thread has none. pingServer's failure work runs through this handler.
        mHandler = Looper.myLooper() != null ? new Handler(Looper.myLooper()) : new Handler(Looper.getMainLooper());
    }

    public static ConnectionState getsConnectionState() {
        return sConnectionState;
    }

    public static void setsConnectionState(ConnectionState connectionState) {
        sConnectionState = connectionState;
    }

    public static LoggedInState getsLoggedInState() {
        return sLoggedInState;
    }

    public static void setsLoggedInState(LoggedInState loggedInState) {
        sLoggedInState = loggedInState;
    }

    public XMPPTCPConnection getConnection() {
        return mConnection;
    }

    // ---- connection ----

    /** Connects to the configured server and logs in; blocks until logged in or failed. */
    public void connect() throws Exception {
        // The connection, its listeners and the receivers are set up only on the first call after
        // construction or disconnect(). Later calls reuse them, so changed settings take effect
        // only after disconnect().
        if (mConnection == null) {
            // The setting must equal a SecurityMode constant name (required, ifpossible or
            // disabled). Any other text makes valueOf throw before mConnection is assigned. Empty
            // or unset means required.
            String security = AppManager.setting(AppManager.KEY_XMPP_SECURITY);
            XMPPTCPConnectionConfiguration configuration = XMPPTCPConnectionConfiguration.builder()
                    .setUsernameAndPassword(AppManager.setting(AppManager.KEY_XMPP_USERNAME), AppManager.setting(AppManager.KEY_XMPP_PASSWORD))
                    .setXmppDomain(AppManager.getRealmDomain())
                    .setHost(AppManager.getXmppServerName())
                    .setPort(AppManager.getXmppServerPort())
                    .setResource(AppManager.getDeviceGUID())
                    .setSecurityMode(TextUtils.isEmpty(security) ? ConnectionConfiguration.SecurityMode.required
                            : ConnectionConfiguration.SecurityMode.valueOf(security))
                    .setSendPresence(true)
                    .build();
            mConnection = new XMPPTCPConnection(configuration);
            // The addStanzaIdAcknowledgedListener calls in the send methods need stream
            // management. Without it they throw StreamManagementNotEnabledException.
            mConnection.setUseStreamManagement(true);
            mConnection.addConnectionListener(new AbstractConnectionListener() {
                @Override
                public void connected(XMPPConnection connection) {
                    setsConnectionState(ConnectionState.CONNECTED);
                }

                @Override
                public void authenticated(XMPPConnection connection, boolean resumed) {
                    // This also runs when a stream is resumed after a reconnect, so the login
                    // broadcast can fire more than once per connect().
                    setsConnectionState(ConnectionState.AUTHENTICATED);
                    setsLoggedInState(LoggedInState.LOGGED_IN);
                    LocalBroadcastManager.getInstance(mApplicationContext)
                            .sendBroadcast(new Intent(XmppConnectionService.XMPP_LOGIN_SUCCESSFUL));
                }

                @Override
                public void connectionClosed() {
                    setsConnectionState(ConnectionState.DISCONNECTED);
                    setsLoggedInState(LoggedInState.LOGGED_OUT);
                }

                @Override
                public void connectionClosedOnError(Exception e) {
                    // A close on error logs the cause. Automatic reconnection, enabled below, then
                    // tries to bring the connection back without a call to connect().
                    LogUtil.printStackTrace(e);
                    setsConnectionState(ConnectionState.DISCONNECTED);
                    setsLoggedInState(LoggedInState.LOGGED_OUT);
                }
            });
            // The MESSAGE filter makes the cast hold. Async listeners run on Smack's threads, not
            // on the thread that called connect().
            mConnection.addAsyncStanzaListener(stanza -> processMessage((Message) stanza, false), StanzaTypeFilter.MESSAGE);
            ReconnectionManager.getInstanceFor(mConnection).enableAutomaticReconnection();
            // Carbon copies of this account's messages are handed to XmppConnectionManager$11,
            // created with this manager.
            CarbonManager.getInstanceFor(mConnection).addCarbonCopyReceivedListener(new XmppConnectionManager$11(this));
            // Registered once per connection object. disconnect() unregisters both receivers.
            registerReceiver();
        }
        // Set before the attempt. The listener then moves the state to CONNECTED and AUTHENTICATED
        // as each step succeeds.
        setsConnectionState(ConnectionState.CONNECTING);
        try {
            // Each step is skipped when already done, so connect() on a live, logged-in connection
            // only enables carbons again.
            if (!mConnection.isConnected()) {
                mConnection.connect();
            }
            if (!mConnection.isAuthenticated()) {
                mConnection.login();
            }
        } catch (Exception e) {
            // On failure the state shows how far the attempt got: a socket that is up with a
            // failed login gives CONNECTED. The exception is then rethrown to the caller.
            setsConnectionState(mConnection.isConnected() ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED);
            throw e;
        }
        try {
            // Carbons are optional. If the server refuses them, the failure is only logged and the
            // connection still counts as up.
            CarbonManager.getInstanceFor(mConnection).enableCarbons();
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    /** Registers the receiver of the app's local broadcasts (messages, chat states and so on to send). */
    private void registerReceiver() {
        // The signal receiver is registered first and does not depend on XmppConnectionManager$4,
        // so call signals still go out when that receiver cannot be built.
        LocalBroadcastManager.getInstance(mApplicationContext).registerReceiver(mSignalReceiver,
                new IntentFilter(WebRtcCallManager.SEND_SIGNAL));
        // Messages to send, read markers, chat states and delivery statuses all go to the one
        // receiver, mReceiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction(XmppConnectionService.SEND_MESSAGE);
        filter.addAction(XmppConnectionService.READ_MESSAGE);
        filter.addAction(XmppConnectionService.SEND_CHAT_STATE);
        filter.addAction(DeliveryStatusQueueManager.SEND_DELIVERY_STATUS);
        try {
            mReceiver = new XmppConnectionManager$4(this);
        } catch (LinkageError e) {
            // The receiver's action names are hidden data of the app, which is absent: its class
            // cannot be set up.
            LogUtil.printStackTrace(e);
            // Returning here leaves mReceiver null, so the four actions above go unheard until the
            // next setup.
            return;
        }
        LocalBroadcastManager.getInstance(mApplicationContext).registerReceiver(mReceiver, filter);
    }

    public void disconnect() {
        // Receivers are removed before the connection closes, so no broadcast can start a send on
        // a connection that is shutting down.
        LocalBroadcastManager.getInstance(mApplicationContext).unregisterReceiver(mSignalReceiver);
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(mApplicationContext).unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        if (mConnection != null) {
            setsConnectionState(ConnectionState.DISCONNECTING);
            mConnection.disconnect();
            // Dropping the connection makes the next connect() build a fresh configuration,
            // listeners and receivers.
            mConnection = null;
        }
        // The states are reset even when there was no connection to close.
        setsConnectionState(ConnectionState.DISCONNECTED);
        setsLoggedInState(LoggedInState.LOGGED_OUT);
    }

    /** Pings the server; when the connection is gone, connects again (or stops the service). */
    public void pingServer() {
        try {
            // A logged-in connection that answers the ping needs nothing more.
            if (mConnection != null && mConnection.isAuthenticated()
                    && PingManager.getInstanceFor(mConnection).pingMyServer()) {
                return;
            }
            // Otherwise a connection whose socket is still up is closed, and connect() runs again.
            // mConnection itself is kept, so connect() reuses the same object and its listeners.
            if (mConnection != null && mConnection.isConnected()) {
                mConnection.disconnect();
            }
            connect();
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            // Any failure, including one rethrown by connect(), posts XmppConnectionManager$12 to
            // mHandler's thread.
            mHandler.post(new XmppConnectionManager$12(this));
        }
    }

    // ---- sending ----

    private Message newMessage(String customerId, String stanzaId) throws Exception {
        // For example, customerId "c1" and realm domain "d" give the bare JID c1@d. A string that
        // is not a valid JID makes JidCreate throw, which the callers log.
        EntityBareJid to = JidCreate.entityBareFrom(customerId + "@" + AppManager.getRealmDomain());
        Message message = new Message(to, Message.Type.chat);
        // Without a stanzaId the stanza keeps the id that Smack generated for it.
        if (stanzaId != null) {
            message.setStanzaId(stanzaId);
        }
        return message;
    }

    /** Encrypts the chat message for its recipient's devices and sends it; it is marked sent on acknowledgement. */
    private void sendChatMessage(ChatMessageInfo messageInfo) {
        try {
            // Group messages are not sent here. They go to CnxComCryptoManager's queue together
            // with this manager.
            if (messageInfo.isGroupChatMessage()) {
                CnxComCryptoManager.getInstance().enqueueGroupChatMessage(messageInfo, this);
                return;
            }
            // APIManager maps the recipient identity to a customer id, which becomes the JID's
            // local part.
            String customerId = APIManager.getInstance(mApplicationContext).getCustomerId(messageInfo.getRecipientIdentity());
            DalnevexEncryptedElement.DalnevexEncryptedExtension encrypted = CnxComCryptoManager.getInstance()
                    .encryptJsonPayloadToDalnevexEncryptedExtensionIfPossible(messageInfo.generateJsonRepresentation().toString(),
                            messageInfo.getSenderIdentity(), messageInfo.getRecipientIdentity(), messageInfo.getGUID(), false, mConnection);
            // A null encryption result is turned into an exception, so it takes the same failure
            // path as a send error.
            if (encrypted == null) {
                throw new IllegalStateException("The message could not be encrypted for its recipient");
            }
            // The message GUID doubles as stanza id, which lets the acknowledgement be matched to
            // the message.
            Message message = newMessage(customerId, messageInfo.getGUID());
            message.addExtension(encrypted);
            message.addExtension(new DalnevexRouteV2Element.DalnevexRouteExtension(messageInfo.getUsmi()));
            // The acknowledgement listener is registered before sending, so an acknowledgement
            // cannot arrive before the listener is in place.
            mConnection.addStanzaIdAcknowledgedListener(message.getStanzaId(), new XmppConnectionManager$6(this));
            mConnection.sendStanza(message);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            // On failure the message is marked FAILED with the error text, written to the database
            // and broadcast again, so the chat screen can show it.
            messageInfo.setMessageDeliveryStatus(ChatMessageDeliveryStatus.DeliveryStatus.FAILED);
            messageInfo.setTransmissionError(true);
            messageInfo.setExceptionMessage(e.getMessage());
            QueryDataSource.getInstance(mApplicationContext).getChatDatabaseController().updateChatMessageTransmissionError(messageInfo);
            broadcastChatMessage(messageInfo);
        }
    }

    /** Sends an encrypted group chat message to all its recipients at once; marked sent on acknowledgement. */
    public void sendNewGroupChatMessage(String messageGuid, DalnevexEncryptedElement.DalnevexEncryptedExtension encrypted,
                                        MultipleAddresses multipleAddresses)
            throws SmackException.NotConnectedException, StreamManagementException.StreamManagementNotEnabledException,
            InterruptedException, org.jxmpp.stringprep.XmppStringprepException {
        // Addressed to the server's domain with type normal. The MultipleAddresses extension names
        // the actual recipients.
        Message message = new Message(JidCreate.domainBareFrom(AppManager.getRealmDomain()), Message.Type.normal);
        message.setStanzaId(messageGuid);
        message.addExtension(encrypted);
        message.addExtension(multipleAddresses);
        // Unlike the other send methods, this one catches nothing, so connection and stream
        // management errors reach the caller.
        mConnection.addStanzaIdAcknowledgedListener(messageGuid, new XmppConnectionManager$10(this));
        mConnection.sendStanza(message);
    }

    private void sendChatState(ChatState chatState, String customerId, UserIdentity from, UserIdentity to, String usmi) {
        try {
            // Chat states get no chosen stanza id and no acknowledgement listener. Failures are
            // only logged.
            Message message = newMessage(customerId, null);
            message.addExtension(new ChatStateExtension(chatState));
            message.addExtension(new DalnevexRouteV2Element.DalnevexRouteExtension(usmi));
            mConnection.sendStanza(message);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    /** Sends a delivery status (delivered/read) of a received message back to its sender. */
    private void sendDeliveryStatus(QueuedDeliveryStatus deliveryStatus) {
        try {
            String customerId = APIManager.getInstance(mApplicationContext).getCustomerId(deliveryStatus.getToUserIdentity());
            // The payload looks like {"guid":"g1","status":"READ"}. It is encrypted like a chat
            // message, under the queued entry's id.
            JSONObject payload = new JSONObject()
                    .put("guid", deliveryStatus.getMessageGuid())
                    .put("status", deliveryStatus.getDeliveryStatus().name());
            DalnevexEncryptedElement.DalnevexEncryptedExtension encrypted = CnxComCryptoManager.getInstance()
                    .encryptJsonPayloadToDalnevexEncryptedExtensionIfPossible(payload.toString(),
                            deliveryStatus.getFromUserIdentity(), deliveryStatus.getToUserIdentity(), deliveryStatus.getId(), false, mConnection);
            if (encrypted == null) {
                // When encryption is not possible, nothing is sent and the status stays queued.
                return;
            }
            Message message = newMessage(customerId, deliveryStatus.getId());
            message.addExtension(encrypted);
            message.addExtension(new DalnevexRouteV2Element.DalnevexRouteExtension(deliveryStatus.getUsmi()));
            mConnection.sendStanza(message);
            // The entry leaves the queue as soon as sendStanza returns, without waiting for an
            // acknowledgement. On an exception it stays queued.
            DeliveryStatusQueueManager.getInstance().removeDeliveryStatus(deliveryStatus);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    /** Sends a call signal to the remote party: its JSON as the body, marked by the signaling element. */
    private void sendSignal(SignalModelInfo signal) {
        if (signal == null) {
            return;
        }
        try {
            String customerId = APIManager.getInstance(mApplicationContext).getCustomerId(signal.getRemoteContactIdentity());
            Message message = newMessage(customerId, signal.getSignalId());
            // The signal's JSON goes in the plain message body, not in an encrypted element. The
            // signaling extension lets processMessage on the other side recognise it.
            message.setBody(signal.getSignalJsonString());
            message.addExtension(new DalnevexSignalingElement.DalnevexSignalingExtension());
            mConnection.sendStanza(message);
            // Marked sent only after sendStanza returns. On failure the flag keeps its old value.
            signal.setSignalSentToServer(true);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    /**
     * Sends a group chat key share, encrypted for every device of its users, to all of them at once;
     * the queue entry is settled on acknowledgement.
     */
    private void sendGroupChatKeyShare(GroupChatKeyShareModelInfo keyShare) {
        if (keyShare == null) {
            return;
        }
        try {
            List<CnxComDeviceInfo> devices = new ArrayList<>();
            MultipleAddresses multipleAddresses = new MultipleAddresses();
            // Each user adds all its devices to one list and one cc address. Two users with 2 and
            // 3 devices give 5 devices and 2 addresses.
            for (Map.Entry<String, List<CnxComDeviceInfo>> user : keyShare.getDevicesByUser().entrySet()) {
                devices.addAll(user.getValue());
                multipleAddresses.addAddress(MultipleAddresses.Type.cc,
                        JidCreate.entityBareFrom(user.getKey() + "@" + AppManager.getRealmDomain()), null, null, false, null);
            }
            // Passes the recipients and the collected devices with true as the last flag, where
            // the one-to-one sends pass false.
            DalnevexEncryptedElement.DalnevexEncryptedExtension encrypted = CnxComCryptoManager.getInstance()
                    .encryptJsonPayloadToDalnevexEncryptedExtensionIfPossible(keyShare.getPayload(), keyShare.getSenderIdentity(),
                            keyShare.getRecipients(), devices, keyShare.getId(), true, mConnection);
            if (encrypted == null) {
                return;
            }
            // Sent once to the server's domain, like sendNewGroupChatMessage, with the cc
            // addresses naming the recipients.
            Message message = new Message(JidCreate.domainBareFrom(AppManager.getRealmDomain()), Message.Type.normal);
            message.setStanzaId(keyShare.getId());
            message.addExtension(encrypted);
            message.addExtension(multipleAddresses);
            // XmppConnectionManager$9 receives the acknowledgement for the key share's id. It is
            // registered before sending for the same reason as in sendChatMessage.
            mConnection.addStanzaIdAcknowledgedListener(keyShare.getId(), new XmppConnectionManager$9(this));
            mConnection.sendStanza(message);
            // Set as soon as sendStanza returns, before any acknowledgement.
            keyShare.setSignalSent(true);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    // ---- profiles (published on the pubsub service) ----

    private void publishProfile(Profile profile) {
        if (profile == null) {
            return;
        }
        try {
            PubSubManager pubSubManager = PubSubManager.getInstance(mConnection);
            LeafNode node;
            // Any failure to get the node, not only a missing node, leads to creating it. If
            // creation also fails, the outer catch logs it.
            try {
                node = pubSubManager.getLeafNode(profile.getFullIdentifier());
            } catch (Exception notFound) {
                node = pubSubManager.createNode(profile.getFullIdentifier());
            }
            // A null item id lets the pubsub service choose one. The payload is the profile's XML,
            // with null element name and namespace.
            node.publish(new PayloadItem<>(null, new SimplePayload(null, null, profile.toProfileXml())));
            // Marked published only after publish returns.
            profile.setProfilePublishedToPubSubNode(true);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    private void deleteProfile(Profile profile) {
        if (profile == null) {
            return;
        }
        try {
            // Deletes the node named by the profile's full identifier. Errors, such as a node that
            // does not exist, are only logged.
            PubSubManager.getInstance(mConnection).deleteNode(profile.getFullIdentifier());
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    private void fetchProfile(UserIdentity userIdentity) {
        if (userIdentity == null) {
            return;
        }
        try {
            Profile profile = new Profile(userIdentity);
            LeafNode node = PubSubManager.getInstance(mConnection).getLeafNode(profile.getFullIdentifier());
            // getItems(1) asks for at most one item. Each PayloadItem found fills the profile from
            // its XML and writes it to the database.
            for (Object item : node.getItems(1)) {
                if (item instanceof PayloadItem) {
                    profile.initWithXmlString(((PayloadItem<?>) item).getPayload().toXML().toString());
                    QueryDataSource.getInstance(mApplicationContext).getProfileDatabaseController().insertOrUpdateProfile(profile, false, false);
                }
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    private void deletePubSubNode(String nodeId) {
        try {
            PubSubManager.getInstance(mConnection).deleteNode(nodeId);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    // ---- receiving ----

    /** Handles a received (or carbon-copied) message: chat states, signals and encrypted payloads. */
    private void processMessage(Message message, boolean carbonCopy) {
        ChatStateExtension chatState = (ChatStateExtension) message.getExtension(ChatStateExtension.NAMESPACE);
        // Chat states are broadcast only for messages from others, not for carbon copies.
        // Processing goes on, since the same stanza may also carry a payload.
        if (chatState != null && !carbonCopy) {
            Intent intent = new Intent(XmppConnectionService.RECEIVED_CHAT_STATE);
            intent.putExtra(XmppConnectionService.BUNDLE_CHAT_STATE, chatState.getChatState());
            Jid from = message.getFrom();
            // The sender's JID local part is attached as the recipient extra when the JID has one.
            if (from != null && from.getLocalpartOrNull() != null) {
                intent.putExtra(XmppConnectionService.BUNDLE_CHAT_STATE_RECIPIENT, from.getLocalpartOrNull().toString());
            }
            LocalBroadcastManager.getInstance(mApplicationContext).sendBroadcast(intent);
        }
        if (DalnevexSignalingElement.DalnevexSignalingExtension.from(message) != null) {
            try {
                // Signals are handled with null identities and end the processing. The body must
                // be JSON, or the parse failure is logged.
                handleDalnevexSignaling(new JSONObject(message.getBody()), carbonCopy, null, null);
            } catch (Exception e) {
                LogUtil.printStackTrace(e);
            }
            return;
        }
        DalnevexEncryptedElement.DalnevexEncryptedExtension encrypted = DalnevexEncryptedElement.DalnevexEncryptedExtension.from(message);
        if (encrypted == null) {
            // A message with neither a signal nor an encrypted element, such as a bare chat state,
            // stops here.
            return;
        }
        try {
            ChatMessageInfo chatMessageInfo = new ChatMessageInfo();
            DalnevexRouteV2Element.DalnevexRouteExtension route = DalnevexRouteV2Element.DalnevexRouteExtension.from(message);
            // The route's usmi is set before decrypting, because chatMessageInfo is passed into
            // the decrypt call.
            if (route != null) {
                chatMessageInfo.setUsmi(route.getUsmi());
            }
            String sender = message.getFrom() == null || message.getFrom().getLocalpartOrNull() == null
                    ? null : message.getFrom().getLocalpartOrNull().toString();
            JSONObject messageObject = CnxComCryptoManager.getInstance()
                    .decryptEncryptedDalnevexExtensionIfPossible(encrypted.getPayload(), sender, chatMessageInfo, mConnection);
            // Payloads that cannot be decrypted are dropped without a trace beyond the crypto
            // manager.
            if (messageObject == null) {
                return;
            }
            // A carbon copy is a message this account sent from another device, so the local
            // identity is the sender and the direction SENT. Otherwise it is the recipient and
            // RECEIVED. The identity is read before handleMessageType, which can replace the
            // sender identity from the JSON.
            UserIdentity localIdentity = carbonCopy ? chatMessageInfo.getSenderIdentity() : chatMessageInfo.getRecipientIdentity();
            chatMessageInfo.setMessageDirection(carbonCopy ? ChatMessageInfo.ChatMessageDirection.SENT
                    : ChatMessageInfo.ChatMessageDirection.RECEIVED);
            // Only known message types are stored, and they are marked DELIVERED first.
            if (handleMessageType(messageObject, chatMessageInfo, localIdentity, new Date(), carbonCopy, mConnection)) {
                chatMessageInfo.setMessageDeliveryStatus(ChatMessageDeliveryStatus.DeliveryStatus.DELIVERED);
                insertOrUpdateChatMessage(chatMessageInfo, localIdentity, carbonCopy);
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    /**
     * Fills the chat message from its decrypted JSON (the form
     * {@link ChatMessageInfo#generateJsonRepresentation()} writes).
     *
     * @return whether the message is one to keep (a known message type)
     */
    public static boolean handleMessageType(JSONObject messageObject, ChatMessageInfo chatMessageInfo, UserIdentity localIdentity,
                                            Date timeStamp, boolean isFromSelf, XMPPTCPConnection connection) {
        // When getValue gives null, false is returned before anything else on chatMessageInfo is
        // set.
        ChatMessageInfo.ChatMessageType type = ChatMessageInfo.ChatMessageType.getValue(messageObject.optString("type"));
        if (type == null) {
            return false;
        }
        chatMessageInfo.setMessageType(type);
        // A missing guid keeps the one already set.
        chatMessageInfo.setGUID(messageObject.optString("guid", chatMessageInfo.getGUID()));
        // A usmi in the JSON overrides the one taken from the route element.
        if (messageObject.has("usmi")) {
            chatMessageInfo.setUsmi(messageObject.optString("usmi"));
        }
        long sentAt = messageObject.optLong("timestamp", 0L);
        // A missing, zero or negative timestamp falls back to the given timeStamp. A value of 5000
        // becomes Date(5000).
        chatMessageInfo.setTimeStamp(sentAt > 0 ? new Date(sentAt) : timeStamp);
        JSONObject sender = messageObject.optJSONObject("sender");
        if (sender != null) {
            chatMessageInfo.setSenderIdentity(new UserIdentity(sender.optString("userName"), sender.optString("domain")));
        }
        // isNull is true for an absent key and for JSON null alike, so either case leaves the
        // group chat GUID unchanged.
        if (!messageObject.isNull("groupChatGuid")) {
            chatMessageInfo.setGroupChatGuid(messageObject.optString("groupChatGuid"));
        }
        chatMessageInfo.setBody(messageObject.optString("body", null));
        chatMessageInfo.setFileUrl(messageObject.optString("fileUrl", null));
        chatMessageInfo.setAuxiliaryFileURL(messageObject.optString("auxiliaryFileUrl", null));
        chatMessageInfo.setFileName(messageObject.optString("fileName", null));
        chatMessageInfo.setDocumentName(messageObject.optString("documentName", null));
        // Under org.json's opt rules, absent numbers read as 0 and absent booleans as false.
        chatMessageInfo.setDocumentSize(messageObject.optInt("documentSize"));
        chatMessageInfo.setDuration(messageObject.optLong("duration"));
        chatMessageInfo.setAttachmentPassphrase(messageObject.optString("attachmentPassphrase", null));
        chatMessageInfo.setAnimatedGIF(messageObject.optBoolean("animatedGif"));
        chatMessageInfo.setPushToTalk(messageObject.optBoolean("pushToTalk"));
        // Coordinates are read only for GPS messages. optDouble gives NaN when a coordinate is
        // missing.
        if (type == ChatMessageInfo.ChatMessageType.GPS) {
            chatMessageInfo.setLatitude(messageObject.optDouble("latitude"));
            chatMessageInfo.setLongitude(messageObject.optDouble("longitude"));
            chatMessageInfo.setLocationName(messageObject.optString("locationName", null));
        }
        chatMessageInfo.setContactName(messageObject.optString("contactName", null));
        chatMessageInfo.setContactJsonString(messageObject.optString("contactJson", null));
        chatMessageInfo.setPin(messageObject.optString("pin", null));
        chatMessageInfo.setSelfDestructTime(messageObject.optInt("selfDestructTime"));
        chatMessageInfo.setEyesOnly(messageObject.optBoolean("eyesOnly"));
        chatMessageInfo.setShareable(messageObject.optBoolean("shareable"));
        chatMessageInfo.setRequiresCertifiedReceipt(messageObject.optBoolean("requiresCertifiedReceipt"));
        chatMessageInfo.setKeepSystemMessage(messageObject.optBoolean("keepSystemMessage"));
        chatMessageInfo.setUserDataJsonObject(messageObject.optJSONObject("userData"));
        return true;
    }

    /** Stores a sent or received chat message and its chat overview, and tells the screens. */
    public static void insertOrUpdateChatMessage(ChatMessageInfo chatMessageInfo, UserIdentity localIdentity, boolean isFromSelf) {
        Context context = net.dalnevex.client.android.CnxComBaseApp.getContext();
        // The message is stored before the overview and before the broadcast, so a screen reacting
        // to the broadcast finds it in the database.
        QueryDataSource.getInstance(context).getChatDatabaseController().insertOrUpdateChatMessage(chatMessageInfo, localIdentity);
        QueryDataSource.getInstance(context).getChatDatabaseController().insertOrUpdateChatOverView(chatMessageInfo, localIdentity);
        broadcastChatMessage(chatMessageInfo);
        // Only push-to-talk messages from others are played, never the account's own messages from
        // other devices.
        if (!isFromSelf && chatMessageInfo.isPushToTalk()) {
            handlePushToTalkMessage(chatMessageInfo);
        }
    }

    /**
     * A push-to-talk voice message is played as soon as its attachment is there; until then its
     * download is started (which comes back here when done).
     */
    public static void handlePushToTalkMessage(ChatMessageInfo chatMessageInfo) {
        Context context = net.dalnevex.client.android.CnxComBaseApp.getContext();
        // An attachment already on disk is played by MusicPlayService. Otherwise a download starts
        // when a URL exists. With neither, nothing happens.
        if (chatMessageInfo.isSecureFileExists()) {
            Intent intent = new Intent(context, MusicPlayService.class);
            intent.putExtra(XmppConnectionService.BUNDLE_CHAT_MESSAGE, chatMessageInfo);
            context.startService(intent);
        } else if (!TextUtils.isEmpty(chatMessageInfo.getFileUrl())) {
            AttachmentDownloadingJobIntentService.startAttachmentDownload(chatMessageInfo.getFileUrl(), chatMessageInfo,
                    chatMessageInfo.getFilePath(context), chatMessageInfo.getAttachmentPassphrase(), context);
        }
    }

    /** Hands a received call signal to the call screens. */
    public static void handleDalnevexSignaling(JSONObject signaling, boolean isFromSelf, UserIdentity from, UserIdentity to) {
        // Null input and the account's own signals from carbon copies are ignored.
        if (signaling == null || isFromSelf) {
            return;
        }
        SignalModelInfo signal = new SignalModelInfo(signaling, from, to);
        // The call manager hears the received signals once it exists (over XMPP or push alike).
        WebRtcCallManager.getInstance(net.dalnevex.client.android.CnxComBaseApp.getContext());
        // LocalBroadcastManager delivers only to receivers registered at the moment of sending,
        // which is why the call manager is created first.
        Intent intent = new Intent(RECEIVED_SIGNAL);
        intent.putExtra(BUNDLE_SIGNAL, signal);
        LocalBroadcastManager.getInstance(net.dalnevex.client.android.CnxComBaseApp.getContext()).sendBroadcast(intent);
    }

    /** Tells the screens that a chat message is new or changed. */
    private static void broadcastChatMessage(ChatMessageInfo chatMessageInfo) {
        // Used both after storing received messages and after a send failure.
        Intent intent = new Intent(XmppConnectionService.NEW_MESSAGE);
        intent.putExtra(XmppConnectionService.BUNDLE_CHAT_MESSAGE, chatMessageInfo);
        LocalBroadcastManager.getInstance(net.dalnevex.client.android.CnxComBaseApp.getContext()).sendBroadcast(intent);
    }

    // ---- accessors of the inner classes ----

    static void access$000(XmppConnectionManager manager, ChatMessageInfo chatMessageInfo) {
        // Forwards to the private sendChatMessage. The access$ methods below likewise let other
        // classes of the package reach this manager's private members and static executors.
        manager.sendChatMessage(chatMessageInfo);
    }

    /**
     * Hands out the shared single-thread executor, so work submitted through it runs one task at a
     * time, in order.
     */
    static ExecutorService access$100() {
        return sReceiverExecutor;
    }

    static void access$200(XmppConnectionManager manager, QueuedDeliveryStatus deliveryStatus) {
        manager.sendDeliveryStatus(deliveryStatus);
    }

    /**
     * The second single-thread executor, kept apart so stanza work does not wait behind receiver
     * work.
     */
    static ExecutorService access$300() {
        return sStanzaExecutor;
    }

    static void access$400(XmppConnectionManager manager, SignalModelInfo signal) {
        manager.sendSignal(signal);
    }

    static void access$500(XmppConnectionManager manager, GroupChatKeyShareModelInfo keyShare) {
        manager.sendGroupChatKeyShare(keyShare);
    }

    /**
     * The handler built in the constructor, bound to the constructing thread's looper or to the
     * main looper.
     */
    static Handler access$600(XmppConnectionManager manager) {
        return manager.mHandler;
    }

    static void access$700(XmppConnectionManager manager, Profile profile) {
        manager.publishProfile(profile);
    }

    static void access$800(XmppConnectionManager manager, Profile profile) {
        manager.deleteProfile(profile);
    }

    static void access$900(XmppConnectionManager manager, UserIdentity userIdentity) {
        manager.fetchProfile(userIdentity);
    }

    static void access$1000(XmppConnectionManager manager, String nodeId) {
        manager.deletePubSubNode(nodeId);
    }

    /**
     * Looked up from the current mConnection on each call, so it follows a connection rebuilt
     * after disconnect().
     */
    static PubSubManager access$1100(XmppConnectionManager manager) {
        return PubSubManager.getInstance(manager.mConnection);
    }

    static void access$1200(XmppConnectionManager manager, boolean typing) {
        // The only place in this class where mTyping is written.
        manager.mTyping = typing;
    }

    static Context access$1300(XmppConnectionManager manager) {
        return manager.mApplicationContext;
    }

    static void access$1400(XmppConnectionManager manager, ChatState chatState, String customerId, UserIdentity from,
                            UserIdentity to, String usmi) {
        manager.sendChatState(chatState, customerId, from, to, usmi);
    }

    static void access$1500(ChatMessageInfo chatMessageInfo) {
        broadcastChatMessage(chatMessageInfo);
    }

    static void access$1600(XmppConnectionManager manager, Message message, boolean carbonCopy) {
        manager.processMessage(message, carbonCopy);
    }

    /**
     * Null when XmppConnectionService did not create the manager.
     */
    static XmppConnectionService access$1700(XmppConnectionManager manager) {
        return manager.mService;
    }
}
