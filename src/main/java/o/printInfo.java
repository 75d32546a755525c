/*
 * Declares nine lookups and extends getLastVerticalBias; five take a getFirstVerticalStyle and
 * return a getStrClass, a PrimitiveType or a boolean, and two map one style to another.
 */
package o;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

public interface printInfo extends getLastVerticalBias {
    getStrClass INotificationSideChannel(getFirstVerticalStyle getfirstverticalstyle);

    style INotificationSideChannel$Stub$Proxy(style style);

    boolean asBinder(style style, hasContent hascontent);

    PrimitiveType asInterface(getFirstVerticalStyle getfirstverticalstyle);

    style asInterface(getHorizontalAlign gethorizontalalign);

    PrimitiveType cancel(getFirstVerticalStyle getfirstverticalstyle);

    boolean cancelAll(getFirstVerticalStyle getfirstverticalstyle);

    style read(style style);

    boolean readTypedObject(getFirstVerticalStyle getfirstverticalstyle);
}
