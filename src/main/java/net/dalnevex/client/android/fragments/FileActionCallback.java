/*
 * Handles the choice made in a file-options list dialog for one file. It compares the chosen label
 * with localized option strings and acts on the match. Rename and move/copy ask the main fragment
 * listener to show another screen. Share and send start activities, and delete opens a
 * confirmation dialog. The handler's outer fragment supplies strings, the listener and the
 * activity, and every branch first requires that fragment to be added. Bundle keys and intent
 * values come from decode.
 */
package net.dalnevex.client.android.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.activities.SendContentActivity;
import net.dalnevex.client.android.utils.BundleBuilder;
import net.dalnevex.client.android.utils.FileUtil;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.MediaUtils;

/**
 * Created with the file the menu was opened for and is used as the dialog's list callback.
 */
class FileActionCallback implements MaterialDialog.ListCallback {
    /**
     * Multiplied by the character index inside decode, so the same table entry decodes differently
     * at different positions.
     */
    private static long seed = 7911245523761876773L;
    /**
     * Each decode call reads entries offset through offset + length - 1, so the calls below need
     * at least 166 entries (offset 139 plus length 27).
     */
    private static char[] encodedChars = {};

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        // Options are matched by label text, so these getString calls must match the strings used
        // to build the list; unmatched text or a detached fragment only reaches the final dismiss.
        if(this.handler.this$0.isAdded()) {
            if(this.handler.this$0.getString(R.string.documents_options_rename_file).equals(text)) {
                if(this.handler.this$0.mainFragmentListener != null) {
                    // The type is stored as an enum ordinal, so it depends on the declaration
                    // order of RenameOrNewFileFolderFragment.Type.
                    Bundle arguments = new BundleBuilder()
                            .putInt(decode(0, '\0', 4).intern(), RenameOrNewFileFolderFragment.Type.RENAME_FILE.ordinal())
                            .putSerializable(decode(4, '\ua0ef', 4).intern(), this.file)
                            .build();
                    // Sent only when a listener is set; the nested arguments bundle travels inside
                    // the outer bundle.
                    this.handler.this$0.mainFragmentListener.updateFrontFragment(new BundleBuilder()
                        .putString(decode(8, '\u64f5', 6).intern(), decode(14, '\u58cf', 25).intern())
                        .putBoolean(decode(39, '\u8067', 17).intern(), true)
                        .putBundle(decode(56, '\0', 15).intern(), arguments)
                        .build());
                }
                // Rename dismisses and returns here, while every other branch ends at the dismiss
                // below.
                dialog.dismiss();
                return;
            } else if(this.handler.this$0.getString(R.string.documents_options_copy_file).equals(text) || this.handler.this$0.getString(R.string.documents_options_move_file).equals(text)) {
                if(this.handler.this$0.mainFragmentListener != null) {
                    // COPY is chosen only when the copy label matched; otherwise the move label
                    // matched and MOVE is used.
                    Bundle arguments = new BundleBuilder()
                            .putInt(decode(0, '\0', 4).intern(), this.handler.this$0.getString(R.string.documents_options_copy_file).equals(text) ? MoveCopyFileFragment.Type.COPY.ordinal() : MoveCopyFileFragment.Type.MOVE.ordinal())
                            .putSerializable(decode(4, '\ua0ef', 4).intern(), this.file)
                            .build();
                    this.handler.this$0.mainFragmentListener.updateFrontFragment(new BundleBuilder()
                            .putString(decode(8, '\u64f5', 6).intern(), decode(71, '\ucb7a', 17).intern())
                            .putBoolean(decode(39, '\u8067', 17).intern(), true)
                            .putBundle(decode(56, '\0', 15).intern(), arguments)
                            .build());
                }
            } else if(this.handler.this$0.getString(R.string.documents_options_files_menu_share).equals(text)) {
                String mimeType = MediaUtils.getMimeType(this.file);
                Intent shareIntent = new Intent();
                // The read-permission flag added below lets the receiving app open this URI.
                Uri uri = FileUtil.parseUri(this.file, true);
                shareIntent.setAction(decode(88, '\0', 26).intern());
                // If the file's MIME type equals the first decoded value, the second decoded value
                // is sent; otherwise the file's own type is used.
                shareIntent.setType(decode(114, '\u2948', 10).intern().equals(mimeType) ? decode(124, '\u7dae', 15).intern() : mimeType);
                shareIntent.putExtra(decode(139, '\u92f1', 27).intern(), uri);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Checked again before starting; failures such as no matching activity are logged
                // instead of crashing.
                if(this.handler.this$0.isAdded()) {
                    try {
                        this.handler.this$0.startActivity(shareIntent);
                    } catch(Exception e) {
                        LogUtil.printStackTrace(e);
                    }
                }
            } else if (this.handler.this$0.getString(R.string.documents_options_files_menu_send).equals(text)) {
                Intent intent = new Intent(this.handler.this$0.getContext(), SendContentActivity.class);
                // The file goes in as a Serializable extra under the same key the argument bundles
                // use for it.
                intent.putExtra(decode(4, '\ua0ef', 4).intern(), file);
                this.handler.this$0.startActivity(intent);
            } else if(this.handler.this$0.getString(R.string.documents_options_delete_option_name).equals(text)) {
                // The confirmation is built only while the host activity is alive, and any
                // exception from building or showing it is logged.
                if(this.handler.this$0.getActivity() != null && !this.handler.this$0.getActivity().isDestroyed() && !this.handler.this$0.getActivity().isFinishing()) {
                    try {
                        MaterialDialog deleteDialog = new MaterialDialog
                                .Builder(this.handler.this$0.getActivity())
                                .backgroundColorRes(R.color.main_fragment_bg)
                                .content(R.string.documents_options_delete_alert_msg)
                                .contentColorRes(R.color.dialog_description_text)
                                .contentGravity(GravityEnum.CENTER)
                                .positiveText(R.string.documents_options_delete_option_name)
                                .positiveColorRes(R.color.dialog_danger_text)
                                .negativeText(R.string.cancel)
                                .onPositive(new FilesNavigationFragment$1$2$2(this))
                                .onNegative(new FilesNavigationFragment$1$2$1(this))
                                .build();
                        deleteDialog.show();
                    } catch(Exception e) {
                        LogUtil.printStackTrace(e);
                    }
                }
            }
        }
        dialog.dismiss();
    }

    // Decodes an obfuscated string from the shared character table.
    private static String decode(int offset, char key, int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // At i = 0 the seed term is zero, so the entry is XORed only with the key; the casts
            // keep the low 16 bits.
            chars[i] = (char) (int) (encodedChars[offset + i] ^ i * seed ^ key);
        }
        return new String(chars);
    }

    final File file;
    final FilesNavigationFragment$1 handler;


    FileActionCallback(FilesNavigationFragment$1 handler, File file) {
        this.handler = handler;
        this.file = file;
    }
}
