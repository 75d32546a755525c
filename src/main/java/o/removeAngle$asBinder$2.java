/*
 * Glide request listener for one chat message's image. onResourceReady casts the resource and
 * hands it to asInterface, which calls back into the outer removeAngle.asBinder in a fixed order
 * and returns false so that Glide still delivers the image to its target. onLoadFailed builds two
 * strings with decodeString and passes them, with the GlideException, to a static
 * asInterface(String, String, Throwable) method found by reflection on the class that
 * PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel returns. Static counters shared by all
 * instances are stepped on each call.
 */
package o;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import net.dalnevex.client.android.models.ChatMessageInfo;

class removeAngle$asBinder$2 implements RequestListener {
    // Round keys used by decodeString
    private static char keyA = '\udce3';
    private static char keyB = '\u8c85';
    private static char keyD = '\u1ffe';
    // Counters that select the branches below
    private static int counterOut;
    /**
     * counterOut is only ever written and counterIn only ever read, so counterIn keeps its initial
     * 1 and each parity test in this class has a fixed outcome.
     */
    private static int counterIn = 1;
    private static char keyC = '\ucfd6';
    final removeAngle.asBinder this$1;
    final ChatMessageInfo val$chatMessage;
    final boolean val$finalShowStatus;

    /**
     * Each catch rethrows the exception unchanged, so the constructor just stores the enclosing
     * asBinder, the message and the show-status flag.
     */
    removeAngle$asBinder$2(removeAngle.asBinder binder, ChatMessageInfo chatMessageInfo, boolean showStatus) {
        try {
            this.this$1 = binder;
        }
        catch(Exception exception0) {
            throw exception0;
        }
        try {
            this.val$chatMessage = chatMessageInfo;
            this.val$finalShowStatus = showStatus;
        }
        catch(Exception exception0) {
            throw exception0;
        }
    }

    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // With counterIn at 1, i is 20, which is even, so the else branch runs; both branches make
        // the same asInterface call.
        int i = counterIn + 19;
        counterOut = i % 128;
        boolean result;
        if (i % 2 != 0) {
            result = this.asInterface((PlaybackStateCompat$Api22Impl) resource, model, target, dataSource, isFirstResource);
            int length = ((Object[]) null).length;
        } else {
            result = this.asInterface((PlaybackStateCompat$Api22Impl) resource, model, target, dataSource, isFirstResource);
        }
        return result;
    }

    public boolean onLoadFailed(GlideException error, Object model, Target target, boolean isFirstResource) {
        try {
            // With counterIn at 1, i is 44, so the first branch runs and handled stays false,
            // which lets Glide go on to its own failure handling for the target.
            int i = counterIn + 43;
            counterOut = i % 128;
            boolean handled = false;
            if (i % 2 == 0) {
                String first = decodeString(22 - View.resolveSizeAndState(0, 0, 0),
                        new char[]{}).intern();
                String second = decodeString(14 - View.resolveSize(0, 0),
                        new char[]{}).intern();
                try {
                    Object[] args = new Object[3];
                    args[2] = error;
                    args[1] = second;
                    args[0] = first;
                    // A positive zoom-controls timeout and a positive uptime each give a sign of
                    // 1, so the class lookup receives 12209, 42 and char 0. These are the same
                    // values the other branch builds from zero colour channels and a zero text
                    // offset.
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12210
                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            43 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), (char) Color.blue(0)))
                            .getMethod("asInterface", String.class, String.class, Throwable.class).invoke(null, args);
                } catch (Throwable throwable) {
                    // Method.invoke wraps an exception thrown by the called method in
                    // InvocationTargetException, so the cause is rethrown to surface the original
                    // error; a throwable with no cause is rethrown as it is.
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            } else {
                String first = decodeString(17 >>> View.resolveSizeAndState(1, 0, 0),
                        new char[]{}).intern();
                String second = decodeString(View.resolveSize(1, 0) + 92,
                        new char[]{}).intern();
                try {
                    Object[] args = new Object[3];
                    args[2] = error;
                    args[1] = second;
                    args[0] = first;
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(Color.red(0) + 12209,
                            Color.blue(0) + 42, (char) TextUtils.getOffsetBefore("", 0)))
                            .getMethod("asInterface", String.class, String.class, Throwable.class).invoke(null, args);
                    // Only this branch reports the failure as handled, which tells Glide not to
                    // run the target's own failure callback.
                    handled = true;
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            }
            int i2 = counterIn + 1;
            counterOut = i2 % 128;
            return handled;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public boolean asInterface(PlaybackStateCompat$Api22Impl resource, Object model,
            Target<PlaybackStateCompat$Api22Impl> target, DataSource dataSource, boolean isFirstResource) {
        int i = counterIn + 39;
        counterOut = i % 128;
        boolean secureFileExists = this.val$chatMessage.isSecureFileExists();
        if (i % 2 != 0) {
            int unused = 25 / 0;
        }
        // When the message's secure file exists, the outer onTransact() runs before
        // INotificationSideChannel$Default(). The resource-taking onTransact follows only when the
        // show-status flag captured at construction is true.
        if (secureFileExists) {
            this.this$1.onTransact();
            int i3 = counterIn + 65;
            counterOut = i3 % 128;
        }
        this.this$1.INotificationSideChannel$Default();
        if (this.val$finalShowStatus) {
            this.this$1.onTransact(resource);
        }
        // Returning false leaves Glide to set the resource on the target as usual, since this
        // listener only adds side effects.
        return false;
    }

    // Decodes character pairs with 16 rounds using the four round keys
    private static String decodeString(int length, char[] encoded) {
        String s;
        // The pair index lives in the shared static getContentPaddingLeft.onTransact, so the lock
        // on getContentPaddingLeft.cancel keeps concurrent callers from moving each other's
        // position mid-decode.
        synchronized (getContentPaddingLeft.cancel) {
            char[] decoded = new char[encoded.length];
            getContentPaddingLeft.onTransact = 0;
            char[] pair = new char[2];
            while (getContentPaddingLeft.onTransact < encoded.length) {
                pair[0] = encoded[getContentPaddingLeft.onTransact];
                pair[1] = encoded[getContentPaddingLeft.onTransact + 1];
                // sum starts at 58224 and drops by 40503 in each of the 16 rounds; because pair
                // holds chars, each compound subtraction wraps to 16 bits.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + keyA
                            ^ (pair[0] >>> 5) + keyB;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + keyC ^ (pair[1] >>> 5) + keyD;
                    sum -= 40503;
                }
                decoded[getContentPaddingLeft.onTransact] = pair[0];
                decoded[getContentPaddingLeft.onTransact + 1] = pair[1];
                getContentPaddingLeft.onTransact += 2;
            }
            s = new String(decoded, 0, length);
        }
        return s;
    }

    /**
     * The unchecked cast to the inferred type T lets any Throwable, checked or not, leave methods
     * that declare none; the RuntimeException return type only lets callers write throw
     * sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
