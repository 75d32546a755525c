/*
 * Holds a system message asking a user to share location, with a location share type carried in
 * its JSON payload. TYPE, the payload keys and the fixed values come from decode, which builds a
 * string from a starting char and a run of cumulative deltas read backwards from byteTable or
 * shortTable. createObject writes a payload containing the chosen LocationType's string form.
 * getLocationShareType reads that value back through LocationShareMember.LocationType.getValue and
 * returns null when reading or mapping fails. CREATOR and the Parcel constructor rebuild instances
 * from a Parcel, and the static counters sequence and sequenceIndex are stepped modulo 128 at
 * class load and as these methods run.
 */
package net.dalnevex.client.android.models.systemmsg;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import net.dalnevex.client.android.models.LocationShareMember;
import net.dalnevex.client.android.models.SystemMessage;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getContentPaddingBottom;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationRequestSystemMessage
extends SystemMessage {
    /**
     * Added to n3 to form a table index; initTables sets it to -709968346, so an n3 of 709968346
     * points at entry 0.
     */
    private static int indexOffset;
    /**
     * Read only when byteTable is null.
     */
    private static short[] shortTable;
    private static int charOffset;
    /**
     * When non-null, decode reads this table instead of shortTable.
     */
    private static byte[] byteTable;
    private static int sequence;
    /**
     * Added to n2 to get the output length; a sum of exactly -1 means the length is taken from the
     * table instead.
     */
    private static int lengthOffset;
    public static final String TYPE;
    private static final String JSON_STRING_LOCATION_SHARE_TYPE;
    public static final Parcelable.Creator<LocationRequestSystemMessage> CREATOR;
    private static int sequenceIndex;

    static {
        sequenceIndex = 1;
        // Must run first, because decode reads every offset and table field that initTables sets.
        LocationRequestSystemMessage.initTables();
        int n = 392762713 - MotionEvent.axisFromString((String)"");
        int n2 = -81 + (ViewConfiguration.getEdgeSlop() >> 16);
        byte by = (byte)ExpandableListView.getPackedPositionGroup((long)0);
        int n3 = 709968345 - TextUtils.lastIndexOf((CharSequence)"", (char)'0', (int)0, (int)0);
        long l = SystemClock.uptimeMillis();
        // The short argument is 1 minus the sign of uptime, so it is 0 for any positive uptime
        // reading.
        TYPE = LocationRequestSystemMessage.decode(n, n2, by, n3, (short)(1 - (int)(l < 0 ? -1 : (l == 0 ? 0 : 1)))).intern();
        int n4 = 392762714 + View.combineMeasuredStates((int)0, (int)0);
        long l2 = SystemClock.elapsedRealtimeNanos();
        long l3 = ExpandableListView.getPackedPositionForGroup((int)0);
        JSON_STRING_LOCATION_SHARE_TYPE = LocationRequestSystemMessage.decode(n4, -82 + (int)(l2 < 0 ? -1 : (l2 == 0 ? 0 : 1)), (byte)(l3 < 0 ? -1 : (l3 == 0 ? 0 : 1)), 709968361 + (android.os.Process.myTid() >> 22), (short)TextUtils.getOffsetAfter((CharSequence)"", (int)0)).intern();
        // Parcelable factory; createFromParcel hands the parcel to the protected constructor.
        CREATOR = new Parcelable.Creator<LocationRequestSystemMessage>(){

            @Override
            public LocationRequestSystemMessage createFromParcel(Parcel parcel) {
                return new LocationRequestSystemMessage(parcel);
            }

            @Override
            public LocationRequestSystemMessage[] newArray(int n) {
                return new LocationRequestSystemMessage[n];
            }
        };
        // obfuscation counters
        int n5 = 87 + sequence;
        sequenceIndex = n5 % 128;
        if (n5 % 2 == 0) {
            ((LocationRequestSystemMessage)null).superHashCode();
        }
    }

    public LocationRequestSystemMessage(JSONObject jSONObject) {
        super(jSONObject);
    }

    public LocationRequestSystemMessage(String string2) {
        super(string2);
    }

    /**
     * Reads the payload entry named by a decoded key and converts it with LocationType.getValue.
     */
    public LocationShareMember.LocationType getLocationShareType() {
        try {
            int n = 89 + sequence;
            sequenceIndex = n % 128;
            int n2 = n % 2;
            LocationShareMember.LocationType locationType;
            try {
                locationType = LocationShareMember.LocationType.getValue(this.systemMessagePayload.getString(LocationRequestSystemMessage.decode(392762714 - (ViewConfiguration.getPressedStateDuration() >> 16), -81 + (ViewConfiguration.getLongPressTimeout() >> 16), (byte)(ViewConfiguration.getMinimumFlingVelocity() >> 16), (byte)KeyEvent.getModifierMetaStateMask() + 709968362, (short)(ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern()));
            }
            catch (Exception exception) {
                // On any failure, such as a missing key, a wrong value type or a getValue error,
                // the exception is passed reflectively to a static asBinder(Throwable) method on
                // the class returned by PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel.
                // null is then returned, so callers must handle null.
                try {
                    Object[] arrobject = new Object[]{exception};
                    ((Class)PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209 - Color.alpha(0), 42 + TextUtils.getOffsetBefore((CharSequence)"", (int)0), (char)TextUtils.getOffsetAfter((CharSequence)"", (int)0))).getMethod("asBinder", Throwable.class).invoke(null, arrobject);
                    return null;
                }
                catch (Throwable throwable2) {
                    // invoke wraps exceptions thrown by the target in InvocationTargetException;
                    // rethrowing the cause surfaces the underlying exception, and the wrapper
                    // itself is thrown when there is no cause.
                    Throwable throwable = throwable2.getCause();
                    if (throwable != null) {
                        throw throwable;
                    }
                    throw throwable2;
                }
            }
            int n3 = 5 + sequenceIndex;
            sequence = n3 % 128;
            int n4 = n3 % 2;
            return locationType;
        }
        catch (Throwable throwable) {
            // Rethrows anything, including checked exceptions from the inner handler, without
            // declaring them.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds a new payload with two entries: a decoded key with a decoded fixed value, then a
     * decoded key with locationType.getString(). A null locationType throws NullPointerException
     * there, and put failures surface as JSONException.
     */
    public static LocationRequestSystemMessage createObject(LocationShareMember.LocationType locationType) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        int n = 392762721 - Drawable.resolveOpacity((int)0, (int)0);
        double d = CdmaCellLocation.convertQuartSecToDecDegrees((int)0);
        float f = AudioTrack.getMaxVolume();
        // The second argument is the sign of the converted coordinate minus 81, so it is -81 when
        // that value is zero; the length then becomes -1 and decode reads it from the table.
        String string2 = LocationRequestSystemMessage.decode(n, (int)(d > 0.0 ? 1 : (d == 0.0 ? 0 : -1)) - 81, (byte)(1 - (int)(f > 0.0f ? 1 : (f == 0.0f ? 0 : -1))), 709968378 - TextUtils.indexOf((CharSequence)"", (CharSequence)""), (short)(1 + (byte)KeyEvent.getModifierMetaStateMask())).intern();
        int n2 = 409539930 + Color.rgb((int)0, (int)0, (int)0);
        int n3 = -81 + (20 + android.os.Process.getThreadPriority((int)0) >> 6);
        long l = SystemClock.uptimeMillis();
        jSONObject.put(string2, (Object)LocationRequestSystemMessage.decode(n2, n3, (byte)(-1 + (int)(l < 0 ? -1 : (l == 0 ? 0 : 1))), 709968346 - KeyEvent.keyCodeFromString((String)""), (short)(20 + android.os.Process.getThreadPriority((int)0) >> 6)).intern());
        int n4 = 392762714 + TextUtils.indexOf((CharSequence)"", (CharSequence)"");
        long l2 = SystemClock.elapsedRealtimeNanos();
        jSONObject.put(LocationRequestSystemMessage.decode(n4, -82 + (int)(l2 < 0 ? -1 : (l2 == 0 ? 0 : 1)), (byte)(ViewConfiguration.getScrollDefaultDelay() >> 16), 709968361 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (short)View.resolveSize((int)0, (int)0)).intern(), (Object)locationType.getString());
        // The superclass constructor receives the assembled payload.
        LocationRequestSystemMessage locationRequestSystemMessage = new LocationRequestSystemMessage(jSONObject);
        int n5 = 105 + sequenceIndex;
        sequence = n5 % 128;
        int n6 = n5 % 2;
        return locationRequestSystemMessage;
    }

    /**
     * Parcel-restoring constructor used by CREATOR; reading the fields is done in SystemMessage.
     */
    protected LocationRequestSystemMessage(Parcel parcel) {
        super(parcel);
    }

    // Decodes an obfuscated string by walking the lookup table backwards and accumulating char deltas.
    private static String decode(int n, int n2, byte key, int n3, short s) {
        String result;
        // The walk position, key and previous char are static fields of getContentPaddingBottom,
        // so holding its shared lock keeps concurrent decodes from mixing that state.
        synchronized (getContentPaddingBottom.cancelAll) {
            StringBuilder builder = new StringBuilder();
            int length = n2 + lengthOffset;
            // For example, n2 = -81 gives -81 + 80 = -1, so the length is read from the table
            // entry at indexOffset + n3, while n2 = -77 gives a direct length of 3.
            int fromTable = length == -1 ? 1 : 0;
            if (fromTable != 0) {
                if (byteTable != null) {
                    length = (byte)(byteTable[indexOffset + n3] + lengthOffset);
                } else {
                    length = (short)(shortTable[indexOffset + n3] + lengthOffset);
                }
            }
            // A length of zero or less yields an empty string.
            if (length > 0) {
                // Start of a backward walk over length - 1 entries. The walk ends at indexOffset +
                // n3, or one entry past it when that entry held the length, so the length entry is
                // never reused as a delta.
                getContentPaddingBottom.INotificationSideChannel = n3 + length - 2 + indexOffset + (fromTable != 0 ? 1 : 0);
                getContentPaddingBottom.onTransact = key;
                // The first char comes straight from n + charOffset and uses no table entry.
                getContentPaddingBottom.asInterface = (char)(n + charOffset);
                builder.append(getContentPaddingBottom.asInterface);
                getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
                getContentPaddingBottom.asBinder = 1;
                while (getContentPaddingBottom.asBinder < length) {
                    if (byteTable != null) {
                        byte by2 = byteTable[getContentPaddingBottom.INotificationSideChannel--];
                        // Each later char is the previous char plus the table entry plus s,
                        // narrowed to a byte and XORed with key; for example, previous 100, entry
                        // 3, s 0 and key 0 give 103.
                        getContentPaddingBottom.asInterface = (char)(getContentPaddingBottom.cancel + ((byte)(by2 + s) ^ getContentPaddingBottom.onTransact));
                    } else {
                        short s2 = shortTable[getContentPaddingBottom.INotificationSideChannel--];
                        getContentPaddingBottom.asInterface = (char)(getContentPaddingBottom.cancel + ((short)(s2 + s) ^ getContentPaddingBottom.onTransact));
                    }
                    builder.append(getContentPaddingBottom.asInterface);
                    // Deltas are cumulative, so each char depends on every earlier one, and
                    // changing the order of table reads would alter all later chars.
                    getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
                    getContentPaddingBottom.asBinder++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    static void initTables() {
        // Fixed offsets used by decode; they must be set before TYPE and
        // JSON_STRING_LOCATION_SHARE_TYPE are computed.
        lengthOffset = 80;
        charOffset = -392762606;
        indexOffset = -709968346;
        byteTable = new byte[]{};
    }

    /**
     * Uses erased generics so the unchecked cast lets any throwable escape without a throws
     * clause; callers write throw sneakyThrow(...) so the compiler sees the method end there.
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
