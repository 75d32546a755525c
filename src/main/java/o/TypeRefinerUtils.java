/*
 * Refines every element of an iterable through setKeyPosition.INotificationSideChannel into a new
 * list in input order. It also exposes a single getMaxAcceleration named "KotlinTypeRefiner",
 * built once when the class loads.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class TypeRefinerUtils {
    public static final List<calcStagger> refineAll(setKeyPosition setkeyposition, Iterable<? extends calcStagger> iterable)
    {
        displayHash.cancel(setkeyposition, "<this>");
        displayHash.cancel(iterable, "types");
        // createRowCentering.onTransact(iterable, 10) only sets the starting capacity; the list
        // still grows to hold every element.
        Collection<calcStagger> collection = new ArrayList<>(createRowCentering.onTransact(iterable, 10));
        for (calcStagger type : iterable) {
            // Each element is cast to style first, so an element that is not a style throws
            // ClassCastException.
            collection.add(setkeyposition.INotificationSideChannel((style) type));
        }
        return (List<calcStagger>) collection;
    }

    public static final getMaxAcceleration<WidgetFrame<isDefaultTransform>> getTypeRefiner()
    {
        return TYPE_REFINER;
    }

    private static final getMaxAcceleration<WidgetFrame<isDefaultTransform>> TYPE_REFINER;

    static 
    {
        TYPE_REFINER = new getMaxAcceleration<>("KotlinTypeRefiner");
    }
}
