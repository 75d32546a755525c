/*
 * Wraps an input stream and splices bytes into it. The first two source bytes pass through,
 * positions 2 to 30 come from HEADER_BYTES, and position 31 is the orientation byte. After that,
 * reads resume with the source's third byte. A single position counter, advanced by reads and
 * skips, picks which region each read serves.
 */
package o;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class setMetadata extends FilterInputStream {

  private static final byte[] HEADER_BYTES = {};

  private static final int HEADER_LENGTH = 29;

  /**
   * The inserted block runs from ORIENTATION_POSITION - HEADER_LENGTH, which is 2, through
   * ORIENTATION_POSITION, which is 31.
   */
  private static final int ORIENTATION_POSITION = 31;

  private final byte orientation;
  /**
   * Counts the bytes handed to the caller, inserted ones included, plus any bytes skipped.
   */
  private int position;

  public setMetadata(InputStream inputStream, int orientation) {
    super(inputStream);
    // Accepted orientation values range from -1 to 8
    if (orientation < -1 || orientation > 8) {
      throw new IllegalArgumentException("Cannot add invalid orientation: " + orientation);
    }
    this.orientation = (byte) orientation;
  }

  @Override
  public boolean markSupported() {
    // Marking is refused because position is not saved, so it could not be rewound along with the
    // wrapped stream.
    return false;
  }

  @Override
  public void mark(int readlimit) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void reset() {
    throw new UnsupportedOperationException();
  }

  @Override
  public int read() throws IOException {
    final int result;
    if (position < ORIENTATION_POSITION - HEADER_LENGTH || position > ORIENTATION_POSITION) {
      result = super.read();
    } else if (position == ORIENTATION_POSITION) {
      result = orientation;
    } else {
      // The header index is position - 2, so position 5 reads HEADER_BYTES[3], masked to the range
      // 0 to 255.
      result = HEADER_BYTES[position - ORIENTATION_POSITION + HEADER_LENGTH] & 0xFF;
    }

    // An end-of-stream result of -1 leaves position unchanged.
    if (result != -1) {
      position++;
    }
    return result;
  }

  @Override
  public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
    final int read;
    if (position > ORIENTATION_POSITION) {
      read = super.read(buffer, byteOffset, byteCount);
    } else if (position == ORIENTATION_POSITION) {
      // Only one byte is delivered here even when more were requested; the next call goes on to
      // the wrapped stream.
      buffer[byteOffset] = orientation;
      read = 1;
    } else if (position < ORIENTATION_POSITION - HEADER_LENGTH) {
      // Asks only for the bytes up to the insertion point, so a read at position 0 requests 2
      // bytes whatever byteCount is, and the caller gets fewer than it asked for.
      read = super.read(buffer, byteOffset, ORIENTATION_POSITION - HEADER_LENGTH - position);
    } else {
      // Serves the rest of the header in one copy and stops before the orientation byte: at
      // position 10 with byteCount 100 it copies 21 bytes starting at HEADER_BYTES[8].
      read = Math.min(ORIENTATION_POSITION - position, byteCount);
      System.arraycopy(HEADER_BYTES, position - ORIENTATION_POSITION + HEADER_LENGTH, buffer, byteOffset, read);
    }

    if (read > 0) {
      position += read;
    }
    return read;
  }

  @Override
  public long skip(long byteCount) throws IOException {
    // Position advances by the count the wrapped stream reports, and no inserted bytes are served
    // during a skip.
    long skipped = super.skip(byteCount);
    if (skipped > 0) {
      position += skipped;
    }
    return skipped;
  }
}
