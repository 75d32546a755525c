/*
 * Shows and plays the video attached to one chat message. newInstance stores the message in the
 * fragment arguments, onCreate reads it back, and onCreateView builds the player and picks its
 * source. An encrypted copy is read through IOCipher, either directly as a media data source or
 * through a local HTTP streamer. Otherwise the original file is opened by URI. onDestroyView
 * releases the player and the streamer. The player callbacks log events or show a dialog or toast,
 * and every method advances the shared static counters, whose parity picks some branches.
 */
package net.dalnevex.client.android.fragments;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.io.File;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.easyvideoplayer.EasyVideoCallback;
import net.dalnevex.client.android.easyvideoplayer.EasyVideoPlayer;
import net.dalnevex.client.android.iocipher.media.streamer.HttpMediaStreamer;
import net.dalnevex.client.android.iocipher.media.streamer.IOCipherMediaDataSource;
import net.dalnevex.client.android.managers.UserInterfaceManager;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.utils.FileUtil;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.MediaUtils;

public class AddAttachmentVideoViewerFragment extends Fragment implements EasyVideoCallback {
    // Key and table used to decode the encoded strings.
    private static long cipherKey;
    private static char[] cipherTable;
    // Flow-control counters; their parity selects branches throughout the class.
    private static int flowCounter;
    private static int flowIndex;
    private static final boolean ASSERTIONS_DISABLED;
    /**
     * Set in onCreate from the arguments. onCreateView dereferences it, so it must be non-null by
     * then.
     */
    private ChatMessageInfo chatMessageInfo;
    /**
     * Created only on the pre-API-23 encrypted path, and shut down and cleared in onDestroyView.
     */
    private HttpMediaStreamer mediaStreamer;
    private EasyVideoPlayer player;
    /**
     * Holds the result of the same decode call that the logging callbacks pass as their first
     * argument.
     */
    private final String THIS_FILE;

    static {
        // Both counters start here, flowCounter at 1 and flowIndex at the int default 0.
        flowCounter = 1;
        // Must run before any decode call, because decode reads cipherKey and cipherTable, and the
        // constructor calls decode.
        initCipherTable();
        boolean disabled = false;
        if (!AddAttachmentVideoViewerFragment.class.desiredAssertionStatus()) {
            // With flowIndex still 0, i is 53, so flowCounter becomes 53 when assertions are off.
            int i = flowIndex + 53;
            flowCounter = i % 128;
            disabled = true;
        } else {
            int i = flowCounter + 23;
            flowIndex = i % 128;
        }
        // Fixed once per class load. onCreateView checks this to decide whether to assert the
        // player view was found.
        ASSERTIONS_DISABLED = disabled;
    }

    public AddAttachmentVideoViewerFragment() {
        THIS_FILE = decode(0, '\u75a3', 32).intern();
    }

    /**
     * Factory that puts the message into the argument Bundle, so it survives fragment re-creation.
     */
    public static AddAttachmentVideoViewerFragment newInstance(ChatMessageInfo chatMessageInfo) {
        AddAttachmentVideoViewerFragment instance = new AddAttachmentVideoViewerFragment();
        Bundle args = new Bundle();
        args.putParcelable(decode(32, '\0', 18).intern(), chatMessageInfo);
        instance.setArguments(args);
        int i = flowIndex + 83;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            ((AddAttachmentVideoViewerFragment) null).hashCode();
        }
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int i = flowCounter + 115;
        flowIndex = i % 128;
        super.onCreate(savedInstanceState);
        if (i % 2 != 0) {
            // getArguments() is null when the fragment was built with the bare constructor rather
            // than newInstance, and this call would then throw.
            this.chatMessageInfo = (ChatMessageInfo) getArguments().getParcelable(decode(114, '\0', 68).intern());
        } else {
            this.chatMessageInfo = (ChatMessageInfo) getArguments().getParcelable(decode(32, '\0', 18).intern());
        }
        int i2 = flowIndex + 75;
        flowCounter = i2 % 128;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_add_attachment_video_viewer, container, false);
        this.player = (EasyVideoPlayer) view.findViewById(R.id.player);
        if (!ASSERTIONS_DISABLED) {
            int i = flowCounter + 97;
            flowIndex = i % 128;
            if (i % 2 != 0) {
                ((AddAttachmentVideoViewerFragment) null).hashCode();
            }
            if (this.player == null) {
                throw new AssertionError();
            }
        }
        // Registers this fragment for every player event below, from preparing to completion.
        this.player.setCallback(this);
        // Without looping, playback ends once and onCompletion fires.
        this.player.setLoop(false);
        File chatFile;
        // The secure copy wins over the original path. If neither exists, chatFile stays null, no
        // source is set, and the player stays empty.
        if (this.chatMessageInfo.isSecureFileExists()) {
            chatFile = new info.briletia.iocipher.File(this.chatMessageInfo.getFilePath(getContext()));
            int i2 = flowCounter + 59;
            flowIndex = i2 % 128;
        } else if (!TextUtils.isEmpty(this.chatMessageInfo.getOriginalFilePath())) {
            chatFile = this.chatMessageInfo.getOriginalFile();
        } else {
            chatFile = null;
        }
        if (chatFile != null && chatFile.exists()) {
            int i3 = flowIndex + 83;
            flowCounter = i3 % 128;
            try {
                if (i3 % 2 == 0) {
                    ((AddAttachmentVideoViewerFragment) null).hashCode();
                }
                // An IOCipher file can only be read through the library, so it needs a custom
                // source instead of a plain file URI.
                if (chatFile instanceof info.briletia.iocipher.File) {
                    int i4 = flowCounter + 81;
                    flowIndex = i4 % 128;
                    // MediaDataSource arrived in API 23. Older devices stream the encrypted file
                    // through a local HTTP URI instead.
                    if (i4 % 2 != 0 ? Build.VERSION.SDK_INT >= 64 : Build.VERSION.SDK_INT >= 23) {
                        this.player.setSource(new IOCipherMediaDataSource((info.briletia.iocipher.File) chatFile));
                    } else {
                        this.mediaStreamer = new HttpMediaStreamer((info.briletia.iocipher.File) chatFile,
                                MediaUtils.getMimeType(chatFile));
                        // The streamer must stay alive while the player reads from its URI, which
                        // is why it is kept in a field until onDestroyView.
                        this.player.setSource(this.mediaStreamer.getUri());
                    }
                } else {
                    // A plain file on storage is handed to the player as a URI built by FileUtil.
                    this.player.setSource(FileUtil.parseUri(chatFile, false, true));
                }
            } catch (Exception e) {
                // A failure to set the source is only logged, so the view is still returned and
                // shown without a video.
                LogUtil.printStackTrace(e);
            }
        }
        return view;
    }

    @Override
    public void onPause() {
        int i = flowIndex + 87;
        flowCounter = i % 128;
        super.onPause();
        // Stops playback while the fragment is not in the foreground. The player is still set
        // here, because onDestroyView, which clears it, runs after onPause.
        this.player.pause();
        int i2 = flowCounter + 85;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onDestroy() {
        int i = flowIndex + 97;
        flowCounter = i % 128;
        super.onDestroy();
        int i2 = flowIndex + 53;
        flowCounter = i2 % 128;
    }

    @Override
    public void onDestroyView() {
        int i = flowIndex + 15;
        flowCounter = i % 128;
        super.onDestroyView();
        if (i % 2 == 0) {
            ((AddAttachmentVideoViewerFragment) null).hashCode();
        }
        // The null checks and clearing make a second call harmless and let a re-created view start
        // with fresh objects.
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
        if (this.mediaStreamer != null) {
            int i2 = flowIndex + 55;
            flowCounter = i2 % 128;
            // Destroyed after the player is released, so the player no longer reads from the
            // streamer's URI.
            this.mediaStreamer.destroy();
            this.mediaStreamer = null;
        }
    }

    @Override
    public void onPreparing(EasyVideoPlayer player) {
        int i = flowIndex + 47;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            String tag = decode(1, '\u75a3', 108).intern();
            LogUtil.logD(tag, decode(67, '\u6bfb', 103).intern());
        } else {
            String tag = decode(0, '\u75a3', 32).intern();
            LogUtil.logD(tag, decode(50, '\u6bfb', 13).intern());
        }
    }

    @Override
    public void onPrepared(EasyVideoPlayer player) {
        int i = flowIndex + 57;
        flowCounter = i % 128;
        LogUtil.logD(decode(0, '\u75a3', 32).intern(), decode(63, '\u386d', 12).intern());
        int i2 = flowCounter + 73;
        flowIndex = i2 % 128;
    }

    @Override
    public void onBuffering(int percent) {
        // Logs the buffering percent, with decoded text placed before and after the number.
        LogUtil.logD(decode(0, '\u75a3', 32).intern(), decode(75, '\0', 15).intern() + percent + decode(90, '\0', 1).intern());
        int i = flowCounter + 93;
        flowIndex = i % 128;
    }

    @Override
    public void onError(EasyVideoPlayer player, Exception e) {
        LogUtil.logD(decode(0, '\u75a3', 32).intern(), decode(91, '\0', 11).intern() + e.getMessage());
        // Shows the exception message to the user under the localized error title, in addition to
        // the log line.
        UserInterfaceManager.showInfoDialog(getString(R.string.error), e.getMessage(), getActivity());
        int i = flowCounter + 57;
        flowIndex = i % 128;
    }

    @Override
    public void onCompletion(EasyVideoPlayer player) {
        int i = flowIndex + 1;
        flowCounter = i % 128;
        LogUtil.logD(decode(0, '\u75a3', 32).intern(), decode(102, '\u3bb3', 14).intern());
        int i2 = flowCounter + 95;
        flowIndex = i2 % 128;
    }

    @Override
    public void onRetry(EasyVideoPlayer player, Uri source) {
        int i = flowIndex + 3;
        flowCounter = i % 128;
        // Tells the user about the retry event with a short toast. The player's source is left as
        // it is.
        UserInterfaceManager.showToast(getActivity(), decode(116, '\u0376', 5).intern(), 0);
        int i2 = flowIndex + 31;
        flowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onSubmit(EasyVideoPlayer player, Uri source) {
        int i = flowCounter + 33;
        flowIndex = i % 128;
        // Shows a toast for the submit event. The source URI is not used here.
        UserInterfaceManager.showToast(getActivity(), decode(121, '\0', 6).intern(), 0);
        int i2 = flowIndex + 109;
        flowCounter = i2 % 128;
    }

    // Decodes an encoded string of the given length starting at offset in the cipher table.
    private static String decode(int offset, char mask, int length) {
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            int i = flowCounter + 35;
            flowIndex = i % 128;
            if (i % 2 == 0) {
                // Each output char is the table char at offset+index, XORed with index times
                // cipherKey and then with mask. For index 0 the key term is zero, so the result is
                // cipherTable[offset] ^ mask.
                chars[index] = (char) (int) (cipherTable[offset + index] ^ index * cipherKey ^ mask);
                index++;
                continue;
            }
            chars[index] = (char) (int) ((cipherTable[offset >>> index] | index ^ cipherKey) / mask);
            index += 86;
        }
        // The char array holds exactly length entries, so the string has the requested length.
        String result = new String(chars);
        int i2 = flowIndex + 33;
        flowCounter = i2 % 128;
        return result;
    }

    static void initCipherTable() {
        // Shared by every decode call. Decoded text depends on this key together with each call's
        // offset, mask and length.
        cipherKey = 7230431220038126337L;
        cipherTable = new char[]{};
    }

    /**
     * Tapping the video frame triggers no action apart from the counter update.
     */
    @Override
    public void onClickVideoFrame(EasyVideoPlayer player) {
        int i = flowCounter + 95;
        flowIndex = i % 128;
        if (i % 2 != 0) {
            ((AddAttachmentVideoViewerFragment) null).hashCode();
        }
    }

    /**
     * Pause events from the player are not acted on here. Only the counters change.
     */
    @Override
    public void onPaused(EasyVideoPlayer player) {
        int i = flowCounter + 83;
        flowIndex = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Start events are likewise ignored apart from the counter update.
     */
    @Override
    public void onStarted(EasyVideoPlayer player) {
        int i = flowCounter + 69;
        flowIndex = i % 128;
        if (i % 2 != 0) {
            ((AddAttachmentVideoViewerFragment) null).hashCode();
        }
    }
}
