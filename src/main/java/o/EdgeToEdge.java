package o;

import net.dalnevex.client.android.utils.LogUtil;

/**
 * Logging calls of the app's obfuscated code, passed on to {@link LogUtil}.
 */
public final class EdgeToEdge {
    public static void cancel(String tag, String message) {
        LogUtil.logD(tag, message);
    }

    public static void asBinder(String tag, String message, Exception exception) {
        LogUtil.logE(tag, message, exception);
    }

    private EdgeToEdge() {
    }
}
