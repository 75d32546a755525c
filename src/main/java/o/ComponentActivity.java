package o;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide's CustomTarget under its obfuscated names: asBinder is onResourceReady (with one
 * argument onLoadFailed), onTransact is onLoadCleared.
 */
public abstract class ComponentActivity<Z> extends CustomTarget<Z> {
    public abstract void asBinder(Z resource, addOnMultiWindowModeChangedListener<? super Z> transition);

    public abstract void onTransact(Drawable placeholder);

    public void asBinder(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
    }

    @Override
    public final void onLoadFailed(@Nullable Drawable errorDrawable) {
        asBinder(errorDrawable);
    }

    @Override
    public final void onResourceReady(@NonNull Z resource, @Nullable Transition<? super Z> transition) {
        asBinder(resource, transition == null ? null : transition::transition);
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
        onTransact(placeholder);
    }
}
