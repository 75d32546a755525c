/*
 * Gets an identity's display string from a static INotificationSideChannel method resolved through
 * HiddenClasses. The result is cast to String, so any other return type throws ClassCastException.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.content.Context;

import net.dalnevex.client.android.models.UserIdentity;

/** The app's display name of an identity, found in the hidden class table (see HiddenClasses). */
final class Identities {
    private Identities() {
    }

    static String INotificationSideChannel(UserIdentity identity, Context context) {
        return (String) HiddenClasses.call(12769, 50, (char) 0, "INotificationSideChannel",
                null, new Class<?>[]{UserIdentity.class, Context.class}, identity, context);
    }
}
