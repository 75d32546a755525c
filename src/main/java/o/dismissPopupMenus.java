/*
 * Collects one connection result per key until the expected number of answers arrives, then
 * reports once: an AvailabilityException built from all results if any failed, otherwise the map
 * of messages. asInterface records each answer, and cancel returns the keys recorded so far.
 */
package o;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.AvailabilityException;

import java.util.Set;

public final class dismissPopupMenus {
    private int pendingCount;
    private boolean hasFailure;
    private updateNavigationIcon callback;
    private androidx.collection.ArrayMap resultMap;
    private androidx.collection.ArrayMap messageMap;

    /**
     * pendingCount must already hold the number of expected answers. A repeated key overwrites its
     * entries but still counts down. Example: with a count of 2, a failed first answer sets
     * hasFailure and leaves 1; a successful second answer reaches 0, so the callback gets the
     * error.
     */
    public final void asInterface(isDispatchingItemsChanged callKey, ConnectionResult result, String str) {
        this.resultMap.put(callKey, result);
        this.messageMap.put(callKey, str);
        this.pendingCount--;
        if (!result.isSuccess()) {
            this.hasFailure = true;
        }
        if (this.pendingCount == 0) {
            if (this.hasFailure) {
                androidx.collection.ArrayMap arrayMap = this.resultMap;
                AvailabilityException error = new AvailabilityException(arrayMap);
                callback.asBinder(error);
                return;
            }
            callback.INotificationSideChannel(this.messageMap);
        }
    }

    public final Set cancel() {
        return this.resultMap.keySet();
    }
}
