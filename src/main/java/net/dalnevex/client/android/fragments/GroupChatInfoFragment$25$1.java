/*
 * Runnable posted to the fragment's handler after a contact lookup, which places a call to the
 * found contact while the fragment is still attached.
 */
package net.dalnevex.client.android.fragments;

import net.dalnevex.client.android.managers.UserInterfaceManager;
import net.dalnevex.client.android.models.FavouriteContactInfo;

class GroupChatInfoFragment$25$1 implements Runnable {
   final FavouriteContactInfo favouriteContactInfo;
   final GroupChatInfoFragment$25 owner;

   GroupChatInfoFragment$25$1(GroupChatInfoFragment$25 owner, FavouriteContactInfo favouriteContactInfo) {
      this.owner = owner;
      this.favouriteContactInfo = favouriteContactInfo;
   }

   public void run() {
      // The fragment may have been detached between the lookup and this post, leaving no activity
      // to pass to makeCall, so the call is skipped then.
      if (this.owner.fragment.isAdded()) {
         UserInterfaceManager.makeCall(this.owner.fragment.getActivity(), this.favouriteContactInfo, null, GroupChatInfoFragment.access$000(this.owner.fragment), false);
      }

   }
}
