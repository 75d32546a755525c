/*
 * Click listener that opens a ChatFragment for the group through the main fragment listener. The
 * inner bundle holds the fragment's access$100 and access$000 objects and the ordinal of
 * ChatFragment.TYPE.PRIVATE, wrapped in a navigation bundle shaped like the one in
 * GroupChatInfoFragment$16. Keys come from decodeString, which XORs slices of encodedChars, and
 * both methods advance the static counters mod 128.
 */
package net.dalnevex.client.android.fragments;

import android.os.Bundle;
import android.view.View;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.utils.BundleBuilder;

class GroupChatInfoFragment$19
        implements View.OnClickListener {
    // rolling state shared with decodeString
    private static long keyMultiplier = 1102774843451397086L;
    private static int mixCounter;
    private static int stepCounter = 1;
    private static char[] encodedChars = {};
    final GroupChatInfoFragment fragment;

    GroupChatInfoFragment$19(GroupChatInfoFragment paramFragment) {
        this.fragment = paramFragment;
    }

    public void onClick(View paramView) {
        int step = stepCounter + 59;
        mixCounter = step % 128;
        if (step % 2 != 0) {
            // on an odd step this reads through a null array and throws
            int length = ((Object[]) null).length;
        }
        // Returning here skips every decode and the final counter update.
        if (this.fragment.mainFragmentListener == null) {
            return;
        }
        // The inner bundle starts from a BundleBuilder and then gets further entries put directly
        // on the built Bundle.
        Bundle localBundle = new BundleBuilder()
                .putParcelable(decodeString(0, '\0', 15).intern(), GroupChatInfoFragment.access$100(this.fragment))
                .build();
        localBundle.putParcelable(decodeString(15, '\0', 25).intern(),
                GroupChatInfoFragment.access$000(this.fragment));
        // Stores the enum position as an int, so reordering the constants of ChatFragment.TYPE
        // changes the stored value.
        localBundle.putInt(decodeString(40, '\0', 4).intern(), ChatFragment.TYPE.PRIVATE.ordinal());
        // The key offsets follow one another through the table; each is the previous offset plus
        // its length, for example 15+25=40 and 40+4=44, up to 147.
        this.fragment.mainFragmentListener
                .startFragment(new BundleBuilder().putBoolean(decodeString(44, '\ua9ed', 16).intern()
                        , false).putBoolean(decodeString(60, '\uab20', 17).intern(), true)
                        .putString(decodeString(77, '\u3c08', 6).intern(),
                                decodeString(83, '\0', 4).intern())
                        .putInt(decodeString(87, '\0', 9).intern(), R.anim.out_to_left).putInt(
                        decodeString(96, '\uf285', 13).intern(), R.anim.out_to_right)
                        .putInt(decodeString(109, '\0', 10).intern(), R.anim.in_from_right).putInt(
                        decodeString(119, '\u077a',
                                14).intern(), R.anim.in_from_left)
                        .putString(decodeString(133, '\ucf0b', 14).intern(),
                                ChatFragment.class.getName()).putParcelable(decodeString(147, '\ub5dc', 15)
                        .intern(), localBundle).build());
        // mixCounter was last set by decodeString, so stepCounter ends as (mixCounter + 83) % 128.
        int nextStep = mixCounter + 83;
        stepCounter = nextStep % 128;
    }

    // decodes a string from the encoded table
    private static String decodeString(int offset, char key, int length) {
        // For example, stepCounter 60 gives mixCounter 97. The loop then sets stepCounter to 92
        // (220 % 128) on each character, and the final step replaces that with 120.
        int step = stepCounter + 37;
        mixCounter = step % 128;
        char[] result = new char[length];
        for (int index = 0; index < length; index++) {
            int loopStep = mixCounter + 123;
            stepCounter = loopStep % 128;
            // Same rule as elsewhere: table char XOR (index * keyMultiplier) XOR key, cut to 16
            // bits.
            result[index] = (char) (encodedChars[offset + index] ^ index * keyMultiplier ^ key);
        }
        int endStep = mixCounter + 23;
        stepCounter = endStep % 128;
        return new String(result);
    }
}
