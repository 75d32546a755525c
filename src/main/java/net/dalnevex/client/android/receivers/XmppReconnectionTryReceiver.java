/*
 * Handles a broadcast that asks for a new XMPP connection attempt. It first makes a reflective
 * two-string call with a tag and a decoded message. It then checks the intent's action against
 * decoded strings. If a context is present, it runs a reflective boolean check, then asks whether
 * XmppConnectionService is active, and starts it when it is not. Two static counters are stepped
 * mod 128 along the way, and their parity picks between otherwise parallel branches. Every
 * reflective failure is unwrapped to its cause and rethrown unchecked.
 */
package net.dalnevex.client.android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.services.XmppConnectionService;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getCardBackgroundColor;

public class XmppReconnectionTryReceiver extends BroadcastReceiver {
    /**
     * Counters shared by all instances, each stepped by a fixed amount and kept in 0..127 with %
     * 128. Only the parity of the new value is read, to choose between branches.
     */
    private static int counterA = 1;
    private static int counterB = 0;
    /**
     * Character table that decode slices by offset and length. Every decoded string, including
     * tag, comes from here.
     */
    private static char[] dataChars = {};
    /**
     * Decoded once per instance and interned, then passed as the first argument of each reflective
     * two-string call in onReceive.
     */
    private String tag = decode(new byte[]{}, new int[]{}, false).intern();

    /**
     * The whole body sits in one try, so any Throwable from the reflective calls leaves through
     * rethrow rather than needing a throws clause that onReceive cannot declare.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String tag = this.tag;
            String message = decode(new byte[]{}, new int[]{}, false).intern();
            int intentState;
            try {
                // The array is filled out of order, but the invoked method receives it
                // positionally as (tag, message).
                Object[] args = new Object[2];
                args[1] = message;
                args[0] = tag;
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.getCapsMode("", 0, 0)
                        + 12209, 42 - TextUtils.getTrimmedLength(""), (char) Color.blue(0)))
                        .getMethod("onTransact", String.class, String.class).invoke(null, args);
                // 85 marks a non-null intent and 15 a null one. Only 85 enters the action checks,
                // so a null intent skips straight to the context step.
                intentState = intent != null ? 85 : 15;
            } catch (Throwable e) {
                // Reflection wraps the target's exception. Rethrowing the cause lets the real
                // error reach the outer catch, and the wrapper itself is thrown only when there is
                // no cause.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (intentState == 85) {
                // Steps the counter by 19. Whichever side of the ternary its parity selects, the
                // test is true when the action differs from a decoded string, so matching actions
                // take the else branch.
                int step = counterB + 19;
                counterA = step % 128;
                if (step % 2 == 0
                        ? !intent.getAction()
                        .equals(decode(new byte[]{}, new int[]{}, false).intern())
                        : (intent.getAction()
                        .equals(decode(new byte[]{}, new int[]{}, true).intern()) ? 1 : 0)
                        != 1) {
                    // Reached only for actions that did not match the first string. A second
                    // decoded action is tested here, and any other action falls through with no
                    // call.
                    if (intent.getAction()
                            .equals(decode(new byte[]{}, new int[]{}, false).intern())) {
                        // The parity of counterB + 107 chooses which decoded message accompanies
                        // the tag. Both arms invoke the same kind of call.
                        int next = counterB + 107;
                        counterA = next % 128;
                        if (next % 2 == 0) {
                            String tag1 = this.tag;
                            String message1 = decode(new byte[]{}, new int[]{}, true).intern();
                            try {
                                Object[] args = new Object[2];
                                args[1] = message1;
                                args[0] = tag1;
                                // Scroll friction is positive, so 12210 - 1 gives 12209, and
                                // normalizeMetaState(0) is 0, giving 42. This matches the lookup
                                // at the top of onReceive.
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12210
                                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                        42 - KeyEvent.normalizeMetaState(0),
                                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                        .getMethod("onTransact", String.class, String.class).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        } else {
                            String tag1 = this.tag;
                            String message1 = decode(new byte[]{}, new int[]{}, false).intern();
                            try {
                                Object[] args = new Object[2];
                                args[1] = message1;
                                args[0] = tag1;
                                // A running process has positive CPU time, so the sign term is 1
                                // and the id again becomes 12209. indexOf("", "") is 0, keeping
                                // the second argument at 42.
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12210
                                        - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                        TextUtils.indexOf("", "") + 42, (char) (ViewConfiguration.getEdgeSlop() >> 16)))
                                        .getMethod("onTransact", String.class, String.class).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                    }
                } else {
                    // Matching-action branch. It advances counterB from counterA before the call
                    // and counterA from counterB after it, so the two counters alternate as each
                    // other's source.
                    int next = counterA + 53;
                    counterB = next % 128;
                    int parity = next % 2;
                    String tag1 = this.tag;
                    String message1 = decode(new byte[]{}, new int[]{}, true).intern();
                    try {
                        Object[] args = new Object[2];
                        args[1] = message1;
                        args[0] = tag1;
                        // getOffsetAfter("", 0) is 0, so the id is 12209. A positive
                        // elapsedRealtimeNanos adds 1 to 41, giving 42, and PointF.length(0, 0) is
                        // 0, giving char 0.
                        int classId = 12209 - TextUtils.getOffsetAfter("", 0);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        float length = PointF.length(0.0F, 0.0F);
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 41,
                                (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)))
                                .getMethod("onTransact", String.class, String.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int after = counterB + 33;
                    counterA = after % 128;
                    int afterParity = after % 2;
                }
            }
            // The service check needs a context. Without one, the receiver returns after the
            // logging above.
            if (context != null) {
                int checkResult;
                try {
                    // lastIndexOf on an empty string returns -1, so the id is 5295.
                    // AudioTrack.getMaxVolume() is positive, so the second argument is 1 + 14 =
                    // 15.
                    int classId = 5294 - TextUtils.lastIndexOf("", '0');
                    float maxVolume = AudioTrack.getMaxVolume();
                    // The no-argument static method's Boolean is inverted into checkResult: true
                    // becomes 0, which continues to the service check, and false becomes 1, which
                    // only logs.
                    checkResult = ((Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 14,
                            (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                            .getMethod("INotificationSideChannel", null).invoke(null, null)).booleanValue() ? 0 : 1;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (checkResult != 1) {
                    boolean serviceActive;
                    try {
                        // Passes XmppConnectionService.class as the single Class argument. The
                        // Boolean result decides whether a restart is needed.
                        Object[] args = {XmppConnectionService.class};
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        // A positive key timeout and positive uptime make the arguments 5437 and
                        // 28. The third argument shifts a small timeout right by 16, which yields
                        // 0.
                        serviceActive = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((globalActionKeyTimeout
                                < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 5436,
                                29 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                .getMethod("asBinder", Class.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Only an inactive service triggers a restart. The active case logs and does
                    // nothing more.
                    if (!serviceActive) {
                        int next = counterA + 103;
                        counterB = next % 128;
                        // An odd counter value maps to 2, which differs from 14 and takes the
                        // first arm. An even value takes the second arm.
                        if ((next % 2 != 0 ? 2 : 14) != 14) {
                            String tag1 = this.tag;
                            String message1 = decode(new byte[]{}, new int[]{}, true).intern();
                            try {
                                Object[] args = new Object[2];
                                args[1] = message1;
                                args[0] = tag1;
                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getScrollDefaultDelay()
                                        >> 16) + 12209, (ViewConfiguration.getJumpTapTimeout() >> 16) + 42,
                                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                        .getMethod("onTransact", String.class, String.class).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        } else {
                            String tag1 = this.tag;
                            String message1 = decode(new byte[]{}, new int[]{}, false).intern();
                            try {
                                Object[] args = new Object[2];
                                args[1] = message1;
                                args[0] = tag1;
                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(ExpandableListView.getPackedPositionType(0L)
                                        + 12209, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 42,
                                        (char) (-16777216 - Color.rgb(0, 0, 0))))
                                        .getMethod("onTransact", String.class, String.class).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        // Starts the connection service only after the log call in either arm has
                        // returned without throwing.
                        XmppConnectionService.startService(true, CnxComBaseApp.asInterface());
                    } else {
                        String tag1 = this.tag;
                        String message1 = decode(new byte[]{}, new int[]{}, false).intern();
                        try {
                            Object[] args = new Object[2];
                            args[1] = message1;
                            args[0] = tag1;
                            // complexToFloat(0) is 0.0, so the sign term is 0 and the id stays
                            // 12209.
                            float complexToFloat = TypedValue.complexToFloat(0);
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209
                                    - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    TextUtils.getOffsetAfter("", 0) + 42,
                                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                    .getMethod("onTransact", String.class, String.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                } else {
                    String tag1 = this.tag;
                    String message1 = decode(new byte[]{}, new int[]{}, true).intern();
                    try {
                        Object[] args = new Object[2];
                        args[1] = message1;
                        args[0] = tag1;
                        // getOffsetBefore("", 0) is 0, and 43 minus a positive uptime sign gives
                        // 42. This is the same lookup used for the other two-string calls.
                        int classId = 12209 - TextUtils.getOffsetBefore("", 0);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        float complexToFloat = TypedValue.complexToFloat(0);
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                                43 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                .getMethod("onTransact", String.class, String.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
        } catch (Throwable th) {
            // rethrow always throws, so this throw is never reached. It lets the compiler treat
            // the catch as ending the method.
            throw rethrow(th);
        }
    }

    /**
     * Builds a string from a slice of the shared character table: optional bit expansion,
     * rotation, reversal and a constant shift, as selected by the parameters.
     */
    private static String decode(byte[] bits, int[] params, boolean reverse) {
        String result;
        // The monitor serialises decode calls because the loops below use the static field
        // asBinder as their shared index. Two unlocked calls would advance each other's counter.
        synchronized (getCardBackgroundColor.cancel) {
            // params is read as offset, length, shift and rotation. The slice is copied, so
            // dataChars itself is never changed.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = dataChars;
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);
            // Each output char is twice the input char plus its bit, minus the previous output.
            // For chars {3, 5} with bits {1, 0}, this gives 6 + 1 - 0 = 7 and then 10 - 0 - 7 = 3.
            if (bits != null) {
                char[] expanded = new char[length];
                getCardBackgroundColor.asBinder = 0;
                char previous = '\0';
                while (getCardBackgroundColor.asBinder < length) {
                    if (bits[getCardBackgroundColor.asBinder] == 1) {
                        expanded[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1) + 1
                                - previous);
                    } else {
                        expanded[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1) - previous);
                    }
                    previous = expanded[getCardBackgroundColor.asBinder];
                    getCardBackgroundColor.asBinder++;
                }
                chars = expanded;
            }
            // Moves the first rotation chars to the end. With "abcde" and rotation 2, rest is 3,
            // "ab" lands at index 3 and "cde" at 0, giving "cdeab".
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int rest = length - rotation;
                System.arraycopy(copy, 0, chars, rest, rotation);
                System.arraycopy(copy, rotation, chars, 0, rest);
            }
            // Reversal runs after rotation, so the order of these steps changes the result and
            // must be kept.
            if (reverse) {
                char[] reversed = new char[length];
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < length) {
                    reversed[getCardBackgroundColor.asBinder] = chars[length - getCardBackgroundColor.asBinder - 1];
                    getCardBackgroundColor.asBinder++;
                }
                chars = reversed;
            }
            // Subtracts the same shift from every char. Each step writes back into chars, which
            // may already be a fresh array from an earlier step.
            if (shift > 0) {
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < length) {
                    chars[getCardBackgroundColor.asBinder] = (char) (chars[getCardBackgroundColor.asBinder] - params[2]);
                    getCardBackgroundColor.asBinder++;
                }
            }
            result = new String(chars);
        }
        return result;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so any Throwable, checked or not, is thrown as is
        // while callers see a RuntimeException return type.
        throw (T) thrown;
    }
}
