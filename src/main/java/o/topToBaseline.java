/*
 * Abstract base that hands its single constructor value to setHorizontalChainWeight.
 */
package o;

public abstract class topToBaseline<T> extends setHorizontalChainWeight<T> {
    protected topToBaseline(T t) {
        super(t);
    }
}
