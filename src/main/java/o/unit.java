/*
 * Callback contract that receives one DeprecatedSinceApi value parameterized by T.
 */
package o;

public interface unit<T> {
    void asBinder(DeprecatedSinceApi<T> value);
}
