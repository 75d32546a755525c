/*
 * Singleton that answers whether the account has the plus version, using a boolean in AppManager's
 * preferences, and starts BuyPlusVersionActivity. The starter does nothing for a null activity.
 */
package net.dalnevex.client.android.managers;

import android.app.Activity;
import android.content.Intent;

import net.dalnevex.client.android.activities.BuyPlusVersionActivity;

/**
 * The paid "plus" version: whether the account has it (as the app server says at log-in) and the
 * way to buy it.
 */
public class PlusVersionManager {
    private static PlusVersionManager instance;

    public static synchronized PlusVersionManager getInstance() {
        if (instance == null) {
            instance = new PlusVersionManager();
        }
        return instance;
    }

    public boolean isPlusVersion() {
        // The flag is read on every call and is false when unset, so a value newly written to
        // AppManager's preferences shows at once.
        return AppManager.preferences().getBoolean(AppManager.KEY_PLUS_VERSION, false);
    }

    public static void startUpgradeToPlusVersionActivity(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, BuyPlusVersionActivity.class));
        }
    }
}
