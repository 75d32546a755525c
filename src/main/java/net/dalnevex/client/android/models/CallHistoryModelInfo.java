/*
 * One row of the call history list. It extends BaseAdapterItem so it can sit in an adapter next to
 * advertisement slots. It carries both parties' identities, the display name and picture, the call
 * date, the duration in seconds, several flags, enums for direction, destination kind and result,
 * and a count of calls collapsed into this row. Parcelable support writes every field in a fixed
 * order and reads them back in the same order, reusing the date encoding from
 * ChatMessageDeliveryStatus.
 */
package net.dalnevex.client.android.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Date;

/**
 * One entry of the call history.
 */
public class CallHistoryModelInfo extends BaseAdapterItem implements Parcelable {

    public enum CallType {
        INCOMING, OUTGOING
    }

    public enum DestinationType {
        SIP, PSTN
    }

    public enum Result {
        SUCCESSFUL, FAILED
    }

    /**
     * Boxed so that an entry without an id can hold null; the parcel code writes a presence byte
     * before the value.
     */
    private Long localId;
    private UserIdentity localUserIdentity;
    private UserIdentity remotePartyIdentity;
    private String remotePartyName;
    private String remotePartyImageUri;
    private String privacyIdentifier;
    private Date date;
    private int duration;
    private boolean seen;
    private boolean secure;
    private boolean favourite;
    private CallType type;
    private DestinationType destinationType;
    private Result result;
    private int collapseItemCount;
    private String callReferenceValue;

    public CallHistoryModelInfo() {
    }

    /** The remote party's name, or its user name (number) when it has no name. */
    public String getCallHistoryScreenRepresentableName(Context context) {
        // The stored name wins whenever it is non-empty; otherwise the remote identity's user name
        // is used. For example, an empty name and user name "1001" give "1001". With no name and
        // no remote identity the result is null.
        if (!TextUtils.isEmpty(remotePartyName)) {
            return remotePartyName;
        }
        return remotePartyIdentity != null ? remotePartyIdentity.getUserName() : null;
    }

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public UserIdentity getLocalUserIdentity() {
        return localUserIdentity;
    }

    public void setLocalUserIdentity(UserIdentity localUserIdentity) {
        this.localUserIdentity = localUserIdentity;
    }

    public UserIdentity getRemotePartyIdentity() {
        return remotePartyIdentity;
    }

    public void setRemotePartyIdentity(UserIdentity remotePartyIdentity) {
        this.remotePartyIdentity = remotePartyIdentity;
    }

    public String getRemotePartyName() {
        return remotePartyName;
    }

    public void setRemotePartyName(String remotePartyName) {
        this.remotePartyName = remotePartyName;
    }

    public String getRemotePartyImageUri() {
        return remotePartyImageUri;
    }

    public void setRemotePartyImageUri(String remotePartyImageUri) {
        this.remotePartyImageUri = remotePartyImageUri;
    }

    public String getPrivacyIdentifier() {
        return privacyIdentifier;
    }

    public void setPrivacyIdentifier(String privacyIdentifier) {
        this.privacyIdentifier = privacyIdentifier;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /** Call duration in seconds. */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    public boolean isSecure() {
        return secure;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public CallType getType() {
        return type;
    }

    public void setType(CallType type) {
        this.type = type;
    }

    public DestinationType getDestinationType() {
        return destinationType;
    }

    public void setDestinationType(DestinationType destinationType) {
        this.destinationType = destinationType;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /** Number of further calls shown collapsed into this entry. */
    public int getCollapseItemCount() {
        return collapseItemCount;
    }

    /** Reference of a PSTN call at the PSTN provider. */
    public String getCallReferenceValue() {
        return callReferenceValue;
    }

    public void setCallReferenceValue(String callReferenceValue) {
        this.callReferenceValue = callReferenceValue;
    }

    protected CallHistoryModelInfo(Parcel in) {
        // A leading byte of 0 means there is no id, and 1 means a long follows. This matches
        // writeToParcel, so a null id survives the round trip.
        localId = in.readByte() == 0 ? null : in.readLong();
        // Both identities are read with UserIdentity's class loader so the parcel can instantiate
        // that class.
        ClassLoader loader = UserIdentity.class.getClassLoader();
        localUserIdentity = in.readParcelable(loader);
        remotePartyIdentity = in.readParcelable(loader);
        remotePartyName = in.readString();
        remotePartyImageUri = in.readString();
        privacyIdentifier = in.readString();
        // The date goes through the shared helper, which encodes null as -1.
        date = ChatMessageDeliveryStatus.readDate(in);
        duration = in.readInt();
        seen = in.readByte() != 0;
        secure = in.readByte() != 0;
        favourite = in.readByte() != 0;
        int value = in.readInt();
        // Each enum is stored as its ordinal, with -1 for null, so the constant order is part of
        // the parcel format. For example, OUTGOING is written as 1 and read back as
        // CallType.values()[1].
        type = value < 0 ? null : CallType.values()[value];
        value = in.readInt();
        destinationType = value < 0 ? null : DestinationType.values()[value];
        value = in.readInt();
        result = value < 0 ? null : Result.values()[value];
        collapseItemCount = in.readInt();
        callReferenceValue = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields must be written in exactly the order the parcel constructor reads them. A new
        // field has to go into the same position in both places, or every later field is misread.
        if (localId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(localId);
        }
        dest.writeParcelable(localUserIdentity, flags);
        dest.writeParcelable(remotePartyIdentity, flags);
        dest.writeString(remotePartyName);
        dest.writeString(remotePartyImageUri);
        dest.writeString(privacyIdentifier);
        ChatMessageDeliveryStatus.writeDate(dest, date);
        dest.writeInt(duration);
        dest.writeByte((byte) (seen ? 1 : 0));
        dest.writeByte((byte) (secure ? 1 : 0));
        dest.writeByte((byte) (favourite ? 1 : 0));
        // These three ints pair with the three ordinal reads in the parcel constructor, in the
        // same order: type, destinationType, result.
        dest.writeInt(type == null ? -1 : type.ordinal());
        dest.writeInt(destinationType == null ? -1 : destinationType.ordinal());
        dest.writeInt(result == null ? -1 : result.ordinal());
        dest.writeInt(collapseItemCount);
        dest.writeString(callReferenceValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a parcel; newArray only
     * allocates the typed array.
     */
    public static final Parcelable.Creator<CallHistoryModelInfo> CREATOR = new Parcelable.Creator<CallHistoryModelInfo>() {
        @Override
        public CallHistoryModelInfo createFromParcel(Parcel source) {
            return new CallHistoryModelInfo(source);
        }

        @Override
        public CallHistoryModelInfo[] newArray(int size) {
            return new CallHistoryModelInfo[size];
        }
    };
}
