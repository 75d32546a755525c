package o;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Glide's DiskCacheStrategy (built from constants in Glide) under its obfuscated name: holds the
 * real strategy that getVolumeControl sets on a request.
 */
public final class onPlayFromSearch {
    final DiskCacheStrategy strategy;

    public onPlayFromSearch(DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }
}
