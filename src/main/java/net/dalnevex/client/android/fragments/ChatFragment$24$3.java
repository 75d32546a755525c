/*
 * Gives callbacks for a UserIdentity operation: onTransact does nothing. cancel acts only while
 * the fragment's activity is present. It then passes a resource string, the failure message and
 * that activity to a static asBinder(String, String, Activity) method. That method belongs to a
 * class that PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel returns from three computed
 * values. Any error from that call comes out as the target's own exception, thrown unchecked.
 */
package net.dalnevex.client.android.fragments;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.fragment.app.FragmentActivity;

import net.dalnevex.client.android.models.UserIdentity;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getNamedColorStateListFromInt;

class ChatFragment$24$3 implements getNamedColorStateListFromInt
{
    final ChatFragment$24 outer;
    
    ChatFragment$24$3(final ChatFragment$24 outer) {
        this.outer = outer;
    }
    
    @Override
    public void onTransact(final UserIdentity userIdentity) {
    }
    
    @Override
    public void cancel(final UserIdentity userIdentity, final String message) {
        try {
            // Fragment.getString and the Activity argument both need an attached host, so a
            // detached fragment skips the whole call.
            if (this.outer.this$0.getActivity() != null) {
                final String string = this.outer.this$0.getString(2131952795);
                final FragmentActivity activity = this.outer.this$0.getActivity();
                try {
                    // The order must match the looked-up signature (String, String, Activity): the
                    // resource string, then the message, then the activity.
                    final Object[] args = new Object[3];
                    args[2] = activity;
                    args[1] = message;
                    args[0] = string;
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8573
                            - TextUtils.lastIndexOf("", '0'), 8 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            (char) (View.getDefaultSize(0, 0) + 37278)))
                            .getMethod("asBinder", String.class, String.class, Activity.class).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps what the target throws in InvocationTargetException, so
                    // rethrowing the cause surfaces the target's own exception.
                    final Throwable cause = e.getCause();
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
    
    /**
     * The unchecked cast lets any Throwable, checked or not, leave a method with no throws clause,
     * and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
