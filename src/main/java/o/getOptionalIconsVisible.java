/*
 * Generic single-method callback taking a value bounded by getExpandedItem.
 */
package o;

public interface getOptionalIconsVisible<R extends getExpandedItem> {

    void onTransact(R r);

}
