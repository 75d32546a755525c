/*
 * Keeps per-identity strings in one private preferences file, keyed by a prefix plus the
 * identity's getUserIdentity value. Reads return null when the identity is null or nothing is
 * stored; writes use apply, so they are saved asynchronously.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.models.UserIdentity;

/**
 * The wallet secrets remembered on this device per identity: the master password (after the first
 * transfer that used it) and the wallet log-in password.
 */
public class edit$default {
    private static final String PREFERENCES = "wallet_secrets";

    /** The remembered master password of the identity, or null. */
    public static String asInterface(UserIdentity userIdentity) {
        // Example: an identity whose getUserIdentity is ABC is looked up under the key master_ABC.
        return userIdentity == null ? null : preferences().getString("master_" + userIdentity.getUserIdentity(), null);
    }

    /** Remembers the master password of the identity. */
    public static void asBinder(UserIdentity userIdentity, String masterPassword) {
        // The identity must be non-null here; only the readers accept null.
        preferences().edit().putString("master_" + userIdentity.getUserIdentity(), masterPassword).apply();
    }

    /** The remembered wallet log-in password of the identity, or null. */
    public static String onTransact(UserIdentity userIdentity) {
        return userIdentity == null ? null : preferences().getString("login_" + userIdentity.getUserIdentity(), null);
    }

    private static SharedPreferences preferences() {
        return CnxComBaseApp.getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
