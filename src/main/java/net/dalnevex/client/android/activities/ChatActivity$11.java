/*
 * Receives broadcasts for a chat screen and turns each handled intent action into a call on the
 * enclosing ChatActivity. onReceive first drops the broadcast when the activity is finishing or
 * destroyed. It then compares the action with strings built by decodeInts or decodeChars, reads
 * that action's extras, and hands them, with a decoded name and matching parameter types, to
 * ChatActivity.access$5900; one action instead hands a ChatActivity$11$4 runnable to an object
 * fetched by reflection. The two decoders keep their working state in static fields of
 * TrustedWebUtils and getContentPaddingTop and lock objects on those classes while decoding, and
 * any Throwable leaves onReceive unchanged through rethrow$.
 */
package net.dalnevex.client.android.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import net.dalnevex.client.android.models.CertifiedReceiptInfo;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.UserIdentity;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.TrustedWebUtils;
import o.getContentPaddingTop;

class ChatActivity$11 extends BroadcastReceiver {
    /**
     * Counters that onReceive advances in fixed steps and wraps into 0 to 127; counterA starts at
     * 1.
     */
    private static int counterA = 1;
    private static int counterB;
    /**
     * Subkey table that decodeInts clones on each call; entries 0 to 15 are mixed in one per round
     * and entries 16 and 17 at the end, so a usable table holds at least 18 ints.
     */
    private static int[] keySchedule = {};
    /**
     * Mask that decodeChars XORs into every char; only its low 16 bits survive the cast to char.
     */
    private static long xorKey = 3424785936535641856L;
    /**
     * Activity whose lifecycle is checked and which receives every decoded result.
     */
    final ChatActivity this$0;

    ChatActivity$11(ChatActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The whole body sits in one try so that any Throwable, including checked ones from
        // reflective calls, goes out through rethrow$.
        try {
            int i = counterA + 17;
            counterB = i % 128;
            int i1 = i % 2;
            // Only a live activity is updated; a broadcast that arrives while it is finishing or
            // after it is destroyed is ignored, so nothing runs against a torn-down screen.
            if ((!this$0.isFinishing() ? 15 : 68) == 15) {
                int i2 = counterA + 85;
                counterB = i2 % 128;
                if ((i2 % 2 != 0 ? 31 : 59) != 31) {
                    if (this$0.isDestroyed()) {
                        return;
                    }
                } else {
                    boolean destroyed = this$0.isDestroyed();
                    try {
                        ((ChatActivity$11) null).super$hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (destroyed) {
                        return;
                    }
                }
                // The action is read once and compared against each decoded string in turn; equals
                // is called on the decoded string, so a null action matches no branch and ends
                // with no call.
                String action = intent.getAction();
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // complexToFraction(0, 0, 0) is 0, so the sign term is 0 and the length is 33.
                // This action also needs a particular extra to be present; without it the next
                // action test runs.
                if ((decodeInts(33 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        new int[]{}).intern().equals(action) ? 1 : 0) != 0
                        && intent.hasExtra(decodeInts(KeyEvent.getDeadChar(0, 0) + 18,
                        new int[]{}).intern())) {
                    ChatMessageInfo parcelableExtra = (ChatMessageInfo) intent.getParcelableExtra(decodeInts(18
                            - KeyEvent.keyCodeFromString(""),
                            new int[]{}).intern());
                    UserIdentity parcelableExtra1 = (UserIdentity) intent.getParcelableExtra(decodeInts(25
                            - (android.os.Process.myTid() >> 22),
                            new int[]{}).intern());
                    UserIdentity parcelableExtra2 = (UserIdentity) intent.getParcelableExtra(decodeChars(96
                            - TextUtils.indexOf("", '0', 0),
                            new char[]{})
                            .intern());
                    // View.resolveSize(0, 0) returns 0 for an unspecified measure spec, so the
                    // length here is 21.
                    GroupChatInfo parcelableExtra3 = (GroupChatInfo) intent.getParcelableExtra(decodeInts(View.resolveSize(0,
                            0) + 21,
                            new int[]{}).intern());
                    ChatActivity activity = this$0;
                    // Each entry of the class array must line up with the value at the same index,
                    // since both arrays describe one call.
                    Object[] os = {parcelableExtra, parcelableExtra1, parcelableExtra2, parcelableExtra3};
                    Class[] cs = {ChatMessageInfo.class, UserIdentity.class, UserIdentity.class, GroupChatInfo.class};
                    ChatActivity.access$5900(activity,
                            decodeInts(17 - View.combineMeasuredStates(0, 0),
                            new int[]{}).intern(), os, cs);
                } else if (decodeChars(2502 - TextUtils.lastIndexOf("", '0'),
                        new char[]{}).intern().equals(action)) {
                    UserIdentity parcelableExtra = (UserIdentity) intent.getParcelableExtra(decodeInts((ViewConfiguration.getKeyRepeatDelay()
                            >> 16) + 25,
                            new int[]{}).intern());
                    UserIdentity parcelableExtra1 = (UserIdentity) intent.getParcelableExtra(decodeChars(View.resolveSize(0,
                            0) + 97,
                            new char[]{})
                            .intern());
                    // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so the length
                    // is -16777216 + 16777237 = 21, the same length used for the group extra in
                    // the first branch.
                    GroupChatInfo parcelableExtra2 = (GroupChatInfo) intent.getParcelableExtra(decodeInts(Color.rgb(0,
                            0, 0) + 16777237,
                            new int[]{}).intern());
                    ChatMessageInfo.ChatMessageType type = ChatMessageInfo.ChatMessageType.GPS;
                    ChatMessageInfo info;
                    try {
                        // The slots are filled from last to first, but the resulting order (an
                        // empty String, the GPS type, then the two identities) matches the
                        // parameter list given to getMethod.
                        Object[] os = new Object[4];
                        os[3] = parcelableExtra1;
                        os[2] = parcelableExtra;
                        os[1] = type;
                        os[0] = "";
                        int i3 = 10901 - TextUtils.getTrimmedLength("");
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        // The Class comes from
                        // PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel, and its static
                        // asInterface is invoked with a null receiver; the result is cast to
                        // ChatMessageInfo.
                        info = (ChatMessageInfo) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(i3,
                                53 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) ((android.os.Process.myPid() >> 22) + 51325)))
                                .getMethod("asInterface", String.class, ChatMessageInfo.ChatMessageType.class,
                                UserIdentity.class, UserIdentity.class).invoke(null, os);
                    } catch (Throwable e) {
                        // Method.invoke wraps an exception thrown by the target in
                        // InvocationTargetException; rethrowing the cause surfaces the target's
                        // own error, and the wrapper is rethrown only when it has no cause.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // A missing latitude or longitude extra defaults to 0.0.
                    info.setLatitude(intent.getDoubleExtra(decodeInts(17
                            - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            new int[]{}).intern(), 0.0));
                    info.setLongitude(intent.getDoubleExtra(decodeChars(127 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                            new char[]{}).intern(), 0.0));
                    String stringExtra = intent.getStringExtra(decodeInts((ViewConfiguration.getTouchSlop() >> 8) + 13,
                            new int[]{}).intern());
                    // A missing or empty name leaves the message's location name as asInterface
                    // produced it.
                    if (stringExtra != null && stringExtra.length() > 0) {
                        info.setLocationName(stringExtra);
                    }
                    ChatActivity activity = this$0;
                    // The newly built message takes the first slot, and the two identities and the
                    // group fill the rest, so the class array matches the first branch.
                    Object[] os = {info, parcelableExtra, parcelableExtra1, parcelableExtra2};
                    Class[] cs = {ChatMessageInfo.class, UserIdentity.class, UserIdentity.class, GroupChatInfo.class};
                    ChatActivity.access$5900(activity,
                            decodeInts(17 - KeyEvent.getDeadChar(0, 0),
                            new int[]{}).intern(), os, cs);
                } else if (decodeInts(MotionEvent.axisFromString("") + 30,
                        new int[]{}).intern().equals(action)) {
                    // This action defers its work: a static no-argument asInterface yields an
                    // object, and a ChatActivity$11$4 built from this receiver and the intent is
                    // passed to that object's INotificationSideChannel(Runnable) method.
                    Object executor;
                    try {
                        // Color.rgb(0, 0, 0) is -16777216, so the first lookup argument is
                        // 16785404 - 16777216 = 8188, the same value that the Runnable lookup
                        // below passes.
                        int i3 = Color.rgb(0, 0, 0) + 16785404;
                        float minVolume = AudioTrack.getMinVolume();
                        executor = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(i3,
                                12 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                (char) (KeyEvent.getDeadChar(0, 0) + 9217))).getMethod("asInterface", null)
                                .invoke(null, null);
                    } catch (Throwable e) {
                        // As with the GPS lookup, the target's own exception is rethrown instead
                        // of the reflection wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The runnable keeps the intent, so it reads the extras itself when it is run.
                    ChatActivity$11$4 task = new ChatActivity$11$4(this, intent);
                    try {
                        Object[] os = {task};
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8188
                                - KeyEvent.getDeadChar(0, 0), 11 - TextUtils.lastIndexOf("", '0'),
                                (char) ((android.os.Process.myTid() >> 22) + 9217)))
                                .getMethod("INotificationSideChannel", Runnable.class).invoke(executor, os);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int i3 = counterB + 91;
                    counterA = i3 % 128;
                    int i4 = i3 % 2;
                } else if ((decodeChars(51407 - (android.os.Process.myPid() >> 22),
                        new char[]{}).intern().equals(action) ? 0 : 1) != 0) {
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    if (decodeChars((convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                            + 55117,
                            new char[]{}).intern().equals(action)) {
                        // The int extra indexes AttachmentStatus.values(). A missing extra gives 0
                        // and so the first constant, while a value outside the enum's range throws
                        // ArrayIndexOutOfBoundsException, which propagates out of onReceive.
                        ChatMessageInfo.AttachmentStatus status = ChatMessageInfo.AttachmentStatus.values()[intent.getIntExtra(decodeChars((android.os.Process.myTid()
                                >> 22) + 55603,
                                new char[]{})
                                .intern(), 0)];
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // uptimeMillis is positive on a running device, so the sign term is 1 and
                        // the length is 41.
                        long longExtra = intent.getLongExtra(decodeInts((uptimeMillis < 0L ? -1
                                : uptimeMillis == 0L ? 0 : 1) + 40,
                                new int[]{}).intern(), 0L);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        // Thread CPU time is not negative, so compared with -1 the sign term is 1
                        // and the length is 35.
                        long longExtra1 = intent.getLongExtra(decodeInts((currentThreadTimeMillis < -1L ? -1
                                : currentThreadTimeMillis == -1L ? 0 : 1) + 34,
                                new int[]{}).intern(), 0L);
                        String stringExtra = intent.getStringExtra(decodeInts(View.MeasureSpec.makeMeasureSpec(0, 0)
                                + 28,
                                new int[]{}).intern());
                        ChatActivity activity = this$0;
                        // The longs are autoboxed into the Object array, while the class array
                        // names long.class, so the parameter types stay primitive.
                        Object[] os = {status, longExtra, longExtra1, stringExtra};
                        Class[] cs = {ChatMessageInfo.AttachmentStatus.class, long.class, long.class, String.class};
                        ChatActivity.access$5900(activity,
                                decodeInts((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 18,
                                new int[]{}).intern(), os, cs);
                    } else {
                        float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        // This action forwards a message together with its CertifiedReceiptInfo as
                        // a pair.
                        if ((decodeInts(48 - (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1),
                                new int[]{}).intern().equals(action) ? 57 : 73)
                                != 73) {
                            int i3 = counterA + 11;
                            counterB = i3 % 128;
                            int i4 = i3 % 2;
                            ChatMessageInfo parcelableExtra = (ChatMessageInfo) intent.getParcelableExtra(decodeInts(18
                                    - (android.os.Process.myPid() >> 22),
                                    new int[]{}).intern());
                            long uptimeMillis = SystemClock.uptimeMillis();
                            CertifiedReceiptInfo parcelableExtra1 = (CertifiedReceiptInfo) intent.getParcelableExtra(decodeInts(37
                                    - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    new int[]{}).intern());
                            ChatActivity activity = this$0;
                            Object[] os = {parcelableExtra, parcelableExtra1};
                            Class[] cs = {ChatMessageInfo.class, CertifiedReceiptInfo.class};
                            ChatActivity.access$5900(activity,
                                    decodeInts(26 - (android.os.Process.myTid() >> 22),
                                    new int[]{}).intern(), os, cs);
                        } else if ((decodeChars(211 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                new char[]{}).intern().equals(action) ? 1 : 0) != 0) {
                            // The seed is 34806 + 1 = 34807, because lastIndexOf on an empty
                            // string returns -1.
                            String stringExtra = intent.getStringExtra(decodeChars(34806 - TextUtils.lastIndexOf("", '0'),
                                    new char[]{}).intern());
                            // The second string is forwarded only when its extra exists; without
                            // it this broadcast is dropped after the first string is read.
                            if (intent.hasExtra(decodeChars(60521 - (ViewConfiguration.getTouchSlop() >> 8),
                                    new char[]{}).intern())) {
                                int i3 = counterB + 97;
                                counterA = i3 % 128;
                                int i4 = i3 % 2;
                                // PointF.length(0, 0) is 0, so the seed stays 60521, the same seed
                                // the hasExtra test uses.
                                float length = PointF.length(0.0F, 0.0F);
                                String stringExtra1 = intent.getStringExtra(decodeChars(60521
                                        - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                        new char[]{}).intern());
                                ChatActivity activity = this$0;
                                Object[] os = {stringExtra, stringExtra1};
                                Class[] cs = {String.class, String.class};
                                ChatActivity.access$5900(activity,
                                        decodeInts(26 - View.MeasureSpec.getSize(0),
                                        new int[]{}).intern(), os, cs);
                                int i5 = counterA + 45;
                                counterB = i5 % 128;
                                int i6 = i5 % 2;
                            }
                        }
                    }
                } else {
                    // Reached when the action equals the string tested above; it reads an int, a
                    // string and three flags.
                    int intExtra = intent.getIntExtra(decodeChars((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 31643,
                            new char[]{}).intern(), 0);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    String stringExtra = intent.getStringExtra(decodeInts(15
                            - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                            new int[]{}).intern());
                    float minVolume = AudioTrack.getMinVolume();
                    // AudioTrack.getMinVolume() is 0.0, so the length is 15. This flag defaults to
                    // true when absent, while the other two flags default to false.
                    boolean booleanExtra = intent.getBooleanExtra(decodeInts((minVolume > 0.0F ? 1
                            : minVolume == 0.0F ? 0 : -1) + 15,
                            new int[]{}).intern(), true);
                    boolean booleanExtra1 = intent.getBooleanExtra(decodeInts(TextUtils.getOffsetBefore("", 0) + 15,
                            new int[]{}).intern(), false);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    boolean booleanExtra2 = intent.getBooleanExtra(decodeInts((elapsedRealtime < 0L ? -1
                            : elapsedRealtime == 0L ? 0 : 1) + 31,
                            new int[]{}).intern(), false);
                    ChatActivity activity = this$0;
                    // The int and the booleans are boxed here, and the class array names the
                    // primitive types in the same order.
                    Object[] os = {intExtra, stringExtra, booleanExtra, booleanExtra1, booleanExtra2};
                    Class[] cs = {int.class, String.class, boolean.class, boolean.class, boolean.class};
                    ChatActivity.access$5900(activity,
                            decodeInts(32 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                            new int[]{}).intern(), os, cs);
                    int i3 = counterA + 63;
                    counterB = i3 % 128;
                    int i4 = i3 % 2;
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Decodes a string stored as block-cipher encrypted int pairs.
    private static String decodeInts(int length, int[] encoded) {
        String s;
        // The lock is held for the whole decode because the block index and both halves live in
        // static fields of TrustedWebUtils; two decodes at once would overwrite each other's index
        // and state.
        synchronized (TrustedWebUtils.asBinder) {
            char[] block = new char[4];
            // Each int holds two chars, so the output has twice as many chars as there are ints;
            // the caller's length then keeps a prefix.
            char[] out = new char[encoded.length << 1];
            // A private copy of keySchedule goes to TrustedWebUtils.asInterface before and after
            // each block, so the shared table is not handed over.
            int[] schedule = (int[]) keySchedule.clone();
            TrustedWebUtils.INotificationSideChannel = 0;
            // The loop reads encoded[k + 1] for index k, so the array needs an even number of
            // ints.
            while (TrustedWebUtils.INotificationSideChannel < encoded.length) {
                // Two ints form one 64-bit block: the high and low halves of each int become four
                // chars, which are then rejoined as a left half in onTransact and a right half in
                // cancel.
                block[0] = (char) (encoded[TrustedWebUtils.INotificationSideChannel] >> 16);
                block[1] = (char) encoded[TrustedWebUtils.INotificationSideChannel];
                block[2] = (char) (encoded[TrustedWebUtils.INotificationSideChannel + 1] >> 16);
                block[3] = (char) encoded[TrustedWebUtils.INotificationSideChannel + 1];
                TrustedWebUtils.onTransact = (block[0] << 16) + block[1];
                TrustedWebUtils.cancel = (block[2] << 16) + block[3];
                TrustedWebUtils.asInterface(schedule);
                // In each of the sixteen rounds, the left half is XORed with that round's subkey
                // and passed through TrustedWebUtils.onTransact; the output is XORed into the
                // right half, and then the halves swap.
                for (int round = 0; round < 16; round++) {
                    TrustedWebUtils.cancel = TrustedWebUtils.onTransact(TrustedWebUtils.onTransact ^= schedule[round])
                            ^ TrustedWebUtils.cancel;
                    int swap = TrustedWebUtils.onTransact;
                    TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
                    TrustedWebUtils.cancel = swap;
                }
                // The swap after the loop undoes the last round's swap, and subkeys 16 and 17 are
                // then XORed into the two halves.
                int swap = TrustedWebUtils.onTransact;
                TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
                TrustedWebUtils.cancel = swap;
                TrustedWebUtils.cancel = swap ^ schedule[16];
                TrustedWebUtils.onTransact ^= schedule[17];
                int left = TrustedWebUtils.onTransact;
                int right = TrustedWebUtils.cancel;
                block[0] = (char) (TrustedWebUtils.onTransact >>> 16);
                block[1] = (char) TrustedWebUtils.onTransact;
                block[2] = (char) (TrustedWebUtils.cancel >>> 16);
                block[3] = (char) TrustedWebUtils.cancel;
                TrustedWebUtils.asInterface(schedule);
                // Block index k writes out[2k] to out[2k + 3], and k advances by 2, so blocks do
                // not overlap; for k = 2 the block fills out[4] to out[7].
                out[TrustedWebUtils.INotificationSideChannel << 1] = block[0];
                out[(TrustedWebUtils.INotificationSideChannel << 1) + 1] = block[1];
                out[(TrustedWebUtils.INotificationSideChannel << 1) + 2] = block[2];
                out[(TrustedWebUtils.INotificationSideChannel << 1) + 3] = block[3];
                TrustedWebUtils.INotificationSideChannel += 2;
            }
            // Only the first length chars are kept; a length above twice the number of ints makes
            // new String throw.
            s = new String(out, 0, length);
        }
        return s;
    }

    // Decodes a string stored as XOR-masked chars.
    private static String decodeChars(int seed, char[] encoded) {
        String s;
        // The lock is held for the same reason as in decodeInts: the seed and the index are static
        // fields on getContentPaddingTop.
        synchronized (getContentPaddingTop.cancel) {
            getContentPaddingTop.onTransact = seed;
            char[] out = new char[encoded.length];
            getContentPaddingTop.INotificationSideChannel = 0;
            while (getContentPaddingTop.INotificationSideChannel < encoded.length) {
                // Each char is XORed with its index times the seed and with xorKey; this runs in
                // long arithmetic, and the cast keeps the low 16 bits. With seed 97, index 2 is
                // also masked with 194, while index 0 gets xorKey alone.
                out[getContentPaddingTop.INotificationSideChannel] = (char) (int) (encoded[getContentPaddingTop.INotificationSideChannel]
                        ^ getContentPaddingTop.INotificationSideChannel * getContentPaddingTop.onTransact ^ xorKey);
                getContentPaddingTop.INotificationSideChannel++;
            }
            // The output is as long as the input, so an empty array gives an empty string.
            s = new String(out);
        }
        return s;
    }

    /**
     * Throws its argument unchanged through an unchecked cast to T. At the call site T is inferred
     * as RuntimeException, so a checked Throwable leaves onReceive without a throws clause, and
     * the declared return type lets the caller write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns the hash code inherited from the superclass, not one from this class.
     */
    private int super$hashCode() {
        return super.hashCode();
    }
}
