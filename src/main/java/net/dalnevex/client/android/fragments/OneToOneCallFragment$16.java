/*
 * Handles a dialog button that asks for one runtime permission. When the fragment's activity
 * exists, it calls ActivityCompat.requestPermissions with request code 1032 and a permission name
 * produced by decodeInt, then dismisses the dialog; without an activity it only dismisses. The
 * static counters are stepped modulo 128 on each click and inside decodeInt. Their parity decides
 * which branch of onClick runs and which per-character formula decodeInt uses.
 */
package net.dalnevex.client.android.fragments;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import cipher.KeyMixer;

class OneToOneCallFragment$16 implements MaterialDialog.SingleButtonCallback {
    private static int stateCounter = 1;
    private static char keyChar = '\u472c';
    private static int rotation;
    private static int stateIndex;
    private static long keyLong;
    final OneToOneCallFragment outer;

    OneToOneCallFragment$16(OneToOneCallFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction dialogAction) {
        int next = stateCounter + 85;
        stateIndex = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            FragmentActivity activity = this.outer.getActivity();
            int marker;
            try {
                ((OneToOneCallFragment$16) null).baseHashCode();
                marker = activity != null ? 35 : 53;
            } catch (Throwable e) {
                throw e;
            }
            if (marker != 35) {
                dialog.dismiss();
                return;
            }
        } else if ((this.outer.getActivity() != null ? 43 : 12) != 43) {
            dialog.dismiss();
            return;
        }
        int afterCheck = stateIndex + 95;
        stateCounter = afterCheck % 128;
        int parity = afterCheck % 2;
        // The request code 1032 is what the activity's permission-result callback receives to tell
        // this request apart from others.
        ActivityCompat.requestPermissions(this.outer.getActivity(),
                new String[]{decodeInt(new char[]{}, '\0',
                new char[]{}, new char[]{},
                -588325932).intern()}, 1032);
        int afterRequest = stateCounter + 33;
        stateIndex = afterRequest % 128;
        int requestParity = afterRequest % 2;
        dialog.dismiss();
    }

    // Decodes an obfuscated string constant.
    private static String decodeInt(char[] passedKey, char firstSeed, char[] ciphertext, char[] keyCopy, int start) {
        int next = stateIndex + 17;
        stateCounter = next % 128;
        int parity = next % 2;
        char[] keyState = passedKey.clone();
        char[] counterState = keyCopy.clone();
        keyState[0] = (char) (firstSeed ^ keyState[0]);
        counterState[2] += (char) start;
        int len = ciphertext.length;
        char[] plaintext = new char[len];
        int i = 0;
        while ((i < len ? 54 : 40) == 54) {
            // stateIndex is never written inside this loop, so the parity of stateIndex + 79 picks
            // one formula for the whole call. After a first click stateIndex is 86, so loopNext is
            // 165, which is odd, and the XOR formula below is used.
            int loopNext = stateIndex + 79;
            stateCounter = loopNext % 128;
            if ((loopNext % 2 == 0 ? 0 : 1) != 1) {
                KeyMixer.mix(keyState, counterState, i);
                plaintext[i] = (char) ((ciphertext[i] & keyState[i / 4 * 2] & keyLong) - rotation ^ keyChar);
                i += 85;
                continue;
            }
            KeyMixer.mix(keyState, counterState, i);
            // The key element cycles as (i + 3) % 4, with rotation as the int term. The char cast
            // keeps the low 16 bits of the long result.
            plaintext[i] = (char) (ciphertext[i] ^ keyState[(i + 3) % 4] ^ keyLong ^ rotation ^ keyChar);
            i++;
        }
        return new String(plaintext);
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
