/*
 * Builds a seven-slot lookup table at class load that maps positions 0 to 6 onto case numbers 1 to
 * 7.
 */
package o;

final class setCompoundDrawablesRelativeWithIntrinsicBounds {

    static final int[] onTransact = new int[7];

    static {
        try {
            // For example, position 3 maps to case 1 and position 0 maps to case 6. Each position
            // gets a different case number.
            onTransact[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            onTransact[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            onTransact[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            onTransact[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            onTransact[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            onTransact[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            onTransact[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
