/*
 * Looks up the phone contact for one group member in run() and, instead of calling directly, posts
 * a GroupChatInfoFragment$25$1 to the fragment's handler, so the call itself is placed on the
 * handler's thread.
 */
package net.dalnevex.client.android.fragments;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.GroupChatMemberInfo;
import net.dalnevex.client.android.utils.PhoneUtil;

class GroupChatInfoFragment$25 implements Runnable {
   final GroupChatMemberInfo groupChatMemberInfo;
   final GroupChatInfoFragment fragment;

   GroupChatInfoFragment$25(GroupChatInfoFragment fragment, GroupChatMemberInfo groupChatMemberInfo) {
      this.fragment = fragment;
      this.groupChatMemberInfo = groupChatMemberInfo;
   }

   public void run() {
      // Nothing is done for a null member or for a fragment that is no longer added.
      if (this.groupChatMemberInfo != null) {
         if (this.fragment.isAdded()) {
            FavouriteContactInfo contact = PhoneUtil.getContactIfAny(this.groupChatMemberInfo.getUserIdentity(), CnxComBaseApp.getContext());
            // With no handler the lookup result is dropped and no call happens.
            if (this.fragment.handler != null) {
               this.fragment.handler.post(new GroupChatInfoFragment$25$1(this, contact));
            }
         }
      }

   }
}
