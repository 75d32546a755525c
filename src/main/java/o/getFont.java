/*
 * Binder interface with one method taking a Location and one taking no arguments.
 */
package o;

import android.location.Location;
import android.os.IInterface;

public interface getFont
        extends IInterface
    {
    public abstract void asBinder(Location location);

    public abstract void onTransact();
}
