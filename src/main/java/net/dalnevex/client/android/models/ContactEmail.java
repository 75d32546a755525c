/*
 * A contact email row: three int ids, a label and an address. Instances travel through an Android
 * Parcel, with CREATOR reading the fields back in the same order writeToParcel writes them. equals
 * compares all five fields, and toValueString joins them around a separator that decodeString
 * builds from a small table set up by initDecoder. Almost every method advances the static
 * counters branchSeed and branchState, which all instances share, and decodeString reads and
 * updates them too.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactEmail implements Parcelable {
    // Lookup table and settings used by decodeString.
    private static char[] decodeTable;
    private static boolean useCharInput;
    private static boolean useByteInput;
    /**
     * Used by decodeString after the table lookup: subtracted from the looked-up char in the
     * normal path.
     */
    private static int decodeOffset;
    // Counters that drive the opaque branch checks.
    private static int branchSeed;
    public static final Parcelable.Creator<ContactEmail> CREATOR;
    /**
     * Starts at 1 in the static block, while branchSeed starts at 0. Both are static, so calls on
     * any instance change them.
     */
    private static int branchState;

    static {
        branchState = 1;
        // Runs at class load, so the decoding table, offset and flags are already set when
        // toValueString first calls decodeString.
        initDecoder();
        // Android uses this factory to rebuild instances: createFromParcel hands the Parcel to the
        // protected constructor, and newArray returns an array of nulls of the requested size.
        CREATOR = new Parcelable.Creator<ContactEmail>() {
            @Override
            public ContactEmail createFromParcel(Parcel in) {
                return new ContactEmail(in);
            }

            @Override
            public ContactEmail[] newArray(int size) {
                return new ContactEmail[size];
            }
        };
        // At class load branchSeed is still 0, so i is 113 and branchState becomes 113.
        int i = branchSeed + 113;
        branchState = i % 128;
        int i2 = i % 2;
    }

    /**
     * With the no-arg constructor the three ids stay 0 and the two strings stay null until their
     * setters run.
     */
    private int contactId;

    private int rawId;

    private int dataId;

    private String label;

    private String email;

    public ContactEmail() {
    }

    /**
     * Concatenates the fields in declaration order with the same separator between each pair,
     * giving four separators for five fields. A null label or email appears as the text "null"
     * through Java string concatenation.
     */
    public String toValueString() {
        // Each separator is a fresh decodeString call, so building one value string runs the
        // decoder four times and advances the counters each time. intern returns the pooled copy
        // of the separator.
        String value = contactId + decodeString(127, new byte[] { -127}, null, null).intern() + rawId
                + decodeString(127, new byte[] { -127}, null, null).intern() + dataId
                + decodeString(127, new byte[] { -127}, null, null).intern() + label
                + decodeString(127, new byte[] { -127}, null, null).intern() + email;
        int i = branchSeed + 19;
        branchState = i % 128;
        int i2 = i % 2;
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass is never
        // equal to a plain ContactEmail.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ContactEmail that = (ContactEmail) o;
        // The int ids are compared before the strings, so a mismatch in any id returns false
        // before any String.equals call.
        if (contactId != that.contactId) {
            int i2 = branchState + 69;
            branchSeed = i2 % 128;
            int i3 = i2 % 2;
            return false;
        }
        if (rawId != that.rawId) {
            int i4 = branchSeed + 49;
            branchState = i4 % 128;
            int i5 = i4 % 2;
            return false;
        }
        if (dataId != that.dataId) {
            return false;
        }
        // The label comparison tolerates null on either side. The email comparison below does too.
        if (label != null) {
            if (!label.equals(that.label)) {
                return false;
            }
        } else if (that.label != null) {
            return false;
        }
        return email != null ? email.equals(that.email) : that.email == null;
    }

    @Override
    public int hashCode() {
        // The parity of i decides which formula seeds result.
        int i = branchSeed + 117;
        branchState = i % 128;
        int i2 = i % 2;
        int labelHash = 0;
        int result;
        if (i2 == 0) {
            result = 89 >>> 80 / (32 / contactId >>> rawId) / dataId;
        } else {
            // Folds the ids with multiplier 31. For example, contactId 1, rawId 2 and dataId 3
            // give ((1*31+2)*31+3)*31 = 1026*31 = 31806, and the label and email hashes are folded
            // in afterwards.
            result = ((contactId * 31 + rawId) * 31 + dataId) * 31;
        }
        if (label != null) {
            int i3 = branchSeed + 109;
            branchState = i3 % 128;
            int i4 = i3 % 2;
            labelHash = label.hashCode();
        }
        // A null label contributes 0, which matches equals treating two null labels as equal. A
        // null email likewise contributes 0.
        return (result + labelHash) * 31 + (email != null ? email.hashCode() : 0);
    }

    public int getContactId() {
        int i = branchSeed + 7;
        branchState = i % 128;
        int i2 = i % 2;
        int value = contactId;
        int i3 = branchSeed + 19;
        branchState = i3 % 128;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    public void setContactId(int contactId) {
        int i = branchSeed + 99;
        branchState = i % 128;
        this.contactId = contactId;
        if (i % 2 == 0) {
            int quotient = 25 / 0;
        }
        int i3 = branchState + 15;
        branchSeed = i3 % 128;
        if (i3 % 2 != 0) {
            int quotient = 98 / 0;
        }
    }

    public int getRawId() {
        int i = branchState + 103;
        branchSeed = i % 128;
        int i2 = i % 2;
        // Returns rawId as read. The counter updates around it change only the static counters,
        // never the field.
        int value = rawId;
        int i4 = branchSeed + 49;
        branchState = i4 % 128;
        int i5 = i4 % 2;
        return value;
    }

    public void setRawId(int rawId) {
        int i = branchSeed + 47;
        branchState = i % 128;
        int i2 = i % 2;
        // Stores the value unchanged. The counter steps before and after it touch no instance
        // field.
        this.rawId = rawId;
        int i3 = branchState + 97;
        branchSeed = i3 % 128;
        int i4 = i3 % 2;
    }

    public int getDataId() {
        int i = branchSeed + 33;
        branchState = i % 128;
        int value = dataId;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    public void setDataId(int dataId) {
        int i = branchState + 11;
        branchSeed = i % 128;
        int i2 = i % 2;
        this.dataId = dataId;
        int i3 = branchSeed + 55;
        branchState = i3 % 128;
        if (i3 % 2 == 0) {
            int quotient = 26 / 0;
        }
    }

    public String getLabel() {
        int i = branchSeed + 41;
        branchState = i % 128;
        int i2 = i % 2;
        String str = label;
        int i3 = branchState + 83;
        branchSeed = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    public void setLabel(String label) {
        int i = branchSeed + 95;
        branchState = i % 128;
        this.label = label;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public String getEmail() {
        int i = branchSeed + 7;
        branchState = i % 128;
        String str = email;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

    public void setEmail(String email) {
        int i = branchState + 3;
        branchSeed = i % 128;
        this.email = email;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = branchState + 13;
        branchSeed = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Reads the three ints and then the two strings in exactly the order writeToParcel writes
     * them. Reordering either side without the other would mix up the fields.
     */
    protected ContactEmail(Parcel in) {
        contactId = in.readInt();
        rawId = in.readInt();
        dataId = in.readInt();
        label = in.readString();
        email = in.readString();
    }

    @Override
    public int describeContents() {
        // The parity of branchState+91 picks the return value. For example, with branchState at
        // 113, i is 204, which is even, so result is 0.
        int i = branchState + 91;
        branchSeed = i % 128;
        int result;
        if (i % 2 != 0) {
            result = 1;
        } else {
            result = 0;
        }
        int i2 = branchSeed + 109;
        branchState = i2 % 128;
        if (i2 % 2 == 0) {
            int quotient = 37 / 0;
        }
        return result;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int i = branchState + 117;
        branchSeed = i % 128;
        // This write order must match the reads in the Parcel constructor. writeString also
        // accepts a null label or email.
        out.writeInt(contactId);
        out.writeInt(rawId);
        out.writeInt(dataId);
        out.writeString(label);
        out.writeString(email);
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = branchSeed + 85;
        branchState = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Chooses one input array by the flags, checking useByteInput first, then useCharInput, and
     * falling back to ints. toValueString passes only a byte array, so it relies on useByteInput
     * being true, because the other paths would read the null arrays it passes.
     */
    private static String decodeString(int key, byte[] bytes, int[] ints, char[] chars) {
        char[] table = decodeTable;
        int offset = decodeOffset;
        if (useByteInput) {
            int i = branchState + 23;
            branchSeed = i % 128;
            int length = bytes.length;
            char[] result = new char[length];
            int index = (i % 2 != 0) ? 1 : 0;
            while (index < length) {
                int i2 = branchSeed + 85;
                branchState = i2 % 128;
                if (i2 % 2 == 0) {
                    result[index] = (char) (table[bytes[length + index] + key] << offset);
                    index += 76;
                    continue;
                }
                // Reads the input from its last element backwards, so output position 0 comes from
                // bytes[length-1]. The key is added to the byte to index the table, and the offset
                // is subtracted from the char found there.
                result[index] = (char) (table[bytes[length - 1 - index] + key] - offset);
                index++;
            }
            return new String(result);
        }
        // Reached only when useByteInput is false. This path subtracts the key from each char
        // instead of adding it to a byte, and otherwise reverses the input the same way.
        if (useCharInput) {
            int length = chars.length;
            char[] result = new char[length];
            int i = branchState + 81;
            branchSeed = i % 128;
            int i2 = i % 2;
            for (int index = 0; index < length; index++) {
                result[index] = (char) (table[chars[length - 1 - index] - key] - offset);
            }
            String str = new String(result);
            int i3 = branchState + 121;
            branchSeed = i3 % 128;
            if (i3 % 2 != 0) {
                int quotient = 73 / 0;
            }
            return str;
        }
        // The fallback when neither flag is set. The ints array must then be non-null.
        int length = ints.length;
        char[] result = new char[length];
        int i = branchState + 51;
        branchSeed = i % 128;
        int i2 = i % 2;
        for (int index = 0; index < length; index++) {
            result[index] = (char) (table[ints[length - 1 - index] - key] - offset);
        }
        return new String(result);
    }

    /**
     * Sets the offset, both flags and a one-entry table. Because decodeString checks useByteInput
     * first, useCharInput does not change which path runs while both flags are true.
     */
    static void initDecoder() {
        decodeOffset = 293;
        useCharInput = true;
        useByteInput = true;
        decodeTable = new char[]{'\u0152'};
    }
}
