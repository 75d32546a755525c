/*
 * Generic type capture: an anonymous subclass fixes T in its declaration, and getType reads it
 * back at run time by reflection, which erasure would otherwise prevent.
 */
package o;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Type capture for JSON parsing: an anonymous subclass {@code new CustomTabsService$1<X>() {}}
 * keeps X as its superclass's type argument, which {@link #getType()} returns.
 */
public abstract class CustomTabsService$1<T> {
    public Type getType() {
        // For new CustomTabsService$1<List<String>>(){} this yields List<String>. A raw subclass
        // makes the cast throw ClassCastException.
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
