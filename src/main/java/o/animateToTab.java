/*
 * Adapter that passes a location result's status, together with the stored icon, to
 * setExclusiveItemChecked.cancel, and forwards asInterface calls to the stored font's onTransact.
 */
package o;

import com.google.android.gms.internal.location.zzl;

final class animateToTab extends hasVoiceSearch {
    final updateNavigationIcon asInterface;
    final getFont onTransact;

    /**
     * Both collaborators are stored as given; neither is checked for null here.
     */
    animateToTab(updateNavigationIcon icon, getFont font) {
        super();
        this.asInterface = icon;
        this.onTransact = font;
    }

    @Override
    public final void INotificationSideChannel(zzl location) {
        setExclusiveItemChecked.cancel(location.getStatus(), this.asInterface);
    }

    @Override
    public final void asInterface() {
        this.onTransact.onTransact();
    }
}
