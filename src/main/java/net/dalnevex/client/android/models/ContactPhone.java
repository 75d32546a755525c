/*
 * Holds one phone entry of a device contact (its ids, label, raw number, MSISDN, the MSISDN hash
 * and two flags about the server's view of that hash) and passes it between Android components as
 * a Parcelable. equals and hashCode look only at contactId and msisdn. writeToParcel and the
 * Parcel constructor must keep the same field order. The static initializer sets the key that
 * decodeString reads before CREATOR is built, and the text methods fetch their separators and
 * suffix through decodeString.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.utils.PhoneUtil;

import crypto.CharCipher;

public class ContactPhone implements Parcelable {
    /**
     * Set by initDecodeKey in the static initializer; decodeString uses it both in
     * CharCipher.decode and in its own XOR step.
     */
    private static long decodeKey;

    private String label;
    private String number;
    private int contactId;
    private int rawId;
    private int dataId;
    private String msisdnHash;
    private String msisdn;
    private String countryPrefix;
    private boolean hashSyncedToServer;
    private boolean hashKnownToServer;

    /**
     * Joins contactId, rawId, dataId, label and number in that order, with a separator from
     * decodeString between each pair; a null label or number is appended by StringBuilder as the
     * text "null".
     */
    public String toValueString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.contactId);
        sb.append(decodeString(new char[]{}).intern());
        sb.append(this.rawId);
        sb.append(decodeString(new char[]{}).intern());
        sb.append(this.dataId);
        sb.append(decodeString(new char[]{}).intern());
        sb.append(this.label);
        sb.append(decodeString(new char[]{}).intern());
        sb.append(this.number);
        return sb.toString();
    }

    public String getCountryPrefix() {
        return this.countryPrefix;
    }

    public void setCountryPrefix(String countryPrefix) {
        this.countryPrefix = countryPrefix;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getContactId() {
        return this.contactId;
    }

    public void setContactId(int contactId) {
        this.contactId = contactId;
    }

    public String getMsisdnHash() {
        return this.msisdnHash;
    }

    public void setMsisdnHash(String msisdnHash) {
        this.msisdnHash = msisdnHash;
    }

    public boolean isHashSyncedToServer() {
        return this.hashSyncedToServer;
    }

    public void setHashSyncedToServer(boolean hashSyncedToServer) {
        this.hashSyncedToServer = hashSyncedToServer;
    }

    public String getMsisdn() {
        return this.msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public boolean isHashKnownToServer() {
        return this.hashKnownToServer;
    }

    public void setHashKnownToServer(boolean hashKnownToServer) {
        this.hashKnownToServer = hashKnownToServer;
    }

    public int getRawId() {
        return this.rawId;
    }

    public void setRawId(int rawId) {
        this.rawId = rawId;
    }

    public int getDataId() {
        return this.dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ContactPhone contactPhone = (ContactPhone) obj;
        // Label, number, rawId, dataId and both flags take no part here, so two entries that
        // differ only in those are equal.
        if (this.contactId == contactPhone.contactId) {
            return this.msisdn != null ? this.msisdn.equals(contactPhone.msisdn) : contactPhone.msisdn == null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the same two fields that equals compares, so equal objects get equal hashes; a
        // null msisdn adds 0, so contactId 2 with a null msisdn gives 62.
        return (this.contactId * 31) + (this.msisdn != null ? this.msisdn.hashCode() : 0);
    }

    @Override
    public String toString() {
        String text;
        // A null or empty label falls to the else branch, so the text then starts with the decoded
        // string alone.
        if (this.label != null && this.label.length() > 0) {
            text = this.label + decodeString(new char[]{}).intern();
        } else {
            text = "" + decodeString(new char[]{}).intern();
        }
        if (this.msisdn != null && this.msisdn.length() > 0) {
            // Formatting needs the application context from CnxComBaseApp, and only a non-empty
            // msisdn is shown; the number field never appears in this text.
            text = text + PhoneUtil.formatNumber(this.msisdn, CnxComBaseApp.getContext());
            // The extra suffix is added only when a number was shown and the server already knows
            // its hash.
            if (isHashKnownToServer()) {
                text = text + decodeString(new char[]{}).intern();
            }
        }
        return text;
    }

    public String getNumber() {
        return this.number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
    public static final Creator<ContactPhone> CREATOR;


    public ContactPhone(String label, String number) {
        this.label = label;
        this.number = number;
    }

    public ContactPhone(String label, String number, int contactId, String msisdn, String msisdnHash, String countryPrefix) {
        this.label = label;
        this.number = number;
        this.contactId = contactId;
        this.msisdn = msisdn;
        this.msisdnHash = msisdnHash;
        this.countryPrefix = countryPrefix;
    }

    public ContactPhone() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value. Each flag comes back from one byte, and any nonzero byte means true.
     */
    protected ContactPhone(Parcel parcel) {
        this.number = parcel.readString();
        this.contactId = parcel.readInt();
        this.msisdnHash = parcel.readString();
        this.msisdn = parcel.readString();
        this.countryPrefix = parcel.readString();
        this.hashSyncedToServer = parcel.readByte() != 0;
        this.hashKnownToServer = parcel.readByte() != 0;
        this.label = parcel.readString();
        this.rawId = parcel.readInt();
        this.dataId = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.number);
        parcel.writeInt(this.contactId);
        parcel.writeString(this.msisdnHash);
        parcel.writeString(this.msisdn);
        parcel.writeString(this.countryPrefix);
        // Each flag goes out as a single byte, 1 for true and 0 for false.
        parcel.writeByte(this.hashSyncedToServer ? (byte) 1 : 0);
        parcel.writeByte(this.hashKnownToServer ? (byte) 1 : 0);
        parcel.writeString(this.label);
        parcel.writeInt(this.rawId);
        parcel.writeInt(this.dataId);
    }

    static {
        // Placed first in the static initializer, so the key is set before anything else in that
        // block runs.
        initDecodeKey();
        CREATOR = new Creator<ContactPhone>() {
            @Override
            public ContactPhone createFromParcel(Parcel parcel) {
                return new ContactPhone(parcel);
            }

            @Override
            public ContactPhone[] newArray(int size) {
                return new ContactPhone[size];
            }
        };
    }

    private static void initDecodeKey() {
        decodeKey = 2420507270392466594L;
    }

    // Decodes an encoded string constant; the first four chars of the decoded buffer act as a key prefix.
    private static String decodeString(char[] encoded) {
        char[] chars = CharCipher.decode(decodeKey, encoded);
        for (int i = 4; i < chars.length; i++) {
            // Each char from index 4 on is XORed with one of the first four chars, picked by i %
            // 4, and with (i - 4) * decodeKey; the cast to char keeps only the low 16 bits of that
            // long, so at i = 4 the product is zero and only the char at index 0 applies.
            chars[i] = (char) (chars[i] ^ chars[i % 4] ^ (i - 4) * decodeKey);
        }
        // Leaves out the four prefix chars, so the result is four chars shorter than the decoded
        // buffer.
        return new String(chars, 4, chars.length - 4);
    }
}
