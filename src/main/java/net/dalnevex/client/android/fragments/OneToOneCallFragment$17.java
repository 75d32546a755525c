/*
 * Handles a dialog button by dismissing the dialog and nothing more; unlike the neighbouring
 * callbacks for the same fragment, it sends no message and requests no permission.
 */
package net.dalnevex.client.android.fragments;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class OneToOneCallFragment$17 implements MaterialDialog.SingleButtonCallback {
    final OneToOneCallFragment outer;

    OneToOneCallFragment$17(OneToOneCallFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction dialogAction) {
        dialog.dismiss();
    }
}
