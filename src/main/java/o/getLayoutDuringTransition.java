/*
 * Generic single-method callback that takes one value of type A and returns nothing.
 */
package o;

public interface getLayoutDuringTransition<A> {
    void invoke(A value);
}
