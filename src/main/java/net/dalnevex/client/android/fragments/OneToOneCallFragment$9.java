/*
 * Run later, it gives up on call setup when the fragment is still attached, access$400 and
 * access$600 are both null, and the access$1200 task exists but hasn't finished. It then shows the
 * call-setup-timeout toast, cancels that task with interruption, and closes the activity with a
 * slide-down transition.
 */
package net.dalnevex.client.android.fragments;

import android.os.AsyncTask;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.managers.UserInterfaceManager;

class OneToOneCallFragment$9 implements Runnable {

    final /* synthetic */ OneToOneCallFragment this$0;

    OneToOneCallFragment$9(OneToOneCallFragment oneToOneCallFragment) {
        this.this$0 = oneToOneCallFragment;
    }

    @Override
    public void run() {
        if (this.this$0.isAdded() && OneToOneCallFragment.access$400(this.this$0) == null && OneToOneCallFragment.access$600(this.this$0) == null && OneToOneCallFragment.access$1200(this.this$0) != null && OneToOneCallFragment.access$1200(this.this$0).getStatus() != AsyncTask.Status.FINISHED) {
            UserInterfaceManager.showToast(this.this$0.getActivity(), this.this$0.getString(R.string.error_call_setup_timeout), 1);
            OneToOneCallFragment.access$1200(this.this$0).cancel(true);
            this.this$0.getActivity().finish();
            this.this$0.getActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_bottom);
        }
    }
}
