/*
 * Works like the ChatFragment$24 listener: onTransact does nothing, and cancel hands a resource
 * string, the failure message and the activity to a static asBinder method found by reflection.
 * The string comes from the application object returned by CnxComBaseApp.INotificationSideChannel
 * rather than from the fragment. The activity must still be non-null, because it is the Activity
 * argument. The target class comes from PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel,
 * and reflective errors are unwrapped to their cause and rethrown unchecked.
 */
package net.dalnevex.client.android.fragments;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentActivity;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.models.UserIdentity;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getNamedColorStateListFromInt;

class ChatFragment$3 implements getNamedColorStateListFromInt
{
    final ChatFragment fragment;
    
    ChatFragment$3(final ChatFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onTransact(final UserIdentity userIdentity) {
    }
    
    @Override
    public void cancel(final UserIdentity userIdentity, final String message) {
        try {
            if (this.fragment.getActivity() != null) {
                // Reading the resource through the application object does not depend on the
                // fragment still being attached.
                final String string = CnxComBaseApp.INotificationSideChannel().getString(2131952795);
                final FragmentActivity activity = this.fragment.getActivity();
                try {
                    // Slots follow the (String, String, Activity) signature passed to getMethod
                    // below.
                    final Object[] args = new Object[3];
                    args[2] = activity;
                    args[1] = message;
                    args[0] = string;
                    // These computed values, with the two below, are the only inputs from which
                    // cancel resolves the class whose asBinder is invoked.
                    final int first = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 8574;
                    final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(first,
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 8,
                            (char) (TextUtils.lastIndexOf("", '0') + 37279)))
                            .getMethod("asBinder", String.class, String.class, Activity.class).invoke(null, args);
                } catch (Throwable e) {
                    // Rethrowing the cause makes the caller see the exception asBinder itself
                    // threw, not the reflection wrapper.
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * It throws the given Throwable unchanged without declaring it, so the declared
     * RuntimeException return is never produced.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
