/*
 * Button handler for a file deletion. It removes parent.file through FileManager.deleteFile, then
 * calls removeItem with that File on the object access$300 returns for the fragment reached as
 * parent.handler.this$0.
 */
package net.dalnevex.client.android.fragments;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import net.dalnevex.client.android.managers.FileManager;

class FilesNavigationFragment$1$2$2 implements MaterialDialog.SingleButtonCallback {
    final FileActionCallback parent;

    FilesNavigationFragment$1$2$2(FileActionCallback filesNavigationFragment$1$2) {
        this.parent = filesNavigationFragment$1$2;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        FileManager.deleteFile(this.parent.file);
        FilesNavigationFragment.access$300(this.parent.handler.this$0).removeItem(this.parent.file);
    }
}
