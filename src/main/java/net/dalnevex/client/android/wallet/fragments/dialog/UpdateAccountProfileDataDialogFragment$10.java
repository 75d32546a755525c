/*
 * Listener that receives a user identity and, on success, starts a getProtectionFlags task for it
 * on the shared thread pool, with UpdateAccountProfileDataDialogFragment$10$3 as that task's
 * callback. That callback then notifies the fragment's listener and dismisses the dialog. On
 * failure, while the fragment is attached, the error is shown through the reflectively looked-up
 * message helper, and any escaping Throwable is rethrown unchecked.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import androidx.fragment.app.FragmentActivity;

import net.dalnevex.client.android.models.UserIdentity;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getNamedColorStateListFromInt;
import o.getProtectionFlags;

class UpdateAccountProfileDataDialogFragment$10 implements getNamedColorStateListFromInt {
    final UpdateAccountProfileDataDialogFragment fragment;

    UpdateAccountProfileDataDialogFragment$10(UpdateAccountProfileDataDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTransact(UserIdentity userIdentity) {
        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of queuing
        // behind them on the serial default executor.
        new getProtectionFlags(userIdentity, true, fragment,
                new UpdateAccountProfileDataDialogFragment$10$3(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void cancel(UserIdentity userIdentity, String error) {
        try {
            // A detached fragment cannot supply the activity the helper needs, so the error is
            // dropped.
            if (fragment.getActivity() != null) {
                String string = fragment.getString(2131952795);
                FragmentActivity activity = fragment.getActivity();
                // Show the error through the reflectively loaded message helper
                try {
                    Object[] os = new Object[3];
                    os[2] = activity;
                    os[1] = error;
                    os[0] = string;
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8574 - Color.green(0),
                            8 - TextUtils.getTrimmedLength(""),
                            (char) (37278 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))))
                            .getMethod("asBinder", String.class, String.class, Activity.class).invoke(null, os);
                } catch (Throwable e) {
                    // The cause of the InvocationTargetException is the helper's own exception.
                    // Lookup failures carry no cause and are rethrown as they are.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
