/*
 * Draws a stroked shape for a Lottie layer. The constructor hands the stroke's cap, join and
 * remaining settings to the base class, then gives opacityAnimation this object as listener and
 * registers it on the layer. On each draw, unless the stroke is hidden, it sets the inherited
 * paint's color from opacityAnimation's current value and applies the optional
 * colorFilterAnimation before the base class draws. asInterface lets callers attach value
 * callbacks for two properties keyed on onConnected constants, replacing or clearing the filter
 * animation as needed.
 */
package o;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeStroke;

public class StrokeContent extends MediaBrowserCompat$ItemCallback {
    private final String name;
    private final getMediaUri layer;
    private final getStateLabel<Integer, Integer> opacityAnimation;
    private getStateLabel<ColorFilter, ColorFilter> colorFilterAnimation;
    private final boolean hidden;

    public StrokeContent(LottieDrawable lottieDrawable, getMediaUri layer, ShapeStroke stroke) {
        super(lottieDrawable, layer, stroke.asBinder().toPaintCap(), stroke.cancel().toPaintJoin(),
                stroke.INotificationSideChannel$Default(), stroke.cancelAll(),
                stroke.INotificationSideChannel$Stub$Proxy(), stroke.onTransact(), stroke.asInterface());
        this.layer = layer;
        this.name = stroke.INotificationSideChannel$Stub();
        this.hidden = stroke.INotificationSideChannel$_Parcel();
        opacityAnimation = stroke.INotificationSideChannel().INotificationSideChannel();
        // The animation is given this object via asBinder and added to the layer through
        // INotificationSideChannel; a new filter animation gets the same two steps.
        opacityAnimation.asBinder(this);
        layer.INotificationSideChannel(opacityAnimation);
    }

    @Override
    public void cancel(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // A hidden stroke draws nothing, not even through the base class.
        if (hidden) {
            return;
        }
        // opacityAnimation is cast to MediaBrowserCompat$MediaBrowserImplBase$4 to read its value,
        // so any other implementation throws ClassCastException here.
        INotificationSideChannel_3.setColor(((MediaBrowserCompat$MediaBrowserImplBase$4) opacityAnimation).INotificationSideChannel$Stub());
        // With no filter animation the paint keeps whatever color filter it already had.
        if (colorFilterAnimation != null) {
            INotificationSideChannel_3.setColorFilter(colorFilterAnimation.INotificationSideChannel$Default());
        }
        super.cancel(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public String INotificationSideChannel() {
        return name;
    }

    @Override
    public <T> void asInterface(T property, IMediaControllerCallback$Stub<T> callback) {
        // The base class handles its own properties first; this override adds two more.
        super.asInterface(property, callback);

        if (property == onConnected.AudioAttributesImplApi21Parcelizer) {
            opacityAnimation.INotificationSideChannel((IMediaControllerCallback$Stub<Integer>) callback);
        } else if (property == onConnected.asInterface) {
            // The previous filter animation, if any, is passed to layer.asInterface before the
            // field is overwritten.
            if (colorFilterAnimation != null) {
                layer.asInterface(colorFilterAnimation);
            }

            // A null callback clears the filter animation, so later draws stop setting a color
            // filter.
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                // A non-null callback is wrapped in a new getMediaId and wired to this listener
                // and the layer.
                colorFilterAnimation = new getMediaId<>((IMediaControllerCallback$Stub<ColorFilter>) callback);
                colorFilterAnimation.asBinder(this);
                layer.INotificationSideChannel(colorFilterAnimation);
            }
        }
    }
}
