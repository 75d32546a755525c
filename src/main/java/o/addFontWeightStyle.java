/*
 * Image helpers for camera frames. One routine converts planar YUV data to ARGB ints. Another
 * builds a Matrix that rotates a source frame about its center and scales it onto a destination
 * size.
 */
package o;

import android.graphics.Matrix;

public class addFontWeightStyle {
    public static void asBinder(byte[] yData, byte[] uData, byte[] vData, int width, int height, int yRowStride, int uvRowStride, int uvPixelStride, int[] out) {
        int outIndex = 0;

        // out must hold at least width*height entries; it is filled row by row with no padding
        // between rows.
        for(int row = 0; row < height; row++) {
            for(int column = 0; column < width; ++column) {
                int y = yData[yRowStride * row + column] & 255;
                // Chroma is subsampled 2x2: the pixel at column 5, row 3 reads the U/V sample at
                // 2*uvPixelStride + 1*uvRowStride.
                int uvIndex = (column >> 1) * uvPixelStride + (row >> 1) * uvRowStride;
                int argb = onTransact(y, uData[uvIndex] & 255, vData[uvIndex] & 255);
                out[outIndex++] = argb;
            }
        }
    }

    public static Matrix asBinder(int srcWidth, int srcHeight, int dstWidth, int dstHeight, int rotation, boolean keepAspectRatio) {
        Matrix matrix = new Matrix();
        if (rotation != 0) {
            matrix.postTranslate((float)(-srcWidth) / 2.0F, (float)(-srcHeight) / 2.0F);
            matrix.postRotate((float)rotation);
        }

        byte transposed;
        // True for ±90 and ±270; for example, rotation 90 gives (90+90)%180 = 0, so width and
        // height swap.
        if ((Math.abs(rotation) + 90) % 180 == 0) {
            transposed = 1;
        } else {
            transposed = 0;
        }

        int rotatedWidth;
        if (transposed != 0) {
            rotatedWidth = srcHeight;
        } else {
            rotatedWidth = srcWidth;
        }

        // From here on, srcWidth holds the rotated height: the source height when not transposed,
        // and the original width when transposed.
        if (transposed == 0) {
            srcWidth = srcHeight;
        }

        if (rotatedWidth != dstWidth || srcWidth != dstHeight) {
            float scaleX = (float)dstWidth / (float)rotatedWidth;
            float scaleY = (float)dstHeight / (float)srcWidth;
            if (keepAspectRatio) {
                // The larger factor covers the whole destination and crops the overflow; for
                // example, 640x480 into 300x300 gives max(0.469, 0.625) = 0.625.
                float scale = Math.max(scaleX, scaleY);
                matrix.postScale(scale, scale);
            } else {
                matrix.postScale(scaleX, scaleY);
            }
        }

        if (rotation != 0) {
            // Moves the origin from the source center to the destination center after the
            // rotation.
            matrix.postTranslate((float)dstWidth / 2.0F, (float)dstHeight / 2.0F);
        }

        return matrix;
    }

    // Converts one YUV sample to an opaque ARGB pixel using fixed-point arithmetic.
    private static int onTransact(int y, int u, int v) {
        y -= 16;
        int uOffset = u - 128;
        int vOffset = v - 128;
        if (y < 0) {
            y = 0;
        }

        y *= 1192;
        int red = y + vOffset * 1634;
        int green = y - vOffset * 833 - uOffset * 400;
        int blue = y + uOffset * 2066;
        // 262143 is 2^18-1, so each channel keeps 8 integer bits above the 10 fraction bits that
        // the final shifts drop.
        if (red > 262143) {
            red = 262143;
        } else if (red < 0) {
            red = 0;
        }

        if (green > 262143) {
            green = 262143;
        } else if (green < 0) {
            green = 0;
        }

        if (blue > 262143) {
            blue = 262143;
        } else if (blue < 0) {
            blue = 0;
        }

        // Red<<6 masked gives bits 16-23, green>>2 bits 8-15, blue>>10 bits 0-7, and -16777216
        // sets alpha to 255; for example, y=235 and u=v=128 give 219*1192=261048, so every channel
        // is 254 and the result is 0xFFFEFEFE.
        return blue >> 10 & 255 | -16777216 | red << 6 & 16711680 | green >> 2 & '\uff00';
    }
}
