/*
 * Holds one entry of the chat list, built either field by field or by the static factory from a
 * single message. The factory picks the local side by message direction and fills either the group
 * fields or the remote contact, never both. The group id is kept in two places, the plain guid and
 * the group info, and the getter and the group info setter keep them in step. Cloning is shallow,
 * so a copy shares the message, identity and contact objects with its source.
 */
package net.dalnevex.client.android.models;

/**
 * One chat of the chat list: the conversation with a remote contact or a group chat (or a broadcast), with its
 * last message.
 */
public class ChatOverviewInfo extends BaseAdapterItem implements Cloneable {

    private UserIdentity localUserIdentity;
    private FavouriteContactInfo remoteContactInfo;
    private String groupChatGuid;
    private GroupChatInfo groupChatInfo;
    private ChatMessageInfo messageInfo;
    private BroadcastMessage broadcastMessage;
    private boolean favourite;

    public ChatOverviewInfo() {
    }

    /**
     * The chat a message belongs to, seen from the local user (the sender of a sent message, the recipient of a
     * received one), with the message as its last message.
     */
    public static ChatOverviewInfo getChatOverviewInfoFromChatMessage(ChatMessageInfo message) {
        ChatOverviewInfo overview = new ChatOverviewInfo();
        // For a sent message the local user is the sender and the remote side the recipient; for a
        // received one the roles swap. For example, a message from A to B read on A's device gives
        // local A and remote B.
        boolean sent = message.getMessageDirection() == ChatMessageInfo.ChatMessageDirection.SENT;
        overview.setLocalUserIdentity(sent ? message.getSenderIdentity() : message.getRecipientIdentity());
        if (message.isGroupChatMessage()) {
            overview.setGroupChatGuid(message.getGroupChatGuid());
            overview.setGroupChatInfo(message.getGroupChatInfo());
        } else {
            // Only the remote contact's identity is known here; its name, image and other details
            // stay unset.
            FavouriteContactInfo remote = new FavouriteContactInfo();
            remote.setIdentity(sent ? message.getRecipientIdentity() : message.getSenderIdentity());
            overview.setRemoteContactInfo(remote);
        }
        overview.setMessageInfo(message);
        return overview;
    }

    public UserIdentity getLocalUserIdentity() {
        return localUserIdentity;
    }

    public void setLocalUserIdentity(UserIdentity localUserIdentity) {
        this.localUserIdentity = localUserIdentity;
    }

    public FavouriteContactInfo getRemoteContactInfo() {
        return remoteContactInfo;
    }

    public void setRemoteContactInfo(FavouriteContactInfo remoteContactInfo) {
        this.remoteContactInfo = remoteContactInfo;
    }

    public String getGroupChatGuid() {
        // Falls back to the group info's guid when only that was set, so either setter is enough
        // to identify the group.
        if (groupChatGuid == null && groupChatInfo != null) {
            return groupChatInfo.getGuid();
        }
        return groupChatGuid;
    }

    public void setGroupChatGuid(String groupChatGuid) {
        this.groupChatGuid = groupChatGuid;
    }

    public GroupChatInfo getGroupChatInfo() {
        return groupChatInfo;
    }

    public void setGroupChatInfo(GroupChatInfo groupChatInfo) {
        this.groupChatInfo = groupChatInfo;
        // Passing null keeps the guid already stored, so the chat still reports its former group
        // id.
        if (groupChatInfo != null) {
            this.groupChatGuid = groupChatInfo.getGuid();
        }
    }

    /** The last message of the chat. */
    public ChatMessageInfo getMessageInfo() {
        return messageInfo;
    }

    public void setMessageInfo(ChatMessageInfo messageInfo) {
        this.messageInfo = messageInfo;
    }

    public BroadcastMessage getBroadcastMessage() {
        return broadcastMessage;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies the fields as references, so editing the clone's message or
            // contact also changes the original's. The exception cannot occur because the class
            // implements Cloneable, hence the unchecked rethrow.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
