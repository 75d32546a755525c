/*
 * Loads the fiat currencies available to a user on a background thread and passes the result or an
 * error message to a callback. A bottom-sheet dialog's loader is shown before the fetch and hidden
 * afterwards. The dialog is held weakly. Unlike the delivery UI updates, the fetch and the
 * callback run whether or not the dialog is still present. A failure is kept in lastException
 * until the main-thread delivery turns it into text.
 */
package o;

import android.graphics.PointF;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.ViewConfiguration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.exceptions.ServerErrorException;
import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.FiatCurrency;

public class getSigningCertificateHistory extends AsyncTask<String, Void, ArrayList<FiatCurrency>> {
    /**
     * Weak so the task does not keep the dialog alive; it is only used to toggle the loader.
     */
    private WeakReference<BaseBottomSheetDialogFragment> fragmentRef;
    /**
     * Set on the worker thread, read in deliverResult after AsyncTask has finished doInBackground.
     */
    private Exception lastException;
    private onTransact callback;
    private UserIdentity identity;
    private boolean forceRefresh;

    public getSigningCertificateHistory(final UserIdentity identity, boolean forceRefresh, final BaseBottomSheetDialogFragment fragmentRef, final onTransact callback) {
        this.fragmentRef = new WeakReference<BaseBottomSheetDialogFragment>(fragmentRef);
        this.callback = callback;
        this.identity = identity;
        this.forceRefresh = forceRefresh;
    }

    @Override
    protected void onPreExecute() {
        final BaseBottomSheetDialogFragment fragment = fragmentRef.get();
        // A dialog that is being removed gets no loader, as well as one that is gone or not added.
        if (fragment != null && fragment.isAdded() && !fragment.isRemoving())
            fragment.showLoader(true);
    }

    @Override
    protected ArrayList<FiatCurrency> doInBackground(String... voids) {
        try {
            final BaseBottomSheetDialogFragment fragment = fragmentRef.get();
            try {
                // Runs regardless of the dialog's state; the forceRefresh flag is passed straight
                // to the fetch.
                return WalletClient.cancel().asBinder(identity, forceRefresh);
            } catch (final Exception e) {
                // Hands the exception to a handler class resolved at runtime.
                try {
                    Object[] args = {e};
                    float length = PointF.length(0.0F, 0.0F);
                    int key = 12209 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                    int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 42;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(key, offset,
                            (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1)))
                            .getMethod("asBinder", Throwable.class).invoke(null, args);
                } catch (Throwable thrown) {
                    // Unwraps the InvocationTargetException that Method.invoke adds, so the
                    // handler's own exception escapes through rethrow and the task does not report
                    // lastException.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // Only reached when the handler returned normally; null makes deliverResult report
                // this exception.
                lastException = e;
                return null;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected void onPostExecute(final ArrayList<FiatCurrency> currencies) {
        deliverResult(currencies);
    }

    /**
     * The loader is hidden only if the dialog is still added, but the callback is invoked even
     * without a dialog. Order of choice is list first, then a stored ServerErrorException
     * converted by WalletClient.cancel, then any other exception's getMessage, then the app-level
     * resource string.
     */
    protected void deliverResult(final ArrayList<FiatCurrency> currencies) {
        final BaseBottomSheetDialogFragment fragment = fragmentRef.get();
        if (fragment != null && fragment.isAdded())
            fragment.showLoader(false);
        if (callback != null) {
            if (currencies != null)
                callback.asInterface(identity, currencies);
            else if (lastException != null) {
                if (lastException instanceof ServerErrorException) {
                    try {
                        callback.cancel(identity, WalletClient.cancel((ServerErrorException) lastException));
                    } catch (Exception e) {
                        // If converting the server error itself throws, the generic string
                        // resource 2131952853 from the application object is sent instead.
                        callback.cancel(identity, CnxComBaseApp.INotificationSideChannel().getString(2131952853));
                    }
                } else
                    callback.cancel(identity, lastException.getMessage());
            } else
                callback.cancel(identity, CnxComBaseApp.INotificationSideChannel().getString(2131952853));
        }
        // Set to null after one delivery, so any later deliverResult call reaches no listener.
        callback = null;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Unchecked erased cast: the throwable is thrown as-is, and the declared return value is
        // never produced.
        throw (T) thrown;
    }

    /**
     * asInterface gets the loaded currencies; cancel gets an error message; both receive the
     * task's identity.
     */
    public interface onTransact {
        void asInterface(final UserIdentity identity, final ArrayList<FiatCurrency> resultSet);

        void cancel(final UserIdentity identity, final String error);
    }
}
