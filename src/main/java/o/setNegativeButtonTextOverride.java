/*
 * Generic interface whose single method yields a value of type T.
 */
package o;

public interface setNegativeButtonTextOverride<T> {

    T asInterface();
}
