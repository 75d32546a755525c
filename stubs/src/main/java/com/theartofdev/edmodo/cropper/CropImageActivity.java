// Stand-in for the Android Image Cropper library's crop screen (com.theartofdev.edmodo; not served
// by the Maven registry): without a crop window, it takes the source image (picking one first when
// none was given), crops its centre to a square when a fixed aspect ratio was asked for, scales it
// to the requested size and returns the JPEG file it wrote to the cache.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class CropImageActivity extends Activity {
    private static final int PICK_REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Uri source = getIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        if (source == null) {
            startActivityForResult(CropImage.getPickImageIntent(), PICK_REQUEST_CODE);
        } else {
            crop(source);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_REQUEST_CODE) {
            Uri picked = CropImage.getPickImageResultUri(this, data);
            if (resultCode == RESULT_OK && picked != null) {
                crop(picked);
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    private void crop(Uri source) {
        Intent data = new Intent();
        try (InputStream in = getContentResolver().openInputStream(source)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IllegalArgumentException("Not an image: " + source);
            }
            // The crop is always a centred square: 400×300 gives 300×300 taken from x 50. The
            // library's fixed ratio follows its aspect setting, which is 1:1 by default.
            if (getIntent().getBooleanExtra(CropImage.EXTRA_FIX_ASPECT_RATIO, false)) {
                int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
                bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
            }
            int width = getIntent().getIntExtra(CropImage.EXTRA_REQUESTED_WIDTH, 0);
            int height = getIntent().getIntExtra(CropImage.EXTRA_REQUESTED_HEIGHT, 0);
            if (width > 0 && height > 0) {
                // Stretches to exactly width by height; the library's setRequestedSize fits inside
                // them and keeps the aspect.
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            }
            File out = File.createTempFile("cropped", ".jpg", getCacheDir());
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            }
            data.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(Uri.fromFile(out), null));
            setResult(RESULT_OK, data);
        } catch (Exception e) {
            data.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(null, e));
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, data);
        }
        finish();
    }
}
