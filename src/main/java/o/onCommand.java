package o;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

/**
 * Glide's RequestListener under a second set of obfuscated names: notify is
 * onResourceReady, cancel is onLoadFailed. getValueForDensity hands it to Glide.
 */
public interface onCommand<R> {
    boolean notify(R resource, Object model, onRemoveQueueItemAt<R> target, DataSource dataSource, boolean isFirstResource);

    boolean cancel(GlideException e, Object model, onRemoveQueueItemAt<R> target, boolean isFirstResource);
}
