/*
 * Caches class lists keyed by three classes, with every map access under the map's own lock.
 * asBinder returns the cached list, or null on a miss, and allocates a key only when the shared
 * one is in use; INotificationSideChannel stores a list under a newly created key.
 */
package o;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class progress {
    // reused lookup key, so that cache hits allocate nothing
    private final AtomicReference<lambda$new$0$androidx_activity_ComponentActivity> reusableKey = new AtomicReference<>();
    private final androidx.collection.ArrayMap<lambda$new$0$androidx_activity_ComponentActivity, List<Class<?>>> cache = new androidx.collection.ArrayMap<>();

    public List<Class<?>> asBinder(Class<?> cls, Class<?> cls2, Class<?> cls3) {
        List<Class<?>> list;
        // getAndSet(null) hands the reusable key to one caller at a time; a concurrent caller
        // finds null and builds its own, and whichever caller finishes last puts its key back.
        lambda$new$0$androidx_activity_ComponentActivity key = this.reusableKey.getAndSet(null);
        if (key == null) {
            key = new lambda$new$0$androidx_activity_ComponentActivity(cls, cls2, cls3);
        } else {
            key.onTransact(cls, cls2, cls3);
        }
        synchronized (this.cache) {
            list = this.cache.get(key);
        }
        this.reusableKey.set(key);
        return list;
    }

    public void INotificationSideChannel(Class<?> cls, Class<?> cls2, Class<?> cls3, List<Class<?>> list) {
        synchronized (this.cache) {
            // A new key is stored because the reusable one is overwritten on every lookup and
            // would change this entry's key inside the map.
            this.cache.put(new lambda$new$0$androidx_activity_ComponentActivity(cls, cls2, cls3), list);
        }
    }
}
