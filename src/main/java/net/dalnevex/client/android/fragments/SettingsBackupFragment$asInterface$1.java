/*
 * Accepts directory entries whose lower-cased name ends with a decoded suffix. The suffix is
 * rebuilt on every call, under a lock shared by all decodes.
 */
package net.dalnevex.client.android.fragments;

import android.text.TextUtils;
import android.view.View;

import java.io.File;
import java.io.FilenameFilter;

import o.launchAsTrustedWebActivity;

class SettingsBackupFragment$asInterface$1 implements FilenameFilter {
    // Values mixed into every decoded character.
    private static int xorInt;
    private static char xorChar;
    // Counters that drive the branch predicates.
    private static int counterA;
    private static int counterB = 1;
    /**
     * Also mixed into each decoded char. Only its low 16 bits survive the cast back to char.
     */
    private static long xorKey = 8356105307397557910L;
    final SettingsBackupFragment.asInterface owner;

    SettingsBackupFragment$asInterface$1(SettingsBackupFragment.asInterface asinterface) {
        this.owner = asinterface;
    }

    /**
     * toLowerCase uses the default locale, so the match can differ under locales with special case
     * rules, such as Turkish dotted and dotless i.
     */
    @Override
    public boolean accept(File file, String str) {
        // Worked example: counterB at 1 plus 79 stores 80 in counterA.
        int i = counterB + 79;
        counterA = i % 128;
        int i2 = i % 2;
        boolean endsWith = str.toLowerCase()
                .endsWith(decode(new char[]{},
                new char[]{}, TextUtils.lastIndexOf("", '0', 0, 0) - 439709351,
                new char[]{},
                (char) (51937 - View.MeasureSpec.getMode(0))).intern());
        int i3 = counterA + 77;
        counterB = i3 % 128;
        int i4 = i3 % 2;
        return endsWith;
    }

    // Decodes a string constant from its encoded form.
    private static String decode(char[] cArr, char[] cArr2, int i, char[] cArr3, char c) {
        String str;
        // The running index lives in a static field of launchAsTrustedWebActivity, so the loop
        // holds that class's lock. Both seed arrays are cloned, which leaves the callers' arrays
        // unchanged. c is mixed into the first seed slot and i is added to the third. Each step
        // reads slots modulo 4, so both seeds need at least four elements.
        synchronized (launchAsTrustedWebActivity.INotificationSideChannel) {
            char[] cArr4 = (char[]) cArr2.clone();
            char[] cArr5 = (char[]) cArr.clone();
            cArr4[0] = (char) (c ^ cArr4[0]);
            cArr5[2] += (char) i;
            int length = cArr3.length;
            char[] cArr6 = new char[length];
            launchAsTrustedWebActivity.onTransact = 0;
            while (launchAsTrustedWebActivity.onTransact < length) {
                int length1 = (launchAsTrustedWebActivity.onTransact + 2) % 4;
                int length2 = (launchAsTrustedWebActivity.onTransact + 3) % 4;
                launchAsTrustedWebActivity.asInterface = (char) ((cArr4[launchAsTrustedWebActivity.onTransact % 4] * 32718
                        + cArr5[length1]) % 65535);
                cArr5[length2] = (char) ((cArr4[length2] * 32718 + cArr5[length1]) / 65535);
                cArr4[length2] = launchAsTrustedWebActivity.asInterface;
                int index = launchAsTrustedWebActivity.onTransact;
                char encoded = cArr3[launchAsTrustedWebActivity.onTransact];
                cArr6[index] = (char) (int) (cArr4[length2] ^ encoded ^ xorKey
                        ^ xorInt ^ xorChar);
                launchAsTrustedWebActivity.onTransact++;
            }
            str = new String(cArr6);
        }
        return str;
    }
}
