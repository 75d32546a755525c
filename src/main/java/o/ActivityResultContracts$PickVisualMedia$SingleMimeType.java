/*
 * PhotoViewAttacher bound to a single ImageView at construction. It adds three methods that
 * forward to its tap listener, to update and to setScale.
 */
package o;

import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * PhotoView's PhotoViewAttacher under its obfuscated names: onTransact is setOnPhotoTapListener,
 * INotificationSideChannel$_Parcel update, INotificationSideChannel$Stub$Proxy setScale.
 */
public class ActivityResultContracts$PickVisualMedia$SingleMimeType extends PhotoViewAttacher {
    public ActivityResultContracts$PickVisualMedia$SingleMimeType(ImageView imageView) {
        super(imageView);
    }

    public void onTransact(getVisualMimeType$activity_release listener) {
        // A null listener clears the tap listener. Otherwise each tapped view is cast to ImageView
        // and passed, with the tap coordinates, to asBinder.
        setOnPhotoTapListener(listener == null ? null : (view, x, y) -> listener.asBinder((ImageView) view, x, y));
    }

    public void INotificationSideChannel$_Parcel() {
        update();
    }

    public void INotificationSideChannel$Stub$Proxy(float scale) {
        setScale(scale);
    }
}
