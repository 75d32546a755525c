/*
 * Builds the name screen: onCreateView reads the mode and the target file from the arguments,
 * prefills the name field with the current name unless a new folder is being made, and wires the
 * clear, done and cancel buttons. The done listener is built with this fragment.
 */
package net.dalnevex.client.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.File;

import net.dalnevex.client.android.R;

/**
 * Asks for a name and renames a file or folder, or creates a new folder in one ($4 does it and broadcasts the
 * result).
 */
public class RenameOrNewFileFolderFragment extends MainFragment {

    public enum Type { RENAME_FILE, RENAME_FOLDER, NEW_FOLDER }

    public static final String ARG_TYPE = "type";
    public static final String ARG_FILE = "file";

    /** The name field. */
    EditText INotificationSideChannel;
    Type INotificationSideChannel$Default;
    /** The cancel button: it leaves the screen. */
    View asBinder;
    /** The file or folder to rename, or the folder to create the new one in. */
    File asInterface;
    /** The present name of the file or folder. */
    String cancel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_rename, container, false);
        // The mode arrives as its ordinal; a missing key gives NEW_FOLDER, 0 gives RENAME_FILE,
        // and an int outside 0 to 2 throws ArrayIndexOutOfBoundsException. The arguments Bundle
        // must be set.
        INotificationSideChannel$Default = Type.values()[getArguments().getInt(ARG_TYPE, Type.NEW_FOLDER.ordinal())];
        // ARG_FILE must be present, since getName is called on it next; for NEW_FOLDER this is the
        // parent folder, whose name is kept in cancel but not put in the field.
        asInterface = (File) getArguments().getSerializable(ARG_FILE);
        cancel = asInterface.getName();
        INotificationSideChannel = view.findViewById(R.id.edt_name);
        if (INotificationSideChannel$Default != Type.NEW_FOLDER) {
            INotificationSideChannel.setText(cancel);
        }
        view.findViewById(R.id.txt_icon_clear).setOnClickListener(v -> INotificationSideChannel.setText(""));
        view.findViewById(R.id.txt_done).setOnClickListener(new RenameOrNewFileFolderFragment$4(this));
        asBinder = view.findViewById(R.id.txt_cancel);
        // Cancel only asks the listener to go back with true; with no listener set the click does
        // nothing.
        asBinder.setOnClickListener(v -> {
            if (mainFragmentListener != null) {
                mainFragmentListener.INotificationSideChannel(true);
            }
        });
        return view;
    }
}
