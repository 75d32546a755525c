/*
 * Shows one self-destructing chat video behind a blur overlay and plays it once when the play icon
 * is tapped. onCreateView reads a ChatMessageInfo from the fragment arguments and gives the
 * EasyVideoPlayer either an encrypted-file source or a plain Uri source. On a load error, on
 * completion or on back navigation it asks mainFragmentListener to navigate, using a Bundle built
 * through a chain of reflective calls. Starting playback and destroying the fragment both mark the
 * self-destruct time as used and hand a task that passes the message on to a reflectively obtained
 * object. onAttach, onResume, onNumberOfDisplayChanged and onScreenShotTaken share chatListener
 * and externalDisplayAdded to report a capture or a second display, while two static counters are
 * stepped mod 128 throughout.
 */
package net.dalnevex.client.android.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.github.mmin18.widget.RealtimeBlurView;
import com.google.android.material.appbar.MaterialToolbar;

import java.io.File;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.easyvideoplayer.EasyVideoCallback;
import net.dalnevex.client.android.easyvideoplayer.EasyVideoPlayer;
import net.dalnevex.client.android.iocipher.media.streamer.HttpMediaStreamer;
import net.dalnevex.client.android.iocipher.media.streamer.IOCipherMediaDataSource;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.shotwatch.ScreenshotData;

import o.CardView;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.lambda$new$1;

import one.socializer.android.R;

/**
 * Registers itself as the player's EasyVideoCallback, so player events arrive here on the same
 * instance that owns the player and the message. Of those callbacks, onCompletion is the one that
 * navigates. onScreenShotTaken and onNumberOfDisplayChanged are fed from outside and both route
 * into the host's onTransact report.
 */
public class ChatSelfDestructVideoFragment extends MainFragment implements EasyVideoCallback {

    // Key used to decode the embedded strings
    private static long decodeKey = 8811909536412015533L;
    /**
     * Two static counters shared by every instance of this fragment and stepped mod 128 by nearly
     * every method. Starting from 1, a first onCreate sets sequenceStep = (1 + 123) % 128 = 124
     * and then sequenceIndex = (124 + 51) % 128 = 47.
     */
    private static int sequenceIndex = 1;
    /**
     * Holds 0 until a method first writes it. After any write it lies in 0..127, because every
     * write is a non-negative sum of a counter and a positive constant taken mod 128.
     */
    private static int sequenceStep;
    /**
     * Found in the inflated layout in onCreateView, paused in onPause, then released and set to
     * null in onDestroy. Code that runs after onDestroy therefore sees null here.
     */
    private EasyVideoPlayer easyVideoPlayer;
    /**
     * Read from the fragment arguments in onCreateView. It stays null when there are no arguments
     * or no matching parcelable, which is why processIfExternalDisplayAdded and onScreenShotTaken
     * test it before use.
     */
    private ChatMessageInfo chatMessageInfo;
    /**
     * Destroyed and cleared in onDestroy whenever it is non-null.
     */
    private HttpMediaStreamer mediaStreamer;
    /**
     * The host activity, but only when it implements ChatFragment.INotificationSideChannel. It is
     * set in onAttach, cleared in onDetach, and receives the onTransact reports about the current
     * message.
     */
    ChatFragment.INotificationSideChannel chatListener;
    /**
     * True when more than one display is counted. It comes from the host's asBinder() in onAttach
     * or from onNumberOfDisplayChanged, and it gates the report in processIfExternalDisplayAdded.
     */
    private boolean externalDisplayAdded;

    /**
     * Only steps the counters around the superclass call. All view and message state is built
     * later, in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        int step = sequenceIndex + 123;
        sequenceStep = step % 128;
        int parity = step % 2;
        super.onCreate(savedInstanceState);
        int exitStep = sequenceStep + 51;
        sequenceIndex = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The outer try catches every throwable from the reflective calls and passes it through
        // rethrow. This lets checked exceptions leave a method whose signature cannot declare
        // them.
        try {
            View rootView = inflater.inflate(R.layout.layout_chat_self_destruct_video, container, false);

            // Declared final so the play-click listener can capture it and hide the blur overlay
            // when playback begins.
            final RealtimeBlurView blurLayout = (RealtimeBlurView) rootView.findViewById(R.id.blur_layout);
            this.easyVideoPlayer = (EasyVideoPlayer) rootView.findViewById(R.id.video_view);
            final TextView iconPlay = (TextView) rootView.findViewById(R.id.icon_play);

            // Registers this fragment for player callbacks. With looping off, one full pass ends
            // in onCompletion, which navigates away instead of replaying.
            this.easyVideoPlayer.setCallback(this);
            this.easyVideoPlayer.setLoop(false);

            Context context = getContext();
            Object fontProvider;
            try {
                Object[] args = {context};
                // The helper turns the three numeric arguments into a Class, and that class's
                // static asBinder(Context) is invoked with the fragment context. The returned
                // object is the receiver of the next reflective call.
                fontProvider = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465
                        - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 66,
                        (char) ((android.os.Process.myPid() >> 22) + 27440))).getMethod("asBinder", Context.class)
                        .invoke(null, args);
            } catch (Throwable e) {
                // A reflective invocation wraps whatever the target throws in an exception that
                // carries the real error as its cause. Rethrowing the cause surfaces that error,
                // and a throwable with no cause is rethrown as is. The same unwrapping follows
                // every reflective call in this class.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Typeface typeface;
            try {
                // Calls cancel() with no arguments on the object from the previous step and casts
                // the result to the Typeface applied to the play icon below.
                typeface = (Typeface) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465
                        - (ViewConfiguration.getScrollDefaultDelay() >> 16), TextUtils.indexOf("", "") + 66,
                        (char) (View.resolveSizeAndState(0, 0, 0) + 27440))).getMethod("cancel", null)
                        .invoke(fontProvider, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            iconPlay.setTypeface(typeface);
            ((MaterialToolbar) rootView.findViewById(R.id.topAppBar)).setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back navigation: with a main listener attached, it builds navigation
                    // arguments and passes them on. With no listener the click only steps the
                    // counters.
                    try {
                        int step = sequenceIndex + 67;
                        sequenceStep = step % 128;
                        int parity = step % 2;
                        if (ChatSelfDestructVideoFragment.this.mainFragmentListener != null) {
                            MainFragment.asBinder listener = ChatSelfDestructVideoFragment.this.mainFragmentListener;
                            Object builder;
                            try {
                                // Creates an instance of a class resolved by
                                // lambda$new$1.asInterface through its no-argument constructor.
                                // This builder is then filled with two decoded strings.
                                builder = ((Class) lambda$new$1.asInterface((char) (-1 - TextUtils.indexOf("", '0', 0)),
                                        206 - View.MeasureSpec.getSize(0), 51 - Drawable.resolveOpacity(0, 0)))
                                        .getDeclaredConstructor(null).newInstance(null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            // The comparison chain maps the CPU time to -1, 0 or 1, and that value
                            // becomes decode's offset. intern() returns the canonical String
                            // instance for those contents.
                            String firstPart = decode(cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1,
                                    new char[]{}).intern();
                            String secondPart = decode(1 - View.resolveSize(0, 0),
                                    new char[]{}).intern();
                            Object filled;
                            try {
                                // The array order must match the (String, String) signature looked
                                // up below: args[0] is firstPart and args[1] is secondPart, even
                                // though they are filled in the reverse order.
                                Object[] args = new Object[2];
                                args[1] = secondPart;
                                args[0] = firstPart;
                                char seedChar = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                                long cpuTime2 = android.os.Process.getElapsedCpuTime();
                                // Calls INotificationSideChannel(String, String) on the builder.
                                // Its result, not the builder itself, receives the cancel() call
                                // that produces the Bundle.
                                filled = ((Class) lambda$new$1.asInterface(seedChar,
                                        (cpuTime2 < 0L ? -1 : cpuTime2 == 0L ? 0 : 1) + 205,
                                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 51))
                                        .getMethod("INotificationSideChannel", String.class, String.class)
                                        .invoke(builder, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            Bundle navigationArgs;
                            try {
                                float length = PointF.length(0.0F, 0.0F);
                                // cancel() on the filled object yields the Bundle that the main
                                // listener's getInterfaceDescriptor receives.
                                navigationArgs = (Bundle) ((Class) lambda$new$1.asInterface((char) (length > 0.0F ? 1
                                        : length == 0.0F ? 0 : -1), View.MeasureSpec.getSize(0) + 206,
                                        50 - MotionEvent.axisFromString(""))).getMethod("cancel", null)
                                        .invoke(filled, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // Load failure, onCompletion, onScreenShotTaken and
                            // processIfExternalDisplayAdded use the same build, fill and extract
                            // sequence. It must run in this order because each step's receiver is
                            // the previous step's result.
                            listener.getInterfaceDescriptor(navigationArgs);
                        }
                        int exitStep = sequenceStep + 111;
                        sequenceIndex = exitStep % 128;
                        if (exitStep % 2 != 0) {
                            return;
                        }
                        ((ChatSelfDestructVideoFragment) null).superHashCode();
                    } catch (Throwable t) {
                        // Sends any throwable out of onClick unchanged, checked or not.
                        throw rethrow(t);
                    }
                }
            });
            // Source loading is a labelled block. break loadSource ends it once a source is set,
            // or when no message can be read, and so skips the failure handling at its end.
            Bundle arguments = getArguments();
            loadSource: {
                if (arguments != null) {
                    int argStep = sequenceStep + 21;
                    sequenceIndex = argStep % 128;
                    int argParity = argStep % 2;
                    // Goes on only when the arguments contain the decoded key. Otherwise no source
                    // is set, chatMessageInfo stays null, and the play button later has no message
                    // to update.
                    if (arguments.containsKey(decode(49 - AndroidCharacter.getMirror('0'),
                            new char[]{}).intern())) {
                        int readStep = sequenceStep + 1;
                        sequenceIndex = readStep % 128;
                        ChatMessageInfo messageInfo;
                        if (readStep % 2 != 0) {
                            // The field is assigned before the null test, so chatMessageInfo
                            // matches the argument even when the argument is null. A null message
                            // leaves the player without a source and does not trigger failure
                            // handling.
                            messageInfo = (ChatMessageInfo) arguments.getParcelable(decode(-(byte) KeyEvent.getModifierMetaStateMask(),
                                    new char[]{}).intern());
                            chatMessageInfo = messageInfo;
                            if (messageInfo == null) {
                                break loadSource;
                            }
                        } else {
                            messageInfo = (ChatMessageInfo) arguments.getParcelable(decode(-(byte) KeyEvent.getModifierMetaStateMask(),
                                    new char[]{}).intern());
                            chatMessageInfo = messageInfo;
                            int trap = 85 / 0;
                            if (messageInfo == null) {
                                break loadSource;
                            }
                        }
                        // An exception in any of the three stages below is stored in error. It
                        // then falls through to the failure handling after the failed block.
                        Exception error;
                        failed: {
                            File file;
                            resolveFile: {
                                try {
                                    // Prefers the encrypted copy: when it exists, the path from
                                    // getFilePath(getContext()) is opened as an iocipher File.
                                    // Because it is assigned to file, that type is a java.io.File
                                    // subtype.
                                    if (messageInfo.isSecureFileExists()) {
                                        file = new info.briletia.iocipher.File(chatMessageInfo.getFilePath(getContext()));
                                        break resolveFile;
                                    }
                                    // Falls back to the original unencrypted file when its path is
                                    // non-empty. TextUtils.isEmpty treats null and an empty path
                                    // the same.
                                    if (!TextUtils.isEmpty(chatMessageInfo.getOriginalFilePath())) {
                                        file = chatMessageInfo.getOriginalFile();
                                        break resolveFile;
                                    }
                                } catch (Exception e) {
                                    // An exception while checking for or opening either copy goes
                                    // straight to failure handling.
                                    error = e;
                                    break failed;
                                }
                                // Neither copy is available, so file becomes null and loading
                                // continues with the source choice below.
                                int noFileStep = sequenceIndex + 41;
                                sequenceStep = noFileStep % 128;
                                int noFileParity = noFileStep % 2;
                                file = null;
                            }
                            secureSource: {
                                try {
                                    // When the encrypted copy exists, this skips the Uri path and
                                    // goes to the IOCipherMediaDataSource step after the block.
                                    // isSecureFileExists is asked a second time here, not reused
                                    // from above.
                                    if (chatMessageInfo.isSecureFileExists()) {
                                        break secureSource;
                                    }
                                    // null is not an instance of any type, so when no copy was
                                    // found this branch runs with file == null. A plain File from
                                    // getOriginalFile also lands here.
                                    if (!(file instanceof info.briletia.iocipher.File)) {
                                        EasyVideoPlayer player = this.easyVideoPlayer;
                                        Uri uri;
                                        try {
                                            Object[] args = {file};
                                            // Converts the File into a Uri through a reflective
                                            // static cancel(File) and sets it as the player's
                                            // source.
                                            uri = (Uri) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(11313
                                                    - (ViewConfiguration.getTouchSlop() >> 8),
                                                    50 - (byte) KeyEvent.getModifierMetaStateMask(),
                                                    (char) (ExpandableListView.getPackedPositionChild(0L) + 1)))
                                                    .getMethod("cancel", File.class).invoke(null, args);
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                        player.setSource(uri);
                                        // A source is now set, so loading ends here without
                                        // reaching failure handling.
                                        break loadSource;
                                    }
                                } catch (Exception e) {
                                    // A failure in the Uri conversion or in setSource is handled
                                    // like a file-resolution failure.
                                    error = e;
                                    break failed;
                                }
                                // Reached only when file is an iocipher File but the second
                                // isSecureFileExists call returned false. It still falls through
                                // to the encrypted source below.
                                int secureStep = sequenceIndex + 115;
                                sequenceStep = secureStep % 128;
                                int secureParity = secureStep % 2;
                            }
                            try {
                                // Streams the encrypted file through IOCipherMediaDataSource. If
                                // file is a plain File here, the cast throws ClassCastException,
                                // which is caught and treated as a load error.
                                this.easyVideoPlayer.setSource(new IOCipherMediaDataSource((info.briletia.iocipher.File) file));
                                break loadSource;
                            } catch (Exception e) {
                                error = e;
                            }
                        }
                        // Failure handling: the stored exception is passed to a reflective static
                        // asBinder(Throwable). After that, the same navigation as the back button
                        // runs if a listener is attached.
                        try {
                            Object[] args = {error};
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.getCapsMode("",
                                    0, 0) + 12209, 41 - android.os.Process.getGidForName(""),
                                    (char) (-16777216 - Color.rgb(0, 0, 0)))).getMethod("asBinder", Throwable.class)
                                    .invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // A missing main listener leaves the fragment showing with no source after
                        // the error has been passed on.
                        if (this.mainFragmentListener != null) {
                            MainFragment.asBinder listener = this.mainFragmentListener;
                            Object builder;
                            try {
                                char seedChar = (char) TextUtils.indexOf("", "");
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                // The builder class is resolved afresh at each navigation site, so
                                // every site derives its arguments from its own platform calls.
                                builder = ((Class) lambda$new$1.asInterface(seedChar,
                                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 207,
                                        51 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                        .getDeclaredConstructor(null).newInstance(null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            String firstPart = decode((ViewConfiguration.getWindowTouchSlop() >> 8) + 1,
                                    new char[]{}).intern();
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            String secondPart = decode(1 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                    new char[]{}).intern();
                            Object filled;
                            try {
                                Object[] args = new Object[2];
                                args[1] = secondPart;
                                args[0] = firstPart;
                                // Fills the builder with this site's two decoded strings, in the
                                // same (String, String) order as in back navigation.
                                filled = ((Class) lambda$new$1.asInterface((char) TextUtils.getTrimmedLength(""),
                                        205 - TextUtils.lastIndexOf("", '0', 0),
                                        ExpandableListView.getPackedPositionChild(0L) + 52))
                                        .getMethod("INotificationSideChannel", String.class, String.class)
                                        .invoke(builder, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            Bundle navigationArgs;
                            try {
                                char seedChar = (char) TextUtils.indexOf("", "", 0);
                                int seedIndex = View.MeasureSpec.getMode(0) + 206;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                // Extracts the Bundle through cancel() on the filled object.
                                // Nothing is cached between navigation sites.
                                navigationArgs = (Bundle) ((Class) lambda$new$1.asInterface(seedChar, seedIndex,
                                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 50))
                                        .getMethod("cancel", null).invoke(filled, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            listener.getInterfaceDescriptor(navigationArgs);
                        }
                    }
                }
            }
            // Play click: reveals and starts the video, marks the message spent, and hands a task
            // carrying the message to an executor object.
            iconPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Hiding the blur overlay and the icon before start() reveals the video as
                        // playback begins, and removes the icon so it cannot be tapped a second
                        // time.
                        blurLayout.setVisibility(View.GONE);
                        iconPlay.setVisibility(View.GONE);
                        ChatSelfDestructVideoFragment.this.easyVideoPlayer.start();
                        ChatMessageInfo messageInfo = ChatSelfDestructVideoFragment.this.chatMessageInfo;
                        // Sets the used time to the full self-destruct time, so the message counts
                        // as spent as soon as playback starts, not when it ends.
                        messageInfo.setSelfDestructTimeUsed(messageInfo.getSelfDestructTime());
                        Object executor;
                        try {
                            // A reflective static asInterface() returns the object that later
                            // receives the runnable through INotificationSideChannel(Runnable).
                            executor = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8188 - Color.green(0),
                                    View.resolveSizeAndState(0, 0, 0) + 12,
                                    (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 9217)))
                                    .getMethod("asInterface", null).invoke(null, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The task reads chatMessageInfo when it runs, not when it is created, so
                        // it sees the field as it is at that moment.
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    int step = sequenceIndex + 71;
                                    sequenceStep = step % 128;
                                    int parity = step % 2;
                                    // Takes the application context from CnxComBaseApp rather than
                                    // the fragment's, so the task does not need the fragment to
                                    // still be attached.
                                    Context appContext = CnxComBaseApp.asInterface();
                                    Object databaseHelper;
                                    try {
                                        Object[] args = {appContext};
                                        int seedIndex = 5195 - TextUtils.indexOf("", '0');
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        // First of three chained reflective calls: a static
                                        // asInterface(Context), then
                                        // INotificationSideChannel$Default() on its result, then
                                        // onTransact(ChatMessageInfo) on that, passing the
                                        // message.
                                        databaseHelper = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(seedIndex,
                                                15 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                                (char) (9606 - View.MeasureSpec.getMode(0))))
                                                .getMethod("asInterface", Context.class).invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    Object messageDao;
                                    try {
                                        int seedIndex = TextUtils.indexOf("", "", 0, 0) + 5196;
                                        int seedLength = TextUtils.indexOf("", "", 0, 0) + 14;
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        messageDao = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(seedIndex, seedLength,
                                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 9605)))
                                                .getMethod("INotificationSideChannel$Default", null).invoke(databaseHelper, null);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    ChatMessageInfo info = ChatSelfDestructVideoFragment.this.chatMessageInfo;
                                    try {
                                        // onTransact must return a non-null Boolean, because
                                        // booleanValue() is called on the result.
                                        Object[] args = {info};
                                        ((Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(4703
                                                - (ViewConfiguration.getScrollBarSize() >> 8),
                                                17 - TextUtils.lastIndexOf("", '0'), (char) (42270 - Color.red(0))))
                                                .getMethod("onTransact", ChatMessageInfo.class).invoke(messageDao, args)).booleanValue();
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    int exitStep = sequenceStep + 33;
                                    sequenceIndex = exitStep % 128;
                                    if (exitStep % 2 != 0) {
                                        return;
                                    }
                                    ((ChatSelfDestructVideoFragment) null).superHashCode();
                                } catch (Throwable t) {
                                    throw rethrow(t);
                                }
                            }
                        };
                        // Hands the runnable to the executor object's
                        // INotificationSideChannel(Runnable). When it runs is decided by that
                        // object.
                        try {
                            Object[] args = {runnable};
                            int seedIndex = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 8188;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(seedIndex,
                                    13 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    (char) (ExpandableListView.getPackedPositionChild(0L) + 9218)))
                                    .getMethod("INotificationSideChannel", Runnable.class).invoke(executor, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The counters are stepped only after the hand-off, so an exception from
                        // any step above leaves them unchanged for this click.
                        int step = sequenceIndex + 7;
                        sequenceStep = step % 128;
                        int parity = step % 2;
                    } catch (Throwable t) {
                        throw rethrow(t);
                    }
                }
            });
            // Both listeners hold final locals and reach the fragment through
            // ChatSelfDestructVideoFragment.this, so the returned view keeps this fragment
            // reachable while it is attached.
            return rootView;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Pauses the player but keeps it. Release happens only in onDestroy, so the player field is
     * still set here.
     */
    @Override
    public void onPause() {
        int step = sequenceStep + 119;
        sequenceIndex = step % 128;
        int parity = step % 2;
        super.onPause();
        this.easyVideoPlayer.pause();
        int exitStep = sequenceStep + 51;
        sequenceIndex = exitStep % 128;
        if (exitStep % 2 != 0) {
            return;
        }
        ((ChatSelfDestructVideoFragment) null).superHashCode();
    }

    @Override
    public void onDestroy() {
        try {
            // Marks the self-destruct time used on the way out as well, so leaving the screen
            // spends the message even if play was never tapped.
            ChatMessageInfo messageInfo = this.chatMessageInfo;
            messageInfo.setSelfDestructTimeUsed(messageInfo.getSelfDestructTime());
            Object executor;
            try {
                int seedIndex = (ViewConfiguration.getLongPressTimeout() >> 16) + 8188;
                // Obtains the executor object the same way the play click does, but from a
                // separately computed set of helper arguments.
                executor = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(seedIndex,
                        11 - ImageFormat.getBitsPerPixel(0), (char) (MotionEvent.axisFromString("") + 9218)))
                        .getMethod("asInterface", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Same update task as the play click, followed by a local broadcast of the message
            // once onTransact has returned.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        Context appContext = CnxComBaseApp.asInterface();
                        Object databaseHelper;
                        try {
                            Object[] args = {appContext};
                            databaseHelper = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getScrollDefaultDelay()
                                    >> 16) + 5196, TextUtils.lastIndexOf("", '0', 0, 0) + 15,
                                    (char) (9606 - (KeyEvent.getMaxKeyCode() >> 16))))
                                    .getMethod("asInterface", Context.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        Object messageDao;
                        try {
                            messageDao = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5195
                                    - ImageFormat.getBitsPerPixel(0),
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 14,
                                    (char) (9606 - View.MeasureSpec.makeMeasureSpec(0, 0))))
                                    .getMethod("INotificationSideChannel$Default", null).invoke(databaseHelper, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        ChatMessageInfo info = ChatSelfDestructVideoFragment.this.chatMessageInfo;
                        try {
                            Object[] args = {info};
                            int seedIndex = 4703 - (android.os.Process.myTid() >> 22);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            ((Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(seedIndex,
                                    19 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 42270)))
                                    .getMethod("onTransact", ChatMessageInfo.class).invoke(messageDao, args)).booleanValue();
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        Intent intent = new Intent();
                        // Broadcasts in-process through LocalBroadcastManager, under a decoded
                        // action with the message as a decoded extra, so receivers in the same
                        // process registered for that action get the updated message.
                        intent.setAction(decode(1 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                new char[]{}).intern());
                        intent.putExtra(decode(1 - Color.green(0),
                                new char[]{}).intern(), ChatSelfDestructVideoFragment.this.chatMessageInfo);
                        LocalBroadcastManager.getInstance(CnxComBaseApp.asInterface()).sendBroadcast(intent);
                        int step = sequenceIndex + 93;
                        sequenceStep = step % 128;
                        int parity = step % 2;
                    } catch (Throwable t) {
                        throw rethrow(t);
                    }
                }
            };
            try {
                Object[] args = {runnable};
                // The hand-off must happen before super.onDestroy and the release below. The task
                // keeps its own reference to the fragment through
                // ChatSelfDestructVideoFragment.this.
                int seedIndex = 8188 - (ViewConfiguration.getEdgeSlop() >> 16);
                int seedLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 12;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(seedIndex, seedLength,
                        (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 9216)))
                        .getMethod("INotificationSideChannel", Runnable.class).invoke(executor, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The superclass teardown runs after the task is handed off and before the player and
            // streamer are released.
            super.onDestroy();
            EasyVideoPlayer easyVideoPlayer = this.easyVideoPlayer;
            // The null check makes a second pass harmless for the player, because the reference is
            // cleared right after release.
            if (easyVideoPlayer != null) {
                int step = sequenceIndex + 85;
                sequenceStep = step % 128;
                if (step % 2 != 0) {
                    easyVideoPlayer.release();
                    this.easyVideoPlayer = null;
                    int trap = ((Object[]) null).length;
                } else {
                    easyVideoPlayer.release();
                    this.easyVideoPlayer = null;
                }
            }
            // Destroyed and cleared like the player, so a repeated onDestroy skips it.
            HttpMediaStreamer mediaStreamer = this.mediaStreamer;
            if (mediaStreamer != null) {
                int step = sequenceIndex + 87;
                sequenceStep = step % 128;
                int parity = step % 2;
                mediaStreamer.destroy();
                this.mediaStreamer = null;
                int exitStep = sequenceStep + 35;
                sequenceIndex = exitStep % 128;
                int exitParity = exitStep % 2;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Playback reached its end. With a main listener attached, it navigates with a Bundle built
     * the same way as for the back button. Without one it steps the counters and returns.
     */
    @Override
    public void onCompletion(EasyVideoPlayer player) {
        try {
            int step = sequenceIndex + 9;
            sequenceStep = step % 128;
            if (step % 2 == 0) {
                if (this.mainFragmentListener == null) {
                    int exitStep = sequenceStep + 37;
                    sequenceIndex = exitStep % 128;
                    int exitParity = exitStep % 2;
                    return;
                }
            } else {
                MainFragment.asBinder mainFragmentListener = this.mainFragmentListener;
                int trap = 55 / 0;
                if (mainFragmentListener == null) {
                    int exitStep = sequenceStep + 37;
                    sequenceIndex = exitStep % 128;
                    int exitParity = exitStep % 2;
                    return;
                }
            }
            // The listener is read again from the field after the branch, so the navigation uses
            // its current value.
            MainFragment.asBinder mainFragmentListener = this.mainFragmentListener;
            Object builder;
            try {
                builder = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getScrollBarSize() >> 8),
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 206, 51 - TextUtils.indexOf("", "", 0)))
                        .getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // As at the other sites, the decode offsets come from comparisons and platform calls
            // rather than literals.
            String firstPart = decode(-TextUtils.indexOf("", '0', 0),
                    new char[]{}).intern();
            String secondPart = decode(1 - (ViewConfiguration.getEdgeSlop() >> 16),
                    new char[]{}).intern();
            Object filled;
            try {
                Object[] args = new Object[2];
                args[1] = secondPart;
                args[0] = firstPart;
                filled = ((Class) lambda$new$1.asInterface((char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                        205 - TextUtils.lastIndexOf("", '0', 0), 51 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                        .getMethod("INotificationSideChannel", String.class, String.class).invoke(builder, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Bundle navigationArgs;
            try {
                char seedChar = (char) TextUtils.indexOf("", "", 0);
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                navigationArgs = (Bundle) ((Class) lambda$new$1.asInterface(seedChar,
                        206 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                        (android.os.Process.myPid() >> 22) + 51)).getMethod("cancel", null).invoke(filled, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The counters are stepped only after navigation, so an exception thrown there leaves
            // them as they were.
            mainFragmentListener.getInterfaceDescriptor(navigationArgs);
            int exitStep = sequenceStep + 37;
            sequenceIndex = exitStep % 128;
            int exitParity = exitStep % 2;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Reads the display count once at attach, so the first onResume can act on it before any
     * onNumberOfDisplayChanged arrives.
     */
    @Override
    public void onAttach(Context context) {
        try {
            int step = sequenceIndex + 93;
            sequenceStep = step % 128;
            attachListener: {
                if (step % 2 != 0) {
                    super.onAttach(context);
                    boolean isChatHost = getActivity() instanceof ChatFragment.INotificationSideChannel;
                    int trap = 57 / 0;
                    if (!isChatHost) {
                        break attachListener;
                    }
                } else {
                    super.onAttach(context);
                    // A host that does not implement ChatFragment.INotificationSideChannel leaves
                    // chatListener null and externalDisplayAdded unchanged. The reflective call
                    // below still runs.
                    if (!(getActivity() instanceof ChatFragment.INotificationSideChannel)) {
                        break attachListener;
                    }
                }
                int listenerStep = sequenceIndex + 39;
                sequenceStep = listenerStep % 128;
                int listenerParity = listenerStep % 2;
                this.chatListener = (ChatFragment.INotificationSideChannel) getActivity();
                // An asBinder() value above 1, for example 2, sets externalDisplayAdded to true. A
                // value of 1 or less sets it to false.
                this.externalDisplayAdded = this.chatListener.asBinder() > 1;
            }
            // Calls a reflective static asInterface(Activity, boolean) with true. onDetach makes
            // the matching call with false, so the two calls stay paired across the attach
            // lifetime.
            FragmentActivity activity = getActivity();
            try {
                Object[] args = new Object[2];
                args[1] = true;
                args[0] = activity;
                long uptimeMillis = SystemClock.uptimeMillis();
                int seedIndex = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 8573;
                int seedLength = 8 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(seedIndex, seedLength,
                        (char) (37278 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))))
                        .getMethod("asInterface", Activity.class, boolean.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Undoes onAttach: drops the host reference and repeats the reflective activity call with
     * false.
     */
    @Override
    public void onDetach() {
        try {
            int step = sequenceStep + 97;
            sequenceIndex = step % 128;
            int parity = step % 2;
            super.onDetach();
            // With chatListener cleared, later processIfExternalDisplayAdded and onScreenShotTaken
            // calls do nothing until the next attach.
            this.chatListener = null;
            // getActivity is read after super.onDetach, and that value is what the reflective call
            // receives.
            FragmentActivity activity = getActivity();
            try {
                Object[] args = new Object[2];
                args[1] = false;
                args[0] = activity;
                int seedIndex = 8574 - TextUtils.getCapsMode("", 0, 0);
                int seedLength = 8 - TextUtils.indexOf("", "", 0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(seedIndex, seedLength,
                        (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 37278)))
                        .getMethod("asInterface", Activity.class, boolean.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int exitStep = sequenceStep + 15;
            sequenceIndex = exitStep % 128;
            int exitParity = exitStep % 2;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Re-checks on every resume, so a display that was connected while the fragment was in the
     * background is reported once the fragment is visible again.
     */
    @Override
    public void onResume() {
        int step = sequenceIndex + 111;
        sequenceStep = step % 128;
        if (step % 2 != 0) {
            super.onResume();
            processIfExternalDisplayAdded();
            int trap = 19 / 0;
        } else {
            super.onResume();
            processIfExternalDisplayAdded();
        }
    }

    /**
     * A displayCount above 1 sets externalDisplayAdded, for example 2 gives true and 1 or 0 gives
     * false. The check then runs at once with the new value.
     */
    @Override
    public void onNumberOfDisplayChanged(int displayCount) {
        boolean added = true;
        int step;
        if (displayCount > 1) {
            step = sequenceStep + 5;
            sequenceIndex = step % 128;
        } else {
            added = false;
            step = sequenceIndex + 81;
            sequenceStep = step % 128;
        }
        int parity = step % 2;
        this.externalDisplayAdded = added;
        processIfExternalDisplayAdded();
    }

    /**
     * Reports a screenshot. It needs both chatListener and chatMessageInfo, and unlike
     * processIfExternalDisplayAdded it ignores externalDisplayAdded.
     */
    @Override
    public void onScreenShotTaken(ScreenshotData screenshotData) {
        try {
            ChatFragment.INotificationSideChannel listener = this.chatListener;
            if (listener != null && this.chatMessageInfo != null) {
                int step = sequenceStep + 73;
                sequenceIndex = step % 128;
                int parity = step % 2;
                Object identityChecker;
                try {
                    int seedIndex = 6475 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    int seedLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 30;
                    float maxVolume = AudioTrack.getMaxVolume();
                    // A reflective static asInterface() supplies the object whose
                    // cancel(UserIdentity) checks the sender.
                    identityChecker = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(seedIndex, seedLength,
                            (char) (18646 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))))
                            .getMethod("asInterface", null).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                UserIdentity senderIdentity = this.chatMessageInfo.getSenderIdentity();
                boolean isOwnIdentity;
                try {
                    Object[] args = {senderIdentity};
                    // The Boolean is unboxed into isOwnIdentity. true skips both the report and
                    // the navigation, and a null result would fail during unboxing.
                    isOwnIdentity = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(6475
                            - View.MeasureSpec.getSize(0), View.resolveSize(0, 0) + 30, (char) (18645 - Color.red(0))))
                            .getMethod("cancel", UserIdentity.class).invoke(identityChecker, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (!isOwnIdentity) {
                    // The host receives recipient, sender, group info and GUID before any
                    // navigation, so the report is sent even with no main listener attached.
                    this.chatListener.onTransact(this.chatMessageInfo.getRecipientIdentity(),
                            this.chatMessageInfo.getSenderIdentity(), this.chatMessageInfo.getGroupChatInfo(),
                            this.chatMessageInfo.getGUID());
                    if (this.mainFragmentListener != null) {
                        MainFragment.asBinder mainFragmentListener = this.mainFragmentListener;
                        Object builder;
                        try {
                            char seedChar = (char) (TextUtils.indexOf("", '0') + 1);
                            int seedIndex = 206 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            builder = ((Class) lambda$new$1.asInterface(seedChar, seedIndex,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 50))
                                    .getDeclaredConstructor(null).newInstance(null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        String firstPart = decode(1 - TextUtils.indexOf("", "", 0),
                                new char[]{}).intern();
                        String secondPart = decode((ViewConfiguration.getJumpTapTimeout() >> 16) + 1,
                                new char[]{}).intern();
                        Object filled;
                        try {
                            Object[] args = new Object[2];
                            args[1] = secondPart;
                            args[0] = firstPart;
                            float length = PointF.length(0.0F, 0.0F);
                            filled = ((Class) lambda$new$1.asInterface((char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                    206 - View.MeasureSpec.getMode(0), KeyEvent.normalizeMetaState(0) + 51))
                                    .getMethod("INotificationSideChannel", String.class, String.class).invoke(builder, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        Bundle navigationArgs;
                        try {
                            char seedChar = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            navigationArgs = (Bundle) ((Class) lambda$new$1.asInterface(seedChar,
                                    206 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                    51 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                    .getMethod("cancel", null).invoke(filled, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mainFragmentListener.getInterfaceDescriptor(navigationArgs);
                    }
                }
            }
            // Runs whether or not a report was sent.
            int exitStep = sequenceIndex + 47;
            sequenceStep = exitStep % 128;
            if (exitStep % 2 == 0) {
                return;
            }
            int trap = 49 / 0;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Applies the same identity check and host report as onScreenShotTaken, but only while
     * externalDisplayAdded is true. It is called from onResume and onNumberOfDisplayChanged.
     */
    private void processIfExternalDisplayAdded() {
        try {
            // With no host listener or no message, it only steps the counters at the end.
            if (this.chatListener != null && this.chatMessageInfo != null) {
                Object identityChecker;
                try {
                    identityChecker = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(6475
                            - Drawable.resolveOpacity(0, 0), ExpandableListView.getPackedPositionType(0L) + 30,
                            (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 18646))).getMethod("asInterface", null)
                            .invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                UserIdentity senderIdentity = this.chatMessageInfo.getSenderIdentity();
                boolean isOwnIdentity;
                try {
                    Object[] args = {senderIdentity};
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int seedIndex = 6476 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    int seedLength = 29 - TextUtils.lastIndexOf("", '0');
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // Its arguments are computed differently from onScreenShotTaken's, yet the
                    // call feeds the same cancel(UserIdentity) check on the sender.
                    isOwnIdentity = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(seedIndex, seedLength,
                            (char) (18646
                            - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))))
                            .getMethod("cancel", UserIdentity.class).invoke(identityChecker, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (!isOwnIdentity) {
                    int step = sequenceStep + 91;
                    sequenceIndex = step % 128;
                    if (step % 2 == 0) {
                        boolean added = this.externalDisplayAdded;
                        int trap = ((Object[]) null).length;
                        if (!added) {
                            int exitStep = sequenceStep + 55;
                            sequenceIndex = exitStep % 128;
                            int exitParity = exitStep % 2;
                            return;
                        }
                    } else if (!this.externalDisplayAdded) {
                        int exitStep = sequenceStep + 55;
                        sequenceIndex = exitStep % 128;
                        int exitParity = exitStep % 2;
                        return;
                    }
                    int notifyStep = sequenceStep + 13;
                    sequenceIndex = notifyStep % 128;
                    int notifyParity = notifyStep % 2;
                    // Report first, navigation second, as in onScreenShotTaken.
                    this.chatListener.onTransact(this.chatMessageInfo.getRecipientIdentity(), this.chatMessageInfo.getSenderIdentity(),
                            this.chatMessageInfo.getGroupChatInfo(), this.chatMessageInfo.getGUID());
                    if (this.mainFragmentListener != null) {
                        MainFragment.asBinder mainFragmentListener = this.mainFragmentListener;
                        Object builder;
                        try {
                            builder = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    View.resolveSize(0, 0) + 206, Color.argb(0, 0, 0, 0) + 51))
                                    .getDeclaredConstructor(null).newInstance(null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        String firstPart = decode(-TextUtils.lastIndexOf("", '0', 0),
                                new char[]{}).intern();
                        String secondPart = decode(1 - TextUtils.getCapsMode("", 0, 0),
                                new char[]{}).intern();
                        Object filled;
                        try {
                            Object[] args = new Object[2];
                            args[1] = secondPart;
                            args[0] = firstPart;
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            long elapsedCpuTime2 = android.os.Process.getElapsedCpuTime();
                            filled = ((Class) lambda$new$1.asInterface((char) (packedPositionForGroup < 0L ? -1
                                    : packedPositionForGroup == 0L ? 0 : 1),
                                    207 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    52 - (elapsedCpuTime2 < 0L ? -1 : elapsedCpuTime2 == 0L ? 0 : 1)))
                                    .getMethod("INotificationSideChannel", String.class, String.class).invoke(builder, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        Bundle navigationArgs;
                        try {
                            char seedChar = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            navigationArgs = (Bundle) ((Class) lambda$new$1.asInterface(seedChar,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 205,
                                    52 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
                                    .getMethod("cancel", null).invoke(filled, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mainFragmentListener.getInterfaceDescriptor(navigationArgs);
                    }
                }
            }
            // Normal exit step. The early returns above use the same +55.
            int exitStep = sequenceStep + 55;
            sequenceIndex = exitStep % 128;
            int exitParity = exitStep % 2;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Decodes an embedded string with the shared key; the first four chars are the seed
    private static String decode(int offset, char[] data) {
        String result;
        // Locks CardView.asInterface because the loop keeps its index and offset in CardView's
        // static fields asBinder and cancel. Without the lock, two threads decoding at once would
        // overwrite each other's loop state.
        synchronized (CardView.asInterface) {
            // CardView.onTransact builds the working array from the key, the data and the offset.
            // The loop below rewrites it in place, starting at index 4.
            char[] chars = CardView.onTransact(decodeKey, data, offset);
            CardView.asBinder = 4;
            while (CardView.asBinder < chars.length) {
                CardView.cancel = CardView.asBinder - 4;
                // Each char is XORed with the seed char at index mod 4 and with its distance past
                // the seed times the key, then truncated to 16 bits. For example, index 6 uses
                // chars[2] and 2 * decodeKey.
                chars[CardView.asBinder] = (char) (int) (chars[CardView.asBinder] ^ chars[CardView.asBinder % 4]
                        ^ CardView.cancel * decodeKey);
                CardView.asBinder++;
            }
            // Drops the four seed chars. An array of exactly four chars gives an empty string, and
            // a shorter one makes the String constructor throw.
            result = new String(chars, 4, chars.length - 4);
        }
        return result;
    }

    /**
     * Returns 67 when sequenceStep + 81 is even and 18 when it is odd. For example, with
     * sequenceStep at 124, 205 is odd and the result is 18. Only sequenceIndex is written.
     */
    @Override
    public int getSoftInputMode() {
        int step = sequenceStep + 81;
        sequenceIndex = step % 128;
        int mode = step % 2 == 0 ? 67 : 18;
        int exitStep = sequenceStep + 105;
        sequenceIndex = exitStep % 128;
        int exitParity = exitStep % 2;
        return mode;
    }

    /**
     * Ignores the percentage and only advances sequenceIndex from sequenceStep.
     */
    @Override
    public void onBuffering(int percent) {
        int step = sequenceStep + 97;
        sequenceIndex = step % 128;
        int parity = step % 2;
    }

    /**
     * Advances sequenceIndex to (sequenceStep + 73) % 128, and an odd result returns at once.
     */
    @Override
    public void onClickVideoFrame(EasyVideoPlayer player) {
        int step = sequenceStep + 73;
        sequenceIndex = step % 128;
        if (step % 2 != 0) {
            return;
        }
        int trap = 46 / 0;
    }

    /**
     * Does not inspect the error. Load errors are handled in onCreateView, not here.
     */
    @Override
    public void onError(EasyVideoPlayer player, Exception e) {
        int step = sequenceStep + 123;
        sequenceIndex = step % 128;
        if (step % 2 == 0) {
            int trap = 68 / 0;
        }
    }

    /**
     * Advances sequenceStep to (sequenceIndex + 113) % 128, and an even result returns at once.
     */
    @Override
    public void onPaused(EasyVideoPlayer player) {
        int step = sequenceIndex + 113;
        sequenceStep = step % 128;
        if (step % 2 == 0) {
            return;
        }
        int trap = 28 / 0;
    }

    /**
     * Advances sequenceStep from sequenceIndex, and an even result returns. Playback starts only
     * from the play click, not when the player is prepared.
     */
    @Override
    public void onPrepared(EasyVideoPlayer player) {
        int step = sequenceIndex + 17;
        sequenceStep = step % 128;
        if (step % 2 == 0) {
            return;
        }
        ((ChatSelfDestructVideoFragment) null).superHashCode();
    }

    /**
     * Only advances sequenceIndex from sequenceStep.
     */
    @Override
    public void onPreparing(EasyVideoPlayer player) {
        int step = sequenceStep + 63;
        sequenceIndex = step % 128;
        int parity = step % 2;
    }

    /**
     * Does not act on the source. It advances sequenceStep from sequenceIndex, and an even result
     * returns.
     */
    @Override
    public void onRetry(EasyVideoPlayer player, Uri source) {
        int step = sequenceIndex + 7;
        sequenceStep = step % 128;
        if (step % 2 == 0) {
            return;
        }
        int trap = ((Object[]) null).length;
    }

    /**
     * Only advances sequenceIndex. The self-destruct update is made by the play click, not by this
     * callback.
     */
    @Override
    public void onStarted(EasyVideoPlayer player) {
        int step = sequenceStep + 95;
        sequenceIndex = step % 128;
        int parity = step % 2;
    }

    /**
     * Ignores the source and only advances sequenceStep from sequenceIndex.
     */
    @Override
    public void onSubmit(EasyVideoPlayer player, Uri source) {
        int step = sequenceIndex + 7;
        sequenceStep = step % 128;
        int parity = step % 2;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original throwable is thrown unchanged,
        // checked or not. The RuntimeException return type only lets callers write throw
        // rethrow(t), so the compiler sees the path end there.
        throw (T) thrown;
    }

    /**
     * Exposes the inherited hashCode through a private instance method.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
