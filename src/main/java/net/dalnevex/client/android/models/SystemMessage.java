/*
 * Holds a system message payload as a JSON object and makes it Parcelable, written as a presence
 * byte followed by the JSON text. The static factory reads the type string under a key in the
 * payload and compares it with a fixed chain of constant strings. It returns an instance of the
 * first matching subclass, or null when the key is missing, nothing matches or JSON access fails.
 * Type names and JSON keys are produced at run time by two private decoders that read the static
 * tables set in the static initializer. JSON failures go to reportError, which invokes a handler
 * found by reflection.
 */
package net.dalnevex.client.android.models;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import net.dalnevex.client.android.models.systemmsg.BalanceTransferSystemMessage;
import net.dalnevex.client.android.models.systemmsg.CertifiedReceiptSystemMessage;
import net.dalnevex.client.android.models.systemmsg.ChatCapturedSystemMessage;
import net.dalnevex.client.android.models.systemmsg.GroupChatKeyShareSystemMessage;
import net.dalnevex.client.android.models.systemmsg.LocationRequestResponseSystemMessage;
import net.dalnevex.client.android.models.systemmsg.LocationRequestSystemMessage;
import net.dalnevex.client.android.models.systemmsg.LocationShareNotificationSystemMessage;
import net.dalnevex.client.android.models.systemmsg.LocationSystemMessage;
import net.dalnevex.client.android.models.systemmsg.MessageDeleteSystemMessage;
import net.dalnevex.client.android.models.systemmsg.MessageEditSystemMessage;
import net.dalnevex.client.android.models.systemmsg.MessageMandatoryPrivacyFailureSystemMessage;
import net.dalnevex.client.android.models.systemmsg.MessageModeSystemMessage;
import net.dalnevex.client.android.models.systemmsg.MessageSyncChatMessagesSystemMessage;
import net.dalnevex.client.android.models.systemmsg.NewUserSystemMessage;
import net.dalnevex.client.android.models.systemmsg.PrivateMessageCapturedSystemMessage;
import net.dalnevex.client.android.models.systemmsg.WalletTransferOperationSystemMessage;
import net.dalnevex.client.android.models.systemmsg.WalletTransferRequestSystemMessage;
import net.dalnevex.client.android.models.systemmsg.WalletUserRequestResponseSystemMessage;
import net.dalnevex.client.android.models.systemmsg.WalletUserRequestSystemMessage;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getCardBackgroundColor;
import o.getContentPaddingBottom;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base-class for System Messages. Each System Message has a Type and Payload. The payload is a JSON object.
 */

public abstract class SystemMessage implements Parcelable
{
    /**
     * Added to decodeText's offset argument to find where a string's entries sit in byteTable or
     * shortTable.
     */
    static private int index;
    /**
     * Added to decodeText's firstChar argument to give the first character of the result.
     */
    static private int base;
    /**
     * Added to decodeText's lengthOffset to give the string length, and added again to a length
     * read from the table.
     */
    static private int key;

    /**
     * Character source for decodeChars, which copies a slice of it starting at params[0].
     */
    static private char[] table;
    /**
     * Source for decodeText; while it is non-null, shortTable is never read.
     */
    static private byte[] byteTable;
    /**
     * Read by decodeText only when byteTable is null.
     */
    static private short[] shortTable;

    /**
     * Decoded once in the static initializer and interned.
     */
    public static final String  PAYLOAD_TYPE;

    /**
     * Field containing the System Message Payload represented as a JSON object.
     */
    protected JSONObject        systemMessagePayload;

    /**
     * Decoded once at class load; getSystemMessageType and the factory decode their key again on
     * each call instead of reading this field.
     */
    protected static final String JSON_STRING_SYSTEM_MESSAGE_TYPE;
    protected static final String   JSON_STRING_PAYLOAD_TYPE;
    protected static final String   JSON_BOOLEAN_IS_HIDDEN;

    static
    {
        // The decoding tables have to be set before any constant is decoded.
        table = new char[]
        {};
        key = 41;
        base = -791028275;
        index = 384946768;
        byteTable = new byte[]
        {};

        PAYLOAD_TYPE = decodeChars(new byte[]{}, new int[]{}, true).intern();
        JSON_STRING_SYSTEM_MESSAGE_TYPE = decodeChars(new byte[]{}, new int[]{}, false).intern();

        // The decodeText arguments mix integer constants with results of platform calls; together
        // with key, base and index they choose which run of byteTable is read.
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        float length = PointF.length(0.0F, 0.0F);
        // Each sign expression of the form x < 0 ? -1 : x == 0 ? 0 : 1 reduces a platform result
        // to -1, 0 or 1 before it is added to a constant.
        JSON_STRING_PAYLOAD_TYPE = decodeText(KeyEvent.keyCodeFromString("") + 791028387,
                -42 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 384946619,
                (short) (-49 - View.getDefaultSize(0, 0))).intern();

        JSON_BOOLEAN_IS_HIDDEN = decodeChars(new byte[]{}, new int[]{}, false).intern();
    }

    /**
     * Public constructor.
     * @param payload   JSON object representing the System Message Payload.
     */
    public SystemMessage(final JSONObject payload)
    {
        // Rejecting null here means instances built through this constructor always hold a
        // payload.
        if(payload == null)
        {
            // The message text is decoded on each throw rather than kept in a field.
            throw new IllegalArgumentException(decodeChars(new byte[]{}, new int[]{},
                                                           true).intern());
        }

        systemMessagePayload = payload;
    }

    /**
     * Public constructor.
     * @param payload   String containing a JSON object representing the System Message Payload.
     */
    public SystemMessage(String payload)
    {
        // A malformed string raises JSONException, which is rethrown through sneakyThrow so the
        // constructor need not declare it; callers still receive the JSONException itself.
        try
        {
            systemMessagePayload = new JSONObject(payload);
        }
        catch(JSONException e)
        {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler's flow
            // analysis.
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns the System Message type.
     * @return  System Message type, or null if the payload has none.
     */
    public String getSystemMessageType()
    {
        try
        {
            // getString throws JSONException when the key is missing, which is reported and turned
            // into a null return.
            return systemMessagePayload.getString(decodeChars(new byte[]{}, new int[]{}, false).intern());
        }
        catch(JSONException e)
        {
            // reportError can itself throw, in which case null is not returned.
            reportError(e);

            return null;
        }
    }

    /**
     * Create the System Message instance matching the type contained in the parameter.
     * @param payload   String version of the JSON object the system message is wrapped in.
     * @return  System Message for the received payload, or null if it is unknown or cannot be parsed.
     */
    public static SystemMessage createSystemMessage(String payload)
    {
        try
        {
            // A malformed string reaches the catch below and yields null rather than an exception.
            return createSystemMessage(new JSONObject(payload));
        }
        catch(JSONException e)
        {
            reportError(e);

            return null;
        }
    }

    /**
     * Create the System Message instance matching the type contained in the parameter.
     * @param payload   JSON object the system message is wrapped in.
     * @return  System Message for the received payload, or null if it is unknown or cannot be parsed.
     */
    public static SystemMessage createSystemMessage(JSONObject payload)
    {
        // The key is decoded once per call and reused by every comparison below.
        String typeKey = decodeChars(new byte[]{}, new int[]{}, false).intern();

        try
        {
            // Testing with has first turns a missing type into a plain null return without calling
            // reportError.
            if(payload.has(typeKey) == false)
            {
                return null;
            }

            // Tests run in a fixed order and the first match wins; the decoded constant is the
            // receiver of equals, and payload.getString is called anew for each test.
            if(decodeText((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 791028384,
                          ExpandableListView.getPackedPositionType(0L) - 42,
                          (byte)View.resolveSizeAndState(0, 0, 0),
                          (ViewConfiguration.getLongPressTimeout() >> 16) - 384946768,
                          (short)((android.os.Process.getThreadPriority(0) + 20 >> 6) + 25)).intern()
                        .equals(payload.getString(typeKey)))
            {
                // Each subclass receives the whole payload, not just the type, so it can read its
                // own fields.
                return new MessageDeleteSystemMessage(payload);
            }
            if(decodeText(View.combineMeasuredStates(0, 0) + 791028384,
                          (ViewConfiguration.getLongPressTimeout() >> 16) - 42,
                          (byte)Drawable.resolveOpacity(0, 0),
                          (ViewConfiguration.getEdgeSlop() >> 16) - 384946755,
                          (short)(-49 - (ViewConfiguration.getEdgeSlop() >> 16))).intern()
                        .equals(payload.getString(typeKey)))
            {
                return new MessageEditSystemMessage(payload);
            }
            // Constants from decodeChars and decodeText are interleaved; which decoder produced a
            // constant does not affect the match.
            if(decodeChars(new byte[]{}, new int[]{}, true).intern().equals(payload.getString(typeKey)))
            {
                return new LocationSystemMessage(payload);
            }

            // Platform values are read into locals so the argument expressions can reduce each to
            // its sign.
            float scrollFriction = ViewConfiguration.getScrollFriction();
            float maxVolume = AudioTrack.getMaxVolume();
            if(decodeText(791028384 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                          -42 - Drawable.resolveOpacity(0, 0),
                          (byte)View.combineMeasuredStates(0, 0),
                          -384946743 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                          (short)(99 - TextUtils.lastIndexOf("", '0', 0, 0))).intern()
                        .equals(payload.getString(typeKey)))
            {
                return new LocationRequestSystemMessage(payload);
            }
            if(decodeChars(new byte[]{}, new int[]{}, true).intern()
                        .equals(payload.getString(typeKey)))
            {
                return new LocationRequestResponseSystemMessage(payload);
            }
            if(decodeChars(new byte[]{}, new int[]{}, false).intern()
                        .equals(payload.getString(typeKey)))
            {
                return new LocationShareNotificationSystemMessage(payload);
            }

            // Only the sign of the elapsed time enters the argument, so the clock changes it by at
            // most one step of -1, 0 or 1.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if(decodeText((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 791028377,
                          View.resolveSizeAndState(0, 0, 0) - 42,
                          (byte)(TextUtils.lastIndexOf("", '0') + 1),
                          -384946729 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                          (short)(TextUtils.indexOf("", "", 0) - 26)).intern()
                        .equals(payload.getString(typeKey)))
            {
                return new GroupChatKeyShareSystemMessage(payload);
            }

            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            if(decodeText(View.resolveSizeAndState(0, 0, 0) + 791028374,
                          (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 42,
                          (byte)(ViewConfiguration.getPressedStateDuration() >> 16),
                          TextUtils.getTrimmedLength("") - 384946712,
                          (short)(12 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))).intern()
                        .equals(payload.getString(typeKey)))
            {
                return new CertifiedReceiptSystemMessage(payload);
            }
            if(decodeText(TextUtils.indexOf("", '0') + 791028388,
                          (byte)KeyEvent.getModifierMetaStateMask() - 41,
                          (byte)KeyEvent.normalizeMetaState(0),
                          -384946696 - TextUtils.getOffsetBefore("", 0),
                          (short)((KeyEvent.getMaxKeyCode() >> 16) + 106)).intern()
                        .equals(payload.getString(typeKey)))
            {
                return new PrivateMessageCapturedSystemMessage(payload);
            }
            if(decodeChars(new byte[]{}, new int[]{}, false).intern()
                        .equals(payload.getString(typeKey)))
            {
                return new ChatCapturedSystemMessage(payload);
            }
            if(decodeText(Color.blue(0) + 791028353,
                          TextUtils.getTrimmedLength("") - 42,
                          (byte)View.resolveSizeAndState(0, 0, 0),
                          View.resolveSize(0, 0) - 384946674,
                          (short)(TextUtils.lastIndexOf("", '0') - 9)).intern()
                        .equals(payload.getString(typeKey)))
            {
                return new NewUserSystemMessage(payload);
            }
            if(decodeChars(new byte[]{}, new int[]{}, false).intern()
                        .equals(payload.getString(typeKey)))
            {
                return new BalanceTransferSystemMessage(payload);
            }
            if(decodeChars(new byte[]{}, new int[]{}, true).intern()
                        .equals(payload.getString(typeKey)))
            {
                return new MessageMandatoryPrivacyFailureSystemMessage(payload);
            }
            if(decodeChars(new byte[]{}, new int[]{}, false).intern()
                        .equals(payload.getString(typeKey)))
            {
                return new MessageModeSystemMessage(payload);
            }
            if(decodeChars(new byte[]{}, new int[]{}, false).intern()
                        .equals(payload.getString(typeKey)))
            {
                return new WalletTransferOperationSystemMessage(payload);
            }
            if(decodeText(KeyEvent.getDeadChar(0, 0) + 791028394,
                          TextUtils.indexOf("", "") - 42,
                          (byte)(ViewConfiguration.getScrollDefaultDelay() >> 16),
                          -384946654 - Color.blue(0),
                          (short)(25 - TextUtils.getOffsetBefore("", 0))).intern()
                        .equals(payload.getString(typeKey)))
            {
                return new WalletTransferRequestSystemMessage(payload);
            }
            // The >> 8 and >> 16 shifts keep only the high bits of each platform value before it
            // is added to a constant.
            if(decodeText((ViewConfiguration.getScrollBarSize() >> 8) + 791028389,
                          -42 - View.MeasureSpec.getMode(0),
                          (byte)(ViewConfiguration.getWindowTouchSlop() >> 8),
                          Drawable.resolveOpacity(0, 0) - 384946633,
                          (short)(KeyEvent.keyCodeFromString("") - 26)).intern()
                        .equals(payload.getString(typeKey)))
            {
                return new MessageSyncChatMessagesSystemMessage(payload);
            }
            if(decodeChars(new byte[]{}, new int[]{}, false).intern()
                        .equals(payload.getString(typeKey)))
            {
                return new WalletUserRequestSystemMessage(payload);
            }
            if(decodeChars(new byte[]{}, new int[]{}, true).intern()
                        .equals(payload.getString(typeKey)))
            {
                return new WalletUserRequestResponseSystemMessage(payload);
            }
        }
        catch(JSONException e)
        {
            // A JSONException at any test ends the whole lookup, so later types are not tried.
            reportError(e);

            return null;
        }

        // Reached when the type key exists but no constant matches; unknown types are dropped
        // without calling reportError.
        return null;
    }

    @Override
    public String toString()
    {
        // The null check covers instances restored from a parcel that carried no payload.
        return systemMessagePayload != null ? systemMessagePayload.toString() : null;
    }

    /**
     * Returns the JSON Object representing the System Message.
     * @return   JSON object representing the System Message.
     */
    public JSONObject toJsonObject()
    {
        // The held object itself is returned, so changes the caller makes alter this message's
        // payload.
        return systemMessagePayload;
    }

    /**
     * Public constructor for Parcelable objects.
     * @param in    parcel containing the system message object.
     */
    public SystemMessage(final Parcel in)
    {
        try
        {
            // The leading byte mirrors writeToParcel: 0 means nothing more is read, any other
            // value means a JSON string follows. The read order must match the write order or
            // later parcel fields are misread.
            systemMessagePayload = in.readByte() == (byte)0 ? null : new JSONObject(in.readString());
        }
        catch(JSONException e)
        {
            // If reportError returns, the payload stays null, leaving a message without content
            // rather than failing construction.
            reportError(e);
        }
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        // The flag comes first so the reader knows whether a string follows; for example a payload
        // {} writes byte 1 then the text {}, while a null payload writes only byte 0.
        dest.writeByte(systemMessagePayload == null ? (byte)0 : (byte)1);

        if(systemMessagePayload != null)
        {
            dest.writeString(systemMessagePayload.toString());
        }
    }

    /**
     * Hands the error to the application's error handler, which is looked up at runtime.
     */
    private static void reportError(Throwable error)
    {
        // The class comes from a lookup call and its method is invoked with a null receiver, so
        // the method must be static.
        try
        {
            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209, 42, (char) 0))
                    .getMethod("asBinder", Throwable.class).invoke(null, new Object[] {error});
        }
        catch(Throwable invokeError)
        {
            // Reflection wraps an exception thrown by the handler in InvocationTargetException;
            // unwrapping the cause rethrows the handler's own exception, while failures without a
            // cause are rethrown as they are.
            Throwable cause = invokeError.getCause();

            if(cause != null)
            {
                throw sneakyThrow(cause);
            }

            throw sneakyThrow(invokeError);
        }
    }

    /**
     * Decodes a string from the byte (or short) table, each character relative to the previous one.
     */
    private static String decodeText(int firstChar, int lengthOffset, byte xorKey, int offset, short adder)
    {
        // Callers share one lock because the working values live in static fields of another class
        // rather than in locals, so concurrent calls would otherwise overwrite each other's state.
        synchronized (getContentPaddingBottom.cancelAll)
        {
            StringBuilder builder = new StringBuilder();
            // length is lengthOffset plus key, and a sum of exactly -1 means the length is read
            // from the table; for example, with key 41, a lengthOffset of -42 gives -1, so the
            // entry at index + offset holds the length.
            int length = lengthOffset + key;
            boolean lengthFromTable = length == -1;

            if (lengthFromTable)
            {
                if (byteTable != null)
                {
                    // The entry plus key is cast back to byte, so the length wraps within the byte
                    // range.
                    length = (byte) (byteTable[index + offset] + key);
                }
                else
                {
                    length = (short) (shortTable[index + offset] + key);
                }
            }

            // A length of zero or less yields an empty string.
            if (length > 0)
            {
                // Entries are read from the end of the run backwards. With p = index + offset and
                // a length of 3 read from the table, entries p+2 then p+1 are read, because p
                // holds the length; without the table entry, p+1 then p are read.
                getContentPaddingBottom.INotificationSideChannel = offset + length - 2 + index
                        + (lengthFromTable ? 1 : 0);
                getContentPaddingBottom.onTransact = xorKey;
                // The first character is not taken from the table; it is firstChar plus base.
                getContentPaddingBottom.asInterface = (char) (firstChar + base);
                builder.append(getContentPaddingBottom.asInterface);
                getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
                getContentPaddingBottom.asBinder = 1;

                while (getContentPaddingBottom.asBinder < length)
                {
                    if (byteTable != null)
                    {
                        byte b = byteTable[getContentPaddingBottom.INotificationSideChannel--];
                        // Each later character is the previous one plus the entry after adding
                        // adder, casting to byte and XORing with xorKey, so every character
                        // depends on all those before it.
                        getContentPaddingBottom.asInterface = (char)
                                (getContentPaddingBottom.cancel + (((byte) (b + adder)) ^ getContentPaddingBottom.onTransact));
                    }
                    else
                    {
                        short s = shortTable[getContentPaddingBottom.INotificationSideChannel--];
                        getContentPaddingBottom.asInterface = (char)
                                (getContentPaddingBottom.cancel + (((short) (s + adder)) ^ getContentPaddingBottom.onTransact));
                    }
                    builder.append(getContentPaddingBottom.asInterface);
                    getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
                    getContentPaddingBottom.asBinder++;
                }
            }

            String result = builder.toString();

            return result;
        }
    }

    /**
     * Decodes a string from the char table: optional bit expansion, rotation, reversal and shift.
     */
    private static String decodeChars(byte[] bits, int[] params, boolean reverse)
    {
        // A shared object is locked because the loop counter is a static field of another class,
        // not a local.
        synchronized (getCardBackgroundColor.cancel)
        {
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];

            char[] chars = new char[length];

            // Copies length chars from table starting at start; params[2] and params[3] then drive
            // the shift and the rotation.
            System.arraycopy(table, start, chars, 0, length);

            if (bits != null)
            {
                // Each char is doubled, its bit added, and the previous expanded char subtracted,
                // so expansion must run strictly left to right.
                char previous = 0;

                char[] expanded = new char[length];
                getCardBackgroundColor.asBinder = 0;

                while (getCardBackgroundColor.asBinder < length)
                {
                    if (bits[getCardBackgroundColor.asBinder] == 1)
                    {
                        expanded[getCardBackgroundColor.asBinder] =
                                (char) ((chars[getCardBackgroundColor.asBinder] << 1) + 1 - previous);
                    }
                    else
                    {
                        expanded[getCardBackgroundColor.asBinder] =
                                (char) ((chars[getCardBackgroundColor.asBinder] << 1) - previous);
                    }

                    previous = expanded[getCardBackgroundColor.asBinder];
                    getCardBackgroundColor.asBinder++;
                }

                chars = expanded;
            }

            // Rotates left by rotation chars: for example, length 5 and rotation 2 turn abcde into
            // cdeab.
            if (rotation > 0)
            {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - rotation, rotation);
                System.arraycopy(copy, rotation, chars, 0, length - rotation);
            }

            // Reversal comes after rotation, so swapping the two steps would change the result.
            if (reverse)
            {
                char[] reversed = new char[length];
                getCardBackgroundColor.asBinder = 0;

                while (getCardBackgroundColor.asBinder < length)
                {
                    reversed[getCardBackgroundColor.asBinder] = chars[length - getCardBackgroundColor.asBinder - 1];
                    getCardBackgroundColor.asBinder++;
                }

                chars = reversed;
            }

            // The shift is applied last, after rotation and reversal; for example, a shift of 1
            // turns b into a.
            if (shift > 0)
            {
                getCardBackgroundColor.asBinder = 0;

                while (getCardBackgroundColor.asBinder < length)
                {
                    chars[getCardBackgroundColor.asBinder] = (char) (chars[getCardBackgroundColor.asBinder] - params[2]);
                    getCardBackgroundColor.asBinder++;
                }
            }

            String s = new String(chars);

            return s;
        }
    }

    /**
     * Throws the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged
        // while callers need not declare it; the RuntimeException return type is never actually
        // produced.
        throw (T) thrown;
    }
}
