/*
 * Drives the move/copy, folder-selection and rename screens over the iocipher virtual file system.
 * Each test mounts the file system through FileUtil, creates files, hosts fragments in one shared
 * activity and checks afterwards which files exist. The folder screen reports its choice to the
 * move/copy screen by local broadcast, so the main looper must be idled between the two clicks.
 * Unmounting before and after each test keeps one test's files out of the next.
 */
package net.dalnevex.client.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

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

    /**
     * Created lazily by show and then reused, so every fragment shown in one test sits in the same
     * host activity.
     */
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
        // setMaxLifecycle caps the fragment's state. Passing STARTED keeps the folder list out of
        // onResume.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment)
                .setMaxLifecycle(fragment, maxState).commitNow();
        return fragment;
    }

    private static Bundle folderArgs(File folder) {
        Bundle args = new Bundle();
        args.putSerializable(SelectFileListNavigationFragment.ARG_FILE, folder);
        // The screen type travels as the enum's ordinal, so the screen reads it back by position
        // in Type.
        args.putInt(SelectFileListNavigationFragment.ARG_TYPE, SelectFileListNavigationFragment.Type.SELECT_FOLDER.ordinal());
        return args;
    }

    /** Stores /from/note.txt and an empty /to, then moves or copies the note to the folder picked on the folder screen. */
    private File moveOrCopyNote(MoveCopyFileFragment.Type type) throws Exception {
        // Mounts the virtual file system, so the paths below live inside it and not on the
        // device's storage.
        FileUtil.initializeVirtualFileSystem(RuntimeEnvironment.getApplication());
        File from = new File("/from");
        File to = new File("/to");
        // mkdirs and createNewFile return false when the entry already exists, so these asserts
        // also show that each test starts from an empty file system.
        assertTrue(from.mkdirs());
        assertTrue(to.mkdirs());
        File note = new File(from, "note.txt");
        assertTrue(note.createNewFile());

        Bundle moveArgs = new Bundle();
        moveArgs.putInt(MoveCopyFileFragment.ARG_TYPE, type.ordinal());
        moveArgs.putSerializable(MoveCopyFileFragment.ARG_FILE, note);
        MoveCopyFileFragment move = show(new MoveCopyFileFragment(), moveArgs, Lifecycle.State.RESUMED);
        // The folder screen opens /to and is capped at STARTED, while the move/copy screen is
        // fully resumed in the same activity.
        SelectFileListNavigationFragment select = show(new SelectFileListNavigationFragment(), folderArgs(to), Lifecycle.State.STARTED);

        // Set destination broadcasts the folder the screen shows, /to.
        select.requireView().findViewById(R.id.txt_set_destination).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the local broadcast is delivered through the main looper
        // Done acts on the destination received from that broadcast. For both move and copy,
        // /to/note.txt must exist afterwards.
        move.requireView().findViewById(R.id.txt_done).performClick();

        assertTrue(new File(to, "note.txt").exists());
        // The source file is returned so each caller can check whether the original survived.
        return note;
    }

    /** A move takes the destination the folder screen broadcasts, and Done moves the stored file there. */
    @Test
    public void moveGoesToTheFolderPickedOnTheFolderScreen() throws Exception {
        // A move must leave no /from/note.txt behind.
        assertFalse(moveOrCopyNote(MoveCopyFileFragment.Type.MOVE).exists());
    }

    /** A copy puts the stored file into the picked folder and keeps the original. */
    @Test
    public void copyKeepsTheOriginal() throws Exception {
        assertTrue(moveOrCopyNote(MoveCopyFileFragment.Type.COPY).exists());
    }

    /**
     * Where the file screens stop on the app's absent hidden data: the file list's constructor decodes its strings
     * from an empty table (FilesNavigationFragment.decodeString), and Done on the rename screen looks up its file
     * helper class in the absent hidden class table.
     */
    @Test
    public void fileListAndRenameStopOnHiddenData() throws Exception {
        // Constructing the fragment alone fails, with decodeString as the top frame, so no hosting
        // is needed for this check.
        ArrayIndexOutOfBoundsException listStop = assertThrows(ArrayIndexOutOfBoundsException.class, FilesNavigationFragment::new);
        assertEquals("net.dalnevex.client.android.fragments.FilesNavigationFragment", listStop.getStackTrace()[0].getClassName());
        assertEquals("decodeString", listStop.getStackTrace()[0].getMethodName());

        FileUtil.initializeVirtualFileSystem(RuntimeEnvironment.getApplication());
        File note = new File("/note.txt");
        assertTrue(note.createNewFile());
        Bundle args = new Bundle();
        args.putInt(RenameOrNewFileFolderFragment.ARG_TYPE, RenameOrNewFileFolderFragment.Type.RENAME_FILE.ordinal());
        args.putSerializable(RenameOrNewFileFolderFragment.ARG_FILE, note);
        RenameOrNewFileFolderFragment rename = show(new RenameOrNewFileFolderFragment(), args, Lifecycle.State.RESUMED);
        ((EditText) rename.requireView().findViewById(R.id.edt_name)).setText("renamed.txt");
        // Done on the rename screen throws IllegalStateException, and the check below matches text
        // in its message.
        IllegalStateException renameStop = assertThrows(IllegalStateException.class,
                () -> rename.requireView().findViewById(R.id.txt_done).performClick());
        assertTrue(renameStop.getMessage().contains("hidden class table"));
        // The rename fails before touching the file, so note.txt still exists under its old name.
        assertTrue(note.exists());
    }
}
