/*
 * Extends vel with a boolean query and a variesByPath accessor.
 */
package o;

public interface makeWidgetCycle extends vel {
    boolean INotificationSideChannel$Stub$Proxy();

    variesByPath asBinder();
}
