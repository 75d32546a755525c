/*
 * List callback for a dialog with speaker, earpiece, bluetooth and wired headset entries. It turns
 * the chosen item's text into an action code, sends that code with the fragment's action target to
 * the fragment's action listener, and then dismisses the dialog.
 */
package net.dalnevex.client.android.fragments;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import net.dalnevex.client.android.R;

class OneToOneCallFragment$4$1 implements MaterialDialog.ListCallback {
    final OneToOneCallFragment$4 this$1;

    OneToOneCallFragment$4$1(OneToOneCallFragment$4 oneToOneCallFragment$4) {
        this.this$1 = oneToOneCallFragment$4;
    }

    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        // Items are matched by comparing their text with localized strings: speaker gives 4,
        // earpiece 5, bluetooth 7 and wired headset 6. Text that matches none of these sends no
        // action.
        if (this.this$1.this$0.getString(R.string.speaker).equals(text)) {
            OneToOneCallFragment.getActionListener(this.this$1.this$0).onAction(4, OneToOneCallFragment.getActionTarget(this.this$1.this$0));
        } else if (this.this$1.this$0.getString(R.string.earpiece).equals(text)) {
            OneToOneCallFragment.getActionListener(this.this$1.this$0).onAction(5, OneToOneCallFragment.getActionTarget(this.this$1.this$0));
        } else if (this.this$1.this$0.getString(R.string.bluetooth).equals(text)) {
            OneToOneCallFragment.getActionListener(this.this$1.this$0).onAction(7, OneToOneCallFragment.getActionTarget(this.this$1.this$0));
        } else if (this.this$1.this$0.getString(R.string.wired_headset).equals(text)) {
            OneToOneCallFragment.getActionListener(this.this$1.this$0).onAction(6, OneToOneCallFragment.getActionTarget(this.this$1.this$0));
        }
        // The dialog is dismissed on every selection, including one whose text matched nothing.
        dialog.dismiss();
    }
}
