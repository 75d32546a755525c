/*
 * Holds one contact for list pickers and carries it between Android components as a Parcelable.
 * The six-argument constructor always builds a UserIdentity from user name and domain, while the
 * empty constructor leaves identity null until setIdentity is called. Whether identity is set
 * decides both the list key from getLocalId and the equality used by equals and hashCode. The
 * selected flag is row state that travels in the parcel but never affects equality.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A contact as shown in the favourites / contact pickers: name, image and the identity to reach it.
 */
public class FavouriteContactInfo extends BaseAdapterItem implements Parcelable {

    private String id;
    private String imageUri;
    private String name;
    private UserIdentity identity;
    private String privacyIdentifier;
    /**
     * Selection state of the row; it is left out of equals and hashCode, so toggling it does not
     * move the item in a hash set or break lookups.
     */
    private boolean selected;

    public FavouriteContactInfo() {
    }

    /**
     * @param id                contact id (may be null for a contact that is not in the address book)
     * @param imageUri          image of the contact
     * @param name              name shown for the contact
     * @param userName          user name of the contact's identity
     * @param domain            domain of the contact's identity
     * @param privacyIdentifier privacy identifier, null when the contact is not private
     */
    public FavouriteContactInfo(String id, String imageUri, String name, String userName, String domain, String privacyIdentifier) {
        this.id = id;
        this.imageUri = imageUri;
        this.name = name;
        this.identity = new UserIdentity(userName, domain);
        this.privacyIdentifier = privacyIdentifier;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** Key of the item in the list (swipe state of its row). */
    public String getLocalId() {
        // With an identity the key is user@domain even when id is null, e.g. user "u" and domain
        // "d" give "u@d", and a null part is written as the text null. Without an identity the key
        // falls back to id, which may itself be null.
        return identity != null ? identity.getUserName() + "@" + identity.getDomain() : id;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public UserIdentity getIdentity() {
        return identity;
    }

    public void setIdentity(UserIdentity identity) {
        this.identity = identity;
    }

    /** User name (number) of the contact's identity. */
    public String getUserName() {
        return identity != null ? identity.getUserName() : null;
    }

    public String getPrivacyIdentifier() {
        return privacyIdentifier;
    }

    public void setPrivacyIdentifier(String privacyIdentifier) {
        this.privacyIdentifier = privacyIdentifier;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FavouriteContactInfo)) {
            return false;
        }
        FavouriteContactInfo other = (FavouriteContactInfo) o;
        // With an identity, only the identity is compared and id is ignored. Without one, the
        // other item must also lack an identity and both must share a non-null id, so two items
        // with null identity and null id equal only themselves.
        return identity != null ? identity.equals(other.identity) : other.identity == null && id != null && id.equals(other.id);
    }

    @Override
    public int hashCode() {
        // Hashes the same key that equals compares, and 0 when neither exists, so equal items
        // always hash alike.
        return identity != null ? identity.hashCode() : id != null ? id.hashCode() : 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value.
     */
    protected FavouriteContactInfo(Parcel in) {
        id = in.readString();
        imageUri = in.readString();
        name = in.readString();
        identity = in.readParcelable(UserIdentity.class.getClassLoader());
        privacyIdentifier = in.readString();
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(imageUri);
        dest.writeString(name);
        dest.writeParcelable(identity, flags);
        dest.writeString(privacyIdentifier);
        // The boolean travels as a byte, 1 for true and 0 for false, and is read back as any
        // nonzero byte meaning true.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FavouriteContactInfo> CREATOR = new Parcelable.Creator<FavouriteContactInfo>() {
        @Override
        public FavouriteContactInfo createFromParcel(Parcel source) {
            return new FavouriteContactInfo(source);
        }

        @Override
        public FavouriteContactInfo[] newArray(int size) {
            return new FavouriteContactInfo[size];
        }
    };
}
