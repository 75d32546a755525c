package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.call.models.JitsiRoom;
import net.dalnevex.client.android.managers.APIManager;
import net.dalnevex.client.android.models.UserIdentity;

import org.json.JSONObject;

public class getCallingApplicationLabel {

    /**
     * Paired with seed as shared counters: each update adds a constant to one and stores the sum
     * modulo 128 in the other, so both stay within 0..127.
     */
    private static int slot = 1;
    private static int seed;

    /**
     * Shared key array for decryptText; each call clones it, so the per-block schedule calls
     * receive a copy rather than this array.
     */
    private static int[] key = {};
    /**
     * Lookup table for unmaskText, read as a tableSize-by-tableSize grid indexed by row * size +
     * column.
     */
    private static char[] table = {};
    /**
     * Grid side length for unmaskText; a char code's row is code / tableSize and its column is
     * code % tableSize.
     */
    private static char tableSize = 5;

    /**
     * Holds the instance handed out by INotificationSideChannel(), created on the first request.
     */
    private static getCallingApplicationLabel instance;

    /**
     * Callback supplied by callers of the room methods: isCallerActive decides whether the
     * deferred bodies do any work, and showLoader is called from the callbacks attached through
     * getPathMotionArc.cancel.
     */
    public interface cancel {
        void showLoader(boolean shouldShow);
        boolean isCallerActive();
    }

    /**
     * Returns the shared instance, creating it when the field is still null; later calls return
     * the stored object, and both paths advance the slot counter from seed.
     */
    public static getCallingApplicationLabel INotificationSideChannel() {
        int step = seed + 15;
        slot = step % 128;
        if (instance == null) {
            instance = new getCallingApplicationLabel();
            int next = seed + 21;
            slot = next % 128;
        }
        return instance;
    }

    // Block-decodes an encoded string using a copy of the shared key schedule.
    private static String decryptText(int length, int[] data) {
        // Locks TrustedWebUtils.asBinder because the block index and both halves live in static
        // fields of TrustedWebUtils, so overlapping calls would otherwise overwrite each other's
        // state mid-block.
        synchronized (TrustedWebUtils.asBinder) {
            char[] block = new char[4];
            // Each int of data carries two chars, so output holds twice as many chars as data has
            // ints; for example, four ints give eight chars, and a length of 7 keeps only the
            // first seven.
            char[] output = new char[data.length << 1];
            // TrustedWebUtils.asInterface, called before and after each block, receives this copy
            // rather than the static key array.
            int[] schedule = key.clone();

            // Steps two ints at a time, treating each pair as one block of two 32-bit halves; data
            // must have an even length, or data[i + 1] throws ArrayIndexOutOfBoundsException.
            for (TrustedWebUtils.INotificationSideChannel = 0; TrustedWebUtils.INotificationSideChannel < data.length; TrustedWebUtils.INotificationSideChannel += 2) {
                // Splits each int into its high and low 16-bit chars, for example 0x00410042 gives
                // block[0] = 0x0041 and block[1] = 0x0042; the cast keeps only the low 16 bits, so
                // the signed shift has no effect here.
                block[0] = (char) (data[TrustedWebUtils.INotificationSideChannel] >> 16);
                block[1] = (char) data[TrustedWebUtils.INotificationSideChannel];
                block[2] = (char) (data[TrustedWebUtils.INotificationSideChannel + 1] >> 16);
                block[3] = (char) data[TrustedWebUtils.INotificationSideChannel + 1];
                // Rebuilds the two 32-bit halves from the chars: onTransact holds the left half
                // and cancel the right half through the rounds below.
                TrustedWebUtils.onTransact = (block[0] << 16) + block[1];
                TrustedWebUtils.cancel = (block[2] << 16) + block[3];
                TrustedWebUtils.asInterface(schedule);

                // In each of sixteen rounds the left half is XORed with that round's schedule
                // entry and passed through TrustedWebUtils.onTransact, the result is XORed into
                // the right half, and the halves then swap.
                for (int round = 0; round < 16; round++) {
                    TrustedWebUtils.cancel = TrustedWebUtils.onTransact(TrustedWebUtils.onTransact ^= schedule[round])
                            ^ TrustedWebUtils.cancel;
                    int swap = TrustedWebUtils.onTransact;
                    TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
                    TrustedWebUtils.cancel = swap;
                }

                // Undoes the swap made by the last round, then XORs the halves with schedule
                // entries 16 and 17, so the schedule must hold at least 18 ints.
                int swap = TrustedWebUtils.onTransact;
                TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
                TrustedWebUtils.cancel = swap;
                TrustedWebUtils.cancel = swap ^ schedule[16];
                TrustedWebUtils.onTransact ^= schedule[17];
                // Writes the halves back out as four chars, using unsigned shifts to take each
                // high char.
                block[0] = (char) (TrustedWebUtils.onTransact >>> 16);
                block[1] = (char) TrustedWebUtils.onTransact;
                block[2] = (char) (TrustedWebUtils.cancel >>> 16);
                block[3] = (char) TrustedWebUtils.cancel;
                TrustedWebUtils.asInterface(schedule);
                // The block starting at int index i fills output positions 2i to 2i+3, so
                // consecutive blocks fill consecutive groups of four chars.
                output[TrustedWebUtils.INotificationSideChannel << 1] = block[0];
                output[(TrustedWebUtils.INotificationSideChannel << 1) + 1] = block[1];
                output[(TrustedWebUtils.INotificationSideChannel << 1) + 2] = block[2];
                output[(TrustedWebUtils.INotificationSideChannel << 1) + 3] = block[3];
            }

            // Truncates to length; a length greater than twice the data size throws
            // StringIndexOutOfBoundsException.
            return new String(output, 0, length);
        }
    }

    // Decodes a pair-substituted string through the lookup table, then removes the XOR mask.
    private static String unmaskText(int length, char[] data, byte offset) {
        // Locks getContentPaddingRight.notify because the pair index and the row and column values
        // are static fields of getContentPaddingRight, shared by every caller.
        synchronized (getContentPaddingRight.notify) {
            char[] lookup = table;
            char size = tableSize;
            char[] output = new char[length];
            int pairedLength;
            // With an odd length the last char has no partner, so it is only shifted back by
            // offset and the pair loop stops one short; for example, length 5 pairs indexes 0-1
            // and 2-3 and handles index 4 alone.
            if (length % 2 != 0) {
                pairedLength = length - 1;
                output[pairedLength] = (char) (data[pairedLength] - offset);
            } else {
                pairedLength = length;
            }

            // Pairs need at least two chars; a length of 0 or 1 goes straight to the mask step.
            if (pairedLength > 1) {
                for (getContentPaddingRight.asInterface = 0; getContentPaddingRight.asInterface < pairedLength; getContentPaddingRight.asInterface += 2) {
                    getContentPaddingRight.INotificationSideChannel = data[getContentPaddingRight.asInterface];
                    getContentPaddingRight.asBinder = data[getContentPaddingRight.asInterface + 1];
                    // Two equal codes skip the table and are each shifted back by offset.
                    if (getContentPaddingRight.INotificationSideChannel == getContentPaddingRight.asBinder) {
                        output[getContentPaddingRight.asInterface] = (char) (getContentPaddingRight.INotificationSideChannel - offset);
                        output[getContentPaddingRight.asInterface + 1] = (char) (getContentPaddingRight.asBinder - offset);
                    } else {
                        // Splits each code into a grid row (quotient) and column (remainder) for
                        // the size-by-size table.
                        getContentPaddingRight.onTransact = getContentPaddingRight.INotificationSideChannel / size;
                        getContentPaddingRight.INotificationSideChannel$Stub = getContentPaddingRight.INotificationSideChannel % size;
                        getContentPaddingRight.cancel = getContentPaddingRight.asBinder / size;
                        getContentPaddingRight.INotificationSideChannel$Default = getContentPaddingRight.asBinder % size;
                        // Same column: both rows move back one, with size - 1 added before the
                        // modulo so row 0 wraps to row size - 1. With size 5, codes 7 (row 1,
                        // column 2) and 12 (row 2, column 2) become rows 0 and 1, giving lookup[2]
                        // and lookup[7].
                        if (getContentPaddingRight.INotificationSideChannel$Stub == getContentPaddingRight.INotificationSideChannel$Default) {
                            getContentPaddingRight.onTransact = (getContentPaddingRight.onTransact + size - 1) % size;
                            getContentPaddingRight.cancel = (getContentPaddingRight.cancel + size - 1) % size;
                            int first = getContentPaddingRight.onTransact * size + getContentPaddingRight.INotificationSideChannel$Stub;
                            int second = getContentPaddingRight.cancel * size + getContentPaddingRight.INotificationSideChannel$Default;
                            output[getContentPaddingRight.asInterface] = lookup[first];
                            output[getContentPaddingRight.asInterface + 1] = lookup[second];
                        } else if (getContentPaddingRight.onTransact == getContentPaddingRight.cancel) {
                            // Same row: both columns move back one with the same wraparound, so
                            // column 0 becomes column size - 1.
                            getContentPaddingRight.INotificationSideChannel$Stub = (getContentPaddingRight.INotificationSideChannel$Stub + size - 1) % size;
                            getContentPaddingRight.INotificationSideChannel$Default = (getContentPaddingRight.INotificationSideChannel$Default + size - 1) % size;
                            int first = getContentPaddingRight.onTransact * size + getContentPaddingRight.INotificationSideChannel$Stub;
                            int second = getContentPaddingRight.cancel * size + getContentPaddingRight.INotificationSideChannel$Default;
                            output[getContentPaddingRight.asInterface] = lookup[first];
                            output[getContentPaddingRight.asInterface + 1] = lookup[second];
                        } else {
                            // Different row and column: each char keeps its own row and takes the
                            // other's column; with size 5, codes 7 (1,2) and 18 (3,3) map to
                            // lookup[8] and lookup[17].
                            int first = getContentPaddingRight.onTransact * size + getContentPaddingRight.INotificationSideChannel$Default;
                            int second = getContentPaddingRight.cancel * size + getContentPaddingRight.INotificationSideChannel$Stub;
                            output[getContentPaddingRight.asInterface] = lookup[first];
                            output[getContentPaddingRight.asInterface + 1] = lookup[second];
                        }
                    }
                }
            }

            // The mask is applied to every char after the pair step, including an unpaired last
            // char and chars from equal pairs.
            for (int index = 0; index < length; index++) {
                output[index] ^= 0x359a;
            }

            return new String(output);
        }
    }

    /**
     * Returns a deferred room lookup for token and identity: when controller reports an active
     * caller, a room key is fetched through reflected helpers, then a repository call receives
     * token, identity and key, and the room it returns is emitted before completion. With a null
     * controller nothing is fetched and the body only completes.
     */
    public getPathMotionArc<JitsiRoom> onTransact(String token, UserIdentity identity, cancel controller) {
        getPathMotionArc observable = new getPathMotionArc<>(emitter -> {
            // Everything in this body runs when getPathMotionArc invokes it, not when onTransact
            // is called.
            try {
                int step = seed + 99;
                slot = step % 128;
                if (step % 2 == 0) {
                    ((getCallingApplicationLabel) null).hashCode();
                }

                // Records the first failure, so that later steps are skipped and that one error
                // goes to emitter.asInterface instead of completion.
                Exception error = null;
                if (controller != null) {
                    boolean active = false;
                    Object roomKey = null;
                    // If isCallerActive throws, active stays false and roomKey stays null, which
                    // also skips the repository step below.
                    try {
                        active = controller.isCallerActive();
                        if (active) {
                            // invoke(null, context) below requires the reflected
                            // asInterface(Context) to be static; this Context is its only
                            // argument.
                            Context context = CnxComBaseApp.asInterface();
                            Object service;
                            try {
                                // The class is whatever
                                // PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel returns
                                // for these three computed arguments; the cast throws
                                // ClassCastException if that is not a Class.
                                service = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                        TextUtils.lastIndexOf("", '0', 0) + 5197,
                                        14 - TextUtils.getOffsetBefore("", 0),
                                        (char) (9605 - android.os.Process.getGidForName(""))))
                                        .getMethod("asInterface", Context.class).invoke(null, context);
                            } catch (Throwable e) {
                                // Method.invoke wraps an exception thrown by the target in
                                // InvocationTargetException, so its cause is rethrown to surface
                                // the original; failures without a cause, such as
                                // NoSuchMethodException from getMethod, are rethrown as they are.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            Object descriptor;
                            try {
                                // getInterfaceDescriptor is invoked on the object from the
                                // previous step, so the order is fixed: service before descriptor,
                                // and descriptor before roomKey.
                                descriptor = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                        5196 - TextUtils.getOffsetBefore("", 0),
                                        14 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        (char) (9606 - Color.green(0))))
                                        .getMethod("getInterfaceDescriptor").invoke(service);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            try {
                                // The room key comes from asInterface(UserIdentity) called on
                                // descriptor, with the same identity that is later passed to the
                                // repository.
                                roomKey = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                        5178 - View.getDefaultSize(0, 0),
                                        ExpandableListView.getPackedPositionType(0L) + 18,
                                        (char) (62985 - (ViewConfiguration.getJumpTapTimeout() >> 16))))
                                        .getMethod("asInterface", UserIdentity.class).invoke(descriptor, identity);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                    } catch (Exception e) {
                        // Only Exception is caught here; an Error rethrown as a cause passes this
                        // handler and reaches the outer catch.
                        error = e;
                    }

                    // The repository step runs only for an active caller with no failure so far.
                    if (error == null && active) {
                        if (roomKey == null) {
                            int check = slot + 103;
                            seed = check % 128;
                            if (check % 2 != 0) {
                                ((getCallingApplicationLabel) null).hashCode();
                            }
                            // A null key is replaced by an empty string, so the repository call
                            // never receives null as its third argument.
                            roomKey = "";
                        }
                        try {
                            Context context = CnxComBaseApp.asInterface();
                            Object repository;
                            try {
                                float maxVolume = AudioTrack.getMaxVolume();
                                // asBinder(Context) is called statically, and its result is the
                                // target of the cancel call below.
                                repository = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                        5295 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                        16 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        (char) KeyEvent.normalizeMetaState(0)))
                                        .getMethod("asBinder", Context.class).invoke(null, context);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            Object room;
                            try {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                // cancel(String, UserIdentity, String) receives the token, the
                                // identity and the room key in that order; its return value is
                                // emitted without a null check.
                                room = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                        5294 - MotionEvent.axisFromString(""),
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 14,
                                        (char) View.MeasureSpec.getSize(0)))
                                        .getMethod("cancel", String.class, UserIdentity.class, String.class)
                                        .invoke(repository, token, identity, roomKey);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            emitter.onTransact(room);
                        } catch (Exception e) {
                            // A failure here, including one raised by the emit, is recorded and
                            // reported in place of completion.
                            error = e;
                        }
                    }
                }

                // Completion is signalled only when no failure was recorded; if the completion
                // call itself throws, that exception becomes the reported error.
                if (error == null) {
                    try {
                        emitter.onTransact();
                    } catch (Exception e) {
                        error = e;
                    }
                }
                if (error != null) {
                    emitter.asInterface(error);
                }

                int last = slot + 9;
                seed = last % 128;
                if (last % 2 != 0) {
                    int unused = 83 / 0;
                }
            } catch (Throwable thrown) {
                // Any Throwable escaping the inner handlers, including checked ones from
                // reflection that the lambda cannot declare, leaves through sneakyThrow.
                throw sneakyThrow(thrown);
            }
        });

        // The returned object is derived through getPathMotionArc.cancel with a callback that
        // reaches controller.showLoader.
        getPathMotionArc observable2 = observable.cancel(var1x -> {
            int step = seed + 73;
            slot = step % 128;
            if (step % 2 == 0) {
                ((getCallingApplicationLabel) null).hashCode();
            }
            // The callback does nothing further when no controller was given.
            if (controller == null) {
                return;
            }
            int next = slot + 29;
            seed = next % 128;
            if (next % 2 != 0) {
                controller.showLoader(false);
            } else {
                controller.showLoader(true);
            }
        });

        // Advances the shared counter once per call, when the object is built and before its body
        // has run.
        int step = seed + 11;
        slot = step % 128;
        return observable2;
    }

    /**
     * Returns a deferred room lookup that needs no token: for an active caller it fetches a room
     * key the same way as the token variant, passes identity and key to the repository's
     * onTransact(UserIdentity, String), and emits the room it returns. A null controller leads
     * straight to completion.
     */
    public getPathMotionArc<JitsiRoom> INotificationSideChannel(UserIdentity identity, cancel controller) {
        getPathMotionArc observable = new getPathMotionArc<>(emitter -> {
            try {
                Exception error = null;
                if (controller != null) {
                    int step = seed + 123;
                    slot = step % 128;
                    boolean active = false;
                    try {
                        if (step % 2 != 0) {
                            active = controller.isCallerActive();
                        } else {
                            controller.isCallerActive();
                            ((getCallingApplicationLabel) null).hashCode();
                        }
                    } catch (Exception e) {
                        error = e;
                    }

                    // Key lookup and repository call share one handler, so a failure anywhere from
                    // the Context lookup to the emit skips the rest and is reported once.
                    if (error == null && active) {
                        try {
                            Context context = CnxComBaseApp.asInterface();
                            Object service;
                            try {
                                service = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 5196,
                                        TextUtils.getTrimmedLength("") + 14,
                                        (char) (9605 - TextUtils.lastIndexOf("", '0', 0))))
                                        .getMethod("asInterface", Context.class).invoke(null, context);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            Object descriptor;
                            try {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                descriptor = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                        5197 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                        (ViewConfiguration.getTouchSlop() >> 8) + 14,
                                        (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 9605)))
                                        .getMethod("getInterfaceDescriptor").invoke(service);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            Object roomKey;
                            try {
                                roomKey = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                        (ViewConfiguration.getEdgeSlop() >> 16) + 5178,
                                        18 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                        (char) (TextUtils.getCapsMode("", 0, 0) + 62985)))
                                        .getMethod("asInterface", UserIdentity.class).invoke(descriptor, identity);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // A null key becomes an empty string before it reaches
                            // onTransact(UserIdentity, String).
                            if (roomKey == null) {
                                roomKey = "";
                            }
                            // A second Context is fetched for the repository factory, separate
                            // from the one used for the key service.
                            Context context1 = CnxComBaseApp.asInterface();
                            Object repository;
                            try {
                                repository = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                        5295 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                        15 - (android.os.Process.myTid() >> 22),
                                        (char) (TextUtils.lastIndexOf("", '0', 0) + 1)))
                                        .getMethod("asBinder", Context.class).invoke(null, context1);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            Object room;
                            try {
                                // The repository's two-argument onTransact takes the identity and
                                // the key; its result is emitted without a null check.
                                room = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                        5295 - (ViewConfiguration.getTapTimeout() >> 16),
                                        15 - ExpandableListView.getPackedPositionGroup(0L),
                                        (char) (TextUtils.indexOf("", '0', 0) + 1)))
                                        .getMethod("onTransact", UserIdentity.class, String.class)
                                        .invoke(repository, identity, roomKey);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            emitter.onTransact(room);
                        } catch (Exception e) {
                            error = e;
                        }
                        if (error == null) {
                            int next = seed + 81;
                            slot = next % 128;
                        }
                    }
                }

                // On success the body completes and returns at once; a recorded failure, or one
                // thrown by completion, falls through to asInterface.
                if (error == null) {
                    try {
                        emitter.onTransact();
                        return;
                    } catch (Exception e) {
                        error = e;
                    }
                }
                emitter.asInterface(error);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        });

        // The attached callback turns the loader on through showLoader(true) whenever a controller
        // was given.
        getPathMotionArc observable2 = observable.cancel(var1x -> {
            int step = slot + 39;
            seed = step % 128;
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            if (controller == null) {
                return;
            }
            controller.showLoader(true);
            int next = seed + 75;
            slot = next % 128;
        });

        int step = seed + 77;
        slot = step % 128;
        return observable2;
    }

    /**
     * Wraps the synchronous onTransact(String, UserIdentity, UserIdentity, String) in a deferred
     * object. The body emits that call's Boolean result and then completes. Any Exception it
     * throws, including checked ones passed through sneakyThrow, goes to emitter.asInterface.
     */
    public getPathMotionArc<Boolean> asInterface(String room, UserIdentity caller, UserIdentity receiver, String name) {
        getPathMotionArc<Boolean> observable = new getPathMotionArc<>(emitter -> {
            int step = slot + 49;
            seed = step % 128;
            try {
                // No request is built until getPathMotionArc invokes this body.
                emitter.onTransact(Boolean.valueOf(this.onTransact(room, caller, receiver, name)));
                emitter.onTransact();
                if (step % 2 == 0) {
                    return;
                }
                ((getCallingApplicationLabel) null).hashCode();
            } catch (Exception e) {
                emitter.asInterface(e);
            }
        });

        int step = seed + 71;
        slot = step % 128;
        return observable;
    }

    /**
     * Builds and sends the room message. room is parsed as JSON, and chosen fields plus both
     * identities go into request. request is encoded through a reflected codec together with a
     * string built from name and the caller's identity, and the result goes into payload. A
     * repository call sends payload for caller together with an optional value from roomData.
     * Returns true on success; every failure, parse errors and missing keys included, is rethrown
     * rather than returned as false.
     */
    public boolean onTransact(String room, UserIdentity caller, UserIdentity receiver, String name) {
        try {
            JSONObject request = new JSONObject();
            // Throws JSONException when room is not a JSON object; roomData is later modified, so
            // reads after the remove step see it without that entry.
            JSONObject roomData = new JSONObject(room);
            // Copies one string field of roomData into request; getString throws JSONException
            // when that key is absent, and intern() returns the canonical instance of each decoded
            // key.
            request.put(unmaskText(4 - TextUtils.indexOf("", ""), new char[]{},
                    (byte) (109 - (android.os.Process.myPid() >> 22))).intern(),
                    roomData.getString(unmaskText((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 4,
                            new char[]{}, (byte) (TextUtils.indexOf("", "", 0) + 109)).intern()));
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // Removes an entry from roomData before the nested object and the optional section
            // below are read from it.
            roomData.remove(unmaskText((ViewConfiguration.getWindowTouchSlop() >> 8) + 4, new char[]{},
                    (byte) (110 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))).intern());
            float maxVolume = AudioTrack.getMaxVolume();
            String objectKey = unmaskText(Drawable.resolveOpacity(0, 0) + 6, new char[]{},
                    (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 92)).intern();
            long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
            // getJSONObject throws JSONException unless the key maps to a JSON object; that object
            // is placed into request.
            request.put(objectKey, roomData.getJSONObject(unmaskText(7 - Color.blue(0), new char[]{},
                    (byte) (47 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1))).intern()));
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // The receiver's identity goes into request first, then the caller's under a separate
            // key.
            request.put(unmaskText(6 - TextUtils.indexOf("", "", 0, 0), new char[]{},
                    (byte) (23 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))).intern(),
                    receiver.getUserIdentity());
            double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            request.put(unmaskText(9 - (ViewConfiguration.getWindowTouchSlop() >> 8), new char[]{},
                    (byte) (59 - (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1))).intern(),
                    caller.getUserIdentity());
            // The value stored under valueKey comes from a static no-argument reflected call;
            // JSONObject.put removes the key instead when that value is null.
            String valueKey = unmaskText((KeyEvent.getMaxKeyCode() >> 16) + 18, new char[]{},
                    (byte) (55 - MotionEvent.axisFromString(""))).intern();
            Object defaultValue;
            try {
                long threadTime = SystemClock.currentThreadTimeMillis();
                long uptime = SystemClock.uptimeMillis();
                defaultValue = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                        5438 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                        (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 27,
                        (char) Color.blue(0)))
                        .getMethod("INotificationSideChannel$Default").invoke(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            request.put(valueKey, defaultValue);
            // The composite string is name, a decoded piece, the caller's identity, a second
            // decoded piece and a static String field read by reflection, joined in that order; a
            // null field value appears as the text "null", and a non-String value throws
            // ClassCastException.
            String composite = name + decryptText((ViewConfiguration.getEdgeSlop() >> 16) + 1, new int[]{}).intern()
                    + caller.getUserIdentity()
                    + decryptText(1 - TextUtils.indexOf("", ""), new int[]{}).intern()
                    + (String) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                            ImageFormat.getBitsPerPixel(0) + 5438,
                            28 - TextUtils.indexOf("", ""),
                            (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                            .getField("onAudioInfoChanged").get(null);
            // payload is a second object: name goes under one key here, and the encoded request
            // goes under resultKey below.
            JSONObject payload = new JSONObject();
            payload.put(unmaskText(3 - Drawable.resolveOpacity(0, 0), new char[]{},
                    (byte) (View.resolveSizeAndState(0, 0, 0) + 79)).intern(), name);
            String resultKey = unmaskText(6 - TextUtils.indexOf("", '0', 0), new char[]{},
                    (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 46)).intern();
            Object codec;
            try {
                // The codec comes from a static no-argument asBinder call and is then the target
                // of cancel(String, String).
                codec = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                        6065 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        (ViewConfiguration.getEdgeSlop() >> 16) + 36,
                        (char) (ImageFormat.getBitsPerPixel(0) + 53437)))
                        .getMethod("asBinder").invoke(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The request is serialized only after all its fields are set, so this text includes
            // every entry added above.
            String requestJson = request.toString();
            int step = seed + 45;
            slot = step % 128;
            Object encoded;
            try {
                // The codec's cancel receives the serialized request first and the composite
                // string second; its result becomes the payload value.
                encoded = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 6065,
                        36 - (ViewConfiguration.getScrollBarSize() >> 8),
                        (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 53436)))
                        .getMethod("cancel", String.class, String.class).invoke(codec, requestJson, composite);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            payload.put(resultKey, encoded);
            long threadTime = SystemClock.currentThreadTimeMillis();
            // Stays null unless both presence checks below pass, so the repository call may
            // receive null as its last argument.
            String nestedValue = null;
            // Only when this key is present is a nested object read; otherwise the section is
            // skipped.
            if (roomData.has(unmaskText(TextUtils.indexOf("", '0', 0, 0) + 8, new char[]{},
                    (byte) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 45)).intern())) {
                int check = slot + 107;
                seed = check % 128;
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                JSONObject nested = roomData.getJSONObject(unmaskText(TextUtils.indexOf("", "", 0) + 7, new char[]{},
                        (byte) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 46)).intern());
                // Checks the nested object for a key before reading a string with getString, which
                // throws JSONException if the key it reads is absent.
                if (nested.has(decryptText(15 - TextUtils.lastIndexOf("", '0', 0, 0), new int[]{}).intern())) {
                    int pick = seed + 97;
                    slot = pick % 128;
                    long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                    nestedValue = nested.getString(decryptText(
                            17 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1), new int[]{}).intern());
                }
            }
            // A repository object comes from a static asBinder(Context) call just before sending.
            Context context = CnxComBaseApp.asInterface();
            Object repository;
            try {
                repository = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                        5295 - Color.green(0),
                        15 - KeyEvent.normalizeMetaState(0),
                        (char) (AndroidCharacter.getMirror('0') - 48)))
                        .getMethod("asBinder", Context.class).invoke(null, context);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // payload is serialized after the encoded request was added, so the sent text carries
            // both name and the encoded value.
            String payloadJson = payload.toString();
            // Sends caller, the payload text and nestedValue through the repository's
            // INotificationSideChannel(UserIdentity, String, String); its return value is ignored.
            try {
                long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
                long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                        (zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1) + 5294,
                        16 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1),
                        (char) (ViewConfiguration.getFadingEdgeLength() >> 16)))
                        .getMethod("INotificationSideChannel", UserIdentity.class, String.class, String.class)
                        .invoke(repository, caller, payloadJson, nestedValue);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int last = seed + 75;
            slot = last % 128;
            if (last % 2 == 0) {
                int unused = 70 / 0;
            }
            // Reached only when every step succeeded; no path returns false.
            return true;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns a deferred lookup that, for an active caller, emits the string resolveIdentity
     * produces for targetId and then completes; with a null or inactive controller it completes
     * without emitting, and any Exception goes to emitter.asInterface.
     */
    public getPathMotionArc<String> onTransact(UserIdentity targetId, cancel controller) {
        getPathMotionArc<String> observable = new getPathMotionArc<>(emitter -> {
            try {
                // The && short-circuits, so isCallerActive is never called on a null controller.
                if (controller != null && controller.isCallerActive()) {
                    int step = seed + 109;
                    slot = step % 128;
                    emitter.onTransact(resolveIdentity(targetId));
                    if (step % 2 == 0) {
                        ((getCallingApplicationLabel) null).hashCode();
                    }
                }
                // Completion follows whether or not a value was emitted.
                emitter.onTransact();
            } catch (Exception e) {
                emitter.asInterface(e);
                // Returning here keeps the counter update below on the success path only.
                return;
            }
            int next = seed + 11;
            slot = next % 128;
        });

        // The callback attached here shows the loader through showLoader(true) when a controller
        // was given.
        getPathMotionArc<String> observable2 = observable.cancel(var1x -> {
            int step = seed + 45;
            slot = step % 128;
            if (controller != null) {
                int next = seed + 109;
                slot = next % 128;
                controller.showLoader(true);
                int after = slot + 123;
                seed = after % 128;
            }
            int last = slot + 85;
            seed = last % 128;
            if (last % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        });

        int step = seed + 87;
        slot = step % 128;
        return observable2;
    }

    /**
     * Resolves the string for identity: a repository object's onTransact(UserIdentity) must return
     * a non-null JSONObject containing a decoded key, and only then is the customer id taken from
     * APIManager for the same identity; in every other case an Exception with the
     * pushIdentityProblem text is thrown through sneakyThrow.
     */
    private String resolveIdentity(UserIdentity identity) {
        try {
            int step = seed + 105;
            slot = step % 128;
            Context context = CnxComBaseApp.asInterface();
            Object repository;
            try {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                repository = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                        5295 - Drawable.resolveOpacity(0, 0),
                        16 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                        .getMethod("asBinder", Context.class).invoke(null, context);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            JSONObject output;
            try {
                long uptime = SystemClock.uptimeMillis();
                double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                // The reflected result is cast to JSONObject, so any other return type throws
                // ClassCastException; a null result is allowed and handled below.
                output = (JSONObject) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                        5295 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 14,
                        (char) (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1)))
                        .getMethod("onTransact", UserIdentity.class).invoke(repository, identity);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            if (output != null) {
                int check = seed + 69;
                slot = check % 128;
                // Only the presence of the key matters; the returned value comes from APIManager,
                // not from output.
                if (output.has(decryptText(TextUtils.getOffsetAfter("", 0) + 13, new int[]{}).intern())) {
                    int pick = seed + 21;
                    slot = pick % 128;
                    // APIManager.getInstance receives the Context from
                    // CnxComBaseApp.asInterface().
                    String resolved = APIManager.getInstance(CnxComBaseApp.asInterface()).getCustomerId(identity);
                    if (pick % 2 == 0) {
                        int unused = 77 / 0;
                    }
                    int next = seed + 101;
                    slot = next % 128;
                    if (next % 2 == 0) {
                        ((getCallingApplicationLabel) null).hashCode();
                    }
                    return resolved;
                }
            }
            // Reached when output is null or lacks the key; the message is the pushIdentityProblem
            // string from the application's resources.
            throw new Exception(CnxComBaseApp.INotificationSideChannel().getString(R.string.pushIdentityProblem));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast to T unchecked, so no check runs and the original throwable
        // is thrown unchanged; the RuntimeException return type lets call sites write throw
        // sneakyThrow(x) and end the block.
        throw (T) thrown;
    }

}
