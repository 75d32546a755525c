package o;

/**
 * Empty final class that declares no state or behavior.
 */
public final class setForegroundServiceBehavior {
}
