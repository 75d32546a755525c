/*
 * When an animation ends, sets the left margin of the view returned by ChatActivity.asInterface to
 * a value fetched reflectively, then clears cancelAll and the view's animation. Start and repeat
 * events are ignored.
 */
package net.dalnevex.client.android.activities;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import o.OnTrimMemoryProvider;

class ChatActivityAnimationListener implements Animation.AnimationListener {

    final ChatActivity chatActivity;

    ChatActivityAnimationListener(ChatActivity chatActivity)
    {
        this.chatActivity = chatActivity;
    }


    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        try {
            // A finishing or destroyed activity is left untouched.
            if(!chatActivity.isFinishing() && !chatActivity.isDestroyed())
            {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)ChatActivity.asInterface(chatActivity).getLayoutParams();
                Context context = chatActivity;
                int leftMargin;
                try {
                    // onTransact is called as a static method with a null receiver, and a null
                    // result would fail when unboxed to int.
                    Object[] args = {context};
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    // Resolves the helper class reflectively and asks it for the margin value
                    leftMargin = (Integer)((Class)OnTrimMemoryProvider.asBinder(17
                            - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                            (char)(58566 - TextUtils.getCapsMode("", 0, 0)),
                            19 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                            .getMethod("onTransact", Context.class).invoke(null, args);
                }
                catch (Throwable t) {
                    // Method.invoke wraps exceptions from onTransact in InvocationTargetException,
                    // so its cause is thrown instead.
                    Throwable r = t.getCause();
                    if (r != null) throw r;
                    throw t;
                }
                lp.leftMargin = leftMargin;
                // Reassigning the params makes the view lay out again with the new margin.
                ChatActivity.asInterface(chatActivity).setLayoutParams(lp);
                chatActivity.cancelAll = false;
                ChatActivity.asInterface(chatActivity).clearAnimation();
            }
        } catch (Throwable t) {
            // This lets checked throwables escape a method that declares none.
            throw rethrow(t);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    // Rethrows any throwable unchecked, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so it never fails here.
        throw (T) thrown;
    }
}
