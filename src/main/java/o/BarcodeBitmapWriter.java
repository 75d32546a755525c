/*
 * Encodes text with zxing's MultiFormatWriter into a BitMatrix and copies it pixel by pixel into
 * an ARGB_8888 Bitmap. Set modules become black and the rest white. cancel is the same call with
 * null encoding hints.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

/**
 * Draws a barcode (a QR code for the wallet's payment codes and seeds) into a black on white Bitmap
 * with zxing's MultiFormatWriter.
 */
public class BarcodeBitmapWriter {

    public Bitmap asBinder(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        BitMatrix matrix = new MultiFormatWriter().encode(contents, format, width, height, hints);
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        // The bitmap is sized from the matrix the encoder returned, not from the requested width
        // and height.
        int[] pixels = new int[matrixWidth * matrixHeight];
        for (int y = 0; y < matrixHeight; y++) {
            for (int x = 0; x < matrixWidth; x++) {
                // Row-major index: in a 3-wide matrix, the module at x=1, y=1 lands at 1*3+1 = 4.
                pixels[y * matrixWidth + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
        // The stride equals the matrix width, so each run of the array fills exactly one bitmap
        // row with no padding.
        bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
        return bitmap;
    }

    public Bitmap cancel(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        return asBinder(contents, format, width, height, null);
    }
}
