/*
 * A plain data holder with two public mutable fields and no behaviour.
 */
package net.dalnevex.client.android.crypto.error;

/**
 * An error with a machine-readable code and a readable message; base of MXCryptoError.
 */
public class MatrixError {
    public String errcode;
    public String error;
}
