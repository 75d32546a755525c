/*
 * Plain holder of public mutable fields plus a fixed getDropDownWidth reference.
 */
package o;

final class onDropForView {
    public long INotificationSideChannel;
    public Object cancel;
    public final getDropDownWidth asBinder;
    public int onTransact;

    onDropForView() {
        int ignored = getDropDownWidth.cancel;
        throw null;
    }

    onDropForView(getDropDownWidth source) {
        // Forces an immediate NullPointerException for a null source.
        source.getClass();
        this.asBinder = source;
    }
}
