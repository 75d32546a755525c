/*
 * Listens for broadcasts on behalf of a VideoPlayerActivity and can close it. onReceive does
 * nothing while the activity is finishing or destroyed or the intent is null; otherwise it
 * compares the action with a string from decodeString. On a match it fetches an object through a
 * reflected static method and asks it, also by reflection, for a Boolean. Only when that Boolean
 * is false and the activity's cancel result has a non-empty privacy identifier does it finish the
 * activity, sending any failure to a reflected handler.
 */
package net.dalnevex.client.android.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import o.CardView;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;

class VideoPlayerReceiver extends BroadcastReceiver
{
    private static int tempState = 0;
    private static int counter = 1;
    /**
     * Seed passed to CardView.onTransact and multiplied into each XOR step of decodeString.
     */
    private static long key = 6278126231142940276L;

    /**
     * The activity this receiver watches, set once in the constructor.
     */
    final VideoPlayerActivity videoActivity;

    VideoPlayerReceiver(VideoPlayerActivity videoActivity)
    {
        this.videoActivity = videoActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        try {
            int char0 = counter + 93;
            tempState = char0 % 128;
            int parity0 = char0 % 2;
            if ((!videoActivity.isFinishing()) && (!videoActivity.isDestroyed()) && intent != null) {
                int char1 = counter + 81;
                tempState = char1 % 128;
                int parity1 = char1 % 2;
                String action = intent.getAction();
                long uptimeMillis = SystemClock.uptimeMillis();
                // The offset argument is 1 minus the sign of uptimeMillis, so 0 once the clock has
                // advanced; the intent's action must equal the decoded string.
                if (decodeString(1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), new char[]{}).intern().equals(action)) {
                    Object playback;
                    try {
                        // A reflected static method returns the object that is asked for the
                        // Boolean below.
                        playback = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(7745
                                - TextUtils.lastIndexOf("", '0'), 27 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                (char) (53525 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))))
                                .getMethod("cancel", (Class[]) null).invoke(null, (Object[]) null);
                    } catch (Throwable e) {
                        // Reflection failures surface their underlying cause
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    boolean active;
                    try {
                        active = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(Color.blue(0)
                                + 7746, (ViewConfiguration.getFadingEdgeLength() >> 16) + 27,
                                (char) (53525 - (ViewConfiguration.getFadingEdgeLength() >> 16))))
                                .getMethod("INotificationSideChannel$Stub$Proxy", (Class[]) null).invoke(playback, (Object[]) null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // cancel is called twice: first to rule out null, then to read the privacy
                    // identifier that must be non-empty before the activity finishes.
                    if (!active && VideoPlayerActivity.cancel(videoActivity) != null) {
                        int char2 = counter + 75;
                        tempState = char2 % 128;
                        int parity2 = char2 % 2;
                        if (!TextUtils.isEmpty(VideoPlayerActivity.cancel(videoActivity).getPrivacyIdentifier())) {
                            try {
                                videoActivity.finish();
                            } catch (Exception e) {
                                try {
                                    Object[] args = {e};
                                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209
                                            - (ViewConfiguration.getLongPressTimeout() >> 16),
                                            KeyEvent.normalizeMetaState(0) + 42,
                                            (char) (TextUtils.lastIndexOf("", '0') + 1)))
                                            .getMethod("asBinder", Throwable.class).invoke(null, args);
                                } catch (Throwable e1) {
                                    Throwable cause = e1.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e1;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable undeclared) {
            // rethrow lets checked Throwables leave onReceive without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Gets a char array from CardView.onTransact, then XORs each char from position 4 on with one
     * of the first four chars and with (position - 4) * key cut down to a char, and returns
     * everything after the first four; e.g. position 9 is XORed with position 1 and with 5 * key.
     */
    private static String decodeString(int offset, char[] chars){
        String string;
        // The loop counters are static fields of CardView, so the whole decode runs while holding
        // the lock on its asInterface object.
        synchronized (CardView.asInterface){
            char[] xorArray = CardView.onTransact(key, chars, offset);
            // The first four chars seed the XOR pattern for the rest
            for(CardView.asBinder = 4; CardView.asBinder < xorArray.length; CardView.asBinder ++){
                CardView.cancel = CardView.asBinder - 4;
                xorArray[CardView.asBinder] = (char) (int) (xorArray[CardView.asBinder] ^ xorArray[CardView.asBinder % 4] ^ CardView.cancel * key);
            }
            string = new String(xorArray, 4, (xorArray.length - 4));
        }
        return string;
    }

    /**
     * The cast to T is erased at runtime, so the Throwable is thrown as-is whatever its type.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
