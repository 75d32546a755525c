/*
 * Click handler that starts a group call: makeCall gets the fragment's activity, no single
 * contact, the values from access$100 and access$000, and false.
 */
package net.dalnevex.client.android.fragments;

import android.view.View;

import net.dalnevex.client.android.managers.UserInterfaceManager;

class GroupChatInfoFragment$5 implements View.OnClickListener {
   final GroupChatInfoFragment fragment;

   GroupChatInfoFragment$5(GroupChatInfoFragment fragment) {
      this.fragment = fragment;
   }

   public void onClick(View view) {
      UserInterfaceManager.makeCall(this.fragment.getActivity(), null, GroupChatInfoFragment.access$100(this.fragment), GroupChatInfoFragment.access$000(this.fragment), false);
   }
}
