/*
 * Handles the secure icon by sending the main fragment listener a bundle, with one string entry
 * and one empty nested bundle, to update the front fragment. All keys and the value come from
 * decodeString, and nothing happens without a listener.
 */
package net.dalnevex.client.android.fragments;

import android.os.Bundle;
import android.view.View;

import net.dalnevex.client.android.utils.BundleBuilder;

import runtime.PairCipher;

class SecureIconClickListener implements View.OnClickListener {
    /**
     * The four keys are passed to PairCipher.decryptPair for every character pair.
     */
    private static char firstKey = '\u10dc';
    private static char secondKey = '\u4e6b';
    private static char thirdKey = '\uc54a';
    private static char fourthKey = '\uf5b1';
    final AddAttachmentFragment fragment;

    SecureIconClickListener(AddAttachmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.mainFragmentListener == null) {
            return;
        }

        fragment.mainFragmentListener.updateFrontFragment(new BundleBuilder()
                .putString(decodeString(new char[]{}).intern(),
                        decodeString(new char[]{}).intern())
                .putBundle(decodeString(new char[]{}).intern(), new Bundle())
                .build());
    }

    // Decrypts the characters two at a time; the first decrypted character holds the string length.
    private static String decodeString(char[] encoded) {
        // The encoded array must have even length, since element i + 1 is read. The first decoded
        // character holds the length: with 6 encoded chars and decoded[0] = 4, the result is
        // decoded[1] to decoded[4].
        char[] decoded = new char[encoded.length];
        char[] pair = new char[2];
        for (int i = 0; i < encoded.length; i += 2) {
            pair[0] = encoded[i];
            pair[1] = encoded[i + 1];
            PairCipher.decryptPair(pair, firstKey, secondKey, thirdKey, fourthKey);
            decoded[i] = pair[0];
            decoded[i + 1] = pair[1];
        }
        return new String(decoded, 1, decoded[0]);
    }
}
