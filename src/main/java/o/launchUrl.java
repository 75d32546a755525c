/*
 * Marks a field with the string key it is serialized under. Runtime retention lets reflection read
 * asBinder, and only fields may carry the mark.
 */
package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the serialized key of a model field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface launchUrl {
    String asBinder();
}
