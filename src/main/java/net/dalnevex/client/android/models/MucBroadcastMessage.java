/*
 * Represents a broadcast message of the MUC type that also carries a Room. The Room comes either
 * from a JSON payload through processParameters or from a Parcel. processParameters lets the
 * superclass read its fields first and then parses a nested object with Gson. In a Parcel the Room
 * is written and read after the superclass fields. The JSON key is held as packed ints and turned
 * into text by decrypt, which needs keyTable filled by the static initializer and uses working
 * fields in TrustedWebUtils that other callers share.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.gson.Gson;

import o.CustomTabsService$1;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.TrustedWebUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MucBroadcastMessage extends BroadcastMessage {
    // Key schedule used by decrypt()
    private static int[] keyTable;
    // Control-flow counters; some parity checks end in a deliberate runtime exception
    private static int counterA = 0;
    private static int counterB = 1;

    /**
     * Filled from the nested JSON object in processParameters, from a Parcel, or through setRoom;
     * it stays null when the payload lacks the key.
     */
    private Room room;

    static {
        // Must run before any decrypt call, because decrypt clones keyTable and would fail on a
        // null table.
        initKeyTable();
        int i = counterA + 107;
        counterB = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public Room getRoom() {
        int i = counterA + 103;
        counterB = i % 128;
        int i1 = i % 2;
        Room room = this.room;
        int i2 = counterA + 89;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        return room;
    }

    public void setRoom(Room room) {
        int i = counterA + 109;
        counterB = i % 128;
        if (i % 2 == 0) {
            this.room = room;
            int length = ((Object[]) null).length;
            return;
        }
        this.room = room;
    }

    /**
     * Fixes the message type to Type.MUC, so callers pass only the string the superclass takes.
     */
    public MucBroadcastMessage(String str) {
        super(str, Type.MUC);
    }

    /**
     * Overrides the superclass parsing hook: the base fields are read first, then the room is
     * added when the JSON has the decoded key.
     */
    @Override
    protected void processParameters(JSONObject jsonObject) {
        int i = counterB + 61;
        counterA = i % 128;
        if (i % 2 != 0) {
            super.processParameters(jsonObject);
            ((MucBroadcastMessage) null).superHashCode();
        } else {
            super.processParameters(jsonObject);
        }
        // A null object leaves room unchanged, after the superclass has been given the same null.
        if (jsonObject != null) {
            Gson gson = new Gson();
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            // Elapsed realtime since boot is positive, so the length is 5 - 1 = 4, which matches
            // the four chars that the two packed ints decode to.
            if (jsonObject.has(decrypt(5 - Long.signum(elapsedRealtimeNanos), new int[]{927098278, 1724810215}).intern())) {
                try {
                    // Decodes the same int pair as the has() check, so the key tested and the key
                    // read agree; the fade duration shifted right by 16 adds 0 for any value below
                    // 65536. The anonymous subclass supplies the generic Room type that Gson is
                    // given.
                    this.room = (Room) gson.fromJson(jsonObject.getJSONObject(decrypt(4 + (ViewConfiguration.getScrollBarFadeDuration() >> 16), new int[]{927098278, 1724810215}).intern()).toString(), new CustomTabsService$1<Room>() {
                    }.getType());
                    int i2 = counterA + 57;
                    counterB = i2 % 128;
                    int i3 = i2 % 2;
                } catch (JSONException e) {
                    // Hand the parse error to the reflectively resolved reporter
                    try {
                        // On a JSONException room keeps its old value and the exception is passed
                        // to a static asBinder(Throwable) method on a class looked up at runtime.
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 12208,
                                42 - View.resolveSize(0, 0),
                                (char) (1 - Long.signum(zoomControlsTimeout))))
                                .getMethod("asBinder", Throwable.class).invoke(null, e);
                    } catch (Throwable t) {
                        // Reflection wraps failures of the invoked method, so the cause is
                        // unwrapped when present and thrown unchecked.
                        Throwable cause = t.getCause();
                        throw rethrow(cause != null ? cause : t);
                    }
                }
            }
        }
    }

    /**
     * Reads in the same order writeToParcel writes: the superclass fields first, then the room
     * through readValue with Room's class loader.
     */
    protected MucBroadcastMessage(Parcel parcel) {
        super(parcel);
        this.room = (Room) parcel.readValue(Room.class.getClassLoader());
    }

    /**
     * Lets Android rebuild instances from a Parcel through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<MucBroadcastMessage> CREATOR = new Parcelable.Creator<MucBroadcastMessage>() {
        @Override
        public MucBroadcastMessage createFromParcel(Parcel parcel) {
            return new MucBroadcastMessage(parcel);
        }

        @Override
        public MucBroadcastMessage[] newArray(int i) {
            return new MucBroadcastMessage[i];
        }
    };

    /**
     * The room is written after the superclass fields; the Parcel constructor depends on this
     * order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        int i2 = counterA + 119;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        super.writeToParcel(parcel, i);
        parcel.writeValue(this.room);
        int i4 = counterB + 27;
        counterA = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 75 / 0;
        }
    }

    // Decodes an obfuscated string of the given length from packed int pairs
    private static String decrypt(int length, int[] encoded) {
        // The lock is needed because the loop index and the two 32-bit halves live in static
        // fields of TrustedWebUtils, which concurrent callers would otherwise overwrite.
        String str;
        synchronized (TrustedWebUtils.asBinder) {
            char[] block = new char[4];
            // Each int yields two chars, so two ints give four chars; the result is then cut to
            // length.
            char[] output = new char[(encoded.length << 1)];
            // Works on a copy, so the shared keyTable is never modified by the asInterface calls.
            int[] keys = (int[]) ((int[]) keyTable.clone());
            TrustedWebUtils.INotificationSideChannel = 0;
            // Takes two ints per step, so encoded must hold an even count; the index advances by 2
            // each time.
            while (TrustedWebUtils.INotificationSideChannel < encoded.length) {
                block[0] = (char) (encoded[TrustedWebUtils.INotificationSideChannel] >> 16);
                block[1] = (char) encoded[TrustedWebUtils.INotificationSideChannel];
                block[2] = (char) (encoded[TrustedWebUtils.INotificationSideChannel + 1] >> 16);
                block[3] = (char) encoded[TrustedWebUtils.INotificationSideChannel + 1];
                // Rejoins the four 16-bit chars into a left and a right 32-bit half.
                TrustedWebUtils.onTransact = (block[0] << 16) + block[1];
                TrustedWebUtils.cancel = (block[2] << 16) + block[3];
                TrustedWebUtils.asInterface(keys);
                // Sixteen rounds, each using keys[0] to keys[15]: the left half is mixed with a
                // round key, passed through onTransact and folded into the right half, and then
                // the halves swap.
                for (int round = 0; round < 16; round++) {
                    TrustedWebUtils.cancel = TrustedWebUtils.onTransact(TrustedWebUtils.onTransact ^= keys[round]) ^ TrustedWebUtils.cancel;
                    int swap = TrustedWebUtils.onTransact;
                    TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
                    TrustedWebUtils.cancel = swap;
                }
                // Undoes the last round's swap, then keys[16] and keys[17] are mixed into the
                // halves before they are split back into chars.
                int swap = TrustedWebUtils.onTransact;
                TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
                TrustedWebUtils.cancel = swap;
                TrustedWebUtils.cancel ^= keys[16];
                TrustedWebUtils.onTransact ^= keys[17];
                int left = TrustedWebUtils.onTransact;
                int right = TrustedWebUtils.cancel;
                block[0] = (char) (TrustedWebUtils.onTransact >>> 16);
                block[1] = (char) TrustedWebUtils.onTransact;
                block[2] = (char) (TrustedWebUtils.cancel >>> 16);
                block[3] = (char) TrustedWebUtils.cancel;
                TrustedWebUtils.asInterface(keys);
                output[TrustedWebUtils.INotificationSideChannel << 1] = block[0];
                output[(TrustedWebUtils.INotificationSideChannel << 1) + 1] = block[1];
                output[(TrustedWebUtils.INotificationSideChannel << 1) + 2] = block[2];
                output[(TrustedWebUtils.INotificationSideChannel << 1) + 3] = block[3];
                TrustedWebUtils.INotificationSideChannel += 2;
            }
            // Keeps only the first length chars, so a length above encoded.length * 2 would throw.
            str = new String(output, 0, length);
        }
        return str;
    }

    /**
     * Holds 18 round keys: 16 for the rounds in decrypt and 2 for the final step.
     */
    static void initKeyTable() {
        keyTable = new int[]{-39511839, 1810193411, 1879950901, 2040168625, 1716149166, -78407849, -250929916, -638373678, 181834415, 43131167, -541765149, 905209505, -1324326746, -2107335867, -1443272850, 1681072228, -23022577, 141103908};
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw rethrow(...), so the compiler
        // sees the path end; the method never returns normally.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
