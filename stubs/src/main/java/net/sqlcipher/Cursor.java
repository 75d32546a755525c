/*
 * Stand-in for SQLCipher's net.sqlcipher.Cursor (the native library of
 * net.zetetic:android-database-sqlcipher can't load on the JVM): the cursor type that
 * the stand-in SQLiteDatabase.rawQuery hands back, an android.database.Cursor.
 */
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
