/*
 * A click listener for the fragment's add button, which asks the fragment's main listener to
 * replace the front fragment with argument bundles that depend on which ViewFlipper page is
 * showing. On the first page it hides the soft keyboard and sends a bundle with a string pair, in
 * and out animation resources and a boolean flag. On the second page it sends only a string pair.
 * All keys and values come from decodeText, which maps each source element through a static
 * character table.
 */
package net.dalnevex.client.android.fragments;

import android.view.View;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.utils.BundleBuilder;
import net.dalnevex.client.android.utils.KeyboardUtil;

class ContactsFragment$1 implements View.OnClickListener {

    /**
     * The owning fragment; its package-private fields (listener, flipper, context, search box) are
     * read directly on each click.
     */
    final ContactsFragment fragment;

    ContactsFragment$1(ContactsFragment contactsFragment) {
        this.fragment = contactsFragment;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens before the main listener is attached or after the flipper is cleared in
        // onDestroy.
        if (fragment.mainFragmentListener != null) {
            if (fragment.viewFlipper != null) {
                // Child 0 is the contacts page, so the search box may still hold focus and the
                // keyboard is closed first.
                if (fragment.viewFlipper.getDisplayedChild() == 0) {
                    KeyboardUtil.hideSoftKeyBoard(fragment.context, fragment.edtSearch.getWindowToken());
                    // Update front fragment arguments
                    int animin = R.anim.in_from_bottom;
                    int animout = R.anim.out_to_bottom;
                    fragment.mainFragmentListener.updateFrontFragment(new BundleBuilder()
                            .putString(decodeText(127, new byte[]{}, null, null).intern(), decodeText(127, new byte[]{}, null, null).intern())
                            .putInt(decodeText(127, new byte[]{}, null, null).intern(), animin)
                            .putInt(decodeText(127, new byte[]{}, null, null).intern(), animout)
                            .putInt(decodeText(127, new byte[]{}, null, null).intern(), animin)
                            .putInt(decodeText(127, new byte[]{}, null, null).intern(), animout)
                            .putBoolean(decodeText(127, new byte[]{}, null, null).intern(), true)
                            .build());
                    // Return so this click never runs the second-page branch as well.
                    return;
                }
                if (fragment.viewFlipper.getDisplayedChild() == 1) {
                    // Update front fragment arguments
                    fragment.mainFragmentListener.updateFrontFragment(new BundleBuilder()
                            .putString(decodeText(127, new byte[]{}, null, null).intern(), decodeText(127, new byte[]{}, null, null).intern())
                            .build());
                }
            }
        }
    }
    /**
     * Static switches that choose which source array decodeText reads and how each element is
     * adjusted.
     */
    private static boolean useForward = true;
    private static int stateOffset = 115;
    private static boolean flagReversed = true;
    private static char[] textTable = {};

    // Decodes an obfuscated string from the character table; the source array is read back to front
    private static String decodeText(int shift, byte[] bytes, int[] ints, char[] chars) {
        // Each output char is a table entry at the source element's adjusted index, minus the
        // fixed offset.
        char[] table = textTable;
        int offset = stateOffset;
        // With flagReversed set, only the byte array is read; the ints and chars arguments are
        // ignored.
        if (flagReversed) {
            int length = bytes.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                // The shift is added to the byte index here but subtracted in the other two
                // branches; with a shift of 127, byte -127 reads table[0].
                result[i] = (char) (table[bytes[length - 1 - i] + shift] - offset);
            }
            return new String(result);
        }
        // Reached only when flagReversed is false; the char array is then used.
        if (useForward) {
            int length = chars.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = (char) (table[chars[length - 1 - i] - shift] - offset);
            }
            return new String(result);
        }
        // The int array is used only when both flags are false.
        int length = ints.length;
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (table[ints[length - 1 - i] - shift] - offset);
        }
        return new String(result);
    }

}
