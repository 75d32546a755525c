/*
 * Checks under Robolectric that the toolbar navigation button of
 * SettingsActivateDesktopClientNotMeFragment pops the fragment off the back stack and leaves the
 * host activity open. The fragment is added to a bare FragmentActivity. The toolbar's ImageButton
 * children are scanned for the one that draws the navigation icon, and that button is clicked.
 */
package net.dalnevex.client.android.fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import net.dalnevex.client.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivateDesktopClientNotMeFragmentTest {

    /** The Not me screen's back control (the toolbar's navigation button) takes the user back. */
    @Test
    public void backControlReturnsToThePreviousScreen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SettingsActivateDesktopClientNotMeFragment fragment = new SettingsActivateDesktopClientNotMeFragment();
        // addToBackStack gives the back click a transaction to pop, so the fragment can be removed
        // without the activity finishing.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).addToBackStack(null).commit();
        // Runs the commit at once so the fragment's view exists when requireView is called below.
        activity.getSupportFragmentManager().executePendingTransactions();
        Toolbar toolbar = fragment.requireView().findViewById(R.id.topAppBar);
        View back = null;
        // Toolbar has no getter for its navigation button, so the test takes the child whose
        // drawable is the same object as getNavigationIcon. The null check stops a false match
        // when both drawables are null.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton button && button.getDrawable() != null
                    && button.getDrawable() == toolbar.getNavigationIcon()) {
                back = button;
            }
        }
        assertNotNull("the toolbar shows no back control", back);
        back.performClick();
        // The pop is posted to the main looper, and idling runs it before the fragment's state is
        // read.
        ShadowLooper.idleMainLooper();
        assertFalse(fragment.isAdded());
        // Shows that back navigated inside the activity rather than closing it.
        assertFalse(activity.isFinishing());
    }
}
