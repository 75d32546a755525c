/*
 * Dialog button callback that closes the host activity if the fragment is still attached, then
 * dismisses the dialog in every case.
 */
package net.dalnevex.client.android.fragments;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class OneToOneCallFragment$SetUpCallAndPresenceAsyncTask$1 implements MaterialDialog.SingleButtonCallback {

    final /* synthetic */ OneToOneCallFragment.SetUpCallAndPresenceAsyncTask this$0;
    final /* synthetic */ OneToOneCallFragment val$fragment;

    OneToOneCallFragment$SetUpCallAndPresenceAsyncTask$1(OneToOneCallFragment.SetUpCallAndPresenceAsyncTask setUpCallAndPresenceAsyncTask, OneToOneCallFragment oneToOneCallFragment) {
        this.this$0 = setUpCallAndPresenceAsyncTask;
        this.val$fragment = oneToOneCallFragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // A detached fragment may have no activity, so finish is only called while it is added.
        if (this.val$fragment.isAdded()) {
            this.val$fragment.getActivity().finish();
        }
        // Dismissal happens even when the fragment is gone, so the dialog never stays on screen.
        dialog.dismiss();
    }
}
