/*
 * Holds three values of possibly different types and gives them value behaviour. Ordering compares
 * left, then middle, then right through CompareToBuilder, while equality and hashing use all three
 * components through Objects.equals and Objects.hashCode. Subclasses supply the values through the
 * three abstract getters, and the static factories build ImmutableTriple instances. toString
 * renders the components in parentheses with separators produced by the private decoder. That
 * decoder reads four key chars that initKeys sets, and the static initializer calls initKeys
 * before anything else in the class runs.
 */
package org.apache.commons.lang3.tuple;

import android.os.Process;
import android.view.ViewConfiguration;

import java.io.Serializable;
import java.util.Objects;

import o.getContentPaddingLeft;

import org.apache.commons.lang3.builder.CompareToBuilder;

public abstract class Triple<L, M, R> implements Comparable, Serializable {
    private static char keyD;
    private static int state = 1;
    private static char keyC;
    private static char keyA;
    private static char keyB;
    private static final long serialVersionUID = 1;
    /**
     * A single zero-length array shared by every caller of emptyArray; having no slots, it holds
     * no elements that one caller could change under another.
     */
    public static final Triple<?, ?, ?>[] EMPTY_ARRAY;
    private static int counter;

    public abstract L getLeft();

    public abstract M getMiddle();

    public abstract R getRight();

    /**
     * Sets the four chars that decode mixes into each round, so decode needs this to have run
     * first, which the static initializer does before building EMPTY_ARRAY.
     */
    static void initKeys() {
        keyA = (char) 28327;
        keyB = (char) 41349;
        keyC = (char) 55296;
        keyD = (char) 16017;
    }

    /**
     * Bridges the raw Comparable contract to the typed overload below; an argument that is not a
     * Triple fails the cast with ClassCastException, and a null one passes the cast and fails once
     * that overload calls its getters.
     */
    @Override // java.lang.Comparable
    public int compareTo(Object other) {
        int step = state + 63;
        counter = step % 128;
        Object marker = (step % 2 == 0 ? 'O' : '0') != 'O' ? 1 : null;
        int result = compareTo((Triple) other);
        if (marker != null) {
            Object[] nothing = null;
            int length = nothing.length;
        }
        int step2 = counter + 79;
        state = step2 % 128;
        if (step2 % 2 != 0) {
            return result;
        }
        Object nothing = null;
        nothing.hashCode();
        return result;
    }

    static {
        initKeys();
        EMPTY_ARRAY = new Triple[0];
        int step = state + 15;
        counter = step % 128;
        char c = step % 2 == 0 ? '2' : 'I';
        if (c == 'I') {
            int[] nothing = null;
            int length = nothing.length;
        }
    }

    /**
     * Returns EMPTY_ARRAY cast to the caller's type parameters, so repeated calls hand back the
     * same instance instead of allocating a new array.
     */
    public static <L, M, R> Triple<L, M, R>[] emptyArray() {
        int step = state + 121;
        counter = step % 128;
        int parity = step % 2;
        Triple<L, M, R>[] triples = (Triple<L, M, R>[]) EMPTY_ARRAY;
        int step2 = counter + 103;
        state = step2 % 128;
        if (step2 % 2 != 0) {
            return triples;
        }
        Object nothing = null;
        nothing.hashCode();
        return triples;
    }

    /**
     * Builds the triple through ImmutableTriple.of with the arguments in the same order, so the
     * result is an ImmutableTriple typed as a plain Triple.
     */
    public static <L, M, R> Triple<L, M, R> of(L left, M middle, R right) {
        ImmutableTriple triple;
        int step = counter + 53;
        state = step % 128;
        if ((step % 2 == 0 ? '(' : 'H') != 'H') {
            triple = ImmutableTriple.of(left, middle, right);
            Object[] nothing = null;
            int length = nothing.length;
        } else {
            triple = ImmutableTriple.of(left, middle, right);
        }
        int step2 = state + 95;
        counter = step2 % 128;
        int parity = step2 % 2;
        return triple;
    }

    /**
     * Uses the same delegation as of, but through ImmutableTriple.ofNonNull, so any check on the
     * arguments happens there.
     */
    public static <L, M, R> Triple<L, M, R> ofNonNull(L left, M middle, R right) {
        ImmutableTriple triple;
        int step = state + 49;
        counter = step % 128;
        if (step % 2 != 0) {
            triple = ImmutableTriple.ofNonNull(left, middle, right);
            int fault = 32 / 0;
        } else {
            triple = ImmutableTriple.ofNonNull(left, middle, right);
        }
        return triple;
    }

    /**
     * Orders lexicographically: CompareToBuilder stops at the first pair of components that
     * differs, so (1, 9, 9) sorts before (2, 0, 0), and the right values decide only when left and
     * middle tie. The builder sorts a null before a non-null value, and non-null components must
     * be comparable with each other.
     */
    public int compareTo(Triple<L, M, R> that) {
        CompareToBuilder builder = new CompareToBuilder().append(getLeft(), that.getLeft()).append(getMiddle(), that.getMiddle());
        CompareToBuilder fullBuilder = builder.append(getRight(), that.getRight());
        try {
            // toComparison yields a negative, zero or positive int taken from the first difference
            // the builder found.
            int result = fullBuilder.toComparison();
            try {
                int step = state + 105;
                try {
                    counter = step % 128;
                    int parity = step % 2;
                    return result;
                } catch (Throwable error) {
                    throw error;
                }
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e2) {
            throw e2;
        }
    }

    /**
     * Two triples are equal when all three components match by Objects.equals, which counts two
     * nulls as equal. Because the type test is instanceof Triple, a triple of one subclass can
     * equal one of another with the same components, and this matches hashCode, which also reads
     * only the components.
     */
    @Override // java.lang.Object
    public boolean equals(Object other) {
        boolean result = true;
        if (other != this) {
            // A non-Triple argument, null included, fails instanceof and returns false before any
            // getter is called.
            if (!(other instanceof Triple)) {
                int step = counter + 73;
                state = step % 128;
                int parity = step % 2;
                return false;
            }
            int step = state + 77;
            counter = step % 128;
            char c = step % 2 == 0 ? '*' : '\n';
            Triple triple = (Triple) other;
            boolean leftEquals = Objects.equals(getLeft(), triple.getLeft());
            if (c != '*') {
                Object nothing = null;
                nothing.hashCode();
            }
            // The components are checked in turn, and the first mismatch returns false without
            // reading the later ones.
            if (!leftEquals) {
                int step2 = counter + 91;
                state = step2 % 128;
                int parity = step2 % 2;
                return false;
            }
            if ((!Objects.equals(getMiddle(), triple.getMiddle()) ? 'E' : '+') != '+') {
                int step3 = counter + 91;
                state = step3 % 128;
                int parity = step3 % 2;
                return false;
            }
            int step4 = state + 17;
            counter = step4 % 128;
            if (step4 % 2 != 0) {
                boolean equals = Objects.equals(getRight(), triple.getRight());
                try {
                    Object nothing = null;
                    nothing.hashCode();
                    return equals;
                } catch (Throwable error) {
                    throw error;
                }
            }
            if (!Objects.equals(getRight(), triple.getRight())) {
                int step5 = counter + 91;
                state = step5 % 128;
                int parity = step5 % 2;
                return false;
            }
        } else {
            int step = counter + 115;
            state = step % 128;
            if (step % 2 == 0) {
                return false;
            }
        }
        return result;
    }

    /**
     * XORs the three component hashes, with Objects.hashCode giving 0 for null, so equal triples
     * always hash alike, as equals requires. Under XOR, equal components cancel each other: ("a",
     * "a", "b") hashes the same as ("b", null, null).
     */
    @Override // java.lang.Object
    public int hashCode() {
        int step = counter + 25;
        state = step % 128;
        int parity = step % 2;
        int leftHash = Objects.hashCode(getLeft());
        int middleHash = Objects.hashCode(getMiddle());
        int combined = leftHash ^ middleHash;
        Object right = getRight();
        int result = combined ^ Objects.hashCode(right);
        int step2 = counter + 57;
        state = step2 % 128;
        int parity2 = step2 % 2;
        return result;
    }

    /**
     * Renders an opening parenthesis, the left value, the first separator, the middle value, the
     * second separator, the right value and a closing parenthesis. Both StringBuilder.append and
     * string concatenation print a null component as null.
     */
    @Override
    public String toString() {
        // The length argument is 1. Android thread priorities run from -20 to 19, adding 20 gives
        // 0 to 39, and shifting that right by 6 gives 0. intern returns the pooled copy of the
        // decoded separator.
        String separator = decode((Process.getThreadPriority(0) + 20 >> 6) + 1, new char[0]).intern();
        // This length is also 1 for any minimum fling velocity below 65536, since the shift by 16
        // clears such a value to 0.
        String separator2 = decode((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1, new char[0]).intern();
        StringBuilder sb = new StringBuilder();
        sb.append("(");
        sb.append(getLeft());
        sb.append(separator);
        sb.append(getMiddle());
        sb.append(separator2);
        String text = sb.toString() + getRight() + ")";
        int step = counter + 89;
        state = step % 128;
        int parity = step % 2;
        return text;
    }

    /**
     * Passes left, middle and right as the three format arguments in that order, so "%s/%s/%s"
     * applied to ("a", 1, null) yields "a/1/null". A malformed format makes String.format throw an
     * IllegalFormatException, and the nested catch blocks rethrow it unchanged.
     */
    public String toString(String format) {
        int step = state + 97;
        counter = step % 128;
        int parity = step % 2;
        try {
            Object[] args = {getLeft(), getMiddle(), getRight()};
            try {
                String formatted = String.format(format, args);
                try {
                    int step2 = counter + 65;
                    state = step2 % 128;
                    int parity2 = step2 % 2;
                    return formatted;
                } catch (Exception e) {
                    throw e;
                }
            } catch (Exception e2) {
                throw e2;
            }
        } catch (Throwable error) {
            throw error;
        }
    }

    // Decodes an obfuscated string literal, two chars per block, and keeps the first length chars.
    private static String decode(int length, char[] encoded) {
        String result;
        // The scratch index lives in the static field getContentPaddingLeft.onTransact, so each
        // caller locks getContentPaddingLeft.cancel to keep concurrent decodes from moving each
        // other's position.
        synchronized (getContentPaddingLeft.cancel) {
            char[] decoded = new char[encoded.length];
            getContentPaddingLeft.onTransact = 0;
            char[] block = new char[2];
            // Reads the input two chars at a time, so the array must have an even length, and each
            // pair is unscrambled on its own.
            while (getContentPaddingLeft.onTransact < encoded.length) {
                block[0] = encoded[getContentPaddingLeft.onTransact];
                block[1] = encoded[getContentPaddingLeft.onTransact + 1];
                int delta = 58224;
                // Each of the sixteen rounds undoes one step on both halves. The second char loses
                // a mix of the first char shifted left by 4 and right by 5, with keyA and keyB
                // added. The first char then loses the same mix of the updated second char, using
                // keyC and keyD. Between rounds delta drops by a fixed step, and the char casts
                // keep every result within 16 bits.
                for (int round = 0; round < 16; round++) {
                    int sum = delta + block[0];
                    block[1] = (char) (block[1] - (sum ^ (((block[0] << 4) + keyA) ^ ((block[0] >>> 5) + keyB))));
                    int sum2 = delta + block[1];
                    block[0] = (char) (block[0] - (sum2 ^ (((block[1] << 4) + keyC) ^ ((block[1] >>> 5) + keyD))));
                    delta -= 40503;
                }
                decoded[getContentPaddingLeft.onTransact] = block[0];
                decoded[getContentPaddingLeft.onTransact + 1] = block[1];
                getContentPaddingLeft.onTransact += 2;
            }
            // Only the first length chars become the string, so length must not exceed the array
            // size or the String constructor throws.
            result = new String(decoded, 0, length);
        }
        return result;
    }
}
