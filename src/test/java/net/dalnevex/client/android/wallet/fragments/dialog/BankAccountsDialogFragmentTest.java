package net.dalnevex.client.android.wallet.fragments.dialog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BankAccountsDialogFragmentTest {

    /** The sheet the system rebuilds after a rotation has no listener for the chosen account, so it closes. */
    @Test
    public void closesWhenRecreated() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        BankAccountsDialogFragment.newInstance(null, (userIdentity, bankAccount) -> {
        }).show(controller.get().getSupportFragmentManager(), "accounts");
        controller.get().getSupportFragmentManager().executePendingTransactions();
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("accounts"));

        controller.recreate();
        controller.get().getSupportFragmentManager().executePendingTransactions();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("accounts"));
    }
}
