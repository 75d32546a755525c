// Stand-in (stubs/) for the encrypted SQLite library's open helper (native, not loadable here).
// The app only refers to the type; its own helper subclass is looked up through hidden data.
package net.zetetic.database.sqlcipher;

/**
 * Empty, unlike the library's helper, which opens databases.
 */
public abstract class SQLiteOpenHelper {
}
