/*
 * Resolves a class by name through three loaders in turn, moving on when a loader is null or its
 * lookup fails, and returns null when none finds the class.
 */
package o;

public class prepareFromSearch implements pause {
    // tries the context class loader, then the system class loader, then Class.forName
    @Override
    public Class<?> onTransact(String name) {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            if (contextClassLoader != null) {
                return contextClassLoader.loadClass(name);
            }
        } catch (ClassNotFoundException | SecurityException ignored) {
        }
        try {
            // This stage also catches any Error thrown while getting or using the system loader.
            ClassLoader systemClassLoader = ClassLoader.getSystemClassLoader();
            if (systemClassLoader != null) {
                return systemClassLoader.loadClass(name);
            }
        } catch (ClassNotFoundException | SecurityException | IllegalStateException | Error ignored) {
        }
        try {
            // Class.forName uses the loader that defined this class; if it fails, the method
            // returns null rather than throwing.
            return Class.forName(name);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }
}
