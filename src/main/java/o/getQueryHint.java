/*
 * Binder interface whose single call takes a float and returns measureContentWidth, and may fail
 * with RemoteException.
 */
package o;

import android.os.IInterface;
import android.os.RemoteException;

public interface getQueryHint extends IInterface {
    measureContentWidth cancel(float f) throws RemoteException;
}
