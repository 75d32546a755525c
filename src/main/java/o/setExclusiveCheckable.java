/*
 * Declares a two-method interface: one takes a long and float array.
 */
package o;

public interface setExclusiveCheckable {
    void cancel(long length, float[] weight);

    void INotificationSideChannel();
}
