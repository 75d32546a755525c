/*
 * Resolves a class through ClassResolver, finds a public method by name and exact parameter types,
 * and invokes it on target; null means a static call.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import o.ClassResolver;

/**
 * Calls a public static or instance method of an app class that the wallet sheets find by number in
 * the app's hidden class table (as the other sheets do through ClassResolver). The table is part of
 * the app's hidden data, absent from this project, so every call fails plainly there.
 */
final class HiddenClasses {
    private HiddenClasses() {
    }

    static Object call(int index, int length, char key, String method, Object target, Class<?>[] types, Object... args) {
        try {
            return ((Class<?>) ClassResolver.resolve(index, length, key)).getMethod(method, types).invoke(target, args);
        } catch (Throwable e) {
            // The called method's own exception arrives wrapped as the cause, so it is unwrapped;
            // lookup failures are rethrown as they are.
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked generic cast lets a checked exception escape undeclared; the return type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
