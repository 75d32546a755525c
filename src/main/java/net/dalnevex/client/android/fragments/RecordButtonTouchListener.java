/*
 * Handles touches on a record control by reacting to press, move, cancel and release actions, and
 * returns false on every path so the event is never consumed. A press stamps the time and starts a
 * background task held by the fragment. A release or cancel either aborts that task when it comes
 * under 500 ms after the press, or stops the fragment's recorder and turns the path the fragment
 * reports into a MediaInfo passed to another background task. Message strings come from decrypt, a
 * pairwise grid substitution that runs under a shared lock. Several steps call static methods
 * located by reflection and unwrap their exceptions, and any throwable escaping onTouch is
 * rethrown unchecked through sneakyThrow.
 */
package net.dalnevex.client.android.fragments;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.util.Date;

import net.dalnevex.client.android.models.MediaInfo;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getContentPaddingRight;

class RecordButtonTouchListener implements View.OnTouchListener {
    /**
     * Offset added to fixed constants to pick branches by parity; at 0 the sums are 83, 75, 29 and
     * 7.
     */
    private static int stateBase = 0;
    private static int stateIndex = 1;
    /**
     * Side length of the square grid decrypt works over; the table is indexed as row * modulus +
     * column, so it needs at least modulus squared entries.
     */
    private static char modulus = 5;
    private static char[] cipherTable = "".toCharArray();

    /**
     * Owner whose static access methods hold the background task, recorder and output path this
     * listener drives.
     */
    final CameraWithMediaListFragment fragment;
    /**
     * Wall-clock milliseconds of the latest press, compared against the release time to tell a
     * short tap from a recording.
     */
    long lastTouchMillis;

    RecordButtonTouchListener(CameraWithMediaListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            // With stateBase at 0 the sum is 83, which is odd, so the second branch reads the
            // action.
            int state = stateBase + 83;
            stateIndex = state % 128;
            int actionCode;
            if (state % 2 == 0) {
                actionCode = event.getAction();
                ((RecordButtonTouchListener) null).superHashCode();
            } else {
                actionCode = event.getAction();
            }

            // Action 0 is MotionEvent.ACTION_DOWN.
            if (actionCode == 0) {
                // Press: remember the time and start the background task
                String message = decrypt((ViewConfiguration.getTapTimeout() >> 16) + 19, "".toCharArray(), (byte) (95 - Color.alpha(0))).intern();
                // Index 0 holds the fragment's TAG and index 1 the decoded text, matching the
                // (String, String) signature looked up below.
                Object[] args = new Object[2];
                args[1] = message;
                args[0] = CameraWithMediaListFragment.TAG;
                try {
                    float maxVolume = AudioTrack.getMaxVolume();
                    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 12208, 43 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1), (char) (-1 - ExpandableListView.getPackedPositionChild(0L)))).getMethod("onTransact", String.class, String.class).invoke(null, args);
                } catch (Throwable th) {
                    // Method.invoke wraps whatever the target throws; rethrowing the cause
                    // surfaces the real exception, and a throwable with no cause came from the
                    // lookup itself and is rethrown as is.
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                // Stamped before the task starts, so the release measures hold time from this
                // moment.
                this.lastTouchMillis = new Date().getTime();
                // The task is stored through access$6300 before access$6500 is read back to start
                // it on the shared AsyncTask thread pool.
                CameraWithMediaListFragment.access$6300(this.fragment, new CameraWithMediaListFragment.asBinder(this.fragment));
                CameraWithMediaListFragment.access$6500(this.fragment).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                return false;
            }

            // ACTION_UP (1) skips this block and goes straight to the release handling below.
            if (actionCode != 1) {
                int moveState = stateBase + 75;
                stateIndex = moveState % 128;
                // moveState is 75 while stateBase is 0, so this tests for ACTION_MOVE (2); an even
                // sum would test for ACTION_POINTER_DOWN (5) instead.
                boolean moving = moveState % 2 != 0 ? actionCode == 2 : actionCode == 5;
                if (moving) {
                    String message = decrypt((ViewConfiguration.getFadingEdgeLength() >> 16) + 19, "".toCharArray(), (byte) ((SystemClock.elapsedRealtime() < 0L ? -1 : SystemClock.elapsedRealtime() == 0L ? 0 : 1) + 64)).intern();
                    Object[] args = new Object[2];
                    args[1] = message;
                    args[0] = CameraWithMediaListFragment.TAG;
                    try {
                        float maxVolume = AudioTrack.getMaxVolume();
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(AndroidCharacter.getMirror('0') + 12161, 43 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), (char) Color.red(0))).getMethod("onTransact", String.class, String.class).invoke(null, args);
                        // A move only sends its message and leaves the recording running.
                        return false;
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                }
                // Actions other than ACTION_CANCEL (3), such as pointer down or up, do no work
                // here.
                if (actionCode != 3) {
                    int otherState = stateBase + 29;
                    stateIndex = otherState % 128;
                    int parity = otherState % 2;
                    return false;
                }
                // Cancel is logged and then handled like a release
                String message = decrypt(Color.rgb(0, 0, 0) + 16777237, "".toCharArray(), (byte) (112 - ((byte) KeyEvent.getModifierMetaStateMask()))).intern();
                // Unlike a move, a cancel does not return after sending its message; it falls
                // through to the same release logic as ACTION_UP.
                Object[] args = new Object[2];
                args[1] = message;
                args[0] = CameraWithMediaListFragment.TAG;
                try {
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), TextUtils.indexOf("", '0', 0, 0) + 43, (char) (MotionEvent.axisFromString("") + 1))).getMethod("onTransact", String.class, String.class).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
            }

            // Reached by both ACTION_UP and ACTION_CANCEL; this message is sent before the hold
            // time is checked.
            String message = decrypt(17 - TextUtils.indexOf("", "", 0), "".toCharArray(), (byte) (TextUtils.lastIndexOf("", '0') + 37)).intern();
            Object[] objArr = new Object[2];
            objArr[1] = message;
            objArr[0] = CameraWithMediaListFragment.TAG;
            try {
                float pointLength = PointF.length(0.0F, 0.0F);
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), ExpandableListView.getPackedPositionType(0L) + 42, (char) View.resolveSizeAndState(0, 0, 0))).getMethod("onTransact", String.class, String.class).invoke(null, objArr);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause == null) {
                    throw th;
                }
                throw cause;
            }

            // A release shortly after the press cancels the pending task
            if (new Date().getTime() - this.lastTouchMillis < 500) {
                // A press at 1000 ms and a release at 1400 ms give 400, under 500, so this path
                // runs; a release at 1600 ms gives 600 and the recording path runs instead. The
                // null check covers a release with no stored task, cancel(true) may interrupt a
                // running task, and clearing the field stops a later release from cancelling it
                // again.
                if (CameraWithMediaListFragment.access$6500(this.fragment) != null) {
                    CameraWithMediaListFragment.access$6500(this.fragment).cancel(true);
                    CameraWithMediaListFragment.access$6300(this.fragment, null);
                }
                // Runs for every short tap, whether or not a task was cancelled.
                CameraWithMediaListFragment.access$5800(this.fragment);
                return false;
            }

            // Any Exception from stopping, path handling or the reflective steps is caught below,
            // so the event still returns false; a null path from access$5900 fails at isEmpty and
            // is caught the same way, and access$6900 is then skipped.
            try {
                // The recorder is stopped before its output path is read.
                CameraWithMediaListFragment._access$000(this.fragment).stop();
                String videoPath = CameraWithMediaListFragment.access$5900(this.fragment);
                // An empty path skips all media handling but still reaches access$6900.
                if (!videoPath.isEmpty()) {
                    MediaInfo mediaInfo = new MediaInfo();
                    File file = new File(videoPath);
                    Uri uri;
                    try {
                        Object[] args2 = {file};
                        float maxVolume = AudioTrack.getMaxVolume();
                        // Turns the recorded file into a Uri through a static method found by
                        // reflection; a null result skips the MediaInfo handling entirely.
                        uri = (Uri) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 11312, TextUtils.getCapsMode("", 0, 0) + 51, (char) KeyEvent.getDeadChar(0, 0))).getMethod("cancel", File.class).invoke(null, args2);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                    if (uri != null) {
                        // recordState is 7 while stateBase is 0, which is odd, so the first branch
                        // checks for a pending file.
                        int recordState = stateBase + 7;
                        stateIndex = recordState % 128;
                        boolean hasPendingFile;
                        if (recordState % 2 != 0) {
                            hasPendingFile = CameraWithMediaListFragment.onTransact(this.fragment) != null;
                        } else {
                            File pendingFile = CameraWithMediaListFragment.onTransact(this.fragment);
                            int unused = 61 / 0;
                            hasPendingFile = pendingFile != null;
                        }
                        // When the fragment holds a file from onTransact, the new recording goes
                        // with it to the cancel task and the MediaInfo built above is never
                        // filled.
                        if (hasPendingFile) {
                            new CameraWithMediaListFragment.cancel(this.fragment, new File(videoPath), null, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                        } else {
                            mediaInfo.setUri(uri);
                            mediaInfo.setDateAdded(new Date());
                            // The id is the current time in milliseconds, so two recordings saved
                            // in the same millisecond get equal ids.
                            mediaInfo.setId(System.currentTimeMillis());
                            float complexValue = TypedValue.complexToFloat(0);
                            mediaInfo.setMediaType(decrypt(1 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1), "".toCharArray(), (byte) (35 - (ViewConfiguration.getWindowTouchSlop() >> 8))).intern());
                            mediaInfo.setLive(true);
                            // Fragment.getContext returns null when the fragment is detached,
                            // which throws here and ends in the catch below.
                            Context context = fragment.getContext();
                            ContentResolver contentResolver = fragment.getContext().getContentResolver();
                            Uri videoUri = mediaInfo.getUri();
                            Object videoFilePath;
                            try {
                                Object[] objArr2 = new Object[2];
                                objArr2[1] = videoUri;
                                objArr2[0] = contentResolver;
                                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                // The result is kept as Object and passed on as the String
                                // argument of the next reflective call.
                                videoFilePath = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.getOffsetAfter("", 0) + 12477, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 32, (char) (35594 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)))).getMethod("cancel", ContentResolver.class, Uri.class).invoke(null, objArr2);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause == null) {
                                    throw th;
                                }
                                throw cause;
                            }
                            long longValue;
                            try {
                                Object[] objArr3 = new Object[2];
                                objArr3[1] = videoFilePath;
                                objArr3[0] = context;
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                float maxVolume = AudioTrack.getMaxVolume();
                                // The reflective result is unboxed from Long, so a null return
                                // would throw and be caught below.
                                longValue = (Long) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(KeyEvent.normalizeMetaState(0) + 12477, 33 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1), (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 35592))).getMethod("onTransact", Context.class, String.class).invoke(null, objArr3);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause == null) {
                                    throw th;
                                }
                                throw cause;
                            }
                            // The cast keeps the low 32 bits, so a value above Integer.MAX_VALUE
                            // wraps around.
                            mediaInfo.setDuration((int) longValue);
                            // The filled MediaInfo is handed to a new background task on the
                            // shared thread pool.
                            new CameraWithMediaListFragment.onTransact(this.fragment, mediaInfo).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                        }
                    }
                }
                // Runs after every release past the 500 ms threshold that raises no exception,
                // whether or not a file was produced.
                CameraWithMediaListFragment.access$6900(this.fragment);
                return false;
            } catch (Exception e) {
                try {
                    // Passes the caught exception to a static Throwable method found by
                    // reflection; if that call fails, the unwrapped cause goes to the outer catch.
                    Object[] args4 = {e};
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12208 - TextUtils.lastIndexOf("", '0', 0), (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 42, (char) (ViewConfiguration.getJumpTapTimeout() >> 16))).getMethod("asBinder", Throwable.class).invoke(null, args4);
                    return false;
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
            }
        } catch (Throwable th) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler's
            // return-path check.
            throw sneakyThrow(th);
        }
    }

    // Decodes an obfuscated string
    private static String decrypt(int length, char[] input, byte key) {
        String str;
        // The loop counter and pair registers are static fields of getContentPaddingRight, so the
        // whole decode holds the lock on its notify object; two decodes running at once would
        // otherwise overwrite each other's position and pairs.
        synchronized (getContentPaddingRight.notify) {
            char[] table = cipherTable;
            char mod = modulus;
            // input must hold at least length chars, and key is subtracted from any char that is
            // not looked up in the table.
            char[] output = new char[length];
            int pairedLength;
            // For an odd length such as 19, pairs cover indices 0 to 17 and index 18 is decoded
            // alone by subtracting the key.
            if (length % 2 != 0) {
                pairedLength = length - 1;
                output[pairedLength] = (char) (input[pairedLength] - key);
            } else {
                pairedLength = length;
            }
            if (pairedLength > 1) {
                getContentPaddingRight.asInterface = 0;
                while (getContentPaddingRight.asInterface < pairedLength) {
                    getContentPaddingRight.INotificationSideChannel = input[getContentPaddingRight.asInterface];
                    getContentPaddingRight.asBinder = input[getContentPaddingRight.asInterface + 1];
                    // A pair of identical chars cannot be placed on the grid, so both are decoded
                    // by key subtraction instead.
                    if (getContentPaddingRight.INotificationSideChannel == getContentPaddingRight.asBinder) {
                        output[getContentPaddingRight.asInterface] = (char) (getContentPaddingRight.INotificationSideChannel - key);
                        output[getContentPaddingRight.asInterface + 1] = (char) (getContentPaddingRight.asBinder - key);
                    } else {
                        // Each char splits into a row (quotient) and a column (remainder); the
                        // indices stay inside modulus squared only while the chars are below that
                        // value.
                        getContentPaddingRight.onTransact = getContentPaddingRight.INotificationSideChannel / mod;
                        getContentPaddingRight.INotificationSideChannel$Stub = getContentPaddingRight.INotificationSideChannel % mod;
                        getContentPaddingRight.cancel = getContentPaddingRight.asBinder / mod;
                        getContentPaddingRight.INotificationSideChannel$Default = getContentPaddingRight.asBinder % mod;
                        if (getContentPaddingRight.INotificationSideChannel$Stub == getContentPaddingRight.INotificationSideChannel$Default) {
                            // Same column: each row steps back one, wrapping. With modulus 5,
                            // chars 7 and 12 have rows 1 and 2 and column 2, so they become
                            // indices 2 and 7.
                            getContentPaddingRight.onTransact = (getContentPaddingRight.onTransact + mod - 1) % mod;
                            getContentPaddingRight.cancel = (getContentPaddingRight.cancel + mod - 1) % mod;
                            int first = getContentPaddingRight.onTransact * mod + getContentPaddingRight.INotificationSideChannel$Stub;
                            int second = getContentPaddingRight.cancel * mod + getContentPaddingRight.INotificationSideChannel$Default;
                            output[getContentPaddingRight.asInterface] = table[first];
                            output[getContentPaddingRight.asInterface + 1] = table[second];
                        } else if (getContentPaddingRight.onTransact == getContentPaddingRight.cancel) {
                            // Same row: each column steps back one, wrapping. With modulus 5,
                            // chars 6 and 8 have row 1 and columns 1 and 3, so they become indices
                            // 5 and 7.
                            getContentPaddingRight.INotificationSideChannel$Stub = (getContentPaddingRight.INotificationSideChannel$Stub + mod - 1) % mod;
                            getContentPaddingRight.INotificationSideChannel$Default = (getContentPaddingRight.INotificationSideChannel$Default + mod - 1) % mod;
                            int first = getContentPaddingRight.onTransact * mod + getContentPaddingRight.INotificationSideChannel$Stub;
                            int second = getContentPaddingRight.cancel * mod + getContentPaddingRight.INotificationSideChannel$Default;
                            output[getContentPaddingRight.asInterface] = table[first];
                            output[getContentPaddingRight.asInterface + 1] = table[second];
                        } else {
                            // Otherwise the two chars swap columns. With modulus 5, chars 3 and 11
                            // have rows 0 and 2 and columns 3 and 1, so they become indices 1 and
                            // 13.
                            int first = getContentPaddingRight.onTransact * mod + getContentPaddingRight.INotificationSideChannel$Default;
                            int second = getContentPaddingRight.cancel * mod + getContentPaddingRight.INotificationSideChannel$Stub;
                            output[getContentPaddingRight.asInterface] = table[first];
                            output[getContentPaddingRight.asInterface + 1] = table[second];
                        }
                    }
                    getContentPaddingRight.asInterface += 2;
                }
            }
            // The XOR applies to every output char, including those decoded by key subtraction, so
            // it always runs after the pair pass.
            for (int index = 0; index < length; index++) {
                output[index] = (char) (output[index] ^ 13722);
            }
            str = new String(output);
        }
        return str;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked after erasure, so a checked throwable passes
        // through without being declared.
        throw (T) thrown;
    }

    /**
     * Returns Object's hashCode through super, bypassing any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }

}
