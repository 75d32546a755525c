/*
 * Handles a click by decoding two strings from the encoded table and passing them with the
 * fragment's context to a static cancelAll(String, String, Context) found by reflection. The
 * parity of a counter step picks one of two branches, which differ in whether the second string is
 * reversed and in how the class arguments are computed; for positive system timing values both
 * give 10944, 23 and 8642. decode runs under a lock because its loop index is a shared static
 * field of shouldPreserveIconSpacing.
 */
package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import o.fromCustomAction;
import o.shouldPreserveIconSpacing;

class OldSettingsFragment$4 implements View.OnClickListener {
    final OldSettingsFragment fragment;
    /**
     * counterA starts at 1 and counterB at 0, so the first click gives step 25, which is odd, and
     * takes the branch that reverses the second string.
     */
    private static int counterA = 1;
    private static int counterB;
    private static char[] encoded = {};

    OldSettingsFragment$4(final OldSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        try {
            int step = counterB + 25;
            counterA = step % 128;
            if ((step % 2 == 0 ? 31 : 35) != 31) {
                // The third argument of decode switches the final reversal; here it is on for the
                // second string only.
                String first = decode(new int[]{}, new byte[]{}, false).intern();
                String second = decode(new int[]{}, new byte[]{}, true).intern();
                Context context = this.fragment.asInterface;
                try {
                    Object[] args = new Object[3];
                    args[2] = context;
                    args[1] = second;
                    args[0] = first;
                    // Calls the static cancelAll(String, String, Context) of a class resolved at runtime
                    ((Class) fromCustomAction.cancelAll(10944 - TextUtils.getOffsetBefore("", 0),
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 23,
                            (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 8642)))
                            .getMethod("cancelAll", String.class, String.class, Context.class).invoke(null, args);
                } catch (Throwable e) {
                    // Unwraps the exception from invoke so the caller sees the error thrown inside
                    // the reflected method.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } else {
                String first = decode(new int[]{}, new byte[]{}, false).intern();
                String second = decode(new int[]{}, new byte[]{}, false).intern();
                Context context = this.fragment.asInterface;
                try {
                    Object[] args = new Object[3];
                    args[2] = context;
                    args[1] = second;
                    args[0] = first;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // A positive timeout gives sign 1 and classId 10944; lastIndexOf on an empty
                    // string returns -1, so nameLength is 23.
                    int classId = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 10943;
                    int nameLength = TextUtils.lastIndexOf("", '0', 0) + 24;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    ((Class) fromCustomAction.cancelAll(classId, nameLength,
                            (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 8641)))
                            .getMethod("cancelAll", String.class, String.class, Context.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // After the first click counterA is 25, so step2 is 142, counterB becomes 14, and the
            // even remainder skips the null-array branch.
            int step2 = counterA + 117;
            counterB = step2 % 128;
            if ((step2 % 2 != 0 ? 76 : 89) != 89) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Decodes a slice of the encoded table: differential decoding, rotation, optional reversal and shift
    private static String decode(final int[] spec, final byte[] flags, final boolean reverse) {
        String result;
        synchronized (shouldPreserveIconSpacing.INotificationSideChannel) {
            // spec holds start, length, shift and rotation in that order; the slice from start is
            // copied first, so the encoded table itself is never modified.
            int start = spec[0];
            int length = spec[1];
            int shift = spec[2];
            int rotation = spec[3];
            char[] source = OldSettingsFragment$4.encoded;
            char[] chars = new char[length];
            System.arraycopy(source, start, chars, 0, length);
            // Differential step: each char is doubled, plus 1 where flags marks it, minus the
            // previous decoded char; a stored 50 with flag 1 after a decoded 60 gives 41.
            if (flags != null) {
                char[] decoded = new char[length];
                shouldPreserveIconSpacing.cancel = 0;
                char previous = '\0';
                while (shouldPreserveIconSpacing.cancel < length) {
                    if (flags[shouldPreserveIconSpacing.cancel] == 1) {
                        decoded[shouldPreserveIconSpacing.cancel] = (char) ((chars[shouldPreserveIconSpacing.cancel] << 1) + 1
                                - previous);
                    } else {
                        decoded[shouldPreserveIconSpacing.cancel] = (char) ((chars[shouldPreserveIconSpacing.cancel] << 1) - previous);
                    }
                    previous = decoded[shouldPreserveIconSpacing.cancel];
                    shouldPreserveIconSpacing.cancel++;
                }
                chars = decoded;
            }
            // Rotates left by rotation places: with length 5 and rotation 2, chars abcde become
            // cdeab.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int rest = length - rotation;
                System.arraycopy(copy, 0, chars, rest, rotation);
                System.arraycopy(copy, rotation, chars, 0, rest);
            }
            // Reversal runs after rotation and before the shift, so changing the order of these
            // steps changes the result.
            if (reverse) {
                char[] reversed = new char[length];
                shouldPreserveIconSpacing.cancel = 0;
                while (shouldPreserveIconSpacing.cancel < length) {
                    reversed[shouldPreserveIconSpacing.cancel] = chars[length - shouldPreserveIconSpacing.cancel - 1];
                    shouldPreserveIconSpacing.cancel++;
                }
                chars = reversed;
            }
            // Subtracts spec[2] from every char, with char arithmetic wrapping mod 65536.
            if (shift > 0) {
                shouldPreserveIconSpacing.cancel = 0;
                while (shouldPreserveIconSpacing.cancel < length) {
                    chars[shouldPreserveIconSpacing.cancel] = (char) (chars[shouldPreserveIconSpacing.cancel] - spec[2]);
                    shouldPreserveIconSpacing.cancel++;
                }
            }
            result = new String(chars);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
