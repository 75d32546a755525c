/*
 * Stores the conversion inputs at construction and supplies the request step of WalletDialogTask;
 * success and error reporting are left to that base class, as nothing here overrides them.
 */
package o;

import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;

/**
 * Converts an amount of one wallet currency into another off the main thread, then reports once to
 * the callback while the dialog is still added.
 */
public class getLongLivedFromExtra extends WalletDialogTask<Boolean, getNamedColorStateListFromInt> {
    private final String fromCurrency;
    private final String toCurrency;
    private final double amount;
    private final String totp;

    public getLongLivedFromExtra(UserIdentity identity, String fromCurrency, String toCurrency, double amount, String totp,
                                 BaseBottomSheetDialogFragment fragment, getNamedColorStateListFromInt callback) {
        super(identity, fragment, callback);
        this.fromCurrency = fromCurrency;
        this.toCurrency = toCurrency;
        this.amount = amount;
        this.totp = totp;
    }

    @Override
    protected Boolean request() throws Exception {
        // Any value convert returns is not used; returning true means only that the call ended
        // without throwing, and any exception leaves request as its throws clause allows.
        WalletClient.cancel().convert(identity, fromCurrency, toCurrency, amount, totp);
        return true;
    }
}
