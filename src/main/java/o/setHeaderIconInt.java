/*
 * Callback that, when invoked, removes its stored key from the collection that
 * setHeaderTitleInt.onTransact returns for the stored client.
 */
package o;

final class setHeaderIconInt implements ToolbarWidgetWrapper {
    final setHeaderTitleInt asInterface;
    final updateNavigationIcon onTransact;

    @Override // o.ToolbarWidgetWrapper
    public final void onTransact(ensureSpinner spinner) {
        // The spinner argument is not read, so any call removes the key.
        setHeaderTitleInt.onTransact(this.asInterface).remove(this.onTransact);
    }

    setHeaderIconInt(setHeaderTitleInt client, updateNavigationIcon listenerKey) {
        this.asInterface = client;
        this.onTransact = listenerKey;
    }
}
