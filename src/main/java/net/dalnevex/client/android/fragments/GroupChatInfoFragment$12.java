/*
 * Click handler that hands the click straight to GroupChatInfoFragment.editGroup for the fragment
 * it holds.
 */
package net.dalnevex.client.android.fragments;

import android.view.View;

class GroupChatInfoFragment$12 implements View.OnClickListener {
    final GroupChatInfoFragment this$0;

    GroupChatInfoFragment$12(final GroupChatInfoFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(final View view) { GroupChatInfoFragment.editGroup(this.this$0); }
}
