package net.dalnevex.client.android.fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.fragment.app.FragmentActivity;

import info.briletia.iocipher.File;
import info.briletia.iocipher.VirtualFileSystem;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.utils.FileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileScreensTest {

    private FragmentActivity activity;

    @Before
    @After
    public void unmount() {
        VirtualFileSystem.get().unmount();
    }

    /** Shows the fragment, at most up to the given state (the folder list's onResume needs Glide's GIF decoder, absent from the build). */
    private <T extends Fragment> T show(T fragment, Bundle args, Lifecycle.State maxState) {
        if (activity == null) {
            activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        }
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment)
                .setMaxLifecycle(fragment, maxState).commitNow();
        return fragment;
    }

    private static Bundle folderArgs(File folder) {
        Bundle args = new Bundle();
        args.putSerializable(SelectFileListNavigationFragment.ARG_FILE, folder);
        args.putInt(SelectFileListNavigationFragment.ARG_TYPE, SelectFileListNavigationFragment.Type.SELECT_FOLDER.ordinal());
        return args;
    }

    /** A move takes the destination the folder screen broadcasts, and Done moves the stored file there. */
    @Test
    public void moveGoesToTheFolderPickedOnTheFolderScreen() throws Exception {
        FileUtil.initializeVirtualFileSystem(RuntimeEnvironment.getApplication());
        File from = new File("/from");
        File to = new File("/to");
        assertTrue(from.mkdirs());
        assertTrue(to.mkdirs());
        File note = new File(from, "note.txt");
        assertTrue(note.createNewFile());

        Bundle moveArgs = new Bundle();
        moveArgs.putInt(MoveCopyFileFragment.ARG_TYPE, MoveCopyFileFragment.Type.MOVE.ordinal());
        moveArgs.putSerializable(MoveCopyFileFragment.ARG_FILE, note);
        MoveCopyFileFragment move = show(new MoveCopyFileFragment(), moveArgs, Lifecycle.State.RESUMED);
        SelectFileListNavigationFragment select = show(new SelectFileListNavigationFragment(), folderArgs(to), Lifecycle.State.STARTED);

        select.requireView().findViewById(R.id.txt_set_destination).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the local broadcast is delivered through the main looper
        move.requireView().findViewById(R.id.txt_done).performClick();

        assertTrue(new File(to, "note.txt").exists());
        assertFalse(note.exists());
    }
}
