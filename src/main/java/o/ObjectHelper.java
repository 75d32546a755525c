package o;

import com.google.android.gms.common.internal.Objects;

/**
 * Equality and string helpers of Play services ({@link Objects}) under the name the code uses.
 */
public final class ObjectHelper {
    public static int hash(Object... objects) {
        return Objects.hashCode(objects);
    }

    public static ToStringHelper toStringHelper(Object object) {
        return new ToStringHelper(Objects.toStringHelper(object));
    }

    public static final class ToStringHelper {
        private final Objects.ToStringHelper helper;

        ToStringHelper(Objects.ToStringHelper helper) {
            this.helper = helper;
        }

        public ToStringHelper add(String name, Object value) {
            helper.add(name, value);
            return this;
        }

        @Override
        public String toString() {
            return helper.toString();
        }
    }

    private ObjectHelper() {
    }
}
