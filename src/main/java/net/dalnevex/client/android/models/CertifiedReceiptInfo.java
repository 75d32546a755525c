/*
 * A Parcelable record of a certified message receipt. It holds the message identifiers, the sender
 * and recipient identities, delivery and read times, hashes of the message, attachment and
 * payload, the notary's signature, key, time and location, and three tri-state flags. Most members
 * are plain accessors. updateAttachmentHash computes attachmentHash from an attachment JSON object
 * by calling static methods on two classes looked up at run time, and it feeds the first result
 * into the second. Equality and hashing use only messageGuid, sender and recipient. writeToParcel
 * and the Parcel constructor share one field order and encode each nullable Boolean as a byte.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import java.util.Objects;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;

import org.json.JSONObject;

public class CertifiedReceiptInfo implements Parcelable {
    private long localId;
    private String messageGuid;
    private UserIdentity sender;
    private UserIdentity recipient;
    private String groupGuid;
    /**
     * These timestamps are held as int, not long, and are copied to and from the parcel with
     * writeInt and readInt.
     */
    private int deliveredTimestamp;
    private int readTimestamp;
    private String messageHash;
    private String attachmentFilename;
    private String attachmentHash;
    private String messagePayloadHash;
    private String notarySignature;
    private String notaryPublicKey;
    private int notaryTimestamp;
    /**
     * These three Boolean fields are nullable, so null is a third state alongside true and false;
     * the parcel code keeps that state as the byte value 2.
     */
    private Boolean validated;
    private Boolean didAnnounceCertifiedReceipt;
    private Boolean received;
    private String notarizationLocation;

    public CertifiedReceiptInfo() {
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

    public UserIdentity getSender() {
        return sender;
    }

    public void setSender(UserIdentity sender) {
        this.sender = sender;
    }

    public UserIdentity getRecipient() {
        return recipient;
    }

    public void setRecipient(UserIdentity recipient) {
        this.recipient = recipient;
    }

    public String getGroupGuid() {
        return groupGuid;
    }

    public void setGroupGuid(String groupGuid) {
        this.groupGuid = groupGuid;
    }

    public int getDeliveredTimestamp() {
        return deliveredTimestamp;
    }

    public void setDeliveredTimestamp(int deliveredTimestamp) {
        this.deliveredTimestamp = deliveredTimestamp;
    }

    public int getReadTimestamp() {
        return readTimestamp;
    }

    public void setReadTimestamp(int readTimestamp) {
        this.readTimestamp = readTimestamp;
    }

    public String getMessageHash() {
        return messageHash;
    }

    public void setMessageHash(String messageHash) {
        this.messageHash = messageHash;
    }

    // Derives the attachment hash through two helper classes resolved and invoked via reflection.
    public void updateAttachmentHash(JSONObject attachmentJSON) {
        // The outer try turns every Throwable, including checked ones rethrown from the inner
        // blocks, into a throw through sneakyThrow, so the method needs no throws clause.
        try {
            Object attachmentData;
            try {
                Object[] firstArgs = {attachmentJSON};
                // The class lookup arguments are computed from constants combined with platform
                // call results, and the returned Class depends on each of them, so changing any
                // call or constant changes which class comes back.
                int firstClassId = 10900 - TextUtils.lastIndexOf("", '0', 0, 0);
                int firstClassLength = View.combineMeasuredStates(0, 0) + 52;
                // Only the sign of this clock reading (-1, 0 or 1) is added to the third argument.
                long uptime = SystemClock.elapsedRealtime();
                Class<?> firstClass = (Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                        firstClassId, firstClassLength,
                        (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 51324));
                // asBinder is looked up as a static method taking a JSONObject and is invoked with
                // a null receiver; its result is kept as a plain Object.
                attachmentData = firstClass.getMethod("asBinder", JSONObject.class).invoke(null, firstArgs);
            } catch (Throwable e) {
                // Method.invoke wraps exceptions from the target in InvocationTargetException, so
                // rethrowing the cause surfaces the real failure; a Throwable that has no cause is
                // rethrown as it is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String updatedHash;
            try {
                Object[] secondArgs = {attachmentData};
                // The second class is looked up the same way, with its own computed arguments.
                Class<?> secondClass = (Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                        6065 - TextUtils.indexOf("", "", 0),
                        35 - TextUtils.indexOf("", '0', 0, 0),
                        (char) (53435 - (byte) KeyEvent.getModifierMetaStateMask()));
                // This method is declared with a String parameter, so the first step's result must
                // be a String at run time, or invoke throws IllegalArgumentException.
                updatedHash = (String) secondClass.getMethod("INotificationSideChannel", String.class)
                        .invoke(null, secondArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The field is set only after both calls succeed; on any failure the previous hash
            // stays in place.
            setAttachmentHash(updatedHash);
        } catch (Throwable t) {
            // sneakyThrow always throws, so this throw statement is never reached; it only tells
            // the compiler that the method ends here.
            throw sneakyThrow(t);
        }
    }

    public String getAttachmentFilename() {
        return attachmentFilename;
    }

    public void setAttachmentFilename(String attachmentFilename) {
        this.attachmentFilename = attachmentFilename;
    }

    public String getAttachmentHash() {
        return attachmentHash;
    }

    public void setAttachmentHash(String attachmentHash) {
        this.attachmentHash = attachmentHash;
    }

    public String getMessagePayloadHash() {
        return messagePayloadHash;
    }

    public void setMessagePayloadHash(String messagePayloadHash) {
        this.messagePayloadHash = messagePayloadHash;
    }

    public String getNotarySignature() {
        return notarySignature;
    }

    public void setNotarySignature(String notarySignature) {
        this.notarySignature = notarySignature;
    }

    public String getNotaryPublicKey() {
        return notaryPublicKey;
    }

    public void setNotaryPublicKey(String notaryPublicKey) {
        this.notaryPublicKey = notaryPublicKey;
    }

    public int getNotaryTimestamp() {
        return notaryTimestamp;
    }

    public void setNotaryTimestamp(int notaryTimestamp) {
        this.notaryTimestamp = notaryTimestamp;
    }

    public void setValidated(Boolean validated) {
        this.validated = validated;
    }

    public void setDidAnnounceCertifiedReceipt(Boolean didAnnounceCertifiedReceipt) {
        this.didAnnounceCertifiedReceipt = didAnnounceCertifiedReceipt;
    }

    public Boolean getValidated() {
        return validated;
    }

    public Boolean getDidAnnounceCertifiedReceipt() {
        return didAnnounceCertifiedReceipt;
    }

    public Boolean getReceived() {
        return received;
    }

    public void setReceived(Boolean received) {
        this.received = received;
    }

    public String getNotarizationLocation() {
        return notarizationLocation;
    }

    public void setNotarizationLocation(String notarizationLocation) {
        this.notarizationLocation = notarizationLocation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain CertifiedReceiptInfo.
        if (o == null || getClass() != o.getClass()) return false;
        CertifiedReceiptInfo that = (CertifiedReceiptInfo) o;
        // Only message, sender and recipient identify a receipt, so two objects that differ in
        // hashes, timestamps or notary data are still equal; a null field equals a null field.
        return Objects.equals(messageGuid, that.messageGuid) &&
                Objects.equals(sender, that.sender) &&
                Objects.equals(recipient, that.recipient);
    }

    @Override
    public int hashCode() {

        // Hashes exactly the fields used by equals, so equal objects get equal hash codes, as
        // HashMap and HashSet require.
        return Objects.hash(messageGuid, sender, recipient);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so any field added or moved
     * must change in both places, or later fields are read from the wrong positions.
     */
    protected CertifiedReceiptInfo(Parcel in) {
        localId = in.readLong();
        messageGuid = in.readString();
        // readValue and writeValue store type information alongside the value, so a null sender or
        // recipient survives the round trip.
        sender = (UserIdentity) in.readValue(UserIdentity.class.getClassLoader());
        recipient = (UserIdentity) in.readValue(UserIdentity.class.getClassLoader());
        groupGuid = in.readString();
        deliveredTimestamp = in.readInt();
        readTimestamp = in.readInt();
        messageHash = in.readString();
        attachmentFilename = in.readString();
        attachmentHash = in.readString();
        messagePayloadHash = in.readString();
        notarySignature = in.readString();
        notaryPublicKey = in.readString();
        notaryTimestamp = in.readInt();
        byte tmpValidated = in.readByte();
        // Byte 2 decodes to null, 0 to false and any other value to true; for example, 1 becomes
        // Boolean.TRUE.
        validated = tmpValidated == 2 ? null : tmpValidated != 0;
        byte tmpDidAnnounceCertifiedReceipt = in.readByte();
        didAnnounceCertifiedReceipt = tmpDidAnnounceCertifiedReceipt == 2 ? null : tmpDidAnnounceCertifiedReceipt != 0;
        byte tmpReceived = in.readByte();
        received = tmpReceived == 2 ? null : tmpReceived != 0;
        notarizationLocation = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(localId);
        dest.writeString(messageGuid);
        dest.writeValue(sender);
        dest.writeValue(recipient);
        dest.writeString(groupGuid);
        dest.writeInt(deliveredTimestamp);
        dest.writeInt(readTimestamp);
        dest.writeString(messageHash);
        dest.writeString(attachmentFilename);
        dest.writeString(attachmentHash);
        dest.writeString(messagePayloadHash);
        dest.writeString(notarySignature);
        dest.writeString(notaryPublicKey);
        dest.writeInt(notaryTimestamp);
        // Each nullable Boolean is written as 2 for null, 1 for true and 0 for false, matching the
        // decoding in the Parcel constructor.
        if (validated == null) {
            dest.writeByte((byte) (2));
        } else {
            dest.writeByte((byte) (validated ? 1 : 0));
        }
        if (didAnnounceCertifiedReceipt == null) {
            dest.writeByte((byte) (2));
        } else {
            dest.writeByte((byte) (didAnnounceCertifiedReceipt ? 1 : 0));
        }
        if (received == null) {
            dest.writeByte((byte) (2));
        } else {
            dest.writeByte((byte) (received ? 1 : 0));
        }
        dest.writeString(notarizationLocation);
    }

    /**
     * Android finds this static CREATOR field by name when unparcelling, so it is needed even
     * though nothing here references it.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<CertifiedReceiptInfo> CREATOR = new Parcelable.Creator<CertifiedReceiptInfo>() {
        @Override
        public CertifiedReceiptInfo createFromParcel(Parcel in) {
            return new CertifiedReceiptInfo(in);
        }

        @Override
        public CertifiedReceiptInfo[] newArray(int size) {
            return new CertifiedReceiptInfo[size];
        }
    };

    // Rethrows any throwable without wrapping it, bypassing checked-exception declarations.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable leaves unchanged whether
        // or not it is checked; the RuntimeException return type only lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
}
