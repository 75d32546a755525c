/*
 * Generates an OAuth state value made of two random UUID strings joined by a short decoded string.
 * decode rebuilds that string from a char array by shifting each char, rotating the array left and
 * optionally reversing it. It uses static fields of notifyMessageChannelReady as loop state and
 * holds that class's asInterface lock while doing so.
 */
package com.microsoft.identity.common.java.providers.oauth2;

import android.text.TextUtils;
import android.view.KeyEvent;

import java.util.UUID;

import o.notifyMessageChannelReady;

public class DefaultStateGenerator implements IStateGenerator {

    private static int counter = 1;
    private static int seed = 0;
    private static int shift = 90;

    @Override
    public String generate() {
        String state = UUID.randomUUID().toString() + decode(true, TextUtils.indexOf("", '0') + 136, (KeyEvent.getMaxKeyCode() >> 16) + 1, new char[]{0}, -TextUtils.indexOf("", '0', 0, 0)).intern() + UUID.randomUUID().toString();
        int step;
        // seed is not assigned in the shown code, so step is 121 and counter becomes 121 % 128 =
        // 121 on each call; the returned state does not depend on it.
        step = seed + 121;
        counter = step % 128;
        return state;
    }

    // Decodes an obfuscated string constant by shifting, rotating and optionally reversing it.
    private static String decode(boolean reverse, int offset, int rotation, char[] input, int length) {
        String result;
        synchronized (notifyMessageChannelReady.asInterface) {
            char[] output = new char[length];
            notifyMessageChannelReady.onTransact = 0;
            while (notifyMessageChannelReady.onTransact < length) {
                notifyMessageChannelReady.INotificationSideChannel = input[notifyMessageChannelReady.onTransact];
                // Each char becomes input + offset - shift; with shift 90, an input of 5 and an
                // offset of 100 give 15.
                output[notifyMessageChannelReady.onTransact] = (char) (notifyMessageChannelReady.INotificationSideChannel + offset);
                output[notifyMessageChannelReady.onTransact] = (char) (output[notifyMessageChannelReady.onTransact] - DefaultStateGenerator.shift);
                notifyMessageChannelReady.onTransact++;
            }
            if (rotation > 0) {
                notifyMessageChannelReady.asBinder = rotation;
                char[] copy = new char[length];
                System.arraycopy(output, 0, copy, 0, length);
                // The first rotation chars move to the end and the rest move to the front, a left
                // rotation: abcd with rotation 1 becomes bcda; a rotation above length makes
                // System.arraycopy throw.
                System.arraycopy(copy, 0, output, length - notifyMessageChannelReady.asBinder, notifyMessageChannelReady.asBinder);
                System.arraycopy(copy, notifyMessageChannelReady.asBinder, output, 0, length - notifyMessageChannelReady.asBinder);
            }
            if (reverse) {
                char[] reversed = new char[length];
                notifyMessageChannelReady.onTransact = 0;
                while (notifyMessageChannelReady.onTransact < length) {
                    // Reversal runs after rotation, so bcda becomes adcb.
                    reversed[notifyMessageChannelReady.onTransact] = output[(length - notifyMessageChannelReady.onTransact) - 1];
                    notifyMessageChannelReady.onTransact++;
                }
                output = reversed;
            }
            result = new String(output);
        }
        return result;
    }
}
