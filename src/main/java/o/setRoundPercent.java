/*
 * A request manager whose asBinder and asInterface start loads and cast Glide's builder to
 * setImagePanX, so callers get that builder type. getValueForDensity builds on this class.
 */
package o;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * The app's Glide request manager (Glide's generated GlideRequests) under its obfuscated name; its
 * loads return setImagePanX builders. setImagePanY casts Glide's request managers to this type.
 */
public class setRoundPercent extends MediaControllerCompat$TransportControlsApi24 {
    public setRoundPercent(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    public setImagePanX<Drawable> asBinder(Uri uri) {
        // The cast checks only the builder's class, not its generic type, and throws
        // ClassCastException if Glide hands back a builder of another class.
        return (setImagePanX<Drawable>) load(uri);
    }

    public setImagePanX<Drawable> asInterface(Object model) {
        // Glide chooses the loader from the model's runtime class; the same cast rule applies as
        // for asBinder.
        return (setImagePanX<Drawable>) load(model);
    }
}
