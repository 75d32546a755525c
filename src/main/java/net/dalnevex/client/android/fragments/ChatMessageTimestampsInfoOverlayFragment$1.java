package net.dalnevex.client.android.fragments;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import o.addOnNewIntentListener;
import o.getTouchY;

class ChatMessageTimestampsInfoOverlayFragment$1 implements getTouchY<Drawable> {
    final ChatMessageTimestampsInfoOverlayFragment this$0;

    ChatMessageTimestampsInfoOverlayFragment$1(ChatMessageTimestampsInfoOverlayFragment chatMessageTimestampsInfoOverlayFragment) {
        this.this$0 = chatMessageTimestampsInfoOverlayFragment;
    }

    @Override
    public boolean asBinder(Drawable drawable, Object model, addOnNewIntentListener<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        ChatMessageTimestampsInfoOverlayFragment.onTransact(this.this$0).setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public boolean INotificationSideChannel(GlideException glideException, Object model, addOnNewIntentListener<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
