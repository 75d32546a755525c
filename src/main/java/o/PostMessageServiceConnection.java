/*
 * Reads the wrapped stream in fixed blocks of 4 to 8 bytes and XORs each block with bytes of a
 * rotating key word from keyA, yielding the result one byte at a time. ensureBuffered refills a
 * block once it is used up, and reads one byte ahead so the last block can be trimmed by its
 * padding. All read paths go through ensureBuffered.
 */
package o;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PostMessageServiceConnection
  extends FilterInputStream
{
  /**
   * Integer.MAX_VALUE means no lookahead byte has been read yet; in.read only returns -1 to 255,
   * so the values never clash.
   */
  private int nextByte = Integer.MAX_VALUE;
  private byte[] buffer;
  private long[] keyA;
  private long[] keyB;
  private short keyIndex;
  private int position;
  private int limit;
  private final int blockSize;
  
  public PostMessageServiceConnection(InputStream stream, int keyASeed, int keyBSeed, short requestedBlockSize, int keyBParam, int mask)
  {
    super(stream);
    // Clamps the block size to 4..8, e.g. 2 becomes 4, 16 becomes 8, 6 stays 6.
    blockSize = Math.min(Math.max(requestedBlockSize, 4), 8);
    buffer = new byte[blockSize];
    keyA = new long[4];
    keyB = new long[4];
    // Setting position to blockSize makes the first read fill a block.
    limit = (position = blockSize);
    keyA = PostMessageService$1.onTransact(keyASeed ^ mask, blockSize ^ mask);
    keyB = PostMessageService$1.onTransact(keyBSeed ^ mask, keyBParam ^ mask);
  }
  
  public int read()
    throws IOException
  {
    ensureBuffered();
    if (position >= limit) {
      return -1;
    }
    return buffer[(position++)] & 0xFF;
  }
  
  public int read(byte[] bytes, int offset, int length)
    throws IOException
  {
    int end = offset + length;
    for (int i = offset; i < end; i++)
    {
      ensureBuffered();
      if (position >= limit)
      {
        if (i == offset) {
          return -1;
        }
        // Returns the bytes copied so far, i - offset: offset 2, length 5, stopping at i 5 gives
        // 3.
        return length - (end - i);
      }
      bytes[i] = buffer[(position++)];
    }
    return length;
  }
  
  public long skip(long count)
    throws IOException
  {
    long l = 0L;
    while ((l < count) && (read() != -1)) {
      l += 1L;
    }
    return l;
  }
  
  public int available()
    throws IOException
  {
    ensureBuffered();
    return limit - position;
  }
  
  public boolean markSupported()
  {
    return false;
  }
  
  private void transformBlock()
  {
    PostMessageService$1.asInterface(keyA, keyB, keyIndex);
    for (int i = 0; i < blockSize; i++) {
      // Byte i takes byte i of the key word, low byte first; for i = 2 the shift is 16, so bits 16
      // to 23 are used.
      buffer[i] = ((byte)(int)((buffer[i] ^ keyA[keyIndex] >> (i << 3)) & 0xFF));
    }
    // Each block advances to the next of the four key words, wrapping from 3 to 0.
    keyIndex = ((short)((keyIndex + 1) % 4));
  }
  
  private int ensureBuffered()
    throws IOException
  {
    if (nextByte == Integer.MAX_VALUE) {
      nextByte = in.read();
    }
    int i;
    if (position == blockSize)
    {
      buffer[0] = ((byte)nextByte);
      if (nextByte < 0) {
        throw new IllegalStateException("unexpected block size");
      }
      i = 1;
      do
      {
        int count = in.read(buffer, i, blockSize - i);
        if (count <= 0) {
          break;
        }
        i += count;
      } while (i < blockSize);
      if (i < blockSize) {
        throw new IllegalStateException("unexpected block size");
      }
      transformBlock();
      // This lookahead byte tells whether the block just filled is the last one.
      nextByte = in.read();
      position = 0;
      // on the last block, its final byte holds the padding length
      limit = (nextByte < 0 ? blockSize - (buffer[(blockSize - 1)] & 0xFF) : blockSize);
    }
    return limit;
  }
}
