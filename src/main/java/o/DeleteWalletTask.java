package o;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.exceptions.ServerErrorException;
import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;

/**
 * Deletes an external crypto wallet (by its hash) off the main thread, then reports once to the
 * callback while the dialog is still added.
 */
public class DeleteWalletTask extends AsyncTask<String, Void, Boolean> {
    private final UserIdentity identity;
    private final String walletHash;
    private final WeakReference<BaseBottomSheetDialogFragment> fragmentRef;
    private getNamedColorStateListFromInt callback;
    private Exception error;

    public DeleteWalletTask(UserIdentity identity, String walletHash, BaseBottomSheetDialogFragment fragment,
                            getNamedColorStateListFromInt callback) {
        this.identity = identity;
        this.walletHash = walletHash;
        this.fragmentRef = new WeakReference<>(fragment);
        this.callback = callback;
    }

    /** The request of this task: deletes the item with the server. */
    protected void delete(UserIdentity identity, String hash) throws Exception {
        UnusedAppRestrictionsBackportService.cancel().delete(identity, "external-wallets", hash);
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
            delete(identity, walletHash);
            return true;
        } catch (Exception e) {
            error = e;
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean deleted) {
        BaseBottomSheetDialogFragment fragment = fragmentRef.get();
        if (fragment != null) {
            fragment.showLoader(false);
            if (fragment.isAdded() && callback != null) {
                if (deleted) {
                    callback.onTransact(identity);
                } else if (error instanceof ServerErrorException) {
                    callback.cancel(identity, UnusedAppRestrictionsBackportService.cancel((ServerErrorException) error));
                } else {
                    callback.cancel(identity, error == null || error.getMessage() == null
                            ? CnxComBaseApp.INotificationSideChannel().getString(2131952853) : error.getMessage());
                }
            }
        }
        callback = null;
    }
}
