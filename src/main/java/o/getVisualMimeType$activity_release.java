/*
 * Callback for a tap on a photo view; it receives the view and the tap's x and y.
 */
package o;

import android.widget.ImageView;

/**
 * PhotoView's OnPhotoTapListener under its obfuscated name: asBinder is onPhotoTap.
 */
public interface getVisualMimeType$activity_release {
    void asBinder(ImageView view, float x, float y);
}
