/*
 * Runnable that, if the fragment has a stroke view, passes that view's current width and height to
 * setStrokeBounds.
 */
package net.dalnevex.client.android.fragments;

class OneToOneCallFragment$25 implements Runnable {
    final OneToOneCallFragment this$0;

    OneToOneCallFragment$25(OneToOneCallFragment oneToOneCallFragment) {
        this.this$0 = oneToOneCallFragment;
    }

    public void run() {
        // The size is read when this runs, so a run before layout can pass zero sizes.
        if (OneToOneCallFragment.getStrokeView(this.this$0) != null) {
            OneToOneCallFragment.getStrokeView(this.this$0).setStrokeBounds(OneToOneCallFragment.getStrokeView(this.this$0).getWidth(), OneToOneCallFragment.getStrokeView(this.this$0).getHeight());
        }
    }
}
