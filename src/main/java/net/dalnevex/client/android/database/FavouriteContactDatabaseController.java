/*
 * Reads, deletes and reorders favourite contacts in the favourite_contacts table, whose rows hold
 * a marshalled FavouriteContactInfo under the contact's user identity together with an integer
 * sorting order. Every method borrows the database from QueryDataSource with openDB and returns it
 * with closeDB in a finally block, closing any cursor first. This keeps the shared open counter
 * balanced even when a query fails.
 */
package net.dalnevex.client.android.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.utils.LogUtil;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * Favourite contacts table of the main database: each favourite kept whole under its identity,
 * in the order the user sorted them.
 */
public class FavouriteContactDatabaseController {

    private static final String TABLE = "favourite_contacts";

    Context context;
    QueryDataSource queryDataSource;

    public FavouriteContactDatabaseController(Context context, QueryDataSource queryDataSource) {
        this.context = context;
        this.queryDataSource = queryDataSource;
    }

    /**
     * Returns the favourites in ascending sorting order. The list is never null, and on a database
     * error it holds whatever was read before the error.
     */
    public ArrayList<FavouriteContactInfo> getAllFavouriteContacts() {
        ArrayList<FavouriteContactInfo> favourites = new ArrayList<>();
        SQLiteDatabase db = queryDataSource.openDB();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT data FROM " + TABLE + " ORDER BY sorting_order", null);
            while (cursor.moveToNext()) {
                FavouriteContactInfo favourite = QueryDataSource.unmarshall(cursor.getBlob(0));
                // unmarshall yields null for a row without data, so such rows are left out rather
                // than added as null entries.
                if (favourite != null) {
                    favourites.add(favourite);
                }
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }
        return favourites;
    }

    public boolean deleteFavouriteContact(FavouriteContactInfo favouriteContactInfo) {
        // Without a user identity there is no key to match, so nothing is touched.
        if (favouriteContactInfo == null || favouriteContactInfo.getIdentity() == null) {
            return false;
        }
        SQLiteDatabase db = queryDataSource.openDB();
        try {
            // True only when a row with that user identity was removed; a missing row and a logged
            // exception both give false.
            return db.delete(TABLE, "identity = ?", new String[]{favouriteContactInfo.getIdentity().getUserIdentity()}) > 0;
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            return false;
        } finally {
            queryDataSource.closeDB();
        }
    }

    /** Stores the favourites in the order of the list (other items in it are skipped). */
    public void updateFavouriteContactsSortingOrder(List<?> items) {
        if (items == null) {
            return;
        }
        SQLiteDatabase db = queryDataSource.openDB();
        try {
            db.beginTransaction();
            // The counter advances only for favourites, so positions run 0, 1, 2 among favourites
            // alone. For [a header item, favourite A, favourite B], A gets 0 and B gets 1.
            int order = 0;
            for (Object item : items) {
                if (!(item instanceof FavouriteContactInfo) || ((FavouriteContactInfo) item).getIdentity() == null) {
                    continue;
                }
                FavouriteContactInfo favourite = (FavouriteContactInfo) item;
                ContentValues values = new ContentValues();
                values.put("identity", favourite.getIdentity().getUserIdentity());
                values.put("sorting_order", order++);
                values.put("data", QueryDataSource.marshall(favourite));
                // Updates first and inserts only when no row matched. A favourite not yet stored
                // is added, and a stored one gets its new position and refreshed data. Favourites
                // absent from the list keep their old rows and positions.
                if (db.update(TABLE, values, "identity = ?", new String[]{favourite.getIdentity().getUserIdentity()}) == 0) {
                    db.insert(TABLE, null, values);
                }
            }
            // Marks the batch as committed. If any step threw before this, endTransaction rolls
            // back every update and insert made by the call.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            db.endTransaction();
            queryDataSource.closeDB();
        }
    }
}
