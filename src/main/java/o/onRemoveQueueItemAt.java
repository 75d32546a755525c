package o;

import com.bumptech.glide.request.target.Target;

/**
 * Glide's Target under a second obfuscated name.
 */
public interface onRemoveQueueItemAt<Z> extends Target<Z> {
}
