/*
 * Shows DialFragment in a plain activity and walks its view tree to find the keypad buttons by
 * label. It then presses them to check both the number field and getDialNumber.
 */
package net.dalnevex.client.android.fragments;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;

import net.dalnevex.client.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialFragmentTest {

    /**
     * commitNow makes the fragment's view available as soon as this returns.
     */
    private static DialFragment show() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialFragment fragment = new DialFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The keys' labels, in the order they stand on the screen, and the key that each label names. */
    private static void keys(View view, StringBuilder labels, Map<String, View> byLabel) {
        // Depth-first, with children in index order, so labels are collected in layout order. If
        // two buttons share a label, the later one replaces the earlier one in the map.
        if (view instanceof Button) {
            labels.append(((Button) view).getText());
            byLabel.put(((Button) view).getText().toString(), view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                keys(((ViewGroup) view).getChildAt(i), labels, byLabel);
            }
        }
    }

    /**
     * The keys stand in keypad order; pressing the labelled keys builds the number in the field and the number to dial;
     * star and hash are not dialled.
     */
    @Test
    public void keysBuildTheNumberToDial() {
        DialFragment fragment = show();
        View view = fragment.requireView();
        StringBuilder labels = new StringBuilder();
        Map<String, View> byLabel = new HashMap<>();
        keys(view, labels, byLabel);
        // Twelve keys in keypad rows: 1-2-3, 4-5-6, 7-8-9 and *-0-#.
        assertEquals("123456789*0#", labels.toString());
        for (String label : new String[]{"0", "7", "*", "9"}) {
            byLabel.get(label).performClick();
        }
        // The field shows every pressed key including the star, 07*9. getDialNumber drops star and
        // hash, giving 079.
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
        // Pressing one and then two gives 12, and clear takes off the last digit, leaving 1.
        view.findViewById(R.id.txt_clear).performClick();
        assertEquals("1", fragment.getDialNumber());
    }
}
