/*
 * A non-instantiable static helper with a logger, one shared empty `setLayoutMargin` instance, and
 * a null-or-empty string test.
 */
package o;

import java.util.logging.Logger;

final class getDefaultContextThemeWrapper {
    private static final Logger LOGGER = Logger.getLogger(getDefaultContextThemeWrapper.class.getName());
    /**
     * Created once during class initialization and then shared.
     */
    private static final setLayoutMargin EMPTY = createEmpty();

    private getDefaultContextThemeWrapper() {
    }

    static final class EmptyImpl implements setLayoutMargin {
        private EmptyImpl() {
        }
    }

    /**
     * Returns true for null or "", and false for any other string, including whitespace.
     */
    static boolean cancel(String value) {
        return value == null || value.isEmpty();
    }

    private static setLayoutMargin createEmpty() {
        return new EmptyImpl();
    }
}
