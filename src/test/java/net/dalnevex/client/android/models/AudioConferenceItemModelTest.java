package net.dalnevex.client.android.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioConferenceItemModelTest {

    /** A model without contact info (no-arg or call-session-only constructors) can be compared and hashed. */
    @Test
    public void modelWithoutContactComparesAndHashes() {
        // contacts without identity (UserIdentity stops in its static init on its decoder's absent tables)
        FavouriteContactInfo alice = new FavouriteContactInfo();
        alice.setId("1");
        FavouriteContactInfo aliceAgain = new FavouriteContactInfo();
        aliceAgain.setId("1");
        AudioConferenceItemModel noContact = new AudioConferenceItemModel();
        AudioConferenceItemModel withAlice = new AudioConferenceItemModel(alice);

        assertNotEquals(noContact, withAlice);
        assertNotEquals(withAlice, noContact);
        assertEquals(withAlice, new AudioConferenceItemModel(aliceAgain));

        Set<AudioConferenceItemModel> set = new HashSet<>();
        set.add(noContact);
        set.add(withAlice);
        set.add(new AudioConferenceItemModel());
        assertEquals(3, set.size());
    }
}
