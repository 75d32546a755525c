/*
 * Narrows onFailure's per-key and entry collections to Sets: both Collection defaults return
 * cancel(key) and cancel().
 */
package o;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface BiometricErrorData<K, V> extends onFailure<K, V> {
    Set<V> cancel(final K key);

    Set<Map.Entry<K, V>> cancel();

    @Override
    default Collection<V> INotificationSideChannel(final K key) {
        return this.cancel(key);
    }

    @Override
    default Collection<Map.Entry<K, V>> INotificationSideChannel$_Parcel() {
        return this.cancel();
    }
}
