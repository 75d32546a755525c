package o;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.exceptions.ServerErrorException;
import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;

/**
 * Liquidates an amount of a wallet currency to one of the identity's bank accounts off the main
 * thread, then reports the server's ledger id (or the error) once while the dialog is still added.
 */
public class onShortcutAdded extends AsyncTask<String, Void, String> {
    private final UserIdentity identity;
    private final String bankAccountId;
    private final String message;
    private final String currency;
    private final double amount;
    private final String totp;
    private final WeakReference<BaseBottomSheetDialogFragment> fragmentRef;
    private onTransact callback;
    private Exception error;

    public interface onTransact {
        void asBinder(UserIdentity identity, String ledgerId);

        void INotificationSideChannel(UserIdentity identity, String error);
    }

    public onShortcutAdded(UserIdentity identity, String bankAccountId, String message, String currency, double amount,
                           String totp, BaseBottomSheetDialogFragment fragment, onTransact callback) {
        this.identity = identity;
        this.bankAccountId = bankAccountId;
        this.message = message;
        this.currency = currency;
        this.amount = amount;
        this.totp = totp;
        this.fragmentRef = new WeakReference<>(fragment);
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        BaseBottomSheetDialogFragment fragment = fragmentRef.get();
        if (fragment != null && fragment.isAdded()) {
            fragment.showLoader(true);
        }
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            return UnusedAppRestrictionsBackportService.cancel().liquidate(identity, bankAccountId, message, currency, amount, totp);
        } catch (Exception e) {
            error = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(String ledgerId) {
        BaseBottomSheetDialogFragment fragment = fragmentRef.get();
        if (fragment != null) {
            fragment.showLoader(false);
            if (fragment.isAdded() && callback != null) {
                if (ledgerId != null) {
                    callback.asBinder(identity, ledgerId);
                } else if (error instanceof ServerErrorException) {
                    callback.INotificationSideChannel(identity, UnusedAppRestrictionsBackportService.cancel((ServerErrorException) error));
                } else {
                    callback.INotificationSideChannel(identity, error == null || error.getMessage() == null
                            ? CnxComBaseApp.INotificationSideChannel().getString(2131952853) : error.getMessage());
                }
            }
        }
        callback = null;
    }
}
