package net.dalnevex.client.android.models;

import static org.junit.Assert.assertTrue;

import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactPhoneTest {

    /** A phone built without an msisdn can be put in a hash set and found there. */
    @Test
    public void phoneWithoutMsisdnGoesIntoHashSet() {
        HashSet<ContactPhone> phones = new HashSet<>();
        phones.add(new ContactPhone("home", "123"));
        assertTrue(phones.contains(new ContactPhone("work", "456")));
    }
}
