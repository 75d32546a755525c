package o;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * The app's Glide request manager (Glide's generated GlideRequests) under a second obfuscated name
 * (see setRoundPercent, which it extends): INotificationSideChannel(Uri) is load(Uri), whose
 * builder takes an onCommand listener (notify) and an ImageView (cancel, into).
 */
public class getValueForDensity extends setRoundPercent {
    public getValueForDensity(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    public Load<Drawable> INotificationSideChannel(Uri uri) {
        return new Load<>(load(uri));
    }

    /** A request builder under these obfuscated names; each call goes to Glide's builder. */
    public static final class Load<T> {
        private RequestBuilder<T> builder;

        Load(RequestBuilder<T> builder) {
            this.builder = builder;
        }

        public Load<T> notify(onCommand<T> listener) {
            builder = builder.listener(new RequestListener<T>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<T> target, boolean isFirstResource) {
                    return listener.cancel(e, model, targetOf(target), isFirstResource);
                }

                @Override
                public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
                    return listener.notify(resource, model, targetOf(target), dataSource, isFirstResource);
                }
            });
            return this;
        }

        public ViewTarget<ImageView, T> cancel(ImageView view) {
            return builder.into(view);
        }
    }

    @SuppressWarnings("unchecked")
    private static <R> onRemoveQueueItemAt<R> targetOf(Target<R> target) {
        if (target == null || target instanceof onRemoveQueueItemAt) {
            return (onRemoveQueueItemAt<R>) target;
        }
        return new TargetRef<>(target);
    }

    /** A Glide target seen under the obfuscated target type; every call goes to the target. */
    private static final class TargetRef<R> extends getVolumeControl.TargetRef<R> implements onRemoveQueueItemAt<R> {
        TargetRef(Target<R> target) {
            super(target);
        }
    }
}
