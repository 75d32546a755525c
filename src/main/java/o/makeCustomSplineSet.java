/*
 * Resolves a class id to a result. It asks the stored finder, via getAcceleration.onTransact, for
 * a match using a value taken from the stored resolver, then hands any match to that resolver to
 * build the result.
 */
package o;

public final class makeCustomSplineSet implements toPixels {
    private final debug kotlinClassFinder;
    private final SplineSet deserializedDescriptorResolver;

    public makeCustomSplineSet(debug debug, SplineSet splineSet) {
        displayHash.cancel(debug, "kotlinClassFinder");
        displayHash.cancel(splineSet, "deserializedDescriptorResolver");
        this.kotlinClassFinder = debug;
        this.deserializedDescriptorResolver = splineSet;
    }

    @Override
    public createFixed cancel(isStarted isstarted) {
        displayHash.cancel(isstarted, "classId");
        swap kotlinClass = getAcceleration.onTransact(this.kotlinClassFinder, isstarted, setWrapMode.asBinder(this.deserializedDescriptorResolver.INotificationSideChannel().onTransact()));
        // A failed lookup returns null here, so the resolver never receives a null match.
        if (kotlinClass == null) {
            return null;
        }
        displayHash.INotificationSideChannel(kotlinClass.asBinder(), isstarted);
        return this.deserializedDescriptorResolver.INotificationSideChannel(kotlinClass);
    }
}
