package net.dalnevex.client.android.managers;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normetix.api.SipConfigManager;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.activities.MainActivity;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.PreferenceUtil;

import org.xbill.DNS.ARecord;
import org.xbill.DNS.Cache;
import org.xbill.DNS.DClass;
import org.xbill.DNS.Lookup;
import org.xbill.DNS.Record;
import org.xbill.DNS.SimpleResolver;

public class EnvironmentManager {

	private static EnvironmentManager instance;
	private String hostName = null;
	private Context context;
	private boolean performingTests;
	private boolean dnsTest;
	private boolean bandWidthTest;
	private boolean paygateTest;
	private boolean udpTest;

	private EnvironmentManager()
	{
			context = CnxComBaseApp.getContext();
	}

	public static synchronized EnvironmentManager getInstance()
	{
		if(instance == null)
			instance = new EnvironmentManager();
		return instance;
	}

	public boolean isPerformingTests() {
		return performingTests;
	}

	public String getHostName()
	{
		return hostName;
	}

	/**
	 * Resolves the host through the configured DNS server and stores the resulting
	 * SIP settings and test state in the preferences.
	 */
	private void doDNSTest()
	{
		String logTag = decodeString(0, '\ue7c0', 16).intern();
		LogUtil.logD(logTag, decodeString(16, '\000', 16).intern());
		hostName = null;
		String domain = decodeString(32, '\u63b6', 24).intern();
		String dns = decodeString(56, '\u977e', 7).intern();

		hostName = resolveDomain(domain, dns);

		if(hostName == null || hostName.length() <= 0)
		{
			SipConfigManager.setPreferenceBooleanValue(context, decodeString(63, '\u5a0c', 14).intern(), false);
			SipConfigManager.setPreferenceBooleanValue(context, decodeString(96, '\000', 11).intern(), false);
			PreferenceUtil.putBooleanInPreference(decodeString(107, '\u37f1',23).intern(), true, context);
			LogUtil.logD(logTag, decodeString(168, '\u3fbd', 23).intern());
		}
		else
		{
			SipConfigManager.setPreferenceBooleanValue(context, decodeString(63, '\u5a0c', 14).intern(), true);
			SipConfigManager.setPreferenceStringValue(context, decodeString(77, '\000', 19).intern(), dns);
			SipConfigManager.setPreferenceBooleanValue(context, decodeString(96, '\000', 11).intern(), true);
			PreferenceUtil.putBooleanInPreference(decodeString(107, '\u37f1', 23).intern(), false, context);
			LogUtil.logD(logTag, decodeString(130, '\u12ec', 27).intern());
			LogUtil.logD(logTag, decodeString(157, '\u6043', 11).intern() + hostName);

		}

		dnsTest = true;
		LogUtil.logD(logTag, decodeString(191, '\000', 18).intern());

	}

	public static String resolveDomain(String domainstr, String dnsserver) {
		// Clear the default cache
		Cache cacheResolver = Lookup.getDefaultCache(DClass.IN);
		cacheResolver.clearCache();

		String addr = null;

		Lookup query;
		try {

			// A Record Lookup
			query = new Lookup(domainstr);

			// Setup our custom resolver, with a 350 millisecond timeout
			SimpleResolver myresolver = new SimpleResolver(dnsserver); // setup our custom server
			myresolver.setTimeout(0, 350); // override the default timeout to 350 millisecond
			
			query.setResolver(myresolver); // attach our resolver to the query
			Record[] lookup = query.run(); // run the lookup process

			if (lookup != null)
			{
				if (lookup.length > 0)
				{
					ARecord rcd = (ARecord) lookup[0];
					addr = rcd.getAddress().toString();

				}
				else
				{
					return null;
				}
			}
		}
		catch (Exception e)
		{
			LogUtil.printStackTrace(e);
		}

		if (addr != null) {

			if (addr.endsWith(decodeString(209, '\u16bd', 1).intern())) {
				addr = addr.substring(0, addr.length() - 1);
			}
			return addr;
		}
		return null;
	}


	private void doPayGateTest()
	{

		String logTag = decodeString(0, '\ue7c0',16).intern();
		LogUtil.logD(logTag, decodeString(210, '\000',20).intern());

		// a failed check counts as being behind the paygate
		boolean paygate = true;

		try{
			if(!APIManager.getInstance(context).isBehindPayGate()){
				paygate = false;
			}
		} catch(Exception e){
			LogUtil.printStackTrace(e);
		}

		if(paygate){
			Intent intent = new Intent();
			intent.setAction(MainActivity.IS_BEHIND_PAYGATE);
			LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).sendBroadcast(intent);
			PreferenceUtil.putBooleanInPreference(decodeString(230, '\ub3f6',17).intern(), true, context);
			LogUtil.logD(decodeString(0, '\ue7c0',16).intern(),decodeString(247, '\000',14).intern());
		} else{
			PreferenceUtil.putBooleanInPreference(decodeString(230, '\ub3f6',17).intern(), false, context);
			LogUtil.logD(decodeString(0, '\ue7c0',16).intern(),decodeString(261, '\000',18).intern());

		}

		paygateTest = true;
		LogUtil.logD(decodeString(0, '\ue7c0',16).intern(),decodeString(279, '\u4630',22).intern());

	}

	private void doUDPTest()
	{
		String logTag = decodeString(0, '\ue7c0',16).intern();
		LogUtil.logD(logTag,decodeString(301, '\u0000',16).intern());
		String udpPayload = decodeString(317, '\ud66f', 472).intern();
		PreferenceUtil.putBooleanInPreference(decodeString(789, '\ud956',16).intern(), false, context);
        SipConfigManager.setPreferenceIntegerValue(context,decodeString(805, '\u9a95', 14).intern(),2);
		final int port = 20000;
		DatagramSocket socket = null;
		try
		{

			socket = new DatagramSocket(port);
			socket.setSoTimeout(500);
			InetAddress destinationInetAddress = InetAddress.getByName(decodeString(819, '\u0000',20).intern());
			socket.setBroadcast(true);
			DatagramPacket outPacket = new DatagramPacket(udpPayload.getBytes(), udpPayload.length(), destinationInetAddress, port);
			socket.send(outPacket);

			byte[] inBuf = new byte[udpPayload.getBytes().length];

			DatagramPacket dgram = new DatagramPacket(inBuf, inBuf.length);
			socket.receive(dgram);
			// Message received!


			if(udpPayload.equals(new String(dgram.getData()))){
				PreferenceUtil.putBooleanInPreference(decodeString(789, '\ud956',16).intern(), true, context);
                SipConfigManager.setPreferenceIntegerValue(context,decodeString(805, '\u9a95', 14).intern(),1);
				LogUtil.logD(logTag, decodeString(839, '\u0000',16).intern());
			} else{
				PreferenceUtil.putBooleanInPreference(decodeString(789, '\ud956',16).intern(), false, context);
                SipConfigManager.setPreferenceIntegerValue(context,decodeString(805, '\u9a95', 14).intern(),2);
				LogUtil.logD(logTag, decodeString(855, '\u38b6',20).intern());
			}

		}
		catch(Exception e)
		{

			LogUtil.printStackTrace(e);
			PreferenceUtil.putBooleanInPreference(decodeString(789, '\ud956',16).intern(), false, context);
            SipConfigManager.setPreferenceIntegerValue(context,decodeString(805, '\u9a95', 14).intern(),2);
			LogUtil.logD(logTag, decodeString(855, '\u38b6',20).intern());

		}
		finally
		{
			if(socket != null)
				socket.close();
		}

		udpTest = true;
		LogUtil.logD(logTag, decodeString(875, '\ua183',18).intern());

	}

    private void disableWideBandCodec(){
		String u = decodeString(949, '\u97fa', 1).intern();
		PreferenceUtil.putBooleanInPreference(decodeString(893, '\u7e1e',20).intern(), false, context);
		LogUtil.logD(decodeString(0, '\ue7c0', 16).intern(), decodeString(913, '\u0000',22).intern());
        SipConfigManager.setPreferenceStringValue(context, SipConfigManager.getCodecKey(decodeString(935, '\u0000',12).intern(), decodeString(947, '\ud00a',2).intern()), u);
        SipConfigManager.setPreferenceStringValue(context, SipConfigManager.getCodecKey(decodeString(950, '\u317f',11).intern(), decodeString(947, '\ud00a',2).intern()), u);
        SipConfigManager.setPreferenceStringValue(context, SipConfigManager.getCodecKey(decodeString(961, '\u0000',12).intern(), decodeString(947, '\ud00a',2).intern()), u);
        SipConfigManager.setPreferenceStringValue(context, SipConfigManager.getCodecKey(decodeString(973, '\ue754',12).intern(), decodeString(947, '\ud00a',2).intern()), u);
        SipConfigManager.setPreferenceStringValue(context, SipConfigManager.getCodecKey(decodeString(935, '\u0000',12).intern(), decodeString(985, '\u8fdb',2).intern()), u);
        SipConfigManager.setPreferenceStringValue(context, SipConfigManager.getCodecKey(decodeString(950, '\u317f',11).intern(), decodeString(985, '\u8fdb',2).intern()), u);
        SipConfigManager.setPreferenceStringValue(context, SipConfigManager.getCodecKey(decodeString(961, '\u0000',12).intern(), decodeString(985, '\u8fdb',2).intern()), u);
        SipConfigManager.setPreferenceStringValue(context, SipConfigManager.getCodecKey(decodeString(973, '\ue754',12).intern(), decodeString(985, '\u8fdb',2).intern()), u);
    }

	private void enableWideBandCodec(){
		PreferenceUtil.putBooleanInPreference(decodeString(893, '\u7e1e',20).intern(), true, context);
		SipConfigManager.setPreferenceStringValue(context, SipConfigManager.getCodecKey(decodeString(935, '\u0000',12).intern(), decodeString(947, '\ud00a',2).intern()), decodeString(987, '\u0000',3).intern());
		SipConfigManager.setPreferenceStringValue(context, SipConfigManager.getCodecKey(decodeString(950, '\u317f',11).intern(), decodeString(947, '\ud00a',2).intern()), decodeString(990, '\u0000',3).intern());
		SipConfigManager.setPreferenceStringValue(context, SipConfigManager.getCodecKey(decodeString(961, '\u0000',12).intern(), decodeString(947, '\ud00a',2).intern()), decodeString(993, '\u0000',3).intern());
		SipConfigManager.setPreferenceStringValue(context, SipConfigManager.getCodecKey(decodeString(973, '\ue754',12).intern(), decodeString(947, '\ud00a',2).intern()), decodeString(996, '\u0792',3).intern());
		SipConfigManager.setPreferenceStringValue(context, SipConfigManager.getCodecKey(decodeString(935, '\u0000',12).intern(), decodeString(985, '\u8fdb',2).intern()), decodeString(999, '\u6d18',3).intern());
		SipConfigManager.setPreferenceStringValue(context, SipConfigManager.getCodecKey(decodeString(950, '\u317f',11).intern(), decodeString(985, '\u8fdb',2).intern()), decodeString(1002, '\u57cb',3).intern());
		SipConfigManager.setPreferenceStringValue(context, SipConfigManager.getCodecKey(decodeString(961, '\u0000',12).intern(), decodeString(985, '\u8fdb',2).intern()), decodeString(1005, '\u802c',3).intern());
		SipConfigManager.setPreferenceStringValue(context, SipConfigManager.getCodecKey(decodeString(973, '\ue754',12).intern(), decodeString(985, '\u8fdb',2).intern()), decodeString(1008, '\ud111',3).intern());
		LogUtil.logD(decodeString(0, '\ue7c0', 16).intern(), decodeString(1011, '\u0000',21).intern());
	}

	private boolean shouldDisableWidebandCodec(double mbps){
		if(ConnectivityManager.isConnectedWifi(context) && mbps == 0)
			return false;

		if(!(mbps < 200))
			if(ConnectivityManager.isConnectedFast(context) || ConnectivityManager.isConnectedWifi(context))
				return false;

		return true;
	}


	public static int getConfigurationCode()
	{
		int code = 0;

		Context context = CnxComBaseApp.getContext();

		boolean firstTime = !PreferenceUtil.getBooleanFromPreference(decodeString(107, '\u37f1',23).intern(), context);
		boolean behindFirewall = PreferenceUtil.getBooleanFromPreference(decodeString(789, '\ud956',16).intern(), context);
		boolean poorBandwidth = PreferenceUtil.getBooleanFromPreference(decodeString(893, '\u7e1e',20).intern(), context);


		if(firstTime && behindFirewall && poorBandwidth){
			code = 1;
		}

		if(!firstTime && behindFirewall && poorBandwidth){
			code = 2;
		}
		if(firstTime && !behindFirewall && poorBandwidth){
			code = 3;
		}

		if(firstTime && behindFirewall && !poorBandwidth ){
			code = 4;
		}

		if(!firstTime && !behindFirewall && poorBandwidth ){
			code = 5;
		}

		if(!firstTime && behindFirewall && !poorBandwidth){
			code = 6;
		}
		if(firstTime && !behindFirewall && !poorBandwidth){
			code = 7;
		}
		if(!firstTime && !behindFirewall && !poorBandwidth){
			code = 8;
		}


		return code;
	}

	private static char[] stringTable;
	private static long xorKey = 4848028286001928928L;

	static {
		try {
			stringTable = new char[1032];
			ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(stringTable, 0, 1032);
		} catch (Throwable e) {
			throw EnvironmentManager.<RuntimeException>sneakyThrow(e);
		}
	}

	private static String decodeString(int index, char mask, int length) {
		char[] key = new char[length];
		for (int j = 0; j < key.length; j++) {
			int x = j;
			char c = mask;
			char keyChar = (char) (stringTable[index + j] ^ (x * xorKey));
			key[j] = (char) (keyChar ^ c);
		}
		return new String(key);
	}

	// rethrows any throwable without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	
}
