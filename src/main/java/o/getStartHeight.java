/*
 * Pairs a CLKey with a Java class and builds a variesByPath from that class on request.
 */
package o;

import java.lang.reflect.Type;

public final class getStartHeight extends getPostLayoutDvDp implements Easing$CubicEasing {
    private final Class<?> klass;

    public getStartHeight(final CLKey clKey, final Class<?> klass) {
        displayHash.cancel(klass, "klass");
        // The second argument of the superclass constructor is always null here.
        super(clKey, null);
        this.klass = klass;
    }

    @Override
    public variesByPath cancel() {
        // Asks addValues.INotificationSideChannel anew on every call; nothing is cached in this
        // object.
        return (variesByPath) addValues.INotificationSideChannel.asInterface((Type) this.klass);
    }
}
