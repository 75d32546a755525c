/*
 * Single class-wide helper instance, created when the class first loads.
 */
package o;

/**
 * Holds the platform helpers in use (o.getMemoryUsed, a getGoal).
 */
public final class getNumVariables {
    public static final getGoal cancel = new getMemoryUsed();

    private getNumVariables() {
    }
}
