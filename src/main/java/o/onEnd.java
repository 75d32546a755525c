/*
 * Growable list of primitive longs that avoids boxing. Appends double the backing array when it is
 * full, reads are checked against the logical size, and the export trims the array to that size.
 */
package o;

import java.util.Arrays;

public final class onEnd {
    private int size;
    private long[] values;

    public onEnd() {
        this(32);
    }

    public onEnd(int i) {
        this.values = new long[i];
    }

    public void asBinder(long j) {
        int i = this.size;
        long[] current = this.values;
        // Full array: capacity doubles, e.g. the 33rd append into the default 32 slots copies
        // everything into 64.
        if (i == current.length) {
            this.values = Arrays.copyOf(current, i * 2);
        }
        long[] grown = this.values;
        int index = this.size;
        this.size = index + 1;
        grown[index] = j;
    }

    public long INotificationSideChannel(int i) {
        if (i >= 0 && i < this.size) {
            return this.values[i];
        }
        int currentSize = this.size;
        StringBuilder sb = new StringBuilder(46);
        sb.append("Invalid index ");
        sb.append(i);
        sb.append(", size is ");
        sb.append(currentSize);
        throw new IndexOutOfBoundsException(sb.toString());
    }

    public int INotificationSideChannel() {
        return this.size;
    }

    public long[] onTransact() {
        // Returns a fresh copy, so callers cannot change the list through it.
        return Arrays.copyOf(this.values, this.size);
    }
}
