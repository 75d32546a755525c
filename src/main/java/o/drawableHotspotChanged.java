/*
 * Allocates a byte buffer of fixed size and a zzjr writer over it. Callers write through the
 * writer returned by cancel() and then call asBinder(). asBinder() calls writer.cancel() and wraps
 * the buffer in a zzjm. The selector argument of the public constructor is not stored.
 */
package o;

import com.google.android.gms.internal.drive.zzjc;
import com.google.android.gms.internal.drive.zzjm;
import com.google.android.gms.internal.drive.zzjr;

public final class drawableHotspotChanged {
    private final byte[] buffer;
    private final zzjr writer;

    private drawableHotspotChanged(int size) {
        this.buffer = new byte[size];
        this.writer = zzjr.asInterface(this.buffer);
    }

    public final zzjc asBinder() {
        this.writer.cancel();
        return new zzjm(this.buffer);
    }

    public final zzjr cancel() {
        return this.writer;
    }

    public drawableHotspotChanged(int size, setSelector selector) {
        this(size);
    }
}
