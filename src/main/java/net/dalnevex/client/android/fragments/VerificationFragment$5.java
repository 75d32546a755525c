/*
 * Countdown that shows the remaining time in the fragment's INotificationSideChannel$Default text
 * view on each tick. When it finishes, it re-enables the asInterface view that
 * VerificationFragment$1 disables when starting its task. The text for each tick comes from a
 * reflectively resolved static method that takes the remaining milliseconds.
 */
package net.dalnevex.client.android.fragments;

import android.media.AudioTrack;
import android.os.CountDownTimer;
import android.widget.ExpandableListView;
import android.widget.TextView;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;

class VerificationFragment$5 extends CountDownTimer {
    final VerificationFragment fragment;

    /**
     * Both the duration and the tick interval are in milliseconds, as CountDownTimer expects.
     */
    VerificationFragment$5(VerificationFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    public void onFinish() {
        // This is the only place the view is enabled again, so a timer cancelled before finishing
        // leaves it disabled.
        if(this.fragment.asInterface != null) {
            this.fragment.asInterface.setEnabled(true);
        }
    }

    public void onTick(long millisUntilFinished) {
        try {
            if(this.fragment.INotificationSideChannel$Default != null) {
                TextView view = this.fragment.INotificationSideChannel$Default;
                CharSequence text;
                // the remaining time is formatted by a reflectively resolved helper
                try {
                    int classId = 11005 - ExpandableListView.getPackedPositionType(0L);
                    float minVolume = AudioTrack.getMinVolume();
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    text = (CharSequence) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                            52 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 45178)))
                            .getMethod("asInterface", long.class).invoke(null, millisUntilFinished);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // A null result from the helper is passed on, and TextView shows null as empty
                // text.
                view.setText(text);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
