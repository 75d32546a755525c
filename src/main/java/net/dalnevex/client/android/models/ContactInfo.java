package net.dalnevex.client.android.models;

import net.dalnevex.client.android.utils.MurmurHash3;

import java.util.ArrayList;

/**
 * An address book contact with its phones, app identities, emails and addresses.
 */
public class ContactInfo {

    /** Stored by ordinal. */
    public enum TypeRaw {
        ADDRESS_BOOK, LOCAL
    }

    /** Stored by ordinal. */
    public enum EnablePeerToPeer {
        DEFAULT, ENABLE, DISABLE
    }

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
    private boolean selected;

    public ContactInfo() {
    }

    /**
     * The contact as a favourite reached through the given number or identity.
     */
    public FavouriteContactInfo getFavouriteContact(String msisdnOrIdentity) {
        FavouriteContactInfo favourite = newFavourite();
        favourite.setIdentity(UserIdentity.from(msisdnOrIdentity));
        return favourite;
    }

    public FavouriteContactInfo getFavouriteContact(UserIdentity identity) {
        FavouriteContactInfo favourite = newFavourite();
        favourite.setIdentity(identity);
        return favourite;
    }

    private FavouriteContactInfo newFavourite() {
        FavouriteContactInfo favourite = new FavouriteContactInfo();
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
