/*
 * Key listener that submits the fragment's INotificationSideChannel text when Enter is pressed. It
 * starts the same VerificationFragment.cancel task as VerificationFragment$2, then passes the
 * context and window token to the reflected helper.
 */
package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;

class VerificationFragment$4 implements View.OnKeyListener {
    final VerificationFragment fragment;

    VerificationFragment$4(VerificationFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        try {
            boolean handled = true;
            // Action 0 is KeyEvent.ACTION_DOWN and 66 is KEYCODE_ENTER, so only the Enter press is
            // handled here. Its release and every other key return false and fall through to
            // default handling.
            if(event.getAction() == 0 && keyCode == 66) {
                String text = this.fragment.INotificationSideChannel.getText().toString();
                // Unlike the click path, the helper call sits inside this check, so with empty
                // text the key is consumed and nothing else happens.
                if(!text.isEmpty()) {
                    new VerificationFragment.cancel(this.fragment, text, VerificationFragment.onTransact(this.fragment)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                    Context context = this.fragment.getContext();
                    IBinder windowToken = this.fragment.INotificationSideChannel.getWindowToken();
                    // context and window token go to a reflectively resolved helper
                    try {
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12185
                                - TextUtils.getOffsetBefore("", 0), View.resolveSize(0, 0) + 11, (char) Color.green(0)))
                                .getMethod("INotificationSideChannel", Context.class, IBinder.class)
                                .invoke(null, context, windowToken);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            else {
                handled = false;
            }

            // Returning true for the Enter press stops the view from also processing it.
            return handled;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
