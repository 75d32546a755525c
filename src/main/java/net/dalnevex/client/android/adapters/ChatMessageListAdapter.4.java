package net.dalnevex.client.android.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import info.briletia.iocipher.File;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.models.ChatMessageDeliveryStatus;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.CommentMessagePayload;
import net.dalnevex.client.android.services.job.intentservice.AttachmentDownloadingJobIntentService;
import net.dalnevex.client.android.utils.FileUtil;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.MediaUtils;
import net.dalnevex.client.android.utils.ScreenUtil;

public class ChatMessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Counters stepped along the branches below; their parity decides some of the paths taken
    private static int flowCounter = 1;
    private static char[] stringTable;
    private static int flowMirror;

    private Context con;
    private RequestManager glideRequestManager;

    /**
     * Binds an image, video or map message: sizes the media box, loads a preview, starts any
     * needed downloads, then shows transfer progress or a download error. Any exception is logged
     * and ends binding early, so the holder can be left partly updated.
     */
    private void configureViewTypeImageVideoGPSMsg(@NonNull final ChatListImageVideoGPSViewHolder holder, @NonNull final ChatMessageInfo chatMessageInfo) {
        try {

            // The delivery status returned by the shared setup decides below whether a sent
            // message still shows progress.
            ChatMessageDeliveryStatus.DeliveryStatus deliveryStatus = this.configureSuperViewType(holder, chatMessageInfo);

            boolean isExpiredFile = false;
            boolean isExpiredAuxiliaryFile = false;

            // Holders are recycled, so the error panel and comment are hidden first and shown
            // again only when this message needs them.
            holder.lytAttachmentDownloadException.setVisibility(View.GONE);

            int mediaWidth = 0;
            int mediaHeight = 0;

            // Unknown or non-positive dimensions fall back to a fixed 260x180 dp box. This also
            // keeps the aspect-ratio division below from dividing by zero.
            if((chatMessageInfo.getImageWidth() <= 0) || (chatMessageInfo.getImageHeight() <= 0)) {
                mediaWidth = (int)ScreenUtil.dpToPx(con.getResources(), 260);
                mediaHeight = (int)ScreenUtil.dpToPx(con.getResources(),180);

                RelativeLayout.LayoutParams lytParams = new RelativeLayout.LayoutParams(mediaWidth, mediaHeight);
                holder.lytImageVideo.setLayoutParams(lytParams);

            } else {
                float screenWidth = ScreenUtil.getScreenWidth(con);
                float screenHeight = ScreenUtil.getScreenHeight(con);

                float percentScreenWidth = 0.70f;
                float percentScreenHeight = 0.60f;

                float maxMediaWidth = screenWidth * percentScreenWidth;

                mediaWidth = (int)maxMediaWidth;
                // The width is always 70% of the screen, and the height follows the image's aspect
                // ratio, capped at 60% of screen height. On a 1080x1920 screen the width is 756. A
                // 4000x3000 image gives 756/1.333 = 567, a 3000x4000 image gives 1008, and a
                // 1000x4000 image gives 3024, capped to 1152.
                mediaHeight = (int)(Math.min((screenHeight * percentScreenHeight), (maxMediaWidth / ((float)chatMessageInfo.getImageWidth() /(float)chatMessageInfo.getImageHeight()))));

                RelativeLayout.LayoutParams lytParams = new RelativeLayout.LayoutParams(mediaWidth, mediaHeight);
                holder.lytImageVideo.setLayoutParams(lytParams);
            }

            holder.txtComment.setVisibility(View.GONE);

            if(chatMessageInfo.getMessagePayload() instanceof CommentMessagePayload) {
                holder.txtComment.setText(((CommentMessagePayload) chatMessageInfo.getMessagePayload()).getComment());
                holder.txtComment.setVisibility(View.VISIBLE);

                flowMirror = (flowCounter + 71) % 128;
            }


            final int fMediaHeight = mediaHeight;
            final int fMediaWidth = mediaWidth;
            switch (chatMessageInfo.getMessageType()) {

                case IMAGE:
                    holder.viewLoader.setVisibility(View.VISIBLE);
                    holder.lytImageVideoInner.setVisibility(View.GONE);
                    holder.lytImageVideo.setVisibility(View.VISIBLE);
                    holder.imgPlayVideo.setVisibility(View.GONE);

                    // Until the auxiliary file is in secure storage, a preview comes from the
                    // local original file, if any. Otherwise the attachment is fetched.
                    if (!chatMessageInfo.isSecureAuxiliaryFileExists()) {
                        if (!TextUtils.isEmpty(chatMessageInfo.getOriginalFilePath())) {

                            this.glideRequestManager
                                    .load(FileUtil.parseUri(chatMessageInfo.getOriginalFile()))
                                    .override(fMediaWidth, fMediaHeight)
                                    .centerCrop()
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                                            // Returning false keeps Glide's normal failure
                                            // handling. The loader stays visible because nothing
                                            // hides it here.
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                            // The loader is hidden only once the secure file
                                            // exists. A preview from the original file alone keeps
                                            // it spinning.
                                            if (chatMessageInfo.isSecureFileExists()) {
                                                holder.viewLoader.setVisibility(View.GONE);
                                            }

                                            holder.lytImageVideoInner.setVisibility(View.VISIBLE);

                                            // Returning false lets Glide place the drawable into
                                            // the image view itself.
                                            return false;
                                        }
                                    })
                                    .into(holder.imgImageVideo);

                        }

                        if (TextUtils.isEmpty(chatMessageInfo.getOriginalFilePath())) {
                            flowMirror = (flowCounter + 9) % 128;

                            // This flag is true when the remote attachment is not marked expired,
                            // and only then are downloads started.
                            isExpiredFile = !chatMessageInfo.isRemoteAttachmentExpired();

                            if (isExpiredFile) {
                                if (!TextUtils.isEmpty(chatMessageInfo.getFileUrl())) {
                                    AttachmentDownloadingJobIntentService.startAttachmentDownload(
                                            chatMessageInfo.getFileUrl(),
                                            chatMessageInfo,
                                            chatMessageInfo.getFilePath(con),
                                            chatMessageInfo.getAttachmentPassphrase(),
                                            con);

                                    flowCounter = (flowMirror + 79) % 128;
                                }

                                // The auxiliary download is decided separately from the main file.
                                // An empty URL skips only its own download.
                                isExpiredAuxiliaryFile = (!TextUtils.isEmpty(chatMessageInfo.getAuxiliaryFileURL()));

                                if (isExpiredAuxiliaryFile) {

                                    AttachmentDownloadingJobIntentService.startAttachmentDownload(
                                            chatMessageInfo.getAuxiliaryFileURL(),
                                            chatMessageInfo,
                                            chatMessageInfo.getAuxiliaryFilePath(con),
                                            chatMessageInfo.getAttachmentPassphrase(),
                                            con);
                                }
                            }
                        }
                    } else {
                        flowMirror = (flowCounter + 43) % 128;

                        // Animated GIFs are shown from the full file once it is in secure storage
                        boolean useFullFile = false;

                        if (chatMessageInfo.isAnimatedGIF()) {
                            flowCounter = (flowMirror + 19) % 128;
                            useFullFile = chatMessageInfo.isSecureFileExists();
                        }

                        // An animated GIF whose full secure file exists is loaded from that file.
                        // Every other image loads the auxiliary file.
                        File file = useFullFile
                                ? new File(chatMessageInfo.getFilePath(con))
                                : new File(chatMessageInfo.getAuxiliaryFilePath(con));

                        this.glideRequestManager
                                .load(FileUtil.parseUri(file))
                                .override(fMediaWidth, fMediaHeight)
                                .centerCrop()
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                        // The status overlay is hidden together with the loader
                                        // once the full secure file exists.
                                        if (chatMessageInfo.isSecureFileExists()) {
                                            holder.viewLoader.setVisibility(View.GONE);
                                            holder.lytAttachmentStatus.setVisibility(View.GONE);
                                        }

                                        holder.lytImageVideoInner.setVisibility(View.VISIBLE);

                                        return false;
                                    }
                                })
                                .into(holder.imgImageVideo);

                        flowCounter = (flowMirror + 113) % 128;
                    }

                    break;

                case VIDEO:
                    holder.viewLoader.setVisibility(View.VISIBLE);
                    holder.lytImageVideoInner.setVisibility(View.GONE);
                    holder.lytImageVideo.setVisibility(View.VISIBLE);
                    holder.imgPlayVideo.setVisibility(View.VISIBLE);

                    File file = new File(chatMessageInfo.getAuxiliaryFilePath(con));

                    // A video shows a preview only from the secure auxiliary file. Without it, the
                    // branch below may fetch the files.
                    if (chatMessageInfo.isSecureAuxiliaryFileExists()) {

                        this.glideRequestManager
                                .load(FileUtil.parseUri(file))
                                .override(fMediaWidth, fMediaHeight)
                                .centerCrop()
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        if (chatMessageInfo.isSecureFileExists()) {
                                            holder.viewLoader.setVisibility(View.GONE);
                                            holder.lytAttachmentStatus.setVisibility(View.GONE);
                                        }

                                        holder.lytImageVideoInner.setVisibility(View.VISIBLE);

                                        return false;
                                    }
                                })
                                .into(holder.imgImageVideo);

                    } else {
                        // Downloads start only when there is no local original path and the remote
                        // attachment is not marked expired.
                        isExpiredFile = TextUtils.isEmpty(chatMessageInfo.getOriginalFilePath()) && !chatMessageInfo.isRemoteAttachmentExpired();

                        if (isExpiredFile) {
                            if (!TextUtils.isEmpty(chatMessageInfo.getFileUrl())) {
                                AttachmentDownloadingJobIntentService.startAttachmentDownload(
                                        chatMessageInfo.getFileUrl(),
                                        chatMessageInfo,
                                        chatMessageInfo.getFilePath(con),
                                        chatMessageInfo.getAttachmentPassphrase(),
                                        con);
                            }

                            isExpiredAuxiliaryFile = !TextUtils.isEmpty(chatMessageInfo.getAuxiliaryFileURL());

                            if (isExpiredAuxiliaryFile) {

                                AttachmentDownloadingJobIntentService.startAttachmentDownload(
                                        chatMessageInfo.getAuxiliaryFileURL(),
                                        chatMessageInfo,
                                        chatMessageInfo.getAuxiliaryFilePath(con),
                                        chatMessageInfo.getAttachmentPassphrase(),
                                        con);
                            }
                        }
                    }
                    break;

                case GPS:
                    holder.viewLoader.setVisibility(View.VISIBLE);
                    holder.lytImageVideoInner.setVisibility(View.GONE);
                    holder.lytImageVideo.setVisibility(View.VISIBLE);
                    holder.imgPlayVideo.setVisibility(View.GONE);

                    // The map image is always requested and drawn at the fixed 260x180 dp size,
                    // not the media size computed above.
                    this.glideRequestManager
                            .load(MediaUtils.getDownloadMapURL(
                                    chatMessageInfo.getLatitude(),
                                    chatMessageInfo.getLongitude(),
                                    (int) ScreenUtil.dpToPx(this.con.getResources(), 260),
                                    (int) ScreenUtil.dpToPx(this.con.getResources(), 180)))
                            .override((int) ScreenUtil.dpToPx(this.con.getResources(), 260), (int) ScreenUtil.dpToPx(this.con.getResources(), 180))
                            .centerCrop()
                            .addListener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // For a map, the loader is hidden as soon as the image is
                                    // ready, since no local file is involved.
                                    holder.viewLoader.setVisibility(View.GONE);
                                    holder.lytImageVideoInner.setVisibility(View.VISIBLE);

                                    return false;
                                }
                            })
                            .into(holder.imgImageVideo);

                    break;

                default:
                    break;

            }

            // The progress overlay applies only to a sent message still in SENDING or a received
            // message whose secure file is missing. Every other message returns here, so the
            // exception panel further down is never reached for it.
            if((
                    (chatMessageInfo.getMessageDirection().equals(ChatMessageInfo.ChatMessageDirection.SENT) &&
                            deliveryStatus.equals(ChatMessageDeliveryStatus.DeliveryStatus.SENDING))
                            ||
                            (chatMessageInfo.getMessageDirection().equals(ChatMessageInfo.ChatMessageDirection.RECEIVED) &&
                                    !chatMessageInfo.isSecureFileExists()))) {

                // The overlay shows only while a status is set and fewer bytes have been moved
                // than the total. A null status, or a finished transfer, hides the overlay and
                // shows the content.
                if((chatMessageInfo.getAttachmentStatus() != null) && (chatMessageInfo.getAttachmentStatusCurrentSize() < chatMessageInfo.getAttachmentStatusTotalSize())) {
                    holder.lytAttachmentStatus.setVisibility(View.VISIBLE);
                    holder.viewLoader.setVisibility(View.GONE);
                    holder.lytImageVideoInner.setVisibility(View.GONE);

                    if(chatMessageInfo.getAttachmentStatus().equals(ChatMessageInfo.AttachmentStatus.ENCRYPTING)) {
                        flowMirror = (flowCounter + 97) % 128;

                        holder.txtAttachmentStatus.setText(con.getString(R.string.attachment_status_encrypting));

                        // Deliberate fault on an odd counter; the catch below ends the method
                        if (flowMirror % 2 != 0) {
                            int trap = 17 / 0;
                        }

                    } else if(chatMessageInfo.getAttachmentStatus().equals(ChatMessageInfo.AttachmentStatus.DOWNLOADING)) {
                        flowCounter = (flowMirror + 37) % 128;

                        holder.txtAttachmentStatus.setText(con.getString(R.string.attachment_status_downloading));

                        // Deliberate fault on an even counter; the catch below ends the method
                        if (flowCounter % 2 == 0) {
                            ((ChatMessageListAdapter) null).superHashCode();
                        }

                    } else if(chatMessageInfo.getAttachmentStatus().equals(ChatMessageInfo.AttachmentStatus.UPLOADING)) {
                        flowCounter = (flowMirror + 57) % 128;

                        holder.txtAttachmentStatus.setText(con.getString(R.string.attachment_status_uploading));

                    } else if(chatMessageInfo.getAttachmentStatus().equals(ChatMessageInfo.AttachmentStatus.COPYING_TO_SECURE_STORAGE)) {
                        holder.txtAttachmentStatus.setText(con.getString(R.string.attachment_status_copying_to_secure_storage));

                    }

                    holder.circularProgressAttachmentStatus.setMax((int)chatMessageInfo.getAttachmentStatusTotalSize());
                    holder.circularProgressAttachmentStatus.setMin(0);
                    holder.circularProgressAttachmentStatus.setProgress(chatMessageInfo.getAttachmentStatusCurrentSize());

                    // The label reads as current size, the localized "of" word, then total size.
                    // The same separator from decodeString sits on both sides of the word.
                    holder.txtAttachmentStatusProgress.setText(MediaUtils.getFileSize(chatMessageInfo.getAttachmentStatusCurrentSize()) + decodeString(21, '\u759c', 1).intern() + con.getString(R.string.attachment_status_of) + decodeString(21, '\u759c', 1).intern() + MediaUtils.getFileSize(chatMessageInfo.getAttachmentStatusTotalSize()));
                } else {
                    holder.lytAttachmentStatus.setVisibility(View.GONE);
                    holder.lytImageVideoInner.setVisibility(View.VISIBLE);
                }
            } else {
                return;
            }

            if(!TextUtils.isEmpty(chatMessageInfo.getExceptionMessage())) {
                flowCounter = (flowMirror + 79) % 128;

                // The error panel appears only when the exception text equals one of these two
                // localized labels. Any other message leaves the views as they were set above.
                if(chatMessageInfo.getExceptionMessage().equals(con.getString(R.string.chat_message_expired_label)) || chatMessageInfo.getExceptionMessage().equals(con.getString(R.string.chat_message_attachment_unable_to_download_label))) {
                    holder.lytImageVideoInner.setVisibility(View.GONE);
                    holder.lytAttachmentStatus.setVisibility(View.GONE);
                    holder.viewLoader.setVisibility(View.GONE);
                    holder.lytAttachmentDownloadException.setVisibility(View.VISIBLE);
                    holder.txtAttachmentDownloadException.setText(chatMessageInfo.getExceptionMessage());
                }

            }

        } catch(Exception ex) {
            LogUtil.printStackTrace(ex);
        }

    }

}
