// Stand-in for the conference SDK's JitsiMeetActivityDelegate (the SDK runs on React Native, which is not part of
// this build): takes the host activity's lifecycle. With no React Native host there is nothing to resume or pause;
// permission requests go to the activity and their results to the listener that asked.
package org.jitsi.meet.sdk;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.modules.core.PermissionListener;

public class JitsiMeetActivityDelegate {

    private static PermissionListener permissionListener;

    public static void onHostResume(Activity activity) {
    }

    public static void onHostPause(Activity activity) {
    }

    public static void onHostDestroy(Activity activity) {
        permissionListener = null;
    }

    /**
     * Empty, whereas the SDK hands the result to its React Native host; onNewIntent drops its
     * intent in the same way.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    /** Without the conference view's JavaScript side nothing handles the back key. */
    public static void onBackPressed() {
    }

    public static void onNewIntent(Intent intent) {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode,
                                          PermissionListener listener) {
        permissionListener = listener;
        activity.requestPermissions(permissions, requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissionListener != null && permissionListener.onRequestPermissionsResult(requestCode, permissions,
                grantResults)) {
            permissionListener = null;
        }
    }
}
