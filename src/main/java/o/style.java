package o;

import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;

/**
 * kotlin-reflect's KotlinTypeMarker (a marker interface without members) under its obfuscated name.
 */
public interface style extends KotlinTypeMarker {
}
