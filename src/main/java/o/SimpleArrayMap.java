/*
 * Holds an enabled flag, a size and an id, all fixed at construction; only the id can be read
 * back, through INotificationSideChannel.
 */
package o;

public class SimpleArrayMap {
    // Private fields
    private final boolean enabled;
    private final int size;
    private final int id;

    public SimpleArrayMap(final boolean enabled,
                          final int size,
                          final int id) {

        this.enabled = enabled;
        this.size = size;
        this.id = id;
    }

    /**
     * Get id
     */
    public int INotificationSideChannel() {
        return this.id;
    }
}
