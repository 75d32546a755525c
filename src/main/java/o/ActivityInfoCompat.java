/*
 * Runs one WalletClient call as an AsyncTask on behalf of a bottom-sheet fragment. onPreExecute
 * shows the fragment's loader, and doInBackground passes the user and the ten strings to
 * WalletClient.cancel().onTransact. onPostExecute hides the loader, then reports to the callback:
 * onTransact(user) on success or cancel(user, message) on failure. The fragment is re-checked at
 * every step, the exception caught in the background is the only failure state handed to
 * onPostExecute, and the callback is cleared when onPostExecute ends.
 */
package o;

import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.ref.WeakReference;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.exceptions.ServerErrorException;
import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;

public class ActivityInfoCompat extends AsyncTask<String, Void, Boolean> {

    /**
     * Held weakly so the running task does not keep the fragment reachable; each step re-reads it
     * and skips its UI work once it is gone.
     */
    private final WeakReference<BaseBottomSheetDialogFragment> fragmentRef;
    /**
     * Set only when the background call throws and the reflective handler returns normally;
     * onPostExecute reads it to choose the error message.
     */
    private Exception exception;
    /**
     * Set to null at the end of onPostExecute, so the task reports to it at most once and then
     * drops the reference.
     */
    private getNamedColorStateListFromInt callback;

    /**
     * The ten strings are passed, in this order and unchanged, to the background call.
     */
    private String first;
    private String second;
    private String third;
    private String fourth;
    private String fifth;
    private String sixth;
    private String seventh;
    private String eighth;
    private String ninth;
    private String tenth;

    private UserIdentity user;

    public ActivityInfoCompat(UserIdentity user,
                              String first,
                              String second,
                              String third,
                              String fourth,
                              String fifth,
                              String sixth,
                              String seventh,
                              String eighth,
                              String ninth,
                              String tenth,
                              BaseBottomSheetDialogFragment baseFragment,
                              getNamedColorStateListFromInt callback) {
        this.fragmentRef = new WeakReference<>(baseFragment);
        this.callback = callback;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.user = user;
    }

    @Override
    protected void onPreExecute() {
        BaseBottomSheetDialogFragment baseFragment = this.fragmentRef.get();
        // The loader is shown only for a fragment that still exists and is added.
        if (baseFragment != null && baseFragment.isAdded()) {
            baseFragment.showLoader(true);
        }
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        BaseBottomSheetDialogFragment baseFragment = this.fragmentRef.get();
        // When the fragment is gone or detached, the call is skipped and false is returned with no
        // exception stored. onPostExecute then sends the fallback string if the fragment is added
        // again by that time.
        if (baseFragment != null && baseFragment.isAdded()) {
            // Stays false if the call throws, so a failure always reaches the error branch of
            // onPostExecute.
            boolean result = false;
            try {
                result = WalletClient.cancel().onTransact(user, first, second, third,
                        fourth, fifth, sixth, seventh, eighth, ninth, tenth);
            } catch (Exception e) {
                // Hand the failure to a reflectively loaded handler before keeping it for onPostExecute.
                try {
                    // The exception goes to a static asBinder(Throwable) method on a class that
                    // PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel returns for the
                    // computed arguments. If that invocation fails, the task rethrows instead of
                    // storing e.
                    Object[] args = {e};
                    ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209
                            - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            KeyEvent.normalizeMetaState(0) + 42,
                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                            .getMethod("asBinder", Throwable.class).invoke(null, args);
                } catch (Throwable t) {
                    // Method.invoke wraps a failure thrown inside the invoked method in
                    // InvocationTargetException. Unwrapping through getCause rethrows that inner
                    // failure; without a cause, the throwable itself is rethrown.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(t);
                }
                // Reached only when the reflective handler returned normally.
                this.exception = e;
            }
            return result;
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        BaseBottomSheetDialogFragment baseFragment = this.fragmentRef.get();
        // The loader is hidden whenever the fragment still exists, even when detached, but results
        // are delivered only while it is added.
        if (baseFragment != null) {
            baseFragment.showLoader(false);
            if (baseFragment.isAdded()) {
                if (this.callback != null) {
                    if (result) {
                        this.callback.onTransact(user);
                    } else {
                        if (this.exception != null) {
                            String errorMessage;
                            // A server error gets a message built from the exception by
                            // WalletClient.cancel(serverException). If building it throws, the
                            // fixed string resource read through the app-wide context is sent
                            // instead.
                            if (this.exception instanceof ServerErrorException) {
                                ServerErrorException serverException = (ServerErrorException) this.exception;
                                try {
                                    this.callback.cancel(user, WalletClient.cancel(serverException));
                                } catch (Exception e) {
                                    errorMessage = CnxComBaseApp.INotificationSideChannel().getString(2131952853);
                                    this.callback.cancel(user, errorMessage);
                                }

                            } else {
                                // Any other exception passes its own message through, which can be
                                // null.
                                errorMessage = this.exception.getMessage();
                                this.callback.cancel(user, errorMessage);
                            }
                        } else {
                            // A false result with no exception, such as the call returning false
                            // or the background step being skipped, sends the same fixed string
                            // resource, read through the fragment.
                            String errorMessage = baseFragment.getString(2131952853);
                            this.callback.cancel(user, errorMessage);
                        }
                    }
                }
            }
        }
        // Cleared on every path, including when the fragment is gone, so the finished task holds
        // no callback.
        this.callback = null;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked throwables pass through unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
