/*
 * Handles touch gestures for a ChatFragment. onDown records the down event and clears the
 * fragment's swipe flag. onFling marks a swipe as consumed when the horizontal travel exceeds the
 * fragment's distance threshold and velocityX is below its velocity threshold. Each callback first
 * decodes a pair of strings with decryptString and passes them to a static onTransact method,
 * found reflectively on a class returned by a lookup; a qualifying swipe makes one more such call.
 * decryptString works on static state in getContentPaddingBottom and holds a shared lock while it
 * does.
 */
package net.dalnevex.client.android.fragments;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getContentPaddingBottom;

class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

/**
 * These counters are rewritten by both callbacks, and the parity of counterA plus 85 at the end of
 * onFling decides whether it throws.
 */
private static int counterA = 1;
private static int counterB = 0;
private static byte[] byteTable;
private static int charOffset;
private static int indexBase;
private static int lengthOffset;
private static short[] shortTable;
static {
	// byteTable is non-null and is never reassigned, so decryptString takes its byte-table
	// branches; shortTable is read only when byteTable is null.
	byteTable = new byte[] {};
	charOffset = -1064884246;
	indexBase = 1022886986;
	lengthOffset = 72;
	shortTable = null;
}

/** Decodes an obfuscated string constant. */
private static String decryptString(int startChar, int lengthDelta, byte xorKey, int indexDelta, short shift) {
	String str;
	synchronized (getContentPaddingBottom.cancelAll) {
		StringBuilder sb;
		int length;
		boolean flag;
		sb = new StringBuilder();
		// A lengthDelta of -73 plus the offset of 72 gives -1, which means the real length is
		// stored in the table at indexBase plus indexDelta.
		length = lengthDelta + SwipeGestureListener.lengthOffset;
		flag = length == -1;
		if (flag) {
			if (SwipeGestureListener.byteTable != null) {
				length = (byte) (SwipeGestureListener.byteTable[SwipeGestureListener.indexBase + indexDelta] + SwipeGestureListener.lengthOffset);
			} else {
				length = (short) (SwipeGestureListener.shortTable[SwipeGestureListener.indexBase + indexDelta] + SwipeGestureListener.lengthOffset);
			}
		}
		// A zero or negative length yields an empty string.
		if (length > 0) {
			// When the length came from the table, the start is one slot higher. The backward walk
			// then stops just above the length entry instead of reading it as data.
			getContentPaddingBottom.INotificationSideChannel = indexDelta + length - 2 + SwipeGestureListener.indexBase + (flag ? 1 : 0);
			getContentPaddingBottom.onTransact = xorKey;
			getContentPaddingBottom.asInterface = (char) (startChar + SwipeGestureListener.charOffset);
			sb.append(getContentPaddingBottom.asInterface);
			getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
			// The loop counter is a shared static field, which is why the whole body runs under
			// the lock.
			for (getContentPaddingBottom.asBinder = 1; getContentPaddingBottom.asBinder < length; getContentPaddingBottom.asBinder++) {
				if (SwipeGestureListener.byteTable != null) {
					getContentPaddingBottom.asInterface = (char) (getContentPaddingBottom.cancel + (getContentPaddingBottom.onTransact ^ (byte) (SwipeGestureListener.byteTable[getContentPaddingBottom.INotificationSideChannel--] + shift)));
				} else {
					getContentPaddingBottom.asInterface = (char) (getContentPaddingBottom.cancel + (getContentPaddingBottom.onTransact ^ (short) (SwipeGestureListener.shortTable[getContentPaddingBottom.INotificationSideChannel--] + shift)));
				}
				sb.append(getContentPaddingBottom.asInterface);
				getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
			}
		}
		str = sb.toString();
	}
	return str;
}
	/**
	 * Holds the most recent down event, which onFling uses when it receives a null first event.
	 */
	MotionEvent lastEvent;

	final ChatFragment fragment;

	SwipeGestureListener(ChatFragment fragment) {
	this.fragment = fragment;
}

	@Override
	public boolean onDown(MotionEvent e) {
		counterA = (counterB + 85) % 128;
		String first = decryptString((ViewConfiguration.getEdgeSlop() >> 16) + 1064884313, -73 - TextUtils.indexOf("", "", 0, 0), (byte) (Color.alpha(0) + 40), (ViewConfiguration.getScrollBarSize() >> 8) - 1022886986, (short) (TextUtils.indexOf("", "") + 112)).intern();
		String second = decryptString(1064884317 - KeyEvent.normalizeMetaState(0), -74 - ImageFormat.getBitsPerPixel(0), (byte) (62 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), -1022886974 - KeyEvent.keyCodeFromString(""), (short) (-53 - Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L))).intern();
		try {
			// Static onTransact(String, String) of a class resolved at runtime.
			((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209 - Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L), (ViewConfiguration.getWindowTouchSlop() >> 8) + 42, (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1))).getMethod("onTransact", String.class, String.class).invoke(null, new Object[]{first, second});
		} catch (Throwable t) {
			// Reflection wraps exceptions from the invoked method, so the cause is rethrown where
			// one exists and the caller sees the original exception.
			if (t.getCause()!=null) throw sneakyThrow(t.getCause());
			else throw sneakyThrow(t);
		}
		// Each new touch resets the swipe flag, so only a fling within this gesture can set it.
		lastEvent = e;
		ChatFragment.setSwipeActive(fragment, false);
		counterA = (counterB + 49) % 128;
		// Returning true keeps GestureDetector delivering the rest of the gesture, including
		// onFling.
		return true;
	}
	
	@Override
	public boolean onFling(MotionEvent baseE, MotionEvent e2, float velocityX, float velocityY) {
		String first = decryptString(1064884312 - TextUtils.indexOf("", '0'), -72 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L), (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 40), ExpandableListView.getPackedPositionChild(0L) - 1022886985, (short) (112 - View.MeasureSpec.getMode(0))).intern();
		int timeSign = Long.compare(SystemClock.currentThreadTimeMillis(), -1L);
		float minVolume = AudioTrack.getMinVolume();
		String second = decryptString(1064884316 - TextUtils.indexOf("", '0'), timeSign - 74, (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 111), -1022886951 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), (short) (Gravity.getAbsoluteGravity(0, 0) - 3)).intern();
		try {
			((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getLongPressTimeout() >> 16) + 12209, 42 - View.resolveSize(0, 0), (char) (ViewConfiguration.getLongPressTimeout() >> 16))).getMethod("onTransact", String.class, String.class).invoke(null, new Object[]{first, second});
		} catch (Throwable t) {
			if (t.getCause()!=null) throw sneakyThrow(t.getCause());
			else throw sneakyThrow(t);
		}

		if (baseE == null) {
			baseE = lastEvent;
			counterB = (counterA + 77) % 128;
		}
		// A null e2, or horizontal travel at or below the threshold, skips the swipe handling and
		// goes straight to the superclass.
		if (e2 != null && Math.abs(baseE.getX()-e2.getX()) > ChatFragment.getSwipeDistanceThreshold(fragment)) {
			counterA = (counterB + 113) % 128;
			// velocityX must be strictly less than the fragment's threshold; for example, if the
			// threshold were -500, a fling at -800 counts as a swipe and one at -300 does not.
			if (velocityX < ChatFragment.getSwipeVelocityThreshold(fragment)) {
				ChatFragment.setSwipeActive(fragment, true);//swipe consumed
				String third = decryptString(1064884313 - KeyEvent.getDeadChar(0, 0), View.combineMeasuredStates(0, 0) - 73, (byte) (40 - View.MeasureSpec.makeMeasureSpec(0, 0)), -1022886986 - TextUtils.getCapsMode("", 0, 0), (short) (113 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L))).intern();
				String fourth = decryptString(View.resolveSize(0, 0) + 1064884317, MotionEvent.axisFromString("") - 72, (byte) (TextUtils.indexOf("", "", 0, 0) - 11), Color.green(0) - 1022886927, (short) (KeyEvent.getDeadChar(0, 0) - 102)).intern();
				try {
					((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209 - (ViewConfiguration.getScrollDefaultDelay() >> 16), -16777174 - Color.rgb(0, 0, 0), (char) (ViewConfiguration.getDoubleTapTimeout() >> 16))).getMethod("onTransact", String.class, String.class).invoke(null, new Object[]{third, fourth});
				} catch (Throwable t) {
					if (t.getCause()!=null) throw sneakyThrow(t.getCause());
					else throw sneakyThrow(t);
				}
			}
		}
		// SimpleOnGestureListener's default onFling returns false, so that is what this method
		// reports.
		boolean result = super.onFling(baseE, e2, velocityX, velocityY);
		// After onDown, counterA is 49. If neither branch above ran, index is 134, which is even,
		// so the result is returned normally.
		int index = counterA + 85;
		counterB = index % 128;
		if (index % 2 != 0) {
			// Dereferences null on purpose and throws a NullPointerException.
			((SwipeGestureListener) null).superHashCode();
		}
		return result;
	}

	/** Rethrows a checked throwable without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast to T is erased, so any throwable leaves here without a throws clause.
		// Callers write throw sneakyThrow(...) so the compiler treats their branch as ended.
		throw (T) thrown;
	}

	private int superHashCode() {
		return super.hashCode();
	}

}
