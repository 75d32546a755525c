/*
 * Listener for the send-money dialog that starts a SystemMessageSendTask with the entered values
 * and both identities. WalletFragment$2$3$2 receives the task's outcome.
 */
package net.dalnevex.client.android.wallet.fragments;

import android.os.AsyncTask;

import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.fragments.dialog.WalletSendMoneyDialogFragment;

import o.SystemMessageSendTask;

class WalletFragment$2$3 implements WalletSendMoneyDialogFragment.SendMoneyListener {
    final WalletFragment$2 this$1;

    WalletFragment$2$3(final WalletFragment$2 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onSendMoney(final UserIdentity userIdentity, final UserIdentity userIdentity2, final String s, final double n, final String s2) {
        // The task runs on the shared thread pool instead of waiting behind other AsyncTasks on
        // the default serial executor.
        new SystemMessageSendTask(s, n, s2, null, userIdentity, userIdentity2, new WalletFragment$2$3$2(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }
}
