/*
 * Closes its AddPartyActivity when a broadcast with one expected action arrives. onReceive ignores
 * the broadcast while the activity is finishing or destroyed, or when the intent is null.
 * Otherwise it compares the action with a string from decode and calls finish() only on a match.
 * decode builds that string from a slice of charData, then optionally undoes a running difference,
 * rotates, reverses and subtracts a shift.
 */
package net.dalnevex.client.android.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import o.getCardBackgroundColor;

class AddPartyActivity$5 extends BroadcastReceiver {
	private static int index = 1;
	private static int state = 0;

	private static char[] charData = { };

	// Decodes an obfuscated string constant.
	private static String decode(byte[] bytes, int[] ints, boolean flag) {
		// The loop counter is a shared static field of getCardBackgroundColor, so the lock on its
		// cancel field keeps concurrent calls apart.
		synchronized (getCardBackgroundColor.cancel) {
			// ints holds start, length, shift and rotation in that order, and start and length
			// select the slice of charData that is copied.
			int start = ints[0];
			int length = ints[1];
			int shift = ints[2];
			int rotation = ints[3];
			char[] data = AddPartyActivity$5.charData;
			char[] copy = new char[length];
			System.arraycopy(data, start, copy, 0, length);
			if (bytes != null) {
				data = new char[length];
				getCardBackgroundColor.asBinder = 0;
				char previous = '\0';
				while (getCardBackgroundColor.asBinder < length) {
					// Each character is twice the source value, plus one where the byte is 1,
					// minus the character produced just before. For example, source 5 with byte 1
					// after a previous 3 gives 2*5+1-3 = 8.
					if (bytes[getCardBackgroundColor.asBinder] == 1) {
						data[getCardBackgroundColor.asBinder] = (char) (((copy[getCardBackgroundColor.asBinder] << 1) + 1) - previous);
					} else {
						data[getCardBackgroundColor.asBinder] = (char) ((copy[getCardBackgroundColor.asBinder] << 1) - previous);
					}
					previous = data[getCardBackgroundColor.asBinder];
					getCardBackgroundColor.asBinder++;
				}
				copy = data;
			}
			if (rotation > 0) {
				data = new char[length];
				System.arraycopy(copy, 0, data, 0, length);
				// The first rotation characters move to the end: with length 5 and rotation 2,
				// "abcde" becomes "cdeab".
				final int split = length - rotation;
				System.arraycopy(data, 0, copy, split, rotation);
				System.arraycopy(data, rotation, copy, 0, split);
			}
			// A true flag reverses the whole result.
			if (flag) {
				data = new char[length];
				getCardBackgroundColor.asBinder = 0;
				while (getCardBackgroundColor.asBinder < length) {
					data[getCardBackgroundColor.asBinder] = copy[length - getCardBackgroundColor.asBinder - 1];
					getCardBackgroundColor.asBinder++;
				}
				copy = data;
			}
			// A positive shift is subtracted from every character.
			if (shift > 0) {
				getCardBackgroundColor.asBinder = 0;
				while (getCardBackgroundColor.asBinder < length) {
					copy[getCardBackgroundColor.asBinder] = (char) (copy[getCardBackgroundColor.asBinder] - ints[2]);
					getCardBackgroundColor.asBinder++;
				}
			}
			return new String(copy);
		}
	}

	final AddPartyActivity activity;

	AddPartyActivity$5(final AddPartyActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		int step = index + 103;
		state = step % 128;
		if (step % 2 != 0) {
			final boolean finishing = activity.isFinishing();
			((AddPartyActivity$5) null).superHashCode();
			if (finishing) {
				return;
			}
		} else if (this.activity.isFinishing()) {
			return;
		}
		step = index + 23;
		state = step % 128;
		// A destroyed activity or a null intent leaves the activity open and only steps the
		// counters.
		if (this.activity.isDestroyed()) {
			step = index + 53;
			state = step % 128;
		} else if (intent != null) {
			step = state + 49;
			index = step % 128;
			// Both branches compare the action the same way, and any other action returns without
			// closing.
			if (step % 2 == 0) {
				final String action = intent.getAction();
				if (!decode(new byte[]{}, new int[]{}, true).intern().equals(action)) {
					return;
				}
			} else {
				final String action = intent.getAction();
				if (!decode(new byte[]{}, new int[]{}, true).intern().equals(action)) {
					return;
				}
			}
			// Reached only when the action matched.
			this.activity.finish();
		}
	}

	/**
	 * Returns the inherited hashCode of this receiver.
	 */
	private int superHashCode() {
		return super.hashCode();
	}
}
