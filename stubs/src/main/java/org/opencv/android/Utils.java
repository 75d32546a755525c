// Stand-in for OpenCV for Android's bitmap converters (the Android part of OpenCV; Mat comes from
// the served OpenCV Java package). Pixels are copied through Java arrays.
package org.opencv.android;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.opencv.core.CvException;
import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class Utils {

    /** Fills mat with the bitmap as an RGBA image (CV_8UC4) of the same size. */
    public static void bitmapToMat(Bitmap bmp, Mat mat) {
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        int[] pixels = new int[w * h];
        // getPixels yields unpremultiplied colors, so the mat holds straight alpha, whereas
        // OpenCV's converter copies premultiplied values unless asked to unpremultiply them.
        bmp.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] data = new byte[pixels.length * 4];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            data[i * 4] = (byte) Color.red(p);
            data[i * 4 + 1] = (byte) Color.green(p);
            data[i * 4 + 2] = (byte) Color.blue(p);
            data[i * 4 + 3] = (byte) Color.alpha(p);
        }
        mat.create(h, w, CvType.CV_8UC4);
        mat.put(0, 0, data);
    }

    /** Copies a gray, RGB or RGBA 8-bit mat into a bitmap of the same size. */
    public static void matToBitmap(Mat mat, Bitmap bmp) {
        int w = mat.cols();
        int h = mat.rows();
        int channels = mat.channels();
        if (mat.depth() != CvType.CV_8U || (channels != 1 && channels != 3 && channels != 4)
                || w != bmp.getWidth() || h != bmp.getHeight()) {
            throw new CvException("matToBitmap: unsupported mat " + mat + " for a " + bmp.getWidth()
                    + "x" + bmp.getHeight() + " bitmap");
        }
        byte[] data = new byte[w * h * channels];
        mat.get(0, 0, data);
        int[] pixels = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            int o = i * channels;
            if (channels == 1) {
                int g = data[o] & 0xff;
                pixels[i] = Color.argb(255, g, g, g);
            } else {
                int a = channels == 4 ? data[o + 3] & 0xff : 255;
                pixels[i] = Color.argb(a, data[o] & 0xff, data[o + 1] & 0xff, data[o + 2] & 0xff);
            }
        }
        bmp.setPixels(pixels, 0, w, 0, 0, w, h);
    }
}
