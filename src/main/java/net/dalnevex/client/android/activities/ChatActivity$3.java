/*
 * Marks one chat message as failed to send and then announces the change inside the app. run
 * resolves a helper object through reflection in two steps: a static asInterface(Context) factory,
 * then a no-argument INotificationSideChannel$Default() accessor on the result. It looks the
 * message up by id through INotificationSideChannel$Stub and sets its transmission error flag. It
 * resolves the helper again the same way, passes the changed message to asBinder, and sends a
 * local broadcast carrying the message. decode builds that broadcast's action and extra key, and
 * every failure is rethrown unchecked.
 */
package net.dalnevex.client.android.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.models.ChatMessageInfo;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getContentPaddingLeft;

/**
 * Built with the activity and a message id; the four key chars below feed every decode call, so
 * changing any one of them changes every decoded string.
 */
class ChatActivity$3 implements Runnable
{

	private static char key2 = '\uceb4';

	private static int counterA = 1;

	private static char key1 = '\ude91';

	private static char key3 = '\u8daa';

	private static char key0 = '\u2442';

	private static int counterB;

	final ChatActivity chatActivity;

	/**
	 * Id of the message to flag; it is the only argument of the lookup by id.
	 */
	final String messageId;

	ChatActivity$3(final ChatActivity chatActivity, final String messageId) {
		this.chatActivity = chatActivity;
		this.messageId = messageId;
	}

	@Override
	public void run() {
		try {
			// The application context is the only argument of the static asInterface factory;
			// invoke accepts a null receiver because that method is static.
			final Context context = CnxComBaseApp.asInterface();
			Object object;
			try {
				Object[] args = {context};
				object = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(Drawable.resolveOpacity(0, 0)
						+ 5196, 14 - TextUtils.indexOf("", ""), (char) (View.combineMeasuredStates(0, 0) + 9606)))
						.getMethod("asInterface", Context.class).invoke(null, args);
			} catch (Throwable t) {
				// Method.invoke wraps an error thrown by the target method in an exception whose
				// cause is the real error, so the cause is rethrown when present, otherwise the
				// reflection error itself.
				Throwable t2 = t.getCause();
				if (t2 != null) {
					throw t2;
				} else {
					throw t;
				}
			}
			Object object2;
			try {
				long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
				long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
				// The object returned by asInterface is the receiver here, and this accessor's
				// result becomes the receiver of the lookup by id.
				object2 = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5197
						- (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
						15 - (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1),
						(char) ((ViewConfiguration.getScrollBarSize() >> 8) + 9606)))
						.getMethod("INotificationSideChannel$Default", null).invoke(object, null);
			} catch (Throwable t) {
				Throwable t2 = t.getCause();
				if (t2 != null) {
					throw t2;
				} else {
					throw t;
				}
			}
			final String messageId = this.messageId;
			ChatMessageInfo info;
			try {
				Object[] args = {messageId};
				// The lookup's result is cast to ChatMessageInfo; a null result makes the
				// setTransmissionError call below throw NullPointerException, which the outer
				// catch rethrows.
				info = (ChatMessageInfo) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(Gravity.getAbsoluteGravity(0,
						0) + 4703, 18 - (KeyEvent.getMaxKeyCode() >> 16),
						(char) (TextUtils.getCapsMode("", 0, 0) + 42270)))
						.getMethod("INotificationSideChannel$Stub", String.class).invoke(object2, args);
			} catch (Throwable t) {
				Throwable t2 = t.getCause();
				if (t2 != null) {
					throw t2;
				} else {
					throw t;
				}
			}
			info.setTransmissionError(true);
			final Context context2 = CnxComBaseApp.asInterface();
			Object object3;
			try {
				Object[] args = {context2};
				// The same two-step resolution runs again, and its result receives the flagged
				// message.
				object3 = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(Color.red(0) + 5196,
						TextUtils.lastIndexOf("", '0', 0) + 15, (char) (TextUtils.indexOf("", "", 0) + 9606)))
						.getMethod("asInterface", Context.class).invoke(null, args);
			} catch (Throwable t) {
				Throwable t2 = t.getCause();
				if (t2 != null) {
					throw t2;
				} else {
					throw t;
				}
			}
			Object object4;
			try {
				object4 = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5196
						- View.MeasureSpec.getSize(0), ExpandableListView.getPackedPositionGroup(0L) + 14,
						(char) (KeyEvent.getDeadChar(0, 0) + 9606))).getMethod("INotificationSideChannel$Default", null)
						.invoke(object3, null);
			} catch (Throwable t) {
				Throwable t2 = t.getCause();
				if (t2 != null) {
					throw t2;
				} else {
					throw t;
				}
			}
			// asBinder's Boolean result is unboxed but not used, so the broadcast goes out
			// whatever it reports; a null return would throw on unboxing.
			try {
				Object[] args = {info};
				double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
				((Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(4703
						- (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
						ExpandableListView.getPackedPositionChild(0L) + 19,
						(char) (TextUtils.lastIndexOf("", '0') + 42271))).getMethod("asBinder", ChatMessageInfo.class)
						.invoke(object4, args)).booleanValue();
			} catch (Throwable t) {
				Throwable t2 = t.getCause();
				if (t2 != null) {
					throw t2;
				} else {
					throw t;
				}
			}

			// Reached only after the message was flagged and handed to asBinder, so any earlier
			// failure means no broadcast is sent.
			final Intent intent = new Intent();
			intent.setAction(decode(MotionEvent.axisFromString("") + 53,
					new char[]{}).intern());
			intent.putExtra(
					decode((ViewConfiguration.getTouchSlop() >> 8) + 18,
							new char[]{}).intern(),
					info);
			// LocalBroadcastManager delivers only to receivers registered with it inside this
			// app's process.
			LocalBroadcastManager.getInstance(CnxComBaseApp.asInterface()).sendBroadcast(intent);
			int next = counterA + 1;
			counterB = next % 128;
			int parity = next % 2;
		} catch (Throwable t) {
			// sneakyThrow never returns; the throw keyword only satisfies the compiler.
			throw sneakyThrow(t);
		}
	}

	// TEA-style decryption of the encoded chars, two at a time.
	private static String decode(int length, char[] encoded) {
		String result;
		// The loop index lives in the shared static field getContentPaddingLeft.onTransact, so the
		// lock keeps concurrent callers from moving each other's position.
		synchronized (getContentPaddingLeft.cancel) {
			char[] decoded = new char[encoded.length];
			getContentPaddingLeft.onTransact = 0;
			char[] block = new char[2];
			// Chars are read in pairs, so encoded must have an even length or encoded[onTransact +
			// 1] goes out of bounds.
			while (getContentPaddingLeft.onTransact < encoded.length) {
				block[0] = encoded[getContentPaddingLeft.onTransact];
				block[1] = encoded[getContentPaddingLeft.onTransact + 1];
				// Each pair runs 16 rounds, with sum starting at 58224 and falling by 40503 after
				// each round.
				int sum = 58224;
				for (int round = 0; round < 16; round++) {
					// The compound -= narrows the int result back to a char, so every update wraps
					// modulo 65536 and the block stays 16 bits wide.
					block[1] -= block[0] + sum ^ (block[0] << 4) + key0
							^ (block[0] >>> 5) + key1;
					block[0] -= block[1] + sum ^ (block[1] << 4) + key2 ^ (block[1] >>> 5) + key3;
					sum -= 40503;
				}
				decoded[getContentPaddingLeft.onTransact] = block[0];
				decoded[getContentPaddingLeft.onTransact + 1] = block[1];
				getContentPaddingLeft.onTransact += 2;
			}
			// Only the first length decoded chars form the result, so length may not exceed
			// encoded.length.
			result = new String(decoded, 0, length);
		}
		return result;
	}

	// Rethrows a checked throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original throwable propagates unchanged; the
		// RuntimeException return type only lets callers write throw in front of the call.
		throw (T) thrown;
	}
}
