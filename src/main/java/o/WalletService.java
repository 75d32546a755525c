/*
 * Keeps one eagerly created instance. Its fetchWalletDetails asks WalletClient for a remote
 * identity's wallet user on a pooled worker thread, then calls back on the main thread. Any
 * exception is caught and reported through onFailure, so nothing is thrown to the caller.
 */
package o;

import android.os.AsyncTask;

import net.dalnevex.client.android.exceptions.ServerErrorException;
import net.dalnevex.client.android.models.UserIdentity;

/**
 * Looks up the wallet user of a remote identity (a contact) with the wallet server off the main
 * thread, and tells the callback on the main thread.
 */
public class WalletService {
    private static final WalletService instance = new WalletService();

    public interface WalletUserCallback {
        void onSuccess(openFile.asBinder walletUser);

        void onFailure(String description);
    }

    public static WalletService getInstance() {
        return instance;
    }

    public void fetchWalletDetails(UserIdentity localUserIdentity, UserIdentity remoteIdentity, WalletUserCallback callback) {
        // Runs on THREAD_POOL_EXECUTOR, so several lookups can run at once instead of waiting
        // behind other serially executed AsyncTasks.
        new AsyncTask<Void, Void, openFile.asBinder>() {
            private Exception error;

            @Override
            protected openFile.asBinder doInBackground(Void... params) {
                try {
                    return WalletClient.cancel().remoteUser(localUserIdentity, remoteIdentity);
                } catch (Exception e) {
                    error = e;
                    return null;
                }
            }

            @Override
            protected void onPostExecute(openFile.asBinder walletUser) {
                if (walletUser != null) {
                    callback.onSuccess(walletUser);
                } else if (error instanceof ServerErrorException) {
                    callback.onFailure(WalletClient.cancel((ServerErrorException) error));
                } else {
                    // The description is null when remoteUser returned null without throwing, or
                    // when the exception has no message. Unlike the dialog tasks, there is no
                    // fallback text and no check that a screen is still showing, and callback must
                    // be non-null.
                    callback.onFailure(error == null ? null : error.getMessage());
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
