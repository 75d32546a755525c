/*
 * Abstract schema with three operations on a message object; setQueryHint hands out its instances.
 */
package o;

abstract class setQueryRefinementEnabled {
    abstract SearchView$10 cancel(Object message);

    abstract boolean onTransact(setSearchView message);

    setQueryRefinementEnabled() {
    }

    abstract void INotificationSideChannel(Object message);
}
