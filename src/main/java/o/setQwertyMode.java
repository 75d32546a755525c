/*
 * A Runnable holding one hasCollapsibleActionView. run reads two values from it through that
 * class's static asInterface and INotificationSideChannel, and passes the second into the first's
 * INotificationSideChannel.
 */
package o;

final class setQwertyMode implements Runnable {
    final hasCollapsibleActionView INotificationSideChannel;

    setQwertyMode(hasCollapsibleActionView view) {
        this.INotificationSideChannel = view;
    }

    @Override
    public final void run() {
        hasCollapsibleActionView view = this.INotificationSideChannel;
        hasCollapsibleActionView.asInterface(view).INotificationSideChannel(hasCollapsibleActionView.INotificationSideChannel(view));
    }
}
