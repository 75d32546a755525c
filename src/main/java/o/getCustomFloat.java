/*
 * Holds a calcStagger and a parent getCustomFloat, so instances form a chain: asBinder moves one
 * link up and cancel reads the stored value. Both getters update the static index field from
 * counter before returning. A private static routine builds a string at run time from three char
 * arrays, an int and a char, under a shared lock.
 */
package o;

import android.text.TextUtils;
import android.view.Gravity;

final class getCustomFloat {
    private final calcStagger stagger;
    /**
     * Link to the enclosing getCustomFloat, returned as is by asBinder; unlike stagger it is not
     * passed to displayHash.cancel.
     */
    private final getCustomFloat parent;
    
    /**
     * seed, lastChar and key are mixed into every character onTransact produces; no shown code
     * changes them.
     */
    private static long seed;
    private static int lastChar;
    private static char key = '\u8284';
    /**
     * Read by both getters; only index is written back, so counter keeps its value.
     */
    private static int counter = 1;
    private static int index;

    /**
     * Hands stagger to displayHash.cancel together with a string built at run time, so that string
     * is rebuilt on every construction.
     */
    public getCustomFloat(calcStagger stagger, getCustomFloat parent) {
        displayHash.cancel(stagger, onTransact(new char[]{}, new char[]{}, TextUtils.indexOf("", ""), new char[]{}, (char) (1508 - Gravity.getAbsoluteGravity(0, 0))).intern());
        this.stagger = stagger;
        this.parent = parent;
    }

    public final calcStagger cancel() {
        int v = counter + 87;
        index = v % 128;
        int v2 = v % 2;
        calcStagger result = this.stagger;
        // Deliberately throws when the counter check is odd
        if (v2 != 0) {
            int state = 81 / 0;
        }
        return result;
    }

    public final getCustomFloat asBinder() {
        int v = counter + 97;
        index = v % 128;
        int v2 = v % 2;
        getCustomFloat result = this.parent;
        int v3 = counter + 21;
        index = v3 % 128;
        // Deliberately fails on a null receiver when the counter check is odd
        if (v3 % 2 != 0) {
            try {
                ((getCustomFloat) null).super$hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return result;
    }

    // Decodes an obfuscated string from the given key and data arrays
    private static String onTransact(char[] cs, char[] cs1, int i, char[] cs2, char c) {
        String decoded;
        // Locks on a shared object because the loop position and a scratch char live in static
        // fields of launchAsTrustedWebActivity; without the lock, concurrent calls would overwrite
        // each other's position.
        synchronized (launchAsTrustedWebActivity.INotificationSideChannel) {
            // Clones both state arrays so that the caller's arrays stay unchanged while entries
            // are rewritten on each round.
            char[] cs3 = (char[]) cs1.clone();
            char[] cs4 = (char[]) cs.clone();
            cs3[0] = (char) (cs3[0] ^ c);
            cs4[2] = (char) (cs4[2] + i);
            int length = cs2.length;
            char[] cs5 = new char[length];
            launchAsTrustedWebActivity.onTransact = 0;
            while (launchAsTrustedWebActivity.onTransact < length) {
                int i2 = (launchAsTrustedWebActivity.onTransact + 2) % 4;
                int i3 = (launchAsTrustedWebActivity.onTransact + 3) % 4;
                launchAsTrustedWebActivity.asInterface = (char) (((cs3[launchAsTrustedWebActivity.onTransact % 4] * 32718) + cs4[i2]) % 65535);
                cs4[i3] = (char) (((cs3[i3] * 32718) + cs4[i2]) / 65535);
                cs3[i3] = launchAsTrustedWebActivity.asInterface;
                int i4 = launchAsTrustedWebActivity.onTransact;
                cs5[i4] = (char) (int) (cs3[i3] ^ cs2[launchAsTrustedWebActivity.onTransact] ^ seed ^ lastChar ^ key);
                launchAsTrustedWebActivity.onTransact++;
            }
            decoded = new String(cs5);
        }
        return decoded;
    }

    private int super$hashCode() {
        return super.hashCode();
    }
}
