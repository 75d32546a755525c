/*
 * Click handler that leaves the group chat info screen by running the host activity's back action,
 * but only while the fragment is attached.
 */
package net.dalnevex.client.android.fragments;

import android.view.View;

class GroupChatInfoFragment$1 implements View.OnClickListener {
    final GroupChatInfoFragment this$0;

    GroupChatInfoFragment$1(final GroupChatInfoFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(final View view) {
        // isAdded keeps a click that arrives after detach from calling getActivity, which is then
        // null.
        if (this.this$0.isAdded()) {
            this.this$0.getActivity().onBackPressed();
        }
    }
}
