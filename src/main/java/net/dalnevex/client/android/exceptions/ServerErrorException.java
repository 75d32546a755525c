/*
 * A checked exception carrying the HTTP status code, fixed at construction, and an optional tag
 * object attached afterwards.
 */
package net.dalnevex.client.android.exceptions;

/**
 * An HTTP request to the server answered with an error status.
 */
public class ServerErrorException extends Exception {

    private final int statusCode;
    private Object tag;

    public ServerErrorException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /** Extra data of the error (such as the error message of the server). */
    public Object getTag() {
        return tag;
    }

    /**
     * The tag starts as null and can be replaced at any time; getTag returns whatever was set
     * last, without copying it.
     */
    public void setTag(Object tag) {
        this.tag = tag;
    }
}
