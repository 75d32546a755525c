/*
 * Static logging helpers over android.util.Log that prefix each tag with "TRuntime.", so tag "Net"
 * becomes "TRuntime.Net". They write only when Log.isLoggable allows the level, using Log's
 * numeric levels 3 (DEBUG), 4 (INFO), 5 (WARN) and 6 (ERROR). String.format runs only after that
 * check, so disabled levels cost no formatting.
 */
package o;

import android.util.Log;

public final class level {
    private static String tag(String str) {
        return "TRuntime." + str;
    }

    public static void cancel(String str, String str2, Object obj) {
        String tag = tag(str);
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format(str2, obj));
        }
    }

    public static void asBinder(String str, String str2, Object... objArr) {
        String tag = tag(str);
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format(str2, objArr));
        }
    }

    /**
     * A call with exactly one format argument binds to this INFO overload rather than the DEBUG
     * varargs one above, so the argument count decides the level.
     */
    public static void asBinder(String str, String str2, Object obj) {
        String tag = tag(str);
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format(str2, obj));
        }
    }

    public static void onTransact(String str, String str2, Throwable th) {
        String tag = tag(str);
        if (Log.isLoggable(tag, 6)) {
            Log.e(tag, str2, th);
        }
    }

    public static void onTransact(String str, String str2, Object obj) {
        String tag = tag(str);
        if (Log.isLoggable(tag, 5)) {
            Log.w(tag, String.format(str2, obj));
        }
    }
}
