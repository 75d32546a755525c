package o;

import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;

/**
 * kotlin-reflect's SimpleTypeMarker (a marker interface without members) under its obfuscated name.
 */
public interface getFirstVerticalStyle extends style, SimpleTypeMarker {
}
