/*
 * Runnable that the timer task in OneToOneCallFragment$24 posts to the UI thread. While the
 * fragment is attached, it reveals the same call controls as the $23 variant and also the name and
 * duration labels, fades the controls in, and cancels the fragment's fade-in timer.
 */
package net.dalnevex.client.android.fragments;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import net.dalnevex.client.android.R;

class OneToOneCallFragment$24$1 implements Runnable {
    final OneToOneCallFragment$24 this$1;

    OneToOneCallFragment$24$1(OneToOneCallFragment$24 oneToOneCallFragment$24) {
        this.this$1 = oneToOneCallFragment$24;
    }

    public void run() {
        if (this.this$1.this$0.isAdded()) {
            OneToOneCallFragment.getControlsView(this.this$1.this$0).setVisibility(View.VISIBLE);
            OneToOneCallFragment.getSpeakerView(this.this$1.this$0).setVisibility(View.VISIBLE);
            OneToOneCallFragment.getVideoView(this.this$1.this$0).setVisibility(View.VISIBLE);
            OneToOneCallFragment.getEndCallView(this.this$1.this$0).setVisibility(View.VISIBLE);
            OneToOneCallFragment.getHoldView(this.this$1.this$0).setVisibility(View.VISIBLE);
            OneToOneCallFragment.getTopBar(this.this$1.this$0).setVisibility(View.VISIBLE);
            // The name and duration labels are shown only here, not in the $23 reveal.
            OneToOneCallFragment.getNameLabel(this.this$1.this$0).setVisibility(View.VISIBLE);
            OneToOneCallFragment.getDurationLabel(this.this$1.this$0).setVisibility(View.VISIBLE);
            Animation fadeInLayoutInCallControls = AnimationUtils.loadAnimation(this.this$1.this$0.getActivity(), R.anim.fade_in);
            OneToOneCallFragment.getControlsView(this.this$1.this$0).startAnimation(fadeInLayoutInCallControls);
            // The fade-in timer is cancelled only after every view is visible and the animation
            // has started.
            this.this$1.this$0.timerFadeInLayoutInCallControls.cancel();
        }
    }
}
