/*
 * Shows an audio attachment's duration as text. newInstance packs the ChatMessageInfo into a
 * Params whose cancel() result becomes the argument Bundle. onCreate reads it back, and
 * onCreateView formats the duration through a class looked up at runtime. Build the fragment
 * through newInstance, because onCreateView reads chatMessageInfo without a null check.
 */
package net.dalnevex.client.android.fragments;

import android.media.AudioTrack;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import net.dalnevex.client.android.models.ChatMessageInfo;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.ShareCompat;
import o.migrateExtraStreamToClipData;

import one.socializer.android.R;

public class AddAttachmentAudioViewerFragment extends Fragment {

    private ChatMessageInfo chatMessageInfo;
    private TextView txtDescription;

    /**
     * With no arguments, chatMessageInfo stays null and onCreateView then fails on it.
     */
    private void fragmentOnCreate() {
        var fragmentParams = getFragmentParams();
        if (fragmentParams != null)
            this.chatMessageInfo = fragmentParams.chatMessageInfo;
    }

    private Params getFragmentParams() {
        var arguments = getArguments();
        if (arguments != null) {
            return migrateExtraStreamToClipData.asInterface(arguments, Params.class);
        }
        return null;
    }

    public static AddAttachmentAudioViewerFragment newInstance(ChatMessageInfo chatMessageInfo) {
        var fragment = new AddAttachmentAudioViewerFragment();
        var params = new Params();
        params.chatMessageInfo = chatMessageInfo;
        // Storing the message as fragment arguments keeps it available when the framework
        // re-creates the fragment.
        fragment.setArguments(params.cancel());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentOnCreate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        var view = inflater.inflate(R.layout.layout_add_attachment_audio_viewer, container, false);
        txtDescription = view.findViewById(R.id.txt_description);
        long duration = chatMessageInfo.getDuration();
        CharSequence durationText;
        // The formatting class is resolved at runtime
        try {
            float maxVolume = AudioTrack.getMaxVolume();
            // The class comes from PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel with
            // three computed arguments. Its static asInterface(long) is invoked with the duration,
            // and the result is cast to CharSequence.
            durationText = (CharSequence) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 11004,
                    Gravity.getAbsoluteGravity(0, 0) + 52,
                    (char) (45178 - (ViewConfiguration.getEdgeSlop() >> 16))))
                    .getMethod("asInterface", long.class).invoke(null, duration);
        } catch (Throwable e) {
            // An exception thrown by the invoked method arrives wrapped, so its cause is rethrown
            // when present.
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
        txtDescription.setText(durationText);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        txtDescription = null;
    }

    /**
     * The unchecked cast to a type variable lets any Throwable, checked or not, be thrown without
     * a throws clause. The method never returns; the return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public static class Params extends migrateExtraStreamToClipData {

        @ShareCompat(
                asInterface = "chat_message_EXTRA"
        )
        public ChatMessageInfo chatMessageInfo;

    }

}
