/*
 * Wraps a Reader and alternates the bitmap it hands over on successive calls. The first call
 * inverts the luminance, the next uses it as is, and so on. Each result goes through
 * HybridBinarizer.
 */
package o;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.common.HybridBinarizer;

public class doubleCapacity extends retainAllInternal {

    /**
     * Starting at true makes the first call the inverted one.
     */
    private boolean invertNext = true;

    public doubleCapacity(Reader delegate) {
        super(delegate);
    }


    @Override
    protected BinaryBitmap cancel(LuminanceSource source) {
        if (invertNext){
            invertNext = false;
            LuminanceSource invertedSource = source.invert();
            return new BinaryBitmap(new HybridBinarizer(invertedSource));
        }
        invertNext = true;
        return new BinaryBitmap(new HybridBinarizer(source));
    }

}
