/*
 * Adapts a peekValue callback by wrapping the value in getInt and handing it to the target's
 * asInterface.
 */
package o;

final class setContentInsetEndWithActions extends ensureMenuView {

    final getResourceId target;

    setContentInsetEndWithActions(setBackInvokedCallbackEnabled owner, getResourceId target) {
        this.target = target;
    }

    public final void asInterface(peekValue value) {
        getInt wrapped = new getInt(value);
        this.target.asInterface(wrapped);
    }
}
