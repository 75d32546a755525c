/*
 * Holds a seven-entry int table filled once when the class loads, mapping each index 0 to 6 to a
 * distinct value from 1 to 7.
 */
package o;

final class getSplitTrack {
    // Lookup table indexed by ordinal.
    static final int[] asInterface;

    static {
        // Called before the table is built, so it runs as part of this class's initialization.
        SearchView$5.INotificationSideChannel();
        // The stores below give index 3→1, 4→2, 2→3, 5→4, 6→5, 0→6, 1→7, so every slot ends up
        // non-zero.
        asInterface = new int[7];
        try {
            asInterface[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            asInterface[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            asInterface[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            asInterface[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            asInterface[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            asInterface[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            asInterface[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
