/*
 * Stores a margin object through its base class and checks at construction that it is non-null,
 * with a message built by the local decode routine. INotificationSideChannel checks its argument
 * and returns the result of calling onTransact() on the object that the base's onTransact()
 * returns.
 */
package o;

import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class pivotY extends setHorizontalChainWeight<getPostMargin> {
    private static int shift = 21;
    private static int counterA;
    private static int counterB = 1;

    public pivotY(getPostMargin margin) {
        super(margin);
        // getTrimmedLength of an empty string is 0, so the offset is 129.
        int offset = TextUtils.getTrimmedLength("") + 129;
        displayHash.cancel(margin, decode(true, offset, (ViewConfiguration.getTapTimeout() >> 16) + 5, new char[]{}, 5 - TextUtils.indexOf("", "", 0, 0)).intern());
    }

    @Override
    public calcStagger INotificationSideChannel(getMaxVelocity velocity) {
        try {
            int i = counterA + 97;
            counterB = i % 128;
            int i2 = i % 2;
        } catch (Exception e) {
            throw e;
        }
        // Fails through displayHash.cancel, labelled "module", before any lookup when the argument
        // is missing.
        displayHash.cancel(velocity, "module");
        calcStagger stagger = onTransact().onTransact();
        int i3 = counterA + 117;
        counterB = i3 % 128;
        int i4 = i3 % 2;
        return stagger;
    }

    /**
     * Shifts each input char by offset minus the static shift of 21, wrapping within 16 bits;
     * offset 129 adds 108 to each char code. A positive rotation then moves the chars left by that
     * many places, so ABCDE with rotation 2 becomes CDEAB. The reverse flag finally flips the
     * order. All index and scratch values live in static fields of notifyMessageChannelReady, so
     * the routine runs entirely under that class's lock.
     */
    private static String decode(boolean reverse, int offset, int rotation, char[] encoded, int length) {
        String str;
        synchronized (notifyMessageChannelReady.asInterface) {
            char[] decoded = new char[length];
            notifyMessageChannelReady.onTransact = 0;
            while (notifyMessageChannelReady.onTransact < length) {
                notifyMessageChannelReady.INotificationSideChannel = encoded[notifyMessageChannelReady.onTransact];
                decoded[notifyMessageChannelReady.onTransact] = (char) (notifyMessageChannelReady.INotificationSideChannel + offset);
                decoded[notifyMessageChannelReady.onTransact] -= shift;
                notifyMessageChannelReady.onTransact++;
            }
            if (rotation > 0) {
                notifyMessageChannelReady.asBinder = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - notifyMessageChannelReady.asBinder, notifyMessageChannelReady.asBinder);
                System.arraycopy(copy, notifyMessageChannelReady.asBinder, decoded, 0, length - notifyMessageChannelReady.asBinder);
            }
            if (reverse) {
                char[] reversed = new char[length];
                notifyMessageChannelReady.onTransact = 0;
                while (notifyMessageChannelReady.onTransact < length) {
                    reversed[notifyMessageChannelReady.onTransact] = decoded[(length - notifyMessageChannelReady.onTransact) - 1];
                    notifyMessageChannelReady.onTransact++;
                }
                decoded = reversed;
            }
            str = new String(decoded);
        }
        return str;
    }
}
