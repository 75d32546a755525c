/*
 * Drives a chat footer that records a voice clip, plays it back, undoes the last part and reports
 * recording state by local broadcast. onCreateView binds the views and creates the recorder and
 * track objects with listeners that update timers and visualizers. It also wires the record/pause,
 * play and undo buttons, then starts recording at once. The recorder, track, executor, style
 * helper and time formatter are reached through invokeHidden by method name. onAttach registers
 * the send receiver and onDetach unregisters it; onDestroy releases the recorder and track and
 * clears every view field.
 */
package net.dalnevex.client.android.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.custom.views.RecorderVisualizerView;
import net.dalnevex.client.android.managers.AudioRecorderManager;
import net.dalnevex.client.android.managers.AudioTrackManager;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.TrustedWebUtils;

import one.socializer.android.R;

public class FooterChatVoiceAttachmentFragment extends MainFragment {
    /**
     * Push-to-talk recording length; the record timer counts down from it, so after four seconds
     * it shows 15000 - 4000 = 11000.
     */
    public static final int PUSH_TO_TALK_MAX_TIME_IN_MS = 15000;
    private static int[] stringKeys = {};
    Button recPauseButton;
    TextView recPauseText;
    TextView descriptionText;
    TextView recordElapsedTimeText;
    TextView playElapsedTimeText;
    Button playButton;
    Button undoButton;
    /**
     * Typed Object because it is only used as an invokeHidden target; it is created in
     * onCreateView and released and nulled in onDestroy.
     */
    Object audioRecorderManager;
    Object audioTrackManager;
    /**
     * Flipped by the play button; the track's stop callback, the record/pause stop branch and undo
     * all set it back to false.
     */
    boolean isPlaying;
    /**
     * The host activity, cast in onAttach; it is null after onDetach, so callers null-check it.
     */
    ChatFragment.INotificationSideChannel listener;
    RecorderVisualizerView recorderVisualizerView;
    RecorderVisualizerView playerVisualizerView;
    RecorderVisualizerView playerBackgroundVisualizerView;
    RelativeLayout recordLayout;
    RelativeLayout playLayout;
    LinearLayout playPauseLayout;
    LinearLayout mainLayout;
    /**
     * Read from the fragment arguments. It hides the play/pause row, turns the record timer into a
     * countdown and is copied onto messages by the send receiver.
     */
    boolean isPushToTalk;
    /**
     * Total recorded time, summed from the recorder's time callbacks and replaced by the
     * recorder's value on undo.
     */
    long elapsedMillis = 0;

    /**
     * Registered in onAttach and unregistered in onDetach, both times on the LocalBroadcastManager
     * of the application context.
     */
    private BroadcastReceiver audioMessageSendBroadCastReceiver = new FooterChatVoiceAttachmentFragment$10(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the container only supplies layout parameters.
        View root = inflater.inflate(R.layout.layout_footer_chat_voice_attachment, container, false);
        recPauseButton = root.findViewById(R.id.btn_rec_pause);
        recPauseText = root.findViewById(R.id.txt_rec_pause);
        descriptionText = root.findViewById(R.id.txt_description);
        recordElapsedTimeText = root.findViewById(R.id.txt_record_elapsed_time);
        playElapsedTimeText = root.findViewById(R.id.txt_play_elapsed_time);
        playButton = root.findViewById(R.id.btn_play);
        undoButton = root.findViewById(R.id.btn_undo);
        recorderVisualizerView = root.findViewById(R.id.recorder_visualizer_view);
        playerVisualizerView = root.findViewById(R.id.player_visualizer_view);
        playerBackgroundVisualizerView = root.findViewById(R.id.player_background_visualizer_view);
        recordLayout = root.findViewById(R.id.lyt_rec);
        playLayout = root.findViewById(R.id.lyt_play);
        playPauseLayout = root.findViewById(R.id.lyt_play_pause_btn);
        mainLayout = root.findViewById(R.id.lyt_main);
        isPlaying = false;
        // A helper from a static factory that takes the context styles each of the three buttons,
        // then supplies the Typeface set on all three.
        Object styleHelper = invokeHidden(null, 5465, 66, (char) 27440, "asBinder",
                new Class<?>[]{Context.class}, getContext());
        invokeHidden(styleHelper, 5465, 66, (char) 27440, "cancel", new Class<?>[]{Button.class}, recPauseButton);
        invokeHidden(styleHelper, 5465, 66, (char) 27440, "INotificationSideChannel",
                new Class<?>[]{Button.class}, playButton);
        invokeHidden(styleHelper, 5465, 66, (char) 27440, "asInterface", new Class<?>[]{Button.class}, undoButton);
        undoButton.setTypeface((Typeface) invokeHidden(styleHelper, 5465, 66, (char) 27440, "cancel"));
        playButton.setTypeface((Typeface) invokeHidden(styleHelper, 5465, 66, (char) 27440, "cancel"));
        recPauseButton.setTypeface((Typeface) invokeHidden(styleHelper, 5465, 66, (char) 27440, "cancel"));
        Bundle bundle = getArguments();
        // With no arguments or no matching key, isPushToTalk keeps its current value, which is
        // false for a new instance.
        if (bundle != null) {
            if (bundle.containsKey(decryptString(15, new int[]{}).intern())) {
                isPushToTalk = bundle.getBoolean(decryptString(15, new int[]{}).intern());
            }
        }
        recPauseButton.setOnClickListener(new View.OnClickListener() {
            // Starts true because onCreateView starts recording before it returns, so the first
            // click takes the stop branch.
            boolean isRecording = true;

            @Override
            public void onClick(View v) {
                if (isRecording) {
                    // Stop branch: these three recorder calls end the take in this order, and the
                    // send receiver repeats the same sequence for push-to-talk.
                    invokeHidden(audioRecorderManager, 5531, 58, (char) 0, "cancelAll");
                    invokeHidden(audioRecorderManager, 5531, 58, (char) 0, "INotificationSideChannel");
                    invokeHidden(audioRecorderManager, 5531, 58, (char) 0, "cancel");
                    recPauseText.setText(getString(2131952284));
                    recordLayout.setVisibility(View.GONE);
                    playLayout.setVisibility(View.VISIBLE);
                    undoButton.setVisibility(View.VISIBLE);
                    // The track is reset from the recording, then the player goes back to its idle
                    // label and a zero timer.
                    invokeHidden(audioTrackManager, 5709, 55, (char) 0, "cancel");
                    isPlaying = false;
                    playButton.setText(getString(2131953140));
                    updateTimerText(playElapsedTimeText, 0);
                    // Posted to the view's queue, so it runs later and checks isAdded again. The
                    // background view gets the track's full amplitude list and the foreground one
                    // is cleared.
                    playerBackgroundVisualizerView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded()) {
                                playerBackgroundVisualizerView.setAmplitudes(
                                        (List) invokeHidden(audioTrackManager, 5709, 55, (char) 0, "onTransact"));
                                playerBackgroundVisualizerView.invalidate();
                                playerVisualizerView.setAmplitudes(new ArrayList<Float>());
                                playerVisualizerView.invalidate();
                            }
                        }
                    });
                    sendRecordingState(false);
                } else {
                    // Resume branch: playback still running is stopped first, with the same track
                    // call the undo task starts with, before the record layout returns and the
                    // recorder resumes.
                    if (invokeHidden(audioTrackManager, 5709, 55, (char) 0, "asInterface") == AudioTrackManager.State.PLAYING) {
                        invokeHidden(audioTrackManager, 5709, 55, (char) 0, "INotificationSideChannel$Default");
                    }
                    playLayout.setVisibility(View.GONE);
                    descriptionText.setVisibility(View.GONE);
                    recordLayout.setVisibility(View.VISIBLE);
                    invokeHidden(audioRecorderManager, 5531, 58, (char) 0, "onTransact");
                    recPauseText.setText(getString(2131952283));
                    sendRecordingState(true);
                }
                // Flipped after either branch, so clicks alternate between stopping and resuming.
                isRecording = !isRecording;
            }
        });
        AudioRecorderManager.INotificationSideChannel audioVisualizerListener = new AudioRecorderManager.INotificationSideChannel() {
            @Override
            public void asInterface(int bar) {
                if (isAdded()) {
                    recorderVisualizerView.asBinder(bar);
                    recorderVisualizerView.invalidate();
                }
            }

            @Override
            public void INotificationSideChannel(long time) {
                // time is a delta: two callbacks of 500 give 1000, which shows as 14000 in
                // push-to-talk mode.
                elapsedMillis += time;
                if (isPushToTalk) {
                    updateTimerText(recordElapsedTimeText, PUSH_TO_TALK_MAX_TIME_IN_MS - elapsedMillis);
                } else {
                    updateTimerText(recordElapsedTimeText, elapsedMillis);
                }
            }
        };
        // A static method builds the recorder from the visualizer listener, so the listener must
        // exist first.
        audioRecorderManager = invokeHidden(null, 5531, 58, (char) 0, "asBinder",
                new Class<?>[]{AudioRecorderManager.INotificationSideChannel.class}, audioVisualizerListener);
        AudioTrackManager.asBinder audioTrackManagerListener = new AudioTrackManager.asBinder() {
            @Override
            public void INotificationSideChannel(float volume) {
                if (isAdded()) {
                    playerVisualizerView.asBinder(volume);
                    if (handler != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (isAdded()) {
                                    playerVisualizerView.invalidate();
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void asInterface(long position) {
                if (isAdded() && handler != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded()) {
                                updateTimerText(playElapsedTimeText, position);
                            }
                        }
                    });
                }
            }

            @Override
            public void cancel(boolean isPlaying) {
                if (isAdded() && handler != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded()) {
                                FooterChatVoiceAttachmentFragment.this.isPlaying = false;
                                playButton.setText(getString(2131953140));
                                playerVisualizerView.setAmplitudes(new ArrayList<Float>());
                                playerVisualizerView.invalidate();
                            }
                        }
                    });
                }
            }
        };
        // Built by a static method from the listener above, like the recorder.
        audioTrackManager = invokeHidden(null, 5709, 55, (char) 0, "asBinder",
                new Class<?>[]{AudioTrackManager.asBinder.class}, audioTrackManagerListener);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play and pause run on an executor from a static accessor. The label and
                // isPlaying change at once, before the task runs, and each task checks isAdded
                // again because it runs later.
                if (!isPlaying) {
                    Object executor = invokeHidden(null, 8188, 12, (char) 9217, "asInterface");
                    Runnable playTask = new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded()) {
                                invokeHidden(audioTrackManager, 5709, 55, (char) 0, "INotificationSideChannel");
                            }
                        }
                    };
                    invokeHidden(executor, 8188, 12, (char) 9217, "INotificationSideChannel",
                            new Class<?>[]{Runnable.class}, playTask);
                    playButton.setText(getString(2131953139));
                } else {
                    Object executor = invokeHidden(null, 8188, 12, (char) 9217, "asInterface");
                    Runnable pauseTask = new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded()) {
                                invokeHidden(audioTrackManager, 5709, 55, (char) 0, "asBinder");
                            }
                        }
                    };
                    invokeHidden(executor, 8188, 12, (char) 9217, "INotificationSideChannel",
                            new Class<?>[]{Runnable.class}, pauseTask);
                    playButton.setText(getString(2131953140));
                }
                isPlaying = !isPlaying;
            }
        });
        undoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Undo runs on the executor; only the posted view updates check isAdded, not the
                // track and recorder calls before them.
                Object executor = invokeHidden(null, 8188, 12, (char) 9217, "asInterface");
                Runnable undoTask = new Runnable() {
                    @Override
                    public void run() {
                        // Order matters: playback stops before the recorder's undo result replaces
                        // elapsedMillis. The track is then reset and its amplitudes reloaded, as
                        // in the stop branch of the record/pause button.
                        invokeHidden(audioTrackManager, 5709, 55, (char) 0, "INotificationSideChannel$Default");
                        // The result is unboxed from Long, so this recorder call must return a
                        // non-null Long.
                        elapsedMillis = (Long) invokeHidden(audioRecorderManager, 5531, 58, (char) 0,
                                "INotificationSideChannel$Default");
                        invokeHidden(audioTrackManager, 5709, 55, (char) 0, "cancel");
                        playerBackgroundVisualizerView.setAmplitudes(
                                (List) invokeHidden(audioTrackManager, 5709, 55, (char) 0, "onTransact"));
                        playerVisualizerView.setAmplitudes(new ArrayList<Float>());
                        if (handler != null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (isAdded()) {
                                        undoButton.setVisibility(View.GONE);
                                        playButton.setText(getString(2131953140));
                                        updateTimerText(playElapsedTimeText, 0);
                                        updateTimerText(recordElapsedTimeText, elapsedMillis);
                                        playerBackgroundVisualizerView.invalidate();
                                        playerVisualizerView.invalidate();
                                        // Unboxed from Integer; a state of 0 hides the play layout
                                        // and shows the description again, and any other value
                                        // leaves the layouts as they are.
                                        int recorderState = (Integer) invokeHidden(audioRecorderManager, 5531, 58,
                                                (char) 0, "asInterface");
                                        if (recorderState == 0) {
                                            descriptionText.setVisibility(View.VISIBLE);
                                            playLayout.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            });
                        }
                    }
                };
                invokeHidden(executor, 8188, 12, (char) 9217, "INotificationSideChannel",
                        new Class<?>[]{Runnable.class}, undoTask);
            }
        });
        // Recording starts as soon as the view is built, which is why the record/pause listener's
        // isRecording starts true.
        invokeHidden(audioRecorderManager, 5531, 58, (char) 0, "cancel");
        invokeHidden(audioRecorderManager, 5531, 58, (char) 0, "onTransact");
        // In push-to-talk mode the play/pause row is hidden and the timer starts at the full 15000
        // ms.
        if (isPushToTalk) {
            playPauseLayout.setVisibility(View.GONE);
            updateTimerText(recordElapsedTimeText, PUSH_TO_TALK_MAX_TIME_IN_MS);
        }
        return root;
    }

    /**
     * Formats through a static helper that takes the millisecond value and returns the text;
     * nothing is set once the fragment is detached.
     */
    private void updateTimerText(TextView timerText, long elapsedMs) {
        if (isAdded()) {
            CharSequence text = (CharSequence) invokeHidden(null, 11005, 52, (char) 45178, "asInterface",
                    new Class<?>[]{long.class}, elapsedMs);
            timerText.setText(text);
        }
    }

    /**
     * Sent as a local broadcast with a boolean extra: false from the stop branch, true when
     * recording resumes. Nothing is sent when the fragment is not added.
     */
    private void sendRecordingState(boolean isRecording) {
        if (isAdded()) {
            Intent intent = new Intent();
            intent.setAction(decryptString(35, new int[]{}).intern());
            intent.putExtra(decryptString(27, new int[]{}).intern(), isRecording);
            LocalBroadcastManager.getInstance(CnxComBaseApp.asInterface()).sendBroadcast(intent);
        }
    }

    @Override
    public int getSoftInputMode() {
        // ORing the flags makes the window resize around the keyboard and starts with the keyboard
        // hidden.
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast runs first. If the activity does not implement the listener type, the
        // ClassCastException skips registration and goes to the static error handler instead of
        // failing attach.
        try {
            listener = (ChatFragment.INotificationSideChannel) getActivity();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(decryptString(34, new int[]{}).intern());
            LocalBroadcastManager.getInstance(CnxComBaseApp.asInterface()).registerReceiver(
                    audioMessageSendBroadCastReceiver, intentFilter);
        } catch (Exception e) {
            invokeHidden(null, 12209, 42, (char) 0, "asBinder", new Class<?>[]{Throwable.class}, e);
        }
    }

    @Override
    public void onDetach() {
        // LocalBroadcastManager returns without effect for a receiver it does not hold, which
        // covers the case where onAttach skipped registration.
        LocalBroadcastManager.getInstance(CnxComBaseApp.asInterface()).unregisterReceiver(audioMessageSendBroadCastReceiver);
        listener = null;
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the recorder and track through their own methods before dropping them;
        // runnables posted elsewhere check isAdded before touching the views cleared below.
        invokeHidden(audioRecorderManager, 5531, 58, (char) 0, "asBinder");
        audioRecorderManager = null;
        invokeHidden(audioTrackManager, 5709, 55, (char) 0, "INotificationSideChannel$Stub");
        audioTrackManager = null;
        // The view fields are cleared so the destroyed fragment holds no view references.
        if (recPauseButton != null) {
            recPauseButton = null;
        }
        if (recPauseText != null) {
            recPauseText = null;
        }
        if (descriptionText != null) {
            descriptionText = null;
        }
        if (recordElapsedTimeText != null) {
            recordElapsedTimeText = null;
        }
        if (playElapsedTimeText != null) {
            playElapsedTimeText = null;
        }
        if (playButton != null) {
            playButton = null;
        }
        if (undoButton != null) {
            undoButton = null;
        }
        if (recorderVisualizerView != null) {
            recorderVisualizerView = null;
        }
        if (playerVisualizerView != null) {
            playerVisualizerView = null;
        }
        if (playerBackgroundVisualizerView != null) {
            playerBackgroundVisualizerView = null;
        }
        if (recordLayout != null) {
            recordLayout = null;
        }
        if (playLayout != null) {
            playLayout = null;
        }
        if (playPauseLayout != null) {
            playPauseLayout = null;
        }
        if (mainLayout != null) {
            mainLayout = null;
        }
    }

    // Calls a no-argument method on a class that is resolved at runtime.
    static Object invokeHidden(Object target, int classIndex, int classLength, char classKey, String methodName) {
        // Passes an empty parameter-type array and no arguments, so only a public no-argument
        // method matches.
        return invokeHidden(target, classIndex, classLength, classKey, methodName, new Class<?>[0]);
    }

    // Calls a method on a class that is resolved at runtime; the called method's own exception is rethrown as is.
    static Object invokeHidden(Object target, int classIndex, int classLength, char classKey, String methodName,
            Class<?>[] parameterTypes, Object... args) {
        try {
            // A static lookup builds the class from the three values. getMethod finds public
            // methods only, and static methods are called with a null target.
            Class<?> hiddenClass = (Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex,
                    classLength, classKey);
            return hiddenClass.getMethod(methodName, parameterTypes).invoke(target, args);
        } catch (Throwable e) {
            // When the lookup itself fails, as with NoSuchMethodException, there is usually no
            // cause, and that exception is rethrown unchanged.
            Throwable cause = e.getCause();
            // rethrow never returns; the throw keyword only tells the compiler that this path
            // ends.
            throw rethrow(cause != null ? cause : e);
        }
    }

    // Decodes an encoded string constant.
    private static String decryptString(int length, int[] data) {
        String result;
        // The block loop works in static fields of TrustedWebUtils, so the lock keeps concurrent
        // decodes from mixing their state.
        synchronized (TrustedWebUtils.asBinder) {
            char[] block = new char[4];
            // Each int holds two chars, high 16 bits first, so the buffer is twice data.length.
            char[] chars = new char[data.length << 1];
            // A copy of stringKeys is passed to TrustedWebUtils.asInterface before and after each
            // block, so the static array itself is never passed there.
            int[] keys = (int[]) stringKeys.clone();
            TrustedWebUtils.INotificationSideChannel = 0;
            // Each pass reads two ints as one block: i = 2 reads data[2] and data[3] and writes
            // chars[4] to chars[7], so data.length must be even.
            while (TrustedWebUtils.INotificationSideChannel < data.length) {
                block[0] = (char) (data[TrustedWebUtils.INotificationSideChannel] >> 16);
                block[1] = (char) data[TrustedWebUtils.INotificationSideChannel];
                block[2] = (char) (data[TrustedWebUtils.INotificationSideChannel + 1] >> 16);
                block[3] = (char) data[TrustedWebUtils.INotificationSideChannel + 1];
                TrustedWebUtils.onTransact = (block[0] << 16) + block[1];
                TrustedWebUtils.cancel = (block[2] << 16) + block[3];
                TrustedWebUtils.asInterface(keys);
                // Each of the sixteen rounds XORs the left half with keys[round], mixes it through
                // TrustedWebUtils.onTransact into the right half, then swaps the halves.
                for (int round = 0; round < 16; round++) {
                    TrustedWebUtils.cancel = TrustedWebUtils.onTransact(TrustedWebUtils.onTransact ^= keys[round])
                            ^ TrustedWebUtils.cancel;
                    int swap = TrustedWebUtils.onTransact;
                    TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
                    TrustedWebUtils.cancel = swap;
                }
                // The last round's swap is undone, then keys[16] and keys[17] are XORed into the
                // two halves.
                int swap = TrustedWebUtils.onTransact;
                TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
                TrustedWebUtils.cancel = swap;
                TrustedWebUtils.cancel = swap ^ keys[16];
                TrustedWebUtils.onTransact ^= keys[17];
                // Unsigned shifts split each half back into two chars.
                block[0] = (char) (TrustedWebUtils.onTransact >>> 16);
                block[1] = (char) TrustedWebUtils.onTransact;
                block[2] = (char) (TrustedWebUtils.cancel >>> 16);
                block[3] = (char) TrustedWebUtils.cancel;
                TrustedWebUtils.asInterface(keys);
                chars[TrustedWebUtils.INotificationSideChannel << 1] = block[0];
                chars[(TrustedWebUtils.INotificationSideChannel << 1) + 1] = block[1];
                chars[(TrustedWebUtils.INotificationSideChannel << 1) + 2] = block[2];
                chars[(TrustedWebUtils.INotificationSideChannel << 1) + 3] = block[3];
                TrustedWebUtils.INotificationSideChannel += 2;
            }
            // Only the first length chars are kept, which drops block padding: length 15 from 8
            // ints keeps 15 of 16 chars.
            result = new String(chars, 0, length);
        }
        return result;
    }

    /**
     * T is erased, so the cast is not checked at runtime, and a checked exception is thrown
     * without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
