/*
 * Callback adapter: a Status arriving at asBinder is passed as is to the held getSubMenuWrapper's
 * onTransact.
 */
package o;

import com.google.android.gms.common.api.Status;

final class getMenuItemWrapper extends createItemView {
    final getSubMenuWrapper asBinder;

    getMenuItemWrapper(getSubMenuWrapper wrapper) {
        this.asBinder = wrapper;
    }

    @Override
    public final void asBinder(Status status) {
        this.asBinder.onTransact(status);
    }
}
