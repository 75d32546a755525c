/*
 * A click handler that opens a front fragment for the group's avatar. It first checks that the
 * group's secure avatar file exists and that the fragment has a main-fragment listener. If both
 * hold, it asks that listener to update the front fragment with a bundle whose keys come from
 * decodeString. The static counters are shared by onClick and decodeString, and every call moves
 * them.
 */
package net.dalnevex.client.android.fragments;

import android.view.View;

import info.briletia.iocipher.File;

import net.dalnevex.client.android.utils.BundleBuilder;

import cipher.PairCipher;

class GroupChatInfoFragment$7 implements View.OnClickListener {

    /**
     * Both counters are rewritten on each click and each decode, and every assignment is reduced
     * modulo 128, which keeps them in 0..127.
     */
    private static int sequenceCounter = 1;
    private static int sequenceOffset;

    /**
     * The four key chars are passed to PairCipher.decrypt as keyFirst, keySecond, keyThird,
     * keyFourth, which is not the order they are declared in.
     */
    private static char keyFourth = '\u6896';
    private static char keyFirst = '\ubd6f';
    private static char keyThird = '\u601f';
    private static char keySecond = '\ue38d';

    
/**
 * The enclosing fragment, whose private state is read through its access$ methods.
 */
final GroupChatInfoFragment fragment;

    
GroupChatInfoFragment$7(GroupChatInfoFragment fragment) {
    

        super();

        

        try {
            this.fragment = fragment;



        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void onClick(View v) {

       

        // The File, of the imported type and not java.io.File, is built from the access$300 path
        // before the existence check, so it is created on every click.
        File groupAvatarFile = new File(GroupChatInfoFragment.access$300(fragment));

        // A break from this labeled block skips the front-fragment update when no listener is
        // attached.
        showAvatar: {
            if (GroupChatInfoFragment.access$100(fragment).isSecureFileExists()) {
                // The parity of sequenceOffset+83 picks the branch. With offset 0 the sum is 83,
                // which is odd, so the else branch runs and the counter becomes 83.
                int next = sequenceOffset + 83;
                sequenceCounter = next % 128;
                if (next % 2 == 0) {
                    MainFragment.MainFragmentListener listener = fragment.mainFragmentListener;
                    int failure = 14 / 0;
                    if (listener == null) {
                        break showAvatar;
                    }
                } else if (fragment.mainFragmentListener == null) {
                    break showAvatar;
                }
                // The outer bundle holds one string pair, a true flag and a nested bundle that
                // carries the avatar File as a Serializable.
                fragment.mainFragmentListener.updateFrontFragment((new BundleBuilder()).
                        putString(decodeString(new char[]{}).intern(),
                        decodeString(new char[]{}).intern()).
                        putBoolean(decodeString(new char[]{}).intern(), true).
                        putParcelable(decodeString(new char[]{}).intern(),
                                (new BundleBuilder()).putSerializable(decodeString(new char[]{}).intern(), groupAvatarFile).build()).
                        build());
            }
        }

        // With offset 0 the step is 59, which is odd, so the branch body is skipped.
        int exitStep = sequenceOffset + 59;
        sequenceCounter = exitStep % 128;
        if (exitStep % 2 == 0) {
            int failure = 7 / 0;
        }

    }

    // Decodes an obfuscated string constant; the first decoded char holds the text length.
    private static String decodeString(char[] encoded) {
        // With counter 1, the offset becomes 22 and then the counter becomes (22+109)%128 = 3.
        sequenceOffset = (sequenceCounter + 21) % 128;
        char[] decoded = new char[encoded.length];
        char[] pair = new char[2];
        sequenceCounter = (sequenceOffset + 109) % 128;

        // Chars go through the cipher two at a time in the pair buffer and are written back at the
        // same positions.
        for (int index = 0; index < encoded.length; index += 2) {
            sequenceCounter = (sequenceOffset + 27) % 128;
            pair[0] = encoded[index];
            pair[1] = encoded[index + 1];
            PairCipher.decrypt(pair, keyFirst, keySecond, keyThird, keyFourth);
            decoded[index] = pair[0];
            decoded[index + 1] = pair[1];
        }

        String result = new String(decoded, 1, decoded[0]);
        int next = sequenceOffset + 45;
        sequenceCounter = next % 128;
        if (next % 2 == 0) {
            ((GroupChatInfoFragment$7) null).superHashCode();
            return result;
        }
        return result;
    }

    /**
     * Calls Object's hashCode on this handler.
     */
    private int superHashCode() {
        return super.hashCode();
    }

}
