/*
 * Stand-in for SQLCipher's net.sqlcipher.DatabaseUtils (native library can't load on the JVM):
 * counts rows through the stand-in SQLiteDatabase, which hands the work to Android's SQLite.
 */
package net.sqlcipher;

import net.sqlcipher.database.SQLiteDatabase;

public class DatabaseUtils {

    public static long queryNumEntries(SQLiteDatabase db, String table) {
        return android.database.DatabaseUtils.queryNumEntries(db.getAndroidDatabase(), table);
    }
}
