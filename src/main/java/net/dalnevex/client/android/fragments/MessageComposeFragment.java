/*
 * Hands the number in the RECIPIENT argument to a messaging app through an ACTION_SENDTO intent
 * with an smsto URI. It shows only an empty view and pops itself off the back stack right
 * afterwards.
 */
package net.dalnevex.client.android.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.dalnevex.client.android.utils.LogUtil;

/**
 * Opens a text message to the number in the "RECIPIENT" argument (offered when a phone call to it
 * is not available), then leaves the screen.
 */
public class MessageComposeFragment extends MainFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only on a first creation with arguments, so restoring the fragment from saved state
        // does not open the message a second time.
        if (savedInstanceState != null || getArguments() == null) {
            return;
        }
        String recipient = getArguments().getString("RECIPIENT");
        try {
            // Uri.encode escapes characters such as + or spaces so the number survives in the URI.
            // When no app can take the intent, the error is only logged.
            startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + Uri.encode(recipient))));
        } catch (ActivityNotFoundException e) {
            LogUtil.printStackTrace(e);
        }
        // The pop happens whether or not an app opened, so this screen never stays visible.
        getParentFragmentManager().popBackStack();
    }
}
