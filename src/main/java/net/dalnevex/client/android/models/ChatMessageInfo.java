/*
 * Holds one chat message together with everything sent, stored or shown with it: its identifiers,
 * sender and recipient or group chat, type and direction, per-type content (attachment, location,
 * contact), privacy options, payloads, reactions and per-recipient delivery statuses. New outgoing
 * messages come from buildSentToGroup or from getCopy, which clones an existing message through a
 * parcel round trip and then resets everything tied to the earlier send. For sending,
 * updateSendingChatMessageDeliveryStatuses builds one status per recipient, and
 * generateAESEncryptedAndBase64EncodedJsonStringPayload encrypts the output of
 * generateJsonRepresentation and caches the result. The parcel constructor and writeToParcel must
 * read and write the same fields in the same order. Storage paths for the attachment all derive
 * from getFileName.
 */
package net.dalnevex.client.android.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;


import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.R;

import org.cryptonode.jncryptor.AES256JNCryptor;
import org.cryptonode.jncryptor.CryptorException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * One chat message (one-to-one or group chat), with its attachment, privacy settings, payloads and
 * per-recipient delivery statuses.
 */
public class ChatMessageInfo extends BaseAdapterItem implements Parcelable {

    /**
     * The wire form of each constant is its lowercase name, and getValue maps it back. The parcel
     * stores the ordinal, so adding or reordering constants changes what already-parcelled
     * messages decode to.
     */
    public enum ChatMessageType {
        TEXT, IMAGE, VIDEO, AUDIO, DOCUMENT, GPS, CONTACT, SYSTEM_MESSAGE, GROUP_CHAT_SERVICE, SOCIALIZER, HTML;

        // Obfuscated aliases used by callers
        public static final ChatMessageType getDefaultImpl = SYSTEM_MESSAGE;
        /**
         * Each alias here, and the one above, is the very same instance as the constant it names,
         * so == and equals between an alias and its constant are true. values() still returns only
         * the eleven declared constants, so getValue never returns anything else.
         */
        public static final ChatMessageType INotificationSideChannel = GROUP_CHAT_SERVICE;
        public static final ChatMessageType asInterface = IMAGE;
        public static final ChatMessageType getInterfaceDescriptor = VIDEO;
        public static final ChatMessageType setDefaultImpl = SOCIALIZER;

        public String getString() {
            return name().toLowerCase(Locale.US);
        }

        /**
         * The type's label shown in place of quoted or private content. Only DOCUMENT and AUDIO have a label
         * string in the app's resources; the labels of the other types are absent, so those throw.
         */
        public String getFormattedString() {
            switch (this) {
                case DOCUMENT:
                    return CnxComBaseApp.getContext().getString(R.string.chat_message_type_document);
                case AUDIO:
                    return CnxComBaseApp.getContext().getString(R.string.chat_message_audio);
                default:
                    throw new IllegalStateException("The label string of message type " + name() + " is absent");
            }
        }

        /**
         * Linear, case-sensitive search over getString. "gps" gives GPS, while "GPS", an unknown
         * string or null all give null, so callers must handle a null type.
         */
        public static ChatMessageType getValue(String value) {
            for (ChatMessageType type : values()) {
                if (type.getString().equals(value)) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Parcelled by ordinal like ChatMessageType, so its constant order is part of the parcel
     * format.
     */
    public enum ChatMessageDirection {
        SENT, RECEIVED;

        /** Obfuscated alias used by callers. */
        public static final ChatMessageDirection INotificationSideChannel = SENT;
    }

    /**
     * Progress state of a transfer in this process only. The field that holds it is not written to
     * the parcel, so copies and restored messages start with null.
     */
    public enum AttachmentStatus {
        DOWNLOADING, UPLOADING, ENCRYPTING, COPYING_TO_SECURE_STORAGE
    }

    /** Folder of chat media in the secure (encrypted) storage; R.string.secure_media_dir_path names the same. */
    public static final String SECURE_MEDIA_DIR_PATH = "/media";
    /**
     * Joins SECURE_MEDIA_DIR_PATH and the file name, e.g. "/media" + "/" + "abc".
     */
    private static final String SECURE_FILE_SEPARATOR = "/";
    /**
     * Appended to the attachment path or name to name its auxiliary (thumbnail) file, e.g.
     * "/media/abc_aux".
     */
    private static final String AUXILIARY_FILE_SUFFIX = "_aux";
    /**
     * Suffix of the encrypted upload copies kept in the cache directory, e.g. "abc.aes" and
     * "abc_aux.aes".
     */
    private static final String AES_ENCRYPTED_FILE_SUFFIX = ".aes";
    /**
     * Put in front of the GUID to form the file name of a private message's attachment, e.g.
     * "private_abc".
     */
    private static final String PRIVATE_MESSAGE_FILE_PREFIX = "private_";

    /**
     * Local storage id. copyContent resets it to 0, and equals and hashCode fall back on it only
     * when GUID is null.
     */
    private long localId;
    /**
     * Identity of the message for equals and hashCode, and the base of the default attachment file
     * name.
     */
    private String GUID;
    /**
     * Used as the usmi of the single delivery status of a one-to-one message; each group member's
     * status gets its own fresh usmi instead.
     */
    private String usmi;
    private UserIdentity senderIdentity;
    private UserIdentity recipientIdentity;
    private ChatMessageType messageType;
    private ChatMessageDirection messageDirection;
    private Date timeStamp;
    private Date sentTimeStamp;
    private String body;
    private boolean read;
    private boolean selected;
    /**
     * Overall delivery state of the message. processMessageStatusBar compares it between
     * neighbouring messages.
     */
    private ChatMessageDeliveryStatus.DeliveryStatus messageDeliveryStatus;
    /**
     * Starts empty and is replaced, not cleared, by updateSendingChatMessageDeliveryStatuses. The
     * getter hands out this live list.
     */
    private List<ChatMessageDeliveryStatus> chatMessageDeliveryStatuses = new ArrayList<>();
    private boolean transmissionError;
    private String exceptionMessage;

    /**
     * May be set on its own, without groupChatInfo. getGroupChatGuid falls back to groupChatInfo's
     * guid only when this is null.
     */
    private String groupChatGuid;
    private GroupChatInfo groupChatInfo;
    private GroupChatServiceMessage groupChatServiceMessage;
    private boolean groupChatServiceMessageVisible;

    private SystemMessage systemMessage;
    private boolean keepSystemMessage;
    /**
     * Can hold the message mode payload next to content payloads. setMessagePayload keeps at most
     * one content payload, but addMessagePayload enforces nothing.
     */
    private List<MessagePayload> messagePayloads = new ArrayList<>();
    private List<Reaction> reactions = new ArrayList<>();
    private boolean reaction;
    private String broadcastMessageId;
    private JSONObject userDataJsonObject;

    private String fileUrl;
    private String auxiliaryFileURL;
    private String fileName;
    private String originalFilePath;
    private String documentName;
    private int documentSize;
    private long duration;
    private long fileDownloadReferenceId;
    private boolean secureFileExists;
    private boolean secureAuxiliaryFileExists;
    private boolean animatedGIF;
    private String attachmentPassphrase;
    private boolean audioPlaying;
    private int audioProgress;
    private boolean pushToTalk;

    private double latitude;
    private double longitude;
    private String locationName;
    private String contactName;
    private String contactJsonString;

    private String pin;
    /**
     * In minutes; any value above 0 makes the message self destruct and therefore private.
     */
    private int selfDestructTime;
    private int selfDestructTimeUsed;
    private boolean consumedAllFrames;
    private boolean eyesOnly;
    /**
     * Defaults to true, so a freshly built message is not private unless an option is set.
     */
    private boolean shareable = true;
    private boolean requiresCertifiedReceipt;
    /**
     * Epoch milliseconds at which the self-disappearing countdown started; 0 or below means it has
     * not started.
     */
    private long selfDisappearingInitiationTimestamp;
    private String privacyIdentifier;
    private String senderAvatarUrl;
    /**
     * Three states: null means not yet determined. The parcel stores it as 2 for null, otherwise 1
     * or 0.
     */
    private Boolean containsEmojiOnly;
    private String payloadPassphrase;
    /**
     * Cache of the encrypted payload, either generated here or received with the message. While it
     * is set, generating returns it unchanged.
     */
    private String AESEncryptedAndBase64EncodedJsonStringPayload;
    /**
     * Derived by processMessageStatusBar and not parcelled, so copies start with the bar shown.
     */
    private boolean needsToHideMessageStatusBar;
    private AttachmentStatus attachmentStatus;
    /**
     * This field and the total size below are transfer progress for the current process only;
     * neither is parcelled.
     */
    private int attachmentStatusCurrentSize;
    private long attachmentStatusTotalSize;
    private int imageWidth;
    private int imageHeight;
    private boolean remoteAttachmentExpired;
    private ArrayList<CertifiedReceiptInfo> certifiedReceiptInfos;

    /**
     * The parcel constructor sets the same item type, so cloned and restored messages list like
     * new ones.
     */
    public ChatMessageInfo() {
        setItemType(ItemType.DEFAULT);
    }

    /**
     * New message sent by the sender to all members of the group chat.
     */
    public static ChatMessageInfo buildSentToGroup(UserIdentity sender, GroupChatInfo groupChatInfo) {
        // Leaves the type, the recipient and the delivery statuses unset. The caller must call
        // updateSendingChatMessageDeliveryStatuses once the group members are known, or the list
        // stays empty.
        ChatMessageInfo message = new ChatMessageInfo();
        // The GUID and the usmi are separate random UUIDs. The GUID identifies the message, and
        // the usmi is used only for one-to-one delivery.
        message.setGUID(UUID.randomUUID().toString());
        message.setUsmi(UUID.randomUUID().toString());
        message.setSenderIdentity(sender);
        message.setGroupChatInfo(groupChatInfo);
        message.setMessageDirection(ChatMessageDirection.SENT);
        message.setTimeStamp(new Date());
        // Marked read because the sender's own message needs no unread state.
        message.setRead(true);
        message.setMessageDeliveryStatus(ChatMessageDeliveryStatus.DeliveryStatus.SENDING);
        return message;
    }

    /**
     * Copy of this message as a new outgoing message from sender to receiver (used to forward messages).
     */
    public ChatMessageInfo getCopy(UserIdentity receiver, UserIdentity sender) {
        // copyContent has already cleared any group chat, so only the recipient needs setting to
        // make the copy one-to-one.
        ChatMessageInfo copy = copyContent(sender);
        copy.setRecipientIdentity(receiver);
        return copy;
    }

    /**
     * Copy of this message as a new outgoing message from sender to the members of the group chat.
     */
    public ChatMessageInfo getCopy(GroupChatInfo groupChatInfo, UserIdentity sender) {
        // setGroupChatInfo also copies the group's guid into groupChatGuid, so isGroupChatMessage
        // becomes true when that guid is non-null.
        ChatMessageInfo copy = copyContent(sender);
        copy.setGroupChatInfo(groupChatInfo);
        return copy;
    }

    private ChatMessageInfo copyContent(UserIdentity sender) {
        // A parcel round trip gives the copy its own instances of every parcelled field. Fields
        // that writeToParcel skips, such as attachmentStatus and needsToHideMessageStatusBar,
        // start at their defaults.
        Parcel parcel = Parcel.obtain();
        ChatMessageInfo copy;
        try {
            writeToParcel(parcel, 0);
            // Rewinds to the start; without it the constructor would read from the end of the data
            // just written.
            parcel.setDataPosition(0);
            copy = new ChatMessageInfo(parcel);
        } finally {
            // The parcel comes from a pool and must be returned even if reading throws.
            parcel.recycle();
        }
        // Everything reset from here on belongs to the original send. Content, attachment URL and
        // passphrase, file name and privacy options are kept, so a forwarded attachment points at
        // the same uploaded file.
        copy.setLocalId(0);
        copy.setGUID(UUID.randomUUID().toString());
        copy.setUsmi(UUID.randomUUID().toString());
        copy.setSenderIdentity(sender);
        copy.setRecipientIdentity(null);
        // Assigned directly because setGroupChatInfo(null) would leave the old groupChatGuid in
        // place and the copy would still count as a group message.
        copy.groupChatGuid = null;
        copy.groupChatInfo = null;
        copy.setMessageDirection(ChatMessageDirection.SENT);
        copy.setTimeStamp(new Date());
        copy.setSentTimeStamp(null);
        copy.setRead(true);
        copy.setSelected(false);
        copy.setMessageDeliveryStatus(ChatMessageDeliveryStatus.DeliveryStatus.SENDING);
        copy.chatMessageDeliveryStatuses = new ArrayList<>();
        copy.reactions = new ArrayList<>();
        copy.setTransmissionError(false);
        copy.setExceptionMessage(null);
        // If the original had no explicit fileName, the copy's derived name now comes from its new
        // GUID. Its secure file is a different path, so it is marked as not present.
        copy.setSecureFileExists(false);
        copy.setSecureAuxiliaryFileExists(false);
        copy.setFileDownloadReferenceId(0);
        copy.setSelfDestructTimeUsed(0);
        copy.setConsumedAllFrames(false);
        copy.setSelfDisappearingInitiationTimestamp(0);
        // Both are cleared together. Otherwise the cached payload of the original, which carries
        // the old GUID and usmi, would be returned for the copy.
        copy.setPayloadPassphrase(null);
        copy.setAESEncryptedAndBase64EncodedJsonStringPayload(null);
        copy.setCertifiedReceiptInfos(null);
        copy.setAudioPlaying(false);
        copy.setAudioProgress(0);
        // The message mode payload belongs to the original send and is dropped; content payloads
        // such as a quote stay.
        copy.messagePayloads.removeIf(payload -> payload instanceof MessageModeMessagePayload);
        return copy;
    }

    /**
     * Rebuilds the delivery statuses of an outgoing message: one SENDING status per recipient (every group
     * member except the sender, or the single recipient), each with its own usmi.
     */
    public void updateSendingChatMessageDeliveryStatuses() {
        // A new list, so statuses handed out earlier through the getter are not changed.
        chatMessageDeliveryStatuses = new ArrayList<>();
        // A message with only groupChatGuid set and no groupChatInfo counts as a group message but
        // gets no statuses at all.
        if (isGroupChatMessage()) {
            if (groupChatInfo != null && groupChatInfo.getMembers() != null) {
                for (GroupChatMemberInfo member : groupChatInfo.getMembers()) {
                    // Skips members without an identity and the sender, using UserIdentity.equals.
                    // A group of the sender plus two others gives two statuses.
                    if (member.getUserIdentity() == null || member.getUserIdentity().equals(senderIdentity)) {
                        continue;
                    }
                    // Each member gets a random usmi of its own, so the message's own usmi is not
                    // used for group delivery.
                    chatMessageDeliveryStatuses.add(new ChatMessageDeliveryStatus(GUID, UUID.randomUUID().toString(),
                            member.getUserIdentity(), ChatMessageDeliveryStatus.DeliveryStatus.SENDING));
                }
            }
        } else if (recipientIdentity != null) {
            // The only case that uses the message's usmi. With neither a group nor a recipient the
            // list stays empty.
            chatMessageDeliveryStatuses.add(new ChatMessageDeliveryStatus(GUID, usmi, recipientIdentity,
                    ChatMessageDeliveryStatus.DeliveryStatus.SENDING));
        }
    }

    /**
     * JSON form of the message content, as carried (encrypted) to group chat members.
     */
    public JSONObject generateJsonRepresentation() {
        // org.json's put with a null value removes or omits the key, so absent fields (body,
        // fileUrl, pin...) do not appear rather than appearing as null.
        try {
            JSONObject json = new JSONObject();
            json.put("guid", GUID);
            json.put("usmi", usmi);
            json.put("type", messageType != null ? messageType.getString() : null);
            // A missing timestamp is sent as 0 rather than omitted.
            json.put("timestamp", timeStamp != null ? timeStamp.getTime() : 0L);
            if (senderIdentity != null) {
                json.put("sender", new JSONObject().put("userName", senderIdentity.getUserName())
                        .put("domain", senderIdentity.getDomain()));
            }
            json.put("groupChatGuid", getGroupChatGuid());
            json.put("body", body);
            json.put("fileUrl", fileUrl);
            json.put("auxiliaryFileUrl", auxiliaryFileURL);
            json.put("fileName", fileName);
            json.put("documentName", documentName);
            json.put("documentSize", documentSize);
            json.put("duration", duration);
            json.put("attachmentPassphrase", attachmentPassphrase);
            json.put("animatedGif", animatedGIF);
            json.put("pushToTalk", pushToTalk);
            // Location is included only for GPS messages; other types never carry latitude and
            // longitude even when set.
            if (messageType == ChatMessageType.GPS) {
                json.put("latitude", latitude);
                json.put("longitude", longitude);
                json.put("locationName", locationName);
            }
            json.put("contactName", contactName);
            json.put("contactJson", contactJsonString);
            json.put("pin", pin);
            json.put("selfDestructTime", selfDestructTime);
            json.put("eyesOnly", eyesOnly);
            json.put("shareable", shareable);
            json.put("requiresCertifiedReceipt", requiresCertifiedReceipt);
            if (systemMessage != null) {
                json.put("systemMessage", systemMessage.toJsonObject());
            }
            json.put("keepSystemMessage", keepSystemMessage);
            if (groupChatServiceMessage != null) {
                json.put("groupChatServiceMessage", groupChatServiceMessage.toJsonObject());
            }
            // The payloads array appears only when there is at least one payload, and it includes
            // the message mode payload.
            if (!messagePayloads.isEmpty()) {
                JSONArray payloads = new JSONArray();
                for (MessagePayload payload : messagePayloads) {
                    payloads.put(payload.toJsonObject());
                }
                json.put("payloads", payloads);
            }
            json.put("userData", userDataJsonObject);
            return json;
        } catch (JSONException e) {
            // For example, org.json rejects a NaN or infinite double, so a GPS message with NaN
            // latitude ends up here as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The message content (its JSON representation) AES encrypted with the payload passphrase and Base64
     * encoded; a passphrase is generated for the message when it has none. A received message keeps the
     * encrypted payload it arrived with.
     */
    public String generateAESEncryptedAndBase64EncodedJsonStringPayload() {
        // Once set, later changes to the message's fields are not reflected. Set the payload to
        // null first to force a new encryption.
        if (AESEncryptedAndBase64EncodedJsonStringPayload != null) {
            return AESEncryptedAndBase64EncodedJsonStringPayload;
        }
        // 32 random bytes Base64 encoded give a 44-character passphrase, used as a password string
        // for the encryption, not as a raw key.
        if (payloadPassphrase == null) {
            byte[] random = new byte[32];
            new SecureRandom().nextBytes(random);
            payloadPassphrase = Base64.encodeToString(random, Base64.NO_WRAP);
        }
        try {
            // RNCryptor (v3) format, the one CnxComCryptoManager.AESDecryptStringEncodedInBase64 reads
            byte[] encrypted = new AES256JNCryptor().encryptData(
                    generateJsonRepresentation().toString().getBytes(StandardCharsets.UTF_8), payloadPassphrase.toCharArray());
            // NO_WRAP keeps the output on one line, with no line breaks inside the string.
            AESEncryptedAndBase64EncodedJsonStringPayload = Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (CryptorException e) {
            throw new IllegalStateException(e);
        }
        return AESEncryptedAndBase64EncodedJsonStringPayload;
    }

    public String getAESEncryptedAndBase64EncodedJsonStringPayload() {
        return AESEncryptedAndBase64EncodedJsonStringPayload;
    }

    public void setAESEncryptedAndBase64EncodedJsonStringPayload(String payload) {
        this.AESEncryptedAndBase64EncodedJsonStringPayload = payload;
    }

    public String getPayloadPassphrase() {
        return payloadPassphrase;
    }

    public void setPayloadPassphrase(String payloadPassphrase) {
        this.payloadPassphrase = payloadPassphrase;
    }

    /**
     * The status bar (time, delivery state) of this message is hidden when the next message comes from the
     * same sender, in the same direction, with the same delivery state, within the same minute.
     * @return true when the hidden state of this message's status bar changed.
     */
    public boolean processMessageStatusBar(ChatMessageInfo next) {
        // All conditions must hold, and a null next message never hides. The gap is an absolute
        // 60-second window, not a calendar minute: at 10:00:50 and 10:01:20 the gap is 30000 ms,
        // so the bar hides; at 10:00:05 and 10:01:10 it is 65000 ms, so it shows.
        boolean hide = next != null
                && senderIdentity != null && senderIdentity.equals(next.senderIdentity)
                && messageDirection == next.messageDirection
                && messageDeliveryStatus == next.messageDeliveryStatus
                && timeStamp != null && next.timeStamp != null
                && Math.abs(next.timeStamp.getTime() - timeStamp.getTime()) < 60000;
        // Reports a change so the caller can refresh only the rows whose bar actually flipped.
        boolean changed = hide != needsToHideMessageStatusBar;
        needsToHideMessageStatusBar = hide;
        return changed;
    }

    public boolean isNeedsToHideMessageStatusBar() {
        return needsToHideMessageStatusBar;
    }

    /** Progress of the attachment transfer in progress (none when null). */
    public AttachmentStatus getAttachmentStatus() {
        return attachmentStatus;
    }

    public int getAttachmentStatusCurrentSize() {
        return attachmentStatusCurrentSize;
    }

    public long getAttachmentStatusTotalSize() {
        return attachmentStatusTotalSize;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    /** True once the server no longer holds the attachment. */
    public boolean isRemoteAttachmentExpired() {
        // Not reset by copyContent, so a forwarded copy keeps this flag.
        return remoteAttachmentExpired;
    }

    public ArrayList<CertifiedReceiptInfo> getCertifiedReceiptInfos() {
        return certifiedReceiptInfos;
    }

    public void setCertifiedReceiptInfos(ArrayList<CertifiedReceiptInfo> certifiedReceiptInfos) {
        this.certifiedReceiptInfos = certifiedReceiptInfos;
    }

    public long getLocalId() {
        return localId;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public String getUsmi() {
        return usmi;
    }

    public void setUsmi(String usmi) {
        this.usmi = usmi;
    }

    public UserIdentity getSenderIdentity() {
        return senderIdentity;
    }

    public void setSenderIdentity(UserIdentity senderIdentity) {
        this.senderIdentity = senderIdentity;
    }

    public UserIdentity getRecipientIdentity() {
        return recipientIdentity;
    }

    public void setRecipientIdentity(UserIdentity recipientIdentity) {
        this.recipientIdentity = recipientIdentity;
    }

    public ChatMessageType getMessageType() {
        return messageType;
    }

    public void setMessageType(ChatMessageType messageType) {
        this.messageType = messageType;
    }

    public ChatMessageDirection getMessageDirection() {
        return messageDirection;
    }

    public void setMessageDirection(ChatMessageDirection messageDirection) {
        this.messageDirection = messageDirection;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public Date getSentTimeStamp() {
        return sentTimeStamp;
    }

    public void setSentTimeStamp(Date sentTimeStamp) {
        this.sentTimeStamp = sentTimeStamp;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ChatMessageDeliveryStatus.DeliveryStatus getMessageDeliveryStatus() {
        return messageDeliveryStatus;
    }

    public void setMessageDeliveryStatus(ChatMessageDeliveryStatus.DeliveryStatus messageDeliveryStatus) {
        this.messageDeliveryStatus = messageDeliveryStatus;
    }

    public List<ChatMessageDeliveryStatus> getChatMessageDeliveryStatuses() {
        return chatMessageDeliveryStatuses;
    }

    public boolean isTransmissionError() {
        return transmissionError;
    }

    public void setTransmissionError(boolean transmissionError) {
        this.transmissionError = transmissionError;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public void setExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }

    /**
     * True when either the explicit guid or groupChatInfo's guid is non-null.
     */
    public boolean isGroupChatMessage() {
        return getGroupChatGuid() != null;
    }

    public String getGroupChatGuid() {
        // An explicitly set groupChatGuid wins over the one in groupChatInfo.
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
        // Passing null clears groupChatInfo but leaves groupChatGuid, so the message still counts
        // as a group message.
        if (groupChatInfo != null) {
            this.groupChatGuid = groupChatInfo.getGuid();
        }
    }

    public GroupChatServiceMessage getGroupChatServiceMessage() {
        return groupChatServiceMessage;
    }

    public void setGroupChatServiceMessage(GroupChatServiceMessage groupChatServiceMessage) {
        this.groupChatServiceMessage = groupChatServiceMessage;
    }

    public void setGroupChatServiceMessageVisible(boolean groupChatServiceMessageVisible) {
        this.groupChatServiceMessageVisible = groupChatServiceMessageVisible;
    }

    public SystemMessage getSystemMessage() {
        return systemMessage;
    }

    public void setSystemMessage(SystemMessage systemMessage) {
        this.systemMessage = systemMessage;
    }

    public boolean isKeepSystemMessage() {
        return keepSystemMessage;
    }

    public void setKeepSystemMessage(boolean keepSystemMessage) {
        this.keepSystemMessage = keepSystemMessage;
    }

    /**
     * The content payload of the message (quote, comment, socializer...); the message mode payload is kept
     * apart, see {@link #getMessageModeMessagePayload()}.
     */
    public MessagePayload getMessagePayload() {
        // Returns the first non-mode payload in list order. When addMessagePayload added several,
        // the later ones are not returned here.
        for (MessagePayload payload : messagePayloads) {
            if (!(payload instanceof MessageModeMessagePayload)) {
                return payload;
            }
        }
        return null;
    }

    /**
     * Sets the content payload, replacing the previous one (the message mode payload stays).
     */
    public void setMessagePayload(MessagePayload messagePayload) {
        // Removes every content payload, not just the first, before adding the new one. Passing
        // null just clears them.
        messagePayloads.removeIf(payload -> !(payload instanceof MessageModeMessagePayload));
        if (messagePayload != null) {
            messagePayloads.add(messagePayload);
        }
    }

    /**
     * Appends without replacing anything; a null payload is ignored.
     */
    public void addMessagePayload(MessagePayload messagePayload) {
        if (messagePayload != null) {
            messagePayloads.add(messagePayload);
        }
    }

    /**
     * Returns the first mode payload, or null when none is present.
     */
    public MessageModeMessagePayload getMessageModeMessagePayload() {
        for (MessagePayload payload : messagePayloads) {
            if (payload instanceof MessageModeMessagePayload) {
                return (MessageModeMessagePayload) payload;
            }
        }
        return null;
    }

    public List<Reaction> getReactions() {
        return reactions;
    }

    public void setReactions(List<Reaction> reactions) {
        // Null becomes an empty list, so this setter never leaves reactions null.
        this.reactions = reactions != null ? reactions : new ArrayList<>();
    }

    public boolean isReaction() {
        return reaction;
    }

    public void setReaction(boolean reaction) {
        this.reaction = reaction;
    }

    public void setBroadcastMessageId(String broadcastMessageId) {
        this.broadcastMessageId = broadcastMessageId;
    }

    public JSONObject getUserDataJsonObject() {
        return userDataJsonObject;
    }

    public void setUserDataJsonObject(JSONObject userDataJsonObject) {
        this.userDataJsonObject = userDataJsonObject;
    }

    /**
     * Whether the message's media was recorded live. That mark is kept in the user data under a key that is
     * hidden data of the app; it is absent here, so a message with user data throws. Without user data the
     * message carries no mark.
     */
    public boolean isLive() {
        if (userDataJsonObject == null) {
            return false;
        }
        throw new IllegalStateException("The user data key of the live mark is hidden data; it is absent");
    }

    /**
     * Text appended to the timestamp of an edited message, or null if the message was not edited. The
     * modification is kept in the user data under keys that are hidden data of the app, and its text is hidden
     * too; both are absent here, so a message with user data throws. Without user data it was not edited.
     */
    public String getMessageModificationString() {
        if (userDataJsonObject == null) {
            return null;
        }
        throw new IllegalStateException("The user data keys and text of a message modification are hidden data; they are absent");
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getAuxiliaryFileURL() {
        return auxiliaryFileURL;
    }

    public void setAuxiliaryFileURL(String auxiliaryFileURL) {
        this.auxiliaryFileURL = auxiliaryFileURL;
    }

    /**
     * Name of the attachment file in the secure (encrypted) storage.
     */
    public String getFileName() {
        // The derived name follows isPrivateMessage at call time. With GUID "abc" and pin "1234"
        // it is "private_abc"; with no private option it is "abc". Changing a privacy option
        // changes the derived name unless fileName was set. With both fileName and GUID null it
        // returns null.
        if (fileName == null && GUID != null) {
            return (isPrivateMessage() ? PRIVATE_MESSAGE_FILE_PREFIX : "") + GUID;
        }
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Gives the attachment of a private message its private file name.
     */
    public void renamePrivateMessageFile() {
        // Stores the private name in fileName so it no longer depends on the privacy options. A
        // non-private message is left as it is.
        if (isPrivateMessage() && GUID != null) {
            fileName = PRIVATE_MESSAGE_FILE_PREFIX + GUID;
        }
    }

    /** Path of the attachment in the secure storage. */
    public String getFilePath(Context context) {
        // With file name "private_abc" this gives "/media/private_abc".
        return SECURE_MEDIA_DIR_PATH + SECURE_FILE_SEPARATOR + getFileName();
    }

    /** Path of the auxiliary file (thumbnail) in the secure storage. */
    public String getAuxiliaryFilePath(Context context) {
        // With file name "abc" this gives "/media/abc_aux".
        return getFilePath(context) + AUXILIARY_FILE_SUFFIX;
    }

    /** Path of the AES encrypted copy of the attachment that is uploaded. */
    public String getAESEncryptedFilePath(Context context) {
        // With file name "abc" this is "abc.aes" inside the app's cache directory.
        return new File(context.getCacheDir(), getFileName() + AES_ENCRYPTED_FILE_SUFFIX).getAbsolutePath();
    }

    /** Path of the AES encrypted copy of the auxiliary file that is uploaded. */
    public String getAESEncryptedAuxiliaryFilePath(Context context) {
        // With file name "abc" this is "abc_aux.aes" inside the cache directory, beside the main
        // encrypted copy.
        return new File(context.getCacheDir(), getFileName() + AUXILIARY_FILE_SUFFIX + AES_ENCRYPTED_FILE_SUFFIX).getAbsolutePath();
    }

    public String getOriginalFilePath() {
        return originalFilePath;
    }

    public void setOriginalFilePath(String originalFilePath) {
        this.originalFilePath = originalFilePath;
    }

    public File getOriginalFile() {
        // Null when no original path is set; the file itself may or may not exist.
        return originalFilePath != null ? new File(originalFilePath) : null;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public int getDocumentSize() {
        return documentSize;
    }

    public void setDocumentSize(int documentSize) {
        this.documentSize = documentSize;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getFileDownloadReferenceId() {
        return fileDownloadReferenceId;
    }

    public void setFileDownloadReferenceId(long fileDownloadReferenceId) {
        this.fileDownloadReferenceId = fileDownloadReferenceId;
    }

    public boolean isSecureFileExists() {
        return secureFileExists;
    }

    public void setSecureFileExists(boolean secureFileExists) {
        this.secureFileExists = secureFileExists;
    }

    public boolean isSecureAuxiliaryFileExists() {
        return secureAuxiliaryFileExists;
    }

    public void setSecureAuxiliaryFileExists(boolean secureAuxiliaryFileExists) {
        this.secureAuxiliaryFileExists = secureAuxiliaryFileExists;
    }

    public boolean isAnimatedGIF() {
        return animatedGIF;
    }

    public void setAnimatedGIF(boolean animatedGIF) {
        this.animatedGIF = animatedGIF;
    }

    public String getAttachmentPassphrase() {
        return attachmentPassphrase;
    }

    public void setAttachmentPassphrase(String attachmentPassphrase) {
        this.attachmentPassphrase = attachmentPassphrase;
    }

    public boolean isAudioPlaying() {
        return audioPlaying;
    }

    public void setAudioPlaying(boolean audioPlaying) {
        this.audioPlaying = audioPlaying;
    }

    public int getAudioProgress() {
        return audioProgress;
    }

    public void setAudioProgress(int audioProgress) {
        this.audioProgress = audioProgress;
    }

    public boolean isPushToTalk() {
        return pushToTalk;
    }

    public void setPushToTalk(boolean pushToTalk) {
        this.pushToTalk = pushToTalk;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactJsonString() {
        return contactJsonString;
    }

    public void setContactJsonString(String contactJsonString) {
        this.contactJsonString = contactJsonString;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    /** Self destruct time in minutes; 0 when the message does not self destruct. */
    public int getSelfDestructTime() {
        return selfDestructTime;
    }

    public void setSelfDestructTime(int selfDestructTime) {
        this.selfDestructTime = selfDestructTime;
    }

    public int getSelfDestructTimeUsed() {
        return selfDestructTimeUsed;
    }

    public void setSelfDestructTimeUsed(int selfDestructTimeUsed) {
        this.selfDestructTimeUsed = selfDestructTimeUsed;
    }

    /**
     * Any positive value counts; 0 and negative values do not.
     */
    public boolean isSelfDestruct() {
        return selfDestructTime > 0;
    }

    public boolean isConsumedAllFrames() {
        return consumedAllFrames;
    }

    public void setConsumedAllFrames(boolean consumedAllFrames) {
        this.consumedAllFrames = consumedAllFrames;
    }

    public boolean isEyesOnly() {
        return eyesOnly;
    }

    public void setEyesOnly(boolean eyesOnly) {
        this.eyesOnly = eyesOnly;
    }

    public boolean isShareable() {
        return shareable;
    }

    public void setShareable(boolean shareable) {
        this.shareable = shareable;
    }

    public boolean isRequiresCertifiedReceipt() {
        return requiresCertifiedReceipt;
    }

    public void setRequiresCertifiedReceipt(boolean requiresCertifiedReceipt) {
        this.requiresCertifiedReceipt = requiresCertifiedReceipt;
    }

    /**
     * A private message carries at least one of the private message options (self destruct, PIN, not
     * shareable, eyes only, certified receipt).
     */
    public boolean isPrivateMessage() {
        // An empty pin does not count. A default message (no self destruct, no pin, shareable, not
        // eyes only, no certified receipt) is not private, while setting shareable to false alone
        // makes it private.
        return isSelfDestruct() || (pin != null && !pin.isEmpty()) || !shareable || eyesOnly || requiresCertifiedReceipt;
    }

    public long getSelfDisappearingInitiationTimestamp() {
        return selfDisappearingInitiationTimestamp;
    }

    public void setSelfDisappearingInitiationTimestamp(long selfDisappearingInitiationTimestamp) {
        this.selfDisappearingInitiationTimestamp = selfDisappearingInitiationTimestamp;
    }

    /**
     * Seconds left before a self disappearing message disappears (delay of its message mode payload counted
     * from the initiation timestamp, in milliseconds); 0 when none are left or the message does not disappear.
     */
    public long getRemainingSelfDisappearedTime() {
        MessageModeMessagePayload mode = getMessageModeMessagePayload();
        // Without a mode payload or a started countdown the message is not disappearing, so 0 is
        // returned.
        if (mode == null || selfDisappearingInitiationTimestamp <= 0) {
            return 0;
        }
        // Elapsed whole seconds, e.g. 30500 ms since initiation gives 30. With a delay of 60 that
        // leaves 30 seconds. Past the delay the result is clamped to 0.
        long elapsedSeconds = (System.currentTimeMillis() - selfDisappearingInitiationTimestamp) / 1000;
        return Math.max(0, mode.getDelay() - elapsedSeconds);
    }

    public String getPrivacyIdentifier() {
        return privacyIdentifier;
    }

    public void setPrivacyIdentifier(String privacyIdentifier) {
        this.privacyIdentifier = privacyIdentifier;
    }

    public void setSenderAvatarUrl(String senderAvatarUrl) {
        this.senderAvatarUrl = senderAvatarUrl;
    }

    public void setContainsEmojiOnly(Boolean containsEmojiOnly) {
        this.containsEmojiOnly = containsEmojiOnly;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatMessageInfo)) {
            return false;
        }
        ChatMessageInfo other = (ChatMessageInfo) o;
        // GUID decides when it is set. Only when both GUIDs are null does localId decide, so two
        // unsaved messages without a GUID and with localId 0 are equal.
        return GUID != null ? GUID.equals(other.GUID) : other.GUID == null && localId == other.localId;
    }

    @Override
    public int hashCode() {
        // Matches equals: a message with a GUID hashes by its GUID alone, otherwise by localId.
        return GUID != null ? GUID.hashCode() : Long.hashCode(localId);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or moving a
     * field in one method without the other shifts every later read.
     */
    protected ChatMessageInfo(Parcel in) {
        setItemType(ItemType.DEFAULT);
        ClassLoader loader = ChatMessageInfo.class.getClassLoader();
        localId = in.readLong();
        GUID = in.readString();
        usmi = in.readString();
        senderIdentity = in.readParcelable(loader);
        recipientIdentity = in.readParcelable(loader);
        int type = in.readInt();
        // -1 marks a null enum. Any other value is an ordinal, so it depends on the current
        // constant order.
        messageType = type < 0 ? null : ChatMessageType.values()[type];
        int direction = in.readInt();
        messageDirection = direction < 0 ? null : ChatMessageDirection.values()[direction];
        // Dates use the reader and writer pair from ChatMessageDeliveryStatus, which must match on
        // both sides.
        timeStamp = ChatMessageDeliveryStatus.readDate(in);
        sentTimeStamp = ChatMessageDeliveryStatus.readDate(in);
        body = in.readString();
        read = in.readByte() != 0;
        selected = in.readByte() != 0;
        int status = in.readInt();
        messageDeliveryStatus = status < 0 ? null : ChatMessageDeliveryStatus.DeliveryStatus.values()[status];
        chatMessageDeliveryStatuses = in.createTypedArrayList(ChatMessageDeliveryStatus.CREATOR);
        transmissionError = in.readByte() != 0;
        exceptionMessage = in.readString();
        groupChatGuid = in.readString();
        groupChatInfo = in.readParcelable(loader);
        String serviceMessage = in.readString();
        // The service message travels as its JSON string and is rebuilt from it here.
        groupChatServiceMessage = serviceMessage != null ? new GroupChatServiceMessage(serviceMessage) : null;
        groupChatServiceMessageVisible = in.readByte() != 0;
        systemMessage = in.readParcelable(loader);
        keepSystemMessage = in.readByte() != 0;
        messagePayloads = new ArrayList<>();
        // Reads a count and then that many payloads. Null entries are dropped, so the list may end
        // up shorter than the count.
        int payloadCount = in.readInt();
        for (int i = 0; i < payloadCount; i++) {
            MessagePayload payload = in.readParcelable(loader);
            if (payload != null) {
                messagePayloads.add(payload);
            }
        }
        reactions = in.createTypedArrayList(Reaction.CREATOR);
        reaction = in.readByte() != 0;
        broadcastMessageId = in.readString();
        String userData = in.readString();
        // Malformed user data becomes null rather than failing the whole read, and the remaining
        // fields still read in order.
        try {
            userDataJsonObject = userData != null ? new JSONObject(userData) : null;
        } catch (JSONException e) {
            userDataJsonObject = null;
        }
        fileUrl = in.readString();
        auxiliaryFileURL = in.readString();
        fileName = in.readString();
        originalFilePath = in.readString();
        documentName = in.readString();
        documentSize = in.readInt();
        duration = in.readLong();
        fileDownloadReferenceId = in.readLong();
        secureFileExists = in.readByte() != 0;
        secureAuxiliaryFileExists = in.readByte() != 0;
        animatedGIF = in.readByte() != 0;
        attachmentPassphrase = in.readString();
        audioPlaying = in.readByte() != 0;
        audioProgress = in.readInt();
        pushToTalk = in.readByte() != 0;
        latitude = in.readDouble();
        longitude = in.readDouble();
        locationName = in.readString();
        contactName = in.readString();
        contactJsonString = in.readString();
        pin = in.readString();
        selfDestructTime = in.readInt();
        selfDestructTimeUsed = in.readInt();
        consumedAllFrames = in.readByte() != 0;
        eyesOnly = in.readByte() != 0;
        shareable = in.readByte() != 0;
        requiresCertifiedReceipt = in.readByte() != 0;
        selfDisappearingInitiationTimestamp = in.readLong();
        privacyIdentifier = in.readString();
        senderAvatarUrl = in.readString();
        byte emojiOnly = in.readByte();
        // 2 stands for null; any other byte maps to false for 0 and true otherwise.
        containsEmojiOnly = emojiOnly == 2 ? null : emojiOnly != 0;
        payloadPassphrase = in.readString();
        AESEncryptedAndBase64EncodedJsonStringPayload = in.readString();
        imageWidth = in.readInt();
        imageHeight = in.readInt();
        remoteAttachmentExpired = in.readByte() != 0;
        // A presence byte comes first, and the list follows only when it is 1, so null and empty
        // stay distinct.
        certifiedReceiptInfos = in.readByte() == 0 ? null : in.createTypedArrayList(CertifiedReceiptInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // needsToHideMessageStatusBar, attachmentStatus and the attachment status sizes are not
        // written. Restored messages and copies therefore start without them.
        dest.writeLong(localId);
        dest.writeString(GUID);
        dest.writeString(usmi);
        dest.writeParcelable(senderIdentity, flags);
        dest.writeParcelable(recipientIdentity, flags);
        dest.writeInt(messageType == null ? -1 : messageType.ordinal());
        dest.writeInt(messageDirection == null ? -1 : messageDirection.ordinal());
        ChatMessageDeliveryStatus.writeDate(dest, timeStamp);
        ChatMessageDeliveryStatus.writeDate(dest, sentTimeStamp);
        dest.writeString(body);
        dest.writeByte((byte) (read ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeInt(messageDeliveryStatus == null ? -1 : messageDeliveryStatus.ordinal());
        dest.writeTypedList(chatMessageDeliveryStatuses);
        dest.writeByte((byte) (transmissionError ? 1 : 0));
        dest.writeString(exceptionMessage);
        dest.writeString(groupChatGuid);
        dest.writeParcelable(groupChatInfo, flags);
        // Written as its JSON string; the constructor rebuilds it from that string.
        dest.writeString(groupChatServiceMessage != null ? groupChatServiceMessage.toJsonObject().toString() : null);
        dest.writeByte((byte) (groupChatServiceMessageVisible ? 1 : 0));
        dest.writeParcelable(systemMessage, flags);
        dest.writeByte((byte) (keepSystemMessage ? 1 : 0));
        // The count goes first so the reader knows how many payloads follow.
        dest.writeInt(messagePayloads.size());
        for (MessagePayload payload : messagePayloads) {
            dest.writeParcelable(payload, flags);
        }
        dest.writeTypedList(reactions);
        dest.writeByte((byte) (reaction ? 1 : 0));
        dest.writeString(broadcastMessageId);
        dest.writeString(userDataJsonObject != null ? userDataJsonObject.toString() : null);
        dest.writeString(fileUrl);
        dest.writeString(auxiliaryFileURL);
        dest.writeString(fileName);
        dest.writeString(originalFilePath);
        dest.writeString(documentName);
        dest.writeInt(documentSize);
        dest.writeLong(duration);
        dest.writeLong(fileDownloadReferenceId);
        dest.writeByte((byte) (secureFileExists ? 1 : 0));
        dest.writeByte((byte) (secureAuxiliaryFileExists ? 1 : 0));
        dest.writeByte((byte) (animatedGIF ? 1 : 0));
        dest.writeString(attachmentPassphrase);
        dest.writeByte((byte) (audioPlaying ? 1 : 0));
        dest.writeInt(audioProgress);
        dest.writeByte((byte) (pushToTalk ? 1 : 0));
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(locationName);
        dest.writeString(contactName);
        dest.writeString(contactJsonString);
        dest.writeString(pin);
        dest.writeInt(selfDestructTime);
        dest.writeInt(selfDestructTimeUsed);
        dest.writeByte((byte) (consumedAllFrames ? 1 : 0));
        dest.writeByte((byte) (eyesOnly ? 1 : 0));
        dest.writeByte((byte) (shareable ? 1 : 0));
        dest.writeByte((byte) (requiresCertifiedReceipt ? 1 : 0));
        dest.writeLong(selfDisappearingInitiationTimestamp);
        dest.writeString(privacyIdentifier);
        dest.writeString(senderAvatarUrl);
        // Encodes the three states as 0, 1 or 2, with 2 for null.
        dest.writeByte((byte) (containsEmojiOnly == null ? 2 : containsEmojiOnly ? 1 : 0));
        dest.writeString(payloadPassphrase);
        dest.writeString(AESEncryptedAndBase64EncodedJsonStringPayload);
        dest.writeInt(imageWidth);
        dest.writeInt(imageHeight);
        dest.writeByte((byte) (remoteAttachmentExpired ? 1 : 0));
        // A presence flag, then the list only when present; this must match the conditional read
        // in the constructor.
        dest.writeByte((byte) (certifiedReceiptInfos == null ? 0 : 1));
        if (certifiedReceiptInfos != null) {
            dest.writeTypedList(certifiedReceiptInfos);
        }
    }

    @Override
    public int describeContents() {
        // 0 declares no special contents such as file descriptors in the parcel.
        return 0;
    }

    /**
     * Required by Parcelable for reading the message back. createFromParcel goes through the same
     * constructor that copyContent uses.
     */
    public static final Parcelable.Creator<ChatMessageInfo> CREATOR = new Parcelable.Creator<ChatMessageInfo>() {
        @Override
        public ChatMessageInfo createFromParcel(Parcel source) {
            return new ChatMessageInfo(source);
        }

        @Override
        public ChatMessageInfo[] newArray(int size) {
            return new ChatMessageInfo[size];
        }
    };
}
