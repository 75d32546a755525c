/*
 * Stores and reads string, boolean, long and int values by key in the app's SecurePreferences
 * store, reached through the application object returned by CnxComBaseApp.getApp(). Each public
 * method gets that store through getPreferencesObject, which finds a class and a no-argument
 * accessor by reflection using names built by decodeString, then reads a value or edits and
 * applies a change. Exceptions inside a method's try block are logged through LogUtil and turned
 * into a default result or a silent no-op instead of reaching the caller. Every method also moves
 * the shared counters counterA and counterB, and a few branch on the parity of those values.
 */
package net.dalnevex.client.android.utils;

import android.content.Context;

import com.securepreferences.SecurePreferences;

import net.dalnevex.client.android.CnxComBaseApp;

import decoding.KeyMixer;

public class PreferenceUtil extends Object {
    /**
     * Shared by all methods: each update sets one counter to a constant plus the other, modulo
     * 128, so both stay between 0 and 127; counterA starts at 1 and counterB at 0.
     */
    private static int counterA = 1;
    private static int counterB;
    /**
     * Only the low 16 bits of this key can reach a decoded character, since each xor result is
     * narrowed to char.
     */
    private static long xorKeyLong = 3160316127650410176L;
    private static int xorSeed;
    private static char xorChar;

    public PreferenceUtil() {
        super();
    }

    // Decodes an obfuscated string with the key mixer and the xor keys above.
    private static String decodeString(char[] paramArrayOfChar1, char paramChar, char[] paramArrayOfChar2, char[] paramArrayOfChar3, int paramInt) {
        counterA = (49 + counterB) % 128;
        // Cloning leaves the caller's arrays unchanged by the edits and mixing below; the first
        // array needs at least four entries and the third at least three.
        char[] arrayOfChar1 = paramArrayOfChar1.clone();
        char[] arrayOfChar2 = paramArrayOfChar3.clone();
        arrayOfChar1[0] = (char) (paramChar ^ arrayOfChar1[0]);
        arrayOfChar2[2] += (char) paramInt;
        // The output holds one character per entry of the second array, so that array's length
        // sets the decoded length.
        char[] arrayOfChar3 = new char[paramArrayOfChar2.length];
        int i = 0;
        while (i < arrayOfChar3.length) {
            KeyMixer.mix(arrayOfChar1, arrayOfChar2, i);
            // A char xor a long gives a long, and the casts to int and then char keep only its low
            // 16 bits; the key index (i + 3) % 4 uses entry 3 for i = 0, entry 0 for i = 1, and so
            // on.
            arrayOfChar3[i] = (char) (int) (paramArrayOfChar2[i] ^ arrayOfChar1[(i + 3) % 4] ^ xorKeyLong ^ xorSeed ^ xorChar);
            i++;
            counterB = (67 + counterA) % 128;
        }
        return new String(arrayOfChar3);
    }

    public static void putStringInPreference(String paramString1, String paramString2, Context paramContext) {
        counterB = (15 + counterA) % 128;
        try {
            CnxComBaseApp localCnxComBaseApp = CnxComBaseApp.getApp();
            counterB = (83 + counterA) % 128;
            // The cast holds only if the reflective accessor returns a SecurePreferences;
            // otherwise the ClassCastException is caught below and the write is dropped.
            SecurePreferences.Editor localEditor = ((SecurePreferences) getPreferencesObject(localCnxComBaseApp)).edit();
            localEditor.putString(paramString1, paramString2);
            // apply returns nothing, so a failed write to storage is not reported to this method.
            localEditor.apply();
            counterB = (55 + counterA) % 128;
            counterB = (43 + counterA) % 128;
            return;
        } catch (Exception localException2) {
            LogUtil.printStackTrace(localException2);
            counterB = (43 + counterA) % 128;
        }
    }

    public static String getStringFromPreference(String paramString, Context paramContext) {
        try {
            CnxComBaseApp localCnxComBaseApp = CnxComBaseApp.getApp();
            counterB = (77 + counterA) % 128;
            counterB = (81 + counterA) % 128;
            // Null comes back both for a missing key and for a failed lookup, so callers cannot
            // tell the two apart.
            return ((SecurePreferences) getPreferencesObject(localCnxComBaseApp)).getString(paramString, null);
        } catch (Exception localException2) {
            LogUtil.printStackTrace(localException2);
            return null;
        }
    }

    public static void deleteKeyFromPreference(String paramString, Context paramContext) {
        // Worked case: with counterB at 0, i is 115, odd, so the removal runs; with an odd
        // counterB, i is even, the exception below is thrown inside the try, and the key is left
        // in place.
        int i = 115 + counterB;
        counterA = i % 128;
        try {
            CnxComBaseApp localCnxComBaseApp = CnxComBaseApp.getApp();
            if (i % 2 == 0) {
                // Throws a NullPointerException, which is logged below.
                int length = ((Object[]) null).length;
            }
            SecurePreferences.Editor localEditor = ((SecurePreferences) getPreferencesObject(localCnxComBaseApp)).edit();
            localEditor.remove(paramString);
            localEditor.apply();
            counterA = (113 + counterB) % 128;
            return;
        } catch (Exception localException) {
            LogUtil.printStackTrace(localException);
        }
    }

    public static void putBooleanInPreference(String paramString, boolean paramBoolean, Context paramContext) {
        counterB = (59 + counterA) % 128;
        try {
            CnxComBaseApp localCnxComBaseApp;
            localCnxComBaseApp = CnxComBaseApp.getApp();
            counterB = (41 + counterA) % 128;
            SecurePreferences.Editor localEditor = ((SecurePreferences) getPreferencesObject(localCnxComBaseApp)).edit();
            localEditor.putBoolean(paramString, paramBoolean);
            localEditor.apply();
        } catch (Exception localException) {
            LogUtil.printStackTrace(localException);
            return;
        }
        // Reached only after a successful write, because the catch block returns early.
        counterA = (81 + counterB) % 128;
    }

    public static boolean getBooleanFromPreference(String paramString, Context paramContext) {
        counterB = (97 + counterA) % 128;
        // A missing key reads as false.
        boolean bool = getBooleanFromPreference(paramString, paramContext, false);
        counterB = (15 + counterA) % 128;
        return bool;
    }

    public static boolean getBooleanFromPreference(String paramString, Context paramContext, boolean paramBoolean) {
        counterB = (67 + counterA) % 128;
        try {
            CnxComBaseApp localCnxComBaseApp;
            boolean bool;
            localCnxComBaseApp = CnxComBaseApp.getApp();
            counterA = (83 + counterB) % 128;
            bool = ((SecurePreferences) getPreferencesObject(localCnxComBaseApp)).getBoolean(paramString, paramBoolean);
            counterA = (35 + counterB) % 128;
            return bool;
        } catch (Exception localException) {
            LogUtil.printStackTrace(localException);
            // A failed lookup gives the caller's default, just as a missing key does.
            return paramBoolean;
        }
    }

    public static boolean isContain(String paramString, Context paramContext) {
        try {
            CnxComBaseApp localCnxComBaseApp;
            localCnxComBaseApp = CnxComBaseApp.getApp();
            counterB = (61 + counterA) % 128;
            counterB = (19 + counterA) % 128;
            // False is returned on failure as well, so a failure looks the same as an absent key.
            return ((SecurePreferences) getPreferencesObject(localCnxComBaseApp)).contains(paramString);
        } catch (Exception localException) {
            LogUtil.printStackTrace(localException);
            return false;
        }
    }

    public static Long getLongFromPreference(String paramString, Context paramContext) {
        counterB = (85 + counterA) % 128;
        // A missing key reads as 0, returned boxed.
        return getLongFromPreference(paramString, 0L, paramContext);
    }

    public static Long getLongFromPreference(String paramString, long paramLong, Context paramContext) {
        // Worked case: with counterB at 0, i is 19, odd, so the lookup runs and counterA becomes
        // 19; j is then 134, even, and the stored value is returned. An odd counterB gives an even
        // i, and the default is returned from the catch block.
        int i = 19 + counterB;
        counterA = i % 128;
        Long localLong;
        try {
            CnxComBaseApp localCnxComBaseApp;
            localCnxComBaseApp = CnxComBaseApp.getApp();
            if (i % 2 == 0) {
                // Throws a NullPointerException, which is logged below.
                int length = ((Object[]) null).length;
            }
            localLong = ((SecurePreferences) getPreferencesObject(localCnxComBaseApp)).getLong(paramString, paramLong);
        } catch (Exception localException) {
            LogUtil.printStackTrace(localException);
            // The default is boxed so both paths return a Long.
            return Long.valueOf(paramLong);
        }
        int j = 115 + counterA;
        counterB = j % 128;
        if (j % 2 != 0) {
            // Throws an ArithmeticException to the caller.
            int k = 65 / 0;
        }
        return localLong;
    }

    public static void putLongInPreference(String paramString, Long paramLong, Context paramContext) {
        counterA = (121 + counterB) % 128;
        try {
            CnxComBaseApp localCnxComBaseApp;
            localCnxComBaseApp = CnxComBaseApp.getApp();
            counterA = (109 + counterB) % 128;
            SecurePreferences.Editor localEditor = ((SecurePreferences) getPreferencesObject(localCnxComBaseApp)).edit();
            // A null paramLong makes longValue throw a NullPointerException, which is caught
            // below, so nothing is stored.
            localEditor.putLong(paramString, paramLong.longValue());
            localEditor.apply();
            return;
        } catch (Exception localException) {
            LogUtil.printStackTrace(localException);
        }
    }

    public static int getIntFromPreference(String paramString, Context paramContext) {
        PreferenceUtil localPreferenceUtil = null;
        counterA = (75 + counterB) % 128;
        // A missing key reads as 0.
        int i = getIntFromPreference(paramString, 0, paramContext);
        int j = 21 + counterA;
        counterB = j % 128;
        if (j % 2 == 0) {
            return i;
        }
        // Throws a NullPointerException to the caller.
        localPreferenceUtil.hashCode();
        return i;
    }

    public static int getIntFromPreference(String paramString, int paramInt, Context paramContext) {
        int i;
        try {
            CnxComBaseApp localCnxComBaseApp;
            localCnxComBaseApp = CnxComBaseApp.getApp();
            counterA = (49 + counterB) % 128;
            i = ((SecurePreferences) getPreferencesObject(localCnxComBaseApp)).getInt(paramString, paramInt);
        } catch (Exception localException) {
            LogUtil.printStackTrace(localException);
            // A failed lookup returns the default before the parity check is reached.
            return paramInt;
        }
        // Because 49 and 53 are both odd, j has the same parity as counterB had on entry. Worked
        // case: counterB at 0 gives counterA 49 and j 102, even, so the value is returned and
        // counterB becomes 102; an odd counterB on entry leads to the throw after a successful
        // read.
        int j = 53 + counterA;
        counterB = j % 128;
        if (j % 2 == 0) {
            return i;
        }
        // Throws a NullPointerException to the caller.
        int length = ((Object[]) null).length;
        return i;
    }

    public static void putIntInPreference(String paramString, int paramInt, Context paramContext) {
        try {
            CnxComBaseApp localCnxComBaseApp;
            localCnxComBaseApp = CnxComBaseApp.getApp();
            counterB = (81 + counterA) % 128;
            counterA = (5 + counterB) % 128;
            SecurePreferences.Editor localEditor = ((SecurePreferences) getPreferencesObject(localCnxComBaseApp)).edit();
            localEditor.putInt(paramString, paramInt);
            localEditor.apply();
            return;
        } catch (Exception localException) {
            LogUtil.printStackTrace(localException);
        }
    }

    /**
     * Performs the same removal as deleteKeyFromPreference but with no parity branch, so the edit
     * runs on every call whose store lookup succeeds.
     */
    public static void remove(String paramString, Context paramContext) {
        try {
            CnxComBaseApp localCnxComBaseApp;
            localCnxComBaseApp = CnxComBaseApp.getApp();
            counterB = (45 + counterA) % 128;
            SecurePreferences.Editor localEditor = ((SecurePreferences) getPreferencesObject(localCnxComBaseApp)).edit();
            localEditor.remove(paramString);
            localEditor.apply();
        } catch (Exception localException) {
            LogUtil.printStackTrace(localException);
            return;
        }
        // Runs only after a successful removal.
        counterB = (75 + counterA) % 128;
    }

    // Looks up the app's preferences object reflectively; a failed call rethrows its underlying cause.
    private static Object getPreferencesObject(CnxComBaseApp localCnxComBaseApp) {
        try {
            // The class name and the method name both come from decodeString; the method is found
            // with no parameter types and invoked on the app object with no arguments.
            return Class.forName(decodeString(new char[]{}, '\u1f52', new char[]{}, new char[]{}, 0).intern()).getMethod(decodeString(new char[]{}, '\0', new char[]{}, new char[]{}, 0).intern(), new Class[0]).invoke(localCnxComBaseApp, new Object[0]);
        } catch (Throwable localThrowable) {
            // invoke wraps an exception thrown by the target method in an
            // InvocationTargetException whose cause is that exception; a throwable with no cause
            // is rethrown as it is.
            Throwable localCause = localThrowable.getCause();
            // The rethrow is unchecked, so the public callers' catch (Exception) blocks handle it,
            // but an Error passes through them.
            throw sneakyThrow(localCause != null ? localCause : localThrowable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable leaves unchanged; the
        // RuntimeException return type lets callers write throw before the call.
        throw (T) thrown;
    }
}
