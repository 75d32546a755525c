/*
 * Declares a typed contract whose asBinder maps getRemoteControlClient options to a Glide
 * EncodeStrategy.
 */
package o;

import com.bumptech.glide.load.EncodeStrategy;

public interface setFlags<T> extends addOnActiveChangeListener<onSetRepeatMode<T>> {
    EncodeStrategy asBinder(getRemoteControlClient options);
}
