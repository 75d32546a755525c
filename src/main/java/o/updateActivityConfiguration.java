/*
 * Reads the remaining license and playback durations from a DRM session's key-status map. It
 * returns them as a Pair with the license duration first, or null when the session gives no map.
 */
package o;

import android.util.Pair;

import com.google.android.exoplayer2.drm.DrmSession;

import java.util.Map;

public final class updateActivityConfiguration
{
    public static Pair<Long, Long> asInterface(final DrmSession drmSession) {
        final Map<String, String> keyStatus = drmSession.INotificationSideChannel$Stub$Proxy();
        if (keyStatus == null) {
            return null;
        }
        final long licenseDuration = parseDuration(keyStatus, "LicenseDurationRemaining");
        return new Pair<>(licenseDuration, parseDuration(keyStatus, "PlaybackDurationRemaining"));
    }
    
    /**
     * A missing key, a null map or a value that Long.parseLong rejects all give the value returned
     * at the end. For example, a map holding only LicenseDurationRemaining=3600 yields (3600,
     * -9223372036854775807).
     */
    private static long parseDuration(final Map<String, String> map, final String key) {
        if (map != null) {
            try {
                final String value = map.get(key);
                if (value != null) {
                    return Long.parseLong(value);
                }
            }
            catch (NumberFormatException ex) {
                // Malformed values are treated as unset.
            }
        }
        return -9223372036854775807L;
    }
}
