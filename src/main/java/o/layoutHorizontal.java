/*
 * Interface extending layoutVertical with accessors returning zzjc, measureHorizontal and an int,
 * plus asBinder taking a zzjr that may throw zzjr.zzb.
 */
package o;

import com.google.android.gms.internal.drive.zzjc;
import com.google.android.gms.internal.drive.zzjr;

public interface layoutHorizontal extends layoutVertical {
    zzjc INotificationSideChannel$Stub$Proxy();

    measureHorizontal RemoteActionCompatParcelizer();

    void asBinder(zzjr zzjr) throws zzjr.zzb;

    int getInterfaceDescriptor();

    measureHorizontal readTypedObject();
}
