/*
 * Reads inverted images by wrapping the luminance source's inverted view in a ZXing hybrid
 * binarizer before the supplied reader decodes it.
 */
package o;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.common.HybridBinarizer;

public class addFirst extends retainAllInternal {
    public addFirst(Reader reader) {
        super(reader);
    }

    @Override
    protected BinaryBitmap cancel(LuminanceSource source) {
        return new BinaryBitmap(new HybridBinarizer(source.invert()));
    }
}
