/*
 * Loads a wallet payment code in the background while a bottom-sheet fragment shows a loader, and
 * then reports the outcome to a listener. The fragment is held only weakly, so each phase re-reads
 * it and skips UI work once it is gone or detached. doInBackground runs three reflective steps in
 * a fixed order, each feeding the next: a static asInterface with a Context, writeTypedObject on
 * that result, and onTransact on that with the payment code. A failing step is passed to a static
 * reporting method and stored in a field. onPostExecute hides the loader and calls the listener's
 * success or failure method with the code's local user identity.
 */
package o;

import android.content.Context;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.ref.WeakReference;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.wallet.models.WalletPaymentCode;

public class PaymentCodeLoadTask extends AsyncTask<String, Void, Boolean> {
    /**
     * Weak so the task does not keep a dismissed fragment reachable.
     */
    private WeakReference<BaseBottomSheetDialogFragment> fragmentRef;
    private WalletPaymentCode paymentCode;
    /**
     * Set only when a reflective step throws an Exception; onPostExecute uses its message as the
     * error text.
     */
    private Exception failure;
    /**
     * Nulled at the end of onPostExecute, so the listener is not kept after the task finishes.
     */
    private getNamedFloat callback;

    public PaymentCodeLoadTask(WalletPaymentCode paymentCode, BaseBottomSheetDialogFragment fragment, getNamedFloat listener) {
        fragmentRef = new WeakReference<>(fragment);
        callback = listener;
        this.paymentCode = paymentCode;
    }

    @Override
    protected void onPreExecute() {
        BaseBottomSheetDialogFragment fragment = fragmentRef.get();
        // isRemoving is checked only here, so a fragment that is being removed gets no loader, but
        // onPostExecute may still hide one.
        if (fragment != null && fragment.isAdded() && !fragment.isRemoving()) {
            fragment.showLoader(true);
        }
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            BaseBottomSheetDialogFragment fragment = fragmentRef.get();
            // When the fragment is gone or detached, no step runs and null is returned with
            // failure unset.
            if (fragment != null && fragment.isAdded()) {
                try {
                    Context context = CnxComBaseApp.asInterface();
                    // The target classes are resolved at runtime and their methods are called reflectively;
                    // an InvocationTargetException is unwrapped so that the original exception surfaces.
                    Object connection;
                    try {
                        // Each comparison turns a platform value into -1, 0 or 1 and adds it to or
                        // subtracts it from a constant; cancel's result is cast to Class and
                        // searched by method name.
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        float minVolume = AudioTrack.getMinVolume();
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        connection = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5196
                                - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 14,
                                (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 9605)))
                                .getMethod("asInterface", Context.class).invoke(null, context);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        // A throwable with no cause is rethrown unchanged.
                        throw e;
                    }
                    Object remote;
                    try {
                        // The object returned by the first step is the receiver here, so the steps
                        // cannot be reordered.
                        remote = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getTouchSlop()
                                >> 8) + 5196, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 14,
                                (char) (9606 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))))
                                .getMethod("writeTypedObject").invoke(connection);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        // onTransact's return value is ignored; success means only that no step
                        // threw.
                        int classKey = 5240 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        long uptimeMillis = SystemClock.uptimeMillis();
                        ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classKey,
                                14 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 23930)))
                                .getMethod("onTransact", WalletPaymentCode.class).invoke(remote, paymentCode);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } catch (Exception e) {
                    // Report the failure before keeping it for onPostExecute
                    try {
                        ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209
                                - View.getDefaultSize(0, 0), (ViewConfiguration.getTapTimeout() >> 16) + 42,
                                (char) View.getDefaultSize(0, 0))).getMethod("asBinder", Throwable.class)
                                .invoke(null, e);
                    } catch (Throwable reportError) {
                        // If reporting itself fails, that throwable escapes, failure stays unset
                        // and the outer catch rethrows it, so the task ends with an exception
                        // instead of a result.
                        Throwable cause = reportError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw reportError;
                    }
                    // Only Exceptions land here; an unwrapped Error skips this handler and goes to
                    // the outer catch.
                    failure = e;
                    // Null, not false, marks failure; onPostExecute tests only for null.
                    return null;
                }
                return true;
            }
            return null;
        } catch (Throwable thrown) {
            // Unwrapped causes are typed Throwable, which this method cannot declare, so they are
            // rethrown unchecked without wrapping.
            throw rethrow(thrown);
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        BaseBottomSheetDialogFragment fragment = fragmentRef.get();
        // When the fragment is gone, neither the loader nor the listener is touched.
        if (fragment != null && fragment.isAdded()) {
            fragment.showLoader(false);
            if (callback != null) {
                // With failure holding an exception whose message is "timeout", onTransact
                // receives that text; with null result and no failure, the fragment's string
                // resource is used instead.
                if (result != null) {
                    callback.asInterface(paymentCode.getLocalUserIdentity());
                } else {
                    if (failure != null) {
                        callback.onTransact(paymentCode.getLocalUserIdentity(), failure.getMessage());
                    } else {
                        callback.onTransact(paymentCode.getLocalUserIdentity(), fragment.getString(R.string.forma_card_payment_code_load_error));
                    }
                }
            }
        }
        callback = null;
    }

    // Rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generics are erased, so this throws any Throwable unchanged; the RuntimeException return
        // type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
