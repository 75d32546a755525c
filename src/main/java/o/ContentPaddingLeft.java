/*
 * Holds one static int and a final object for shared use.
 */
package o;

public class ContentPaddingLeft {
    public static int leftCount;
    public static final Object leftLock = new Object();
}
