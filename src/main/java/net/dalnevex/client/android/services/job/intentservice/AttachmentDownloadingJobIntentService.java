/*
 * Downloads one attachment from a URL and stores it in the IOCipher encrypted file system, then
 * records the result for the object it belongs to. startAttachmentDownload packs the URL, an
 * identifier, the target path, an optional password and the owning object into an Intent and hands
 * it to the job queue, or to a single-thread executor if enqueueing throws; handleWorkInternal
 * does the work. The bytes go first into a plain temp file, decrypted with JNCryptor when a
 * password is given, and are then copied into secure storage, with local progress broadcasts
 * during both copies. Two static maps keyed by target path share state between callers: one marks
 * finished downloads so repeats are skipped, the other marks downloads in progress for
 * isDownloading. After success the code updates avatar, chat-message or group-logo flags and
 * broadcasts completion; a failure sends its own broadcast instead.
 */
package net.dalnevex.client.android.services.job.intentservice;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.SafeJobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.data.controllers.ContactsDataController;
import net.dalnevex.client.android.data.controllers.GroupChatDataController;
import net.dalnevex.client.android.data.controllers.UserProfilesDataController;
import net.dalnevex.client.android.database.IOCipherContentProvider;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.managers.LocalIdentitiesManager;
import net.dalnevex.client.android.managers.XmppConnectionManager;
import net.dalnevex.client.android.models.CertifiedReceiptInfo;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.Profile;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.utils.FileUtil;
import net.dalnevex.client.android.utils.IOUtil;
import net.dalnevex.client.android.utils.LogUtil;

import cipher.BlockCipher;

import org.cryptonode.jncryptor.AES256JNCryptorInputStream;

/**
 * Runs attachment downloads as queued background work, with static helpers that callers use to
 * start a download or ask about one.
 */
public class AttachmentDownloadingJobIntentService extends SafeJobIntentService {

    // Counters updated on each call; opCounter always stays odd and opCounterSaved even.
    static int opCounter = 1;
    /**
     * Paths whose download finished and were copied to secure storage; only true is ever stored,
     * and removeEntry deletes a key so that the next request downloads again.
     */
    private static HashMap<String, Boolean> attachmentDownloadedStatusHashMap = new HashMap<>();
    /**
     * Paths currently being processed, guarded by lock; an entry lives from the start of
     * handleWorkInternal's download until its cleanup finishes.
     */
    private static HashMap<String, Boolean> attachmentDownloadingStatusHashMap = new HashMap<>();
    /**
     * Guards attachmentDownloadingStatusHashMap only; removeEntry and startAttachmentDownload are
     * static synchronized and so lock the class object instead.
     */
    private static final Object lock = new Object();
    /**
     * Job id passed to enqueueWork; work for this service is queued under this one id.
     */
    public static final int JOB_ID = 1000;
    /**
     * Created on the first enqueueWork failure and reused afterwards, so fallback downloads run
     * one after another on one thread.
     */
    private static ExecutorService singleThreadExecutorService;
    static int opCounterSaved;

    /**
     * Called by the job framework on its background thread; the work itself is in
     * handleWorkInternal so that the executor fallback can run the same code.
     */
    @Override
    public void onHandleWork(@NonNull Intent intent) {
        opCounter = (opCounterSaved + 1) % 128;
        if ((opCounter % 2 == 0 ? '+' : 'Y') != 'Y') {
            handleWorkInternal(intent);
            int nullLength = ((Object[]) null).length;
        } else
            handleWorkInternal(intent);
    }

    private static void handleWorkInternal(Intent intent) {
        final String tag = decodeChars(201, '\u7b38', 34).intern();
        Context context = CnxComBaseApp.getContext();
        // Counts this download as an active service; every return path below must reach
        // decrementActiveServices to keep the count balanced.
        AppManager.getInstance(context).incrementActiveServices();

        // The encrypted file system has to be ready before any info.briletia.iocipher.File is
        // created further down.
        FileUtil.initializeVirtualFileSystem(context);

        // These three extras are read with the same keys that startAttachmentDownload writes them
        // under.
        String attachmentURL = intent.getStringExtra(decodeChars(0, '\0', 32).intern());

        String chatMessageInfoGUID = intent.getStringExtra(decodeChars(32, '\0', 33).intern());

        String filePath = intent.getStringExtra(decodeChars(65, '\0', 37).intern());

        // Checked again here, not only when the work is queued, because an earlier queued job for
        // the same path may have finished in the meantime.
        if (attachmentDownloadedStatusHashMap.containsKey(filePath)) {
            if (attachmentDownloadedStatusHashMap.get(filePath)) {
                AppManager.getInstance(context).decrementActiveServices();
                return;
            }
        }

        // Set before any I/O, so isDownloading reports true for the whole download, including
        // while it fails.
        synchronized (lock) {
            attachmentDownloadingStatusHashMap.put(filePath, true);
        }

        Object finalObject = null;
        File tempFile = null;
        info.briletia.iocipher.File secureFile = null;
        URL url;
        URLConnection urlConnection = null;
        BufferedInputStream in = null;
        OutputStream out = null;
        String alternateDownloadMessage = null;
        boolean downloaded = false;
        try {
            // The temp file is in the ordinary file system and holds plain data only until the
            // finally block deletes it.
            tempFile = FileUtil.createTempFile(decodeChars(102, '\0', 4).intern(), decodeChars(106, '\ud4f5', 10).intern());
            // This extra is present only when startAttachmentDownload was given a Parcelable;
            // without it finalObject stays null and none of the type-specific branches later run.
            if (intent.hasExtra(decodeChars(116, '\ufe80', 35).intern()))
                finalObject = intent.getParcelableExtra(decodeChars(116, '\ufe80', 35).intern());

            String password = null;

            // A password is present only when a non-empty key was passed in, and it chooses
            // between a plain copy and JNCryptor decryption below.
            if (intent.hasExtra(decodeChars(151, '\0', 50).intern()))
                password = intent.getStringExtra(decodeChars(151, '\0', 50).intern());

            secureFile = new info.briletia.iocipher.File(filePath);

            // Parent directories in secure storage have to exist before the secure output stream
            // is opened.
            FileUtil.createFileAndParentDirectories(secureFile);

            long startTime = System.currentTimeMillis();
            int totalFileSize;

            LogUtil.logD(tag, decodeChars(235, '\0', 17).intern());

            LogUtil.logD(tag, decodeChars(252, '\0', 13).intern() + attachmentURL);

            LogUtil.logD(tag, decodeChars(265, '\0', 21).intern() + filePath);

            url = new URL(attachmentURL);
            urlConnection = url.openConnection();
            // getContentLength returns -1 when the server reports no length, and both progress
            // listeners then send no progress broadcasts.
            urlConnection.connect();
            // this will be useful so that you can show a typical 0-100% progress bar
            totalFileSize = urlConnection.getContentLength();

            // download the file
            in = new BufferedInputStream(url.openStream());
            out = new FileOutputStream(tempFile);

            // Without a password the bytes are copied unchanged in chunks of
            // AppManager.BUFFER_SIZE until read returns -1 at end of stream.
            if (password == null) {
                int bytesRead;
                byte[] data = new byte[AppManager.BUFFER_SIZE];
                while ((bytesRead = in.read(data)) != -1) {
                    out.write(data, 0, bytesRead);
                }

                out.flush();
            } else {
                // finalObject is assigned more than once, so the anonymous listener needs this
                // effectively final copy.
                Object finalObject1 = finalObject;
                // AES256JNCryptorInputStream decrypts as it reads, so the temp file holds the
                // decrypted bytes.
                FileUtil.copyFile(new AES256JNCryptorInputStream(in, password.toCharArray()), out, new FileUtil.ProgressListener() {
                    private static int progressCounter = 1;
                    private static int progressCounterSaved;
                    private static int[] cipherKey = {};
                    // Progress value already reported; it grows by one per broadcast, so when the
                    // real percentage jumps (say 0 to 40) broadcasts follow on later callbacks
                    // until the two meet.
                    private long progress = 0;

                    @Override
                    public void transferred(long bytesTransferred, long totalBytes) {
                        if (filePath.contains(decodeBlocks(10, new int[]{}).intern()))
                            return;
                        if (finalObject1 instanceof ChatMessageInfo) {
                            progressCounterSaved = (progressCounter + 125) % 128;
                            // A content length of -1 or 0 means no percentage can be computed, so
                            // no broadcast is sent.
                            if (totalFileSize > 0) {
                                int counter = progressCounterSaved + 3;
                                progressCounter = counter % 128;
                                if (counter % 2 == 0
                                        ? (float) bytesTransferred + totalFileSize - 100.0F > progress
                                        : ((float) bytesTransferred / totalFileSize) * 100 > progress) {
                                    // Sent with the DOWNLOADING status; receivers match it to a
                                    // message by chatMessageInfoGUID.
                                    sendAttachmentStatusBroadcast(ChatMessageInfo.AttachmentStatus.DOWNLOADING, bytesTransferred, totalFileSize, chatMessageInfoGUID);

                                    progress++;
                                    progressCounterSaved = (progressCounter + 95) % 128;
                                }
                            }
                        }
                    }

                    // Decodes a string stored as pairs of ints, four chars per pair.
                    private static String decodeBlocks(int length, int[] encoded) {
                        int counter = progressCounterSaved + 21;
                        progressCounter = counter % 128;
                        char[] block = new char[4];
                        char[] decoded;
                        if (counter % 2 == 0)
                            decoded = new char[encoded.length % 1];
                        else
                            decoded = new char[encoded.length << 1];
                        int[] key = cipherKey.clone();
                        // Each int carries two chars, high 16 bits first, so a pair of ints makes
                        // one four-char block that BlockCipher.process changes in place using a
                        // copy of cipherKey.
                        for (int idx = 0; idx < encoded.length; idx += 2) {
                            block[0] = (char) (encoded[idx] >> 16);
                            block[1] = (char) encoded[idx];
                            block[2] = (char) (encoded[idx + 1] >> 16);
                            block[3] = (char) encoded[idx + 1];
                            BlockCipher.process(block, key, false);
                            // Int index idx maps to char index 2*idx; for example the ints at 2
                            // and 3 fill chars 4 to 7.
                            int position = idx << 1;
                            decoded[position] = block[0];
                            decoded[position + 1] = block[1];
                            decoded[position + 2] = block[2];
                            decoded[position + 3] = block[3];
                        }
                        String result = new String(decoded, 0, length);
                        int next = progressCounter + 25;
                        progressCounterSaved = next % 128;
                        if (next % 2 != 0) {
                            int nullLength = ((Object[]) null).length;
                        }
                        return result;
                    }
                });
            }

            // Whole seconds by integer division, so a download shorter than a second logs 0.
            LogUtil.logD(tag, decodeChars(286, '\u9def', 18).intern() + (System.currentTimeMillis() - startTime) / 1000 + decodeChars(304, '\0', 4).intern());

            startTime = System.currentTimeMillis();
            // The second copy moves the temp file into the encrypted file system, and
            // SecureCopyProgressListener reports it with the COPYING_TO_SECURE_STORAGE status.
            FileUtil.copyFile(new FileInputStream(tempFile), new info.briletia.iocipher.FileOutputStream(secureFile), new SecureCopyProgressListener(filePath, finalObject, totalFileSize, chatMessageInfoGUID));

            LogUtil.logD(tag, decodeChars(308, '\0', 37).intern() + (System.currentTimeMillis() - startTime) / 1000 + decodeChars(304, '\0', 4).intern());
            // The path is marked as downloaded only after both copies have completed; any
            // exception before this leaves it unmarked.
            downloaded = true;
            attachmentDownloadedStatusHashMap.put(filePath, true);
        } catch (Throwable ex) {
            LogUtil.printStackTrace(ex);
            downloaded = false;

            // Removes a partly written secure file so a later check of secureFile.exists() cannot
            // pick it up.
            if (secureFile != null)
                secureFile.delete();

            if (finalObject instanceof ChatMessageInfo) {
                // HttpURLConnection throws FileNotFoundException for 404 and 410 responses, which
                // is taken as an expired attachment; the label is saved on the message and
                // persisted, and the path is not cleared.
                if (ex instanceof FileNotFoundException) {
                    alternateDownloadMessage = context.getString(R.string.chat_message_expired_label);
                    ChatMessageInfo issue = (ChatMessageInfo) finalObject;
                    issue.setExceptionMessage(alternateDownloadMessage);
                    UserIdentity senderUserIdentity = LocalIdentitiesManager.getInstance().getLocalUserIdentity(issue.getSenderIdentity(), issue.getRecipientIdentity());
                    QueryDataSource.getInstance(context).getChatDatabaseController().insertOrUpdateChatMessage(issue, senderUserIdentity);
                } else {
                    // Any other failure clears the downloaded mark, and the message gets a generic
                    // cannot-download label.
                    removeEntry(filePath);
                    alternateDownloadMessage = context.getString(R.string.chat_message_attachment_unable_to_download_label);
                }
            }

            // The failure broadcast goes out for every object type; the message extra is added
            // only when one of the chat-message branches above set it.
            Intent intent2 = new Intent(decodeChars(345, '\uce61', 40).intern());
            intent2.putExtra(decodeChars(32, '\0', 33).intern(), chatMessageInfoGUID);
            if (!TextUtils.isEmpty(alternateDownloadMessage))
                intent2.putExtra(decodeChars(385, '\0', 46).intern(), alternateDownloadMessage);
            LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).sendBroadcast(intent2);
        } finally {
            try {
                // If the failure came before a stream was opened, that stream is null here and the
                // resulting exception is caught and logged.
                out.close();
            } catch (Exception e) {
                LogUtil.printStackTrace(e);
            }

            try {
                in.close();
            } catch (Exception e) {
                LogUtil.printStackTrace(e);
            }

            // Deleted on success and on failure, so the plain copy never stays on disk once this
            // method returns normally.
            if (tempFile != null)
                tempFile.delete();

            if (secureFile != null)
                IOCipherContentProvider.invalidate(secureFile.getAbsolutePath());

            IOUtil.closeSilently((HttpURLConnection) urlConnection);
        }

        // Cleared after cleanup on both success and failure, so from here on isDownloading returns
        // false for this path.
        synchronized (lock) {
            attachmentDownloadingStatusHashMap.remove(filePath);
        }
        if (downloaded) {

            // An identifier that contains the one-char separator and splits into exactly two parts
            // is read as a UserIdentity and the file is handled as that user's avatar; with any
            // other part count nothing further happens, and the chat-message branch is not tried.
            if (chatMessageInfoGUID.contains(decodeChars(431, '\0', 1).intern())) {
                String[] arrayIdentity = chatMessageInfoGUID.split(decodeChars(431, '\0', 1).intern());
                if (arrayIdentity.length == 2) {
                    UserIdentity userIdentity = new UserIdentity(arrayIdentity[0], arrayIdentity[1]);

                    if (secureFile.exists())
                        QueryDataSource.getInstance(context).getProfileDatabaseController().updateProfileSecureAvatarFileExist(userIdentity.getUserIdentity(), true);

                    // The contact keeps a URI to the secure file made by FileUtil.parseUri, and
                    // the same URI string goes into the broadcast below.
                    ContactsDataController.getInstance(context).updateContactImageUri(userIdentity, FileUtil.parseUri(new info.briletia.iocipher.File(filePath)).toString());

                    Profile clientProfile = UserProfilesDataController.getInstance().getUserProfile(userIdentity, false);
                    if (clientProfile != null) {
                        clientProfile.setSecureFileExists(true);
                    }

                    Intent intent2 = new Intent(decodeChars(432, '\0', 50).intern());
                    intent2.putExtra(decodeChars(482, '\uc5dc', 23).intern(), FileUtil.parseUri(new info.briletia.iocipher.File(filePath)).toString());
                    intent2.putExtra(decodeChars(505, '\0', 26).intern(), userIdentity);
                    LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).sendBroadcast(intent2);
                }
            } else if (finalObject instanceof ChatMessageInfo) {
                ChatMessageInfo message = (ChatMessageInfo) finalObject;
                if (message != null) {
                    // The path is compared with both the main and the auxiliary file path of the
                    // message to decide which secure-file flag to set; a path matching neither
                    // sets no flag.
                    if (message.getFilePath(context).equals(filePath) && secureFile.exists()) {
                        message.setSecureFileExists(true);
                        QueryDataSource.getInstance(context).getChatDatabaseController().updateChatMessageSecureFileExist(message.getGUID(), true);
                    } else if (message.getAuxiliaryFilePath(context).equals(filePath) && secureFile.exists()) {
                        message.setSecureAuxiliaryFileExists(true);
                        QueryDataSource.getInstance(context).getChatDatabaseController().updateChatMessageSecureAuxiliaryFileExist(message.getGUID(), true);
                    }

                    if (message.isPushToTalk()) {
                        XmppConnectionManager.handlePushToTalkMessage(message);
                    }

                    // A receipt is generated and sent only for recipients that are local
                    // identities and whose read and delivered timestamps are both positive.
                    if (message.isRequiresCertifiedReceipt()) {
                        for (CertifiedReceiptInfo certifiedReceiptInfo : QueryDataSource.getInstance(context).getChatDatabaseController().getCertifiedReceipts(message.getGUID())) {
                            if (LocalIdentitiesManager.getInstance().isContains(certifiedReceiptInfo.getRecipient())) {
                                if (certifiedReceiptInfo.getReadTimestamp() > 0 &&
                                        certifiedReceiptInfo.getDeliveredTimestamp() > 0) {
                                    GenerateCertifiedReceiptJobIntentService.generateAndSend(message, certifiedReceiptInfo);
                                }
                            }
                        }
                    }

                    // Completion broadcast carrying the identifier and the file path, using the
                    // same extra keys as the incoming intent.
                    Intent intent2 = new Intent(decodeChars(531, '\ubad7', 35).intern());
                    intent2.putExtra(decodeChars(32, '\0', 33).intern(), chatMessageInfoGUID);
                    intent2.putExtra(decodeChars(65, '\0', 37).intern(), filePath);
                    LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).sendBroadcast(intent2);
                }
            } else if (finalObject instanceof GroupChatInfo) {
                // For group chats the identifier is the group GUID, used both for the database
                // flag and to find the cached GroupChatInfo.
                if (secureFile.exists()) {
                    QueryDataSource.getInstance(context).getChatDatabaseController().updateGroupChatSecureLogoFileExist(chatMessageInfoGUID, true);
                    GroupChatInfo messageInfo = GroupChatDataController.getInstance(context).getGroupChatInfoAgainstGroupChatGUID(chatMessageInfoGUID);
                    if (messageInfo != null) {
                        messageInfo.setSecureFileExists(true);
                    }
                }
            }
        }

        // Balances incrementActiveServices on every path that reaches the end, after success and
        // after a caught failure.
        AppManager.getInstance(context).decrementActiveServices();

    }

    /**
     * Forgets that a path was downloaded, so the next startAttachmentDownload for it queues a new
     * download.
     */
    public static synchronized void removeEntry(String filePath) {
        opCounterSaved = (opCounter + 79) % 128;
        attachmentDownloadedStatusHashMap.remove(filePath);
        opCounter = (opCounterSaved + 99) % 128;
    }

    /**
     * True only while a handleWorkInternal call is between setting and removing the flag for this
     * path.
     */
    public static boolean isDownloading(String filePath) {
        synchronized (lock) {
            if (attachmentDownloadingStatusHashMap.containsKey(filePath))
                return attachmentDownloadingStatusHashMap.get(filePath);
            return false;
        }
    }

    /**
     * Returns without queueing if the path is already marked as downloaded. The identifier extra
     * comes from the object's type: a ChatMessageInfo or GroupChatInfo GUID, a Profile's full
     * identifier, or a String used as is.
     */
    public static synchronized void
    startAttachmentDownload(String attachmentUrl, Object serializableObject, String fileFullPath, String encryptedKey, Context context) {
        if (attachmentDownloadedStatusHashMap.containsKey(fileFullPath)) {
            if (attachmentDownloadedStatusHashMap.get(fileFullPath))
                return;
        }

        final Intent intent = new Intent();
        intent.putExtra(decodeChars(0, '\0', 32).intern(), attachmentUrl);
        if (serializableObject instanceof ChatMessageInfo) {
            ChatMessageInfo chatMessageInfo = (ChatMessageInfo) serializableObject;
            intent.putExtra(decodeChars(32, '\0', 33).intern(), chatMessageInfo.getGUID());
        } else if (serializableObject instanceof GroupChatInfo) {
            GroupChatInfo serializableObject1 = (GroupChatInfo) serializableObject;
            int counter = opCounter + 103;
            opCounterSaved = counter % 128;
            if (counter % 2 != 0)
                intent.putExtra(decodeChars(23, '\0', 42).intern(), serializableObject1.getGuid());
            else
                intent.putExtra(decodeChars(32, '\0', 33).intern(), serializableObject1.getGuid());
        } else if (serializableObject instanceof Profile) {
            Profile member = (Profile) serializableObject;
            intent.putExtra(decodeChars(32, '\0', 33).intern(), member.getFullIdentifier());
        } else if (serializableObject instanceof String)
            intent.putExtra(decodeChars(32, '\0', 33).intern(), (String) serializableObject);

        intent.putExtra(decodeChars(65, '\0', 37).intern(), fileFullPath);

        // An empty or null key adds no password extra, so the worker copies the data without
        // decryption.
        if (!TextUtils.isEmpty(encryptedKey)) {
            int counter = opCounterSaved + 85;
            opCounter = counter % 128;
            intent.putExtra(counter % 2 == 0 ? decodeChars(20881, '\0', 48).intern() : decodeChars(151, '\0', 50).intern(), encryptedKey);
        }

        // Attached so the worker can choose avatar, chat-message or group handling afterwards; a
        // non-Parcelable object such as a String is not sent.
        if (serializableObject instanceof Parcelable) {
            opCounterSaved = (opCounter + 9) % 128;
            intent.putExtra(decodeChars(116, '\ufe80', 35).intern(), (Parcelable) serializableObject);
        }

        // If enqueueWork throws, the same intent is processed directly on the fallback thread, so
        // the download still happens, but outside the job framework.
        try {
            enqueueWork(context, AttachmentDownloadingJobIntentService.class, JOB_ID, intent);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            if (singleThreadExecutorService == null) {
                singleThreadExecutorService = Executors.newSingleThreadExecutor();
                opCounter = (opCounterSaved + 51) % 128;
            }
            singleThreadExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    handleWorkInternal(intent);
                }
            });
            opCounterSaved = (opCounter + 53) % 128;
        }
    }

    /**
     * The status goes as its ordinal, so receivers have to map it back with the enum's order, and
     * reordering AttachmentStatus changes what they read.
     */
    static void sendAttachmentStatusBroadcast(ChatMessageInfo.AttachmentStatus status, long bytesTransferred, long totalBytes, String chatMessageInfoGUID) {
        Intent intent = new Intent();
        intent.setAction(decodeChars(566, '\uad7a', 39).intern());
        intent.putExtra(decodeChars(605, '\uad7f', 23).intern(), status.ordinal());
        intent.putExtra(decodeChars(628, '\0', 41).intern(), bytesTransferred);
        intent.putExtra(decodeChars(669, '\0', 35).intern(), totalBytes);
        intent.putExtra(decodeChars(704, '\0', 28).intern(), chatMessageInfoGUID);
        LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).sendBroadcast(intent);
        opCounter = (opCounterSaved + 73) % 128;
    }


    /**
     * Filled once by the static initializer below before any key string is decoded; every extra
     * key, action and log text depends on it.
     */
    private static char[] charTable;
    /**
     * Set together with charTable; decodeChars mixes it with each character index.
     */
    private static long xorKey;

    static {
        initDecodeTable();
        int counter = opCounter + 7;
        opCounterSaved = counter % 128;
        if (counter % 2 != 0) {
            int nullLength = ((Object[]) null).length;
        }
    }

    // Decodes a string from a slice of the packed character table.
    private static String decodeChars(int offset, char key, int length) {
        opCounterSaved = (opCounter + 89) % 128;

        // Each output char is the table entry XOR idx*xorKey XOR key, cut to 16 bits by the char
        // cast; a key of zero leaves only the index term, and offset+length must stay within the
        // table.
        char[] decoded = new char[length];
        for (int idx = 0; idx < length; idx++) {
            decoded[idx] = (char) (charTable[offset + idx] ^ idx * xorKey ^ key);
        }
        String result = new String(decoded);
        int counter = opCounterSaved + 121;
        opCounter = counter % 128;
        if (counter % 2 == 0) {
            int nullLength = ((Object[]) null).length;
        }
        return result;
    }

    /**
     * ISO-8859-1 turns each source char into one byte, and asCharBuffer pairs the bytes
     * big-endian, so 732 chars need 1464 bytes; any failure is rethrown unwrapped and surfaces
     * from class initialization.
     */
    private static void initDecodeTable() {
        try {
            xorKey = 7990744433238014780L;
            char[] table = new char[732];
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 732);
            charTable = table;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is erased, so the original throwable, checked or not, is rethrown unwrapped;
     * the RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
