/*
 * Models a collection of getPostMargin entries that can be looked up by a hasContent name.
 * Implementations provide a lookup by name, a presence test and an emptiness test, and they can be
 * iterated. onTransact holds shared helpers: the lookup walks the iterator and returns the first
 * entry whose cancel() matches, and the presence test is just lookup != null. The nested
 * asInterface factory, reached through the INotificationSideChannel constant, returns one shared
 * EMPTY instance or wraps a non-empty list in setWeight.
 */
package o;

import java.util.Iterator;
import java.util.List;

public interface getPreMargin extends Iterable<getPostMargin>, Chain$Anchor {
    public static final asInterface INotificationSideChannel = asInterface.asInterface;

    getPostMargin INotificationSideChannel(hasContent fqName);

    boolean asInterface(hasContent fqName);

    boolean asBinder();

    public final class onTransact {
        /**
         * Scans entries in iteration order. With duplicate names the first match wins. No match,
         * including an empty collection, gives null.
         */
        public static getPostMargin INotificationSideChannel(getPreMargin annotations, hasContent fqName) {
            displayHash.cancel(fqName, "fqName");
            Iterator<getPostMargin> it = annotations.iterator();
            while (it.hasNext()) {
                getPostMargin next = it.next();
                if (displayHash.INotificationSideChannel(next.cancel(), fqName)) {
                    return next;
                }
            }
            return null;
        }

        public static boolean asInterface(getPreMargin annotations, hasContent fqName) {
            displayHash.cancel(fqName, "fqName");
            // Goes through the instance's own lookup, so an override of INotificationSideChannel
            // changes this result as well.
            return annotations.INotificationSideChannel(fqName) != null;
        }
    }

    public final class asInterface {
        static final asInterface asInterface = new asInterface();
        private static final getPreMargin EMPTY;

        private asInterface() {
        }

        public final getPreMargin INotificationSideChannel() {
            return EMPTY;
        }

        public final getPreMargin INotificationSideChannel(List<? extends getPostMargin> list) {
            displayHash.cancel(list, "annotations");
            // An empty list maps to the shared EMPTY rather than a new wrapper, so every empty
            // result is the same object.
            return list.isEmpty() ? EMPTY : new setWeight(list);
        }

        static {
            EMPTY = new getPreMargin() {
                public Void noAnnotation(hasContent fqName) {
                    displayHash.cancel(fqName, "fqName");
                    return null;
                }

                @Override // o.getPreMargin
                public getPostMargin INotificationSideChannel(hasContent fqName) {
                    // noAnnotation returns null for any name, so this lookup never finds anything.
                    // The cast through Object only adapts Void to the declared return type.
                    return (getPostMargin) (Object) noAnnotation(fqName);
                }

                @Override // o.getPreMargin
                public boolean asInterface(hasContent fqName) {
                    return getPreMargin.onTransact.asInterface(this, fqName);
                }

                @Override // o.getPreMargin
                public boolean asBinder() {
                    return true;
                }

                @Override // java.lang.Iterable
                public Iterator<getPostMargin> iterator() {
                    return createRowCentering.<getPostMargin>INotificationSideChannel().iterator();
                }

                public String toString() {
                    return "EMPTY";
                }
            };
        }
    }
}
