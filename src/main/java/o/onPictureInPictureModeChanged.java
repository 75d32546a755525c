/*
 * Carries crop options into the crop contract; the field is package-private and final, so
 * onRetainCustomNonConfigurationInstance reads it directly and it never changes after
 * construction.
 */
package o;

import com.canhub.cropper.CropImageContractOptions;

/**
 * The input of the image-crop contract (onRetainCustomNonConfigurationInstance) under its
 * obfuscated name: the cropper's CropImageContractOptions (final in the library), held here.
 */
public final class onPictureInPictureModeChanged {
    final CropImageContractOptions options;

    public onPictureInPictureModeChanged(CropImageContractOptions options) {
        this.options = options;
    }
}
