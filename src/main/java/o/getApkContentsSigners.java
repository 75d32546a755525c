/*
 * Loads the wallet list for one UserIdentity in the background and reports it to a listener,
 * showing a loader on the fragment meanwhile. The fragment is held weakly and checked with
 * isAdded() before each step, so a detached fragment gets no loader changes and no callbacks. A
 * failure in the background is stored in exception and turned into a message on the main thread in
 * onPostExecute.
 */
package o;

import android.os.AsyncTask;
import android.view.ViewConfiguration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.exceptions.ServerErrorException;
import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.ExternalCryptoWallet;

public class getApkContentsSigners extends AsyncTask<String, Void, ArrayList<ExternalCryptoWallet>> {
    /**
     * Set only when the wallet call fails; onPostExecute reads it to pick the error message.
     */
    private Exception exception;
    private WeakReference<BaseBottomSheetDialogFragment> fragmentRef;
    private UserIdentity identity;
    private cancel listener;
    private boolean refresh;

    /**
     * Receives either the loaded wallets or an error message, each together with the identity the
     * task was built for.
     */
    public interface cancel {
        void asBinder(UserIdentity identity, String message);

        void asBinder(UserIdentity identity, ArrayList<ExternalCryptoWallet> wallets);
    }

    public getApkContentsSigners(UserIdentity identity, boolean refresh, BaseBottomSheetDialogFragment fragment, cancel listener) {
        this.fragmentRef = new WeakReference<>(fragment);
        this.listener = listener;
        this.identity = identity;
        this.refresh = refresh;
    }

    @Override
    protected void onPreExecute() {
        BaseBottomSheetDialogFragment fragment = this.fragmentRef.get();
        if (fragment != null && fragment.isAdded()) {
            fragment.showLoader(true);
        }
    }

    @Override
    protected ArrayList<ExternalCryptoWallet> doInBackground(String... params) {
        try {
            BaseBottomSheetDialogFragment fragment = this.fragmentRef.get();
            // Skips the wallet call entirely when the fragment is already gone or detached.
            if (fragment == null || !fragment.isAdded()) {
                return null;
            }
            try {
                return WalletClient.cancel().INotificationSideChannel$Stub(this.identity, this.refresh);
            } catch (Exception e) {
                // hands the failure to a handler resolved at runtime
                try {
                    // Passes the exception to a static asBinder(Throwable), found by reflection on
                    // the class returned by
                    // PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel. If that call
                    // fails, its cause (or the throwable itself) propagates and the exception is
                    // not stored.
                    Object[] args = {e};
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getMaximumDrawingCacheSize()
                            >> 24) + 12209, 42 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            (char) (android.os.Process.myTid() >> 22))).getMethod("asBinder", Throwable.class)
                            .invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                this.exception = e;
                return null;
            }
        } catch (Throwable undeclared) {
            // sneakyThrow lets any throwable, checked or not, leave doInBackground unwrapped even
            // though the method declares none.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    protected void onPostExecute(ArrayList<ExternalCryptoWallet> result) {
        BaseBottomSheetDialogFragment fragment = this.fragmentRef.get();
        if (fragment != null && fragment.isAdded()) {
            fragment.showLoader(false);
            if (this.listener != null) {
                // A non-null result wins. Otherwise the message comes from the stored exception,
                // or from a string resource when there is none.
                if (result != null) {
                    this.listener.asBinder(this.identity, result);
                } else if (this.exception != null) {
                    if (this.exception instanceof ServerErrorException) {
                        try {
                            // Server errors are turned into text by WalletClient.cancel; if that
                            // itself throws, a string resource from the application object is
                            // used.
                            this.listener.asBinder(this.identity, WalletClient.cancel((ServerErrorException) this.exception));
                        } catch (Exception e) {
                            this.listener.asBinder(this.identity, CnxComBaseApp.INotificationSideChannel().getString(2131952853));
                        }
                    } else {
                        this.listener.asBinder(this.identity, this.exception.getMessage());
                    }
                } else {
                    this.listener.asBinder(this.identity, fragment.getString(2131952853));
                }
            }
        }
        // Cleared even when the fragment is gone, so the finished task no longer refers to the
        // listener.
        this.listener = null;
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
