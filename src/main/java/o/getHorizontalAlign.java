package o;

import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker;

/**
 * kotlin-reflect's TypeParameterMarker (a marker interface without members) under its obfuscated name.
 */
public interface getHorizontalAlign extends TypeParameterMarker {
}
