/*
 * Decodes barcodes from luminance data with a ZXing Reader and collects the possible result points
 * reported back through ResultPointCallback. asBinder(LuminanceSource) uses cancel to wrap the
 * source in a HybridBinarizer bitmap, then decodes it. The point list is cleared at the start of
 * every decode, so asInterface returns a copy of the points from the latest attempt only.
 */
package o;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.List;

public class retainAllInternal implements ResultPointCallback {
    private Reader reader;
    private List<ResultPoint> resultPoints;

    public retainAllInternal(final Reader reader) {
        this.resultPoints = new ArrayList<ResultPoint>();
        this.reader = reader;
    }

    public Result asBinder(final LuminanceSource source) {
        return this.asBinder(this.cancel(source));
    }

    protected BinaryBitmap cancel(final LuminanceSource source) {
        return new BinaryBitmap(new HybridBinarizer(source));
    }

    protected Result asBinder(final BinaryBitmap image) {
        this.resultPoints.clear();
        try {
            final Reader reader = this.reader;
            // decodeWithState reuses the hints already set on a MultiFormatReader instead of
            // setting them again.
            if (reader instanceof MultiFormatReader) {
                return ((MultiFormatReader)reader).decodeWithState(image);
            }
            return reader.decode(image);
        }
        catch (Exception ex) {
            // Any failure, including finding no code, yields null rather than an exception.
            return null;
        }
        finally {
            // Reset runs after every attempt, successful or not, so the next decode starts from a
            // fresh reader state.
            this.reader.reset();
        }
    }

    public List<ResultPoint> asInterface() {
        return new ArrayList<ResultPoint>(this.resultPoints);
    }

    @Override
    public void foundPossibleResultPoint(final ResultPoint resultPoint) {
        this.resultPoints.add(resultPoint);
    }
}
