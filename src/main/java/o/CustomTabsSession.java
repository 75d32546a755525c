/*
 * asBinder returns the very Resources object it is passed, null included, so wrapping with it
 * changes nothing. The class cannot be instantiated.
 */
package o;

import android.content.res.Resources;

/**
 * Wrapper that the app's components put around their Resources. This project's resources are
 * plain files (src/main/res): it hands the Resources it is given on and decodes nothing.
 */
public final class CustomTabsSession {
    public static Resources asBinder(Resources resources) {
        return resources;
    }

    private CustomTabsSession() {
    }
}
