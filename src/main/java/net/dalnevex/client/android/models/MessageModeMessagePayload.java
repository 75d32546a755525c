/*
 * Models a message payload that carries a mode string and a delay, built from a JSON object, a
 * JSON string, a requested delay, or a Parcel. The JSON constructor checks a required field
 * against a decoded constant, then copies the optional mode and delay fields. createObject
 * assembles such JSON and passes it back through that constructor, so both paths get the same
 * checks. Every key and constant string comes from decode, which needs the keys that initKeys sets
 * in the static initializer, so that initializer must finish before any decoding.
 */
package net.dalnevex.client.android.models;

import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import o.fromCustomAction;
import o.getGravity;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageModeMessagePayload extends MessagePayload {
    
    // Bookkeeping counters; counterA stays odd and counterB even, they never change a result.
    private static int counterA = 1;
    private static int counterB;
    
    /**
     * Assigned once in the static initializer from decode, like the other constants below; the
     * class holds no literal text for them.
     */
    public final static String PAYLOAD_TYPE;
    
    public static final String MODE_SELF_DISAPPEARING;
    public static final String MODE_NORMAL;
    
    private final static String JSON_STRING_PAYLOAD_MODE;
    private final static String JSON_LONG_PAYLOAD_DELAY;
    
    /**
     * Stays null when the JSON has no mode field, just as delay stays 0 when the JSON has no delay
     * field.
     */
    private String mode;
    private long delay;
    
    /**
     * A JSON object that lacks the checked field, or whose value there differs from the decoded
     * constant, is refused with IllegalArgumentException before any field is copied.
     */
    public MessageModeMessagePayload(JSONObject json) {
        super(json);
        try {
            // The test passes only when the key is present and its string value equals the decoded
            // constant; a present key holding another value fails the same way.
            if (!json.has(
                    decode(
                            new char[] {}, 
                            TextUtils.indexOf("", '0', 0) + 12
                    ).intern()
            ) || !decode(
                    new char[] {}, 
                    (ViewConfiguration.getTapTimeout() >> 16) + 11
            ).intern().equals(
                    json.getString(
                            decode(
                                    new char[] {}, 
                                    11 - (Process.myTid() >> 22)
                            ).intern()
                    )
            )) {
                throw new IllegalArgumentException(
                        decode(
                                new char[] {}, 
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 26
                        ).intern()
                );
            }
            int step = counterA + 123;
            counterB = step % 128;
            int parity = step % 2;
            // Mode is read only when its key is present, so an object without it keeps a null
            // mode.
            if (parity != 0
                    ? json.has(decode(new char[] {}, Drawable.resolveOpacity(0, 1) + 4).intern())
                    : json.has(decode(new char[] {}, 4 - Drawable.resolveOpacity(0, 0)).intern())) {
                int modeStep = counterA + 69;
                counterB = modeStep % 128;
                int modeParity = modeStep % 2;
                this.mode = modeParity == 0
                        ? json.getString(decode(new char[] {}, 3 - TextUtils.indexOf("", '0')).intern())
                        : json.getString(decode(new char[] {}, 3 - TextUtils.indexOf("", '\u0014')).intern());
                int modeStepAfter = counterB + 27;
                counterA = modeStepAfter % 128;
                int modeParityAfter = modeStepAfter % 2;
            }
            // Delay is optional too; getLong would throw JSONException for a value that is not a
            // number, and that exception ends in the catch below.
            if (json.has(
                    decode(
                            new char[] {}, 
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 5
                    ).intern()
            )) {
                int delayStep = counterB + 41;
                counterA = delayStep % 128;
                int delayParity = delayStep % 2;
                this.delay = json.getLong(
                    decode(new char[] {}, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 5).intern()
                );
            }
        } catch (JSONException e) {
            // Hand the exception to the error handler, which is resolved at runtime.
            try {
                // The JSONException goes to a static method named "cancel" on a class that
                // fromCustomAction.cancelAll returns at runtime; the sign tests below give -1, 0
                // or 1.
                Object[] args = {e};
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                ((Class<?>) fromCustomAction.cancelAll(10636
                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                        41 - (byte) KeyEvent.getModifierMetaStateMask(),
                        (char) (Process.getGidForName("") + 26297))).getMethod("cancel", Throwable.class)
                        .invoke(null, args);
            } catch (Throwable t) {
                // Reflection wraps what the invoked method throws in an InvocationTargetException,
                // so the cause is unwrapped first to surface the handler's own exception.
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(t);
            }
            // If the handler returns normally, construction still fails here, so no half-filled
            // object escapes.
            throw new IllegalArgumentException(
                    decode(
                            new char[] {}, 
                            62 - Drawable.resolveOpacity(0, 0)
                    ).intern()
            );
        }
    }
    
    public MessageModeMessagePayload(String payload) throws JSONException {
        this(new JSONObject(payload));
    }
    
    /**
     * A d_millis of zero or less takes the first branch and stores no delay value; only a positive
     * d_millis is written under the delay key.
     */
    public static MessageModeMessagePayload createObject(long d_millis) throws JSONException {
        JSONObject json = new JSONObject();
        if (d_millis <= 0) {
            json.put(
                    decode(
                            new char[] {}, 
                            3 - TextUtils.lastIndexOf("", '0', 0)
                    ).intern(), 
                    decode(
                            new char[] {}, 
                            ImageFormat.getBitsPerPixel(0) + 7
                    ).intern()
            );
        } else {
            // For example, d_millis = 5000 goes here, and 5000 is stored as a long that the JSON
            // constructor later reads back with getLong.
            int step = counterA + 25;
            counterB = step % 128;
            int parity = step % 2;
            json.put(
                    decode(
                            new char[] {}, 
                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 5
                    ).intern(), 
                    d_millis
            );
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            json.put(
                    decode(
                            new char[] {}, 
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 3
                    ).intern(), 
                    decode(
                            new char[] {}, 
                            TextUtils.getOffsetAfter("", 0) + 16
                    ).intern()
            );
        }
        // This field is written on both branches, after the mode-dependent fields.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        json.put(
                decode(
                        new char[] {}, 
                        View.MeasureSpec.getSize(0) + 11
                ).intern(), 
                decode(
                        new char[] {}, 
                        12 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)
                ).intern()
        );
        // The object is built through the JSON constructor so the required-field check runs on the
        // assembled JSON as well.
        MessageModeMessagePayload mmmp = new MessageModeMessagePayload(json);
        int step = counterA + 113;
        counterB = step % 128;
        int parity = step % 2;
        return mmmp;
    }
    
    public String getMode() {
        int step = counterA + 35;
        counterB = step % 128;
        int parity = step % 2;
        String toReturn = mode;
        int stepAfter = counterB + 119;
        counterA = stepAfter % 128;
        return toReturn;
    }
    
    public long getDelay() {
        int step = counterA + 11;
        counterB = step % 128;
        int parity = step % 2;
        long toReturn = delay;
        int stepAfter = counterB + 73;
        counterA = stepAfter % 128;
        return toReturn;
    }
    
    /**
     * Each parcelled object is rebuilt through the protected Parcel constructor, which reads
     * fields in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<MessageModeMessagePayload> CREATOR = new Parcelable.Creator<MessageModeMessagePayload>() {
        public MessageModeMessagePayload createFromParcel(Parcel in) {
            return new MessageModeMessagePayload(in);
        }

        public MessageModeMessagePayload[] newArray(int s) {
            return new MessageModeMessagePayload[s];
        }
    };

    /**
     * The superclass fields must be read first, then mode and delay, mirroring writeToParcel; a
     * change in either order would shift every later read.
     */
    protected MessageModeMessagePayload(Parcel in) {
        super(in);
        mode = in.readString();
        delay = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel d, int flags) {
        int step = counterA + 15;
        counterB = step % 128;
        int parity = step % 2;
        // The superclass writes its fields before mode and delay; the Parcel constructor relies on
        // this order.
        super.writeToParcel(d, flags);
        d.writeString(mode);
        d.writeLong(delay);
        int stepAfter = counterA + 73;
        counterB = stepAfter % 128;
    }
    
    
    /**
     * All four stay '\0' until initKeys runs, and decode gives different output until then.
     */
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;

    /**
     * Must run before the first decode call; the static initializer calls it first for that
     * reason.
     */
    static void initKeys(){
                MessageModeMessagePayload.keyA = '\ua415';
                MessageModeMessagePayload.keyB = '\u1166';
                MessageModeMessagePayload.keyC = '\uefc1';
                MessageModeMessagePayload.keyD = '\uc21c';
    }
    
    // Deciphers pairs of chars in 16 rounds; the shared index field is guarded by the lock.
    private static String decode(char[] n, int length) {
                // The loop index is a static field of another class rather than a local, so the
                // lock stops two threads from stepping on the same index.
                synchronized (getGravity.INotificationSideChannel){
                        char[] plain = new char[n.length];
                        char[] pair = new char[2];
                        // Input is taken two chars at a time; n must have an even length, or the
                        // read of n[index + 1] goes past the end.
                        for (getGravity.cancel = 0; getGravity.cancel < n.length; getGravity.cancel = getGravity.cancel + 2) {
                                pair[0] = n[getGravity.cancel];
                                pair[1] = n[getGravity.cancel+1];
                                // Each round undoes one mixing step, second char before first,
                                // using a running sum that starts at 58224 and drops by 40503 per
                                // round; char compound assignment keeps every result within 16
                                // bits.
                                int sum = 58224;
                                for (int round = 0; round < 16; round++){
                                        pair[1] -= (pair[0] + sum) ^ ((pair[0] << 4) + keyC) ^ ((pair[0] >>> 5) + keyD);
                                        pair[0] -= (pair[1] + sum) ^ ((pair[1] << 4) + keyA) ^ ((pair[1] >>> 5) + keyB);
                                        sum -= 40503;
                                }
                                plain[getGravity.cancel] = pair[0];
                                plain[getGravity.cancel+1] = pair[1];
                        }
                        // Only the first length chars of the deciphered array become the returned
                        // string.
                        return new String(plain, 0, length);
                }
        }

    /**
     * Declaring T as the thrown type lets a checked Throwable pass through without a throws
     * clause, and the RuntimeException return type lets callers write throw rethrow(x) so the
     * compiler sees the path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

        static {
                // Keys are set before the first decode below; without this, every constant would
                // be deciphered with zero keys.
                MessageModeMessagePayload.initKeys();
        PAYLOAD_TYPE = decode(
                new char[] {}, 
                10 - TextUtils.indexOf("", '0')
        ).intern();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        MODE_SELF_DISAPPEARING = decode(
                new char[] {}, 
                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 15
        ).intern();
        MODE_NORMAL = decode(
                new char[] {}, 
                TextUtils.lastIndexOf("", '0', 0, 0) + 7
        ).intern();
        JSON_STRING_PAYLOAD_MODE = decode(
                new char[] {}, 
                ImageFormat.getBitsPerPixel(0) + 5
        ).intern();
        // The sign of the maximum volume, -1, 0 or 1, is folded into the length argument, as the
        // other sign tests do.
        float maxVolume = AudioTrack.getMaxVolume();
        JSON_LONG_PAYLOAD_DELAY = decode(
                new char[] {}, 
                6 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)
        ).intern();
        int step = counterA + 39;
        counterB = step % 128;
    }
    
}
