/*
 * Drives UserInterfaceManager's two actions on a contact inside a Robolectric activity. openChat
 * is expected to end in a LinkageError while the local identities load, and the test accepts
 * either the first failure in the run or the NoClassDefFoundError that a later use gets. makeCall
 * is expected to start CallActivity with a WebRtcCallSession in CALLING state that
 * WebRtcCallManager also holds.
 */
package net.dalnevex.client.android.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import net.dalnevex.client.android.activities.CallActivity;
import net.dalnevex.client.android.call.webrtc.WebRtcCallManager;
import net.dalnevex.client.android.database.NotificationPlanDatabaseController;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.WebRtcCallSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Opening a chat and placing a call from a contact. No UserIdentity can be made here (its static init decodes from an
 * empty table), so the contact has no identity and no local identity is given.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInterfaceManagerTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh activity and a contact
     * with no fields set.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FavouriteContactInfo contact = new FavouriteContactInfo();

    /**
     * Opening a chat without a local identity (as SendContentActivity and ContactsFragment do) first lets the user
     * choose one: LocalIdentitiesManager's init opens NotificationPlanDatabaseController, whose static init decodes
     * from an empty table (later uses in the same run stop with NoClassDefFoundError naming one of the two).
     */
    @Test
    public void openingAChatStopsWhereTheLocalIdentitiesAreRead() {
        LinkageError stop = assertThrows(LinkageError.class, () -> UserInterfaceManager.openChat(activity, contact, null, null));
        Throwable root = stop;
        // Walks to the innermost cause, because the class-initialization failure can be wrapped in
        // ExceptionInInitializerError and further errors.
        while (root.getCause() != null) {
            root = root.getCause();
        }
        // The first failure in the class loader ends in an array index error whose top frame is
        // NotificationPlanDatabaseController. After that, loading fails at once, and the error
        // message names one of the two classes.
        if (root instanceof ArrayIndexOutOfBoundsException) {
            assertEquals(NotificationPlanDatabaseController.class.getName(), root.getStackTrace()[0].getClassName());
        } else {
            assertTrue(String.valueOf(stop), String.valueOf(stop).contains(LocalIdentitiesManager.class.getName())
                    || String.valueOf(stop).contains(NotificationPlanDatabaseController.class.getName()));
        }
    }

    /** Calling a contact places the call through WebRtcCallManager and opens the call screen with that call. */
    @Test
    public void callingAContactPlacesTheCallAndOpensTheCallScreen() {
        UserInterfaceManager.makeCall(activity, contact, null, null, false);
        // Takes the intent the activity started; if none was started this is null and the next
        // line fails.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), started.getComponent().getClassName());
        WebRtcCallSession call = started.getParcelableExtra(WebRtcCallManager.EXTRA_CALL_SESSION);
        assertEquals(WebRtcCallSession.InvState.CALLING, call.getLastStatusCode());
        // The session carried in the intent must be among the calls the manager keeps, so the call
        // screen and the manager refer to the same call.
        assertTrue(WebRtcCallManager.getInstance(activity).getWebRtcCalls().contains(call));
    }
}
