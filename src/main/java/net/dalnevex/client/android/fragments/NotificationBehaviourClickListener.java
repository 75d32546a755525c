/*
 * Handles clicks on the notification-behaviour row by building a Bundle through a chain of
 * reflective calls and passing it to the owning fragment's mainFragmentListener. The first class
 * returned by lambda$new$1.asInterface is instantiated with no arguments. That object then goes
 * through successive onTransact and INotificationSideChannel calls, each returning the receiver
 * for the next. Those calls add two boolean flags, a string pair, four animation resource ids, the
 * NotificationBehaviourFragment class name and an empty Bundle, and a final cancel() returns the
 * result. Two private decode overloads produce the keys; both lock shared objects because their
 * loop counters are static fields of getMaxCardElevation and CardView.
 */
package net.dalnevex.client.android.fragments;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import o.CardView;
import o.getMaxCardElevation;
import o.lambda$new$1;

import one.socializer.android.R;

class NotificationBehaviourClickListener implements View.OnClickListener {

	/**
	 * Subtracted from every table entry read by the array-based decode, after the shifted index
	 * lookup.
	 */
	private static int charOffset = 175;
	private static int flowIndex;
	/**
	 * Read only by the array-based decode. The shown code never reassigns it or useByteTable, so
	 * with useByteTable true the byte-array branch is the one that runs.
	 */
	private static boolean useCharTable = true;
	/**
	 * Advanced on every click together with flowIndex; each update takes the result modulo 128, so
	 * both stay in 0..127.
	 */
	private static int flowSeed = 1;
	private static boolean useByteTable = true;
	/**
	 * Lookup table for the array-based decode: output chars are read from here at an index shifted
	 * by the caller's argument.
	 */
	private static char[] charTable = {};
	/**
	 * Seed passed to CardView.onTransact and also multiplied by each char's position in the XOR
	 * decode loop.
	 */
	private static long xorKey = 3044139010864416832L;
	/**
	 * Read on every click. A null mainFragmentListener makes the click do nothing.
	 */
	final SettingsNotificationsFragment fragment;

	NotificationBehaviourClickListener(SettingsNotificationsFragment fragment) {
		this.fragment = fragment;
	}

	// Opens NotificationBehaviourFragment: the screen arguments are built reflectively and passed to the listener.
	@Override
	public void onClick(View view) {
		try {
			// Example: with flowSeed 1, next is 12, flowIndex becomes 12 and the even result
			// selects the else branch. Both branches return early when the fragment has no
			// listener.
			int next = flowSeed + 11;
			flowIndex = next % 128;
			if ((next % 2 != 0 ? 69 : 46) != 46) {
				MainFragment.asBinder listener = fragment.mainFragmentListener;
				try {
					((NotificationBehaviourClickListener) null).superHashCode();
				} catch (Throwable e) {
					throw e;
				}
				if (listener == null) {
					return;
				}
			} else if (fragment.mainFragmentListener == null) {
				return;
			}
			// Empty at this point; it is attached as a value under bundleKey in step9, not filled
			// directly.
			Bundle bundle = new Bundle();
			// Re-read after the null check; the finished Bundle is delivered to this reference at
			// the end.
			MainFragment.asBinder listener = fragment.mainFragmentListener;
			Object builder;
			try {
				char lookupChar = (char) TextUtils.getTrimmedLength("");
				// Thread priorities lie in -20..19, so (p + 20) >> 6 is 0 and the index is 206.
				// The packed child position for (0, 0) has its top type bit set, so it is negative
				// and the last argument becomes 50 - (-1) = 51.
				int lookupIndex = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 206;
				long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
				builder = ((Class) lambda$new$1.asInterface(lookupChar, lookupIndex,
						50 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
						.getDeclaredConstructor(null).newInstance(null);
			} catch (Throwable e) {
				// Reflection wraps an exception thrown by the target in InvocationTargetException,
				// so the cause is rethrown to surface the real error. When there is no cause, such
				// as a NoSuchMethodException, the reflective error itself propagates. Every
				// reflective block below repeats this pattern.
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// getMaximumFlingVelocity() is far below 65536, so the shift term is 0 and the table
			// shift is 127.
			String flagKey1 = decode(new byte[]{}, null,
					127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), null).intern();
			// Each step's result is the receiver of the next call, so these blocks must keep their
			// order; reordering would call methods on the wrong object.
			Object step1;
			try {
				Object[] args = new Object[2];
				// Array positions follow the getMethod parameter order (String, boolean); the
				// order of assignment does not matter.
				args[1] = false;
				args[0] = flagKey1;
				char lookupChar = (char) (ViewConfiguration.getTapTimeout() >> 16);
				float complexToFloat = TypedValue.complexToFloat(0);
				step1 = ((Class) lambda$new$1.asInterface(lookupChar,
						206 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
						(ViewConfiguration.getKeyRepeatDelay() >> 16) + 51))
						.getMethod("onTransact", String.class, boolean.class).invoke(builder, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// TextUtils.lastIndexOf on an empty string returns -1, so the seed is -1 - (-1) = 0.
			String flagKey2 = decode(-1 - TextUtils.lastIndexOf("", '0'),
					new char[]{}).intern();
			Object step2;
			try {
				Object[] args = new Object[2];
				args[1] = true;
				args[0] = flagKey2;
				char lookupChar = (char) KeyEvent.getDeadChar(0, 0);
				float complexToFloat = TypedValue.complexToFloat(0);
				long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
				step2 = ((Class) lambda$new$1.asInterface(lookupChar,
						(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 206,
						52 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
						.getMethod("onTransact", String.class, boolean.class).invoke(step1, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// Key and value form the pair passed to the two-String INotificationSideChannel call
			// in step3.
			String stringKey = decode(TextUtils.getTrimmedLength(""),
					new char[]{}).intern();
			String stringValue = decode(new byte[]{}, null,
					127 - (ViewConfiguration.getTouchSlop() >> 8), null).intern();
			Object step3;
			try {
				Object[] args = new Object[2];
				args[1] = stringValue;
				args[0] = stringKey;
				// Color.red(0) and both indexOf calls on empty strings give 0, so the lookup
				// arguments are (0, 206, 51), the same triple used for the constructor above.
				step3 = ((Class) lambda$new$1.asInterface((char) Color.red(0), 206 - TextUtils.indexOf("", "", 0),
						51 - TextUtils.indexOf("", "")))
						.getMethod("INotificationSideChannel", String.class, String.class).invoke(step2, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			String animKey1 = decode(Drawable.resolveOpacity(0, 0),
					new char[]{}).intern();
			Object step4;
			try {
				Object[] args = new Object[2];
				// Four animation ids follow in order, each under its own key: out_to_left,
				// out_to_right, in_from_right, in_from_left.
				args[1] = R.anim.out_to_left;
				args[0] = animKey1;
				// '0' has no mirror character, so getMirror returns it unchanged (48), and the
				// second argument is 254 - 48 = 206.
				step4 = ((Class) lambda$new$1.asInterface((char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
						254 - AndroidCharacter.getMirror('0'), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 51))
						.getMethod("onTransact", String.class, int.class).invoke(step3, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			String animKey2 = decode(new byte[]{}, null, 127 - (ViewConfiguration.getPressedStateDuration() >> 16), null).intern();
			Object step5;
			try {
				Object[] args = new Object[2];
				args[1] = R.anim.out_to_right;
				args[0] = animKey2;
				step5 = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
						View.combineMeasuredStates(0, 0) + 206, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 51))
						.getMethod("onTransact", String.class, int.class).invoke(step4, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// A group position has the type bit clear, so group 0 packs to 0 and the seed is 0.
			long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
			String animKey3 = decode(packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
					new char[]{}).intern();
			Object step6;
			try {
				Object[] args = new Object[2];
				args[1] = R.anim.in_from_right;
				args[0] = animKey3;
				char lookupChar = (char) Drawable.resolveOpacity(0, 0);
				long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
				step6 = ((Class) lambda$new$1.asInterface(lookupChar,
						207 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
						View.resolveSize(0, 0) + 51)).getMethod("onTransact", String.class, int.class).invoke(step5, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			String animKey4 = decode(ViewConfiguration.getMinimumFlingVelocity() >> 16,
					new char[]{}).intern();
			Object step7;
			try {
				Object[] args = new Object[2];
				args[1] = R.anim.in_from_left;
				args[0] = animKey4;
				long elapsedRealtime = SystemClock.elapsedRealtime();
				// elapsedRealtime is positive once the device has booted, so the sign term is 1
				// and the char is 0. The positive nanosecond clock likewise gives 52 - 1 = 51.
				char lookupChar = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
				int lookupIndex = KeyEvent.normalizeMetaState(0) + 206;
				long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
				step7 = ((Class) lambda$new$1.asInterface(lookupChar, lookupIndex,
						52 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
						.getMethod("onTransact", String.class, int.class).invoke(step6, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			byte[] data = {};
			float complexToFloat = TypedValue.complexToFloat(0);
			String fragmentKey = decode(data, null,
					127 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), null).intern();
			// The target screen's class name is passed as a string value, so renaming or moving
			// NotificationBehaviourFragment changes what is sent.
			String name = NotificationBehaviourFragment.class.getName();
			Object step8;
			try {
				Object[] args = new Object[2];
				args[1] = name;
				args[0] = fragmentKey;
				step8 = ((Class) lambda$new$1.asInterface((char) KeyEvent.getDeadChar(0, 0),
						206 - (ViewConfiguration.getPressedStateDuration() >> 16), View.MeasureSpec.getSize(0) + 51))
						.getMethod("INotificationSideChannel", String.class, String.class).invoke(step7, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// resolveOpacity returns its argument when both are equal, here 0, so the shift is
			// 127.
			String bundleKey = decode(new byte[]{}, null, 127 - Drawable.resolveOpacity(0, 0), null).intern();
			Object step9;
			try {
				Object[] args = new Object[2];
				args[1] = bundle;
				args[0] = bundleKey;
				float length = PointF.length(0.0F, 0.0F);
				// PointF.length(0, 0) and Color.argb(0, 0, 0, 0) are both 0, and lastIndexOf on an
				// empty string is -1, giving (0, 206, 51).
				step9 = ((Class) lambda$new$1.asInterface((char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
						206 - Color.argb(0, 0, 0, 0), TextUtils.lastIndexOf("", '0', 0) + 52))
						.getMethod("INotificationSideChannel", String.class, Parcelable.class).invoke(step8, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			Bundle screenArgs;
			try {
				// indexOf on an empty string is -1, so the index is 205 - (-1) = 206. The cast
				// expects cancel() to return a Bundle; anything else throws ClassCastException.
				screenArgs = (Bundle) ((Class) lambda$new$1.asInterface((char) View.resolveSizeAndState(0, 0, 0),
						205 - TextUtils.indexOf("", '0'), 51 - View.combineMeasuredStates(0, 0)))
						.getMethod("cancel", null).invoke(step9, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// The built arguments are handed to the fragment's listener only after every step has
			// succeeded; any failure above skips this call.
			listener.INotificationSideChannel$Stub$Proxy(screenArgs);
			// Advances the shared counters for the next click; the modulo keeps flowSeed within
			// 0..127.
			int after = flowIndex + 107;
			flowSeed = after % 128;
			int parity = after % 2;
		} catch (Throwable undeclared) {
			// Rethrows checked Throwables from reflection and cause unwrapping without wrapping
			// them, since onClick cannot declare checked exceptions.
			throw sneakyThrow(undeclared);
		}
	}

	// Decodes an obfuscated string by reverse lookup in the character table.
	private static String decode(byte[] bytes, int[] ints, int shift, char[] chars) {
		String result;
		// Locks the shared object because the index and length counters are static fields of
		// getMaxCardElevation; concurrent decodes would otherwise corrupt each other's loops.
		synchronized (getMaxCardElevation.INotificationSideChannel) {
			char[] table = charTable;
			int offset = charOffset;
			// Output position i reads input position length-1-i, so input is stored last-to-first.
			// Each char is table[b + shift] - charOffset; with shift 127, a byte of -127 reads
			// index 0.
			if (useByteTable) {
				char[] decoded = new char[getMaxCardElevation.asBinder = bytes.length];
				getMaxCardElevation.asInterface = 0;
				while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
					decoded[getMaxCardElevation.asInterface] = (char) (table[bytes[getMaxCardElevation.asBinder - 1
							- getMaxCardElevation.asInterface] + shift] - offset);
					getMaxCardElevation.asInterface++;
				}
				return new String(decoded);
			}
			// Same reversed walk over a char array, but the shift is subtracted from each code
			// instead of added.
			if (useCharTable) {
				char[] decoded = new char[getMaxCardElevation.asBinder = chars.length];
				getMaxCardElevation.asInterface = 0;
				while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
					decoded[getMaxCardElevation.asInterface] = (char) (table[chars[getMaxCardElevation.asBinder - 1
							- getMaxCardElevation.asInterface] - shift] - offset);
					getMaxCardElevation.asInterface++;
				}
				return new String(decoded);
			}
			// Fallback when neither flag is set: the same walk over an int array, again
			// subtracting the shift.
			char[] decoded = new char[getMaxCardElevation.asBinder = ints.length];
			getMaxCardElevation.asInterface = 0;
			while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
				decoded[getMaxCardElevation.asInterface] = (char) (table[ints[getMaxCardElevation.asBinder - 1
						- getMaxCardElevation.asInterface] - shift] - offset);
				getMaxCardElevation.asInterface++;
			}
			result = new String(decoded);
		}
		return result;
	}

	// Decodes an obfuscated string by XOR with the long key; the first four chars are the seed.
	private static String decode(int seed, char[] chars) {
		String result;
		// Locks CardView.asInterface because the loop index (asBinder) and position offset
		// (cancel) are static fields of CardView.
		synchronized (CardView.asInterface) {
			// From index 4 on, each char is XORed with the char at index i % 4 and with (i - 4) *
			// xorKey cut to 16 bits. For example, i = 5 uses decoded[1] and 1 * xorKey. The first
			// four chars are dropped from the result, so arrays shorter than four chars make the
			// String constructor throw.
			char[] decoded = CardView.onTransact(xorKey, chars, seed);
			CardView.asBinder = 4;
			while (CardView.asBinder < decoded.length) {
				CardView.cancel = CardView.asBinder - 4;
				decoded[CardView.asBinder] = (char) (int) (decoded[CardView.asBinder] ^ decoded[CardView.asBinder % 4]
						^ CardView.cancel * xorKey);
				CardView.asBinder++;
			}
			result = new String(decoded, 4, decoded.length - 4);
		}
		return result;
	}

	/**
	 * T is inferred as an unchecked type at the call site, so the compiler accepts throwing any
	 * Throwable. The RuntimeException return type only lets callers write `throw sneakyThrow(e)`;
	 * the method never returns.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
