/*
 * Applies the Public or Private choice from the privacy dialog to parent.file. The choice arrives
 * in onSelection, the status change runs on a ThreadPoolManager pool thread, and the follow-up is
 * posted back through the fragment's handler. That follow-up refreshes the fragment, dismisses the
 * dialog and sets the field behind access$102 to null.
 */
package net.dalnevex.client.android.fragments;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.data.controllers.PrivateFoldersDataController;
import net.dalnevex.client.android.managers.ThreadPoolManager;

public class FilesNavigationFragment$1$1$3 implements MaterialDialog.ListCallback {
    final FilesNavigationFragment$1$1 parent;

    FilesNavigationFragment$1$1$3(FilesNavigationFragment$1$1 filesNavigationFragment$1$1) {
        this.parent = filesNavigationFragment$1$1;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        // getString needs an attached fragment, so nothing happens while the fragment is detached.
        if (this.parent.parent.this$0.isAdded()) {
            if (text.equals(this.parent.parent.this$0.getString(R.string.privacy_option_public))) {
                File file = this.parent.file;
                ThreadPoolManager.getInstance().execute(() -> makePublic(file, dialog));
            } else if (text.equals(this.parent.parent.this$0.getString(R.string.privacy_option_private))) {
                File file = this.parent.file;
                ThreadPoolManager.getInstance().execute(() -> makePrivate(file, dialog));
            }
        }
    }

    private void makePublic(File file, MaterialDialog dialog) {
        PrivateFoldersDataController.getInstance().changePrivacyStatus(file.getAbsolutePath(), false);
        // With no handler, the privacy change is still saved, but the fragment is not refreshed
        // and the dialog is not dismissed here.
        if (this.parent.parent.this$0.handler != null) {
            this.parent.parent.this$0.handler.post(() -> onPrivateChanged(dialog));
        }
    }

    /**
     * Runs on the handler's thread. makePublic and makePrivate each post a method with these same
     * three steps; only the method names differ.
     */
    private void onPrivateChanged(MaterialDialog dialog) {
        this.parent.parent.this$0.onPrivacyStatusChanged();
        dialog.dismiss();
        FilesNavigationFragment.access$102(this.parent.parent.this$0, null);
    }

    private void makePrivate(File file, MaterialDialog dialog) {
        PrivateFoldersDataController.getInstance().changePrivacyStatus(file.getAbsolutePath(), true);
        if (this.parent.parent.this$0.handler != null) {
            this.parent.parent.this$0.handler.post(() -> onPublicChanged(dialog));
        }
    }

    private void onPublicChanged(MaterialDialog dialog) {
        this.parent.parent.this$0.onPrivacyStatusChanged();
        dialog.dismiss();
        FilesNavigationFragment.access$102(this.parent.parent.this$0, null);
    }
}
