package net.dalnevex.client.android.crypto;

import org.json.JSONObject;

/**
 * Contains the result of a decryption.
 */
public class MXDecryptionResult {
    /**
     * The decrypted payload.
     */
    public JSONObject mPayload;

    /**
     * The sender's key.
     */
    public String mSenderKey;
}
