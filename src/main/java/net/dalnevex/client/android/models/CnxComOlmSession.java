/*
 * Wraps one olm session object together with bookkeeping about it: whether it was opened by us or
 * by the other device, the other device's key, the one-time prekey, the session id and the time of
 * the last successful decryption. The wrapped session is fixed at construction. The bookkeeping
 * fields are filled afterwards through setters and start as null, or zero for the timestamp.
 */
package net.dalnevex.client.android.models;

import org.matrix.olm.OlmSession;

import java.io.Serializable;

/** An olm session with another device, with what is known of it: direction, the other device's key, the one-time prekey it was opened with. */
public class CnxComOlmSession implements Serializable {

    /**
     * Serialized copies can only be read back while this value matches the one they were written
     * with.
     */
    private static final long serialVersionUID = 1L;

    public enum OlmSessionDirection {
        INBOUND,
        OUTBOUND
    }

    private final OlmSession mOlmSession;
    private OlmSessionDirection olmSessionDirection;
    private String oneTimePreKeyString;
    private String sessionId;
    private String otherDeviceKey;
    /**
     * Stays zero until a decryption time is recorded through the setter.
     */
    private long lastDecryptedTimestamp;

    public CnxComOlmSession(OlmSession olmSession) {
        mOlmSession = olmSession;
    }

    public OlmSession getOlmSession() {
        return mOlmSession;
    }

    public void setOlmSessionDirection(OlmSessionDirection olmSessionDirection) {
        this.olmSessionDirection = olmSessionDirection;
    }

    public String getOneTimePreKeyString() {
        return oneTimePreKeyString;
    }

    public void setOneTimePreKeyString(String oneTimePreKeyString) {
        this.oneTimePreKeyString = oneTimePreKeyString;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getOtherDeviceKey() {
        return otherDeviceKey;
    }

    public void setOtherDeviceKey(String otherDeviceKey) {
        this.otherDeviceKey = otherDeviceKey;
    }

    public long getLastDecryptedTimestamp() {
        return lastDecryptedTimestamp;
    }

    public void setLastDecryptedTimestamp(long lastDecryptedTimestamp) {
        this.lastDecryptedTimestamp = lastDecryptedTimestamp;
    }
}
