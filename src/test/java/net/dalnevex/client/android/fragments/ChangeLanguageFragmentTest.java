/*
 * Hosts ChangeLanguageFragment in a plain FragmentActivity with the resource locale set to German
 * by the test's qualifier. It then reads the options from the list's adapter to check which
 * languages are offered and which one is selected.
 */
package net.dalnevex.client.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.adapters.OptionInfoListAdapter;
import net.dalnevex.client.android.models.OptionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChangeLanguageFragmentTest {

    /** The language screen lists the app's languages with the current one (German here) marked. */
    @Test
    @Config(qualifiers = "de")
    public void listsTheLanguagesWithTheCurrentOneMarked() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChangeLanguageFragment fragment = new ChangeLanguageFragment();
        // commitNow runs the transaction synchronously, so the fragment's view exists on the next
        // line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
        List<OptionInfo> options = ((OptionInfoListAdapter) list.getAdapter()).getList();
        // Exactly two options appear: English first, then German. Only German is selected because
        // it matches the de qualifier.
        assertEquals(2, options.size());
        assertEquals("en", options.get(0).getOptionId());
        assertFalse(options.get(0).isSelected());
        assertEquals("de", options.get(1).getOptionId());
        assertTrue(options.get(1).isSelected());
    }
}
