package net.dalnevex.client.android.services.job.intentservice;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.SafeJobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import info.briletia.iocipher.File;
import info.briletia.iocipher.FileOutputStream;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.data.controllers.GroupChatDataController;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.extra.MultiPartEntityWithProgress;
import net.dalnevex.client.android.managers.APIManager;
import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.managers.FileManager;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.GroupChatServiceMessage;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.utils.FileUtil;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.MediaUtils;

import org.cryptonode.jncryptor.AES256JNCryptorOutputStream;
import org.json.JSONObject;

public class SendMessageJobIntentService extends SafeJobIntentService {

    static public final int JOB_ID = 6000;
    private static ExecutorService singleThreadExecutorService;

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        handleWorkInternal(intent);
    }

    private static void handleWorkInternal(Intent intent) {
        Context context = CnxComBaseApp.getContext();
        AppManager.getInstance(context).incrementActiveServices();

        FileUtil.initializeVirtualFileSystem(context);

        File secureFile = null;
        File secureFileThumb = null;
        File attachmentFile = null;
        File encryptedAttachmentFile = null;

        File encryptedAuxAttachmentFile = null;

        try {
            boolean uploadFile = intent.getBooleanExtra(decryptString(0, '\u04a0', 20).intern(), true);
            UserIdentity identity = intent.hasExtra(decryptString(20, '\u0000', 25).intern()) ? intent.getParcelableExtra(decryptString(20, '\u0000', 25).intern()) : null;
            ChatMessageInfo messageInfo = intent.hasExtra(decryptString(45, '\u0000', 36).intern()) ? intent.getParcelableExtra(decryptString(45, '\u0000', 36).intern()) : null;

            if (messageInfo != null && (messageInfo.getMessageType().equals(ChatMessageInfo.ChatMessageType.IMAGE)
                    || messageInfo.getMessageType().equals(ChatMessageInfo.ChatMessageType.VIDEO)
                    || messageInfo.getMessageType().equals(ChatMessageInfo.ChatMessageType.DOCUMENT)
                    || messageInfo.getMessageType().equals(ChatMessageInfo.ChatMessageType.AUDIO))) {

                secureFile = new File(messageInfo.getFilePath(context));

                if (messageInfo.getMessageType().equals(ChatMessageInfo.ChatMessageType.IMAGE)
                        || messageInfo.getMessageType().equals(ChatMessageInfo.ChatMessageType.VIDEO)) {
                    secureFileThumb = new File(messageInfo.getAuxiliaryFilePath(context));
                }

                if (!messageInfo.isSecureFileExists() && !TextUtils.isEmpty(messageInfo.getOriginalFilePath())) {
                    java.io.File attachment = messageInfo.getOriginalFile();

                    if (attachment.exists()) {
                        // Copy attachment to secure storage (iocipher)
                        String messageGuid = messageInfo.getGUID();

                        if (messageInfo.getMessageType().equals(ChatMessageInfo.ChatMessageType.IMAGE)) {
                            if (MediaUtils.isAnimatedGif(attachment)) {
                                FileManager.copyFile(attachment, secureFile);
                                messageInfo.setSecureFileExists(true);
                                messageInfo.setAnimatedGIF(true);
                            } else {
                                if (attachment instanceof File) {
                                    java.io.File temp = FileUtil.createTempFile(UUID.randomUUID().toString(), attachment.getName());

                                    FileManager.copyFile(attachment, temp);
                                    attachment = temp;
                                }

                                java.io.File temp = FileUtil.createTempFile(UUID.randomUUID().toString(), attachment.getName());

                                FileUtil.copyJpgImageFile(new FileInputStream(attachment), temp);
                                FileUtil.copyExifData(attachment, temp);
                                FileManager.copyFile(temp, secureFile);

                                temp.delete();

                                messageInfo.setSecureFileExists(true);
                            }

                            QueryDataSource.getInstance(context).getChatDatabaseController().updateChatMessageSecureFileExist(messageInfo
                                    .getGUID(), messageInfo
                                    .isSecureFileExists());

                            //Generate thumbnail
                            java.io.File temp = FileUtil.createTempFile(UUID.randomUUID().toString(), attachment.getName());
                            FileUtil.extractThumbnailFromImage(attachment, temp);
                            FileUtil.copyExifData(attachment, temp);

                            FileManager.copyFile(temp, secureFileThumb);

                            temp.delete();

                            messageInfo.setSecureAuxiliaryFileExists(true);

                            QueryDataSource.getInstance(context).getChatDatabaseController().updateChatMessageSecureAuxiliaryFileExist
                                    (messageInfo.getGUID(), true);
                        } else {
                            InputStream attachmentIS;

                            if (!(attachment instanceof File)) {
                                attachmentIS = new FileInputStream(attachment);
                            } else {
                                attachmentIS = new info.briletia.iocipher.FileInputStream((File) attachment);
                            }

                            FileUtil.createFileAndParentDirectories(secureFile);
                            FileOutputStream secureVideoOS = new FileOutputStream(secureFile);

                            FileUtil.copyFile(attachmentIS, secureVideoOS, new FileUtil.ProgressListener() {
                                long progress = 0;

                                @Override
                                public void transferred(long num, long size) {
                                    if (size > 0 && ((float) num / (float) size) * 100 > progress) {
                                        sendAttachmentStatusBroadcast(ChatMessageInfo.AttachmentStatus.COPYING_TO_SECURE_STORAGE,
                                                num, size, messageGuid);

                                        progress++;
                                    }
                                }
                            });

                            messageInfo.setSecureFileExists(true);

                            QueryDataSource.getInstance(context).getChatDatabaseController().updateChatMessageSecureFileExist(messageInfo
                                    .getGUID(), messageInfo
                                    .isSecureFileExists());
                        }
                    }
                }

                if (secureFile != null) {
                    encryptedAttachmentFile = new File(messageInfo.getAESEncryptedFilePath(context));

                    FileUtil.createFileAndParentDirectories(encryptedAttachmentFile);
                    String messageGuid = messageInfo.getGUID();

                    FileUtil.copyFile(new info.briletia.iocipher.FileInputStream(secureFile), new AES256JNCryptorOutputStream(new
                                    FileOutputStream(encryptedAttachmentFile),
                            messageInfo.getAttachmentPassphrase()
                                    .toCharArray()), new FileUtil.ProgressListener() {
                        long progress = 0;

                        @Override
                        public void transferred(long num, long size) {
                            if (size > 0 && ((float) num / (float) size) * 100 > progress) {
                                sendAttachmentStatusBroadcast(ChatMessageInfo.AttachmentStatus.ENCRYPTING, num, size, messageGuid);

                                progress++;
                            }
                        }
                    });

                    attachmentFile = encryptedAttachmentFile;
                }

                if (secureFileThumb != null) {
                    encryptedAuxAttachmentFile = new File(messageInfo.getAESEncryptedAuxiliaryFilePath(context));
                    FileUtil.createFileAndParentDirectories(encryptedAuxAttachmentFile);

                    FileUtil.copyFile(new info.briletia.iocipher.FileInputStream(secureFileThumb), new AES256JNCryptorOutputStream(new FileOutputStream(encryptedAuxAttachmentFile), messageInfo
                            .getAttachmentPassphrase()
                            .toCharArray()));

                    secureFileThumb = encryptedAuxAttachmentFile;
                }
            }

            if (messageInfo != null && messageInfo.isGroupChatMessage()) {
                if (messageInfo.getMessageType() == ChatMessageInfo.ChatMessageType.GROUP_CHAT_SERVICE) {
                    GroupChatServiceMessage serviceMessage = messageInfo.getGroupChatServiceMessage();

                    if (serviceMessage.getAction() == GroupChatServiceMessage.GroupChatServiceMessageAction.CREATED_GROUP ||
                            serviceMessage.getAction() == GroupChatServiceMessage.GroupChatServiceMessageAction.UPDATED_LOGO) {
                        File groupImage = new File(messageInfo.getGroupChatInfo().getLogoPath(context));

                        if (groupImage.exists()) {
                            attachmentFile = groupImage;
                        }
                    }
                }
            }

            String jsonResponseString = null;
            String thumbJsonResponseString = null;
            boolean uploadFinished = false;

            //File upload
            if (attachmentFile != null) {
                if (!attachmentFile.exists()) {
                    return;
                }

                try {
                    String transactionId = UUID.randomUUID().toString();
                    JSONObject uploadObj = APIManager.getInstance(context).getUploadURLs(transactionId, false);

                    String status = uploadObj.getString(decryptString(81, '\u410b', 3).intern());

                    if (decryptString(84, '\u0000', 2).intern().equalsIgnoreCase(status)) {
                        JSONObject data = uploadObj.getJSONObject(decryptString(86, '\u5bc2', 7).intern());

                        if (data != null) {
                            JSONObject preSignedData = data.getJSONObject(decryptString(93, '\u42b7', 4).intern());
                            JSONObject uploadData = preSignedData.getJSONObject(decryptString(97, '\u0000', 3).intern());

                            JSONObject thumbUploadData = preSignedData.getJSONObject(decryptString(100, '\u0233', 8)
                                    .intern());
                            JSONObject thumbPreSignedData = thumbUploadData.getJSONObject(decryptString(108, '\ue04d', 6)
                                    .intern());
                            String thumbFormData = thumbUploadData.getString(decryptString(97, '\u0000', 3).intern());

                            JSONObject awsPreSignedData = uploadData.getJSONObject(decryptString(108, '\ue04d', 6)
                                    .intern());
                            String awsUploadFormData = uploadData.getString(decryptString(97, '\u0000', 3).intern());

                            String messageGuid = messageInfo.getGUID();
                            APIManager.getInstance(context)
                                    .uploadAttachment(attachmentFile,
                                            awsUploadFormData, awsPreSignedData, new MultiPartEntityWithProgress.ProgressListener
                                            () {
                                        long progress = 0;

                                        @Override
                                        public void transferred(long num, long size) {
                                            if (size > 0 && ((float) num / (float) size) * 100 > progress) {
                                                sendAttachmentStatusBroadcast(ChatMessageInfo.AttachmentStatus.UPLOADING, num,
                                                        size, messageGuid);

                                                progress++;
                                            }
                                        }
                                    });

                            if (secureFileThumb != null && secureFileThumb.exists()) {
                                APIManager.getInstance(context).uploadAttachment(secureFileThumb,
                                        thumbFormData, thumbPreSignedData);
                            }

                            JSONObject getUrlObj = APIManager.getInstance(context).getDownloadURLs(transactionId);

                            status = getUrlObj.getString(decryptString(81, '\u410b', 3).intern());

                            if (decryptString(84, '\u0000', 2).intern().equalsIgnoreCase(status)) {
                                data = getUrlObj.getJSONObject(decryptString(86, '\u5bc2', 7).intern());

                                if (data != null) {
                                    JSONObject downloadURLS = data.getJSONObject(decryptString(93, '\u42b7', 4).intern());

                                    jsonResponseString = downloadURLS.getString(decryptString(97, '\u0000', 3).intern());

                                    if (downloadURLS.has(decryptString(100, '\u0233', 8).intern())) {
                                        thumbJsonResponseString = downloadURLS.getString(decryptString(100, '\u0233', 8).intern());
                                    }
                                }
                            }
                        }
                    }

                    uploadFinished = true;
                } catch (Throwable uploadException) {
                    LogUtil.printStackTrace(uploadException);
                }
            }

            if (messageInfo != null) {
                boolean broadcastMessage = false;

                switch (messageInfo.getMessageType()) {
                    case IMAGE:
                    case VIDEO:
                    case DOCUMENT:
                    case AUDIO:

                        if (uploadFinished) {
                            messageInfo.setFileUrl(jsonResponseString);
                            messageInfo.setAuxiliaryFileURL(thumbJsonResponseString);

                            long localId = insertUpdateChatMessageInDb(messageInfo, identity, context);

                            if (localId != -1) {
                                messageInfo.setLocalId(localId);

                                Intent localBroadcastIntent = new Intent(decryptString(114, '\u0000', 33).intern());
                                localBroadcastIntent.putExtra(decryptString(0, '\u04a0', 20).intern(), uploadFile);
                                localBroadcastIntent.putExtra(decryptString(147, '\u6624', 43).intern(), messageInfo);

                                LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).sendBroadcast(localBroadcastIntent);

                            }

                        }

                        break;
                    case GPS:
                    case CONTACT:
                    case SYSTEM_MESSAGE:
                    case TEXT:
                        broadcastMessage = true;
                        break;
                    case GROUP_CHAT_SERVICE:
                        GroupChatServiceMessage serviceMessage = messageInfo.getGroupChatServiceMessage();

                        if (serviceMessage.getAction() == GroupChatServiceMessage.GroupChatServiceMessageAction.CREATED_GROUP
                                || serviceMessage.getAction() == GroupChatServiceMessage.GroupChatServiceMessageAction.UPDATED_LOGO) {
                            messageInfo.getGroupChatInfo().setLogoUrl(jsonResponseString);

                            serviceMessage.setLogoUrl(jsonResponseString);
                            messageInfo.getGroupChatInfo().setLocallyUpdated(true);
                            GroupChatDataController.getInstance(context).processGroupChatInfo(messageInfo.getGroupChatInfo(), identity);
                        }

                        broadcastMessage = true;
                        break;
                }

                if (broadcastMessage) {
                    Intent localBroadcastIntent = new Intent(decryptString(190, '\u0000', 40).intern());
                    localBroadcastIntent.putExtra(decryptString(230, '\u9a8f', 14).intern(), messageInfo);

                    if (messageInfo.getMessageType() == ChatMessageInfo.ChatMessageType.SYSTEM_MESSAGE) {
                        localBroadcastIntent.putExtra(decryptString(0, '\u04a0', 20).intern(), false);
                    }

                    LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).sendBroadcast
                            (localBroadcastIntent);
                }

            }
        } catch (Throwable ex) {
            LogUtil.printStackTrace(ex);

        } finally {

            if (encryptedAttachmentFile != null) {
                encryptedAttachmentFile.delete();
            }

            if (encryptedAuxAttachmentFile != null) {
                encryptedAuxAttachmentFile.delete();
            }
        }

        AppManager.getInstance(context).decrementActiveServices();
    }

    private static long insertUpdateChatMessageInDb(ChatMessageInfo messageInfo, UserIdentity userIdentity, Context context) {
        long messageId = QueryDataSource.getInstance(context).getChatDatabaseController().insertOrUpdateChatMessage(messageInfo,
                userIdentity);

        if (messageId != -1) {
            // if message insert succeeded try
            // updating the chat overview
            QueryDataSource.getInstance(context).getChatDatabaseController().insertOrUpdateChatOverView(messageInfo,
                    userIdentity);
        }

        return messageId;
    }

    private static void sendAttachmentStatusBroadcast(ChatMessageInfo.AttachmentStatus status, long num, long size, String messageGuid) {
        Intent localBroadcastIntent = new Intent();
        localBroadcastIntent.setAction(decryptString(244, '\u0000', 39).intern());
        localBroadcastIntent.putExtra(decryptString(283, '\u0000', 23).intern(), status.ordinal());
        localBroadcastIntent.putExtra(decryptString(306, '\ua665', 41).intern(), num);
        localBroadcastIntent.putExtra(decryptString(347, '\u0000', 35).intern(), size);
        localBroadcastIntent.putExtra(decryptString(382, '\u68ab', 28).intern(), messageGuid);

        LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).sendBroadcast(localBroadcastIntent);
    }

    synchronized public static void sendMessage(final ChatMessageInfo messageInfo, final UserIdentity userIdentity, Context context) {
        sendMessage(messageInfo, userIdentity, true, context);
    }

    synchronized public static void sendMessage(final ChatMessageInfo messageInfo, final UserIdentity userIdentity, boolean upload, Context context) {


        final Intent intent = new Intent();
        intent.putExtra(decryptString(45, '\u0000', 36).intern(), messageInfo);
        intent.putExtra(decryptString(20, '\u0000', 25).intern(), userIdentity);
        intent.putExtra(decryptString(0, '\u04a0', 20).intern(), upload);

        try {
            enqueueWork(context, SendMessageJobIntentService.class, JOB_ID, intent);
        } catch (Exception ex) {
            LogUtil.printStackTrace(ex);

            if (singleThreadExecutorService == null) {
                singleThreadExecutorService = Executors.newSingleThreadExecutor();
            }

            singleThreadExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    handleWorkInternal(intent);
                }
            });
        }
    }

    // Key and table for the obfuscated string constants
    private static long xorKey = -390687426162495176L;
    private static char[] encodedChars = {};

    private static String decryptString(int offset, char keyParameter, int len) {
        char[] cs = new char[len];
        for (int i = 0; (i < len ? 1 : 0) == 1; ++i) {

            cs[i] = (char) (encodedChars[offset + i] ^ (i * xorKey) ^ keyParameter);
        }

        return new String(cs);
    }
}
