/*
 * Loads the wallet transactions for one identity on a background thread, sorts them newest first
 * and hands them to a Callback on the main thread. The load runs only while the weakly held
 * fragment is attached, and a result is delivered only if the fragment still is. The exception
 * field carries a failure from doInBackground to deliverResult, and clearing the callback after
 * use limits each task to one delivery.
 */
package o;

import android.graphics.ImageFormat;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.ViewConfiguration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.exceptions.ServerErrorException;
import net.dalnevex.client.android.fragments.MainFragment;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.Transaction;

public class TransactionLoadTask extends AsyncTask<String, String, ArrayList<Transaction>> {
    private Callback callback;

    private Exception exception;

    private UserIdentity identity;

    /**
     * Passed to WalletClient together with the identity.
     */
    private boolean forceReload;

    private WeakReference<MainFragment> fragmentRef;

    public interface Callback {
        void onSuccess(UserIdentity identity, ArrayList<Transaction> response);

        void onError(UserIdentity identity, String errorResponse);
    }

    public TransactionLoadTask(UserIdentity identity, boolean forceReload, MainFragment fragment, Callback callback) {
        fragmentRef = new WeakReference<MainFragment>(fragment);
        this.callback = callback;
        this.identity = identity;
        this.forceReload = forceReload;
    }

    @Override
    protected ArrayList<Transaction> doInBackground(String... params) {
        return loadTransactions(params);
    }

    @Override
    protected void onPreExecute() {
        MainFragment fragment = fragmentRef.get();
    }

    protected ArrayList<Transaction> loadTransactions(String... params) {
        MainFragment fragment = fragmentRef.get();

        // If the fragment is gone or detached, nothing is loaded and null is returned with no
        // exception set.
        if (fragment != null && fragment.isAdded()) {

            try {
                ArrayList<Transaction> items = WalletClient.cancel().INotificationSideChannel$Default(identity, forceReload);

                // Sorts in place the list returned by WalletClient.
                if (items != null) {
                    // Newest first
                    Collections.sort(items, (item, item2) -> {
                        if (item.getCreatedTimeStamp() > item2.getCreatedTimeStamp()) {
                            return -1;
                        }

                        if (item.getCreatedTimeStamp() < item2.getCreatedTimeStamp()) {
                            return 1;
                        }

                        return 0;
                    });
                }

                return items;

            } catch (Exception e) {

                // Hand the exception to a handler resolved through reflection
                try {
                    Object[] args = {e};
                    long uptimeMillis = SystemClock.uptimeMillis();
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12210
                            - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            (ViewConfiguration.getEdgeSlop() >> 16) + 42,
                            (char) (ImageFormat.getBitsPerPixel(0) + 1))).getMethod("asBinder", Throwable.class)
                            .invoke(null, args);
                } catch (Throwable t) {
                    // Unwraps the reflective wrapper's cause and rethrows it, so a failing handler
                    // ends the task before exception is recorded.
                    Throwable cause = t.getCause();
                    throw sneakyThrow(cause != null ? cause : t);
                }
                exception = e;
            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(ArrayList<Transaction> items) {
        deliverResult(items);
    }

    protected void deliverResult(ArrayList<Transaction> response) {

        MainFragment fragment = fragmentRef.get();

        // A detached fragment or a cleared callback drops the result without any call.
        if (fragment != null && fragment.isAdded() && callback != null) {
            if (response != null) {
                callback.onSuccess(identity, response);

            } else {
                if (exception != null) {

                    if (exception instanceof ServerErrorException) {
                        try {
                            // WalletClient turns a server error into a message; if that throws,
                            // the fixed resource string is used instead.
                            callback.onError(identity, WalletClient.cancel((ServerErrorException) exception));
                        } catch (Exception e) {
                            callback.onError(identity, CnxComBaseApp.INotificationSideChannel().getString(2131952853));
                        }
                    } else {
                        callback.onError(identity, exception.getMessage());
                    }
                } else {
                    // Reached when no exception was recorded, such as a null list from
                    // WalletClient or a fragment detached during loading; the message comes from
                    // the fragment's resources.
                    callback.onError(identity, fragment.getString(2131952853));
                }
            }
        }

        // Dropping the callback makes any repeated delivery do nothing and stops the task from
        // retaining the listener.
        callback = null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
