/*
 * Stores every transfer input at construction and plugs into WalletDialogTask through three
 * overrides: request performs the send, and onSuccess or onError forwards the outcome to the
 * nested callback together with the identity.
 */
package o;

import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;

/**
 * Sends money from the local wallet to a remote wallet user off the main thread, then reports once
 * to the callback while the dialog is still added.
 */
public class getPersonsFromExtra extends WalletDialogTask<Boolean, getPersonsFromExtra.asBinder> {
    private final openFile.asBinder remoteUser;
    private final String message;
    private final String currency;
    private final double amount;
    private final String totp;
    private final String sourceAddress;
    private final String masterPassword;

    /**
     * onTransact receives the failure text, and asInterface receives the message that was sent
     * along with the transfer.
     */
    public interface asBinder {
        void onTransact(UserIdentity userIdentity, String error);

        void asInterface(UserIdentity userIdentity, String message);
    }

    public getPersonsFromExtra(UserIdentity identity, openFile.asBinder remoteUser, String message, String currency,
                               double amount, String totp, String sourceAddress, String masterPassword,
                               BaseBottomSheetDialogFragment fragment, asBinder callback) {
        super(identity, fragment, callback);
        this.remoteUser = remoteUser;
        this.message = message;
        this.currency = currency;
        this.amount = amount;
        this.totp = totp;
        this.sourceAddress = sourceAddress;
        this.masterPassword = masterPassword;
    }

    @Override
    protected Boolean request() throws Exception {
        // The client's Boolean becomes the request result; onSuccess does not look at its value.
        return WalletClient.cancel().asInterface(identity, remoteUser, message, currency,
                amount, totp, sourceAddress, masterPassword);
    }

    @Override
    protected void onSuccess(asBinder callback, Boolean sent) {
        // The success report carries the original message text, not anything returned by the
        // server.
        callback.asInterface(identity, message);
    }

    @Override
    protected void onError(asBinder callback, String error) {
        callback.onTransact(identity, error);
    }
}
