/*
 * A MainFragment whose onCreate runs the superclass setup and then always throws
 * IllegalStateException, so the fragment never reaches view creation.
 */
package net.dalnevex.client.android.fragments;

import android.os.Bundle;

/**
 * Takes the PIN shown on an existing device to add this device to the account (opened by HaveAnExistingDeviceFragment).
 * It is reached only by its class name, with arguments stored under keys the app hides; the
 * PIN screen's argument keys and layout are hidden data that is absent from this project, so the screen fails plainly.
 */
public class AddDeviceEnterPinFragment extends MainFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The superclass onCreate has already run when the exception leaves, so any state it set
        // up exists when creation aborts.
        throw new IllegalStateException("AddDeviceEnterPinFragment: the PIN screen's argument keys and layout are hidden data of the app, which is absent");
    }
}
