/*
 * View binding for a layout whose root is itself a CropImageView. inflate builds the view tree and
 * passes it to bind, which casts the root and wraps it. Both fields point to the same view, so
 * getRoot, getRootView and cropImageView return one object.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.canhub.cropper.CropImageView;

public final class CropImageActivityBinding implements ViewBinding {
    @NonNull
    private final CropImageView rootView;
    @NonNull
    public final CropImageView cropImageView;

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    private CropImageActivityBinding(@NonNull CropImageView rootView, @NonNull CropImageView cropImageView) {
        this.rootView = rootView;
        this.cropImageView = cropImageView;
    }

    @NonNull
    public CropImageView getRootView() {
        return rootView;
    }

    @NonNull
    public static CropImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CropImageActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so bind receives the inflated root rather than the
        // parent; attaching is done separately by addView.
        View root = inflater.inflate(onTrimMemory.asBinder.crop_image_activity, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; the one-argument inflate
            // passes null with false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CropImageActivityBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a CropImageView.
        CropImageView cropImageView = (CropImageView) rootView;

        return new CropImageActivityBinding((CropImageView) rootView, cropImageView);
    }
}
