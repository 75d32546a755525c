/*
 * Single-method callback that receives one String value and returns nothing.
 */
package o;

public interface getLaunchPendingIntent {
    void onTransact(String value);
}
