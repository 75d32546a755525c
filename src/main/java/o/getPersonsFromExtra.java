package o;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.exceptions.ServerErrorException;
import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;

/**
 * Sends money from the local wallet to a remote wallet user off the main thread, then reports once
 * to the callback while the dialog is still added.
 */
public class getPersonsFromExtra extends AsyncTask<String, Void, Boolean> {
    private final UserIdentity identity;
    private final openFile.asBinder remoteUser;
    private final String message;
    private final String currency;
    private final double amount;
    private final String totp;
    private final String sourceAddress;
    private final String masterPassword;
    private final WeakReference<BaseBottomSheetDialogFragment> fragmentRef;
    private asBinder callback;
    private Exception error;

    public interface asBinder {
        void onTransact(UserIdentity userIdentity, String error);

        void asInterface(UserIdentity userIdentity, String message);
    }

    public getPersonsFromExtra(UserIdentity identity, openFile.asBinder remoteUser, String message, String currency,
                               double amount, String totp, String sourceAddress, String masterPassword,
                               BaseBottomSheetDialogFragment fragment, asBinder callback) {
        this.identity = identity;
        this.remoteUser = remoteUser;
        this.message = message;
        this.currency = currency;
        this.amount = amount;
        this.totp = totp;
        this.sourceAddress = sourceAddress;
        this.masterPassword = masterPassword;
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
            return UnusedAppRestrictionsBackportService.cancel().asInterface(identity, remoteUser, message, currency,
                    amount, totp, sourceAddress, masterPassword);
        } catch (Exception e) {
            error = e;
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean sent) {
        BaseBottomSheetDialogFragment fragment = fragmentRef.get();
        if (fragment != null) {
            fragment.showLoader(false);
            if (fragment.isAdded() && callback != null) {
                if (sent) {
                    callback.asInterface(identity, message);
                } else if (error instanceof ServerErrorException) {
                    callback.onTransact(identity, UnusedAppRestrictionsBackportService.cancel((ServerErrorException) error));
                } else if (error != null && error.getMessage() != null) {
                    callback.onTransact(identity, error.getMessage());
                } else {
                    callback.onTransact(identity, CnxComBaseApp.INotificationSideChannel().getString(2131952853));
                }
            }
        }
        callback = null;
    }
}
