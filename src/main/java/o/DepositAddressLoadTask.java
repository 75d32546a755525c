/*
 * WalletDialogTask that asks WalletClient for the identity's deposit addresses as a map and hands
 * the outcome to the asBinder callback. Success calls onTransact with the map; failure calls
 * cancel with the error text. Both callback methods also receive the identity the task was built
 * with.
 */
package o;

import java.util.Map;

import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;

/**
 * Loads the identity's crypto deposit addresses (by currency symbol) off the main thread, then
 * reports once to the callback while the dialog is still added.
 */
public class DepositAddressLoadTask extends WalletDialogTask<Map<String, String>, DepositAddressLoadTask.asBinder> {
    private final boolean refresh;

    public interface asBinder {
        void onTransact(UserIdentity identity, Map<String, String> addresses);

        void cancel(UserIdentity identity, String error);
    }

    public DepositAddressLoadTask(UserIdentity identity, boolean refresh, BaseBottomSheetDialogFragment fragment, asBinder callback) {
        super(identity, fragment, callback);
        // Passed unchanged to depositAddresses on each run of request.
        this.refresh = refresh;
    }

    @Override
    protected Map<String, String> request() throws Exception {
        return WalletClient.cancel().depositAddresses(identity, refresh);
    }

    @Override
    protected void onSuccess(asBinder callback, Map<String, String> addresses) {
        callback.onTransact(identity, addresses);
    }

    @Override
    protected void onError(asBinder callback, String error) {
        // Routes the error text to cancel, never to onTransact.
        callback.cancel(identity, error);
    }
}
