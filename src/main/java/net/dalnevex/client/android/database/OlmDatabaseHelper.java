/*
 * Defines the olm database schema for SQLiteOpenHelper. Three tables are created with IF NOT
 * EXISTS on first open, and onUpgrade runs the same statements again, which adds missing tables
 * but leaves existing ones as they are.
 */
package net.dalnevex.client.android.database;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * Creates the tables of the olm database kept by OlmQueryDataSource: the device's olm account
 * (with its unpublished one-time pre-keys and whether the device was announced), the olm sessions
 * by device key and the inbound group sessions by sender key. Objects are kept serialized.
 */
public class OlmDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "cnxcom_olm.db";
    private static final int DATABASE_VERSION = 1;

    public OlmDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The composite primary keys match the where clauses of OlmDatabaseController's
        // update-then-insert writes, so each customer and device, and each key and session id, has
        // at most one row. announced defaults to 0, so rows inserted without it read as not
        // announced.
        db.execSQL("CREATE TABLE IF NOT EXISTS olm_accounts (customer_id TEXT NOT NULL, device_guid TEXT NOT NULL,"
                + " account BLOB, one_time_pre_keys BLOB, announced INTEGER DEFAULT 0, PRIMARY KEY (customer_id, device_guid))");
        db.execSQL("CREATE TABLE IF NOT EXISTS olm_sessions (device_key TEXT NOT NULL, session_id TEXT NOT NULL,"
                + " data BLOB, PRIMARY KEY (device_key, session_id))");
        db.execSQL("CREATE TABLE IF NOT EXISTS olm_inbound_group_sessions (sender_key TEXT NOT NULL, session_id TEXT NOT NULL,"
                + " data BLOB, PRIMARY KEY (sender_key, session_id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
