package o;

/**
 * Made by setCollapseIcon.onTransact. It turns each getWrappedTypeArray it receives into a
 * getLayoutDimension and passes that to the caller's callback.
 */
final class setContentInsetStartWithNavigation extends getChildVerticalGravity {

    final getPositionDescription callback;

    setContentInsetStartWithNavigation(setCollapseIcon owner, getPositionDescription callback) {
        this.callback = callback;
    }

    public final void asInterface(getWrappedTypeArray array) {
        getLayoutDimension wrapped = new getLayoutDimension(array);
        this.callback.asBinder(wrapped);
    }
}
