package net.dalnevex.client.android.fragments;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class FilesNavigationFragment$1$2$1 implements MaterialDialog.SingleButtonCallback {
    final FilesNavigationFragment$1$2 parent;

    FilesNavigationFragment$1$2$1(FilesNavigationFragment$1$2 filesNavigationFragment$1$2) {
        this.parent = filesNavigationFragment$1$2;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        dialog.dismiss();
    }
}
