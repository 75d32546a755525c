/*
 * Move/copy screen. onCreate reads the type and source file from the arguments, sets the
 * destination to the file's own folder and registers for ACTION_FOLDER_SELECTED broadcasts, whose
 * ARG_FILE extra replaces the destination. Done copies the file or folder into the destination,
 * deletes the source on a move, and goes back; cancel just goes back. The receiver stays
 * registered from onCreate to onDestroy, so a folder picked while this screen sits under the
 * picker still reaches it.
 */
package net.dalnevex.client.android.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.IOException;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.managers.FileManager;
import net.dalnevex.client.android.utils.LogUtil;

/**
 * Moves or copies a file or folder (plain or in the encrypted store) into a destination folder; the destination is
 * picked in SelectFileListNavigationFragment ($4), which broadcasts it back.
 */
public class MoveCopyFileFragment extends MainFragment {

    public enum Type { MOVE, COPY }

    public static final String ARG_TYPE = "type";
    public static final String ARG_FILE = "file";

    /** The destination folder. */
    File asBinder;
    private File file;
    private Type type;
    private TextView txtDestination;

    private final BroadcastReceiver destinationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setDestination((File) intent.getSerializableExtra(SelectFileListNavigationFragment.ARG_FILE));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The type is stored as an enum ordinal; with no ARG_TYPE the screen copies.
        type = Type.values()[getArguments().getInt(ARG_TYPE, Type.COPY.ordinal())];
        file = (File) getArguments().getSerializable(ARG_FILE);
        asBinder = file.getParentFile();
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(destinationReceiver,
                new IntentFilter(SelectFileListNavigationFragment.ACTION_FOLDER_SELECTED));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_move_copy_file, container, false);
        ((TextView) view.findViewById(R.id.txt_file_name)).setText(file.getName());
        txtDestination = view.findViewById(R.id.txt_destination);
        // Tapping the destination opens the folder picker through MoveCopyFileFragment$4.
        txtDestination.setOnClickListener(new MoveCopyFileFragment$4(this));
        view.findViewById(R.id.txt_cancel).setOnClickListener(v -> goBack());
        // On an IOException the error is only logged and the screen stays open, so the user can
        // retry or cancel.
        view.findViewById(R.id.txt_done).setOnClickListener(v -> {
            try {
                moveOrCopy();
                goBack();
            } catch (IOException e) {
                LogUtil.printStackTrace(e);
            }
        });
        // Shows the starting folder; until onCreateView binds the label, setDestination only
        // stores the value.
        setDestination(asBinder);
        return view;
    }

    void setDestination(File destination) {
        asBinder = destination;
        // A null destination is stored but not shown, so the label keeps the previous path.
        if (txtDestination != null && destination != null) {
            txtDestination.setText(destination.getAbsolutePath());
        }
    }

    /** Copies the file into the destination folder, and on a move deletes the original. */
    void moveOrCopy() throws IOException {
        // The target keeps the source's name and is built in the same kind of file system as the
        // destination: an iocipher folder gets an iocipher File, any other a java.io.File. For
        // source /a/b.txt and destination /c, the target is /c/b.txt.
        File target = asBinder instanceof info.briletia.iocipher.File
                ? new info.briletia.iocipher.File(asBinder.getPath(), file.getName()) : new File(asBinder, file.getName());
        // Moving or copying into the folder the file already sits in is a no-op, so a move there
        // never deletes the only copy.
        if (target.getAbsolutePath().equals(file.getAbsolutePath())) {
            return;
        }
        FileManager.copyFileOrDirectory(file, target);
        // The source is deleted only after copyFileOrDirectory returns; if the copy throws, the
        // original is kept.
        if (type == Type.MOVE) {
            FileManager.deleteDirectory(file);
        }
    }

    private void goBack() {
        if (mainFragmentListener != null) {
            mainFragmentListener.INotificationSideChannel(true);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered here rather than in onDestroyView, to pair with the registration in
        // onCreate.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(destinationReceiver);
        super.onDestroy();
    }
}
