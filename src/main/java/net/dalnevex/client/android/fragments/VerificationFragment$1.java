/*
 * Click listener that starts a VerificationFragment.onTransact task on the shared thread pool. It
 * then disables the fragment's asInterface view, which takes no more clicks until
 * VerificationFragment$5.onFinish enables it again.
 */
package net.dalnevex.client.android.fragments;

import android.os.AsyncTask;
import android.view.View;

class VerificationFragment$1 implements View.OnClickListener {
    final VerificationFragment fragment;

    VerificationFragment$1(VerificationFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void onClick(View v) {
        if(this.fragment.asInterface != null) {
            new VerificationFragment.onTransact(this.fragment, VerificationFragment.onTransact(this.fragment), true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
            this.fragment.asInterface.setEnabled(false);
        }
    }
}
