/*
 * Runs background work for a user identity while a bottom-sheet fragment shows a loader, then
 * reports the outcome to a callback. onPreExecute turns the loader on. doInBackground does the
 * work and keeps any exception in error. onPostExecute hands the result to finish, which reads
 * error, hides the loader and picks the callback method. The fragment is held weakly, and each
 * step checks that it is still added and not being removed.
 */
package o;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.exceptions.ServerErrorException;
import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;

public class LoadingTask extends AsyncTask<String, Void, Boolean> {
    private WeakReference<BaseBottomSheetDialogFragment> fragmentRef;
    private getNamedColorStateListFromInt callback;
    private Exception error;
    private UserIdentity identity;
    private String extra;

    public LoadingTask(
            UserIdentity id,
            String referer,
            BaseBottomSheetDialogFragment fragment,
            getNamedColorStateListFromInt cb
    ) {
        fragmentRef = new WeakReference<>(fragment);
        callback = cb;
        identity = id;
        extra = referer;

    }

    @Override
    protected void onPreExecute() {
        BaseBottomSheetDialogFragment fragment = fragmentRef.get();
        if (fragment != null && fragment.isAdded() && !fragment.isRemoving()) {
            fragment.showLoader(true);
        }
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        // Stays false if the fragment is gone, or if extra is empty and
        // getInterfaceDescriptor(identity) is false; error then stays null, so finish reports the
        // generic string.
        Boolean result = false;
        BaseBottomSheetDialogFragment fragment = fragmentRef.get();
        if (fragment != null && fragment.isAdded() && !fragment.isRemoving()) {
            try {
                // A non-empty extra yields a code from identity and extra; otherwise a topic from
                // identity is used. Either string goes to WalletClient.cancel().asInterface.
                if (!TextUtils.isEmpty(extra)) {
                    String code = WalletSecondFactor.cancel().cancel(identity, extra);
                    result = WalletClient.cancel().asInterface(identity, code);
                } else if (WalletClient.cancel().getInterfaceDescriptor(identity)) {
                    String topic = WalletSecondFactor.cancel().onTransact(identity);
                    result = WalletClient.cancel().asInterface(identity, topic);
                }
            } catch (Exception e) {
                // The exception first goes to a static asBinder reached by reflection; if that
                // call fails, its cause or the failure itself is rethrown unchecked and error is
                // never set.
                try {
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209, 42, (char) 0))
                            .getMethod("asBinder", Throwable.class).invoke(null, e);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(t);
                }
                error = e;
            }
        }
        return result;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        finish(result);
    }

    protected void finish(Boolean result) {
        BaseBottomSheetDialogFragment fragment = fragmentRef.get();
        if (fragment != null && fragment.isAdded() && !fragment.isRemoving()) {
            fragment.showLoader(false);
            if (callback != null) {
                // A true result wins even when error is set. A ServerErrorException's text comes
                // from WalletClient.cancel, falling back to the generic string if that throws.
                if (result) {
                    callback.onTransact(identity);
                } else if (error != null) {
                    if (error instanceof ServerErrorException) {
                        try {
                            callback.cancel(identity, WalletClient.cancel((ServerErrorException)error));
                        } catch (Exception e) {
                            callback.cancel(identity, CnxComBaseApp.INotificationSideChannel().getString(2131952853));
                        }
                    } else {
                        callback.cancel(identity, error.getMessage());
                    }
                } else {
                    callback.cancel(identity, fragment.getString(2131952853));
                }
            }
        }
        // Cleared even when the fragment is gone, so a later call to finish reaches no callback.
        callback = null;
    }

    /**
     * The cast targets an erased type parameter, so a checked Throwable is thrown without being
     * declared; the return type lets callers write throw rethrow(x).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
