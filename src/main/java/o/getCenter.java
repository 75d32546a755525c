/*
 * Renders a class id as a string: the relative name with '.' and '$' passed to
 * createBoxes.onTransact, prefixed by classId.asBinder() and a dot unless
 * classId.asBinder().onTransact() holds.
 */
package o;

public final class getCenter {
    public static final String asInterface(isStarted classId) {
        return renderClassName(classId);
    }

    private static final String renderClassName(isStarted classId) {
        String relativeName = classId.cancel().asInterface();
        displayHash.onTransact(relativeName, "relativeClassName.asString()");
        String className = createBoxes.onTransact(relativeName, '.', '$', false, 4, null);
        if (classId.asBinder().onTransact()) {
            return className;
        }
        return classId.asBinder() + "." + className;
    }
}
