/*
 * Runs openWallet for the identity as the task's request and yields true when that call returns;
 * reporting to the callback is left to the base task.
 */
package o;

import androidx.fragment.app.Fragment;

import net.dalnevex.client.android.models.UserIdentity;

/**
 * Opens the wallet account of an identity with the wallet server (after the user confirmed it),
 * then reports once to the callback while the fragment is still added.
 */
public class onShortcutRemoved extends WalletDialogTask<Boolean, getNamedColorStateListFromInt> {
    public onShortcutRemoved(UserIdentity identity, Fragment fragment, getNamedColorStateListFromInt callback) {
        super(identity, fragment, callback);
    }

    @Override
    protected Boolean request() throws Exception {
        WalletClient.cancel().openWallet(identity);
        // true is reached only when openWallet returns without throwing; a failure leaves request
        // as an exception, never as false.
        return true;
    }
}
