/*
 * Holds the single instance through which the app reaches its main encrypted database. The
 * constructor loads the SQLCipher libraries and opens the database with a password made on first
 * use. Callers then bracket each use with openDB and closeDB, which count active users. Every
 * openDB restarts a timer that closes the database after five idle minutes if the count is back at
 * zero. The class also creates each table controller lazily under its lock and provides marshall
 * and unmarshall, the Parcel-based encoding of the data columns.
 */
package net.dalnevex.client.android.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.security.SecureRandom;
import java.util.Timer;
import java.util.TimerTask;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.utils.LogUtil;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * The app's main encrypted database: opens it through DatabaseHelper with the stored database
 * password, counts openDB/closeDB pairs and closes the idle database after a while (as
 * OlmQueryDataSource does for the olm database), and hands out the table controllers, each made
 * on first use.
 */
public class QueryDataSource {

    /**
     * 300 * 1000 ms = 300000 ms, which is five minutes after the latest openDB.
     */
    private static final int MAX_DATABASE_CLOSE_TIME_MS = 300 * 1000;
    private static final String PASSWORD_PREFS = "query_data_source";
    private static final String PASSWORD_KEY = "db_password";

    /**
     * Public, and reassigned by openDB after the database has been closed, so callers should use
     * the value openDB returns rather than keep their own reference.
     */
    public SQLiteDatabase database;
    DatabaseHelper mHelper;
    private static QueryDataSource instance;
    /**
     * Raised by openDB and lowered by closeDB. The close timer closes the database only when it
     * reads 0, so every openDB needs a matching closeDB.
     */
    int openDBCounter = 0;
    private Timer databaseCloseTimer;
    private final Context context;

    private ChatDatabaseController chatDatabaseController;
    private ContactDatabaseController contactDatabaseController;
    private FavouriteContactDatabaseController favouriteContactDatabaseController;
    private CallHistoryDatabaseController callHistoryDatabaseController;
    private CallRecordingDatabaseController callRecordingDatabaseController;
    private CnxComDeviceInfoDatabaseController cnxComDeviceInfoDatabaseController;
    private FolderDatabaseController folderDatabaseController;
    private LocalIdentityDatabaseController localIdentityDatabaseController;
    NotificationPlanDatabaseController notificationPlanDatabaseController;
    private LocationShareDatabaseController locationShareDatabaseController;
    private ProfileDatabaseController profileDatabaseController;
    private QueuedDecryptionDatabaseController queuedDecryptionDatabaseController;

    private QueryDataSource(Context context) {
        Context appContext = CnxComBaseApp.getContext();
        // Uses the context from CnxComBaseApp when it is non-null, otherwise the given context's
        // application context, so the singleton does not hold a shorter-lived context.
        this.context = appContext != null ? appContext : context.getApplicationContext();
        // The SQLCipher native libraries must be loaded before any database is opened.
        SQLiteDatabase.loadLibs(this.context);
        mHelper = new DatabaseHelper(this.context);
        try {
            // A failure here is logged and leaves database null; the next openDB tries to open it
            // again.
            database = mHelper.getWritableDatabase(getDatabasePassword());
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    /**
     * The context matters only on the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static synchronized QueryDataSource getInstance(Context context) {
        if (instance == null) {
            instance = new QueryDataSource(context);
        }
        return instance;
    }

    /**
     * Each getter is synchronized so that concurrent first calls create one controller, not two.
     */
    public synchronized ChatDatabaseController getChatDatabaseController() {
        if (chatDatabaseController == null) {
            chatDatabaseController = new ChatDatabaseController(context, this);
        }
        return chatDatabaseController;
    }

    public synchronized ContactDatabaseController getContactDatabaseController() {
        if (contactDatabaseController == null) {
            contactDatabaseController = new ContactDatabaseController(context, this);
        }
        return contactDatabaseController;
    }

    public synchronized FavouriteContactDatabaseController getFavouriteContactDatabaseController() {
        if (favouriteContactDatabaseController == null) {
            favouriteContactDatabaseController = new FavouriteContactDatabaseController(context, this);
        }
        return favouriteContactDatabaseController;
    }

    public synchronized CallHistoryDatabaseController getCallHistoryDatabaseController() {
        if (callHistoryDatabaseController == null) {
            callHistoryDatabaseController = new CallHistoryDatabaseController(context, this);
        }
        return callHistoryDatabaseController;
    }

    public synchronized CallRecordingDatabaseController getCallRecordingDatabaseController() {
        if (callRecordingDatabaseController == null) {
            callRecordingDatabaseController = new CallRecordingDatabaseController(context, this);
        }
        return callRecordingDatabaseController;
    }

    public synchronized CnxComDeviceInfoDatabaseController getCnxComDeviceInfoDatabaseController() {
        if (cnxComDeviceInfoDatabaseController == null) {
            cnxComDeviceInfoDatabaseController = new CnxComDeviceInfoDatabaseController(context, this);
        }
        return cnxComDeviceInfoDatabaseController;
    }

    public synchronized FolderDatabaseController getFolderDatabaseController() {
        if (folderDatabaseController == null) {
            folderDatabaseController = new FolderDatabaseController(context, this);
        }
        return folderDatabaseController;
    }

    public synchronized LocalIdentityDatabaseController getLocalIdentityDatabaseController() {
        if (localIdentityDatabaseController == null) {
            // read by LocalIdentityDatabaseController for the identities' notification plans
            notificationPlanDatabaseController = new NotificationPlanDatabaseController(context, this);
            localIdentityDatabaseController = new LocalIdentityDatabaseController(context, this);
        }
        return localIdentityDatabaseController;
    }

    public synchronized LocationShareDatabaseController getLocationShareDatabaseController() {
        if (locationShareDatabaseController == null) {
            locationShareDatabaseController = new LocationShareDatabaseController(context, this);
        }
        return locationShareDatabaseController;
    }

    public synchronized ProfileDatabaseController getProfileDatabaseController() {
        if (profileDatabaseController == null) {
            profileDatabaseController = new ProfileDatabaseController(context, this);
        }
        return profileDatabaseController;
    }

    public synchronized QueuedDecryptionDatabaseController getQueuedDecryptionDatabaseController() {
        if (queuedDecryptionDatabaseController == null) {
            queuedDecryptionDatabaseController = new QueuedDecryptionDatabaseController(context, this);
        }
        return queuedDecryptionDatabaseController;
    }

    public synchronized SQLiteDatabase openDB() {
        // The count rises before the open attempt, so even a failed open must be followed by
        // closeDB.
        openDBCounter++;
        // Every use pushes the idle close back by the full five minutes.
        resetDatabaseCloseTimer();
        if (!isDBOpen()) {
            try {
                // Reopens after the timer has closed the database. If this fails too, the returned
                // value is null or a closed database.
                database = mHelper.getWritableDatabase(getDatabasePassword());
            } catch (Exception e) {
                LogUtil.printStackTrace(e);
            }
        }
        return database;
    }

    public synchronized void closeDB() {
        // Only lowers the count; the database itself is closed later by the timer.
        openDBCounter--;
    }

    public synchronized boolean isDBOpen() {
        return database != null && database.isOpen();
    }

    public void closeCursor(Cursor cursor) {
        if (cursor != null) {
            try {
                // Close failures are logged and not rethrown, so cursor cleanup in a finally block
                // cannot replace the original exception.
                cursor.close();
            } catch (Exception e) {
                LogUtil.printStackTrace(e);
            }
        }
    }

    /** The database password, made once at random and kept in the app's private preferences. */
    private String getDatabasePassword() {
        SharedPreferences prefs = context.getSharedPreferences(PASSWORD_PREFS, Context.MODE_PRIVATE);
        String password = prefs.getString(PASSWORD_KEY, null);
        if (password == null) {
            // 32 random bytes become a 44-character Base64 string without line breaks.
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            password = Base64.encodeToString(bytes, Base64.NO_WRAP);
            // commit writes synchronously, so the password is on disk before the database is
            // created with it. A lost password would lead to a new one, which cannot open the
            // existing file.
            prefs.edit().putString(PASSWORD_KEY, password).commit();
        }
        return password;
    }

    private synchronized void resetDatabaseCloseTimer() {
        if (databaseCloseTimer != null) {
            // Cancelling the previous timer drops its pending close and ends its thread, so only
            // the latest schedule can fire.
            databaseCloseTimer.cancel();
            databaseCloseTimer.purge();
        }
        databaseCloseTimer = new Timer();
        databaseCloseTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Taking the same lock as openDB and closeDB keeps the count from changing between
                // the check and the close.
                synchronized (QueryDataSource.this) {
                    // If users are still counted when the timer fires, nothing closes the database
                    // until a later openDB schedules a new timer.
                    if (database != null && openDBCounter == 0) {
                        try {
                            database.close();
                        } catch (Exception e) {
                            LogUtil.printStackTrace(e);
                        }
                    }
                }
            }
        }, MAX_DATABASE_CLOSE_TIME_MS);
    }

    /** Bytes of a Parcelable model object (with its class), as stored in the data columns. */
    static byte[] marshall(Object object) {
        Parcel parcel = Parcel.obtain();
        try {
            // writeParcelable records the object's class along with its contents, which lets
            // unmarshall recreate it without being told the type. An object that is not Parcelable
            // fails on the cast.
            parcel.writeParcelable((Parcelable) object, 0);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    /** The model object stored by marshall. */
    @SuppressWarnings("unchecked")
    static <T> T unmarshall(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            // Parcel.unmarshall leaves the read position at the end of the data, so reading starts
            // only after rewinding to 0.
            parcel.setDataPosition(0);
            // The class loader of this class is used to find the model classes named in the stored
            // bytes.
            return (T) parcel.readParcelable(QueryDataSource.class.getClassLoader());
        } finally {
            parcel.recycle();
        }
    }
}
