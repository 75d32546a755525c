/*
 * Holds a DrmSession and a delegate provider in public fields; asInterface sets both back to null.
 */
package o;

import com.google.android.exoplayer2.drm.DrmSession;

public final class resolvePanel {
    public DrmSession onTransact;
    public ActionBarDrawerToggle$DelegateProvider cancel;

    public void asInterface() {
        this.onTransact = null;
        this.cancel = null;
    }
}
