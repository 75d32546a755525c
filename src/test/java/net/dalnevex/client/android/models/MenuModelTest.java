/*
 * Writes a menu model into a parcel and reads it back through its CREATOR, checking that the
 * section and fragment class come back unchanged.
 */
package net.dalnevex.client.android.models;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuModelTest {

    /** A menu model recreated from its parcel keeps its section. */
    @Test
    public void parcelKeepsSection() {
        MenuModel model = new MenuModel();
        model.id = "settings";
        model.section = "main";
        model.fragmentClass = "SettingsFragment";
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // Writing leaves the position at the end; rewinding to 0 makes createFromParcel read from
        // the start.
        parcel.setDataPosition(0);
        MenuModel copy = MenuModel.CREATOR.createFromParcel(parcel);
        // The copy is fully built before the parcel is recycled, so its fields stay readable.
        parcel.recycle();
        assertEquals("main", copy.section);
        assertEquals("SettingsFragment", copy.fragmentClass);
    }
}
