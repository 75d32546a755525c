/*
 * Implements viewModels$default: asInterface does nothing, and onTransact calls cancelAll on the
 * binder it is given.
 */
package o;

class IResultReceiver$Stub$Proxy implements viewModels$default
{
    public void asInterface(ActivityViewModelLazyKt binder)
    {
    }

    public void onTransact(ActivityViewModelLazyKt binder)
    {
        binder.cancelAll();
    }
}
