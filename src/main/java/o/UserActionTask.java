/*
 * Runs a wallet cancel request for a user identity off the main thread for a bottom-sheet dialog
 * fragment, then reports the outcome through a callback. onPreExecute shows the loader,
 * performRequest does the work and records any failure in error, and onResult hides the loader and
 * picks the callback method and message.
 */
package o;

import android.os.AsyncTask;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;

import java.lang.ref.WeakReference;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.exceptions.ServerErrorException;
import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;

public class UserActionTask extends AsyncTask<String, Void, Boolean> {

    private String identifier;
    private String message;
    private String extra;
    /**
     * Held weakly so a running task does not keep a dismissed fragment alive; get() may return
     * null at any step.
     */
    private WeakReference<BaseBottomSheetDialogFragment> fragmentRef;
    private getNamedColorStateListFromInt callback;
    /**
     * Set on the background thread when the request throws and read later by onResult; stays null
     * if no request was made.
     */
    private Exception error;
    private UserIdentity identity;

    public UserActionTask(UserIdentity identity, String identifier, String message, String extra, BaseBottomSheetDialogFragment fragment, getNamedColorStateListFromInt callback) {
        super();
        fragmentRef = new WeakReference<>(fragment);
        this.callback = callback;
        this.identifier = identifier;
        this.message = message;
        this.extra=extra;
        this.identity=identity;
    }

    @Override
    protected void onPreExecute() {
        BaseBottomSheetDialogFragment fragment = fragmentRef.get();
        if (fragment != null && fragment.isAdded()) {
            fragment.showLoader(true);
        }
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        return performRequest(strings);
    }

    @Override
    protected void onPostExecute(Boolean state) {
        onResult(state);
    }

    protected Boolean performRequest(String... params) {
        try {
            BaseBottomSheetDialogFragment fragment = fragmentRef.get();
            // If the fragment is gone or detached, no request is sent and the result is false with
            // error left null.
            if (fragment != null && fragment.isAdded()) {
                try {
                    return WalletClient.cancel()
                            .cancel(identity, identifier, message, extra);
                } catch (Exception ex) {
                    // Hands the exception to a handler class resolved at runtime
                    try {
                        // Passes the exception to a static asBinder(Throwable) method on a class
                        // returned by the lookup helper. Reflection wraps anything that method
                        // throws, so the catch below rethrows the underlying cause, and the error
                        // is then not recorded.
                        Object[] args = {ex};
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12257
                                - AndroidCharacter.getMirror('0'), 42 - View.getDefaultSize(0, 0),
                                (char) TextUtils.getOffsetBefore("", 0))).getMethod("asBinder", Throwable.class)
                                .invoke(null, args);
                    } catch (Throwable reflectionError) {
                        Throwable cause = reflectionError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw reflectionError;
                    }
                    error = ex;
                    return false;
                }
            }
            return false;
        } catch (Throwable thrown) {
            // The throw keyword only satisfies the compiler, since sneakyThrow never returns;
            // checked throwables escape unchanged.
            throw sneakyThrow(thrown);
        }
    }

    protected void onResult(Boolean result) {
        BaseBottomSheetDialogFragment fragment = fragmentRef.get();
        if (fragment != null) {
            // Hidden whenever the fragment object still exists, even if detached, so a loader
            // shown earlier is not left on.
            fragment.showLoader(false);
            if (fragment.isAdded() && callback != null) {
                if (result) {
                    callback.onTransact(identity);
                } else {
                    // A ServerErrorException is turned into text by WalletClient.cancel(sErr),
                    // falling back to the generic string if that throws. Any other exception
                    // passes its own message, and a null error yields the generic string.
                    if (error != null) {
                        if (error instanceof ServerErrorException) {
                            ServerErrorException sErr = (ServerErrorException) error;
                            try {
                                callback.cancel(identity, WalletClient.cancel(sErr));
                            } catch (Exception ex) {
                                callback.cancel(identity, CnxComBaseApp.INotificationSideChannel().getString(R.string.error_generic));
                            }
                        } else {
                            callback.cancel(identity,error.getMessage());
                        }
                    } else {
                        callback.cancel(identity,fragment.getString(R.string.error_generic));
                    }
                }
            }
        }
        callback = null;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the original throwable is thrown as-is.
        throw (T) thrown;
    }
}
