/*
 * Holds a boolean dirty flag that markDirty sets to true while holding the instance monitor, along
 * with a static logger obtained from PathUtils for this class.
 */
package o;

public class DirtyFlag {
    private static final interpolatePathDataNode logger = PathUtils.onTransact(DirtyFlag.class);

    private boolean dirty = false;

    public final void markDirty() {
        synchronized (this) {
            dirty = true;
        }

    }
}
