/*
 * Shows main-screen fragments, or builds the objects they rely on, and checks that each fails in
 * the expected class, mostly in a failed static initializer. failedStaticInit walks the cause
 * chain, so it accepts both ExceptionInInitializerError on first use and NoClassDefFoundError on
 * later uses. Each test gets the throwable in one of three ways: directly, from a button click, or
 * from a worker thread through the default uncaught-exception handler.
 */
package net.dalnevex.client.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.models.FavouriteContactInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Where the main screen's fragments stop on the app's absent hidden data (empty decoder tables and the absent hidden
 * class table). A class whose static init failed stops its first use with ExceptionInInitializerError and later uses
 * (in other tests of the same run) with NoClassDefFoundError: both count as that stop.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenStopsOnHiddenDataTest {

    /**
     * Prefix joined with short names such as database.X to form the fully qualified class names
     * compared below.
     */
    private static final String PACKAGE = "net.dalnevex.client.android.";

    private static <T extends Fragment> T show(T fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // An empty bundle means getArguments returns a bundle instead of null for fragments that
        // read it.
        fragment.setArguments(new Bundle());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Whether the throwable is the failed static init of one of the named classes. */
    private static boolean failedStaticInit(Throwable thrown, String... classNames) {
        // Walks the whole cause chain, so an init failure still counts when it is wrapped in
        // another exception along the way.
        for (Throwable t = thrown; t != null; t = t.getCause()) {
            for (String name : classNames) {
                // The message is matched by suffix. String.valueOf turns a null message into
                // "null", so endsWith never throws.
                if (t instanceof NoClassDefFoundError && String.valueOf(t.getMessage()).endsWith(PACKAGE + name)) {
                    return true;
                }
                for (StackTraceElement frame : t.getStackTrace()) {
                    // <clinit> is the JVM's name for a static initializer, so a frame of it in the
                    // named class marks the failure there.
                    if (frame.getClassName().equals(PACKAGE + name) && frame.getMethodName().equals("<clinit>")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The chat overview and the call history read the local identities first; LocalIdentitiesManager's init opens
     * NotificationPlanDatabaseController, whose static init decodes from an empty table.
     */
    @Test
    public void chatOverviewAndCallHistoryStopInTheLocalIdentitiesInit() {
        // Each fragment gets a fresh host activity from show. Either listed class may appear in
        // the chain, depending on which init has already failed in this run.
        for (Fragment fragment : new Fragment[]{new ChatOverviewFragment(), new HistoryFragment()}) {
            Throwable stop = assertThrows(Throwable.class, () -> show(fragment));
            assertTrue(String.valueOf(stop), failedStaticInit(stop,
                    "database.NotificationPlanDatabaseController", "managers.LocalIdentitiesManager"));
        }
    }

    /** A contact to show holds its UserIdentity, whose static init decodes from an empty table. */
    @Test
    public void contactDetailsStopInTheContactsIdentity() {
        // Constructing the model alone is enough to reach the failure; no screen is shown.
        Throwable stop = assertThrows(Throwable.class, () -> new FavouriteContactInfo("7", null, "Ann", "ann", null, null));
        assertTrue(String.valueOf(stop), failedStaticInit(stop, "models.UserIdentity"));
    }

    /** The contact list to select from is loaded on a worker; ContactDatabaseController's static init reads an empty table. */
    @Test
    public void selectContactStopsInTheContactDatabaseInit() throws InterruptedException {
        // The failure happens on a worker thread, out of reach of assertThrows. A temporary
        // default handler records it and releases the latch instead.
        CountDownLatch failed = new CountDownLatch(1);
        AtomicReference<Throwable> stop = new AtomicReference<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            stop.set(e);
            failed.countDown();
        });
        try {
            show(new SelectContactFragment());
            // Waits up to 10 seconds. A false result means the worker never failed, and the test
            // fails.
            assertTrue(failed.await(10, TimeUnit.SECONDS));
        } finally {
            // The previous handler is restored even if the wait fails, so later tests get the
            // usual handler back.
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        assertTrue(String.valueOf(stop.get()), failedStaticInit(stop.get(), "database.ContactDatabaseController"));
    }

    /** Each of the settings tab's option buttons stores its setting under a key decoded from absent hidden data. */
    @Test
    public void settingsOptionsStopOnTheirHiddenKeys() {
        OldSettingsFragment settings = show(new OldSettingsFragment());
        // The three option buttons fail in different ways. The first throws IllegalStateException,
        // and its message must contain o.MenuPopup.
        IllegalStateException first = assertThrows(IllegalStateException.class,
                () -> settings.requireView().findViewById(R.id.txt_settings_option_1).performClick());
        assertTrue(first.getMessage().contains("o.MenuPopup"));
        ArrayIndexOutOfBoundsException second = assertThrows(ArrayIndexOutOfBoundsException.class,
                () -> settings.requireView().findViewById(R.id.txt_settings_option_2).performClick());
        // For the second button, the top frame must be in OldSettingsFragment$4, so the exception
        // is raised right there.
        assertEquals(OldSettingsFragment$4.class.getName(), second.getStackTrace()[0].getClassName());
        StringIndexOutOfBoundsException third = assertThrows(StringIndexOutOfBoundsException.class,
                () -> settings.requireView().findViewById(R.id.txt_settings_option_3).performClick());
        // For the third button, any frame in OldSettingsFragment$5 is enough.
        assertNotNull(findFrame(third, OldSettingsFragment$5.class.getName()));
    }

    /**
     * Sharing the location continuously records the share in LocationShareDatabaseController, whose static init reads
     * an empty table. (The screen needs Play services' version meta-data in the manifest.)
     */
    @Test
    public void sharingTheLocationStopsInTheLocationShareDatabaseInit() {
        ShareLocationFragment share = show(new ShareLocationFragment());
        // Throwable is caught because the failure may arrive as either ExceptionInInitializerError
        // or NoClassDefFoundError.
        Throwable stop = assertThrows(Throwable.class,
                () -> share.requireView().findViewById(R.id.txt_share_live_location).performClick());
        assertTrue(String.valueOf(stop), failedStaticInit(stop, "database.LocationShareDatabaseController",
                "data.controllers.LocationShareMemberDataController"));
    }

    /**
     * Returns the first frame of the named class, or null when that class never appears in the
     * trace.
     */
    private static StackTraceElement findFrame(Throwable t, String className) {
        for (StackTraceElement frame : t.getStackTrace()) {
            if (frame.getClassName().equals(className)) {
                return frame;
            }
        }
        return null;
    }
}
