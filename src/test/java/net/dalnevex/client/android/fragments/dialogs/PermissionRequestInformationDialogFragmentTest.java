/*
 * Checks that PermissionRequestInformationDialogFragment still shows its title and description
 * after its activity is recreated. The dialog is shown through newInstance under a tag, the
 * activity controller recreates the activity, and the restored fragment is found by the same tag.
 * The fragment manager builds a new object on recreation, so the texts it shows cannot come from
 * the first instance's fields.
 */
package net.dalnevex.client.android.fragments.dialogs;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import net.dalnevex.client.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestInformationDialogFragmentTest {

    /** The sheet that the system rebuilds after a rotation still shows its title and description. */
    @Test
    public void keepsItsTextsWhenRecreated() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        PermissionRequestInformationDialogFragment.newInstance("Storage", "Needed for files", null)
                .show(controller.get().getSupportFragmentManager(), "permission");
        // Runs the show transaction now so the dialog is in the fragment manager before recreate
        // saves its state.
        controller.get().getSupportFragmentManager().executePendingTransactions();

        controller.recreate();
        // Looked up by the tag given to show, since the restored fragment is a different object
        // from the one created above.
        PermissionRequestInformationDialogFragment restored = (PermissionRequestInformationDialogFragment)
                controller.get().getSupportFragmentManager().findFragmentByTag("permission");
        assertEquals("Storage", ((TextView) restored.requireView().findViewById(R.id.txt_title)).getText().toString());
        assertEquals("Needed for files", ((TextView) restored.requireView().findViewById(R.id.txt_description)).getText().toString());
    }
}
