/*
 * Runnable that sets a done flag under its own monitor and wakes every waiter. onTransact reads
 * the flag under the same lock, so a finished run is visible to other threads.
 */
package o;

public class setGuideEnd implements Runnable {
    private boolean done;

    public void run() {
        synchronized (this) {
            this.done = true;
            notifyAll();
        }
    }

    boolean onTransact() {
        boolean z;
        synchronized (this) {
            z = this.done;
        }
        return z;
    }
}
