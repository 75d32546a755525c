/*
 * Checks that the shared GroupChatKeySharingQueueManager returns null, and does not throw, when
 * remove is called with an id that was never added.
 */
package net.dalnevex.client.android.managers;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroupChatKeySharingQueueManagerTest {

    /** The reply for a key share that is no longer queued (already removed) finds nothing to remove. */
    @Test
    public void removeOfAnIdNotQueuedGivesNull() {
        assertNull(GroupChatKeySharingQueueManager.getInstance().remove("not-queued"));
    }
}
