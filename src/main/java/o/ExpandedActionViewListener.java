/*
 * Binder interface whose single call passes one boolean and may throw RemoteException.
 */
package o;

import android.os.IInterface;
import android.os.RemoteException;

public interface ExpandedActionViewListener extends IInterface {

	void asBinder(final boolean p0) throws RemoteException ;
}
