/*
 * Handles a click by passing the listener's Context and the window token of the fragment's
 * asBinder view to a static helper found through reflection, and then calls readTypedObject on the
 * fragment's activity through the SelectContactFragment.onTransact type. Nothing happens if the
 * fragment is no longer added.
 */
package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.IBinder;
import android.view.View;
import android.view.ViewConfiguration;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;

class SelectContactFragment$4 implements View.OnClickListener {

    /**
     * Context given at construction, passed as the first reflective argument.
     */
    final Context context;

    final SelectContactFragment fragment;

    SelectContactFragment$4(SelectContactFragment selectContactFragment, Context context) {
        this.fragment = selectContactFragment;
        this.context = context;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        try {
            // A fragment that is not added returns before getActivity and the cast below are
            // reached.
            if (!this.fragment.isAdded()) {
                return;
            }
            Context context = this.context;
            IBinder windowToken = this.fragment.asBinder.getWindowToken();
            try {
                Object[] objArr = new Object[2];
                objArr[1] = windowToken;
                objArr[0] = context;
                // Looks up the helper class at runtime and invokes its static method.
                Class cls = (Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12186 - (AudioTrack.getMaxVolume() > 0.0f ? 1 : (AudioTrack.getMaxVolume() == 0.0f ? 0 : -1)), 11 + (ViewConfiguration.getPressedStateDuration() >> 16), (char) Color.alpha(0));
                Class[] clsArr = new Class[2];
                clsArr[1] = IBinder.class;
                clsArr[0] = Context.class;
                cls.getMethod("INotificationSideChannel", clsArr).invoke(null, objArr);
            } catch (Throwable th) {
                // Same unwrapping as elsewhere, tested in reverse order: the Throwable itself is
                // thrown only when it has no cause.
                if ((th.getCause() == null) == true) {
                    throw th;
                }
                throw th.getCause();
            }
            ((SelectContactFragment.onTransact) this.fragment.getActivity()).readTypedObject();
        } catch (Throwable th2) {
            throw rethrow$(th2);
        }
    }

    /**
     * Lets checked throwables leave onClick without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
