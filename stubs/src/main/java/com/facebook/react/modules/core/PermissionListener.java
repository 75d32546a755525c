// Stand-in for React Native's PermissionListener (the React Native engine is not part of this build): receives the
// result of a runtime permission request.
package com.facebook.react.modules.core;

public interface PermissionListener {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
