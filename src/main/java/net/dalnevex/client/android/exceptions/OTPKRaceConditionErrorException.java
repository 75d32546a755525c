/*
 * A checked exception carrying a message and an integer error code that getErrorCode returns
 * unchanged.
 */
package net.dalnevex.client.android.exceptions;

/**
 * A one time pre key of a remote device was used by two sessions at once (the server refused the second).
 */
public class OTPKRaceConditionErrorException extends Exception {

    /**
     * Set once in the constructor; this is the only state the exception adds to its message.
     */
    private final int errorCode;

    public OTPKRaceConditionErrorException(int errorCode, String message, String theirDeviceIdentityKey, String oneTimeKey) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
