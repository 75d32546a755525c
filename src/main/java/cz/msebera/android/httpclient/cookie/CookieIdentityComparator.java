/*
 * Orders cookies by name, then by domain, then by path, and steps two shared static counters on
 * every call. Names compare case-sensitively. Domains compare case-insensitively, after a null
 * domain becomes empty and a dotless one gets ".local" appended. Paths compare case-sensitively,
 * and a null path is first replaced by a string built by the static cancel routine. cancel keeps
 * its loop state in static fields of getContentPaddingRight and runs under that class's lock, so
 * concurrent calls do not interleave.
 */
package cz.msebera.android.httpclient.cookie;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;

import java.io.Serializable;
import java.util.Comparator;

import o.getContentPaddingRight;

/**
 * {@link Comparator} implementation for {@link Cookie}s. Cookies are sorted by
 * their name in the ascending order using case-sensitive comparison. Cookies
 * with identical name are sorted by domain using case-insensitive collation.
 * If domain names also match, the cookies are sorted by path.
 */
public class CookieIdentityComparator implements Serializable, Comparator {

    // counters that drive the control-flow checks
    static private int state = 1;
    /**
     * Each call adds a step to one counter and stores the result modulo 128 in the other, so both
     * stay within 0..127. Example: savedState 0 gives state 105, and then savedState (105 + 15) %
     * 128 = 120.
     */
    static private int savedState = 0;
    // parameters of the string decoder
    static private char base = 1;
    /**
     * Read by cancel at index quotient * base + remainder, where the quotient and remainder come
     * from dividing an input char by base.
     */
    static private char[] table = {'\u35b5'};
    /**
     * Fixed value, so serialized instances stay compatible with this class's serialized form.
     */
    private static final long serialVersionUID = 4466565437490631532L;

    @Override
    public int compare(Object o1, Object o2) {
        // Raw-typed entry point: casts both arguments to Cookie, so a non-Cookie argument throws
        // ClassCastException, then delegates to the typed overload.
        int next = savedState + 105;
        state = next % 128;
        int result = compare((Cookie) o1, (Cookie) o2);
        next = state + 15;
        savedState = next % 128;
        return result;
    }

    /**
     * Returns a negative, zero or positive value, and moves to the next key only while all earlier
     * keys compare equal.
     */
    public int compare(final Cookie c1, final Cookie c2) {
        int res = c1.getName().compareTo(c2.getName());
        if (res == 0) {
            // do not differentiate empty and null domains
            String d1 = c1.getDomain();
            if (d1 == null) {
                d1 = "";
            } else if (d1.indexOf('.') == -1) {
                d1 = d1 + ".local";
            }
            String d2 = c2.getDomain();
            if (d2 == null) {
                d2 = "";
            } else if (d2.indexOf('.') == -1) {
                d2 = d2 + ".local";
            }
            // Case-insensitive, because domain names are not case-sensitive.
            res = d1.compareToIgnoreCase(d2);
            int next = savedState + 7;
            state = next % 128;
        }
        if (res == 0) {
            String p1 = c1.getPath();
            // Length, chars and offset of the default path are computed from platform calls before
            // being passed to cancel.
            int length = 1 - Gravity.getAbsoluteGravity(0, 0);
            char[] chars = {'\u35f9'};
            float maxVolume = AudioTrack.getMaxVolume();
            String defaultPath = cancel(length, chars,
                    (byte) (69 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))).intern();
            if (p1 == null) {
                int next = state + 111;
                savedState = next % 128;
                // The parity of the stepped counter selects which of two cancel calls builds the
                // replacement for a null first path.
                if (next % 2 != 0) {
                    p1 = cancel(1 >> (ViewConfiguration.getKeyRepeatTimeout() << 95), new char[]{},
                            (byte) (103 >> TextUtils.lastIndexOf("", ']', 0))).intern();
                } else {
                    p1 = cancel(1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), new char[]{},
                            (byte) (67 - TextUtils.lastIndexOf("", '0', 0))).intern();
                }
                next = savedState + 9;
                state = next % 128;
            }
            String p2 = c2.getPath();
            if (p2 == null) {
                int next = savedState + 91;
                state = next % 128;
                if (next % 2 == 0) {
                    int unused = 6 / 0;
                }
                // A null second path takes the string built before the null checks, not one of the
                // two branch results used for the first path.
                p2 = defaultPath;
            }
            // Paths compare case-sensitively, unlike domains.
            res = p1.compareTo(p2);
        }
        return res;
    }

    // decodes an obfuscated string literal
    private static String cancel(int length, char[] chars, byte offset) {
        // The loop index and intermediates live in shared static fields, so holding this lock
        // keeps two decodes from overwriting each other's state.
        synchronized (getContentPaddingRight.notify) {
            char[] table = CookieIdentityComparator.table;
            char base = CookieIdentityComparator.base;
            char[] out = new char[length];
            int n = length;
            int i;
            // For an odd length, the last char has no partner, so it is only shifted down by
            // offset, and pairing stops before it.
            if (length % 2 != 0) {
                i = length - 1;
                out[i] = (char) (chars[i] - offset);
            } else {
                i = length;
            }
            if (i > 1) {
                getContentPaddingRight.asInterface = 0;
                // Walks the input two chars at a time, writing the same two positions in out.
                while (getContentPaddingRight.asInterface < i) {
                    getContentPaddingRight.INotificationSideChannel = chars[getContentPaddingRight.asInterface];
                    getContentPaddingRight.asBinder = chars[getContentPaddingRight.asInterface + 1];
                    // Two equal chars are each just shifted down by offset.
                    if (getContentPaddingRight.INotificationSideChannel == getContentPaddingRight.asBinder) {
                        out[getContentPaddingRight.asInterface] = (char) (getContentPaddingRight.INotificationSideChannel - offset);
                        out[getContentPaddingRight.asInterface + 1] = (char) (getContentPaddingRight.asBinder - offset);
                    } else {
                        // Otherwise each char is split into a quotient and a remainder by base,
                        // and the output comes from the table.
                        getContentPaddingRight.onTransact = getContentPaddingRight.INotificationSideChannel / base;
                        getContentPaddingRight.INotificationSideChannel$Stub = getContentPaddingRight.INotificationSideChannel % base;
                        getContentPaddingRight.cancel = getContentPaddingRight.asBinder / base;
                        getContentPaddingRight.INotificationSideChannel$Default = getContentPaddingRight.asBinder % base;
                        // Equal remainders: both quotients step back by one, wrapping modulo base.
                        if (getContentPaddingRight.INotificationSideChannel$Stub == getContentPaddingRight.INotificationSideChannel$Default) {
                            getContentPaddingRight.onTransact = (getContentPaddingRight.onTransact + base - 1) % base;
                            getContentPaddingRight.cancel = (getContentPaddingRight.cancel + base - 1) % base;
                            int index1 = getContentPaddingRight.onTransact * base + getContentPaddingRight.INotificationSideChannel$Stub;
                            int index2 = getContentPaddingRight.cancel * base + getContentPaddingRight.INotificationSideChannel$Default;
                            out[getContentPaddingRight.asInterface] = table[index1];
                            out[getContentPaddingRight.asInterface + 1] = table[index2];
                        } else if (getContentPaddingRight.onTransact == getContentPaddingRight.cancel) {
                            getContentPaddingRight.INotificationSideChannel$Stub = (getContentPaddingRight.INotificationSideChannel$Stub + base - 1) % base;
                            getContentPaddingRight.INotificationSideChannel$Default = (getContentPaddingRight.INotificationSideChannel$Default + base - 1) % base;
                            int index1 = getContentPaddingRight.onTransact * base + getContentPaddingRight.INotificationSideChannel$Stub;
                            int index2 = getContentPaddingRight.cancel * base + getContentPaddingRight.INotificationSideChannel$Default;
                            out[getContentPaddingRight.asInterface] = table[index1];
                            out[getContentPaddingRight.asInterface + 1] = table[index2];
                        } else {
                            int index1 = getContentPaddingRight.onTransact * base + getContentPaddingRight.INotificationSideChannel$Default;
                            int index2 = getContentPaddingRight.cancel * base + getContentPaddingRight.INotificationSideChannel$Stub;
                            out[getContentPaddingRight.asInterface] = table[index1];
                            out[getContentPaddingRight.asInterface + 1] = table[index2];
                        }
                    }
                    getContentPaddingRight.asInterface += 2;
                }
            }
            // The final XOR applies to all n chars, including an odd trailing one.
            for (int i2 = 0; i2 < n; i2++) {
                out[i2] = (char) (out[i2] ^ 13722);
            }
            String str = new String(out);
            return str;
        }
    }

}
