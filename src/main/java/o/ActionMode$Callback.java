/*
 * Wraps another getStateSet so that two of its calls pass through a PriorityTaskManager first, at
 * a priority fixed at construction. onTransact(onFocusChanged) and onTransact(byte[], int, int)
 * call priorityTaskManager.cancel(priority) before delegating, and every other method delegates to
 * upstream directly.
 */
package o;

import android.net.Uri;

import com.google.android.exoplayer2.util.PriorityTaskManager;

import java.util.List;
import java.util.Map;

public final class ActionMode$Callback implements getStateSet
{
    private final getStateSet upstream;
    private final PriorityTaskManager priorityTaskManager;
    private final int priority;
    
    public ActionMode$Callback(final getStateSet getStateSet, final PriorityTaskManager priorityTaskManager, final int n) {
        this.upstream = getRealOwner.onTransact(getStateSet);
        this.priorityTaskManager = getRealOwner.onTransact(priorityTaskManager);
        this.priority = n;
    }
    
    @Override
    public final void cancel(final getAssets assets) {
        getRealOwner.onTransact(assets);
        this.upstream.cancel(assets);
    }
    
    @Override
    public final long onTransact(final onFocusChanged onFocusChanged) {
        // This call comes before delegation, so whatever the manager does with the priority takes
        // effect before upstream does any work; the byte-array read below follows the same order.
        this.priorityTaskManager.cancel(this.priority);
        return this.upstream.onTransact(onFocusChanged);
    }
    
    @Override
    public final int onTransact(final byte[] array, final int n, final int n2) {
        this.priorityTaskManager.cancel(this.priority);
        return this.upstream.onTransact(array, n, n2);
    }
    
    @Override
    public final Uri onTransact() {
        return this.upstream.onTransact();
    }
    
    @Override
    public final Map<String, List<String>> cancel() {
        return this.upstream.cancel();
    }
    
    @Override
    public final void INotificationSideChannel() {
        this.upstream.INotificationSideChannel();
    }
}
