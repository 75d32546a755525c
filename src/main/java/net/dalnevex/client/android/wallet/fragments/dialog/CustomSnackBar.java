/*
 * Passes a title, message and activity to a static asBinder method resolved through HiddenClasses;
 * any failure reaches the caller unchanged.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.app.Activity;

/** The app's alert for a failed action, found in the hidden class table (see HiddenClasses). */
final class CustomSnackBar {
    private CustomSnackBar() {
    }

    static void asBinder(String title, String message, Activity activity) {
        HiddenClasses.call(8574, 8, (char) 37278, "asBinder", null,
                new Class<?>[]{String.class, String.class, Activity.class}, title, message, activity);
    }
}
