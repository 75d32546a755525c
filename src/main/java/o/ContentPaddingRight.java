/*
 * Holds static char and int fields, which are zero until assigned, and a final object usable as a
 * lock.
 */
package o;

public class ContentPaddingRight {
    public static char rightChar1;
    public static char rightChar2;
    public static int rightTotal;
    public static int rightIndex;
    public static int rightCountStub;
    public static int rightCountDefault;
    public static int rightValue;

    public static final Object rightLock = new Object();
}
