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
public class ActionConfirmationDialogFragmentTest {

    /** The sheet the system rebuilds after a rotation has no listener for the choice, so it closes. */
    @Test
    public void closesWhenRecreated() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        ActionConfirmationDialogFragment.newInstance("Send?", "10 EUR", "Send", "Cancel", new ActionConfirmationDialogFragment.ActionListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onAction() {
            }
        }).show(controller.get().getSupportFragmentManager(), "confirm");
        controller.get().getSupportFragmentManager().executePendingTransactions();
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("confirm"));

        controller.recreate();
        controller.get().getSupportFragmentManager().executePendingTransactions();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("confirm"));
    }
}
