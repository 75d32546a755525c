/*
 * Keeps a growable list of extra fields as two parallel arrays. Each tag packs a field number (tag
 * >>> 3) and a wire type (tag & 7), and its value sits at the same index in objects. A new mutable
 * set starts empty with room for eight entries and receives entries through asInterface(int,
 * Object); onTransact() freezes it, and merging two sets copies both into a new mutable set. The
 * writing methods walk the entries forwards or backwards, depending on what the writer reports.
 * The two size methods share one cached total, so once a size is cached it does not reflect later
 * appends.
 */
package o;

import com.google.android.gms.internal.drive.zzjc;
import com.google.android.gms.internal.drive.zzjr;
import com.google.android.gms.internal.drive.zzkq;

import java.util.Arrays;

public final class getAnimationStyle {
    /**
     * Shared empty instance; it is created immutable, so appending to it throws
     * UnsupportedOperationException.
     */
    private static final getAnimationStyle DEFAULT_INSTANCE = new getAnimationStyle(0, new int[0], new Object[0], false);
    /**
     * Cached size in bytes, with -1 meaning not yet computed; asBinder() and cancel() both read
     * and fill this same slot.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Number of used slots in tags and objects; slots at or past count are spare capacity.
     */
    private int count;
    /**
     * Checked only by asInterface(int, Object); onTransact() clears it and no method here sets it
     * again.
     */
    private boolean isMutable;
    private Object[] objects;
    /**
     * Each tag packs field number and wire type, e.g. 26 is field 3 (26 >>> 3) with wire type 2
     * (26 & 7).
     */
    private int[] tags;

    public static getAnimationStyle asInterface() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns a fresh mutable set with capacity eight, unlike asInterface(), which returns the
     * shared frozen empty set.
     */
    static getAnimationStyle INotificationSideChannel() {
        return new getAnimationStyle();
    }

    /**
     * Builds a new mutable set with the first argument's entries followed by the second's, e.g.
     * counts 2 and 3 give count 5 with the second set's entries at indexes 2 to 4. Neither input
     * is changed, because Arrays.copyOf allocates new arrays before the second set is copied in.
     */
    static getAnimationStyle asBinder(getAnimationStyle unknownFieldSetLite, getAnimationStyle unknownFieldSetLite2) {
        int i = unknownFieldSetLite.count + unknownFieldSetLite2.count;
        int[] copyOf2 = Arrays.copyOf(unknownFieldSetLite.tags, i);
        System.arraycopy(unknownFieldSetLite2.tags, 0, copyOf2, unknownFieldSetLite.count, unknownFieldSetLite2.count);
        Object[] copyOf3 = Arrays.copyOf(unknownFieldSetLite.objects, i);
        System.arraycopy(unknownFieldSetLite2.objects, 0, copyOf3, unknownFieldSetLite.count, unknownFieldSetLite2.count);
        return new getAnimationStyle(i, copyOf2, copyOf3, true);
    }

    private getAnimationStyle() {
        this(0, new int[8], new Object[8], true);
    }

    private getAnimationStyle(int i, int[] iArr, Object[] objArr, boolean z) {
        this.count = i;
        this.tags = iArr;
        this.objects = objArr;
        this.isMutable = z;
    }

    /**
     * Freezes the set so that later appends throw; reading, sizing and writing still work.
     */
    public final void onTransact() {
        this.isMutable = false;
    }

    /**
     * Passes each entry's field number and raw value to the writer's two-argument cancel, from
     * last to first when the writer reports INotificationSideChannel$_Parcel and from first to
     * last otherwise.
     */
    final void asInterface(setAnimationStyle setAnimationStyle) throws zzjr.zzb {
        int i;
        if (setAnimationStyle.asInterface() == onTouchForwarded.INotificationSideChannel.INotificationSideChannel$_Parcel) {
            for (i = this.count - 1; i >= 0; i--) {
                setAnimationStyle.cancel(this.tags[i] >>> 3, this.objects[i]);
            }
            return;
        }
        for (i = 0; i < this.count; i++) {
            setAnimationStyle.cancel(this.tags[i] >>> 3, this.objects[i]);
        }
    }

    /**
     * Writes every entry through writeField, in stored order when the writer reports
     * INotificationSideChannel$Stub and in reverse otherwise; an empty set writes nothing.
     */
    public final void cancel(setAnimationStyle setAnimationStyle) throws zzjr.zzb {
        if (this.count != 0) {
            int i;
            if (setAnimationStyle.asInterface() == onTouchForwarded.INotificationSideChannel.INotificationSideChannel$Stub) {
                for (i = 0; i < this.count; i++) {
                    writeField(this.tags[i], this.objects[i], setAnimationStyle);
                }
                return;
            }
            for (i = this.count - 1; i >= 0; i--) {
                writeField(this.tags[i], this.objects[i], setAnimationStyle);
            }
        }
    }

    /**
     * Picks the writer call from the wire type in the low three bits, and the value's runtime type
     * must match it: Long for 0 and 1, zzjc for 2, a nested set for 3, Integer for 5; a mismatch
     * throws ClassCastException. Wire types 4, 6 and 7 throw RuntimeException.
     */
    private static void writeField(int tag, Object obj, setAnimationStyle setAnimationStyle) throws zzjr.zzb {
        int i = tag >>> 3;
        switch (tag & 7) {
            case 0:
                setAnimationStyle.cancel(i, ((Long) obj).longValue());
                return;
            case 1:
                setAnimationStyle.onTransact(i, ((Long) obj).longValue());
                return;
            case 2:
                setAnimationStyle.asBinder(i, (zzjc) obj);
                return;
            case 3:
                // The nested fields sit between two calls that carry the field number, and the
                // order is swapped with the direction, so reverse writing produces the forward
                // sequence backwards.
                if (setAnimationStyle.asInterface() == onTouchForwarded.INotificationSideChannel.INotificationSideChannel$Stub) {
                    setAnimationStyle.asInterface(i);
                    ((getAnimationStyle) obj).cancel(setAnimationStyle);
                    setAnimationStyle.cancel(i);
                    return;
                }
                setAnimationStyle.cancel(i);
                ((getAnimationStyle) obj).cancel(setAnimationStyle);
                setAnimationStyle.asInterface(i);
                return;
            case 5:
                setAnimationStyle.INotificationSideChannel(i, ((Integer) obj).intValue());
                return;
            default:
                throw new RuntimeException(zzkq.asInterface());
        }
    }

    /**
     * Sums zzjr.asInterface over all entries and caches the total; every value is cast to zzjc, so
     * a set holding any other value type throws ClassCastException here.
     */
    public final int asBinder() {
        int i;
        int i2 = this.memoizedSerializedSize;
        if (i2 != -1) {
            return i2;
        }
        i2 = 0;
        for (i = 0; i < this.count; i++) {
            i2 += zzjr.asInterface(this.tags[i] >>> 3, (zzjc) this.objects[i]);
        }
        this.memoizedSerializedSize = i2;
        return i2;
    }

    /**
     * Adds up each entry's encoded size by wire type and caches the total. A group counts its tag
     * size twice (start and end) plus the nested set's own cancel() size.
     */
    public final int cancel() {
        int i5 = this.memoizedSerializedSize;
        if (i5 != -1) {
            return i5;
        }
        int size = 0;
        for (int i = 0; i < this.count; i++) {
            int i2 = this.tags[i];
            int i3 = i2 >>> 3;
            int i4 = i2 & 7;
            int serializedSize;
            if (i4 == 0) {
                serializedSize = zzjr.onTransact(i3, ((Long) this.objects[i]).longValue());
            } else if (i4 != 1) {
                if (i4 != 2) {
                    if (i4 != 3) {
                        if (i4 == 5) {
                            serializedSize = zzjr.onTransact(i3, ((Integer) this.objects[i]).intValue());
                        } else {
                            throw new IllegalStateException(zzkq.asInterface());
                        }
                    } else {
                        serializedSize = (zzjr.asInterface(i3) << 1) + ((getAnimationStyle) this.objects[i]).cancel();
                    }
                } else {
                    serializedSize = zzjr.INotificationSideChannel(i3, (zzjc) this.objects[i]);
                }
            } else {
                serializedSize = zzjr.INotificationSideChannel(i3, ((Long) this.objects[i]).longValue());
            }
            size += serializedSize;
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof getAnimationStyle)) {
            return false;
        }
        getAnimationStyle unknownFieldSetLite = (getAnimationStyle) obj;
        int i2 = this.count;
        if (i2 != unknownFieldSetLite.count) {
            return false;
        }
        int[] tags = this.tags;
        int[] otherTags = unknownFieldSetLite.tags;
        for (int i = 0; i < i2; i++) {
            if (tags[i] != otherTags[i]) {
                return false;
            }
        }
        Object[] objArr = this.objects;
        Object[] objArr2 = unknownFieldSetLite.objects;
        int i = this.count;
        for (int i3 = 0; i3 < i; i3++) {
            if (!objArr[i3].equals(objArr2[i3])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.count;
        int i2 = (i + 527) * 31;
        int[] tags = this.tags;
        int i3 = 17;
        int i4 = 17;
        for (int i5 = 0; i5 < i; i5++) {
            i3 = (i3 * 31) + tags[i5];
        }
        Object[] objects = this.objects;
        int i6 = this.count;
        for (i = 0; i < i6; i++) {
            i4 = (i4 * 31) + objects[i].hashCode();
        }
        return ((i2 + i3) * 31) + i4;
    }

    /**
     * Hands each entry's field number as a string, its value and i to
     * isMeasureWithLargestChildEnabled.INotificationSideChannel.
     */
    final void asBinder(StringBuilder stringBuilder, int i) {
        for (int i2 = 0; i2 < this.count; i2++) {
            isMeasureWithLargestChildEnabled.INotificationSideChannel(stringBuilder, i, String.valueOf(this.tags[i2] >>> 3), this.objects[i2]);
        }
    }

    /**
     * Appends one entry; on a frozen set it throws UnsupportedOperationException.
     */
    final void asInterface(int i, Object obj) {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
        int i2 = this.count;
        if (i2 == this.tags.length) {
            // Growth adds 8 slots while fewer than 4 entries are used and half the count
            // otherwise, e.g. 8 becomes 12 and 12 becomes 18.
            int i3 = i2 + (i2 < 4 ? 8 : i2 >> 1);
            this.tags = Arrays.copyOf(this.tags, i3);
            this.objects = Arrays.copyOf(this.objects, i3);
        }
        this.tags[i2] = i;
        this.objects[i2] = obj;
        this.count++;
    }
}
