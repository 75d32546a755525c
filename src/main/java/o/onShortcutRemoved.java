package o;

import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

import net.dalnevex.client.android.exceptions.ServerErrorException;
import net.dalnevex.client.android.models.UserIdentity;

/**
 * Opens the wallet account of an identity with the wallet server (after the user confirmed it),
 * then reports once to the callback while the fragment is still added.
 */
public class onShortcutRemoved extends AsyncTask<String, Void, Boolean> {
    private final UserIdentity identity;
    private final WeakReference<Fragment> fragmentRef;
    private getNamedColorStateListFromInt callback;
    private Exception error;

    public onShortcutRemoved(UserIdentity identity, Fragment fragment, getNamedColorStateListFromInt callback) {
        this.identity = identity;
        this.fragmentRef = new WeakReference<>(fragment);
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            UnusedAppRestrictionsBackportService.cancel().openWallet(identity);
            return true;
        } catch (Exception e) {
            error = e;
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean opened) {
        Fragment fragment = fragmentRef.get();
        if (fragment != null && fragment.isAdded() && callback != null) {
            if (opened) {
                callback.onTransact(identity);
            } else if (error instanceof ServerErrorException) {
                callback.cancel(identity, UnusedAppRestrictionsBackportService.cancel((ServerErrorException) error));
            } else {
                callback.cancel(identity, error == null ? fragment.getString(2131952853) : error.getMessage());
            }
        }
        callback = null;
    }
}
