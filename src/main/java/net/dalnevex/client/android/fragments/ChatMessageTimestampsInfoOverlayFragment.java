/*
 * Overlay that shows a single message with its text, timestamp, optional image or audio seek bar,
 * and per-recipient delivery statuses. onCreateView finds the views, attaches listener classes for
 * seeking ($18), play/pause ($15), the exception icon ($10) and the message text ($8), then shows
 * the message from ARG_MESSAGE. showMessage is the one path that sets asBinder and refreshes the
 * views, both at creation and when the chat swaps in another message. The package-visible fields
 * and static helpers share the player and views with the listener classes. The player is released
 * when the view is destroyed, and a resend runs in the onTransact task off the UI thread.
 */
package net.dalnevex.client.android.fragments;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.adapters.ChatMessageDeliveryStatusesAdapter;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.services.job.intentservice.SendMessageJobIntentService;
import net.dalnevex.client.android.utils.DateUtil;

/**
 * Overlay over the chat showing one message with its timestamps and per-recipient delivery
 * statuses; audio messages can be played, contact messages opened ($8), a failed message resent
 * ($10).
 */
public class ChatMessageTimestampsInfoOverlayFragment extends MainFragment {

    /** Argument key of the ChatMessageInfo shown. */
    public static final String ARG_MESSAGE = "chat_message";

    /** The message shown. */
    ChatMessageInfo asBinder;
    /** Loader shown until the image is there. */
    View getDescription;
    /** The message's image. */
    ImageView writeTypedObject;
    /** Player of an audio message. */
    MediaPlayer AudioAttributesImplBaseParcelizer;
    private View lytImage;
    private TextView txtMessage;
    private TextView txtTimestamp;
    private SeekBar seekBarAudio;
    private ChatMessageDeliveryStatusesAdapter deliveryStatusesAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_message_timestamps_info_overlay, container, false);
        getDescription = view.findViewById(R.id.view_loader);
        writeTypedObject = view.findViewById(R.id.img_content);
        lytImage = view.findViewById(R.id.lyt_image);
        txtMessage = view.findViewById(R.id.txt_msg);
        txtTimestamp = view.findViewById(R.id.txt_msg_timestamp);
        seekBarAudio = view.findViewById(R.id.seek_bar_audio);
        seekBarAudio.setOnSeekBarChangeListener(new ChatMessageTimestampsInfoOverlayFragment$18(this));
        view.findViewById(R.id.txt_play_pause).setOnClickListener(new ChatMessageTimestampsInfoOverlayFragment$15(this));
        view.findViewById(R.id.txt_icon_exception_message).setOnClickListener(new ChatMessageTimestampsInfoOverlayFragment$10(this));
        txtMessage.setOnClickListener(new ChatMessageTimestampsInfoOverlayFragment$8(this));
        view.findViewById(R.id.txt_back).setOnClickListener(v -> {
            if (isAdded()) {
                getActivity().onBackPressed();
            }
        });
        RecyclerView statuses = view.findViewById(R.id.recycler_view);
        statuses.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty, with an empty map and a receipt callback that does nothing. showMessage
        // fills the rows.
        deliveryStatusesAdapter = new ChatMessageDeliveryStatusesAdapter(new ArrayList<>(), new HashMap<>(), receipt -> { }, getContext());
        statuses.setAdapter(deliveryStatusesAdapter);
        // This must run after every view is found, because showMessage skips the view updates
        // while txtMessage is still null.
        showMessage(getArguments().getParcelable(ARG_MESSAGE));
        return view;
    }

    @Override
    public void onChangeChatMessageInTimeStampOverlay(ChatMessageInfo chatMessage) {
        showMessage(chatMessage);
    }

    @Override
    public void onDestroyView() {
        // The player is released before the view goes away, so no audio keeps playing once its
        // controls are gone.
        access$5900(this);
        super.onDestroyView();
    }

    private void showMessage(ChatMessageInfo message) {
        // asBinder is set before the checks, so a null message clears it and a message that
        // arrives before the views exist is still remembered.
        asBinder = message;
        if (message == null || txtMessage == null) {
            return;
        }
        txtMessage.setText(message.getBody());
        txtTimestamp.setText(message.getTimeStamp() != null ? DateUtil.convertDateToStringForChat(message.getTimeStamp()) : null);
        // The image area shows for both IMAGE and VIDEO, and the seek bar only for AUDIO. Any
        // other type hides both.
        boolean hasImage = message.getMessageType() == ChatMessageInfo.ChatMessageType.IMAGE
                || message.getMessageType() == ChatMessageInfo.ChatMessageType.VIDEO;
        lytImage.setVisibility(hasImage ? View.VISIBLE : View.GONE);
        seekBarAudio.setVisibility(message.getMessageType() == ChatMessageInfo.ChatMessageType.AUDIO ? View.VISIBLE : View.GONE);
        // The list is emptied by removing the first row until none remain. The new message's
        // statuses are then added in their own order, and a null status list leaves the list
        // empty.
        while (deliveryStatusesAdapter.getItemCount() > 0) {
            deliveryStatusesAdapter.removeItemAt(0);
        }
        if (message.getChatMessageDeliveryStatuses() != null) {
            message.getChatMessageDeliveryStatuses().forEach(deliveryStatusesAdapter::addItem);
        }
    }

    static View onTransact(ChatMessageTimestampsInfoOverlayFragment fragment) {
        return fragment.lytImage;
    }

    /** Stops the audio playback. */
    static void access$5900(ChatMessageTimestampsInfoOverlayFragment fragment) {
        // The field is cleared after release, so calling this twice, or with no player, does
        // nothing.
        if (fragment.AudioAttributesImplBaseParcelizer != null) {
            fragment.AudioAttributesImplBaseParcelizer.release();
            fragment.AudioAttributesImplBaseParcelizer = null;
        }
    }

    /** Plays the message's audio from its saved position. */
    static void access$6000(ChatMessageTimestampsInfoOverlayFragment fragment, ChatMessageInfo message) {
        // Any earlier player is released first, so at most one plays at a time.
        access$5900(fragment);
        // With no file path, playback stops and nothing new starts.
        if (message.getOriginalFilePath() == null) {
            return;
        }
        // MediaPlayer.create returns null when the source cannot be prepared. In that case nothing
        // plays and the field stays null.
        fragment.AudioAttributesImplBaseParcelizer = MediaPlayer.create(fragment.getContext(), Uri.parse(message.getOriginalFilePath()));
        if (fragment.AudioAttributesImplBaseParcelizer != null) {
            // seekTo takes milliseconds, so a stored progress of 5000 resumes playback 5 s into
            // the clip.
            fragment.AudioAttributesImplBaseParcelizer.seekTo(message.getAudioProgress());
            fragment.AudioAttributesImplBaseParcelizer.start();
        }
    }

    /** Sends the shown message again from the given identity. */
    static class onTransact extends AsyncTask<String, Void, Void> {
        /**
         * The weak reference keeps the running task from holding a closed fragment in memory. If
         * the fragment has been collected, nothing is sent.
         */
        private final WeakReference<ChatMessageTimestampsInfoOverlayFragment> fragment;
        private final ChatMessageInfo message;
        private final UserIdentity identity;

        onTransact(ChatMessageTimestampsInfoOverlayFragment fragment, UserIdentity identity) {
            this.fragment = new WeakReference<>(fragment);
            // The message is captured when the task is built, so a later swap of asBinder does not
            // change what this task sends.
            this.message = fragment.asBinder;
            this.identity = identity;
        }

        @Override
        protected Void doInBackground(String... params) {
            ChatMessageTimestampsInfoOverlayFragment f = fragment.get();
            // The send happens only when the fragment is still reachable and has a context, and
            // the message and identity are both set. Otherwise the task quietly does nothing, and
            // params are never read.
            if (f != null && message != null && identity != null && f.getContext() != null) {
                // The application context is passed so the send does not depend on the fragment's
                // activity.
                SendMessageJobIntentService.sendMessage(message, identity, f.getContext().getApplicationContext());
            }
            return null;
        }
    }
}
