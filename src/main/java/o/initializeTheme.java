/*
 * Extends Cache.onTransact with a boolean query, a callback taking cache, key, position and
 * length, and a no-argument hook.
 */
package o;

import com.google.android.exoplayer2.upstream.cache.Cache;

public interface initializeTheme extends Cache.onTransact {
    boolean asInterface();

    void INotificationSideChannel(Cache cache, String key, long position, long length);

    void asBinder();
}
