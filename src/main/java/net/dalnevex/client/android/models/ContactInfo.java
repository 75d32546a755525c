/*
 * Models an address book or local contact and passes it between Android components as a
 * Parcelable. The parcel constructor reads exactly the fields that writeToParcel writes, in the
 * same order and with the same encodings, so any field that is added, removed or moved must be
 * changed in both. Enums, the optional hash and the identity list are written with a marker value
 * so that null survives the round trip. The contact can also be turned into a favourite that
 * carries its id, name, image and privacy identifier plus one chosen identity.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import net.dalnevex.client.android.utils.MurmurHash3;

import java.util.ArrayList;

/**
 * An address book contact with its phones, app identities, emails and addresses.
 */
public class ContactInfo implements Parcelable {

    /** Stored by ordinal. */
    public enum TypeRaw {
        /**
         * Adding constants only at the end keeps earlier stored ordinals meaning the same values.
         * Reordering or removing a constant changes what existing stored numbers decode to.
         */
        ADDRESS_BOOK, LOCAL
    }

    /** Stored by ordinal. */
    public enum EnablePeerToPeer {
        /**
         * The same ordinal rule applies here: DEFAULT is 0, ENABLE 1 and DISABLE 2, so new
         * constants belong at the end.
         */
        DEFAULT, ENABLE, DISABLE
    }

    /**
     * newFavourite turns this int into the favourite's string id.
     */
    private int id;
    private String name;
    private String imageUri;
    private String company;
    private int companyRawId;
    private int companyDataId;
    private int nameRawId;
    private int nameDataId;
    private int imageRawId;
    private int imageDataId;
    private long lastUpdateTimeStamp;
    private TypeRaw typeRaw;
    private EnablePeerToPeer enablePeerToPeer;
    private MurmurHash3.LongPair detailsHash;
    private String privacyIdentifier;
    private ArrayList<ContactPhone> phoneList;
    private ArrayList<ExternalUserIdentity> externalIdentitiesList;
    private ArrayList<ContactEmail> emailList;
    private ArrayList<ContactAddress> addressList;
    /**
     * Part of the parcel, so the selection survives when the contact is passed on.
     */
    private boolean selected;

    public ContactInfo() {
    }

    protected ContactInfo(Parcel in) {
        id = in.readInt();
        name = in.readString();
        imageUri = in.readString();
        company = in.readString();
        companyRawId = in.readInt();
        companyDataId = in.readInt();
        nameRawId = in.readInt();
        nameDataId = in.readInt();
        imageRawId = in.readInt();
        imageDataId = in.readInt();
        lastUpdateTimeStamp = in.readLong();
        int type = in.readInt();
        // A negative value is the marker for null written by writeToParcel. Any other value
        // indexes values(), so an ordinal beyond the constants, such as 2 for the two-constant
        // TypeRaw, throws ArrayIndexOutOfBoundsException.
        typeRaw = type < 0 ? null : TypeRaw.values()[type];
        int peerToPeer = in.readInt();
        enablePeerToPeer = peerToPeer < 0 ? null : EnablePeerToPeer.values()[peerToPeer];
        // Reads one int flag, then the two longs of the hash only when the flag is non-zero,
        // matching the writer, which emits 1 followed by val1 and val2.
        if (in.readInt() != 0) {
            detailsHash = new MurmurHash3.LongPair();
            detailsHash.val1 = in.readLong();
            detailsHash.val2 = in.readLong();
        }
        privacyIdentifier = in.readString();
        // Android's createTypedArrayList returns null when a null list was written, so null lists
        // stay null after the round trip.
        phoneList = in.createTypedArrayList(ContactPhone.CREATOR);
        // The count is -1 for a null list, which gives null back, and 0 for an empty one, which
        // gives an empty list.
        int identities = in.readInt();
        if (identities >= 0) {
            // ExternalUserIdentity is no Parcelable: its fields are written one by one
            externalIdentitiesList = new ArrayList<>(identities);
            for (int i = 0; i < identities; i++) {
                ExternalUserIdentity identity = new ExternalUserIdentity();
                identity.setContactId(in.readInt());
                identity.setRawId(in.readInt());
                identity.setDataId(in.readInt());
                // Uses the class loader of UserIdentity so the parcel can rebuild that class.
                identity.setUserIdentity(in.readParcelable(UserIdentity.class.getClassLoader()));
                externalIdentitiesList.add(identity);
            }
        }
        emailList = in.createTypedArrayList(ContactEmail.CREATOR);
        addressList = in.createTypedArrayList(ContactAddress.CREATOR);
        // Read last because it was written last; the byte is 1 when selected and 0 otherwise.
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(imageUri);
        dest.writeString(company);
        dest.writeInt(companyRawId);
        dest.writeInt(companyDataId);
        dest.writeInt(nameRawId);
        dest.writeInt(nameDataId);
        dest.writeInt(imageRawId);
        dest.writeInt(imageDataId);
        dest.writeLong(lastUpdateTimeStamp);
        // The reader turns this -1 back into null through its negative check.
        dest.writeInt(typeRaw == null ? -1 : typeRaw.ordinal());
        dest.writeInt(enablePeerToPeer == null ? -1 : enablePeerToPeer.ordinal());
        dest.writeInt(detailsHash != null ? 1 : 0);
        if (detailsHash != null) {
            dest.writeLong(detailsHash.val1);
            dest.writeLong(detailsHash.val2);
        }
        dest.writeString(privacyIdentifier);
        dest.writeTypedList(phoneList);
        // The count comes first so the reader knows how many groups of three ints and one
        // parcelable follow. For example, two identities give 2 followed by two such groups.
        dest.writeInt(externalIdentitiesList == null ? -1 : externalIdentitiesList.size());
        if (externalIdentitiesList != null) {
            for (ExternalUserIdentity identity : externalIdentitiesList) {
                dest.writeInt(identity.getContactId());
                dest.writeInt(identity.getRawId());
                dest.writeInt(identity.getDataId());
                dest.writeParcelable(identity.getUserIdentity(), flags);
            }
        }
        dest.writeTypedList(emailList);
        dest.writeTypedList(addressList);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    public static final Parcelable.Creator<ContactInfo> CREATOR = new Parcelable.Creator<ContactInfo>() {
        @Override
        public ContactInfo createFromParcel(Parcel source) {
            return new ContactInfo(source);
        }

        @Override
        public ContactInfo[] newArray(int size) {
            return new ContactInfo[size];
        }
    };

    /**
     * The contact as a favourite reached through the given number or identity.
     */
    public FavouriteContactInfo getFavouriteContact(String msisdnOrIdentity) {
        // The favourite gets the contact's details from newFavourite and an identity built from
        // the string by UserIdentity.from; the contact itself is not changed.
        FavouriteContactInfo favourite = newFavourite();
        favourite.setIdentity(UserIdentity.from(msisdnOrIdentity));
        return favourite;
    }

    public FavouriteContactInfo getFavouriteContact(UserIdentity identity) {
        FavouriteContactInfo favourite = newFavourite();
        // Same as the string overload, but uses the given identity object as it is.
        favourite.setIdentity(identity);
        return favourite;
    }

    private FavouriteContactInfo newFavourite() {
        FavouriteContactInfo favourite = new FavouriteContactInfo();
        // The int id is stored as its decimal string, so contact 7 becomes favourite id "7".
        // Phones, emails, addresses and other identities are not carried over.
        favourite.setId(String.valueOf(id));
        favourite.setName(name);
        favourite.setImageUri(imageUri);
        favourite.setPrivacyIdentifier(privacyIdentifier);
        return favourite;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getCompanyRawId() {
        return companyRawId;
    }

    public void setCompanyRawId(int companyRawId) {
        this.companyRawId = companyRawId;
    }

    public int getCompanyDataId() {
        return companyDataId;
    }

    public void setCompanyDataId(int companyDataId) {
        this.companyDataId = companyDataId;
    }

    public int getNameRawId() {
        return nameRawId;
    }

    public void setNameRawId(int nameRawId) {
        this.nameRawId = nameRawId;
    }

    public int getNameDataId() {
        return nameDataId;
    }

    public void setNameDataId(int nameDataId) {
        this.nameDataId = nameDataId;
    }

    public int getImageRawId() {
        return imageRawId;
    }

    public void setImageRawId(int imageRawId) {
        this.imageRawId = imageRawId;
    }

    public int getImageDataId() {
        return imageDataId;
    }

    public void setImageDataId(int imageDataId) {
        this.imageDataId = imageDataId;
    }

    public long getLastUpdateTimeStamp() {
        return lastUpdateTimeStamp;
    }

    public void setLastUpdateTimeStamp(long lastUpdateTimeStamp) {
        this.lastUpdateTimeStamp = lastUpdateTimeStamp;
    }

    public TypeRaw getTypeRaw() {
        return typeRaw;
    }

    public void setTypeRaw(TypeRaw typeRaw) {
        this.typeRaw = typeRaw;
    }

    public EnablePeerToPeer getEnablePeerToPeer() {
        return enablePeerToPeer;
    }

    public void setEnablePeerToPeer(EnablePeerToPeer enablePeerToPeer) {
        this.enablePeerToPeer = enablePeerToPeer;
    }

    public MurmurHash3.LongPair getDetailsHash() {
        return detailsHash;
    }

    public void setDetailsHash(MurmurHash3.LongPair detailsHash) {
        this.detailsHash = detailsHash;
    }

    public String getPrivacyIdentifier() {
        return privacyIdentifier;
    }

    public void setPrivacyIdentifier(String privacyIdentifier) {
        this.privacyIdentifier = privacyIdentifier;
    }

    public ArrayList<ContactPhone> getPhoneList() {
        return phoneList;
    }

    public void setPhoneList(ArrayList<ContactPhone> phoneList) {
        this.phoneList = phoneList;
    }

    public ArrayList<ExternalUserIdentity> getExternalIdentitiesList() {
        return externalIdentitiesList;
    }

    public void setExternalIdentitiesList(ArrayList<ExternalUserIdentity> externalIdentitiesList) {
        this.externalIdentitiesList = externalIdentitiesList;
    }

    public ArrayList<ContactEmail> getEmailList() {
        return emailList;
    }

    public void setEmailList(ArrayList<ContactEmail> emailList) {
        this.emailList = emailList;
    }

    public ArrayList<ContactAddress> getAddressList() {
        return addressList;
    }

    public void setAddressList(ArrayList<ContactAddress> addressList) {
        this.addressList = addressList;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
