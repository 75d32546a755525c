/*
 * A positive-button callback for the clear-history dialog. When the user confirms, it submits the
 * clearing runnable to the shared ThreadPoolManager instead of running it inside the click.
 */
package net.dalnevex.client.android.fragments;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import net.dalnevex.client.android.managers.ThreadPoolManager;

class GroupChatInfoFragment$8$2 implements MaterialDialog.SingleButtonCallback {

   
final GroupChatInfoFragment$8 parent;

    
GroupChatInfoFragment$8$2(GroupChatInfoFragment$8 parent) {

        super();

        this.parent = parent;
    }


    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

       

        // The runnable gets this callback so it can reach the fragment through
        // parent.parent.fragment.
        Runnable runnable = new GroupChatInfoFragment$8$2$1(this);
        ThreadPoolManager.getInstance().execute(runnable);
    }

}
