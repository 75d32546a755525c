/*
 * onCreate reads the ChatMessageInfo and File extras and closes at once when there is no file.
 * Otherwise it hands the file's Uri to a VideoView with a MediaController and starts playback;
 * onPause pauses it. The static cancel gives other classes the chat message, which is null when
 * none came with the intent.
 */
package net.dalnevex.client.android.activities;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import java.io.File;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.utils.FileUtil;

/**
 * Plays the video file of the starting intent (a File extra; the chat message it belongs to may come along as a
 * ChatMessageInfo extra). VideoPlayerReceiver compares the action with a hidden string: its action is hidden data,
 * so it stays unregistered.
 */
public class VideoPlayerActivity extends BaseActivity {

    private ChatMessageInfo chatMessageInfo;
    private VideoView videoView;

    static ChatMessageInfo cancel(VideoPlayerActivity activity) {
        return activity.chatMessageInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        // Read before the file check, so the field holds whatever the intent carried even if the
        // screen then closes.
        chatMessageInfo = getExtraOfType(ChatMessageInfo.class);
        File file = getExtraOfType(File.class);
        if (file == null) {
            finish();
            return;
        }
        videoView = findViewById(R.id.video_player_view);
        MediaController controller = new MediaController(this);
        // The controller bar is positioned relative to the video view.
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setVideoURI(FileUtil.parseUri(file));
        // At the end of playback the controls are shown with no timeout, so they stay up until
        // hidden.
        videoView.setOnCompletionListener(player -> controller.show(0));
        videoView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // videoView stays null when onCreate closed the screen early for lack of a file.
        if (videoView != null) {
            videoView.pause();
        }
    }
}
