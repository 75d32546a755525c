/*
 * Implements performPanelShortcut with no working DRM behind it. The no-argument onTransact,
 * INotificationSideChannel(byte[]) and the listener setter return without effect, and asInterface
 * always returns 1. Every key, request, provisioning and property call throws
 * IllegalStateException, and the no-argument INotificationSideChannel throws MediaDrmException, so
 * an instance can be registered and released but cannot open a session.
 */
package o;

import android.media.MediaDrmException;

import com.google.android.exoplayer2.drm.DrmInitData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class preparePanel implements performPanelShortcut {
    @Override // o.performPanelShortcut
    public final void onTransact() {
    }

    @Override // o.performPanelShortcut
    public final void onTransact(byte[] bArr) {
        throw new IllegalStateException();
    }

    @Override // o.performPanelShortcut
    public final boolean asBinder(byte[] bArr, String str) {
        throw new IllegalStateException();
    }

    @Override // o.performPanelShortcut
    public final void INotificationSideChannel(byte[] bArr, byte[] bArr2) {
        throw new IllegalStateException();
    }

    @Override // o.performPanelShortcut
    public final int asInterface() {
        return 1;
    }

    @Override // o.performPanelShortcut
    public final void INotificationSideChannel(byte[] bArr) {
    }

    @Override // o.performPanelShortcut
    public final performPanelShortcut.onTransact asBinder(byte[] bArr, List<DrmInitData.SchemeData> list, int i, HashMap<String, String> hashMap) {
        throw new IllegalStateException();
    }

    @Override // o.performPanelShortcut
    public final performPanelShortcut.cancel asBinder() {
        throw new IllegalStateException();
    }

    @Override // o.performPanelShortcut
    public final byte[] onTransact(byte[] bArr, byte[] bArr2) {
        throw new IllegalStateException();
    }

    @Override // o.performPanelShortcut
    public final void onTransact(performPanelShortcut.INotificationSideChannel listener) {
    }

    @Override // o.performPanelShortcut
    public final localeManagerSetApplicationLocales asBinder(byte[] bArr) {
        throw new IllegalStateException();
    }

    @Override // o.performPanelShortcut
    public final Map<String, String> cancel(byte[] bArr) {
        throw new IllegalStateException();
    }

    @Override // o.performPanelShortcut
    public final byte[] INotificationSideChannel() throws MediaDrmException {
        // This is the one method that fails with a checked MediaDrmException instead of
        // IllegalStateException.
        throw new MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.");
    }
}
