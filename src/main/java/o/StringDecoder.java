package o;

import android.content.Context;
import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Date;

import net.dalnevex.client.android.CnxComBaseApp;

/**
 * Fetches a timestamp and runs a Boolean check through methods found by reflection, using strings
 * produced by a keyed XOR routine. Each Class comes from
 * PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel with three computed arguments, and the
 * named static or instance method is invoked on it. asyncCheck wraps its work in a
 * getPathMotionArc task that calls recordTime with the current date first, then reports a Boolean
 * or an exception through the callback. fetchDate returns a Date built from a reflective Long, or
 * null when an earlier reflective call returns false. The static fields sequence and counter are
 * rewritten by every method.
 */
public class StringDecoder {
    static final String firstString;
    static final String secondString;
    private static int sequence;
    static final String thirdString;
    private static int counter;
    private static long key;

    static {
        counter = 1;
        // initKey must run before the first decode call, because decode reads key.
        initKey();
        // The index arguments here reduce to fixed ints; for example, MeasureSpec.getSize(0) is 0,
        // and -1 - lastIndexOf("", '0', 0, 0) is -1 - (-1) = 0.
        firstString = decode(View.MeasureSpec.getSize(0), new char[]{}).intern();
        secondString = decode(-1 - TextUtils.lastIndexOf("", '0', 0, 0), new char[]{}).intern();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The nested ternary is a sign function giving -1, 0 or 1, so the index passed is between
        // -2 and 0.
        thirdString = decode((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1,
                new char[]{}).intern();
        int i = sequence + 5;
        counter = i % 128;
        int parity = i % 2;
    }

    public getPathMotionArc<Boolean> asyncCheck(Context context) {
        // The lambda runs when the task executes, not when asyncCheck is called, and it captures
        // context.
        getPathMotionArc<Boolean> arc = new getPathMotionArc<>(callback -> {
            try {
                try {
                    // recordTime runs before the check, and an Exception it throws goes to the
                    // callback's error path at the catch below.
                    recordTime(new Date(), context);
                    Object checker;
                    try {
                        Object[] args = {context};
                        checker = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getWindowTouchSlop()
                                >> 8) + 5295, TextUtils.getOffsetAfter("", 0) + 15,
                                (char) (ViewConfiguration.getPressedStateDuration() >> 16)))
                                .getMethod("asBinder", Context.class).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps failures inside the invoked method, so getCause unwraps
                        // them to rethrow the original exception; if there is no cause, the
                        // throwable itself is rethrown.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    boolean result;
                    try {
                        int first = Color.red(0) + 5295;
                        int second = 15 - Color.alpha(0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        result = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(first,
                                second, (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1)))
                                .getMethod("", null).invoke(checker, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // On success the Boolean is delivered first and then the no-argument
                    // onTransact is called, in that order.
                    callback.onTransact(Boolean.valueOf(result));
                    callback.onTransact();
                } catch (Exception e) {
                    // Any Exception from the steps above goes to the callback and ends the task;
                    // Errors and other Throwables reach the outer catch instead.
                    callback.asInterface(e);
                    return;
                }
                int next = sequence + 91;
                counter = next % 128;
                int parity = next % 2;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        });
        int i = counter + 79;
        sequence = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            return arc;
        }
        try {
            int length = ((Object[]) null).length;
            return arc;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void recordTime(Date date, Context context) {
        try {
            int i = sequence + 33;
            counter = i % 128;
            // The branch depends on the parity of sequence + 33; for example, sequence 1 gives 34,
            // which is even, so the first branch runs and counter becomes 34.
            if ((i % 2 == 0 ? 61 : 82) != 82) {
                // Java masks an int shift count to its low 5 bits, so >>> 105 acts as >>> 9.
                String str = decode(ViewConfiguration.getPressedStateDuration() >>> 105, new char[]{}).intern();
                // getTime is autoboxed to Long to match the Long.class parameter in the reflective
                // lookup.
                Long time = date.getTime();
                try {
                    Object[] args = new Object[3];
                    args[2] = context;
                    args[1] = time;
                    // The arguments fill the array in the order String, Long, Context, matching
                    // the getMethod parameter list.
                    args[0] = str;
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12818
                            - TextUtils.lastIndexOf("", '0'), 30 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            (char) (35464 - View.getDefaultSize(0, 0))))
                            .getMethod("asBinder", String.class, Long.class, Context.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } else {
                String str = decode(ViewConfiguration.getPressedStateDuration() >> 16, new char[]{}).intern();
                Long time = date.getTime();
                try {
                    Object[] args = new Object[3];
                    args[2] = context;
                    args[1] = time;
                    args[0] = str;
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12819
                            - ExpandableListView.getPackedPositionType(0L), 29 - MotionEvent.axisFromString(""),
                            (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 35464)))
                            .getMethod("asBinder", String.class, Long.class, Context.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Date fetchDate() {
        try {
            int i = counter + 107;
            sequence = i % 128;
            int parity = i % 2;
            String name = decode(TextUtils.indexOf("", '0') + 1, new char[]{}).intern();
            // Both lookups in this method use the context returned by this static accessor, not a
            // caller-supplied one.
            Context context = CnxComBaseApp.asInterface();
            boolean present;
            try {
                Object[] args = new Object[2];
                args[1] = context;
                args[0] = name;
                int first = 12819 - (ViewConfiguration.getTapTimeout() >> 16);
                int second = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 30;
                // complexToFloat(0) is 0.0, so the sign term is 0 and the char argument is 35464.
                float complexToFloat = TypedValue.complexToFloat(0);
                present = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(first, second,
                        (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 35464)))
                        .getMethod("onTransact", String.class, Context.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The Long time is fetched only when the first call returns true; otherwise the method
            // returns null.
            if (present) {
                String timeName = decode(KeyEvent.keyCodeFromString(""), new char[]{}).intern();
                Context appContext = CnxComBaseApp.asInterface();
                Long time;
                try {
                    Object[] args = new Object[2];
                    args[1] = appContext;
                    args[0] = timeName;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    time = (Long) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((globalActionKeyTimeout
                            < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 12818,
                            30 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                            (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 35463)))
                            .getMethod("cancel", String.class, Context.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Unboxing throws NullPointerException if the reflective call returned null, and
                // the outer catch rethrows it.
                long millis = time;
                return new Date(millis);
            }
            int next = sequence + 45;
            counter = next % 128;
            int nextParity = next % 2;
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string with the key.
    private static String decode(int i, char[] cArr) {
        String str;
        // Holds the lock on CardView.asInterface because the loop uses CardView's static fields as
        // its index and scratch, which concurrent calls would otherwise overwrite.
        synchronized (CardView.asInterface) {
            // The buffer from CardView.onTransact uses its first four chars as a repeating mask
            // for the rest.
            char[] chars = CardView.onTransact(key, cArr, i);
            CardView.asBinder = 4;
            while (CardView.asBinder < chars.length) {
                CardView.cancel = CardView.asBinder - 4;
                // Each char from index 4 onward is XORed with chars[index % 4] and with (index -
                // 4) * key, then cut to 16 bits; for example, index 5 uses chars[1] and 1 * key.
                chars[CardView.asBinder] = (char) (int) (chars[CardView.asBinder] ^ chars[CardView.asBinder % 4]
                        ^ CardView.cancel * key);
                CardView.asBinder++;
            }
            // The four mask chars are dropped, and a buffer shorter than four chars makes this
            // constructor throw.
            str = new String(chars, 4, chars.length - 4);
        }
        return str;
    }

    static void initKey() {
        key = 9171658938843381768L;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged and
        // the throw at each call site is never reached.
        throw (T) thrown;
    }
}
