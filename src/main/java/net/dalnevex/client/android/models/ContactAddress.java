/*
 * Holds one contact's postal address and passes it between Android components through Parcelable.
 * It stores three int ids plus six strings (street, state, city, postal code, country and label).
 * The Parcel constructor reads the fields in the same order writeToParcel writes them, and CREATOR
 * calls that constructor. toValueString and toDetailedAddress join the fields into text, using
 * separators that decodeString derives from xorKey, which the static initializer sets. equals and
 * hashCode both work over all nine fields. Most methods also step the shared static counters
 * cursor and savedCursor.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cipher.CharCipher;

public class ContactAddress implements Parcelable {
    // rolling counters that every accessor steps; their parity picks the branches below
    private static int savedCursor;
    /**
     * Starts at 1 while savedCursor starts at 0, and every later step keeps both within 0..127
     * through the % 128 reductions.
     */
    private static int cursor = 1;
    /**
     * Set once by initXorKey from the static initializer. decodeString reads it both as the
     * CharCipher key and as the multiplier in its per-character mask.
     */
    private static long xorKey;
    /**
     * The three ids are plain ints that default to 0. equals compares them before any string, and
     * the parcel carries them first.
     */
    private int contactId;
    private int rawId;
    private int dataId;
    /**
     * The string fields may be null: equals matches null only with null, hashCode counts null as
     * 0, and toDetailedAddress skips null or empty values through TextUtils.isEmpty.
     */
    private String street;
    private String state;
    private String city;
    private String postalCode;
    private String country;
    private String label;

    /**
     * Leaves every id at 0 and every string null, so callers fill the fields through the setters.
     */
    public ContactAddress() {
    }

    /**
     * Joins all nine fields with one separator in the order contactId, rawId, dataId, label,
     * street, state, city, postalCode, country. This order puts label before the address parts,
     * unlike the parcel order. A null string is concatenated as the text "null", so the separator
     * count stays fixed at eight.
     */
    public String toValueString() {
        // The separator is decoded freshly on each call and interned, so repeated calls share one
        // String instance for it.
        String intern = decodeString(new char[]{}).intern();
        String str = this.contactId + intern + this.rawId + intern + this.dataId + intern + this.label + intern + this.street + intern + this.state + intern + this.city + intern + this.postalCode + intern + this.country;
        int i3 = savedCursor + 87;
        cursor = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        int i = savedCursor + 109;
        cursor = i % 128;
        int i2 = i % 2;
        if (i2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        // An identity match returns at once, before any field is read.
        if (this == obj) {
            return true;
        }
        // getClass rather than instanceof is used, so an instance of a subclass never matches a
        // plain ContactAddress.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ContactAddress contactAddress = (ContactAddress) obj;
        // The int ids are checked before the strings, so records with different ids never reach
        // the string comparisons.
        if (this.contactId != contactAddress.contactId) {
            int i4 = cursor + 7;
            savedCursor = i4 % 128;
            return (i4 % 2 == 0 ? '`' : '$') != '`';
        }
        if (this.rawId != contactAddress.rawId) {
            return false;
        }
        if (this.dataId != contactAddress.dataId) {
            int i5 = cursor + 53;
            savedCursor = i5 % 128;
            int i6 = i5 % 2;
            return false;
        }
        // Each string field follows the same rule: a null field matches only a null field,
        // otherwise String.equals decides.
        String str = this.street;
        if (str != null) {
            int i7 = savedCursor + 23;
            cursor = i7 % 128;
            int i8 = i7 % 2;
            if (!str.equals(contactAddress.street)) {
                return false;
            }
        } else if (contactAddress.street != null) {
            return false;
        }
        String str2 = this.state;
        if (str2 == null) {
            if (contactAddress.state != null) {
                return false;
            }
        } else if (!str2.equals(contactAddress.state)) {
            return false;
        }
        if (this.city != null) {
            int i9 = savedCursor + 45;
            cursor = i9 % 128;
            boolean cityEquals = this.city.equals(contactAddress.city);
            if (i9 % 2 == 0) {
                int i10 = 74 / 0;
            }
            if (!cityEquals) {
                return false;
            }
        } else if (!(contactAddress.city == null)) {
            return false;
        }
        String str3 = this.postalCode;
        // The char is 'Z' only when postalCode is non-null, so this first branch is the null case.
        if ((str3 != null ? 'Z' : '7') != 'Z') {
            if (!(contactAddress.postalCode == null)) {
                return false;
            }
        } else if (!str3.equals(contactAddress.postalCode)) {
            return false;
        }
        String str4 = this.country;
        if (str4 != null) {
            int i11 = cursor + 105;
            savedCursor = i11 % 128;
            int i12 = i11 % 2;
            if (!str4.equals(contactAddress.country)) {
                return false;
            }
        } else if (!(contactAddress.country == null)) {
            return false;
        }
        // label is compared last; it is the only field that leaves the method through its own
        // return.
        String str5 = this.label;
        if (str5 == null) {
            if (contactAddress.label == null) {
                int i13 = savedCursor + 83;
                cursor = i13 % 128;
                if (i13 % 2 != 0) {
                    return true;
                }
            }
            return false;
        }
        int i14 = savedCursor + 95;
        cursor = i14 % 128;
        boolean equals = str5.equals(contactAddress.label);
        if (i14 % 2 == 0) {
            Object[] objArr2 = null;
            int length2 = objArr2.length;
        }
        return equals;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the fields with the usual multiply-by-31 scheme in the same order equals
        // compares them. For example contactId 1, rawId 2, dataId 3 gives ((1*31+2)*31+3)*31 =
        // 31806 before the strings are added. Overflow wraps silently in int arithmetic.
        int i = ((this.contactId * 31 + this.rawId) * 31 + this.dataId) * 31;
        int hashCode;
        if (this.street != null) {
            int i5 = savedCursor + 13;
            cursor = i5 % 128;
            hashCode = this.street.hashCode();
            if (i5 % 2 == 0) {
                Object obj = null;
                obj.hashCode();
            }
        } else {
            hashCode = 0;
        }
        int i6 = (i + hashCode) * 31;
        int hashCode2;
        if (this.state != null) {
            int i7 = savedCursor + 73;
            cursor = i7 % 128;
            hashCode2 = this.state.hashCode();
            if (i7 % 2 == 0) {
                Object obj2 = null;
                obj2.hashCode();
            }
        } else {
            hashCode2 = 0;
        }
        int i8 = (i6 + hashCode2) * 31;
        int hashCode3;
        if (this.city != null) {
            int i9 = savedCursor + 125;
            cursor = i9 % 128;
            int i10 = i9 % 2;
            hashCode3 = this.city.hashCode();
        } else {
            hashCode3 = 0;
        }
        int i11 = (i8 + hashCode3) * 31;
        int hashCode4 = this.postalCode != null ? this.postalCode.hashCode() : 0;
        int i12 = (i11 + hashCode4) * 31;
        int i4;
        // The char is 'U' only when country is non-null, so the first branch gives the null case
        // its 0.
        if ((this.country != null ? 'U' : '4') != 'U') {
            i4 = 0;
        } else {
            int i13 = savedCursor + 113;
            cursor = i13 % 128;
            int i14 = i13 % 2;
            i4 = this.country.hashCode();
        }
        // label is added last without a further multiplication by 31, which closes the chain.
        return ((i12 + i4) * 31) + (this.label != null ? this.label.hashCode() : 0);
    }

    public int getContactId() {
        // Each accessor adds a fixed step to one counter and stores the result mod 128 in the
        // other. For example, cursor 1 here gives savedCursor (1+77)%128 = 78.
        int i = cursor + 77;
        savedCursor = i % 128;
        if (i % 2 == 0) {
            return this.contactId;
        }
        int i2 = this.contactId;
        int i3 = 52 / 0;
        return i2;
    }

    /**
     * Any int is stored as given, including 0 and negatives; no check ties it to the other ids.
     */
    public void setContactId(int i) {
        int i2 = cursor + 65;
        savedCursor = i2 % 128;
        int i3 = i2 % 2;
        this.contactId = i;
        int i4 = savedCursor + 53;
        cursor = i4 % 128;
        int i5 = i4 % 2;
    }

    public int getRawId() {
        int i = savedCursor + 29;
        cursor = i % 128;
        int i2 = this.rawId;
        if (i % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        int i3 = savedCursor + 61;
        cursor = i3 % 128;
        if (i3 % 2 != 0) {
            return i2;
        }
        Object obj2 = null;
        obj2.hashCode();
        return i2;
    }

    public void setRawId(int i) {
        int i2 = savedCursor + 7;
        cursor = i2 % 128;
        int i3 = i2 % 2;
        this.rawId = i;
        int i4 = cursor + 21;
        savedCursor = i4 % 128;
        if (i4 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    public int getDataId() {
        int i = savedCursor + 57;
        cursor = i % 128;
        if (i % 2 != 0) {
            return this.dataId;
        }
        int i2 = this.dataId;
        Object[] objArr = null;
        int length = objArr.length;
        return i2;
    }

    public void setDataId(int i) {
        int i2 = cursor + 89;
        savedCursor = i2 % 128;
        int i3 = i2 % 2;
        this.dataId = i;
        int i4 = cursor + 45;
        savedCursor = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 56 / 0;
        }
    }

    public String getStreet() {
        int i = savedCursor + 115;
        cursor = i % 128;
        int i2 = i % 2;
        String str = this.street;
        int i3 = cursor + 17;
        savedCursor = i3 % 128;
        if (i3 % 2 == 0) {
            return str;
        }
        Object obj = null;
        obj.hashCode();
        return str;
    }

    /**
     * null is accepted; toValueString then prints "null" for the street, while toDetailedAddress
     * leaves it out.
     */
    public void setStreet(String str) {
        int i = savedCursor + 65;
        cursor = i % 128;
        if (i % 2 == 0) {
            this.street = str;
            Object obj = null;
            obj.hashCode();
        } else {
            this.street = str;
        }
    }

    public String getState() {
        int i = savedCursor + 65;
        cursor = i % 128;
        String str;
        if (i % 2 == 0) {
            str = this.state;
            Object[] objArr = null;
            int length = objArr.length;
        } else {
            str = this.state;
        }
        int i2 = cursor + 85;
        savedCursor = i2 % 128;
        if (i2 % 2 != 0) {
            Object[] objArr2 = null;
            int length2 = objArr2.length;
        }
        return str;
    }

    public void setState(String str) {
        int i = cursor + 121;
        savedCursor = i % 128;
        int i2 = i % 2;
        this.state = str;
        int i3 = savedCursor + 27;
        cursor = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 15 / 0;
        }
    }

    public String getCity() {
        int i = savedCursor + 95;
        cursor = i % 128;
        int i2 = i % 2;
        String str = this.city;
        int i3 = cursor + 83;
        savedCursor = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    /**
     * An empty city is stored as given; toDetailedAddress treats it the same as null.
     */
    public void setCity(String str) {
        int i = cursor + 41;
        savedCursor = i % 128;
        if (i % 2 != 0) {
            this.city = str;
            Object obj = null;
            obj.hashCode();
        } else {
            this.city = str;
        }
        int i2 = cursor + 51;
        savedCursor = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 44 / 0;
        }
    }

    public String getPostalCode() {
        int i = savedCursor + 35;
        cursor = i % 128;
        String str;
        if (i % 2 != 0) {
            str = this.postalCode;
        } else {
            str = this.postalCode;
            int i2 = 46 / 0;
        }
        return str;
    }

    /**
     * No format check is made, so a postal code of any length or content is kept as given.
     */
    public void setPostalCode(String str) {
        int i = cursor + 53;
        savedCursor = i % 128;
        int i2 = i % 2;
        this.postalCode = str;
        if (i2 != 0) {
            int i3 = 80 / 0;
        }
    }

    public String getCountry() {
        int i = savedCursor + 71;
        cursor = i % 128;
        String str;
        if (i % 2 == 0) {
            str = this.country;
            int i2 = 8 / 0;
        } else {
            str = this.country;
        }
        return str;
    }

    public void setCountry(String str) {
        int i = cursor + 99;
        savedCursor = i % 128;
        int i2 = i % 2;
        this.country = str;
        if (i2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    public String getLabel() {
        int i = cursor + 125;
        savedCursor = i % 128;
        int i2 = i % 2;
        String str = this.label;
        if (i2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        int i3 = savedCursor + 29;
        cursor = i3 % 128;
        if (i3 % 2 == 0) {
            Object obj2 = null;
            obj2.hashCode();
        }
        return str;
    }

    /**
     * label takes part in toValueString, equals, hashCode and the parcel, but toDetailedAddress
     * never uses it.
     */
    public void setLabel(String str) {
        int i = savedCursor + 21;
        cursor = i % 128;
        if (i % 2 == 0) {
            this.label = str;
            int i1 = 70 / 0;
        } else {
            this.label = str;
        }
        int i2 = cursor + 37;
        savedCursor = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Builds a one-line address from street, city, state, postalCode and country in that order,
     * skipping each null or empty part. A separator goes between two written parts, and never at
     * the start. z matters only where a part follows the street directly and before the country:
     * true uses intern there, false uses a second decoded separator. Every other join uses intern.
     * For example, street "A" with empty city, state "B" and z false yields "A", then the second
     * separator, then "B".
     */
    public String toDetailedAddress(boolean z) {
        String intern = decodeString(new char[]{}).intern();
        String str = "";
        // The char is '0' when street is empty, so the street is appended only when it has text.
        if ((TextUtils.isEmpty(this.street) ? '0' : (char) 2) != '0') {
            str = str + this.street;
        }
        if (!TextUtils.isEmpty(this.city)) {
            // The value is 28 only when nothing has been written yet, so a city that comes first
            // gets no leading separator.
            if ((str.length() > 0 ? 'H' : 28) != 28) {
                int i2 = savedCursor + 119;
                cursor = i2 % 128;
                if (i2 % 2 == 0) {
                    Object obj = null;
                    obj.hashCode();
                }
                if (z) {
                    str = str + intern;
                    int i3 = cursor + 101;
                    savedCursor = i3 % 128;
                    int i4 = i3 % 2;
                } else {
                    str = str + decodeString(new char[]{}).intern();
                }
            }
            str = str + this.city;
        }
        if (!TextUtils.isEmpty(this.state)) {
            int i5 = savedCursor + 91;
            cursor = i5 % 128;
            if (i5 % 2 == 0) {
                Object[] objArr = null;
                int length = objArr.length;
            }
            // With a street and no city, the state follows the street directly, so z picks the
            // separator. With a city written, intern is always used.
            if (!TextUtils.isEmpty(this.street)) {
                int i6 = cursor + 101;
                savedCursor = i6 % 128;
                if (i6 % 2 != 0) {
                    Object[] objArr2 = null;
                    int length2 = objArr2.length;
                }
                if (!TextUtils.isEmpty(this.city)) {
                    str = str + intern;
                } else if (z) {
                    str = str + intern;
                } else {
                    str = str + decodeString(new char[]{}).intern();
                }
            } else if (!TextUtils.isEmpty(this.city)) {
                str = str + intern;
            }
            str = str + this.state;
            int i7 = savedCursor + 21;
            cursor = i7 % 128;
            int i8 = i7 % 2;
        }
        // The postal code follows the street directly only when both city and state are empty;
        // only that case lets z choose.
        if (!TextUtils.isEmpty(this.postalCode)) {
            if (!TextUtils.isEmpty(this.street)) {
                if (TextUtils.isEmpty(this.city) && TextUtils.isEmpty(this.state)) {
                    if (z) {
                        str = str + intern;
                    } else {
                        str = str + decodeString(new char[]{}).intern();
                    }
                } else {
                    str = str + intern;
                }
            } else if (!TextUtils.isEmpty(this.city)) {
                str = str + intern;
            } else {
                int i9 = savedCursor + 119;
                cursor = i9 % 128;
                int i10 = i9 % 2;
                if (!TextUtils.isEmpty(this.state)) {
                    str = str + intern;
                }
            }
            str = str + this.postalCode;
        }
        if (!TextUtils.isEmpty(this.country)) {
            // 'T' marks text already written, and in that case the (z ? 3 : 4) test sends z false
            // to the second decoded separator.
            if ((str.length() > 0 ? 'T' : 'E') != 'E') {
                if ((z ? 3 : 4) != 3) {
                    str = str + decodeString(new char[]{}).intern();
                } else {
                    str = str + intern;
                }
            }
            str = str + this.country;
        }
        return str;
    }

    /**
     * Reads three ints and then six strings in exactly the order writeToParcel writes them.
     * Reordering either side alone shifts every later field into the wrong member.
     */
    protected ContactAddress(Parcel parcel) {
        this.contactId = parcel.readInt();
        this.rawId = parcel.readInt();
        this.dataId = parcel.readInt();
        this.street = parcel.readString();
        this.state = parcel.readString();
        this.city = parcel.readString();
        this.postalCode = parcel.readString();
        this.country = parcel.readString();
        this.label = parcel.readString();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        int i = savedCursor + 95;
        cursor = i % 128;
        int i2 = i % 2;
        int i3 = savedCursor + 113;
        cursor = i3 % 128;
        if (i3 % 2 != 0) {
            return 0;
        }
        int i4 = 46 / 0;
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        int i2 = cursor + 67;
        savedCursor = i2 % 128;
        int i3 = i2 % 2;
        parcel.writeInt(this.contactId);
        parcel.writeInt(this.rawId);
        parcel.writeInt(this.dataId);
        parcel.writeString(this.street);
        parcel.writeString(this.state);
        parcel.writeString(this.city);
        parcel.writeString(this.postalCode);
        parcel.writeString(this.country);
        parcel.writeString(this.label);
        int i4 = savedCursor + 121;
        cursor = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray returns an array
     * whose slots are all null.
     */
    public static final Parcelable.Creator<ContactAddress> CREATOR = new Parcelable.Creator<ContactAddress>() {
        @Override // android.os.Parcelable.Creator
        public ContactAddress createFromParcel(Parcel parcel) {
            return new ContactAddress(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public ContactAddress[] newArray(int i) {
            return new ContactAddress[i];
        }
    };

    static {
        // Runs when the class is initialized. decodeString is called only from instance methods,
        // so it always sees xorKey already set.
        initXorKey();
        int i = savedCursor + 95;
        cursor = i % 128;
        if (i % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    private static String decodeString(char[] cArr) {
        int i = cursor + 103;
        savedCursor = i % 128;
        int i2 = i % 2;
        // CharCipher.decode does the first pass with xorKey; the loop below then applies a second,
        // position-dependent mask.
        char[] cArr2 = CharCipher.decode(xorKey, cArr);
        int i3 = cursor + 97;
        savedCursor = i3 % 128;
        int i4 = i3 % 2;
        // the first four chars only seed the mask and are cut from the result
        for (int i5 = 4; i5 < cArr2.length; i5++) {
            // Index 4 masks with cArr2[0] and xorKey*0, and index 5 masks with cArr2[1] and
            // xorKey*1. The long product is cast to char, keeping its low 16 bits. Indexes 0..3
            // are never rewritten, so the loop order does not affect the result.
            cArr2[i5] = (char) (cArr2[i5] ^ cArr2[i5 % 4] ^ (xorKey * (i5 - 4)));
        }
        return new String(cArr2, 4, cArr2.length - 4);
    }

    static void initXorKey() {
        // Called only by the static initializer.
        xorKey = 8527513758767927613L;
    }
}
