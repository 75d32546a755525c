/*
 * Button callback of a MaterialDialog that launches an onShortcutRemoved task for the fragment's
 * current identity. WalletFragment$10$1 receives the task's outcome.
 */
package net.dalnevex.client.android.wallet.fragments;

import android.os.AsyncTask;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import o.onShortcutRemoved;

class WalletFragment$10 implements MaterialDialog.SingleButtonCallback {
    final WalletFragment walletFragment;
    
    WalletFragment$10(WalletFragment walletFragment) {
        this.walletFragment = walletFragment;
    }

    @Override
    public void onClick(final MaterialDialog materialDialog, final DialogAction dialogAction) {
        // The task runs on the shared thread pool instead of waiting behind other AsyncTasks on
        // the default serial executor.
        new onShortcutRemoved(WalletFragment.access$7600(walletFragment), this.walletFragment, new WalletFragment$10$1(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        // The dialog is dismissed at once, without waiting for the task to finish.
        materialDialog.dismiss();
    }
}
