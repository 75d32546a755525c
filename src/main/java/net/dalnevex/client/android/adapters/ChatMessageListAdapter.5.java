package net.dalnevex.client.android.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.RequestManager;

import info.briletia.iocipher.File;
import info.briletia.iocipher.FileOutputStream;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.managers.ThreadPoolManager;
import net.dalnevex.client.android.models.ChatMessageDeliveryStatus;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.services.job.intentservice.AttachmentDownloadingJobIntentService;
import net.dalnevex.client.android.utils.FileUtil;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.MediaUtils;
import net.dalnevex.client.android.utils.VCardUtil;

public class ChatMessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static int cycleIndex = 1;
    private static int cycleOffset;
    private static char[] charBuffer;

    private Context con;
    private RequestManager glideRequestManager;

    /**
     * Binds a document or contact message into the shared holder. Any exception is caught and
     * logged at the end, so a failure mid-way leaves the holder only partly updated.
     */
    private void configureViewTypeContactDocumentMsg(final ChatListContactDocumentViewHolder holder, final ChatMessageInfo chatMessageInfo) {
        try {
            ChatMessageDeliveryStatus.DeliveryStatus deliveryStatus = configureSuperViewType(holder, chatMessageInfo);

            // Message types other than DOCUMENT and CONTACT keep whatever configureSuperViewType
            // set up.
            switch (chatMessageInfo.getMessageType()) {
                case DOCUMENT:
                    // Starts from the loading state. The branches below replace it only when they
                    // reach a decision, so an unresolved document keeps showing the loader.
                    holder.viewLoader.setVisibility(View.VISIBLE);
                    holder.lytContactDocumentInner.setVisibility(View.GONE);
                    holder.lytAttachmentDownloadException.setVisibility(View.GONE);
                    holder.lytContactDocument.setVisibility(View.VISIBLE);
                    holder.txtDocumentExtension.setVisibility(View.VISIBLE);
                    holder.txtContactDocument.setVisibility(View.VISIBLE);

                    glideRequestManager.load(R.drawable.document_default).into(holder.imgContactDocument);
                    holder.txtContactDocument.setText(MediaUtils.getFileSize(chatMessageInfo.getDocumentSize()));
                    holder.txtContactDocumentName.setText(chatMessageInfo.getDocumentName());
                    holder.txtDocumentExtension.setText(MediaUtils.getFileExtension(chatMessageInfo.getDocumentName()));

                    // Attachment progress is shown for documents still being sent, or received ones not yet stored
                    boolean checkAttachmentStatus;
                    if (chatMessageInfo.getMessageDirection().equals(ChatMessageInfo.ChatMessageDirection.SENT) && deliveryStatus.equals(ChatMessageDeliveryStatus.DeliveryStatus.SENDING)) {
                        checkAttachmentStatus = true;
                    } else if (chatMessageInfo.getMessageDirection().equals(ChatMessageInfo.ChatMessageDirection.RECEIVED)) {
                        cycleOffset = (cycleIndex + 119) % 128;

                        boolean documentExists = chatMessageInfo.isSecureFileExists();
                        checkAttachmentStatus = !documentExists;
                    } else {
                        checkAttachmentStatus = false;
                    }

                    boolean showingAttachmentStatus = false;
                    if (checkAttachmentStatus) {
                        boolean deliveryExists = chatMessageInfo.getAttachmentStatus() != null;

                        if (deliveryExists) {
                            cycleIndex = (cycleOffset + 21) % 128;

                            // Progress is shown only while the current size is below the total.
                            // Once the current size reaches the total, binding falls through to
                            // the stored or download handling below.
                            boolean totalSize = chatMessageInfo.getAttachmentStatusCurrentSize() >= chatMessageInfo.getAttachmentStatusTotalSize();

                            if (!totalSize) {
                                holder.lytAttachmentStatus.setVisibility(View.VISIBLE);
                                holder.viewLoader.setVisibility(View.GONE);
                                holder.lytContactDocumentInner.setVisibility(View.GONE);

                                // An unrecognised status still shows the progress ring, but the
                                // status text keeps whatever it held from a previous bind.
                                if (chatMessageInfo.getAttachmentStatus().equals(ChatMessageInfo.AttachmentStatus.ENCRYPTING)) {
                                    holder.txtAttachmentStatus.setText(con.getString(R.string.attachment_status_encrypting));
                                }
                                else if (chatMessageInfo.getAttachmentStatus().equals(ChatMessageInfo.AttachmentStatus.DOWNLOADING)) {
                                    holder.txtAttachmentStatus.setText(con.getString(R.string.attachment_status_downloading));
                                } else {
                                    boolean uploading = chatMessageInfo.getAttachmentStatus().equals(ChatMessageInfo.AttachmentStatus.UPLOADING);

                                    if (uploading) {
                                        holder.txtAttachmentStatus.setText(con.getString(R.string.attachment_status_uploading));
                                        cycleIndex = (cycleOffset + 11) % 128;
                                    } else {
                                        boolean copyingToSecureStorage = chatMessageInfo.getAttachmentStatus().equals(ChatMessageInfo.AttachmentStatus.COPYING_TO_SECURE_STORAGE);

                                        if (copyingToSecureStorage) {
                                            holder.txtAttachmentStatus.setText(con.getString(R.string.attachment_status_copying_to_secure_storage));
                                        }
                                    }
                                }

                                holder.circularProgressAttachmentStatus.setMax((int) chatMessageInfo.getAttachmentStatusTotalSize());
                                holder.circularProgressAttachmentStatus.setMin(0);
                                holder.circularProgressAttachmentStatus.setProgress(chatMessageInfo.getAttachmentStatusCurrentSize());
                                // Reads as the current size, a separator, the localized "of" and
                                // the total size.
                                holder.txtAttachmentStatusProgress.setText(MediaUtils.getFileSize(chatMessageInfo.getAttachmentStatusCurrentSize())
                                                                        + decryptChars(21, '\u759c', 1).intern()
                                                                        + con.getString(R.string.attachment_status_of)
                                                                        + decryptChars(21, '\u759c', 1).intern()
                                                                        + MediaUtils.getFileSize(chatMessageInfo.getAttachmentStatusTotalSize()));
                                showingAttachmentStatus = true;
                            }
                        }
                    }

                    // With no transfer in progress, the document is either shown from secure
                    // storage or its download is started.
                    if (!showingAttachmentStatus) {
                        boolean downloadAttachment = false;

                        if (chatMessageInfo.isSecureFileExists()) {
                            holder.lytAttachmentStatus.setVisibility(View.GONE);
                            holder.viewLoader.setVisibility(View.GONE);
                            holder.lytContactDocumentInner.setVisibility(View.VISIBLE);
                        } else if (chatMessageInfo.getMessageDirection() == ChatMessageInfo.ChatMessageDirection.RECEIVED) {
                            downloadAttachment = true;
                        } else {
                            cycleIndex = (cycleOffset + 83) % 128;

                            if (chatMessageInfo.getMessageDirection() == ChatMessageInfo.ChatMessageDirection.SENT) {
                                cycleIndex = (cycleOffset + 9) % 128;

                                // A sent document without a local original is fetched from its remote copy
                                downloadAttachment = TextUtils.isEmpty(chatMessageInfo.getOriginalFilePath())
                                        && !TextUtils.isEmpty(chatMessageInfo.getFileUrl());
                            }
                        }

                        // Expired remote attachments are never requested. Unless an exception
                        // layout replaces it, the loader stays visible for them.
                        if (downloadAttachment && !chatMessageInfo.isRemoteAttachmentExpired()) {
                            cycleIndex = (cycleOffset + 109) % 128;

                            // This runs on every bind that reaches it, so rebinding the same item
                            // repeats the request.
                            AttachmentDownloadingJobIntentService.startAttachmentDownload(chatMessageInfo.getFileUrl(),
                                    chatMessageInfo, chatMessageInfo.getFilePath(con), chatMessageInfo.getAttachmentPassphrase(), con);
                        }
                    }

                    // Without an exception message, the layout chosen above stands.
                    if (TextUtils.isEmpty(chatMessageInfo.getExceptionMessage())) {
                        return;
                    }

                    int nextOffset = cycleIndex + 105;
                    cycleOffset = nextOffset % 128;

                    boolean showException;
                    if (nextOffset % 2 == 0) {
                        showException = chatMessageInfo.getExceptionMessage().equals(con.getString(R.string.chat_message_expired_label));
                    } else {
                        boolean expired = chatMessageInfo.getExceptionMessage().equals(con.getString(R.string.chat_message_expired_label));
                        // Always throws a NullPointerException, which is logged below
                        ((ChatMessageListAdapter) null).superHashCode();
                        showException = expired;
                    }

                    if (!showException) {
                        cycleIndex = (cycleOffset + 31) % 128;

                        // Only the expired label and the unable-to-download label switch to the
                        // exception layout. Both are compared against localized strings, so a
                        // message stored under another locale will not match.
                        showException = chatMessageInfo.getExceptionMessage().equals(con.getString(R.string.chat_message_attachment_unable_to_download_label));
                    }

                    // Hides every other content area so only the error text is visible.
                    if (showException) {
                        holder.lytContactDocumentInner.setVisibility(View.GONE);
                        holder.lytAttachmentStatus.setVisibility(View.GONE);
                        holder.viewLoader.setVisibility(View.GONE);
                        holder.lytAttachmentDownloadException.setVisibility(View.VISIBLE);
                        holder.txtAttachmentDownloadException.setText(chatMessageInfo.getExceptionMessage());
                    }
                    break;
                // Contacts have no transfer state. The vCard is built locally from the stored
                // contact JSON.
                case CONTACT:
                    holder.viewLoader.setVisibility(View.GONE);
                    holder.lytContactDocumentInner.setVisibility(View.VISIBLE);
                    holder.lytAttachmentDownloadException.setVisibility(View.GONE);
                    holder.lytContactDocument.setVisibility(View.VISIBLE);
                    holder.txtDocumentExtension.setVisibility(View.GONE);

                    glideRequestManager.load(R.drawable.icon_empty_avatar_user_info).into(holder.imgContactDocument);

                    boolean messageDirectionReceived = chatMessageInfo.getMessageDirection() == ChatMessageInfo.ChatMessageDirection.RECEIVED;

                    // The tap-to-save hint is shown only for received contacts.
                    if (messageDirectionReceived) {
                        holder.txtContactDocument.setVisibility(View.VISIBLE);
                    } else {
                        holder.txtContactDocument.setVisibility(View.GONE);
                    }

                    holder.txtContactDocument.setText(con.getString(R.string.chat_contact_tap_to_save));
                    holder.txtContactDocumentName.setText(chatMessageInfo.getContactName());

                    final File vcardFile = new File(chatMessageInfo.getFilePath(con));

                    boolean vcardExists = chatMessageInfo.isSecureFileExists();

                    // The vCard file is written only once. Later binds skip this while the
                    // secure-file flag is true.
                    if (!vcardExists) {
                        FileUtil.createFileAndParentDirectories(vcardFile);

                        try {
                            VCardUtil.parseJSON(chatMessageInfo.getContactJsonString())
                                    .write(new FileOutputStream(vcardFile));

                            // The in-memory flag is set before the database update so that a
                            // rebind does not rewrite the file while that update is still pending.
                            chatMessageInfo.setSecureFileExists(true);

                            // Persists the flag off the UI thread, keyed by the message GUID.
                            ThreadPoolManager.getInstance().execute(new Runnable() {
                                @Override
                                public void run() {
                                    QueryDataSource.getInstance(con)
                                            .getChatDatabaseController()
                                            .updateChatMessageSecureFileExist(chatMessageInfo.getGUID(), true);
                                }
                            });
                        } catch (Exception e) {
                            // On failure the flag stays false, so the next bind tries to create
                            // the file again.
                            LogUtil.printStackTrace(e);
                            return;
                        }

                        cycleOffset = (cycleIndex + 97) % 128;
                    }
                    break;
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }
}
