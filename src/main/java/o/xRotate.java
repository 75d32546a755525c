/*
 * Resolves a named child under a parent. cancel asks a getStrClass parent and converts its answer
 * with INotificationSideChannel$Stub, while asBinder asks a hasContent parent directly. Both wrap
 * the name with CLKey.asInterface and hand the result to displayHash.onTransact before returning
 * it.
 */
package o;

public final class xRotate {
    public static final hasContent cancel(getStrClass parent, String name) {
        return safeChild(parent, name);
    }

    public static final hasContent asBinder(hasContent parent, String name) {
        return child(parent, name);
    }

    private static final hasContent safeChild(getStrClass parent, String name) {
        hasContent result = parent.cancel(CLKey.asInterface(name)).INotificationSideChannel$Stub();
        displayHash.onTransact(result, "child(Name.identifier(name)).toSafe()");
        return result;
    }

    private static final hasContent child(hasContent parent, String name) {
        hasContent result = parent.asBinder(CLKey.asInterface(name));
        displayHash.onTransact(result, "child(Name.identifier(name))");
        return result;
    }
}
