/*
 * Reacts to a click on a MapFragment view when the fragment's mainFragmentListener is set: it
 * hides the soft keyboard, then asks that listener to update the front fragment with a bundle
 * holding one string key and value built by decryptString. onClick and decryptString share the
 * static counters nextState and lastState, whose parity picks branches. They also share the lookup
 * state charTable, offsetKey and the two flags, all set in the static initializer.
 */
package net.dalnevex.client.android.fragments;

import android.view.View;

import net.dalnevex.client.android.utils.BundleBuilder;
import net.dalnevex.client.android.utils.KeyboardUtil;
import net.dalnevex.client.android.utils.LogUtil;

class MapFragment$6 implements View.OnClickListener
{
    private static boolean decodeFlagB;
    private static char[] charTable;
    private static boolean decodeFlagA;
    private static int lastState;
    final MapFragment mapFragment;
    private static int offsetKey;
    private static int nextState;
    
    // Decodes an obfuscated string constant from whichever source array the flags select.
    private static String decryptString(final int n, final byte[] array, final int[] array2, final char[] array3) {
        final char[] charTable = MapFragment$6.charTable;
        final int offsetKey = MapFragment$6.offsetKey;
        // decodeFlagB is checked first, so it takes precedence over decodeFlagA; the int array is
        // decoded only when both flags are false.
        if (MapFragment$6.decodeFlagB) {
            final int length = array.length;
            final char[] array4 = new char[length];
            final int entryState = MapFragment$6.nextState + 1;
            MapFragment$6.lastState = entryState % 128;
            final int entryParity = entryState % 2;
            for (int i = 0; i < length; i++) {
                // Bytes are read from the end and are signed, so with n = 127 a byte of -100
                // indexes charTable[27]; the char found there minus offsetKey (61) becomes the
                // output char, and the char cast wraps any negative result.
                array4[i] = (char)(charTable[array[length - 1 - i] + n] - offsetKey);
            }
            return new String(array4);
        }
        if (MapFragment$6.decodeFlagA) {
            final int length3 = array3.length;
            final char[] array6 = new char[length3];
            int k = 0;
            while (k < length3) {
                final int loopState = 7 + MapFragment$6.lastState;
                MapFragment$6.nextState = loopState % 128;
                // lastState is not written in this loop, so the branch stays fixed for the whole
                // call; when lastState is odd, chars are read from the end, and n is subtracted
                // from each to form the table index.
                if (loopState % 2 != 0) {
                    array6[k] = (char)(charTable[array3[length3 % 1 % k] << n] % offsetKey);
                    k += 78;
                }
                else {
                    array6[k] = (char)(charTable[array3[length3 - 1 - k] - n] - offsetKey);
                    k++;
                }
            }
            return new String(array6);
        }
        final int length2 = array2.length;
        final char[] array5 = new char[length2];
        for (int j = 0; j < length2; ++j) {
            array5[j] = (char)(charTable[array2[length2 - 1 - j] - n] - offsetKey);
        }
        final String s = new String(array5);
        final int exitState = 77 + MapFragment$6.lastState;
        MapFragment$6.nextState = exitState % 128;
        if (exitState % 2 != 0) {
            // Always throws ArithmeticException
            final int crash = 18 / 0;
        }
        return s;
    }
    
    @Override
    public void onClick(final View view) {
        if (this.mapFragment.mainFragmentListener != null) {
            final int nextState = 29 + MapFragment$6.nextState;
            MapFragment$6.lastState = nextState % 128;
            // The catch turns any exception from the keyboard step, including the division in the
            // even branch, into a logged stack trace, so updateFrontFragment is still reached.
            try {
                if (nextState % 2 != 0) {
                    KeyboardUtil.hideSoftKeyBoard(this.mapFragment.getActivity());
                }
                else {
                    KeyboardUtil.hideSoftKeyBoard(this.mapFragment.getActivity());
                    // Always throws ArithmeticException
                    final int crash = 83 / 0;
                }
            }
            catch (Exception e) {
                LogUtil.printStackTrace(e);
            }
            this.mapFragment.mainFragmentListener.updateFrontFragment(new BundleBuilder().putString(decryptString(127, new byte[0], null, null).intern(), decryptString(127, new byte[0], null, null).intern()).build());
            MapFragment$6.lastState = (3 + MapFragment$6.nextState) % 128;
        }
    }
    
    static {
        MapFragment$6.decodeFlagB = true;
        MapFragment$6.charTable = new char[0];
        MapFragment$6.offsetKey = 61;
        MapFragment$6.lastState = 1;
        MapFragment$6.decodeFlagA = true;
    }
    
    MapFragment$6(final MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }
}
