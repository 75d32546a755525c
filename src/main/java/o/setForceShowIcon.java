package o;

/**
 * Adapts ActionBarContextView.asBinder by casting each item to BaseMenuPresenter and returning
 * that presenter's asBinder result.
 */
final class setForceShowIcon implements ActionBarContextView.asBinder {
    private setForceShowIcon() {
    }

    setForceShowIcon(setGravity gravity) {
        this();
    }

    @Override // o.ActionBarContextView.asBinder
    public final Object INotificationSideChannel(getExpandedItem item) {
        // Throws ClassCastException when the item is not a BaseMenuPresenter.
        return ((BaseMenuPresenter) item).asBinder();
    }
}
