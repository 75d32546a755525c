/*
 * Runs a background thread that drops itself to Android's lowest priority and then waits on its
 * own monitor until it is interrupted, staying alive but idle.
 */
package o;

final class DynamiteThread extends Thread {
    DynamiteThread(ThreadGroup threadGroup, String str) {
        // The str argument is ignored, so every instance gets the same fixed name.
        super(threadGroup, "GmsDynamite");
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(19);
        synchronized (this) {
            try {
                while (true) {
                    wait();
                }
            } catch (InterruptedException e) {
                // Interrupted: let the thread end.
            }
        }
    }
}
