package o;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

/**
 * Glide's RequestListener under its obfuscated names: INotificationSideChannel is onLoadFailed,
 * asBinder is onResourceReady. getVolumeControl hands it to Glide through an adapter.
 */
public interface getTouchY<R> {
    boolean INotificationSideChannel(GlideException e, Object model, addOnNewIntentListener<R> target, boolean isFirstResource);

    boolean asBinder(R resource, Object model, addOnNewIntentListener<R> target, DataSource dataSource, boolean isFirstResource);
}
