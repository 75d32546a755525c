/*
 * Keeps an ordered registry, guarded by the instance lock, that maps classes to setFlags adapters.
 * Registration appends an entry. Lookup returns the adapter of the first entry whose registered
 * type is the requested class or one of its supertypes, or null when none matches.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public class getProgress {
    private final List<asBinder<?>> entries = new ArrayList();

    public <Z> void asInterface(Class<Z> cls, setFlags<Z> adapter) {
        synchronized (this) {
            this.entries.add(new asBinder<>(cls, adapter));
        }
    }

    public <Z> setFlags<Z> onTransact(Class<Z> cls) {
        synchronized (this) {
            int size = this.entries.size();
            for (int i = 0; i < size; i++) {
                asBinder<?> entry = this.entries.get(i);
                // Matching uses isAssignableFrom, so an adapter registered for a supertype also
                // serves its subclasses, and the earliest registration wins.
                if (entry.INotificationSideChannel(cls)) {
                    return (setFlags<Z>) entry.asBinder;
                }
            }
            return null;
        }
    }

    static final class asBinder<T> {
        final setFlags<T> asBinder;
        private final Class<T> type;

        asBinder(Class<T> cls, setFlags<T> adapter) {
            this.type = cls;
            this.asBinder = adapter;
        }

        boolean INotificationSideChannel(Class<?> cls) {
            return this.type.isAssignableFrom(cls);
        }
    }
}
