/*
 * Builds the notification settings screen. It inflates the layout, shows the current chat-message
 * notification behaviour and the sound name, and attaches click handlers to the toolbar navigation
 * icon and to both rows. Manager and decorator objects come from classes returned by
 * PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel and are used through reflective static
 * and instance calls. The navigation handler builds its Bundle with the same chained calls as
 * NotificationBehaviourClickListener. Its keys come from a block decode with 16 rounds and 18
 * subkeys, whose working state lives in TrustedWebUtils static fields. The shared
 * flowSeed/flowIndex counters are advanced in onCreateView, onDestroyView and the navigation
 * handler.
 */
package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

import net.dalnevex.client.android.managers.NotificationManager;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.TrustedWebUtils;
import o.lambda$new$1;

import one.socializer.android.R;

/**
 * mainFragmentListener is inherited from MainFragment; handlers here and in
 * NotificationBehaviourClickListener read it at click time.
 */
public class SettingsNotificationsFragment extends MainFragment {

	private static int flowSeed = 1;
	private static int flowIndex;
	/**
	 * Key array for the block decode; each call works on a clone, so nothing done to the array
	 * passed to TrustedWebUtils.asInterface reaches this field.
	 */
	private static int[] cipherKey = {};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {
		try {
			// Each lookup casts to a fixed view type, so the layout must provide these ids with
			// matching types or a ClassCastException escapes through sneakyThrow.
			View view = inflater.inflate(R.layout.layout_settings_notifications, container, false);
			RelativeLayout soundLayout = (RelativeLayout) view.findViewById(R.id.lyt_notification_sound);
			RelativeLayout behaviourLayout = (RelativeLayout) view.findViewById(R.id.lyt_notification_behaviour);
			TextView soundView = (TextView) view.findViewById(R.id.txt_notification_sound);
			TextView behaviourView = (TextView) view.findViewById(R.id.txt_notification_behaviour);
			TextView soundDescriptionView = (TextView) view.findViewById(R.id.txt_notification_sound_description);
			TextView soundLabelView = (TextView) view.findViewById(R.id.txt_notification_sound_label);
			// Navigation icon: builds the screen arguments reflectively and hands them to the listener.
			((MaterialToolbar) view.findViewById(R.id.topAppBar)).setNavigationOnClickListener(v -> {
				try {
					// Example: with flowIndex 0, next is 27 and odd, giving 24, which differs from
					// 34, so the first branch runs. Both branches return early without a listener.
					int next = flowIndex + 27;
					flowSeed = next % 128;
					if ((next % 2 == 0 ? 34 : 24) != 34) {
						if (this.mainFragmentListener == null) {
							return;
						}
					} else {
						MainFragment.asBinder listener = this.mainFragmentListener;
						try {
							((SettingsNotificationsFragment) null).superHashCode();
						} catch (Throwable error) {
							throw error;
						}
						if (listener == null) {
							return;
						}
					}
					MainFragment.asBinder listener = this.mainFragmentListener;
					Object builder;
					try {
						// Unlike the behaviour listener, this Bundle carries only a string pair
						// and four no_anim ids, with no target class name and no nested Bundle.
						builder = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getScrollBarSize() >> 8),
								KeyEvent.getDeadChar(0, 0) + 206, Drawable.resolveOpacity(0, 0) + 51))
								.getDeclaredConstructor(null).newInstance(null);
					} catch (Throwable error) {
						Throwable cause = error.getCause();
						if (cause != null) {
							throw cause;
						}
						throw error;
					}
					long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
					// The first decode argument is how many chars to keep from the output.
					// elapsedRealtimeNanos is positive, so this is 7 - 1 = 6.
					String firstKey = decode(7 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
							new int[]{}).intern();
					// getEdgeSlop() is far below 65536, so the shift term is 0 and the length is
					// 6.
					String firstValue = decode(6 - (ViewConfiguration.getEdgeSlop() >> 16),
							new int[]{}).intern();
					Object step1;
					try {
						Object[] args = new Object[2];
						args[1] = firstValue;
						args[0] = firstKey;
						step1 = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getMaximumDrawingCacheSize()
								>> 24), (ViewConfiguration.getEdgeSlop() >> 16) + 206,
								ExpandableListView.getPackedPositionChild(0L) + 52))
								.getMethod("INotificationSideChannel", String.class, String.class).invoke(builder, args);
					} catch (Throwable error) {
						Throwable cause = error.getCause();
						if (cause != null) {
							throw cause;
						}
						throw error;
					}
					// The key repeat timeout is small, so the length is 10. The next two keys use
					// 9 (Color.alpha(0) is 0) and 14 minus the thread-id term.
					String animKey1 = decode(10 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
							new int[]{})
							.intern();
					Object step2;
					try {
						Object[] args = new Object[2];
						args[1] = R.anim.no_anim;
						args[0] = animKey1;
						step2 = ((Class) lambda$new$1.asInterface((char) TextUtils.getOffsetBefore("", 0),
								206 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
								50 - ExpandableListView.getPackedPositionChild(0L)))
								.getMethod("onTransact", String.class, int.class).invoke(step1, args);
					} catch (Throwable error) {
						Throwable cause = error.getCause();
						if (cause != null) {
							throw cause;
						}
						throw error;
					}
					String animKey2 = decode(Color.alpha(0) + 9,
							new int[]{}).intern();
					Object step3;
					try {
						Object[] args = new Object[2];
						args[1] = R.anim.no_anim;
						args[0] = animKey2;
						char lookupChar = (char) (KeyEvent.getMaxKeyCode() >> 16);
						float scrollFriction = ViewConfiguration.getScrollFriction();
						step3 = ((Class) lambda$new$1.asInterface(lookupChar,
								207 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
								51 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
								.getMethod("onTransact", String.class, int.class).invoke(step2, args);
					} catch (Throwable error) {
						Throwable cause = error.getCause();
						if (cause != null) {
							throw cause;
						}
						throw error;
					}
					String animKey3 = decode(14 - (android.os.Process.myTid() >> 22),
							new int[]{}).intern();
					Object step4;
					try {
						Object[] args = new Object[2];
						args[1] = R.anim.no_anim;
						args[0] = animKey3;
						long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
						step4 = ((Class) lambda$new$1.asInterface((char) ((elapsedRealtimeNanos1 < 0L ? -1
								: elapsedRealtimeNanos1 == 0L ? 0 : 1) - 1),
								(ViewConfiguration.getLongPressTimeout() >> 16) + 206,
								(byte) KeyEvent.getModifierMetaStateMask() + 52))
								.getMethod("onTransact", String.class, int.class).invoke(step3, args);
					} catch (Throwable error) {
						Throwable cause = error.getCause();
						if (cause != null) {
							throw cause;
						}
						throw error;
					}
					long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
					// Thread CPU time is never below -1, so the sign term is 1 and the length is
					// 13.
					String animKey4 = decode(14
							- (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
							new int[]{}).intern();
					Object step5;
					try {
						Object[] args = new Object[2];
						args[1] = R.anim.no_anim;
						args[0] = animKey4;
						step5 = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getMaximumDrawingCacheSize()
								>> 24), 206 - TextUtils.getOffsetBefore("", 0), TextUtils.indexOf("", "") + 51))
								.getMethod("onTransact", String.class, int.class).invoke(step4, args);
					} catch (Throwable error) {
						Throwable cause = error.getCause();
						if (cause != null) {
							throw cause;
						}
						throw error;
					}
					// The chain ends with cancel(), whose result must be a Bundle for the cast to
					// succeed.
					Bundle args;
					try {
						args = (Bundle) ((Class) lambda$new$1.asInterface((char) Color.green(0),
								(ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 206,
								(ViewConfiguration.getMaximumFlingVelocity() >> 16) + 51)).getMethod("cancel", null)
								.invoke(step5, null);
					} catch (Throwable error) {
						Throwable cause = error.getCause();
						if (cause != null) {
							throw cause;
						}
						throw error;
					}
					// Delivered only after every reflective step succeeds.
					listener.INotificationSideChannel$Stub$Proxy(args);
					int after = flowIndex + 87;
					flowSeed = after % 128;
					int parity = after % 2;
				} catch (Throwable undeclared) {
					throw sneakyThrow(undeclared);
				}
			});
			Object notificationManager;
			try {
				// A null receiver means asInterface() is static on the resolved class. The
				// long-press timeout >> 16 is 0, so the index is 7566, and 56 - indexOf("", '0',
				// 0, 0) = 57.
				notificationManager = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(7566
						- (ViewConfiguration.getLongPressTimeout() >> 16), 56 - TextUtils.indexOf("", '0', 0, 0),
						(char) (ViewConfiguration.getScrollBarFadeDuration() >> 16))).getMethod("asInterface", null)
						.invoke(null, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			NotificationManager.ChatMessageNotificationBehaviour behaviour;
			try {
				// lastIndexOf on an empty string is -1, so the index is 7566; with a positive CPU
				// time the length is 57. This is the same class as the call above, so this call is
				// an instance method on the object it returned.
				int classIndex = 7565 - TextUtils.lastIndexOf("", '0');
				long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
				behaviour = (NotificationManager.ChatMessageNotificationBehaviour) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex,
						58 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
						(char) TextUtils.indexOf("", ""))).getMethod("INotificationSideChannel", null).invoke(notificationManager, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			behaviourView.setText(behaviour.getString());
			Object soundManager;
			try {
				// combineMeasuredStates(0, 0) and the minimum volume 0.0 give 7566 and 57.
				// ImageFormat.UNKNOWN reports -1 bits, so the char is 0, resolving the same class
				// again.
				int classIndex = View.combineMeasuredStates(0, 0) + 7566;
				float minVolume = AudioTrack.getMinVolume();
				soundManager = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex,
						(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 57,
						(char) (-1 - ImageFormat.getBitsPerPixel(0)))).getMethod("asInterface", null).invoke(null, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			NotificationManager.NotificationSound sound;
			try {
				// The String argument is null; the array holds that single null so invoke passes
				// it as one argument rather than none.
				Object[] args = {null};
				long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
				sound = (NotificationManager.NotificationSound) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((currentThreadTimeMillis
						< -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 7565,
						57 - (ViewConfiguration.getJumpTapTimeout() >> 16), (char) View.resolveSize(0, 0)))
						.getMethod("asInterface", String.class).invoke(soundManager, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			soundView.setText(sound.getNameString());
			Context context = getContext();
			Object behaviourDecorator;
			try {
				Object[] args = {context};
				// The factory is static (null receiver) and takes the Context; the behaviour row
				// and the sound row each get their own instance.
				behaviourDecorator = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465
						- (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 66 - View.combineMeasuredStates(0, 0),
						(char) (ExpandableListView.getPackedPositionGroup(0L) + 27440)))
						.getMethod("asBinder", Context.class).invoke(null, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			try {
				Object[] args = {behaviourLayout};
				// Color.rgb(0, 0, 0) is 0xFF000000, or -16777216, so the index is 16782681 -
				// 16777216 = 5465, matching the factory's class.
				int classIndex = Color.rgb(0, 0, 0) + 16782681;
				int classLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 66;
				float minVolume = AudioTrack.getMinVolume();
				((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex, classLength,
						(char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 27440)))
						.getMethod("asBinder", View.class).invoke(behaviourDecorator, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			Context context1 = getContext();
			Object soundDecorator;
			try {
				Object[] args = {context1};
				int classIndex = 5465 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
				// lastIndexOf on an empty string is -1, so the length is 65 + 1 = 66, the same as
				// the behaviour row's decorator.
				int classLength = 65 - TextUtils.lastIndexOf("", '0', 0);
				float length = PointF.length(0.0F, 0.0F);
				soundDecorator = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex, classLength,
						(char) (27440 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1))))
						.getMethod("asBinder", Context.class).invoke(null, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			try {
				Object[] args = {soundLayout};
				((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465 - TextUtils.getTrimmedLength(""),
						66 - (ViewConfiguration.getTapTimeout() >> 16), (char) (TextUtils.indexOf("", '0') + 27441)))
						.getMethod("asBinder", View.class).invoke(soundDecorator, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// Passes this fragment so the listener can read mainFragmentListener when clicked.
			behaviourLayout.setOnClickListener(new NotificationBehaviourClickListener(this));
			// The sound name set above stays assigned but is hidden; the row shows the description
			// and label below instead.
			soundView.setVisibility(View.GONE);
			soundDescriptionView.setText(getString(2131954185));
			soundLabelView.setText(getString(2131951837));
			// The sound row gets its own handler; the behaviour row uses
			// NotificationBehaviourClickListener.
			soundLayout.setOnClickListener(new SettingsNotificationsFragment$5(this));
			// Advances the shared counters; the modulo keeps flowIndex within 0..127.
			int next = flowSeed + 41;
			flowIndex = next % 128;
			int parity = next % 2;
			return view;
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	@Override
	public void onDestroyView() {
		// Counter updates surround super.onDestroyView(); the base class teardown runs unchanged.
		int next = flowSeed + 109;
		flowIndex = next % 128;
		int parity = next % 2;
		super.onDestroyView();
		try {
			int after = flowSeed + 95;
			flowIndex = after % 128;
			int afterParity = after % 2;
			return;
		} catch (Exception e) {
			throw e;
		}
	}

	// Decodes an obfuscated string from packed int pairs with the block cipher state held in TrustedWebUtils.
	private static String decode(int length, int[] data) {
		String result;
		// Locks TrustedWebUtils.asBinder because the block index and both 32-bit halves
		// (onTransact, cancel) are static fields of TrustedWebUtils.
		synchronized (TrustedWebUtils.asBinder) {
			char[] block = new char[4];
			// Each int holds two 16-bit chars. Ints are consumed in pairs, so data must have an
			// even length or data[i + 1] is read past the end.
			char[] chars = new char[data.length << 1];
			int[] key = (int[]) cipherKey.clone();
			TrustedWebUtils.INotificationSideChannel = 0;
			while (TrustedWebUtils.INotificationSideChannel < data.length) {
				// Splits two ints into four chars and rebuilds them as 32-bit halves. For example,
				// 0x12345678 becomes 0x1234 and 0x5678, then 0x12345678 again.
				block[0] = (char) (data[TrustedWebUtils.INotificationSideChannel] >> 16);
				block[1] = (char) data[TrustedWebUtils.INotificationSideChannel];
				block[2] = (char) (data[TrustedWebUtils.INotificationSideChannel + 1] >> 16);
				block[3] = (char) data[TrustedWebUtils.INotificationSideChannel + 1];
				TrustedWebUtils.onTransact = (block[0] << 16) + block[1];
				TrustedWebUtils.cancel = (block[2] << 16) + block[3];
				// Called with the key copy before and after each block.
				TrustedWebUtils.asInterface(key);
				for (int round = 0; round < 16; round++) {
					// Each round XORs the left half with key[round], passes it through
					// TrustedWebUtils.onTransact, XORs the result into the right half, then swaps
					// the halves.
					TrustedWebUtils.cancel = TrustedWebUtils.onTransact(TrustedWebUtils.onTransact ^= key[round])
							^ TrustedWebUtils.cancel;
					int swap = TrustedWebUtils.onTransact;
					TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
					TrustedWebUtils.cancel = swap;
				}
				// Undoes the last round's swap, then mixes key[16] into the right half and key[17]
				// into the left.
				int swap = TrustedWebUtils.onTransact;
				TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
				TrustedWebUtils.cancel = swap;
				TrustedWebUtils.cancel = swap ^ key[16];
				TrustedWebUtils.onTransact ^= key[17];
				int left = TrustedWebUtils.onTransact;
				int right = TrustedWebUtils.cancel;
				// The unsigned shift moves the high 16 bits down without sign fill before the char
				// cast.
				block[0] = (char) (TrustedWebUtils.onTransact >>> 16);
				block[1] = (char) TrustedWebUtils.onTransact;
				block[2] = (char) (TrustedWebUtils.cancel >>> 16);
				block[3] = (char) TrustedWebUtils.cancel;
				TrustedWebUtils.asInterface(key);
				// The index advances by 2 ints per block, so four chars land at offsets 0, 4, 8
				// and so on.
				chars[TrustedWebUtils.INotificationSideChannel << 1] = block[0];
				chars[(TrustedWebUtils.INotificationSideChannel << 1) + 1] = block[1];
				chars[(TrustedWebUtils.INotificationSideChannel << 1) + 2] = block[2];
				chars[(TrustedWebUtils.INotificationSideChannel << 1) + 3] = block[3];
				TrustedWebUtils.INotificationSideChannel += 2;
			}
			// Only the first length chars are kept; a length larger than the output throws
			// StringIndexOutOfBoundsException.
			result = new String(chars, 0, length);
		}
		return result;
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
