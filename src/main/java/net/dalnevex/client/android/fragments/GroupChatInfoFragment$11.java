/*
 * Click handler that opens a front fragment for this group. It collects the identities of group
 * members that are not local identities into a list, and puts that list and the peer identity into
 * an arguments bundle. It then sends mainFragmentListener a bundle holding a string pair, four
 * animation resources, a true flag and those arguments. decodeString builds each key by XORing a
 * slice of the static data table with the index times mask and a per-key char.
 */
package net.dalnevex.client.android.fragments;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.managers.LocalIdentitiesManager;
import net.dalnevex.client.android.models.GroupChatMemberInfo;
import net.dalnevex.client.android.utils.BundleBuilder;

class GroupChatInfoFragment$11 implements View.OnClickListener {
    private static long mask = 1159409268220137173L;
    private static char[] data = {};
    final GroupChatInfoFragment this$0;


    GroupChatInfoFragment$11(final GroupChatInfoFragment this$0) {
        this.this$0 = this$0;
    }


    @Override
    public void onClick(final View view) {
        MainFragment.MainFragmentListener mainFragmentListener;
        Bundle arguments;
        // Nothing can be shown without the listener, so the click is ignored.
        if (this.this$0.mainFragmentListener == null) {
            return;
        }
        // With no group info loaded, the click does nothing.
        if (GroupChatInfoFragment.getGroupInfo(this.this$0) != null) {
            arguments = new Bundle();
            ArrayList list = new ArrayList();
            for (GroupChatMemberInfo groupChatMemberInfo : GroupChatInfoFragment.getGroupInfo(this.this$0).getMembers()) {
                // Null member entries are skipped. Identities held by LocalIdentitiesManager are
                // left out, so the list carries only identities of other users.
                if (groupChatMemberInfo != null) {
                    if (!LocalIdentitiesManager.getInstance().isContains(groupChatMemberInfo.getUserIdentity())) {
                        list.add(groupChatMemberInfo.getUserIdentity());
                    }
                }
            }
            // The slices lie end to end in the table: offset 0 with length 26 ends where the next
            // call, at offset 26, begins.
            arguments.putParcelableArrayList(decodeString(0, '\0', 26).intern(), list);
            arguments.putParcelable(decodeString(26, '\ub03f', 25).intern(), GroupChatInfoFragment.getPeerIdentity(this.this$0));

            mainFragmentListener = this.this$0.mainFragmentListener;
            // The four animation resources are in-from-right, out-to-left, in-from-left and
            // out-to-right, passed in that order.
            mainFragmentListener.updateFrontFragment(new BundleBuilder()
                    .putString(decodeString(51, '\u5aa1', 6).intern(), decodeString(57, '\ub790', 13).intern())
                    .putInt(decodeString(70, '\u9a1a', 10).intern(), R.anim.in_from_right)
                    .putInt(decodeString(80, '\ucddd', 9).intern(), R.anim.out_to_left)
                    .putInt(decodeString(89, '\u4492', 14).intern(), R.anim.in_from_left)
                    .putInt(decodeString(103, '\0', 13).intern(), R.anim.out_to_right)
                    .putBoolean(decodeString(116, '\u562f', 17).intern(), true)
                    .putBundle(decodeString(133, '\u01e2', 15).intern(), arguments)
                    .build());
        }
    }

    // XOR-decodes a slice of the string table
    private static String decodeString(final int offset, final char key, final int length) {
        final char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The long product i * mask is XORed with the table char and the key, then cut to its
            // low 16 bits by the char cast. A key of zero leaves only the index term.
            chars[i] = (char) (int) (data[offset + i] ^ i * mask ^ key);
        }
        return new String(chars);
    }
}
