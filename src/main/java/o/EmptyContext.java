/*
 * Context with no entries: get always throws NoSuchElementException and contains always reports
 * false.
 */
package o;

import java.util.NoSuchElementException;

final class EmptyContext implements ContextLookup {

    /**
     * The class holds no state, so this one shared instance is enough.
     */
    static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public <T> T get(Object key) {
        throw new NoSuchElementException("Context is empty");
    }

    @Override
    public boolean contains(Object key) {
        return false;
    }

    @Override
    public String toString() {
        return "Context0{}";
    }
}
