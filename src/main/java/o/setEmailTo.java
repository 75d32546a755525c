/*
 * Supplies call-history and user-identity data as deferred tasks: each public method hands a
 * lambda to getPathMotionArc.INotificationSideChannel and returns the object it builds, so the
 * lookup runs only when that object runs the lambda. Each lambda reaches a store object through
 * the same reflective two-step chain. It loads a class through
 * PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel and calls its static
 * asInterface(Context) with the context from CnxComBaseApp.asInterface(). It then calls a
 * no-argument asInterface on that helper and invokes a named method of a third loaded class on the
 * result. Failures from those calls are unwrapped to their cause and rethrown through sneakyThrow.
 * All methods share the static counters controlFlowA and controlFlowB, and the static initializer
 * must fill the decode tables before it decodes asInterface.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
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
import java.util.Iterator;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.fragments.HistoryFragment;
import net.dalnevex.client.android.models.CallHistoryModelInfo;
import net.dalnevex.client.android.models.MultipleIdentitySelectorModel;
import net.dalnevex.client.android.models.UserIdentity;

public class setEmailTo {
    /**
     * Byte table read by decodeString; initDecodeTables fills it, and while it is non-null
     * decodeString takes the byte branch.
     */
    private static byte[] encodedBytes;
    /**
     * Short table used by decodeString only when encodedBytes is null; no code in this class
     * assigns it, so it keeps its default null.
     */
    private static short[] encodedShorts;
    /**
     * Added both to the length seed and to any length read from a table in decodeString.
     */
    private static int decodeDelta;
    /**
     * Base added to the caller's index before any table position is computed.
     */
    private static int indexOffset;
    /**
     * Shared counter; every update adds a fixed positive step to the other counter and keeps the
     * result modulo 128, so both stay within 0..127.
     */
    private static int controlFlowA;
    /**
     * Added to charBase to give the first character of every decoded string.
     */
    private static int charOffset;
    /**
     * String decoded once during class initialization and interned; it does not change afterwards.
     */
    static final String asInterface;
    /**
     * Partner of controlFlowA, starting at 1 while controlFlowA starts at 0.
     */
    private static int controlFlowB;
    private final int historyPageSize;

    static {
        controlFlowB = 1;
        // Must run before the decodeString call below, because decodeString reads decodeDelta,
        // indexOffset, charOffset and encodedBytes, which are all unset until this call.
        initDecodeTables();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        float complexToFloat = TypedValue.complexToFloat(0);
        // Each ternary folds a runtime value to -1, 0 or 1, so every argument is a constant
        // shifted by at most one; intern() makes equal strings share one pooled instance.
        asInterface = decodeString((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 2082089084,
                -26 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                (byte) (Gravity.getAbsoluteGravity(0, 0) - 78), (android.os.Process.myTid() >> 22) - 538278972,
                (short) (TextUtils.indexOf("", "") - 95)).intern();
        int step = controlFlowA + 77;
        controlFlowB = step % 128;
        if ((step % 2 == 0 ? 92 : 55) == 92) {
            try {
                int unused = 86 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public setEmailTo() {
        // Fixed count of 50, the same number loadHistory passes in the last argument slot of its
        // store call.
        historyPageSize = 50;
    }

    /**
     * Builds a deferred task whose result is the Integer returned by the store's no-argument
     * cancel method; nothing is looked up until the task runs.
     */
    public getPathMotionArc<Integer> asBinder() {
        try {
            getPathMotionArc arc = getPathMotionArc.INotificationSideChannel(() -> {
                try {
                    int step = controlFlowB + 111;
                    controlFlowA = step % 128;
                    int parity = step % 2;
                    // Application context from CnxComBaseApp; the static asInterface(Context) call
                    // below receives it as its only argument.
                    Context context = CnxComBaseApp.asInterface();
                    Object helper;
                    try {
                        Object[] args = {context};
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        // First step of the chain: the static asInterface(Context) of a
                        // dynamically loaded class, invoked with a null receiver, returns the
                        // helper used next.
                        helper = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((elapsedRealtimeNanos
                                < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 5195,
                                14 - KeyEvent.keyCodeFromString(""), (char) ((android.os.Process.myPid() >> 22) + 9606)))
                                .getMethod("asInterface", Context.class).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException, so the original cause is rethrown; the
                        // wrapper itself is thrown only when it has no cause, for example an
                        // access or lookup failure.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object store;
                    try {
                        // Second step: a no-argument asInterface on the helper yields the store
                        // object that answers the actual query.
                        store = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5196
                                - Color.argb(0, 0, 0, 0), TextUtils.indexOf("", '0', 0, 0) + 15,
                                (char) (View.getDefaultSize(0, 0) + 9606))).getMethod("asInterface", null)
                                .invoke(helper, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int intValue;
                    try {
                        // Final step: the store's no-argument cancel returns a boxed Integer,
                        // which is unboxed here and reboxed as the task's result.
                        intValue = (Integer) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getPressedStateDuration()
                                >> 16) + 4560, 42 - Color.green(0), (char) (android.os.Process.myTid() >> 22)))
                                .getMethod("cancel", null).invoke(store, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Integer integer = intValue;
                    int branch;
                    try {
                        int next = controlFlowB + 121;
                        controlFlowA = next % 128;
                        branch = next % 2 != 0 ? 65 : 98;
                    } catch (Exception e) {
                        throw e;
                    }
                    if (branch != 65) {
                        return integer;
                    }
                    try {
                        int length = ((Object[]) null).length;
                        return integer;
                    } catch (Throwable e) {
                        throw e;
                    }
                } catch (Throwable thrown) {
                    // Lets any checked throwable leave the lambda unchanged, without wrapping, so
                    // callers of the task see the same exception type the store raised.
                    throw sneakyThrow(thrown);
                }
            });
            int current;
            Exception error;
            try {
                current = controlFlowB;
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            int step = current + 99;
            int next = step % 128;
            try {
                controlFlowA = next;
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            if ((step % 2 != 0 ? 94 : 29) != 29) {
                try {
                    int length = ((Object[]) null).length;
                    return arc;
                } catch (Throwable caught) {
                    throw caught;
                }
            }
            return arc;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a deferred task that answers whether the store's cancel(CallHistoryModelInfo) returns
     * anything other than -1 for the given entry.
     */
    public getPathMotionArc<Boolean> INotificationSideChannel(CallHistoryModelInfo info) {
        getPathMotionArc arc = getPathMotionArc.INotificationSideChannel(() -> {
            try {
                try {
                    int step = controlFlowA + 33;
                    controlFlowB = step % 128;
                    int parity = step % 2;
                } catch (Exception e) {
                    throw e;
                }
                Context context = CnxComBaseApp.asInterface();
                // Defaults to true; only the not-found branch below clears it.
                boolean result = true;
                Object helper;
                try {
                    Object[] args = {context};
                    // Same helper lookup as in asBinder; the arguments compute the class selector
                    // from runtime values folded to constants.
                    helper = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(-16772020
                            - Color.rgb(0, 0, 0), 13 - (byte) KeyEvent.getModifierMetaStateMask(),
                            (char) (9606 - (ViewConfiguration.getJumpTapTimeout() >> 16))))
                            .getMethod("asInterface", Context.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object store;
                try {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    // Second step of the chain: the helper's no-argument asInterface returns the
                    // store for this query.
                    store = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5196
                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 14, (char) (Color.green(0) + 9606)))
                            .getMethod("asInterface", null).invoke(helper, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int found;
                try {
                    Object[] args = {info};
                    // The store returns a boxed Long; -1 is the only value treated as not found,
                    // so a result of 42 gives found = 1 and true, while -1 gives found = 0 and
                    // false.
                    found = ((Long) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.lastIndexOf("",
                            '0') + 4561, 42 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (char) (-1 - ImageFormat.getBitsPerPixel(0))))
                            .getMethod("cancel", CallHistoryModelInfo.class).invoke(store, args)).longValue() != -1L ? 1 : 0;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Only the else branch changes the result; both branches also advance the shared
                // counters.
                if (found != 0) {
                    int step = controlFlowA + 13;
                    controlFlowB = step % 128;
                    int parity = step % 2;
                } else {
                    int step = controlFlowB + 61;
                    controlFlowA = step % 128;
                    int parity = step % 2;
                    result = false;
                }
                return result;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        });
        int step = controlFlowA + 27;
        controlFlowB = step % 128;
        int parity = step % 2;
        return arc;
    }

    /**
     * Builds a deferred task that passes the entry to the store's
     * INotificationSideChannel(CallHistoryModelInfo) and returns its Boolean unchanged.
     */
    public getPathMotionArc<Boolean> cancel(CallHistoryModelInfo info) {
        getPathMotionArc arc = getPathMotionArc.INotificationSideChannel(() -> {
            try {
                try {
                    int step = controlFlowA + 63;
                    controlFlowB = step % 128;
                    int parity = step % 2;
                } catch (Exception e) {
                    throw e;
                }
                // The context is fetched inside the lambda, so the lookup uses whatever
                // application context exists when the task runs, not when it was built.
                Context context = CnxComBaseApp.asInterface();
                Object helper;
                try {
                    Object[] args = {context};
                    helper = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(ExpandableListView.getPackedPositionGroup(0L)
                            + 5196, 14 - (ViewConfiguration.getPressedStateDuration() >> 16),
                            (char) (9605 - ExpandableListView.getPackedPositionChild(0L))))
                            .getMethod("asInterface", Context.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object store;
                try {
                    int classId = TextUtils.indexOf("", '0') + 5197;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    // Each packed-position value here is folded to -1, 0 or 1 and shifts the class
                    // selector by at most one.
                    store = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                            14 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            (char) (9605 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))))
                            .getMethod("asInterface", null).invoke(helper, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                boolean booleanValue;
                try {
                    Object[] args = {info};
                    int classId = Color.blue(0) + 4560;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // The reflected method takes a CallHistoryModelInfo parameter, so info goes in
                    // a one-element argument array; the Boolean result is unboxed here and reboxed
                    // for the task.
                    booleanValue = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                            43 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))))
                            .getMethod("INotificationSideChannel", CallHistoryModelInfo.class).invoke(store, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Boolean selected = booleanValue;
                int step = controlFlowB + 115;
                controlFlowA = step % 128;
                int parity = step % 2;
                return selected;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        });
        int step = controlFlowB + 103;
        controlFlowA = step % 128;
        if ((step % 2 != 0 ? 30 : 27) != 30) {
            return arc;
        }
        try {
            ((setEmailTo) null).superHashCode();
            return arc;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Builds a deferred task that fetches one page of history for the given types and identity,
     * starting at offset; all of the work is delegated to loadHistory.
     */
    public getPathMotionArc<ArrayList<CallHistoryModelInfo>> INotificationSideChannel(int offset,
            HistoryFragment.CallHistoryTypes types, UserIdentity identity) {
        // The lambda captures offset, types and identity when the task is built, so later changes
        // made by the caller do not affect the query.
        getPathMotionArc.onTransact transact = () -> loadHistory(types, identity, offset);
        getPathMotionArc arc;
        try {
            arc = getPathMotionArc.INotificationSideChannel(transact);
        } catch (Exception e) {
            throw e;
        }
        int step = controlFlowA + 21;
        controlFlowB = step % 128;
        int parity = step % 2;
        return arc;
    }

    /**
     * Runs the history query synchronously on the calling thread and returns the raw list from the
     * store; the public overload wraps this in a task.
     */
    ArrayList loadHistory(HistoryFragment.CallHistoryTypes types, UserIdentity identity, int offset) {
        try {
            int step = controlFlowB + 19;
            controlFlowA = step % 128;
            int parity = step % 2;
            Context context = CnxComBaseApp.asInterface();
            Object helper;
            try {
                Object[] args = {context};
                // First step of the chain: the static asInterface(Context) call returns the
                // helper, with the selector built from runtime values folded to constants.
                helper = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(android.os.Process.getGidForName("")
                        + 5197, (android.os.Process.myTid() >> 22) + 14,
                        (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 9606)))
                        .getMethod("asInterface", Context.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object store;
            try {
                // Second step: the helper's no-argument asInterface returns the store that runs
                // the history query.
                store = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(Gravity.getAbsoluteGravity(0, 0)
                        + 5196, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 14,
                        (char) (9606 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))))
                        .getMethod("asInterface", null).invoke(helper, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ArrayList list;
            try {
                // The array is filled in reverse, but each slot must match the reflected parameter
                // list (CallHistoryModelInfo types, UserIdentity, int, int); for example, offset
                // 100 gives the arguments (types, identity, 100, 50).
                Object[] args = new Object[4];
                // Autoboxed to Integer here; Method.invoke unboxes it back to the int parameter.
                args[3] = 50;
                args[2] = offset;
                args[1] = identity;
                args[0] = types;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // The store's four-argument cancel returns the list, which is cast without
                // checking element types, so the element type rests on what the store returns.
                list = (ArrayList) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((packedPositionForChild
                        < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 4561, 41 - MotionEvent.axisFromString(""),
                        (char) (-1 - TextUtils.indexOf("", '0', 0, 0))))
                        .getMethod("cancel", HistoryFragment.CallHistoryTypes.class, UserIdentity.class, int.class,
                        int.class).invoke(store, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int next = controlFlowB + 103;
            controlFlowA = next % 128;
            if ((next % 2 != 0 ? 98 : 21) != 98) {
                return list;
            }
            try {
                int length = ((Object[]) null).length;
                return list;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            // Any failure in the chain, including an unwrapped cause, leaves loadHistory unchanged
            // through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a deferred task that lists the known identities, each paired with an int that the
     * store reports for it.
     */
    public getPathMotionArc<ArrayList<MultipleIdentitySelectorModel>> onTransact() {
        getPathMotionArc arc = getPathMotionArc.INotificationSideChannel(() -> {
            try {
                // Created before any lookup, so if the identity list comes back null the task
                // still returns this empty list.
                ArrayList list = new ArrayList<>();
                Object identityManager;
                Exception error;
                try {
                    int classId = 6475 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // Unlike the store chain, this manager comes from a static no-argument
                    // asInterface on a different loaded class and needs no context.
                    identityManager = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                            31 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            (char) (18645 - KeyEvent.getDeadChar(0, 0)))).getMethod("asInterface", null)
                            .invoke(null, null);
                } catch (Throwable e) {
                    // The inner catch rethrows an Exception unchanged, and an Error passes
                    // straight through, so either kind reaches the outer sneakyThrow as thrown.
                    try {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    } catch (Exception caught) {
                        error = caught;
                        throw error;
                    }
                }
                ArrayList identities;
                int branch;
                try {
                    Object[] args = {false};
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // Calls the manager's asBinder with false, boxed in the argument array, and
                    // expects an ArrayList of UserIdentity back.
                    identities = (ArrayList) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(6474
                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                            (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 30,
                            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 18644)))
                            .getMethod("asBinder", boolean.class).invoke(identityManager, args);
                    // Records whether identities is non-null; the loop below runs only in that
                    // case.
                    branch = identities != null ? 63 : 79;
                } catch (Throwable e) {
                    try {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    } catch (Exception caught) {
                        error = caught;
                        throw error;
                    }
                }
                if (branch == 63) {
                    int counter;
                    try {
                        counter = controlFlowA;
                    } catch (Exception caught) {
                        error = caught;
                        throw error;
                    }
                    int step = counter + 75;
                    controlFlowB = step % 128;
                    Iterator iterator;
                    if (step % 2 == 0) {
                        iterator = identities.iterator();
                        try {
                            ((setEmailTo) null).superHashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                    } else {
                        iterator = identities.iterator();
                    }
                    // Visits every element in list order, so the output follows the manager's
                    // ordering.
                    while ((iterator.hasNext() ? 7 : 89) == 7) {
                        try {
                            int next = controlFlowA + 29;
                            controlFlowB = next % 128;
                            int parity = next % 2;
                        } catch (Exception caught) {
                            error = caught;
                            throw error;
                        }
                        UserIdentity identity = (UserIdentity) iterator.next();
                        // Null entries are skipped, so the result can be shorter than the identity
                        // list; with three entries of which one is null, two models are produced.
                        if (identity != null) {
                            // The helper and store are looked up again for every identity, so each
                            // iteration repeats the full reflective chain.
                            Context context = CnxComBaseApp.asInterface();
                            Object helper;
                            try {
                                Object[] args = {context};
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                helper = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((elapsedRealtime
                                        < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 5195,
                                        TextUtils.getCapsMode("", 0, 0) + 14,
                                        (char) (9605 - TextUtils.lastIndexOf("", '0', 0, 0))))
                                        .getMethod("asInterface", Context.class).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            Object store;
                            try {
                                store = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5195
                                        - (byte) KeyEvent.getModifierMetaStateMask(), 14 - View.MeasureSpec.getSize(0),
                                        (char) (9606 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))))
                                        .getMethod("asInterface", null).invoke(helper, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int intValue;
                            try {
                                Object[] args = {identity};
                                // The store's INotificationSideChannel(UserIdentity) returns a
                                // boxed Integer for this identity, which is unboxed for the model
                                // constructor.
                                intValue = (Integer) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(Color.alpha(0)
                                        + 4560, 90 - AndroidCharacter.getMirror('0'),
                                        (char) (android.os.Process.myTid() >> 22)))
                                        .getMethod("INotificationSideChannel", UserIdentity.class).invoke(store, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // Pairs the identity with its int so the caller gets both values in
                            // one element.
                            list.add(new MultipleIdentitySelectorModel(identity, intValue));
                        }
                    }
                }
                int step = controlFlowB + 67;
                controlFlowA = step % 128;
                if ((step % 2 != 0 ? 53 : 35) != 53) {
                    return list;
                }
                try {
                    ((setEmailTo) null).superHashCode();
                    return list;
                } catch (Throwable e) {
                    throw e;
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        });
        int step = controlFlowA + 23;
        controlFlowB = step % 128;
        int parity = step % 2;
        return arc;
    }

    // Rebuilds an obfuscated string from the encoded table, one character delta at a time.
    private static String decodeString(int charBase, int lengthSeed, byte xorKey, int index, short shift) {
        String result;
        // The running state lives in static fields of getContentPaddingBottom, so the whole decode
        // holds this lock to keep concurrent callers from overwriting each other's position and
        // previous character.
        synchronized (getContentPaddingBottom.cancelAll) {
            StringBuilder builder = new StringBuilder();
            // A result of -1 is a sentinel: the real length is then read from the table at the
            // caller's index.
            int length = lengthSeed + decodeDelta;
            int zero = 0;
            int lengthFromTable;
            if (length == -1) {
                lengthFromTable = 1;
            } else {
                lengthFromTable = 0;
            }
            if (lengthFromTable != 0) {
                // The table entry plus decodeDelta is narrowed to byte or short, so wraparound
                // follows the narrower type.
                if (encodedBytes != null) {
                    length = (byte) (encodedBytes[indexOffset + index] + decodeDelta);
                } else {
                    length = (short) (encodedShorts[indexOffset + index] + decodeDelta);
                }
            }
            // A zero or negative length skips the loop, and an empty string is returned.
            if (length > 0) {
                // Start position for reading backwards; for example index 0, indexOffset 0 and
                // length 4 without the sentinel start at 2 and read positions 2, 1 and 0. The
                // sentinel case starts one position higher.
                getContentPaddingBottom.INotificationSideChannel = index + length - 2 + indexOffset + (lengthFromTable != 0 ? 1 : zero);
                getContentPaddingBottom.onTransact = xorKey;
                // The first character comes only from charBase plus charOffset; the table supplies
                // the characters after it.
                getContentPaddingBottom.asInterface = (char) (charBase + charOffset);
                builder.append(getContentPaddingBottom.asInterface);
                getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
                getContentPaddingBottom.asBinder = 1;
                // Produces length - 1 more characters, so the string has exactly length
                // characters, and the read position drops by one for each.
                while (getContentPaddingBottom.asBinder < length) {
                    if (encodedBytes != null) {
                        byte value = encodedBytes[getContentPaddingBottom.INotificationSideChannel--];
                        // Each character is the previous one plus the XOR of (entry + shift),
                        // narrowed, with the key; for example, previous 97 with entry 3, shift 0
                        // and key 0 gives 100.
                        getContentPaddingBottom.asInterface = (char) (getContentPaddingBottom.cancel
                                + ((byte) (value + shift) ^ getContentPaddingBottom.onTransact));
                    } else {
                        short value = encodedShorts[getContentPaddingBottom.INotificationSideChannel--];
                        getContentPaddingBottom.asInterface = (char) (getContentPaddingBottom.cancel
                                + ((short) (value + shift) ^ getContentPaddingBottom.onTransact));
                    }
                    builder.append(getContentPaddingBottom.asInterface);
                    // Stored so the next step adds its delta to this character rather than to the
                    // first one.
                    getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
                    getContentPaddingBottom.asBinder++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * Sets the offsets and the byte table that decodeString reads; the static initializer calls
     * this before its decode.
     */
    static void initDecodeTables() {
        decodeDelta = 25;
        charOffset = -2082089018;
        indexOffset = 538278972;
        encodedBytes = new byte[]{-4, 20, 16, -88, 24, -93, 21, -84, 24, 0, -54, 20, 16, -88, 18, 23,
                -14, -51, 17, 24, 11};
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is rethrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(x) and is never
        // actually produced.
        throw (T) thrown;
    }

    private int superHashCode() {
        // Returns Object's identity-based hashCode, bypassing any override.
        return super.hashCode();
    }
}
