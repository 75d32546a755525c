package o;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

import net.dalnevex.client.android.exceptions.ServerErrorException;
import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;

/**
 * Converts an amount of one wallet currency into another off the main thread, then reports once to
 * the callback while the dialog is still added.
 */
public class getLongLivedFromExtra extends AsyncTask<String, Void, Boolean> {
    private final UserIdentity identity;
    private final String fromCurrency;
    private final String toCurrency;
    private final double amount;
    private final String totp;
    private final WeakReference<BaseBottomSheetDialogFragment> fragmentRef;
    private getNamedColorStateListFromInt callback;
    private Exception error;

    public getLongLivedFromExtra(UserIdentity identity, String fromCurrency, String toCurrency, double amount, String totp,
                                 BaseBottomSheetDialogFragment fragment, getNamedColorStateListFromInt callback) {
        this.identity = identity;
        this.fromCurrency = fromCurrency;
        this.toCurrency = toCurrency;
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
    protected Boolean doInBackground(String... params) {
        try {
            UnusedAppRestrictionsBackportService.cancel().convert(identity, fromCurrency, toCurrency, amount, totp);
            return true;
        } catch (Exception e) {
            error = e;
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean converted) {
        BaseBottomSheetDialogFragment fragment = fragmentRef.get();
        if (fragment != null) {
            fragment.showLoader(false);
            if (fragment.isAdded() && callback != null) {
                if (converted) {
                    callback.onTransact(identity);
                } else if (error instanceof ServerErrorException) {
                    callback.cancel(identity, UnusedAppRestrictionsBackportService.cancel((ServerErrorException) error));
                } else {
                    callback.cancel(identity, error == null ? fragment.getString(2131952853) : error.getMessage());
                }
            }
        }
        callback = null;
    }
}
