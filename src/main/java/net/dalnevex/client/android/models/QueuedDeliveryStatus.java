/*
 * Holds one queued delivery-status record: sender and receiver identities, message GUID, usmi and
 * a DeliveryStatus, plus an id on which equals and hashCode depend alone. The five-argument
 * constructor derives the id from the usmi, a decoded separator and the status ordinal, while the
 * one-argument constructor sets only the id. Instances cross process boundaries through a Parcel:
 * writeToParcel and the Parcel constructor handle the same six fields in the same order, and
 * CREATOR connects them. Every accessor also advances the static flowState and flowCounter, each
 * kept modulo 128, and the parity of those sums picks between branches.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import cipher.BlockCipher;

public class QueuedDeliveryStatus implements Parcelable {
    /**
     * Set by initDecodeTable; decodeString never uses it directly but works on a clone made for
     * each call.
     */
    private static int[] decodeTable;
    // Counters that drive the opaque branch conditions below
    private static int flowState;
    private UserIdentity fromUserIdentity;
    private ChatMessageDeliveryStatus.DeliveryStatus deliveryStatus;
    private String usmi;
    private UserIdentity toUserIdentity;
    /**
     * The only field equals and hashCode look at, so two records with the same id count as the
     * same entry even when every other field differs.
     */
    private String id;
    public static final Parcelable.Creator<QueuedDeliveryStatus> CREATOR;
    public static final String USMI_AND_DELIVERY_STATUS_SEPARATOR = "#";
    /**
     * Static initialisers run in source order, so this 1 is already in place when the static block
     * at the end of the class reads it.
     */
    private static int flowCounter = 1;
    private String messageGuid;

    /**
     * Leaves every field except id null; such an object still compares and hashes by id.
     */
    public QueuedDeliveryStatus(String id) {
        this.id = id;
    }

    public QueuedDeliveryStatus(UserIdentity fromUserIdentity, UserIdentity toUserIdentity, String messageGuid, String usmi, ChatMessageDeliveryStatus.DeliveryStatus deliveryStatus) {
        this.fromUserIdentity = fromUserIdentity;
        this.toUserIdentity = toUserIdentity;
        this.messageGuid = messageGuid;
        // The separator is decodeString asked for one char; usmi "u1" with a status of ordinal 2
        // gives "u1", the separator, then "2", so reordering the enum constants changes ids built
        // this way.
        this.id = usmi + decodeString(1, new int[]{-1682243263, -450538821}).intern() + deliveryStatus.ordinal();
        this.usmi = usmi;
        this.deliveryStatus = deliveryStatus;
    }

    public UserIdentity getFromUserIdentity() {
        // Each accessor adds a fixed step to one counter and stores the sum modulo 128 in the
        // other, so both stay within 0 to 127.
        int i = flowState + 43;
        flowCounter = i % 128;
        UserIdentity userIdentity = this.fromUserIdentity;
        if (i % 2 == 0) {
            ((QueuedDeliveryStatus) null).superHashCode();
        }
        int j = flowCounter + 1;
        flowState = j % 128;
        if (j % 2 != 0) {
            ((QueuedDeliveryStatus) null).superHashCode();
        }
        return userIdentity;
    }

    public void setFromUserIdentity(UserIdentity fromUserIdentity) {
        int i = flowCounter + 21;
        flowState = i % 128;
        int parity = i % 2;
        this.fromUserIdentity = fromUserIdentity;
        int j = flowState + 65;
        flowCounter = j % 128;
        int jParity = j % 2;
    }

    public UserIdentity getToUserIdentity() {
        int i = flowState + 69;
        flowCounter = i % 128;
        int parity = i % 2;
        try {
            UserIdentity userIdentity = this.toUserIdentity;
            int j = flowCounter + 111;
            flowState = j % 128;
            int jParity = j % 2;
            return userIdentity;
        } catch (Exception e) {
            throw e;
        }
    }

    public void setToUserIdentity(UserIdentity toUserIdentity) {
        int i = flowCounter + 41;
        flowState = i % 128;
        int parity = i % 2;
        try {
            this.toUserIdentity = toUserIdentity;
            int j = flowCounter + 69;
            flowState = j % 128;
            if (j % 2 != 0) {
                try {
                    int k = 62 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public String getMessageGuid() {
        int i = flowState + 19;
        flowCounter = i % 128;
        String str = this.messageGuid;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

    public void setMessageGuid(String messageGuid) {
        int i = flowState + 91;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            // Both branches store the argument, so the new GUID is in place whichever parity the
            // sum has.
            this.messageGuid = messageGuid;
            ((QueuedDeliveryStatus) null).superHashCode();
        } else {
            this.messageGuid = messageGuid;
        }
    }

    public String getId() {
        int i = flowCounter + 19;
        flowState = i % 128;
        int parity = i % 2;
        String str = this.id;
        int j = flowCounter + 19;
        flowState = j % 128;
        if (j % 2 == 0) {
            return str;
        }
        ((QueuedDeliveryStatus) null).superHashCode();
        return str;
    }

    public String getUsmi() {
        int i = flowCounter + 115;
        flowState = i % 128;
        String str = this.usmi;
        if (i % 2 != 0) {
            ((QueuedDeliveryStatus) null).superHashCode();
        }
        int j = flowCounter + 73;
        flowState = j % 128;
        int jParity = j % 2;
        return str;
    }

    public void setUsmi(String usmi) {
        int i = flowState + 113;
        flowCounter = i % 128;
        int parity = i % 2;
        this.usmi = usmi;
        if (parity == 0) {
            ((QueuedDeliveryStatus) null).superHashCode();
        }
        int j = flowState + 59;
        flowCounter = j % 128;
        if (j % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    public ChatMessageDeliveryStatus.DeliveryStatus getDeliveryStatus() {
        int i = flowState + 15;
        flowCounter = i % 128;
        int parity = i % 2;
        ChatMessageDeliveryStatus.DeliveryStatus status = this.deliveryStatus;
        int j = flowState + 25;
        flowCounter = j % 128;
        if (j % 2 == 0) {
            int k = 60 / 0;
        }
        return status;
    }

    public void setDeliveryStatus(ChatMessageDeliveryStatus.DeliveryStatus deliveryStatus) {
        int i = flowState + 15;
        flowCounter = i % 128;
        // The conditional yields 21 for an even sum and 18 for an odd one, so an odd sum runs the
        // first block; with flowState at 0, i is 15, giving 18. Both blocks store the new status.
        if ((i % 2 == 0 ? (char) 21 : (char) 18) != 21) {
            try {
                this.deliveryStatus = deliveryStatus;
            } catch (Exception e) {
                throw e;
            }
        } else {
            this.deliveryStatus = deliveryStatus;
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            int i = flowState + 27;
            flowCounter = i % 128;
            int parity = i % 2;
            return true;
        }
        // getClass is compared rather than using instanceof, so an instance of a subclass never
        // equals a plain QueuedDeliveryStatus; only id is then compared, and it must be non-null
        // on this object.
        if (o != null && getClass() == o.getClass()) {
            QueuedDeliveryStatus status = (QueuedDeliveryStatus) o;
            return this.id.equals(status.id);
        }
        int i = flowState + 31;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            return false;
        }
        int length = ((Object[]) null).length;
        return false;
    }

    @Override
    public int hashCode() {
        int i = flowCounter + 111;
        flowState = i % 128;
        int parity = i % 2;
        // Hashes only id, matching equals, so a HashSet keeps at most one record per id.
        int hashCode = this.id.hashCode();
        int j = flowState + 47;
        flowCounter = j % 128;
        if (j % 2 == 0) {
            int k = 28 / 0;
        }
        return hashCode;
    }

    /**
     * Reads the six values in exactly the order writeToParcel writes them; changing one side
     * without the other shifts every later field. The identities and the status come back through
     * readValue with their own class loaders.
     */
    protected QueuedDeliveryStatus(Parcel parcel) {
        try {
            this.fromUserIdentity = (UserIdentity) parcel.readValue(UserIdentity.class.getClassLoader());
            try {
                this.toUserIdentity = (UserIdentity) parcel.readValue(UserIdentity.class.getClassLoader());
                this.messageGuid = parcel.readString();
                this.id = parcel.readString();
                this.usmi = parcel.readString();
                this.deliveryStatus = (ChatMessageDeliveryStatus.DeliveryStatus) parcel.readValue(ChatMessageDeliveryStatus.DeliveryStatus.class.getClassLoader());
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e2) {
            throw e2;
        }
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened form holds no file descriptors.
        int i = flowCounter + 93;
        flowState = i % 128;
        int parity = i % 2;
        int j = flowState + 57;
        flowCounter = j % 128;
        int jParity = j % 2;
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int branch;
        int i = flowState + 13;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            branch = 39;
        } else {
            branch = 57;
        }
        // Both branches write the same six values in the same order, matching the Parcel
        // constructor; with flowState at 0, i is 13, odd, so branch is 39 and the method returns
        // right after the writes.
        if (branch == 39) {
            dest.writeValue(this.fromUserIdentity);
            dest.writeValue(this.toUserIdentity);
            dest.writeString(this.messageGuid);
            dest.writeString(this.id);
            dest.writeString(this.usmi);
            dest.writeValue(this.deliveryStatus);
            return;
        }
        dest.writeValue(this.fromUserIdentity);
        dest.writeValue(this.toUserIdentity);
        dest.writeString(this.messageGuid);
        dest.writeString(this.id);
        dest.writeString(this.usmi);
        dest.writeValue(this.deliveryStatus);
        try {
            int k = 13 / 0;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Decodes an encrypted string constant stored as pairs of ints
    private static String decodeString(int numChars, int[] secureText) {
        char[] decoded;
        int[] key;
        char[] block;
        int pos;
        int i = flowCounter + 79;
        flowState = i % 128;
        if (i % 2 != 0) {
            block = new char[2];
            decoded = new char[secureText.length % 1];
            // Each call decrypts with its own clone of decodeTable, so BlockCipher.decrypt works
            // on a private copy and the shared table is left as it was set.
            key = (int[]) decodeTable.clone();
            pos = 1;
        } else {
            block = new char[4];
            // Each int of secureText yields two chars, so the buffer is twice the input length,
            // and two ints form one four-char block.
            decoded = new char[secureText.length << 1];
            key = (int[]) decodeTable.clone();
            pos = 0;
        }
        while (pos < secureText.length) {
            int j = flowState + 87;
            flowCounter = j % 128;
            int jParity = j % 2;
            // The high 16 bits of an int become the first char and the low 16 bits the second;
            // 0x00410042 splits into 0x0041 and 0x0042.
            block[0] = (char) (secureText[pos] >> 16);
            block[1] = (char) secureText[pos];
            int next = pos + 1;
            block[2] = (char) (secureText[next] >> 16);
            block[3] = (char) secureText[next];
            BlockCipher.decrypt(block, key, false);
            // The block that starts at int pos lands in decoded[pos * 2] through decoded[pos * 2 +
            // 3], so pos 2 fills slots 4 to 7.
            int offset = pos << 1;
            decoded[offset] = block[0];
            decoded[offset + 1] = block[1];
            decoded[offset + 2] = block[2];
            decoded[offset + 3] = block[3];
            pos += 2;
        }
        // Only the first numChars chars are kept, which drops any padding from the last block;
        // numChars must not exceed the buffer length.
        return new String(decoded, 0, numChars);
    }

    /**
     * Must run before any decodeString call, because that method clones decodeTable; the static
     * block calls it before anything else.
     */
    static void initDecodeTable() {
        decodeTable = new int[]{};
    }

    // Calls Object.hashCode; invoked on a null reference to throw on the opaque branches
    private int superHashCode() {
        return super.hashCode();
    }

    static {
        try {
            initDecodeTable();
            CREATOR = new Parcelable.Creator<QueuedDeliveryStatus>() {
                @Override
                public QueuedDeliveryStatus createFromParcel(Parcel source) {
                    return new QueuedDeliveryStatus(source);
                }

                @Override
                public QueuedDeliveryStatus[] newArray(int size) {
                    return new QueuedDeliveryStatus[size];
                }
            };
            // flowCounter is 1 from its initializer and flowState still 0, so i is 108 and
            // flowState becomes 108; 108 is even, so the branch below is skipped.
            int i = flowCounter + 107;
            flowState = i % 128;
            if (i % 2 != 0) {
                ((QueuedDeliveryStatus) null).superHashCode();
            }
        } catch (Throwable th) {
            throw th;
        }
    }
}
