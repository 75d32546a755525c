/*
 * Thread body that gives a DriveEventService a Looper-backed handler and then runs that Looper
 * until it stops. It prepares the Looper, installs a new DriveEventService.onTransact, clears
 * onTransact_3 and counts down the latch so that a waiting starter knows the handler exists, and
 * Looper.loop then blocks.
 */
package o;

import android.os.Looper;

import com.google.android.gms.drive.events.DriveEventService;

import java.util.concurrent.CountDownLatch;

public final class ActivityChooserModel$ActivitySorter extends Thread
{
    private final DriveEventService service;
    private final CountDownLatch latch;
    
    public ActivityChooserModel$ActivitySorter(final DriveEventService service, final CountDownLatch latch) {
        this.service = service;
        this.latch = latch;
    }
    
    @Override
    public final void run() {
        try {
            Looper.prepare();
            this.service.asInterface = new DriveEventService.onTransact(this.service, null);
            this.service.onTransact_3 = false;
            this.latch.countDown();
            Looper.loop();
        }
        finally {
            if (DriveEventService.cancel(this.service) != null) {
                DriveEventService.cancel(this.service).countDown();
            }
        }
    }
}
