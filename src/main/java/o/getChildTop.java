/*
 * Client-side Binder proxy for the remote object named by the descriptor passed in the
 * constructor. Each method fills a parcel from n_() with a LatLng or LatLngBounds and any extra
 * number. It sends the parcel with its own transaction code: 8 for a LatLng, 9 for a LatLng with a
 * float, and 10 for LatLngBounds with an int. The strong binder in the reply is turned into a
 * measureContentWidth through measureContentWidth.asInterface.INotificationSideChannel.
 */
package o;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class getChildTop extends updateViewsVisibility implements length {
	@Override
	public final measureContentWidth asBinder(LatLng latLng) throws RemoteException {
		Parcel data = n_();
		getInputType.asBinder(data, latLng);
		Parcel reply = INotificationSideChannel(8, data);
		measureContentWidth result = measureContentWidth.asInterface.INotificationSideChannel(reply.readStrongBinder());
		// The reply is recycled only after the binder has been read from it, because a recycled
		// Parcel goes back to the pool and its contents can no longer be relied on.
		reply.recycle();
		return result;
	}

	@Override
	public final measureContentWidth asInterface(LatLng latLng, float f) throws RemoteException {
		Parcel data = n_();
		getInputType.asBinder(data, latLng);
		data.writeFloat(f);
		Parcel reply = INotificationSideChannel(9, data);
		measureContentWidth result = measureContentWidth.asInterface.INotificationSideChannel(reply.readStrongBinder());
		reply.recycle();
		return result;
	}

	@Override
	public final measureContentWidth onTransact(LatLngBounds latLngBounds, int i) throws RemoteException {
		Parcel data = n_();
		getInputType.asBinder(data, latLngBounds);
		data.writeInt(i);
		Parcel reply = INotificationSideChannel(10, data);
		measureContentWidth result = measureContentWidth.asInterface.INotificationSideChannel(reply.readStrongBinder());
		reply.recycle();
		return result;
	}

	/**
	 * Binds the proxy to the given remote binder under the ICameraUpdateFactoryDelegate
	 * descriptor.
	 */
	getChildTop(IBinder iBinder) {
		super(iBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
	}
}
