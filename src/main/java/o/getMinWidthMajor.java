/*
 * Drive-backed type that hands its DriveId to setAttachListener and adds getActivity.
 */
package o;

import com.google.android.gms.drive.DriveId;

public final class getMinWidthMajor extends setAttachListener implements getActivity {
    public getMinWidthMajor(DriveId driveId) {
        super(driveId);
    }
}
