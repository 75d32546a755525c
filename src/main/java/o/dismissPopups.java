/*
 * Declares operations on byte buffers with an offset and length, some taking an allowEndOfInput
 * flag and returning a boolean, together with long-returning and int-length methods.
 */
package o;

public interface dismissPopups extends indexOfStateSet {
    long INotificationSideChannel();

    long asBinder();

    void asBinder(int length);

    void asBinder(byte[] buffer, int offset, int length);

    boolean asBinder(byte[] buffer, int offset, int length, boolean allowEndOfInput);

    int asInterface(byte[] buffer, int offset, int length);

    void asInterface();

    void asInterface(int length);

    boolean asInterface(byte[] buffer, int offset, int length, boolean allowEndOfInput);

    int cancel(int length);

    long cancel();

    void cancel(byte[] buffer, int offset, int length);

    boolean cancel(int length, boolean allowEndOfInput);

    /**
     * Redeclares the buffer, offset and length method inherited from indexOfStateSet.
     */
    @Override
    int onTransact(byte[] buffer, int offset, int length);
}
