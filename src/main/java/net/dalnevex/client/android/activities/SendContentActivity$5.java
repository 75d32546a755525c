/*
 * Receives broadcasts for a SendContentActivity and, when the activity is neither finishing nor
 * destroyed and the intent is present, calls its INotificationSideChannel method if the action
 * equals a decoded constant. decode builds that constant from encodedBytes, or from encodedShorts
 * when the byte table is null. It produces each character as a running sum on the previous one,
 * and keeps its cursor and state in getContentPaddingBottom's static fields under a lock.
 */
package net.dalnevex.client.android.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewConfiguration;

import o.getContentPaddingBottom;

class SendContentActivity$5 extends BroadcastReceiver {
    /**
     * lengthBias is added both to the requested length and to a length read from the table.
     */
    private static int lengthBias = 37;
    private static int index;
    private static int charBase = 228037504;
    private static int offset = 1;
    private static short[] encodedShorts;
    /**
     * dataOffset shifts every table index, and the position argument is added on top of it.
     */
    private static int dataOffset = 1105973131;
    private static byte[] encodedBytes = {};
    final SendContentActivity sendContentActivity;

    SendContentActivity$5(SendContentActivity sendContentActivity) {
        this.sendContentActivity = sendContentActivity;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        int i = offset + 9;
        index = i % 128;
        if (i % 2 == 0) {
            if (this.sendContentActivity.isFinishing()) {
                return;
            }
        } else {
            boolean finishing = this.sendContentActivity.isFinishing();
            ((SendContentActivity$5) null).superHashCode();
            if (finishing) {
                return;
            }
        }
        // The null check on intent comes before getAction, so a missing intent is ignored.
        if (!this.sendContentActivity.isDestroyed() && intent != null) {
            String action = intent.getAction();
            if (decode(-228037399 - (ViewConfiguration.getEdgeSlop() >> 16), -1 - View.getDefaultSize(0, 0),
                    (byte) (View.resolveSize(0, 0) + 94), -1105973131 - View.MeasureSpec.getSize(0),
                    (short) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 43)).intern().equals(action)) {
                this.sendContentActivity.INotificationSideChannel();
                int i1 = offset + 59;
                index = i1 % 128;
                int i2 = i1 % 2;
            }
        }
    }

    // Decodes an obfuscated string constant.
    private static String decode(int base, int length, byte xorKey, int position, short delta) {
        String result;
        synchronized (getContentPaddingBottom.cancelAll) {
            StringBuilder builder = new StringBuilder();
            int count = length + lengthBias;
            // A sum of -1 means the length is stored in the table at dataOffset + position instead
            // of being passed in; the start index then moves one further to skip that length
            // entry.
            boolean countFromData = count == -1;
            if (countFromData) {
                if (encodedBytes != null) {
                    count = (byte) (encodedBytes[dataOffset + position] + lengthBias);
                } else {
                    count = (short) (encodedShorts[dataOffset + position] + lengthBias);
                }
            }
            // A count of zero or below returns an empty string.
            if (count > 0) {
                // Reading starts at the last data entry and walks backward through the
                // post-decrement, taking one entry for each character after the first.
                getContentPaddingBottom.INotificationSideChannel = position + count - 2 + dataOffset
                        + (countFromData ? 1 : 0);
                getContentPaddingBottom.onTransact = xorKey;
                // The first character is base + charBase and consumes no table entry.
                getContentPaddingBottom.asInterface = (char) (base + charBase);
                builder.append(getContentPaddingBottom.asInterface);
                getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
                getContentPaddingBottom.asBinder = 1;
                while (getContentPaddingBottom.asBinder < count) {
                    if (encodedBytes != null) {
                        byte b = encodedBytes[getContentPaddingBottom.INotificationSideChannel--];
                        // Each later character is the previous one plus ((entry + delta) ^
                        // xorKey). Example: a previous 'a' (97) and a masked term of 1 give 'b'
                        // (98).
                        getContentPaddingBottom.asInterface = (char) (getContentPaddingBottom.cancel
                                + ((byte) (b + delta) ^ getContentPaddingBottom.onTransact));
                    } else {
                        short s = encodedShorts[getContentPaddingBottom.INotificationSideChannel--];
                        getContentPaddingBottom.asInterface = (char) (getContentPaddingBottom.cancel
                                + ((short) (s + delta) ^ getContentPaddingBottom.onTransact));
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

    private int superHashCode() {
        return super.hashCode();
    }
}
