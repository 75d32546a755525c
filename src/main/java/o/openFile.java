/*
 * Reads wallet user data from one private preferences file, keyed per identity or per balance
 * code, and builds holders for remote wallet users. Every lookup returns null or false for a null
 * argument before it touches the preferences. The preferences are fetched through the app's
 * context on every call.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.WalletBalance;

/**
 * Wallet user names: the wallet account name and e-mail saved for a local identity, and the remote
 * wallet user that a transfer goes to.
 */
public class openFile {
    /**
     * Names the preferences file; each key in it is a prefix plus an identity string or balance
     * code, e.g. name_abc for identity abc.
     */
    private static final String PREFERENCES = "wallet_users";

    /** A remote wallet user: the chat identity and the wallet user id of the receiver. */
    public static class asBinder {
        /**
         * Both fields are final, so a holder always names the same receiver; either field may be
         * null.
         */
        private final UserIdentity identity;
        private final String userId;

        asBinder(UserIdentity identity, String userId) {
            this.identity = identity;
            this.userId = userId;
        }

        public UserIdentity cancel() {
            return identity;
        }

        /** The identity of the receiver as text. */
        public String asBinder() {
            // Returns null when the holder has no identity.
            return identity == null ? null : identity.getUserIdentity();
        }

        /** The wallet user id of the receiver. */
        public String asInterface() {
            return userId;
        }
    }

    public static asBinder onTransact(UserIdentity userIdentity, String userId) {
        return new asBinder(userIdentity, userId);
    }

    /** The wallet account name of the identity: the saved one, else its user name. */
    public static String onTransact(UserIdentity userIdentity) {
        if (userIdentity == null) {
            return null;
        }
        // The saved name wins; with none saved, the identity's user name is returned, so the
        // result is null only for a null identity or a null user name.
        return preferences().getString("name_" + userIdentity.getUserIdentity(), userIdentity.getUserName());
    }

    /** The e-mail the identity's wallet is registered with, or null. */
    public static String asInterface(UserIdentity userIdentity) {
        // Has no fallback: returns null whenever nothing was saved under the email_ key.
        return userIdentity == null ? null : preferences().getString("email_" + userIdentity.getUserIdentity(), null);
    }

    /** Whether the amounts of this balance are to be hidden. */
    public static boolean asInterface(WalletBalance walletBalance) {
        // Amounts are hidden only when a hidden_ entry for this balance code is true; a null
        // balance or a missing entry leaves them shown.
        return walletBalance != null && preferences().getBoolean("hidden_" + walletBalance.getCode(), false);
    }

    private static SharedPreferences preferences() {
        // MODE_PRIVATE keeps the file to this app; each call needs the app context from
        // CnxComBaseApp to be available.
        return CnxComBaseApp.getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
