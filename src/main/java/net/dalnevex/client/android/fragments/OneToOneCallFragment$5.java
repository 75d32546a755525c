/*
 * Handles a permission-request click: it logs a decoded message and, when the fragment is
 * attached, asks the activity for one permission whose name comes from decodeString. Request code
 * 1031 reaches the activity's permission-result callback and tells that reply apart from others.
 * decodeString runs each char pair through PairCipher.transform with the four static keys.
 */
package net.dalnevex.client.android.fragments;

import android.view.View;

import androidx.core.app.ActivityCompat;

import net.dalnevex.client.android.utils.LogUtil;

import codec.PairCipher;

class OneToOneCallFragment$5
        implements View.OnClickListener {
    private static int seed = 1;
    private static char thirdKey = '\u7890';
    private static char secondKey = '\u13d1';
    private static char fourthKey = '\uc784';
    private static int state;
    private static char firstKey = '\u9a44';
    final OneToOneCallFragment this$0;

    OneToOneCallFragment$5(OneToOneCallFragment fragment) {
        try {
            this.this$0 = fragment;
            return;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void onClick(View view) {
        LogUtil.logD(OneToOneCallFragment.access$200(this.this$0), decodeString(new char[]{}).intern());
        // getActivity would be null for a detached fragment, so the request is made only while
        // added.
        if (this.this$0.isAdded()) {
            int next = state + 31;
            seed = next % 128;
            int ignored = next % 2;
            ActivityCompat.requestPermissions(this.this$0.getActivity(),
                    new String[]{decodeString(new char[]{}).intern()},
                    1031);
            int after = seed + 123;
            state = after % 128;
            int ignoredAfter = after % 2;
        }
        int next = state + 27;
        seed = next % 128;
        if (next % 2 != 0) {
            return;
        }
        try {
            int crash = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string constant; the first decoded char holds the length.
    private static String decodeString(char[] encoded) {
        // The input must have even length, since each step reads encoded[i + 1].
        char[] decoded = new char[encoded.length];
        char[] pair = new char[2];
        int i = 0;
        while (i < encoded.length) {
            int next = seed + 37;
            state = next % 128;
            int ignored = next % 2;
            pair[0] = encoded[i];
            int nextIndex = i + 1;
            pair[1] = encoded[nextIndex];
            // Every pair is transformed with the same four keys; they do not change between calls.
            PairCipher.transform(pair, firstKey, secondKey, thirdKey, fourthKey);
            decoded[i] = pair[0];
            decoded[nextIndex] = pair[1];
            i += 2;
            int after = seed + 111;
            state = after % 128;
        }
        // The first decoded char is the length; for example a value of 5 returns chars 1 to 5, and
        // chars beyond that are padding.
        char length = decoded[0];
        return new String(decoded, 1, length);
    }
}
