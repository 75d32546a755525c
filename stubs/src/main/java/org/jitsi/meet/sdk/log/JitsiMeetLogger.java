// Stand-in for the conference SDK's JitsiMeetLogger (the SDK runs on React Native, which is not part of this
// build): writes to the Android log.
package org.jitsi.meet.sdk.log;

import android.util.Log;

import java.util.Arrays;

public class JitsiMeetLogger {

    private static final String TAG = "JitsiMeetSDK";

    public static void i(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public static void w(String message, Object... args) {
        Log.w(TAG, format(message, args));
    }

    private static String format(String message, Object... args) {
        // Appends the args instead of substituting them into format specifiers.
        return args == null || args.length == 0 ? message : message + " " + Arrays.deepToString(args);
    }
}
