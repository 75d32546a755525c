/*
 * Single-method callback interface that receives one String value.
 */
package o;

public interface unwrapFromFingerprintManager
{
    void INotificationSideChannel(final String value);
}
