package loader;

/**
 * Reflective look-up of the app's classes by number in a hidden class table.
 * The hidden class table is absent from this project: every member fails plainly
 * instead of looking anything up.
 */
public final class ClassResolver {
    public static Object resolveClass(char key, int index, int length) {
        throw new IllegalStateException("Hidden class table (loader.ClassResolver) is absent from this build");
    }

    public static Object resolveClass(int index, int length, char key) {
        throw new IllegalStateException("Hidden class table (loader.ClassResolver) is absent from this build");
    }

    private ClassResolver() {
    }
}
