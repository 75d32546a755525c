/*
 * Runnable that makes four of the fragment's views visible and sets the asBinder view's text to
 * one of the fragment's string resources.
 */
package net.dalnevex.client.android.fragments;

import android.view.View;

class OldSettingsFragment$8 implements Runnable {
    final OldSettingsFragment fragment;
    
    OldSettingsFragment$8(final OldSettingsFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        this.fragment.INotificationSideChannel$Stub.setVisibility(View.VISIBLE);
        this.fragment.getInterfaceDescriptor.setVisibility(View.VISIBLE);
        this.fragment.getDefaultImpl.setVisibility(View.VISIBLE);
        this.fragment.setDefaultImpl.setVisibility(View.VISIBLE);
        // The literal is a resource id, resolved to text through the fragment's getString.
        this.fragment.asBinder.setText(this.fragment.getString(2131888118));
    }
}
