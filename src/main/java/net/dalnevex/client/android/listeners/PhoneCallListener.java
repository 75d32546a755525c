/*
 * Turns the platform's raw call-state callbacks into call events (outgoing started and ended,
 * incoming received, answered and ended, missed) and passes them to a CallStateListener. Which
 * event fires depends on the previous state, so lastState, isIncoming and callStartTime carry over
 * between callbacks. onDestroy detaches the receiver, after which state is still tracked but
 * nothing is delivered. Log text is rebuilt at run time by decode from a static byte table.
 */
package net.dalnevex.client.android.listeners;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Date;

import net.dalnevex.client.android.utils.LogUtil;

public class PhoneCallListener extends PhoneStateListener {

	private final static String THIS_FILE = "PhoneCallListener";

	/**
	 * Stamped on ringing and again on off-hook, so an answered call's end event reports the pickup
	 * time as its start, while a missed call reports the ring time.
	 */
	private Date callStartTime;
	/**
	 * Chooses between the incoming and outgoing end events when the state returns to idle.
	 */
	private boolean isIncoming;
	private CallStateListener callStateListener;
	/**
	 * Starts idle, so an initial idle report is dropped as a repeat and a first off-hook counts as
	 * an outgoing call.
	 */
	private int lastState = TelephonyManager.CALL_STATE_IDLE;
	private static int cursorA;
	private static int cursorB = 1;

	/**
	 * The receiver may be null; every dispatch below checks it before calling.
	 */
	public PhoneCallListener(CallStateListener callStateListener) {
		LogUtil.logD(decode(-28, (short) 0, 583804112, -354512587, (byte) 54).intern(), decode(-28, (short) 0, 583804129, -354512587, (byte) -79).intern());
		this.callStateListener = callStateListener;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		// The number is logged only when non-empty.
		if (!TextUtils.isEmpty(incomingNumber))
			LogUtil.logD(decode(-28, (short) 0, 583804112, -354512587, (byte) 54).intern(), decode(-28, (short) 0, 583804158, -354512556, (byte) -104).intern() + incomingNumber);
		// Returning here skips the lastState update, so a second RINGING report neither restamps
		// the start time nor fires onIncomingCallReceived again.
		if (lastState == state) {
			//No change, debounce extras
			return;
		}
		switch (state) {
			case TelephonyManager.CALL_STATE_RINGING:
				LogUtil.logD(decode(-28, (short) 0, 583804112, -354512587, (byte) 54).intern(), decode(-28, (short) 0, 583804197, -354512556, (byte) -13).intern());
				isIncoming = true;
				callStartTime = new Date();
				if (callStateListener != null) {
					int counter = cursorA + 9;
					cursorB = counter % 128;
					callStateListener.onIncomingCallReceived(callStartTime);
				}
				break;
			case TelephonyManager.CALL_STATE_OFFHOOK:
				//Transition of ringing->offhook are pickups of incoming calls, anything else starts an outgoing call
				LogUtil.logD(decode(-28, (short) 0, 583804112, -354512587, (byte) 54).intern(), decode(-28, (short) 0, 583804245, -354512556, (byte) -53).intern());
				if (lastState != TelephonyManager.CALL_STATE_RINGING) {
					isIncoming = false;
					callStartTime = new Date();
					if (callStateListener != null) {
						callStateListener.onOutgoingCallStarted(callStartTime);
					}
				} else {
					isIncoming = true;
					callStartTime = new Date();
					if (callStateListener != null) {
						callStateListener.onIncomingCallAnswered(callStartTime);
					}
				}
				break;
			case TelephonyManager.CALL_STATE_IDLE:
				//Went to idle-  this is the end of a call.  What type depends on previous state(s)
				LogUtil.logD(decode(-28, (short) 0, 583804112, -354512587, (byte) 54).intern(), decode(-28, (short) 0, 583804293, -354512556, (byte) -9).intern());
				// Trace: RINGING then IDLE gives onMissedCall(ring time); RINGING, OFFHOOK, IDLE
				// gives onIncomingCallEnded(pickup time, now); IDLE, OFFHOOK, IDLE gives
				// onOutgoingCallEnded.
				if (lastState == TelephonyManager.CALL_STATE_RINGING) {
					//Ring but no pickup-  a miss
					if (callStateListener != null) {
						int counter = cursorB + 123;
						cursorA = counter % 128;
						callStateListener.onMissedCall(callStartTime);
					}
				} else {
					if (isIncoming) {
						if (callStateListener != null) {
							callStateListener.onIncomingCallEnded(callStartTime, new Date());
						}
					} else {
						if (callStateListener != null) {
							callStateListener.onOutgoingCallEnded(callStartTime, new Date());
						}
					}
				}
				break;
		}
		// Written after the switch so each branch above compares against the previous state; any
		// other state value fires nothing but is still recorded.
		lastState = state;
	}

	/**
	 * Clears the receiver only, so later callbacks still update lastState and the timestamps.
	 */
	public void onDestroy() {
		int counter = cursorB + 41;
		cursorA = counter % 128;
		callStateListener = null;
		if (counter % 2 != 0) {
			// cursorB always stays odd, so this branch is never taken
			int result = 40 / 0;
		}
	}

	/**
	 * Every event carries the start time; the two ended events also get an end time created when
	 * idle is reached.
	 */
	public interface CallStateListener {

		void onOutgoingCallStarted(Date callStartTime);

		void onOutgoingCallEnded(Date callStartTime, Date callEndTime);

		void onIncomingCallReceived(Date callStartTime);

		void onIncomingCallAnswered(Date callStartTime);

		void onIncomingCallEnded(Date callStartTime, Date callEndTime);

		void onMissedCall(Date callStartTime);
	}

	////////////////////////////////////////////////////
	// função para desofuscar textos
	///////////////////////////////////////////////////
	private static String decode(int lengthOffset, short addend, int index, int charBase, byte mask) {
		// Builds a string as a running character sum: the first char comes from charBase plus
		// charKey, and each later char adds one table entry, offset by addend and XORed with mask,
		// to the previous one.
		StringBuilder output = new StringBuilder();
		// Every call in this class passes -28, so -28 + 27 gives -1 and the length is read from
		// the table entry at keyBase + index.
		int length = lengthOffset + offsetBase;
		// a length of -1 means the real length is stored in the table
		boolean lengthFromTable = length == -1;

		if (lengthFromTable) {
			int counter = cursorB + 9;
			cursorA = counter % 128;
			if (counter % 2 != 0) {
				((PhoneCallListener) null).hashCode();
			}
			if (byteTable == null) {
				length = (short) (shortTable[keyBase + index] + offsetBase);
			} else {
				length = (byte) (byteTable[keyBase + index] + offsetBase);
			}
		}
		if (length > 0) {
			int counter = cursorA + 121;
			cursorB = counter % 128;
			// Points at the last delta of this string's run, just past its length entry; the loop
			// walks back toward that entry, reading length - 1 deltas.
			int position = index + length - 2 + keyBase + (lengthFromTable ? 1 : 0);
			char c = (char) (charBase + charKey);
			output.append(c);
			for (int i = 1; i < length; i++) {
				if (byteTable != null) {
					// The cast binds before the XOR, and the compound add narrows back to char, so
					// sums wrap at 16 bits.
					c += (byte) (byteTable[position] + addend) ^ mask;
				} else {
					c += (short) (shortTable[position] + addend) ^ mask;
					counter = cursorB + 37;
					cursorA = counter % 128;
				}
				position--;
				output.append(c);
				counter = cursorB + 93;
				cursorA = counter % 128;
			}
		}
		// Empty when the computed length is zero or negative.
		return output.toString();
	}

	/**
	 * Combined with decode's arguments; class initialisation sets these before any instance
	 * exists, so the constructor's decode calls see them.
	 */
	private static int offsetBase = 27;
	private static int keyBase = -583804112;

	private static int charKey = 354512667;

	/**
	 * Laid out as runs of one length entry followed by that string's deltas, which decode reads in
	 * reverse.
	 */
	private static byte[] byteTable = {-10, 59, -63, 63, -57, 55, 60, 43, -42, 54, 61, 40, -24, -63, -55, 49, 46, 2, -78, 74,
			-96, 95, -78, 79, -80, -76, 78, -67, -14, 31, -68, 70, -72, 64, -80, -69, -84, 81, -79, -70, -81, 111, 70,
			78, -74, -87, 12, 126, 80, -107, -101, 109, 96, -65, 127, 97, -99, 100, 102, -108, 109, -99, -47, 107, -104,
			-104, -107, 36, 103, 102, 97, -107, 97, -67, 70, 105, -117, 117, -71, 127, -104, -109, -122, 77, 103, 21,
			10, -10, -15, 10, -10, 4, 0, -23, 2, -32, 30, -14, 7, -32, -13, -8, 13, -48, 21, 38, 2, -32, 30, -14, -96,
			0, -13, -13, -2, 79, 12, 13, 10, -2, 10, -42, 45, 2, -32, 30, -46, 20, -13, -8, -19, 38, 12, 21, 55, -53,
			-52, -55, -53, 60, 59, -47, 58, -40, 38, -54, 63, -40, -53, -64, 53, -24, 45, 30, 58, -40, 38, -54, -104,
			56, -53, -53, -58, 119, 52, 53, 50, -58, 50, -18, 21, 58, -40, 38, -22, 44, -53, -64, -43, 30, 52, 18, 14,
			-1, 12, 29, -19, 6, -28, 26, -10, 3, -28, -9, -4, 9, -44, 17, 34, 6, -28, 26, -10, -92, 4, -9, -9, -6, 75,
			8, 9, 14, -6, 14, -46, 41, 6, -28, 26, -42, 16, -9, -4, -23, 34, 8};

	private static short[] shortTable;
}
