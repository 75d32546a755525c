package o;

import com.bumptech.glide.load.Key;

/**
 * Glide's Key under its obfuscated name.
 */
public interface getCurrentControllerInfo extends Key {
}
