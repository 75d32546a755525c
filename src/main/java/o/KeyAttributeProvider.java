/*
 * Exposes a position and an OverridingUtil alongside setKeyAttribute, and publishes a singleton
 * Defaults through CONFIG whose parseKeyCycle is built once when Defaults is first loaded.
 */
package o;

import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil;

public interface KeyAttributeProvider extends setKeyAttribute {
    public static final Defaults CONFIG = Defaults.INSTANCE;

    setKeyPosition getPosition();

    OverridingUtil getUtil();

    public static final class Defaults {

        static final Defaults INSTANCE;
        private static final parseKeyCycle DEFAULT;

        private Defaults() {
        }

        public final parseKeyCycle getDefault() {
            return DEFAULT;
        }

        static {
            // INSTANCE is set before DEFAULT is built; both are final and stay fixed for the life
            // of the class.
            Defaults instance = new Defaults();
            INSTANCE = instance;
            DEFAULT = new parseKeyCycle((setKeyPosition) setKeyPosition.cancel.asBinder, null, 2, null);
        }
    }
}
