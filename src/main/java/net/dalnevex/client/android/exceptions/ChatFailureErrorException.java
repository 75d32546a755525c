/*
 * A checked exception that pairs a failure message with an integer error code, which getErrorCode
 * returns unchanged.
 */
package net.dalnevex.client.android.exceptions;

/**
 * A chat message could not be processed; the code tells the kind of failure.
 */
public class ChatFailureErrorException extends Exception {

    private final int errorCode;

    public ChatFailureErrorException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
