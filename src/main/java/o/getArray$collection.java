/*
 * Caches one glyph Path per character through a two-level table of 256 rows, each holding 256
 * indexes into paths. It returns copies, so callers may change them.
 */
package o;

import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;

class getArray$collection {
    private final ArrayList<Path> paths = new ArrayList<>();
    private final Paint paint;
    private final int[][] indexTable;

    getArray$collection(Paint paint) {
        indexTable = new int[256][];
        this.paint = paint;
        // Slot 0 is a placeholder, so an index of 0 in the table means the character is not cached
        // yet.
        paths.add(new Path());
    }

    Path asInterface(char c, String glyph) {
        Path path;
        int index = lookupIndex(c);
        if (index != 0) {
            path = paths.get(index);
        } else {
            Path path2 = new Path();
            paint.getTextPath(glyph, 0, 1, 0.0f, 0.0f, path2);
            // The high byte picks the row and the low byte the column, e.g. 'A' (65) goes to row
            // 0, column 65.
            int[] lookup = indexTable[c >> 8];
            if (lookup == null) {
                lookup = new int[256];
                indexTable[c >> 8] = lookup;
            }
            lookup[c & 255] = paths.size();
            paths.add(path2);
            path = path2;
        }
        Path copy = new Path();
        copy.addPath(path);
        return copy;
    }

    private int lookupIndex(char c) {
        int[] lookup = indexTable[c >> 8];
        return lookup == null ? 0 : lookup[c & 255];
    }
}
