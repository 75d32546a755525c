/*
 * A base with two handled subclasses, MotionScene holding one FlowReference and getDragThreshold
 * holding CLKey-keyed pairs. onTransact maps the payload through transform and keeps the shape. A
 * MotionScene stays a MotionScene, and a pair list stays a pair list with the same keys in the
 * same order. The private constructor is reached from outside only through the
 * DefaultConstructorMarker overload.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class setSpringStopThreshold<Type extends FlowReference> {
    private setSpringStopThreshold() {
    }

    public final <Other extends FlowReference> setSpringStopThreshold<Other> onTransact(Function1<? super Type, ? extends Other> transform) {
        setSpringStopThreshold<Other> mapped;
        displayHash.cancel(transform, "transform");
        if (this instanceof MotionScene) {
            // The asBinder() value is carried over unchanged; only the onTransact() value is
            // transformed.
            mapped = (setSpringStopThreshold<Other>) new MotionScene(((MotionScene) this).asBinder(), (FlowReference) ((Function1) transform).invoke(((MotionScene) this).onTransact()));
        } else if (this instanceof getDragThreshold) {
            Iterable<Pair<CLKey, Type>> pairs = INotificationSideChannel();
            Collection collection = new ArrayList(createRowCentering.onTransact(pairs, 10));
            for (Pair<CLKey, Type> item : pairs) {
                // Each key is kept as is and only the pair's value passes through transform.
                collection.add(ResolvableFuture.INotificationSideChannel((CLKey) item.onTransact(), ((Function1) transform).invoke((FlowReference) item.INotificationSideChannel())));
            }
            List list = (List) collection;
            mapped = (setSpringStopThreshold<Other>) new getDragThreshold(list);
        } else {
            // Any subclass other than the two handled ones makes mapping fail.
            throw new NoWhenBranchMatchedException();
        }
        return mapped;
    }

    public abstract List<Pair<CLKey, Type>> INotificationSideChannel();

    public setSpringStopThreshold(DefaultConstructorMarker marker) {
        this();
    }
}
