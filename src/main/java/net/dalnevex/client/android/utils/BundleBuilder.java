/*
 * Wraps an Android Bundle so values can be added through chained calls, with build() returning the
 * Bundle. Every put method forwards to the Bundle method of the same name and returns this
 * builder. The builder either creates its own Bundle or writes straight into one the caller passes
 * in.
 */
package net.dalnevex.client.android.utils;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import java.io.Serializable;
import java.util.ArrayList;

public class BundleBuilder {
    /**
     * The builder writes every put into this one instance, and build() hands out the same
     * reference.
     */
    private final Bundle bundle;

    public BundleBuilder() {
        bundle = new Bundle();
    }

    /**
     * The given Bundle is not copied, so puts through the builder change the caller's Bundle in
     * place, including any mappings it already holds.
     */
    public BundleBuilder(Bundle bundle){
        this.bundle = bundle;
    }

    /**
     * Copies every mapping of the other Bundle into this one, and a key that is already present
     * takes the incoming value.
     */
    public BundleBuilder putAll(Bundle bundle) {
        this.bundle.putAll(bundle);
        return this;
    }

    /**
     * As with every put here, storing a key that is already present replaces its earlier value,
     * whatever the earlier type was.
     */
    public BundleBuilder putBoolean(String key, boolean value) {
        this.bundle.putBoolean(key, value);
        return this;
    }

    public BundleBuilder putByte(String key, byte value) {
        this.bundle.putByte(key, value);
        return this;
    }

    public BundleBuilder putChar(String key, char value) {
        this.bundle.putChar(key, value);
        return this;
    }

    public BundleBuilder putShort(String key, short value) {
        this.bundle.putShort(key, value);
        return this;
    }

    public BundleBuilder putInt(String key, int value) {
        this.bundle.putInt(key, value);
        return this;
    }

    public BundleBuilder putLong(String key, long value) {
        this.bundle.putLong(key, value);
        return this;
    }

    public BundleBuilder putFloat(String key, float value) {
        this.bundle.putFloat(key, value);
        return this;
    }

    public BundleBuilder putDouble(String key, double value) {
        this.bundle.putDouble(key, value);
        return this;
    }

    /**
     * A null value is stored as a mapping to null, so containsKey still reports the key
     * afterwards.
     */
    public BundleBuilder putString(String key, String value) {
        this.bundle.putString(key, value);
        return this;
    }

    public BundleBuilder putCharSequence(String key, CharSequence value) {
        this.bundle.putCharSequence(key, value);
        return this;
    }

    public BundleBuilder putParcelable(String key, Parcelable value) {
        this.bundle.putParcelable(key, value);
        return this;
    }

    public BundleBuilder putParcelableArray(String key, Parcelable[] value) {
        this.bundle.putParcelableArray(key, value);
        return this;
    }

    /**
     * The list is stored by reference, so changing it before the Bundle is parcelled changes what
     * gets sent.
     */
    public BundleBuilder putParcelableArrayList(String key,
                                                ArrayList<? extends Parcelable> value) {
        this.bundle.putParcelableArrayList(key, value);
        return this;
    }

    public BundleBuilder putSparseParcelableArray(String key,
                                                  SparseArray<? extends Parcelable> value) {
        this.bundle.putSparseParcelableArray(key, value);
        return this;
    }

    public BundleBuilder putIntegerArrayList(String key,
                                             ArrayList<Integer> value) {
        this.bundle.putIntegerArrayList(key, value);
        return this;
    }

    public BundleBuilder putStringArrayList(String key, ArrayList<String> value) {
        this.bundle.putStringArrayList(key, value);
        return this;
    }

    public BundleBuilder putCharSequenceArrayList(String key,
                                                  ArrayList<CharSequence> value) {
        this.bundle.putCharSequenceArrayList(key, value);
        return this;
    }


    /**
     * The value is stored as an object, and its serialization is done only when the Bundle is
     * written to a Parcel.
     */
    public BundleBuilder putSerializable(String key, Serializable value) {
        this.bundle.putSerializable(key, value);
        return this;
    }

    public BundleBuilder putBooleanArray(String key, boolean[] value) {
        this.bundle.putBooleanArray(key, value);
        return this;
    }

    public BundleBuilder putByteArray(String key, byte[] value) {
        this.bundle.putByteArray(key, value);
        return this;
    }

    public BundleBuilder putShortArray(String key, short[] value) {
        this.bundle.putShortArray(key, value);
        return this;
    }

    public BundleBuilder putCharArray(String key, char[] value) {
        this.bundle.putCharArray(key, value);
        return this;
    }

    public BundleBuilder putIntArray(String key, int[] value) {
        this.bundle.putIntArray(key, value);
        return this;
    }

    public BundleBuilder putLongArray(String key, long[] value) {
        this.bundle.putLongArray(key, value);
        return this;
    }

    public BundleBuilder putFloatArray(String key, float[] value) {
        this.bundle.putFloatArray(key, value);
        return this;
    }

    public BundleBuilder putDoubleArray(String key, double[] value) {
        this.bundle.putDoubleArray(key, value);
        return this;
    }

    public BundleBuilder putStringArray(String key, String[] value) {
        this.bundle.putStringArray(key, value);
        return this;
    }

    public BundleBuilder putCharSequenceArray(String key,
                                              CharSequence[] value) {
        this.bundle.putCharSequenceArray(key, value);
        return this;
    }

    /**
     * TargetApi only silences the lint check, so callers must themselves make sure the device runs
     * LOLLIPOP (API 21) or newer before calling this.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BundleBuilder putSize(String key, Size value) {
        this.bundle.putSize(key, value);
        return this;
    }

    /**
     * The same API 21 rule as putSize applies here, because Bundle.putSizeF only exists from
     * LOLLIPOP.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BundleBuilder putSizeF(String key, SizeF value) {
        this.bundle.putSizeF(key, value);
        return this;
    }

    /**
     * The nested Bundle is stored as one value, so its keys do not merge with this Bundle's keys,
     * unlike putAll.
     */
    public BundleBuilder putBundle(String key, Bundle value) {
        this.bundle.putBundle(key, value);
        return this;
    }



    /**
     * Returns the live Bundle rather than a copy, so puts made after build() still show up in the
     * Bundle that was returned.
     */
    public Bundle build() {
        return bundle;
    }

}
