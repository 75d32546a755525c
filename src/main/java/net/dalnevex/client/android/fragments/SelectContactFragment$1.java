/*
 * Clears the fragment's asBinder text field and then passes the listener's Context and that
 * field's window token to a static method found at runtime. Exceptions from the reflective call
 * are unwrapped to their cause and rethrown unchanged through rethrow$.
 */
package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;

class SelectContactFragment$1 implements View.OnClickListener {

    /**
     * Context given at construction, passed as the first argument of the reflective call.
     */
    final Context context;

    final SelectContactFragment fragment;

    SelectContactFragment$1(SelectContactFragment selectContactFragment, Context context) {
        this.fragment = selectContactFragment;
        this.context = context;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        try {
            // The text is cleared before the window token is read; getWindowToken returns null if
            // the view is not attached to a window.
            this.fragment.asBinder.setText("");
            Context context = this.context;
            IBinder windowToken = this.fragment.asBinder.getWindowToken();
            try {
                Object[] objArr = new Object[2];
                objArr[1] = windowToken;
                objArr[0] = context;
                // Looks up the helper class at runtime and invokes its static method.
                Class cls = (Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12185 - (ViewConfiguration.getEdgeSlop() >> 16), 11 - TextUtils.getTrimmedLength(""), (char) TextUtils.getOffsetBefore("", 0));
                Class[] clsArr = new Class[2];
                clsArr[1] = IBinder.class;
                clsArr[0] = Context.class;
                // getMethod is given Context and IBinder in the same order as objArr, so index 0
                // holds the context and index 1 the token.
                cls.getMethod("INotificationSideChannel", clsArr).invoke(null, objArr);
            } catch (Throwable th) {
                // Method.invoke wraps the target's exception; throwing the cause surfaces the
                // helper's real failure.
                if ((th.getCause() == null) != true) {
                    throw th.getCause();
                }
                throw th;
            }
        } catch (Throwable th2) {
            throw rethrow$(th2);
        }
    }

    /**
     * The generic cast lets checked throwables escape onClick without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
