package net.dalnevex.client.android;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.SyncUtils;

/**
 * The application object: gives the app context to the rest of the code (getContext, asInterface,
 * INotificationSideChannel, cancelAll, getAppContext all hand out the same application context),
 * keeps the logging switches, times activity transitions to tell when the app went to the
 * background, watches destroyed screens, and wipes the app's data on request.
 */
public class CnxComBaseApp extends Application {

    private static final String TAG = "CnxComBaseApp";
    private static final String LOG_PREFS = "log_settings";
    private static final long MAX_ACTIVITY_TRANSITION_TIME_MS = 2000L;

    private static CnxComBaseApp instance;

    private Timer activityTransitionTimer;
    private TimerTask activityTransitionTimerTask;
    public boolean wasInBackground;
    private ContentObserver contactsObserver;
    private final List<WeakReference<Object>> watched = new ArrayList<>();
    private boolean initialized;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        INotificationSideChannel$Stub();
    }

    public static CnxComBaseApp getApp() {
        return instance;
    }

    public static CnxComBaseApp getInstance() {
        return instance;
    }

    public static CnxComBaseApp cancel() {
        return instance;
    }

    public static Context getContext() {
        return instance == null ? null : instance.getApplicationContext();
    }

    public static Context asInterface() {
        return getContext();
    }

    public static Context INotificationSideChannel() {
        return getContext();
    }

    public static Context cancelAll() {
        return getContext();
    }

    public static Context getAppContext() {
        return getContext();
    }

    /** Applies the current default locale (set when the user picks a language) to the app's resources. */
    @SuppressWarnings("deprecation")
    public static void refreshLocale() {
        if (instance == null) {
            return;
        }
        Resources resources = instance.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(Locale.getDefault());
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** Sets up the app once (logging switches); later calls do nothing. */
    public synchronized void initialize() {
        if (initialized) {
            return;
        }
        initialized = true;
        INotificationSideChannel$Stub();
    }

    /** Loads the stored logging switches into LogUtil and gives it the log file. */
    public void INotificationSideChannel$Stub() {
        LogUtil.getLogFile(this);
        SharedPreferences prefs = getSharedPreferences(LOG_PREFS, MODE_PRIVATE);
        LogUtil.setLoggingEnabled(prefs.getBoolean("logs", false));
        LogUtil.setFileLoggingEnabled(prefs.getBoolean("file_logs", false));
        LogUtil.setDebugLoggingEnabled(prefs.getBoolean("debug_logs", false));
    }

    /** Logging on or off. */
    public void onTransact(boolean enabled) {
        getSharedPreferences(LOG_PREFS, MODE_PRIVATE).edit().putBoolean("logs", enabled).apply();
        LogUtil.setLoggingEnabled(enabled);
    }

    /** Logging to the log file on or off. */
    public void INotificationSideChannel(boolean enabled) {
        getSharedPreferences(LOG_PREFS, MODE_PRIVATE).edit().putBoolean("file_logs", enabled).apply();
        LogUtil.setFileLoggingEnabled(enabled);
    }

    /** Debug logging on or off. */
    public void cancel(boolean enabled) {
        getSharedPreferences(LOG_PREFS, MODE_PRIVATE).edit().putBoolean("debug_logs", enabled).apply();
        LogUtil.setDebugLoggingEnabled(enabled);
    }

    /** A fragment was destroyed: watch it like a destroyed activity. */
    public void onTransact(Object destroyed) {
        mustDie(destroyed);
    }

    /**
     * Watches an object that should now be collected; objects from earlier calls that are still
     * reachable after a collection are logged as leaked.
     */
    public synchronized void mustDie(Object object) {
        if (object == null) {
            return;
        }
        Runtime.getRuntime().gc();
        for (Iterator<WeakReference<Object>> it = watched.iterator(); it.hasNext(); ) {
            Object old = it.next().get();
            if (old == null) {
                it.remove();
            } else {
                LogUtil.logD(TAG, "still reachable after destroy: " + old.getClass().getName());
            }
        }
        watched.add(new WeakReference<>(object));
    }

    /** Called when an activity pauses: if no activity resumes in time, the app went to the background. */
    public synchronized void startActivityTransitionTimer() {
        activityTransitionTimer = new Timer();
        activityTransitionTimerTask = new TimerTask() {
            @Override
            public void run() {
                wasInBackground = true;
            }
        };
        activityTransitionTimer.schedule(activityTransitionTimerTask, MAX_ACTIVITY_TRANSITION_TIME_MS);
    }

    /** Called when an activity resumes. */
    public synchronized void stopActivityTransitionTimer() {
        if (activityTransitionTimerTask != null) {
            activityTransitionTimerTask.cancel();
        }
        if (activityTransitionTimer != null) {
            activityTransitionTimer.cancel();
        }
        wasInBackground = false;
    }

    /** Asks for a contacts sync whenever the device's contacts change. */
    public synchronized void registerContactsContentObserver() {
        if (contactsObserver != null) {
            return;
        }
        contactsObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                SyncUtils.TriggerRefresh();
            }
        };
        getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, contactsObserver);
    }

    /** Deletes the app's databases, preferences and files (all of its data folder but lib). */
    public void clearApplicationData() {
        for (String database : databaseList()) {
            deleteDatabase(database);
        }
        File appDir = getCacheDir().getParentFile();
        if (appDir != null && appDir.exists()) {
            String[] children = appDir.list();
            if (children != null) {
                for (String child : children) {
                    if (!child.equals("lib")) {
                        deleteRecursively(new File(appDir, child));
                    }
                }
            }
        }
        LogUtil.logD(TAG, "application data cleared");
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
