/*
 * Keeps one value of type T that is set only once and may be rebuilt through an adapter according
 * to a nesting depth. onTransact(T) stores the first item it gets and ignores later ones. Before
 * storing, a positive depth makes it pass the item through the adapter with a "[" based prefix.
 * INotificationSideChannel() changes depth only while nothing is stored, so depth must be adjusted
 * before the first item arrives. decode builds the argument names used in the null checks from the
 * static table, under a shared lock.
 */
package o;

import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public class doubleQuickSort<T> {
    /**
     * These four statics configure decode. With useByteKeys set, the byte-key branch runs and the
     * other key arrays are not read.
     */
    private static boolean useCharKeys = true;
    private static int counterB;
    /**
     * The counters are stepped modulo 128 by each method, and their parity picks branches in
     * INotificationSideChannel() and onTransact(T).
     */
    private static int counterA = 1;
    private static boolean useByteKeys = true;
    private static int charOffset = 91;
    private static char[] charTable = new char[]{};
    /**
     * Number of prefixes added to an item before it is stored, as a count taken at store time.
     */
    private int depth;
    /**
     * Converts between T and the string form used to build a prefixed item.
     */
    private SplineSet$CustomSpline<T> adapter;
    /**
     * Null until the first item is stored, and fixed from then on.
     */
    private T value;

    public void INotificationSideChannel() {
        int i = counterB + 39;
        counterA = i % 128;
        int i1 = i % 2;
        if (this.value == null) {
            int i2 = counterA + 93;
            counterB = i2 % 128;
            // An even counter sum increments depth and an odd one decrements it. Once value is
            // set, this whole block is skipped.
            this.depth = (i2 % 2 != 0 ? 0 : 1) != 0 ? this.depth + 1 : this.depth - 1;
            int i3 = counterB + 13;
            counterA = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    /**
     * Rejects a null item by name, then hands it to onTransact(T), which keeps it only if nothing
     * is stored yet.
     */
    public void asInterface(T item) {
        int i = counterA + 95;
        counterB = i % 128;
        int i1 = i % 2;
        try {
            displayHash.cancel(item, "objectType");
            onTransact(item);
        } catch (Exception e) {
            throw e;
        }
        int i2 = counterA + 107;
        counterB = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    protected final void onTransact(T item) {
        int i = counterA + 45;
        counterB = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            displayHash.cancel(item, decode(new byte[0], null, (ViewConfiguration.getTapTimeout() >> 16) + 127, null).intern());
            // A second item is dropped here, so the first stored value wins.
            if (this.value != null) {
                return;
            }
        } else {
            displayHash.cancel(item, decode(new byte[0], null, 99 - (ViewConfiguration.getTapTimeout() >>> 4), null).intern());
            if (this.value != null) {
                return;
            }
        }
        if (this.depth > 0) {
            // The adapter's form of the item is appended to createBoxes.asBinder("[", depth), and
            // the joined text goes back through adapter.asInterface to get a T.
            item = adapter.asInterface(createBoxes.asBinder((CharSequence) "[", this.depth) + adapter.asInterface(item));
            int i1 = counterA + 59;
            counterB = i1 % 128;
            int i2 = i1 % 2;
        }
        this.value = item;
        int i1 = counterA + 119;
        counterB = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Both key and item must be non-null. Only item is stored, and key is used just for the null
     * check.
     */
    public void onTransact(CLKey key, T item) {
        int i = counterB + 115;
        counterA = i % 128;
        int i1 = i % 2;
        displayHash.cancel(key, "name");
        byte[] bs = new byte[0];
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        displayHash.cancel(item, decode(bs, null, 127 - (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1)), null).intern());
        onTransact(item);
        int i2 = counterB + 67;
        counterA = i2 % 128;
        if ((i2 % 2 == 0 ? 28 : 10) != 28) {
            return;
        }
        try {
            int i3 = 0 / 0;
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Rebuilds a string from the character table, reading the key array back to front.
    private static String decode(byte[] byteKeys, int[] intKeys, int shift, char[] charKeys) {
        String str;
        // The loop length and index live in getMaxCardElevation's static fields, so concurrent
        // callers need this lock or they would overwrite each other's position.
        synchronized (getMaxCardElevation.INotificationSideChannel) {
            char[] table = charTable;
            int offset = charOffset;
            if (useByteKeys) {
                char[] chars = new char[getMaxCardElevation.asBinder = byteKeys.length];
                getMaxCardElevation.asInterface = 0;
                while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                    // Byte keys add shift before the table lookup, while the char and int branches
                    // subtract it. With three keys, output position 0 reads byteKeys[2].
                    chars[getMaxCardElevation.asInterface] = (char) (table[byteKeys[getMaxCardElevation.asBinder - 1
                            - getMaxCardElevation.asInterface] + shift] - offset);
                    getMaxCardElevation.asInterface++;
                }
                return new String(chars);
            }
            if (useCharKeys) {
                char[] chars = new char[getMaxCardElevation.asBinder = charKeys.length];
                getMaxCardElevation.asInterface = 0;
                while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                    chars[getMaxCardElevation.asInterface] = (char) (table[charKeys[getMaxCardElevation.asBinder - 1
                            - getMaxCardElevation.asInterface] - shift] - offset);
                    getMaxCardElevation.asInterface++;
                }
                return new String(chars);
            }
            char[] chars = new char[getMaxCardElevation.asBinder = intKeys.length];
            getMaxCardElevation.asInterface = 0;
            while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                chars[getMaxCardElevation.asInterface] = (char) (table[intKeys[getMaxCardElevation.asBinder - 1
                        - getMaxCardElevation.asInterface] - shift] - offset);
                getMaxCardElevation.asInterface++;
            }
            str = new String(chars);
        }
        return str;
    }

    public void cancel() {
        int i = counterA + 17;
        counterB = i % 128;
        int i1 = i % 2;
    }
}
