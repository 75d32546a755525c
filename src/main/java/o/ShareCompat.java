/*
 * Marks fields, readable at runtime, with a required string asInterface and an optional class
 * asBinder that defaults to Object.class.
 */
package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ShareCompat{
    Class<?> asBinder() default Object.class;
    String asInterface();
}
