/*
 * Click handler that, only while the fragment is attached to its activity, moves that activity's
 * whole task to the background without finishing it.
 */
package net.dalnevex.client.android.fragments;

import android.view.View;

class OneToOneCallFragment$1 implements View.OnClickListener {
    final net.dalnevex.client.android.fragments.OneToOneCallFragment fragment;

    OneToOneCallFragment$1(net.dalnevex.client.android.fragments.OneToOneCallFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        if (fragment.isAdded()) {
            fragment.getActivity().moveTaskToBack(true);
        }
    }
}
