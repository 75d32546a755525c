/*
 * Links a user identity to a group (by guid) with a role, and travels as a Parcelable nested
 * inside GroupChatInfo parcels. A member is identified by the pair of identity and group guid; the
 * role is excluded, so changing a role keeps the same member in sets and lists.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A member of a group chat with its role.
 */
public class GroupChatMemberInfo implements Parcelable {

    public enum Role {
        MEMBER, MODERATOR, ADMIN
    }

    private String groupGuid;
    private UserIdentity userIdentity;
    /**
     * New members start as MEMBER unless set otherwise; null is allowed and survives the parcel
     * round trip.
     */
    private Role memberRole = Role.MEMBER;

    public GroupChatMemberInfo() {
    }

    public String getGroupGuid() {
        return groupGuid;
    }

    public void setGroupGuid(String groupGuid) {
        this.groupGuid = groupGuid;
    }

    public UserIdentity getUserIdentity() {
        return userIdentity;
    }

    public void setUserIdentity(UserIdentity userIdentity) {
        this.userIdentity = userIdentity;
    }

    public Role getMemberRole() {
        return memberRole;
    }

    public void setMemberRole(Role memberRole) {
        this.memberRole = memberRole;
    }

    /** The member's full identifier (user@domain). */
    public String getFullIdentifier() {
        return userIdentity != null ? userIdentity.getUserIdentity() : null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GroupChatMemberInfo)) {
            return false;
        }
        GroupChatMemberInfo other = (GroupChatMemberInfo) o;
        return (userIdentity != null ? userIdentity.equals(other.userIdentity) : other.userIdentity == null)
                && (groupGuid != null ? groupGuid.equals(other.groupGuid) : other.groupGuid == null);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal members hash alike.
        return 31 * (userIdentity != null ? userIdentity.hashCode() : 0) + (groupGuid != null ? groupGuid.hashCode() : 0);
    }

    protected GroupChatMemberInfo(Parcel in) {
        groupGuid = in.readString();
        userIdentity = in.readParcelable(UserIdentity.class.getClassLoader());
        // The role travels as its ordinal, with -1 for null; e.g. ADMIN is written as 2 and read
        // back as Role.values()[2]. Reordering the Role constants changes what a written number
        // means.
        int role = in.readInt();
        memberRole = role < 0 ? null : Role.values()[role];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupGuid);
        dest.writeParcelable(userIdentity, flags);
        dest.writeInt(memberRole == null ? -1 : memberRole.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GroupChatMemberInfo> CREATOR = new Parcelable.Creator<GroupChatMemberInfo>() {
        @Override
        public GroupChatMemberInfo createFromParcel(Parcel source) {
            return new GroupChatMemberInfo(source);
        }

        @Override
        public GroupChatMemberInfo[] newArray(int size) {
            return new GroupChatMemberInfo[size];
        }
    };
}
