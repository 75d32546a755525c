/*
 * Declares an annotation for types that is kept at runtime, so reflection can read its single
 * string element.
 */
package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IMediaSession$Default {

	String onTransact();

}
