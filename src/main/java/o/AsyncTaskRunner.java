/*
 * Wraps an AsyncTask and, when asBinder is called, hands it to a method found at run time.
 * asBinder builds a one-element String array from decryptString, resolves a class through
 * PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel and invokes that class's static
 * asInterface with the task and the array. The static counter picks one of two call paths, and
 * stateSlot stores values derived from it. decryptString keeps its loop state in static fields of
 * launchAsTrustedWebActivity, so it runs under a lock on that class's INotificationSideChannel
 * object.
 */
package o;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public class AsyncTaskRunner implements NotificationCompatBuilder$Api23Impl {
    /**
     * Set once in the constructor and passed to asInterface as its first argument.
     */
    final AsyncTask asyncTask;
    private static int counter = 1;
    private static long keyLong;
    private static int keyInt;
    private static char keyChar = '\u25d3';
    private static int stateSlot;

    public AsyncTaskRunner(AsyncTask asyncTask) {
        this.asyncTask = asyncTask;
    }

    @Override
    public void asBinder() {
        try {
            // With counter at its initial value of 1, next is 18, which is even, so the first
            // branch runs and stateSlot becomes 18.
            int next = counter + 17;
            stateSlot = next % 128;
            AsyncTask task = asyncTask;
            if (next % 2 == 0) {
                // TextUtils.indexOf on an empty string finds nothing and returns -1, so the last
                // argument works out to 5874 + 1 = 5875.
                String[] args = {decryptString(new char[]{},
                        new char[]{}, android.os.Process.myTid() >> 22,
                        new char[]{},
                        (char) (5874 - TextUtils.indexOf("", '0'))).intern()};
                try {
                    // asInterface takes two parameters, and invoke spreads this array over them:
                    // index 0 is the task and index 1 is the String array, which Java accepts as
                    // an Object[].
                    Object[] params = new Object[2];
                    params[1] = args;
                    params[0] = task;
                    int classId = ExpandableListView.getPackedPositionChild(0L) + 1758;
                    // currentThreadTimeMillis is never below 0, so the comparison below yields 1
                    // and the second argument to cancel is 26 - 1 = 25.
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                            26 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                            (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
                            .getMethod("asInterface",
                            (Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(View.MeasureSpec.makeMeasureSpec(0,
                            0) + 1757, TextUtils.indexOf("", '0', 0, 0) + 26, (char) TextUtils.indexOf("", "")),
                            Object[].class).invoke(null, params);
                } catch (Throwable e) {
                    // Method.invoke wraps the target's own exception in an
                    // InvocationTargetException, so rethrowing its cause surfaces the original
                    // error; lookup failures have no cause and are rethrown as they are.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } else {
                String[] args = new String[0];
                args[0] = decryptString(new char[]{},
                        new char[]{}, android.os.Process.myTid() >> 9,
                        new char[]{},
                        (char) (7636 >>> TextUtils.indexOf("", 'w'))).intern();
                try {
                    Object[] params = new Object[2];
                    params[1] = args;
                    params[0] = task;
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(1756
                            - TextUtils.lastIndexOf("", '0'), MotionEvent.axisFromString("") + 26,
                            (char) Drawable.resolveOpacity(0, 0)))
                            .getDeclaredMethod("asInterface",
                            (Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(1757 - Color.red(0),
                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 25,
                            (char) Gravity.getAbsoluteGravity(0, 0)), Object[].class).invoke(null, params);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Reached only when the reflective call returns normally; with counter at 1 this
            // stores 14.
            stateSlot = (counter + 13) % 128;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions leave asBinder, even though its signature
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Produces one output char per input char. Both seeds are cloned, so the caller's arrays are
     * not changed; key[0] is XORed with keyXor and state[2] is shifted by offset. Each step
     * indexes both arrays modulo 4, so each seed needs at least four chars.
     */
    private static String decryptString(char[] stateSeed, char[] keySeed, int offset, char[] input, char keyXor) {
        String str;
        // The loop index and scratch value are shared static fields, so two callers running at
        // once would corrupt each other's output; this lock makes them take turns.
        synchronized (launchAsTrustedWebActivity.INotificationSideChannel) {
            char[] key = (char[]) keySeed.clone();
            char[] state = (char[]) stateSeed.clone();
            key[0] = (char) (key[0] ^ keyXor);
            state[2] = (char) (state[2] + offset);
            char[] output = new char[input.length];
            launchAsTrustedWebActivity.onTransact = 0;
            while (launchAsTrustedWebActivity.onTransact < output.length) {
                // At step 0 the state slot is 2 and the key slot is 3; at step 1 they are 3 and 0,
                // and the pattern repeats every four chars.
                int stateSlotIndex = (launchAsTrustedWebActivity.onTransact + 2) % 4;
                int keySlotIndex = (launchAsTrustedWebActivity.onTransact + 3) % 4;
                // mixed is the remainder of key times 32718 plus state, taken modulo 65535. The
                // next line stores the quotient of the matching product in state as a carry, and
                // the key slot then takes mixed.
                char mixed = (char) (((key[launchAsTrustedWebActivity.onTransact % 4] * 32718) + state[stateSlotIndex]) % 65535);
                launchAsTrustedWebActivity.asInterface = mixed;
                state[keySlotIndex] = (char) (((key[keySlotIndex] * 32718) + state[stateSlotIndex]) / 65535);
                key[keySlotIndex] = mixed;
                // The three static key fields are XORed together as a long, and the cast back to
                // char keeps only the low 16 bits.
                output[launchAsTrustedWebActivity.onTransact] = (char) ((input[launchAsTrustedWebActivity.onTransact] ^ key[keySlotIndex]) ^ (keyLong ^ (keyInt ^ keyChar)));
                launchAsTrustedWebActivity.onTransact++;
            }
            str = new String(output);
        }
        return str;
    }

    /**
     * The cast to T is erased at run time, so any Throwable, checked or not, is thrown unchanged.
     * The RuntimeException return type only lets callers write throw sneakyThrow(...), so the
     * compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
