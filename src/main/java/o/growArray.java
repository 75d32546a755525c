/*
 * Builds two kinds of strings. One is an rgba() text from a packed color int. The other is a label
 * that places a decoded prefix before the input, which appears twice.
 */
package o;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewConfiguration;

public final class growArray
{
    private static int branchCounterA;
    private static long decodeKey = -1133345107399659652L;
    private static int branchCounterB = 1;
    private static char[] encodedChars = {'\u804d'};
    
    public static String INotificationSideChannel(final int color) {
        final int step1 = branchCounterB + 35;
        branchCounterA = step1 % 128;
        final int parity1 = step1 % 2;
        final int red = Color.red(color);
        final int green = Color.green(color);
        final int blue = Color.blue(color);
        // Alpha is scaled from 0..255 to 0..1. For example, 0x80FF0000 passes 255, 0, 0 and about
        // 0.502, which the pattern prints with three decimals.
        final double alpha = Color.alpha(color) / 255.0;
        final String format = WindowCallbackWrapper$Api26Impl.asBinder("rgba(%d,%d,%d,%.3f)", Integer.valueOf(red),
                Integer.valueOf(green), Integer.valueOf(blue), Double.valueOf(alpha));
        final int step2 = branchCounterB + 39;
        branchCounterA = step2 % 128;
        if ((step2 % 2 != 0 ? 51 : 7) != 7) {
            ((growArray) null).superHashCode();
            return format;
        }
        return format;
    }
    
    public static String cancel(final String s) {
        // Capacity is twice the input's length plus five. String.valueOf turns a null input into
        // the text null, so a null input does not throw. For s = abc, the result is the prefix
        // followed by abc,.abc *.
        final String label = new StringBuilder(String.valueOf(s).length() + 5 + String.valueOf(s).length())
                .append(decode((char) (32867 - Drawable.resolveOpacity(0, 0)),
                ViewConfiguration.getJumpTapTimeout() >> 16, 1 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())
                .append(s).append(",.").append(s).append(" *").toString();
        final int step = branchCounterA + 41;
        branchCounterB = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            final int length = ((Object[]) null).length;
            return label;
        }
        return label;
    }
    
    // XOR-decodes a run of characters from the encoded table.
    private static String decode(final char c, final int offset, final int length) {
        // The loop index lives in a shared static field, so the lock on the shared object keeps
        // concurrent decodes from disturbing each other's position.
        synchronized (bindSessionToPostMessageService.cancel) {
            final char[] value = new char[length];
            bindSessionToPostMessageService.asBinder = 0;
            while (bindSessionToPostMessageService.asBinder < length) {
                // Each output char is the table entry at index plus offset, XORed with index times
                // the key and with c, then narrowed to 16 bits.
                value[bindSessionToPostMessageService.asBinder] = (char)(encodedChars[bindSessionToPostMessageService.asBinder + offset] ^ bindSessionToPostMessageService.asBinder * decodeKey ^ c);
                ++bindSessionToPostMessageService.asBinder;
            }
            return new String(value);
        }
    }
    
    private int superHashCode() {
        return super.hashCode();
    }
}
