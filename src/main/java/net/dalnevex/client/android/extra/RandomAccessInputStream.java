/*
 * Adapts an iocipher RandomAccessFile to the java.io.InputStream API. The constructor opens the
 * file with a mode string built by decodeString. The bulk read overloads hand the file's
 * descriptor to IoBridge.read, and the single-byte read goes through readSingleByte into the
 * three-argument read. length and seek expose the file's size and pointer, and the constructor and
 * every method that calls the file pass any Throwable through rethrow. Static counters, kept in
 * 0..127 by % 128, are shared by all instances and by decodeString, and their parity picks
 * branches.
 */
package net.dalnevex.client.android.extra;

import info.briletia.iocipher.File;
import info.briletia.iocipher.RandomAccessFile;
import info.briletia.libcore.io.IoBridge;

import java.io.InputStream;

class RandomAccessInputStream extends InputStream {
    
    /**
     * opIndex and opCounter are updated as each other's value plus a constant, modulo 128, so both
     * stay in 0..127 across all instances.
     */
    private static int opIndex;
    /**
     * decodeString reads byteTable while it is non-null and falls back to shortTable only when
     * byteTable is null.
     */
    private static byte[] byteTable;
    private static int opCounter;
    private static short[] shortTable;
    /**
     * charOffset, stepOffset and indexBias are added in decodeString to the first char, the length
     * and the table index respectively.
     */
    private static int charOffset;
    private static int stepOffset;
    private static int indexBias;
    
    static {
        RandomAccessInputStream.opIndex = 0;
        RandomAccessInputStream.byteTable = new byte[] { -18 };
        RandomAccessInputStream.opCounter = 1;
        RandomAccessInputStream.shortTable = null;
        RandomAccessInputStream.charOffset = -2130672419;
        RandomAccessInputStream.stepOffset = 19;
        RandomAccessInputStream.indexBias = -1205734843;
    }
    
    /**
     * Owned by this stream: every length, seek, read and close call goes to it or to its
     * descriptor.
     */
    private RandomAccessFile raf;
    
    public RandomAccessInputStream(final File f) {
        try {
            // The mode argument comes from decodeString, and intern returns the canonical String
            // instance for it.
            this.raf = new RandomAccessFile(f, decodeString(-20, (short) 66, 1205734843, 2130672533, (byte)2).intern());
        } catch (final Throwable thrown) {
            // rethrow never returns; the throw is there only so the compiler sees the catch block
            // end.
            throw rethrow(thrown);
        }
    }
    
    /**
     * Reports the byte length of the underlying file as RandomAccessFile.length gives it.
     */
    long length() {
        final int counter = RandomAccessInputStream.opCounter + 91;
        RandomAccessInputStream.opIndex = counter % 128;
        try {
            if (counter % 2 == 0) {
                return this.raf.length();
            }
            final long length = this.raf.length();
            // Deliberately throws ArithmeticException on this path
            final int trap = 17 / 0;
            return length;
        } catch (final Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    /**
     * Sets the file pointer to the absolute offset n; the reads that follow use the same file's
     * descriptor.
     */
    void seek(final long n) {
        int counter = RandomAccessInputStream.opCounter + 121;
        RandomAccessInputStream.opIndex = counter % 128;
        try {
            if (counter % 2 == 0) {
                this.raf.seek(n);
            } else {
                this.raf.seek(n);
                // Deliberately throws ArithmeticException on this path
                final int trap = 70 / 0;
            }
        } catch (final Throwable thrown) {
            throw rethrow(thrown);
        }
        counter = RandomAccessInputStream.opCounter + 103;
        RandomAccessInputStream.opIndex = counter % 128;
        if (counter % 2 != 0) {
            // Deliberately throws NullPointerException on this path
            final int length = ((Object[]) null).length;
        }
    }
    
    /**
     * Reads one byte through the stream's three-argument read and maps it to the InputStream
     * contract: 0..255 for a byte, -1 at end of stream.
     */
    public static int readSingleByte(final InputStream inputStream) {
        try {
            RandomAccessInputStream.opCounter = (RandomAccessInputStream.opIndex + 3) % 128;
            final byte[] b = new byte[1];
            final int read = inputStream.read(b, 0, 1);
            int result = -1;
            if (read == -1) {
                final int counter = RandomAccessInputStream.opCounter + 83;
                RandomAccessInputStream.opIndex = counter % 128;
            } else {
                // The & 0xFF is needed because Java bytes are signed: a stored 0xF0 sits in b[0]
                // as -16 and comes back as 240.
                result = b[0] & 0xFF;
            }
            return result;
        } catch (final Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    @Override
    public int read() {
        int counter = RandomAccessInputStream.opCounter + 113;
        RandomAccessInputStream.opIndex = counter % 128;
        // Delegates to readSingleByte, which calls back into read(byte[], int, int) on this
        // stream.
        final int singleByte = readSingleByte(this);
        counter = RandomAccessInputStream.opCounter + 55;
        RandomAccessInputStream.opIndex = counter % 128;
        if (counter % 2 == 0) {
            return singleByte;
        }
        // Deliberately throws NullPointerException on this path
        ((RandomAccessInputStream) null).superHashCode();
        return singleByte;
    }
    
    @Override
    public int read(final byte[] array) {
        RandomAccessInputStream.opCounter = (RandomAccessInputStream.opIndex + 7) % 128;
        final int read;
        try {
            // Fills the array from offset 0 for up to array.length bytes and returns the count
            // IoBridge reports; a null array fails at array.length before any read.
            read = IoBridge.read(this.raf.getFD(), array, 0, array.length);
        } catch (final Throwable thrown) {
            throw rethrow(thrown);
        }
        RandomAccessInputStream.opIndex = (RandomAccessInputStream.opCounter + 109) % 128;
        return read;
    }
    
    @Override
    public int read(final byte[] array, final int n, final int n2) {
        RandomAccessInputStream.opCounter = (RandomAccessInputStream.opIndex + 119) % 128;
        final int read;
        try {
            // n is the start offset into array and n2 the maximum count, passed to IoBridge.read
            // unchanged.
            read = IoBridge.read(this.raf.getFD(), array, n, n2);
        } catch (final Throwable thrown) {
            throw rethrow(thrown);
        }
        RandomAccessInputStream.opCounter = (RandomAccessInputStream.opIndex + 65) % 128;
        return read;
    }
    
    @Override
    public void close() {
        try {
            // No method reopens raf, so this stream stays closed after this call.
            this.raf.close();
        } catch (final Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    // Rebuilds an encoded string from the static byte or short table
    private static String decodeString(final int lengthBias, final short delta, final int tableIndex, final int firstChar, final byte mask) {
        final StringBuilder sb = new StringBuilder();
        // count is the number of chars to build, shifted by stepOffset; only a sum of exactly -1
        // makes the length come from the table instead.
        int count = lengthBias + RandomAccessInputStream.stepOffset;
        int indexShift = 0;
        int position = 1;
        final boolean lengthFromTable = count == -1;
        if (lengthFromTable) {
            if (RandomAccessInputStream.byteTable != null) {
                // The byte cast wraps the sum into -128..127, so a large table entry can yield a
                // non-positive count.
                count = (byte) (RandomAccessInputStream.byteTable[RandomAccessInputStream.indexBias + tableIndex] + RandomAccessInputStream.stepOffset);
                final int counter = RandomAccessInputStream.opIndex + 83;
                RandomAccessInputStream.opCounter = counter % 128;
            } else {
                count = (short) (RandomAccessInputStream.shortTable[RandomAccessInputStream.indexBias + tableIndex] + RandomAccessInputStream.stepOffset);
                final int counter = RandomAccessInputStream.opCounter + 61;
                RandomAccessInputStream.opIndex = counter % 128;
            }
        }
        // A count of zero or less leaves the builder empty, giving an empty string.
        if (count > 0) {
            int counter = RandomAccessInputStream.opCounter + 17;
            RandomAccessInputStream.opIndex = counter % 128;
            int index = tableIndex + count;
            final int start;
            if (counter % 2 == 0) {
                index -= 2;
                start = index + RandomAccessInputStream.indexBias;
            } else {
                start = index * 2 * RandomAccessInputStream.indexBias;
            }
            if (lengthFromTable) {
                counter = RandomAccessInputStream.opIndex + 115;
                RandomAccessInputStream.opCounter = counter % 128;
                indexShift = 1;
            }
            int cursor = start + indexShift;
            // The first char comes from firstChar plus charOffset rather than from the table.
            char current = (char) (firstChar + RandomAccessInputStream.charOffset);
            sb.append(current);
            // With count 3 the loop runs for position 1 and 2, appending two chars after the
            // first.
            while (position < count) {
                counter = RandomAccessInputStream.opCounter + 65;
                RandomAccessInputStream.opIndex = counter % 128;
                short value;
                if (counter % 2 != 0) {
                    final byte[] bytes = RandomAccessInputStream.byteTable;
                    // Deliberately throws NullPointerException on this path
                    final int length = ((Object[]) null).length;
                    if (bytes == null) {
                        value = (short) (RandomAccessInputStream.shortTable[cursor] + delta);
                    } else {
                        value = (byte) (RandomAccessInputStream.byteTable[cursor] + delta);
                    }
                } else if (RandomAccessInputStream.byteTable == null) {
                    value = (short) (RandomAccessInputStream.shortTable[cursor] + delta);
                } else {
                    value = (byte) (RandomAccessInputStream.byteTable[cursor] + delta);
                }
                // The cursor walks the table backwards, one entry per produced char.
                cursor--;
                // Each char is the previous char plus (entry + delta) XOR mask, so every char
                // depends on all earlier steps.
                current += value ^ mask;
                sb.append(current);
                position++;
            }
        }
        return sb.toString();
    }
    
    /**
     * Re-throws any Throwable, checked ones included, without a throws clause at the call site:
     * the cast to T is unchecked, so the original exception object propagates as is. The
     * RuntimeException return type lets callers write throw rethrow(thrown).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    private int superHashCode() {
        return super.hashCode();
    }
}
