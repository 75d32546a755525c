/*
 * Receiving side of a Binder callback registered under the IOnStreetViewPanoramaReadyCallback
 * descriptor. Subclasses implement asInterface, and cancel routes incoming transaction 1 to it.
 */
package o;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class getChildVerticalGravity extends getImeOptions implements measureChildCollapseMargins {
	public getChildVerticalGravity() {
		super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback");
	}

	@Override // o.getImeOptions
	protected final boolean cancel(int i, Parcel parcel, Parcel parcel2, int i2) {
		// Only transaction code 1 is handled here; any other code returns false.
		if (i == 1) {
			IBinder binder = parcel.readStrongBinder();
			getWrappedTypeArray delegate = null;
			// A null binder leaves delegate null, and asInterface is still called with it. A
			// binder in the same process is used directly; any other binder is wrapped in a
			// getViewListMeasuredWidth proxy.
			if (binder != null) {
				IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
				if (localInterface instanceof getWrappedTypeArray) {
					delegate = (getWrappedTypeArray) localInterface;
				} else {
					delegate = new getViewListMeasuredWidth(binder);
				}
			}
			getInputType.onTransact(parcel);
			asInterface(delegate);
			// Success is written to the reply only after asInterface returns.
			parcel2.writeNoException();
			return true;
		}
		return false;
	}
}
