/*
 * Forwards the outcome of a Status to an updateNavigationIcon callback. On success it takes a
 * result from the client with a zero timeout and converts it through the converter. It then passes
 * the converted result to INotificationSideChannel. On failure it maps the status with
 * setTabContainer.cancel and passes that to asBinder instead.
 */
package o;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

final class restoreToolbarHierarchyState implements getActionViewStatesKey.onTransact {
    final getActionViewStatesKey client;
    final updateNavigationIcon callback;
    final ActionBarContextView.asBinder converter;
    final setActionBarHideOffset mapper;

    restoreToolbarHierarchyState(final getActionViewStatesKey client, final updateNavigationIcon callback, final ActionBarContextView.asBinder converter, final setActionBarHideOffset mapper) {
        this.client = client;
        this.callback = callback;
        this.converter = converter;
        this.mapper = mapper;
    }

    @Override
    public final void cancel(final Status status) {
        // Each status triggers exactly one of the two callback methods, chosen by isSuccess.
        if (status.isSuccess()) {
            final getExpandedItem asBinder = this.client.asBinder(0L, TimeUnit.MILLISECONDS);
            this.callback.INotificationSideChannel(this.converter.INotificationSideChannel(asBinder));
            return;
        }
        this.callback.asBinder(setTabContainer.cancel(status));
    }
}
