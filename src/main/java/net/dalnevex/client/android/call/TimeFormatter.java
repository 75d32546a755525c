/*
 * A static-only helper that renders milliseconds as minutes and zero-padded seconds; it cannot be
 * instantiated.
 */
package net.dalnevex.client.android.call;

import java.util.Locale;

/**
 * Formats a call's remaining time for the call screen.
 */
final class TimeFormatter {

    private TimeFormatter() {
    }

    /** The duration as minutes and seconds ("m:ss"); negative durations count as zero. */
    static String formatDuration(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        // Minutes do not wrap at an hour: 3,700,000 ms gives 3700 s, shown as "61:40".
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
