/*
 * Helpers that pass a capacity to Maps.cancel and create arrays of a reference array's runtime
 * type.
 */
package o;

import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.Map;
import java.util.logging.Logger;

public final class AuthenticatorUtils {
    private static final Logger LOGGER;

    public static <K, V> Map<K, V> onTransact(final int n) {
        return Maps.cancel(n);
    }

    // New array of the given length with the same component type as the reference array.
    static <T> T[] newArray(final T[] reference, final int length) {
        // copyOf(reference, 0) gives an empty array of the same runtime type, then widened to
        // length nulls: String[3] and 5 give String[5].
        return Arrays.copyOf(reference.length != 0 ? Arrays.copyOf(reference, 0) : reference, length);
    }

    public static <T> T[] asInterface(final Object[] original, final int from, final int to, final T[] value) {
        // Copies original[from..to) into an array of value's runtime class, padding with nulls
        // past the end.
        return (T[])Arrays.copyOfRange(original, from, to, value.getClass());
    }

    private AuthenticatorUtils() {
    }

    static {
        LOGGER = Logger.getLogger(AuthenticatorUtils.class.getName());
    }
}
