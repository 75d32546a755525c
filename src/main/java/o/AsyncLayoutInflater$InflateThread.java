/*
 * Runtime-retained field annotation whose onTransact() holds an array of nested cancel
 * annotations, each pairing a Class from asBinder() with a String from onTransact().
 */
package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AsyncLayoutInflater$InflateThread {

    cancel[] onTransact();

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    @interface cancel {

        Class<?> asBinder();

        String onTransact();
    }
}
