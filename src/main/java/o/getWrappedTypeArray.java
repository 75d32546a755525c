/*
 * Marker interface that adds no members to Android's IInterface, which still requires asBinder().
 */
package o;

import android.os.IInterface;

public interface getWrappedTypeArray extends IInterface {
}
