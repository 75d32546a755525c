// Stand-in (stubs/) for the native RNCryptor library: the same RNCryptor v3 format (AES-256,
// HMAC-SHA256, password keys), done in Java by JNCryptor, Base64-encoded as the native one does.
package tgio.rncryptor;

import org.cryptonode.jncryptor.AES256JNCryptor;
import org.cryptonode.jncryptor.CryptorException;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class RNCryptorNative {

    /** Encrypts the UTF-8 text with the password; returns the Base64 text of the RNCryptor data. */
    public byte[] encrypt(String raw, String password) {
        try {
            byte[] data = new AES256JNCryptor().encryptData(raw.getBytes(StandardCharsets.UTF_8), password.toCharArray());
            return Base64.getEncoder().encode(data);
        } catch (CryptorException e) {
            throw new IllegalStateException("RNCryptor encryption failed", e);
        }
    }

    /** Decrypts Base64 RNCryptor data; a wrong password (HMAC mismatch) is refused with CryptorException. */
    public String decrypt(String encrypted, String password) throws CryptorException {
        byte[] data = new AES256JNCryptor().decryptData(Base64.getMimeDecoder().decode(encrypted), password.toCharArray());
        return new String(data, StandardCharsets.UTF_8);
    }
}
