/*
 * Declares one abstract operation that maps a style value to another style.
 */
package o;

public abstract class sameFixedWidth {
    public abstract style INotificationSideChannel(style shadow);
}
