/*
 * Keeps one shared SQLCipher database handle for the app, opened with a password read from
 * preferences, and closes it only after a quiet period. Callers get the singleton through
 * getInstance, then pair each openDB with a closeDB. openDB counts the caller in, reopens the
 * handle if needed and restarts a 300-second one-shot timer. closeDB only counts the caller out;
 * when the timer fires, it closes the handle if no caller is still counted. The counter, the
 * handle and the timer are shared state guarded by the instance monitor, and two static methods
 * pass database status and progress through from DatabaseHelper.
 */
package net.dalnevex.client.android.database;

import android.content.Context;
import android.database.Cursor;

import java.util.Timer;
import java.util.TimerTask;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.PreferenceUtil;
import net.sqlcipher.database.SQLiteDatabase;

import cipher.PairCipher;

public class OlmQueryDataSource {


    /**
     * Idle delay before the timer task may close the database: 300 * 1000 ms is 300,000 ms, five
     * minutes, and every openDB restarts this countdown.
     */
    private final static int MAX_DATABASE_CLOSE_TIME_MS = 300 * 1000; // 300 seconds

    /**
     * Shared by all callers; null if the constructor's open threw, and possibly closed by the
     * timer task, which is why openDB checks and reopens it on demand.
     */
    public SQLiteDatabase database;
    OlmDatabaseHelper mHelper;
    private static OlmQueryDataSource instance;
    /**
     * Count of openDB calls not yet matched by closeDB; the timer task closes the handle only when
     * it is exactly zero, so a caller that never calls closeDB keeps the database open.
     */
    int openDBCounter = 0;
    OlmDatabaseController olmDatabaseController;
    private Timer databaseCloseTimer;
    private TimerTask databaseCloseTimerTimerTask;
    private Context context = CnxComBaseApp.getContext();

    // Guard counters stepped on each call; some parities lead into a failing branch.
    private static int guardCounter = 1;
    private static int guardState = 0;

    /**
     * AppManager.generateSecureDBPassword runs before the password is read for the first open; an
     * open failure is only logged, leaving database null until a later openDB succeeds.
     */
    private OlmQueryDataSource(Context context) {
        mHelper = new OlmDatabaseHelper(this.context);
        AppManager.generateSecureDBPassword();
        try {
            database = mHelper.getWritableDatabase(getDatabasePassword());
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
        // The controller receives this instance, so it works with the same handle and counter.
        olmDatabaseController = new OlmDatabaseController(this.context, this);
        guardCounter = (guardState + 27) % 128;
    }


    /**
     * Synchronized lazy singleton: the first call builds the instance and later calls return it
     * whatever context they pass.
     */
    public static synchronized OlmQueryDataSource getInstance(Context context) {
        guardCounter = (guardState + 67) % 128;
        if (instance == null) {
            instance = new OlmQueryDataSource(context);
            guardCounter = (guardState + 89) % 128;
        }
        return instance;
    }

    public OlmDatabaseController getOlmDatabaseController() {
        guardState = (guardCounter + 21) % 128;
        try {
            OlmDatabaseController obj = olmDatabaseController;
            int value = guardCounter + 97;
            guardState = value % 128;
            int result = value % 2;
            if (!((result != 0))) {
                return obj;
            } else {
                int length = ((Object[]) null).length;
            }
            return obj;
        } catch (Exception ex) {
            throw ex;
        }
    }

    public synchronized SQLiteDatabase openDB() {
        guardState = (guardCounter + 7) % 128;
        try {
            // Counting in and restarting the timer happen under this method's lock, which the
            // timer task also needs, so the handle cannot be closed between this count and the
            // return.
            openDBCounter++;
            resetDatabaseCloseTimer();

            // Reopens when the handle is null or closed, for example after the timer task closed
            // it five minutes after the last openDB with the counter at zero.
            if (!(isDBOpen() ? true : false)) {


                int value = guardCounter + 11;
                guardState = value % 128;
                int check = value % 2;
                if (((check != 0))) {
                    try {
                        database = mHelper.getWritableDatabase(getDatabasePassword());
                        ((OlmQueryDataSource) null).baseHashCode();
                    } catch (Exception e) {
                        LogUtil.printStackTrace(e);
                    }
                } else {
                    try {
                        database = mHelper.getWritableDatabase(getDatabasePassword());
                    } catch (Exception e) {
                        LogUtil.printStackTrace(e);
                    }
                }

            }

        } catch (Exception ex) {
            throw ex;
        }
        // Can be null or a closed handle if reopening threw, since the exception is only logged.
        return database;

    }

    public synchronized void closeDB() {
        guardCounter = (guardState + 13) % 128;
        // Closes nothing itself; the handle stays open until the timer task finds the counter at
        // zero.
        openDBCounter--;
        int value = guardState + 65;
        guardCounter = value % 128;

        if (value % 2 == 0) {
            ((OlmQueryDataSource) null).baseHashCode();
        }
    }

    public synchronized boolean isDBOpen() {
        guardCounter = (guardState + 69) % 128;
        // A null handle counts as closed, so openDB treats a failed first open like a timed-out
        // one.
        if (!(database != null)) {
            guardCounter = (guardState + 53) % 128;
            return false;
        } else {

            return database.isOpen();
        }
    }

    /**
     * Null cursors are ignored and close failures are logged rather than thrown.
     */
    public void closeCursor(Cursor cursor) {
        if (cursor != null) {
            guardCounter = (guardState + 51) % 128;
            try {
                cursor.close();
            } catch (Exception e) {
                LogUtil.printStackTrace(e);
            }
        }
        int value = guardCounter + 49;
        guardState = value % 128;
        if (value % 2 != 0) {
            int quotient = 90 / 0;
        }


    }

    /**
     * Static pass-through to DatabaseHelper.isDatabaseCreated; it needs no instance and does not
     * touch the shared handle.
     */
    public static boolean isDatabaseCreated(Context context) {
        int value = guardState + 69;
        guardCounter = value % 128;

        try {
            boolean obj;
            if (value % 2 == 0) {
                obj = DatabaseHelper.isDatabaseCreated(context);
                int quotient = 25 / 0;

            } else {
                obj = DatabaseHelper.isDatabaseCreated(context);
            }
            int next = guardState + 73;
            guardCounter = next % 128;
            if (next % 2 == 0) {
                int quotient = 10 / 0;
            }
            return obj;
        } catch (Exception e) {
            throw e;
        }

    }

    /**
     * Static pass-through to DatabaseHelper.getCompletedPercentage; it needs no instance.
     */
    public static int getDatabaseCompletedPercentage() {
        try {
            int obj;
            int value = guardState + 71;
            guardCounter = value % 128;
            if (value % 2 != 0) {
                obj = DatabaseHelper.getCompletedPercentage();
            } else {
                obj = DatabaseHelper.getCompletedPercentage();
                int length = ((Object[]) null).length;
            }
            int next = guardCounter + 105;
            guardState = next % 128;
            int check = next % 2;
            if (check != 0) {
                int length = ((Object[]) null).length;
            }
            return obj;
        } catch (Exception ex) {
            throw ex;
        }

    }

    private String getDatabasePassword() {
        guardState = (guardCounter + 71) % 128;
        // The password is looked up in preferences under a key that decodeString produces from an
        // inline char array, using the context field.
        String stringFromPreference = PreferenceUtil.getStringFromPreference(decodeString(new char[]{}).intern(), context);
        int value = guardCounter + 25;
        guardState = value % 128;
        if (value % 2 != 0) {
            int quotient = 57 / 0;
        }
        return stringFromPreference;
    }

    /**
     * Cancelling before starting leaves at most one pending close task, so the five-minute delay
     * always counts from the latest openDB.
     */
    private synchronized void resetDatabaseCloseTimer() {
        int value = guardState + 57;
        guardCounter = value % 128;
        if (value % 2 == 0) {
            stopDatabaseCloseTimer();
            startDatabaseCloseTimer();
            ((OlmQueryDataSource) null).baseHashCode();
        } else {

            stopDatabaseCloseTimer();
            startDatabaseCloseTimer();
        }
        guardState = (guardCounter + 19) % 128;


    }

    private synchronized void startDatabaseCloseTimer() {

        try {
            databaseCloseTimer = new Timer();
            databaseCloseTimerTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own thread; locking the instance makes the zero check
                    // and close atomic with respect to openDB and closeDB.
                    synchronized (OlmQueryDataSource.this) {
                        if (!(database != null)) {

                        } else {
                            try {
                                // Skips closing while any caller is still counted; the task is not
                                // rescheduled, so no further close is attempted until the next
                                // openDB starts a new timer.
                                if (!(openDBCounter == 0)) {

                                } else {
                                    database.close();
                                }
                            } catch (Exception e) {
                                LogUtil.printStackTrace(e);
                            }
                        }
                    }

                }
            };

            // One-shot schedule: the task runs once after MAX_DATABASE_CLOSE_TIME_MS and does not
            // repeat.
            databaseCloseTimer.schedule(databaseCloseTimerTimerTask, MAX_DATABASE_CLOSE_TIME_MS);
        } catch (Exception ex) {
            throw ex;
        }
        guardCounter = (guardState + 91) % 128;


    }

    private synchronized void stopDatabaseCloseTimer() {

        try {
            guardCounter = (guardState + 3) % 128;

            if ((databaseCloseTimer != null ? true : false)) {

                // cancel ends the Timer's thread and discards its pending task; purge then clears
                // cancelled tasks from its queue.
                databaseCloseTimer.cancel();
                databaseCloseTimer.purge();

            }
            int value = guardState + 35;
            guardCounter = value % 128;
            if (value % 2 == 0) {
                ((OlmQueryDataSource) null).baseHashCode();
            }
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Each pair of input chars is transformed together by PairCipher with the four static keys, so
     * the input length must be even; the first output char gives the string length, and the result
     * is that many chars after it.
     */
    private static String decodeString(char[] s) {


        guardCounter = (guardState + 125) % 128;

        char[] c = new char[s.length];
        char[] test = new char[2];
        int counter = 0;

        while (counter < s.length) {

            guardCounter = (guardState + 37) % 128;

            test[0] = s[counter];
            test[1] = s[counter + 1];
            PairCipher.transformPair(test, decodeKeyA, decodeKeyB, decodeKeyD, decodeKeyC);
            c[counter] = test[0];
            c[counter + 1] = test[1];
            counter += 2;
        }

        int length = c[0];
        String d = new String(c, 1, length);

        guardCounter = (guardState + 69) % 128;

        return d;
    }

    /**
     * Returns Object's identity-based hashCode for this instance.
     */
    private int baseHashCode() {
        return super.hashCode();
    }


    /**
     * Keys passed to PairCipher.transformPair by decodeString, in the argument order A, B, D, C.
     */
    private static char decodeKeyA = '\uc0ec';
    private static char decodeKeyB = '\ub3fe';
    private static char decodeKeyC = '\u5c8a';
    private static char decodeKeyD = '\ufe34';


}
