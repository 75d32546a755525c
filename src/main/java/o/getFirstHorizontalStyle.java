package o;

import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker;

/**
 * kotlin-reflect's TypeArgumentMarker (a marker interface without members) under its obfuscated name.
 */
public interface getFirstHorizontalStyle extends TypeArgumentMarker {
}
