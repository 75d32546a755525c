/*
 * Keeps one shared Iterator and one shared Iterable, both made at class load, and hands out those
 * same instances on every call.
 */
package o;

import java.util.Iterator;

final class setCompoundDrawableTintMode {

    private static final Iterator iterator;
    private static final Iterable iterable;

    static {
        iterator = new onFontRetrievalFailed();
        iterable = new AppCompatTextHelper$1();
    }

    static Iterator onTransact() {
        return iterator;
    }

    static Iterable cancel() {
        return iterable;
    }
}
