/*
 * Copies a slice of a byte array into a new array sized exactly to the requested length.
 */
package o;

public final class ByteArrayCopier implements positionSelectorForHoveredItem {
  private ByteArrayCopier() {}

  @Override
  public final byte[] INotificationSideChannel(byte[] array, int offset, int length) {
    byte[] result = new byte[length];
    // Throws when offset or length runs past either array's bounds.
    System.arraycopy(array, offset, result, 0, length);
    return result;
  }

  public ByteArrayCopier(setSelector marker) {
    this();
  }
}
