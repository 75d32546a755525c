/*
 * Writes one boolean setting to the default shared preferences. apply updates the in-memory copy
 * at once and writes the file in the background, so a read right after the call sees the new
 * value.
 */
package o;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Stores a switch of the settings screen (OldSettingsFragment) in the app's default preferences.
 */
public final class sendQueue {

    private sendQueue() {
    }

    @SuppressWarnings("deprecation")
    public static void cancelAll(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
