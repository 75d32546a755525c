/*
 * Responds to taps in a file list for the enclosing FilesNavigationFragment. A tap on an entry
 * first hides the soft keyboard. It then asks the fragment's mainFragmentListener to open a new
 * FilesNavigationFragment for a directory, or picks a viewer for a regular file from its
 * extension. A tap on an entry's arrow opens a list dialog of actions, whose entries depend on
 * whether the entry is a directory, its shortcut and privacy status, and its path. Bundle keys and
 * some values come from decodeString, whose output depends only on its arguments; the static
 * stateIndex and stateCounter are shared by every instance and rewritten on most calls.
 */
package net.dalnevex.client.android.fragments;

import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.activities.PDFViewActivity;
import net.dalnevex.client.android.activities.VideoPlayerActivity;
import net.dalnevex.client.android.adapters.FilesListAdapter;
import net.dalnevex.client.android.data.controllers.FolderShortcutsDataController;
import net.dalnevex.client.android.data.controllers.PrivateFoldersDataController;
import net.dalnevex.client.android.managers.PrivacyFeatureManager;
import net.dalnevex.client.android.managers.UserInterfaceManager;
import net.dalnevex.client.android.utils.BundleBuilder;
import net.dalnevex.client.android.utils.FileUtil;
import net.dalnevex.client.android.utils.KeyboardUtil;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.MediaUtils;

class FilesNavigationFragment$1 implements FilesListAdapter.FilesListAdapterListener {
    /**
     * Multiplied by the character position inside decodeString, so at position zero this term
     * contributes nothing.
     */
    private static long xorKey = -5022434249814537716L;
    /**
     * Both counters are static, so every listener instance and every decodeString call read and
     * overwrite the same pair; each update takes a remainder by 128, which keeps the stored values
     * between 0 and 127.
     */
    private static int stateIndex;
    private static int stateCounter = 1;
    /**
     * Source table that decodeString indexes from start up to start plus length minus one.
     */
    private static char[] encodedChars = {};
    /**
     * Outer fragment whose lifecycle, listener and helpers this listener consults.
     */
    final /* synthetic */ FilesNavigationFragment this$0;

    FilesNavigationFragment$1(FilesNavigationFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public void onItemClicked(File file, int position) {
        // Ignores taps once the fragment is no longer attached, since getActivity, getContext and
        // startActivity need a host.
        if (this.this$0.isAdded()) {
            int step = stateCounter + 29;
            stateIndex = step % 128;
            // Any exception from either keyboard-hiding call is only logged, so the tap is still
            // handled.
            try {
                KeyboardUtil.hideSoftKeyBoard(this.this$0.getActivity());
                KeyboardUtil.hideSoftKeyBoard(this.this$0.getContext(), FilesNavigationFragment.access$400(this.this$0).getWindowToken());
            } catch (Exception e) {
                LogUtil.printStackTrace(e);
            }
            // A null or deleted file is ignored without any feedback.
            if (file != null && file.exists()) {
                if (file.isDirectory()) {
                    int dirStep = stateIndex + 115;
                    stateCounter = dirStep % 128;
                    if (dirStep % 2 == 0) {
                        // Deliberate null dereference: always throws NullPointerException
                        int length = ((Object[]) null).length;
                    }
                    // Without a listener there is nowhere to push the new fragment, so the tap
                    // does nothing.
                    if (this.this$0.mainFragmentListener == null) {
                        return;
                    }
                    // Arguments for the new FilesNavigationFragment are the directory's name, its
                    // absolute path, the File itself, and an int one greater than this fragment's
                    // access$500 value, so each level opened adds one.
                    Bundle bundle = new Bundle();
                    bundle.putString(decodeString(0, '\0', 9).intern(), file.getName());
                    bundle.putString(decodeString(9, '\0', 8).intern(), file.getAbsolutePath());
                    bundle.putSerializable(decodeString(17, '\0', 4).intern(), file);
                    bundle.putInt(decodeString(21, '\0', 4).intern(), FilesNavigationFragment.access$500(this.this$0) + 1);
                    // The outer bundle carries two boolean flags, a string pair, four animation
                    // ids all set to R.anim.no_anim, the FilesNavigationFragment class name, and
                    // the inner bundle as a parcelable. The keys at offsets 58 and 128 are the
                    // same ones used for the front-fragment update below.
                    this.this$0.mainFragmentListener.startFragment(new BundleBuilder()
                            .putBoolean(decodeString(25, '\uf70d', 16).intern(), false)
                            .putBoolean(decodeString(41, '\ua3de', 17).intern(), true)
                            .putString(decodeString(58, '\0', 6).intern(), decodeString(64, '\uce01', 4).intern())
                            .putInt(decodeString(68, '\u0971', 9).intern(), R.anim.no_anim)
                            .putInt(decodeString(77, '\u92a8', 13).intern(), R.anim.no_anim)
                            .putInt(decodeString(90, '\0', 10).intern(), R.anim.no_anim)
                            .putInt(decodeString(100, '\u1205', 14).intern(), R.anim.no_anim)
                            .putString(decodeString(114, '\udb91', 14).intern(), FilesNavigationFragment.class.getName())
                            .putParcelable(decodeString(128, '\u131e', 15).intern(), bundle).build());
                } else {
                    // mimeType is read only by the external-viewer default branch.
                    String fileExtension = MediaUtils.getFileExtension(file);
                    String mimeType = MediaUtils.getMimeTypeFromExtension(fileExtension);
                    // Viewer category: 0-2 front fragment, 3-10 video player, 11 PDF, anything else external viewer
                    int viewerType = -1;
                    // Matches on hashCode first and confirms with equals, so an extension that
                    // merely shares a hash is not taken for another; no match leaves viewerType at
                    // -1.
                    switch (fileExtension.hashCode()) {
                        case 96323:
                            if (fileExtension.equals(decodeString(168, '\u58cd', 3).intern())) {
                                int typeStep = stateCounter + 81;
                                stateIndex = typeStep % 128;
                                viewerType = typeStep % 2 != 0 ? 20 : 8;
                            }
                            break;
                        case 96337:
                            if (fileExtension.equals(decodeString(171, '\0', 3).intern())) {
                                viewerType = 9;
                            }
                            break;
                        case 105441:
                            if (fileExtension.equals(decodeString(143, '\u88b6', 3).intern())) {
                                int typeStep = stateIndex + 1;
                                stateCounter = typeStep % 128;
                                viewerType = 0;
                            }
                            break;
                        case 108271:
                            if (fileExtension.equals(decodeString(165, '\0', 3).intern())) {
                                viewerType = 7;
                            }
                            break;
                        case 108272:
                            if (fileExtension.equals(decodeString(156, '\0', 3).intern())) {
                                viewerType = 4;
                            }
                            break;
                        case 108273:
                            if (fileExtension.equals(decodeString(153, '\0', 3).intern())) {
                                int typeStep = stateIndex + 113;
                                stateCounter = typeStep % 128;
                                viewerType = typeStep % 2 == 0 ? 4 : 3;
                            }
                            break;
                        case 108308:
                            if (fileExtension.equals(decodeString(174, '\u0c5b', 3).intern())) {
                                int typeStep = stateCounter + 89;
                                stateIndex = typeStep % 128;
                                viewerType = 10;
                            }
                            break;
                        case 110834:
                            if (fileExtension.equals(decodeString(177, '\0', 3).intern())) {
                                viewerType = 11;
                            }
                            break;
                        case 111145:
                            if (fileExtension.equals(decodeString(150, '\0', 3).intern())) {
                                int typeStep = stateCounter + 49;
                                stateIndex = typeStep % 128;
                                viewerType = 2;
                            }
                            break;
                        case 117484:
                            if (fileExtension.equals(decodeString(162, '\u5b8c', 3).intern())) {
                                viewerType = 6;
                            }
                            break;
                        case 117835:
                            if (fileExtension.equals(decodeString(159, '\u1f48', 3).intern())) {
                                viewerType = 5;
                            }
                            break;
                        case 3268712:
                            if (fileExtension.equals(decodeString(146, '\0', 4).intern())) {
                                viewerType = 1;
                            }
                            break;
                        default:
                            break;
                    }
                    switch (viewerType) {
                        case 0:
                        case 1:
                        case 2:
                            // Checks existence again and that a listener exists before asking it
                            // to replace the front fragment with a bundle that wraps only the
                            // File.
                            if (file.exists() && this.this$0.mainFragmentListener != null) {
                                this.this$0.mainFragmentListener.updateFrontFragment(new BundleBuilder()
                                        .putString(decodeString(58, '\0', 6).intern(), decodeString(180, '\0', 10).intern())
                                        .putParcelable(decodeString(128, '\u131e', 15).intern(),
                                                new BundleBuilder().putSerializable(decodeString(17, '\0', 4).intern(), file).build())
                                        .build());
                            }
                            break;
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                            // The video player receives the File as an extra under the same key
                            // used for the File in the directory and front-fragment bundles.
                            if (file.exists()) {
                                Intent intent = new Intent(this.this$0.getContext(), VideoPlayerActivity.class);
                                intent.putExtra(decodeString(17, '\0', 4).intern(), file);
                                this.this$0.startActivity(intent);
                            }
                            break;
                        case 11:
                            // The PDF viewer is handed the file and its name with no second
                            // existence check.
                            PDFViewActivity.startPDFViewActivity(file, file.getName(), this.this$0.getContext());
                            break;
                        default:
                            // Any other extension, including unknown ones, goes to whichever app
                            // resolves the decoded action string for the file's URI and MIME type.
                            Intent intent = new Intent(decodeString(190, '\0', 26).intern());
                            intent.setDataAndType(FileUtil.parseUri(file), mimeType);
                            // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the
                            // receiving app read the file URI.
                            intent.setFlags(1);
                            // startActivity throws ActivityNotFoundException when no app handles
                            // the intent; that is logged instead of crashing the fragment.
                            try {
                                this.this$0.startActivity(intent);
                            } catch (Exception e) {
                                LogUtil.printStackTrace(e);
                            }
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void onArrowClicked(File file, int position) {
        // Same attachment check as onItemClicked, because getString, getResources and getActivity
        // need a host.
        if (this.this$0.isAdded()) {
            int step = stateIndex + 13;
            stateCounter = step % 128;
            if (step % 2 == 0) {
                // Deliberate null dereference: always throws NullPointerException
                int length = ((Object[]) null).length;
            }
            // A null file returns here; a file that no longer exists falls through with no dialog.
            if (file == null) {
                return;
            }
            if (file.exists()) {
                int existsStep = stateCounter + 53;
                stateIndex = existsStep % 128;
                boolean isDirectory = file.isDirectory();
                if (existsStep % 2 != 0) {
                    // Deliberate null dereference: always throws NullPointerException
                    int length = ((Object[]) null).length;
                }
                if (isDirectory) {
                    // Entries are appended in display order. The privacy entry and the rename,
                    // copy, move and delete block are conditional, so the positions of later
                    // entries, such as the camera entry, shift between dialogs.
                    ArrayList<String> options = new ArrayList<>();
                    options.add(this.this$0.getString(R.string.documents_options_new_dir_option_name));
                    options.add(this.this$0.getString(R.string.files_navigation_fragment_import_file_from_gallery));
                    // The shortcut entry toggles: it offers deletion when the absolute path is
                    // already a folder shortcut and addition otherwise.
                    if (FolderShortcutsDataController.getInstance(this.this$0.getContext()).isFolderShortcut(file.getAbsolutePath())) {
                        options.add(this.this$0.getString(R.string.documents_options_delete_shortcut));
                    } else {
                        options.add(this.this$0.getString(R.string.documents_options_add_shortcut));
                    }
                    boolean privacyOptionShown = false;
                    // The privacy entry needs privacy enabled and activated,
                    // show-all-private-content on, and the file to be an
                    // info.briletia.iocipher.File. Its title is formatted with the private or
                    // public label, chosen by whether the path is a private folder.
                    if (PrivacyFeatureManager.getInstance().isPrivacyEnabled()) {
                        int privacyStep = stateCounter + 69;
                        stateIndex = privacyStep % 128;
                        if (PrivacyFeatureManager.getInstance().isPrivacyActivated()
                                && PrivacyFeatureManager.getInstance().isShowAllPrivateContent()
                                && file instanceof info.briletia.iocipher.File) {
                            String privacyOption;
                            if (PrivateFoldersDataController.getInstance().isPrivateFolder(file.getAbsolutePath())) {
                                privacyOption = this.this$0.getString(R.string.privacy_option_private);
                                int optionStep = stateCounter + 83;
                                stateIndex = optionStep % 128;
                            } else {
                                privacyOption = this.this$0.getString(R.string.privacy_option_public);
                                int optionStep = stateCounter + 87;
                                stateIndex = optionStep % 128;
                            }
                            options.add(this.this$0.getString(R.string.documents_privacy_option_title_format, new Object[]{privacyOption}));
                            // access$002 is set true here and false below whenever the entry was
                            // not added, so the fragment's flag always matches whether this dialog
                            // has the privacy entry.
                            FilesNavigationFragment.access$002(this.this$0, true);
                            privacyOptionShown = true;
                        }
                    }
                    if (!privacyOptionShown) {
                        FilesNavigationFragment.access$002(this.this$0, false);
                    }
                    // The two secure directories, whose paths come from string resources, never
                    // get the rename, copy, move or delete entries.
                    if (!file.getAbsolutePath().equals(this.this$0.getString(R.string.secure_dir_path))
                            && !file.getAbsolutePath().equals(this.this$0.getString(R.string.secure_media_dir_path))) {
                        int secureStep = stateCounter + 69;
                        stateIndex = secureStep % 128;
                        options.add(this.this$0.getString(R.string.documents_options_rename_folder));
                        options.add(this.this$0.getString(R.string.documents_options_copy_folder));
                        options.add(this.this$0.getString(R.string.documents_options_move_folder));
                        options.add(this.this$0.getString(R.string.documents_options_delete_dir_option_name));
                    }
                    options.add(this.this$0.getString(R.string.chat_attachment_camera));
                    // The dialog returned by showListDialog is kept on the fragment through
                    // access$102; FilesNavigationFragment$1$1 receives this listener and the
                    // directory.
                    FilesNavigationFragment.access$102(this.this$0, UserInterfaceManager.showListDialog(file.getName(), null, options, new FilesNavigationFragment$1$1(this, file), this.this$0.getActivity()));
                    return;
                }
                // Regular files get a fixed menu from the files_file_options_menu array; this
                // dialog is not stored and the access$002 flag is left unchanged.
                UserInterfaceManager.showListDialog(file.getName(), null, Arrays.asList(this.this$0.getResources().getStringArray(R.array.files_file_options_menu)), new FileActionCallback(this, file), this.this$0.getActivity());
            }
        }
    }

    // Decodes a string from the encoded character table by XOR with a position-dependent key
    private static String decodeString(int start, char key, int length) {
        // Each output char is encodedChars[start + i] XOR i times xorKey XOR key, cut to its low
        // 16 bits by the cast. For i = 0 the middle term is zero, so the first char is the table
        // entry XOR key. The counter updates never feed into the result, so equal arguments always
        // give equal strings. Callers must keep start + length within the table.
        int step = stateCounter + 91;
        stateIndex = step % 128;
        char[] chars = new char[length];
        int i = 0;
        while (i < length) {
            chars[i] = (char) (encodedChars[start + i] ^ i * xorKey ^ key);
            i++;
            int loopStep = stateIndex + 83;
            stateCounter = loopStep % 128;
        }
        return new String(chars);
    }
}
