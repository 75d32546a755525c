/*
 * WalletDialogTask whose request deletes one external wallet for the identity, named by the hash
 * given at construction. It yields true once the call returns.
 */
package o;

import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;

/**
 * Deletes an external crypto wallet (by its hash) off the main thread, then reports once to the
 * callback while the dialog is still added.
 */
public class DeleteWalletTask extends WalletDialogTask<Boolean, getNamedColorStateListFromInt> {
    private final String walletHash;

    public DeleteWalletTask(UserIdentity identity, String walletHash, BaseBottomSheetDialogFragment fragment,
                            getNamedColorStateListFromInt callback) {
        super(identity, fragment, callback);
        this.walletHash = walletHash;
    }

    /** The request of this task: deletes the item with the server. */
    protected void delete(UserIdentity identity, String hash) throws Exception {
        WalletClient.cancel().delete(identity, "external-wallets", hash);
    }

    @Override
    protected Boolean request() throws Exception {
        delete(identity, walletHash);
        // True is reached only when delete returned. An exception from delete propagates out of
        // request to WalletDialogTask instead.
        return true;
    }
}
