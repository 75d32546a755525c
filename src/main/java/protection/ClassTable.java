/*
 * Stateless placeholder: get ignores its index, length and key and always throws
 * IllegalStateException. The private constructor keeps the class from being instantiated.
 */
package protection;

/**
 * Reflective look-up of the app's classes by number in a hidden class table.
 * The hidden class table is absent from this project: every member fails plainly
 * instead of looking anything up.
 */
public final class ClassTable {
    public static Object get(int index, int length, char key) {
        throw new IllegalStateException("Hidden class table (protection.ClassTable) is absent from this build");
    }

    private ClassTable() {
    }
}
