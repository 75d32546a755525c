/*
 * Generic callback that receives two values, of types T and U, in one onResult call.
 */
package o;

public interface ResultCallback<T, U> {
    void onResult(T t, U u);
}
