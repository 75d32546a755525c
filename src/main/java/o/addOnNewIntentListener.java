package o;

import com.bumptech.glide.request.target.Target;

/**
 * Glide's Target under its obfuscated name.
 */
public interface addOnNewIntentListener<Z> extends Target<Z> {
}
