/*
 * Handles the confirm button of the delete-folder dialog. It removes parent.file from disk through
 * FileManager.deleteDirectory, then calls removeItem with the same File on the object access$300
 * returns for the fragment.
 */
package net.dalnevex.client.android.fragments;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import net.dalnevex.client.android.managers.FileManager;

class FilesNavigationFragment$1$1$2 implements MaterialDialog.SingleButtonCallback {
    final FilesNavigationFragment$1$1 parent;

    FilesNavigationFragment$1$1$2(FilesNavigationFragment$1$1 filesNavigationFragment$1$1) {
        this.parent = filesNavigationFragment$1$1;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // The folder is deleted first, on the thread that delivers the click, and only then taken
        // out of the list.
        FileManager.deleteDirectory(this.parent.file);
        FilesNavigationFragment.access$300(this.parent.parent.this$0).removeItem(this.parent.file);
    }
}
