/*
 * Holds shared mutable static char, int and byte fields next to a final lock object.
 */
package o;

public class ContentPaddingBottom {
    public static final Object bottomLock = new Object();
    public static char bottomChar;
    public static char bottomSeparator;
    public static int bottomIndex;
    public static int bottomCount;
    public static byte bottomFlag;
}
