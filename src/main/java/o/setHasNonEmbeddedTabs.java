package o;

/**
 * ActionBarContextView.asBinder implementation that returns null for every item.
 */
final class setHasNonEmbeddedTabs implements ActionBarContextView.asBinder {
    @Override // o.ActionBarContextView.asBinder
    public final Object INotificationSideChannel(getExpandedItem item) {
        return null;
    }
}
