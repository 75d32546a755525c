/*
 * Declares a lookup that returns a Package for a name under a given class loader.
 */
package o;

public interface playFromMediaId {
    Package cancel(ClassLoader classLoader, String packageName);
}
