/*
 * Runs one wallet request on an AsyncTask worker while a bottom-sheet dialog shows its loader.
 * Then, on the main thread, it hides the loader and passes the outcome to the callback through
 * onSuccess or onError. Subclasses supply request(). When their callback is not a
 * getNamedColorStateListFromInt, they override both hooks, since the default ones cast to that
 * type. The exception kept by doInBackground becomes the error text, and clearing the callback at
 * the end rules out a second report.
 */
package o;

import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

import net.dalnevex.client.android.exceptions.ServerErrorException;
import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;

/**
 * Runs one wallet server request off the main thread (a dialog shows its loader meanwhile), then
 * reports the result, or the error message, once to the callback while the fragment is still added.
 * A null or false result is a failure. Unless a task reports otherwise, its callback is a
 * getNamedColorStateListFromInt.
 */
public abstract class WalletDialogTask<R, C> extends AsyncTask<String, Void, R> {
    protected final UserIdentity identity;
    /**
     * Weak, so a pending request does not keep a dismissed fragment in memory; once the fragment
     * is collected, nothing is reported.
     */
    private final WeakReference<Fragment> fragmentRef;
    private C callback;
    private Exception error;

    protected WalletDialogTask(UserIdentity identity, Fragment fragment, C callback) {
        this.identity = identity;
        this.fragmentRef = new WeakReference<>(fragment);
        this.callback = callback;
    }

    /** The request of this task. */
    protected abstract R request() throws Exception;

    protected void onSuccess(C callback, R result) {
        ((getNamedColorStateListFromInt) callback).onTransact(identity);
    }

    protected void onError(C callback, String message) {
        ((getNamedColorStateListFromInt) callback).cancel(identity, message);
    }

    @Override
    protected void onPreExecute() {
        Fragment fragment = fragmentRef.get();
        if (fragment instanceof BaseBottomSheetDialogFragment && fragment.isAdded()) {
            ((BaseBottomSheetDialogFragment) fragment).showLoader(true);
        }
    }

    @Override
    protected R doInBackground(String... params) {
        try {
            return request();
        } catch (Exception e) {
            // Kept for onPostExecute, which AsyncTask runs after this returns, so the null result
            // is reported together with its cause.
            error = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(R result) {
        Fragment fragment = fragmentRef.get();
        if (fragment != null) {
            if (fragment instanceof BaseBottomSheetDialogFragment) {
                ((BaseBottomSheetDialogFragment) fragment).showLoader(false);
            }
            // The loader is hidden whenever the fragment still exists, but the callback is told
            // only while the fragment is added.
            if (fragment.isAdded() && callback != null) {
                // A Boolean false counts as a failure, like null; for other result types any
                // non-null value succeeds. With no exception kept, for example when request()
                // returned false, the text falls back to getString(2131952853).
                if (result != null && !Boolean.FALSE.equals(result)) {
                    onSuccess(callback, result);
                } else if (error instanceof ServerErrorException) {
                    onError(callback, WalletClient.cancel((ServerErrorException) error));
                } else {
                    onError(callback, error == null || error.getMessage() == null
                            ? fragment.getString(2131952853) : error.getMessage());
                }
            }
        }
        // Cleared even when nothing was reported, so the task never calls or holds the callback
        // afterwards.
        callback = null;
    }
}
