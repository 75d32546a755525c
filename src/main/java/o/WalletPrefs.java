/*
 * Keeps one boolean per identity in the private wallet_opt_in preferences, under the key shown_
 * plus its identity string. hasOptedIn reads the flag that setOptInShown writes, and it is false
 * until set.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.models.UserIdentity;

/**
 * Whether the wallet opt-in screen was already shown (and so is not offered again) for an identity.
 */
public class WalletPrefs {
    private static final String PREFERENCES = "wallet_opt_in";

    public static boolean hasOptedIn(UserIdentity userIdentity) {
        return preferences().getBoolean("shown_" + userIdentity.getUserIdentity(), false);
    }

    public static void setOptInShown(UserIdentity userIdentity, boolean shown) {
        // apply() writes to disk asynchronously, but a read right after already sees the new value
        // in memory.
        preferences().edit().putBoolean("shown_" + userIdentity.getUserIdentity(), shown).apply();
    }

    private static SharedPreferences preferences() {
        return CnxComBaseApp.getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
