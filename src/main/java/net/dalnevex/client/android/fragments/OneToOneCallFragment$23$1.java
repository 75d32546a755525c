/*
 * Runnable that the timer task in OneToOneCallFragment$23 posts to the UI thread. While the
 * fragment is attached, it makes the controls, speaker, video, end-call, hold and top bar views
 * visible, fades the controls in, and cancels the fragment's fade-in timer.
 */
package net.dalnevex.client.android.fragments;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import net.dalnevex.client.android.R;

class OneToOneCallFragment$23$1 implements Runnable {
    final OneToOneCallFragment$23 this$1;

    OneToOneCallFragment$23$1(OneToOneCallFragment$23 oneToOneCallFragment$23) {
        this.this$1 = oneToOneCallFragment$23;
    }

    public void run() {
        if (this.this$1.this$0.isAdded()) {
            OneToOneCallFragment.getControlsView(this.this$1.this$0).setVisibility(View.VISIBLE);
            OneToOneCallFragment.getSpeakerView(this.this$1.this$0).setVisibility(View.VISIBLE);
            OneToOneCallFragment.getVideoView(this.this$1.this$0).setVisibility(View.VISIBLE);
            OneToOneCallFragment.getEndCallView(this.this$1.this$0).setVisibility(View.VISIBLE);
            OneToOneCallFragment.getHoldView(this.this$1.this$0).setVisibility(View.VISIBLE);
            OneToOneCallFragment.getTopBar(this.this$1.this$0).setVisibility(View.VISIBLE);
            // The fade_in animation is loaded through the hosting activity, which the isAdded
            // check above ensures is present.
            Animation fadeInLayoutInCallControls = AnimationUtils.loadAnimation(this.this$1.this$0.getActivity(), R.anim.fade_in);
            OneToOneCallFragment.getControlsView(this.this$1.this$0).startAnimation(fadeInLayoutInCallControls);
            // The fragment's timerFadeInLayoutInCallControls is cancelled once the controls have
            // been revealed.
            this.this$1.this$0.timerFadeInLayoutInCallControls.cancel();
        }
    }
}
