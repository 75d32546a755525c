/*
 * Wraps a message payload JSONObject as an abstract Parcelable base, with static factories that
 * read a type key from the JSON and build one of four subclasses (quote, comment, message-mode,
 * socializer). The factories return null for a missing key, an unknown type or unreadable JSON.
 * Every key, type name and error text is produced at runtime by decode(), which reads key material
 * that initStatics() sets in the static initializer. Parceling writes a presence byte and then the
 * JSON text, and the Parcel constructor reads them back in that order. JSON failures go to a
 * handler method looked up by reflection, and checked throwables escape unchecked through
 * sneakyThrow.
 */
package net.dalnevex.client.android.models;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.launchAsTrustedWebActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Object that represents a message payload
 * extract from a message structure
 */
public abstract class MessagePayload implements Parcelable {

    /**
     * Assigned exactly once in the static initializer from a decoded, interned string, so it is
     * not a compile-time constant and is not inlined into callers.
     */
    public static final String JSON_STRING_PAYLOAD_TYPE;

    // Key material used by decode()
    private static char keyChar;
    /**
     * Read by every decode() call and set only by initStatics(); decode() mixes mask and step into
     * each output character together with keyChar.
     */
    private static long mask;
    private static int step;

    // Rolling counters driving the parity checks below
    private static int sequenceA = 1;
    /**
     * Each update stores (other counter + constant) % 128, so both counters stay in 0..127 from
     * their non-negative starts; they are static and shared by all instances without locking.
     */
    private static int sequenceB;

    /**
     * Json Object reference that represents
     * the message payload
     */
    protected JSONObject messagePayload;

    static {
        // Must run before the decode() on the next line, because decode() reads keyChar, mask and
        // step; reversing the two lines would decode with the fields' default values.
        initStatics();
        JSON_STRING_PAYLOAD_TYPE = decode(new char[]{}, new char[]{}, Gravity.getAbsoluteGravity(0, 0) - 2060578454, new char[]{}, (char) Color.alpha(0)).intern();
        // On class load sequenceB is 0, so j is 9 and sequenceA becomes 9.
        int j = sequenceB + 9;
        sequenceA = j % 128;
        if (j % 2 == 0) {
            ((MessagePayload) null).hashCode();
        }
    }

    /**
     * Prevent instantiation of objects without passing a valid payload
     */
    public MessagePayload(JSONObject messagePayload) {
        // The JSONObject factory catches IllegalArgumentException together with JSONException, so
        // a subclass rejected here is routed to the same reflective handler there.
        if (messagePayload == null) {
            throw new IllegalArgumentException(decode(new char[]{}, new char[]{}, TextUtils.lastIndexOf("", '0') - 1202714834, new char[]{}, (char) (61011 + ExpandableListView.getPackedPositionGroup(0L))).intern());
        } else {
            // Keeps the caller's object itself rather than a copy, so later edits to it show
            // through toString() and toJsonObject().
            this.messagePayload = messagePayload;
            int j = sequenceB + 39;
            sequenceA = j % 128;
            if (j % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }
    }

    /**
     * Parses eagerly, and a malformed string surfaces as JSONException to the caller; unlike the
     * JSONObject constructor this one calls no handler and updates no counters.
     */
    public MessagePayload(String payload) throws JSONException {
        messagePayload = new JSONObject(payload);
    }

    /**
     * Return the payload type, should be the type attribute value of a message
     * within payload envelope
     *
     * @return payload type
     */
    public String getPayloadType() {
        try {
            int j = sequenceA + 27;
            sequenceB = j % 128;
            boolean flag = j % 2 != 0;
            String s;
            String s1;
            try {
                // The type key is decoded on each call; getString throws JSONException when the
                // key is absent, which sends control to the handler below.
                s = messagePayload.getString(decode(new char[]{}, new char[]{}, -2060578455 - ImageFormat.getBitsPerPixel(0), new char[]{}, (char) (ImageFormat.getBitsPerPixel(0) + 1)).intern());
            } catch (JSONException jsonexception) {
                try {
                    Object aobj[] = new Object[1];
                    aobj[0] = jsonexception;
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209 + (ViewConfiguration.getTapTimeout() >> 16), 43 + ImageFormat.getBitsPerPixel(0), (char) TextUtils.indexOf("", "", 0))).getMethod("asBinder", new Class[]{Throwable.class}).invoke(null, aobj);
                    return null;
                } catch (Throwable throwable) {
                    // Method.invoke wraps anything the handler throws in an exception whose cause
                    // is the original, so unwrapping rethrows the handler's own error; reflection
                    // failures that carry no cause are rethrown as they are.
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            }
            j = sequenceA + 3;
            sequenceB = j % 128;
            flag = j % 2 == 0;
            if (flag) {
                return s;
            }
            s1 = s;
            Object obj = null;
            obj.hashCode();
            return s1;
        } catch (Throwable throwable) {
            // Rethrows checked throwables from the reflective path without declaring them; the
            // method never returns normally.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * try to create a MessagePayload object related to the specific payload type contains into
     * payload string, return null if does not know parse a message with this type
     *
     * @param payloadContent payload as json string
     * @return MessagePayload
     */
    public static MessagePayload createMessagePayload(String payloadContent) {
        try {
            MessagePayload payload;
            try {
                // Parses and delegates, so a null result can mean malformed JSON, a missing type
                // key or an unknown type value.
                payload = createMessagePayload(new JSONObject(payloadContent));
            } catch (JSONException jsonexception) {
                try {
                    Object aobj[] = new Object[1];
                    aobj[0] = jsonexception;
                    float minVolume = AudioTrack.getMinVolume();
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 42 - View.MeasureSpec.makeMeasureSpec(0, 0), (char) (ViewConfiguration.getScrollDefaultDelay() >> 16))).getMethod("asBinder", new Class[]{Throwable.class}).invoke(null, aobj);
                    return null;
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            }
            int j = sequenceB + 111;
            sequenceA = j % 128;
            if (j % 2 == 0) {
                int k = 12 / 0;
            }
            return payload;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * try to create a MessagePayload object related to the specific payload type contains into
     * messagePayload JsonObjects, return null if does not know how to parse a message with this type
     *
     * @param payloadJsonObject payload as json object
     * @return MessagePayload
     */
    public static MessagePayload createMessagePayload(JSONObject payloadJsonObject) {
        try {
            int i = sequenceB + 39;
            sequenceA = i % 128;
            int j = i % 2;
            // The type key is decoded once per call and reused by every lookup below.
            String s = decode(new char[]{}, new char[]{}, TextUtils.lastIndexOf("", '0', 0, 0) - 2060578453, new char[]{}, (char) (ViewConfiguration.getLongPressTimeout() >> 16)).intern();
            Exception exception;
            try {
                // A payload without the type key yields null without reaching the handler.
                if (!payloadJsonObject.has(s)) {
                    return null;
                }
                i = sequenceA + 105;
                sequenceB = i % 128;
                j = i % 2;
                // Type names are compared in a fixed order and the first match wins; for example,
                // a value that differs from the first name but equals the second builds a
                // CommentMessagePayload.
                if (decode(new char[]{}, new char[]{}, TextUtils.indexOf("", "", 0) - 274257617, new char[]{}, (char) (Drawable.resolveOpacity(0, 0) + 34086)).intern().equals(payloadJsonObject.getString(s))) {
                    return new QuoteMessagePayload(payloadJsonObject);
                }
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (decode(new char[]{}, new char[]{}, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 246409424, new char[]{}, (char) View.MeasureSpec.getSize(0)).intern().equals(payloadJsonObject.getString(s))) {
                    return new CommentMessagePayload(payloadJsonObject);
                }
                if (decode(new char[]{}, new char[]{}, (ViewConfiguration.getPressedStateDuration() >> 16) - 1452835675, new char[]{}, (char) (ViewConfiguration.getLongPressTimeout() >> 16)).intern().equals(payloadJsonObject.getString(s))) {
                    MessagePayload messagepayload = new MessageModeMessagePayload(payloadJsonObject);
                    i = sequenceA + 71;
                    sequenceB = i % 128;
                    j = i % 2;
                    if (j != 0) {
                        ((MessagePayload) null).hashCode();
                    }
                    return messagepayload;
                }
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (decode(new char[]{}, new char[]{}, MotionEvent.axisFromString("") + 1, new char[]{}, (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))).intern().equals(payloadJsonObject.getString(s))) {
                    return new SocializerMessagePayload(payloadJsonObject);
                }
                // A recognised key with an unrecognised value also returns null quietly, unlike
                // parse errors, which go to the handler.
                return null;
            } catch (JSONException | IllegalArgumentException e) {
                exception = e;
            }
            try {
                Object aobj[] = new Object[1];
                aobj[0] = exception;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                float complexToFloat = TypedValue.complexToFloat(0);
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209 - TextUtils.indexOf("", ""), (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 42, (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))).getMethod("asBinder", new Class[]{Throwable.class}).invoke(null, aobj);
                return null;
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns the compact JSON text, or null when the payload field is null, which the Parcel
     * constructor allows and subclasses can cause through the protected field.
     */
    @Override
    public String toString() {
        int i = sequenceA + 15;
        sequenceB = i % 128;
        int j = i % 2;
        JSONObject jsonobject = messagePayload;
        if (jsonobject == null) {
            return null;
        }
        i = sequenceB + 47;
        sequenceA = i % 128;
        String s = jsonobject.toString();
        if (i % 2 == 0) {
            int k = 88 / 0;
        }
        return s;
    }

    /**
     * Returns the live object, so changes the caller makes also change this payload and what
     * writeToParcel writes.
     */
    public JSONObject toJsonObject() {
        JSONObject jsonobject = messagePayload;
        if (jsonobject == null) {
            return null;
        }
        int i = sequenceA + 97;
        sequenceB = i % 128;
        int j = sequenceB + 21;
        sequenceA = j % 128;
        int k = j % 2;
        return jsonobject;
    }

    /**
     * Reads fields in the order writeToParcel writes them: a presence byte, then the JSON string
     * only when the byte is non-zero.
     */
    protected MessagePayload(Parcel parcel) {
        try {
            try {
                JSONObject jsonobject;
                // Byte 0 marks a payload that was null when written; any other value means a JSON
                // string follows.
                if (parcel.readByte() == 0) {
                    jsonobject = null;
                } else {
                    jsonobject = new JSONObject(parcel.readString());
                    int i = sequenceB + 125;
                    sequenceA = i % 128;
                }
                messagePayload = jsonobject;
            } catch (JSONException jsonexception) {
                try {
                    Object aobj[] = new Object[1];
                    aobj[0] = jsonexception;
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209 - ExpandableListView.getPackedPositionGroup(0L), 42 - (ViewConfiguration.getJumpTapTimeout() >> 16), (char) (ViewConfiguration.getLongPressTimeout() >> 16))).getMethod("asBinder", new Class[]{Throwable.class}).invoke(null, aobj);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            }
            int i = sequenceA + 23;
            sequenceB = i % 128;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The flags argument is ignored; the layout is either byte 1 followed by the JSON text, or
     * byte 0 alone.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        int j = sequenceB + 117;
        sequenceA = j % 128;
        if (j % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // For a payload holding {"a":1}, this writes byte 1 and then the string {"a":1}, which the
        // Parcel constructor parses back into an equal object.
        if (messagePayload != null) {
            parcel.writeByte((byte) 1);
            parcel.writeString(messagePayload.toString());
            j = sequenceB + 33;
            sequenceA = j % 128;
            return;
        }
        j = sequenceB + 25;
        sequenceA = j % 128;
        parcel.writeByte((byte) 0);
        j = sequenceB + 33;
        sequenceA = j % 128;
    }

    /**
     * Decodes an encoded string constant.
     */
    private static String decode(char ac[], char ac1[], int i, char ac2[], char c) {
        // The loop index and scratch character live in static fields of another class, so the
        // shared lock keeps concurrent decode() calls from overwriting each other's state.
        synchronized (launchAsTrustedWebActivity.INotificationSideChannel) {
            // Works on clones, so the caller's arrays are left unchanged.
            char ac3[] = (char[]) ac1.clone();
            char ac4[] = (char[]) ac.clone();
            ac3[0] = (char) (ac3[0] ^ c);
            ac4[2] = (char) (ac4[2] + (char) i);
            int j = ac2.length;
            // The result has one character per element of ac2, so its length equals ac2.length.
            char ac5[] = new char[j];
            launchAsTrustedWebActivity.onTransact = 0;
            while (launchAsTrustedWebActivity.onTransact < j) {
                // k and i point two and three slots past the index modulo 4, so the running state
                // cycles through four slots.
                int k = (launchAsTrustedWebActivity.onTransact + 2) % 4;
                i = (launchAsTrustedWebActivity.onTransact + 3) % 4;
                // Each new state value comes from one slot times 32718 plus another slot, reduced
                // modulo 65535.
                launchAsTrustedWebActivity.asInterface = (char) ((ac3[launchAsTrustedWebActivity.onTransact % 4] * 32718 + ac4[k]) % 65535);
                ac4[i] = (char) ((ac3[i] * 32718 + ac4[k]) / 65535);
                ac3[i] = launchAsTrustedWebActivity.asInterface;
                // Each output character XORs the updated state with the matching input character,
                // mask, step and keyChar.
                ac5[launchAsTrustedWebActivity.onTransact] = (char) ((int) (((ac3[i] ^ ac2[launchAsTrustedWebActivity.onTransact]) ^ mask) ^ (long) step) ^ keyChar);
                launchAsTrustedWebActivity.onTransact++;
            }
            return new String(ac5);
        }
    }

    /**
     * Package-private and idempotent; calling it again resets the key material to the same values.
     */
    static void initStatics() {
        keyChar = '\u7c11';
        mask = 0L;
        step = 0;
    }

    /**
     * The result depends on counter parity; for example, with sequenceB at 9, i is 86, which is
     * even, so 1 is returned.
     */
    @Override
    public int describeContents() {
        int i = sequenceB + 77;
        sequenceA = i % 128;
        int contents = i % 2 == 0 ? 1 : 0;
        i = sequenceB + 1;
        sequenceA = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return contents;
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is while the
        // compiler treats it as unchecked.
        throw (T) thrown;
    }
}
