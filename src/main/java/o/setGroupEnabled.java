/*
 * Callback that, when given a Status, removes its stored listener from the collection that
 * setHeaderTitleInt.asInterface returns for the stored client.
 */
package o;

import com.google.android.gms.common.api.Status;

final class setGroupEnabled implements getActionViewStatesKey.onTransact {
    final isGroupDividerEnabled onTransact;
    final setHeaderTitleInt cancel;

    setGroupEnabled(setHeaderTitleInt client, isGroupDividerEnabled listener) {
        this.cancel = client;
        this.onTransact = listener;
    }

    @Override // o.getActionViewStatesKey.onTransact
    public final void cancel(Status status) {
        // The status value is not read, so success and failure both trigger removal.
        setHeaderTitleInt.asInterface(this.cancel).remove(this.onTransact);
    }
}
