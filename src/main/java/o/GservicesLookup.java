/*
 * Looks up string settings by name from a content provider and caches each answer, including
 * absence, in a process-wide map. The first getString creates the cache and registers a content
 * observer. After that, a true pendingReset flag, reachable through getPendingReset, makes the
 * next lookup clear all five maps and install a new cacheToken. The query runs outside the lock,
 * and putCached stores a result only while the token is unchanged, so a value read across a reset
 * is dropped.
 */
package o;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

public final class GservicesLookup {

    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");

    private static final AtomicBoolean pendingReset = new AtomicBoolean();
    public static final Uri PREFIX_URI = Uri.parse("content://com.google.android.gsf.gservices/prefix");
    /**
     * Both patterns must match the whole value and ignore case.
     */
    public static final Pattern TRUE_PATTERN = Pattern.compile(
            "^(1|true|t|on|yes|y)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile(
            "^(0|false|f|off|no|n)$", Pattern.CASE_INSENSITIVE);
    static boolean initialized;
    static HashMap cache;
    final static HashMap stubCache = new HashMap(16, 1);
    /**
     * Compared with == to tell whether a reset happened since a lookup began.
     */
    private static Object cacheToken;
    private static final String[] EMPTY_STRINGS = new String[0];
    final static HashMap proxyCache = new HashMap(16, 1);
    final static HashMap defaultCache = new HashMap(16, 1);
    final static HashMap emptyCache = new HashMap(16, 1);

    // Values read under an outdated token are not stored.
    private static void putCached(Object token, String name, String value) {
        synchronized (GservicesLookup.class) {
            if (token == cacheToken) {
                cache.put(name, value);
            }
            return;
        }
    }

    public static String getString(ContentResolver resolver, String name, String default_value) {
        Object token;
        synchronized (GservicesLookup.class) {
            if (GservicesLookup.cache != null) {
                // getAndSet clears the flag as it reads it, so one reset request clears the maps
                // once.
                if (GservicesLookup.pendingReset.getAndSet(false)) {
                    stubCache.clear();
                    proxyCache.clear();
                    defaultCache.clear();
                    cache.clear();
                    emptyCache.clear();
                    GservicesLookup.cacheToken = new Object();
                    initialized = false;
                }
            } else {
                // A cache that is only now being created has nothing to reset.
                GservicesLookup.pendingReset.set(false);
                cache = new HashMap(16, 1);
                GservicesLookup.cacheToken = new Object();
                initialized = false;
                resolver.registerContentObserver(CONTENT_URI, true, new getSupportImageTintMode(null));
            }
            token = GservicesLookup.cacheToken;

            if (cache.containsKey(name)) {
                String cached = (String) cache.get(name);
                // A cached null marks a name the provider did not return, so the default is given
                // without a query.
                return cached != null ? cached : default_value;
            }
            int length = EMPTY_STRINGS.length;
        }
        // The name is the only selection argument, and the value is read from column 1 of the
        // first row.
        Cursor cursor = resolver.query(CONTENT_URI, null, null, new String[]{name}, null);
        if (cursor == null) {
            // A null cursor is not cached, so the next call queries again.
            return default_value;
        }
        String result;
        try {
            if (!cursor.moveToFirst()) {
                putCached(token, name, null);
                return default_value;
            }
            result = cursor.getString(1);
        } finally {
            cursor.close();
        }
        if (result != null && result.equals(null)) {
            result = null;
        }
        putCached(token, name, result);
        if (result != null) {
            return result;
        }
        return default_value;
    }

    static AtomicBoolean getPendingReset() {
        return pendingReset;
    }
}
