/*
 * Shows each of four dialog sheets in a plain activity, each built through newInstance with an
 * action listener, recreates the activity as a rotation would, and checks that every sheet has
 * closed itself by the time the rebuilt fragment manager settles.
 */
package net.dalnevex.client.android.fragments.dialogs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import net.dalnevex.client.android.wallet.fragments.dialog.ActionConfirmationDialogFragment;
import net.dalnevex.client.android.wallet.fragments.dialog.BankAccountsDialogFragment;
import net.dalnevex.client.android.wallet.fragments.dialog.WalletSetMasterPasswordDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RecreatedSheetsTest {

    /**
     * A sheet that the system rebuilds after a rotation has lost the listener that its buttons report to, so it
     * closes itself instead of showing buttons that do nothing.
     */
    @Test
    public void sheetsWithoutTheirListenerCloseWhenRecreated() {
        // The listener bodies are empty because only their presence at creation matters; the
        // rebuilt sheet gets no listener at all.
        assertClosesWhenRecreated(AllFilesAccessPermissionRequestInformationDialogFragment.newInstance("Files", "Needed for files",
                new AllFilesAccessPermissionRequestInformationDialogFragment.ActionListener() {
                    @Override
                    public void onOpenSettings() {
                    }

                    @Override
                    public void onCancel() {
                    }
                }));
        assertClosesWhenRecreated(ActionConfirmationDialogFragment.newInstance("Send?", "10 EUR", "Send", "Cancel",
                new ActionConfirmationDialogFragment.ActionListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onAction() {
                    }
                }));
        // The first argument is null here; the sheet must still show and be found before the
        // activity is recreated.
        assertClosesWhenRecreated(BankAccountsDialogFragment.newInstance(null, (userIdentity, bankAccount) -> { }));
        assertClosesWhenRecreated(WalletSetMasterPasswordDialogFragment.newInstance(null, (identity, password, confirmPassword) -> { }));
    }

    private static void assertClosesWhenRecreated(DialogFragment sheet) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The class's simple name is used both as the fragment tag and as the assertion message,
        // so a failure names the sheet.
        String tag = sheet.getClass().getSimpleName();
        sheet.show(controller.get().getSupportFragmentManager(), tag);
        // show() only queues the transaction, so pending transactions are run for the sheet to be
        // findable at once.
        controller.get().getSupportFragmentManager().executePendingTransactions();
        assertNotNull(tag, controller.get().getSupportFragmentManager().findFragmentByTag(tag));

        // recreate() destroys the activity and builds a new one from saved state, and the fragment
        // manager restores the sheet without the listener given to newInstance.
        controller.recreate();
        // The manager is fetched again from the new activity instance, not reused from before
        // recreation.
        FragmentManager fragmentManager = controller.get().getSupportFragmentManager();
        // Running pending transactions lets a dismissal queued while the sheet was restored take
        // effect before the check.
        fragmentManager.executePendingTransactions();
        assertNull(tag, fragmentManager.findFragmentByTag(tag));
    }
}
