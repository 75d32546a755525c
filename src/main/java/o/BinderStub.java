/*
 * Base Binder that registers itself as the local interface for a descriptor and routes incoming
 * transactions to a subclass hook. Call codes up to 16777215 must carry the matching interface
 * token before reaching handleTransaction. Higher codes are offered to Binder's own handling
 * first.
 */
package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
   /**
    * attachInterface stores this object and the descriptor, so a same-process caller can get this
    * object back for that descriptor.
    */
   protected BinderStub(String descriptor) {
      attachInterface(this, descriptor);
   }

   @Override
   public final IBinder asBinder() {
      return this;
   }

   protected boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
      throw null;
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // 16777215 is IBinder.LAST_CALL_TRANSACTION, so this branch covers the codes defined by the
      // interface; enforceInterface throws if the caller wrote a different descriptor.
      if (code <= 16777215) {
         data.enforceInterface(getInterfaceDescriptor());
      } else if (super.onTransact(code, data, reply, flags)) {
         return true;
      }
      return handleTransaction(code, data, reply, flags);
   }
}
