package net.dalnevex.client.android.adapters;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.ListIterator;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.custom.views.CircleProgressBar;
import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.models.BaseAdapterItem;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.utils.LogUtil;

public class ChatMessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    private int selectedMessagesCount;
    private boolean showSelectContentUi;

    private static final byte[] byteTable;

    private static char[] charBuffer;

    /** Seed mixed into the characters decoded by decryptChars. */
    private static long decodeSeed;

    /** XOR key applied by decodeBase64Xor. */
    private static byte decodeSalt;

    private static int cycleIndex = 1;
    private static int cycleOffset;

    private ArrayList<BaseAdapterItem> items;

    /** Removes the default items that carry a privacy identifier. */
    public synchronized void removePrivateItems() {
        try {
            ListIterator<BaseAdapterItem> listIterator = this.items.listIterator();
            while (listIterator.hasNext()) {
                int i = cycleIndex + 3;
                cycleOffset = i % 128;
                int i1 = i % 2;
                BaseAdapterItem item = listIterator.next();
                if (item == null || !item.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT) || TextUtils.isEmpty(((ChatMessageInfo) item).getPrivacyIdentifier())) {
                    continue;
                }
                int i2 = cycleOffset + 73;
                cycleIndex = i2 % 128;
                int i3 = i2 % 2;
                listIterator.remove();
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    public boolean isShowSelectContentUi() {
        int i = cycleOffset + 45;
        cycleIndex = i % 128;
        int i1 = i % 2;
        boolean showSelectContentUi = this.showSelectContentUi;
        int i2 = cycleIndex + 81;
        cycleOffset = i2 % 128;
        if (i2 % 2 != 0) {
            // deliberately throws a NullPointerException
            ((ChatMessageListAdapter) null).superHashCode();
        }
        return showSelectContentUi;
    }

    public synchronized void setShowSelectContentUi(boolean showSelectContentUi) {
        int i = cycleIndex + 125;
        cycleOffset = i % 128;
        int i1 = i % 2;
        this.showSelectContentUi = showSelectContentUi;
        if (!showSelectContentUi) {
            int i2 = cycleIndex + 117;
            cycleOffset = i2 % 128;
            this.selectedMessagesCount = i2 % 2 == 0 ? 0 : 1;
        }
        notifyDataSetChanged();
        int i3 = cycleOffset + 93;
        cycleIndex = i3 % 128;
        if (i3 % 2 == 0) {
            // deliberately throws a NullPointerException
            ((ChatMessageListAdapter) null).superHashCode();
        }
    }

    public void updateAudioMessageStatus(ChatMessageInfo chatMessageInfo) {
        int i = cycleOffset + 125;
        cycleIndex = i % 128;
        int i1 = i % 2;
        if (chatMessageInfo != null) {
            int i2 = cycleIndex + 85;
            cycleOffset = i2 % 128;
            int i3 = i2 % 2;
            try {
                int indexOf = this.items.indexOf(chatMessageInfo);
                if (i3 != 0) {
                    // deliberately throws an ArithmeticException
                    int i4 = 47 / 0;
                }
                if (indexOf > -1) {
                    ChatMessageInfo chatMessageInfo2 = (ChatMessageInfo) this.items.get(indexOf);
                    chatMessageInfo2.setAudioProgress(chatMessageInfo.getAudioProgress());
                    chatMessageInfo2.setAudioPlaying(chatMessageInfo.isAudioPlaying());
                    notifyItemChanged(indexOf);
                }
            } catch (Exception e) {
                LogUtil.printStackTrace(e);
            }
        }
    }

    /**
     * Decodes the Base64 text, reverses its bytes and XORs them with decodeSalt.
     */
    private String decodeBase64Xor(String text) {
        int i = cycleIndex + 71;
        cycleOffset = i % 128;
        int i1 = i % 2;
        try {
            byte[] base64Text = Base64.decode(text, 0);
            byte[] result = new byte[base64Text.length];
            int i2 = 0;
            while (i2 < base64Text.length) {
                int i3 = cycleIndex + 43;
                cycleOffset = i3 % 128;
                int i4 = i3 % 2;
                result[i2] = (byte) (base64Text[base64Text.length - i2 - 1] ^ decodeSalt);
                i2++;
                int i5 = cycleOffset + 59;
                cycleIndex = i5 % 128;
                int i6 = i5 % 2;
            }
            return new String(result, decryptChars(43, '\u0000', 5).intern());
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public class ChatListImageVideoGPSViewHolder extends ChatListViewHolder {
        protected RelativeLayout lytAttachmentStatus;
        protected RelativeLayout lytImageVideoInner;
        protected TextView txtAttachmentStatusProgress;
        protected RelativeLayout lytImageVideo;
        protected ImageView imgPlayVideo;
        protected ImageView imgImageVideo;
        protected TextView txtComment;
        protected CircleProgressBar circularProgressAttachmentStatus;
        protected TextView txtAttachmentStatus;
        protected RelativeLayout lytAttachmentDownloadException;
        protected TextView txtAttachmentDownloadException;
        protected TextView iconAttachmentDownloadException;

        public ChatListImageVideoGPSViewHolder(View view) {
            super(view);
            this.lytImageVideo = (RelativeLayout) view.findViewById(R.id.lyt_image_video);
            this.lytImageVideoInner = (RelativeLayout) view.findViewById(R.id.lyt_image_video_inner);
            this.imgPlayVideo = (ImageView) view.findViewById(R.id.img_play_video);
            this.imgImageVideo = (ImageView) view.findViewById(R.id.img_image_video);
            this.lytAttachmentStatus = (RelativeLayout) view.findViewById(R.id.lyt_attachment_status);
            this.txtAttachmentStatus = (TextView) view.findViewById(R.id.txt_attachment_status);
            this.txtAttachmentStatusProgress = (TextView) view.findViewById(R.id.txt_attachment_status_progress);
            this.txtComment = (TextView) view.findViewById(R.id.txt_comment);
            this.circularProgressAttachmentStatus = (CircleProgressBar) view.findViewById(R.id.progress_attachment_status);
            this.lytAttachmentDownloadException = (RelativeLayout) view.findViewById(R.id.lyt_attachment_download_exception);
            this.txtAttachmentDownloadException = (TextView) view.findViewById(R.id.txt_attachment_download_exception);
            this.iconAttachmentDownloadException = (TextView) view.findViewById(R.id.icon_attachment_download_exception);
            this.iconAttachmentDownloadException.setTypeface(AppearanceManager.getInstance(ChatMessageListAdapter.contextOf(ChatMessageListAdapter.this)).getIconFont());
        }

        @Override
        public void bind(final ChatMessageInfo item) {
            super.bind(item);
            this.imgImageVideo.setImageDrawable(null);
            this.lytAttachmentDownloadException.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            if (ChatMessageListAdapter.isClickBlocked(net.dalnevex.client.android.adapters.ChatMessageListAdapter.this)) {
                                return;
                            }
                            if (ChatMessageListAdapter.itemClickListenerOf(net.dalnevex.client.android.adapters.ChatMessageListAdapter.this) != null) {
                                ChatMessageListAdapter.itemClickListenerOf(ChatMessageListAdapter.this).onExceptionIconClick(item, getAdapterPosition());
                            }
                        }
                    }
            );
        }
    }

    public class ChatListAudioViewHolder extends ChatListViewHolder {
        protected SeekBar seekBarAudio;
        protected TextView txtPlayPause;
        protected CircleProgressBar circularProgressAttachmentStatus;
        protected RelativeLayout lytAudioInner;
        protected TextView txtAttachmentStatusProgress;
        protected RelativeLayout lytAttachmentStatus;
        protected TextView txtAudioTime;
        protected RelativeLayout lytAudio;
        protected RelativeLayout lytAttachmentDownloadException;
        protected TextView txtAttachmentDownloadException;
        protected TextView iconAttachmentDownloadException;
        protected TextView txtAttachmentStatus;

        public ChatListAudioViewHolder(View view) {
            super(view);
            this.txtPlayPause = (TextView) view.findViewById(R.id.txt_play_pause);
            this.txtAudioTime = (TextView) view.findViewById(R.id.txt_audio_time);
            this.seekBarAudio = (SeekBar) view.findViewById(R.id.seek_bar_audio);
            this.lytAudio = (RelativeLayout) view.findViewById(R.id.lyt_audio);
            this.lytAudioInner = (RelativeLayout) view.findViewById(R.id.lyt_audio_inner);
            this.lytAttachmentStatus = (RelativeLayout) view.findViewById(R.id.lyt_attachment_status);
            this.txtAttachmentStatus = (TextView) view.findViewById(R.id.txt_attachment_status);
            this.txtAttachmentStatusProgress = (TextView) view.findViewById(R.id.txt_attachment_status_progress);
            this.circularProgressAttachmentStatus = (CircleProgressBar) view.findViewById(R.id.progress_attachment_status);
            this.lytAttachmentDownloadException = (RelativeLayout) view.findViewById(R.id.lyt_attachment_download_exception);
            this.txtAttachmentDownloadException = (TextView) view.findViewById(R.id.txt_attachment_download_exception);
            this.iconAttachmentDownloadException = (TextView) view.findViewById(R.id.icon_attachment_download_exception);
            this.txtPlayPause.setTypeface(AppearanceManager.getInstance(ChatMessageListAdapter.contextOf(ChatMessageListAdapter.this)).getIconFont());
            this.iconAttachmentDownloadException.setTypeface(AppearanceManager.getInstance(ChatMessageListAdapter.contextOf(ChatMessageListAdapter.this)).getIconFont());
        }

        @Override
        public void bind(final ChatMessageInfo item) {
            super.bind(item);
            this.lytAttachmentDownloadException.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            if (ChatMessageListAdapter.isClickBlocked(net.dalnevex.client.android.adapters.ChatMessageListAdapter.this)) {
                                return;
                            }
                            if (ChatMessageListAdapter.itemClickListenerOf(net.dalnevex.client.android.adapters.ChatMessageListAdapter.this) != null) {
                                ChatMessageListAdapter.itemClickListenerOf(ChatMessageListAdapter.this).onExceptionIconClick(item, getAdapterPosition());
                            }
                        }
                    }
            );
        }
    }

    public class ChatListContactDocumentViewHolder extends ChatListViewHolder {
        protected TextView iconAttachmentDownloadException;
        protected RelativeLayout lytContactDocumentInner;
        protected TextView txtAttachmentStatusProgress;
        protected ImageView imgContactDocument;
        protected RelativeLayout lytAttachmentStatus;
        protected RelativeLayout lytContactDocument;
        protected TextView txtContactDocument;
        protected TextView txtDocumentExtension;
        protected TextView txtAttachmentStatus;
        protected RelativeLayout lytAttachmentDownloadException;
        protected TextView txtContactDocumentName;
        protected TextView txtAttachmentDownloadException;
        protected CircleProgressBar circularProgressAttachmentStatus;

        public ChatListContactDocumentViewHolder(View view) {
            super(view);
            this.lytContactDocument = (RelativeLayout) view.findViewById(R.id.lyt_contact_document);
            this.lytContactDocumentInner = (RelativeLayout) view.findViewById(R.id.lyt_contact_document_inner);
            this.txtContactDocument = (TextView) view.findViewById(R.id.txt_contact_document);
            this.txtContactDocumentName = (TextView) view.findViewById(R.id.txt_contact_document_name);
            this.txtDocumentExtension = (TextView) view.findViewById(R.id.txt_document_extension);
            this.imgContactDocument = (ImageView) view.findViewById(R.id.img_contact_document);
            this.lytAttachmentStatus = (RelativeLayout) view.findViewById(R.id.lyt_attachment_status);
            this.txtAttachmentStatus = (TextView) view.findViewById(R.id.txt_attachment_status);
            this.txtAttachmentStatusProgress = (TextView) view.findViewById(R.id.txt_attachment_status_progress);
            this.circularProgressAttachmentStatus = (CircleProgressBar) view.findViewById(R.id.progress_attachment_status);
            this.lytAttachmentDownloadException = (RelativeLayout) view.findViewById(R.id.lyt_attachment_download_exception);
            this.txtAttachmentDownloadException = (TextView) view.findViewById(R.id.txt_attachment_download_exception);
            this.iconAttachmentDownloadException = (TextView) view.findViewById(R.id.icon_attachment_download_exception);
            this.iconAttachmentDownloadException.setTypeface(AppearanceManager.getInstance(ChatMessageListAdapter.contextOf(ChatMessageListAdapter.this)).getIconFont());
        }

        @Override
        public void bind(final ChatMessageInfo item) {
            super.bind(item);
            this.lytAttachmentDownloadException.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            if (ChatMessageListAdapter.isClickBlocked(net.dalnevex.client.android.adapters.ChatMessageListAdapter.this)) {
                                return;
                            }
                            if (ChatMessageListAdapter.itemClickListenerOf(net.dalnevex.client.android.adapters.ChatMessageListAdapter.this) != null) {
                                ChatMessageListAdapter.itemClickListenerOf(ChatMessageListAdapter.this).onExceptionIconClick(item, getAdapterPosition());
                            }
                        }
                    }
            );
        }
    }

    public class ChatListPrivateViewHolder extends ChatListViewHolder {
        protected TextView txtAttachmentStatusProgress;
        protected RelativeLayout lytAttachmentStatus;
        protected LinearLayout lytCountdownOrError;
        protected ImageView imgCountdownOrError;
        protected ImageView imgPlaceMarker;
        protected TextView txtCountdownOrError;
        protected RelativeLayout lytPrivateMsg;
        protected TextView iconAttachmentDownloadException;
        protected RelativeLayout lytAttachmentDownloadException;
        protected TextView txtAttachmentDownloadException;
        protected CircleProgressBar circularProgressAttachmentStatus;
        protected TextView txtAttachmentStatus;

        public ChatListPrivateViewHolder(View view) {
            super(view);
            this.lytPrivateMsg = (RelativeLayout) view.findViewById(R.id.lyt_private_msg);
            this.lytCountdownOrError = (LinearLayout) view.findViewById(R.id.lyt_countdown_or_error);
            this.imgCountdownOrError = (ImageView) view.findViewById(R.id.img_countdown_or_error);
            this.imgPlaceMarker = (ImageView) view.findViewById(R.id.img_place_marker);
            this.txtCountdownOrError = (TextView) view.findViewById(R.id.txt_countdown_or_error);
            this.lytAttachmentStatus = (RelativeLayout) view.findViewById(R.id.lyt_attachment_status);
            this.txtAttachmentStatus = (TextView) view.findViewById(R.id.txt_attachment_status);
            this.txtAttachmentStatusProgress = (TextView) view.findViewById(R.id.txt_attachment_status_progress);
            this.circularProgressAttachmentStatus = (CircleProgressBar) view.findViewById(R.id.progress_attachment_status);
            this.lytAttachmentDownloadException = (RelativeLayout) view.findViewById(R.id.lyt_attachment_download_exception);
            this.txtAttachmentDownloadException = (TextView) view.findViewById(R.id.txt_attachment_download_exception);
            this.iconAttachmentDownloadException = (TextView) view.findViewById(R.id.icon_attachment_download_exception);
            this.iconAttachmentDownloadException.setTypeface(AppearanceManager.getInstance(ChatMessageListAdapter.contextOf(ChatMessageListAdapter.this)).getIconFont());
        }

        @Override
        public void bind(final ChatMessageInfo item) {
            super.bind(item);
            this.lytAttachmentDownloadException.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            if (ChatMessageListAdapter.isClickBlocked(net.dalnevex.client.android.adapters.ChatMessageListAdapter.this)) {
                                return;
                            }
                            if (ChatMessageListAdapter.itemClickListenerOf(net.dalnevex.client.android.adapters.ChatMessageListAdapter.this) != null) {
                                ChatMessageListAdapter.itemClickListenerOf(ChatMessageListAdapter.this).onExceptionIconClick(item, getAdapterPosition());
                            }
                        }
                    }
            );
        }
    }

    static void initKeyTables() {
        decodeSeed = 6169468542775799026L;
        charBuffer = new char[]{};
    }

    private static String decryptBytes(int i, short s, byte b) {
        int value = b * 6 + 97;
        byte[] bArr = byteTable;
        int i2 = (i * 9) + 14;
        int i3 = 26 - (s * 22);
        byte[] result = new byte[i2];
        int i4 = 0;
        if (bArr == null) {
            int i5 = cycleIndex + 71;
            cycleOffset = i5 % 128;
            int i6 = cycleOffset + 27;
            cycleIndex = i6 % 128;
            value = i2 + i3 - 8;
            i3++;
        }
        while (true) {
            int i7 = i4 + 1;
            result[i4] = (byte) value;
            if (i7 == i2) {
                return new String(result, 0);
            }
            value = value + bArr[i3] - 8;
            i3++;
            i4 = i7;
        }
    }

    private static String decryptChars(int i, char c, int i2) {
        char[] cArr = new char[i2];
        int i3 = cycleIndex + 57;
        cycleOffset = i3 % 128;
        int i4 = 0;
        while (true) {
            if (i4 < i2) {
                cArr[i4] = (char) (charBuffer[i + i4] ^ ((char) ((i4 * decodeSeed) ^ c)));
                i4++;
            } else {
                String str = new String(cArr);
                int i5 = cycleIndex + 107;
                cycleOffset = i5 % 128;
                return str;
            }
        }
    }

    /** Throws any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
