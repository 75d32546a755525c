/*
 * A negative-button callback for the clear-history confirmation dialog, and all it does is dismiss
 * the dialog.
 */
package net.dalnevex.client.android.fragments;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class GroupChatInfoFragment$8$1 implements MaterialDialog.SingleButtonCallback {


    
final GroupChatInfoFragment$8 parent;

    
GroupChatInfoFragment$8$1(GroupChatInfoFragment$8 parent) {
        super();

        this.parent = parent;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

       

        // Nothing else runs on cancel, so the group chat history is left as it was.
        dialog.dismiss();
    }

}
