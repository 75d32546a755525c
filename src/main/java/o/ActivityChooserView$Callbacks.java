/*
 * Takes a new delegate and hands it to the activity through setShowDefaultActivity.cancel. It then
 * runs each queued AlertDialogLayout action, in list order, against the delegate the activity now
 * returns. Finally it empties the queue and sets the activity's queue reference to null.
 */
package o;

import java.util.LinkedList;

final class ActivityChooserView$Callbacks implements setDataModel {
    final setShowDefaultActivity activity;

    @Override
    public final void INotificationSideChannel(getViewTypeCount delegate) {
        setShowDefaultActivity.cancel(activity, delegate);
        // Run every queued action against the new delegate, then drop the queue.
        for (AlertDialogLayout layout : (LinkedList<AlertDialogLayout>) setShowDefaultActivity.INotificationSideChannel(activity)) {
            layout.onTransact(setShowDefaultActivity.asInterface(activity));
        }
        setShowDefaultActivity.INotificationSideChannel(activity).clear();
        setShowDefaultActivity.INotificationSideChannel(activity, null);
    }

    ActivityChooserView$Callbacks(setShowDefaultActivity activity) {
        this.activity = activity;
    }
}
