package o;

import com.bumptech.glide.load.Option;

/**
 * Glide's Option (final in Glide) under its obfuscated name: holds the real Option that
 * getVolumeControl sets on a request. onTransact is Option.memory.
 */
public final class release<T> {
    final Option<T> option;

    private release(Option<T> option) {
        this.option = option;
    }

    public static <T> release<T> onTransact(String key, T defaultValue) {
        return new release<>(Option.memory(key, defaultValue));
    }
}
