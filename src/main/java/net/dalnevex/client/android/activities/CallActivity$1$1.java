/*
 * Handles a choice from the audio-route list dialog built by CallActivity$1. It matches the picked
 * label against the same localized strings used to build the list, then forwards the matching
 * route code and the current call session to onAction.
 */
package net.dalnevex.client.android.activities;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import net.dalnevex.client.android.R;

class CallActivity$1$1 implements MaterialDialog.ListCallback {
    final /* synthetic */ CallActivity$1 this$1;

    CallActivity$1$1(CallActivity$1 this$1) {
        this.this$1 = this$1;
    }

    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        // Labels are compared by text, so the dialog items must come from these exact string
        // resources. A label that matches none of them sends no action, but the dialog is still
        // dismissed below.
        if (this.this$1.this$0.getString(R.string.speaker).equals(text)) {
            this.this$1.this$0.onAction(4, CallActivity.access$100(this.this$1.this$0));
        } else if (this.this$1.this$0.getString(R.string.earpiece).equals(text)) {
            this.this$1.this$0.onAction(5, CallActivity.access$100(this.this$1.this$0));
        } else if (this.this$1.this$0.getString(R.string.bluetooth).equals(text)) {
            this.this$1.this$0.onAction(7, CallActivity.access$100(this.this$1.this$0));
        } else if (this.this$1.this$0.getString(R.string.wired_headset).equals(text)) {
            this.this$1.this$0.onAction(6, CallActivity.access$100(this.this$1.this$0));
        }
        dialog.dismiss();
    }
}
