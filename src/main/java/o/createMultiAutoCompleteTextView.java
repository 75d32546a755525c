/*
 * Immutable holder for a format code, width, height, stride, row and column counts and a byte
 * array, all set once by the constructor.
 */
package o;

final class createMultiAutoCompleteTextView {
  public final int asInterface;
  public final int INotificationSideChannel$Default;
  public final int INotificationSideChannel$Stub;
  public final int asBinder;
  public final int onTransact;
  public final int cancel;
  /**
   * The array is stored as passed, so later writes by the caller to that array are seen through
   * this field.
   */
  public final byte[] INotificationSideChannel;
  
  public createMultiAutoCompleteTextView(int format, int width, int height, int stride, int rows, int columns, byte[] data)
  {
    asInterface = format;
    INotificationSideChannel$Default = width;
    INotificationSideChannel$Stub = height;
    asBinder = stride;
    onTransact = rows;
    cancel = columns;
    INotificationSideChannel = data;
  }
}
