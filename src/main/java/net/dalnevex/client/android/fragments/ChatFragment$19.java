/*
 * Callbacks for a RecyclerView helper type from setEmailCc. onTransact excludes system group
 * service rows, asBinder(int) passes the ChatMessageInfo at a position to access$6400, and
 * asBinder() rebinds the access$8100 helper to the fragment's list.
 */
package net.dalnevex.client.android.fragments;

import androidx.recyclerview.widget.RecyclerView;

import net.dalnevex.client.android.models.BaseAdapterItem;
import net.dalnevex.client.android.models.ChatMessageInfo;

import net.dalnevex.client.android.adapters.ChatMessageListAdapter;
import o.setEmailCc;

class ChatFragment$19 implements setEmailCc.asBinder {
   final ChatFragment fragment;

   @Override
   public boolean onTransact(RecyclerView.ViewHolder holder) {
      // XOR with true negates the test: false for ChatListSystemGroupServiceViewHolder rows, true
      // for all others.
      return holder instanceof ChatMessageListAdapter.ChatListSystemGroupServiceViewHolder ^ true;
   }

   ChatFragment$19(ChatFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void asBinder(int position) {
      BaseAdapterItem item = ChatFragment.INotificationSideChannel$Stub(this.fragment).getItem(position);
      // Items that are not ChatMessageInfo are ignored.
      if (item instanceof ChatMessageInfo) {
         ChatFragment.access$6400(this.fragment, (ChatMessageInfo) item);
      }
   }

   @Override
   public void asBinder() {
      // Attaching null first clears the previous binding before the helper is attached to the view
      // returned by AudioAttributesImplBaseParcelizer.
      ChatFragment.access$8100(this.fragment).attachToRecyclerView((RecyclerView)null);
      ChatFragment.access$8100(this.fragment).attachToRecyclerView(ChatFragment.AudioAttributesImplBaseParcelizer(this.fragment));
   }
}
