package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.Process;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import o.FeatureCreator;
import o.StringDecoderState;

public class Feature extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Feature> CREATOR;
    // Counters stepped on every call; some parities deliberately end in a NullPointerException.
    private static int counterA = 1;
    private static int counterB;
    private static char[] table;
    private static char base;
    @Deprecated
    private final int legacyVersion;
    private final String name;
    private final long version;

    static {
        initDecoderTable();
        CREATOR = new FeatureCreator();
        int i = counterA + 45;
        counterB = i % 128;
        int i2 = i % 2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Feature) {
            int i = counterA + 21;
            counterB = i % 128;
            int i2 = i % 2;
            Feature feature = (Feature) obj;
            if (getName() != null && getName().equals(feature.getName())
                    || getName() == null && feature.getName() == null) {
                if (getVersion() == feature.getVersion()) {
                    int i3 = counterB + 31;
                    counterA = i3 % 128;
                    return i3 % 2 != 0;
                }
            }
        }
        int i4 = counterA + 47;
        counterB = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = counterB + 125;
        counterA = i % 128;
        if (i % 2 == 0) {
            String name = getName();
            long version = getVersion();
            Object[] objects = new Object[2];
            objects[0] = name;
            objects[0] = version;
            return Objects.hashCode(objects);
        }
        return Objects.hashCode(new Object[]{getName(), Long.valueOf(getVersion())});
    }

    @Override
    public final String toString() {
        int i = counterA + 69;
        counterB = i % 128;
        int i2 = i % 2;
        Objects.ToStringHelper stringHelper = Objects.toStringHelper(this);
        stringHelper.add("name", getName());
        stringHelper.add(decode(ExpandableListView.getPackedPositionChild(0L) + 8,
                new char[]{},
                (byte) (36 - Process.getGidForName(""))).intern(), getVersion());
        String result = stringHelper.toString();
        int i3 = counterA + 99;
        counterB = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return result;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int i2 = counterB + 29;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        int beginHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, getName(), false);
        SafeParcelWriter.writeInt(parcel, 2, this.legacyVersion);
        SafeParcelWriter.writeLong(parcel, 3, getVersion());
        SafeParcelWriter.finishObjectHeader(parcel, beginHeader);
        int i4 = counterA + 7;
        counterB = i4 % 128;
        int i5 = i4 % 2;
    }

    // Decodes character pairs through a square lookup table, then XORs every character.
    private static String decode(int length, char[] encoded, byte offset) {
        String result;
        synchronized (StringDecoderState.lock) {
            char[] table = Feature.table;
            char base = Feature.base;
            char[] decoded = new char[length];
            int pairLength;
            if (length % 2 != 0) {
                pairLength = length - 1;
                decoded[pairLength] = (char) (encoded[pairLength] - offset);
            } else {
                pairLength = length;
            }
            if (pairLength > 1) {
                StringDecoderState.index = 0;
                while (StringDecoderState.index < pairLength) {
                    StringDecoderState.charA = encoded[StringDecoderState.index];
                    StringDecoderState.charB = encoded[StringDecoderState.index + 1];
                    if (StringDecoderState.charA == StringDecoderState.charB) {
                        decoded[StringDecoderState.index] = (char) (StringDecoderState.charA - offset);
                        decoded[StringDecoderState.index + 1] = (char) (StringDecoderState.charB - offset);
                    } else {
                        StringDecoderState.rowA = StringDecoderState.charA / base;
                        StringDecoderState.colA = StringDecoderState.charA % base;
                        StringDecoderState.rowB = StringDecoderState.charB / base;
                        StringDecoderState.colB = StringDecoderState.charB % base;
                        if (StringDecoderState.colA == StringDecoderState.colB) {
                            StringDecoderState.rowA = (StringDecoderState.rowA + base - 1) % base;
                            StringDecoderState.rowB = (StringDecoderState.rowB + base - 1) % base;
                            int first = StringDecoderState.rowA * base + StringDecoderState.colA;
                            int second = StringDecoderState.rowB * base + StringDecoderState.colB;
                            decoded[StringDecoderState.index] = table[first];
                            decoded[StringDecoderState.index + 1] = table[second];
                        } else if (StringDecoderState.rowA == StringDecoderState.rowB) {
                            StringDecoderState.colA = (StringDecoderState.colA + base - 1) % base;
                            StringDecoderState.colB = (StringDecoderState.colB + base - 1) % base;
                            int first = StringDecoderState.rowA * base + StringDecoderState.colA;
                            int second = StringDecoderState.rowB * base + StringDecoderState.colB;
                            decoded[StringDecoderState.index] = table[first];
                            decoded[StringDecoderState.index + 1] = table[second];
                        } else {
                            int first = StringDecoderState.rowA * base + StringDecoderState.colB;
                            int second = StringDecoderState.rowB * base + StringDecoderState.colA;
                            decoded[StringDecoderState.index] = table[first];
                            decoded[StringDecoderState.index + 1] = table[second];
                        }
                    }
                    StringDecoderState.index += 2;
                }
            }
            for (int j = 0; j < length; j++) {
                decoded[j] ^= 0x359a;
            }
            result = new String(decoded);
        }
        return result;
    }

    public Feature(String name, int legacyVersion, long version) {
        this.name = name;
        this.legacyVersion = legacyVersion;
        this.version = version;
    }

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
        this.legacyVersion = -1;
    }

    static void initDecoderTable() {
        base = '\u0003';
        table = new char[]{};
    }

    public String getName() {
        int i = counterB + 79;
        counterA = i % 128;
        String name = this.name;
        if (i % 2 == 0) {
            throw null;
        }
        return name;
    }

    public long getVersion() {
        int i = counterB + 101;
        counterA = i % 128;
        int i2 = i % 2;
        long version = this.version;
        // -1 means no explicit version was given; fall back to the legacy int version.
        if (version == -1L) {
            version = this.legacyVersion;
            int i3 = counterB + 117;
            counterA = i3 % 128;
            int i4 = i3 % 2;
        }
        return version;
    }
}
