/*
 * Client-side binder proxy for the Google Play services ISignInButtonCreator interface;
 * INotificationSideChannel writes a wrapped context and a zax into a parcel, makes transaction 2,
 * and wraps the returned binder as a measureContentWidth.
 */
package o;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.internal.zax;

public final class pullChildren extends AppCompatTextViewAutoSizeHelper implements IInterface {
    pullChildren(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.ISignInButtonCreator");
    }

    public final measureContentWidth INotificationSideChannel(measureContentWidth wrappedContext, zax zax) {
        Parcel data = onTransact();
        setupAutoSizeUniformPresetSizesConfiguration.asBinder(data, wrappedContext);
        setupAutoSizeUniformPresetSizesConfiguration.cancel(data, zax);
        Parcel reply = onTransact(2, data);
        // The binder is read and wrapped before the reply parcel is recycled, since a recycled
        // parcel must not be read.
        measureContentWidth result = measureContentWidth.asInterface.INotificationSideChannel(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
