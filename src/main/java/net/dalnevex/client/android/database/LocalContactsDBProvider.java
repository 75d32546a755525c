/*
 * Serves a read-only content provider over a local database whose helper is built through
 * reflection in onCreate and reused by query. onCreate decodes a string, passes it with the
 * context to a looked-up static method, and hands that result plus the context to a
 * SQLiteOpenHelper constructor; the helper is kept in dbHelper, so query depends on onCreate
 * having run first. query answers a single URI, read from a static field, with a cursor from the
 * opened database; other URIs, getType, insert, update and delete yield null or 0. Each override
 * steps the static counter and sequence fields modulo 128.
 */
package net.dalnevex.client.android.database;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioTrack;
import android.net.Uri;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import net.dalnevex.client.android.models.ContactInfo;
import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteOpenHelper;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.bindSessionToPostMessageService;

public class LocalContactsDBProvider extends ContentProvider {

    /**
     * Stepped together with sequence: each update stores the other field plus a constant, modulo
     * 128, so both stay in 0..127 while nonnegative.
     */
    private static int counter = 1;

    private static int sequence;

    /**
     * Assigned in onCreate and read by query; it stays null until onCreate finishes.
     */
    private SQLiteOpenHelper dbHelper;

    /**
     * Table read by decode together with xorKey, which is multiplied by each character's index.
     */
    private static char[] encodedChars;
    private static long xorKey = -6163559473510374990L;

    static {
        encodedChars = new char[0];
    }

    @Override
    public boolean onCreate() {
        try {
            Context context = getContext();
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            // The sign comparison turns the packed position into -1, 0 or 1, which is added to the
            // base key; the length is 22 minus the offset result.
            String decoded = decode((char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 38682),
                    View.resolveSize(0, 0), 22 - TextUtils.getOffsetBefore("", 0)).intern();
            Context providerContext = getContext();
            Object lookupResult;
            try {
                Object[] args = new Object[2];
                args[1] = providerContext;
                args[0] = decoded;
                // The cancel call yields a Class whose static method taking (String, Context) is
                // invoked with a null receiver; the array slots are what matter, not the order
                // they are filled.
                lookupResult = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12819 - View.resolveSize(0, 0),
                        30 - Color.red(0), (char) (35463 - TextUtils.lastIndexOf("", '0', 0))))
                        .getMethod("INotificationSideChannel", String.class, Context.class).invoke(null, args);
            } catch (Throwable e) {
                // Reflection wraps a thrown exception in InvocationTargetException, so the cause
                // is rethrown to surface the original; with no cause the caught throwable itself
                // is rethrown.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            SQLiteOpenHelper helper;
            try {
                Object[] args = new Object[2];
                args[1] = lookupResult;
                args[0] = context;
                int classId = AndroidCharacter.getMirror('0') + 4775;
                int classSpan = ExpandableListView.getPackedPositionGroup(0L) + 14;
                float minVolume = AudioTrack.getMinVolume();
                // The declared (Context, String) constructor receives the context and the previous
                // lookup result, in that slot order.
                helper = (SQLiteOpenHelper) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId, classSpan,
                        (char) ((minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 40981)))
                        .getDeclaredConstructor(Context.class, String.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            this.dbHelper = helper;
            // On the first call counter is 1, so sequence becomes (1 + 19) % 128 = 20.
            int i = counter + 19;
            sequence = i % 128;
            if ((i % 2 == 0 ? 1 : 0) != 1) {
                int length = ((Object[]) null).length;
                return true;
            }
            return true;
        } catch (Throwable t) {
            // Checked throwables leave onCreate unwrapped, despite its signature declaring none.
            throw sneakyThrow(t);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        try {
            int add = sequence + 61;
            counter = add % 128;
            int parity = add % 2;
            int classId = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 4785;
            int classSpan = (byte) KeyEvent.getModifierMetaStateMask() + 27;
            float minVolume = AudioTrack.getMinVolume();
            int classKey = 23670 - (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1));
            // Uri.equals compares the whole URI, so any difference in path or query skips straight
            // to the null return.
            if (((Uri) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId, classSpan, (char) classKey))
                    .getField("INotificationSideChannel").get(null)).equals(uri)) {
                try {
                    SQLiteOpenHelper helper = this.dbHelper;
                    String decoded = decode((char) (38681 - TextUtils.getOffsetAfter("", 0)),
                            TextUtils.getOffsetAfter("", 0), TextUtils.indexOf("", "", 0) + 22).intern();
                    Context context = getContext();
                    Object lookupResult;
                    try {
                        Object[] args = new Object[2];
                        args[1] = context;
                        args[0] = decoded;
                        int lookupClassId = 12819 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        int lookupClassSpan = 30 - View.resolveSize(0, 0);
                        float lookupVolume = AudioTrack.getMinVolume();
                        lookupResult = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(lookupClassId, lookupClassSpan,
                                (char) (35464 - (lookupVolume > 0.0f ? 1 : (lookupVolume == 0.0f ? 0 : -1)))))
                                .getMethod("INotificationSideChannel", String.class, Context.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    SQLiteDatabase database;
                    try {
                        Object[] args = {lookupResult};
                        float complexToFloat = TypedValue.complexToFloat(0);
                        // Color.rgb(0, 0, 0) is 0xFF000000, i.e. -16777216, so the span argument
                        // works out to 14; the method invoked on the helper turns the lookup
                        // result into the database.
                        database = (SQLiteDatabase) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)) + 4823,
                                -16777202 - Color.rgb(0, 0, 0), (char) (40981 - View.getDefaultSize(0, 0))))
                                .getMethod("asInterface", String.class).invoke(helper, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The query text is a decoded 128-character string with the ordinal of
                    // ADDRESS_BOOK appended as decimal digits; the Cursor from this call is what
                    // the provider returns.
                    return database.asInterface(new StringBuilder(decode((char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 44736),
                            TextUtils.indexOf("", '0', 0, 0) + 23, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 128).intern())
                            .append(ContactInfo.TypeRaw.ADDRESS_BOOK.ordinal()).toString(), null);
                } catch (Exception queryError) {
                    // An Exception from any step above is handed to a reflectively found static
                    // method taking a Throwable, after which control falls through to return null;
                    // Errors bypass this handler and reach the outer catch.
                    try {
                        Object[] args = {queryError};
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(ExpandableListView.getPackedPositionGroup(0L) + 12209,
                                41 - TextUtils.lastIndexOf("", '0', 0, 0), (char) View.resolveSize(0, 0)))
                                .getMethod("asBinder", Throwable.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            // Reached both when the URI does not match and after a handled query failure.
            int add2 = sequence + 55;
            counter = add2 % 128;
            int i2 = add2 % 2;
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rebuilds a string by XOR-ing a slice of the encoded table with the index-scaled key and the given char.
    private static String decode(char key, int offset, int length) {
        String result;
        // The loop index lives in a shared static field, so the lock keeps concurrent decode calls
        // from advancing each other's index.
        synchronized (bindSessionToPostMessageService.cancel) {
            char[] chars = new char[length];
            bindSessionToPostMessageService.asBinder = 0;
            while (bindSessionToPostMessageService.asBinder < length) {
                // At index 0 the product term is zero, so the character is encodedChars[offset] ^
                // key; the cast keeps only the low 16 bits of the long result.
                chars[bindSessionToPostMessageService.asBinder] = (char) (int) (encodedChars[bindSessionToPostMessageService.asBinder + offset]
                        ^ bindSessionToPostMessageService.asBinder * xorKey ^ key);
                bindSessionToPostMessageService.asBinder++;
            }
            result = new String(chars);
        }
        return result;
    }

    @Override
    public String getType(Uri uri) {
        // Reports no MIME type for any URI.
        int add = counter + 17;
        sequence = add % 128;
        int parity = add % 2;
        int add2 = sequence + 7;
        counter = add2 % 128;
        int i = add2 % 2;
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Stores nothing and always returns null as the new row URI.
        int add = sequence + 43;
        counter = add % 128;
        int parity = add % 2;
        int add2 = sequence + 51;
        counter = add2 % 128;
        boolean even = add2 % 2 == 0;
        if (even) {
            ((LocalContactsDBProvider) null).superHashCode();
        }
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        // Changes no rows, so the count is always 0.
        int add = sequence + 105;
        counter = add % 128;
        int i = add % 2;
        int add2 = counter + 9;
        sequence = add2 % 128;
        int parity = add2 % 2;
        boolean odd = parity != 0;
        if (odd) {
            int length = ((Object[]) null).length;
        }
        return 0;
    }

    @Override
    public int delete(Uri uri, String str, String[] strArr) {
        // Removes nothing and reports 0 deleted rows.
        int add = counter + 63;
        sequence = add % 128;
        int i = add % 2;
        int current = sequence;
        int add2 = current + 71;
        counter = add2 % 128;
        int i2 = add2 % 2;
        return 0;
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Returning RuntimeException lets callers write throw sneakyThrow(t) so the compiler sees
        // the path end; the cast to T is erased, so checked throwables pass through unchanged.
        throw (T) thrown;
    }

    private int superHashCode() {
        // Delegates to the superclass hashCode; insert is its only caller.
        return super.hashCode();
    }
}
