/*
 * Handles a click by passing the object returned by access$1300 a bundle that holds one string
 * pair and, under a decoded key, a nested bundle with the current call's id from access$400.
 * decodeString rebuilds each key and value from a slice of the shared encodedChars table, and
 * reverseChars serves its reverse step.
 */
package net.dalnevex.client.android.fragments;

import android.view.View;

import net.dalnevex.client.android.utils.BundleBuilder;

class OneToOneCallFragment$8 implements View.OnClickListener {

    /**
     * Static, so all listeners share them; each write takes a value mod 128, keeping it in 0..127.
     */
    private static int flowCounter;
    private static int flowSeed = 1;
    private static char[] encodedChars = {};
    final /* synthetic */ OneToOneCallFragment this$0;

    OneToOneCallFragment$8(OneToOneCallFragment oneToOneCallFragment) {
        this.this$0 = oneToOneCallFragment;
    }

    @Override
    public void onClick(View v) {
        flowCounter = (flowSeed + 65) % 128;
        // When access$1300 returns null the click does nothing.
        if (OneToOneCallFragment.access$1300(this.this$0) != null) {
            // access$400 must be non-null here, or getCallId throws a NullPointerException.
            OneToOneCallFragment.access$1300(this.this$0).updateFrontFragment(new BundleBuilder().putString(decodeString(new int[]{}, new byte[]{}, false).intern(), decodeString(new int[]{}, new byte[]{}, true).intern()).putBundle(decodeString(new int[]{}, new byte[]{}, true).intern(), new BundleBuilder().putInt(decodeString(new int[]{}, null, true).intern(), OneToOneCallFragment.access$400(this.this$0).getCallId()).build()).build());
            flowSeed = (flowCounter + 71) % 128;
        }
    }

    /**
     * Decodes an obfuscated string constant: params holds offset, length, shift and rotation.
     */
    private static String decodeString(int[] params, byte[] bitMask, boolean reverse) {
        int i = 0;
        flowSeed = (flowCounter + 53) % 128;
        // params must hold at least four entries, and offset plus length must stay within
        // encodedChars, or the array access or arraycopy throws.
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] source = encodedChars;
        char[] chars = new char[length];
        System.arraycopy(source, offset, chars, 0, length);
        // Each output char is twice the stored char, plus one when its mask byte is 1, minus the
        // previous output char; e.g. stored 3 with bit 1 gives 7, then stored 5 with bit 0 gives
        // 10 - 7 = 3.
        if (bitMask != null) {
            char[] unmasked = new char[length];
            char previous = '\0';
            for (int index = 0; index < length; index++) {
                if (bitMask[index] == 1) {
                    unmasked[index] = (char) (((chars[index] << 1) + 1) - previous);
                } else {
                    unmasked[index] = (char) ((chars[index] << 1) - previous);
                }
                previous = unmasked[index];
            }
            flowCounter = (flowSeed + 91) % 128;
            chars = unmasked;
        }
        // Rotates left by rotation; for "abcde" with rotation 2, "ab" moves to the end, giving
        // "cdeab".
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - rotation, rotation);
            System.arraycopy(copy, rotation, chars, 0, length - rotation);
        }
        // Reversal runs after rotation, so swapping these steps would yield a different string.
        if (reverse) {
            chars = reverseChars(chars, length);
        }
        // Subtracts the shift from each char, e.g. 'd' with shift 3 becomes 'a'.
        if (shift > 0) {
            flowCounter = (flowSeed + 111) % 128;
            while (i < length) {
                chars[i] = (char) (chars[i] - params[2]);
                i++;
            }
        }
        return new String(chars);
    }

    /**
     * Returns a new array with the first length chars in reverse order and leaves the input
     * unchanged.
     */
    private static char[] reverseChars(char[] chars, int length) {
        char[] reversed = new char[length];
        int index = 0;
        while (index < length) {
            flowCounter = (flowSeed + 17) % 128;
            reversed[index] = chars[(length - index) - 1];
            index++;
        }
        return reversed;
    }
}
