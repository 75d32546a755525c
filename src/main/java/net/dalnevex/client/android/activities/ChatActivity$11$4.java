/*
 * Reads the extras of one intent handed in by ChatActivity$11 and posts the first chat message
 * found through the outer activity's runOnUiThread.
 */
package net.dalnevex.client.android.activities;

import android.content.Intent;
import android.os.Bundle;

import net.dalnevex.client.android.models.ChatMessageInfo;

/**
 * Hands the chat message of a received broadcast, with its sender, recipient and group, to the chat screen
 * (ChatActivity$11$4$1 on the main thread). The extras are under hidden keys, so the message is taken by its type.
 */
class ChatActivity$11$4 implements Runnable {

    /**
     * The receiver that built this task; this0.this$0 is the ChatActivity that posts the result.
     */
    final ChatActivity$11 this0;
    final Intent intent;

    ChatActivity$11$4(ChatActivity$11 outer, Intent intent) {
        this.this0 = outer;
        this.intent = intent;
    }

    @Override
    public void run() {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        // The first value that is a ChatMessageInfo wins and the loop stops; an intent with no
        // extras or no such value posts nothing.
        for (String key : extras.keySet()) {
            if (extras.get(key) instanceof ChatMessageInfo) {
                ChatMessageInfo message = (ChatMessageInfo) extras.get(key);
                this0.this$0.runOnUiThread(new ChatActivity$11$4$1(this, message, message.getSenderIdentity(),
                        message.getRecipientIdentity(), message.getGroupChatInfo()));
                return;
            }
        }
    }
}
