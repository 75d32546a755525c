package o;

import android.content.res.Resources;

/**
 * Wrapper that the app's components put around their Resources to read its encrypted resources.
 * The hidden resource decryption is absent from this project: it fails plainly instead of
 * decoding anything.
 */
public final class setMenuInfo {
    public static Resources INotificationSideChannel$Default(Resources resources) {
        throw new IllegalStateException("Hidden resource decryption (o.setMenuInfo) is absent from this build");
    }

    private setMenuInfo() {
    }
}
