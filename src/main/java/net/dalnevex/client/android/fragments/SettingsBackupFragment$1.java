/*
 * Handles taps on rows of the backup list. A delete tap starts a background task, a long press
 * only moves a counter, and a plain tap takes a path chosen by the row's status. Downloadable rows
 * get a re-download confirmation that marks the row downloading and starts BackupService in the
 * foreground. Uploadable rows get a re-upload confirmation that starts the same service with a
 * string extra. Downloaded and uploaded rows get a warning, then a password prompt, then a final
 * warning that runs a task with the password. Uploading rows and any other status hand two
 * resource strings and the activity to a reflective static call.
 */
package net.dalnevex.client.android.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import net.dalnevex.client.android.models.BackupModelInfo;
import net.dalnevex.client.android.services.BackupService;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getMaxCardElevation;

import net.dalnevex.client.android.adapters.BackupScreenAdapter;

import one.socializer.android.R;

/**
 * The backup adapter calls this listener for row actions. Each instance is bound to one fragment.
 * The counters and decoder settings are static, so every instance and every thread that calls
 * these methods shares them.
 */
public class SettingsBackupFragment$1 implements BackupScreenAdapter.BackupScreenAdapterListener {
    // Settings and lookup table of the string decoder.
    private static boolean decodeFromBytes = true;
    // Counters that drive the branch predicates.
    private static int counterA;
    /**
     * Subtracted from every table entry that decode reads, so each output char is a table value
     * minus this shift.
     */
    private static int charShift = 293;
    /**
     * Read only when decodeFromBytes is false. It picks the char-array path over the int-array
     * path in decode.
     */
    private static boolean decodeFromChars = true;
    /**
     * Starts at 1, while counterA starts at 0. Each update adds a constant to one counter and
     * stores the sum modulo 128 in the other, so both stay within 0..127.
     */
    private static int counterB = 1;
    /**
     * Indexed by an encoded value plus or minus the decode offset. An index outside its length
     * throws ArrayIndexOutOfBoundsException out of decode.
     */
    private static char[] decodeTable = {};
    /**
     * The enclosing fragment, used for dialogs, string lookups and service starts. The handlers
     * re-fetch and null-check its activity at each step, because a dialog button can be pressed
     * after the fragment has lost its activity.
     */
    final SettingsBackupFragment fragment;

    /**
     * Only stores the fragment reference. No work happens until the adapter calls one of the
     * listener methods.
     */
    SettingsBackupFragment$1(SettingsBackupFragment settingsBackupFragment) {
        this.fragment = settingsBackupFragment;
    }

    /**
     * Starts SettingsBackupFragment.onTransact for the tapped row on AsyncTask's thread-pool
     * executor with an empty parameter array. Tasks started this way can run in parallel instead
     * of waiting on the serial default executor. executeOnExecutor returns at once, so the counter
     * update below runs before the task does any work.
     */
    @Override
    public void onDeleteIconClicked(BackupModelInfo backupModelInfo, int i) {
        new SettingsBackupFragment.onTransact(this.fragment, backupModelInfo).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        // Worked example: with counterA at 0 the sum is 81, so counterB becomes 81. With counterA
        // at 100 the sum is 181, which wraps to 53.
        int i2 = counterA + 81;
        counterB = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * A long press changes no row and opens no dialog. It only feeds counterB into counterA; for
     * example, counterB at 1 gives 98.
     */
    @Override
    public void onLongItemClicked(BackupModelInfo backupModelInfo, int i) {
        int i2 = counterB + 97;
        counterA = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Dispatches on the row's status through labeled blocks. Each finished path breaks out of l1
     * to the trailing counter update, so a null row gets only that update. Downloadable, uploading
     * and uploadable rows have their own blocks, and any other status takes the second reflective
     * message call. Downloaded and uploaded rows fall through the status checks to the
     * three-dialog chain at the bottom. Any Throwable that escapes is rethrown unchecked through
     * sneakyThrow, so this listener method declares no checked exceptions.
     */
    @Override
    public void onAdapterItemClicked(BackupModelInfo backupModelInfo, int i) {
        try {
            l1: {
                if (backupModelInfo != null) {
                    // The status test is written as an int flag where 1 means "not downloaded".
                    // Only rows that are not downloaded enter the inner checks. Downloaded rows
                    // skip straight to the dialog chain after this block.
                    if ((backupModelInfo.getStatus() != BackupModelInfo.Status.downloaded ? 1 : 0) == 1) {
                        // Uploaded rows also skip this block. After one counter update they join
                        // downloaded rows at the dialog chain.
                        if (backupModelInfo.getStatus() != BackupModelInfo.Status.uploaded) {
                            // Downloadable rows: nothing changes until the user confirms a fresh
                            // download in the dialog built below.
                            if (backupModelInfo.getStatus() == BackupModelInfo.Status.downloadable) {
                                // counterA plus 59 goes into counterB, and the parity of the sum
                                // selects one of two activity checks. An odd sum tests getActivity
                                // directly. An even sum first reads the activity into a local.
                                int i1 = counterA + 59;
                                counterB = i1 % 128;
                                int i2 = i1 % 2;
                                Exception e;
                                // Exceptions from the checks and the dialog build are stored in e
                                // and break to l2. From there they reach the single reporting call
                                // after the block.
                                l2: {
                                    l3: {
                                        FragmentActivity activity;
                                        try {
                                            if ((i2 == 0 ? 1 : 0) == 0) {
                                                if (fragment.getActivity() != null) {
                                                    // A live activity jumps to the destroyed and
                                                    // finishing checks. A null activity ends the click
                                                    // with no dialog.
                                                    break l3;
                                                }
                                                break l1;
                                            }
                                            activity = fragment.getActivity();
                                        } catch (Exception e1) {
                                            e = e1;
                                            break l2;
                                        }
                                        try {
                                            try {
                                                ((SettingsBackupFragment$1) null).superHashCode();
                                                if (activity == null) {
                                                    break l1;
                                                }
                                            } catch (Exception e1) {
                                                e = e1;
                                                break l2;
                                            }
                                        } catch (Throwable e1) {
                                            throw e1;
                                        }
                                    }
                                    try {
                                        // A destroyed or finishing activity cannot host a new
                                        // dialog window, so either state ends the click here
                                        // instead of failing inside show.
                                        if (fragment.getActivity().isDestroyed()) {
                                            break l1;
                                        }
                                        if (fragment.getActivity().isFinishing()) {
                                            break l1;
                                        }
                                    } catch (Exception e1) {
                                        e = e1;
                                        break l2;
                                    }
                                    try {
                                        // Re-download confirmation with a centered title, message
                                        // and buttons, on the secondary background with primary
                                        // text colors. The row stays unchanged until OK is
                                        // pressed.
                                        new MaterialDialog.Builder(fragment.getActivity())
                                                .backgroundColorRes(R.color.background_secondary_color)
                                                .title(R.string.dialog_file_redownload_title).titleColorRes(R.color.text_style_primary)
                                                .titleGravity(GravityEnum.CENTER).content(R.string.dialog_file_redownload_message)
                                                .contentColorRes(R.color.text_style_primary)
                                                .contentGravity(GravityEnum.CENTER).buttonsGravity(GravityEnum.CENTER)
                                                .positiveText(R.string.label_ok).negativeText(R.string.label_cancel)
                                                .onPositive((dialog, action) -> {
                                            // The parity of counterB plus 103 picks which of two
                                            // null checks on the activity runs. On either path a
                                            // missing activity dismisses the dialog and returns
                                            // without touching the row.
                                            int i3 = counterB + 103;
                                            counterA = i3 % 128;
                                            if ((i3 % 2 != 0 ? 60 : 58) != 58) {
                                                FragmentActivity activity1 = fragment.getActivity();
                                                try {
                                                    ((SettingsBackupFragment$1) null).superHashCode();
                                                } catch (Throwable e4) {
                                                    throw e4;
                                                }
                                                if (activity1 == null) {
                                                    dialog.dismiss();
                                                    return;
                                                }
                                            } else if (fragment.getActivity() == null) {
                                                dialog.dismiss();
                                                return;
                                            }
                                            // The status is set on the row object the adapter
                                            // passed in, before the service starts. Anything
                                            // holding that same object sees the downloading state
                                            // at once.
                                            backupModelInfo.setStatus(BackupModelInfo.Status.downloading);
                                            // Explicit intent for BackupService. Both its action
                                            // and its extra key come from decode.
                                            Intent intent = new Intent(fragment.getActivity(), BackupService.class);
                                            byte[] bs = {};
                                            // The action's decode offset is 127 minus the sign of
                                            // convertQuartSecToDecDegrees(0). A zero result gives
                                            // 127 and a positive one gives 126.
                                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                            intent.setAction(decode(bs, null,
                                                    127 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1), null).intern());
                                            // The extra key's offset is getGidForName("") plus
                                            // 128. For example, the -1 that getGidForName returns
                                            // for an unknown name gives 127. The whole row object
                                            // is stored as the extra value.
                                            intent.putExtra(decode(new byte[]{}, null,
                                                    android.os.Process.getGidForName("") + 128, null).intern(), backupModelInfo);
                                            // startForegroundService needs API 26 or later. The
                                            // started service must then call startForeground
                                            // within the system's time limit. The dialog is
                                            // dismissed only after the start call returns, so an
                                            // exception here leaves the dialog open.
                                            fragment.getActivity().startForegroundService(intent);
                                            int i4 = counterB + 45;
                                            counterA = i4 % 128;
                                            int i5 = i4 % 2;
                                            dialog.dismiss();
                                        }).onNegative((dialog, action) -> {
                                            try {
                                                int i3 = counterA + 123;
                                                counterB = i3 % 128;
                                                int i4 = i3 % 2;
                                            } catch (Exception e4) {
                                                throw e4;
                                            }
                                            dialog.dismiss();
                                            int i3 = counterA + 85;
                                            counterB = i3 % 128;
                                            int i4 = i3 % 2;
                                        }).build().show();
                                        // Once the dialog is shown the click is done. Its buttons
                                        // do the rest later, on the main thread.
                                        break l1;
                                    } catch (Exception e1) {
                                        // An exception from building or showing the dialog is
                                        // passed as the only argument to a static
                                        // asBinder(Throwable). That method is looked up on the
                                        // class cancel returns. If the report itself fails, the
                                        // cause is unwrapped and rethrown, and any Exception from
                                        // that rethrow drops into e for the second report below.
                                        try {
                                            Object[] args = {e1};
                                            // The first cancel argument is 12210 minus the sign of
                                            // the zoom controls timeout, so a positive timeout
                                            // gives 12209. The second is 42 plus the sign of the
                                            // minimum volume, which is 42 when that volume is
                                            // zero. The third is the index of '0' in an empty
                                            // string plus one, which is 0.
                                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                            float minVolume = AudioTrack.getMinVolume();
                                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12210
                                                    - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 42,
                                                    (char) (TextUtils.indexOf("", '0') + 1)))
                                                    .getMethod("asBinder", Throwable.class).invoke(null, args);
                                            break l1;
                                        } catch (Throwable e2) {
                                            try {
                                                // Method.invoke wraps an exception thrown by the
                                                // target in InvocationTargetException. Rethrowing
                                                // the cause surfaces the original error. A throwable
                                                // with no cause, such as NoSuchMethodException from
                                                // getMethod, is rethrown as is.
                                                Throwable cause = e2.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw e2;
                                            } catch (Exception e3) {
                                                e = e3;
                                            }
                                        }
                                    }
                                }
                                // Second report for exceptions gathered in e. The arguments are
                                // 12209 plus the scroll bar fade duration shifted right 16 bits,
                                // 42 plus resolveSize(0, 0), which is 0, and the packed position
                                // type of 0, which is the group type 0. For durations under 65536
                                // ms the first argument is 12209.
                                try {
                                    Object[] args = {e};
                                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getScrollBarFadeDuration()
                                            >> 16) + 12209, View.resolveSize(0, 0) + 42,
                                            (char) ExpandableListView.getPackedPositionType(0L)))
                                            .getMethod("asBinder", Throwable.class).invoke(null, args);
                                    break l1;
                                } catch (Throwable e1) {
                                    Throwable cause = e1.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e1;
                                }
                            }
                            // Uploading rows: the comparison yields 36 only for that status. Two
                            // resource strings and the current activity, which may be null here,
                            // are passed to a static asBinder(String, String, Activity) found by
                            // reflection, and the click ends.
                            if ((backupModelInfo.getStatus() == BackupModelInfo.Status.uploading ? 36 : 90) != 90) {
                                // Fragment.getString needs an attached context and throws
                                // IllegalStateException otherwise. That exception escapes through
                                // the outer sneakyThrow.
                                String string = fragment.getString(2131954094);
                                String string2 = fragment.getString(2131954612);
                                FragmentActivity activity = fragment.getActivity();
                                try {
                                    // The array is filled in the order of the parameter types
                                    // given to getMethod: first string, second string, then the
                                    // activity. The jump tap and key repeat values are shifted
                                    // right 16 bits, and the thread priority is offset by 20 and
                                    // shifted right 6 bits. With values in their usual ranges the
                                    // cancel arguments come to 8574, 8 and 37278.
                                    Object[] args = new Object[3];
                                    args[2] = activity;
                                    args[1] = string2;
                                    args[0] = string;
                                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8574
                                            - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 8,
                                            (char) (37278 - (ViewConfiguration.getKeyRepeatDelay() >> 16))))
                                            .getMethod("asBinder", String.class, String.class, Activity.class)
                                            .invoke(null, args);
                                    break l1;
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                            }
                            // Uploadable rows: this path never changes the row's status, unlike
                            // the download path. Confirming only starts the service.
                            if (backupModelInfo.getStatus() == BackupModelInfo.Status.uploadable) {
                                Exception e;
                                l4: {
                                    try {
                                        // The activity must exist, must not be destroyed and must
                                        // not be finishing. The destroyed test is an int flag
                                        // where 1 means destroyed.
                                        if (fragment.getActivity() == null
                                                || (!fragment.getActivity().isDestroyed() ? 0 : 1) == 1) {
                                            break l1;
                                        }
                                        if (fragment.getActivity().isFinishing()) {
                                            break l1;
                                        }
                                    } catch (Exception e1) {
                                        e = e1;
                                        break l4;
                                    }
                                    try {
                                        // Same layout and colors as the re-download dialog, with
                                        // the re-upload title and message.
                                        new MaterialDialog.Builder(fragment.getActivity())
                                                .backgroundColorRes(R.color.background_secondary_color)
                                                .title(R.string.dialog_file_reupload_title).titleColorRes(R.color.text_style_primary)
                                                .titleGravity(GravityEnum.CENTER).content(R.string.dialog_file_reupload_message)
                                                .contentColorRes(R.color.text_style_primary)
                                                .contentGravity(GravityEnum.CENTER).buttonsGravity(GravityEnum.CENTER)
                                                .positiveText(R.string.label_ok).negativeText(R.string.label_cancel)
                                                .onPositive((dialog, action) -> {
                                            // Wrapped in a catch of Throwable so that checked
                                            // exceptions rethrown from the reflective calls can
                                            // leave this lambda through sneakyThrow, although the
                                            // lambda declares none.
                                            try {
                                                int i3 = counterB + 57;
                                                counterA = i3 % 128;
                                                int i4 = i3 % 2;
                                                l5: {
                                                    // A missing activity skips the service start, but
                                                    // the dialog is still dismissed below.
                                                    if (fragment.getActivity() != null) {
                                                        try {
                                                            Intent intent = new Intent(fragment.getActivity(),
                                                                    BackupService.class);
                                                            // Action offset: keyCodeFromString("") returns 0 for
                                                            // an unknown name, giving 127.
                                                            intent.setAction(decode(new byte[]{}, null,
                                                                    KeyEvent.keyCodeFromString("") + 127, null).intern());
                                                            // Extra key offset: 127 minus the key repeat delay
                                                            // shifted right 16 bits, which is 127 for any delay
                                                            // under 65536 ms.
                                                            String extraKey = decode(new byte[]{}, null,
                                                                    127 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                                                    null).intern();
                                                            // The extra value is built in two reflective steps.
                                                            // A no-argument static
                                                            // INotificationSideChannel$_Parcel returns an
                                                            // object, and a static
                                                            // INotificationSideChannel(String) turns it into the
                                                            // string that goes into the intent. The first call's
                                                            // class uses 5436 minus axisFromString(""), which is
                                                            // 5437 because that method returns -1 for an unknown
                                                            // name. It also uses 28 and the pressed-state
                                                            // duration shifted right 16 bits.
                                                            Object source;
                                                            try {
                                                                source = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5436
                                                                        - MotionEvent.axisFromString(""),
                                                                        View.resolveSize(0, 0) + 28,
                                                                        (char) (ViewConfiguration.getPressedStateDuration()
                                                                        >> 16)))
                                                                        .getMethod("INotificationSideChannel$_Parcel",
                                                                        null).invoke(null, null);
                                                            } catch (Throwable e4) {
                                                                Throwable cause1 = e4.getCause();
                                                                if (cause1 != null) {
                                                                    throw cause1;
                                                                }
                                                                throw e4;
                                                            }
                                                            String extraValue;
                                                            try {
                                                                // The first result is passed where the method
                                                                // declares a String parameter. A result of any other
                                                                // type makes invoke throw IllegalArgumentException
                                                                // before the target runs.
                                                                Object[] args1 = {source};
                                                                // The first cancel argument is 6064 plus the sign of
                                                                // elapsedRealtimeNanos, which is 6065 once that
                                                                // clock is past zero. The second is 36 minus
                                                                // getDefaultSize(0, 0), which is 36. The third is
                                                                // 53436 minus the shifted key repeat delay.
                                                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                                                extraValue = (String) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((elapsedRealtimeNanos
                                                                        < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                                                        + 6064, 36 - View.getDefaultSize(0, 0),
                                                                        (char) (53436
                                                                        - (ViewConfiguration.getKeyRepeatDelay() >> 16))))
                                                                        .getMethod("INotificationSideChannel",
                                                                        String.class).invoke(null, args1);
                                                            } catch (Throwable e4) {
                                                                Throwable cause1 = e4.getCause();
                                                                if (cause1 != null) {
                                                                    throw cause1;
                                                                }
                                                                throw e4;
                                                            }
                                                            // Unlike the download path, the extra here is a
                                                            // string rather than the row object.
                                                            intent.putExtra(extraKey, extraValue);
                                                            fragment.getActivity().startForegroundService(intent);
                                                        } catch (Exception e4) {
                                                            try {
                                                                Object[] args1 = {e4};
                                                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getDoubleTapTimeout()
                                                                        >> 16) + 12209,
                                                                        41 - TextUtils.lastIndexOf("", '0', 0),
                                                                        (char) (TextUtils.indexOf("", '0', 0, 0) + 1)))
                                                                        .getMethod("asBinder", Throwable.class)
                                                                        .invoke(null, args1);
                                                                break l5;
                                                            } catch (Throwable e5) {
                                                                Throwable cause1 = e5.getCause();
                                                                if (cause1 != null) {
                                                                    throw cause1;
                                                                }
                                                                throw e5;
                                                            }
                                                        }
                                                        int i5 = counterA + 43;
                                                        counterB = i5 % 128;
                                                        int i6 = i5 % 2;
                                                    }
                                                }
                                                // Reached on every path through the handler unless a
                                                // Throwable escapes, so the dialog never stays open
                                                // after a failed start.
                                                dialog.dismiss();
                                            } catch (Throwable undeclared) {
                                                throw sneakyThrow(undeclared);
                                            }
                                        }).onNegative((dialog, action) -> {
                                            // Cancel leaves the row uploadable and only dismisses
                                            // the dialog. The parity of counterA plus 67 is taken
                                            // before the dismiss and acted on after it.
                                            int i3 = counterA + 67;
                                            counterB = i3 % 128;
                                            int i4 = i3 % 2 == 0 ? 1 : 0;
                                            dialog.dismiss();
                                            if (i4 != 0) {
                                                try {
                                                    ((SettingsBackupFragment$1) null).superHashCode();
                                                } catch (Throwable e4) {
                                                    throw e4;
                                                }
                                            }
                                            try {
                                                int i5 = counterB + 101;
                                                counterA = i5 % 128;
                                                int i6 = i5 % 2;
                                                return;
                                            } catch (Exception e4) {
                                                throw e4;
                                            }
                                        }).build().show();
                                        // Showing the dialog ends the click. Failures while
                                        // building or showing it go to the report below.
                                        break l1;
                                    } catch (Exception e1) {
                                        try {
                                            // The modifier meta-state mask is cast to byte, which
                                            // keeps only its low eight bits before it is
                                            // subtracted from 12208. The fading edge length and
                                            // key repeat timeout are shifted right 16 bits.
                                            Object[] args = {e1};
                                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12208
                                                    - (byte) KeyEvent.getModifierMetaStateMask(),
                                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 42,
                                                    (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                                    .getMethod("asBinder", Throwable.class).invoke(null, args);
                                            break l1;
                                        } catch (Throwable e2) {
                                            try {
                                                Throwable cause = e2.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw e2;
                                            } catch (Exception e3) {
                                                e = e3;
                                            }
                                        }
                                    }
                                }
                                // Final report for exceptions collected in e from the l4 block.
                                try {
                                    Object[] args = {e};
                                    // 12209 plus the fading edge length shifted right 16 bits, and
                                    // 42 minus the touch slop shifted right 8 bits. For a slop
                                    // under 256 pixels the second argument is 42.
                                    int i1 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 12209;
                                    int i2 = 42 - (ViewConfiguration.getTouchSlop() >> 8);
                                    // The third argument compares the thread time with -1 and
                                    // subtracts one, so any non-negative time gives 1 minus 1,
                                    // which is 0.
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(i1, i2,
                                            (char) ((currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) - 1)))
                                            .getMethod("asBinder", Throwable.class).invoke(null, args);
                                    break l1;
                                } catch (Throwable e1) {
                                    Throwable cause = e1.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e1;
                                }
                            }
                            // Reached for any status that is not downloaded, uploaded,
                            // downloadable, uploading or uploadable, downloading included. A
                            // different pair of resource strings and the activity go to the same
                            // three-argument static call.
                            String string = fragment.getString(2131951790);
                            String string2 = fragment.getString(2131951772);
                            FragmentActivity activity = fragment.getActivity();
                            try {
                                Object[] args = new Object[3];
                                args[2] = activity;
                                args[1] = string2;
                                args[0] = string;
                                // 8575 minus the sign of the thread time against -1, which is 8574
                                // for any non-negative time. Then 7 minus the index of '0' in an
                                // empty string, which is 8. The third is 37278 minus the shifted
                                // thread priority offset.
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8575
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                        7 - TextUtils.indexOf("", '0', 0),
                                        (char) (37278 - (android.os.Process.getThreadPriority(0) + 20 >> 6))))
                                        .getMethod("asBinder", String.class, String.class, Activity.class)
                                        .invoke(null, args);
                                break l1;
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        // Only uploaded rows reach this update. They then fall through to the
                        // dialog chain below together with downloaded rows.
                        int i1 = counterB + 15;
                        counterA = i1 % 128;
                        int i2 = i1 % 2;
                    }
                    // Downloaded and uploaded rows: the chain needs an attached activity that is
                    // neither destroyed nor finishing. If any check fails, the click does nothing
                    // more.
                    if (fragment.getActivity() != null) {
                        int i1 = counterA + 61;
                        counterB = i1 % 128;
                        int i2 = i1 % 2;
                        // The int flag 23 means not destroyed. A destroyed activity and a
                        // finishing one are both rejected.
                        if ((!fragment.getActivity().isDestroyed() ? 23 : 51) == 23 && !fragment.getActivity().isFinishing()) {
                            try {
                                // First of three dialogs, a confirmation whose positive button is
                                // drawn in the warning color. Cancel only dismisses it.
                                new MaterialDialog.Builder(fragment.getActivity())
                                        .backgroundColorRes(R.color.background_secondary_color).title(2131954075)
                                        .titleColorRes(R.color.text_style_primary).titleGravity(GravityEnum.CENTER)
                                        .content(2131954076).contentColorRes(R.color.text_style_primary)
                                        .contentGravity(GravityEnum.CENTER).buttonsGravity(GravityEnum.CENTER)
                                        .positiveText(2131954081)
                                        .positiveColor(ContextCompat.getColor(fragment.getActivity(),
                                        R.color.warning_color)).negativeText(R.string.label_cancel)
                                        .onPositive((dialog, action) -> {
                                    // The OK handler checks the activity again, because it may
                                    // have been destroyed while the first dialog was open. It then
                                    // builds the password prompt.
                                    try {
                                        int i3 = counterA + 43;
                                        counterB = i3 % 128;
                                        l5: {
                                            if (i3 % 2 == 0) {
                                                FragmentActivity activity1 = fragment.getActivity();
                                                try {
                                                    int length1 = ((Object[]) null).length;
                                                } catch (Throwable e4) {
                                                    throw e4;
                                                }
                                                if (activity1 == null) {
                                                    break l5;
                                                }
                                            } else if ((fragment.getActivity() != null ? 89 : 94) == 94) {
                                                break l5;
                                            }
                                            // 0 means not destroyed. A destroyed or finishing
                                            // activity skips the prompt, and the first dialog is
                                            // only dismissed.
                                            if ((!fragment.getActivity().isDestroyed() ? 0 : 1) == 0) {
                                                int i4 = counterB + 5;
                                                counterA = i4 % 128;
                                                int i5 = i4 % 2;
                                                if (!fragment.getActivity().isFinishing()) {
                                                    Exception e4;
                                                    l6: {
                                                        MaterialDialog passwordDialog;
                                                        l7: {
                                                            EditText inputEditText;
                                                            try {
                                                                // Second dialog, a password prompt titled and hinted
                                                                // from resources. The callback given to input only
                                                                // updates counters. The password itself is read
                                                                // straight from the input field in the positive
                                                                // handler.
                                                                passwordDialog = new MaterialDialog.Builder(fragment.getActivity())
                                                                        .backgroundColorRes(R.color.background_secondary_color)
                                                                        .title(fragment.getString(2131954086))
                                                                        .titleGravity(GravityEnum.CENTER)
                                                                        .titleColorRes(R.color.text_style_primary)
                                                                        // Text input with password variation
                                                                        .inputType(129)
                                                                        .input(fragment.getString(2131954085), null,
                                                                        (dialog2, sequence) -> {
                                                                    // Only updates counterB from counterA plus 63. It
                                                                    // never reads the typed text.
                                                                    int i8 = counterA + 63;
                                                                    counterB = i8 % 128;
                                                                    if ((i8 % 2 == 0 ? 1 : 0) != 0) {
                                                                        try {
                                                                            int length2 = ((Object[]) null).length;
                                                                            return;
                                                                        } catch (Throwable e6) {
                                                                            throw e6;
                                                                        }
                                                                    }
                                                                }).positiveText(2131953674)
                                                                        .onPositive((dialog2, action1) -> {
                                                                    // OK handler for the password prompt. Without an
                                                                    // input field nothing is read, and the prompt is
                                                                    // just dismissed.
                                                                    try {
                                                                        EditText passwordInput = dialog2.getInputEditText();
                                                                        l8: {
                                                                            if ((passwordInput != null ? 1 : 0) == 1) {
                                                                                int i8 = counterB + 41;
                                                                                counterA = i8 % 128;
                                                                                int i9 = i8 % 2;
                                                                                // Requires an attached activity that is neither
                                                                                // destroyed nor finishing before the text is read.
                                                                                // Any failed check skips to the dismiss.
                                                                                if ((fragment.getActivity() != null ? 71 : 73)
                                                                                        == 71 && (!fragment.getActivity()
                                                                                        .isDestroyed() ? 1 : 0) != 0
                                                                                        && !fragment.getActivity().isFinishing()) {
                                                                                    // Leading and trailing whitespace is trimmed, so a
                                                                                    // password of only spaces becomes empty. No
                                                                                    // emptiness check follows, so an empty password
                                                                                    // still reaches the task.
                                                                                    String password = passwordInput.getText().toString()
                                                                                            .trim();
                                                                                    Exception e6;
                                                                                    l9: {
                                                                                        String enteredPassword;
                                                                                        try {
                                                                                            enteredPassword = password;
                                                                                            // Third check of the activity. 80 means present; a
                                                                                            // missing or destroyed activity ends the handler
                                                                                            // without the final dialog.
                                                                                            if ((fragment.getActivity() != null ? 80 : 40)
                                                                                                    != 80) {
                                                                                                break l8;
                                                                                            }
                                                                                            if (fragment.getActivity().isDestroyed()) {
                                                                                                break l8;
                                                                                            }
                                                                                        } catch (Exception e7) {
                                                                                            e6 = e7;
                                                                                            break l9;
                                                                                        }
                                                                                        // The parity of counterA plus 107 picks how
                                                                                        // isFinishing is read. On the odd path a live
                                                                                        // activity jumps straight to the final dialog
                                                                                        // through l10.
                                                                                        int i10 = counterA + 107;
                                                                                        counterB = i10 % 128;
                                                                                        int i11 = i10 % 2;
                                                                                        l10: {
                                                                                            boolean finishing;
                                                                                            try {
                                                                                                if (i11 != 0) {
                                                                                                    if (!fragment.getActivity().isFinishing()) {
                                                                                                        break l10;
                                                                                                    }
                                                                                                    break l8;
                                                                                                }
                                                                                                finishing = fragment.getActivity().isFinishing();
                                                                                            } catch (Exception e7) {
                                                                                                e6 = e7;
                                                                                                break l9;
                                                                                            }
                                                                                            try {
                                                                                                int i12 = 75 / 0;
                                                                                            } catch (Throwable e7) {
                                                                                                throw e7;
                                                                                            }
                                                                                            if (finishing) {
                                                                                                break l8;
                                                                                            }
                                                                                        }
                                                                                        // Third dialog, a last warning with the same title
                                                                                        // as the first, its own message, and a
                                                                                        // warning-colored positive button.
                                                                                        try {
                                                                                            new MaterialDialog.Builder(fragment.getActivity())
                                                                                                    .backgroundColorRes(R.color.background_secondary_color)
                                                                                                    .title(2131954075)
                                                                                                    .titleColorRes(R.color.text_style_primary)
                                                                                                    .titleGravity(GravityEnum.CENTER)
                                                                                                    .content(2131954079)
                                                                                                    .contentColorRes(R.color.text_style_primary)
                                                                                                    .contentGravity(GravityEnum.CENTER)
                                                                                                    .buttonsGravity(GravityEnum.CENTER)
                                                                                                    .positiveText(2131954077)
                                                                                                    .positiveColor(ContextCompat.getColor(fragment.getActivity(),
                                                                                                    R.color.warning_color))
                                                                                                    .negativeText(R.string.label_cancel)
                                                                                                    .onPositive((dialog3, action2) -> {
                                                                                                Object taskMarker = SettingsBackupFragment.asBinder.asBinder;
                                                                                                SettingsBackupFragment owner;
                                                                                                try {
                                                                                                    owner = fragment;
                                                                                                } catch (Exception e10) {
                                                                                                    throw e10;
                                                                                                }
                                                                                                // Confirming builds SettingsBackupFragment.asBinder
                                                                                                // with the fragment, the row and the trimmed
                                                                                                // password, and runs it on the thread-pool executor
                                                                                                // with an empty parameter array. Only this last
                                                                                                // dialog is dismissed here; each earlier dialog was
                                                                                                // dismissed by its own handler after it showed the
                                                                                                // next one.
                                                                                                SettingsBackupFragment.asBinder task = new SettingsBackupFragment.asBinder(owner,
                                                                                                        backupModelInfo, enteredPassword);
                                                                                                try {
                                                                                                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                                                                                            new String[0]);
                                                                                                    dialog3.dismiss();
                                                                                                } catch (Exception e10) {
                                                                                                    throw e10;
                                                                                                }
                                                                                                int i14 = counterB + 67;
                                                                                                counterA = i14 % 128;
                                                                                                int i15 = i14 % 2;
                                                                                            }).onNegative((dialog3, action2) -> {
                                                                                                // Cancel on the last warning dismisses only this
                                                                                                // dialog, and no task is started.
                                                                                                int i14 = counterB + 1;
                                                                                                counterA = i14 % 128;
                                                                                                int i15 = i14 % 2;
                                                                                                dialog3.dismiss();
                                                                                                int i16 = counterB + 85;
                                                                                                counterA = i16 % 128;
                                                                                                if ((i16 % 2 != 0 ? 45 : 11) != 45) {
                                                                                                    return;
                                                                                                }
                                                                                                try {
                                                                                                    ((SettingsBackupFragment$1) null)
                                                                                                            .superHashCode();
                                                                                                    return;
                                                                                                } catch (Throwable e10) {
                                                                                                    throw e10;
                                                                                                }
                                                                                            }).build().show();
                                                                                        } catch (Exception e7) {
                                                                                            // A failure while building or showing the last
                                                                                            // dialog is reported and ends the handler. If the
                                                                                            // report itself fails, the failure moves to l9 for
                                                                                            // the second report below.
                                                                                            try {
                                                                                                Object[] args2 = {e7};
                                                                                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209
                                                                                                        - TextUtils.getOffsetBefore("", 0),
                                                                                                        Color.alpha(0) + 42,
                                                                                                        (char) ExpandableListView.getPackedPositionGroup(0L)))
                                                                                                        .getMethod("asBinder", Throwable.class)
                                                                                                        .invoke(null, args2);
                                                                                                break l8;
                                                                                            } catch (Throwable e8) {
                                                                                                try {
                                                                                                    Throwable cause2 = e8.getCause();
                                                                                                    if (cause2 != null) {
                                                                                                        throw cause2;
                                                                                                    }
                                                                                                    throw e8;
                                                                                                } catch (Exception e9) {
                                                                                                    e6 = e9;
                                                                                                    break l9;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                        // Reached only after the last dialog has been shown.
                                                                                        int i12 = counterA + 119;
                                                                                        counterB = i12 % 128;
                                                                                        int i13 = i12 % 2;
                                                                                        break l8;
                                                                                    }
                                                                                    // Report for exceptions stored in e6 by the activity
                                                                                    // checks above.
                                                                                    try {
                                                                                        Object[] args2 = {e6};
                                                                                        // getBitsPerPixel returns -1 for the unknown format
                                                                                        // 0, so the first argument is 12209.
                                                                                        // PointF.length(0, 0) is 0, so the second is 42.
                                                                                        // Color.red(0) is 0.
                                                                                        int i10 = ImageFormat.getBitsPerPixel(0) + 12210;
                                                                                        float length2 = PointF.length(0.0F, 0.0F);
                                                                                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(i10,
                                                                                                42 - (length2 > 0.0F ? 1
                                                                                                : length2 == 0.0F ? 0 : -1),
                                                                                                (char) Color.red(0)))
                                                                                                .getMethod("asBinder", Throwable.class)
                                                                                                .invoke(null, args2);
                                                                                    } catch (Throwable e7) {
                                                                                        Throwable cause2 = e7.getCause();
                                                                                        if (cause2 != null) {
                                                                                            throw cause2;
                                                                                        }
                                                                                        throw e7;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                        // The prompt is dismissed after its OK work, whether
                                                                        // or not the last dialog appeared.
                                                                        dialog2.dismiss();
                                                                    } catch (Throwable undeclared) {
                                                                        throw sneakyThrow(undeclared);
                                                                    }
                                                                }).neutralText(R.string.label_cancel)
                                                                        .onNeutral((dialog2, action1) -> {
                                                                    // The prompt's cancel is the neutral button, so the
                                                                    // prompt shows a positive and a neutral button. It
                                                                    // only dismisses and updates counters.
                                                                    int i8;
                                                                    try {
                                                                        int i9 = counterB + 111;
                                                                        counterA = i9 % 128;
                                                                        i8 = i9 % 2 != 0 ? 1 : 0;
                                                                    } catch (Exception e6) {
                                                                        throw e6;
                                                                    }
                                                                    dialog2.dismiss();
                                                                    if (i8 == 1) {
                                                                        try {
                                                                            int length2 = ((Object[]) null).length;
                                                                        } catch (Throwable e6) {
                                                                            throw e6;
                                                                        }
                                                                    }
                                                                    int i9 = counterB + 27;
                                                                    counterA = i9 % 128;
                                                                    int i10 = i9 % 2;
                                                                }).build();
                                                                // The prompt is built but not yet shown, so its
                                                                // input field can be recolored first. Without a
                                                                // field the colors are skipped and the prompt is
                                                                // shown unchanged.
                                                                inputEditText = passwordDialog.getInputEditText();
                                                                if ((inputEditText != null ? 29 : 37) != 29) {
                                                                    break l7;
                                                                }
                                                            } catch (Exception e5) {
                                                                e4 = e5;
                                                                break l6;
                                                            }
                                                            int i6 = counterA + 77;
                                                            counterB = i6 % 128;
                                                            int i7 = i6 % 2;
                                                            try {
                                                                // Both parity branches apply the primary text color
                                                                // and the hint color to the field. Each reads the
                                                                // activity again for ContextCompat.getColor.
                                                                if (i7 != 0) {
                                                                    inputEditText.setTextColor(ContextCompat.getColor(fragment.getActivity(),
                                                                            R.color.text_style_primary));
                                                                    inputEditText.setHintTextColor(ContextCompat.getColor(fragment.getActivity(),
                                                                            R.color.dialog_input_hint_text));
                                                                    break l7;
                                                                }
                                                                inputEditText.setTextColor(ContextCompat.getColor(fragment.getActivity(),
                                                                        R.color.text_style_primary));
                                                                inputEditText.setHintTextColor(ContextCompat.getColor(fragment.getActivity(),
                                                                        R.color.dialog_input_hint_text));
                                                            } catch (Exception e5) {
                                                                e4 = e5;
                                                                break l6;
                                                            }
                                                            try {
                                                                try {
                                                                    ((SettingsBackupFragment$1) null).superHashCode();
                                                                } catch (Exception e5) {
                                                                    e4 = e5;
                                                                    break l6;
                                                                }
                                                            } catch (Throwable e5) {
                                                                throw e5;
                                                            }
                                                        }
                                                        // Showing the prompt ends this part of the handler
                                                        // and jumps to the dismiss of the first dialog.
                                                        try {
                                                            passwordDialog.show();
                                                            break l5;
                                                        } catch (Exception e5) {
                                                            e4 = e5;
                                                        }
                                                    }
                                                    // Report for failures while building, recoloring or
                                                    // showing the prompt.
                                                    try {
                                                        Object[] args1 = {e4};
                                                        // 12210 minus the sign of uptimeMillis gives 12209
                                                        // once the device has been up for any time.
                                                        // getAbsoluteGravity(0, 0) is 0, so the second
                                                        // argument is 42.
                                                        long uptimeMillis = SystemClock.uptimeMillis();
                                                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12210
                                                                - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                                                Gravity.getAbsoluteGravity(0, 0) + 42,
                                                                (char) (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                                                .getMethod("asBinder", Throwable.class)
                                                                .invoke(null, args1);
                                                    } catch (Throwable e5) {
                                                        Throwable cause1 = e5.getCause();
                                                        if (cause1 != null) {
                                                            throw cause1;
                                                        }
                                                        throw e5;
                                                    }
                                                }
                                            }
                                        }
                                        // The first confirmation is dismissed whether the prompt
                                        // appeared or a check failed.
                                        dialog.dismiss();
                                    } catch (Throwable undeclared) {
                                        throw sneakyThrow(undeclared);
                                    }
                                }).onNegative((dialog, action) -> {
                                    // Cancel on the first confirmation dismisses it. The counter
                                    // updates before and after the dismiss are the only other
                                    // effects.
                                    int i3 = counterB + 81;
                                    counterA = i3 % 128;
                                    int i4 = i3 % 2;
                                    try {
                                        dialog.dismiss();
                                    } catch (Exception e4) {
                                        throw e4;
                                    }
                                    int i5 = counterA + 121;
                                    counterB = i5 % 128;
                                    int i6 = i5 % 2;
                                }).build().show();
                            } catch (Exception e) {
                                // A failure while building or showing the first confirmation is
                                // reported. getTrimmedLength of an empty string is 0, so the first
                                // argument is 12209, and the tap timeout shifted right 16 bits is
                                // added to 42.
                                try {
                                    Object[] args = {e};
                                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209
                                            - TextUtils.getTrimmedLength(""),
                                            (ViewConfiguration.getTapTimeout() >> 16) + 42,
                                            (char) (ViewConfiguration.getDoubleTapTimeout() >> 16)))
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
                    }
                }
            }
            // Every path that leaves l1 ends here, including a null row. counterA plus 19 goes
            // into counterB; for example, 0 gives 19.
            int i1 = counterA + 19;
            counterB = i1 % 128;
            if (i1 % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes a string constant from its encoded form through the lookup table.
    private static String decode(byte[] bs, int[] is, int i, char[] cs) {
        String s;
        // The decoder keeps its running index and length in static fields of getMaxCardElevation.
        // The whole conversion therefore holds that class's lock, so concurrent decodes cannot
        // move each other's position.
        synchronized (getMaxCardElevation.INotificationSideChannel) {
            char[] table = decodeTable;
            int shift = charShift;
            // On the byte path the input is read in reverse. Output position k takes the byte at
            // length minus 1 minus k, adds the offset i, looks that index up in the table and
            // subtracts the shift. For three bytes, output 0 comes from byte 2 and output 2 from
            // byte 0. Bytes are signed, so a negative byte lowers the index.
            if (decodeFromBytes) {
                char[] chars = new char[getMaxCardElevation.asBinder = bs.length];
                getMaxCardElevation.asInterface = 0;
                while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                    chars[getMaxCardElevation.asInterface] = (char) (table[bs[getMaxCardElevation.asBinder - 1
                            - getMaxCardElevation.asInterface] + i] - shift);
                    getMaxCardElevation.asInterface++;
                }
                return new String(chars);
            }
            // The char path subtracts the offset instead of adding it. The int path runs only when
            // both flags are false. A null array on the chosen path throws NullPointerException
            // when its length is read.
            if (decodeFromChars) {
                char[] chars = new char[getMaxCardElevation.asBinder = cs.length];
                getMaxCardElevation.asInterface = 0;
                while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                    chars[getMaxCardElevation.asInterface] = (char) (table[cs[getMaxCardElevation.asBinder - 1
                            - getMaxCardElevation.asInterface] - i] - shift);
                    getMaxCardElevation.asInterface++;
                }
                return new String(chars);
            }
            // Int-array path: the same reversed order and subtracted offset as the char path.
            char[] chars = new char[getMaxCardElevation.asBinder = is.length];
            getMaxCardElevation.asInterface = 0;
            while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                chars[getMaxCardElevation.asInterface] = (char) (table[is[getMaxCardElevation.asBinder - 1
                        - getMaxCardElevation.asInterface] - i] - shift);
                getMaxCardElevation.asInterface++;
            }
            s = new String(chars);
        }
        return s;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked and erased, so the original throwable leaves
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(...),
        // which tells the compiler the path ends.
        throw (T) thrown;
    }

    /**
     * Returns Object's identity hash for this listener.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
