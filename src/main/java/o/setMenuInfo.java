package o;

import android.content.res.Resources;

/**
 * Wrapper that the app's components put around their Resources. This project's resources are
 * plain files (src/main/res): it hands the Resources it is given on and decodes nothing.
 */
public final class setMenuInfo {
    public static Resources INotificationSideChannel$Default(Resources resources) {
        return resources;
    }

    private setMenuInfo() {
    }
}
