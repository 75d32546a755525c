/*
 * Performs a wallet login on an AsyncTask worker. Only after the login call returns without
 * throwing does it store the seed key as this identity's second factor link. The LoaderHost both
 * shows progress and gates the work: when it is detached, the background step does nothing. A null
 * loader means no progress is shown and the callback is always told.
 */
package o;

import android.os.AsyncTask;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.exceptions.ServerErrorException;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.Seed;

/**
 * Logs an identity in to a wallet account made in another app (its name, password and second factor
 * code) off the main thread; with the account's seed, keeps it for the identity. Reports once to the
 * callback while the loader is still attached.
 */
public class WalletLoginTask extends AsyncTask<String, Void, Boolean> {
    private final UserIdentity identity;
    private final String userName;
    private final String password;
    private final String mfa;
    private final Seed seed;
    private LoaderHost loader;
    private getNamedColorStateListFromInt callback;
    private Exception error;

    public WalletLoginTask(UserIdentity identity, String userName, String password, String mfa, Seed seed,
                           LoaderHost loader, getNamedColorStateListFromInt callback) {
        this.identity = identity;
        this.userName = userName;
        this.password = password;
        this.mfa = mfa;
        this.seed = seed;
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        if (loader != null) {
            loader.setLoading(true);
        }
    }

    @Override
    protected Boolean doInBackground(String... params) {
        if (loader != null && !loader.isAttached()) {
            // Returns false with no error kept. If the loader is still detached at onPostExecute,
            // nothing is reported; otherwise the fallback text is.
            return false;
        }
        try {
            WalletClient.cancel().login(identity, userName, password, mfa);
            if (seed != null) {
                // Runs only when login did not throw, so a failed login leaves any kept seed
                // untouched.
                WalletSecondFactor.cancel().asBinder(identity, seed.getSeedKey());
            }
            return true;
        } catch (Exception e) {
            error = e;
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean loggedIn) {
        if (loader == null || loader.isAttached()) {
            if (loader != null) {
                loader.setLoading(false);
            }
            if (callback != null) {
                if (loggedIn) {
                    callback.onTransact(identity);
                } else if (error instanceof ServerErrorException) {
                    callback.cancel(identity, WalletClient.cancel((ServerErrorException) error));
                } else {
                    // With no fragment at hand, the fallback text is fetched with
                    // getString(2131952853) on the object that
                    // CnxComBaseApp.INotificationSideChannel() returns.
                    callback.cancel(identity, error == null || error.getMessage() == null
                            ? CnxComBaseApp.INotificationSideChannel().getString(2131952853) : error.getMessage());
                }
            }
        }
        // Both references are dropped, so a finished task keeps neither the loader nor its
        // callback alive.
        callback = null;
        loader = null;
    }
}
