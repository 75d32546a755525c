package o;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.Map;

/**
 * Barcode-to-bitmap encoder ({@link BarcodeEncoder}) under the name the code calls.
 */
public class QrEncoder {
    public Bitmap encode(String contents, BarcodeFormat format, int width, int height,
            Map<EncodeHintType, ?> hints) throws WriterException {
        return new BarcodeEncoder().encodeBitmap(contents, format, width, height, hints);
    }
}
