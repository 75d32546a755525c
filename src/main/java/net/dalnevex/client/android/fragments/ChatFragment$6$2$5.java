/*
 * Timer task created by ChatFragment$6$2 once a press has outlasted the hold timeout. When it
 * fires, it moves to the main thread and clicks the fragment's root view.
 */
package net.dalnevex.client.android.fragments;

import java.util.TimerTask;

public class ChatFragment$6$2$5 extends TimerTask
{
    final ChatFragment$6$2 outer;
    
    ChatFragment$6$2$5(final ChatFragment$6$2 outer) {
        super();
        this.outer = outer;
    }
    
    @Override
    public void run() {
        this.outer.outer.fragment.runOnMainThread(() -> {
            // The root is checked for null on the main thread just before use, because it may be
            // gone by the time the timer fires.
            if (ChatFragment.getRoot(this.outer.outer.fragment) != null) {
                ChatFragment.getRoot(this.outer.outer.fragment).performClick();
            }
        });
    }
}
