package o;

import com.bumptech.glide.load.Transformation;

/**
 * Glide's Transformation under its obfuscated name.
 */
public interface setActive<T> extends Transformation<T> {
}
