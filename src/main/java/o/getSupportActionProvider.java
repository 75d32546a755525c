/*
 * Callback that receives one frame's presentation time, duration, buffer and media format.
 */
package o;

import android.media.MediaFormat;

public interface getSupportActionProvider {
    void INotificationSideChannel(long presentationTimeUs, long frameDuration, ActionBarDrawerToggle$DelegateProvider tempBuffer, MediaFormat mediaFormat);
}
