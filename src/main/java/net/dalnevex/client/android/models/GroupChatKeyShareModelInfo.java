/*
 * Queues one outgoing share of a group session key. The devices per user, payload, room, sender,
 * recipients and outbound session are fixed at construction, and only signalSent changes
 * afterwards. Equality rests on id alone, so a lookup instance built from an id alone finds the
 * queued entry in a list or set.
 */
package net.dalnevex.client.android.models;

import org.json.JSONArray;

import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A queued share of a group chat session key with the devices of the group members. Its id is the stanza id of
 * the message carrying it; two entries with the same id are equal.
 */
public class GroupChatKeyShareModelInfo {

    /**
     * Final, and the only field that equals and hashCode use.
     */
    private final String id;
    private Map<String, List<CnxComDeviceInfo>> devicesByUser;
    private String payload;
    private String roomId;
    private UserIdentity senderIdentity;
    private JSONArray recipients;
    private CnxComOutboundSessionInfo outboundSessionInfo;
    private boolean signalSent;

    /** An entry known by its id only (to find the queued entry with that id). */
    public GroupChatKeyShareModelInfo(String id) {
        this.id = id;
    }

    public GroupChatKeyShareModelInfo(Map<String, List<CnxComDeviceInfo>> devicesByUser, String payload, String roomId,
                                      UserIdentity senderIdentity, JSONArray recipients,
                                      CnxComOutboundSessionInfo outboundSessionInfo) {
        // Each full entry gets a fresh random UUID, so two entries with identical content are
        // still distinct.
        this.id = UUID.randomUUID().toString();
        // The map and JSON array are kept as given, so later changes the caller makes to them are
        // seen through this entry.
        this.devicesByUser = devicesByUser;
        this.payload = payload;
        this.roomId = roomId;
        this.senderIdentity = senderIdentity;
        this.recipients = recipients;
        this.outboundSessionInfo = outboundSessionInfo;
    }

    public String getId() {
        return id;
    }

    public Map<String, List<CnxComDeviceInfo>> getDevicesByUser() {
        return devicesByUser;
    }

    public String getPayload() {
        return payload;
    }

    public String getRoomId() {
        return roomId;
    }

    public UserIdentity getSenderIdentity() {
        return senderIdentity;
    }

    public JSONArray getRecipients() {
        return recipients;
    }

    public CnxComOutboundSessionInfo getOutboundSessionInfo() {
        return outboundSessionInfo;
    }

    public boolean isSignalSent() {
        return signalSent;
    }

    public void setSignalSent(boolean signalSent) {
        this.signalSent = signalSent;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GroupChatKeyShareModelInfo && id != null && id.equals(((GroupChatKeyShareModelInfo) o).id);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
