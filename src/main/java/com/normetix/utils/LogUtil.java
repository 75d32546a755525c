/*
 * Routes log messages to Android's Logcat and appends them to a per-day text file under external
 * storage, each output gated by a preference flag read through a wrapper created in init. Each
 * public logX method forwards a level, tag, message and optional throwable first to logToLogcat,
 * then to writeToFile. printStackTrace sends only the throwable. Until init runs, both enable
 * checks return false and every log call is dropped. removeAllPreviousLog deletes the directory
 * named by a stored preference.
 */
package com.normetix.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogUtil {
	
	/**
	 * Set once by init; while null, both enable checks fail and nothing is logged.
	 */
	private static Context appContext;
	private static PreferencesProviderWrapper prefsWrapper;

	enum LogMessageType { DEBUG, WARNING, ERROR, VERBOSE, INFO }; 
	
	public static void init(Context context) {
		appContext = context;
		prefsWrapper = new PreferencesProviderWrapper(context);
	}
	
	public static boolean isLoggingEnabled() {
		// The preference defaults to true when unset, so logging is on as soon as init has run.
		return (appContext != null && prefsWrapper != null && prefsWrapper.getPreferenceBooleanValue("is_logging_enabled", true));
	}
	
	public static boolean isFileLoggingEnabled() {
		return (appContext != null && prefsWrapper != null && prefsWrapper.getPreferenceBooleanValue("is_file_logging_enabled", true));
	}

	/**
	 * Passes no tag, message or level, so only the throwable reaches Logcat and the file.
	 */
	public static void printStackTrace(Throwable t) {
		logToLogcat(null, null, null, t);
		writeToFile(null, null, t);
	}
	
	public static void logV(String tag, String msg) {
		logToLogcat(LogMessageType.VERBOSE, tag, msg, null);
		writeToFile(tag, msg, null);
	}

	public static void logV(String tag, String msg, Throwable t) {
		logToLogcat(LogMessageType.VERBOSE, tag, msg, t);
		writeToFile(tag, msg, t);
	}

	public static void logD(String tag, String msg) {
		logToLogcat(LogMessageType.DEBUG, tag, msg, null);
		writeToFile(tag, msg, null);
	}

	public static void logD(String tag, String msg, Throwable t) {
		logToLogcat(LogMessageType.DEBUG, tag, msg, t);
		writeToFile(tag, msg, t);
	}

	public static void logW(String tag, String msg) {
		logToLogcat(LogMessageType.WARNING, tag, msg, null);
		writeToFile(tag, msg, null);
	}

	public static void logW(String tag, String msg, Throwable t) {
		logToLogcat(LogMessageType.WARNING, tag, msg, t);
		writeToFile(tag, msg, t);
	}

	public static void logI(String tag, String msg) {
		logToLogcat(LogMessageType.INFO, tag, msg, null);
		writeToFile(tag, msg, null);
	}

	public static void logI(String tag, String msg, Throwable t) {
		logToLogcat(LogMessageType.INFO, tag, msg, t);
		writeToFile(tag, msg, t);
	}

	public static void logE(String tag, String msg) {
		logToLogcat(LogMessageType.ERROR, tag, msg, null);
		writeToFile(tag, msg, null);
	}

	public static void logE(String tag, String msg, Throwable t) {
		logToLogcat(LogMessageType.ERROR, tag, msg, t);
		writeToFile(tag, msg, t);
	}
	
	private static void logToLogcat(LogMessageType type, String tag,
			String msg, Throwable t) {
		if (isLoggingEnabled()) {
			if (tag != null || msg != null || t != null) { // at least one of them should be not null
				// Given the outer check, this holds exactly when tag or msg is set. A lone
				// throwable skips the switch, which matters because printStackTrace passes a null
				// type that the switch cannot take.
				if (tag != null || msg != null || t == null) {
					switch (type) {
					case VERBOSE:
						Log.v(tag, msg, t);
						break;
					case DEBUG:
						Log.d(tag, msg, t);
						break;
					case INFO:
						Log.i(tag, msg, t);
						break;
					case WARNING:
						Log.w(tag, msg, t);
						break;
					case ERROR:
						Log.e(tag, msg, t);
						break;
					default:
						break;
					}
				} else
					t.printStackTrace();
			}
		}
	}

	/**
	 * Synchronized so concurrent callers append whole entries to the shared file one at a time.
	 * Any Exception, including one rethrown from the reflective lookup, is caught and printed
	 * below, so only Errors escape to the caller.
	 */
	private static synchronized void writeToFile(String tag, String msg,
		Throwable t) {
		if (!isFileLoggingEnabled())
			return;

		BufferedWriter bw = null;
		try {
			File rootPath = Environment.getExternalStorageDirectory();
			// When external storage is not writable, nothing is written and no error is reported.
			if (rootPath.canWrite()) {
				File sipLogsDirectory = new File(rootPath,
						prefsWrapper.getPreferenceStringValue("sipstack_logs_dir_path"));
				// The preference value is a path relative to the external storage root; mkdirs
				// does nothing harmful when the directory already exists.
				sipLogsDirectory.mkdirs();

				PackageManager packageManager = appContext.getPackageManager();
				// The package name is obtained through a reflective call on the context
				String packageName;
				try {
					byte classKey = (byte) (encodedTable[5] - 1);
					Class<?> contextClass = Class.forName(decodeString(classKey, classKey, encodedTable[38]));
					byte methodKey = encodedTable[38];
					packageName = (String) contextClass.getMethod(
							decodeString(methodKey, methodKey, (byte) (methodKey + 1)), (Class<?>[]) null)
							.invoke(appContext, (Object[]) null);
				} catch (Throwable reflectionError) {
					// Reflective invoke wraps a failure of the called method, so the cause is
					// unwrapped to let the original exception reach the outer catch.
					Throwable cause = reflectionError.getCause();
					if (cause != null) {
						throw LogUtil.<RuntimeException>sneakyThrow(cause);
					}
					throw LogUtil.<RuntimeException>sneakyThrow(reflectionError);
				}
				PackageInfo pinfo = packageManager.getPackageInfo(packageName, 0);
				String souceVersion = pinfo.versionName;
				
				Date now = new Date();
				String logFileNameDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(now);
				// The name is the day-month-year date, then _sip_stack_, the app's versionName and
				// .txt, so each day and each app version gets its own file.
				File f = new File(sipLogsDirectory, logFileNameDateFormat + "_sip_stack_" + souceVersion +".txt");

				// Append mode keeps earlier entries from the same day. The file is created even
				// when nothing is then written, for example when only a tag is given.
				FileWriter fw = new FileWriter(f, true);
				bw = new BufferedWriter(fw);
				// A message line needs both tag and msg. It reads time, " -", version, "- ", tag,
				// " -- ", message. A throwable adds a separate timestamped block with its full
				// stack trace.
				if (tag != null && msg != null) {
					String msgDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US).format(now);
					String fullMsg = msgDateFormat + " -" + souceVersion + "- " + tag + " -- " + msg + "\n";
					bw.write(fullMsg);
				}
				if (t != null) {
					String stackTrace = Log.getStackTraceString(t);
					String msgDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US).format(now);
					String fullMsg = msgDateFormat + " -- " + stackTrace + "\n";
					bw.write(fullMsg);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closing the BufferedWriter flushes it and closes the FileWriter beneath it; a
			// failure on close is ignored.
			if (bw != null)
				try {
					bw.close();
				} catch (Exception e1) {
				}
		}
	}
	
	/**
	 * Needs init to have run, because the directory comes from prefsWrapper. Unlike writing, it is
	 * not gated by the enable flags.
	 */
	public static synchronized void removeAllPreviousLog() {
		File rootPath = Environment.getExternalStorageDirectory();
		if (rootPath.canWrite()) {
			File sipLogsDirectory = new File(rootPath,
					prefsWrapper.getPreferenceStringValue("sipstack_logs_dir_path"));
			if (sipLogsDirectory.exists()) {
				String[] cmd = { "rm", "-r", sipLogsDirectory.getAbsolutePath() };
				Runtime run = Runtime.getRuntime();
				try {
					// exec starts an external rm -r process and does not wait for it, so the
					// directory may still exist when this method returns. A failure to start the
					// process is ignored.
					run.exec(cmd);
					
				} catch (IOException e) {}

			}
		}
	}
	
	/**
	 * Read by decodeString; the strings it builds are passed to Class.forName and getMethod in
	 * writeToFile.
	 */
	private static final byte[] encodedTable = { 26, -3, 80, 40, -21, 2, -22, -5,
            -2, -3, 46, -61, -20, -7, -14, 7, -17, -14, 62, -29, -52, -7, -14,
            7, -27, -4, -6, -23, 28, -25, -10, -16, 2, -14, -6, 15, -27, -20,
            0, };
    
    private static int key = 136;
    
    // Builds a string from the values stored in encodedTable
    private static String decodeString(short keySize,
            byte baseValue, byte keyParam) {
            int i = 0;
            // The arguments set three starting values: the first output byte, the output length
            // and the index in encodedTable where reading begins.
            int decodedBase = 103 - keySize * 6;
            int count = 23 - keyParam * 9;
            int baseValueDecoded = 26 - baseValue * 22;
            byte[] decoded = encodedTable;
            byte[] realKey = new byte[count];
            int keyIncrement = -1;
            count -= 1;
            if (decoded == null) {
                    decodedBase = baseValueDecoded - decodedBase - 8;
                    baseValueDecoded += 1;
            }

            // Each pass stores the current value, then computes the next one by subtracting the
            // table entry at the read index plus 8, and advances the index until the last slot is
            // filled.
            while (true) {
                    keyIncrement += 1;
                    realKey[keyIncrement] = (byte) decodedBase;
                    if (keyIncrement == count) {
                            // With a high byte of 0, each char equals its byte's unsigned value,
                            // so no charset is involved.
                            return new String(realKey, i);
                    }
                    decodedBase = decodedBase - decoded[baseValueDecoded] - 8;
                    baseValueDecoded++;
            }
    }

    // Rethrows any throwable without requiring it to be declared
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // Because T is erased, the cast is not checked at run time and a checked exception
            // escapes without a throws clause. The RuntimeException return type lets callers write
            // throw, which ends that path for the compiler.
            throw (T) thrown;
    }
}
