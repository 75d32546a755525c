package net.dalnevex.client.android.exceptions;

/**
 * A one time pre key of a remote device was used by two sessions at once (the server refused the second).
 */
public class OTPKRaceConditionErrorException extends Exception {

    private final int errorCode;
    private final String theirDeviceIdentityKey;
    private final String oneTimeKey;

    public OTPKRaceConditionErrorException(int errorCode, String message, String theirDeviceIdentityKey, String oneTimeKey) {
        super(message);
        this.errorCode = errorCode;
        this.theirDeviceIdentityKey = theirDeviceIdentityKey;
        this.oneTimeKey = oneTimeKey;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getTheirDeviceIdentityKey() {
        return theirDeviceIdentityKey;
    }

    public String getOneTimeKey() {
        return oneTimeKey;
    }
}
