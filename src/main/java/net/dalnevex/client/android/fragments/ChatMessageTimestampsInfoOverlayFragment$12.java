package net.dalnevex.client.android.fragments;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;


class ChatMessageTimestampsInfoOverlayFragment$12 implements RequestListener<Drawable> {
    final ChatMessageTimestampsInfoOverlayFragment this$0;

    ChatMessageTimestampsInfoOverlayFragment$12(ChatMessageTimestampsInfoOverlayFragment chatMessageTimestampsInfoOverlayFragment) {
        this.this$0 = chatMessageTimestampsInfoOverlayFragment;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Both views must exist; if either is null neither visibility changes, so the pair is
        // never left half switched.
        if (this.this$0.getDescription != null && this.this$0.writeTypedObject != null) {
            this.this$0.getDescription.setVisibility(View.GONE);
            this.this$0.writeTypedObject.setVisibility(View.VISIBLE);
        }
        // Returning false lets Glide still set the drawable on its target.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false keeps Glide's normal failure handling on the target.
        return false;
    }
}
