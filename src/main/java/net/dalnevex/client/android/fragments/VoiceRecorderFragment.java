package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.UserIdentity;

import o.OnTrimMemoryProvider;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getContentPaddingRight;

import one.socializer.android.R;

public class VoiceRecorderFragment extends MainFragment {

    public static final int PUSH_TO_TALK_MAX_TIME_IN_MS = 15000;

    private static char decodeKey = '\u0005';
    private static char[] decodeTable = {};

    private UserIdentity localUserIdentity;
    private UserIdentity remoteUserIdentity;
    private GroupChatInfo groupChatInfo;

    private TextView txtRecPause;
    private TextView txtRecordElapsedTime;
    private TextView txtPlayElapsedTime;

    private TextView txtPlay;
    private TextView txtUndo;

    private ChatFragment.INotificationSideChannel chatListener;

    private RecorderVisualizerView recorderVisualizerView;
    private RecorderVisualizerView playerVisualizerView;
    private RecorderVisualizerView playerBgVisualizerView;

    private boolean isAudioPlaying;

    private Object audioRecorderManager;
    private Object audioTrackManager;

    private RelativeLayout lytRec;
    private RelativeLayout lytPlay;
    private RelativeLayout lytPlayPauseBtn;

    private LinearLayout lytMain;

    private TextView txtIconDone;

    private long elapsedTime = 0;

    private boolean isPushToTalk;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            final View view = inflater.inflate(R.layout.layout_voice_recorder, container, false);

            txtRecPause = view.findViewById(R.id.txt_rec_pause);
            txtRecordElapsedTime = view.findViewById(R.id.txt_record_elapsed_time);
            txtPlayElapsedTime = view.findViewById(R.id.txt_play_elapsed_time);

            txtPlay = view.findViewById(R.id.txt_icon_play);
            txtUndo = view.findViewById(R.id.txt_icon_undo);

            recorderVisualizerView = (RecorderVisualizerView) view.findViewById(R.id.recorder_visualizer_view);

            playerVisualizerView = (RecorderVisualizerView) view.findViewById(R.id.player_visualizer_view);

            playerBgVisualizerView = (RecorderVisualizerView) view.findViewById(R.id.player_background_visualizer_view);

            lytRec = (RelativeLayout) view.findViewById(R.id.lyt_rec);
            lytPlay = (RelativeLayout) view.findViewById(R.id.lyt_play);
            lytPlayPauseBtn = (RelativeLayout) view.findViewById(R.id.lyt_play_pause_btn);

            lytMain = (LinearLayout) view.findViewById(R.id.lyt_main);

            final TextView txtIconClose = (TextView) view.findViewById(R.id.txt_icon_close);
            txtIconDone = (TextView) view.findViewById(R.id.txt_icon_done);

            isAudioPlaying = false;

            Context context = getContext();
            Object typefaceProvider;
            try {
                typefaceProvider = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465, 66, (char) 27440))
                        .getMethod("asBinder", Context.class).invoke(null, context);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            Typeface typeface;
            try {
                typeface = (Typeface) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465, 66, (char) 27440))
                        .getMethod("cancel").invoke(typefaceProvider);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }

            txtIconClose.setTypeface(typeface);
            TextView textView = txtIconDone;
            try {
                typeface = (Typeface) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465, 66, (char) 27440))
                        .getMethod("cancel").invoke(typefaceProvider);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            textView.setTypeface(typeface);
            TextView textView2 = txtUndo;
            try {
                typeface = (Typeface) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465, 66, (char) 27440))
                        .getMethod("cancel").invoke(typefaceProvider);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            textView2.setTypeface(typeface);
            TextView textView3 = txtPlay;
            try {
                typeface = (Typeface) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465, 66, (char) 27440))
                        .getMethod("cancel").invoke(typefaceProvider);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            textView3.setTypeface(typeface);
            TextView textView4 = txtRecPause;
            try {
                typeface = (Typeface) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465, 66, (char) 27440))
                        .getMethod("cancel").invoke(typefaceProvider);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            textView4.setTypeface(typeface);
            final Bundle args = getArguments();
            txtIconClose.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });

            if (args != null) {
                if (args.containsKey(decodeString(15, new char[]{}, (byte) 119).intern())) {
                    isPushToTalk = args.getBoolean(decodeString(15, new char[]{}, (byte) 119).intern());
                }

                if (args.containsKey(decodeString(25, new char[]{}, (byte) 11).intern())) {
                    localUserIdentity = args.getParcelable(decodeString(25, new char[]{}, (byte) 11).intern());
                }

                if (args.containsKey(decodeString(26, new char[]{}, (byte) 101).intern())) {
                    remoteUserIdentity = args.getParcelable(decodeString(26, new char[]{}, (byte) 101).intern());
                }

                if (args.containsKey(decodeString(21, new char[]{}, (byte) 91).intern())) {
                    groupChatInfo = args.getParcelable(decodeString(21, new char[]{}, (byte) 91).intern());
                }
            }

            txtRecPause.setOnClickListener(new View.OnClickListener() {

                boolean toggled = false;

                @Override
                public void onClick(View v) {
                    try {
                        if (toggled) {
                            try {
                                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5531, 58, (char) 0))
                                        .getMethod("cancelAll").invoke(audioRecorderManager);
                            } catch (Throwable throwable) {
                                Throwable cause = throwable.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw throwable;
                            }
                            try {
                                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5531, 58, (char) 0))
                                        .getMethod("INotificationSideChannel").invoke(audioRecorderManager);
                            } catch (Throwable throwable) {
                                Throwable cause = throwable.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw throwable;
                            }
                            try {
                                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5531, 58, (char) 0))
                                        .getMethod("cancel").invoke(audioRecorderManager);
                            } catch (Throwable throwable) {
                                Throwable cause = throwable.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw throwable;
                            }
                            lytRec.setVisibility(View.GONE);
                            lytPlay.setVisibility(View.VISIBLE);
                            int intValue;
                            try {
                                intValue = (Integer) ((Class<?>) OnTrimMemoryProvider.asBinder(16, (char) 58566, 19))
                                        .getMethod("onTransact", Context.class).invoke(null, getContext());
                            } catch (Throwable throwable) {
                                Throwable cause = throwable.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw throwable;
                            }
                            try {
                                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5709, 55, (char) 0))
                                        .getMethod("INotificationSideChannel", int.class).invoke(audioTrackManager, intValue / 2);
                            } catch (Throwable throwable) {
                                Throwable cause = throwable.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw throwable;
                            }
                            txtPlay.setEnabled(true);
                            txtUndo.setEnabled(true);
                            txtIconDone.setEnabled(true);
                            txtRecPause.setText(getString(2131953125));
                            isAudioPlaying = false;
                            txtPlay.setText(getString(2131953140));
                            updateTimerText(txtPlayElapsedTime, 0);
                            playerBgVisualizerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (isAdded()) {
                                            List list;
                                            try {
                                                list = (List) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5709, 55, (char) 0))
                                                        .getMethod("onTransact").invoke(audioTrackManager);
                                            } catch (Throwable throwable) {
                                                Throwable cause = throwable.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw throwable;
                                            }
                                            playerBgVisualizerView.setAmplitudes(list);
                                            playerBgVisualizerView.invalidate();
                                            playerVisualizerView.setAmplitudes(new ArrayList<>());
                                            playerVisualizerView.invalidate();
                                        }
                                    } catch (Throwable throwable) {
                                        throw rethrow(throwable);
                                    }
                                }
                            });
                        } else {
                            Object state;
                            try {
                                state = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5709, 55, (char) 0))
                                        .getMethod("asInterface").invoke(audioTrackManager);
                            } catch (Throwable throwable) {
                                Throwable cause = throwable.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw throwable;
                            }
                            if (state == AudioTrackManager.State.PLAYING) {
                                try {
                                    ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5709, 55, (char) 0))
                                            .getMethod("INotificationSideChannel$Default").invoke(audioTrackManager);
                                } catch (Throwable throwable) {
                                    Throwable cause = throwable.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw throwable;
                                }
                            }
                            lytPlay.setVisibility(View.GONE);
                            txtPlay.setEnabled(false);
                            txtUndo.setEnabled(false);
                            txtIconDone.setEnabled(false);
                            lytRec.setVisibility(View.VISIBLE);
                            txtRecPause.setText(getString(2131953139));
                            try {
                                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5531, 58, (char) 0))
                                        .getMethod("onTransact").invoke(audioRecorderManager);
                            } catch (Throwable throwable) {
                                Throwable cause = throwable.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw throwable;
                            }
                        }
                        toggled = !toggled;
                    } catch (Throwable throwable) {
                        throw rethrow(throwable);
                    }
                }
            });

            AudioRecorderManager.INotificationSideChannel audioRecorderListener = new AudioRecorderManager.INotificationSideChannel() {
                @Override
                public void asInterface(int amplitude) {
                    if (isAdded()) {
                        recorderVisualizerView.asBinder(amplitude);
                        recorderVisualizerView.invalidate();
                    }
                }

                @Override
                public void INotificationSideChannel(long _elapsedTime) {
                    elapsedTime += _elapsedTime;

                    if (isPushToTalk) {
                        updateTimerText(txtRecordElapsedTime, PUSH_TO_TALK_MAX_TIME_IN_MS - elapsedTime);
                    } else {
                        updateTimerText(txtRecordElapsedTime, elapsedTime);
                    }
                }
            };
            try {
                audioRecorderManager = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5531, 58, (char) 0))
                        .getMethod("asBinder", AudioRecorderManager.INotificationSideChannel.class).invoke(null, audioRecorderListener);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }

            AudioTrackManager.asBinder audioTrackListener = new AudioTrackManager.asBinder() {

                @Override
                public void INotificationSideChannel(float amplitude) {
                    if (isAdded()) {
                        playerVisualizerView.asBinder(amplitude);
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
                public void asInterface(final long elapsedTime) {
                    if (isAdded()) {
                        if (handler != null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (isAdded()) {
                                        updateTimerText(txtPlayElapsedTime, elapsedTime);
                                    }
                                }
                            });
                        }
                    }
                }

                @Override
                public void cancel(boolean isMediaSetup) {
                    if (isAdded()) {
                        if (handler != null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (isAdded()) {
                                        isAudioPlaying = false;
                                        txtPlay.setText(getString(2131953140));
                                        playerVisualizerView.setAmplitudes(new ArrayList<>());
                                        playerVisualizerView.invalidate();
                                    }
                                }
                            });
                        }
                    }
                }
            };

            try {
                audioTrackManager = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5709, 55, (char) 0))
                        .getMethod("asBinder", AudioTrackManager.asBinder.class).invoke(null, audioTrackListener);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }

            txtPlay.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        if (!isAudioPlaying) {
                            Object executor;
                            try {
                                executor = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8188, 12, (char) 9217))
                                        .getMethod("asInterface").invoke(null);
                            } catch (Throwable throwable) {
                                Throwable cause = throwable.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw throwable;
                            }
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (isAdded()) {
                                            try {
                                                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5709, 55, (char) 0))
                                                        .getMethod("INotificationSideChannel").invoke(audioTrackManager);
                                            } catch (Throwable throwable) {
                                                Throwable cause = throwable.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw throwable;
                                            }
                                        }
                                    } catch (Throwable throwable) {
                                        throw rethrow(throwable);
                                    }
                                }
                            };
                            try {
                                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8188, 12, (char) 9217))
                                        .getMethod("INotificationSideChannel", Runnable.class).invoke(executor, runnable);
                            } catch (Throwable throwable) {
                                Throwable cause = throwable.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw throwable;
                            }
                            txtPlay.setText(getString(2131953139));
                        } else {
                            Object executor;
                            try {
                                executor = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8188, 12, (char) 9217))
                                        .getMethod("asInterface").invoke(null);
                            } catch (Throwable throwable) {
                                Throwable cause = throwable.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw throwable;
                            }
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (isAdded()) {
                                            try {
                                                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5709, 55, (char) 0))
                                                        .getMethod("asBinder").invoke(audioTrackManager);
                                            } catch (Throwable throwable) {
                                                Throwable cause = throwable.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw throwable;
                                            }
                                        }
                                    } catch (Throwable throwable) {
                                        throw rethrow(throwable);
                                    }
                                }
                            };
                            try {
                                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8188, 12, (char) 9217))
                                        .getMethod("INotificationSideChannel", Runnable.class).invoke(executor, runnable);
                            } catch (Throwable throwable) {
                                Throwable cause = throwable.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw throwable;
                            }
                            txtPlay.setText(getString(2131953140));
                        }
                        isAudioPlaying = !isAudioPlaying;
                    } catch (Throwable throwable) {
                        throw rethrow(throwable);
                    }
                }
            });

            txtUndo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        Object executor;
                        try {
                            executor = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8188, 12, (char) 9217))
                                    .getMethod("asInterface").invoke(null);
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (!isAdded()) {
                                        return;
                                    }
                                    try {
                                        ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5709, 55, (char) 0))
                                                .getMethod("INotificationSideChannel$Default").invoke(audioTrackManager);
                                    } catch (Throwable throwable) {
                                        Throwable cause = throwable.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw throwable;
                                    }
                                    long recordedTime;
                                    try {
                                        recordedTime = (Long) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5531, 58, (char) 0))
                                                .getMethod("INotificationSideChannel$Default").invoke(audioRecorderManager);
                                    } catch (Throwable throwable) {
                                        Throwable cause = throwable.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw throwable;
                                    }
                                    elapsedTime = recordedTime;
                                    int intValue;
                                    try {
                                        intValue = (Integer) ((Class<?>) OnTrimMemoryProvider.asBinder(16, (char) 58566, 19))
                                                .getMethod("onTransact", Context.class).invoke(null, getContext());
                                    } catch (Throwable throwable) {
                                        Throwable cause = throwable.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw throwable;
                                    }
                                    try {
                                        ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5709, 55, (char) 0))
                                                .getMethod("INotificationSideChannel", int.class).invoke(audioTrackManager, intValue / 2);
                                    } catch (Throwable throwable) {
                                        Throwable cause = throwable.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw throwable;
                                    }
                                    List list;
                                    try {
                                        list = (List) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5709, 55, (char) 0))
                                                .getMethod("onTransact").invoke(audioTrackManager);
                                    } catch (Throwable throwable) {
                                        Throwable cause = throwable.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw throwable;
                                    }
                                    playerBgVisualizerView.setAmplitudes(list);
                                    playerVisualizerView.setAmplitudes(new ArrayList<>());
                                    if (handler != null) {
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    if (isAdded()) {
                                                        txtPlay.setText(getString(2131953140));
                                                        updateTimerText(txtPlayElapsedTime, 0);
                                                        updateTimerText(txtRecordElapsedTime, elapsedTime);
                                                        playerBgVisualizerView.invalidate();
                                                        playerVisualizerView.invalidate();
                                                        int recorderValue;
                                                        try {
                                                            recorderValue = (Integer) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5531, 58, (char) 0))
                                                                    .getMethod("asInterface").invoke(audioRecorderManager);
                                                        } catch (Throwable throwable) {
                                                            Throwable cause = throwable.getCause();
                                                            if (cause != null) {
                                                                throw cause;
                                                            }
                                                            throw throwable;
                                                        }
                                                        if (recorderValue == 0) {
                                                            lytPlay.setVisibility(View.GONE);
                                                            txtPlay.setEnabled(false);
                                                            txtUndo.setEnabled(false);
                                                            txtIconDone.setEnabled(false);
                                                        }
                                                    }
                                                } catch (Throwable throwable) {
                                                    throw rethrow(throwable);
                                                }
                                            }
                                        });
                                    }
                                } catch (Throwable throwable) {
                                    throw rethrow(throwable);
                                }
                            }
                        };
                        try {
                            ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8188, 12, (char) 9217))
                                    .getMethod("INotificationSideChannel", Runnable.class).invoke(executor, runnable);
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                    } catch (Throwable throwable) {
                        throw rethrow(throwable);
                    }
                }
            });

            try {
                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5531, 58, (char) 0))
                        .getMethod("cancel").invoke(audioRecorderManager);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }

            if (isPushToTalk) {
                lytPlayPauseBtn.setVisibility(View.GONE);

                txtPlay.setEnabled(false);
                txtUndo.setEnabled(false);
                txtIconDone.setEnabled(false);

                updateTimerText(txtRecordElapsedTime, PUSH_TO_TALK_MAX_TIME_IN_MS);

                ViewGroup.LayoutParams layoutParams = lytMain.getLayoutParams();
                Resources resources = getResources();
                float height;
                try {
                    height = (Float) ((Class<?>) OnTrimMemoryProvider.asBinder(16, (char) 58566, 19))
                            .getMethod("cancel", Resources.class, float.class).invoke(null, resources, 80.0F);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                layoutParams.height = (int) height;
                lytMain.requestLayout();
            }

            txtIconDone.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        ChatMessageInfo chatMessageInfo;
                        try {
                            chatMessageInfo = (ChatMessageInfo) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(10901, 52, (char) 51325))
                                    .getMethod("asInterface", String.class, ChatMessageInfo.ChatMessageType.class, UserIdentity.class, UserIdentity.class)
                                    .invoke(null, "", ChatMessageInfo.ChatMessageType.AUDIO, localUserIdentity, remoteUserIdentity);
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                        if (groupChatInfo != null) {
                            chatMessageInfo.setGroupChatGuid(groupChatInfo.getGuid());
                            chatMessageInfo.setGroupChatInfo(groupChatInfo);
                        }
                        Context context = getContext();
                        try {
                            ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5531, 58, (char) 0))
                                    .getMethod("onTransact", ChatMessageInfo.class, boolean.class, Context.class)
                                    .invoke(audioRecorderManager, chatMessageInfo, true, context);
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                        txtIconClose.performClick();
                    } catch (Throwable throwable) {
                        throw rethrow(throwable);
                    }
                }
            });

            return view;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private void updateTimerText(final TextView view, final long _elapsedTime) {
        try {
            if (isAdded()) {
                CharSequence title;
                try {
                    title = (CharSequence) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(11005, 52, (char) 45178))
                            .getMethod("asInterface", long.class).invoke(null, _elapsedTime);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                view.setText(title);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private void sendRecordingState(boolean isRecording) {
        if (isAdded()) {
            Intent intent = new Intent();
            intent.setAction(decodeString(35, new char[]{}, (byte) 25).intern());
            intent.putExtra(decodeString(27, new char[]{}, (byte) 48).intern(), isRecording);
            LocalBroadcastManager.getInstance(CnxComBaseApp.asInterface()).sendBroadcast(intent);
        }
    }

    @Override
    public void onAttach(Context context) {
        try {
            super.onAttach(context);

            try {
                chatListener  = (ChatFragment.INotificationSideChannel) getActivity();
            } catch (Exception e) {
                try {
                    ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209, 42, (char) 0))
                            .getMethod("asBinder", Throwable.class).invoke(null, e);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void onDetach() {
        chatListener = null;

        super.onDetach();
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            try {
                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5531, 58, (char) 0))
                        .getMethod("asBinder").invoke(audioRecorderManager);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            audioRecorderManager = null;
            try {
                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5709, 55, (char) 0))
                        .getMethod("INotificationSideChannel$Stub").invoke(audioTrackManager);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            audioTrackManager = null;
            txtRecPause = null;
            txtRecordElapsedTime = null;
            txtPlayElapsedTime = null;
            txtPlay = null;
            txtUndo = null;
            recorderVisualizerView = null;
            playerVisualizerView = null;
            playerBgVisualizerView = null;
            lytRec = null;
            lytPlay = null;
            lytPlayPauseBtn = null;
            lytMain = null;
            txtIconDone = null;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(int length, char[] data, byte shift) {
        String result;
        synchronized (getContentPaddingRight.notify) {
            char[] table = decodeTable;
            char key = decodeKey;
            char[] chars = new char[length];
            int pairedLength;
            if (length % 2 != 0) {
                pairedLength = length - 1;
                chars[pairedLength] = (char) (data[pairedLength] - shift);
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
                        chars[getContentPaddingRight.asInterface] = (char) (getContentPaddingRight.INotificationSideChannel - shift);
                        chars[getContentPaddingRight.asInterface + 1] = (char) (getContentPaddingRight.asBinder - shift);
                    } else {
                        getContentPaddingRight.onTransact = getContentPaddingRight.INotificationSideChannel / key;
                        getContentPaddingRight.INotificationSideChannel$Stub = getContentPaddingRight.INotificationSideChannel % key;
                        getContentPaddingRight.cancel = getContentPaddingRight.asBinder / key;
                        getContentPaddingRight.INotificationSideChannel$Default = getContentPaddingRight.asBinder % key;
                        if (getContentPaddingRight.INotificationSideChannel$Stub
                                == getContentPaddingRight.INotificationSideChannel$Default) {
                            getContentPaddingRight.onTransact = (getContentPaddingRight.onTransact + key - 1) % key;
                            getContentPaddingRight.cancel = (getContentPaddingRight.cancel + key - 1) % key;
                            int first = getContentPaddingRight.onTransact * key
                                    + getContentPaddingRight.INotificationSideChannel$Stub;
                            int second = getContentPaddingRight.cancel * key
                                    + getContentPaddingRight.INotificationSideChannel$Default;
                            chars[getContentPaddingRight.asInterface] = table[first];
                            chars[getContentPaddingRight.asInterface + 1] = table[second];
                        } else if (getContentPaddingRight.onTransact == getContentPaddingRight.cancel) {
                            getContentPaddingRight.INotificationSideChannel$Stub = (getContentPaddingRight.INotificationSideChannel$Stub
                                    + key - 1) % key;
                            getContentPaddingRight.INotificationSideChannel$Default = (getContentPaddingRight.INotificationSideChannel$Default
                                    + key - 1) % key;
                            int first = getContentPaddingRight.onTransact * key
                                    + getContentPaddingRight.INotificationSideChannel$Stub;
                            int second = getContentPaddingRight.cancel * key
                                    + getContentPaddingRight.INotificationSideChannel$Default;
                            chars[getContentPaddingRight.asInterface] = table[first];
                            chars[getContentPaddingRight.asInterface + 1] = table[second];
                        } else {
                            int first = getContentPaddingRight.onTransact * key
                                    + getContentPaddingRight.INotificationSideChannel$Default;
                            int second = getContentPaddingRight.cancel * key
                                    + getContentPaddingRight.INotificationSideChannel$Stub;
                            chars[getContentPaddingRight.asInterface] = table[first];
                            chars[getContentPaddingRight.asInterface + 1] = table[second];
                        }
                    }
                    getContentPaddingRight.asInterface += 2;
                }
            }
            for (; index < length; index++) {
                chars[index] ^= 0x359a;
            }
            result = new String(chars);
        }
        return result;
    }

    @Override
    public int getSoftInputMode() {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
