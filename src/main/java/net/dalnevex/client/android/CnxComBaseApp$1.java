/*
 * Builds a one-element list of host address text. asInterface decodes a string from static key
 * tables, passes it to flatten$default.asBinder and adds the host address of the returned object.
 * decode reads its tables and offsets from fields set in the static block. It keeps its working
 * values in static fields of getContentPaddingBottom, so each call holds that class's cancelAll
 * lock. Both overrides add a constant to seed and store the sum modulo 128 in state.
 */
package net.dalnevex.client.android;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

import o.blendARGB;
import o.flatten$default;
import o.getContentPaddingBottom;

class CnxComBaseApp$1 extends blendARGB {
	private static short[] shortKeys;
	private static byte[] byteKeys;
	private static int seed;
	private static int charOffset;
	private static int indexBase;
	private static int shiftBase;
	private static int state;
	/**
	 * App instance passed to the constructor and kept for this subclass.
	 */
	final CnxComBaseApp baseApp;

	CnxComBaseApp$1(CnxComBaseApp app, String s, int i) {
		super(s, i);
		this.baseApp = app;
	}

	@Override
	public List<String> asInterface() {
		List<String> list = new ArrayList<>();
		float scrollFriction = ViewConfiguration.getScrollFriction();
		// The sign of the scroll friction (1, 0 or -1) is subtracted, so base moves by at most
		// one; decode adds charOffset to it to form the first character.
		int base = 798363319 - (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1));
		// Color.red(0) is 0, so shift is -57, and decode's count becomes -57 + shiftBase 64 = 7
		// characters.
		int shift = -57 - Color.red(0);
		byte key = (byte) (Color.red(0) - 84);
		float complexToFloat = TypedValue.complexToFloat(0);
		// The index argument is the sign of complexToFloat(0) minus 793634327, which cancels
		// indexBase inside decode and leaves only the sign in the table position.
		list.add(flatten$default.asBinder(decode(base, shift, key, (complexToFloat > 0.0F ? 1 : (complexToFloat == 0.0F ? 0 : -1)) - 793634327, (short) KeyEvent.getDeadChar(0, 0)).intern()).getHostAddress());
		int next = seed + 93;
		state = next % 128;
		if (next % 2 == 0) {
			return list;
		}
		try {
			int length = ((Object[]) null).length;
			return list;
		} catch (Throwable e) {
			throw e;
		}
	}

	// Decodes an obfuscated string from the key tables.
	private static String decode(int base, int shift, byte key, int index, short mask) {
		String result;
		// The loop keeps its cursor, key and previous character in shared static fields, so
		// concurrent calls would overwrite each other without this lock.
		synchronized (getContentPaddingBottom.cancelAll) {
			StringBuilder builder = new StringBuilder();
			int count = shift + shiftBase;
			int noFlag = 0;
			int hasFlag;
			// A sum of exactly -1 means the length is read from the key table at indexBase + index
			// instead.
			if (count == -1) {
				hasFlag = 1;
			} else {
				hasFlag = 0;
			}
			if (hasFlag != 0) {
				if (byteKeys != null) {
					count = (byte) (byteKeys[indexBase + index] + shiftBase);
				} else {
					count = (short) (shortKeys[indexBase + index] + shiftBase);
				}
			}
			if (count > 0) {
				// The read cursor starts at the far end of this string's table slice and is
				// decremented per character, so the table is read backwards.
				getContentPaddingBottom.INotificationSideChannel = index + count - 2 + indexBase + (hasFlag != 0 ? 1 : noFlag);
				getContentPaddingBottom.onTransact = key;
				getContentPaddingBottom.asInterface = (char) (base + charOffset);
				builder.append(getContentPaddingBottom.asInterface);
				getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
				getContentPaddingBottom.asBinder = 1;
				while (getContentPaddingBottom.asBinder < count) {
					if (byteKeys != null) {
						byte keyByte = byteKeys[getContentPaddingBottom.INotificationSideChannel--];
						// Each character is the previous one plus (table entry + mask, cut to a
						// byte) XOR key, so one wrong entry shifts every later character.
						getContentPaddingBottom.asInterface = (char) (getContentPaddingBottom.cancel + ((byte) (keyByte + mask) ^ getContentPaddingBottom.onTransact));
					} else {
						short keyShort = shortKeys[getContentPaddingBottom.INotificationSideChannel--];
						getContentPaddingBottom.asInterface = (char) (getContentPaddingBottom.cancel + ((short) (keyShort + mask) ^ getContentPaddingBottom.onTransact));
					}
					builder.append(getContentPaddingBottom.asInterface);
					getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
					getContentPaddingBottom.asBinder++;
				}
			}
			result = builder.toString();
		}
		return result;
	}

	@Override
	public boolean onTransact() {
		int next = seed + 53;
		state = next % 128;
		if (!(next % 2 == 0)) {
		}
		// Both parity paths return true; only state changes.
		return true;
	}

	static {
		seed = 1;
		charOffset = -798363269;
		indexBase = 793634327;
		shiftBase = 64;
		byteKeys = new byte[]{};
	}
}
