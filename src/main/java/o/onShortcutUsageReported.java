/*
 * Reuses the external-wallet delete flow and changes only the deletion itself, which is sent under
 * the bank-accounts collection.
 */
package o;

import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;

/** Deletes a bank account (by its hash) off the main thread, as DeleteWalletTask does for external wallets. */
public class onShortcutUsageReported extends DeleteWalletTask {
    public onShortcutUsageReported(UserIdentity identity, String bankAccountHash, BaseBottomSheetDialogFragment fragment,
                                   getNamedColorStateListFromInt callback) {
        super(identity, bankAccountHash, fragment, callback);
    }

    @Override
    protected void delete(UserIdentity identity, String hash) throws Exception {
        // The collection name selects bank accounts and the hash picks the one to delete; any
        // exception from the client is thrown on out of delete.
        WalletClient.cancel().delete(identity, "bank-accounts", hash);
    }
}
