/*
 * Identity verification screen that never gets past creation. onCreate runs the superclass and
 * then always throws IllegalStateException, so no view is ever created.
 */
package net.dalnevex.client.android.fragments;

import android.os.Bundle;

/**
 * Verifies a phone number or e-mail identity being added (opened by AddIdentityPhoneNumberFragment).
 * It is reached only by its class name, with arguments stored under keys the app hides; the
 * verification screen's argument keys and layout are hidden data that is absent from this project, so the screen fails plainly.
 */
public class IdentityVerificationFragment extends MainFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        throw new IllegalStateException("IdentityVerificationFragment: the verification screen's argument keys and layout are hidden data of the app, which is absent");
    }
}
