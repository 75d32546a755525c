/*
 * Merges runs of samples into one combined sample of up to 16 entries. This happens only after a
 * 10-byte header read from the input gives a non-zero result from AppCompatActivity$1.cancel. A
 * chunk keeps its first sample's time and flags, the summed size and the last sample's offset. It
 * is written when the 16th sample arrives, or when asBinder flushes a partial chunk. onTransact()
 * clears the state, so the header is read again.
 */
package o;

public final class uncaughtException {
    
    private final byte[] buffer;
    private boolean ready;
    private long timeUs;
    private int sizeSum;
    private int count;
    private int lastOffset;
    private int flags;
    
    public uncaughtException() {
        this.buffer = new byte[10];
    }
    
    public void onTransact() {
        this.ready = false;
        this.count = 0;
    }
    
    public void onTransact(final dismissPopups input) {
        // Once ready, later calls return without reading any input.
        if (this.ready) {
            return;
        }
        input.cancel(this.buffer, 0, 10);
        input.asInterface();
        if (AppCompatActivity$1.cancel(this.buffer) == 0) {
            return;
        }
        this.ready = true;
    }
    
    public void cancel(final updateStatusGuard output, final long timeUs, int flags, final int size, final int offset, final updateStatusGuard.onTransact cryptoData) {
        // Requires the previous sample's offset to be no greater than the end of the new sample.
        getRealOwner.asInterface(this.lastOffset <= offset + size, "TrueHD chunk samples must be contiguous in the sample queue.");
        // Samples arriving before a valid header are not counted.
        if (!this.ready) {
            return;
        }
        final int count = this.count;
        this.count = count + 1;
        if (count == 0) {
            this.timeUs = timeUs;
            this.flags = flags;
            this.sizeSum = 0;
        }
        this.sizeSum += size;
        this.lastOffset = offset;
        if (this.count >= 16) {
            this.asBinder(output, cryptoData);
        }
    }
    
    public void asBinder(final updateStatusGuard output, final updateStatusGuard.onTransact cryptoData) {
        // With nothing pending this writes nothing, so a flush right after the automatic write at
        // 16 samples has no effect.
        if (this.count > 0) {
            output.onTransact(this.timeUs, this.flags, this.sizeSum, this.lastOffset, cryptoData);
            this.count = 0;
        }
    }
}
