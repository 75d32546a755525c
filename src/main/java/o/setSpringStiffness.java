/*
 * Extends setWavePhase, adds a calcStagger accessor and redeclares a getPercentX method.
 */
package o;

public interface setSpringStiffness extends setWavePhase {

    calcStagger AudioAttributesImplBaseParcelizer();

    @Override
    getPercentX INotificationSideChannel$Stub$Proxy();
}
