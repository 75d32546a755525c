/*
 * Holds two static int fields and a final shared lock object.
 */
package o;

public class ContentPaddingTop {
    public static final Object topLock = new Object();
    public static int topValue;
    public static int topCount;
}
