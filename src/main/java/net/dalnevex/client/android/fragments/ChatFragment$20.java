/*
 * Switches the chat input area between its empty and composing layouts as the message text
 * changes. Non-empty text sends ChatState.composing, hides the getExtras and access$7800 views,
 * shows getRoot and records the trimmed text through access$8500. Empty text sends
 * ChatState.active, clears the stored text, restores those views (or just disables getRoot in
 * SUPPORT_BROADCAST_MESSAGES chats), hides the isConnected view, and passes false to
 * ChatFragment.cancel where the composing path passes true.
 */
package net.dalnevex.client.android.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import o.combineArrayExtra;

import org.jivesoftware.smackx.chatstates.ChatState;

class ChatFragment$20 implements TextWatcher {
   final ChatFragment fragment;

   @Override
   public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
   }

   @Override
   public void afterTextChanged(Editable editable) {
   }

   ChatFragment$20(ChatFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onTextChanged(CharSequence sequence, int start, int before, int count) {
      if (sequence.length() > 0) {
         // The layout switch is skipped while access$8200 returns true, but the text is still
         // recorded below on every change.
         if (!ChatFragment.access$8200(this.fragment)) {
            ChatFragment.access$7600(this.fragment, ChatState.composing);
            ChatFragment.getExtras(this.fragment).setVisibility(View.GONE);
            ChatFragment.access$7800(this.fragment).setVisibility(View.GONE);
            ChatFragment.getRoot(this.fragment).setVisibility(View.VISIBLE);
            // The isConnected view appears only outside SUPPORT_BROADCAST_MESSAGES chats, with
            // MediaBrowserCompat false and the combineArrayExtra check true; in every other case
            // getRoot is enabled instead.
            if (ChatFragment._access$000(this.fragment) != ChatFragment.TYPE.SUPPORT_BROADCAST_MESSAGES && !ChatFragment.MediaBrowserCompat(this.fragment) && combineArrayExtra.asBinder().INotificationSideChannel$Stub$Proxy()) {
               ChatFragment.isConnected(this.fragment).setVisibility(View.VISIBLE);
            } else {
               ChatFragment.getRoot(this.fragment).setEnabled(true);
            }

            ChatFragment.cancel(this.fragment, true);
         }

         // The stored text is trimmed, so "  hi " becomes "hi", and whitespace-only input is
         // stored as an empty string even though it counts as non-empty above.
         ChatFragment.access$8500(this.fragment, sequence.toString().trim());
      } else if (sequence.length() == 0) {
         ChatFragment.access$7600(this.fragment, ChatState.active);
         ChatFragment.access$8500(this.fragment, "");
         if (ChatFragment._access$000(this.fragment) != ChatFragment.TYPE.SUPPORT_BROADCAST_MESSAGES) {
            ChatFragment.getExtras(this.fragment).setVisibility(View.VISIBLE);
            ChatFragment.access$7800(this.fragment).setVisibility(View.VISIBLE);
            ChatFragment.getRoot(this.fragment).setVisibility(View.GONE);
         } else {
            // Broadcast chats keep getRoot visible and only disable it.
            ChatFragment.getRoot(this.fragment).setEnabled(false);
         }

         ChatFragment.isConnected(this.fragment).setVisibility(View.GONE);
         ChatFragment.cancel(this.fragment, false);
      }
   }
}
