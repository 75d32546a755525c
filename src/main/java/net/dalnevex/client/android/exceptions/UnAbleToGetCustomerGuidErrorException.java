/*
 * A checked exception with no state of its own; its two constructors give either no message or the
 * given one.
 */
package net.dalnevex.client.android.exceptions;

/**
 * The customer GUID of a user could not be obtained.
 */
public class UnAbleToGetCustomerGuidErrorException extends Exception {

    public UnAbleToGetCustomerGuidErrorException() {
        super();
    }

    public UnAbleToGetCustomerGuidErrorException(String message) {
        super(message);
    }
}
