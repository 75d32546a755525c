/*
 * Multimap-style contract in which a key maps to a collection of values, viewable as a map, as
 * flattened entries or as all values.
 */
package o;

import java.util.Collection;
import java.util.Map;

public interface onFailure<K, V> {
    Map<K, Collection<V>> onTransact();

    void asInterface();

    boolean cancel(Object obj, Object obj2);

    Collection<Map.Entry<K, V>> INotificationSideChannel$_Parcel();

    Collection<V> INotificationSideChannel(K k);

    boolean asInterface(K k, V v);

    boolean onTransact(Object obj, Object obj2);

    int writeTypedObject();

    Collection<V> RemoteActionCompatParcelizer();
}
