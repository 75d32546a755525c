/*
 * Abstract value type holding an id and two values; create returns an R$integer built from the
 * three arguments.
 */
package o;

public abstract class SampleRecord {
    public static SampleRecord create(long id, open firstValue, valueOf secondValue) {
        return new R$integer(id,firstValue,secondValue);
    }

    public abstract long id();

    public abstract valueOf secondValue();

    public abstract open firstValue();
}
