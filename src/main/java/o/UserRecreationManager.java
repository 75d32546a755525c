/*
 * Records, for each contact identity, whether a recreated account was blocked or accepted. The
 * records live in the private SharedPreferences file user_recreation, under blocked.<identity> (a
 * boolean) and accepted.<identity> (the new customer id). blockUser and acceptUser each write one
 * key and remove the other in a single apply, so at most one decision exists per identity; forget
 * removes both. getNewCustomerId is the only server call. apply writes to disk in the background,
 * but later reads in the same process see the change at once.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.exceptions.UnAbleToGetCustomerGuidErrorException;
import net.dalnevex.client.android.managers.APIManager;
import net.dalnevex.client.android.models.UserIdentity;

/**
 * What the user decided about contacts whose account was recreated (a new customer id under the same identity):
 * blocked, or accepted with the new customer id. The decisions are kept in the app's preferences, by identity.
 */
public final class UserRecreationManager {

    private static final String PREFS = "user_recreation";
    private static final String BLOCKED = "blocked.";
    private static final String ACCEPTED = "accepted.";

    /**
     * Created lazily inside the synchronized getInstance. The object holds no state, since all
     * data lives in the preferences.
     */
    private static UserRecreationManager instance;

    private UserRecreationManager() {
    }

    public static synchronized UserRecreationManager getInstance() {
        if (instance == null) {
            instance = new UserRecreationManager();
        }
        return instance;
    }

    /**
     * Fetched on every call rather than kept, so each method works once the application context
     * exists.
     */
    private static SharedPreferences preferences() {
        return CnxComBaseApp.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The recreated user is blocked: an earlier acceptance is dropped. */
    public void blockUser(UserIdentity recreatedUser) {
        String key = recreatedUser.getUserIdentity();
        // Example: identity abc gets blocked.abc set to true, and accepted.abc is removed in the
        // same edit.
        preferences().edit().putBoolean(BLOCKED + key, true).remove(ACCEPTED + key).apply();
    }

    /** The recreated user is accepted with the new customer id: an earlier block is dropped. */
    public void acceptUser(UserIdentity recreatedUser, String newUserCustomerId) {
        String key = recreatedUser.getUserIdentity();
        preferences().edit().putString(ACCEPTED + key, newUserCustomerId).remove(BLOCKED + key).apply();
    }

    public boolean isBlocked(UserIdentity recreatedUser) {
        // A missing key reads as false, so an identity with no decision counts as not blocked.
        return preferences().getBoolean(BLOCKED + recreatedUser.getUserIdentity(), false);
    }

    /** The recreated user was already accepted, so there is nothing left to decide. */
    public boolean isAccepted(UserIdentity recreatedUser) {
        // Only tests that the key is present; the stored customer id is never read back in this
        // class.
        return preferences().contains(ACCEPTED + recreatedUser.getUserIdentity());
    }

    /** The customer id the user's identity now has, as the app server says. */
    public String getNewCustomerId(UserIdentity recreatedUser) throws UnAbleToGetCustomerGuidErrorException {
        // Not cached: each call asks the server and may throw
        // UnAbleToGetCustomerGuidErrorException.
        return APIManager.getInstance(CnxComBaseApp.getContext()).getCustomerId(recreatedUser);
    }

    /** Forgets all decisions about the user (the identity's data is being removed). */
    public void forget(UserIdentity user) {
        String key = user.getUserIdentity();
        // Both keys go in one edit, so afterwards isBlocked and isAccepted for this identity both
        // answer false.
        preferences().edit().remove(BLOCKED + key).remove(ACCEPTED + key).apply();
    }
}
