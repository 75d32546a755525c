/*
 * A queued action that rebuilds the content of a FrameLayout. When run, it asks the activity's
 * current delegate to build a view from the stored inflater, parent group and bundle, then puts
 * that view into the frame. Its cancel() returns the fixed value 2.
 */
package o;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

final class ActivityChooserView$InnerLayout implements AlertDialogLayout {
    final setShowDefaultActivity activity;
    final FrameLayout frameLayout;
    final LayoutInflater inflater;
    final ViewGroup group;
    final Bundle bundle;

    @Override
    public final void onTransact(getViewTypeCount delegate) {
        // Clearing first means each run leaves exactly one built view in the frame, even when the
        // action runs more than once.
        frameLayout.removeAllViews();
        // The view comes from the delegate the activity holds, not from the method's own delegate
        // argument.
        View view = setShowDefaultActivity.asInterface(activity).asInterface(inflater, group, bundle);
        frameLayout.addView(view);
    }

    ActivityChooserView$InnerLayout(setShowDefaultActivity activity, FrameLayout frameLayout, LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        this.activity = activity;
        this.frameLayout = frameLayout;
        this.inflater = inflater;
        this.group = group;
        this.bundle = bundle;
    }

    @Override
    public final int cancel() {
        return 2;
    }
}
