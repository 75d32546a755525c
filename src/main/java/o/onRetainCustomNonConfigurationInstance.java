/*
 * Adapts the crop library's contract to take an onPictureInPictureModeChanged input. createIntent
 * unwraps the options, and both steps go through one CropImageContract instance, so the library's
 * own contract builds the crop intent and reads back the crop result.
 */
package o;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageView;

/**
 * The image cropper's CropImageContract (final in the library) under its obfuscated name; its work
 * is done by the real contract.
 */
public final class onRetainCustomNonConfigurationInstance
        extends ActivityResultContract<onPictureInPictureModeChanged, CropImageView.CropResult> {
    private final CropImageContract contract = new CropImageContract();

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, onPictureInPictureModeChanged input) {
        // A null input throws NullPointerException here, before any intent is built.
        return contract.createIntent(context, input.options);
    }

    @Override
    public CropImageView.CropResult parseResult(int resultCode, @Nullable Intent intent) {
        // The result code and the possibly null intent go to the library unchanged.
        return contract.parseResult(resultCode, intent);
    }
}
