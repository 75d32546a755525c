/*
 * Extends Glide's request builder so that every option call and load call is reached through these
 * method names. Each method makes the matching Glide call and casts the result back to this class,
 * so calls chain in any order. Option calls return the getSwipeEdge view of the same builder,
 * while load and listener calls return the builder type. A chain ends with onTransact(ImageView)
 * or asInterface(Target), which start the load.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * Glide's RequestBuilder under its obfuscated names: each obfuscated method does its work through
 * the real RequestBuilder. Methods returning getSwipeEdge are the request options
 * (BaseRequestOptions) ones. The no-argument and boolean options that no caller uses cannot be told
 * apart from their callers, so they throw instead of guessing an option.
 */
public class getVolumeControl<TranscodeType> extends RequestBuilder<TranscodeType>
        implements getSwipeEdge<getVolumeControl<TranscodeType>> {

    protected getVolumeControl(Glide glide, MediaControllerCompat$TransportControlsApi24 requestManager,
                               Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @SuppressWarnings("unchecked")
    private getVolumeControl<TranscodeType> self(BaseRequestOptions<?> builder) {
        return (getVolumeControl<TranscodeType>) builder;
    }

    private static UnsupportedOperationException unattested() {
        return new UnsupportedOperationException("No caller shows which Glide option this obfuscated method is");
    }

    // Request options (BaseRequestOptions).

    public getSwipeEdge INotificationSideChannel() {
        // Returns a copy, so options set on the copy later leave this builder unchanged;
        // asBinder() does the same but returns the builder type.
        return self(super.clone());
    }

    public getSwipeEdge INotificationSideChannel(float sizeMultiplier) {
        // Scales the loaded size by the factor, e.g. 0.5 loads at half width and half height.
        return self(sizeMultiplier(sizeMultiplier));
    }

    /**
     * Sets the drawable resource that is shown while the load runs.
     */
    public getSwipeEdge INotificationSideChannel(int placeholderId) {
        return self(placeholder(placeholderId));
    }

    public getSwipeEdge INotificationSideChannel(DownsampleStrategy strategy) {
        return self(downsample(strategy));
    }

    public getSwipeEdge INotificationSideChannel(getSwipeEdge options) {
        // The argument must be a BaseRequestOptions, else ClassCastException; the options set on
        // it are merged into this builder.
        return self(apply((BaseRequestOptions<?>) options));
    }

    @SuppressWarnings("unchecked")
    public getSwipeEdge INotificationSideChannel(Transformation transformation) {
        // The cast is unchecked because generic types are erased, so a transformation made for
        // another resource type is not caught here.
        return self(transform((Transformation<Bitmap>) transformation));
    }

    public getSwipeEdge asBinder(Resources.Theme theme) {
        return self(theme(theme));
    }

    public getSwipeEdge asBinder(boolean flag) {
        throw unattested();
    }

    @SuppressWarnings("unchecked")
    public getSwipeEdge asBinder(Transformation... transformations) {
        // The array cast succeeds at run time for any Transformation array, and the
        // transformations apply in the order given.
        return self(transform((Transformation<Bitmap>[]) transformations));
    }

    public getSwipeEdge asInterface() {
        throw unattested();
    }

    @SuppressWarnings("unchecked")
    public getSwipeEdge asInterface(Option option, Object value) {
        // The raw Option type leaves value unchecked here, so the value must match the option's
        // own type.
        return self(set(option, value));
    }

    @Override
    public getSwipeEdge cancel() {
        // Also serves as the interface's cancel(), so a getSwipeEdge chain gets center-cropping.
        return self(centerCrop());
    }

    @Override
    public getSwipeEdge cancel(int width, int height) {
        // Width and height are in pixels and are used instead of the target's size.
        return self(override(width, height));
    }

    public getSwipeEdge cancel(DiskCacheStrategy strategy) {
        // Chooses which forms of the resource Glide keeps on disk for this load.
        return self(diskCacheStrategy(strategy));
    }

    public getSwipeEdge getRoot() {
        throw unattested();
    }

    public getSwipeEdge isConnected() {
        throw unattested();
    }

    public getSwipeEdge onTransact() {
        throw unattested();
    }

    public getSwipeEdge onTransact(Priority priority) {
        return self(priority(priority));
    }

    public getSwipeEdge onTransact(Class resourceClass) {
        // Sets the resource class that the load decodes into.
        return self(decode(resourceClass));
    }

    public getSwipeEdge onTransact(Key signature) {
        // Changes the cache key, so a load of the same model with a different signature does not
        // reuse cached results.
        return self(signature(signature));
    }

    public getSwipeEdge onTransact(boolean flag) {
        throw unattested();
    }

    public getSwipeEdge sendCustomAction() {
        throw unattested();
    }

    public getSwipeEdge subscribe() {
        throw unattested();
    }

    // Request building (RequestBuilder).

    public getVolumeControl INotificationSideChannel(Uri uri) {
        // Sets the model; a later load call on the same builder replaces it.
        return self(load(uri));
    }

    public getVolumeControl INotificationSideChannel(RequestListener listener) {
        // listener replaces every listener added so far with this one, whereas
        // asBinder(RequestListener) adds one to those already set.
        return self(listener(listener));
    }

    public getVolumeControl asBinder() {
        return self(super.clone());
    }

    public getVolumeControl asBinder(Drawable drawable) {
        return self(load(drawable));
    }

    public getVolumeControl asBinder(RequestListener listener) {
        return self(addListener(listener));
    }

    public getVolumeControl cancel(Integer resourceId) {
        return self(load(resourceId));
    }

    public getVolumeControl cancel(getSwipeEdge options) {
        // Merges options as INotificationSideChannel(getSwipeEdge) does, but returns the builder
        // type so load calls can follow.
        return self(apply((BaseRequestOptions<?>) options));
    }

    public getVolumeControl onTransact(Object model) {
        // Glide picks how to load the object from its runtime class.
        return self(load(model));
    }

    public getVolumeControl onTransact(String string) {
        return self(load(string));
    }

    @Override
    public ViewTarget<ImageView, TranscodeType> onTransact(ImageView view) {
        // Glide requires this call on the main thread; unless a transformation was already set,
        // the view's scale type can add a crop or fit.
        return into(view);
    }

    public <Y extends Target<TranscodeType>> Y asInterface(Y target) {
        // Returns the target passed in, so callers can keep it to clear or inspect the load.
        return into(target);
    }
}
