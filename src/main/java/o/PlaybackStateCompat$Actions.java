/*
 * Glide bitmap transformation that rounds every corner by one fixed pixel radius. transform
 * ignores the target size and passes the pool, the bitmap and the radius to
 * TransformationUtils.roundedCorners. equals, hashCode and the disk cache key are all derived from
 * that radius, so Glide treats two instances with the same radius as the same transformation.
 */
package o;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide's RoundedCorners (final in Glide) under its obfuscated name: rounds the corners with
 * Glide's TransformationUtils.
 */
public final class PlaybackStateCompat$Actions extends BitmapTransformation {
    /**
     * Class-name bytes are written first into the disk cache key, so the key differs from that of
     * another transformation with the same radius.
     */
    private static final byte[] ID_BYTES =
            "o.PlaybackStateCompat$Actions".getBytes(StandardCharsets.UTF_8);
    private final int roundingRadius;

    public PlaybackStateCompat$Actions(int roundingRadius) {
        this.roundingRadius = roundingRadius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, roundingRadius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PlaybackStateCompat$Actions && ((PlaybackStateCompat$Actions) o).roundingRadius == roundingRadius;
    }

    @Override
    public int hashCode() {
        // Mixes the class name's hash with the radius, so equal radii give equal hashes and
        // hashCode agrees with equals.
        return 31 * PlaybackStateCompat$Actions.class.getName().hashCode() + roundingRadius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Writes the radius as four big-endian bytes; a radius of 8 adds the bytes 00 00 00 08.
        messageDigest.update(ByteBuffer.allocate(4).putInt(roundingRadius).array());
    }
}
