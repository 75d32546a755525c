package o;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.Map;

/**
 * Barcode-to-bitmap encoder ({@link BarcodeEncoder}) under the names the code calls.
 */
public class clearInternal extends BarcodeEncoder {
    public Bitmap cancel(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        return encodeBitmap(contents, format, width, height);
    }

    public Bitmap asBinder(String contents, BarcodeFormat format, int width, int height,
            Map<EncodeHintType, ?> hints) throws WriterException {
        return encodeBitmap(contents, format, width, height, hints);
    }
}
