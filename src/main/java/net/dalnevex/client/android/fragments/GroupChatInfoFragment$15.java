/*
 * Click handler that opens ChatInfoFileFragment through mainFragmentListener.startFragment. It
 * wraps the group info in one bundle, then builds a launch bundle with a false and a true flag, a
 * string pair, four animation resources, the target class name and the wrapped bundle.
 * decodeString builds every key with the same index-times-mask XOR over the static data table used
 * by the member-list handler.
 */
package net.dalnevex.client.android.fragments;

import android.os.Bundle;
import android.view.View;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.utils.BundleBuilder;

class GroupChatInfoFragment$15 implements View.OnClickListener {
    private static long mask = -9112696787875470945L;
    private static char[] data = {};
    final GroupChatInfoFragment this$0;

    GroupChatInfoFragment$15(final GroupChatInfoFragment this$0) {
        this.this$0 = this$0;
    }


    @Override
    public void onClick(final View view) {
        // Without a listener there is nowhere to start the fragment, so the click does nothing.
        if (this.this$0.mainFragmentListener != null) {
            final Bundle bundle = new Bundle();
            bundle.putParcelable(decodeString(0, '\ucd0a', 15).intern(), GroupChatInfoFragment.getGroupInfo(this.this$0));
            this.this$0.mainFragmentListener.startFragment(new BundleBuilder()
                    .putBoolean(decodeString(15, '\0', 16).intern(), false)
                    .putBoolean(decodeString(31, '\0', 17).intern(), true)
                    .putString(decodeString(48, '\u210a', 6).intern(), decodeString(54, '\ub4ff', 4).intern())
                    .putInt(decodeString(58, '\u7ee5', 9).intern(), R.anim.out_to_left)
                    .putInt(decodeString(67, '\uf262', 13).intern(), R.anim.out_to_right)
                    .putInt(decodeString(80, '\udf97', 10).intern(), R.anim.in_from_right)
                    .putInt(decodeString(90, '\0', 14).intern(), R.anim.in_from_left)
                    .putString(decodeString(104, '\u7e45', 14).intern(), ChatInfoFileFragment.class.getName())
                    .putParcelable(decodeString(118, '\u329b', 15).intern(), bundle)
                    .build());
        }
    }

    // XOR-decodes a slice of the string table
    private static final String decodeString(final int offset, final char initialChar, final int length) {

        final char[] chars = new char[length];

        for (int i = 0; i < length; i++) {
            // A zero initialChar, as with three keys here, leaves only the table char XORed with i
            // * mask.
            chars[i] = (char) (int) (data[offset + i] ^ i * mask ^ initialChar);
        }
        return new String(chars);
    }
}
