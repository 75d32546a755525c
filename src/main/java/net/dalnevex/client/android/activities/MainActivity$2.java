/*
 * Receives broadcasts for a MainActivity and, once the activity is neither finishing nor
 * destroyed, reacts to one decoded action name by reading an int extra and a boolean extra when
 * each is present. Each value found is forwarded to MainActivity.asInterface together with a
 * decoded method name and a one-element type array. decode rebuilds strings from the static
 * encodedChars table, using getCardBackgroundColor's static counter under a lock.
 */
package net.dalnevex.client.android.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import o.getCardBackgroundColor;

class MainActivity$2 extends BroadcastReceiver {
    private static int index;
    private static int offset = 1;
    /**
     * Source table that decode slices using the start and length from its params array.
     */
    private static char[] encodedChars = {};
    final MainActivity mainActivity;

    MainActivity$2(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int i = offset + 21;
        index = i % 128;
        if (i % 2 != 0) {
            boolean finishing = this.mainActivity.isFinishing();
            ((MainActivity$2) null).superHashCode();
            if (finishing) {
                return;
            }
        } else if (this.mainActivity.isFinishing()) {
            return;
        }
        int i1 = offset + 81;
        index = i1 % 128;
        if (i1 % 2 == 0) {
            if (this.mainActivity.isDestroyed()) {
                return;
            }
        } else {
            boolean destroyed = this.mainActivity.isDestroyed();
            int length = ((Object[]) null).length;
            if (destroyed) {
                return;
            }
        }
        String action = intent.getAction();
        if (decode(new byte[]{}, new int[]{}, true).intern().equals(action)) {
            // Each extra is checked with hasExtra before it is read, so the defaults 0 and false
            // are never forwarded for a missing key.
            if (intent.hasExtra(decode(new byte[]{}, new int[]{}, true).intern())) {
                int i2 = index + 117;
                offset = i2 % 128;
                int i3 = i2 % 2;
                int intExtra = intent.getIntExtra(decode(new byte[]{}, new int[]{}, true).intern(), 0);
                MainActivity mainActivity = this.mainActivity;
                // Autoboxing stores intExtra as an Integer, while types records int.class,
                // matching the primitive declared type of the value.
                Object[] args = {intExtra};
                Class[] types = {int.class};
                MainActivity.asInterface(mainActivity,
                        decode(new byte[]{}, new int[]{}, false).intern(), args, types);
            }
            if (intent.hasExtra(decode(new byte[]{}, new int[]{}, true).intern())) {
                boolean booleanExtra = intent.getBooleanExtra(decode(new byte[]{}, new int[]{}, true)
                        .intern(), false);
                MainActivity mainActivity = this.mainActivity;
                Object[] args = {booleanExtra};
                Class[] types = {boolean.class};
                MainActivity.asInterface(mainActivity,
                        decode(new byte[]{}, new int[]{}, false).intern(), args, types);
            }
        }
    }

    // Decodes an obfuscated string constant.
    private static String decode(byte[] bits, int[] params, boolean reverse) {
        String result;
        synchronized (getCardBackgroundColor.cancel) {
            // params holds four ints in a fixed order: start, length, shift and rotation. With
            // fewer than four entries, these reads fail with an index exception.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = MainActivity$2.encodedChars;
            char[] chars = new char[length];
            System.arraycopy(source, start, chars, 0, length);
            if (bits != null) {
                char[] decoded = new char[length];
                getCardBackgroundColor.asBinder = 0;
                char previous = '\0';
                while (getCardBackgroundColor.asBinder < length) {
                    // When bits is given, each output is the source character doubled plus its
                    // bit, minus the previous output. Example: source 65 with bit 1 and previous 0
                    // gives 131; a next source 70 with bit 0 then gives 140 - 131 = 9.
                    if (bits[getCardBackgroundColor.asBinder] == 1) {
                        decoded[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1) + 1
                                - previous);
                    } else {
                        decoded[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1) - previous);
                    }
                    previous = decoded[getCardBackgroundColor.asBinder];
                    getCardBackgroundColor.asBinder++;
                }
                chars = decoded;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // Rotates left by rotation places. Example: length 5 and rotation 2 turn abcde
                // into cdeab, moving the first two characters to the end and the rest to the
                // front.
                int rest = length - rotation;
                System.arraycopy(copy, 0, chars, rest, rotation);
                System.arraycopy(copy, rotation, chars, 0, rest);
            }
            // Reversal runs after rotation, so swapping these steps would change the output.
            if (reverse) {
                char[] reversed = new char[length];
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < length) {
                    reversed[getCardBackgroundColor.asBinder] = chars[length - getCardBackgroundColor.asBinder - 1];
                    getCardBackgroundColor.asBinder++;
                }
                chars = reversed;
            }
            // Subtracts shift from every character; this is the last step before the string is
            // built.
            if (shift > 0) {
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < length) {
                    chars[getCardBackgroundColor.asBinder] = (char) (chars[getCardBackgroundColor.asBinder] - params[2]);
                    getCardBackgroundColor.asBinder++;
                }
            }
            result = new String(chars);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
