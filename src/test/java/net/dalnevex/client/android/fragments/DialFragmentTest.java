package net.dalnevex.client.android.fragments;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import net.dalnevex.client.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialFragmentTest {

    private static DialFragment show() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialFragment fragment = new DialFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Pressing digit keys builds the number in the field and the number to dial; star and hash are not dialled. */
    @Test
    public void keysBuildTheNumberToDial() {
        DialFragment fragment = show();
        View view = fragment.requireView();
        view.findViewById(R.id.btn_zero).performClick();
        view.findViewById(R.id.btn_seven).performClick();
        view.findViewById(R.id.btn_star).performClick();
        view.findViewById(R.id.btn_nine).performClick();
        assertEquals("07*9", ((EditText) view.findViewById(R.id.edt_number)).getText().toString());
        assertEquals("079", fragment.getDialNumber());
    }

    /** The clear key takes off the last typed digit, and the number to dial follows. */
    @Test
    public void clearRemovesTheLastDigit() {
        DialFragment fragment = show();
        View view = fragment.requireView();
        view.findViewById(R.id.btn_one).performClick();
        view.findViewById(R.id.btn_two).performClick();
        view.findViewById(R.id.txt_clear).performClick();
        assertEquals("1", fragment.getDialNumber());
    }
}
