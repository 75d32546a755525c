/*
 * Declares access to readable and writable SQLiteDatabase handles.
 */
package o;

import android.database.sqlite.SQLiteDatabase;

public interface setHandleNativeActionModesEnabled {
    SQLiteDatabase getReadableDatabase();

    SQLiteDatabase getWritableDatabase();
}
