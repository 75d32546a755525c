/*
 * Single-button dialog callback that dismisses the dialog whose button was pressed, whatever the
 * action.
 */
package net.dalnevex.client.android.fragments;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class GroupChatInfoFragment$20 implements MaterialDialog.SingleButtonCallback {
   /**
    * Enclosing fragment given at construction; onClick never reads it.
    */
   final GroupChatInfoFragment fragment;

   GroupChatInfoFragment$20(GroupChatInfoFragment fragment) {
      this.fragment = fragment;
   }

   public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
      dialog.dismiss();
   }
}
