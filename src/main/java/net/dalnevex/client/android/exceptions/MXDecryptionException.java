/*
 * Wraps an MXCryptoError by using its toString text as the message; a null error gives a null
 * message.
 */
package net.dalnevex.client.android.exceptions;

import net.dalnevex.client.android.crypto.error.MXCryptoError;

/**
 * An event could not be decrypted; the crypto error tells why.
 * Unchecked: the code throws it (through an unchecked rethrow) and catches it where no method declares it.
 */
public class MXDecryptionException extends RuntimeException {

    public MXDecryptionException(MXCryptoError cryptoError) {
        // The crypto error object itself is not kept, only its text.
        super(cryptoError != null ? cryptoError.toString() : null);
    }
}
