/*
 * Describes one group chat and moves it between Android components as a Parcelable, with its
 * members nested as GroupChatMemberInfo parcels. Identity is the guid alone: equals and hashCode
 * ignore title, members and flags, so an edited copy still matches the stored one. The local flags
 * (locally updated, deleted, secure file exists, do not disturb) and the message tone are plain
 * state written by callers and carried in the parcel.
 */
package net.dalnevex.client.android.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;


import java.util.ArrayList;

/**
 * A group chat: title, logo, members and local settings.
 */
public class GroupChatInfo implements Parcelable {

    /**
     * Appended to the guid to name the logo file, so each guid maps to exactly one logo path.
     */
    private static final String LOGO_FILE_SUFFIX = "_logo";

    private long localId;
    private String guid;
    private String title;
    private String logoUrl;
    private String encryption;
    /**
     * Starts empty, and setMembers swaps null for a new list, so the list is never null and
     * writeTypedList always has a list to write.
     */
    private ArrayList<GroupChatMemberInfo> members = new ArrayList<>();
    /**
     * Seconds since the Unix epoch, not milliseconds.
     */
    private long lastModifiedDateUnixTimeStamp;
    private boolean locallyUpdated;
    private boolean deleted;
    private boolean secureFileExists;
    private boolean doNotDisturb;
    private int messageTone;
    private String messageToneUri;
    private String privacyIdentifier;

    public GroupChatInfo() {
    }

    public long getLocalId() {
        return localId;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    /** Path of the group logo in the secure storage. */
    public String getLogoPath(Context context) {
        // The path depends on the guid alone, e.g. guid "g1" gives SECURE_MEDIA_DIR_PATH followed
        // by "/g1_logo"; a null guid yields a name starting with the text null.
        return ChatMessageInfo.SECURE_MEDIA_DIR_PATH + "/" + guid + LOGO_FILE_SUFFIX;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public ArrayList<GroupChatMemberInfo> getMembers() {
        return members;
    }

    public void setMembers(ArrayList<GroupChatMemberInfo> members) {
        this.members = members != null ? members : new ArrayList<>();
    }

    public long getLastModifiedDateUnixTimeStamp() {
        return lastModifiedDateUnixTimeStamp;
    }

    /** Sets the last modified date to now (unix time in seconds). */
    public void updateLastModifiedDateUnixTimeStamp() {
        // Integer division drops the millisecond part, e.g. 1700000000999 ms becomes 1700000000.
        this.lastModifiedDateUnixTimeStamp = System.currentTimeMillis() / 1000;
    }

    public boolean isLocallyUpdated() {
        return locallyUpdated;
    }

    public void setLocallyUpdated(boolean locallyUpdated) {
        this.locallyUpdated = locallyUpdated;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean isSecureFileExists() {
        return secureFileExists;
    }

    public void setSecureFileExists(boolean secureFileExists) {
        this.secureFileExists = secureFileExists;
    }

    public void setDoNotDisturb(boolean doNotDisturb) {
        this.doNotDisturb = doNotDisturb;
    }

    /**
     * Sets the tone number and its URI in one call; neither has a setter of its own.
     */
    public void setMessageTone(int messageTone, String messageToneUri) {
        this.messageTone = messageTone;
        this.messageToneUri = messageToneUri;
    }

    public String getPrivacyIdentifier() {
        return privacyIdentifier;
    }

    public void setPrivacyIdentifier(String privacyIdentifier) {
        this.privacyIdentifier = privacyIdentifier;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GroupChatInfo)) {
            return false;
        }
        GroupChatInfo other = (GroupChatInfo) o;
        // Only the guid is compared, and two groups whose guids are both null count as equal.
        return guid != null ? guid.equals(other.guid) : other.guid == null;
    }

    @Override
    public int hashCode() {
        return guid != null ? guid.hashCode() : 0;
    }

    /**
     * Must read fields in the same order and with the same types as writeToParcel; the members
     * come back through GroupChatMemberInfo.CREATOR.
     */
    protected GroupChatInfo(Parcel in) {
        localId = in.readLong();
        guid = in.readString();
        title = in.readString();
        logoUrl = in.readString();
        encryption = in.readString();
        members = in.createTypedArrayList(GroupChatMemberInfo.CREATOR);
        lastModifiedDateUnixTimeStamp = in.readLong();
        locallyUpdated = in.readByte() != 0;
        deleted = in.readByte() != 0;
        secureFileExists = in.readByte() != 0;
        doNotDisturb = in.readByte() != 0;
        messageTone = in.readInt();
        messageToneUri = in.readString();
        privacyIdentifier = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(localId);
        dest.writeString(guid);
        dest.writeString(title);
        dest.writeString(logoUrl);
        dest.writeString(encryption);
        // Each member is written by its own writeToParcel and read back by createTypedArrayList in
        // the constructor above.
        dest.writeTypedList(members);
        dest.writeLong(lastModifiedDateUnixTimeStamp);
        dest.writeByte((byte) (locallyUpdated ? 1 : 0));
        dest.writeByte((byte) (deleted ? 1 : 0));
        dest.writeByte((byte) (secureFileExists ? 1 : 0));
        dest.writeByte((byte) (doNotDisturb ? 1 : 0));
        dest.writeInt(messageTone);
        dest.writeString(messageToneUri);
        dest.writeString(privacyIdentifier);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GroupChatInfo> CREATOR = new Parcelable.Creator<GroupChatInfo>() {
        @Override
        public GroupChatInfo createFromParcel(Parcel source) {
            return new GroupChatInfo(source);
        }

        @Override
        public GroupChatInfo[] newArray(int size) {
            return new GroupChatInfo[size];
        }
    };
}
