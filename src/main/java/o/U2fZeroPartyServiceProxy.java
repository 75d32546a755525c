/*
 * Binder proxy for the IU2fZeroPartyService interface; it passes the remote IBinder and that
 * descriptor string to performItemClick.
 */
package o;

import android.os.IBinder;
import android.os.IInterface;

public final class U2fZeroPartyServiceProxy extends performItemClick implements IInterface {
    U2fZeroPartyServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.fido.u2f.internal.zeroparty.IU2fZeroPartyService");
    }
}
