/*
 * Handles taps on the scan-receipt row by asking the system for one runtime permission, whose name
 * is decoded at call time, tagged with the fragment's permission request code. The fragment's
 * onRequestPermissionsResult picks up that code and starts the barcode scan when the first result
 * is granted, so this listener only asks and never scans.
 */
package net.dalnevex.client.android.fragments;

import android.view.View;

import androidx.core.app.ActivityCompat;

class SettingsValidateReceiptFragment$2 implements View.OnClickListener {

	// Control-flow counters
	private static int flowState = 1;
	private static boolean byteMode = true;
	private static int flowSeed;
	private static int tableShift = 192;
	private static boolean charMode = true;
	private static char[] decodeTable = {};

	/**
	 * The fragment whose activity receives the permission request and whose result callback
	 * continues the flow.
	 */
	final SettingsValidateReceiptFragment fragment;

	SettingsValidateReceiptFragment$2(SettingsValidateReceiptFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		flowState = (flowSeed + 115) % 128;
		ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{decode(127, new byte[]{}, null, null).intern()}, SettingsValidateReceiptFragment.CAMERA_PERMISSION_CODE);
		int next = flowState + 67;
		flowSeed = next % 128;
		if (next % 2 == 0) {
			return;
		}
		// Obfuscator-inserted trap
		((SettingsValidateReceiptFragment$2) null).superHashCode();
	}

	/**
	 * Reads the chosen array from its last element to its first, looks each element up in
	 * decodeTable moved by offset (added for bytes, subtracted for chars and ints) and subtracts
	 * tableShift. The static flags byteMode and charMode pick which array is read. With three
	 * bytes, for example, result[0] comes from bytes[2] and result[2] from bytes[0].
	 */
	private static String decode(int offset, byte[] bytes, int[] ints, char[] chars) {
		char[] table = decodeTable;
		int shift = tableShift;
		if (byteMode) {
			int next = flowState + 105;
			flowSeed = next % 128;
			int length = bytes.length;
			char[] result = new char[length];
			int i = 0;
			if (next % 2 != 0) {
				i = 1;
			}
			for (; i < length; i++) {
				result[i] = (char) (table[bytes[length - 1 - i] + offset] - shift);
			}
			return new String(result);
		}
		if (charMode) {
			flowState = (flowSeed + 35) % 128;
			int length = chars.length;
			char[] result = new char[length];
			for (int i = 0; i < length; i++) {
				result[i] = (char) (table[chars[length - 1 - i] - offset] - shift);
			}
			String value = new String(result);
			flowSeed = (flowState + 69) % 128;
			return value;
		}
		int length = ints.length;
		char[] result = new char[length];
		for (int i = 0; i < length; i++) {
			result[i] = (char) (table[ints[length - 1 - i] - offset] - shift);
		}
		return new String(result);
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
