package o;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's one-argument function type (Function1, called through invoke) under its obfuscated name.
 */
public interface Pools<P1, R> extends Function1<P1, R> {
}
