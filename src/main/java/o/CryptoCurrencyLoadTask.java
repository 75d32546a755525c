/*
 * Loads the wallet's crypto currency list for one identity on a background thread and reports it
 * to a Callback on the main thread. onPreExecute shows the fragment's loader, doInBackground calls
 * WalletClient, and onPostExecute hides the loader and picks onSuccess or onError. The fragment is
 * held weakly, so a task that outlives it does not keep it alive, and a failure travels from the
 * worker thread to delivery through the exception field.
 */
package o;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.ViewConfiguration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.exceptions.ServerErrorException;
import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.CryptoCurrency;

public class CryptoCurrencyLoadTask extends AsyncTask<String, String, ArrayList<CryptoCurrency>> {
    private Callback callback;

    private UserIdentity identity;

    private boolean refresh;

    private WeakReference<BaseBottomSheetDialogFragment> fragmentRef;

    /**
     * Written on the worker thread when loading fails and read in deliverResult; AsyncTask makes
     * writes in doInBackground visible to onPostExecute.
     */
    private Exception exception;

    public interface Callback {
        void onSuccess(UserIdentity identity, ArrayList<CryptoCurrency> response);
        void onError(UserIdentity identity, String errorResponse);
    }

    public CryptoCurrencyLoadTask(UserIdentity identity, boolean forceReload, BaseBottomSheetDialogFragment fragment, Callback callback) {
        fragmentRef = new WeakReference<BaseBottomSheetDialogFragment>(fragment);
        this.callback = callback;
        this.identity = identity;
        this.refresh = forceReload;
    }

    @Override
    protected ArrayList<CryptoCurrency> doInBackground(String... params) {
        return loadItems(params);
    }

    @Override
    protected void onPreExecute() {
        BaseBottomSheetDialogFragment fragment = fragmentRef.get();

        // The loader is shown only for a fragment that is still attached and not being removed.
        if (fragment != null && fragment.isAdded() && !fragment.isRemoving()) {
            fragment.showLoader(true);
        }
    }

    protected ArrayList<CryptoCurrency> loadItems(String... params) {
        BaseBottomSheetDialogFragment fragment = fragmentRef.get();
        try {
            // refresh carries the force-reload flag given to the constructor.
            return WalletClient.cancel().onTransact(identity, refresh);

        } catch (Exception e) {

            // Hand the exception to a handler resolved through reflection
            try {
                Object[] args = {e};
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int first = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 12208;
                int second = Color.alpha(0) + 42;
                long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(first, second,
                        (char) (1 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1))))
                        .getMethod("asBinder", Throwable.class).invoke(null, args);
            } catch (Throwable t) {
                // If the handler call fails, that failure replaces the normal error path: the
                // cause is unwrapped from the reflective wrapper when present and rethrown, so
                // exception is never set.
                Throwable cause = t.getCause();
                throw sneakyThrow(cause != null ? cause : t);
            }
            exception = e;
        }

        // Reached only after a caught failure; the null tells deliverResult to report an error.
        return null;
    }

    @Override
    protected void onPostExecute(ArrayList<CryptoCurrency> cryptoCurrencies) {
        deliverResult(cryptoCurrencies);
    }

    protected void deliverResult(ArrayList<CryptoCurrency> response) {

        BaseBottomSheetDialogFragment fragment = fragmentRef.get();
        // Unlike onPreExecute, this hides the loader even while the fragment is being removed, as
        // long as it is still attached.
        if (fragment != null && fragment.isAdded()) {
            fragment.showLoader(false);
        }

        // The callback runs whether or not the fragment is still alive.
        if(callback != null ) {
            if (response != null) {
                callback.onSuccess(identity, response);

            } else {
                if(exception != null) {

                    if(exception instanceof ServerErrorException) {
                        try {
                            // WalletClient turns a server error into a message; if that throws,
                            // the fixed resource string is used instead.
                            callback.onError(identity, WalletClient.cancel((ServerErrorException)exception));
                        } catch (Exception e) {
                            callback.onError(identity, CnxComBaseApp.INotificationSideChannel().getString(2131952853));
                        }
                    } else {
                        callback.onError(identity, exception.getMessage());
                    }
                } else {
                    // A null result with no recorded exception also gets the fixed resource
                    // string.
                    callback.onError(identity, CnxComBaseApp.INotificationSideChannel().getString(2131952853));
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
