/*
 * Handles a click by hiding the soft keyboard and, when the enclosing fragment has a
 * mainFragmentListener, asking it to start a fragment. The bundle holds one string value and four
 * animation ids set to R.anim.no_anim. Every key and the string value come from decodeString,
 * which rebuilds text from the static encodedChars table, and the static counters are shared by
 * all instances.
 */
package net.dalnevex.client.android.fragments;

import android.view.View;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.utils.BundleBuilder;
import net.dalnevex.client.android.utils.KeyboardUtil;
import net.dalnevex.client.android.utils.LogUtil;

class FilesNavigationFragment$2 implements View.OnClickListener {
    private static int stateIndex;
    /**
     * The two flags choose decodeString's source array. With useForwardDecode true, as
     * initialised, the byte array is used and the char and int arrays are never read.
     */
    private static boolean useForwardDecode = true;
    /**
     * Subtracted from each table entry; for example, an entry of 200 yields char 33.
     */
    private static int decodeShift = 167;
    private static boolean useArrayDecode = true;
    private static int stateCounter = 1;
    private static char[] encodedChars = {};
    final /* synthetic */ FilesNavigationFragment this$0;

    FilesNavigationFragment$2(FilesNavigationFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public void onClick(View v) {
        int step = stateIndex + 27;
        stateCounter = step % 128;
        // Any exception while hiding the keyboard is logged, so the fragment is still started.
        try {
            KeyboardUtil.hideSoftKeyBoard(this.this$0.getActivity());
            KeyboardUtil.hideSoftKeyBoard(this.this$0.getContext(), FilesNavigationFragment.access$400(this.this$0).getWindowToken());
            if (step % 2 == 0) {
                // Deliberate call on a null receiver: always throws NullPointerException
                ((FilesNavigationFragment$2) null).superHashCode();
            }
            int doneStep = stateCounter + 119;
            stateIndex = doneStep % 128;
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
        // Without a listener, the click only hides the keyboard.
        if (this.this$0.mainFragmentListener != null) {
            this.this$0.mainFragmentListener.startFragment(new BundleBuilder()
                    .putString(decodeString(127, new byte[]{}, null, null).intern(),
                            decodeString(127, new byte[]{}, null, null).intern())
                    .putInt(decodeString(127, new byte[]{}, null, null).intern(), R.anim.no_anim)
                    .putInt(decodeString(127, new byte[]{}, null, null).intern(), R.anim.no_anim)
                    .putInt(decodeString(127, new byte[]{}, null, null).intern(), R.anim.no_anim)
                    .putInt(decodeString(127, new byte[]{}, null, null).intern(), R.anim.no_anim).build());
        }
    }

    // Decodes a string by reading the key array backwards and shifting entries of the encoded character table
    private static String decodeString(int start, byte[] keyBytes, int[] keyInts, char[] keyChars) {
        // Each output char at i comes from the key array read from its last element backwards.
        // That key value, offset by start (added for bytes, subtracted for chars and ints),
        // indexes the table, and decodeShift is subtracted from the entry. Key values must keep
        // the index within the table.
        int step = stateCounter + 31;
        stateIndex = step % 128;
        char[] table = encodedChars;
        int shift = decodeShift;
        if (useForwardDecode) {
            int byteStep = stateIndex + 115;
            stateCounter = byteStep % 128;
            int length = keyBytes.length;
            char[] chars = new char[length];
            int i = byteStep % 2 == 0 ? 1 : 0;
            for (; i < length; i++) {
                chars[i] = (char) (table[keyBytes[length - 1 - i] + start] - shift);
            }
            return new String(chars);
        }
        if (useArrayDecode) {
            int charStep = stateIndex + 39;
            stateCounter = charStep % 128;
            int length = keyChars.length;
            char[] chars = new char[length];
            int i = charStep % 2 == 0 ? 1 : 0;
            for (; i < length; i++) {
                chars[i] = (char) (table[keyChars[length - 1 - i] - start] - shift);
            }
            return new String(chars);
        }
        int length = keyInts.length;
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            int intStep = stateIndex + 101;
            stateCounter = intStep % 128;
            chars[i] = (char) (table[keyInts[length - 1 - i] - start] - shift);
        }
        return new String(chars);
    }

    /**
     * Returns Object's hashCode through super.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
