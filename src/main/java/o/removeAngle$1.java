/*
 * Glide target for one holder: when a drawable arrives, it makes the view in the holder's
 * INotificationSideChannel field visible and puts the drawable on it. Clearing the load leaves
 * that view as it is.
 */
package o;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

class removeAngle$1 extends CustomTarget {
    final removeAngle this$0;
    final removeAngle.Proxy val$holder;

    removeAngle$1(removeAngle removeangle, removeAngle.Proxy proxy) {
        super();
        this.this$0 = removeangle;
        this.val$holder = proxy;
    }

    public void onResourceReady(Object resource, Transition transition) {
        showImage((Drawable) resource, transition);
    }

    public void onLoadCleared(Drawable placeholder) {
    }

    public void showImage(Drawable resource, Transition<? super Drawable> transition) {
        // Visibility 0 is View.VISIBLE, so the view shows even if it was hidden before the
        // drawable is set on it.
        this.val$holder.INotificationSideChannel.setVisibility(0);
        this.val$holder.INotificationSideChannel.setImageDrawable(resource);
    }
}
