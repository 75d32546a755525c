/*
 * Declares the events an EasyVideoPlayer reports to its screen: preparing, prepared, started,
 * paused, completion and errors, the buffering percent, and taps on the video frame.
 */
package net.dalnevex.client.android.easyvideoplayer;

import android.net.Uri;

/** What an {@link EasyVideoPlayer} tells the screen that shows it. */
public interface EasyVideoCallback {
    void onStarted(EasyVideoPlayer player);

    void onPaused(EasyVideoPlayer player);

    void onPreparing(EasyVideoPlayer player);

    void onPrepared(EasyVideoPlayer player);

    /**
     * Only the percent is passed here, with no player, unlike the other events.
     */
    void onBuffering(int percent);

    void onError(EasyVideoPlayer player, Exception e);

    void onCompletion(EasyVideoPlayer player);

    void onRetry(EasyVideoPlayer player, Uri source);

    void onSubmit(EasyVideoPlayer player, Uri source);

    void onClickVideoFrame(EasyVideoPlayer player);
}
