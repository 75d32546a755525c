/*
 * Click listener for the overlay's send button. On every click it builds the overlay's current
 * state through ChatSecurityOverlayFragment.currentStateOf and passes it to the host listener's
 * onResult.
 */
package net.dalnevex.client.android.fragments;

import android.view.View;

/**
 * The send button of the security overlay: hands the chosen settings (its current state) back to the
 * screen that opened the overlay. The PIN is not part of that state: its argument key is hidden data.
 */
class ChatSecurityOverlayFragment$1 implements View.OnClickListener {
    final ChatSecurityOverlayFragment fragment;

    ChatSecurityOverlayFragment$1(ChatSecurityOverlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // With no host listener set, the click is dropped and no state is built.
        if (fragment.mainFragmentListener != null) {
            fragment.mainFragmentListener.onResult(ChatSecurityOverlayFragment.currentStateOf(fragment));
        }
    }
}
