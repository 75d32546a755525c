/*
 * Keeps one int array split into fixed blocks of 1080 entries, plus a table of each block's start
 * offset. INotificationSideChannel must run first to size the arrays; onTransact then fills every
 * block through SQLiteCursorCompat.asInterface using the stored width.
 */
package o;

final class appendSelectionArgs {
    int[] asBinder;
    private int width;

    int[] cancel;

    /**
     * For i2 = 3, asBinder gets 3240 ints and cancel gets 3 slots; i2 of zero yields empty arrays.
     */
    static void INotificationSideChannel(appendSelectionArgs args, int i, int i2) {
        args.width = i;
        args.asBinder = new int[(i2 * 1080)];
        args.cancel = new int[i2];
    }

    static void onTransact(appendSelectionArgs args, CursorWindowCompat$Api28Impl cursorWindowCompat$Api28Impl) {
        int length = args.cancel.length;
        int offset = 0;
        // each entry owns a block of 1080 ints in asBinder
        for (int i3 = 0; i3 < length; i3++) {
            // With three blocks the offsets come out as 0, 1080 and 2160.
            args.cancel[i3] = offset;
            SQLiteCursorCompat.asInterface(args.width, args.asBinder, offset, cursorWindowCompat$Api28Impl);
            offset += 1080;
        }
    }
}
