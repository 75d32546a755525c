package o;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Iterator;
import java.util.List;

import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.Reaction;

public class withStyledAttributes$default {
    private static char[] cipherTable;
    private static int stubIndex;
    private static withStyledAttributes$default instance;
    private static char modulus;
    private static final String interfaceName;
    public static List<String> cancel;
    private static int notifyIndex;
    private final Object binder;

    static {
        try {
            notifyIndex = 1;
            initTable();
            interfaceName = decrypt(19 - (ViewConfiguration.getTouchSlop() >> 8),
                    new char[]{},
                    (byte) (33 - ExpandableListView.getPackedPositionGroup(0L))).intern();
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            String str = decrypt((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 2,
                    new char[]{},
                    (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 59)).intern();
            int length2 = 1 - Color.alpha(0);
            char[] data2 = {'\u1340'};
            long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
            String str2 = decrypt(length2, data2,
                    (byte) (66 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1))).intern();
            String str3 = decrypt(TextUtils.lastIndexOf("", '0', 0, 0) + 3, new char[]{},
                    (byte) (Color.rgb(0, 0, 0) + 16777319)).intern();
            String str4 = decrypt(2 - (ViewConfiguration.getScrollDefaultDelay() >> 16), new char[]{},
                    (byte) (115 - ExpandableListView.getPackedPositionChild(0L))).intern();
            int length5 = TextUtils.indexOf("", "", 0) + 2;
            char[] data5 = {'\u0005', '\u0004'};
            float minVolume = AudioTrack.getMinVolume();
            String str5 = decrypt(length5, data5,
                    (byte) (37 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))).intern();
            String str6 = decrypt(TextUtils.getTrimmedLength("") + 2, new char[]{},
                    (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 97)).intern();
            List<String> names;
            try {
                Object[] args = {str, str2, str3, str4, str5, str6};
                int id = 5310 - View.getDefaultSize(0, 0);
                int length = 38 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                float fraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                names = (List<String>) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(id, length,
                        (char) (fraction1 > 0.0F ? 1 : fraction1 == 0.0F ? 0 : -1)))
                        .getMethod("cancel", Object.class, Object.class, Object.class, Object.class, Object.class,
                                Object.class).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            cancel = names;
            int step = stubIndex + 93;
            notifyIndex = step % 128;
            int parity = step % 2;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private withStyledAttributes$default() {
        try {
            Object provider;
            try {
                provider = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5196 - Color.argb(0, 0, 0, 0),
                        14 - TextUtils.getOffsetAfter("", 0), (char) (9606 - Color.green(0))))
                        .getMethod("asBinder").invoke(null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            Object target;
            try {
                target = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5196
                        - ExpandableListView.getPackedPositionType(0L), TextUtils.indexOf("", '0', 0, 0) + 15,
                        (char) (9606 - TextUtils.indexOf("", "")))).getMethod("INotificationSideChannel$Default")
                        .invoke(provider);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            binder = target;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static withStyledAttributes$default onTransact() {
        int step = stubIndex + 27;
        notifyIndex = step % 128;
        int parity = step % 2;
        if (instance == null) {
            instance = new withStyledAttributes$default();
        }
        withStyledAttributes$default result = instance;
        int step2 = notifyIndex + 57;
        stubIndex = step2 % 128;
        int parity2 = step2 % 2;
        return result;
    }

    /**
     * Records each reaction id together with a time value in the background; failures are logged.
     */
    public void asBinder(List<Reaction> list) {
        getPathMotionArc.onTransact work = () -> {
            try {
                int start = notifyIndex + 107;
                stubIndex = start % 128;
                int startParity = start % 2;
                Iterator<Reaction> iterator = list.iterator();
                while (iterator.hasNext()) {
                    int step = stubIndex + 91;
                    notifyIndex = step % 128;
                    if (step % 2 == 0) {
                        Reaction reaction = iterator.next();
                        Object target = binder;
                        String id = reaction.id;
                        long timestamp;
                        try {
                            timestamp = (Long) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5437
                                    - Color.red(0), 28 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                    (char) Color.blue(0))).getMethod("cancelAll").invoke(null);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        try {
                            Object[] args = {id, timestamp};
                            ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(4703
                                    - (ViewConfiguration.getPressedStateDuration() >> 16),
                                    TextUtils.indexOf("", '0') + 19, (char) (TextUtils.getTrimmedLength("") + 42270)))
                                    .getMethod("cancel", String.class, long.class).invoke(target, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        ((withStyledAttributes$default) null).superHashCode();
                    } else {
                        Reaction reaction = iterator.next();
                        Object target = binder;
                        String id = reaction.id;
                        long timestamp;
                        try {
                            timestamp = (Long) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                    View.combineMeasuredStates(0, 0) + 5437, TextUtils.getOffsetBefore("", 0) + 28,
                                    (char) (ViewConfiguration.getPressedStateDuration() >> 16)))
                                    .getMethod("cancelAll").invoke(null);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        try {
                            Object[] args = {id, timestamp};
                            int classId = TextUtils.getOffsetAfter("", 0) + 4703;
                            long elapsedNanos = SystemClock.elapsedRealtimeNanos();
                            ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                                    19 - (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1),
                                    (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 42270)))
                                    .getMethod("cancel", String.class, long.class).invoke(target, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                    }
                    int step2 = stubIndex + 75;
                    notifyIndex = step2 % 128;
                    int parity = step2 % 2;
                }
                Boolean done = true;
                int end = stubIndex + 65;
                notifyIndex = end % 128;
                if (end % 2 == 0) {
                    int crash = 25 / 0;
                    return done;
                }
                return done;
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        };
        getPathMotionArc arc = getPathMotionArc.INotificationSideChannel(work);
        getLayoutDuringTransition<Exception> onError = error -> {
            try {
                String tag = interfaceName;
                String message = new StringBuilder(decrypt(20 - (android.os.Process.myPid() >> 22),
                        new char[]{}, (byte) (13 - (android.os.Process.myPid() >> 22))).intern())
                        .append(error.getMessage()).toString();
                try {
                    Object[] args = {tag, message};
                    int classId = KeyEvent.keyCodeFromString("") + 12209;
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                            (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 41,
                            (char) (ViewConfiguration.getLongPressTimeout() >> 16)))
                            .getMethod("INotificationSideChannel", String.class, String.class).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int step = stubIndex + 97;
                notifyIndex = step % 128;
                if (step % 2 == 0) {
                    ((withStyledAttributes$default) null).superHashCode();
                }
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        };
        arc.INotificationSideChannel(onError).onTransact();
        int step = notifyIndex + 9;
        stubIndex = step % 128;
        if (step % 2 != 0) {
            ((withStyledAttributes$default) null).superHashCode();
        }
    }

    /**
     * Loads the stored reactions of every message into it and returns the same list.
     */
    public List<ChatMessageInfo> cancel(List<ChatMessageInfo> list) {
        try {
            int start = stubIndex + 97;
            notifyIndex = start % 128;
            int startParity = start % 2;
            Iterator<ChatMessageInfo> iterator = list.iterator();
            while (iterator.hasNext()) {
                ChatMessageInfo msg = iterator.next();
                Object target = binder;
                String guid = msg.getGUID();
                List reactions;
                try {
                    Object[] args = {guid};
                    int classId = 4703 - TextUtils.indexOf("", "", 0);
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    reactions = (List) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                            19 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1),
                            (char) (TextUtils.indexOf("", '0', 0, 0) + 42271))).getMethod("", String.class)
                            .invoke(target, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                msg.setReactions(reactions);
                int step = stubIndex + 99;
                notifyIndex = step % 128;
                int parity = step % 2;
            }
            return list;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Decodes an obfuscated string: character pairs are mapped through the cipher table,
     * then every character is XOR-masked.
     */
    private static String decrypt(int length, char[] data, byte shift) {
        String str;
        synchronized (getContentPaddingRight.notify) {
            char[] table = cipherTable;
            char mod = modulus;
            char[] out = new char[length];
            int pairedLength;
            // an odd trailing character is only shifted
            if (length % 2 != 0) {
                pairedLength = length - 1;
                out[pairedLength] = (char) (data[pairedLength] - shift);
            } else {
                pairedLength = length;
            }
            int index = 0;
            if (pairedLength > 1) {
                getContentPaddingRight.asInterface = 0;
                while (getContentPaddingRight.asInterface < pairedLength) {
                    getContentPaddingRight.INotificationSideChannel = data[getContentPaddingRight.asInterface];
                    getContentPaddingRight.asBinder = data[getContentPaddingRight.asInterface + 1];
                    if (getContentPaddingRight.INotificationSideChannel == getContentPaddingRight.asBinder) {
                        out[getContentPaddingRight.asInterface] = (char) (getContentPaddingRight.INotificationSideChannel - shift);
                        out[getContentPaddingRight.asInterface + 1] = (char) (getContentPaddingRight.asBinder - shift);
                    } else {
                        getContentPaddingRight.onTransact = getContentPaddingRight.INotificationSideChannel / mod;
                        getContentPaddingRight.INotificationSideChannel$Stub = getContentPaddingRight.INotificationSideChannel % mod;
                        getContentPaddingRight.cancel = getContentPaddingRight.asBinder / mod;
                        getContentPaddingRight.INotificationSideChannel$Default = getContentPaddingRight.asBinder % mod;
                        if (getContentPaddingRight.INotificationSideChannel$Stub == getContentPaddingRight.INotificationSideChannel$Default) {
                            getContentPaddingRight.onTransact = (getContentPaddingRight.onTransact + mod - 1) % mod;
                            getContentPaddingRight.cancel = (getContentPaddingRight.cancel + mod - 1) % mod;
                            int first = getContentPaddingRight.onTransact * mod
                                    + getContentPaddingRight.INotificationSideChannel$Stub;
                            int second = getContentPaddingRight.cancel * mod
                                    + getContentPaddingRight.INotificationSideChannel$Default;
                            out[getContentPaddingRight.asInterface] = table[first];
                            out[getContentPaddingRight.asInterface + 1] = table[second];
                        } else if (getContentPaddingRight.onTransact == getContentPaddingRight.cancel) {
                            getContentPaddingRight.INotificationSideChannel$Stub = (getContentPaddingRight.INotificationSideChannel$Stub
                                    + mod - 1) % mod;
                            getContentPaddingRight.INotificationSideChannel$Default = (getContentPaddingRight.INotificationSideChannel$Default
                                    + mod - 1) % mod;
                            int first = getContentPaddingRight.onTransact * mod
                                    + getContentPaddingRight.INotificationSideChannel$Stub;
                            int second = getContentPaddingRight.cancel * mod
                                    + getContentPaddingRight.INotificationSideChannel$Default;
                            out[getContentPaddingRight.asInterface] = table[first];
                            out[getContentPaddingRight.asInterface + 1] = table[second];
                        } else {
                            int first = getContentPaddingRight.onTransact * mod
                                    + getContentPaddingRight.INotificationSideChannel$Default;
                            int second = getContentPaddingRight.cancel * mod
                                    + getContentPaddingRight.INotificationSideChannel$Stub;
                            out[getContentPaddingRight.asInterface] = table[first];
                            out[getContentPaddingRight.asInterface + 1] = table[second];
                        }
                    }
                    getContentPaddingRight.asInterface += 2;
                }
            }
            for (; index < length; index++) {
                out[index] ^= 0x359a;
            }
            str = new String(out);
        }
        return str;
    }

    static void initTable() {
        modulus = '\u0005';
        cipherTable = new char[]{};
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
