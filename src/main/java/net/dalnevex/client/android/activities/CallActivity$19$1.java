/*
 * Delayed task posted by the receiver in CallActivity$19 that makes two video views visible again.
 * It skips the change if the activity is finishing or destroyed by the time it runs.
 */
package net.dalnevex.client.android.activities;

import android.view.View;

class CallActivity$19$1 implements Runnable {
    final /* synthetic */ CallActivity$19 this$1;

    CallActivity$19$1(CallActivity$19 this$1) {
        this.this$1 = this$1;
    }

    public void run() {
        if (!this.this$1.this$0.isFinishing() && !this.this$1.this$0.isDestroyed()) {
            CallActivity.access$1100(this.this$1.this$0).setVisibility(View.VISIBLE);
            CallActivity.access$3000(this.this$1.this$0).setVisibility(View.VISIBLE);
        }
    }
}
