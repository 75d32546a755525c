/*
 * react-native-svg VirtualView that draws nothing, returns no path, answers -1 from hitTest and
 * reports itself not responsible for touches, so it stays inert inside an SVG tree.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.facebook.react.bridge.ReactContext;
import com.horcrux.svg.VirtualView;

class removeAt extends VirtualView {
    removeAt(ReactContext context) {
        super(context);
    }

    public void draw(Canvas canvas, Paint paint, float opacity) {
    }

    public Path getPath(Canvas canvas, Paint paint) {
        return null;
    }

    public int hitTest(float[] point) {
        return -1;
    }

    public boolean isResponsible() {
        return false;
    }
}
