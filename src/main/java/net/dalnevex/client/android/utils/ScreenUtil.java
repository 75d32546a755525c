package net.dalnevex.client.android.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import cipher.BlockCipher;

/**
 * Utility class for calculating screen sizes and converting dp to px to sp and vice versa
 */
public class ScreenUtil {

    public static float dpToPx(Resources resources, float dp) {
        int i3 = pendingIndex + 43;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        float f = dp * (displayMetrics.densityDpi / 160.0f);
        int i5 = pendingIndex + 63;
        stateIndex = i5 % 128;
        int i6 = i5 % 2;
        return f;
    }

    public static float pxToDp(Resources resources, float px) {
        try {
            try {
                int i3 = stateIndex + 11;
                pendingIndex = i3 % 128;
                int i4 = i3 % 2;
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                float f = px / (displayMetrics.densityDpi / 160.0f);
                int i5 = stateIndex + 69;
                pendingIndex = i5 % 128;
                int i6 = i5 % 2;
                return f;
            } catch (Exception e) {
                throw e;
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    public static float spToPx(Resources resources, float sp) {
        int i3 = stateIndex + 21;
        pendingIndex = i3 % 128;
        int i4 = i3 % 2;
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        float f = sp * displayMetrics.scaledDensity;
        int i5 = pendingIndex + 69;
        stateIndex = i5 % 128;
        if ((i5 % 2 == 0 ? '1' : 'K') != 'K') {
            try {
                int i6 = 49 /0;
                return f;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return f;
        }

    }

    public static float pxToSp(Resources resources, float px) {
        try {
            int i3 = pendingIndex + 21;
            stateIndex = i3 % 128;
            int i4 = i3 % 2;
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            float f = px / displayMetrics.scaledDensity;
            int i5 = pendingIndex + 33;
            stateIndex = i5 % 128;
            int i6 = i5 % 2;
            if ((i6 != 0 ? 'G' : 'L') != 'G') {
                try {
                    int i7 = 76 / 0;
                    return f;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                return f;
            }

        } catch (Throwable th2) {
            throw th2;
        }
    }

    public static int getScreenRealHeight(Context context) {
        Display defaultDisplay = ((WindowManager) context.getSystemService(decodeString(6, new int[]{400835535, 630151261, -1029286796, -476511196}).intern())).getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        int i = point.y;
        int i2 = stateIndex + 55;
        pendingIndex = i2 % 128;
        int i3 = i2 % 2;
        return i;
    }

    public static int getScreenHeight(Context context) {
        Display defaultDisplay = ((WindowManager) context.getSystemService(decodeString(6, new int[]{400835535, 630151261, -1029286796, -476511196}).intern())).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        int i = displayMetrics.heightPixels;
        int i2 = stateIndex + 35;
        pendingIndex = i2 % 128;
        int i3 = i2 % 2;
        return i;
    }

    public static int getScreenWidth(Context context) {
        Display defaultDisplay = ((WindowManager) context.getSystemService(decodeString(6, new int[]{400835535, 630151261, -1029286796, -476511196}).intern())).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        int i = displayMetrics.widthPixels;
        int i2 = stateIndex + 105;
        pendingIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 'A' : 'H') != 'H') {
            try {
                int i3 = 84 / 0;
                return i;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return i;
        }

    }

    public static int getScreenRealWidth(Context context) {
        Display defaultDisplay = ((WindowManager) context.getSystemService(decodeString(6, new int[]{400835535, 630151261, -1029286796, -476511196}).intern())).getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        int i = point.x;
        int i2 = pendingIndex + 123;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        return i;
    }

    public static int getMinScreenDimension(Context context) {
        Display defaultDisplay = ((WindowManager) context.getSystemService(decodeString(6, new int[]{400835535, 630151261, -1029286796, -476511196}).intern())).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        int min = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        int i = pendingIndex + 85;
        stateIndex = i % 128;
        int i2 = i % 2;
        return min;
    }

    public static int getMaxScreenDimension(Context context) {
        Display defaultDisplay = ((WindowManager) context.getSystemService(decodeString(6, new int[]{400835535, 630151261, -1029286796, -476511196}).intern())).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        int max = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
        int i = stateIndex + 107;
        pendingIndex = i % 128;
        int i2 = i % 2;
        return max;
    }

    public static int getScreenHeightDp(Context context) {
        Display defaultDisplay = ((WindowManager) context.getSystemService(decodeString(6, new int[]{400835535, 630151261, -1029286796, -476511196}).intern())).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        float f = context.getResources().getDisplayMetrics().density;
        int i = (int) (((float) displayMetrics.heightPixels) / f);
        int i2 = stateIndex + 23;
        pendingIndex = i2 % 128;
        if ((i2 % 2 != 0 ? '/' : 28) != 28) {
            try {
                int i3 = ((ScreenUtil) null).hashCode();
                return i;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return i;
        }

    }

    public static int getScreenWidthDp(Context context) {
        Display defaultDisplay = ((WindowManager) context.getSystemService(decodeString(6, new int[]{400835535, 630151261, -1029286796, -476511196}).intern())).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        float f = context.getResources().getDisplayMetrics().density;
        int i = (int) (((float) displayMetrics.widthPixels) / f);
        int i2 = pendingIndex + 1;
        stateIndex = i2 % 128;
        if ((i2 % 2 == 0 ? 'C' : '@') != '@') {
            try {
                int i3 = ((ScreenUtil) null).hashCode();
                return i;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return i;
        }

    }

    public static int getStatusBarHeight(Resources resources) {
        int i = stateIndex + 91;
        pendingIndex = i % 128;
        int i2 = i % 2;
        int identifier = resources.getIdentifier(decodeString(17, new int[]{-472729301, 1200569781, -939597349, 866114385, -1274808133, -626410565, 1781693727, 2058901337, -1291356893, 1948878432}).intern(), decodeString(5, new int[]{1495112781, 1032169674, -2020409492, 1084082699}).intern(), decodeString(7, new int[]{1636228329, 1643931778, 1137232799, -1717684114}).intern());
        int dimensionPixelSize = 0;
        if ((identifier > 0 ? '*' : 19) != 19) {
            int i4 = pendingIndex + 71;
            stateIndex = i4 % 128;
            int i5 = i4 % 2;
            dimensionPixelSize = resources.getDimensionPixelSize(identifier);
        }
        int i3 = pendingIndex + 81;
        stateIndex = i3 % 128;
        if ((i3 % 2 == 0 ? 'N' : '\u000b') != '\u000b') {
            try {
                int length = ((Object[]) null).length;
                return dimensionPixelSize;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return dimensionPixelSize;
        }

    }

    public static int getPercentageHeight(DisplayMetrics displayMetrics, int height) {
        int i = pendingIndex + 79;
        stateIndex = i % 128;
        return (int) (i % 2 == 0 ? height % displayMetrics.heightPixels - 100.0f : height * displayMetrics.heightPixels / 100.0f);
    }

    public static int getPercentageWidth(DisplayMetrics displayMetrics, int width) {
        try {
            int i = pendingIndex + 85;
            stateIndex = i % 128;
            int i2 = i % 2;
            int i3 = (int) (((float) (width * displayMetrics.widthPixels)) / 100.0f);
            int i4 = pendingIndex + 39;
            stateIndex = i4 % 128;
            if ((i4 % 2 == 0 ? '_' : '\u0005') != '\u0005') {
                try {
                    int length = ((Object[]) null).length;
                    return i3;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                return i3;
            }

        } catch (Exception e) {
            throw e;
        }
    }

    // Counters stepped by every method; their parity selects the branches taken.
    private static int stateIndex = 1;
    private static int pendingIndex = 0;
    private static int[] encodedKeys = {1585296080, 1145473044, -765709827, 1289009413, -1786417668, 582725712, 272835629, -1798226372, -1227685668, 865470684, -1585059403, -890134589, 330612350, 123259248, -154331211, 105601977, 383467899, -648352745};

    // Decodes a string packed as pairs of ints, two chars per int, and returns its first l chars.
    private static String decodeString(int l, int[] iArr) {
        int index;
        char[] cArr;
        char[] cArr2;
        int[] iArr1;
        int i = stateIndex + 117;
        pendingIndex = i % 128;
        if (i % 2 == 0) {
            cArr2 = new char[4];
            cArr = new char[iArr.length << 1];
            iArr1 = (int[]) encodedKeys.clone();
            index = 0;
        } else {
            cArr2 = new char[3];
            cArr = new char[iArr.length >> 1];
            iArr1 = (int[]) encodedKeys.clone();
            index = 1;
        }
        while (index < iArr.length) {
            cArr2[0] = (char) (iArr[index] >> 16);
            cArr2[1] = (char) iArr[index];
            cArr2[2] = (char) (iArr[index + 1] >> 16);
            cArr2[3] = (char) iArr[index + 1];
            BlockCipher.process(cArr2, iArr1, false);
            int i2 = index << 1;
            cArr[i2] = cArr2[0];
            cArr[i2 + 1] = cArr2[1];
            cArr[i2 + 2] = cArr2[2];
            cArr[i2 + 3] = cArr2[3];
            index += 2;
            int i3 = pendingIndex + 81;
            stateIndex = i3 % 128;
            int i4 = i3 % 2;
        }
        return new String(cArr, 0, l);
    }

    public static int getPercentageWidth(int percent, int width) {
        int i = stateIndex + 71;
        pendingIndex = i % 128;
        return (int) (i % 2 != 0 ? width + percent + 100.0f : width * percent / 100.0f);
    }
}
