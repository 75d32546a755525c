package net.dalnevex.client.android.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.RequestManager;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.models.ChatMessageDeliveryStatus;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.services.job.intentservice.AttachmentDownloadingJobIntentService;
import net.dalnevex.client.android.utils.DateUtil;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.MediaUtils;

/**
 * Binds chat message rows. The methods shown configure the audio row and the private
 * (self-destruct or PIN) row, including attachment download and progress state.
 */
public class ChatMessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static int branchSeed = 1;
    private static char[] encodedChars;
    private static int branchState;

    private Context con;
    private RequestManager glideRequestManager;

    private void configureViewTypeAudioMsg(ChatListAudioViewHolder holder, ChatMessageInfo chatMessageInfo, int position) {
        try {
            // Shared views are configured first, and the type-specific visibility below overrides
            // them. The returned delivery status is used later to detect a message that is still
            // sending.
            ChatMessageDeliveryStatus.DeliveryStatus deliveryStatus = configureSuperViewType(holder, chatMessageInfo);
            //viewLoader shows the download status until the file is available
            holder.viewLoader.setVisibility(View.VISIBLE);
            holder.lytAudioInner.setVisibility(View.GONE);
            holder.lytAttachmentDownloadException.setVisibility(View.GONE);
            holder.lytAudio.setVisibility(View.VISIBLE);
            setPlayPauseStatus(holder.txtPlayPause, chatMessageInfo.isAudioPlaying());
            if (chatMessageInfo.isSecureFileExists()) {
                //the file is available, show the player
                holder.viewLoader.setVisibility(View.GONE);
                holder.lytAudioInner.setVisibility(View.VISIBLE);
                int audioProgress = chatMessageInfo.getAudioProgress();
                // The timer shows the current playback position once playing has started, and the
                // full length before that. For example, a 90-second clip at progress 30 shows 30,
                // and the same clip at progress 0 shows 90. Progress 0 counts as "not started", so
                // a clip seeked back to 0 shows its full length again.
                int duration = audioProgress > 0 ? audioProgress : chatMessageInfo.getDuration();
                holder.seekBarAudio.setMax(chatMessageInfo.getDuration());
                holder.seekBarAudio.setProgress(audioProgress);
                updateTimerText(holder.txtAudioTime, duration);
                // Listeners are reattached on every bind so a reused holder acts on this row's
                // message, not on the one it showed before.
                holder.txtPlayPause.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (chatMessageInfo.isAudioPlaying()) {
                            setPlayPauseStatus(holder.txtPlayPause, false);
                        } else {
                            setPlayPauseStatus(holder.txtPlayPause, true);
                        }
                        // The button is switched to the opposite of the old state first, then the
                        // flag is flipped. The listener therefore receives the new playing state.
                        chatMessageInfo.setAudioPlaying(!chatMessageInfo.isAudioPlaying());
                        if (onItemClickListener != null) {
                            onItemClickListener.onAudioMsgPlayPauseClicked(chatMessageInfo.isAudioPlaying(), chatMessageInfo);
                        }
                    }
                });
                holder.seekBarAudio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Only user drags are passed on. The setProgress call during binding also
                        // fires this callback, with fromUser set to false, and must not be
                        // reported as a seek.
                        if (fromUser) {
                            chatMessageInfo.setAudioProgress(progress);
                            if (onItemClickListener != null) {
                                onItemClickListener.onAudioMsgSeekBarProgressChanged(progress, chatMessageInfo);
                            }
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });
            } else {
                //sent files are only downloaded if they haven't been decrypted yet and have a download URL
                if (chatMessageInfo.getMessageDirection() == ChatMessageInfo.ChatMessageDirection.RECEIVED
                        || (chatMessageInfo.getMessageDirection() == ChatMessageInfo.ChatMessageDirection.SENT
                        && TextUtils.isEmpty(chatMessageInfo.getOriginalFilePath())
                        && !TextUtils.isEmpty(chatMessageInfo.getFileUrl()))) {
                    //only if the download URL is not expired
                    if (!chatMessageInfo.isRemoteAttachmentExpired()) {
                        // Called on every bind that meets these conditions, as long as the secure
                        // file is still missing.
                        AttachmentDownloadingJobIntentService.startAttachmentDownload(chatMessageInfo.getFileUrl(),
                                chatMessageInfo, chatMessageInfo.getFilePath(con), chatMessageInfo.getAttachmentPassphrase(), con);
                    }
                }

            }
            //show the attachment progress while sending, or while a received file is not yet stored
            if ((chatMessageInfo.getMessageDirection().equals(ChatMessageInfo.ChatMessageDirection.SENT) && deliveryStatus.equals(ChatMessageDeliveryStatus.DeliveryStatus.SENDING) ||
                    (chatMessageInfo.getMessageDirection().equals(ChatMessageInfo.ChatMessageDirection.RECEIVED) && !chatMessageInfo.isSecureFileExists())) &&
                    chatMessageInfo.getAttachmentStatus() != null &&
                            chatMessageInfo.getAttachmentStatusCurrentSize() < chatMessageInfo.getAttachmentStatusTotalSize()) {
                // Progress is shown only while the current size is below the total. When they are
                // equal the else branch hides it again.
                holder.lytAttachmentStatus.setVisibility(View.VISIBLE);
                holder.viewLoader.setVisibility(View.GONE);
                holder.lytAudioInner.setVisibility(View.GONE);
                holder.iconSecure.setVisibility(View.GONE);
                if (chatMessageInfo.getAttachmentStatus() != null) {
                    if (chatMessageInfo.getAttachmentStatus().equals(ChatMessageInfo.AttachmentStatus.ENCRYPTING)) {
                        holder.txtAttachmentStatus.setText(con.getString(R.string.attachment_status_encrypting));
                    } else if (chatMessageInfo.getAttachmentStatus().equals(ChatMessageInfo.AttachmentStatus.DOWNLOADING)) {
                        holder.txtAttachmentStatus.setText(con.getString(R.string.attachment_status_downloading));
                    } else if (chatMessageInfo.getAttachmentStatus().equals(ChatMessageInfo.AttachmentStatus.UPLOADING)) {
                        holder.txtAttachmentStatus.setText(con.getString(R.string.attachment_status_uploading));
                    } else if (chatMessageInfo.getAttachmentStatus().equals(ChatMessageInfo.AttachmentStatus.COPYING_TO_SECURE_STORAGE)) {
                        holder.txtAttachmentStatus.setText(con.getString(R.string.attachment_status_copying_to_secure_storage));
                    }
                }
                // Max is set before progress because a progress bar clamps progress to its current
                // max. With an old max of 100, a new total of 5000 and a current size of 2400,
                // setting progress first would leave it at 100.
                holder.circularProgressAttachmentStatus.setMax((int) chatMessageInfo.getAttachmentStatusTotalSize());
                holder.circularProgressAttachmentStatus.setMin(0);
                holder.circularProgressAttachmentStatus.setProgress(chatMessageInfo.getAttachmentStatusCurrentSize());
                // The text reads as the current size, the localized "of" label and the total size.
                // The same separator call is placed on each side of the label.
                holder.txtAttachmentStatusProgress.setText(MediaUtils.getFileSize(chatMessageInfo.getAttachmentStatusCurrentSize()) + decryptChars(21, '\u759c', 1).intern() + con.getString(R.string.attachment_status_of) + decryptChars(21, '\u759c', 1).intern() + MediaUtils.getFileSize(chatMessageInfo.getAttachmentStatusTotalSize()));
            } else {
                holder.lytAttachmentStatus.setVisibility(View.GONE);
                holder.lytAudioInner.setVisibility(View.VISIBLE);
            }
            // This runs last so that an expired or undownloadable attachment overrides the player,
            // loader and progress visibility set above. Only these two localized messages switch
            // the layout; any other exception message leaves it as it is.
            if (!TextUtils.isEmpty(chatMessageInfo.getExceptionMessage())) {
                if (chatMessageInfo.getExceptionMessage().equals(con.getString(R.string.chat_message_expired_label)) || chatMessageInfo.getExceptionMessage().equals(con.getString(R.string.chat_message_attachment_unable_to_download_label))) {
                    holder.lytAudioInner.setVisibility(View.GONE);
                    holder.lytAttachmentStatus.setVisibility(View.GONE);
                    holder.viewLoader.setVisibility(View.GONE);
                    holder.lytAttachmentDownloadException.setVisibility(View.VISIBLE);
                    holder.txtAttachmentDownloadException.setText(chatMessageInfo.getExceptionMessage());
                }
            }
        } catch (Exception e) {
            // Any failure while binding is logged and swallowed. The row keeps whatever visibility
            // had been set up to that point.
            LogUtil.printStackTrace(e);
        }
    }

    private void configureViewTypePrivateMsg(ChatListPrivateViewHolder holder, ChatMessageInfo chatMessageInfo) {
        try {
            ChatMessageDeliveryStatus.DeliveryStatus deliveryStatus = configureSuperViewType(holder, chatMessageInfo);
            holder.lytAttachmentDownloadException.setVisibility(View.GONE);
            // The private layout is configured only for self-destructing or PIN-protected
            // messages. Otherwise only the shared configuration and the hidden exception layout
            // apply.
            if (chatMessageInfo.isSelfDestruct() || (chatMessageInfo.getPin() != null && chatMessageInfo.getPin().length() > 0)) {
                holder.viewLoader.setVisibility(View.GONE);
                holder.lytPrivateMsg.setVisibility(View.VISIBLE);
                if (chatMessageInfo.getMessageDirection() == ChatMessageInfo.ChatMessageDirection.RECEIVED) {
                    //received messages pass the date first, then the message type
                    holder.txtMsgTimestamp.setText(con.getString(R.string.chat_fragment_messages_live_message_bottom_text, DateUtil.convertDateToStringForChat(chatMessageInfo.getTimeStamp()), chatMessageInfo.getMessageType().getFormattedString()));
                } else {
                    //sent messages pass the message type first, then the date
                    holder.txtMsgTimestamp.setText(con.getString(R.string.chat_fragment_messages_live_message_bottom_text, chatMessageInfo.getMessageType().getFormattedString(), DateUtil.convertDateToStringForChat(chatMessageInfo.getTimeStamp())));
                }
                // A transmission error takes priority over the self-destruct countdown when both
                // are set.
                if (chatMessageInfo.isTransmissionError() || chatMessageInfo.isSelfDestruct()) {
                    holder.lytCountdownOrError.setVisibility(View.VISIBLE);
                    if (chatMessageInfo.isTransmissionError()) {
                        glideRequestManager
                                .load(R.drawable.icon_chat_error_mini)
                                .into(holder.imgCountdownOrError);
                        glideRequestManager
                                .load(R.drawable.icon_place_maker_save_off)
                                .into(holder.imgPlaceMarker);
                        holder.txtCountdownOrError.setText(con.getString(R.string.error_chat_message_destroyed));
                        holder.txtCountdownOrError.setTextColor(con.getResources().getColor(R.color.chat_list_item_private_msg_transmission_error_text));
                    } else {
                        if (chatMessageInfo.isConsumedAllFrames()) {
                            glideRequestManager.load(R.drawable.icon_place_maker_save_off).into(holder.imgPlaceMarker);
                        } else {
                            glideRequestManager.load(R.drawable.icon_place_maker_save_on).into(holder.imgPlaceMarker);
                        }
                        glideRequestManager
                                .load(R.drawable.icon_chat_countdown_mini)
                                .into(holder.imgCountdownOrError);
                        if (chatMessageInfo.getMessageType() == ChatMessageInfo.ChatMessageType.IMAGE ||
                                chatMessageInfo.getMessageType() == ChatMessageInfo.ChatMessageType.TEXT) {
                            //images and text messages always show the countdown
                            holder.txtCountdownOrError.setText(con.getString(R.string.error_chat_message_countdown, Integer.valueOf(chatMessageInfo.getSelfDestructTime() - chatMessageInfo.getSelfDestructTimeUsed())));
                        } else {
                            // For audio, video and other types, the countdown appears only after
                            // all frames were consumed.
                            if (chatMessageInfo.isConsumedAllFrames()) {
                                //display countdown timer
                                holder.txtCountdownOrError.setText(con.getString(R.string.error_chat_message_countdown, Integer.valueOf(chatMessageInfo.getSelfDestructTime() - chatMessageInfo.getSelfDestructTimeUsed())));
                            } else {
                                //not consumed yet: it can be played only once
                                holder.txtCountdownOrError.setText(con.getString(R.string.chat_fragment_private_message_can_play_only_once));
                            }
                        }
                        holder.txtCountdownOrError.setTextColor(con.getResources().getColor(R.color.chat_list_item_private_msg_countdown_text));
                    }
                } else {
                    holder.lytCountdownOrError.setVisibility(View.GONE);
                    glideRequestManager.load(R.drawable.icon_place_maker_save_on).into(holder.imgPlaceMarker);
                }
                if (!chatMessageInfo.isSecureFileExists()) {
                    //only download image, audio, video and document attachments that haven't been decrypted yet
                    if (!TextUtils.isEmpty(chatMessageInfo.getFileUrl()) && TextUtils.isEmpty(chatMessageInfo.getOriginalFilePath()) &&
                            !chatMessageInfo.isRemoteAttachmentExpired()) {
                        // Downloads start only for attachment types. Other message types fall
                        // through with no download.
                        switch (chatMessageInfo.getMessageType()) {
                            case AUDIO:
                            case VIDEO:
                            case IMAGE:
                            case DOCUMENT:
                                AttachmentDownloadingJobIntentService.startAttachmentDownload(chatMessageInfo.getFileUrl(),
                                        chatMessageInfo, chatMessageInfo.getFilePath(con), chatMessageInfo.getAttachmentPassphrase(), con);
                                break;
                            default:
                                break;
                        }
                    }
                }
                //show the attachment progress while sending, or while a received file is not yet stored
                if ((chatMessageInfo.getMessageDirection().equals(ChatMessageInfo.ChatMessageDirection.SENT) && deliveryStatus.equals(ChatMessageDeliveryStatus.DeliveryStatus.SENDING) ||
                        (chatMessageInfo.getMessageDirection().equals(ChatMessageInfo.ChatMessageDirection.RECEIVED) && !chatMessageInfo.isSecureFileExists())) &&
                        chatMessageInfo.getAttachmentStatus() != null &&
                                chatMessageInfo.getAttachmentStatusCurrentSize() < chatMessageInfo.getAttachmentStatusTotalSize()) {
                    //show attachment status
                    holder.lytAttachmentStatus.setVisibility(View.VISIBLE);
                    holder.viewLoader.setVisibility(View.GONE);
                    // The private layout is hidden while progress is shown. The else branch makes
                    // it visible again.
                    holder.lytPrivateMsg.setVisibility(View.GONE);
                    // No null check is needed here because the enclosing condition already
                    // requires a non-null attachment status.
                    if (chatMessageInfo.getAttachmentStatus().equals(ChatMessageInfo.AttachmentStatus.ENCRYPTING)) {
                        holder.txtAttachmentStatus.setText(con.getString(R.string.attachment_status_encrypting));
                    } else if (chatMessageInfo.getAttachmentStatus().equals(ChatMessageInfo.AttachmentStatus.DOWNLOADING)) {
                        holder.txtAttachmentStatus.setText(con.getString(R.string.attachment_status_downloading));
                    } else if (chatMessageInfo.getAttachmentStatus().equals(ChatMessageInfo.AttachmentStatus.UPLOADING)) {
                        holder.txtAttachmentStatus.setText(con.getString(R.string.attachment_status_uploading));
                    } else if (chatMessageInfo.getAttachmentStatus().equals(ChatMessageInfo.AttachmentStatus.COPYING_TO_SECURE_STORAGE)) {
                        holder.txtAttachmentStatus.setText(con.getString(R.string.attachment_status_copying_to_secure_storage));
                    }
                    // Max is set before progress so the current size is not clamped by the max
                    // left over from the holder's previous row.
                    holder.circularProgressAttachmentStatus.setMax((int) chatMessageInfo.getAttachmentStatusTotalSize());
                    holder.circularProgressAttachmentStatus.setMin(0);
                    holder.circularProgressAttachmentStatus.setProgress(chatMessageInfo.getAttachmentStatusCurrentSize());
                    // Same layout as the progress text of the audio row: current size, the "of"
                    // label, then the total size.
                    holder.txtAttachmentStatusProgress.setText(MediaUtils.getFileSize(chatMessageInfo.getAttachmentStatusCurrentSize()) + decryptChars(21, '\u759c', 1).intern() + con.getString(R.string.attachment_status_of) + decryptChars(21, '\u759c', 1).intern() + MediaUtils.getFileSize(chatMessageInfo.getAttachmentStatusTotalSize()));
                } else {
                    holder.lytAttachmentStatus.setVisibility(View.GONE);
                    holder.lytPrivateMsg.setVisibility(View.VISIBLE);
                }
                // Runs after the status block so the expired or undownloadable notice wins over
                // the private layout and the progress view. Other exception texts change nothing.
                if (!TextUtils.isEmpty(chatMessageInfo.getExceptionMessage())) {
                    if (chatMessageInfo.getExceptionMessage().equals(con.getString(R.string.chat_message_expired_label)) || chatMessageInfo.getExceptionMessage().equals(con.getString(R.string.chat_message_attachment_unable_to_download_label))) {
                        holder.lytPrivateMsg.setVisibility(View.GONE);
                        holder.lytAttachmentStatus.setVisibility(View.GONE);
                        holder.viewLoader.setVisibility(View.GONE);
                        holder.lytAttachmentDownloadException.setVisibility(View.VISIBLE);
                        holder.txtAttachmentDownloadException.setText(chatMessageInfo.getExceptionMessage());
                    }
                }
            }
        } catch (Exception e) {
            // Failures are logged and swallowed, so the row keeps whatever state had been set when
            // it failed.
            LogUtil.printStackTrace(e);
        }
    }
}
