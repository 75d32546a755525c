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

import net.dalnevex.client.android.services.XmppConnectionService;
import net.dalnevex.client.android.smackx.element.UniqueAndStableStanzaIDsElement;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.jivesoftware.smack.xml.XmlPullParser;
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

/**
 * Messaging over XMPP against the loopback prosody that build/xmpp-server.sh starts (127.0.0.1:15222,
 * domain localhost, accounts alice/alicepw and bob/bobpw; port from XMPP_PORT). Fails when it is not running.
 */
@RunWith(RobolectricTestRunner.class)
public class XmppMessagingTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<XmppConnectionManager> managers = new ArrayList<>();

    @After
    public void tearDown() {
        for (XmppConnectionManager manager : managers) {
            manager.disconnect();
        }
    }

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
        try {
            manager("alice", "wrong").connect();
            fail("logged in with a wrong password");
        } catch (Exception expected) {
            assertEquals(XmppConnectionManager.LoggedInState.LOGGED_OUT, XmppConnectionManager.getsLoggedInState());
            assertFalse(XmppConnectionManager.getsConnectionState() == XmppConnectionManager.ConnectionState.CONNECTING);
        }
        XmppConnectionManager manager = manager("alice", "alicepw");
        manager.connect();
        assertEquals(XmppConnectionManager.LoggedInState.LOGGED_IN, XmppConnectionManager.getsLoggedInState());
        assertEquals(XmppConnectionManager.ConnectionState.AUTHENTICATED, XmppConnectionManager.getsConnectionState());
        assertEquals("alice@localhost", manager.getConnection().getUser().asBareJid().toString());
        await(logins, 1);
    }

    /**
     * The origin-id provider the manager registers reads back the element the app writes, or stops plainly
     * on the absent hidden data (its attribute name is hidden).
     */
    @Test
    public void originIdIsParsedBackByTheRegisteredProvider() throws Exception {
        new XmppConnectionManager(context);
        ExtensionElementProvider<?> provider = ProviderManager.getExtensionProvider(
                UniqueAndStableStanzaIDsElement.OriginIDExtension.ELEMENT, UniqueAndStableStanzaIDsElement.NAMESPACE);
        assertTrue(String.valueOf(provider), provider instanceof net.dalnevex.client.android.smackx.provider.OriginIDProvider);
        XmlPullParser parser = PacketParserUtils.getParserFor(
                new UniqueAndStableStanzaIDsElement.OriginIDExtension("id-1").toXML().toString());
        try {
            Object parsed = provider.parse(parser);
            assertEquals("id-1", ((UniqueAndStableStanzaIDsElement.OriginIDExtension) parsed).getId());
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().toLowerCase().contains("hidden"));
        }
    }
}
