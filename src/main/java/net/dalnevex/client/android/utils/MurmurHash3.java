/*
 * Defines only a mutable holder, LongPair, whose two public fields carry the two 64-bit halves of
 * one 128-bit hash value.
 */
package net.dalnevex.client.android.utils;

/**
 * MurmurHash3 results: the 128-bit hash (x64 variant) is kept as two longs, as the contacts
 * table stores a contact's details hash in two columns.
 */
public final class MurmurHash3 {

    /** The two 64-bit halves of a 128-bit hash. */
    public static final class LongPair {
        public long val1;
        public long val2;
    }
}
