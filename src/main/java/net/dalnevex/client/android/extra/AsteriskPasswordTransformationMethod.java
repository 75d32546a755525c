/*
 * Masks a password field by returning a CharSequence view that keeps the source's length but
 * answers every character with the mask char. The view wraps the source instead of copying it, so
 * the field's length stays current as the user types. subSequence and toString keep the masking,
 * so no real character leaks through either path.
 */
package net.dalnevex.client.android.extra;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Shows every character of a password field as the given mask character (an asterisk).
 */
public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {
    /**
     * A ready-made mask for callers to pass in; the class itself uses whatever char the
     * constructor receives.
     */
    public static final char ALBERIK_PASSWORD_TRANSFORMATION = '*';

    private final char mask;

    public AsteriskPasswordTransformationMethod(char mask) {
        this.mask = mask;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedSequence(source, mask);
    }

    /**
     * Reads only the length of the wrapped source, so its contents are never exposed and length
     * changes show up on the next call.
     */
    private static final class MaskedSequence implements CharSequence {
        private final CharSequence source;
        private final char mask;

        MaskedSequence(CharSequence source, char mask) {
            this.source = source;
            this.mask = mask;
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public char charAt(int index) {
            // The index is ignored; every position gives the mask, even one past the end, because
            // no bounds check is made.
            return mask;
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Slices the source so the length is right; for example, subSequence(1, 3) of "secret"
            // gives a masked view of length 2.
            return new MaskedSequence(source.subSequence(start, end), mask);
        }

        @Override
        public String toString() {
            // Builds a string of length() mask chars; "abc" with '*' gives "***".
            char[] chars = new char[length()];
            java.util.Arrays.fill(chars, mask);
            return new String(chars);
        }
    }
}
