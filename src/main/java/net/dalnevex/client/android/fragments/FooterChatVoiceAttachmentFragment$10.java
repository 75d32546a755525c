/*
 * Handles a local broadcast. When the action matches and the enclosing fragment is still added, it
 * takes a ChatMessageInfo extra from the intent, stamps it with the fragment's push-to-talk flag
 * and hands it to the fragment's recorder object. In push-to-talk mode it first runs the same
 * three recorder calls the record/pause button makes when it stops. It then notifies the
 * fragment's listener.
 */
package net.dalnevex.client.android.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.dalnevex.client.android.models.ChatMessageInfo;

import o.getContentPaddingTop;

class FooterChatVoiceAttachmentFragment$10 extends BroadcastReceiver {
    /**
     * Mixed into every decoded char; the XOR is done in long, but the char cast keeps only the low
     * 16 bits.
     */
    private static long stringKey = 3499145799162721279L;
    final FooterChatVoiceAttachmentFragment this$0;

    FooterChatVoiceAttachmentFragment$10(FooterChatVoiceAttachmentFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            // The isAdded check keeps a late broadcast away from a fragment whose recorder and
            // views may already be cleared.
            if (decryptString(58013, new char[]{}).intern().equals(action) && this.this$0.isAdded()) {
                ChatMessageInfo messageInfo = (ChatMessageInfo) intent.getParcelableExtra(
                        decryptString(4951, new char[]{}).intern());
                if (messageInfo != null) {
                    messageInfo.setPushToTalk(this.this$0.isPushToTalk);
                    if (this.this$0.isPushToTalk) {
                        FooterChatVoiceAttachmentFragment.invokeHidden(this.this$0.audioRecorderManager, 5531, 58,
                                (char) 0, "cancelAll");
                        FooterChatVoiceAttachmentFragment.invokeHidden(this.this$0.audioRecorderManager, 5531, 58,
                                (char) 0, "INotificationSideChannel");
                        FooterChatVoiceAttachmentFragment.invokeHidden(this.this$0.audioRecorderManager, 5531, 58,
                                (char) 0, "cancel");
                    }

                    // This is the three-argument onTransact overload, called with false and the
                    // receiver's context; the no-argument one resumes recording.
                    FooterChatVoiceAttachmentFragment.invokeHidden(this.this$0.audioRecorderManager, 5531, 58,
                            (char) 0, "onTransact",
                            new Class<?>[]{ChatMessageInfo.class, boolean.class, Context.class},
                            messageInfo, false, context);
                    // listener is null once onDetach has run.
                    if (this.this$0.listener != null) {
                        this.this$0.listener.INotificationSideChannel();
                    }
                }
            }
        }
    }

    // Decodes an encoded string constant.
    private static String decryptString(int seed, char[] data) {
        String result;
        // The loop counter and seed live in static fields of getContentPaddingTop, so the lock
        // keeps concurrent calls from mixing them.
        synchronized (getContentPaddingTop.cancel) {
            getContentPaddingTop.onTransact = seed;
            char[] chars = new char[data.length];
            getContentPaddingTop.INotificationSideChannel = 0;
            while (getContentPaddingTop.INotificationSideChannel < data.length) {
                // Each char is data[i] ^ (i * seed) ^ stringKey; at i = 0 the seed term drops out,
                // and at i = 2 with seed 58013 it is 116026.
                chars[getContentPaddingTop.INotificationSideChannel] = (char) (int) (data[getContentPaddingTop.INotificationSideChannel]
                        ^ getContentPaddingTop.INotificationSideChannel * getContentPaddingTop.onTransact
                        ^ stringKey);
                getContentPaddingTop.INotificationSideChannel++;
            }
            result = new String(chars);
        }
        return result;
    }
}
