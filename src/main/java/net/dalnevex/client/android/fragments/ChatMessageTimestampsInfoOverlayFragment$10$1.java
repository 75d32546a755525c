package net.dalnevex.client.android.fragments;

import android.os.AsyncTask;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import net.dalnevex.client.android.models.UserIdentity;

class ChatMessageTimestampsInfoOverlayFragment$10$1 implements MaterialDialog.SingleButtonCallback {
    final ChatMessageTimestampsInfoOverlayFragment$10 this$1;
    final UserIdentity val$senderIdentity;

    ChatMessageTimestampsInfoOverlayFragment$10$1(ChatMessageTimestampsInfoOverlayFragment$10 chatMessageTimestampsInfoOverlayFragment$10, UserIdentity userIdentity) {
        this.this$1 = chatMessageTimestampsInfoOverlayFragment$10;
        this.val$senderIdentity = userIdentity;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        // executeOnExecutor with THREAD_POOL_EXECUTOR runs the task in parallel instead of queuing
        // it behind other AsyncTasks; it gets an empty argument array.
        new ChatMessageTimestampsInfoOverlayFragment.onTransact(this.this$1.fragment, this.val$senderIdentity)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        // The dialog closes right after the task is queued, not when the task finishes.
        materialDialog.dismiss();
    }
}
