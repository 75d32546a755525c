/*
 * Keeps one manager per XMPP connection and answers whether the connected server advertises a
 * particular service-discovery feature. A static block sets decodeKey, then registers a creation
 * listener so each new connection gets its manager at once through getInstanceFor. Later calls for
 * the same connection return that instance from a weakly keyed map. isSupportedByServer rebuilds
 * the feature name with decodeString and asks ServiceDiscoveryManager for the answer.
 */
package net.dalnevex.client.android.smackx;

import java.util.Map;
import java.util.WeakHashMap;

import org.jivesoftware.smack.ConnectionCreationListener;
import org.jivesoftware.smack.Manager;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPConnectionRegistry;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smackx.disco.ServiceDiscoveryManager;

public final class MessageProcessingHintsManager extends Manager {
    /**
     * Keys are held weakly, so an entry can be dropped once its connection is no longer strongly
     * reachable elsewhere.
     */
    private static final Map<XMPPConnection,
		MessageProcessingHintsManager> INSTANCES;
    private static long decodeKey;

    /**
     * Synchronized so two threads asking for the same connection cannot both create a manager; a
     * repeat call returns the cached one.
     */
    public static synchronized MessageProcessingHintsManager getInstanceFor(
				XMPPConnection connection)
    {
	MessageProcessingHintsManager manager = INSTANCES.get(connection);

	if (manager == null)
	{
	    manager = new MessageProcessingHintsManager(connection);
	    INSTANCES.put(connection, manager);
	}

	return manager;
    }



    private MessageProcessingHintsManager(XMPPConnection connection)
    {
	super(connection);
    }

    public boolean isSupportedByServer() throws SmackException.NoResponseException, XMPPException.XMPPErrorException,
            SmackException.NotConnectedException, InterruptedException
    {
	ServiceDiscoveryManager discoveryManager =
	    ServiceDiscoveryManager.getInstanceFor(connection());

	// This may wait on a discovery exchange with the server, which is why the method declares
	// these checked exceptions.
	boolean supported =
	    discoveryManager.serverSupportsFeature(decodeString(new char[]{}).intern());

	return supported;
    }

    // Decodes an obfuscated string: the first char seeds the XOR mask for the rest.
    private static String decodeString(char [] encoded)
    {
	char seed = encoded[0];

	char [] decoded = new char[ encoded.length - 1];

	for (int i = 1; i < encoded.length; i++)
	{
	    // Multiplication binds tighter than XOR, so position i is masked first by i*seed and then
	    // by decodeKey; with seed 2, position 3 uses 6. The long result is cast to char, keeping
	    // only its low 16 bits.
	    decoded[i - 1] = (char) (encoded[i] ^ i * seed ^ decodeKey);
	}

	return new String( decoded);
    }

    static void initKey()
    {
	decodeKey = -3639016201664468689L;
    }

    static
    {
	// Runs first so that decodeKey is set before anything can reach decodeString.
	initKey();

	XMPPConnectionRegistry.addConnectionCreationListener(new ConnectionCreationListener()
		{
		@Override
		public void connectionCreated(XMPPConnection connection)
		{
		    MessageProcessingHintsManager.getInstanceFor(connection);
		}
		});
	INSTANCES = new WeakHashMap<XMPPConnection,
		  MessageProcessingHintsManager> ();
    }
}
