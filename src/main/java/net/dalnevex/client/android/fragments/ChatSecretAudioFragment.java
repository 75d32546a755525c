/*
 * Plays one secret audio chat message behind a blurred overlay and reports how it was viewed to
 * the rest of the app. onCreateView reads the message from the fragment arguments and wires a play
 * button. The button hides the overlay, starts a MediaPlayer through playAudioMessage and starts
 * progressRunnable, which copies the playback position into the message, the seek bar and the
 * timer every 100 ms through the shared handler. Self-destructing messages are marked fully used
 * and passed to a background task on play and again in onDestroy, and their seek bar ignores
 * drags. Attach, detach, display-count changes and screenshots feed a listener activity and the
 * main fragment listener with the message identities, and many collaborators are reached through
 * reflective lookups.
 */
package net.dalnevex.client.android.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.github.mmin18.widget.RealtimeBlurView;
import com.google.android.material.appbar.MaterialToolbar;

import info.briletia.iocipher.File;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.shotwatch.ScreenshotData;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getContentPaddingLeft;
import o.getMaxCardElevation;
import o.lambda$new$1;

import one.socializer.android.R;

/**
 * Most methods end in a catch that rethrows through sneakyThrow. Failures inside reflective calls
 * first go through unwrap, so the caller sees the invoked method's own exception rather than the
 * reflection wrapper.
 */
public class ChatSecretAudioFragment extends MainFragment {
    // Keys used by decryptString
    private static char stringKeyA = '\uda86';
    /**
     * stringKeyA and stringKeyB mix into the update of the second char of each block, and
     * stringKeyC and stringKeyD into the first; no method in this class reassigns them.
     */
    private static char stringKeyB = '\uda4e';
    private static char stringKeyC = '\u8572';
    private static char stringKeyD = '\u721a';
    // Keys used by decryptBroadcastString
    private static char broadcastKeyA = '\u8a40';
    /**
     * These four keys play the same roles in decryptBroadcastString that the string keys play in
     * decryptString.
     */
    private static char broadcastKeyB = '\u3a10';
    private static char broadcastKeyC = '\u0591';
    private static char broadcastKeyD = '\u46d4';
    // Lookup table and mode flags used by decodeIndexedString
    private static char[] indexedTable = {};
    /**
     * decodeIndexedString subtracts this value from every table char it reads, after the index has
     * been shifted by the offset.
     */
    private static int indexedBase = 257;
    /**
     * With both flags as initialized here, and with nothing in this class assigning them later,
     * decodeIndexedString takes its byte-index branch and never reaches the char or int branches.
     */
    private static boolean indexedFromBytes = true;
    private static boolean indexedFromChars = true;

    /**
     * Covers the content while nothing plays. The play click hides it, and it becomes visible
     * again on pause or on a completion that allows replay.
     */
    RealtimeBlurView blurLayout;
    /**
     * Filled from the fragment arguments in onCreateView; while it is null no play or seek handler
     * is installed.
     */
    ChatMessageInfo messageInfo;
    ChatFragment.INotificationSideChannel listener;
    TextView timeText;
    SeekBar seekBar;
    /**
     * Draws its text in the typeface fetched in onCreateView. Every visibility change in this
     * class sets it together with blurLayout.
     */
    TextView playIcon;
    /**
     * Created only in playAudioMessage and set to null in release. A null value turns
     * progressRunnable into a no-op.
     */
    MediaPlayer mediaPlayer;
    /**
     * Written in onAttach and onNumberOfDisplayChanged, and read only by
     * processIfExternalDisplayAdded.
     */
    private boolean externalDisplayAdded;
    /**
     * Copies the current position into messageInfo, the seek bar and the timer, then posts itself
     * again after 100 ms through handler.
     */
    Runnable progressRunnable = new Runnable() {
        @Override public void run() {
            try {
                if (mediaPlayer != null) {
                    try {
                        // The repost happens only while the player is playing, so the chain of
                        // callbacks ends by itself after a pause, a completion or a stop.
                        // startUpdateMediaPlayerCallback has to be called again to restart it.
                        if (mediaPlayer.isPlaying() && messageInfo != null) {
                            int currentPosition = mediaPlayer.getCurrentPosition();
                            messageInfo.setAudioProgress(currentPosition);
                            seekBar.setProgress(currentPosition);
                            updateTimerText(timeText, currentPosition);
                            handler.postDelayed(this, 100);
                        }
                    } catch (Exception e) {
                        // An exception from the player, such as isPlaying on a released instance,
                        // goes to a reflectively found static asBinder(Throwable) and does not
                        // escape the handler callback.
                        try {
                            float minVolume = AudioTrack.getMinVolume();
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 12209, 42 - TextUtils.getCapsMode("", 0, 0), (char) (-1 - TextUtils.indexOf("", '0', 0, 0)))).getMethod("asBinder", Throwable.class).invoke(null, e);
                        } catch (Throwable e1) {
                            // unwrap strips the reflection wrapper, so a failure inside asBinder
                            // itself is what gets rethrown.
                            throw unwrap(e1);
                        }
                    }
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }
    };
    @Override public void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
    }
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The outer try ends in sneakyThrow, which rethrows whatever escaped, checked exceptions
        // included, without wrapping it.
        try {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            View view = inflater.inflate(R.layout.layout_chat_secret_audio, container, false);
            blurLayout = view.findViewById(R.id.blur_layout);
            playIcon = view.findViewById(R.id.icon_play);
            seekBar = view.findViewById(R.id.seek_bar_audio);
            timeText = view.findViewById(R.id.txt_audio_time);
            Context context = getContext();
            Object iconProvider;
            try {
                // A provider object is obtained reflectively from the context. Its no-argument
                // cancel method then supplies the Typeface applied to the play icon.
                iconProvider = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(ExpandableListView.getPackedPositionChild(0L) + 5466, 66 - View.resolveSize(0, 0), (char) (27440 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))).getMethod("asBinder", Context.class).invoke(null, context);
            } catch (Throwable e) {
                throw unwrap(e);
            }
            Typeface typeface;
            try {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                typeface = (Typeface) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465 - (ViewConfiguration.getEdgeSlop() >> 16), (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 65, (char) (27440 - View.MeasureSpec.getMode(0)))).getMethod("cancel").invoke(iconProvider);
            } catch (Throwable e) {
                throw unwrap(e);
            }
            playIcon.setTypeface(typeface);
            // The handler is created on the thread running onCreateView, so progressRunnable posts
            // land on that thread. startUpdateMediaPlayerCallback needs this assignment to have
            // happened first.
            handler = new Handler();
            MaterialToolbar materialToolbar = view.findViewById(R.id.topAppBar);
            // The navigation click builds a Bundle in three reflective steps. It creates a
            // no-argument instance, calls INotificationSideChannel(String, String) on it with two
            // decoded strings to get the filled object, then calls cancel() to get the Bundle
            // passed to getInterfaceDescriptor. The other Bundle dispatches in this class repeat
            // these steps.
            materialToolbar.setNavigationOnClickListener(view1 -> {
                try {
                    // Without a main fragment listener the click does nothing.
                    if (mainFragmentListener != null) {
                        MainFragment.asBinder fragmentListener = mainFragmentListener;
                        Object builder;
                        try {
                            builder = ((Class) lambda$new$1.asInterface((char) (TextUtils.indexOf("", '0') + 1), 206 - Drawable.resolveOpacity(0, 0), TextUtils.lastIndexOf("", '0', 0) + 52)).getDeclaredConstructor().newInstance();
                        } catch (Throwable e) {
                            throw unwrap(e);
                        }
                        String first = decryptString((ViewConfiguration.getScrollBarSize() >> 8) + 6, new char[]{}).intern();
                        // The length argument reduces to a fixed count. getPackedPositionChild(0L)
                        // is -1 for the group position 0, so 5 - (-1) gives 6, the same length the
                        // first string gets.
                        String second = decryptString(5 - ExpandableListView.getPackedPositionChild(0L), new char[]{}).intern();
                        Object filledBuilder;
                        try {
                            filledBuilder = ((Class) lambda$new$1.asInterface((char) ExpandableListView.getPackedPositionGroup(0L), 206 - TextUtils.indexOf("", ""), 51 - View.combineMeasuredStates(0, 0))).getMethod("INotificationSideChannel", String.class, String.class).invoke(builder, first, second);
                        } catch (Throwable e) {
                            throw unwrap(e);
                        }
                        Bundle extras;
                        try {
                            char c = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                            float minVolume = AudioTrack.getMinVolume();
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            extras = (Bundle) ((Class) lambda$new$1.asInterface(c, 206 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 52)).getMethod("cancel").invoke(filledBuilder);
                        } catch (Throwable e) {
                            throw unwrap(e);
                        }
                        fragmentListener.getInterfaceDescriptor(extras);
                    }
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            });
            Bundle arguments = getArguments();
            // The key check and the read both decode their key with length 17. A thread priority
            // between -20 and 19 plus 20 stays below 64, and getDoubleTapTimeout() >> 16 is 0 for
            // any timeout under 65536 ms, so both shifts yield 0.
            if (arguments != null && arguments.containsKey(decryptString(17 - (android.os.Process.getThreadPriority(0) + 20 >> 6), new char[]{}).intern())) {
                messageInfo = arguments.getParcelable(decryptString(17 - (ViewConfiguration.getDoubleTapTimeout() >> 16), new char[]{}).intern());
                // If the key is present but the stored value is null, the same Bundle dispatch as
                // the navigation click runs, and messageInfo stays null.
                if (messageInfo == null && mainFragmentListener != null) {
                    MainFragment.asBinder fragmentListener = mainFragmentListener;
                    Object builder;
                    try {
                        char c = (char) TextUtils.indexOf("", "");
                        int i = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 206;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        builder = ((Class) lambda$new$1.asInterface(c, i, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 51)).getDeclaredConstructor().newInstance();
                    } catch (Throwable e) {
                        throw unwrap(e);
                    }
                    String first = decryptString(6 - Color.red(0), new char[]{}).intern();
                    String second = decryptString(View.MeasureSpec.getSize(0) + 6, new char[]{}).intern();
                    Object filledBuilder;
                    try {
                        char c = (char) ExpandableListView.getPackedPositionType(0L);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        filledBuilder = ((Class) lambda$new$1.asInterface(c, 207 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), 51 - (ViewConfiguration.getTouchSlop() >> 8))).getMethod("INotificationSideChannel", String.class, String.class).invoke(builder, first, second);
                    } catch (Throwable e) {
                        throw unwrap(e);
                    }
                    Bundle extras;
                    try {
                        extras = (Bundle) ((Class) lambda$new$1.asInterface((char) KeyEvent.normalizeMetaState(0), View.MeasureSpec.makeMeasureSpec(0, 0) + 206, 51 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))).getMethod("cancel").invoke(filledBuilder);
                    } catch (Throwable e) {
                        throw unwrap(e);
                    }
                    fragmentListener.getInterfaceDescriptor(extras);
                }
            }
            // All playback wiring needs a message. Without one the inflated layout is returned
            // with no play or seek handlers.
            if (messageInfo != null) {
                // Progress and the playing flag are reset on each view creation, so the first play
                // seeks to position 0.
                messageInfo.setAudioProgress(0);
                messageInfo.setAudioPlaying(false);
                // The long duration is narrowed to int for SeekBar; progress later comes from
                // getCurrentPosition in milliseconds.
                seekBar.setMax((int) messageInfo.getDuration());
                playIcon.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        try {
                            // The overlay and button are hidden first. Progress updates start
                            // right after playAudioMessage, which has created and started the
                            // player if the file could be used.
                            blurLayout.setVisibility(View.GONE);
                            playIcon.setVisibility(View.GONE);
                            playAudioMessage();
                            startUpdateMediaPlayerCallback(true);
                            // On every play of a self-destructing message the whole self-destruct
                            // time is recorded as used. A task handed to an executor then passes
                            // the message to the store's onTransact, and the boolean it returns is
                            // discarded.
                            if (messageInfo.isSelfDestruct()) {
                                messageInfo.setSelfDestructTimeUsed(messageInfo.getSelfDestructTime());
                                Object executor;
                                try {
                                    // The executor comes from a static no-argument asInterface();
                                    // the task is handed to its
                                    // INotificationSideChannel(Runnable).
                                    executor = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(Color.rgb(0, 0, 0) + 16785404, 12 - (ViewConfiguration.getTapTimeout() >> 16), (char) (9216 - (byte) KeyEvent.getModifierMetaStateMask()))).getMethod("asInterface").invoke(null);
                                } catch (Throwable e) {
                                    throw unwrap(e);
                                }
                                Runnable consumeTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // The task takes its context from
                                            // CnxComBaseApp.asInterface() rather than from
                                            // getContext().
                                            Context context = CnxComBaseApp.asInterface();
                                            Object repository;
                                            try {
                                                // A repository comes from a static
                                                // asInterface(Context), and its
                                                // INotificationSideChannel$Default() returns the
                                                // store whose onTransact receives messageInfo.
                                                repository = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(Color.red(0) + 5196, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 14, (char) (9606 - (ViewConfiguration.getPressedStateDuration() >> 16)))).getMethod("asInterface", Context.class).invoke(null, context);
                                            } catch (Throwable e) {
                                                throw unwrap(e);
                                            }
                                            Object messageStore;
                                            try {
                                                messageStore = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(AndroidCharacter.getMirror('0') + 5148, TextUtils.getOffsetBefore("", 0) + 14, (char) (9605 - (byte) KeyEvent.getModifierMetaStateMask()))).getMethod("INotificationSideChannel$Default").invoke(repository);
                                            } catch (Throwable e) {
                                                throw unwrap(e);
                                            }
                                            try {
                                                float minVolume = AudioTrack.getMinVolume();
                                                ((Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getFadingEdgeLength() >> 16) + 4703, 18 - View.resolveSizeAndState(0, 0, 0), (char) (42270 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))).getMethod("onTransact", ChatMessageInfo.class).invoke(messageStore, messageInfo)).booleanValue();
                                            } catch (Throwable e) {
                                                throw unwrap(e);
                                            }
                                        } catch (Throwable t) {
                                            throw sneakyThrow(t);
                                        }
                                    }
                                };
                                try {
                                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getTouchSlop() >> 8) + 8188, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 12, (char) (9217 - ExpandableListView.getPackedPositionType(0L)))).getMethod("INotificationSideChannel", Runnable.class).invoke(executor, consumeTask);
                                } catch (Throwable e) {
                                    throw unwrap(e);
                                }
                            }
                        } catch (Throwable t) {
                            throw sneakyThrow(t);
                        }
                    }
                });
                // Only messages that do not self-destruct get a seek listener. On a
                // self-destructing message the bar still follows playback, but dragging it does
                // not move the player.
                if (!messageInfo.isSelfDestruct()) {
                    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            try {
                                // fromUser filters out the setProgress calls made by
                                // progressRunnable. Without it, the player would be sought back
                                // onto its own position every 100 ms.
                                if (fromUser && isAdded()) {
                                    // The progress is stored even when there is no player, so the
                                    // next playAudioMessage starts from the dragged position. For
                                    // example, a drag to 5000 before playing makes playback begin
                                    // at 5000 ms.
                                    messageInfo.setAudioProgress(progress);
                                    if (mediaPlayer != null) {
                                        try {
                                            // seekTo can throw IllegalStateException in some
                                            // player states. That exception goes to the asBinder
                                            // handler, and other exceptions fall through to
                                            // sneakyThrow.
                                            mediaPlayer.seekTo(progress);
                                        } catch (IllegalStateException e) {
                                            try {
                                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 12208, 42 - TextUtils.indexOf("", "", 0, 0), (char) TextUtils.getTrimmedLength(""))).getMethod("asBinder", Throwable.class).invoke(null, e);
                                            } catch (Throwable e1) {
                                                throw unwrap(e1);
                                            }
                                        }
                                    }
                                }
                            } catch (Throwable t) {
                                throw sneakyThrow(t);
                            }
                        }
                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {}
                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {}
                    });
                }
            }
            return view;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    /**
     * Formats a position through a reflective static asInterface(long) and shows the result. Once
     * the fragment is detached nothing is written. The int positions from progressRunnable widen
     * to long here.
     */
    private void updateTimerText(TextView textView, long duration) {
        try {
            if (isAdded()) {
                CharSequence text;
                try {
                    text = (CharSequence) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(11005 - Gravity.getAbsoluteGravity(0, 0), View.resolveSize(0, 0) + 52, (char) (45178 - Color.blue(0)))).getMethod("asInterface", Long.TYPE).invoke(null, duration);
                } catch (Throwable e) {
                    throw unwrap(e);
                }
                textView.setText(text);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    private void playAudioMessage() {
        try {
            if (isAdded()) {
                File file;
                try {
                    // The path is taken from the message using the fragment's context. An
                    // exception while building the file goes to the asBinder handler and leaves
                    // file null, which skips playback.
                    file = new File(messageInfo.getFilePath(getContext()));
                } catch (Exception e) {
                    try {
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209 - ExpandableListView.getPackedPositionType(0L), 42 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) (ViewConfiguration.getJumpTapTimeout() >> 16))).getMethod("asBinder", Throwable.class).invoke(null, e);
                    } catch (Throwable e1) {
                        throw unwrap(e1);
                    }
                    file = null;
                }
                // Playback also needs isSecureFileExists to be true; otherwise no player is
                // created and progressRunnable finds none.
                if (file != null && messageInfo.isSecureFileExists()) {
                    Context context = getContext();
                    Uri uri;
                    try {
                        // The Uri comes from a reflective static asInterface(java.io.File,
                        // boolean, boolean), called with the file, false and true.
                        uri = (Uri) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(KeyEvent.normalizeMetaState(0) + 11313, 51 - View.MeasureSpec.getMode(0), (char) ExpandableListView.getPackedPositionGroup(0L))).getMethod("asInterface", java.io.File.class, Boolean.TYPE, Boolean.TYPE).invoke(null, file, false, true);
                    } catch (Throwable e) {
                        throw unwrap(e);
                    }
                    // MediaPlayer.create returns null when the source cannot be prepared.
                    // Returning here leaves mediaPlayer null, so the progress start that follows
                    // the click does nothing.
                    mediaPlayer = MediaPlayer.create(context, uri);
                    if (mediaPlayer == null) {
                        return;
                    }
                    // Seeking before start resumes from the stored progress. That is 0 on the
                    // first play, otherwise the last position copied by progressRunnable or set by
                    // a drag.
                    mediaPlayer.seekTo(messageInfo.getAudioProgress());
                    mediaPlayer.start();
                    // On completion the stored progress returns to 0, so a replay starts from the
                    // beginning.
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            try {
                                if (messageInfo != null && isAdded()) {
                                    messageInfo.setAudioPlaying(false);
                                    messageInfo.setAudioProgress(0);
                                    // A self-destructing message that has consumed all frames is
                                    // not offered for replay. Every other case shows the overlay
                                    // and play button again. For example, self-destruct true with
                                    // isConsumedAllFrames false takes the replay branch.
                                    if (!messageInfo.isSelfDestruct() || !messageInfo.isConsumedAllFrames()) {
                                        blurLayout.setVisibility(View.VISIBLE);
                                        playIcon.setVisibility(View.VISIBLE);
                                    } else if (mainFragmentListener != null) {
                                        MainFragment.asBinder fragmentListener = mainFragmentListener;
                                        Object builder;
                                        try {
                                            builder = ((Class) lambda$new$1.asInterface((char) View.resolveSizeAndState(0, 0, 0), 205 - MotionEvent.axisFromString(""), Color.green(0) + 51)).getDeclaredConstructor().newInstance();
                                        } catch (Throwable e) {
                                            throw unwrap(e);
                                        }
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        // These two strings come from decodeIndexedString rather
                                        // than decryptString; the rest of the Bundle dispatch
                                        // matches the navigation click.
                                        String first = decodeIndexedString(new byte[]{}, null, 127 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), null).intern();
                                        String second = decodeIndexedString(new byte[]{}, null, 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16), null).intern();
                                        Object filledBuilder;
                                        try {
                                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                            char c = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                                            int i = 206 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                            long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
                                            filledBuilder = ((Class) lambda$new$1.asInterface(c, i, (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1) + 51)).getMethod("INotificationSideChannel", String.class, String.class).invoke(builder, first, second);
                                        } catch (Throwable e) {
                                            throw unwrap(e);
                                        }
                                        Bundle extras;
                                        try {
                                            extras = (Bundle) ((Class) lambda$new$1.asInterface((char) (-1 - ExpandableListView.getPackedPositionChild(0L)), 206 - Drawable.resolveOpacity(0, 0), Color.green(0) + 51)).getMethod("cancel").invoke(filledBuilder);
                                        } catch (Throwable e) {
                                            throw unwrap(e);
                                        }
                                        fragmentListener.getInterfaceDescriptor(extras);
                                    }
                                }
                            } catch (Throwable t) {
                                throw sneakyThrow(t);
                            }
                        }
                    });
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    public void startUpdateMediaPlayerCallback(boolean isPlaying) {
        // Removing first keeps at most one chain of progress callbacks alive. The direct run()
        // updates at once and reposts only while the player is playing, and passing false just
        // cancels the pending update.
        handler.removeCallbacks(progressRunnable);
        if (isPlaying)
            progressRunnable.run();
    }
    public void release() {
        try {
            try {
                // Stops and frees the player, then clears the field so later callbacks find no
                // player. Exceptions go to the asBinder handler rather than out of the lifecycle
                // method that called release.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            } catch (Exception e) {
                try {
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12208 - TextUtils.indexOf("", '0', 0), (ViewConfiguration.getFadingEdgeLength() >> 16) + 42, (char) (ViewConfiguration.getTouchSlop() >> 8))).getMethod("asBinder", Throwable.class).invoke(null, e);
                } catch (Throwable e1) {
                    throw unwrap(e1);
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Only a player that is actively playing is handled here. The position copied into
        // messageInfo lags the pause point by at most about 100 ms, and the next play resumes from
        // it. Updates are cancelled before the pause.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            messageInfo.setAudioPlaying(false);
            blurLayout.setVisibility(View.VISIBLE);
            playIcon.setVisibility(View.VISIBLE);
            startUpdateMediaPlayerCallback(false);
            mediaPlayer.pause();
        }
    }
    @Override
    public void onDestroy() {
        try {
            // A self-destructing message is marked fully used again when the fragment is
            // destroyed, whether or not it was played. The store update is followed by a local
            // broadcast carrying the message.
            if (messageInfo != null && messageInfo.isSelfDestruct()) {
                messageInfo.setSelfDestructTimeUsed(messageInfo.getSelfDestructTime());
                Object executor;
                try {
                    executor = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8188 - (ViewConfiguration.getScrollBarSize() >> 8), Gravity.getAbsoluteGravity(0, 0) + 12, (char) (9216 - TextUtils.lastIndexOf("", '0', 0)))).getMethod("asInterface").invoke(null);
                } catch (Throwable e) {
                    throw unwrap(e);
                }
                Runnable consumeTask = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Context context = CnxComBaseApp.asInterface();
                            Object repository;
                            try {
                                repository = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 5196, 13 - MotionEvent.axisFromString(""), (char) (9606 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))).getMethod("asInterface", Context.class).invoke(null, context);
                            } catch (Throwable e) {
                                throw unwrap(e);
                            }
                            Object messageStore;
                            try {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                messageStore = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 5196, 14 - (ViewConfiguration.getFadingEdgeLength() >> 16), (char) (9606 - View.combineMeasuredStates(0, 0)))).getMethod("INotificationSideChannel$Default").invoke(repository);
                            } catch (Throwable e) {
                                throw unwrap(e);
                            }
                            try {
                                ((Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(4703 - TextUtils.indexOf("", "", 0, 0), 18 - TextUtils.indexOf("", ""), (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 42270))).getMethod("onTransact", ChatMessageInfo.class).invoke(messageStore, messageInfo)).booleanValue();
                            } catch (Throwable e) {
                                throw unwrap(e);
                            }
                            // LocalBroadcastManager with the application context delivers only to
                            // receivers registered in this process. The action and extra key come
                            // from decryptBroadcastString; getMaxVolume() is positive, so the
                            // action length is 34 - 1 = 33.
                            Intent intent = new Intent();
                            float maxVolume = AudioTrack.getMaxVolume();
                            intent.setAction(decryptBroadcastString(34 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), new char[]{}).intern());
                            // getScrollBarFadeDuration() >> 16 is 0 for any duration under 65536
                            // ms, so the extra key has length 18.
                            intent.putExtra(decryptBroadcastString(18 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), new char[]{}).intern(), messageInfo);
                            LocalBroadcastManager.getInstance(CnxComBaseApp.asInterface()).sendBroadcast(intent);
                        } catch (Throwable t) {
                            throw sneakyThrow(t);
                        }
                    }
                };
                try {
                    float minVolume = AudioTrack.getMinVolume();
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8188 - TextUtils.getCapsMode("", 0, 0), 12 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), (char) (TextUtils.getOffsetAfter("", 0) + 9217))).getMethod("INotificationSideChannel", Runnable.class).invoke(executor, consumeTask);
                } catch (Throwable e) {
                    throw unwrap(e);
                }
            }
            // super.onDestroy runs before release, and the views are cleared last. The queued task
            // still reads messageInfo, which is not cleared here.
            super.onDestroy();
            release();
            seekBar = null;
            timeText = null;
            blurLayout = null;
            playIcon = null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    @Override
    public void onAttach(Context context) {
        try {
            super.onAttach(context);
            // The listener is kept only when the host activity implements
            // ChatFragment.INotificationSideChannel. Its asBinder() value sets
            // externalDisplayAdded by the same more-than-one rule as onNumberOfDisplayChanged, so
            // 2 gives true.
            if (getActivity() instanceof ChatFragment.INotificationSideChannel) {
                listener = (ChatFragment.INotificationSideChannel) getActivity();
                externalDisplayAdded = listener.asBinder() > 1;
            }
            // A reflective static asInterface(Activity, boolean) is called with true here and with
            // false in onDetach, so the two calls bracket the attached period.
            FragmentActivity activity = getActivity();
            try {
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8574 - (android.os.Process.myTid() >> 22), 8 - View.MeasureSpec.getSize(0), (char) (37278 - TextUtils.getTrimmedLength("")))).getMethod("asInterface", new Class[]{Activity.class, Boolean.TYPE}).invoke(null, new Object[]{activity, true});
            } catch (Throwable e) {
                throw unwrap(e);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    @Override
    public void onDetach() {
        try {
            super.onDetach();
            // With the listener cleared, processIfExternalDisplayAdded and onScreenShotTaken stop
            // reporting after detach.
            listener = null;
            FragmentActivity activity = getActivity();
            try {
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((KeyEvent.getMaxKeyCode() >> 16) + 8574, 8 - TextUtils.getCapsMode("", 0, 0), (char) (37278 - KeyEvent.keyCodeFromString("")))).getMethod("asInterface", new Class[]{Activity.class, Boolean.TYPE}).invoke(null, new Object[]{activity, false});
            } catch (Throwable e) {
                throw unwrap(e);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluates the stored display flag on each resume, so a multi-display state is
        // reported again when the fragment comes back.
        processIfExternalDisplayAdded();
    }
    @Override
    public void onNumberOfDisplayChanged(int numberOfDisplay) {
        // For example, 1 display gives false, while 2 or more give true; the check runs right
        // away.
        boolean z = true;
        if (numberOfDisplay <= 1)
            z = false;
        externalDisplayAdded = z;
        processIfExternalDisplayAdded();
    }
    private void processIfExternalDisplayAdded() {
        try {
            // Only private messages are reported, and only when both the listener and the message
            // are present.
            if (listener != null && messageInfo != null && messageInfo.isPrivateMessage()) {
                Object userInfo;
                try {
                    // userInfo comes from a static asInterface(), and its cancel(UserIdentity)
                    // applied to the sender gives isOwnMessage.
                    userInfo = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.indexOf("", '0') + 6476, 30 - View.getDefaultSize(0, 0), (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 18646))).getMethod("asInterface").invoke(null);
                } catch (Throwable e) {
                    throw unwrap(e);
                }
                UserIdentity senderIdentity = messageInfo.getSenderIdentity();
                boolean isOwnMessage;
                try {
                    isOwnMessage = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(ExpandableListView.getPackedPositionGroup(0L) + 6475, 30 - (ViewConfiguration.getScrollBarSize() >> 8), (char) (Color.green(0) + 18645))).getMethod("cancel", UserIdentity.class).invoke(userInfo, senderIdentity);
                } catch (Throwable e) {
                    throw unwrap(e);
                }
                // A report goes out when isOwnMessage is false and more than one display is known.
                // The listener gets recipient, sender, group info and GUID, then the main fragment
                // listener gets the usual Bundle dispatch. Nothing here clears
                // externalDisplayAdded, so each resume while it stays true repeats the report.
                if (!isOwnMessage && externalDisplayAdded) {
                    listener.onTransact(messageInfo.getRecipientIdentity(), messageInfo.getSenderIdentity(), messageInfo.getGroupChatInfo(), messageInfo.getGUID());
                    if (mainFragmentListener != null) {
                        MainFragment.asBinder fragmentListener = mainFragmentListener;
                        Object builder;
                        try {
                            char c = (char) KeyEvent.getDeadChar(0, 0);
                            float minVolume = AudioTrack.getMinVolume();
                            builder = ((Class) lambda$new$1.asInterface(c, 206 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), View.MeasureSpec.getSize(0) + 51)).getDeclaredConstructor().newInstance();
                        } catch (Throwable e) {
                            throw unwrap(e);
                        }
                        String first = decryptString((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6, new char[]{}).intern();
                        String second = decryptString(6 - View.resolveSize(0, 0), new char[]{}).intern();
                        Object filledBuilder;
                        try {
                            filledBuilder = ((Class) lambda$new$1.asInterface((char) ExpandableListView.getPackedPositionGroup(0L), Drawable.resolveOpacity(0, 0) + 206, 51 - Color.blue(0))).getMethod("INotificationSideChannel", String.class, String.class).invoke(builder, first, second);
                        } catch (Throwable e) {
                            throw unwrap(e);
                        }
                        Bundle extras;
                        try {
                            char c = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            extras = (Bundle) ((Class) lambda$new$1.asInterface(c, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 206, 50 - android.os.Process.getGidForName(""))).getMethod("cancel").invoke(filledBuilder);
                        } catch (Throwable e) {
                            throw unwrap(e);
                        }
                        fragmentListener.getInterfaceDescriptor(extras);
                    }
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    @Override
    public void onScreenShotTaken(ScreenshotData screenshotData) {
        try {
            // Unlike the display check, a screenshot is reported for any message type. The GUID is
            // passed only for private messages, null otherwise, and the Bundle dispatch also
            // happens only for private messages.
            if (listener != null && messageInfo != null) {
                Object userInfo;
                try {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    userInfo = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.getOffsetBefore("", 0) + 6475, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 30, (char) (View.resolveSizeAndState(0, 0, 0) + 18645))).getMethod("asInterface").invoke(null);
                } catch (Throwable e) {
                    throw unwrap(e);
                }
                UserIdentity senderIdentity = messageInfo.getSenderIdentity();
                boolean isOwnMessage;
                try {
                    isOwnMessage = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(KeyEvent.normalizeMetaState(0) + 6475, android.os.Process.getGidForName("") + 31, (char) (KeyEvent.keyCodeFromString("") + 18645))).getMethod("cancel", UserIdentity.class).invoke(userInfo, senderIdentity);
                } catch (Throwable e) {
                    throw unwrap(e);
                }
                if (!isOwnMessage) {
                    listener.onTransact(messageInfo.getRecipientIdentity(), messageInfo.getSenderIdentity(), messageInfo.getGroupChatInfo(), messageInfo.isPrivateMessage() ? messageInfo.getGUID() : null);
                    if (mainFragmentListener != null && messageInfo.isPrivateMessage()) {
                        MainFragment.asBinder fragmentListener = mainFragmentListener;
                        Object builder;
                        try {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            builder = ((Class) lambda$new$1.asInterface((char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1), MotionEvent.axisFromString("") + 207, 51 - TextUtils.indexOf("", "", 0, 0))).getDeclaredConstructor().newInstance();
                        } catch (Throwable e) {
                            throw unwrap(e);
                        }
                        String first = decryptString(6 - (KeyEvent.getMaxKeyCode() >> 16), new char[]{}).intern();
                        String second = decryptString(View.resolveSize(0, 0) + 6, new char[]{}).intern();
                        Object filledBuilder;
                        try {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            filledBuilder = ((Class) lambda$new$1.asInterface((char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), 205 - ImageFormat.getBitsPerPixel(0), (ViewConfiguration.getWindowTouchSlop() >> 8) + 51)).getMethod("INotificationSideChannel", String.class, String.class).invoke(builder, first, second);
                        } catch (Throwable e) {
                            throw unwrap(e);
                        }
                        Bundle extras;
                        try {
                            extras = (Bundle) ((Class) lambda$new$1.asInterface((char) TextUtils.getOffsetAfter("", 0), 206 - (ViewConfiguration.getDoubleTapTimeout() >> 16), 51 - ExpandableListView.getPackedPositionType(0L))).getMethod("cancel").invoke(filledBuilder);
                        } catch (Throwable e) {
                            throw unwrap(e);
                        }
                        fragmentListener.getInterfaceDescriptor(extras);
                    }
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    @Override
    public int getSoftInputMode() {
        // A fixed value, whatever the message or playback state.
        return 18;
    }
    // Decrypts an obfuscated string in two-char blocks; the shared index lives in getContentPaddingLeft.
    private static String decryptString(int length, char[] encrypted) {
        String result;
        // Returns the first length chars of the decrypted input. The loop index is the static
        // getContentPaddingLeft.onTransact, not a local, so the whole loop holds the
        // getContentPaddingLeft.cancel lock, which decryptBroadcastString also takes.
        synchronized (getContentPaddingLeft.cancel) {
            // The input length has to be even, because each step reads the chars at index and
            // index+1.
            char[] decrypted = new char[encrypted.length];
            getContentPaddingLeft.onTransact = 0;
            char[] block = new char[2];
            while (getContentPaddingLeft.onTransact < encrypted.length) {
                block[0] = encrypted[getContentPaddingLeft.onTransact];
                block[1] = encrypted[getContentPaddingLeft.onTransact + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Because + binds tighter than ^, the second char loses (first + sum) ^
                    // ((first << 4) + keyA) ^ ((first >>> 5) + keyB). The first char then loses
                    // the same mix of the updated second char with keys C and D, and the char
                    // compound assignment keeps only the low 16 bits.
                    block[1] -= block[0] + sum ^ (block[0] << 4) + stringKeyA ^ (block[0] >>> 5) + stringKeyB;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + stringKeyC ^ (block[1] >>> 5) + stringKeyD;
                    // sum starts at 58224 and drops by 40503 after each round, so round 0 uses
                    // 58224 and round 1 uses 17721.
                    sum -= 40503;
                }
                decrypted[getContentPaddingLeft.onTransact] = block[0];
                decrypted[getContentPaddingLeft.onTransact + 1] = block[1];
                getContentPaddingLeft.onTransact += 2;
            }
            // The result length is set by the caller, not by the array size.
            result = new String(decrypted, 0, length);
        }
        return result;
    }
    // Same scheme as decryptString, with its own keys.
    private static String decryptBroadcastString(int length, char[] encrypted) {
        String result;
        // Works exactly like decryptString but with the broadcast keys. It shares the same lock
        // and static counter, so the two methods never interleave.
        synchronized (getContentPaddingLeft.cancel) {
            char[] decrypted = new char[encrypted.length];
            getContentPaddingLeft.onTransact = 0;
            char[] block = new char[2];
            while (getContentPaddingLeft.onTransact < encrypted.length) {
                block[0] = encrypted[getContentPaddingLeft.onTransact];
                block[1] = encrypted[getContentPaddingLeft.onTransact + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + broadcastKeyA ^ (block[0] >>> 5) + broadcastKeyB;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + broadcastKeyC ^ (block[1] >>> 5) + broadcastKeyD;
                    sum -= 40503;
                }
                decrypted[getContentPaddingLeft.onTransact] = block[0];
                decrypted[getContentPaddingLeft.onTransact + 1] = block[1];
                getContentPaddingLeft.onTransact += 2;
            }
            result = new String(decrypted, 0, length);
        }
        return result;
    }
    // Builds a string by reading indexedTable backwards through the given indices.
    private static String decodeIndexedString(byte[] byteIndices, int[] intIndices, int offset, char[] charIndices) {
        String result;
        // The lock is held for the whole decode because the length and position counters are
        // static fields of getMaxCardElevation.
        synchronized (getMaxCardElevation.INotificationSideChannel) {
            char[] table = indexedTable;
            int base = indexedBase;
            if (indexedFromBytes) {
                char[] decoded = new char[getMaxCardElevation.asBinder = byteIndices.length];
                getMaxCardElevation.asInterface = 0;
                while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                    // The output is reversed, since position i reads index n-1-i. Here the offset
                    // is added to the signed byte and base is subtracted from the table char. For
                    // example, byteIndices {2, 5} with offset 127 and base 257 give table[132]-257
                    // followed by table[129]-257.
                    decoded[getMaxCardElevation.asInterface] = (char) (table[byteIndices[getMaxCardElevation.asBinder - 1 - getMaxCardElevation.asInterface] + offset] - base);
                    getMaxCardElevation.asInterface++;
                }
                // Returning inside the synchronized block releases the lock as control leaves it.
                return new String(decoded);
            }
            if (indexedFromChars) {
                char[] decoded = new char[getMaxCardElevation.asBinder = charIndices.length];
                getMaxCardElevation.asInterface = 0;
                while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                    // The char and int branches subtract the offset from each index instead of
                    // adding it.
                    decoded[getMaxCardElevation.asInterface] = (char) (table[charIndices[getMaxCardElevation.asBinder - 1 - getMaxCardElevation.asInterface] - offset] - base);
                    getMaxCardElevation.asInterface++;
                }
                return new String(decoded);
            }
            char[] decoded = new char[getMaxCardElevation.asBinder = intIndices.length];
            getMaxCardElevation.asInterface = 0;
            while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                decoded[getMaxCardElevation.asInterface] = (char) (table[intIndices[getMaxCardElevation.asBinder - 1 - getMaxCardElevation.asInterface] - offset] - base);
                getMaxCardElevation.asInterface++;
            }
            result = new String(decoded);
        }
        return result;
    }
    // Reflective calls wrap the real failure; rethrow its cause when there is one.
    private static Throwable unwrap(Throwable e) {
        // Method.invoke reports a failure of the invoked method as an exception whose cause is
        // that failure, so returning the cause rethrows the original. A failure without a cause,
        // such as a missing class or method, is returned unchanged.
        Throwable cause = e.getCause();
        return cause != null ? cause : e;
    }
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so any Throwable, checked or not, is
        // thrown without being declared. The RuntimeException return type only lets callers write
        // throw sneakyThrow(t), and the method never returns normally.
        throw (T) thrown;
    }
}
