/*
 * Loads a user's bank accounts on a background thread and reports the outcome to a bottom-sheet
 * dialog and a callback. Before the work starts, the dialog's loader is shown. The list is fetched
 * through WalletClient off the main thread. Back on the main thread, the loader is hidden and the
 * callback gets either the list or an error message. A failure caught in the background is stored
 * in lastException so delivery can turn it into text. The dialog is held weakly, so a dismissed
 * dialog gets no loader or callback updates.
 */
package o;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.ViewConfiguration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.exceptions.ServerErrorException;
import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.BankAccount;

public class getSignatures extends AsyncTask<String, Void, ArrayList<BankAccount>> {
    /**
     * Weak so the task does not keep a closed dialog alive; each stage reads it again and skips UI
     * work when it is null or no longer added.
     */
    private WeakReference<BaseBottomSheetDialogFragment> fragmentRef;
    /**
     * Written on the worker thread and read in deliverResult; AsyncTask runs onPostExecute after
     * doInBackground returns, so the stored value is visible there.
     */
    private Exception lastException;
    private INotificationSideChannel callback;
    private UserIdentity identity;
    private boolean refresh;

    public getSignatures(final UserIdentity identity, boolean refresh, final BaseBottomSheetDialogFragment fragment, final INotificationSideChannel callback) {
        this.fragmentRef = new WeakReference<BaseBottomSheetDialogFragment>(fragment);
        this.callback = callback;
        this.identity = identity;
        this.refresh = refresh;
    }

    @Override
    protected void onPreExecute() {
        final BaseBottomSheetDialogFragment fragment = fragmentRef.get();
        if (fragment != null && fragment.isAdded())
            fragment.showLoader(true);
    }

    @Override
    protected ArrayList<BankAccount> doInBackground(String... voids) {
        try {
            final BaseBottomSheetDialogFragment fragment = fragmentRef.get();
            // When the dialog is already gone the fetch is skipped and null is returned with
            // lastException unset.
            if (fragment != null && fragment.isAdded()) {
                try {
                    return WalletClient.cancel().INotificationSideChannel(identity, refresh);
                } catch (final Exception e) {
                    // Hands the exception to a handler class resolved at runtime.
                    try {
                        Object[] args = {e};
                        int key = (ViewConfiguration.getScrollBarSize() >> 8) + 12209;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(key,
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 41,
                                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                .getMethod("asBinder", Throwable.class).invoke(null, args);
                    } catch (Throwable thrown) {
                        // Method.invoke wraps an exception thrown by the invoked method, so the
                        // cause is rethrown instead of the wrapper; the outer catch then lets it
                        // escape the task and lastException stays unset.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // Reached only when the handler call returned normally; the null result tells
                    // deliverResult to report this exception.
                    lastException = e;
                    return null;
                }
            } else {
                return null;
            }
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked or not, leave doInBackground even though its
            // signature declares none.
            throw rethrow(thrown);
        }
    }

    @Override
    protected void onPostExecute(final ArrayList<BankAccount> accounts) {
        deliverResult(accounts);
    }

    /**
     * A non-null list goes to asInterface. A ServerErrorException is turned into text by
     * WalletClient.cancel, falling back to string resource 2131952853 if that conversion throws.
     * Any other exception sends its getMessage, which may be null. A null list with no exception
     * sends the same resource string. Nothing reaches the callback unless the dialog is still
     * added.
     */
    protected void deliverResult(final ArrayList<BankAccount> accounts) {
        final BaseBottomSheetDialogFragment fragment = fragmentRef.get();
        if (fragment != null && fragment.isAdded()) {
            fragment.showLoader(false);
            if (callback != null) {
                if (accounts != null)
                    callback.asInterface(identity, accounts);
                else if (lastException != null) {
                    if (lastException instanceof ServerErrorException) {
                        try {
                            callback.asBinder(identity, WalletClient.cancel((ServerErrorException) lastException));
                        } catch (Exception e) {
                            callback.asBinder(identity, CnxComBaseApp.INotificationSideChannel().getString(2131952853));
                        }
                    } else
                        callback.asBinder(identity, lastException.getMessage());
                } else
                    callback.asBinder(identity, fragment.getString(2131952853));
            }
        }
        // Cleared after the first delivery, so calling deliverResult again sends nothing and the
        // task drops its hold on the listener.
        callback = null;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * asInterface receives the loaded list and asBinder an error message; both also get the
     * identity the task was built with.
     */
    public interface INotificationSideChannel {
        void asInterface(final UserIdentity identity, final ArrayList<BankAccount> resultSet);

        void asBinder(final UserIdentity identity, final String error);
    }
}
