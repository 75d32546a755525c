/*
 * Glide RequestManager that builds every typed request as setImagePanX through its as override. It
 * adds four load helpers, for a Uri, a resource id, a Drawable or a string, each returning the
 * result as getVolumeControl<Drawable>.
 */
package o;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Glide's RequestManager under its obfuscated names: cancel and asBinder are the load methods, and
 * its requests are setImagePanX builders.
 */
public class MediaControllerCompat$TransportControlsApi24 extends RequestManager {
    public MediaControllerCompat$TransportControlsApi24(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    public <ResourceType> setImagePanX<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Glide's load methods reach this through as(Drawable.class), so every request this
        // manager starts is a setImagePanX.
        return new setImagePanX<>(glide, this, resourceClass, context);
    }

    @SuppressWarnings("unchecked")
    public getVolumeControl<Drawable> cancel(Uri uri) {
        // The unchecked cast relies on load having gone through the overridden as; the three other
        // helpers rely on the same thing.
        return (getVolumeControl<Drawable>) load(uri);
    }

    @SuppressWarnings("unchecked")
    public getVolumeControl<Drawable> cancel(Integer resourceId) {
        return (getVolumeControl<Drawable>) load(resourceId);
    }

    @SuppressWarnings("unchecked")
    public getVolumeControl<Drawable> cancel(Drawable drawable) {
        return (getVolumeControl<Drawable>) load(drawable);
    }

    @SuppressWarnings("unchecked")
    public getVolumeControl<Drawable> asBinder(String string) {
        return (getVolumeControl<Drawable>) load(string);
    }
}
