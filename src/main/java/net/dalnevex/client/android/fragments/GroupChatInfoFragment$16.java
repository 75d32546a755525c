/*
 * Click listener that, when the fragment has a main fragment listener, asks that listener to open
 * a ChatInfoMediaFragment. The request carries a navigation bundle with two boolean flags, one
 * string pair, four animation resource ids, the target class name and a nested bundle holding the
 * fragment's access$100 object. Every key is built at call time by decodeString from a slice of
 * encodedChars. Each decode also advances the static counters that onClick uses.
 */
package net.dalnevex.client.android.fragments;

import android.os.Bundle;
import android.view.View;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.utils.BundleBuilder;

class GroupChatInfoFragment$16
        implements View.OnClickListener {
    // rolling state shared with decodeString
    private static int stepCounter = 1;
    /**
     * Set by onClick and decodeString to a counter sum reduced mod 128, so it stays within 0..127
     * while the sums are non-negative.
     */
    private static int mixCounter;
    /**
     * Multiplied by the character index inside decodeString; the char cast keeps only the low 16
     * bits of the combined value.
     */
    private static long keyMultiplier = -8468094099125505005L;
    private static char[] encodedChars = {};
    /**
     * The owning fragment, through which the listener and the parcelable are read.
     */
    final GroupChatInfoFragment fragment;

    GroupChatInfoFragment$16(GroupChatInfoFragment paramFragment) {
        this.fragment = paramFragment;
    }

    /**
     * With stepCounter at 1, step is 44 and mixCounter becomes 44 before any key is decoded.
     */
    public void onClick(View paramView) {
        int step = stepCounter + 43;
        mixCounter = step % 128;
        if (this.fragment.mainFragmentListener != null) {
            Bundle localBundle = new Bundle();
            // The nested bundle goes into the outer bundle as one parcelable, under its final key.
            localBundle.putParcelable(decodeString(0, '\ucd84', 15).intern(),
                    GroupChatInfoFragment.access$100(this.fragment));
            // Each key offset equals the previous offset plus its length (0+15=15, 15+16=31,
            // 31+17=48, and so on up to 118), so the slices follow one another through the table.
            this.fragment.mainFragmentListener
                    .startFragment(new BundleBuilder().putBoolean(decodeString(15, '\0', 16).intern()
                            , false).putBoolean(decodeString(31, '\0', 17).intern(), true)
                            .putString(decodeString(48, '\0', 6).intern(),
                                    decodeString(54, '\uc6af', 4).intern())
                            .putInt(decodeString(58, '\u2e88', 9).intern(), R.anim.out_to_left).putInt(
                            decodeString(67, '\u3b33', 13).intern(), R.anim.out_to_right)
                            .putInt(decodeString(80, '\u1d69', 10).intern(), R.anim.in_from_right).putInt(
                            decodeString(90, '\0',
                                    14).intern(), R.anim.in_from_left)
                            .putString(decodeString(104, '\0', 14).intern(),
                                    ChatInfoMediaFragment.class.getName())
                            .putParcelable(decodeString(118, '\0', 15).intern(), localBundle)
                            .build());
        }
        // stepCounter here is the value the last decodeString call left. If the listener was null
        // no decode ran, and it is unchanged since the click began.
        int nextStep = stepCounter + 69;
        mixCounter = nextStep % 128;
        // on an odd step this calls through a null receiver and throws
        if (nextStep % 2 != 0) {
            ((GroupChatInfoFragment$16) null).superHashCode();
        }
    }

    // decodes a string from the encoded table
    private static String decodeString(int offset, char key, int length) {
        // Each call sets stepCounter from mixCounter and then mixCounter from the new stepCounter.
        // For example, mixCounter 44 gives stepCounter 17 (145 % 128) and then mixCounter 30.
        int step = mixCounter + 101;
        stepCounter = step % 128;
        char[] result = new char[length];
        int nextStep = stepCounter + 13;
        mixCounter = nextStep % 128;
        for (int index = 0; index < length; index++) {
            // For index i the result is table char XOR (i * keyMultiplier) XOR key, worked in long
            // and cut to a char. At index 0 the multiplier term is zero, and a key of '\0' drops
            // out too.
            result[index] = (char) (encodedChars[offset + index] ^ index * keyMultiplier ^ key);
        }
        return new String(result);
    }

    /**
     * The class extends only Object, so this returns Object's hashCode for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
