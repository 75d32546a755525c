/*
 * Opens and closes asset InputStreams for an AssetManager and name. The overridden asBinder and
 * asInterface route to the open and close methods, and INotificationSideChannel() reports
 * InputStream as the handled type. Opening gets a Class from
 * PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel using three computed arguments. It then
 * invokes that class's static asInterface(AssetManager, String) by reflection. Failures are
 * unwrapped to their cause and rethrown unchecked through sneakyThrow.
 */
package o;

import android.content.res.AssetManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.io.InputStream;

public class setRatingType extends removeOnActiveChangeListener {
    /**
     * flowSeed is only read and flowState is only written here, so the branch choice below is the
     * same on every call.
     */
    private static int flowSeed = 1;
    private static int flowState;

    @Override
    protected Object asBinder(AssetManager assetManager, String str) {
        return INotificationSideChannel(assetManager, str);
    }

    @Override
    protected void asInterface(Object data) throws IOException {
        INotificationSideChannel((InputStream) data);
    }

    public setRatingType(AssetManager assetManager, String str) {
        super(assetManager, str);
    }

    // Opens the asset through a helper class resolved at runtime.
    protected InputStream INotificationSideChannel(AssetManager assetManager, String str) {
        try {
            // With flowSeed at 1, i is 62, so flowState becomes 62 % 128 = 62. Because 62 is even,
            // the condition evaluates to 1 and the first branch runs.
            int i = flowSeed + 61;
            flowState = i % 128;
            InputStream stream;
            if ((i % 2 != 0 ? 0 : 1) != 0) {
                try {
                    // The arguments are stored in the order of the parameter types given to
                    // getMethod: AssetManager first, then String.
                    Object[] args = new Object[2];
                    args[1] = str;
                    args[0] = assetManager;
                    int offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 44;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // invoke gets null as its receiver, so the asInterface found on the resolved
                    // class must be static.
                    stream = (InputStream) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(offset,
                            11 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1)))
                            .getMethod("asInterface", AssetManager.class, String.class).invoke(null, args);
                } catch (Throwable e) {
                    // A failure inside the invoked method arrives wrapped in
                    // InvocationTargetException. Rethrowing its cause surfaces the original
                    // exception, and a throwable with no cause is rethrown as it is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } else {
                try {
                    Object[] args = new Object[2];
                    args[1] = str;
                    args[0] = assetManager;
                    int offset = TextUtils.getOffsetAfter("", 0) + 44;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    stream = (InputStream) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(offset,
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 10,
                            (char) View.combineMeasuredStates(0, 0)))
                            .getMethod("asInterface", AssetManager.class, String.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return stream;
        } catch (Throwable thrown) {
            // Lets checked exceptions from the lookup or the invoked method escape without a
            // throws clause. The throw statement is never reached with a value, because
            // sneakyThrow always throws.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Closes a stream produced by the opener above; any IOException from close propagates to the
     * caller.
     */
    protected void INotificationSideChannel(InputStream inputStream) throws IOException {
        inputStream.close();
    }

    @Override
    public Class<InputStream> INotificationSideChannel() {
        return InputStream.class;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable is thrown as it is while the
        // compiler treats the call as unchecked.
        throw (T) thrown;
    }
}
