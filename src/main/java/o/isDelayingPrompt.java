/*
 * OutputStream that discards everything written and only counts bytes; asBinder returns the
 * running total.
 */
package o;

import java.io.OutputStream;

final class isDelayingPrompt extends OutputStream {
    private long count = 0;

    @Override // java.io.OutputStream
    public void write(int i) {
        this.count++;
    }

    @Override // java.io.OutputStream
    public void write(byte[] bArr) {
        this.count += bArr.length;
    }

    @Override // java.io.OutputStream
    public void write(byte[] bArr, int i, int i2) {
        int i3;
        // Rejects ranges outside the array; the i3 < 0 test catches an offset plus length that
        // overflows int.
        if (i < 0 || i > bArr.length || i2 < 0 || (i3 = i + i2) > bArr.length || i3 < 0) {
            throw new IndexOutOfBoundsException();
        }
        this.count += i2;
    }

    long asBinder() {
        return this.count;
    }
}
