/*
 * Sets image load options by chaining: every option call returns an options object so the calls
 * can be strung together, and onTransact ends the chain.
 */
package o;

import android.widget.ImageView;

import com.bumptech.glide.request.target.ViewTarget;

/**
 * Glide's request options (BaseRequestOptions) under its obfuscated name, with the members that
 * are called on it: cancel(int, int) is override, cancel() centerCrop, and onTransact(ImageView)
 * into(ImageView) of the request builder getVolumeControl, the only options object of this type.
 */
public interface getSwipeEdge<T> {
    getSwipeEdge<T> cancel(int width, int height);

    getSwipeEdge<T> cancel();

    /**
     * Starts the load into the view and returns Glide's target for it.
     */
    ViewTarget<ImageView, ?> onTransact(ImageView view);
}
