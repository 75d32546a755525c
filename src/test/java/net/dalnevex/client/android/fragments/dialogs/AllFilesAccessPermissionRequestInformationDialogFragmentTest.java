package net.dalnevex.client.android.fragments.dialogs;

import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AllFilesAccessPermissionRequestInformationDialogFragmentTest {

    /** The sheet that the system rebuilds after a rotation has lost its listener, so it closes itself. */
    @Test
    public void dismissesItselfWhenRecreatedWithoutItsListener() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        AllFilesAccessPermissionRequestInformationDialogFragment.newInstance("Files", "Needed for files",
                new AllFilesAccessPermissionRequestInformationDialogFragment.ActionListener() {
                    @Override
                    public void onOpenSettings() {
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show(controller.get().getSupportFragmentManager(), "allFiles");
        controller.get().getSupportFragmentManager().executePendingTransactions();

        controller.recreate();
        controller.get().getSupportFragmentManager().executePendingTransactions();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("allFiles"));
    }
}
