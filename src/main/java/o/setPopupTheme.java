/*
 * Runs the wrapped task after setting the current thread to default priority 0; the int is
 * ignored.
 */
package o;

final class setPopupTheme implements Runnable {
    private final Runnable onTransact;

    public final void run() {
        android.os.Process.setThreadPriority(0);
        this.onTransact.run();
    }

    public setPopupTheme(Runnable runnable, int i) {
        this.onTransact = runnable;
    }
}
