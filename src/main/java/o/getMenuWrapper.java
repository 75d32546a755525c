/*
 * String and long lookups by key with caller-supplied defaults. The static helpers read a long
 * with fallback -1, and parse the "exo_redir" entry into a Uri or return null when it is absent.
 */
package o;

import android.net.Uri;

public interface getMenuWrapper {
    String INotificationSideChannel(String key, String defaultValue);

    long asInterface(String key, long defaultValue);

    static long asInterface(getMenuWrapper wrapper) {
        return wrapper.asInterface("", -1L);
    }

    static Uri INotificationSideChannel(getMenuWrapper wrapper) {
        String value = wrapper.INotificationSideChannel("exo_redir", null);
        if (value == null) {
            return null;
        }
        return Uri.parse(value);
    }
}
