/*
 * Handles a button press on a dialog shown by the call fragment. While the fragment is attached,
 * it builds a JSON message holding one string entry and a nested payload. The payload carries the
 * call reference, the remote device GUID when one is known, and this device's GUID. The message
 * goes, with the remote and local user identities, to the fragment's action handler as action 1.
 * Keys and the string value come from decodeString, which XORs a char array against state advanced
 * by KeyMixer.mix and the static key fields. Any Exception while building or sending is logged,
 * and the dialog is dismissed afterwards.
 */
package net.dalnevex.client.android.fragments;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.utils.LogUtil;

import cipher.KeyMixer;

import org.json.JSONObject;

class OneToOneCallFragment$15 implements MaterialDialog.SingleButtonCallback {
    private static int stateCounter;
    private static int keyIndex;
    private static int rotation = 1;
    private static long keyLong = 7821989453288896023L;
    private static char keyChar;
    final OneToOneCallFragment outer;

    OneToOneCallFragment$15(OneToOneCallFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
        int next = stateCounter + 3;
        rotation = next % 128;
        int parity = next % 2;
        // When the fragment is detached, no call state is read and nothing is sent; the click only
        // dismisses the dialog below.
        if (this.outer.isAdded()) {
            try {
                JSONObject message = new JSONObject();
                JSONObject payload = new JSONObject();
                payload.put(decodeString(new char[]{}, '\u3e22',
                        new char[]{}, new char[]{}, 0).intern(),
                        OneToOneCallFragment.access$600(this.outer).getCallReferenceValue());
                message.put(decodeString(new char[]{}, '\u43ff',
                        new char[]{},
                        new char[]{}, 0).intern(),
                        decodeString(new char[]{}, '\0',
                        new char[]{}, new char[]{}, 0)
                        .intern());
                // The payload is attached before its device entries are added. org.json stores the
                // object reference, so entries put into payload afterwards still appear inside
                // message.
                message.put(decodeString(new char[]{}, '\0',
                        new char[]{},
                        new char[]{}, 693719799).intern(), payload);
                // TextUtils.isEmpty treats null and empty alike, so an absent remote device GUID
                // is left out of the payload instead of being sent.
                if ((!TextUtils.isEmpty(OneToOneCallFragment.access$600(this.outer).getRemoteDeviceGuid()) ? 1 : 0) == 1) {
                    payload.put(decodeString(new char[]{}, '\u5782',
                            new char[]{},
                            new char[]{}, 0).intern(),
                            OneToOneCallFragment.access$600(this.outer).getRemoteDeviceGuid());
                }
                payload.put(decodeString(new char[]{}, '\u60ca',
                        new char[]{},
                        new char[]{}, 0).intern(), AppManager.getDeviceGUID());
                OneToOneCallFragment.access$700(this.outer)
                        .onAction(1, message, OneToOneCallFragment.access$600(this.outer).getRemoteUserIdentity(),
                        OneToOneCallFragment.access$600(this.outer).getLocalUserIdentity());
            } catch (Exception e) {
                // JSON and handler failures are only logged; control still reaches the dismiss
                // below.
                LogUtil.printStackTrace(e);
            }
        }
        dialog.dismiss();
        int afterDismiss = stateCounter + 83;
        rotation = afterDismiss % 128;
        int dismissParity = afterDismiss % 2;
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(char[] passedKey, char firstSeed, char[] ciphertext, char[] keyCopy, int start) {
        try {
            int counter;
            Exception failure;
            try {
                counter = stateCounter;
            } catch (Exception caught) {
                failure = caught;
                throw failure;
            }
            int next = counter + 99;
            int nextState = next % 128;
            try {
                rotation = nextState;
            } catch (Exception caught) {
                failure = caught;
                throw failure;
            }
            int parity = next % 2;
            char[] keyState;
            char[] counterState;
            int len;
            char[] plaintext;
            try {
                // Both arrays are cloned so the caller's arrays are not modified. The seed is
                // XORed into the first key element and start is added to the third counter element
                // before any character is produced.
                keyState = passedKey.clone();
                counterState = keyCopy.clone();
                keyState[0] = (char) (firstSeed ^ keyState[0]);
                counterState[2] += (char) start;
                len = ciphertext.length;
                plaintext = new char[len];
            } catch (Exception caught) {
                failure = caught;
                throw failure;
            }
            int afterSetup = rotation + 125;
            stateCounter = afterSetup % 128;
            int setupParity = afterSetup % 2;
            int i = 0;
            while (true) {
                if ((i < len ? 1 : 0) != 1) {
                    return new String(plaintext);
                }
                // KeyMixer.mix is called with the current index before each character. The key
                // element used cycles as (i + 3) % 4, which gives 3, 0, 1, 2 for i = 0 to 3.
                KeyMixer.mix(keyState, counterState, i);
                // The XOR with the 64-bit keyLong and the int and char fields is done in long
                // arithmetic, and the char cast keeps only the low 16 bits. The loop runs once per
                // ciphertext char, so the result has the same length as ciphertext.
                plaintext[i] = (char) (ciphertext[i] ^ keyState[(i + 3) % 4] ^ keyLong ^ keyIndex ^ keyChar);
                i++;
                int loopCounter;
                try {
                    loopCounter = stateCounter;
                } catch (Exception caught) {
                    failure = caught;
                    break;
                }
                int loopNext = loopCounter + 117;
                int loopState = loopNext % 128;
                try {
                    rotation = loopState;
                } catch (Exception caught) {
                    throw caught;
                }
                int loopParity = loopNext % 2;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown unchanged through sneakyThrow, so callers
            // see the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at run time, so this throws the given Throwable itself without
     * wrapping it or declaring it. The RuntimeException return type only lets callers write throw
     * sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
