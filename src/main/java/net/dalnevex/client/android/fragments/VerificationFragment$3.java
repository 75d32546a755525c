/*
 * Back-button click listener that calls the activity's onBackPressed only while the fragment is
 * added and has an activity, so clicks after detach do nothing.
 */
package net.dalnevex.client.android.fragments;

import android.view.View;

class VerificationFragment$3 implements View.OnClickListener {
    final VerificationFragment fragment;

    VerificationFragment$3(VerificationFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void onClick(View v) {
        if(this.fragment.isAdded() && this.fragment.getActivity() != null) {
            this.fragment.getActivity().onBackPressed();
        }
    }
}
