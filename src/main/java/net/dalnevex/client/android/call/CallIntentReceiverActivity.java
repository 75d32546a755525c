/*
 * Starts a call when another app sends an intent. It reads a phone identity from the intent's data
 * URI, finds the matching favourite contact and hands it to UserInterfaceManager.makeCall. When
 * there is no data or no matching contact, the activity finishes at once.
 */
package net.dalnevex.client.android.call;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.data.controllers.ContactsDataController;
import net.dalnevex.client.android.managers.UserInterfaceManager;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.UserIdentity;

import o.ResourcesWrapper;

/**
 * system activity to Launch a call from external app
 */
public class CallIntentReceiverActivity extends Activity {

    FavouriteContactInfo contactInfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialized first so that the contacts controller below works on a set-up app.
        CnxComBaseApp.getInstance()
                .initialize();

        Intent intent = getIntent();
        if (intent.getData() != null) {
            // For a URI such as tel:12345, the scheme-specific part is 12345, and that becomes the
            // identity matched against favourite contacts.
            UserIdentity callerIdentity = new UserIdentity(intent.getData().getSchemeSpecificPart());

            contactInfo = ContactsDataController.getInstance(getBaseContext()).getFavouriteContactInfoAgainstMsisdn(callerIdentity);

        }

        if (contactInfo != null) {
            UserInterfaceManager.makeCall(this, contactInfo, null, false);
        } else {
            finish();
        }


    }

    @Override
    public Resources getResources() {
        // Every resource lookup from this activity goes through ResourcesWrapper.wrap.
        return ResourcesWrapper.wrap(super.getResources());
    }

}
