/*
 * Declares operations that clear or merge data in an object at a long offset. It holds two shared
 * implementations, created once when the class loads and returned by primary() and secondary().
 */
package o;

abstract class FieldAccessor {
    private static final FieldAccessor primary = new getChildrenSkipCount();
    private static final FieldAccessor secondary = new getBaselineAlignedChildIndex();

    static FieldAccessor primary() {
        return primary;
    }

    static FieldAccessor secondary() {
        return secondary;
    }

    abstract void zero(Object obj, long j);

    abstract <L> void merge(Object obj, Object obj2, long j);
}
