/*
 * Binds an IBinder to the IObjectWrapper interface descriptor and declares no methods of its own.
 */
package o;

import android.os.IBinder;

public final class ObjectWrapperProxy extends ButtonBarLayout implements measureContentWidth {
    ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
