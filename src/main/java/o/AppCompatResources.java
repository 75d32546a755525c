/*
 * Contract for a source that reports readiness, may raise a DRM session error, and returns int
 * results when reading into a decoder buffer or given a position.
 */
package o;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.drm.DrmSession;

public interface AppCompatResources {

    boolean cancel();

    void INotificationSideChannel() throws DrmSession.DrmSessionException;

    int INotificationSideChannel(resolvePanel formatHolder, DecoderInputBuffer buffer, int readFlags);

    int INotificationSideChannel(long positionUs);
}
