// Stand-in (stubs/) for the encrypted SQLite library's database (native, not loadable here), with
// the member names the app's build gave it: an unencrypted android SQLite database underneath.
package net.zetetic.database.sqlcipher;

import android.database.Cursor;

public class SQLiteDatabase {
    private final android.database.sqlite.SQLiteDatabase database;

    public SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    /** Runs the query (the library's rawQuery). */
    public Cursor asInterface(String sql, String[] selectionArgs) {
        return database.rawQuery(sql, selectionArgs);
    }
}
