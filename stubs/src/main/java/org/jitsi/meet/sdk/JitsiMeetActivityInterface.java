// Stand-in for the conference SDK's JitsiMeetActivityInterface (the SDK runs on React Native, which is not part of
// this build): an activity that hosts a conference view and passes permission requests to it.
package org.jitsi.meet.sdk;

import com.facebook.react.modules.core.PermissionListener;

public interface JitsiMeetActivityInterface {
    void requestPermissions(String[] permissions, int requestCode, PermissionListener listener);
}
