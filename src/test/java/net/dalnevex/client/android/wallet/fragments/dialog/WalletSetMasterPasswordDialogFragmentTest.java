package net.dalnevex.client.android.wallet.fragments.dialog;

import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WalletSetMasterPasswordDialogFragmentTest {

    /** The sheet the system rebuilds after a rotation has no listener for the password, so it is gone. */
    @Test
    public void closesWhenRecreatedWithoutItsListener() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        WalletSetMasterPasswordDialogFragment.newInstance(null, (identity, password, confirmPassword) -> { })
                .show(controller.get().getSupportFragmentManager(), "password");
        controller.get().getSupportFragmentManager().executePendingTransactions();

        controller.recreate();
        controller.get().getSupportFragmentManager().executePendingTransactions();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("password"));
    }
}
