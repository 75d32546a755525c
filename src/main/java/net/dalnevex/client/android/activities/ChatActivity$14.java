package net.dalnevex.client.android.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import net.dalnevex.client.android.models.Profile;
import net.dalnevex.client.android.models.UserIdentity;

import o.getContentPaddingRight;

class ChatActivity$14 extends BroadcastReceiver {

	private static char gridSize = '\u0005';

	private static int counterA = 1;

	private static int counterB;

	private static char[] alphabet = {};

	final ChatActivity chatActivity;

	ChatActivity$14(final ChatActivity chatActivity) {
		this.chatActivity = chatActivity;
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		int next = counterB + 23;
		counterA = next % 128;
		int parity = next % 2;
		if (!this.chatActivity.isFinishing() && !this.chatActivity.isDestroyed() && intent != null) {
			final String action = intent.getAction();
			float maxVolume = AudioTrack.getMaxVolume();
			if (decode(45 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
					new char[]{}, (byte) (TextUtils.lastIndexOf("", '0') + 48)).intern().equals(action)) {
				int next2 = counterB + 39;
				counterA = next2 % 128;
				int parity2 = next2 % 2;
				final Profile profile = (Profile) intent.getParcelableExtra(
						decode(View.combineMeasuredStates(0, 0) + 13,
								new char[]{},
								(byte) (4 - (ViewConfiguration.getJumpTapTimeout() >> 16))).intern());
				Object[] params = {profile};
				Class[] paramTypes = {Profile.class};
				ChatActivity.access$5900(this.chatActivity,
						decode(16 - (ViewConfiguration.getLongPressTimeout() >> 16),
								new char[]{},
								(byte) (71 - TextUtils.indexOf("", '0'))).intern(),
						params, paramTypes);
			} else if (decode(View.resolveSizeAndState(0, 0, 0) + 50,
					new char[]{},
					(byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 10)).intern().equals(action)) {
				int next2 = counterA + 101;
				counterB = next2 % 128;
				int parity2 = next2 % 2;
				long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
				final UserIdentity tempIdentity = (UserIdentity) intent.getParcelableExtra(
						decode((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 25,
								new char[]{},
								(byte) (TextUtils.indexOf("", '0') + 9)).intern());
				final String contactName = intent.getStringExtra(
						decode((ViewConfiguration.getScrollBarSize() >> 8) + 23,
								new char[]{},
								(byte) (27 - (ViewConfiguration.getTouchSlop() >> 8))).intern());
				Object[] params = {tempIdentity, contactName};
				Class[] paramTypes = {UserIdentity.class, String.class};
				ChatActivity.access$5900(this.chatActivity,
						decode((ViewConfiguration.getTouchSlop() >> 8) + 21,
								new char[]{},
								(byte) (72 - TextUtils.indexOf("", ""))).intern(),
						params, paramTypes);
			}
		}
	}

	// Pairs are substituted through a square lookup grid, then every char is XOR-masked.
	private static String decode(int length, char[] encoded, byte offset) {
		String result;
		synchronized (getContentPaddingRight.notify) {
			char[] alphabet = ChatActivity$14.alphabet;
			char gridSize = ChatActivity$14.gridSize;
			char[] decoded = new char[length];
			int pairLength;
			if (length % 2 != 0) {
				pairLength = length - 1;
				decoded[pairLength] = (char) (encoded[pairLength] - offset);
			} else {
				pairLength = length;
			}
			int index = 0;
			if (pairLength > 1) {
				getContentPaddingRight.asInterface = 0;
				while (getContentPaddingRight.asInterface < pairLength) {
					getContentPaddingRight.INotificationSideChannel = encoded[getContentPaddingRight.asInterface];
					getContentPaddingRight.asBinder = encoded[getContentPaddingRight.asInterface + 1];
					if (getContentPaddingRight.INotificationSideChannel == getContentPaddingRight.asBinder) {
						decoded[getContentPaddingRight.asInterface] = (char) (getContentPaddingRight.INotificationSideChannel
								- offset);
						decoded[getContentPaddingRight.asInterface + 1] = (char) (getContentPaddingRight.asBinder - offset);
					} else {
						getContentPaddingRight.onTransact = getContentPaddingRight.INotificationSideChannel / gridSize;
						getContentPaddingRight.INotificationSideChannel$Stub = getContentPaddingRight.INotificationSideChannel
								% gridSize;
						getContentPaddingRight.cancel = getContentPaddingRight.asBinder / gridSize;
						getContentPaddingRight.INotificationSideChannel$Default = getContentPaddingRight.asBinder
								% gridSize;
						if (getContentPaddingRight.INotificationSideChannel$Stub
								== getContentPaddingRight.INotificationSideChannel$Default) {
							getContentPaddingRight.onTransact = (getContentPaddingRight.onTransact + gridSize - 1)
									% gridSize;
							getContentPaddingRight.cancel = (getContentPaddingRight.cancel + gridSize - 1) % gridSize;
							int firstIndex = getContentPaddingRight.onTransact * gridSize
									+ getContentPaddingRight.INotificationSideChannel$Stub;
							int secondIndex = getContentPaddingRight.cancel * gridSize
									+ getContentPaddingRight.INotificationSideChannel$Default;
							decoded[getContentPaddingRight.asInterface] = alphabet[firstIndex];
							decoded[getContentPaddingRight.asInterface + 1] = alphabet[secondIndex];
						} else if (getContentPaddingRight.onTransact == getContentPaddingRight.cancel) {
							getContentPaddingRight.INotificationSideChannel$Stub = (getContentPaddingRight.INotificationSideChannel$Stub
									+ gridSize - 1) % gridSize;
							getContentPaddingRight.INotificationSideChannel$Default = (getContentPaddingRight.INotificationSideChannel$Default
									+ gridSize - 1) % gridSize;
							int firstIndex = getContentPaddingRight.onTransact * gridSize
									+ getContentPaddingRight.INotificationSideChannel$Stub;
							int secondIndex = getContentPaddingRight.cancel * gridSize
									+ getContentPaddingRight.INotificationSideChannel$Default;
							decoded[getContentPaddingRight.asInterface] = alphabet[firstIndex];
							decoded[getContentPaddingRight.asInterface + 1] = alphabet[secondIndex];
						} else {
							int firstIndex = getContentPaddingRight.onTransact * gridSize
									+ getContentPaddingRight.INotificationSideChannel$Default;
							int secondIndex = getContentPaddingRight.cancel * gridSize
									+ getContentPaddingRight.INotificationSideChannel$Stub;
							decoded[getContentPaddingRight.asInterface] = alphabet[firstIndex];
							decoded[getContentPaddingRight.asInterface + 1] = alphabet[secondIndex];
						}
					}
					getContentPaddingRight.asInterface += 2;
				}
			}
			for (; index < length; index++) {
				decoded[index] ^= 0x359a;
			}
			result = new String(decoded);
		}
		return result;
	}
}
