package o;

import javax.crypto.SecretKey;

/**
 * Derives a secret key from a password and a salt.
 */
public interface SecretKeyDeriver {

    /**
     * Derives a secret key based on given password and salt.
     *
     * @param password password used to generate the secret key
     * @param salt salt used to generate the secret key
     * @return the derived {@code SecretKey}
     */
    SecretKey asBinder(char[] password, byte[] salt);
}
