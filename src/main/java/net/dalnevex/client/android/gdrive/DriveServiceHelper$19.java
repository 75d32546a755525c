/*
 * Reads the content behind a URI into memory and returns a name taken from one column of its
 * metadata row, together with its full text. call_2 first queries the ContentResolver for the URI
 * and reads the name from the first row. It then opens the URI as a stream and drains it through a
 * BufferedReader into one string. The cursor's try block closes before the stream is opened, so
 * the two resources are never held at once. Any exception is rethrown unchanged through
 * sneakyThrow.
 */
package net.dalnevex.client.android.gdrive;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.util.Pair;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.Callable;

class DriveServiceHelper$19 implements Callable {
    /**
     * Table that decodeString slices: each call copies layout[1] chars from it, starting at index
     * layout[0].
     */
    private static char[] emptyCharTable = {};
    final DriveServiceHelper outer;
    final Uri uri;
    final ContentResolver contentResolver;

    DriveServiceHelper$19(final DriveServiceHelper outer, final ContentResolver contentResolver, final Uri uri) {
        this.outer = outer;
        this.contentResolver = contentResolver;
        this.uri = uri;
    }

    @Override
    public Object call() {
        return this.call_2();
    }

    public Pair<String, String> call_2() {
        try {
            final String name;
            try (Cursor cursor = this.contentResolver.query(this.uri, null, null, null, null)) {
                // A null cursor, or one with no rows, is reported as an IOException instead of
                // being read.
                if (cursor == null || !cursor.moveToFirst()) {
                    throw new IOException(decodeString(new int[]{}, new byte[]{}, false).intern());
                }
                name = cursor.getString(cursor.getColumnIndex(decodeString(new int[]{}, new byte[]{}, false).intern()));
            }
            final String content;
            try (InputStream stream = this.contentResolver.openInputStream(this.uri);
                 BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
                final StringBuilder builder = new StringBuilder();
                // Content is read 8192 chars at a time and appended, so the whole file ends up in
                // memory. The InputStreamReader uses the platform default charset.
                final char[] buffer = new char[8192];
                int count;
                while ((count = reader.read(buffer)) != -1) {
                    builder.append(buffer, 0, count);
                }
                content = builder.toString();
            }
            return Pair.create(name, content);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an encrypted string constant from the char table; layout holds offset, length, shift and rotation.
    private static String decodeString(final int[] layout, final byte[] flags, final boolean reverse) {
        // The stages run in a fixed order: delta decoding with flags (when flags is non-null),
        // then left rotation, then optional reversal, then subtracting shift from each char.
        final int offset = layout[0];
        final int length = layout[1];
        final int shift = layout[2];
        final int rotation = layout[3];
        final char[] source = new char[length];
        System.arraycopy(emptyCharTable, offset, source, 0, length);
        char[] decoded;
        if (flags != null) {
            decoded = new char[length];
            char previous = '\0';
            for (int i = 0; i < length; ++i) {
                if (flags[i] == 1) {
                    // Each char is twice its source value, plus its flag bit, minus the previous
                    // decoded char. For example, source {3, 4} with flags {1, 0} gives 2*3+1-0 =
                    // 7, then 2*4-7 = 1.
                    decoded[i] = (char)((source[i] << 1) + 1 - previous);
                }
                else {
                    decoded[i] = (char)((source[i] << 1) - previous);
                }
                previous = decoded[i];
            }
        }
        else {
            decoded = source;
        }
        if (rotation > 0) {
            final char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            // These two copies rotate the array left by rotation. For length 5 and rotation 2,
            // copy[0..1] land at positions 3..4 and copy[2..4] at positions 0..2.
            System.arraycopy(copy, 0, decoded, length - rotation, rotation);
            System.arraycopy(copy, rotation, decoded, 0, length - rotation);
        }
        char[] result;
        if (reverse) {
            result = new char[length];
            for (int i = 0; i < length; ++i) {
                result[i] = decoded[length - i - 1];
            }
        }
        else {
            result = decoded;
        }
        if (shift > 0) {
            for (int i = 0; i < length; ++i) {
                // layout[2] is the same value as shift, so each char is lowered by it, and only
                // when it is positive.
                result[i] -= layout[2];
            }
        }
        return new String(result);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
