/*
 * Holds a name, a list of setSubscription children and a hidden flag, and turns the group into a
 * MediaBrowserCompat$ItemReceiver bound to a Lottie drawable and layer model.
 */
package o;

import com.airbnb.lottie.LottieDrawable;

import java.util.Arrays;
import java.util.List;

public class getSubtitle implements setSubscription {
    private final String name;
    private final List<setSubscription> shapes;
    private final boolean hidden;

    public getSubtitle(String name, List<setSubscription> shapes, boolean hidden) {
        this.name = name;
        // The list is stored as given and not copied, so later changes by the caller show through
        // here.
        this.shapes = shapes;
        this.hidden = hidden;
    }

    @Override
    public MediaBrowserCompat$MediaBrowserImpl asBinder(LottieDrawable drawable, getMediaUri layerModel) {
        // Passes this group along so the receiver can read its name, children and flag.
        return new MediaBrowserCompat$ItemReceiver(drawable, layerModel, this);
    }

    public String asInterface() {
        return name;
    }

    public List<setSubscription> cancel() {
        return shapes;
    }

    @Override
    public String toString() {
        // With name "a" and two children x and y this yields ShapeGroup{name='a' Shapes: [x, y]}.
        return "ShapeGroup{" +
                "name='" + name + "'" +
                " Shapes: " + Arrays.toString(shapes.toArray()) +
                '}';
    }

    public boolean onTransact() {
        return hidden;
    }
}
