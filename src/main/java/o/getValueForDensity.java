/*
 * Adds a Uri load to the inherited request manager and wraps Glide's builder in Load, so callers
 * chain a listener and then an ImageView. Nothing loads until cancel(ImageView) is called.
 */
package o;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * The app's Glide request manager (Glide's generated GlideRequests) under a second obfuscated name
 * (see setRoundPercent, which it extends): INotificationSideChannel(Uri) is load(Uri), whose
 * builder takes a listener (notify) and an ImageView (cancel, into).
 */
public class getValueForDensity extends setRoundPercent {
    public getValueForDensity(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Each call starts a fresh builder from load(Uri); the inherited asBinder(Uri) gives the same
     * load typed as setImagePanX instead.
     */
    public Load<Drawable> INotificationSideChannel(Uri uri) {
        return new Load<>(load(uri));
    }

    /** A request builder under these obfuscated names; each call goes to Glide's builder. */
    public static final class Load<T> {
        /**
         * Not final: each chaining call replaces it with the builder Glide returns, so later calls
         * act on the latest one.
         */
        private RequestBuilder<T> builder;

        Load(RequestBuilder<T> builder) {
            this.builder = builder;
        }

        public Load<T> notify(RequestListener<T> listener) {
            // Keeps the builder Glide returns rather than relying on the current one being changed
            // in place.
            builder = builder.listener(listener);
            return this;
        }

        public ViewTarget<ImageView, T> cancel(ImageView view) {
            // Starts the load into the view and returns Glide's target for that view.
            return builder.into(view);
        }
    }
}
