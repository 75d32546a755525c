/*
 * Passes the status of a zzl result, with the stored updateNavigationIcon, to
 * setExclusiveItemChecked.cancel, and forwards asInterface to the stored TintTypedArray.
 */
package o;

import com.google.android.gms.internal.location.zzl;

final class getStart extends hasVoiceSearch {
    final TintTypedArray holder;
    final updateNavigationIcon callback;
    getStart(final updateNavigationIcon callback, final TintTypedArray tintTypedArray) {
        this.callback = callback;
        this.holder = tintTypedArray;
    }
    
    @Override
    public final void INotificationSideChannel(final zzl zzl) {
        setExclusiveItemChecked.cancel(zzl.getStatus(), this.callback);
    }
    
    @Override
    public final void asInterface() {
        this.holder.asInterface();
    }
}
