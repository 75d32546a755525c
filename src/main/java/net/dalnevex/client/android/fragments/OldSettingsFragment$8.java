package net.dalnevex.client.android.fragments;

class OldSettingsFragment$8 implements Runnable {
    final OldSettingsFragment fragment;
    
    OldSettingsFragment$8(final OldSettingsFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        this.fragment.INotificationSideChannel$Stub.setVisibility(0);
        this.fragment.getInterfaceDescriptor.setVisibility(0);
        this.fragment.getDefaultImpl.setVisibility(0);
        this.fragment.setDefaultImpl.setVisibility(0);
        this.fragment.asBinder.setText(this.fragment.getString(2131888118));
    }
}
