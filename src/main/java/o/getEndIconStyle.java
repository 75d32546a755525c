/*
 * Declares a Map whose values view is the Set its implementers supply from
 * INotificationSideChannel.
 */
package o;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface getEndIconStyle<K, V> extends Map<K, V> {
    Set<V> INotificationSideChannel();

    @Override
    default Collection<V> values() {
        return INotificationSideChannel();
    }
}
