/*
 * Wraps a DriveId through setAttachListener, adding the getActivityCount interface.
 */
package o;

import com.google.android.gms.drive.DriveId;

public final class dispatchFitSystemWindows extends setAttachListener implements getActivityCount {
    public dispatchFitSystemWindows(DriveId driveId) {
        super(driveId);
    }
}
