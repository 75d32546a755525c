/*
 * A broadcast receiver tied to a BaseActivity calls activity.onConnectivityChanged() when the
 * activity is neither finishing nor destroyed and the intent's action equals a string decoded at
 * call time. The decoder runs a 16-round Feistel loop over pairs of ints, using a copy of the
 * static table as round keys. Its working registers are static fields of TrustedWebUtils, so it
 * locks on TrustedWebUtils.asBinder. The counters tempCounter and sequence step modulo 128 on
 * every path, and their parity picks which of two branches runs.
 */
package net.dalnevex.client.android.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import o.TrustedWebUtils;

class BaseActivity$5 extends BroadcastReceiver {
    private static int tempCounter;
    private static int sequence = 1;
    private static int[] table = {};

    final BaseActivity activity;

    BaseActivity$5(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Example: with sequence at 1, next is 96, tempCounter becomes 96, and the even value
        // sends control to the else-if below.
        int next = sequence + 95;
        tempCounter = next % 128;
        // Odd path: flag is 1 only when the activity is not finishing, so flag != 1 means it is
        // finishing and the method returns early.
        if (next % 2 != 0) {
            boolean finishing = this.activity.isFinishing();
            int flag;
            try {
                ((Object) null).hashCode();
                flag = !finishing ? 1 : 0;
            } catch (Throwable e) {
                throw e;
            }
            if (flag != 1) {
                int next1 = tempCounter + 85;
                sequence = next1 % 128;
                int parity = next1 % 2;
                return;
            }
        } else if (!this.activity.isFinishing()) {
            // fall through
        } else {
            int next1 = tempCounter + 85;
            sequence = next1 % 128;
            int parity = next1 % 2;
            return;
        }

        // Reached only when the activity is not finishing; a null intent skips the action
        // comparison and goes to the final counter step.
        if (!this.activity.isDestroyed()) {
            if (intent == null) {
                // fall through
            } else if ((decryptString(TextUtils.lastIndexOf("", '0', 0) + 43, new int[]{}).intern().equals(intent.getAction()) ? 39 : 52) != 52) {
                // The compared action is decoded with length TextUtils.lastIndexOf("", '0', 0) +
                // 43, which is -1 + 43 = 42 characters.
                int next1 = sequence + 13;
                tempCounter = next1 % 128;
                int flag = next1 % 2 != 0 ? 1 : 0;
                this.activity.onConnectivityChanged();
                if (flag == 1) {
                    try {
                        int zero = 23 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        }

        int next1 = tempCounter + 85;
        sequence = next1 % 128;
        int parity = next1 % 2;
    }

    // Decodes an obfuscated string constant.
    private static String decryptString(int count, int[] block) {
        String result;
        // Every caller shares the TrustedWebUtils static fields as index and halves, so decoding
        // must be serialized on this lock.
        synchronized (TrustedWebUtils.asBinder) {
            char[] chars = new char[4];
            // Each int yields two chars, and count passed to new String must not exceed this
            // length.
            char[] output = new char[block.length << 1];
            // TrustedWebUtils.asInterface receives this copy, so whatever it does to its argument
            // never reaches the static table.
            int[] subkeys = (int[]) table.clone();
            TrustedWebUtils.INotificationSideChannel = 0;
            // Each pass consumes block[i] and block[i + 1], so block needs an even length.
            while (TrustedWebUtils.INotificationSideChannel < block.length) {
                // Splitting each int into a high and a low char and rejoining them gives the same
                // 32-bit values for the two halves.
                chars[0] = (char) (block[TrustedWebUtils.INotificationSideChannel] >> 16);
                chars[1] = (char) block[TrustedWebUtils.INotificationSideChannel];
                chars[2] = (char) (block[TrustedWebUtils.INotificationSideChannel + 1] >> 16);
                chars[3] = (char) block[TrustedWebUtils.INotificationSideChannel + 1];
                TrustedWebUtils.onTransact = (chars[0] << 16) + chars[1];
                TrustedWebUtils.cancel = (chars[2] << 16) + chars[3];
                TrustedWebUtils.asInterface(subkeys);
                for (int round = 0; round < 16; round++) {
                    // One round XORs the left half with a subkey, passes it through
                    // TrustedWebUtils.onTransact, XORs that into the right half, then swaps the
                    // halves.
                    TrustedWebUtils.cancel = TrustedWebUtils.onTransact(TrustedWebUtils.onTransact ^= subkeys[round]) ^ TrustedWebUtils.cancel;
                    int temp = TrustedWebUtils.onTransact;
                    TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
                    TrustedWebUtils.cancel = temp;
                }
                // Undoing the last swap and XORing in subkeys[16] and subkeys[17] finishes the
                // block.
                int temp = TrustedWebUtils.onTransact;
                TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
                TrustedWebUtils.cancel = temp;
                TrustedWebUtils.cancel = temp ^ subkeys[16];
                TrustedWebUtils.onTransact ^= subkeys[17];
                int left = TrustedWebUtils.onTransact;
                int rightVal = TrustedWebUtils.cancel;
                chars[0] = (char) (TrustedWebUtils.onTransact >>> 16);
                chars[1] = (char) TrustedWebUtils.onTransact;
                chars[2] = (char) (TrustedWebUtils.cancel >>> 16);
                chars[3] = (char) TrustedWebUtils.cancel;
                TrustedWebUtils.asInterface(subkeys);
                // The two result ints become four chars written at twice the block index.
                output[TrustedWebUtils.INotificationSideChannel << 1] = chars[0];
                output[(TrustedWebUtils.INotificationSideChannel << 1) + 1] = chars[1];
                output[(TrustedWebUtils.INotificationSideChannel << 1) + 2] = chars[2];
                output[(TrustedWebUtils.INotificationSideChannel << 1) + 3] = chars[3];
                TrustedWebUtils.INotificationSideChannel += 2;
            }
            result = new String(output, 0, count);
        }
        return result;
    }
}
