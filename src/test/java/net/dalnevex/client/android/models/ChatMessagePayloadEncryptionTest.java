/*
 * Checks that ChatMessageInfo's encrypted payload is RNCryptor data. RNCryptorNative decrypts it
 * with the message's own passphrase to exactly the message's JSON, and a changed passphrase raises
 * CryptorException. The passphrase is read after the payload is made, so both calls must give the
 * same value for one message.
 */
package net.dalnevex.client.android.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.cryptonode.jncryptor.CryptorException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tgio.rncryptor.RNCryptorNative;

@RunWith(RobolectricTestRunner.class)
public class ChatMessagePayloadEncryptionTest {

    /**
     * A message's encrypted payload (RNCryptor data) decrypts, as the crypto manager reads it, back to the
     * message's JSON with the message's passphrase; another passphrase is refused.
     */
    @Test
    public void payloadDecryptsWithItsPassphraseOnly() throws Exception {
        ChatMessageInfo message = new ChatMessageInfo();
        message.setGUID("guid-1");
        message.setBody("hello");
        String payload = message.generateAESEncryptedAndBase64EncodedJsonStringPayload();
        RNCryptorNative cryptor = new RNCryptorNative();
        // An exact string match, so both JSON representations must list their fields in the same
        // order.
        assertEquals(message.generateJsonRepresentation().toString(), cryptor.decrypt(payload, message.getPayloadPassphrase()));
        try {
            // Appending one character makes a different passphrase, which RNCryptor's HMAC check
            // rejects.
            cryptor.decrypt(payload, message.getPayloadPassphrase() + "x");
            fail("a wrong passphrase was accepted");
        } catch (CryptorException expected) {
        }
    }
}
