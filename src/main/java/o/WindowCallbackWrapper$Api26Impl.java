/*
 * Gathers static helpers for media code. Most forward straight to ExoPlayer's Util, while the
 * diagnostics parser and the display-locale lookup carry their own logic. The only state is the
 * SDK level, copied into INotificationSideChannel$Stub when the class loads, and the private
 * constructor prevents instances.
 */
package o;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;

import com.google.android.exoplayer2.util.Util;

import java.util.Locale;

/**
 * ExoPlayer's Util under its obfuscated names; each method does its work through the real Util
 * (exoplayer-common). INotificationSideChannel$Stub is SDK_INT.
 */
public final class WindowCallbackWrapper$Api26Impl {
    public static final int INotificationSideChannel$Stub = Util.SDK_INT;

    private WindowCallbackWrapper$Api26Impl() {
    }

    /** Util.areEqual. */
    public static boolean asBinder(Object o1, Object o2) {
        return Util.areEqual(o1, o2);
    }

    /** Util.castNonNull. */
    public static <T> T asBinder(T value) {
        return Util.castNonNull(value);
    }

    /** Util.formatInvariant. */
    public static String asBinder(String format, Object... args) {
        return Util.formatInvariant(format, args);
    }

    /** Util.nullSafeArrayCopy. */
    public static <T> T[] onTransact(T[] input, int length) {
        return Util.nullSafeArrayCopy(input, length);
    }

    /** Util.ceilDivide. */
    public static int onTransact(int numerator, int denominator) {
        return Util.ceilDivide(numerator, denominator);
    }

    /** Util.constrainValue. */
    public static int onTransact(int value, int min, int max) {
        return Util.constrainValue(value, min, max);
    }

    /**
     * The error code at the end of a platform diagnostics string such as
     * "android.media.MediaCodec.error_neg_2147479551", or 0 when there is none.
     */
    public static int onTransact(String diagnosticsInfo) {
        if (diagnosticsInfo == null) {
            return 0;
        }
        String[] parts = Util.split(diagnosticsInfo, "_");
        int length = parts.length;
        if (length < 2) {
            return 0;
        }
        // The example splits into android.media.MediaCodec.error, neg and 2147479551, so three
        // parts with neg before the number give -2147479551. x_error_12 gives 12, and text with no
        // underscore gives 0.
        boolean negative = length >= 3 && "neg".equals(parts[length - 2]);
        try {
            int errorCode = Integer.parseInt(parts[length - 1]);
            return negative ? -errorCode : errorCode;
        } catch (NumberFormatException e) {
            // A last part that is not a number, or that lies beyond the int range, also gives 0.
            return 0;
        }
    }

    /** Util.createHandlerForCurrentOrMainLooper. */
    public static Handler cancel() {
        return Util.createHandlerForCurrentOrMainLooper();
    }

    /** Util.getCurrentDisplayModeSize. */
    public static Point cancel(Context context) {
        return Util.getCurrentDisplayModeSize(context);
    }

    /** Util.getLocaleLanguageTag. */
    public static String cancel(Locale locale) {
        return Util.getLocaleLanguageTag(locale);
    }

    /** Util.normalizeLanguageCode. */
    public static String INotificationSideChannel(String language) {
        return Util.normalizeLanguageCode(language);
    }

    /** The locale used to display text. */
    public static Locale asInterface() {
        // API 24 added locale categories, so from that level the DISPLAY category is asked for;
        // older releases have only the single default.
        return Util.SDK_INT >= 24 ? Locale.getDefault(Locale.Category.DISPLAY) : Locale.getDefault();
    }
}
