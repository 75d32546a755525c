package info.briletia.iocipher;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import o.ScrambleState;

public final class BuildConfig {
    public static final String BUILD_TYPE;
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME;
    private static int cursor;
    private static int mask;
    private static int seed = 1;

    /**
     * Decodes a scrambled string: each char is shifted by prefix minus mask, then the
     * array is rotated left by paddingValue and optionally reversed.
     */
    private static String decode(boolean reverse, int prefix, int paddingValue, char[] chars, int len) {
        String result;
        synchronized (ScrambleState.lock) {
            char[] paddedCharArray = new char[len];
            ScrambleState.index = 0;
            while (ScrambleState.index < len) {
                ScrambleState.ch = chars[ScrambleState.index];
                paddedCharArray[ScrambleState.index] = (char) (ScrambleState.ch + prefix);
                paddedCharArray[ScrambleState.index] = (char) (paddedCharArray[ScrambleState.index] - mask);
                ScrambleState.index++;
            }
            if (paddingValue > 0) {
                ScrambleState.shift = paddingValue;
                char[] unpaddedCharArray = new char[len];
                System.arraycopy(paddedCharArray, 0, unpaddedCharArray, 0, len);
                System.arraycopy(unpaddedCharArray, 0, paddedCharArray, len - ScrambleState.shift, ScrambleState.shift);
                System.arraycopy(unpaddedCharArray, ScrambleState.shift, paddedCharArray, 0, len - ScrambleState.shift);
            }
            if (reverse) {
                char[] reversedCharArray = new char[len];
                ScrambleState.index = 0;
                while (ScrambleState.index < len) {
                    reversedCharArray[ScrambleState.index] = paddedCharArray[(len - ScrambleState.index) - 1];
                    ScrambleState.index++;
                }
                paddedCharArray = reversedCharArray;
            }
            result = new String(paddedCharArray);
        }
        return result;
    }

    static void initKey() {
        mask = 82;
    }

    static {
        initKey();
        LIBRARY_PACKAGE_NAME = decode(false, TextUtils.indexOf("", "") + 184, TextUtils.indexOf("", "", 0) + 26, new char[]{}, (ViewConfiguration.getTapTimeout() >> 16) + 29).intern();
        float length = PointF.length(0.0f, 0.0f);
        BUILD_TYPE = decode(false, (length > 0.0f ? 1 : length == 0.0f ? 0 : -1) + 187, KeyEvent.normalizeMetaState(0) + 1, new char[]{}, Color.red(0) + 7).intern();
        int i = seed + 63;
        cursor = i % 128;
        if ((i % 2 != 0 ? 91 : 67) == 91) {
            int unused = ((Object[]) null).length;
        }
    }
}
