/*
 * Bundles the parameters of one liquidation and sends them in a single WalletClient.liquidate
 * call. It then passes the returned ledger id, or the error string, to the matching callback
 * method together with the identity.
 */
package o;

import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;

/**
 * Liquidates an amount of a wallet currency to one of the identity's bank accounts off the main
 * thread, then reports the server's ledger id (or the error) once while the dialog is still added.
 */
public class onShortcutAdded extends WalletDialogTask<String, onShortcutAdded.onTransact> {
    /**
     * All request parameters are final and set in the constructor, so one task instance always
     * sends the same liquidation.
     */
    private final String bankAccountId;
    private final String message;
    private final String currency;
    private final double amount;
    private final String totp;

    public interface onTransact {
        void asBinder(UserIdentity identity, String ledgerId);

        void INotificationSideChannel(UserIdentity identity, String error);
    }

    public onShortcutAdded(UserIdentity identity, String bankAccountId, String message, String currency, double amount,
                           String totp, BaseBottomSheetDialogFragment fragment, onTransact callback) {
        super(identity, fragment, callback);
        this.bankAccountId = bankAccountId;
        this.message = message;
        this.currency = currency;
        this.amount = amount;
        this.totp = totp;
    }

    @Override
    protected String request() throws Exception {
        // Throws whatever liquidate throws; the string returned is the task's result.
        return WalletClient.cancel().liquidate(identity, bankAccountId, message, currency, amount, totp);
    }

    @Override
    protected void onSuccess(onTransact callback, String ledgerId) {
        // The identity comes from the base class, so the callback learns which identity's
        // liquidation succeeded.
        callback.asBinder(identity, ledgerId);
    }

    @Override
    protected void onError(onTransact callback, String error) {
        // Also passes the identity, so the callback can match the error to the identity.
        callback.INotificationSideChannel(identity, error);
    }
}
