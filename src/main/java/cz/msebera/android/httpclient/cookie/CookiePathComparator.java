/*
 * Orders cookies by path so that a cookie whose path lies beneath another's sorts first. Each path
 * is normalized: a null path is replaced by a string built by cancel, and "/" is appended unless
 * the path already ends with a suffix that cancel also builds. Equal normalized paths, and paths
 * where neither is a prefix of the other, compare as 0. cancel reverses 16 mixing rounds on each
 * pair of chars, using four static keys set by initKeys in the first static block.
 */
package cz.msebera.android.httpclient.cookie;

import android.util.TypedValue;
import android.view.View;

import java.io.Serializable;
import java.util.Comparator;

import o.getContentPaddingLeft;

/**
 * Cookie path comparator. Cookies whose path lies below the path of the other
 * cookie are sorted first.
 */
public class CookiePathComparator implements Serializable, Comparator {
    // counters that drive the control-flow checks
    static private int state = 1;
    /**
     * Each call adds a step to one counter and stores the result modulo 128 in the other, so both
     * stay within 0..127.
     */
    static private int savedState = 0;
    // key of the string decoder
    private static char keyA = 0;
    private static char keyB = 0;
    private static char keyC = 0;
    private static char keyD = 0;
    static {
        // Runs before INSTANCE is created, so the keys are set before any comparison can call
        // cancel.
        initKeys();
    }
    private static final long serialVersionUID = 7523645369616405818L;

    /**
     * Shared instance, so callers need not allocate a comparator.
     */
    public static final CookiePathComparator INSTANCE = new CookiePathComparator();

    static {
        int next = state + 17;
        savedState = next % 128;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Casts both arguments to Cookie, so a non-Cookie argument throws ClassCastException, then
        // delegates to the typed overload.
        int next = savedState + 85;
        state = next % 128;
        int result = compare((Cookie) o1, (Cookie) o2);
        next = state + 109;
        savedState = next % 128;
        if (next % 2 != 0) {
            ((CookiePathComparator) null).superHashCode();
        }
        return result;
    }

    /**
     * Example: "/a" gets "/" appended to become "/a/", so it no longer looks like a prefix of
     * "/ab/".
     */
    private String normalizePath(Cookie cookie) {
        String path = cookie.getPath();
        if (path == null) {
            int next = savedState + 1;
            state = next % 128;
            if (next % 2 == 0) {
                path = cancel(0 / View.getDefaultSize(0, 0), new char[]{}).intern();
            } else {
                path = cancel(1 - View.getDefaultSize(0, 0), new char[]{}).intern();
            }
        }
        float complexToFloat = TypedValue.complexToFloat(0);
        // The suffix length is the sign of complexToFloat(0) plus one, and the suffix is built
        // from an empty char array.
        String s = cancel((complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)) + 1, new char[]{}).intern();
        if (!path.endsWith(s)) {
            path = path + "/";
            int next = state + 111;
            savedState = next % 128;
        }
        int next = savedState + 41;
        state = next % 128;
        return path;
    }

    public int compare(Cookie c1, Cookie c2) {
        int next = savedState + 7;
        state = next % 128;
        String normalizedPath1;
        String normalizedPath2;
        if (next % 2 != 0) {
            normalizedPath1 = normalizePath(c1);
            normalizedPath2 = normalizePath(c2);
            if (normalizedPath1.equals(normalizedPath2)) {
                return 0;
            }
        } else {
            normalizedPath1 = normalizePath(c1);
            normalizedPath2 = normalizePath(c2);
            boolean equals = normalizedPath1.equals(normalizedPath2);
            ((CookiePathComparator) null).superHashCode();
            if (equals) {
                return 0;
            }
        }
        // Example: "/a/b/" starts with "/a/", so it returns -1 and the deeper path sorts first.
        if (normalizedPath1.startsWith(normalizedPath2)) {
            next = savedState + 125;
            state = next % 128;
            return -1;
        } else if (!normalizedPath2.startsWith(normalizedPath1)) {
            next = savedState + 119;
            state = next % 128;
            if (next % 2 == 0) {
                int unused = 95 / 0;
                return 0;
            }
            return 0;
        } else {
            // Only the first path is a prefix of the second, so the first sorts after it.
            return 1;
        }
    }

    // decodes an obfuscated string literal
    private static String cancel(int length, char[] chars) {
        // The loop index is a shared static field, so decoding holds this lock.
        synchronized (getContentPaddingLeft.cancel) {
            char[] digits = new char[chars.length];
            char[] block = new char[2];
            // Reads chars in pairs, so an input of odd length would read past its end.
            for (getContentPaddingLeft.onTransact = 0; getContentPaddingLeft.onTransact < chars.length; getContentPaddingLeft.onTransact += 2) {
                block[0] = chars[getContentPaddingLeft.onTransact];
                block[1] = chars[getContentPaddingLeft.onTransact + 1];
                int sum = 58224;
                // Sixteen rounds per pair: each round updates both chars using sum and the four
                // keys, then lowers sum by 40503. Char arithmetic wraps at 16 bits.
                for (int round = 0; round < 16; round++) {
                    block[1] -= (block[0] + sum) ^ ((block[0] << 4) + keyA) ^ ((block[0] >>> 5) + keyB);
                    block[0] -= (block[1] + sum) ^ ((block[1] << 4) + keyC) ^ ((block[1] >>> 5) + keyD);
                    sum -= 40503;
                }
                digits[getContentPaddingLeft.onTransact] = block[0];
                digits[getContentPaddingLeft.onTransact + 1] = block[1];
            }
            // Only the first length decoded chars form the result.
            String str = new String(digits, 0, length);
            return str;
        }
    }

    static void initKeys() {
        keyA = '\u937c';
        keyB = 3870;
        keyC = 31528;
        keyD = 27050;
    }

    /**
     * Returns the identity hash code that Object provides.
     */
    private int superHashCode() {
        return super.hashCode();
    }

}
