/*
 * Builds and restores a chat-captured kind of system message whose JSON payload handling lives in
 * SystemMessage. Its string constants (the type tag and the payload keys and values) are produced
 * at runtime by decode, which reads a char array, shifts each char, rotates the result and
 * optionally reverses it. createObject assembles a fresh payload from three entries, while CREATOR
 * and the Parcel constructor let Android rebuild instances from a Parcel. The static counters
 * sequence and sequenceIndex are advanced modulo 128 at class load and on each createObject call.
 */
package net.dalnevex.client.android.models.systemmsg;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import net.dalnevex.client.android.models.SystemMessage;

import o.notifyMessageChannelReady;

import org.json.JSONObject;

public class ChatCapturedSystemMessage
extends SystemMessage {
    /**
     * Subtracted from every char that decode produces; initCharOffset sets it to 104 before any
     * decode runs.
     */
    private static int charOffset;
    private static int sequence = 1;
    public static final String TYPE;
    public static final Parcelable.Creator<ChatCapturedSystemMessage> CREATOR;
    private static int sequenceIndex;

    static {
        // Must come before the TYPE line, since decode reads charOffset and would otherwise
        // subtract the default 0.
        initCharOffset();
        TYPE = ChatCapturedSystemMessage.decode(false, 255 - AndroidCharacter.getMirror((char)'0'), 10 - android.os.Process.getGidForName((String)""), new char[]{}, 12 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern();
        // Parcelable factory Android uses to recreate messages; each createFromParcel call goes
        // through the protected Parcel constructor.
        CREATOR = new Parcelable.Creator<ChatCapturedSystemMessage>(){

            @Override
            public ChatCapturedSystemMessage createFromParcel(Parcel parcel) {
                return new ChatCapturedSystemMessage(parcel);
            }

            @Override
            public ChatCapturedSystemMessage[] newArray(int n) {
                return new ChatCapturedSystemMessage[n];
            }
        };
        // obfuscation counters
        int n = sequence + 11;
        // The modulo keeps the counter in the range 0 to 127.
        sequenceIndex = n % 128;
        int n2 = n % 2;
    }

    public ChatCapturedSystemMessage(JSONObject jSONObject) {
        super(jSONObject);
    }

    public ChatCapturedSystemMessage(String string2) {
        super(string2);
    }

    public static ChatCapturedSystemMessage createObject() {
        try {
            JSONObject jSONObject = new JSONObject();
            // First payload key; each put pairs a decoded key with either a decoded value or a
            // literal.
            String string2 = ChatCapturedSystemMessage.decode(false, 209 - TextUtils.lastIndexOf((CharSequence)"", (char)'0', (int)0), 7 - Color.alpha(0), new char[0], 16 - TextUtils.indexOf((CharSequence)"", (char)'0', (int)0, (int)0)).intern();
            int n = 206 - TextUtils.indexOf((CharSequence)"", (char)'0', (int)0, (int)0);
            int n2 = 11 + (ViewConfiguration.getScrollDefaultDelay() >> 16);
            char[] arrc = new char[]{};
            long l = SystemClock.elapsedRealtime();
            // The last decode argument is 13 minus the sign of elapsed realtime, so it is 12
            // whenever that reading is positive.
            jSONObject.put(string2, (Object)ChatCapturedSystemMessage.decode(false, n, n2, arrc, 13 - (int)(l < 0 ? -1 : (l == 0 ? 0 : 1))).intern());
            int n3 = 209 + View.resolveSizeAndState((int)0, (int)0, (int)0);
            int n4 = 5 - KeyEvent.getDeadChar((int)0, (int)0);
            char[] arrc2 = new char[]{};
            long l2 = SystemClock.uptimeMillis();
            jSONObject.put(ChatCapturedSystemMessage.decode(true, n3, n4, arrc2, 10 + (int)(l2 < 0 ? -1 : (l2 == 0 ? 0 : 1))).intern(), (Object)ChatCapturedSystemMessage.decode(false, 210 - TextUtils.getOffsetBefore((CharSequence)"", (int)0), 1 + (ViewConfiguration.getMinimumFlingVelocity() >> 16), new char[0], 13 + (KeyEvent.getMaxKeyCode() >> 16)).intern());
            // The third entry stores the boolean false rather than a decoded string.
            jSONObject.put(ChatCapturedSystemMessage.decode(true, 205 - TextUtils.indexOf((CharSequence)"", (CharSequence)""), 8 + (20 + android.os.Process.getThreadPriority((int)0) >> 6), new char[0], 8 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), false);
            // The superclass JSONObject constructor receives the assembled payload; no other
            // fields are set here.
            ChatCapturedSystemMessage chatCapturedSystemMessage = new ChatCapturedSystemMessage(jSONObject);
            int n5 = sequenceIndex + 77;
            sequence = n5 % 128;
            if (n5 % 2 == 0) {
                ((ChatCapturedSystemMessage)null).superHashCode();
                return chatCapturedSystemMessage;
            }
            return chatCapturedSystemMessage;
        }
        catch (Throwable throwable) {
            // Rethrows the caught throwable unchanged, checked or not, while this method declares
            // no checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Parcel-restoring constructor reached through CREATOR; reading the fields is done in
     * SystemMessage.
     */
    protected ChatCapturedSystemMessage(Parcel parcel) {
        super(parcel);
    }

    // Decodes an obfuscated string: shifts each char, rotates the result and optionally reverses it.
    private static String decode(boolean reverse, int shift, int rotation, char[] arrc, int length) {
        String result;
        // The loop index and scratch values live in static fields of notifyMessageChannelReady, so
        // locking its shared object stops concurrent decodes from overwriting each other's index
        // mid-loop.
        synchronized (notifyMessageChannelReady.asInterface) {
            char[] chars = new char[length];
            notifyMessageChannelReady.onTransact = 0;
            while (notifyMessageChannelReady.onTransact < length) {
                notifyMessageChannelReady.INotificationSideChannel = arrc[notifyMessageChannelReady.onTransact];
                // Each output char is the input char plus shift minus charOffset, with char
                // arithmetic wrapping modulo 65536; for example, input 10 with shift 200 and
                // offset 104 gives 106.
                chars[notifyMessageChannelReady.onTransact] = (char)(notifyMessageChannelReady.INotificationSideChannel + shift);
                chars[notifyMessageChannelReady.onTransact] -= charOffset;
                notifyMessageChannelReady.onTransact++;
            }
            if (rotation > 0) {
                notifyMessageChannelReady.asBinder = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // Rotates left by rotation: the first rotation chars move to the tail and the rest
                // to the front, so "abcde" with rotation 2 becomes "cdeab". rotation must not
                // exceed length, or arraycopy throws IndexOutOfBoundsException.
                System.arraycopy(copy, 0, chars, length - notifyMessageChannelReady.asBinder, notifyMessageChannelReady.asBinder);
                System.arraycopy(copy, notifyMessageChannelReady.asBinder, chars, 0, length - notifyMessageChannelReady.asBinder);
            }
            if (reverse) {
                char[] reversed = new char[length];
                notifyMessageChannelReady.onTransact = 0;
                while (notifyMessageChannelReady.onTransact < length) {
                    // Fills a separate array, so chars stays intact while the index runs forward.
                    reversed[notifyMessageChannelReady.onTransact] = chars[length - notifyMessageChannelReady.onTransact - 1];
                    notifyMessageChannelReady.onTransact++;
                }
                chars = reversed;
            }
            result = new String(chars);
        }
        return result;
    }

    static void initCharOffset() {
        // This is the only value charOffset receives; the static initializer calls this method.
        charOffset = 104;
    }

    /**
     * Uses erased generics: the unchecked cast to T lets a checked throwable escape without a
     * throws clause. The RuntimeException return type is never produced and exists so that callers
     * can write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T)thrown;
    }

    /**
     * Gives code inside this class the hashCode inherited from SystemMessage.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
