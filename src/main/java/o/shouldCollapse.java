/*
 * Client-side Binder proxy for the Maps "IMapFragmentDelegate" interface, forwarding each call to
 * a remote object. Every method takes a fresh Parcel from n_(), writes its arguments into it and
 * sends it under a fixed transaction code. Calls that return nothing go through cancel(int,
 * Parcel). The two that need an answer go through INotificationSideChannel(int, Parcel), read the
 * returned reply Parcel and then recycle it.
 */
package o;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

public final class shouldCollapse
  extends updateViewsVisibility
  implements recycle
{
  /**
   * The descriptor string passed up with the binder names the remote interface that these
   * transactions are addressed to.
   */
  shouldCollapse(IBinder binder)
  {
    super(binder, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
  }
  
  @Override
  public final void onTransact(Bundle bundle)
    throws RemoteException
  {
    Parcel parcel = n_();
    getInputType.asBinder(parcel, bundle);
    // Each transaction code selects one remote method, so changing a code sends the call to a
    // different method on the other side.
    cancel(13, parcel);
  }
  
  @Override
  public final void cancelAll()
    throws RemoteException
  {
    cancel(16, n_());
  }
  
  @Override
  public final void INotificationSideChannel(Bundle bundle)
    throws RemoteException
  {
    Parcel parcel = n_();
    getInputType.asBinder(parcel, bundle);
    cancel(3, parcel);
  }
  
  @Override
  public final measureContentWidth asInterface(measureContentWidth firstWrapper, measureContentWidth secondWrapper, Bundle bundle)
    throws RemoteException
  {
    // Arguments are written as both wrappers first and then the bundle, and the remote side reads
    // them in that same order.
    Parcel parcel = n_();
    getInputType.cancel(parcel, firstWrapper);
    getInputType.cancel(parcel, secondWrapper);
    getInputType.asBinder(parcel, bundle);
    Parcel reply = INotificationSideChannel(4, parcel);
    // The reply holds a strong binder, which is wrapped back into a measureContentWidth for the
    // caller.
    measureContentWidth result = measureContentWidth.asInterface.INotificationSideChannel(reply.readStrongBinder());
    // The result has already been extracted, so the reply Parcel can be recycled before returning.
    reply.recycle();
    return result;
  }
  
  @Override
  public final void INotificationSideChannel$Default()
    throws RemoteException
  {
    cancel(5, n_());
  }
  
  @Override
  public final void asInterface()
    throws RemoteException
  {
    cancel(14, n_());
  }
  
  @Override
  public final void INotificationSideChannel(measureContentWidth wrapper, GoogleMapOptions options, Bundle bundle)
    throws RemoteException
  {
    // Writing order is wrapper, options, bundle; reordering these lines would misalign what the
    // remote side reads.
    Parcel parcel = n_();
    getInputType.cancel(parcel, wrapper);
    getInputType.asBinder(parcel, options);
    getInputType.asBinder(parcel, bundle);
    cancel(2, parcel);
  }
  
  @Override
  public final void INotificationSideChannel$Stub()
    throws RemoteException
  {
    cancel(15, n_());
  }
  
  @Override
  public final void INotificationSideChannel$Stub$Proxy()
    throws RemoteException
  {
    cancel(6, n_());
  }
  
  @Override
  public final void INotificationSideChannel()
    throws RemoteException
  {
    cancel(9, n_());
  }
  
  @Override
  public final void asInterface(Bundle bundle)
    throws RemoteException
  {
    Parcel parcel = n_();
    getInputType.asBinder(parcel, bundle);
    // Unlike most calls here, this one needs the reply, so it uses the reply-returning send.
    Parcel reply = INotificationSideChannel(10, parcel);
    // The reply carries the state back into the caller's bundle
    if (reply.readInt() != 0) {
      // A zero flag means no bundle was written back, so the caller's bundle is left unchanged.
      bundle.readFromParcel(reply);
    }
    reply.recycle();
  }
  
  @Override
  public final void onTransact()
    throws RemoteException
  {
    cancel(7, n_());
  }
  
  @Override
  public final void cancel()
    throws RemoteException
  {
    cancel(8, n_());
  }
  
  @Override
  public final void onTransact(getCurrentMenuItems items)
    throws RemoteException
  {
    Parcel parcel = n_();
    // The items argument is written the same way as the wrappers above, before sending code 12.
    getInputType.cancel(parcel, items);
    cancel(12, parcel);
  }
}
