/*
 * Overridable helpers: asBinder attaches exception as a suppressed exception of cause, and
 * asInterface returns Kotlin's default Random.
 */
package o;

import kotlin.random.Random;

/**
 * The Kotlin runtime's platform helpers (suppressed exceptions, the default random source) under the
 * name the code uses; o.getMemoryUsed overrides the random source for newer platforms.
 */
public class getGoal {
    public void asBinder(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }

    public Random asInterface() {
        return Random.Default;
    }
}
