/*
 * Builds an adapter over three contacts whose names are null, empty and "anna", then checks that
 * only the named contact starts an index section and that a nameless row still maps to a section.
 */
package net.dalnevex.client.android.adapters;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import net.dalnevex.client.android.models.ContactInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactsListAdapterTest {

    /** Contacts with an empty or no name start no section and do not stop the list. */
    @Test
    public void namelessContactsStartNoSection() {
        ArrayList<ContactInfo> items = new ArrayList<>();
        // The null and empty names come before the named one, so skipping them must not stop the
        // scan; "anna" must give the upper-case section "A".
        for (String name : new String[]{null, "", "anna"}) {
            ContactInfo contact = new ContactInfo();
            contact.setName(name);
            items.add(contact);
        }
        ContactsListAdapter adapter = new ContactsListAdapter(items, RuntimeEnvironment.getApplication());
        assertArrayEquals(new Object[]{"A"}, adapter.getSections());
        // Position 1 holds the empty name; it maps to section 0, the only section there is.
        assertEquals(0, adapter.getSectionForPosition(1));
    }
}
