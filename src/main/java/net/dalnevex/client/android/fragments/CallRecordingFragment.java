/*
 * Shows one call recording passed in the fragment arguments. It fills the identity, participant,
 * date and duration labels, plays the stored file in an EasyVideoPlayer, and wires handlers for
 * back navigation, sharing, a participants dialog and deletion. Fonts, helpers, log calls and
 * messages come from reflective lookups keyed by three computed numbers, and text keys come from
 * decodeString. Two static counters are advanced modulo 128 in most methods, and their parity
 * picks between branches. Deletion runs in DeleteRecordingTask on a thread pool; when it succeeds
 * and the fragment is still attached, it broadcasts the deleted recording locally and leaves the
 * screen.
 */
package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.appbar.MaterialToolbar;

import info.briletia.iocipher.File;

import java.lang.ref.WeakReference;
import java.util.Date;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.activities.SendContentActivity;
import net.dalnevex.client.android.easyvideoplayer.EasyVideoCallback;
import net.dalnevex.client.android.easyvideoplayer.EasyVideoPlayer;
import net.dalnevex.client.android.iocipher.media.streamer.HttpMediaStreamer;
import net.dalnevex.client.android.iocipher.media.streamer.IOCipherMediaDataSource;
import net.dalnevex.client.android.models.CallRecording;

import o.CardView;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.TrustedWebUtils;
import o.lambda$new$1;

import one.socializer.android.R;

/**
 * Registered as the player's callback in onCreateView, so player events reach the on* methods
 * below; getRecording gives the anonymous listeners and the nested task access to the private
 * recording field.
 */
public class CallRecordingFragment extends MainFragment implements EasyVideoCallback {
    // Counters updated on every call; their parity selects which branch runs.
    private static int flowCounterA = 1;
    private static int flowCounterB;
    // Key material for decodeString.
    private static int[] stringKey = {};
    /**
     * Set only from the fragment arguments in onCreateView; it stays null when the key is missing
     * or the parcelable is null, and the delete task then reports false without deleting anything.
     */
    private CallRecording callRecording;
    /**
     * Created by inflation in onCreateView and released and cleared in onDestroy; onPause uses it
     * without a null check, so it depends on onCreateView having run first.
     */
    private EasyVideoPlayer easyVideoPlayer;
    /**
     * Only read in onDestroy, which destroys it and clears the field when it is non-null.
     */
    private HttpMediaStreamer mediaStreamer;

    @Override
    public void onCreate(Bundle bundle) {
        // With the initial flowCounterB of 0 the sum is 7, so flowCounterA becomes 7 and the odd
        // branch runs, which only calls super.onCreate; the later sum 7 + 65 = 72 then becomes
        // flowCounterB.
        int i = flowCounterB + 7;
        flowCounterA = i % 128;
        if (i % 2 == 0) {
            super.onCreate(bundle);
            int i1 = 10 / 0;
        } else {
            super.onCreate(bundle);
        }
        int i1 = flowCounterA + 65;
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        try {
            // Passes false for attaching because the fragment manager adds the returned view to
            // the container itself.
            View view = inflater.inflate(R.layout.layout_call_recording, group, false);
            easyVideoPlayer = (EasyVideoPlayer) view.findViewById(R.id.video_view);
            TextView shareIcon = (TextView) view.findViewById(R.id.txt_icon_share);
            TextView localIdentityText = (TextView) view.findViewById(R.id.txt_local_identity);
            TextView participantsText = (TextView) view.findViewById(R.id.txt_participants);
            TextView dateText = (TextView) view.findViewById(R.id.txt_date);
            TextView durationText = (TextView) view.findViewById(R.id.txt_duration);
            LinearLayout deleteLayout = (LinearLayout) view.findViewById(R.id.lyt_delete);
            // Registered before any source is set, so the player can report preparing, errors and
            // other events from the first load onward.
            easyVideoPlayer.setCallback(this);
            Context context = getContext();
            Object fontHelper;
            try {
                // The class resolved from the three numeric arguments supplies a static
                // asBinder(Context) that returns a helper object; with a positive zoom controls
                // timeout the sign term is 1, so the char argument is 27441 - 1 = 27440.
                Object[] args = {context};
                int i = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 5465;
                int i1 = 66 - TextUtils.getTrimmedLength("");
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                fontHelper = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(i, i1,
                        (char) (27441 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))))
                        .getMethod("asBinder", Context.class).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps anything the target throws in an InvocationTargetException;
                // rethrowing its cause surfaces the original exception, and the outer catch passes
                // it on through sneakyThrow. Every reflective call in this file follows the same
                // unwrapping pattern.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Typeface typeface;
            try {
                // Calls the instance method cancel on the helper from the previous step; a
                // non-negative thread time gives the sign term 1, so the char argument is again
                // 27440. The Typeface it returns styles the share icon's text.
                int i = 5465 - TextUtils.getOffsetBefore("", 0);
                int i1 = KeyEvent.keyCodeFromString("") + 66;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                typeface = (Typeface) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(i, i1,
                        (char) (27441 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))))
                        .getMethod("cancel", null).invoke(fontHelper, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            shareIcon.setTypeface(typeface);
            ((MaterialToolbar) view.findViewById(R.id.topAppBar)).setNavigationOnClickListener(v -> {
                // Back navigation from the toolbar goes to the activity's own back handling, so it
                // pops this screen the same way the system back key would.
                int i4 = flowCounterA + 115;
                flowCounterB = i4 % 128;
                int i5 = i4 % 2;
                getActivity().onBackPressed();
                int i6 = flowCounterB + 69;
                flowCounterA = i6 % 128;
                if (i6 % 2 == 0) {
                    ((CallRecordingFragment) null).superHashCode();
                }
            });
            // Arguments may be absent, in which case the block below is skipped and only the
            // handlers are wired.
            Bundle arguments = getArguments();
            // A break out of this labeled block skips only the counter update at its end. Control
            // then resumes at the application context lookup, so the delete, share and
            // participants handlers are wired even when the file could not be loaded.
            loadRecording: {
                if (arguments != null && arguments.containsKey(decodeString(20
                        - KeyEvent.keyCodeFromString(""),
                        new int[]{}).intern())) {
                    int i = flowCounterA + 111;
                    flowCounterB = i % 128;
                    int i1 = i % 2;
                    // Reached only when the key is present; the cast assumes the stored parcelable
                    // is a CallRecording.
                    CallRecording parcelable = (CallRecording) arguments.getParcelable(decodeString(19
                            - TextUtils.indexOf("", '0', 0),
                            new int[]{}).intern());
                    // Stored before the null check, so a null parcelable leaves callRecording null
                    // and later taps and deletion read that null.
                    callRecording = parcelable;
                    if (parcelable != null) {
                        localIdentityText.setText(parcelable.getLocalIdentity().toString());
                        // For scroll bar sizes below 256 the shift yields 0, so the decoded text
                        // passed to getParticipants has length 2.
                        participantsText.setText(callRecording.getParticipants(decodeString((ViewConfiguration.getScrollBarSize()
                                >> 8) + 2, new int[]{}).intern()));
                        // Date(long) takes milliseconds since the epoch, so the recording
                        // timestamp is read in that unit.
                        Date date = new Date(callRecording.getTimestamp());
                        String datePattern = decodeString(17 - TextUtils.lastIndexOf("", '0'),
                                new int[]{}).intern();
                        CharSequence formattedDate;
                        try {
                            // The order (Date in args[0], pattern in args[1]) must match the
                            // parameter types given to getMethod. Color.green(0) is 0, so the
                            // second lookup number is 52, and a double-tap timeout below 65536
                            // keeps the first at 11005.
                            Object[] args = new Object[2];
                            args[1] = datePattern;
                            args[0] = date;
                            formattedDate = (CharSequence) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(11005
                                    - (ViewConfiguration.getDoubleTapTimeout() >> 16), Color.green(0) + 52,
                                    (char) (45178 - (ViewConfiguration.getEdgeSlop() >> 16))))
                                    .getMethod("INotificationSideChannel", Date.class, String.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        dateText.setText(formattedDate);
                        // Shows the raw metadata duration through String.valueOf, without unit
                        // formatting.
                        durationText.setText(String.valueOf(callRecording.getMetadata().duration));
                        try {
                            // A missing file is reported to the listener and ends loading; an
                            // existing file becomes the player's source through
                            // IOCipherMediaDataSource instead of a path or URI.
                            File file = new File(callRecording.getSecureFilePath());
                            if (!file.exists()) {
                                // With no listener attached the report is skipped, but the break
                                // still runs, so no source is set.
                                if (this.mainFragmentListener != null) {
                                    MainFragment.asBinder listener = this.mainFragmentListener;
                                    Object messageFactory;
                                    // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an
                                    // int, so the third number is 51; Color.red(0) gives char 0
                                    // and Color.blue(0) + 206 gives 206. A new instance built with
                                    // the no-argument constructor serves as the message factory.
                                    try {
                                        messageFactory = ((Class) lambda$new$1.asInterface((char) Color.red(0), Color.blue(0) + 206,
                                                Color.rgb(0, 0, 0) + 16777267)).getDeclaredConstructor(null)
                                                .newInstance(null);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    String firstText = decodeString((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 6,
                                            new int[]{}).intern();
                                    String secondText = decodeString(6 - ExpandableListView.getPackedPositionType(0L),
                                            new int[]{}).intern();
                                    Object message;
                                    try {
                                        // The factory's two-string method takes firstText in
                                        // args[0] and secondText in args[1] and returns a message
                                        // object; its instance method cancel then yields the
                                        // Bundle.
                                        Object[] args = new Object[2];
                                        args[1] = secondText;
                                        args[0] = firstText;
                                        message = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getScrollBarSize()
                                                >> 8), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 206,
                                                TextUtils.getCapsMode("", 0, 0) + 51))
                                                .getMethod("INotificationSideChannel", String.class, String.class)
                                                .invoke(messageFactory, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    Bundle messageArgs;
                                    try {
                                        messageArgs = (Bundle) ((Class) lambda$new$1.asInterface((char) (-1
                                                - TextUtils.lastIndexOf("", '0', 0, 0)),
                                                TextUtils.indexOf("", '0', 0) + 207, 51 - TextUtils.indexOf("", "", 0)))
                                                .getMethod("cancel", null).invoke(message, null);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    // This Bundle, passed to the main fragment listener, is how
                                    // the screen reports that the recording file is missing.
                                    listener.getInterfaceDescriptor(messageArgs);
                                }
                                break loadRecording;
                            }
                            // Reached only when the file exists; any exception from the file check
                            // or setSource falls into the catch below.
                            easyVideoPlayer.setSource(new IOCipherMediaDataSource(file));
                        } catch (Exception e) {
                            try {
                                // The exception goes to a static asBinder(Throwable);
                                // View.combineMeasuredStates(0, 0) is 0, so the second number is
                                // 42, and a key repeat delay below 65536 gives char 0.
                                Object[] args = {e};
                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12208
                                        - MotionEvent.axisFromString(""), View.combineMeasuredStates(0, 0) + 42,
                                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                        .getMethod("asBinder", Throwable.class).invoke(null, args);
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                            // Builds the same kind of listener message as the missing-file path,
                            // though its lookup numbers come from other expressions.
                            if (this.mainFragmentListener != null) {
                                MainFragment.asBinder listener = this.mainFragmentListener;
                                Object messageFactory;
                                try {
                                    char c = (char) TextUtils.getCapsMode("", 0, 0);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    // A positive zoom controls timeout gives 207 - 1 = 206, and a
                                    // non-negative thread time gives 52 - 1 = 51, matching the
                                    // numbers of the missing-file factory.
                                    messageFactory = ((Class) lambda$new$1.asInterface(c,
                                            207 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                            52 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1))).getDeclaredConstructor(null)
                                            .newInstance(null);
                                } catch (Throwable e1) {
                                    Throwable cause = e1.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e1;
                                }
                                // View.MeasureSpec.getMode(0) is 0, so the first text has length
                                // 6; AudioTrack.getMinVolume returns 0.0, whose sign is 0, so the
                                // second also has length 6.
                                String firstText = decodeString(6 - View.MeasureSpec.getMode(0),
                                        new int[]{}).intern();
                                float minVolume = AudioTrack.getMinVolume();
                                String secondText = decodeString((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 6,
                                        new int[]{}).intern();
                                Object message;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = secondText;
                                    args[0] = firstText;
                                    char c = (char) TextUtils.getOffsetBefore("", 0);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    // A positive uptime gives 207 - 1 = 206, and
                                    // View.MeasureSpec.getSize(0) is 0, giving 51.
                                    message = ((Class) lambda$new$1.asInterface(c,
                                            207 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                            View.MeasureSpec.getSize(0) + 51))
                                            .getMethod("INotificationSideChannel", String.class, String.class)
                                            .invoke(messageFactory, args);
                                } catch (Throwable e1) {
                                    Throwable cause = e1.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e1;
                                }
                                Bundle messageArgs;
                                try {
                                    // combineMeasuredStates(0, 0) and Color.alpha(0) are both 0,
                                    // so the char is 0 and the third number is 51.
                                    messageArgs = (Bundle) ((Class) lambda$new$1.asInterface((char) View.combineMeasuredStates(0,
                                            0), 205 - MotionEvent.axisFromString(""), 51 - Color.alpha(0)))
                                            .getMethod("cancel", null).invoke(message, null);
                                } catch (Throwable e1) {
                                    Throwable cause = e1.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e1;
                                }
                                listener.getInterfaceDescriptor(messageArgs);
                            }
                            // Leaves the block after the failure report, skipping the counter
                            // update that follows.
                            break loadRecording;
                        }
                        // Reached only after a source was set on the player.
                        int i2 = flowCounterB + 63;
                        flowCounterA = i2 % 128;
                        int i3 = i2 % 2;
                    }
                }
            }
            // The helper below is built from the context returned by CnxComBaseApp.asInterface,
            // not from the fragment's own context used for the typeface.
            Context appContext = CnxComBaseApp.asInterface();
            Object viewHelper;
            try {
                Object[] args = {appContext};
                // A positive elapsed realtime gives 1 + 5464 = 5465, and a maximum key code below
                // 65536 gives char 27440, the same numbers used for the typeface helper class.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                viewHelper = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((elapsedRealtime < 0L ? -1
                        : elapsedRealtime == 0L ? 0 : 1) + 5464, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 66,
                        (char) ((KeyEvent.getMaxKeyCode() >> 16) + 27440))).getMethod("asBinder", Context.class)
                        .invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                // The helper's asBinder(View) is applied to the delete layout. A positive global
                // action key timeout gives 5466 - 1 = 5465, Color.argb(0, 0, 0, 0) is 0 so the
                // second number is 66, and a long press timeout below 65536 gives 27440.
                Object[] args = {deleteLayout};
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5466
                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                        Color.argb(0, 0, 0, 0) + 66, (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 27440)))
                        .getMethod("asBinder", View.class).invoke(viewHelper, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disabling the layout before starting the task stops repeated taps from
                    // launching more deletions while one runs; THREAD_POOL_EXECUTOR runs the task
                    // in parallel rather than on the serial default executor.
                    deleteLayout.setEnabled(false);
                    new DeleteRecordingTask(CallRecordingFragment.this)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                }
            });
            shareIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the recording at tap time through getRecording and passes the
                    // activity, null and a File built from its secure path.
                    SendContentActivity.onTransact(CallRecordingFragment.this.getActivity(), null,
                            new File(CallRecordingFragment.getRecording(CallRecordingFragment.this).getSecureFilePath()));
                }
            });
            participantsText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Participant details are parsed with Html.fromHtml, so markup in them renders
                    // as styled text; the title and button label are resource ids.
                    new AlertDialog.Builder(CallRecordingFragment.this.getActivity())
                            .setTitle(CallRecordingFragment.this.getResources().getString(2131951874))
                            .setMessage(Html.fromHtml(CallRecordingFragment.getRecording(CallRecordingFragment.this).getParticipantsDetails()))
                            .setPositiveButton(2131951751, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    // The only button just closes the dialog.
                                    dialogInterface.dismiss();
                                }
                            }).show();
                }
            });
            return view;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void onPause() {
        // In both branches super.onPause runs before the player is paused, so playback stops
        // whenever the fragment leaves the foreground.
        int i = flowCounterA + 7;
        flowCounterB = i % 128;
        if (i % 2 != 0) {
            super.onPause();
            easyVideoPlayer.pause();
            ((CallRecordingFragment) null).superHashCode();
        } else {
            super.onPause();
            easyVideoPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        // Releasing the player and then clearing the field means a second onDestroy, or a player
        // that was never created, skips the release.
        super.onDestroy();
        EasyVideoPlayer easyVideoPlayer = this.easyVideoPlayer;
        if (easyVideoPlayer != null) {
            int i1 = flowCounterB + 71;
            flowCounterA = i1 % 128;
            int i2 = i1 % 2;
            easyVideoPlayer.release();
            this.easyVideoPlayer = null;
        }
        // Read into a local once so the check and the destroy call see the same object.
        HttpMediaStreamer mediaStreamer = this.mediaStreamer;
        if (mediaStreamer != null) {
            int i1 = flowCounterA + 21;
            flowCounterB = i1 % 128;
            if (i1 % 2 == 0) {
                mediaStreamer.destroy();
                this.mediaStreamer = null;
            } else {
                mediaStreamer.destroy();
                this.mediaStreamer = null;
                ((CallRecordingFragment) null).superHashCode();
            }
        }
        int i3 = flowCounterB + 55;
        flowCounterA = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void onError(EasyVideoPlayer player, Exception e) {
        try {
            // Player errors are only logged; nothing is retried or shown to the user.
            int i = flowCounterA + 123;
            flowCounterB = i % 128;
            if (i % 2 == 0) {
                // View.resolveSize(0, 0) with an unspecified spec returns the size 0, so the tag
                // text has length 21; View.MeasureSpec.makeMeasureSpec(0, 0) is 0, giving 12209.
                String tag = decodeString(View.resolveSize(0, 0) + 21,
                        new int[]{}).intern();
                String message = decodeString(KeyEvent.keyCodeFromString("") + 7,
                        new int[]{}).intern();
                try {
                    Object[] args = new Object[3];
                    // Order must match onTransact(String, String, Throwable): tag, message, then
                    // the player's exception.
                    args[2] = e;
                    args[1] = message;
                    args[0] = tag;
                    int i1 = 12209 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    float minVolume = AudioTrack.getMinVolume();
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(i1,
                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 42,
                            (char) TextUtils.getOffsetBefore("", 0)))
                            .getMethod("onTransact", String.class, String.class, Throwable.class).invoke(null, args);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
            } else {
                String tag = decodeString(80 / View.resolveSize(0, 0),
                        new int[]{}).intern();
                String message = decodeString(KeyEvent.keyCodeFromString("") * 110,
                        new int[]{}).intern();
                try {
                    Object[] args = new Object[3];
                    args[2] = e;
                    args[1] = message;
                    args[0] = tag;
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.indexOf("", "", 0, 0)
                            + 12209, 42 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                            (char) TextUtils.getCapsMode("", 0, 0)))
                            .getMethod("onTransact", String.class, String.class, Throwable.class).invoke(null, args);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Only adds counter updates around super.onAttach; the context is not stored here.
        int i = flowCounterB + 55;
        flowCounterA = i % 128;
        if (i % 2 != 0) {
            super.onAttach(context);
        } else {
            super.onAttach(context);
            int length = ((Object[]) null).length;
        }
        int i3 = flowCounterB + 11;
        flowCounterA = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void onDetach() {
        // Only adds counter updates around super.onDetach.
        int i = flowCounterA + 73;
        flowCounterB = i % 128;
        if (i % 2 != 0) {
            super.onDetach();
            int length = ((Object[]) null).length;
        } else {
            super.onDetach();
        }
        int i1 = flowCounterB + 87;
        flowCounterA = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public void onResume() {
        // Only adds a counter update around super.onResume; playback is not restarted after
        // onPause.
        int i1 = flowCounterA + 65;
        flowCounterB = i1 % 128;
        if (i1 % 2 != 0) {
            super.onResume();
            int length = ((Object[]) null).length;
        } else {
            super.onResume();
        }
    }

    // Decodes an obfuscated string from its packed form.
    private static String decodeString(int length, int[] data) {
        String s;
        // Every working value lives in static fields of TrustedWebUtils, so the whole decode holds
        // the lock on TrustedWebUtils.asBinder; two threads decoding at once would otherwise
        // overwrite each other's halves and index.
        synchronized (TrustedWebUtils.asBinder) {
            char[] block = new char[4];
            // Each int carries two chars, so the buffer is twice the input length; for example, 4
            // ints give 8 chars.
            char[] out = new char[data.length << 1];
            // Works on a copy of stringKey, so whatever asInterface does to the array leaves the
            // static key unchanged for the next call.
            int[] keys = stringKey.clone();
            TrustedWebUtils.INotificationSideChannel = 0;
            // Consumes two ints per pass and reads index + 1, so the input needs an even length.
            while (TrustedWebUtils.INotificationSideChannel < data.length) {
                block[0] = (char) (data[TrustedWebUtils.INotificationSideChannel] >> 16);
                block[1] = (char) data[TrustedWebUtils.INotificationSideChannel];
                block[2] = (char) (data[TrustedWebUtils.INotificationSideChannel + 1] >> 16);
                block[3] = (char) data[TrustedWebUtils.INotificationSideChannel + 1];
                // Chars are unsigned, so shifting block[0] left by 16 and adding block[1] rebuilds
                // the 32-bit value with no sign extension.
                TrustedWebUtils.onTransact = (block[0] << 16) + block[1];
                TrustedWebUtils.cancel = (block[2] << 16) + block[3];
                TrustedWebUtils.asInterface(keys);
                // Sixteen Feistel rounds: the left half is xored with subkey round, passed through
                // onTransact, and xored into the right half, and then the halves swap.
                for (int round = 0; round < 16; round++) {
                    TrustedWebUtils.cancel = TrustedWebUtils.onTransact(TrustedWebUtils.onTransact ^= keys[round])
                            ^ TrustedWebUtils.cancel;
                    int swap = TrustedWebUtils.onTransact;
                    TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
                    TrustedWebUtils.cancel = swap;
                }
                // Undoes the last round's swap, then xors subkey 16 into the right half and subkey
                // 17 into the left.
                int swap = TrustedWebUtils.onTransact;
                TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
                TrustedWebUtils.cancel = swap;
                TrustedWebUtils.cancel = swap ^ keys[16];
                TrustedWebUtils.onTransact ^= keys[17];
                int left = TrustedWebUtils.onTransact;
                int right = TrustedWebUtils.cancel;
                // Unsigned shifts split each 32-bit half back into two 16-bit chars, high part
                // first.
                block[0] = (char) (TrustedWebUtils.onTransact >>> 16);
                block[1] = (char) TrustedWebUtils.onTransact;
                block[2] = (char) (TrustedWebUtils.cancel >>> 16);
                block[3] = (char) TrustedWebUtils.cancel;
                // asInterface runs on the key copy after each block as well as before it.
                TrustedWebUtils.asInterface(keys);
                // Writes the four chars at twice the int index, so the block from ints 2 and 3
                // lands in chars 4 to 7.
                out[TrustedWebUtils.INotificationSideChannel << 1] = block[0];
                out[(TrustedWebUtils.INotificationSideChannel << 1) + 1] = block[1];
                out[(TrustedWebUtils.INotificationSideChannel << 1) + 2] = block[2];
                out[(TrustedWebUtils.INotificationSideChannel << 1) + 3] = block[3];
                TrustedWebUtils.INotificationSideChannel += 2;
            }
            // Keeps only the first length chars; with 8 decoded chars and length 6, the last two
            // are dropped.
            s = new String(out, 0, length);
        }
        return s;
    }

    static CallRecording getRecording(CallRecordingFragment fragment) {
        // Either branch returns the stored field as is, which may be null.
        int i = flowCounterB + 121;
        flowCounterA = i % 128;
        CallRecording callRecording;
        if (i % 2 != 0) {
            callRecording = fragment.callRecording;
        } else {
            callRecording = fragment.callRecording;
            int i1 = 53 / 0;
        }
        return callRecording;
    }

    @Override
    public int getSoftInputMode() {
        // Returns 18 for an even sum and 10 for an odd one; flowCounterA at 0 gives 119, which is
        // odd, so 10, while 1 gives 120, so 18.
        int i = flowCounterA + 119;
        flowCounterB = i % 128;
        return i % 2 == 0 ? 18 : 10;
    }

    @Override
    public void onBuffering(int i) {
        // Buffering progress is not shown anywhere.
        int i1 = flowCounterB + 113;
        flowCounterA = i1 % 128;
        if (i1 % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    @Override
    public void onClickVideoFrame(EasyVideoPlayer player) {
        int i = flowCounterA + 5;
        flowCounterB = i % 128;
        if (i % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    @Override
    public void onCompletion(EasyVideoPlayer player) {
        // Completion only advances the counters; the player is left in whatever state it reaches.
        int i = flowCounterB + 13;
        flowCounterA = i % 128;
        int i1 = i % 2;
    }

    @Override
    public void onPaused(EasyVideoPlayer player) {
        int i = flowCounterA + 5;
        flowCounterB = i % 128;
        if (i % 2 != 0) {
            int i1 = 10 / 0;
        }
    }

    @Override
    public void onPrepared(EasyVideoPlayer player) {
        int i1 = flowCounterA + 91;
        flowCounterB = i1 % 128;
        if (i1 % 2 != 0) {
            ((CallRecordingFragment) null).superHashCode();
        }
    }

    @Override
    public void onPreparing(EasyVideoPlayer player) {
        // Preparing only advances the counters, with no loading indicator.
        int i = flowCounterA + 73;
        flowCounterB = i % 128;
        int i1 = i % 2;
    }

    @Override
    public void onRetry(EasyVideoPlayer player, Uri uri) {
        // Retry and submit events only advance the counters; the URI is not used.
        int i = flowCounterB + 7;
        flowCounterA = i % 128;
        int i2 = i % 2;
    }

    @Override
    public void onStarted(EasyVideoPlayer player) {
        // Start of playback only advances the counters.
        int i = flowCounterB + 107;
        flowCounterA = i % 128;
        int i1 = i % 2;
    }

    @Override
    public void onSubmit(EasyVideoPlayer player, Uri uri) {
        int i = flowCounterB + 57;
        flowCounterA = i % 128;
        int i2 = i % 2;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is rethrown unchanged, checked or
        // not; the RuntimeException return type lets callers write throw sneakyThrow(...) so the
        // compiler sees the path end. It never returns.
        throw (T) thrown;
    }

    /**
     * A raw AsyncTask, so its parameters and result are typed Object and cast in doInBackground
     * and onPostExecute.
     */
    static class DeleteRecordingTask extends AsyncTask {
        /**
         * Counters of the same kind as the fragment's, but kept separate for the task.
         */
        private static int taskFlowA;
        // Key used by decodeChars.
        private static long decodeKey = -4954807196239580194L;
        private static int taskFlowB = 1;
        /**
         * The weak reference lets the fragment be collected while deletion runs; deleteRecording
         * and finishWithResult each fetch it again and check it.
         */
        private WeakReference<CallRecordingFragment> fragmentReference = null;

        @Override
        protected Object doInBackground(Object[] params) {
            // Runs on a pool thread; the cast to String[] works because the click handler passed a
            // String array.
            int i = taskFlowA + 123;
            taskFlowB = i % 128;
            String[] args = (String[]) params;
            Boolean result;
            if (i % 2 != 0) {
                result = deleteRecording(args);
            } else {
                result = deleteRecording(args);
                int i2 = 3 / 0;
            }
            int i2 = taskFlowA + 49;
            taskFlowB = i2 % 128;
            int i3 = i2 % 2;
            return result;
        }

        @Override
        protected void onPostExecute(Object result) {
            // Runs on the main thread after doInBackground and hands its Boolean to
            // finishWithResult.
            int i = taskFlowA + 69;
            taskFlowB = i % 128;
            if (i % 2 == 0) {
                finishWithResult((Boolean) result);
                ((DeleteRecordingTask) null).superHashCode();
            } else {
                finishWithResult((Boolean) result);
            }
            int i1 = taskFlowB + 13;
            taskFlowA = i1 % 128;
            if (i1 % 2 != 0) {
                int i2 = 70 / 0;
            }
        }

        private DeleteRecordingTask(CallRecordingFragment fragment) {
            // Created only from the fragment's delete handler, which passes itself.
            fragmentReference = new WeakReference<>(fragment);
        }

        protected Boolean deleteRecording(String... args) {
            try {
                int i = taskFlowA + 51;
                taskFlowB = i % 128;
                int i1 = i % 2;
                // The local strong reference keeps the fragment alive for the rest of this method
                // once it has been obtained.
                CallRecordingFragment fragment = fragmentReference.get();
                boolean deleted = false;
                if (fragment != null) {
                    int i2 = taskFlowA + 23;
                    taskFlowB = i2 % 128;
                    int i3 = i2 % 2;
                    // Returns false, deleting nothing, when the fragment is gone, detached or has
                    // no recording.
                    if (fragment.isAdded()) {
                        int i4 = taskFlowB + 43;
                        taskFlowA = i4 % 128;
                        if (i4 % 2 == 0) {
                            if (CallRecordingFragment.getRecording(fragment) == null) {
                                return deleted;
                            }
                        } else {
                            CallRecording recording = CallRecordingFragment.getRecording(fragment);
                            int length = ((Object[]) null).length;
                            if (recording == null) {
                                return deleted;
                            }
                        }
                        int i5 = taskFlowA + 115;
                        taskFlowB = i5 % 128;
                        int i6 = i5 % 2;
                        Context context = CnxComBaseApp.asInterface();
                        Object store;
                        try {
                            Object[] params = {context};
                            // A static asInterface(Context) returns a store object. Thread
                            // priorities run from -20 to 19, so adding 20 gives 0 to 39, and
                            // shifting right by 6 gives 0, which makes the second number 14; a
                            // window touch slop below 256 gives char 9606.
                            store = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.getCapsMode("",
                                    0, 0) + 5196, 14 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                    (char) (9606 - (ViewConfiguration.getWindowTouchSlop() >> 8))))
                                    .getMethod("asInterface", Context.class).invoke(null, params);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        Object recordings;
                        try {
                            // Color.blue(0), complexToFraction(0, 0, 0) and makeMeasureSpec(0, 0)
                            // all give 0, so the numbers are 5196, 14 and 9606 again; the store's
                            // instance method INotificationSideChannel then returns the recordings
                            // object.
                            int i7 = Color.blue(0) + 5196;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            recordings = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(i7,
                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 14,
                                    (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 9606)))
                                    .getMethod("INotificationSideChannel", null).invoke(store, null);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        // The recording is read again here, and its deletion result comes from the
                        // recordings object's cancel(CallRecording).
                        CallRecording recording = CallRecordingFragment.getRecording(fragment);
                        try {
                            Object[] params = {recording};
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            // A positive zoom controls timeout gives 1 + 4678 = 4679, and a key
                            // repeat timeout below 65536 gives 24.
                            deleted = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((zoomControlsTimeout
                                    < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 4678,
                                    24 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    (char) (ViewConfiguration.getScrollBarSize() >> 8)))
                                    .getMethod("cancel", CallRecording.class).invoke(recordings, params);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                    }
                }
                return deleted;
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        protected void finishWithResult(Boolean result) {
            // Does nothing on a false result, and nothing unless the fragment is still added and
            // has an activity.
            int i = taskFlowA + 93;
            taskFlowB = i % 128;
            CallRecordingFragment fragment;
            if (i % 2 != 0) {
                fragment = fragmentReference.get();
                if (!result.booleanValue()) {
                    return;
                }
            } else {
                fragment = fragmentReference.get();
                boolean booleanValue = result;
                ((DeleteRecordingTask) null).superHashCode();
                if (!booleanValue) {
                    return;
                }
            }
            if (fragment != null && fragment.isAdded()) {
                int i1 = taskFlowA + 51;
                taskFlowB = i1 % 128;
                if (i1 % 2 == 0) {
                    FragmentActivity activity = fragment.getActivity();
                    int length = ((Object[]) null).length;
                    if (activity == null) {
                        return;
                    }
                } else if (fragment.getActivity() == null) {
                    return;
                }
                // For a window touch slop below 256 the offset is 0, and a positive scroll
                // friction gives 1 - 1 = 0 for the extra's offset; the extra's value is the
                // deleted recording.
                Intent intent = new Intent(decodeChars(ViewConfiguration.getWindowTouchSlop() >> 8,
                        new char[]{}).intern());
                float scrollFriction = ViewConfiguration.getScrollFriction();
                intent.putExtra(decodeChars((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                        - 1,
                        new char[]{}).intern(),
                        CallRecordingFragment.getRecording(fragment));
                // LocalBroadcastManager delivers only to receivers registered in this process, and
                // the application context keeps the sender independent of the fragment.
                LocalBroadcastManager.getInstance(CnxComBaseApp.asInterface()).sendBroadcast(intent);
                // After the broadcast the screen is left through the activity's back handling.
                fragment.getActivity().onBackPressed();
                int i2 = taskFlowA + 119;
                taskFlowB = i2 % 128;
                int i3 = i2 % 2;
            }
        }

        // Decodes an obfuscated string; the first four chars of the decoded buffer are a header.
        private static String decodeChars(int offset, char[] data) {
            String s;
            // Every working value lives in static fields of CardView, so the decode holds the lock
            // on CardView.asInterface.
            synchronized (CardView.asInterface) {
                char[] chars = CardView.onTransact(decodeKey, data, offset);
                CardView.asBinder = 4;
                // Starting at index 4, each char is xored with one of the four header chars (index
                // % 4) and with (index - 4) * decodeKey cut to its low 16 bits. For example, index
                // 4 uses chars[0] and 0, and index 9 uses chars[1] and 5 * decodeKey.
                while (CardView.asBinder < chars.length) {
                    CardView.cancel = CardView.asBinder - 4;
                    chars[CardView.asBinder] = (char) (int) (chars[CardView.asBinder] ^ chars[CardView.asBinder % 4]
                            ^ CardView.cancel * decodeKey);
                    CardView.asBinder++;
                }
                // Drops the four header chars, so a 10-char buffer yields a 6-char string.
                s = new String(chars, 4, chars.length - 4);
            }
            return s;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground and only advances the counters.
            int i = taskFlowA + 9;
            taskFlowB = i % 128;
            int i1 = i % 2;
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private int superHashCode() {
            // Returns the superclass hash code for the task.
            return super.hashCode();
        }
    }

    private int superHashCode() {
        // Returns the superclass hash code for the fragment.
        return super.hashCode();
    }
}
