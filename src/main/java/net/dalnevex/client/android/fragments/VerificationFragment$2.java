/*
 * Click listener that submits the text of the fragment's INotificationSideChannel field. Non-empty
 * text starts a VerificationFragment.cancel task with the text and the value from
 * VerificationFragment.onTransact. The fragment's context and the field's window token then go to
 * a reflectively resolved static helper.
 */
package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.os.AsyncTask;
import android.os.IBinder;
import android.view.View;
import android.view.ViewConfiguration;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;

class VerificationFragment$2 implements View.OnClickListener {
    final VerificationFragment fragment;

    VerificationFragment$2(VerificationFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void onClick(View v) {
        try {
            if(this.fragment.INotificationSideChannel != null) {
                String text = this.fragment.INotificationSideChannel.getText().toString();
                // Empty text starts no task, yet the helper call below still runs, unlike the
                // Enter-key path in VerificationFragment$4.
                if(!text.isEmpty()) {
                    new VerificationFragment.cancel(this.fragment, text, VerificationFragment.onTransact(this.fragment)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                }

                // getContext() can be null once the fragment is detached; the helper receives it
                // as it is.
                Context context = this.fragment.getContext();
                IBinder windowToken = this.fragment.INotificationSideChannel.getWindowToken();
                // context and window token go to a reflectively resolved helper
                try {
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12185
                            - View.resolveSizeAndState(0, 0, 0), 11 - View.getDefaultSize(0, 0),
                            (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                            .getMethod("INotificationSideChannel", Context.class, IBinder.class)
                            .invoke(null, context, windowToken);
                } catch (Throwable e) {
                    // Rethrowing the cause surfaces an error raised inside the helper rather than
                    // the reflection wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
