/*
 * Click handler that exports the chat through the object from access$200, passing null and the
 * values from access$000 and access$100; a click does nothing when that object is null.
 */
package net.dalnevex.client.android.fragments;

import android.view.View;

class GroupChatInfoFragment$6 implements View.OnClickListener {
   final GroupChatInfoFragment fragment;

   GroupChatInfoFragment$6(GroupChatInfoFragment fragment) {
      this.fragment = fragment;
   }

   public void onClick(View view) {
      if (GroupChatInfoFragment.access$200(this.fragment) != null) {
         GroupChatInfoFragment.access$200(this.fragment).exportChat(null, GroupChatInfoFragment.access$000(this.fragment), GroupChatInfoFragment.access$100(this.fragment));
      }

   }
}
