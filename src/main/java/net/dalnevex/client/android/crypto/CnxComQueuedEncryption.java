/*
 * Holds one outgoing group message's payload, password, sender details and recipients while it
 * waits for the group session key to be shared; its fields are public and set directly.
 */
package net.dalnevex.client.android.crypto;

import java.util.HashMap;

import net.dalnevex.client.android.models.UserIdentity;

import org.json.JSONArray;

/**
 * A queued encryption.
 *
 */
public class CnxComQueuedEncryption {
    public String AESEncryptedAndBase64EncodedJsonStringPayload;
    public String payloadPassword;
    public String senderCustomerId;
    public String senderDeviceId;
    public String groupChatGuid;
    public UserIdentity senderIdentity;
    public String algorithm;
    public String senderDeviceFingerPrint;
    public String messageGUID;
    public JSONArray recipients;
    /**
     * Each customer id key becomes a cc address on the sent message, carrying its mapped USMI.
     */
    public HashMap<String, String> customerIdToUSMI;
}
