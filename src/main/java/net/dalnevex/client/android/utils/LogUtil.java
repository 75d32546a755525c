/*
 * Routes log lines to android.util.Log and, when file logging is on, appends them to one file
 * through toFile. The switches are volatile statics, so a change made on any thread is seen by
 * later calls. logE and printStackTrace always reach logcat, logD also runs when only debug
 * logging is on, and logI and logW need loggingEnabled. Lines reach the file only when
 * fileLoggingEnabled is set and an earlier getLogFile call has chosen the file.
 */
package net.dalnevex.client.android.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * App logging: writes through android.util.Log while logging is on, debug lines only while debug
 * logging is on, and also appends every line to a log file in the app's files folder while file
 * logging is on. The switches are set from the hidden settings through CnxComBaseApp.
 */
public class LogUtil {

    private static volatile boolean loggingEnabled;
    private static volatile boolean fileLoggingEnabled;
    private static volatile boolean debugLoggingEnabled;
    /**
     * This stays null until getLogFile runs with a context, and until then toFile writes nothing
     * whatever the switch says.
     */
    private static File logFile;

    public static boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public static boolean isFileLoggingEnabled() {
        return fileLoggingEnabled;
    }

    public static void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    public static void setFileLoggingEnabled(boolean enabled) {
        fileLoggingEnabled = enabled;
    }

    public static void setDebugLoggingEnabled(boolean enabled) {
        debugLoggingEnabled = enabled;
    }

    /** Log file used while file logging is on: files/logs/app.log (set up by the app at start). */
    public static synchronized File getLogFile(Context context) {
        // The first call with a context fixes the path. Later calls return that path even when
        // given null or another context.
        if (logFile == null && context != null) {
            File dir = new File(context.getFilesDir(), "logs");
            dir.mkdirs();
            logFile = new File(dir, "app.log");
        }
        return logFile;
    }

    public static void logD(String tag, String message) {
        if (debugLoggingEnabled || loggingEnabled) {
            Log.d(tag, String.valueOf(message));
            toFile("D", tag, message, null);
        }
    }

    public static void logI(String tag, String message) {
        if (loggingEnabled) {
            Log.i(tag, String.valueOf(message));
            toFile("I", tag, message, null);
        }
    }

    public static void logW(String tag, String message, Throwable throwable) {
        if (loggingEnabled) {
            Log.w(tag, String.valueOf(message), throwable);
            toFile("W", tag, message, throwable);
        }
    }

    public static void logE(String tag, String message) {
        Log.e(tag, String.valueOf(message));
        toFile("E", tag, message, null);
    }

    public static void logE(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
        toFile("E", tag, message, throwable);
    }

    public static void logError(String tag, String message) {
        logE(tag, message);
    }

    public static void printStackTrace(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        // String.valueOf turns a null exception message into the text null instead of failing.
        Log.e("LogUtil", String.valueOf(throwable.getMessage()), throwable);
        toFile("E", "LogUtil", String.valueOf(throwable.getMessage()), throwable);
    }

    /**
     * The method is synchronized so that lines from several threads do not interleave in the file.
     * The file is reopened in append mode for each line.
     */
    private static synchronized void toFile(String level, String tag, String message, Throwable throwable) {
        if (!fileLoggingEnabled) {
            return;
        }
        File file = logFile;
        if (file == null) {
            return;
        }
        try (FileWriter writer = new FileWriter(file, true)) {
            // Each line holds a local timestamp with milliseconds, then level/tag: message, and a
            // throwable adds its stack trace after it.
            writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                    + ' ' + level + '/' + tag + ": " + message + '\n');
            if (throwable != null) {
                writer.write(Log.getStackTraceString(throwable));
                writer.write('\n');
            }
        } catch (IOException e) {
            // A failed write goes only to logcat and never back through toFile, so it cannot
            // recurse.
            Log.e("LogUtil", "log file write failed", e);
        }
    }
}
