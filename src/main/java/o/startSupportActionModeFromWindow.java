package o;

public final class startSupportActionModeFromWindow {

private final byte[] data;
private final int limit;
private int bytePos;
private int bitPos;

/**
 * @param data The array to wrap.
 */
public startSupportActionModeFromWindow(byte[] data) {
    this.data = data;
    limit = data.length;
}

/**
 * Reads a single bit.
 *
 * @return Whether the bit is set.
 */
public boolean asInterface() {
    boolean bit = ((data[bytePos] & 0xFF) >> bitPos & 1) == 1;
    INotificationSideChannel(1);
    return bit;
}

/**
 * Reads up to 32 bits.
 *
 * @param numBits The number of bits to read.
 * @return An integer whose bits correspond to those read from the array.
 */
public int onTransact(int numBits) {
    int bytePos = this.bytePos;
    int bitsRead = Math.min(numBits, 8 - bitPos);
    byte[] data = this.data;
    int nextByte = bytePos + 1;
    int returnValue = (data[bytePos] & 0xFF) >> bitPos & 0xFF >> 8 - bitsRead;
    while (bitsRead < numBits) {
        returnValue |= (this.data[nextByte] & 0xFF) << bitsRead;
        bitsRead += 8;
        nextByte++;
    }
    INotificationSideChannel(numBits);
    return -1 >>> 32 - numBits & returnValue;
}

/**
 * Advances the current position by the specified number of bits.
 *
 * @param n The number of bits to skip.
 */
public void INotificationSideChannel(int n) {
    bytePos += n / 8;
    bitPos += n - (n / 8) * 8;
    if (bitPos > 7) {
        bytePos++;
        bitPos -= 8;
    }
    checkBounds();
}

/**
 * Gets the current bit position in the array.
 *
 * @return The value of {@link #bytePos} field multiply per 8 and plus {@link #bitPos} field.
 */
public int INotificationSideChannel() {
    return bytePos * 8 + bitPos;
}

private void checkBounds() {
    getRealOwner.asBinder(bytePos >= 0 && (bytePos < limit || (bytePos == limit && bitPos == 0)));
}

}
