/*
 * Reads length-prefixed variable-width integers of one to eight bytes. The first byte's leading
 * set bit gives the width, and the bytes are then joined big-endian, optionally with that marker
 * bit cleared. read keeps a small state so that the first byte is not read twice.
 */
package o;

final class VarintDecoder
{
    private static final long[] MASKS;
    private final byte[] buffer;
    private int state;
    private int varintLength;
    
    static {
        MASKS = new long[] { 128L, 64L, 32L, 16L, 8L, 4L, 2L, 1L };
    }
    
    public VarintDecoder() {
        this.buffer = new byte[8];
    }
    
    public static long decode(final byte[] array, final int n, final boolean b) {
        long n2 = array[0] & 0xFFL;
        if (b) {
            // MASKS[n-1] is the marker bit for width n. For example, bytes 0x40 0x05 with n = 2
            // give 0x40 & ~0x40 = 0, then 0 << 8 | 5 = 5.
            n2 &= ~VarintDecoder.MASKS[n - 1];
        }
        for (int i = 1; i < n; ++i) {
            n2 = (n2 << 8 | (array[i] & 0xFFL));
        }
        return n2;
    }
    
    // The position of the first set bit in the leading byte gives the total length.
    public static int findLength(final int n) {
        for (int i = 0; i < VarintDecoder.MASKS.length; ++i) {
            if ((n & VarintDecoder.MASKS[i]) != 0x0L) {
                return i + 1;
            }
        }
        // Reached only for a zero byte, which has no marker bit.
        return -1;
    }
    
    public int getVarintLength() {
        return this.varintLength;
    }
    
    public long read(final DataReader dataReader, final boolean b, final boolean b2, final int n) {
        if (this.state == 0) {
            if (!dataReader.readFully(this.buffer, 0, 1, b)) {
                // -1 signals that the first byte could not be read; state stays 0, so the next
                // call starts over.
                return -1L;
            }
            this.varintLength = findLength(this.buffer[0] & 0xFF);
            if (this.varintLength == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            // State 1 means the first byte is already in the buffer. It survives only if the call
            // stops before the end, so a retry resumes without rereading that byte.
            this.state = 1;
        }
        if (this.varintLength > n) {
            this.state = 0;
            // -2 means the value is wider than the caller's limit; the first byte has still been
            // consumed.
            return -2L;
        }
        if (this.varintLength != 1) {
            dataReader.readFully(this.buffer, 1, this.varintLength - 1);
        }
        this.state = 0;
        return decode(this.buffer, this.varintLength, b2);
    }
    
    public void reset() {
        this.state = 0;
        this.varintLength = 0;
    }
}
