/*
 * A system-message model whose data sits in a JSON payload held by SystemMessage, built from a
 * JSONObject, a String or a Parcel. createObject fills a fresh JSONObject with four entries,
 * storing the caller's string under one key and true under another, then wraps it. getMessageGUID
 * reads one string from systemMessagePayload and, on failure, passes the exception to a method
 * found by reflection and returns null. Every key comes from decrypt, which needs key to be set by
 * initKey first and shares CardView's static fields under a lock.
 */
package net.dalnevex.client.android.models.systemmsg;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import net.dalnevex.client.android.models.SystemMessage;

import o.CardView;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivateMessageCapturedSystemMessage extends SystemMessage {

    /**
     * Seed mixed into every decoded character by decrypt; it stays unset until initKey runs.
     */
    private static long key;
    /**
     * flowCounter and flowState are static and shared by all instances; each update computes the
     * other value plus a constant, modulo 128, so the result lies in 0..127.
     */
    private static int flowCounter = 1;
    private static int flowState;

    public static final String TYPE;
    private static final String JSON_STRING_MESSAGE_GUID;
    public static final Parcelable.Creator<PrivateMessageCapturedSystemMessage> CREATOR;

    static {
        // This must come before the two decrypt calls below, because decrypt reads key.
        initKey();
        TYPE = decrypt(ViewConfiguration.getKeyRepeatDelay() >> 16, new char[]{}).intern();
        JSON_STRING_MESSAGE_GUID = decrypt(ViewConfiguration.getScrollDefaultDelay() >> 16, new char[]{}).intern();
        // Lets Android rebuild instances from a Parcel through the protected Parcel constructor.
        CREATOR = new Parcelable.Creator<PrivateMessageCapturedSystemMessage>() {

            @Override
            public PrivateMessageCapturedSystemMessage createFromParcel(Parcel parcel) {
                return fromParcel(parcel);
            }

            @Override
            public PrivateMessageCapturedSystemMessage[] newArray(int i) {
                return newArrayOf(i);
            }

            public PrivateMessageCapturedSystemMessage fromParcel(Parcel parcel) {
                return new PrivateMessageCapturedSystemMessage(parcel);
            }

            public PrivateMessageCapturedSystemMessage[] newArrayOf(int i) {
                return new PrivateMessageCapturedSystemMessage[i];
            }
        };
        // With the initial flowCounter of 1, i is 46, so flowState becomes 46 and the branch below
        // is not taken.
        int i = flowCounter + 45;
        flowState = i % 128;
        if ((i % 2 != 0 ? 19 : 42) == 19) {
            int i2 = 57 / 0;
        }
    }

    public PrivateMessageCapturedSystemMessage(JSONObject jSONObject) {
        super(jSONObject);
    }

    public PrivateMessageCapturedSystemMessage(String str) {
        super(str);
    }

    protected PrivateMessageCapturedSystemMessage(Parcel parcel) {
        super(parcel);
    }

    public String getMessageGUID() {
        try {
            int i = flowCounter + 35;
            flowState = i % 128;
            String string;
            try {
                JSONObject payload;
                String guidKey;
                // Both branches read the same payload and differ only in the index given to
                // decrypt; with positive CPU time, the first passes 1 - 1 = 0 and the second
                // passes 0 - 1 = -1.
                if (i % 2 == 0) {
                    payload = this.systemMessagePayload;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    guidKey = decrypt(1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            new char[]{}).intern();
                } else {
                    payload = this.systemMessagePayload;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    guidKey = decrypt(0 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            new char[]{}).intern();
                }
                // getString throws when the key is absent, and a null payload also fails here;
                // both land in the catch below.
                string = payload.getString(guidKey);
            } catch (Exception e) {
                // Hand the failure to the error reporter and fall back to null
                try {
                    // The reflected method is invoked with a null target, so it must be static; if
                    // that call fails, the underlying cause is rethrown in place of the reflection
                    // wrapper.
                    Object[] args = {e};
                    ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209
                            - ExpandableListView.getPackedPositionType(0L), 42 - View.MeasureSpec.getMode(0),
                            (char) View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("asBinder", Throwable.class)
                            .invoke(null, args);
                    return null;
                } catch (Throwable reflectionError) {
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
            }
            int i3 = flowState + 119;
            flowCounter = i3 % 128;
            if (i3 % 2 == 0) {
                ((PrivateMessageCapturedSystemMessage) null).superHashCode();
                return string;
            }
            return string;
        } catch (Throwable thrown) {
            // Rethrows checked throwables without declaring them, so callers see no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public static PrivateMessageCapturedSystemMessage createObject(String str) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        // Builds four entries: this one and the third store decoded constants, the second stores
        // the caller's string, and the fourth stores true; put can throw JSONException.
        jSONObject.put(decrypt(ViewConfiguration.getMinimumFlingVelocity() >> 16, new char[]{}).intern(),
                decrypt(TextUtils.indexOf("", "", 0, 0), new char[]{}).intern());
        jSONObject.put(decrypt(ExpandableListView.getPackedPositionChild(0L) + 1, new char[]{}).intern(), str);
        jSONObject.put(decrypt(TextUtils.getOffsetAfter("", 0), new char[]{}).intern(),
                decrypt(Color.alpha(0), new char[]{}).intern());
        jSONObject.put(decrypt(ViewConfiguration.getMaximumDrawingCacheSize() >> 24, new char[]{}).intern(), true);
        PrivateMessageCapturedSystemMessage privateMessageCapturedSystemMessage = new PrivateMessageCapturedSystemMessage(jSONObject);
        int i = flowCounter + 33;
        flowState = i % 128;
        int i2 = i % 2;
        return privateMessageCapturedSystemMessage;
    }

    // Decodes an obfuscated string constant
    private static String decrypt(int i, char[] cArr) {
        String str;
        // The loop uses CardView's static asBinder and cancel as counters, so the lock keeps
        // concurrent calls from overwriting each other's position.
        synchronized (CardView.asInterface) {
            char[] decoded = CardView.onTransact(key, cArr, i);
            CardView.asBinder = 4;
            while (CardView.asBinder < decoded.length) {
                CardView.cancel = CardView.asBinder - 4;
                // Each character from index 4 onward is XORed with one of the first four
                // characters and with (index - 4) times key; for example, index 5 uses decoded[1]
                // and 1 * key.
                decoded[CardView.asBinder] = (char) ((int) ((((long) decoded[CardView.asBinder]) ^ ((long) decoded[CardView.asBinder % 4])) ^ (CardView.cancel * key)));
                CardView.asBinder++;
            }
            // The first four characters only serve as the mask and are left out of the result.
            str = new String(decoded, 4, decoded.length - 4);
        }
        return str;
    }

    static void initKey() {
        key = -2760781316318999198L;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
