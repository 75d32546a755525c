/*
 * Receives broadcasts for an AddPartyActivity and forwards two kinds of action to it through
 * AddPartyActivity.access$5900, with a method name built at run time, an argument array and the
 * matching parameter types. onReceive first drops the broadcast when the activity is finishing or
 * destroyed or the intent is null. It then compares the intent action with two strings produced by
 * decode. A match on the first forwards a Profile extra, and a match on the second forwards a
 * UserIdentity extra and a String extra. The static counters index and state are stepped modulo
 * 128 on each call and pick which branch of the finishing check runs.
 */
package net.dalnevex.client.android.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import net.dalnevex.client.android.models.Profile;
import net.dalnevex.client.android.models.UserIdentity;

import o.getContentPaddingBottom;

class AddPartyActivity$1 extends BroadcastReceiver {
	/**
	 * Each counter is rewritten from the other plus a small constant, modulo 128, so both stay
	 * within 0 to 127.
	 */
	private static int index = 1;
	private static int state = 0;
	/**
	 * decode adds charKey to its first character code, offset to its length argument and
	 * baseOffset to its table position.
	 */
	private static int offset = 29;
	private static int charKey = -1838262476;
	private static int baseOffset = -1804126050;

	/**
	 * decode reads byteData whenever it is non-null, and reads shortData only when byteData is
	 * null.
	 */
	private static byte[] byteData = { };
	private static short[] shortData;

	// Decodes an obfuscated string constant.
	private static String decode(int i, int j, byte b, int k, short s) {
		// The working values live in static fields of getContentPaddingBottom, so the whole
		// computation holds the lock on its cancelAll field to keep concurrent callers from
		// overwriting each other's state.
		synchronized (getContentPaddingBottom.cancelAll) {
			StringBuilder sb = new StringBuilder();
			// The length is j + offset. When that sum is -1, the length is read from the table at
			// k + baseOffset instead. For example, callers pass j = -30, and -30 + 29 = -1, so the
			// length comes from the table.
			int l = j + offset;
			boolean flag = l == -1;
			if (flag) {
				if (byteData != null) {
					l = (byte) (byteData[k + baseOffset] + offset);
				} else {
					l = (short) (shortData[k + baseOffset] + offset);
				}
			}
			// A length of zero or less appends nothing and returns an empty string.
			if (l > 0) {
				getContentPaddingBottom.INotificationSideChannel = k + l - 2 + baseOffset + (flag ? 1 : 0);
				getContentPaddingBottom.onTransact = b;
				getContentPaddingBottom.asInterface = (char) (i + charKey);
				sb.append(getContentPaddingBottom.asInterface);
				getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
				getContentPaddingBottom.asBinder = 1;
				// The read position moves downward, so table entries are consumed in reverse. Each
				// new character is the previous character plus (entry + s) XOR b, so every
				// character depends on the one before it.
				while (getContentPaddingBottom.asBinder < l) {
					if (byteData != null) {
						byte m = byteData[getContentPaddingBottom.INotificationSideChannel--];
						getContentPaddingBottom.asInterface = (char) (getContentPaddingBottom.cancel
								+ ((byte) (m + s) ^ getContentPaddingBottom.onTransact));
					} else {
						short m = shortData[getContentPaddingBottom.INotificationSideChannel--];
						getContentPaddingBottom.asInterface = (char) (getContentPaddingBottom.cancel
								+ ((short) (m + s) ^ getContentPaddingBottom.onTransact));
					}
					sb.append(getContentPaddingBottom.asInterface);
					getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
					getContentPaddingBottom.asBinder++;
				}
			}
			return sb.toString();
		}
	}

	/**
	 * The activity whose state is checked and to which matching broadcasts are forwarded.
	 */
	final AddPartyActivity activity;

	AddPartyActivity$1(final AddPartyActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		int step = index + 35;
		state = step % 128;
		if (step % 2 != 0) {
			final boolean finishing = activity.isFinishing();
			((AddPartyActivity$1) null).superHashCode();
			if (finishing) {
				step = state + 91;
				index = step % 128;
				return;
			}
		} else if (this.activity.isFinishing()) {
			step = state + 91;
			index = step % 128;
			return;
		}
		// A destroyed activity or a null intent ends the call with only the counters updated.
		if (!this.activity.isDestroyed() && intent != null) {
			step = index + 17;
			state = step % 128;
			final String action = intent.getAction();
			// The expected action is rebuilt by decode on every broadcast and compared with
			// equals, so a null action never matches.
			if (decode((ViewConfiguration.getWindowTouchSlop() >> 8) + 1838262573, View.getDefaultSize(0, 0) - 30,
					(byte) (-1 - TextUtils.indexOf("", '0', 0)), 1804126049 - TextUtils.indexOf("", '0', 0),
					(short) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 1)).intern().equals(action)) {
				// The Profile extra is passed on without a null check, so a missing extra forwards
				// null.
				final Profile profile = (Profile) intent.getParcelableExtra(decode(View.resolveSizeAndState(0, 0,
						0) + 1838262588, -30 - KeyEvent.normalizeMetaState(0), (byte) (TextUtils.indexOf("", '0') + 1),
						1804126094 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
						(short) (View.MeasureSpec.makeMeasureSpec(0, 0) + 13)).intern());
				// args and types are parallel arrays, with one parameter type per argument, handed
				// to access$5900 together with the name from decode.
				final Object[] args = { profile };
				final Class<?>[] types = { Profile.class };
				int charBase = 1838262587 - (ViewConfiguration.getScrollBarSize() >> 8);
				float minVolume = AudioTrack.getMinVolume();
				int lengthBias = -30 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
				byte key = (byte) KeyEvent.getDeadChar(0, 0);
				int position = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1804126107;
				float length = PointF.length(0.0F, 0.0F);
				AddPartyActivity.access$5900(this.activity,
						decode(charBase, lengthBias, key, position,
								(short) (-60 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1))).intern(),
						args, types);
			} else {
				long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
				long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
				long cpuTime = android.os.Process.getElapsedCpuTime();
				// The second action is checked only when the first did not match, so at most one
				// forward happens per broadcast.
				if (decode(1838262574 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1),
						(groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) - 30,
						(byte) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)),
						(ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1804126123,
						(short) (Color.argb(0, 0, 0, 0) + 50)).intern().equals(action)) {
					step = state + 79;
					index = step % 128;
					long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
					// The UserIdentity and String extras are read only on this branch, and neither
					// is checked for null.
					final UserIdentity userIdentity = (UserIdentity) intent.getParcelableExtra(decode((actionKeyTimeout
							< 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 1838262589,
							-30 - (ViewConfiguration.getFadingEdgeLength() >> 16),
							(byte) (android.os.Process.getThreadPriority(0) + 20 >> 6),
							(ViewConfiguration.getTapTimeout() >> 16) + 1804126173,
							(short) (TextUtils.indexOf("", '0', 0) + 41)).intern());
					int extraBase = TextUtils.indexOf("", "", 0) + 1838262588;
					int extraBias = ImageFormat.getBitsPerPixel(0) - 29;
					float length = PointF.length(0.0F, 0.0F);
					final String callNumber = intent.getStringExtra(decode(extraBase, extraBias,
							(byte) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
							View.resolveSizeAndState(0, 0, 0) + 1804126199,
							(short) (-90 - (android.os.Process.getThreadPriority(0) + 20 >> 6))).intern());
					// The arguments are UserIdentity then String, and types lists them in the same
					// order.
					final Object[] args = { userIdentity, callNumber };
					final Class<?>[] types = { UserIdentity.class, String.class };
					int charBase = TextUtils.indexOf("", "", 0, 0) + 1838262587;
					int lengthBias = -30 - TextUtils.getCapsMode("", 0, 0);
					byte key = (byte) (-1 - android.os.Process.getGidForName(""));
					int position = 1804126222 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
					long groupPosition1 = ExpandableListView.getPackedPositionForGroup(0);
					AddPartyActivity.access$5900(this.activity,
							decode(charBase, lengthBias, key, position,
									(short) (-8 - (groupPosition1 < 0L ? -1 : groupPosition1 == 0L ? 0 : 1))).intern(),
							args, types);
				}
			}
		}
		// Every path that reaches the end updates index from state.
		step = state + 91;
		index = step % 128;
	}

	/**
	 * Returns the inherited hashCode of this receiver.
	 */
	private int superHashCode() {
		return super.hashCode();
	}
}
