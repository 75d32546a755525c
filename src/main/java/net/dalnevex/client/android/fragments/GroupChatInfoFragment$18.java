/*
 * Click listener that shows the public and private privacy options in a list dialog titled by
 * privacy_option_title, and passes the choice to GroupChatInfoFragment$18$1. No dialog opens while
 * the fragment's access$100 object is null, since the callback needs its guid.
 */
package net.dalnevex.client.android.fragments;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.managers.UserInterfaceManager;

public class GroupChatInfoFragment$18 implements View.OnClickListener {
    final GroupChatInfoFragment fragment;

    public GroupChatInfoFragment$18(GroupChatInfoFragment paramFragment) {
        this.fragment = paramFragment;
    }

    public void onClick(View paramView) {
        String str1;
        if (GroupChatInfoFragment.access$100(this.fragment) != null) {
            // Public is added first and private second; the callback matches on text, not on
            // position.
            List localArrayList = new ArrayList();
            str1 = this.fragment.getString(R.string.privacy_option_public);
            localArrayList.add(str1);
            str1 = this.fragment.getString(R.string.privacy_option_private);
            localArrayList.add(str1);
            str1 = this.fragment.getString(R.string.privacy_option_title);
            UserInterfaceManager.showListDialog(str1, null, localArrayList, new GroupChatInfoFragment$18$1(this), this.fragment.getActivity());
        }
    }
}
