package net.dalnevex.client.android.fragments;

import android.view.View;

class ChatMessageTimestampsInfoOverlayFragment$15 implements View.OnClickListener {
    final ChatMessageTimestampsInfoOverlayFragment this$0;

    ChatMessageTimestampsInfoOverlayFragment$15(ChatMessageTimestampsInfoOverlayFragment chatMessageTimestampsInfoOverlayFragment) {
        this.this$0 = chatMessageTimestampsInfoOverlayFragment;
    }

    @Override
    public void onClick(View view) {
        // Without a message there is nothing to toggle, and the click is ignored.
        if (this.this$0.asBinder != null) {
            // The flag is read before either call, so a playing message goes to access$5900 and a
            // stopped one goes to access$6000 with the message.
            if (this.this$0.asBinder.isAudioPlaying()) {
                ChatMessageTimestampsInfoOverlayFragment.access$5900(this.this$0);
            } else {
                ChatMessageTimestampsInfoOverlayFragment.access$6000(this.this$0, this.this$0.asBinder);
            }
            // XOR with true negates the flag after the chosen action, keeping it in step with each
            // click.
            this.this$0.asBinder.setAudioPlaying(this.this$0.asBinder.isAudioPlaying() ^ true);
        }
    }
}
