/*
 * Callback interface that receives an SQLiteDatabase through its single asInterface method.
 */
package o;

import android.database.sqlite.SQLiteDatabase;

public interface getQueue {
    void asInterface(SQLiteDatabase database);
}
