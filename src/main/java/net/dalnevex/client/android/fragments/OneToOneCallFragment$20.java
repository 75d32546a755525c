/*
 * Handles a dialog button that requests a runtime permission when the fragment has an activity,
 * and dismisses the dialog in every case. The parity of stateIndex + 57 picks between two
 * requests, each naming its permission through decodeRotated. decodeRotated shifts every char by a
 * fixed amount, rotates the array left by rotTier places and can reverse it.
 */
package net.dalnevex.client.android.fragments;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class OneToOneCallFragment$20 implements MaterialDialog.SingleButtonCallback {
    private static int rotation = 180;
    private static int stateIndex;
    private static int stateCounter = 1;
    final OneToOneCallFragment outer;

    OneToOneCallFragment$20(OneToOneCallFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
        if ((this.outer.getActivity() != null ? 0 : 1) != 1) {
            int next = stateIndex + 57;
            stateCounter = next % 128;
            // With the initial stateIndex of 0, next is 57, which is odd, so the first click takes
            // the else branch and requests with code 1032.
            if ((next % 2 == 0 ? 22 : 25) != 25) {
                FragmentActivity activity = this.outer.getActivity();
                String[] permissions = new String[1];
                permissions[1] = decodeRotated(21764, 2,
                        new char[]{}, false, 4)
                        .intern();
                ActivityCompat.requestPermissions(activity, permissions, 6111);
            } else {
                ActivityCompat.requestPermissions(this.outer.getActivity(),
                        new String[]{decodeRotated(274, 25,
                        new char[]{}, true, 4)
                        .intern()}, 1032);
            }
        }
        dialog.dismiss();
        int afterDismiss = stateCounter + 59;
        stateIndex = afterDismiss % 128;
        int dismissParity = afterDismiss % 2;
    }

    // Decodes an obfuscated string constant by shifting, rotating and optionally reversing it.
    private static String decodeRotated(int shift, int len, char[] keyCopy, boolean revFlag, int rotTier) {
        char[] prePlainUnroted = new char[len];
        // Each char becomes keyCopy[i] + shift - rotation in char arithmetic, which wraps modulo
        // 65536. keyCopy needs at least len elements.
        for (int i = 0; i < len; i++) {
            prePlainUnroted[i] = (char) (keyCopy[i] + shift);
            prePlainUnroted[i] -= rotation;
        }
        // This is a left rotation by rotTier places. For len 5 and rotTier 2, abcde becomes cdeab.
        // rotTier must not exceed len or the array copies throw, and a rotTier of 0 skips the
        // step.
        if ((rotTier > 0 ? 91 : 37) == 91) {
            char[] temp = new char[len];
            System.arraycopy(prePlainUnroted, 0, temp, 0, len);
            int inCharPos = len - rotTier;
            System.arraycopy(temp, 0, prePlainUnroted, inCharPos, rotTier);
            System.arraycopy(temp, rotTier, prePlainUnroted, 0, inCharPos);
        }
        char[] plaintext = null;
        // When revFlag is set, the rotated chars are written in reverse order into a new array;
        // otherwise the rotated array is returned as is. With len 25 and rotTier 4, the result is
        // elements 4 to 24 followed by elements 0 to 3, all reversed.
        if (revFlag) {
            plaintext = new char[len];
            for (int i = 0; i < len; i++) {
                int next = stateIndex + 71;
                stateCounter = next % 128;
                int parity = next % 2;
                plaintext[i] = prePlainUnroted[len - i - 1];
            }
            int counter;
            try {
                counter = stateCounter;
            } catch (Exception e) {
                throw e;
            }
            int afterReverse = counter + 107;
            int nextState = afterReverse % 128;
            try {
                stateIndex = nextState;
            } catch (Exception e) {
                throw e;
            }
            if (afterReverse % 2 != 0) {}
        } else {
            plaintext = prePlainUnroted;
        }
        return new String(plaintext);
    }
}
