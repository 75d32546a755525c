/*
 * Tests AccountAuthenticatorService with Robolectric's AccountManager. One test adds the account
 * that GetAccount returns, checks that adding an equal account again is refused, and checks that
 * it is the only account of its type. The other binds with two actions and checks that only the
 * authenticator action gets a binder.
 */
package net.dalnevex.client.android.services;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AccountAuthenticatorServiceTest {

    /** The app's account is added once (a second add of the same account is refused) and is then listed under its type. */
    @Test
    public void accountIsAddedOnceAndListed() {
        AccountManager manager = AccountManager.get(RuntimeEnvironment.getApplication());
        Account account = AccountAuthenticatorService.GetAccount();
        assertTrue(manager.addAccountExplicitly(account, null, null));
        // A new GetAccount result is refused, because addAccountExplicitly rejects an account with
        // the same name and type.
        assertFalse(manager.addAccountExplicitly(AccountAuthenticatorService.GetAccount(), null, null));
        // Comparing as lists requires exactly one account of that type, and that it equals the one
        // added.
        assertTrue(Arrays.asList(account).equals(Arrays.asList(manager.getAccountsByType(account.type))));
    }

    /** The system's bind with the manifest's authenticator action gets the authenticator; another action gets nothing. */
    @Test
    public void bindGivesTheAuthenticatorForItsActionOnly() {
        AccountAuthenticatorService service = Robolectric.setupService(AccountAuthenticatorService.class);
        // ACTION_AUTHENTICATOR_INTENT is the action the system uses when it binds to an account
        // authenticator.
        assertNotNull(service.onBind(new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)));
        assertNull(service.onBind(new Intent(Intent.ACTION_VIEW)));
    }
}
