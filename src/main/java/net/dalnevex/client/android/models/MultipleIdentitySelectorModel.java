/*
 * Pairs a UserIdentity with an unread count for an identity selector and moves both through a
 * Parcel, identity first and count second. Equality and hashing look only at the identity, so two
 * entries for the same identity with different counts are equal.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class MultipleIdentitySelectorModel implements Parcelable {

    private UserIdentity userIdentity;
    private int unreadCount;

    public MultipleIdentitySelectorModel (UserIdentity userIdentity, int unreadCount) {
        this.userIdentity = userIdentity;
        this.unreadCount = unreadCount;
    }

    /**
     * Starts the unread count at zero.
     */
    public MultipleIdentitySelectorModel(UserIdentity userIdentity) {
        this.userIdentity = userIdentity;
        this.unreadCount = 0;
    }

    public UserIdentity getUserIdentity() {
        return userIdentity;
    }

    public void setUserIdentity(UserIdentity userIdentity) {
        this.userIdentity = userIdentity;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    /**
     * Reads in writeToParcel's order; readValue uses UserIdentity's class loader to rebuild the
     * identity.
     */
    protected MultipleIdentitySelectorModel(Parcel in) {
        userIdentity = (UserIdentity) in.readValue(UserIdentity.class.getClassLoader());
        unreadCount = in.readInt();
    }

    public static final Creator<MultipleIdentitySelectorModel> CREATOR = new Creator<MultipleIdentitySelectorModel>() {
        @Override
        public MultipleIdentitySelectorModel createFromParcel(Parcel in) {
            return new MultipleIdentitySelectorModel(in);
        }

        @Override
        public MultipleIdentitySelectorModel[] newArray(int size) {
            return new MultipleIdentitySelectorModel[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        MultipleIdentitySelectorModel that = (MultipleIdentitySelectorModel) obj;
        // The unread count is ignored here. Calling this on an instance whose userIdentity is null
        // throws NullPointerException, while hashCode accepts null.
        return userIdentity.equals(that.userIdentity);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userIdentity);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(userIdentity);
        parcel.writeInt(unreadCount);
    }
}
