/*
 * Source stub: the three-argument read marks the buffer with flag 4 and returns -4, cancel()
 * reports true, the long overload returns 0 for any input, and the no-argument call does nothing.
 */
package o;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public final class setHasEmbeddedTabs implements AppCompatResources {
    @Override // o.AppCompatResources
    public int INotificationSideChannel(long j) {
        return 0;
    }

    @Override // o.AppCompatResources
    public void INotificationSideChannel() {
    }

    @Override // o.AppCompatResources
    public boolean cancel() {
        return true;
    }

    @Override // o.AppCompatResources
    public int INotificationSideChannel(resolvePanel panel, DecoderInputBuffer decoderInputBuffer, int i) {
        // Only the buffer is touched; panel and i are ignored.
        decoderInputBuffer.asInterface(4);
        return -4;
    }
}
