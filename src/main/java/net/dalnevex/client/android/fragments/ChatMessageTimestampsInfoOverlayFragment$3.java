package net.dalnevex.client.android.fragments;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;


class ChatMessageTimestampsInfoOverlayFragment$3 implements RequestListener {
    final ChatMessageTimestampsInfoOverlayFragment this$0;

    ChatMessageTimestampsInfoOverlayFragment$3(ChatMessageTimestampsInfoOverlayFragment chatMessageTimestampsInfoOverlayFragment) {
        this.this$0 = chatMessageTimestampsInfoOverlayFragment;
    }

    @Override
    public boolean onResourceReady(Object drawable, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The resource is passed as Object by the raw interface and cast to Drawable, which throws
        // for any other resource type.
        return showImage((Drawable) drawable, model, target, dataSource, isFirstResource);
    }

    public boolean showImage(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // The view changes only on success, so it never becomes visible after a failed load.
        ChatMessageTimestampsInfoOverlayFragment.onTransact(this.this$0).setVisibility(View.VISIBLE);
        // false lets Glide still deliver the drawable to its target.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
        // false keeps Glide's default failure handling.
        return false;
    }
}
