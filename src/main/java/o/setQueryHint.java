/*
 * Supplies two setQueryRefinementEnabled schemas. The default setSubmitButtonEnabled is built
 * eagerly. The full one is created by reflection from com.google.protobuf.ExtensionSchemaFull
 * once, at class initialization.
 */
package o;

final class setQueryHint {
    private static final setQueryRefinementEnabled defaultSchema = new setSubmitButtonEnabled();
    /**
     * Set once when the class loads; if that load fails, it stays null for the life of the class.
     */
    private static final setQueryRefinementEnabled fullSchema = cancel();

    setQueryHint() {
    }

    /**
     * Throws instead of returning null, so a caller that needs the full schema fails at once when
     * the reflective load found nothing.
     */
    static setQueryRefinementEnabled asInterface() {
        setQueryRefinementEnabled schema = fullSchema;
        if (schema != null) {
            return schema;
        }
        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
    }

    static setQueryRefinementEnabled asBinder() {
        return defaultSchema;
    }

    // Returns null when the full protobuf runtime is not on the classpath.
    private static setQueryRefinementEnabled cancel() {
        try {
            // Any Exception here yields null, including a missing class, a missing or inaccessible
            // no-argument constructor, and a failed cast.
            return (setQueryRefinementEnabled) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception unused) {
            return null;
        }
    }
}
