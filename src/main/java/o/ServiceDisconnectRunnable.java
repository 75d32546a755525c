/*
 * When run, calls asInterface on the given presenter with code 2 and a service-disconnected
 * message.
 */
package o;

public final class ServiceDisconnectRunnable implements Runnable {
    public final dispatchPresenterUpdate presenter;

    public ServiceDisconnectRunnable(dispatchPresenterUpdate presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.asInterface(2, "Service disconnected");
    }
}
