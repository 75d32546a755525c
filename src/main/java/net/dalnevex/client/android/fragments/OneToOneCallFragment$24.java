/*
 * Timer task that, while the fragment is attached, hands its reveal Runnable to the activity's UI
 * thread, because it runs on the timer's own thread.
 */
package net.dalnevex.client.android.fragments;

import java.util.TimerTask;

class OneToOneCallFragment$24 extends TimerTask {
    final OneToOneCallFragment this$0;

    OneToOneCallFragment$24(OneToOneCallFragment oneToOneCallFragment) {
        this.this$0 = oneToOneCallFragment;
    }

    public void run() {
        if (this.this$0.isAdded()) {
            this.this$0.getActivity().runOnUiThread(new OneToOneCallFragment$24$1(this));
        }
    }
}
