/*
 * Shows the children of one folder in a sticky-header list, re-read and sorted by upper-cased name
 * on every onResume. All settings come from the arguments: the folder, the root (the folder itself
 * when absent), the mode, the depth and the identities and group chat, which static accessors
 * expose to other classes in the package. Each deeper folder is a new instance with level one
 * higher, so back pops one screen while cancel and set destination pop level + 1 screens back to
 * the caller.
 */
package net.dalnevex.client.android.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.adapters.FilesListAdapter;
import net.dalnevex.client.android.custom.views.stickylist.StickyListHeadersListView;
import net.dalnevex.client.android.extra.GlideApp;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.UserIdentity;

/**
 * Lists one folder (plain or in the encrypted store) to pick a file to send (SELECT_FILE) or a destination folder
 * (SELECT_FOLDER); a click on a folder opens it in a new instance one level deeper ($4), "new folder" opens
 * RenameOrNewFileFolderFragment ($1), "set destination" broadcasts {@link #ACTION_FOLDER_SELECTED} and goes back to
 * the screen that asked for it.
 */
public class SelectFileListNavigationFragment extends MainFragment {

    /**
     * SELECT_FOLDER is the mode used when the arguments carry no type.
     */
    public enum Type { SELECT_FOLDER, SELECT_FILE }

    public static final String ARG_FILE = "file";
    public static final String ARG_ROOT = "root";
    public static final String ARG_TYPE = "type";
    public static final String ARG_LEVEL = "level";
    public static final String ARG_LOCAL_IDENTITY = "localIdentity";
    public static final String ARG_REMOTE_IDENTITY = "remoteIdentity";
    public static final String ARG_GROUP_CHAT = "groupChat";
    /**
     * Sent only through LocalBroadcastManager, with the chosen folder as the ARG_FILE extra, so
     * only receivers registered there in this process get it.
     */
    public static final String ACTION_FOLDER_SELECTED = "net.dalnevex.client.android.FOLDER_SELECTED";

    private File mainFile;
    private File rootFile;
    private Type type = Type.SELECT_FOLDER;
    /**
     * 0 for the first folder opened from the caller; goBackToCaller pops level + 1 screens.
     */
    private int level;
    private UserIdentity localUserIdentity;
    private UserIdentity remoteUserIdentity;
    private GroupChatInfo groupChatInfo;
    private StickyListHeadersListView listView;
    private FilesListAdapter filesListAdapter;

    static File asInterface(SelectFileListNavigationFragment fragment) {
        return fragment.mainFile;
    }

    static File INotificationSideChannel$Default(SelectFileListNavigationFragment fragment) {
        return fragment.rootFile;
    }

    static Type cancelAll(SelectFileListNavigationFragment fragment) {
        return fragment.type;
    }

    static int notify(SelectFileListNavigationFragment fragment) {
        return fragment.level;
    }

    static UserIdentity asBinder(SelectFileListNavigationFragment fragment) {
        return fragment.localUserIdentity;
    }

    static UserIdentity INotificationSideChannel$Stub(SelectFileListNavigationFragment fragment) {
        return fragment.remoteUserIdentity;
    }

    static GroupChatInfo INotificationSideChannel(SelectFileListNavigationFragment fragment) {
        return fragment.groupChatInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_file, container, false);
        Bundle args = getArguments();
        mainFile = (File) args.getSerializable(ARG_FILE);
        // Only the first screen needs to set the root; e.g. opened with folder /x/a and no
        // ARG_ROOT, the root is /x/a as well.
        rootFile = args.containsKey(ARG_ROOT) ? (File) args.getSerializable(ARG_ROOT) : mainFile;
        // The mode arrives as its ordinal; an int outside 0 to 1 throws
        // ArrayIndexOutOfBoundsException.
        type = Type.values()[args.getInt(ARG_TYPE, Type.SELECT_FOLDER.ordinal())];
        // A missing key gives 0, the first screen.
        level = args.getInt(ARG_LEVEL);
        // Each of these three is null when its key is absent.
        localUserIdentity = args.getParcelable(ARG_LOCAL_IDENTITY);
        remoteUserIdentity = args.getParcelable(ARG_REMOTE_IDENTITY);
        groupChatInfo = args.getParcelable(ARG_GROUP_CHAT);

        ((TextView) view.findViewById(R.id.txt_files_dir_title)).setText(mainFile.getName());
        ((TextView) view.findViewById(R.id.txt_files_dir_path)).setText(mainFile.getAbsolutePath());
        // Back pops only this screen, returning to the parent folder or, at level 0, to the
        // caller.
        view.findViewById(R.id.txt_back).setOnClickListener(v -> {
            if (mainFragmentListener != null) {
                mainFragmentListener.INotificationSideChannel(true);
            }
        });
        view.findViewById(R.id.txt_cancel).setOnClickListener(v -> goBackToCaller());
        view.findViewById(R.id.txt_new_folder).setOnClickListener(new SelectFileListNavigationFragment$1(this));
        // The broadcast is sent before the screens are popped; requireContext throws if the
        // fragment is detached, which a click on its own view does not meet.
        view.findViewById(R.id.txt_set_destination).setOnClickListener(v -> {
            LocalBroadcastManager.getInstance(requireContext())
                    .sendBroadcast(new Intent(ACTION_FOLDER_SELECTED).putExtra(ARG_FILE, mainFile));
            goBackToCaller();
        });
        // The footer with the folder actions is shown only when a destination folder is being
        // picked.
        view.findViewById(R.id.lyt_footer).setVisibility(type == Type.SELECT_FOLDER ? View.VISIBLE : View.GONE);
        listView = view.findViewById(R.id.list_files);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ArrayList<File> files = new ArrayList<>();
        // listFiles returns null when the path is not a readable directory, and the list is then
        // shown empty.
        File[] children = mainFile.listFiles();
        if (children != null) {
            // Sorting on upper-cased names ignores case and mixes files with folders, e.g.
            // "b.txt", "A", "c" become A, b.txt, c.
            Arrays.sort(children, Comparator.comparing(f -> f.getName().toUpperCase()));
            files.addAll(Arrays.asList(children));
        }
        // The adapter is built on the first resume and reused afterwards, each resume replacing
        // its items with a fresh listing.
        if (filesListAdapter == null) {
            // The list mode follows the screen mode, and the root path is handed to the adapter
            // with this fragment as Glide's lifecycle owner.
            filesListAdapter = new FilesListAdapter(files, new SelectFileListNavigationFragment$4(this),
                    type == Type.SELECT_FOLDER ? FilesListAdapter.Type.NORMAL_NAVIGATION_LIST : FilesListAdapter.Type.SELECT_FILE_LIST,
                    rootFile.getAbsolutePath(), GlideApp.with(this), getContext());
            listView.setAdapter(filesListAdapter);
        } else {
            filesListAdapter.replaceAllItems(files);
        }
    }

    /** Leaves this folder and the ones above it, back to the screen that opened the first one. */
    private void goBackToCaller() {
        if (mainFragmentListener != null) {
            // Runs level + 1 times: at level 2 (two folders below the first) it pops 3 screens,
            // this one and the two folder screens beneath it.
            for (int i = 0; i <= level; i++) {
                mainFragmentListener.INotificationSideChannel(true);
            }
        }
    }
}
