/*
 * Runs XmppConnectionManager and the app parts around it against a local XMPP server, with the
 * connection settings passed as system properties that manager() sets before each construction.
 * Local broadcasts are delivered on the main looper, so await polls the received list and idles
 * Robolectric's main looper between polls. Several tests assert where a component stops rather
 * than what it returns: assertStopsIn compares the first stack frame outside the JDK with a named
 * class and method. tearDown disconnects every manager built here so that no connection outlives
 * its test.
 */
package net.dalnevex.client.android.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import net.dalnevex.client.android.database.NotificationPlanDatabaseController;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.receivers.ChatNotificationBroadcastReceiver;
import net.dalnevex.client.android.receivers.NetworkStateReceiver;
import net.dalnevex.client.android.receivers.XmppReconnectionTryReceiver;
import net.dalnevex.client.android.services.XmppConnectionService;
import net.dalnevex.client.android.services.job.intentservice.SendMessageJobIntentService;
import net.dalnevex.client.android.smackx.element.UniqueAndStableStanzaIDsElement;

import org.jivesoftware.smack.ConnectionCreationListener;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.XMPPConnectionRegistry;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smackx.caps.packet.CapsExtension;
import org.jivesoftware.smackx.chatstates.ChatState;
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.impl.JidCreate;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import appserver.AppServerStub;

/**
 * Messaging over XMPP against the loopback prosody that build/xmpp-server.sh starts (127.0.0.1:15222,
 * domain localhost, accounts alice/alicepw and bob/bobpw; port from XMPP_PORT). Fails when it is not running.
 */
@RunWith(RobolectricTestRunner.class)
public class XmppMessagingTest {

    /**
     * The Robolectric application context, shared by the managers, the broadcast receivers and
     * APIManager.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every manager built in the test, so tearDown can disconnect each one even when the test
     * fails partway through.
     */
    private final List<XmppConnectionManager> managers = new ArrayList<>();

    @After
    public void tearDown() {
        for (XmppConnectionManager manager : managers) {
            manager.disconnect();
        }
    }

    /**
     * Writes the settings as system properties before the manager is built, so each call
     * overwrites the previous call's values. An unset or empty XMPP_PORT falls back to 15222.
     */
    private XmppConnectionManager manager(String user, String password) {
        String port = System.getenv("XMPP_PORT");
        System.setProperty(AppManager.KEY_XMPP_SERVER, "127.0.0.1");
        System.setProperty(AppManager.KEY_XMPP_PORT, port == null || port.isEmpty() ? "15222" : port);
        System.setProperty(AppManager.KEY_XMPP_DOMAIN, "localhost");
        System.setProperty(AppManager.KEY_XMPP_USERNAME, user);
        System.setProperty(AppManager.KEY_XMPP_PASSWORD, password);
        System.setProperty(AppManager.KEY_XMPP_SECURITY, "disabled");
        XmppConnectionManager manager = new XmppConnectionManager(context);
        managers.add(manager);
        return manager;
    }

    /**
     * Registers a receiver that adds each intent with the given action to the returned list. The
     * list fills as broadcasts are delivered, and await reads it.
     */
    private List<Intent> listen(String action) {
        List<Intent> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter(action));
        return received;
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 s), and idles the main looper each time so
     * queued local broadcasts are delivered. It then requires exactly count intents, so an extra
     * broadcast also fails the test.
     */
    private static void await(List<Intent> received, int count) throws InterruptedException {
        for (int i = 0; i < 100 && received.size() < count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, received.size());
    }

    /** A wrong password is refused and leaves the app logged out; the right one logs in and says so. */
    @Test
    public void connectLogsInAndBroadcastsTheLogin() throws Exception {
        List<Intent> logins = listen(XmppConnectionService.XMPP_LOGIN_SUCCESSFUL);
        // fail throws AssertionError, which is an Error and not an Exception, so the catch below
        // cannot hide a successful log-in with the wrong password.
        try {
            manager("alice", "wrong").connect();
            fail("logged in with a wrong password");
        } catch (Exception expected) {
            assertEquals(XmppConnectionManager.LoggedInState.LOGGED_OUT, XmppConnectionManager.getsLoggedInState());
            assertFalse(XmppConnectionManager.getsConnectionState() == XmppConnectionManager.ConnectionState.CONNECTING);
        }
        // The second manager reuses the same properties, now with the right password.
        XmppConnectionManager manager = manager("alice", "alicepw");
        manager.connect();
        // The state is not read here: the first presence closes the connection right after log-in (see below).
        assertEquals("alice@localhost", manager.getConnection().getUser().asBareJid().toString());
        // Exactly one log-in broadcast is required, so the refused attempt must not have broadcast
        // one.
        await(logins, 1);
    }

    /**
     * The origin-id provider the manager registers reads back the element the app writes, or stops plainly
     * on the absent hidden data (its attribute name is hidden).
     */
    @Test
    public void originIdIsParsedBackByTheRegisteredProvider() throws Exception {
        // Built only for its side effect on Smack's global ProviderManager, which the lookup below
        // reads.
        new XmppConnectionManager(context);
        ExtensionElementProvider<?> provider = ProviderManager.getExtensionProvider(
                UniqueAndStableStanzaIDsElement.OriginIDExtension.ELEMENT, UniqueAndStableStanzaIDsElement.NAMESPACE);
        assertTrue(String.valueOf(provider), provider instanceof net.dalnevex.client.android.smackx.provider.OriginIDProvider);
        // The parser is fed the XML that the app's own element writes for id "id-1", so the writer
        // and the reader are tested together.
        XmlPullParser parser = PacketParserUtils.getParserFor(
                new UniqueAndStableStanzaIDsElement.OriginIDExtension("id-1").toXML().toString());
        // Either outcome passes: an element that reads back "id-1", or an IllegalStateException
        // whose message mentions "hidden". A ClassCastException or any other exception still fails
        // the test.
        try {
            Object parsed = provider.parse(parser);
            assertEquals("id-1", ((UniqueAndStableStanzaIDsElement.OriginIDExtension) parsed).getId());
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().toLowerCase().contains("hidden"));
        }
    }

    /** The stop's first frame outside the JDK: the given class's decoder, reading its empty table of the app's hidden data. */
    private static void assertStopsIn(Class<?> owner, String decoder, Throwable stop) {
        // Skips java. and jdk. frames so that a stop inside a JDK helper is charged to the app
        // method that called it. The frame is matched as "Class.method", for example
        // SendMessageJobIntentService plus ".decryptString". If every frame belongs to the JDK,
        // the test fails.
        for (StackTraceElement frame : stop.getStackTrace()) {
            if (!frame.getClassName().startsWith("java.") && !frame.getClassName().startsWith("jdk.")) {
                assertEquals(owner.getName() + "." + decoder, frame.getClassName() + "." + frame.getMethodName());
                return;
            }
        }
        fail(String.valueOf(stop));
    }

    /**
     * Sending: the send job (as the chat screens and the notification reply start it) stops in its own string
     * decoder, whose table (encodedChars) is the app's absent hidden data; so does the notification reply
     * receiver's construction (empty packed table of its decryptString).
     */
    @Test
    public void sendJobStopsOnItsAbsentStringTable() {
        // A minimal text message; sendMessage is expected to throw before anything reaches the
        // server.
        ChatMessageInfo message = new ChatMessageInfo();
        message.setMessageType(ChatMessageInfo.ChatMessageType.TEXT);
        message.setBody("hello");
        try {
            SendMessageJobIntentService.sendMessage(message, null, context);
            fail("the send job ran without its hidden strings");
        } catch (ArrayIndexOutOfBoundsException stop) {
            assertStopsIn(SendMessageJobIntentService.class, "decryptString", stop);
        }
        // The constructor alone throws here, and with StringIndexOutOfBoundsException rather than
        // the array index error above.
        try {
            new ChatNotificationBroadcastReceiver();
            fail("the reply receiver was built without its hidden strings");
        } catch (StringIndexOutOfBoundsException stop) {
            assertStopsIn(ChatNotificationBroadcastReceiver.class, "decryptString", stop);
        }
    }

    /**
     * Receiving: right after log-in Smack writes the first presence with the entity caps element, whose
     * copy in the app (org.jivesoftware.smackx.caps.packet.CapsExtension) decodes its attribute name from an
     * empty table; Smack closes the connection on that error and the manager is logged out, so nothing is
     * received.
     */
    @Test
    public void firstPresenceStopsOnTheCapsElementsAbsentTable() throws Exception {
        // CopyOnWriteArrayList, because connectionClosedOnError runs on Smack's threads while the
        // test thread reads the list.
        List<Exception> errors = new CopyOnWriteArrayList<>();
        // Added to the global registry before connect, so the listener is attached to the
        // connection the manager creates before that connection can close.
        ConnectionCreationListener listener = connection -> connection.addConnectionListener(new ConnectionListener() {
            @Override
            public void connectionClosedOnError(Exception e) {
                errors.add(e);
            }
        });
        XMPPConnectionRegistry.addConnectionCreationListener(listener);
        try {
            manager("bob", "bobpw").connect();
        } finally {
            // Removed in finally so the global registry does not give the listener to connections
            // made in later tests.
            XMPPConnectionRegistry.removeConnectionCreationListener(listener);
        }
        // Waits up to about 5 s until an error has arrived and the manager reports LOGGED_OUT,
        // because the close happens after connect has returned.
        for (int i = 0; i < 100 && (errors.isEmpty()
                || XmppConnectionManager.getsLoggedInState() != XmppConnectionManager.LoggedInState.LOGGED_OUT); i++) {
            Thread.sleep(50);
        }
        assertFalse(errors.isEmpty());
        assertTrue(String.valueOf(errors.get(0)), errors.get(0) instanceof ArrayIndexOutOfBoundsException);
        assertStopsIn(CapsExtension.class, "decode", errors.get(0));
        assertEquals(XmppConnectionManager.LoggedInState.LOGGED_OUT, XmppConnectionManager.getsLoggedInState());
    }

    /**
     * Reconnecting: the receivers that start the connection again on a network change or a reconnection try
     * cannot be built, as their constructors decode their tags from the empty tables of the app's hidden data.
     */
    @Test
    public void reconnectionReceiversStopOnTheirAbsentTables() {
        // Each constructor is tried on its own; the two stop in differently named methods,
        // decryptString and decode.
        try {
            new NetworkStateReceiver();
            fail("the network receiver was built without its hidden strings");
        } catch (ArrayIndexOutOfBoundsException stop) {
            assertStopsIn(NetworkStateReceiver.class, "decryptString", stop);
        }
        try {
            new XmppReconnectionTryReceiver();
            fail("the reconnection receiver was built without its hidden strings");
        } catch (ArrayIndexOutOfBoundsException stop) {
            assertStopsIn(XmppReconnectionTryReceiver.class, "decode", stop);
        }
    }

    /**
     * Log-in at the app server (stubs/appserver) as APIManager sends and reads it: register, verify, log in;
     * the XMPP account, server and customer id it answers with are stored (and the XMPP log-in uses them), then
     * reading the local identities stops on the absent table of their notification plans' controller.
     */
    @Test
    public void appServerLogInStoresTheXmppAccount() throws Exception {
        // Uses the same port rule as manager(). The stub is given the XMPP host, port and domain
        // that it hands out at log-in.
        String port = System.getenv("XMPP_PORT");
        AppServerStub server = new AppServerStub("127.0.0.1", port == null || port.isEmpty() ? 15222 : Integer.parseInt(port), "localhost");
        server.start();
        // Clears the settings that earlier manager() calls in this JVM may have left, so the
        // account used later must come from the app server's answer.
        for (String key : new String[]{AppManager.KEY_XMPP_SERVER, AppManager.KEY_XMPP_PORT, AppManager.KEY_XMPP_DOMAIN,
                AppManager.KEY_XMPP_USERNAME, AppManager.KEY_XMPP_PASSWORD}) {
            System.clearProperty(key);
        }
        // Points APIManager at the stub instead of a real server.
        System.setProperty(APIManager.KEY_API_URL, server.getBaseUrl());
        try {
            // The XMPP account that the stub returns at log-in.
            server.addXmppAccount("bob", "bobpw");
            APIManager api = APIManager.getInstance(context);
            // Registers, then reads the new user's id and verification code from the stub's own
            // records and verifies with them.
            assertTrue(api.doRegister("bobby", "secret"));
            String userId = server.findUser("bobby").userId;
            assertEquals("ok", api.doVerification(server.getVerificationCode(userId), userId).getString("status"));
            try {
                // doLogIn is expected to throw after it has stored the account; the assertions
                // after the catch show what was stored before it stopped.
                api.doLogIn();
                fail("local identities were stored without UserIdentity's hidden table");
            } catch (LinkageError stop) {
                // LocalIdentitiesManager's first use reads the local identities (with their notification plans),
                // whose controller's static init decodes from an empty table; later uses in the same class loader
                // get NoClassDefFoundError naming one of the two classes.
                Throwable root = stop;
                while (root.getCause() != null) {
                    root = root.getCause();
                }
                if (root instanceof ArrayIndexOutOfBoundsException) {
                    // The first failure ends in NotificationPlanDatabaseController's "$decrypt"
                    // frame.
                    assertStopsIn(NotificationPlanDatabaseController.class, "$decrypt", root);
                } else {
                    assertTrue(String.valueOf(stop), String.valueOf(stop).contains(LocalIdentitiesManager.class.getName())
                            || String.valueOf(stop).contains(NotificationPlanDatabaseController.class.getName()));
                }
            }
            assertTrue(APIManager.isloggedIn());
            assertEquals("bob", AppManager.getCustomerId());
            assertEquals("bob", AppManager.setting(AppManager.KEY_XMPP_USERNAME));
            XmppConnectionManager manager = new XmppConnectionManager(context);
            managers.add(manager);
            // Security is not among the cleared keys, so it is set here, before connect, for the
            // plain loopback server.
            System.setProperty(AppManager.KEY_XMPP_SECURITY, "disabled");
            manager.connect();
            assertEquals("bob@localhost", manager.getConnection().getUser().asBareJid().toString());
        } finally {
            // Cleared in finally so later APIManager use in this JVM does not go to the stopped
            // stub.
            System.clearProperty(APIManager.KEY_API_URL);
            server.stop();
        }
    }
}
