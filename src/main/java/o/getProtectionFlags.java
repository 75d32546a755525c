/*
 * Fetches ProfileData for one UserIdentity on a background thread and reports it through the
 * asBinder callback. The task is tied to a Fragment held only by a WeakReference. onPreExecute
 * shows the loader of a BaseBottomSheetDialogFragment. doInBackground calls
 * WalletClient.cancel().asInterface with the identity and the refresh flag. onPostExecute hides
 * the loader and delivers the profile or an error message. The fetch and the callback both require
 * the fragment to still exist and be added.
 */
package o;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.exceptions.ServerErrorException;
import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.ProfileData;

public class getProtectionFlags extends AsyncTask {
    private asBinder callback;
    private UserIdentity identity;
    private boolean refresh;
    /**
     * Weak, so the pending task does not keep the fragment alive. Every use checks get() for null
     * first.
     */
    private WeakReference<Fragment> fragmentRef;
    private Exception error;

    public interface asBinder {
        void cancel(UserIdentity userIdentity, String message);

        void onTransact(UserIdentity userIdentity, ProfileData profileData);
    }

    @Override // android.os.AsyncTask
    protected Object doInBackground(Object[] params) {
        return onTransact((String[]) params);
    }

    @Override // android.os.AsyncTask
    protected void onPostExecute(Object result) {
        asBinder((ProfileData) result);
    }

    protected void asBinder(ProfileData profileData) {
        // The loader is hidden whenever the fragment still exists, even if it is no longer added,
        // while the callback also needs isAdded().
        Fragment fragment = this.fragmentRef.get();
        if (fragment != null) {
            if (fragment instanceof BaseBottomSheetDialogFragment) {
                ((BaseBottomSheetDialogFragment) fragment).showLoader(false);
            }
            if (fragment.isAdded() && this.callback != null) {
                // A non-null profile is success. Otherwise a recorded error picks the message.
                // With no error recorded, the fragment's string resource is used, for example when
                // the fragment was gone or detached during the background step.
                if (profileData != null) {
                    this.callback.onTransact(this.identity, profileData);
                } else if (this.error != null) {
                    // ServerErrorException is turned into a message by
                    // WalletClient.cancel.
                    if (this.error instanceof ServerErrorException) {
                        try {
                            // If WalletClient.cancel itself throws, the catch below sends the
                            // application's string resource instead, so a failure callback is
                            // still attempted.
                            this.callback.cancel(this.identity, WalletClient.cancel((ServerErrorException) this.error));
                        } catch (Exception unused) {
                            // Fall back to the generic error message
                            this.callback.cancel(this.identity, CnxComBaseApp.INotificationSideChannel().getString(2131952853));
                        }
                    } else {
                        this.callback.cancel(this.identity, this.error.getMessage());
                    }
                } else {
                    this.callback.cancel(this.identity, fragment.getString(2131952853));
                }
            }
        }
        // Cleared on every path, including when the fragment was gone, so the callback reference
        // is dropped after onPostExecute.
        this.callback = null;
    }

    public getProtectionFlags(UserIdentity userIdentity, boolean z, Fragment fragment, asBinder callback) {
        this.fragmentRef = new WeakReference<>(fragment);
        this.callback = callback;
        this.identity = userIdentity;
        // Passed through unchanged as the second argument of the profile fetch.
        this.refresh = z;
    }

    @Override // android.os.AsyncTask
    protected void onPreExecute() {
        Fragment fragment = this.fragmentRef.get();
        if (fragment != null && fragment.isAdded() && (fragment instanceof BaseBottomSheetDialogFragment)) {
            ((BaseBottomSheetDialogFragment) fragment).showLoader(true);
        }
    }

    protected ProfileData onTransact(String... strArr) {
        try {
            Fragment fragment = this.fragmentRef.get();
            // If the fragment is gone or detached, no request is made and null is returned with
            // error left unset.
            if (fragment != null && fragment.isAdded()) {
                try {
                    return WalletClient.cancel().asInterface(this.identity, this.refresh);
                } catch (Exception e) {
                    try {
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12210 - Long.compare(SystemClock.elapsedRealtime(), 0L), 42 - KeyEvent.normalizeMetaState(0), (char) (ViewConfiguration.getScrollDefaultDelay() >> 16))).getMethod("asBinder", Throwable.class).invoke(null, new Object[]{e});
                        this.error = e;
                        return null;
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
            }
            return null;
        } catch (Throwable th2) {
            // Rethrows without wrapping, through the unchecked cast in sneakyThrow.
            throw sneakyThrow(th2);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
