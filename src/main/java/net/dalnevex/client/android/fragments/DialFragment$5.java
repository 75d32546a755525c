/*
 * A broadcast receiver that clears the fragment's text field when an intent arrives whose action
 * equals a decoded string, but only while the fragment is added. The action string is produced by
 * decode, which shifts, rotates and optionally reverses characters. It uses static fields of
 * notifyMessageChannelReady as its loop state, so it holds that class's lock. Two static counters
 * are advanced modulo 128 on each broadcast.
 */
package net.dalnevex.client.android.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.SystemClock;

import o.notifyMessageChannelReady;

class DialFragment$5 extends BroadcastReceiver {
    // Flow counters advanced on each broadcast.
    private static int stepCounter = 1;
    /**
     * Starts at 0; stepCounter starts at 1. Each is only assigned values modulo 128.
     */
    private static int stepMirror;
    // Offset subtracted from each decoded character.
    private static int charOffset = 123;
    final DialFragment this$0;

    DialFragment$5(DialFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent skips the action check but still reaches the counter update at the end.
        if (intent != null) {
            String action = intent.getAction();
            float length = PointF.length(0.0f, 0.0f);
            // PointF.length(0, 0) is 0, so the sign term adds nothing and shift is 221.
            int shift = (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)) + 221;
            int rotation = (android.os.Process.myPid() >> 22) + 35;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (decode(true, shift, rotation, new char[0], (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 34).intern().equals(action)) {
                int step = stepCounter + 67;
                stepMirror = step % 128;
                // Clearing the field is skipped when the fragment is not attached, even if the
                // action matches.
                if (this.this$0.isAdded()) {
                    int clearStep = stepCounter + 15;
                    stepMirror = clearStep % 128;
                    // Setting empty text is what clears the field. Any watcher attached to the
                    // field runs as part of this call.
                    DialFragment.asInterface(this.this$0).setText("");
                }
            }
        }
        // Runs on every broadcast, including a null intent or a non-matching action.
        int endStep = stepMirror + 45;
        stepCounter = endStep % 128;
    }

    // Decodes an encoded string by shifting, rotating and optionally reversing its characters.
    private static String decode(boolean reverse, int shift, int rotation, char[] encoded, int length) {
        // The index and work values are static fields of notifyMessageChannelReady, so concurrent
        // calls must hold this lock to avoid overwriting each other.
        synchronized (notifyMessageChannelReady.asInterface) {
            // The output size is the length argument, not encoded.length. An encoded array shorter
            // than length throws ArrayIndexOutOfBoundsException.
            char[] decoded = new char[length];
            notifyMessageChannelReady.onTransact = 0;
            while (notifyMessageChannelReady.onTransact < length) {
                notifyMessageChannelReady.INotificationSideChannel = encoded[notifyMessageChannelReady.onTransact];
                decoded[notifyMessageChannelReady.onTransact] = (char) (notifyMessageChannelReady.INotificationSideChannel + shift);
                // Each character becomes encoded + shift - charOffset, wrapped to a char.
                decoded[notifyMessageChannelReady.onTransact] = (char) (decoded[notifyMessageChannelReady.onTransact] - charOffset);
                notifyMessageChannelReady.onTransact++;
            }
            // Rotates left by rotation positions. Example: length 5, rotation 2, "abcde" becomes
            // "cdeab". A rotation equal to length leaves the order unchanged, and a larger one
            // gives a negative copy length and throws.
            if (rotation > 0) {
                notifyMessageChannelReady.asBinder = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - notifyMessageChannelReady.asBinder, notifyMessageChannelReady.asBinder);
                System.arraycopy(copy, notifyMessageChannelReady.asBinder, decoded, 0, length - notifyMessageChannelReady.asBinder);
            }
            // Reversal is applied after the rotation, so the order of these two steps changes the
            // result.
            if (reverse) {
                char[] reversed = new char[length];
                notifyMessageChannelReady.onTransact = 0;
                while (notifyMessageChannelReady.onTransact < length) {
                    reversed[notifyMessageChannelReady.onTransact] = decoded[(length - notifyMessageChannelReady.onTransact) - 1];
                    notifyMessageChannelReady.onTransact++;
                }
                decoded = reversed;
            }
            return new String(decoded);
        }
    }
}
