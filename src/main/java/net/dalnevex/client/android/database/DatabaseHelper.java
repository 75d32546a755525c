/*
 * Builds the schema of the main SQLCipher database and reports table creation progress through a
 * static percentage. The constructor sets the percentage to 100 when the database file is already
 * there. Otherwise onCreate runs the CREATE_TABLES statements in order and raises the percentage
 * after each one; SQLiteOpenHelper calls it on the first open of a new file. onUpgrade simply runs
 * the same statements again.
 */
package net.dalnevex.client.android.database;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * Creates the tables of the main database kept by QueryDataSource for the controllers written
 * beside it (chat messages, chat overviews, group chats, delivery statuses, certified receipts,
 * favourite contacts, call history). Model objects are kept whole in a data column (their parcel
 * bytes) next to the columns the queries select on.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    static final String DATABASE_NAME = "cnxcom_main.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on an existing file instead of onCreate.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Every statement uses IF NOT EXISTS, so running the list again leaves existing tables and
     * their rows as they are. The composite primary keys allow one overview per local identity,
     * remote identity and group, one delivery status per message and user, and one receipt per
     * message, sender and recipient. Their columns are NOT NULL, so callers must supply a value
     * for each.
     */
    private static final String[] CREATE_TABLES = {
            "CREATE TABLE IF NOT EXISTS chat_messages (guid TEXT PRIMARY KEY, local_identity TEXT, sender TEXT,"
                    + " recipient TEXT, group_guid TEXT, usmi TEXT, time_stamp INTEGER, message_type TEXT,"
                    + " privacy_identifier TEXT, data BLOB)",
            "CREATE TABLE IF NOT EXISTS chat_overviews (local_identity TEXT NOT NULL, remote_identity TEXT NOT NULL,"
                    + " group_guid TEXT NOT NULL, message_guid TEXT, time_stamp INTEGER, auto_play_ptt INTEGER DEFAULT 0,"
                    + " PRIMARY KEY (local_identity, remote_identity, group_guid))",
            "CREATE TABLE IF NOT EXISTS group_chats (guid TEXT PRIMARY KEY, local_identity TEXT, privacy_identifier TEXT,"
                    + " is_private INTEGER DEFAULT 0, data BLOB)",
            "CREATE TABLE IF NOT EXISTS group_chat_delivery_statuses (message_guid TEXT NOT NULL, user_identity TEXT NOT NULL,"
                    + " usmi TEXT, delivery_status TEXT, time_stamp INTEGER, data BLOB, PRIMARY KEY (message_guid, user_identity))",
            "CREATE TABLE IF NOT EXISTS certified_receipts (message_guid TEXT NOT NULL, sender TEXT NOT NULL,"
                    + " recipient TEXT NOT NULL, data BLOB, PRIMARY KEY (message_guid, sender, recipient))",
            "CREATE TABLE IF NOT EXISTS favourite_contacts (identity TEXT PRIMARY KEY, sorting_order INTEGER, data BLOB)",
            "CREATE TABLE IF NOT EXISTS call_history (id INTEGER PRIMARY KEY AUTOINCREMENT, remote_identity TEXT,"
                    + " time_stamp INTEGER, data BLOB)",
    };

    /**
     * Static and volatile so that a progress reader on another thread sees the latest value
     * without holding a helper instance.
     */
    private static volatile int completedPercentage;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // A file that is already present means onCreate will not run, so without this the
        // percentage would stay at its initial 0.
        if (isDatabaseCreated(context)) {
            completedPercentage = 100;
        }
    }

    /** True once the database file exists. */
    public static boolean isDatabaseCreated(Context context) {
        // Checks only the file in the app's database directory, not whether every table has been
        // created.
        return context.getDatabasePath(DATABASE_NAME).exists();
    }

    /** How far creating the tables has got, 0 to 100. */
    public static int getCompletedPercentage() {
        return completedPercentage;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        completedPercentage = 0;
        for (int i = 0; i < CREATE_TABLES.length; i++) {
            db.execSQL(CREATE_TABLES[i]);
            // Multiplying before dividing keeps the integer result from collapsing to 0. With 7
            // statements it is 100 / 7 = 14 after the first, 400 / 7 = 57 after the fourth and
            // exactly 700 / 7 = 100 after the last.
            completedPercentage = (i + 1) * 100 / CREATE_TABLES.length;
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Since every statement is IF NOT EXISTS, this only adds tables that are missing; existing
        // tables keep their columns and data.
        onCreate(db);
    }
}
