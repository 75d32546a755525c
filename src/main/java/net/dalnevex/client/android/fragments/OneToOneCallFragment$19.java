/*
 * Handles a dialog button that sends a call message. It builds a payload with the call reference,
 * the remote device GUID when that is non-empty, and this device's GUID. The payload is wrapped
 * with one string entry in a message object and passed, with the remote and local user identities,
 * to the fragment's action handler as action 1. Every JSON key and the string value come from
 * decodeSimple. There is no isAdded check, so it runs whether or not the fragment is attached. A
 * JSONException at any step is logged, and the dialog is dismissed on both the failure and the
 * success path.
 */
package net.dalnevex.client.android.fragments;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class OneToOneCallFragment$19 implements MaterialDialog.SingleButtonCallback {
    private static int stateCounter = 1;
    private static int stateIndex;
    private static long keyLong = 5753619175368180142L;
    final OneToOneCallFragment outer;

    OneToOneCallFragment$19(OneToOneCallFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction dialogAction) {
        JSONException failure;
        // Each catch inside this block stores the exception and breaks out to the logging code
        // after it, so processing stops at the first failed put.
        send: {
            JSONObject message;
            JSONObject payload;
            int hasGuid;
            try {
                message = new JSONObject();
                payload = new JSONObject();
                payload.put(decodeSimple(new char[]{}).intern(),
                        OneToOneCallFragment.access$600(this.outer).getCallReferenceValue());
                // TextUtils.isEmpty treats null and empty alike, so a missing remote GUID is
                // simply omitted from the payload.
                hasGuid = !TextUtils.isEmpty(OneToOneCallFragment.access$600(this.outer).getRemoteDeviceGuid()) ? 1 : 0;
            } catch (JSONException caught) {
                failure = caught;
                break send;
            }
            if (hasGuid == 1) {
                // With stateCounter at 1, next is 92, which is even, so this branch adds the
                // remote GUID.
                int next = stateCounter + 91;
                stateIndex = next % 128;
                if ((next % 2 != 0 ? 1 : 0) != 1) {
                    try {
                        payload.put(decodeSimple(new char[]{}).intern(),
                                OneToOneCallFragment.access$600(this.outer).getRemoteDeviceGuid());
                    } catch (JSONException caught) {
                        failure = caught;
                        break send;
                    }
                } else {
                    try {
                        payload.put(decodeSimple(new char[]{}).intern(),
                                OneToOneCallFragment.access$600(this.outer).getRemoteDeviceGuid());
                    } catch (JSONException caught) {
                        failure = caught;
                        break send;
                    }
                    try {
                        try {
                            if (false) {
                                throw (JSONException) null;
                            }
                            int quotient = 75 / 0;
                        } catch (JSONException caught) {
                            failure = caught;
                            break send;
                        }
                    } catch (Throwable caught) {
                        throw caught;
                    }
                }
            }
            try {
                // The payload is completed before it is put into message, and only then is the
                // message handed to onAction.
                payload.put(decodeSimple(new char[]{}).intern(), AppManager.getDeviceGUID());
                message.put(decodeSimple(new char[]{}).intern(),
                        decodeSimple(new char[]{}).intern());
                message.put(decodeSimple(new char[]{})
                        .intern(), payload);
                // Only JSONException is caught here, so a runtime exception from onAction
                // propagates out of onClick before the dismiss below.
                OneToOneCallFragment.access$700(this.outer)
                        .onAction(1, message, OneToOneCallFragment.access$600(this.outer).getRemoteUserIdentity(),
                        OneToOneCallFragment.access$600(this.outer).getLocalUserIdentity());
            } catch (JSONException caught) {
                failure = caught;
                break send;
            }
            int afterSend = stateCounter + 43;
            stateIndex = afterSend % 128;
            int parity = afterSend % 2;
            dialog.dismiss();
            return;
        }
        // Reached only through break send; the dialog is closed after logging, as on the success
        // path.
        LogUtil.printStackTrace(failure);
        dialog.dismiss();
    }

    // Decodes an obfuscated string constant; the first char is the seed.
    private static String decodeSimple(char[] keyCopy) {
        // The first element is the seed and must exist; the output is one char shorter than the
        // input.
        char firstSeed = keyCopy[0];
        char[] plaintext = new char[keyCopy.length - 1];
        int i = 1;
        while ((i < keyCopy.length ? 0 : 1) == 0) {
            // stateCounter is never assigned in this class and stays 1. So stateIndex is set to 56
            // here, to 70 below and to 54 after the loop.
            int next = stateCounter + 55;
            stateIndex = next % 128;
            int parity = next % 2;
            // Element i is XORed with i * seed and with keyLong, computed as a long and cut to the
            // low 16 bits by the cast. For i = 1 the mask is seed ^ keyLong.
            plaintext[i - 1] = (char) (keyCopy[i] ^ i * firstSeed ^ keyLong);
            i++;
            try {
                int loopNext = stateCounter + 69;
                stateIndex = loopNext % 128;
                int loopParity = loopNext % 2;
            } catch (Exception e) {
                throw e;
            }
        }
        String result = new String(plaintext);
        int afterLoop = stateCounter + 53;
        stateIndex = afterLoop % 128;
        int resultParity = afterLoop % 2;
        return result;
    }
}
