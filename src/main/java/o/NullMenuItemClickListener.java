/*
 * Stateless listener whose cancel always returns null, shared through a single instance.
 */
package o;

final class NullMenuItemClickListener implements Toolbar$OnMenuItemClickListener {

    static final NullMenuItemClickListener INSTANCE = new NullMenuItemClickListener();

    /**
     * Private constructor keeps INSTANCE the only instance.
     */
    private NullMenuItemClickListener(){}

    @Override
    public final Object cancel(ensureSpinner item) {
        changeMenuMode mode = openRawResource.INotificationSideChannel_4;
        return null;
    }
}
