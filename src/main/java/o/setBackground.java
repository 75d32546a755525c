package o;

/**
 * Returns first when it is not null and second otherwise, and throws NullPointerException when
 * both are null.
 */
public final class setBackground {
    public static <T> T cancel(T first, T second) {
        if (first != null) {
            return first;
        }
        if (second == null) {
            throw new NullPointerException("Both parameters are null");
        }
        return second;
    }
}
