package o;

import com.google.android.gms.common.api.Status;

/**
 * Implemented by results that expose their outcome as a Status.
 */
public interface getExpandedItem {

    /** Gets a {@link Status} representing the operation that was performed. */
    Status getStatus();

}
