/*
 * Handles a dialog button that requests one runtime permission with request code 1031 when the
 * fragment has an activity, and dismisses the dialog either way. The permission name comes from
 * decodeSimple, which treats the first array element as a seed. Each later element is XORed with
 * its index times the seed and with keyLong.
 */
package net.dalnevex.client.android.fragments;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class OneToOneCallFragment$18 implements MaterialDialog.SingleButtonCallback {
    private static long keyLong = 1472283346449136664L;
    private static int stateIndex;
    private static int stateCounter = 1;
    final OneToOneCallFragment outer;

    OneToOneCallFragment$18(OneToOneCallFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
        // When there is no activity the permission request is skipped, but the dialog still
        // closes.
        if ((this.outer.getActivity() != null ? 0 : 1) == 0) {
            int next = stateIndex + 73;
            stateCounter = next % 128;
            int parity = next % 2;
            ActivityCompat.requestPermissions(this.outer.getActivity(),
                    new String[]{decodeSimple(new char[]{}).intern()},
                    1031);
        }
        dialog.dismiss();
        int afterDismiss = stateIndex + 95;
        stateCounter = afterDismiss % 128;
        int dismissParity = afterDismiss % 2;
    }

    // Decodes an obfuscated string constant; the first char is the seed.
    private static String decodeSimple(char[] keyCopy) {
        // At least one element, the seed, is required. The result is one char shorter than the
        // input, so a one-element array gives an empty string.
        char firstSeed = keyCopy[0];
        int length = keyCopy.length;
        int i = 1;
        char[] plaintext = new char[length - 1];
        while (true) {
            if ((i < keyCopy.length ? 84 : 56) != 84) {
                String result = new String(plaintext);
                int next = stateCounter + 9;
                stateIndex = next % 128;
                if ((next % 2 != 0 ? 20 : 10) != 20) {
                    return result;
                }
                try {
                    int quotient = 39 / 0;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int loopNext = stateCounter + 85;
            stateIndex = loopNext % 128;
            int loopParity = loopNext % 2;
            // For i = 1 the mask is seed ^ keyLong, and for i = 2 it is 2 * seed ^ keyLong. The
            // long result is cut to its low 16 bits by the char cast.
            plaintext[i - 1] = (char) (keyCopy[i] ^ i * firstSeed ^ keyLong);
            i++;
        }
    }
}
