/*
 * Reads and updates chat messages, chat overviews, group chats and user identities through a data
 * object that getService() looks up again on every call. Most public methods first decode two
 * strings with decryptString or decryptChars and pass them to a static two-String method of a
 * class resolved by PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel. They then wrap a
 * lambda in getPathMotionArc.INotificationSideChannel and return it, or, in the void overloads,
 * chain it with asInterface(transition), an error handler and onTransact(). Inside each lambda,
 * reflective calls unwrap the target's exception and pass it on unchecked through rethrow. The
 * nested cancel class holds the overviews that collectChats sorts into all, favourite, group and
 * broadcast lists.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.models.BaseAdapterItem;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.ChatOverviewInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.GroupChatServiceMessage;
import net.dalnevex.client.android.models.MultipleIdentitySelectorModel;
import net.dalnevex.client.android.models.QuoteMessagePayload;
import net.dalnevex.client.android.models.UserIdentity;

/**
 * Only one shared instance is handed out, by onTransact(). The class declares no instance fields,
 * so every instance behaves the same and all state it keeps is static.
 */
public class editIntentAt {
    /**
     * Set on the first onTransact() call and returned unchanged by every later call.
     */
    private static editIntentAt instance;
    /**
     * DEFAULT_KEY, keyBytes, charKeys, shortKeys and the three offsets feed the two decoders:
     * decryptString reads keyBytes or shortKeys with keyIndex, charOffset and decodeOffset, and
     * decryptChars reads charKeys with DEFAULT_KEY. initKeys assigns them before the first decode.
     */
    private static long DEFAULT_KEY;
    private static byte[] keyBytes;
    /**
     * Starts at 0 and, like sequence, is only ever assigned a sum taken modulo 128. Because only
     * positive constants are added to values that are never negative, both counters stay within
     * 0..127.
     */
    private static int stateIndex;
    private static int charOffset;
    private static int decodeOffset;
    private static char[] charKeys;
    private static short[] shortKeys;
    private static int keyIndex;
    /**
     * Decoded and interned once, during class initialization, so it is ready before any method of
     * the class runs.
     */
    private static final String tagName;
    private static int sequence;

    static {
        sequence = 1;
        // initKeys has to run before the tagName decode below, because both decoders read the
        // tables and offsets it assigns. Moving the decode above this call would make it read
        // fields that are not assigned yet.
        initKeys();
        tagName = decryptString(483737270 - (android.os.Process.myTid() >> 22), TextUtils.indexOf("", "", 0) - 98,
                (byte) ExpandableListView.getPackedPositionGroup(0L),
                -1118640636 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                (short) (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern();
        int next = stateIndex + 27;
        sequence = next % 128;
        if ((next % 2 == 0 ? 12 : 62) == 12) {
            try {
                int unused = 40 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Returns the shared instance, creating it when none exists yet. Later calls return that same
     * object.
     */
    public static editIntentAt onTransact() {
        int next = stateIndex + 65;
        sequence = next % 128;
        int parity = next % 2;
        if (instance == null) {
            instance = new editIntentAt();
            int next2 = stateIndex + 7;
            sequence = next2 % 128;
            int parity2 = next2 % 2;
        }
        try {
            return instance;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Marks a message as read and stores it, and does nothing for a null message or one that is
     * already read. The read flag is set before cancel builds the save task, so the object that
     * gets saved carries the new state. The task is started right away with onTransact(), and the
     * Long it produces is not used here.
     */
    public void asInterface(ChatMessageInfo info, UserIdentity identity) {
        int current;
        try {
            // The first test returns when info is null. Because || stops at a true operand,
            // isRead() is only called on a non-null message. The second test returns when isRead()
            // is true. Example: an unread message passes both tests and is saved, while a read one
            // returns here unchanged.
            if ((info != null ? 3 : 94) != 3 || (!info.isRead() ? 64 : 58) == 58) {
                return;
            }
            current = sequence;
        } catch (Exception e) {
            throw e;
        }
        int next = current + 81;
        int wrapped = next % 128;
        try {
            stateIndex = wrapped;
            int parity = next % 2;
        } catch (Exception e) {
            throw e;
        }
        // The flag is set on the caller's own object, so the caller sees the message as read even
        // before the save task finishes.
        info.setRead(true);
        cancel(info, identity).onTransact();
        int next2 = sequence + 77;
        stateIndex = next2 % 128;
        int parity2 = next2 % 2;
    }

    /**
     * Returns a task whose result is the Long that the data object's asInterface(ChatMessageInfo,
     * UserIdentity) returns for this message and identity. The caller starts the task, as
     * asInterface(ChatMessageInfo, UserIdentity) does with onTransact().
     */
    public getPathMotionArc<Long> cancel(ChatMessageInfo info, UserIdentity identity) {
        try {
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int base = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 483737271;
            int count = -99 - TextUtils.indexOf("", '0');
            byte diff = (byte) View.getDefaultSize(0, 0);
            int offset = -1118640637 - (byte) KeyEvent.getModifierMetaStateMask();
            long uptime = SystemClock.uptimeMillis();
            // The two strings decoded here go to the resolved class's static onTransact(String,
            // String). That call happens each time this method is called, before the task object
            // exists.
            String logTag = decryptString(base, count, diff, offset, (short) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1))
                    .intern();
            String logMessage = decryptChars((char) (34471 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                    TextUtils.getTrimmedLength("") + 73, 73 - AndroidCharacter.getMirror('0')).intern();
            int one;
            try {
                // Entries in the array follow the parameter order of the lookup: index 0 is the
                // first decoded String and index 1 the second. Swapping them would pass the values
                // the wrong way round without any type error, because both are Strings.
                Object[] args = new Object[2];
                one = 1;
                args[1] = logMessage;
                args[0] = logTag;
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.indexOf("", '0', 0) + 12210,
                        TextUtils.indexOf("", '0', 0) + 43, (char) TextUtils.getTrimmedLength("")))
                        .getMethod("onTransact", String.class, String.class).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps whatever the target throws in an InvocationTargetException.
                // The cause is rethrown so callers see the original exception. The wrapper itself
                // is rethrown only when it has no cause, as with a missing method or an access
                // failure.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The lambda calls getService() each time it runs, so it always works on a freshly
            // looked-up data object. Checked exceptions from reflection leave the lambda through
            // rethrow, which needs no throws clause.
            getPathMotionArc arc = getPathMotionArc.INotificationSideChannel(() -> {
                try {
                    Long result;
                    try {
                        int next = sequence + 85;
                        stateIndex = next % 128;
                        int parity = next % 2;
                        Object dao = getService();
                        long value;
                        try {
                            Object[] args = new Object[2];
                            args[1] = identity;
                            args[0] = info;
                            // The message goes in args[0] and the identity in args[1], matching
                            // ChatMessageInfo.class, UserIdentity.class in getMethod. The Long
                            // returned by invoke becomes the task result unchanged.
                            value = (Long) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(-16772513
                                    - Color.rgb(0, 0, 0), 18 - Color.red(0),
                                    (char) ((android.os.Process.myPid() >> 22) + 42270)))
                                    .getMethod("asInterface", ChatMessageInfo.class, UserIdentity.class).invoke(dao, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        result = value;
                    } catch (Exception e) {
                        throw e;
                    }
                    int next2 = sequence + 3;
                    stateIndex = next2 % 128;
                    if ((next2 % 2 != 0 ? 0 : 1) != 1) {
                        try {
                            int unused = 15 / 0;
                            return result;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return result;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            });
            int next = stateIndex + 31;
            sequence = next % 128;
            if ((next % 2 != 0 ? 0 : one) != 0) {
                try {
                    int unused = 21 / 0;
                    return arc;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return arc;
        } catch (Throwable undeclared) {
            // rethrow is used as the operand of throw so that the compiler sees every path end.
            // The Throwable itself, checked or not, is what the caller receives.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns a task whose Integer result comes from a no-argument method of the data object.
     * Nothing from the caller is passed in, so the method takes no parameters.
     */
    public getPathMotionArc<Integer> INotificationSideChannel() {
        try {
            int zero = 0;
            int base = TextUtils.getOffsetAfter("", 0) + 483737270;
            int count = View.resolveSizeAndState(0, 0, 0) - 98;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            String logTag = decryptString(base, count,
                    (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                    -1118640636 - Color.alpha(0), (short) Color.red(0)).intern();
            // Here the second string comes from decryptChars. Its third argument fixes how many
            // characters are produced, and its second picks where in charKeys reading starts.
            String logMessage = decryptChars((char) (ViewConfiguration.getLongPressTimeout() >> 16),
                    39 - TextUtils.indexOf("", '0'), 21 - ExpandableListView.getPackedPositionType(0L)).intern();
            try {
                Object[] args = new Object[2];
                args[1] = logMessage;
                args[0] = logTag;
                float length = PointF.length(0.0F, 0.0F);
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((length > 0.0F ? 1
                        : length == 0.0F ? 0 : -1) + 12209,
                        41 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1)))
                        .getMethod("onTransact", String.class, String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            getPathMotionArc arc = getPathMotionArc.INotificationSideChannel(() -> {
                try {
                    int next = stateIndex + 13;
                    sequence = next % 128;
                    int parity = next % 2;
                    int none = 0;
                    Integer result;
                    if ((parity == 0 ? 1 : 0) != 0) {
                        Object dao = getService();
                        int value;
                        try {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int classIndex = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 4702;
                            int classLength = 17 - TextUtils.lastIndexOf("", '0', 0);
                            float minVolume = AudioTrack.getMinVolume();
                            // The Integer from invoke is unboxed into the int value. A null return
                            // therefore ends the task with a NullPointerException rather than
                            // delivering null.
                            value = (Integer) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex,
                                    classLength, (char) (42270 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))))
                                    .getMethod("", null).invoke(dao, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        result = value;
                        try {
                            int unused = 58 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    } else {
                        Object dao = getService();
                        int value;
                        try {
                            int classIndex = 4703 - (android.os.Process.myPid() >> 22);
                            float maxVolume = AudioTrack.getMaxVolume();
                            float length = PointF.length(0.0F, 0.0F);
                            value = (Integer) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex,
                                    19 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    (char) (42270 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1))))
                                    .getMethod("", null).invoke(dao, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        result = value;
                    }
                    int branch;
                    try {
                        int next2 = sequence + 33;
                        stateIndex = next2 % 128;
                        branch = next2 % 2 != 0 ? 1 : none;
                    } catch (Exception e) {
                        throw e;
                    }
                    if (branch != 1) {
                        return result;
                    }
                    try {
                        ((editIntentAt) null).superHashCode();
                        return result;
                    } catch (Throwable e) {
                        throw e;
                    }
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            });
            int next = stateIndex + 93;
            sequence = next % 128;
            if ((next % 2 == 0 ? 1 : zero) != 1) {
                return arc;
            }
            try {
                int unused = ((Object[]) null).length;
                return arc;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns a task yielding the ArrayList of chat overviews that the data object's
     * cancel(UserIdentity) returns for this identity. The list is handed back as returned, with no
     * copying, sorting or filtering; collectChats also calls a cancel(UserIdentity) method on the
     * data object and splits the result into buckets.
     */
    public getPathMotionArc<ArrayList<ChatOverviewInfo>> onTransact(UserIdentity identity) {
        try {
            int base = TextUtils.indexOf("", '0', 0) + 483737271;
            float length = PointF.length(0.0F, 0.0F);
            String logTag = decryptString(base, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 98,
                    (byte) KeyEvent.normalizeMetaState(0), -1118640637 - ImageFormat.getBitsPerPixel(0),
                    (short) (-1 - TextUtils.lastIndexOf("", '0', 0))).intern();
            String logMessage = decryptChars((char) (Color.blue(0) + 60100), 18 - Drawable.resolveOpacity(0, 0),
                    21 - TextUtils.indexOf("", '0')).intern();
            try {
                Object[] args = new Object[2];
                args[1] = logMessage;
                args[0] = logTag;
                float complexToFloat = TypedValue.complexToFloat(0);
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((complexToFloat > 0.0F ? 1
                        : complexToFloat == 0.0F ? 0 : -1) + 12209, (android.os.Process.myPid() >> 22) + 42,
                        (char) (-1 - android.os.Process.getGidForName(""))))
                        .getMethod("onTransact", String.class, String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            getPathMotionArc arc = getPathMotionArc.INotificationSideChannel(() -> {
                try {
                    int next = sequence + 39;
                    stateIndex = next % 128;
                    int parity = next % 2;
                    ArrayList chats;
                    try {
                        Object dao = getService();
                        try {
                            // The identity is the only argument and is forwarded as given,
                            // including null. How a null identity is handled is up to the data
                            // object's method.
                            Object[] args = {identity};
                            int classIndex = Color.argb(0, 0, 0, 0) + 4703;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            chats = (ArrayList) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex,
                                    19 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    (char) (42270 - (ViewConfiguration.getTouchSlop() >> 8))))
                                    .getMethod("cancel", UserIdentity.class).invoke(dao, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } catch (Exception e) {
                        throw e;
                    }
                    int next2 = sequence + 45;
                    stateIndex = next2 % 128;
                    int parity2 = next2 % 2;
                    return chats;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            });
            int next = stateIndex + 15;
            sequence = next % 128;
            int parity = next % 2;
            return arc;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns a task that builds the identity selector list with loadSelectorList. Each run of the
     * task builds a new list.
     */
    public getPathMotionArc<ArrayList<MultipleIdentitySelectorModel>> INotificationSideChannel(Context context) {
        try {
            String logTag = decryptString(android.os.Process.getGidForName("") + 483737271, Color.alpha(0) - 98,
                    (byte) (ViewConfiguration.getFadingEdgeLength() >> 16),
                    View.resolveSizeAndState(0, 0, 0) - 1118640636, (short) (-16777216 - Color.rgb(0, 0, 0))).intern();
            char key = (char) (android.os.Process.myTid() >> 22);
            float maxVolume = AudioTrack.getMaxVolume();
            // decryptChars takes its length from the third argument and its table start from the
            // second, so these two values decide which characters make up the decoded string.
            String logMessage = decryptChars(key, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 123,
                    (ViewConfiguration.getTapTimeout() >> 16) + 34).intern();
            try {
                Object[] args = new Object[2];
                args[1] = logMessage;
                args[0] = logTag;
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209
                        - View.resolveSizeAndState(0, 0, 0), 42 - KeyEvent.keyCodeFromString(""),
                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16)))
                        .getMethod("onTransact", String.class, String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            getPathMotionArc arc = getPathMotionArc.INotificationSideChannel(() -> {
                int branch;
                try {
                    int next = sequence + 103;
                    stateIndex = next % 128;
                    branch = next % 2 != 0 ? 7 : 42;
                } catch (Exception e) {
                    throw e;
                }
                ArrayList<MultipleIdentitySelectorModel> models;
                if (branch != 7) {
                    // Both outcomes of the parity test get their list from the same
                    // loadSelectorList call with the same context.
                    models = loadSelectorList(context);
                } else {
                    models = loadSelectorList(context);
                    try {
                        int unused = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return models;
            });
            int next = sequence + 5;
            stateIndex = next % 128;
            if ((next % 2 != 0 ? 61 : 77) != 61) {
                return arc;
            }
            try {
                ((editIntentAt) null).superHashCode();
                return arc;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns a task whose result is filterList(items, filter). The lambda captures the list
     * reference, not a snapshot, so changes made to that list before the task runs are seen by the
     * filter.
     */
    public getPathMotionArc<List<BaseAdapterItem>> onTransact(List<BaseAdapterItem> items, String filter) {
        try {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int base = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 483737269;
            int count = -98 - (ViewConfiguration.getScrollBarSize() >> 8);
            int zero = 0;
            String logTag = decryptString(base, count, (byte) TextUtils.getOffsetAfter("", 0),
                    (ViewConfiguration.getTouchSlop() >> 8) - 1118640636, (short) (KeyEvent.getMaxKeyCode() >> 16))
                    .intern();
            // Both decoded strings in this method come from decryptString; most other methods
            // decode the second one with decryptChars.
            String logMessage = decryptString((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 483737306,
                    (ViewConfiguration.getEdgeSlop() >> 16) - 98,
                    (byte) (ViewConfiguration.getLongPressTimeout() >> 16),
                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 1118640614,
                    (short) TextUtils.getOffsetAfter("", 0)).intern();
            try {
                Object[] args = new Object[2];
                args[1] = logMessage;
                args[0] = logTag;
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.getOffsetAfter("", 0)
                        + 12209, 42 - (ViewConfiguration.getScrollBarSize() >> 8),
                        (char) ExpandableListView.getPackedPositionType(0L)))
                        .getMethod("onTransact", String.class, String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            getPathMotionArc arc = getPathMotionArc.INotificationSideChannel(() -> {
                int next = sequence + 97;
                stateIndex = next % 128;
                int parity = next % 2;
                // filterList returns a new list in every case, so the caller's items list is never
                // modified by the task.
                List<BaseAdapterItem> filtered = filterList(items, filter);
                int next2 = sequence + 33;
                stateIndex = next2 % 128;
                int parity2 = next2 % 2;
                return filtered;
            });
            int next = sequence + 123;
            stateIndex = next % 128;
            if ((next % 2 == 0 ? 19 : zero) != 19) {
                try {
                    ((editIntentAt) null).superHashCode();
                    return arc;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return arc;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns a task whose Boolean result is whatever the data object's
     * asInterface(ChatOverviewInfo) returns for this overview.
     */
    public getPathMotionArc<Boolean> asBinder(ChatOverviewInfo info) {
        try {
            int zero = 0;
            int base = 483737270 - Color.argb(0, 0, 0, 0);
            double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            float complexToFloat = TypedValue.complexToFloat(0);
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            String logTag = decryptString(base,
                    (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) - 98,
                    (byte) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                    -1118640636 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                    (short) (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern();
            char key = (char) (-1 - TextUtils.indexOf("", '0', 0));
            int resolveSize = View.resolveSize(0, 0);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // resolveSize supplies the start position in charKeys, and the third argument gives
            // the decoded length.
            String logMessage = decryptChars(key, resolveSize,
                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 17).intern();
            try {
                Object[] args = new Object[2];
                args[1] = logMessage;
                args[0] = logTag;
                int classIndex = 12209 - Color.green(0);
                double decDegrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex,
                        42 - (decDegrees2 > 0.0 ? 1 : decDegrees2 == 0.0 ? 0 : -1),
                        (char) Color.red(0))).getMethod("onTransact", String.class, String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            getPathMotionArc arc = getPathMotionArc.INotificationSideChannel(() -> {
                try {
                    int next = stateIndex + 89;
                    sequence = next % 128;
                    Boolean result;
                    if ((next % 2 == 0 ? 44 : 39) != 44) {
                        Object dao = getService();
                        boolean value;
                        try {
                            Object[] args = {info};
                            // The overview is the only argument. The returned Boolean is unboxed
                            // into boolean, so a null return ends the task with a
                            // NullPointerException.
                            value = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(4703
                                    - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    18 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    (char) (View.resolveSizeAndState(0, 0, 0) + 42270)))
                                    .getMethod("asInterface", ChatOverviewInfo.class).invoke(dao, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        result = value;
                    } else {
                        Object dao = getService();
                        boolean value;
                        try {
                            Object[] args = {info};
                            value = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(4702
                                    - TextUtils.indexOf("", '0', 0, 0), Color.rgb(0, 0, 0) + 16777234,
                                    (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 42270)))
                                    .getMethod("asInterface", ChatOverviewInfo.class).invoke(dao, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        result = value;
                        try {
                            int unused = 0 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return result;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            });
            int next = sequence + 51;
            stateIndex = next % 128;
            if ((next % 2 == 0 ? 1 : zero) != 0) {
                return arc;
            }
            try {
                int unused = ((Object[]) null).length;
                return arc;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns a task that runs collectChats with the three arguments and yields the filled cancel
     * buckets. When refreshGroups is true, each overview's group is checked against the stored
     * group before the overview is copied into the buckets.
     */
    public getPathMotionArc<cancel> onTransact(Context context, boolean refreshGroups, UserIdentity identity) {
        try {
            int base = (ViewConfiguration.getEdgeSlop() >> 16) + 483737270;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            String logTag = decryptString(base, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 99,
                    (byte) (ViewConfiguration.getPressedStateDuration() >> 16),
                    TextUtils.lastIndexOf("", '0') - 1118640635,
                    (short) (ViewConfiguration.getLongPressTimeout() >> 16)).intern();
            String logMessage = decryptChars((char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
                    61 - KeyEvent.getDeadChar(0, 0), Color.alpha(0) + 12).intern();
            try {
                Object[] args = new Object[2];
                args[1] = logMessage;
                args[0] = logTag;
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12208
                        - android.os.Process.getGidForName(""), 42 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        (char) View.resolveSizeAndState(0, 0, 0))).getMethod("onTransact", String.class, String.class)
                        .invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            getPathMotionArc arc = getPathMotionArc.INotificationSideChannel(() -> {
                try {
                    int current;
                    Exception failure;
                    try {
                        current = stateIndex;
                    } catch (Exception e) {
                        failure = e;
                        throw failure;
                    }
                    int next = current + 35;
                    int wrapped = next % 128;
                    int branch;
                    try {
                        sequence = wrapped;
                        branch = next % 2 == 0 ? 76 : 32;
                    } catch (Exception e) {
                        failure = e;
                        throw failure;
                    }
                    int zero = 0;
                    // collectChats does all of its lookups inside this task, so none of the data
                    // calls happen when onTransact(Context, boolean, UserIdentity) itself returns.
                    cancel buckets = collectChats(context, refreshGroups, identity);
                    if (branch == 76) {
                        try {
                            int unused = 27 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    int branch2;
                    try {
                        int next2 = stateIndex + 109;
                        sequence = next2 % 128;
                        branch2 = next2 % 2 == 0 ? 1 : zero;
                    } catch (Exception e) {
                        throw e;
                    }
                    if (branch2 != 0) {
                        try {
                            ((editIntentAt) null).superHashCode();
                            return buckets;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return buckets;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            });
            int next = stateIndex + 1;
            sequence = next % 128;
            int parity = next % 2;
            return arc;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns a task that fills in a missing title on a group's creation service message. It looks
     * up a message by the group's guid with the data object's notify(String). If there is none, if
     * it has no service message, or if the action is not CREATED_GROUP, the result is false and
     * nothing is saved. Otherwise a null new title becomes the group's current title, the message
     * is saved with asInterface(ChatMessageInfo, UserIdentity), and the result is true, even when
     * the title was already set.
     */
    public getPathMotionArc<Boolean> cancel(UserIdentity identity, GroupChatInfo info) {
        try {
            int base = 483737269 - MotionEvent.axisFromString("");
            int zero = 0;
            String logTag = decryptString(base, -98 - View.resolveSizeAndState(0, 0, 0),
                    (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16), -1118640636 - Color.green(0),
                    (short) Color.alpha(0)).intern();
            char key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            String logMessage = decryptChars(key, 159 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                    18 - (KeyEvent.getMaxKeyCode() >> 16)).intern();
            try {
                Object[] args = new Object[2];
                args[1] = logMessage;
                args[0] = logTag;
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209
                        - TextUtils.getOffsetAfter("", 0), View.resolveSize(0, 0) + 42,
                        (char) Gravity.getAbsoluteGravity(0, 0))).getMethod("onTransact", String.class, String.class)
                        .invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            getPathMotionArc arc = getPathMotionArc.INotificationSideChannel(() -> {
                try {
                    int next = stateIndex + 91;
                    sequence = next % 128;
                    ChatMessageInfo firstMessage;
                    if (next % 2 == 0) {
                        Object dao = getService();
                        // getGuid() is read when the task runs, so the guid the group holds at
                        // that moment is used, not the one it held when cancel was called.
                        String guid = info.getGuid();
                        try {
                            Object[] args = {guid};
                            firstMessage = (ChatMessageInfo) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(View.MeasureSpec.makeMeasureSpec(0,
                                    0) + 4703, 18 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                    (char) (Color.alpha(0) + 42270))).getMethod("notify", String.class).invoke(dao, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        try {
                            int unused = ((Object[]) null).length;
                        } catch (Throwable e) {
                            throw e;
                        }
                        // No stored message for this guid means there is nothing to patch, so the
                        // task reports false.
                        if (firstMessage == null) {
                            return false;
                        }
                    } else {
                        Object dao = getService();
                        String guid = info.getGuid();
                        try {
                            Object[] args = {guid};
                            int classIndex = Gravity.getAbsoluteGravity(0, 0) + 4703;
                            int classLength = (ViewConfiguration.getScrollBarSize() >> 8) + 18;
                            double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            firstMessage = (ChatMessageInfo) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex,
                                    classLength,
                                    (char) ((decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) + 42270)))
                                    .getMethod("notify", String.class).invoke(dao, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        if (firstMessage == null) {
                            return false;
                        }
                    }
                    int next2 = sequence + 105;
                    stateIndex = next2 % 128;
                    int parity2 = next2 % 2;
                    // A message without a service message is not a group event, so it falls
                    // through to the final false without any save.
                    if (firstMessage.getGroupChatServiceMessage() != null) {
                        GroupChatServiceMessage.GroupChatServiceMessageAction action;
                        GroupChatServiceMessage.GroupChatServiceMessageAction created;
                        try {
                            action = firstMessage.getGroupChatServiceMessage().getAction();
                            created = GroupChatServiceMessage.GroupChatServiceMessageAction.CREATED_GROUP;
                        } catch (Exception e) {
                            throw e;
                        }
                        // Only CREATED_GROUP service messages are patched. Any other action, such
                        // as UPDATED_LOGO, also leads to false.
                        if (action == created) {
                            int next3 = sequence + 123;
                            stateIndex = next3 % 128;
                            GroupChatServiceMessage serviceMessage;
                            titleCheck: {
                                if ((next3 % 2 != 0 ? 0 : 1) != 1) {
                                    serviceMessage = firstMessage.getGroupChatServiceMessage();
                                    String newTitle = serviceMessage.getNewTitle();
                                    int hasTitle;
                                    try {
                                        ((editIntentAt) null).superHashCode();
                                        hasTitle = newTitle == null ? 0 : 1;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                    if (hasTitle == 1) {
                                        break titleCheck;
                                    }
                                } else {
                                    serviceMessage = firstMessage.getGroupChatServiceMessage();
                                    // A non-null title is left as it is; the code below then saves
                                    // the message without changing the title.
                                    if (serviceMessage.getNewTitle() != null) {
                                        break titleCheck;
                                    }
                                }
                                int next4 = sequence + 11;
                                stateIndex = next4 % 128;
                                int parity4 = next4 % 2;
                                // A created-group message without a title takes the group's current title
                                serviceMessage.setNewTitle(info.getTitle());
                            }
                            Object dao;
                            try {
                                // The service message is set back on the message before the save,
                                // so the saved message carries the title chosen above.
                                firstMessage.setGroupChatServiceMessage(serviceMessage);
                                dao = getService();
                            } catch (Exception e) {
                                throw e;
                            }
                            try {
                                Object[] args = new Object[2];
                                args[1] = identity;
                                args[0] = firstMessage;
                                ((Long) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(4703
                                        - View.resolveSize(0, 0), 18 - (android.os.Process.myPid() >> 22),
                                        (char) (AndroidCharacter.getMirror('0') + 42222)))
                                        .getMethod("asInterface", ChatMessageInfo.class, UserIdentity.class)
                                        .invoke(dao, args)).longValue();
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            return true;
                        }
                    }
                    return false;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            });
            int next = sequence + 117;
            stateIndex = next % 128;
            if ((next % 2 == 0 ? 1 : zero) != 1) {
                try {
                    ((editIntentAt) null).superHashCode();
                    return arc;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return arc;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Creates a group service message for an event, stores it, and hands it to transition. The
     * message is built as sent to the group by this identity, saved, and for some actions passed
     * on to a second data call. Unless the action is UPDATED_LOGO, it then gets a freshly loaded
     * group attached. Failures go to logError.
     */
    public void asInterface(GroupChatInfo info, UserIdentity identity, GroupChatServiceMessage message,
            getLayoutDuringTransition<ChatMessageInfo> transition) {
        try {
            int base = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 483737270;
            long threadTime = SystemClock.currentThreadTimeMillis();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            float minVolume = AudioTrack.getMinVolume();
            String logTag = decryptString(base,
                    (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 99,
                    (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                    -1118640636 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                    (short) (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern();
            char key = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 54558);
            int index = TextUtils.lastIndexOf("", '0', 0, 0) + 177;
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            // The decoded length here is 18 minus the sign of a packed list position, so it
            // depends on a value computed at run time, not a literal.
            String logMessage = decryptChars(key, index, 18 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1))
                    .intern();
            try {
                Object[] args = new Object[2];
                args[1] = logMessage;
                args[0] = logTag;
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209 - Color.red(0),
                        TextUtils.getOffsetBefore("", 0) + 42, (char) (ViewConfiguration.getTapTimeout() >> 16)))
                        .getMethod("onTransact", String.class, String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            getPathMotionArc.INotificationSideChannel(() -> {
                try {
                    // The message starts from buildSentToGroup for this identity and group. It is
                    // then made a visible GROUP_CHAT_SERVICE message carrying the given service
                    // message, so its type and payload are set before it is saved.
                    ChatMessageInfo serviceInfo = ChatMessageInfo.buildSentToGroup(identity, info);
                    serviceInfo.setGroupChatServiceMessageVisible(true);
                    serviceInfo.setMessageType(ChatMessageInfo.ChatMessageType.GROUP_CHAT_SERVICE);
                    serviceInfo.setGroupChatServiceMessage(message);
                    Object dao = getService();
                    int saved;
                    try {
                        Object[] args = new Object[2];
                        args[1] = identity;
                        args[0] = serviceInfo;
                        int classIndex = Color.blue(0) + 4703;
                        float minVolume2 = AudioTrack.getMinVolume();
                        // A save result of -1 counts as failure: saved becomes 32 and the task
                        // returns null at once, skipping every step below. Any other value, such
                        // as 42, sets saved to 5 and continues.
                        saved = ((Long) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex,
                                18 - (minVolume2 > 0.0F ? 1 : minVolume2 == 0.0F ? 0 : -1),
                                (char) (MotionEvent.axisFromString("") + 42271)))
                                .getMethod("asInterface", ChatMessageInfo.class, UserIdentity.class).invoke(dao, args))
                                .longValue() != -1L ? 5 : 32;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // On the failed-save path transition receives null rather than a message, so
                    // the callback must accept null.
                    if (saved != 5) {
                        return null;
                    }
                    int next = stateIndex + 49;
                    sequence = next % 128;
                    int parity = next % 2;
                    // The call below to the data object's onTransact(ChatMessageInfo,
                    // UserIdentity) runs for every action except REMOVED_MEMBER and DELETED_GROUP.
                    // Example: an UPDATED_LOGO message gets the call, a DELETED_GROUP message does
                    // not. The Boolean it returns is discarded.
                    if ((message.getAction() != GroupChatServiceMessage.GroupChatServiceMessageAction.REMOVED_MEMBER
                            ? 58 : 18) != 18 && (message.getAction()
                            != GroupChatServiceMessage.GroupChatServiceMessageAction.DELETED_GROUP ? 63 : 31) == 63) {
                        int next2 = sequence + 39;
                        stateIndex = next2 % 128;
                        int parity2 = next2 % 2;
                        Object messageDao = getService();
                        try {
                            Object[] args = new Object[2];
                            args[1] = identity;
                            args[0] = serviceInfo;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int classIndex = 4704 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                            int classLength = KeyEvent.getDeadChar(0, 0) + 18;
                            long elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos();
                            ((Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex, classLength,
                                    (char) ((elapsedRealtimeNanos2 < 0L ? -1 : elapsedRealtimeNanos2 == 0L ? 0 : 1)
                                    + 42269))).getMethod("onTransact", ChatMessageInfo.class, UserIdentity.class)
                                    .invoke(messageDao, args)).booleanValue();
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // This test is true for every action except UPDATED_LOGO. Example: a
                    // REMOVED_MEMBER message has its group reloaded, while an UPDATED_LOGO message
                    // keeps whatever group buildSentToGroup gave it.
                    if ((message.getAction() != GroupChatServiceMessage.GroupChatServiceMessageAction.UPDATED_LOGO ? 83
                            : 25) != 25) {
                        // A static onTransact(Context), given the application context, returns an
                        // object whose INotificationSideChannel(GroupChatInfo, UserIdentity)
                        // supplies the group. That group, even if null, replaces the one on the
                        // message before the message reaches transition.
                        Context context = CnxComBaseApp.asInterface();
                        Object groupDao;
                        try {
                            Object[] args = {context};
                            float length = PointF.length(0.0F, 0.0F);
                            groupDao = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(4359
                                    - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), 20 - Color.green(0),
                                    (char) (View.combineMeasuredStates(0, 0) + 42491)))
                                    .getMethod("onTransact", Context.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        GroupChatInfo updatedGroup;
                        try {
                            Object[] args = new Object[2];
                            args[1] = identity;
                            args[0] = info;
                            updatedGroup = (GroupChatInfo) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(4359
                                    - TextUtils.getTrimmedLength(""), (byte) KeyEvent.getModifierMetaStateMask() + 21,
                                    (char) (42491 - View.MeasureSpec.getMode(0))))
                                    .getMethod("INotificationSideChannel", GroupChatInfo.class, UserIdentity.class)
                                    .invoke(groupDao, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        serviceInfo.setGroupChatInfo(updatedGroup);
                    }
                    return serviceInfo;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }).asInterface(transition).INotificationSideChannel(this::logError).onTransact();
            int next = sequence + 125;
            stateIndex = next % 128;
            int parity = next % 2;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Reports a failure by calling a static onTransact(String, String, Throwable) with this
     * class's simple name, a decoded message and the exception itself. asInterface(GroupChatInfo,
     * UserIdentity, GroupChatServiceMessage, getLayoutDuringTransition) passes it as that chain's
     * error handler.
     */
    void logError(Exception e) {
        try {
            int next = sequence + 43;
            stateIndex = next % 128;
            int parity = next % 2;
            // getClass() is the runtime class, so a subclass would report under its own simple
            // name.
            String simpleName = getClass().getSimpleName();
            float complexToFloat = TypedValue.complexToFloat(0);
            String logMessage = decryptString((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 483737320,
                    (ViewConfiguration.getTouchSlop() >> 8) - 98, (byte) Color.alpha(0),
                    -1118640552 - (ViewConfiguration.getLongPressTimeout() >> 16),
                    (short) (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();
            try {
                // The three arguments follow the parameter order String, String, Throwable, and
                // the exception goes last at index 2.
                Object[] args = new Object[3];
                args[2] = e;
                args[1] = logMessage;
                args[0] = simpleName;
                int classIndex = (byte) KeyEvent.getModifierMetaStateMask() + 12210;
                int classLength = View.resolveSizeAndState(0, 0, 0) + 42;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex, classLength,
                        (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))))
                        .getMethod("onTransact", String.class, String.class, Throwable.class).invoke(null, args);
            } catch (Throwable e1) {
                Throwable cause = e1.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e1;
            }
            int next2 = stateIndex + 23;
            sequence = next2 % 128;
            if ((next2 % 2 == 0 ? 21 : 57) != 21) {
                return;
            }
            try {
                ((editIntentAt) null).superHashCode();
                return;
            } catch (Throwable e1) {
                throw e1;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Looks up a single message by guid with the data object's
     * INotificationSideChannel$Stub(String) and passes it, possibly null, to transition. Failures
     * are reported by an inline handler rather than logError.
     */
    public void asInterface(String guid, getLayoutDuringTransition<ChatMessageInfo> transition) {
        getPathMotionArc.INotificationSideChannel(() -> {
            try {
                try {
                    int next = stateIndex + 35;
                    sequence = next % 128;
                    int parity = next % 2;
                } catch (Exception e) {
                    throw e;
                }
                Object dao = getService();
                ChatMessageInfo info;
                try {
                    Object[] args = {guid};
                    int classIndex = 4702 - android.os.Process.getGidForName("");
                    int classLength = 18 - TextUtils.getCapsMode("", 0, 0);
                    float minVolume = AudioTrack.getMinVolume();
                    // A guid with no stored message yields whatever the data object returns, and
                    // that value is passed to transition unchanged.
                    info = (ChatMessageInfo) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex, classLength,
                            (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 42270)))
                            .getMethod("INotificationSideChannel$Stub", String.class).invoke(dao, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int next = stateIndex + 71;
                sequence = next % 128;
                int parity = next % 2;
                return info;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }).asInterface(transition).INotificationSideChannel(e -> {
            try {
                int next = sequence + 51;
                stateIndex = next % 128;
                int parity = next % 2;
                // This handler does what logError does, but with its own decryptString arguments,
                // so the reported message is decoded separately from logError's.
                String simpleName = getClass().getSimpleName();
                int base = 483737306 - TextUtils.getOffsetAfter("", 0);
                float length = PointF.length(0.0F, 0.0F);
                String logMessage = decryptString(base, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 98,
                        (byte) (ViewConfiguration.getWindowTouchSlop() >> 8),
                        -1118640598 - Gravity.getAbsoluteGravity(0, 0), (short) (48 - AndroidCharacter.getMirror('0')))
                        .intern();
                try {
                    Object[] args = new Object[3];
                    args[2] = e;
                    args[1] = logMessage;
                    args[0] = simpleName;
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209
                            - (android.os.Process.myTid() >> 22), 42 - (KeyEvent.getMaxKeyCode() >> 16),
                            (char) (android.os.Process.getGidForName("") + 1)))
                            .getMethod("onTransact", String.class, String.class, Throwable.class).invoke(null, args);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                int next2 = stateIndex + 121;
                sequence = next2 % 128;
                int parity2 = next2 % 2;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }).onTransact();
        int next = sequence + 43;
        stateIndex = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((editIntentAt) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Fetches the message that the data object's cancel(UserIdentity, UserIdentity) returns for
     * the pair of identities and passes it to transition. Failures are reported with the class
     * name and a message decoded by decryptChars.
     */
    public void onTransact(UserIdentity identity, UserIdentity otherIdentity,
            getLayoutDuringTransition<ChatMessageInfo> transition) {
        getPathMotionArc.INotificationSideChannel(() -> {
            try {
                int next = stateIndex + 113;
                sequence = next % 128;
                ChatMessageInfo info;
                if ((next % 2 == 0 ? 1 : 0) != 0) {
                    Object dao = getService();
                    try {
                        Object[] args = new Object[2];
                        args[1] = otherIdentity;
                        // identity goes first and otherIdentity second, matching the parameter
                        // order of the lookup. Swapping them asks the data object for the pair the
                        // other way round.
                        args[0] = identity;
                        info = (ChatMessageInfo) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(4703
                                - (ViewConfiguration.getScrollBarFadeDuration() >> 16), View.resolveSize(0, 0) + 18,
                                (char) (42270 - Color.red(0))))
                                .getMethod("cancel", UserIdentity.class, UserIdentity.class).invoke(dao, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        ((editIntentAt) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    Object dao = getService();
                    try {
                        Object[] args = new Object[2];
                        args[1] = otherIdentity;
                        args[0] = identity;
                        // This lookup makes the same cancel(UserIdentity, UserIdentity) call as
                        // the one above, with the same two arguments.
                        info = (ChatMessageInfo) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(4703
                                - (android.os.Process.myTid() >> 22),
                                ExpandableListView.getPackedPositionGroup(0L) + 18, (char) (42270 - Color.alpha(0))))
                                .getMethod("cancel", UserIdentity.class, UserIdentity.class).invoke(dao, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                int next2 = stateIndex + 63;
                sequence = next2 % 128;
                if ((next2 % 2 == 0 ? 26 : 43) != 43) {
                    try {
                        int unused = ((Object[]) null).length;
                        return info;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return info;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }).asInterface(transition).INotificationSideChannel(e -> {
            try {
                int next = sequence + 5;
                stateIndex = next % 128;
                int parity = next % 2;
                int zero;
                try {
                    String simpleName = getClass().getSimpleName();
                    char key = (char) (-1 - MotionEvent.axisFromString(""));
                    int index = TextUtils.lastIndexOf("", '0') + 99;
                    zero = 0;
                    // The message for this handler comes from decryptChars, while logError decodes
                    // its message with decryptString.
                    String logMessage = decryptChars(key, index, 26 - View.MeasureSpec.getSize(0)).intern();
                    try {
                        Object[] args = new Object[3];
                        args[2] = e;
                        args[1] = logMessage;
                        args[0] = simpleName;
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209
                                - KeyEvent.normalizeMetaState(0),
                                42 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                (char) (Color.rgb(0, 0, 0) + 16777216)))
                                .getMethod("onTransact", String.class, String.class, Throwable.class).invoke(null, args);
                    } catch (Throwable e2) {
                        Throwable cause = e2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e2;
                    }
                } catch (Exception e2) {
                    throw e2;
                }
                int next2 = sequence + 61;
                stateIndex = next2 % 128;
                if ((next2 % 2 != 0 ? 1 : zero) != 0) {
                    try {
                        int unused = ((Object[]) null).length;
                        return;
                    } catch (Throwable e2) {
                        throw e2;
                    }
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }).onTransact();
        int next = sequence + 61;
        stateIndex = next % 128;
        if ((next % 2 != 0 ? 24 : 54) != 24) {
            return;
        }
        try {
            int unused = 88 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Fetches a message for the group's guid with the data object's readTypedObject(String) and
     * passes it to transition. Errors are reported with the class name and a message decoded by
     * decryptChars.
     */
    public void cancel(GroupChatInfo info, getLayoutDuringTransition<ChatMessageInfo> transition) {
        getPathMotionArc.INotificationSideChannel(() -> {
            try {
                try {
                    int next = sequence + 63;
                    stateIndex = next % 128;
                    int parity = next % 2;
                } catch (Exception e) {
                    throw e;
                }
                Object dao = getService();
                // The guid is read inside the task, so a null group makes the task fail with a
                // NullPointerException that reaches the error handler rather than the caller.
                String guid = info.getGuid();
                ChatMessageInfo groupMessage;
                try {
                    Object[] args = {guid};
                    groupMessage = (ChatMessageInfo) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((byte) KeyEvent.getModifierMetaStateMask()
                            + 4704, 18 - (ViewConfiguration.getTapTimeout() >> 16),
                            (char) (Color.argb(0, 0, 0, 0) + 42270))).getMethod("readTypedObject", String.class)
                            .invoke(dao, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int next = sequence + 107;
                stateIndex = next % 128;
                if ((next % 2 != 0 ? 1 : 0) != 1) {
                    return groupMessage;
                }
                try {
                    int unused = 82 / 0;
                    return groupMessage;
                } catch (Throwable e) {
                    throw e;
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }).asInterface(transition).INotificationSideChannel(e -> {
            try {
                int next = stateIndex + 55;
                sequence = next % 128;
                int parity = next % 2;
                String simpleName = getClass().getSimpleName();
                float complexToFloat = TypedValue.complexToFloat(0);
                // The first argument is the sign of complexToFloat(0), narrowed to char and used
                // as the XOR key for every decoded character.
                String logMessage = decryptChars((char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        97 - TextUtils.indexOf("", '0', 0, 0),
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 26).intern();
                try {
                    Object[] args = new Object[3];
                    args[2] = e;
                    args[1] = logMessage;
                    args[0] = simpleName;
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getEdgeSlop()
                            >> 16) + 12209, (android.os.Process.myPid() >> 22) + 42,
                            (char) (ViewConfiguration.getTapTimeout() >> 16)))
                            .getMethod("onTransact", String.class, String.class, Throwable.class).invoke(null, args);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                int current;
                try {
                    current = sequence;
                } catch (Exception e1) {
                    throw e1;
                }
                int next2 = current + 1;
                int wrapped = next2 % 128;
                try {
                    stateIndex = wrapped;
                } catch (Exception e1) {
                    throw e1;
                }
                int parity2 = next2 % 2;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }).onTransact();
        int next = stateIndex + 5;
        sequence = next % 128;
        int parity = next % 2;
    }

    /**
     * Asks a one-String method of the data object for a count, passing the group's guid, and tells
     * transition whether that count is above zero. The count stays inside the chain; the callback
     * only sees the boolean.
     */
    public void onTransact(GroupChatInfo info, getLayoutDuringTransition<Boolean> transition) {
        getPathMotionArc.INotificationSideChannel(() -> {
            try {
                try {
                    int next = stateIndex + 123;
                    sequence = next % 128;
                    int parity = next % 2;
                } catch (Exception e) {
                    throw e;
                }
                Object dao = getService();
                String guid = info.getGuid();
                int value;
                try {
                    Object[] args = {guid};
                    value = (Integer) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(4702
                            - ExpandableListView.getPackedPositionChild(0L),
                            18 - (ViewConfiguration.getScrollBarSize() >> 8),
                            (char) (KeyEvent.getDeadChar(0, 0) + 42270))).getMethod("", String.class)
                            .invoke(dao, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The int from the reflective call is boxed again so that it can travel as the
                // task's Integer result to the next step.
                Integer count = value;
                int next = stateIndex + 57;
                sequence = next % 128;
                if ((next % 2 == 0 ? 38 : 48) != 38) {
                    return count;
                }
                try {
                    ((editIntentAt) null).superHashCode();
                    return count;
                } catch (Throwable e) {
                    throw e;
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }).asInterface(count -> {
            int next = sequence + 11;
            stateIndex = next % 128;
            int parity = next % 2;
            // Example: a count of 0, or any negative value, gives false, and a count of 3 gives
            // true. A null Integer would throw on intValue() before transition is called.
            int branch = count.intValue() > 0 ? 22 : 27;
            int zero = 0;
            boolean hasMessages;
            if (branch != 22) {
                hasMessages = false;
            } else {
                try {
                    int next2 = stateIndex + 87;
                    sequence = next2 % 128;
                    int parity2 = next2 % 2;
                    hasMessages = true;
                } catch (Exception e) {
                    throw e;
                }
            }
            // transition receives the decision directly from this step; the error handler below
            // does not call it.
            transition.invoke(hasMessages);
            int next3 = stateIndex + 45;
            sequence = next3 % 128;
            if ((next3 % 2 == 0 ? 1 : zero) != 1) {
                return;
            }
            try {
                ((editIntentAt) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }).INotificationSideChannel(e -> {
            try {
                int next = sequence + 71;
                stateIndex = next % 128;
                int parity = next % 2;
                String simpleName = getClass().getSimpleName();
                int base = 483737307 - KeyEvent.getDeadChar(0, 0);
                long uptime = SystemClock.uptimeMillis();
                String logMessage = decryptString(base, -97 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1),
                        (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        -1118640575 - ExpandableListView.getPackedPositionChild(0L),
                        (short) View.MeasureSpec.makeMeasureSpec(0, 0)).intern();
                try {
                    Object[] args = new Object[3];
                    args[2] = e;
                    args[1] = logMessage;
                    args[0] = simpleName;
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209
                            - Drawable.resolveOpacity(0, 0), 42 - (android.os.Process.myPid() >> 22),
                            (char) View.MeasureSpec.getSize(0)))
                            .getMethod("onTransact", String.class, String.class, Throwable.class).invoke(null, args);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                int next2 = stateIndex + 77;
                sequence = next2 % 128;
                int parity2 = next2 % 2;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }).onTransact();
        int next = stateIndex + 109;
        sequence = next % 128;
        if ((next % 2 == 0 ? 51 : 52) != 52) {
            try {
                int unused = 43 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Calls the data object's asBinder(UserIdentity, UserIdentity, String) for the two identities
     * and tells transition whether the returned count is positive.
     */
    public void cancel(UserIdentity identity, UserIdentity otherIdentity, getLayoutDuringTransition<Boolean> transition) {
        getPathMotionArc.INotificationSideChannel(() -> {
            try {
                int next = sequence + 119;
                stateIndex = next % 128;
                int parity = next % 2;
                Integer count;
                int branch;
                try {
                    Object dao = getService();
                    int value;
                    try {
                        Object[] args = new Object[3];
                        // The String parameter always gets null. args[2] is still set so that the
                        // array length matches the three-parameter lookup, which invoke requires.
                        args[2] = null;
                        args[1] = otherIdentity;
                        args[0] = identity;
                        int classIndex = TextUtils.lastIndexOf("", '0') + 4704;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        value = (Integer) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 17,
                                (char) (Color.alpha(0) + 42270)))
                                .getMethod("asBinder", UserIdentity.class, UserIdentity.class, String.class)
                                .invoke(dao, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    count = value;
                    int next2 = sequence + 99;
                    stateIndex = next2 % 128;
                    branch = next2 % 2 != 0 ? 9 : 83;
                } catch (Exception e) {
                    throw e;
                }
                if (branch != 83) {
                    try {
                        ((editIntentAt) null).superHashCode();
                        return count;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return count;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }).asInterface(count -> {
            int next = stateIndex + 73;
            sequence = next % 128;
            int parity = next % 2;
            boolean matched = true;
            int branch = parity == 0 ? 1 : 0;
            // count is unboxed here, so a null count throws before transition is reached. matched
            // starts true and is cleared when value is 0 or below. Example: 2 gives true and 0
            // gives false.
            int value = count;
            int next2;
            if (branch != 0) {
                try {
                    ((editIntentAt) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
                if (value <= 0) {
                    matched = false;
                } else {
                    next2 = stateIndex + 81;
                    sequence = next2 % 128;
                    int parity2 = next2 % 2;
                }
            } else if ((value > 0 ? 1 : 0) == 0) {
                matched = false;
            } else {
                next2 = stateIndex + 81;
                sequence = next2 % 128;
                int parity2 = next2 % 2;
            }
            // Each count leads to exactly one transition call, with true or false.
            transition.invoke(matched);
        }).INotificationSideChannel(e -> {
            try {
                int next = sequence + 39;
                stateIndex = next % 128;
                int parity = next % 2;
                String simpleName = getClass().getSimpleName();
                // This handler decodes its message with decryptString using its own arguments,
                // then reports it with the class name and the exception, as the other inline
                // handlers do.
                String logMessage = decryptString((ViewConfiguration.getFadingEdgeLength() >> 16) + 483737307,
                        -99 - TextUtils.lastIndexOf("", '0', 0, 0), (byte) (android.os.Process.getGidForName("") + 1),
                        -1118640574 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        (short) TextUtils.getTrimmedLength("")).intern();
                try {
                    Object[] args = new Object[3];
                    args[2] = e;
                    args[1] = logMessage;
                    args[0] = simpleName;
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209
                            - (ViewConfiguration.getKeyRepeatTimeout() >> 16), 42 - Color.alpha(0),
                            (char) (ViewConfiguration.getPressedStateDuration() >> 16)))
                            .getMethod("onTransact", String.class, String.class, Throwable.class).invoke(null, args);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                int next2 = stateIndex + 49;
                sequence = next2 % 128;
                if ((next2 % 2 == 0 ? 26 : 8) != 26) {
                    return;
                }
                try {
                    int unused = ((Object[]) null).length;
                    return;
                } catch (Throwable e2) {
                    throw e2;
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }).onTransact();
        int next = stateIndex + 85;
        sequence = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int unused = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Replaces an overview's group with the stored group when their member lists differ, and
     * returns true if it did. An overview with no group returns false at once. Otherwise the
     * stored group is loaded by guid with the data object's cancelAll(String) and the two
     * getMembers() results are compared with equals. The work runs directly on the caller's
     * thread, with no task, because collectChats already calls it from inside its own task.
     */
    public boolean onTransact(Context context, ChatOverviewInfo info) {
        try {
            int next = stateIndex + 47;
            sequence = next % 128;
            int parity = next % 2;
            GroupChatInfo groupChatInfo = info.getGroupChatInfo();
            // The test is true only when the overview has group info. For other overviews the
            // method falls through to the final false.
            if ((groupChatInfo != null ? 54 : 10) != 10) {
                int next2 = stateIndex + 53;
                sequence = next2 % 128;
                GroupChatInfo storedGroup;
                if ((next2 % 2 == 0 ? 0 : 1) == 1) {
                    Object dao;
                    Exception failure;
                    try {
                        dao = getService();
                    } catch (Exception e) {
                        failure = e;
                        throw failure;
                    }
                    String guid;
                    try {
                        guid = groupChatInfo.getGuid();
                    } catch (Exception e) {
                        throw e;
                    }
                    try {
                        Object[] args = {guid};
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        // cancelAll(String) gets the group's guid and returns the stored
                        // GroupChatInfo, which may differ from the copy the overview holds.
                        storedGroup = (GroupChatInfo) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(4703
                                - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                17 - (byte) KeyEvent.getModifierMetaStateMask(),
                                (char) (TextUtils.indexOf("", '0') + 42271))).getMethod("cancelAll", String.class)
                                .invoke(dao, args);
                    } catch (Throwable e) {
                        try {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        } catch (Exception e2) {
                            failure = e2;
                            throw failure;
                        }
                    }
                    boolean equals;
                    try {
                        // The overview's member list is the receiver, so a null list on either
                        // side ends this call with a NullPointerException, not with a false
                        // result.
                        equals = groupChatInfo.getMembers().equals(storedGroup.getMembers());
                    } catch (Exception e) {
                        failure = e;
                        throw failure;
                    }
                    if (!equals) {
                        // Only a change in members replaces the group on info; a title or other
                        // field that differs with the same members is not picked up here.
                        info.setGroupChatInfo(storedGroup);
                        return true;
                    }
                    return false;
                }
                Object dao = getService();
                String guid = groupChatInfo.getGuid();
                try {
                    Object[] args = {guid};
                    int classIndex = Color.blue(0) + 4703;
                    int classLength = Color.argb(0, 0, 0, 0) + 18;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    storedGroup = (GroupChatInfo) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex, classLength,
                            (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 42270)))
                            .getMethod("cancelAll", String.class).invoke(dao, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                boolean equals = groupChatInfo.getMembers().equals(storedGroup.getMembers());
                int changed;
                try {
                    int unused = 68 / 0;
                    changed = !equals ? 1 : 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (changed == 0) {
                    return false;
                }
                info.setGroupChatInfo(storedGroup);
                return true;
            }
            return false;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Resolves the backing data object through the application context.
    private static Object getService() {
        try {
            int next = stateIndex + 3;
            sequence = next % 128;
            int parity = next % 2;
            // CnxComBaseApp.asInterface() supplies the context for a static asInterface(Context).
            // The object that call returns has a no-argument INotificationSideChannel$Default(),
            // and its result is the data object. Nothing is cached, so each data call in this
            // class repeats both lookups.
            Context context = CnxComBaseApp.asInterface();
            Object database;
            try {
                Object[] args = {context};
                int classIndex = 5196 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                int classLength = (ViewConfiguration.getScrollBarSize() >> 8) + 14;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                database = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex, classLength,
                        (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 9605)))
                        .getMethod("asInterface", Context.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object dao;
            try {
                int classIndex = 5196 - ExpandableListView.getPackedPositionType(0L);
                int classLength = 14 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                float complexToFloat = TypedValue.complexToFloat(0);
                // The second lookup calls its method on the object from the first step, so the two
                // steps must run in this order.
                dao = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex, classLength,
                        (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 9606)))
                        .getMethod("INotificationSideChannel$Default", null).invoke(database, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int next2 = sequence + 123;
            stateIndex = next2 % 128;
            if ((next2 % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int unused = 89 / 0;
                    return dao;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return dao;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sorts a user's chat overviews into a new cancel bucket. Every overview the data object's
     * cancel(UserIdentity) returns goes into allChats. Each one is then optionally checked against
     * its stored group, cloned into the favourite, group and broadcast lists it qualifies for, and
     * has a missing quoted message filled in when its message is a reaction.
     */
    private cancel collectChats(Context context, boolean refreshGroups, UserIdentity identity) {
        try {
            cancel buckets = new cancel();
            // allChatsOf returns the bucket's own list, not a copy, so the addAll below fills the
            // bucket directly.
            List allChats = cancel.allChatsOf(buckets);
            Object dao = getService();
            Collection overviews;
            try {
                Object[] args = {identity};
                int classIndex = 4703 - Color.green(0);
                int classLength = (android.os.Process.myPid() >> 22) + 18;
                float complexToFloat = TypedValue.complexToFloat(0);
                overviews = (Collection) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex, classLength,
                        (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 42270)))
                        .getMethod("cancel", UserIdentity.class).invoke(dao, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The loop reads the overviews back from allChats, so the other three lists can only
            // hold chats that are in allChats. A null collection from the data object makes addAll
            // throw.
            allChats.addAll(overviews);
            Iterator iterator = cancel.allChatsOf(buckets).iterator();
            while (true) {
                if ((iterator.hasNext() ? 80 : 60) != 80) {
                    return buckets;
                }
                ChatOverviewInfo info = (ChatOverviewInfo) iterator.next();
                // With refreshGroups true, the group check runs before any clone is taken, so the
                // favourite and group copies carry whatever group onTransact(Context,
                // ChatOverviewInfo) left on the overview.
                if ((refreshGroups ? 1 : 0) == 1) {
                    onTransact(context, info);
                }
                // One chat can land in several lists. For example, a favourite group chat that
                // also has a broadcast message is cloned into favourites, groupChats and
                // broadcasts, each time as a separate clone().
                if (info.isFavourite()) {
                    try {
                        if (false) {
                            throw (CloneNotSupportedException) null;
                        }
                        // If clone() throws CloneNotSupportedException, the chat is left out of
                        // this list and the exception goes to a static asBinder(Throwable); the
                        // loop then continues.
                        cancel.favouritesOf(buckets).add((ChatOverviewInfo) info.clone());
                    } catch (CloneNotSupportedException e) {
                        try {
                            Object[] args = {e};
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209 - Color.green(0),
                                    42 - TextUtils.getOffsetAfter("", 0), (char) View.MeasureSpec.makeMeasureSpec(0, 0)))
                                    .getMethod("asBinder", Throwable.class).invoke(null, args);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                    }
                }
                if (info.getGroupChatInfo() != null) {
                    int current;
                    try {
                        current = sequence;
                    } catch (Exception e) {
                        throw e;
                    }
                    int next = current + 113;
                    stateIndex = next % 128;
                    int parity = next % 2;
                    try {
                        if (false) {
                            throw (CloneNotSupportedException) null;
                        }
                        // Any overview with group info is copied here, whether or not it was also
                        // copied into favourites above.
                        cancel.groupChatsOf(buckets).add((ChatOverviewInfo) info.clone());
                    } catch (CloneNotSupportedException e) {
                        try {
                            Object[] args = {e};
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getWindowTouchSlop()
                                    >> 8) + 12209, (ViewConfiguration.getTapTimeout() >> 16) + 42,
                                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                    .getMethod("asBinder", Throwable.class).invoke(null, args);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                    }
                }
                if (info.getBroadcastMessage() != null) {
                    try {
                        if (false) {
                            throw (CloneNotSupportedException) null;
                        }
                        // The broadcast test looks only at getBroadcastMessage(), so a group chat
                        // can appear in groupChats and broadcasts at once.
                        cancel.broadcastsOf(buckets).add((ChatOverviewInfo) info.clone());
                    } catch (CloneNotSupportedException e) {
                        try {
                            Object[] args = {e};
                            int classIndex = KeyEvent.getDeadChar(0, 0) + 12209;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex,
                                    42 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1)))
                                    .getMethod("asBinder", Throwable.class).invoke(null, args);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                    }
                }
                // The test is true when getMessageInfo() is non-null and isReaction() returns
                // true, so only reaction messages are handled. Their payload is cast to
                // QuoteMessagePayload, which throws ClassCastException for any other payload type.
                if (info.getMessageInfo() != null && (info.getMessageInfo().isReaction() ? 0 : 1) == 0) {
                    int next = sequence + 69;
                    stateIndex = next % 128;
                    int parity = next % 2;
                    QuoteMessagePayload payload;
                    ChatMessageInfo quoted;
                    try {
                        payload = (QuoteMessagePayload) info.getMessageInfo().getMessagePayload();
                        quoted = payload.getQuotedMessageInfo();
                    } catch (Exception e) {
                        throw e;
                    }
                    // When no quoted message is attached, the source message is fetched by
                    // getSourceMessageGuid() through INotificationSideChannel$Stub(String), the
                    // method asInterface(String, getLayoutDuringTransition) also calls, and is
                    // stored on the payload. This runs after the cloning above, so it updates the
                    // overview in allChats; whether the clones see the change depends on what
                    // clone() copies.
                    if (quoted == null) {
                        int next2 = stateIndex + 71;
                        sequence = next2 % 128;
                        int parity2 = next2 % 2;
                        Object messageDao = getService();
                        String sourceGuid = payload.getSourceMessageGuid();
                        ChatMessageInfo source;
                        try {
                            Object[] args = {sourceGuid};
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            source = (ChatMessageInfo) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((elapsedRealtime
                                    < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 4702,
                                    (KeyEvent.getMaxKeyCode() >> 16) + 18, (char) (Color.green(0) + 42270)))
                                    .getMethod("INotificationSideChannel$Stub", String.class).invoke(messageDao, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        payload.setQuotedMessageInfo(source);
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns a new list of the items that match a filter string, and leaves the input list as it
     * is.
     */
    private List<BaseAdapterItem> filterList(List<BaseAdapterItem> items, String str) {
        try {
            List<BaseAdapterItem> items1 = new ArrayList<>();
            // A null or empty filter skips matching, and the method returns a new list holding
            // every item in its original order, including nulls and items of other types.
            if ((TextUtils.isEmpty(str) ? 0 : 1) == 1) {
                Iterator<BaseAdapterItem> iterator = items.iterator();
                while (true) {
                    // With a non-empty filter the method returns from inside this loop, so the
                    // addAll at the end runs only for an empty filter.
                    if ((iterator.hasNext() ? 73 : 49) != 73) {
                        return items1;
                    }
                    BaseAdapterItem baseAdapterItem = iterator.next();
                    // Only non-null DEFAULT items are examined, and they are cast to
                    // ChatOverviewInfo. Any other item is left out of a filtered result.
                    if (baseAdapterItem != null && baseAdapterItem.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                        ChatOverviewInfo chatOverviewInfo = (ChatOverviewInfo) baseAdapterItem;
                        matchCheck: {
                            // Matching ignores case by lower-casing both sides with toLowerCase()
                            // in the default locale. A chat with remote contact info is tested on
                            // the contact's name and then on its identity string. Only chats
                            // without contact info are tested on the group title.
                            if (chatOverviewInfo.getRemoteContactInfo() != null) {
                                Exception failure;
                                // Example: the filter "An" and a contact name "Planner" become
                                // "an" and "planner", which match, so the item is added and the
                                // identity test is skipped.
                                if (chatOverviewInfo.getRemoteContactInfo().getName() != null
                                        && chatOverviewInfo.getRemoteContactInfo().getName().toLowerCase().contains(str.toLowerCase())) {
                                    try {
                                        items1.add(baseAdapterItem);
                                        break matchCheck;
                                    } catch (Exception e) {
                                        failure = e;
                                    }
                                    throw failure;
                                }
                                // When the name is null or does not match, the identity's
                                // getUserIdentity() string is tried. A contact with neither a
                                // matching name nor an identity is not added by this block.
                                if (chatOverviewInfo.getRemoteContactInfo().getIdentity() != null) {
                                    try {
                                        if (!chatOverviewInfo.getRemoteContactInfo().getIdentity().getUserIdentity().toLowerCase()
                                                .contains(str.toLowerCase())) {
                                            break matchCheck;
                                        }
                                    } catch (Exception e) {
                                        failure = e;
                                        throw failure;
                                    }
                                    items1.add(baseAdapterItem);
                                    int next = sequence + 71;
                                    stateIndex = next % 128;
                                    int parity = next % 2;
                                }
                            } else if ((chatOverviewInfo.getGroupChatInfo() != null ? 1 : 0) != 0) {
                                int next = sequence + 83;
                                stateIndex = next % 128;
                                if ((next % 2 != 0 ? 1 : 0) != 0) {
                                    String title = chatOverviewInfo.getGroupChatInfo().getTitle();
                                    try {
                                        int unused = ((Object[]) null).length;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                    if (title == null) {
                                        break matchCheck;
                                    }
                                } else if (chatOverviewInfo.getGroupChatInfo().getTitle() == null) {
                                    break matchCheck;
                                }
                                int next2 = stateIndex + 69;
                                sequence = next2 % 128;
                                int parity2 = next2 % 2;
                                // A group title that contains the filter adds the chat. A null
                                // title has already left the block above, so toLowerCase() is
                                // never called on null.
                                if (chatOverviewInfo.getGroupChatInfo().getTitle().toLowerCase().contains(str.toLowerCase())) {
                                    items1.add(baseAdapterItem);
                                }
                            }
                        }
                        // The body test runs after the name or title block for every examined
                        // chat, so a chat whose name or title does not match can still be found
                        // through its message body.
                        if ((chatOverviewInfo.getMessageInfo() != null ? 1 : 0) != 1) {
                            continue;
                        }
                        int next = sequence + 81;
                        stateIndex = next % 128;
                        int parity = next % 2;
                        if (chatOverviewInfo.getMessageInfo().getBody() != null) {
                            int next2 = sequence + 119;
                            stateIndex = next2 % 128;
                            int parity2 = next2 % 2;
                            // A chat already added by its name or title is not added again.
                            if (chatOverviewInfo.getMessageInfo().getBody().toLowerCase().contains(str.toLowerCase())
                                    && !items1.contains(baseAdapterItem)) {
                                items1.add(baseAdapterItem);
                            }
                        }
                    }
                }
            }
            int next = sequence + 63;
            stateIndex = next % 128;
            int parity = next % 2;
            // Only the empty-filter path gets here, and items1 is still empty, so the result is a
            // copy of items in their original order.
            items1.addAll(items);
            return items1;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds one MultipleIdentitySelectorModel for each non-null identity, pairing it with the
     * Integer that the data object's asBinder(UserIdentity) returns for it.
     */
    private ArrayList<MultipleIdentitySelectorModel> loadSelectorList(Context context) {
        try {
            ArrayList<MultipleIdentitySelectorModel> model = new ArrayList<>();
            Object identityStore;
            try {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // A static asInterface() of a resolved class supplies the identity store, whose
                // asBinder(boolean) is called with false. A null list gives an empty result, and
                // null entries in the list are skipped.
                identityStore = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(6476
                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), 30 - Color.argb(0, 0, 0, 0),
                        (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 18645)))
                        .getMethod("asInterface", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ArrayList selectors;
            try {
                Object[] args = {false};
                long uptime = SystemClock.uptimeMillis();
                selectors = (ArrayList) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(6476
                        - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1),
                        30 - (android.os.Process.myTid() >> 22),
                        (char) (ExpandableListView.getPackedPositionGroup(0L) + 18645)))
                        .getMethod("asBinder", boolean.class).invoke(identityStore, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (selectors != null) {
                Iterator it = selectors.iterator();
                int next = sequence + 91;
                stateIndex = next % 128;
                int parity = next % 2;
                while (true) {
                    if ((it.hasNext() ? 87 : 97) != 87) {
                        return model;
                    }
                    int next2 = stateIndex + 25;
                    sequence = next2 % 128;
                    int parity2 = next2 % 2;
                    UserIdentity identity = (UserIdentity) it.next();
                    if (identity != null) {
                        int current;
                        Exception failure;
                        try {
                            Object dao = getService();
                            int count;
                            try {
                                Object[] args = {identity};
                                float minVolume = AudioTrack.getMinVolume();
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                count = (Integer) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(4703
                                        - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 17,
                                        (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 42269)))
                                        .getMethod("asBinder", UserIdentity.class).invoke(dao, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // Models are added in the order the store lists the identities. A null
                            // count throws when it is unboxed into int, before the model is built.
                            model.add(new MultipleIdentitySelectorModel(identity, count));
                            current = sequence;
                        } catch (Exception e) {
                            failure = e;
                            throw failure;
                        }
                        int next3 = current + 35;
                        int wrapped = next3 % 128;
                        try {
                            stateIndex = wrapped;
                            int parity3 = next3 % 2;
                            continue;
                        } catch (Exception e) {
                            failure = e;
                        }
                        throw failure;
                    }
                }
            }
            return model;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes an obfuscated string from the byte or short key table.
    private static String decryptString(int index, int count, byte diff, int length, short encSize) {
        // Decoding keeps its working values in static fields of getContentPaddingBottom, so the
        // whole routine holds that class's cancelAll lock. Without the lock, two threads decoding
        // at once would overwrite each other's read position and previous character.
        synchronized (getContentPaddingBottom.cancelAll) {
            StringBuilder sb = new StringBuilder();
            // count shifted by decodeOffset gives the number of characters. A shifted value of -1
            // means the length is instead stored in the active table at keyIndex + length, and
            // sIndex records this so that the read position below starts one entry later.
            int strSize = decodeOffset + count;
            int sIndex = (strSize == -1) ? 1 : 0;
            if (sIndex != 0) {
                // keyBytes is used whenever it is non-null. shortKeys is read only when keyBytes
                // is null, both here and in the loop.
                if (keyBytes != null) {
                    strSize = (byte) (keyBytes[keyIndex + length] + decodeOffset);
                } else {
                    strSize = (short) (shortKeys[keyIndex + length] + decodeOffset);
                }
            }
            // A length of zero or less skips the block, and an empty string is returned.
            if (strSize > 0) {
                getContentPaddingBottom.INotificationSideChannel = length + strSize - 2 + keyIndex + ((sIndex != 0) ? 1 : 0);
                getContentPaddingBottom.onTransact = diff;
                // The first character comes from index + charOffset alone, without the table. Each
                // later character is the previous one plus the table entry, shifted by encSize and
                // narrowed to the table's type, XORed with diff.
                getContentPaddingBottom.asInterface = (char) (index + charOffset);
                sb.append(getContentPaddingBottom.asInterface);
                getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
                for (getContentPaddingBottom.asBinder = 1; getContentPaddingBottom.asBinder < strSize; getContentPaddingBottom.asBinder++) {
                    if (keyBytes != null) {
                        // The table is read backwards: the position starts at length + strSize - 2
                        // + keyIndex and drops by one per character, so a string of n characters
                        // uses n - 1 entries.
                        byte b = keyBytes[getContentPaddingBottom.INotificationSideChannel--];
                        getContentPaddingBottom.asInterface = (char) (getContentPaddingBottom.cancel + ((byte) (b + encSize) ^ getContentPaddingBottom.onTransact));
                    } else {
                        short s = shortKeys[getContentPaddingBottom.INotificationSideChannel--];
                        getContentPaddingBottom.asInterface = (char) (getContentPaddingBottom.cancel + ((short) (s + encSize) ^ getContentPaddingBottom.onTransact));
                    }
                    sb.append(getContentPaddingBottom.asInterface);
                    getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
                }
            }
            return sb.toString();
        }
    }

    // Decodes an obfuscated string from the char key table.
    private static String decryptChars(char key, int index, int length) {
        // Holds bindSessionToPostMessageService.cancel because the loop index is the static field
        // asBinder of that class, and callers running at the same time would otherwise share one
        // counter.
        synchronized (bindSessionToPostMessageService.cancel) {
            // The result always has exactly length characters. A negative length fails at this
            // allocation with NegativeArraySizeException.
            char[] p = new char[length];
            bindSessionToPostMessageService.asBinder = 0;
            while (bindSessionToPostMessageService.asBinder < length) {
                // Character i is charKeys[index + i] XOR (i * DEFAULT_KEY) XOR key, narrowed to
                // char, so only the low 16 bits of the long product matter. For i = 0 the product
                // term is zero and the character is charKeys[index] XOR key.
                p[bindSessionToPostMessageService.asBinder] = (char) (charKeys[bindSessionToPostMessageService.asBinder + index] ^ bindSessionToPostMessageService.asBinder * DEFAULT_KEY ^ key);
                bindSessionToPostMessageService.asBinder++;
            }
            return new String(p);
        }
    }

    /**
     * Assigns the offsets, the byte and char tables and DEFAULT_KEY that both decoders read. The
     * static initializer calls it before the first decode, and calling it again only sets the same
     * values again.
     */
    static void initKeys() {
        decodeOffset = 97;
        charOffset = -483737203;
        keyIndex = 1118640636;
        keyBytes = new byte[]{};
        charKeys = new char[]{};
        DEFAULT_KEY = 8083713674202921883L;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so the original Throwable, checked or
        // not, is thrown as it is. The RuntimeException return type exists only so that callers
        // can write throw rethrow(e) and end the path for the compiler.
        throw (T) thrown;
    }

    // Chat overviews split into all chats, favourites, group chats and broadcasts.
    public static class cancel {
        /**
         * The four lists are final and created with the bucket, so they are never null. The
         * getters and the static accessors return these same list objects, so a change made
         * through one is seen through all.
         */
        private final List<ChatOverviewInfo> allChats = new ArrayList<>();
        private final List<ChatOverviewInfo> favourites = new ArrayList<>();
        private final List<ChatOverviewInfo> groupChats = new ArrayList<>();
        private final List<ChatOverviewInfo> broadcasts = new ArrayList<>();

        /**
         * As filled by collectChats, allChats holds the overviews exactly as the data object
         * returned them, while the other three lists hold clones.
         */
        public List<ChatOverviewInfo> asBinder() {
            return allChats;
        }

        public List<ChatOverviewInfo> INotificationSideChannel() {
            return favourites;
        }

        public List<ChatOverviewInfo> onTransact() {
            return groupChats;
        }

        public List<ChatOverviewInfo> cancel() {
            return broadcasts;
        }

        /**
         * These static accessors return the raw List type, which lets collectChats add clone()
         * results after a cast without generic checks.
         */
        static List groupChatsOf(cancel overviewBucket) {
            return overviewBucket.groupChats;
        }

        static List allChatsOf(cancel overviewBucket) {
            return overviewBucket.allChats;
        }

        static List broadcastsOf(cancel overviewBucket) {
            return overviewBucket.broadcasts;
        }

        static List favouritesOf(cancel overviewBucket) {
            return overviewBucket.favourites;
        }
    }

    /**
     * Calls Object's hashCode, so the value is the identity-based hash even if a subclass
     * overrides hashCode.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
