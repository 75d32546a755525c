/*
 * Handles a click like its sibling but with the flag false: it passes a decoded key, false and the
 * fragment's context to a static notify(String, boolean, Context) found by reflection, gives
 * another decoded string and false to sendQueue.cancelAll, then broadcasts an intent with a
 * decoded action to the package named by a reflectively called no-argument method on the
 * fragment's context. decodeChars decrypts char pairs with the four keys set by initKeys, and
 * decodeBytes walks deltas over the INotificationSideChannel$Default table.
 */
package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import o.fromCustomAction;
import o.getGravity;
import o.sendQueue;

class OldSettingsFragment$5 implements View.OnClickListener {
    final OldSettingsFragment fragment;
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;
    public static final byte[] INotificationSideChannel$Default;
    public static final int notify;
    private static int counterA;
    private static int counterB;

    static {
        counterB = 1;
        // The keys must be set before any onClick decodes, so the initializer runs initKeys first.
        initKeys();
        INotificationSideChannel$Default = new byte[]{};
        notify = 47;
        // counterA is 0 here, so step is 31, counterB becomes 31, and the odd value skips the
        // division by zero.
        int step = counterA + 31;
        counterB = step % 128;
        if ((step % 2 == 0 ? 85 : 86) == 85) {
            try {
                int unused = 54 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    OldSettingsFragment$5(final OldSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        try {
            char[] encodedKey = {};
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // Scroll friction is positive, so the length argument is 23.
            String preferenceKey = decodeChars(encodedKey, 24 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern();
            Context context = this.fragment.asInterface;
            try {
                Object[] args = new Object[3];
                args[2] = context;
                args[1] = false;
                args[0] = preferenceKey;
                // combineMeasuredStates(0, 0) and MeasureSpec.getSize(0) are both 0, and a
                // positive elapsedRealtime gives sign 1, so the class arguments are 10944, 23 and
                // 8642.
                int classId = View.combineMeasuredStates(0, 0) + 10944;
                int nameLength = 23 - View.MeasureSpec.getSize(0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Calls the static notify(String, boolean, Context) of a class resolved at runtime
                ((Class) fromCustomAction.cancelAll(classId, nameLength,
                        (char) (8643 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))))
                        .getMethod("notify", String.class, boolean.class, Context.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            sendQueue.cancelAll(this.fragment.asInterface,
                    decodeChars(new char[]{}, TextUtils.getOffsetBefore("", 0) + 19).intern(), false);
            final Intent intent = new Intent();
            // The key repeat delay is far below 65536, so the shift yields 0 and the length is 49.
            intent.setAction(decodeChars(new char[]{}, 49 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern());
            Context fragmentContext = this.fragment.getContext();
            int step = counterA + 21;
            counterB = step % 128;
            int parity = step % 2;
            int step2 = counterA + 1;
            counterB = step2 % 128;
            int parity2 = step2 % 2;
            String packageName;
            try {
                // The class name uses the table byte at 38 for offset and start and that byte plus
                // 1 as length factor; the method name uses 47 & 1 = 1, so its walk starts at value
                // 103 and index 26.
                byte classArg = INotificationSideChannel$Default[38];
                byte classArg2 = classArg;
                Class<?> contextClass = Class.forName(decodeBytes(classArg, classArg2, (byte) (classArg2 + 1)));
                byte methodArg = (byte) (notify & 1);
                packageName = (String) contextClass.getMethod(decodeBytes(methodArg, methodArg, INotificationSideChannel$Default[38]), (Class<?>[]) null)
                        .invoke(fragmentContext, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            intent.setPackage(packageName);
            this.fragment.getContext().sendBroadcast(intent);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Decrypts pairs of chars with a TEA-style routine and the four key chars
    private static String decodeChars(final char[] encoded, final int length) {
        String result;
        synchronized (getGravity.INotificationSideChannel) {
            // Reads encoded two chars at a time, so it needs an even length; only the first length
            // chars of the output are kept.
            char[] decoded = new char[encoded.length];
            getGravity.cancel = 0;
            char[] pair = new char[2];
            while (getGravity.cancel < encoded.length) {
                pair[0] = encoded[getGravity.cancel];
                pair[1] = encoded[getGravity.cancel + 1];
                // Sixteen rounds: sum starts at 58224 and drops by 40503 each round, and the char
                // fields wrap mod 65536, so every step stays 16-bit.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Addition binds tighter than XOR, so each term is (x + sum) ^ ((x << 4) +
                    // key) ^ ((x >>> 5) + key), and the compound subtraction narrows back to char.
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + keyA
                            ^ (pair[0] >>> 5) + keyB;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + keyC ^ (pair[1] >>> 5) + keyD;
                    sum -= 40503;
                }
                decoded[getGravity.cancel] = pair[0];
                decoded[getGravity.cancel + 1] = pair[1];
                getGravity.cancel += 2;
            }
            result = new String(decoded, 0, length);
        }
        return result;
    }

    static void initKeys() {
        OldSettingsFragment$5.keyA = '\ua63e';
        OldSettingsFragment$5.keyB = '\u0b66';
        OldSettingsFragment$5.keyC = '\u19a0';
        OldSettingsFragment$5.keyD = '\ubb2f';
    }

    // Builds a string from the delta-encoded byte table
    private static String decodeBytes(final short offset, final byte tableStart, final short lengthFactor) {
        int step = counterA + 73;
        counterB = step % 128;
        int parity = step % 2;
        // Value starts at offset * 6 + 97 and the walk at index tableStart * 22 + 4, producing
        // lengthFactor * 9 + 14 bytes; factor 1 gives 23.
        int value = offset * 6 + 97;
        byte[] table = INotificationSideChannel$Default;
        int length = lengthFactor * 9 + 14;
        int index = tableStart * 22 + 4;
        byte[] out = new byte[length];
        // pos starts at -1 and is incremented before each write, so the loop stops right after
        // writing the last slot without reading the table again.
        int pos = -1;
        int last = length - 1;
        // With no table, one entry is skipped and value is lowered by last + 8.
        if ((table == null ? 1 : 0) != 0) {
            try {
                int step2 = counterB + 101;
                counterA = step2 % 128;
                int parity2 = step2 % 2;
                index++;
                value = value + -last - 8;
                pos = -1;
            } catch (Exception e) {
                throw e;
            }
        }
        while (true) {
            pos++;
            out[pos] = (byte) value;
            if (pos == last) {
                // The constructor with a high byte of 0 maps each byte to a char in 0..255.
                return new String(out, 0);
            }
            byte delta = table[index];
            index++;
            value = value + -delta - 8;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
