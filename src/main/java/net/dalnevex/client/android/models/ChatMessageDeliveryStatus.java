/*
 * Records how far one message has got towards one recipient. It holds the message guid and the
 * per-recipient usmi, the recipient's identity, a DeliveryStatus, the sent, delivered and read
 * times, and a failure text. It is Parcelable. Its package-level readDate and writeDate helpers
 * fix the date encoding that CallHistoryModelInfo reuses, so changing them changes both parcel
 * formats.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * Delivery state of one chat message towards one recipient (one row per recipient of a group chat message,
 * each with its own usmi).
 */
public class ChatMessageDeliveryStatus implements Parcelable {

    /** Ordered from least to most advanced; FAILED comes last. */
    public enum DeliveryStatus {
        /**
         * Parcels store these values by ordinal, so inserting or reordering constants shifts how
         * values in an earlier parcel decode. notify is a static field that points at SENDING, not
         * a separate constant, so values() still has six entries and notify == SENDING.
         */
        SENDING, SENT, DELIVERED, READ, FAILED, UNKNOWN;

        /** Obfuscated alias used by callers. */
        public static final DeliveryStatus notify = SENDING;
    }

    /**
     * A primitive long, so an unset id is 0 rather than null, and it is written to the parcel
     * without a presence marker.
     */
    private long localId;
    private String messageGuid;
    private String usmi;
    private UserIdentity userIdentity;
    private DeliveryStatus deliveryStatus;
    private Date sentTimeStamp;
    private Date deliveredTimeStamp;
    private Date readTimeStamp;
    private String exceptionMessage;

    public ChatMessageDeliveryStatus() {
    }

    /**
     * Leaves localId at 0 and all three timestamps and the exception message null.
     */
    public ChatMessageDeliveryStatus(String messageGuid, String usmi, UserIdentity userIdentity, DeliveryStatus deliveryStatus) {
        this.messageGuid = messageGuid;
        this.usmi = usmi;
        this.userIdentity = userIdentity;
        this.deliveryStatus = deliveryStatus;
    }

    public long getLocalId() {
        return localId;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    public String getMessageGuid() {
        return messageGuid;
    }

    public void setMessageGuid(String messageGuid) {
        this.messageGuid = messageGuid;
    }

    public String getUsmi() {
        return usmi;
    }

    public void setUsmi(String usmi) {
        this.usmi = usmi;
    }

    public UserIdentity getUserIdentity() {
        return userIdentity;
    }

    public void setUserIdentity(UserIdentity userIdentity) {
        this.userIdentity = userIdentity;
    }

    public DeliveryStatus getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(DeliveryStatus deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public Date getSentTimeStamp() {
        return sentTimeStamp;
    }

    public void setSentTimeStamp(Date sentTimeStamp) {
        this.sentTimeStamp = sentTimeStamp;
    }

    /**
     * The delivered and read times have no setters here; within this class they are assigned only
     * by the parcel constructor.
     */
    public Date getDeliveredTimeStamp() {
        return deliveredTimeStamp;
    }

    public Date getReadTimeStamp() {
        return readTimeStamp;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public void setExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }

    /**
     * Reads in exactly the order writeToParcel writes; a status of -1 becomes null.
     */
    protected ChatMessageDeliveryStatus(Parcel in) {
        localId = in.readLong();
        messageGuid = in.readString();
        usmi = in.readString();
        userIdentity = in.readParcelable(UserIdentity.class.getClassLoader());
        int status = in.readInt();
        deliveryStatus = status < 0 ? null : DeliveryStatus.values()[status];
        sentTimeStamp = readDate(in);
        deliveredTimeStamp = readDate(in);
        readTimeStamp = readDate(in);
        exceptionMessage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(localId);
        dest.writeString(messageGuid);
        dest.writeString(usmi);
        dest.writeParcelable(userIdentity, flags);
        dest.writeInt(deliveryStatus == null ? -1 : deliveryStatus.ordinal());
        writeDate(dest, sentTimeStamp);
        writeDate(dest, deliveredTimeStamp);
        writeDate(dest, readTimeStamp);
        dest.writeString(exceptionMessage);
    }

    /**
     * -1 is the marker for null: writeDate stores date.getTime() or -1, and readDate maps -1 back
     * to null. As a result, a Date exactly one millisecond before the epoch comes back as null.
     */
    static Date readDate(Parcel in) {
        long time = in.readLong();
        return time == -1 ? null : new Date(time);
    }

    static void writeDate(Parcel dest, Date date) {
        dest.writeLong(date == null ? -1 : date.getTime());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a parcel; newArray only
     * allocates the typed array.
     */
    public static final Parcelable.Creator<ChatMessageDeliveryStatus> CREATOR = new Parcelable.Creator<ChatMessageDeliveryStatus>() {
        @Override
        public ChatMessageDeliveryStatus createFromParcel(Parcel source) {
            return new ChatMessageDeliveryStatus(source);
        }

        @Override
        public ChatMessageDeliveryStatus[] newArray(int size) {
            return new ChatMessageDeliveryStatus[size];
        }
    };
}
