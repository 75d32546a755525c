/*
 * Gives the base getVolumeControl's option methods results typed as setImagePanX<TranscodeType>,
 * so calls chain without casts. Each @Override with a base return type forwards to a differently
 * named method of this class. That method calls the base implementation through super and casts
 * the result back; for example, asBinder(Drawable) goes to asInterface(Drawable) and then to
 * super.asBinder(Drawable). The class keeps no state of its own, so the behaviour and the returned
 * object come from the base methods.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;

public class setImagePanX<TranscodeType> extends getVolumeControl implements Cloneable {

    // Overrides of the base methods delegate to the variants returning this type.
    @Override
    public getSwipeEdge INotificationSideChannel() {
        // This override, asBinder() and clone() all end in the base no-argument asBinder(),
        // through setCallbacksMessenger.
        return setCallbacksMessenger();
    }

    @Override
    public getSwipeEdge INotificationSideChannel(float f) {
        // An exact float match picks asBinder(float), which reaches the base
        // INotificationSideChannel(float).
        return asBinder(f);
    }

    @Override
    public getSwipeEdge INotificationSideChannel(int i) {
        // asBinder(int) is chosen over asBinder(float) because int is the exact match. If
        // asBinder(int) were removed, the int would widen to float and silently reach the base
        // float overload instead.
        return asBinder(i);
    }

    @Override
    public getSwipeEdge INotificationSideChannel(DownsampleStrategy downsampleStrategy) {
        return onTransact(downsampleStrategy);
    }

    @Override
    public getSwipeEdge INotificationSideChannel(getSwipeEdge snapoptions) {
        // Lands in the base cancel(getSwipeEdge), the same base method that the
        // cancel(getSwipeEdge) override below reaches.
        return asBinder(snapoptions);
    }

    @Override
    public getSwipeEdge INotificationSideChannel(Transformation transformation) {
        // The raw Transformation resolves to onTransact(Transformation<Bitmap>), an unchecked conversion.
        return onTransact(transformation);
    }

    @Override
    public getVolumeControl INotificationSideChannel(Uri uri) {
        // Reaches the base INotificationSideChannel(Uri) through cancel(Uri).
        return cancel(uri);
    }

    @Override
    public getVolumeControl INotificationSideChannel(RequestListener listener) {
        return cancel(listener);
    }

    @Override
    public getSwipeEdge asBinder(Resources.Theme theme) {
        // Of the many INotificationSideChannel overloads, the Theme one is selected, and it calls
        // the base asBinder(Theme).
        return INotificationSideChannel(theme);
    }

    @Override
    public getSwipeEdge asBinder(boolean z) {
        // Goes through asInterface(boolean) to the base asBinder(boolean), while
        // onTransact(boolean) below reaches the base onTransact(boolean).
        return asInterface(z);
    }

    @Override
    public getSwipeEdge asBinder(Transformation[] transformations) {
        // The array is passed as the varargs parameter of
        // INotificationSideChannel(Transformation<Bitmap>...).
        return INotificationSideChannel(transformations);
    }

    @Override
    public getVolumeControl asBinder() {
        return setCallbacksMessenger();
    }

    @Override
    public getVolumeControl asBinder(Drawable drawable) {
        return asInterface(drawable);
    }

    @Override
    public getVolumeControl asBinder(RequestListener listener) {
        return asInterface(listener);
    }

    @Override
    public getSwipeEdge asInterface() {
        return MediaBrowserCompat$Api21Impl();
    }

    @Override
    public getSwipeEdge asInterface(Option option, Object obj) {
        // With a raw Option, Y is inferred as Object, so any value passes here without the
        // Option<Y>/Y match that direct callers of cancel(Option, Y) must meet.
        return cancel(option, obj);
    }

    @Override
    public getSwipeEdge cancel() {
        return getDescription();
    }

    @Override
    public getSwipeEdge cancel(int i, int i2) {
        // The two ints keep their order on the way to the base cancel(int, int).
        return onTransact(i, i2);
    }

    @Override
    public getSwipeEdge cancel(DiskCacheStrategy diskCacheStrategy) {
        return asInterface(diskCacheStrategy);
    }

    @Override
    public getVolumeControl cancel(Integer num) {
        return asInterface(num);
    }

    @Override
    public getVolumeControl cancel(getSwipeEdge snapoptions) {
        // Shares its target with INotificationSideChannel(getSwipeEdge): both end in the base
        // cancel(getSwipeEdge).
        return asBinder(snapoptions);
    }

    @Override
    public setImagePanX<TranscodeType> clone() {
        // Delegates to the base no-argument asBinder() instead of calling super.clone() here; the
        // covariant type spares callers a cast.
        return setCallbacksMessenger();
    }

    @Override
    public getSwipeEdge getRoot() {
        return getFlags();
    }

    @Override
    public getSwipeEdge isConnected() {
        return MediaBrowserCompat$CallbackHandler();
    }

    @Override
    public getSwipeEdge onTransact() {
        return MediaBrowserCompat$ConnectionCallback();
    }

    @Override
    public getSwipeEdge onTransact(Priority priority) {
        return asBinder(priority);
    }

    @Override
    public getSwipeEdge onTransact(Class cls) {
        return asInterface(cls);
    }

    @Override
    public getSwipeEdge onTransact(Key key) {
        return cancel(key);
    }

    @Override
    public getSwipeEdge onTransact(boolean z) {
        return INotificationSideChannel(z);
    }

    @Override
    public getVolumeControl onTransact(Object obj) {
        // The static type Object selects INotificationSideChannel(Object) even when the value is a
        // String at runtime; only callers holding a String reach the String overload.
        return INotificationSideChannel(obj);
    }

    @Override
    public getVolumeControl onTransact(String str) {
        return INotificationSideChannel(str);
    }

    @Override
    public getSwipeEdge sendCustomAction() {
        return onConnectionFailed();
    }

    @Override
    public getSwipeEdge subscribe() {
        return handleMessage();
    }

    /**
     * Package-private; the four arguments pass unchanged to the base constructor.
     */
    setImagePanX(Glide glide , MediaControllerCompat$TransportControlsApi24 requestmanager, Class<TranscodeType> cls, Context context) {
        super(glide, requestmanager, cls, context);
    }

    public <Y> setImagePanX<TranscodeType> cancel(Option<Y> option, Y obj) {
        // Each method from here down calls the base version through super and casts the result.
        // Without super, the call would dispatch to this class's override of that signature, which
        // forwards back here and recurses until StackOverflowError. The raw cast throws
        // ClassCastException if the base returns something that is not a setImagePanX.
        return (setImagePanX) super.asInterface(option, obj);
    }

    public setImagePanX<TranscodeType> asBinder(getSwipeEdge<?> snapoptions) {
        // Both INotificationSideChannel(getSwipeEdge) and cancel(getSwipeEdge) funnel into this
        // method.
        return (setImagePanX) super.cancel(snapoptions);
    }

    public setImagePanX<TranscodeType> asInterface(boolean z) {
        return (setImagePanX) super.asBinder(z);
    }

    public setImagePanX<TranscodeType> INotificationSideChannel(boolean z) {
        return (setImagePanX) super.onTransact(z);
    }

    public setImagePanX<TranscodeType> getFlags() {
        return (setImagePanX) super.getRoot();
    }

    public setImagePanX<TranscodeType> getDescription() {
        return (setImagePanX) super.cancel();
    }

    public setImagePanX<TranscodeType> onConnectionFailed() {
        return (setImagePanX) super.sendCustomAction();
    }

    public setImagePanX<TranscodeType> MediaBrowserCompat$ConnectionCallback() {
        return (setImagePanX) super.onTransact();
    }

    public setImagePanX<TranscodeType> handleMessage() {
        return (setImagePanX) super.subscribe();
    }

    public setImagePanX<TranscodeType> onTransact(Transformation<Bitmap> transformation) {
        return (setImagePanX) super.INotificationSideChannel(transformation);
    }

    public setImagePanX<TranscodeType> INotificationSideChannel(Transformation<Bitmap>... transformations) {
        // Receives the array from asBinder(Transformation[]) as its varargs parameter and hands it
        // to the base asBinder unchanged.
        return (setImagePanX) super.asBinder(transformations);
    }

    public setImagePanX<TranscodeType> MediaBrowserCompat$CallbackHandler() {
        return (setImagePanX) super.isConnected();
    }

    public setImagePanX<TranscodeType> MediaBrowserCompat$Api21Impl() {
        return (setImagePanX) super.asInterface();
    }

    public setImagePanX<TranscodeType> onTransact(DownsampleStrategy downsampleStrategy) {
        return (setImagePanX) super.INotificationSideChannel(downsampleStrategy);
    }

    public setImagePanX<TranscodeType> asBinder(Priority priority) {
        return (setImagePanX) super.onTransact(priority);
    }

    public setImagePanX<TranscodeType> setCallbacksMessenger() {
        // The common target of INotificationSideChannel(), asBinder() and clone().
        return (setImagePanX) super.asBinder();
    }

    public setImagePanX<TranscodeType> asInterface(Integer num) {
        return (setImagePanX) super.cancel(num);
    }

    public setImagePanX<TranscodeType> INotificationSideChannel(Object obj) {
        return (setImagePanX) super.onTransact(obj);
    }

    public setImagePanX<TranscodeType> INotificationSideChannel(String str) {
        // Reached only when the argument's static type is String; see onTransact(Object) for the
        // Object route.
        return (setImagePanX) super.onTransact(str);
    }

    public setImagePanX<TranscodeType> cancel(Uri uri) {
        return (setImagePanX) super.INotificationSideChannel(uri);
    }

    /**
     * Routes to the base asBinder(RequestListener), while cancel(RequestListener) below routes to
     * the base INotificationSideChannel(RequestListener). Do not swap them.
     */
    public setImagePanX<TranscodeType> asInterface(RequestListener<TranscodeType> listener) {
        return (setImagePanX) super.asBinder(listener);
    }

    public setImagePanX<TranscodeType> cancel(RequestListener<TranscodeType> listener) {
        return (setImagePanX) super.INotificationSideChannel(listener);
    }

    public setImagePanX<TranscodeType> asInterface(Drawable drawable) {
        return (setImagePanX) super.asBinder(drawable);
    }

    public setImagePanX<TranscodeType> asInterface(Class<?> cls) {
        return (setImagePanX) super.onTransact(cls);
    }

    public setImagePanX<TranscodeType> asBinder(int i) {
        // The int counterpart of asBinder(float); the two reach different base overloads of
        // INotificationSideChannel.
        return (setImagePanX) super.INotificationSideChannel(i);
    }

    public setImagePanX<TranscodeType> onTransact(int i, int i2) {
        return (setImagePanX) super.cancel(i, i2);
    }

    public setImagePanX<TranscodeType> INotificationSideChannel(Resources.Theme theme) {
        return (setImagePanX) super.asBinder(theme);
    }

    public setImagePanX<TranscodeType> asBinder(float f) {
        return (setImagePanX) super.INotificationSideChannel(f);
    }

    public setImagePanX<TranscodeType> cancel(Key key) {
        return (setImagePanX) super.onTransact(key);
    }

    public setImagePanX<TranscodeType> asInterface(DiskCacheStrategy diskCacheStrategy) {
        // Reached from the cancel(DiskCacheStrategy) override; it calls the base cancel, not a
        // base asInterface.
        return (setImagePanX) super.cancel(diskCacheStrategy);
    }
}
