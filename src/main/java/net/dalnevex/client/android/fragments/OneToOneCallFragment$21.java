/*
 * Runnable that, once the fragment is attached, shows the scale view, starts the scale animation
 * given at construction, and paints the status bar with the call_activity_ip_to_ip_secure_ok
 * colour.
 */
package net.dalnevex.client.android.fragments;

import android.view.View;
import android.view.animation.Animation;

import net.dalnevex.client.android.R;

class OneToOneCallFragment$21 implements Runnable {
    final OneToOneCallFragment this$0;
    final Animation val$scaleAnimation;

    OneToOneCallFragment$21(OneToOneCallFragment oneToOneCallFragment, Animation animation) {
        this.this$0 = oneToOneCallFragment;
        this.val$scaleAnimation = animation;
    }

    public void run() {
        // If the fragment has been detached before this runs, nothing is done, so a late run
        // touches no views or resources.
        if (this.this$0.isAdded()) {
            OneToOneCallFragment.getScaleView(this.this$0).setVisibility(View.VISIBLE);
            OneToOneCallFragment.getScaleView(this.this$0).startAnimation(this.val$scaleAnimation);
            OneToOneCallFragment.getStatusBar(this.this$0).setBackgroundColor(this.this$0.getResources().getColor(R.color.call_activity_ip_to_ip_secure_ok));
        }
    }
}
