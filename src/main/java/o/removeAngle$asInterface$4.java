/*
 * Glide request listener for one chat message's image, tied to the outer removeAngle.asInterface.
 * A ready resource goes to INotificationSideChannel, which calls back into the outer object in a
 * fixed order and returns false so that Glide still sets the image on its target. A failed load
 * builds two strings with decodeString from the static charTable and passes them, with the
 * GlideException, to a static asInterface(String, String, Throwable) method found by reflection on
 * the class that PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel returns. Two static
 * counters shared by all instances feed each other on each call and choose branches by parity.
 */
package o;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import net.dalnevex.client.android.models.ChatMessageInfo;

class removeAngle$asInterface$4 implements RequestListener {
    private static char[] charTable = null;
    // Counters that select the branches below
    private static int counterA = 0;
    private static int counterB = 1;
    final removeAngle.asInterface this$1;
    final ChatMessageInfo val$chatMessage;
    final boolean val$finalShowStatus;

    static {
        removeAngle$asInterface$4.charTable = new char[]{};
        removeAngle$asInterface$4.counterA = 0;
        removeAngle$asInterface$4.counterB = 1;
    }

    removeAngle$asInterface$4(removeAngle.asInterface removeangle$asInterface, ChatMessageInfo chatMessageInfo, boolean z) {
        this.this$1 = removeangle$asInterface;
        this.val$chatMessage = chatMessageInfo;
        this.val$finalShowStatus = z;
    }

    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // counterA and counterB feed each other: from the start state of 0 and 1, this call gives
        // i = 121, which is odd, so the plain branch runs and counterB becomes 121.
        int i = counterA + 121;
        counterB = i % 128;
        boolean result;
        if (i % 2 == 0) {
            result = this.INotificationSideChannel((PlaybackStateCompat$Api22Impl) resource, model, target, dataSource, isFirstResource);
            int length = ((Object[]) null).length;
            return result;
        }
        result = this.INotificationSideChannel((PlaybackStateCompat$Api22Impl) resource, model, target, dataSource, isFirstResource);
        return result;
    }

    public boolean onLoadFailed(GlideException error, Object model, Target target, boolean isFirstResource) {
        try {
            int i = counterB + 95;
            counterA = i % 128;
            if (i % 2 != 0) {
                String first = decodeString(new byte[]{},
                        new int[]{}, true).intern();
                String second = decodeString(new byte[]{}, new int[]{},
                        true).intern();
                // For a tap timeout below 2^16 and a pid below 2^22, both shifts give 0, and
                // makeMeasureSpec(0, 0) is 0, so the lookup gets 12209, 42 and char 0.
                try {
                    Object[] args = new Object[3];
                    args[2] = error;
                    args[1] = second;
                    args[0] = first;
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209
                            - (ViewConfiguration.getTapTimeout() >> 16), (android.os.Process.myPid() >> 22) + 42,
                            (char) View.MeasureSpec.makeMeasureSpec(0, 0)))
                            .getMethod("asInterface", String.class, String.class, Throwable.class).invoke(null, args);
                } catch (Throwable throwable) {
                    // Unwraps the InvocationTargetException from Method.invoke so the called
                    // method's own error propagates; sneakyThrow then rethrows it unchecked.
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            } else {
                String first = decodeString(new byte[]{},
                        new int[]{}, true).intern();
                String second = decodeString(new byte[]{}, new int[]{},
                        false).intern();
                try {
                    Object[] args = new Object[3];
                    args[2] = error;
                    args[1] = second;
                    args[0] = first;
                    // A positive uptime gives a sign of 1, and the fling-velocity and thread-id
                    // shifts give 0 for values below 2^16 and 2^22, so this branch also passes
                    // 12209, 42 and char 0.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((elapsedRealtime < 0L ? -1
                            : elapsedRealtime == 0L ? 0 : 1) + 12208,
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 42,
                            (char) (android.os.Process.myTid() >> 22)))
                            .getMethod("asInterface", String.class, String.class, Throwable.class).invoke(null, args);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            }
            int i1 = counterB + 63;
            counterA = i1 % 128;
            if (i1 % 2 == 0) {
                return false;
            }
            ((removeAngle$asInterface$4) null).superHashCode();
            return false;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public boolean INotificationSideChannel(PlaybackStateCompat$Api22Impl resource, Object model,
            Target<PlaybackStateCompat$Api22Impl> target, DataSource dataSource, boolean isFirstResource) {
        // The outer onTransact() runs only when the message's secure file exists, and before
        // INotificationSideChannel$Stub$Proxy(). access$5800 then receives the resource only when
        // the show-status flag given at construction is true.
        if (this.val$chatMessage.isSecureFileExists()) {
            int i1 = counterB + 33;
            counterA = i1 % 128;
            this.this$1.onTransact();
        }
        this.this$1.INotificationSideChannel$Stub$Proxy();
        if (this.val$finalShowStatus) {
            removeAngle.asInterface.access$5800(this.this$1, resource);
        }
        // Advances counterA from counterB for the next parity test; returning false lets Glide set
        // the resource on the target as usual.
        int i1 = counterB + 105;
        counterA = i1 % 128;
        if (i1 % 2 == 0) {
            return false;
        }
        ((removeAngle$asInterface$4) null).superHashCode();
        return false;
    }

    // Decodes a slice of charTable: params holds offset, length, subtracted value and rotation
    private static String decodeString(byte[] flags, int[] params, boolean reverse) {
        String s;
        // The loop index is the shared static getCardBackgroundColor.asBinder, so the lock on
        // getCardBackgroundColor.cancel keeps concurrent decodes from overwriting each other's
        // position.
        synchronized (getCardBackgroundColor.cancel) {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = removeAngle$asInterface$4.charTable;
            char[] chars = new char[length];
            // The slice from offset to offset + length must lie within charTable for arraycopy to
            // succeed.
            System.arraycopy(table, offset, chars, 0, length);
            // With flags present, each output is twice the input plus the flag bit, minus the
            // previous output; for example, chars 3 and 5 with flags 1 and 0 give 2*3+1-0 = 7,
            // then 2*5-7 = 3.
            if (flags != null) {
                char[] out = new char[length];
                getCardBackgroundColor.asBinder = 0;
                char previous = '\0';
                while (getCardBackgroundColor.asBinder < length) {
                    if (flags[getCardBackgroundColor.asBinder] == 1) {
                        out[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1) + 1
                                - previous);
                    } else {
                        out[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1) - previous);
                    }
                    previous = out[getCardBackgroundColor.asBinder];
                    getCardBackgroundColor.asBinder++;
                }
                chars = out;
            }
            // Moves the first rotation chars to the end: for "abcde" with rotation 2, copy[0..2)
            // lands at index 3 and copy[2..5) at index 0, giving "cdeab".
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int rest = length - rotation;
                System.arraycopy(copy, 0, chars, rest, rotation);
                System.arraycopy(copy, rotation, chars, 0, rest);
            }
            // Reversal runs after rotation, so the order of the steps matters: rotating "abcde" by
            // 2 and then reversing gives "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < length) {
                    reversed[getCardBackgroundColor.asBinder] = chars[length - getCardBackgroundColor.asBinder - 1];
                    getCardBackgroundColor.asBinder++;
                }
                chars = reversed;
            }
            // The subtraction reads params[2] directly and wraps to 16 bits through the char cast;
            // a shift of 0 or less skips the step.
            if (shift > 0) {
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < length) {
                    chars[getCardBackgroundColor.asBinder] = (char) (chars[getCardBackgroundColor.asBinder] - params[2]);
                    getCardBackgroundColor.asBinder++;
                }
            }
            s = new String(chars);
        }
        return s;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Calls Object.hashCode through super, which gives an identity-based hash for this listener.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
