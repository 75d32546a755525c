/*
 * Adapts a ParcelFileDescriptor-based, Bitmap-producing delegate to the generic isActive
 * interface. The Object-typed overrides cast their input to ParcelFileDescriptor and forward to
 * the typed methods. A descriptor is accepted only if it passes a manufacturer-specific size check
 * and the delegate also accepts it. Producing the result goes straight to the delegate.
 */
package o;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class getErrorCode implements isActive {
    private final ParcelableVolumeInfo$1 delegate;

    @Override
    public boolean asBinder(Object obj, getRemoteControlClient getremotecontrolclient) {
        // A non-ParcelFileDescriptor argument throws ClassCastException here. The typed check
        // ignores the options argument.
        return onTransact((ParcelFileDescriptor) obj, getremotecontrolclient);
    }

    @Override
    public onSetRepeatMode<Bitmap> onTransact(Object obj, int i, int i2, getRemoteControlClient getremotecontrolclient) throws IOException {
        return asInterface((ParcelFileDescriptor) obj, i, i2, getremotecontrolclient);
    }

    public getErrorCode(ParcelableVolumeInfo$1 videoDecoder) {
        this.delegate = videoDecoder;
    }

    public boolean onTransact(ParcelFileDescriptor parcelFileDescriptor, getRemoteControlClient getremotecontrolclient) {
        // The size check runs first, so the delegate is never consulted for oversized descriptors
        // on the affected devices.
        return isSizeAllowed(parcelFileDescriptor) && this.delegate.asInterface(parcelFileDescriptor);
    }

    // On Huawei and Honor devices, files larger than 512 MiB are not handled.
    private boolean isSizeAllowed(ParcelFileDescriptor parcelFileDescriptor) {
        // 536870912 is 512 × 1024 × 1024 bytes, and the manufacturer match ignores case. For
        // example, a 600 MiB file gives false on a device reporting "honor" and true on any other
        // manufacturer.
        if ((!"HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) && !"HONOR".equalsIgnoreCase(Build.MANUFACTURER)) || parcelFileDescriptor.getStatSize() <= 536870912) {
            return true;
        }
        return false;
    }

    public onSetRepeatMode<Bitmap> asInterface(ParcelFileDescriptor parcelFileDescriptor, int i, int i2, getRemoteControlClient getremotecontrolclient) throws IOException {
        return this.delegate.asInterface(parcelFileDescriptor, i, i2, getremotecontrolclient);
    }
}
