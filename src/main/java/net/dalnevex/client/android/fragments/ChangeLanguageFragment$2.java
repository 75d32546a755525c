/*
 * Back-button handler for the language screen that passes the press to the host activity's
 * onBackPressed. The isAdded check avoids calling getActivity when the fragment is detached.
 */
package net.dalnevex.client.android.fragments;

import android.view.View;

class ChangeLanguageFragment$2 implements View.OnClickListener {
    final ChangeLanguageFragment fragment;

    ChangeLanguageFragment$2(ChangeLanguageFragment changeLanguageFragment) {
        this.fragment = changeLanguageFragment;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.isAdded()) {
            this.fragment.getActivity().onBackPressed();
        }
    }
}
