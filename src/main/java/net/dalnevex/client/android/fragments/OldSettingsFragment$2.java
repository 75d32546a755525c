/*
 * Handles a settings click in three steps: it passes a decoded key, true and the fragment's
 * context to a static notify(String, boolean, Context) found by reflection, hands another decoded
 * string and true to sendQueue.cancelAll, then sends a broadcast whose action is decoded and whose
 * target package comes from a reflectively called no-argument method on the fragment's context.
 * Strings come from decodeChars, which XORs against stringKey, and from decodeBytes, which runs a
 * delta walk over the cancelAll table. The two static counters step each other modulo 128, and
 * their parity only chooses branches.
 */
package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import o.MenuPopup;
import o.fromCustomAction;
import o.sendQueue;

class OldSettingsFragment$2 implements View.OnClickListener {
    final OldSettingsFragment fragment;
    /**
     * Set only by initKey, which the static initializer runs first, so the key is in place before
     * any onClick decodes.
     */
    private static long stringKey;
    public static final int notify;
    /**
     * counterA and counterB feed each other: each update adds a constant to one, stores the
     * remainder mod 128 in the other, and uses the parity of the sum to pick a branch.
     */
    private static int counterA;
    private static int counterB;
    public static final byte[] cancelAll;

    static {
        counterB = 1;
        initKey();
        cancelAll = new byte[]{};
        notify = 157;
        // counterA is still 0 here, so step is 55; counterB becomes 55 and, since 55 is odd, the
        // null-array branch is skipped.
        int step = counterA + 55;
        counterB = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    OldSettingsFragment$2(final OldSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        try {
            char[] encodedKey = {};
            float minVolume = AudioTrack.getMinVolume();
            // The length argument is the sign of AudioTrack.getMinVolume(), mapped to 1, 0 or -1.
            String preferenceKey = decodeChars(encodedKey, minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1).intern();
            Context context = this.fragment.asInterface;
            try {
                // Slots follow the parameter order of the reflected notify: key, boxed true,
                // context.
                Object[] args = new Object[3];
                args[2] = context;
                args[1] = true;
                args[0] = preferenceKey;
                // resolveSize(0, 0) gives 0, so classId is 10944; the third argument adds 20 to a
                // thread priority in -20..19 and shifts right by 6, which is 0, giving 8642.
                int classId = 10944 - View.resolveSize(0, 0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // Calls the static notify(String, boolean, Context) of a class resolved at runtime
                ((Class) fromCustomAction.cancelAll(classId,
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 22,
                        (char) (8642 - (android.os.Process.getThreadPriority(0) + 20 >> 6))))
                        .getMethod("notify", String.class, boolean.class, Context.class).invoke(null, args);
            } catch (Throwable e) {
                // invoke wraps exceptions raised inside the called method; rethrowing the cause
                // lets the caller see the original error, and a throwable without a cause is
                // rethrown unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            sendQueue.cancelAll(this.fragment.asInterface,
                    decodeChars(new char[]{}, ViewConfiguration.getScrollBarSize() >> 8).intern(), true);
            final Intent intent = new Intent();
            intent.setAction(decodeChars(new char[]{}, Gravity.getAbsoluteGravity(0, 0)).intern());
            Context fragmentContext = this.fragment.getContext();
            int step = counterB + 75;
            counterA = step % 128;
            int parity = step % 2;
            String packageName;
            try {
                // 157 & 3 is 1, so decodeBytes(1, 1, 1) starts at value 97 and table index 4 and
                // builds 23 bytes.
                byte classArg = (byte) (3 & notify);
                byte classArg2 = classArg;
                Class<?> contextClass = Class.forName(decodeBytes(classArg, classArg2, classArg2));
                byte methodArg = cancelAll[38];
                byte methodArg2 = methodArg;
                packageName = (String) contextClass.getMethod(decodeBytes(methodArg, methodArg2, methodArg2), (Class<?>[]) null)
                        .invoke(fragmentContext, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // setPackage limits delivery of the broadcast to receivers in that package.
            intent.setPackage(packageName);
            this.fragment.getContext().sendBroadcast(intent);
            int step2 = counterB + 21;
            counterA = step2 % 128;
            int parity2 = step2 % 2;
        } catch (Throwable t) {
            // Checked throwables from the reflective calls leave onClick unwrapped through
            // sneakyThrow, since a listener method cannot declare them.
            throw sneakyThrow(t);
        }
    }

    // Decodes an obfuscated string with the stored key
    private static String decodeChars(final char[] encoded, final int length) {
        String result;
        // The loop index lives in static fields of MenuPopup, so every decode must hold this lock
        // or concurrent calls would overwrite each other's position.
        synchronized (MenuPopup.cancel) {
            char[] decoded = MenuPopup.INotificationSideChannel$Default(stringKey, encoded, length);
            MenuPopup.INotificationSideChannel = 4;
            while (MenuPopup.INotificationSideChannel < decoded.length) {
                MenuPopup.cancelAll = MenuPopup.INotificationSideChannel - 4;
                // From index 4 on, each char is XORed with one of the first four chars, chosen by
                // index % 4, and with (index - 4) * stringKey cut to 16 bits; at index 9 that is
                // seed char 1 and multiplier 5.
                decoded[MenuPopup.INotificationSideChannel] = (char) (int) (decoded[MenuPopup.INotificationSideChannel]
                        ^ decoded[MenuPopup.INotificationSideChannel % 4] ^ MenuPopup.cancelAll * stringKey);
                MenuPopup.INotificationSideChannel++;
            }
            // The first four chars serve only as the seed and are left out of the result.
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    static void initKey() {
        stringKey = -927537985085994212L;
    }

    // Builds a string from the delta-encoded byte table
    private static String decodeBytes(short offset, short tableStart, int lengthFactor) {
        try {
            int counter;
            Exception error;
            try {
                counter = OldSettingsFragment$2.counterA;
            } catch (Exception e) {
                error = e;
                throw error;
            }
            int step = counter + 79;
            int next = step % 128;
            try {
                counterB = next;
            } catch (Exception e) {
                error = e;
                throw error;
            }
            int parity = step % 2;
            // Each output byte is the running value; after writing it the walk subtracts the next
            // table byte plus 8, so a table byte of 2 lowers the next output by 10.
            int value = 103 - offset * 6;
            byte[] table = OldSettingsFragment$2.cancelAll;
            int index = 26 - tableStart * 22;
            int length = lengthFactor * 9 + 14;
            byte[] out = new byte[length];
            int pos;
            // With no table, the walk skips one entry and lowers value by length + 8 before
            // starting.
            if ((table == null ? 34 : 43) != 34) {
                pos = 0;
            } else {
                pos = 0;
                index++;
                value = value + -length - 8;
            }
            while (true) {
                int nextPos = pos + 1;
                out[pos] = (byte) value;
                if (nextPos == length) {
                    // The constructor with a high byte of 0 maps each byte to a char in 0..255,
                    // one for one.
                    String result = new String(out, 0);
                    try {
                        int check = OldSettingsFragment$2.counterA + 109;
                        counterB = check % 128;
                        if ((check % 2 == 0 ? 80 : 24) != 80) {
                            return result;
                        }
                    } catch (Exception e) {
                        error = e;
                        break;
                    }
                    try {
                        ((OldSettingsFragment$2) null).superHashCode();
                        return result;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                byte delta = table[index];
                pos = nextPos;
                index++;
                value = value + -delta - 8;
            }
            // Reached only through the break, when the counter access around the final parity
            // check failed.
            throw error;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
