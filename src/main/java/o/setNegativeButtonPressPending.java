/*
 * Builds a setDeviceCredentialAllowed from a new, empty anonymous setFingerprintDialogHelpMessage
 * and that type's class object.
 */
package o;

public class setNegativeButtonPressPending {
    public static setDeviceCredentialAllowed<?> asBinder() {
        return setDeviceCredentialAllowed.asInterface(new setFingerprintDialogHelpMessage() {
        }, setFingerprintDialogHelpMessage.class);
    }
}
