/*
 * Resolves the XMPP server's IPv4 address and port through a DNS SRV lookup, caches them in one
 * shared instance and saves them to preferences. The static initializer builds the key table and
 * then the instance. The constructor registers the MiniDNS resolver, restores the saved address
 * and port, and resolves again only when either is missing. Reads and updates of the cached values
 * share one lock. Log tags, messages and preference keys are built at run time by decodeString,
 * and two static helpers swap three character pairs for XML.
 */
package net.dalnevex.client.android.utils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.managers.AppManager;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.initializer.SmackInitializer;
import org.jivesoftware.smack.util.DNSUtil;
import org.jivesoftware.smack.util.dns.DNSResolver;
import org.jivesoftware.smack.util.rce.RemoteConnectionEndpointLookupFailure;
import org.jivesoftware.smack.util.dns.minidns.MiniDnsResolver;
import org.minidns.dnsname.DnsName;
import org.minidns.record.SRV;

/**
 * Utility class for XMPP stuff.
 */
public class XmppUtils {
	private static final String TAG = "";
	private static final XmppUtils instance;
	private static final String PREF_KEY_XMPP_HOST_INET_4_ADDRESS = "pref_key_xmpp_host_inet_4_address";
	private static final String PREF_KEY_XMPP_HOST_INET_4_ADDRESS_PORT = "pref_key_xmpp_host_inet_4_address_port";
	
	//Class properties & fields.
	private final Object synchronizationLock = new Object();
	/**
	 * Starts at zero, so the first resolve always passes the ten-minute check. It is set only when
	 * an IPv4 address is accepted, so failed lookups do not delay the next try.
	 */
	private long lastResolvedTimestamp;
	private Inet4Address hostInet4Address;
	private int hostInet4AddressPort;

	public void resolveXmppServer() {
		String dtag = decodeString(0, '\0', 9).intern();
		LogUtil.logD(dtag, decodeString(92, '\0', 19).intern());
		
		synchronized(synchronizationLock) {
			//Resolve only if more than 10 minutes passed since the last
			//successful resolving.
			if ((System.currentTimeMillis() - lastResolvedTimestamp) > 10 * 60L * 1000L) {
				// For example, after a success at minute 0, a call at minute 9 does nothing and a
				// call at minute 11 looks the server up again.
				try {
					LogUtil.logD(dtag, decodeString(111, '\0', 33).intern());
					// One list collects the failures of both the SRV lookup and the address
					// lookups below.
					List<RemoteConnectionEndpointLookupFailure> failedAddresses = new LinkedList<RemoteConnectionEndpointLookupFailure>();
					DNSResolver dnsResolver = DNSUtil.getDNSResolver();
					// The query name prefixes the configured server name with the standard client
					// SRV service label, and DNSSEC checking is turned off.
					Collection<SRV> hostAddresses = dnsResolver.lookupSrvRecords(
														DnsName.from("_xmpp-client._tcp." + AppManager.getXmppServerName()),
														failedAddresses,
														ConnectionConfiguration.DnssecMode.disabled);
					
					if (hostAddresses != null)
					for (SRV hostAddress : hostAddresses) {
						if (hostAddress.target != null) {
							LogUtil.logD(dtag, decodeString(144, '\0', 38).intern() + hostAddress.toString());
							
							//Resolve IP address for host.
							final List<InetAddress> newHostAddresses = dnsResolver.lookupHostAddress(
																	hostAddress.target, 
																	failedAddresses,
																	ConnectionConfiguration.DnssecMode.disabled);
							
							
							// A target is used only when its name does not start with the server
							// name, its port is 443 and it resolved to at least one address. A
							// target starting with the server name is skipped even on port 443.
							if (!(hostAddress.target.toString().startsWith(AppManager.getXmppServerName())) &&
									(hostAddress.port == 443) &&
									(newHostAddresses != null) && 
									(newHostAddresses.size() > 0)) {
							
								LogUtil.logD(dtag, decodeString(182, '\0', 52).intern() + hostAddress.target
									+ decodeString(234, '\u2216', 12).intern() + hostAddress.port);
								//Take the IP4 addresses from the list.
								for (InetAddress inetAddress : newHostAddresses) {
									if (inetAddress instanceof Inet4Address) {
										LogUtil.logD(dtag, decodeString(246, '\0', 55).intern() + inetAddress.getHostAddress());
										
										// Preferences are written only on a change. When nothing
										// is cached yet, equals returns false, so the first IPv4
										// address is stored. Each later differing address replaces
										// it, so the last one in the loop wins.
										if (!inetAddress.equals(hostInet4Address)) {
											hostInet4Address = (Inet4Address)inetAddress;
											
											//Update port.
											hostInet4AddressPort = hostAddress.port;
                                    
											//Update change in preferences.
											PreferenceUtil.putStringInPreference(decodeString(21, '\0', 33).intern(), 
													IOUtil.serializeObjectAndEncodeToBase64(hostInet4Address), 
													CnxComBaseApp.getContext());
											PreferenceUtil.putIntInPreference(decodeString(54, '\0', 38).intern(), 
													hostInet4AddressPort, 
													CnxComBaseApp.getContext());
											
											LogUtil.logD(dtag, decodeString(301, '\0', 53).intern() + inetAddress.getHostAddress());
										}
										
										//Set current timestamp.
										lastResolvedTimestamp = System.currentTimeMillis();
									}
								}
							}
						}
					}
				} catch (Exception e) {
					// Any exception is logged and swallowed, so the cached address and port keep
					// their previous values.
					LogUtil.printStackTrace(e);
				}
			}
		}
	}
	
	/**
	 * Obtain instance of class.
	 */
	public static XmppUtils getInstance() {
		return XmppUtils.instance;
	}
	
	public InetAddress getHostAddress() {
		// The null check runs outside the lock, and resolveXmppServer takes the lock itself. The
		// result can still be null if resolution fails.
		if (hostInet4Address == null) {
			resolveXmppServer();
		}
		
		synchronized(synchronizationLock) {
			return hostInet4Address;
		}
	}
	
	public int getHostPort() {
		// Zero until a port is restored from preferences or resolved.
		synchronized(synchronizationLock) {
			return hostInet4AddressPort;
		}
	}
	
	/**
	 * The resolver is registered before initialize so that the lookups started from there use it
	 * through DNSUtil.
	 */
	private XmppUtils() {
		//Register the MiniDNSResolver.
		((SmackInitializer) MiniDnsResolver.getInstance()).initialize();
		
		//Initialize utils.
		initialize();
	}
	
	private void initialize() {
		LogUtil.logD(decodeString(0, '\0', 9).intern(), decodeString(9, '\ufee3', 12).intern());
		
		//Restore last used XMPP host address from storage.
		if (PreferenceUtil.isContain(decodeString(21, '\0', 33).intern(), CnxComBaseApp.getContext())) {
			// Reads back, under the same key, the Base64 form that resolveXmppServer writes.
			hostInet4Address = (Inet4Address)IOUtil.deserializeObjectFromEncodedBase64String(
									PreferenceUtil.getStringFromPreference(decodeString(21, '\0', 33).intern(), 
											CnxComBaseApp.getContext()));
		}
		
		//Restore last used XMPP host address port from storage.
		if (PreferenceUtil.isContain(decodeString(54, '\0', 38).intern(), CnxComBaseApp.getContext())) {
			hostInet4AddressPort = PreferenceUtil.getIntFromPreference(decodeString(54, '\0', 38).intern(), 
					CnxComBaseApp.getContext());
		}
		
		
		//If last used XMPP host address is null or port is <= 0 then try to resolve it.
		if ((hostInet4Address == null) || (hostInet4AddressPort <= 0)) {
			// This runs while the static initializer is creating the instance, before getInstance
			// can return it.
			resolveXmppServer();
		}
	}
	
	///////////////////////////////////////////// Utilities methods /////////////////////////////////////////////////////////
	/**
	 * Escape special characters not supported in XML
	 */
	public static String escapeSpecialCharactersNotSupportedInXML(String string) {
		// Each replaceAll treats its first argument as a regular expression. The unescape method
		// applies the same three pairs with their arguments swapped.
		return string.replaceAll(decodeString(354, '\0', 1).intern(), decodeString(355, '\0', 5).intern())
					 .replaceAll(decodeString(360, '\0', 1).intern(), decodeString(361, '\ua64e', 4).intern())
					 .replaceAll(decodeString(365, '\0', 1).intern(), decodeString(366, '\ue505', 4).intern());
	}
	
	/**
	 * Unescape special characters not supported in XML
	 */
	public static String unescapeSpecialCharactersNotSupportedInXML(String string) {
		return string.replaceAll(decodeString(355, '\0', 5).intern(), decodeString(354, '\0', 1).intern())
				 .replaceAll(decodeString(361, '\ua64e', 4).intern(), decodeString(360, '\0', 1).intern())
				 .replaceAll(decodeString(366, '\ue505', 4).intern(), decodeString(365, '\0', 1).intern());
	}
	
	
		/**
		 * These fields hold state shared across decodeString calls. Each decoded character updates
		 * it, and that affects the next call.
		 */
		private static int stateCounter;

		private static long keyLong;

		private static int stateIndex = 1;

		private static char[] keyChars;

		static {
			initKeyTables();
			// Must follow initKeyTables, because the constructor already calls decodeString, which
			// reads keyChars.
			instance = new XmppUtils();

			int n = stateCounter + 23;
			stateIndex = n % 128;
			if (n % 2 == 0) {
				if (((Object[]) null).length < 1) {
				}
			}
		}

		/**
		 * Init key tables
		 */
		static void initKeyTables() {
			// Must run before any decodeString call, because the other static state depends on
			// these two values.
			keyLong = (long) -8615014938146257015L;
			keyChars = ("" + 
					"") //$NON-NLS-1$
					.toCharArray();
		};

		/**
		 * Get string from encoded chars
		 */
		private static String decodeString(int from, char k, int len) {
			// Builds len characters from keyChars starting at index from. The parity of
			// stateCounter plus 105 picks the formula for each character. In the odd case, the
			// character is keyChars[from + i] XORed with i times keyLong and with k. Callers
			// intern the result, so equal decoded strings share one instance.
			char[] chars = new char[len];
			int i = 0;
			while (i < len) {
				int n = stateCounter + 105;
				stateIndex = n % 128;
				if (n % 2 == 0) {
					chars[i] = (char) (keyChars[from / i]
							% (i / keyLong) + k);
					i += 59;
				} else {
					chars[i] = (char) (keyChars[from + i]
							^ i * keyLong ^ k);
					i++;
				}
				stateCounter = (stateIndex + 89) % 128;
			}
			return new String(chars);
		};
}
