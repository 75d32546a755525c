/*
 * Reacts to an item chosen in a folder's options list by comparing the item text with localized
 * labels and running the matching action on this.file. Navigation items pass a nested bundle to
 * mainFragmentListener.updateFrontFragment, and the gallery and camera items request permissions.
 * Shortcut items add or remove an entry in FolderShortcutsDataController, delete opens a
 * confirmation dialog backed by $1$1$2 and $1$1$1, and the privacy item opens a Public/Private
 * list handled by $1$1$3. Every bundle key and permission name comes from decode.
 */
package net.dalnevex.client.android.fragments;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.data.controllers.FolderShortcutsDataController;
import net.dalnevex.client.android.managers.UserInterfaceManager;
import net.dalnevex.client.android.utils.BundleBuilder;
import net.dalnevex.client.android.utils.LogUtil;

class FilesNavigationFragment$1$1 implements MaterialDialog.ListCallback {
    // Control-flow counters; some branches deliberately throw depending on their parity.
    private static int flowState;
    private static int flowSeed = 1;
    private static long keyFactor = -8240313027624699719L;
    private static char[] encodedChars = {};
    /**
     * parent reaches the fragment as parent.this$0. file is the folder every action targets, and
     * $1$1$2 and $1$1$3 read it too.
     */
    final FilesNavigationFragment$1 parent;
    final File file;

    FilesNavigationFragment$1$1(FilesNavigationFragment$1 filesNavigationFragment$1, File file) {
        this.parent = filesNavigationFragment$1;
        this.file = file;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        // Every branch calls getString, which needs an attached fragment; when the fragment is
        // detached, only the dismissal at the end runs.
        if (this.parent.this$0.isAdded()) {
            // String.equals matches only when text is a String with the same characters, so a
            // styled CharSequence label falls through to the final else.
            if (this.parent.this$0.getString(R.string.documents_options_new_dir_option_name).equals(text)) {
                if (this.parent.this$0.mainFragmentListener != null) {
                    // The outer bundle holds a decoded string pair, a true flag and a nested
                    // bundle carrying the NEW_FOLDER ordinal and this.file. Nothing happens
                    // without a listener.
                    this.parent.this$0.mainFragmentListener.updateFrontFragment(new BundleBuilder().putString(decode(8, '\0', 6).intern(), decode(14, '\u864c', 25).intern()).putBoolean(decode(39, '\u21d0', 17).intern(), true).putBundle(decode(56, '\ud15b', 15).intern(), new BundleBuilder().putInt(decode(0, '\udbf1', 4).intern(), RenameOrNewFileFolderFragment.Type.NEW_FOLDER.ordinal()).putSerializable(decode(4, '\uf5e2', 4).intern(), this.file).build()).build());
                }
            } else if (this.parent.this$0.getString(R.string.documents_options_rename_folder).equals(text)) {
                int step = flowSeed + 7;
                flowState = step % 128;
                if (this.parent.this$0.mainFragmentListener != null) {
                    // Same bundle as the new-folder branch, but with the RENAME_FOLDER ordinal, so
                    // the int depends on the declaration order of
                    // RenameOrNewFileFolderFragment.Type.
                    this.parent.this$0.mainFragmentListener.updateFrontFragment(new BundleBuilder().putString(decode(8, '\0', 6).intern(), decode(14, '\u864c', 25).intern()).putBoolean(decode(39, '\u21d0', 17).intern(), true).putBundle(decode(56, '\ud15b', 15).intern(), new BundleBuilder().putInt(decode(0, '\udbf1', 4).intern(), RenameOrNewFileFolderFragment.Type.RENAME_FOLDER.ordinal()).putSerializable(decode(4, '\uf5e2', 4).intern(), this.file).build()).build());
                }
            } else if (this.parent.this$0.getString(R.string.files_navigation_fragment_import_file_from_gallery).equals(text)) {
                int step = flowState + 3;
                flowSeed = step % 128;
                // Request code 65 tags this request in the permission result. The two decoded
                // names reappear as the second and fourth names of the camera request.
                ActivityCompat.requestPermissions(this.parent.this$0.getActivity(), new String[]{decode(71, '\ucd06', 41).intern(), decode(112, '\0', 40).intern()}, 65);
            } else if (this.parent.this$0.getString(R.string.chat_attachment_camera).equals(text)) {
                // this.file is stored on the fragment through access$202 before the request,
                // because the permission result arrives later in a separate callback.
                FilesNavigationFragment.access$202(this.parent.this$0, this.file);
                ActivityCompat.requestPermissions(this.parent.this$0.getActivity(), new String[]{decode(152, '\0', 31).intern(), decode(71, '\ucd06', 41).intern(), decode(183, '\0', 25).intern(), decode(112, '\0', 40).intern()}, 6666);
            } else if (this.parent.this$0.getString(R.string.documents_options_copy_folder).equals(text)) {
                if (this.parent.this$0.mainFragmentListener != null) {
                    // Copy and move put the decoded value at offset 208 in the outer bundle and
                    // pass a MoveCopyFileFragment.Type ordinal, COPY here and MOVE below.
                    this.parent.this$0.mainFragmentListener.updateFrontFragment(new BundleBuilder().putString(decode(8, '\0', 6).intern(), decode(208, '\0', 17).intern()).putBoolean(decode(39, '\u21d0', 17).intern(), true).putBundle(decode(56, '\ud15b', 15).intern(), new BundleBuilder().putInt(decode(0, '\udbf1', 4).intern(), MoveCopyFileFragment.Type.COPY.ordinal()).putSerializable(decode(4, '\uf5e2', 4).intern(), this.file).build()).build());
                }
            } else if (this.parent.this$0.getString(R.string.documents_options_move_folder).equals(text)) {
                if (this.parent.this$0.mainFragmentListener != null) {
                    this.parent.this$0.mainFragmentListener.updateFrontFragment(new BundleBuilder().putString(decode(8, '\0', 6).intern(), decode(208, '\0', 17).intern()).putBoolean(decode(39, '\u21d0', 17).intern(), true).putBundle(decode(56, '\ud15b', 15).intern(), new BundleBuilder().putInt(decode(0, '\udbf1', 4).intern(), MoveCopyFileFragment.Type.MOVE.ordinal()).putSerializable(decode(4, '\uf5e2', 4).intern(), this.file).build()).build());
                }
            } else if (this.parent.this$0.getString(R.string.documents_options_add_shortcut).equals(text)) {
                // The shortcut records the absolute path, the name, the current time and whether
                // this.file is the iocipher File type imported by full name.
                FolderShortcutsDataController.getInstance(this.parent.this$0.getContext()).createShortcut(this.file.getAbsolutePath(), this.file.getName(), new Date(), this.file instanceof info.briletia.iocipher.File);
            } else if (this.parent.this$0.getString(R.string.documents_options_delete_shortcut).equals(text)) {
                int step = flowSeed + 95;
                flowState = step % 128;
                // The shortcut is removed by absolute path, the same key createShortcut receives
                // above.
                FolderShortcutsDataController.getInstance(this.parent.this$0.getContext()).removeShortcut(this.file.getAbsolutePath());
                if (step % 2 != 0) {
                    // Deliberately throws ArithmeticException on this path.
                    int trap = 48 / 0;
                }
            } else if (this.parent.this$0.getString(R.string.documents_options_delete_dir_option_name).equals(text)) {
                // No dialog is built without an activity or while it is destroyed or finishing,
                // since showing a window on such an activity can fail.
                if (this.parent.this$0.getActivity() != null) {
                    int step = flowSeed + 45;
                    flowState = step % 128;
                    if (!this.parent.this$0.getActivity().isDestroyed() && !this.parent.this$0.getActivity().isFinishing()) {
                        try {
                            // The positive button runs the folder deletion in $1$1$2, and the
                            // negative button only dismisses through $1$1$1. The options dialog
                            // closes at the end, right after this one is shown.
                            new MaterialDialog.Builder(this.parent.this$0.getActivity()).backgroundColorRes(R.color.main_fragment_bg).content(R.string.documents_options_delete_alert_msg).contentColorRes(R.color.dialog_description_text).contentGravity(GravityEnum.CENTER).positiveText(R.string.documents_options_delete_option_name).positiveColorRes(R.color.dialog_danger_text).negativeText(R.string.cancel).onPositive(new FilesNavigationFragment$1$1$2(this)).onNegative(new FilesNavigationFragment$1$1$1(this)).build().show();
                        } catch (Exception e) {
                            // If building or showing fails, the end-of-method cleanup runs here,
                            // and the return keeps it from running twice.
                            LogUtil.printStackTrace(e);
                            dialog.dismiss();
                            FilesNavigationFragment.access$102(this.parent.this$0, null);
                            return;
                        }
                        step = flowSeed + 107;
                        flowState = step % 128;
                    }
                }
            } else {
                // The privacy title is formatted with either the private or the public label, and
                // text matching either one reaches the Public/Private dialog below.
                if (!this.parent.this$0.getString(R.string.documents_privacy_option_title_format, this.parent.this$0.getString(R.string.privacy_option_private)).equals(text)) {
                    int step = flowState + 9;
                    flowSeed = step % 128;
                    if (step % 2 == 0) {
                        // The empty array makes this path throw ArrayIndexOutOfBoundsException.
                        Object[] formatArgs = new Object[0];
                        formatArgs[1] = this.parent.this$0.getString(R.string.privacy_option_public);
                        if (!this.parent.this$0.getString(R.string.documents_privacy_option_title_format, formatArgs).equals(text)) {
                            dialog.dismiss();
                            FilesNavigationFragment.access$102(this.parent.this$0, null);
                            return;
                        }
                    } else if (!this.parent.this$0.getString(R.string.documents_privacy_option_title_format, this.parent.this$0.getString(R.string.privacy_option_public)).equals(text)) {
                        dialog.dismiss();
                        FilesNavigationFragment.access$102(this.parent.this$0, null);
                        return;
                    }
                }
                // Items are ordered Public, Private. $1$1$3 compares the chosen text with these
                // same labels and reaches this.file through this.
                List<String> items = new ArrayList<>();
                items.add(this.parent.this$0.getString(R.string.privacy_option_public));
                items.add(this.parent.this$0.getString(R.string.privacy_option_private));
                UserInterfaceManager.showListDialog(this.parent.this$0.getString(R.string.privacy_option_title), null, items, new FilesNavigationFragment$1$1$3(this), this.parent.this$0.getActivity());
            }
        }
        // Reached after every branch except the early returns, so the options dialog closes even
        // when the action only opened another dialog or screen.
        dialog.dismiss();
        FilesNavigationFragment.access$102(this.parent.this$0, null);
    }

    /** Decodes a string from the encoded character table. */
    private static String decode(int offset, char key, int length) {
        int step = flowState + 67;
        flowSeed = step % 128;
        char[] chars = new char[length];
        step = flowState + 3;
        flowSeed = step % 128;
        // Each output char is encodedChars[offset + i] XOR (i * keyFactor) XOR key, cut to 16 bits
        // by the casts. For i = 0 it is just the table char XOR key. offset + length must stay
        // within the table.
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (int) (encodedChars[offset + i] ^ i * keyFactor ^ key);
        }
        String s = new String(chars);
        step = flowState + 115;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            // Deliberately throws ArithmeticException on this path.
            int trap = 28 / 0;
        }
        return s;
    }
}
