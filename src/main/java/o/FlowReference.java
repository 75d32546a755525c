package o;

import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;

/**
 * kotlin-reflect's TypeConstructorMarker (a marker interface without members) under its obfuscated name.
 */
public interface FlowReference extends TypeConstructorMarker {
}
