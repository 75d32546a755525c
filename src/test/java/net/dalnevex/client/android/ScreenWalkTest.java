/*
 * Opens the launcher and then each listed screen in a fresh FragmentActivity, and walks every view
 * tree recursively to collect layout faults. A shown control counts as faulty when it is
 * zero-sized, lies outside the 360 by 740 rectangle without a scrolling ancestor, or, if
 * clickable, does not receive a touch at its centre. All faults from all screens are gathered in
 * one list, so a single run reports every problem at once.
 */
package net.dalnevex.client.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.dalnevex.client.android.activities.SplashMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The walk from the start on a phone of 360 by 740 dp. The launcher sets its layout and stops in its own decoder before
 * it hands on (see StartTest), so the walk goes on through the screens that open without the hidden data, each in a
 * plain activity as the app's hosts hold it: on every screen each control that shows has room, lies on the screen (or
 * in a list that scrolls) and takes a touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    /**
     * Names are relative to net.dalnevex.client.android; each class needs a public no-argument
     * constructor and must be a Fragment, or the cast and newInstance below throw.
     */
    private static final String[] SCREENS = {
        "fragments.FooterMenuNavigationFragment", "fragments.OldSettingsFragment", "fragments.SettingsFragment",
        "fragments.SettingsOptionsFragment", "fragments.ChangeLanguageFragment", "fragments.SettingsBackupFragment",
        "fragments.CreateBackupFragment", "fragments.SettingsAddNewDeviceFragment",
        "fragments.SettingsActivateDesktopClientIntroFragment", "fragments.SettingsActivateDesktopClientNotMeFragment",
        "fragments.SettingsActivateDesktopClientScanQrCodeFragment",
        "fragments.SettingsPrivacyActivationCreatePasswordFragment",
        "fragments.SettingsPrivacyActivationFaceAuthenticationFragment",
        "fragments.DialFragment", "fragments.ChatFragment", "fragments.ChatInfoMediaFragment",
        "fragments.ChatInfoNewFragment", "fragments.ChatMessageTimestampsInfoOverlayFragment",
        "fragments.ContactDetailsFragment", "fragments.MessageComposeFragment", "fragments.SelectContactFragment",
        "fragments.SplashFragment", "fragments.WebRTCCallsPermissionFragment",
        "fragments.dialogs.AddContactToConferenceDialogFragment",
        "fragments.dialogs.AllFilesAccessPermissionRequestInformationDialogFragment",
        "fragments.dialogs.PermissionRequestInformationDialogFragment", "wallet.fragments.WalletFragment",
    };

    @Test
    public void everyControlOnTheWayHasRoomAndTakesATouch() throws Exception {
        List<String> faults = new ArrayList<>();
        ActivityController<SplashMainActivity> start = Robolectric.buildActivity(SplashMainActivity.class);
        try {
            // setup throws from inside create; the controller is then driven through start, resume
            // and visible so the layout set before the throw is attached and measured.
            start.setup();
        } catch (ArrayIndexOutOfBoundsException stopsInItsDecoder) {
            start.start().resume().visible();
        }
        walk("launcher", start.get().getWindow().getDecorView(), faults);
        for (String name : SCREENS) {
            // A new host per screen keeps earlier screens from overlapping or covering the next
            // one.
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            Fragment screen = (Fragment) Class.forName("net.dalnevex.client.android." + name).getDeclaredConstructor()
                    .newInstance();
            // Dialog fragments get their own window through showNow; others are added into the
            // activity's content frame and committed at once.
            if (screen instanceof DialogFragment) {
                ((DialogFragment) screen).showNow(host.getSupportFragmentManager(), name);
            } else {
                host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
            }
            // Runs posted work such as layout passes before sizes and positions are read.
            shadowOf(Looper.getMainLooper()).idle();
            // For a dialog the root view is the dialog window's decor, not the host's.
            walk(name, screen.requireView().getRootView(), faults);
        }
        // Every collected fault becomes part of the failure message, one per line.
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** Checks each control under root that shows; a control is a view that takes clicks or shows a text. */
    private static void walk(String screen, View view, List<String> faults) {
        // Both INVISIBLE and GONE prune the whole subtree, so children of a hidden view are never
        // checked.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Lists themselves are skipped as controls, but their children are still walked below.
        if ((view.isClickable() || view instanceof TextView) && !(view instanceof AdapterView || view instanceof RecyclerView)) {
            // Views with a positive id are named by their resource entry, others by class name.
            String control = screen + " " + (view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId())
                    : view.getClass().getSimpleName());
            Rect onScreen = onScreen(view);
            // Zero size is checked first; the later checks run only for controls that have room.
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(control + " is 0 px: " + onScreen);
            } else if (!new Rect(0, 0, 360, 740).contains(onScreen) && !inList(view)) {
                faults.add(control + " is off the screen: " + onScreen);
            } else if (view.isClickable() && !takesATouch(view, onScreen)) {
                faults.add(control + " is not reached by a touch at its centre: " + onScreen);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                walk(screen, ((ViewGroup) view).getChildAt(i), faults);
            }
        }
    }

    /**
     * Combines the view's top-left on screen with its width and height.
     */
    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /**
     * Climbs parents until a non-View, such as the window root, ends the chain. A container whose
     * content already fits cannot scroll, so it does not count.
     */
    private static boolean inList(View view) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (((View) parent).canScrollVertically(1) || ((View) parent).canScrollVertically(-1)
                    || ((View) parent).canScrollHorizontally(1) || ((View) parent).canScrollHorizontally(-1)) {
                return true;
            }
        }
        return false;
    }

    /** Puts a finger down at the control's centre and lifts it off without a click: the touch must reach the control. */
    private static boolean takesATouch(View view, Rect onScreen) {
        View root = view.getRootView();
        int[] rootAt = new int[2];
        // Touch coordinates are relative to the root, so the root's own screen offset is
        // subtracted, which matters for dialog windows placed away from the corner.
        root.getLocationOnScreen(rootAt);
        // The existing listener is saved so it can be put back after the probe.
        View.OnTouchListener own = shadowOf(view).getOnTouchListener();
        boolean[] reached = {false};
        // The lambda returns true, consuming the event, so the control's own handlers never see
        // the probe.
        view.setOnTouchListener((touched, event) -> reached[0] = true);
        long now = SystemClock.uptimeMillis();
        float x = onScreen.exactCenterX() - rootAt[0];
        float y = onScreen.exactCenterY() - rootAt[1];
        // Dispatching from the root lets an overlapping sibling that catches the touch first make
        // the check fail.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Cancel ends the gesture so no click is performed and pressed state is cleared.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, x, y, 0));
        view.setOnTouchListener(own);
        return reached[0];
    }
}
