/*
 * Holds one reaction as an immutable value: an id, the guid of its source message, the sender, a
 * body, a timestamp and a read flag. It travels across a Parcel: writeToParcel writes the fields
 * in a fixed order, the Parcel constructor reads them back in that same order, and CREATOR wraps
 * that constructor. Two distinct instances compare equal by id, and hashCode hashes only the id.
 * Most methods also advance the shared static ints counter and state modulo 128. toString builds
 * its text from pieces produced by decode.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.Objects;

import o.getCardBackgroundColor;

public class Reaction implements Parcelable {
    // Counters advanced by the generated control-flow checks.
    private static int counter  = 1;

    /**
     * Static int that counter feeds into; both are rewritten modulo 128, so each stays between 0
     * and 127.
     */
    private static int state = 0;
    /**
     * Char table that decode copies from, starting at keys[0]; initKey sets it.
     */
    private static char[] key;

    static void initKey() {
        key = new char[]{};
    }

    static {
        // initKey must run before anything reads key; afterwards state becomes (1 + 103) % 128 =
        // 104.
        initKey();
        int i = counter + 103;
        state = i % 128;
    }


    public final String id;
    public final String sourceMessageGuid;
    public final UserIdentity sender;
    public final String body;
    public final Date timeStamp;
    public final boolean isRead;

    /**
     * Stores the six arguments as given, with no checks; a null timeStamp or sender makes
     * writeToParcel fail later.
     */
    public Reaction(String id, String sourceMessageGuid, UserIdentity sender, String body, Date timeStamp, boolean isRead) {
        this.id = id;
        this.sourceMessageGuid = sourceMessageGuid;
        this.sender = sender;
        this.body = body;
        this.timeStamp = timeStamp;
        this.isRead = isRead;
    }

    @Override
    public boolean equals(Object o) {
        int i = state + 39;
        counter = i % 128;
        if (this == o) {
            int i2 = counter + 109;
            state = i2 % 128;
            return i2 % 2 == 0;
        }
        if (!(o instanceof Reaction)) {
            return false;
        }
        // Distinct objects are equal when their ids match under Objects.equals, so two null ids
        // count as equal; the other fields are ignored.
        if (Objects.equals(this.id, ((Reaction) o).id)) {
            return true;
        }
        int i2 = counter + 17;
        state = i2 % 128;
        return false;
    }

    @Override
    public int hashCode() {
        int i = counter + 119;
        state = i % 128;
        int i2 = 65;
        if (i % 2 != 0) {
            i2 = 7;
        }
        if (i2 != 7) {
            // Hashing only the id keeps hashCode consistent with the id-based equals.
            return Objects.hash(id);
        }
        Object[] objArr = new Object[0];
        objArr[0] = id;
        return Objects.hash(objArr);
    }

    /**
     * Reads id, sourceMessageGuid, body, the read flag as an int, the timestamp as a long, and
     * then the sender through UserIdentity.CREATOR; this order must match writeToParcel exactly,
     * or every later field is read from the wrong bytes.
     */
    public Reaction(Parcel in) {
        this.id = in.readString();
        this.sourceMessageGuid = in.readString();
        this.body = in.readString();
        int readInt = in.readInt();
        if (readInt != 1) {
            int i = state + 73;
            counter = i % 128;
        }
        // Only the value 1 gives true; 0 or any other int gives false.
        this.isRead = readInt == 1;
        // The timestamp comes back from the epoch milliseconds that writeToParcel stored.
        this.timeStamp = new Date(in.readLong());
        this.sender = UserIdentity.CREATOR.createFromParcel(in);
        int i = state + 11;
        counter = i % 128;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int i = counter + 121;
        state = i % 128;
        dest.writeString(this.id);
        dest.writeString(this.sourceMessageGuid);
        dest.writeString(this.body);
        // isRead becomes 1 or 0 here, matching the readInt() == 1 test on the reading side.
        dest.writeInt(this.isRead ? 1 : 0);
        dest.writeLong(this.timeStamp.getTime());
        // The sender goes last and writes its own fields, so UserIdentity.CREATOR must be the last
        // read in the Parcel constructor.
        this.sender.writeToParcel(dest, flags);
        int i2 = state + 43;
        counter = i2 % 128;
        if (i2 % 2 == 0) {
            Reaction reaction = null;
            reaction.hashCode();
        }
    }

    @Override
    public int describeContents() {
        int i = state + 17;
        counter = i % 128;
        int i2 = (i % 2 == 0 ? '=' : 'a') != 'a' ? 1 : 0;
        int i3 = counter + 69;
        state = i3 % 128;
        if (i3 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return i2;
    }


    public static final Parcelable.Creator<Reaction> CREATOR = new Parcelable.Creator<Reaction>() {
        @Override
        public Reaction createFromParcel(Parcel source) {
            return new Reaction(source);
        }

        @Override
        public Reaction[] newArray(int size) {
            return new Reaction[size];
        }
    };


    @Override
    public String toString() {
        // Decoded text pieces alternate with the fields id, sourceMessageGuid, body, timeStamp,
        // sender and isRead, and the text ends with '}'; the boolean argument to decode selects
        // whether a piece is reversed.
        StringBuilder append = new StringBuilder(decode(new byte[]{}, new int[]{}, false).intern()).append(this.id).append(decode(new byte[]{}, new int[]{}, true).intern()).append(this.sourceMessageGuid).append(decode(new byte[]{}, new int[]{}, false).intern()).append(this.body).append(decode(new byte[]{}, new int[]{}, false).intern()).append(this.timeStamp).append(decode(new byte[]{}, new int[]{}, true).intern()).append(this.sender).append(decode(new byte[]{}, new int[]{}, true).intern()).append(this.isRead).append('}');
        String sb = append.toString();
        int i = counter + 63;
        state = i % 128;
        if (i % 2 != 0) {
            int i2 = 34 / 0;
        }
        return sb;
    }



    // Decodes a string from the key table: optional bit mixing, rotation, reversal and shift.
    private static String decode(byte[] data, int[] keys, boolean reverse) {
        String str;
        // Each loop in decode uses the shared static getCardBackgroundColor.asBinder as its index,
        // so this lock stops concurrent calls from moving each other's index.
        synchronized (getCardBackgroundColor.cancel) {
            // keys must hold at least four entries (offset, length, shift, rotation), and offset
            // plus length must stay within key.
            int offset = keys[0];
            int length = keys[1];
            int shift = keys[2];
            int rotation = keys[3];
            char[] chars = new char[length];
            System.arraycopy(key, offset, chars, 0, length);
            if (data != null) {
                // Each output char is twice the input char, plus 1 when data[i] is 1, minus the
                // previous output char; for example, input {3, 5} with data {1, 0} gives 6 + 1 - 0
                // = 7, then 10 - 7 = 3. data needs at least length entries.
                char[] mixed = new char[length];
                getCardBackgroundColor.asBinder = 0;
                char previous = 0;
                while (getCardBackgroundColor.asBinder < length) {
                    if (data[getCardBackgroundColor.asBinder] == 1) {
                        mixed[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1) + 1 - previous);
                    } else {
                        mixed[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1) - previous);
                    }
                    previous = mixed[getCardBackgroundColor.asBinder];
                    getCardBackgroundColor.asBinder++;
                }
                chars = mixed;
            }
            // Rotates left by rotation places, which must not exceed length: with length 5 and
            // rotation 2, "abcde" becomes "cdeab".
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - rotation, rotation);
                System.arraycopy(copy, rotation, chars, 0, length - rotation);
            }
            // Reverses the chars when the caller asks for it, after any rotation.
            if (reverse) {
                char[] reversed = new char[length];
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < length) {
                    reversed[getCardBackgroundColor.asBinder] = chars[(length - getCardBackgroundColor.asBinder) - 1];
                    getCardBackgroundColor.asBinder++;
                }
                chars = reversed;
            }
            // Subtracts the shift from each char; with shift 3, char 100 becomes 97.
            if (shift > 0) {
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < length) {
                    chars[getCardBackgroundColor.asBinder] = (char) (chars[getCardBackgroundColor.asBinder] - keys[2]);
                    getCardBackgroundColor.asBinder++;
                }
            }
            str = new String(chars);
        }
        return str;
    }
}
