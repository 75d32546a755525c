package net.dalnevex.client.android.fragments;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ChatMessageTimestampsInfoOverlayFragment$8$3 implements MaterialDialog.SingleButtonCallback {
    final ChatMessageTimestampsInfoOverlayFragment$8 this$1;

    ChatMessageTimestampsInfoOverlayFragment$8$3(ChatMessageTimestampsInfoOverlayFragment$8 chatMessageTimestampsInfoOverlayFragment$8) {
        this.this$1 = chatMessageTimestampsInfoOverlayFragment$8;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        // No message or fragment state is touched, so choosing this button leaves everything as it
        // was.
        materialDialog.dismiss();
    }
}
