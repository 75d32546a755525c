/*
 * Callback that receives one integer position through onPosition.
 */
package o;

public interface PositionCallback {
    void onPosition(int pos);
}
