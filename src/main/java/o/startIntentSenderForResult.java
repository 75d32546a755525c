/*
 * Reads and writes typed key-value preferences that another component holds, through a
 * ContentResolver, and addresses each key as a path segment under a fixed content URI. Each reader
 * queries the key URI with the Java class name of the expected type as the selection and reads
 * column 1 of the first row. When no cursor comes back, the reader returns the caller's default.
 * Each writer sends an update with a ContentValues row and the same type-name selection. The class
 * also builds codec and band preference key names and holds the key used by its string decoder.
 */
package o;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class startIntentSenderForResult {
    public static final Uri cancel;
    public static final Uri asInterface;
    public static final Uri asBinder;

    static {
        // Runs before the URIs are built, so stringKey is set before any method of this class can
        // call decrypt.
        initStringKey();
        cancel = Uri.parse("content://one.socializer.android.normetix.prefs/preferences");
        // The trailing slash makes this the base that buildUri appends key segments to; cancel is
        // the same path without it.
        asInterface = Uri.parse("content://one.socializer.android.normetix.prefs/preferences/");
        asBinder = Uri.parse("content://one.socializer.android.normetix.prefs/raz");
    }

    /**
     * The key must already be URI-encoded, because Uri.withAppendedPath appends it as an encoded
     * segment.
     */
    private static Uri buildUri(String s) {
        return Uri.withAppendedPath(asInterface, s);
    }

    public static String asInterface(Context context, String s) {
        return cancel(context, s, (String) null);
    }

    public static String cancel(Context context, String s, String defaultValue) {
        Cursor cursor;
        Uri uri = buildUri(s);

        // The selection argument carries a type name, not a SQL clause, and the other query
        // arguments are null.
        cursor = context.getContentResolver().query(
                uri,
                null,
                String.class.getName(),
                null,
                null);

        if (cursor != null) {
            // Only the first row is read, and the cursor is closed only after column 1 has been
            // read.
            cursor.moveToFirst();

            String result = cursor.getString(1);

            if (result != null) {
                defaultValue = result;
            }

            cursor.close();
        }

        return defaultValue;
    }

    // boolean
    public static void INotificationSideChannel(Context context, String key, boolean value) {
        Uri uri = buildUri(key);

        ContentValues values = new ContentValues();
        // The value is stored under the one column name that decrypt produces here, which the
        // float and string writers also use.
        values.put(decrypt(19421, new char[]{}).intern(), value);

        // Boolean's class name as the selection tells the receiver which type the value has.
        context.getContentResolver().update(uri, values, Boolean.class.getName(), null);
    }

    public static Boolean onTransact(Context context, String key) {
        // With a null default, a missing cursor or a negative stored value gives null.
        return onTransact(context, key, null);
    }

    public static Boolean onTransact(Context context, String key, Boolean defaultValue) {
        Cursor cursor;
        Uri uri = buildUri(key);

        cursor = context.getContentResolver().query(
                uri,
                null,
                Boolean.class.getName(),
                null,
                null);

        if (cursor != null) {
            cursor.moveToFirst();

            int res = cursor.getInt(1);

            // A stored 1 gives true, and any other non-negative value gives false; for example, 0
            // gives false, while -1 keeps the default.
            if (res >= 0) {
                defaultValue = res == 1;
            }

            cursor.close();
        }

        return defaultValue;
    }

    // integer
    public static void asInterface(Context context, String key, Integer value) {
        // A null value is dropped without an update; otherwise the number goes through the string
        // writer as decimal text, e.g. 42 becomes "42" under the String selection.
        if (value != null) {
            asInterface(context, key, value.toString());
        }
    }

    public static Integer INotificationSideChannel(Context context, String key) {
        return asBinder(context, key, (Integer) null);
    }

    public static Integer asBinder(Context context, String key, Integer defaultValue) {
        Cursor cursor;
        Uri uri = buildUri(key);

        cursor = context.getContentResolver().query(
                uri,
                null,
                Integer.class.getName(),
                null,
                null);

        if (cursor != null) {
            cursor.moveToFirst();

            // getInt returns a primitive that is boxed here, so whenever a cursor exists, its
            // column 1 value replaces the default.
            Integer result = cursor.getInt(1);

            if (result != null) {
                defaultValue = result;
            }

            cursor.close();
        }

        return defaultValue;
    }

    // float
    public static void asBinder(Context context, String key, Float value) {
        Uri uri = buildUri(key);

        ContentValues values = new ContentValues();
        values.put(decrypt(19421, new char[]{}).intern(), value);

        context.getContentResolver().update(uri, values, Float.class.getName(), null);
    }

    public static Float asBinder(Context context, String key) {
        return cancel(context, key, (Float) null);
    }

    public static Float cancel(Context context, String key, Float defaultValue) {
        Cursor cursor;
        Uri uri = buildUri(key);

        cursor = context.getContentResolver().query(
                uri,
                null,
                Float.class.getName(),
                null,
                null);

        if (cursor != null) {
            cursor.moveToFirst();

            Float result = cursor.getFloat(1);

            if (result != null) {
                defaultValue = result;
            }

            cursor.close();
        }

        return defaultValue;
    }

    // string
    public static void asInterface(Context context, String key, String value) {
        Uri uri = buildUri(key);

        ContentValues values = new ContentValues();
        values.put(decrypt(19421, new char[]{}).intern(), value);

        context.getContentResolver().update(uri, values, String.class.getName(), null);
    }

    public static String INotificationSideChannel(String codecName, String priority) {
        // Fewer than two pieces gives null, and any pieces after the second are ignored.
        String[] parts = codecName.split(decrypt(55733, new char[]{}).intern());
        if (parts.length >= 2) {
            // The key is codec_, then the lowercased first piece, a joining string, the second
            // piece unchanged, the joining string again and the priority; only the first piece has
            // its case folded.
            return new StringBuilder().append("codec_")
                    .append(parts[0].toLowerCase())
                    .append(decrypt(28429, new char[]{}).intern())
                    .append(parts[1])
                    .append(decrypt(28429, new char[]{}).intern())
                    .append(priority)
                    .toString();
        }
        return null;
    }

    public static String cancel(int networkType, int bandId) {
        // For example, networkType 1 gives band_for_wifi, and type 0 with bandId 2 gives
        // band_for_edge.
        return new StringBuilder().append("band_for_")
                .append(bandName(networkType, bandId))
                .toString();
    }

    // Maps a network type and its subtype to the suffix of the band preference key.
    private static String bandName(int networkType, int bandId) {
        // Types other than 0 and 1 fall through to other.
        if (networkType == 1) {
            return "wifi";
        }else if(networkType == 0){
            if (bandId >= 3) {
                return "";
            }
            // A negative bandId passes the guard and misses every case, so it ends at other.
            switch (bandId){
                case 0:
                    return "";
                case 1:
                    return "";
                case 2:
                    return "edge";
            }

            return "other";
        }

        return "other";
    }

    /**
     * Set only by initStringKey from the static initializer; decrypt mixes it into every char it
     * produces.
     */
    private static long stringKey;
    static void initStringKey(){stringKey=410418738058917477L;}

    // Decodes an obfuscated string constant.
    private static String decrypt(int seed,char[] chars){
        // The seed and the loop index live in static fields of getContentPaddingTop, so this lock
        // serializes callers that share those fields. Each output char is the input char XORed
        // with index times seed and with stringKey.
        synchronized (getContentPaddingTop.cancel) {
            getContentPaddingTop.onTransact = seed;
            char[] decoded = new char[chars.length];
            getContentPaddingTop.INotificationSideChannel = 0;
            while (getContentPaddingTop.INotificationSideChannel < chars.length) {
                decoded[getContentPaddingTop.INotificationSideChannel] = (char) (int) (chars[getContentPaddingTop.INotificationSideChannel]
                        ^ getContentPaddingTop.INotificationSideChannel * getContentPaddingTop.onTransact
                        ^ stringKey);
                getContentPaddingTop.INotificationSideChannel++;
            }
            return new String(decoded);
        }
    }
}
