/*
 * Narrows lookups to sorted sets: both default methods cast their Object argument to K unchecked
 * and return the SortedSet from onTransact.
 */
package o;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

public interface handleConfirmCredentialResult<K, V> extends BiometricErrorData<K, V>
{
    SortedSet<V> onTransact(final K key);
    
    default Collection INotificationSideChannel(final Object o) {
        return this.onTransact((K) o);
    }
    
    default Set cancel(final Object o) {
        return this.onTransact((K) o);
    }
}
