package o;

/**
 * Kotlin's DefaultConstructorMarker (final in kotlin-stdlib) under its obfuscated name: the type of
 * the always-null last argument of the constructors that fill in default values.
 */
public final class insertVariable {
    private insertVariable() {
    }
}
