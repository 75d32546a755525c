package net.dalnevex.client.android.fragments;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import o.addOnNewIntentListener;
import o.getTouchY;

class ChatMessageTimestampsInfoOverlayFragment$2 implements getTouchY {
    final ChatMessageTimestampsInfoOverlayFragment this$0;

    ChatMessageTimestampsInfoOverlayFragment$2(ChatMessageTimestampsInfoOverlayFragment chatMessageTimestampsInfoOverlayFragment) {
        this.this$0 = chatMessageTimestampsInfoOverlayFragment;
    }

    @Override
    public boolean asBinder(Object drawable, Object model, addOnNewIntentListener target, DataSource dataSource, boolean isFirstResource) {
        return showImage((Drawable) drawable, model, target, dataSource, isFirstResource);
    }

    public boolean showImage(Drawable drawable, Object model, addOnNewIntentListener<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (this.this$0.getDescription != null && this.this$0.writeTypedObject != null) {
            this.this$0.getDescription.setVisibility(View.GONE);
            this.this$0.writeTypedObject.setVisibility(View.VISIBLE);
        }
        return false;
    }

    @Override
    public boolean INotificationSideChannel(GlideException glideException, Object model, addOnNewIntentListener target, boolean isFirstResource) {
        return false;
    }
}
