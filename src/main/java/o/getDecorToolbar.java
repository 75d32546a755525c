/*
 * Forwards every overridden `AlertController$AlertParams$4` method to the wrapped delegate
 * `onTransact`, with unchanged arguments, and returns the delegate's result unchanged. Being
 * abstract, it serves as a base where a subclass can override chosen methods and inherit
 * pass-through behaviour for the rest. The delegate is fixed at construction and reused by every
 * call.
 */
package o;

public abstract class getDecorToolbar extends AlertController$AlertParams$4 {
    /**
     * This is the wrapped instance that receives every forwarded call. It is set once in the
     * constructor and never changes.
     */
    public final AlertController$AlertParams$4 onTransact;

    @Override // o.AlertController$AlertParams$4
    public int INotificationSideChannel() {
        return this.onTransact.INotificationSideChannel();
    }

    @Override // o.AlertController$AlertParams$4
    public int asBinder(int index, int mode, boolean flag) {
        return this.onTransact.asBinder(index, mode, flag);
    }

    @Override // o.AlertController$AlertParams$4
    public int onTransact(int index, int mode, boolean flag) {
        return this.onTransact.onTransact(index, mode, flag);
    }

    @Override // o.AlertController$AlertParams$4
    public int INotificationSideChannel(boolean flag) {
        return this.onTransact.INotificationSideChannel(flag);
    }

    @Override // o.AlertController$AlertParams$4
    public int asInterface(boolean flag) {
        return this.onTransact.asInterface(flag);
    }

    @Override // o.AlertController$AlertParams$4
    public AlertController$AlertParams$4.asInterface onTransact(int index, AlertController$AlertParams$4.asInterface target, long value) {
        return this.onTransact.onTransact(index, target, value);
    }

    @Override // o.AlertController$AlertParams$4
    public int asBinder() {
        return this.onTransact.asBinder();
    }

    @Override // o.AlertController$AlertParams$4
    public AlertController$AlertParams$4.INotificationSideChannel onTransact(int index, AlertController$AlertParams$4.INotificationSideChannel target, boolean flag) {
        return this.onTransact.onTransact(index, target, flag);
    }

    @Override // o.AlertController$AlertParams$4
    public int onTransact(Object key) {
        return this.onTransact.onTransact(key);
    }

    @Override // o.AlertController$AlertParams$4
    public Object INotificationSideChannel$Default(int index) {
        return this.onTransact.INotificationSideChannel$Default(index);
    }

    /**
     * The delegate is stored without a null check. A null delegate makes every forwarded call
     * throw `NullPointerException`.
     */
    public getDecorToolbar(AlertController$AlertParams$4 delegate) {
        this.onTransact = delegate;
    }
}
