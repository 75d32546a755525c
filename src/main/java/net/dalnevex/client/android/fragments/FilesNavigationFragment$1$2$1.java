/*
 * Dismisses the dialog when this button is pressed and does nothing else; the FileActionCallback
 * in parent is stored, but this class never reads it.
 */
package net.dalnevex.client.android.fragments;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class FilesNavigationFragment$1$2$1 implements MaterialDialog.SingleButtonCallback {
    final FileActionCallback parent;

    FilesNavigationFragment$1$2$1(FileActionCallback filesNavigationFragment$1$2) {
        this.parent = filesNavigationFragment$1$2;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        dialog.dismiss();
    }
}
