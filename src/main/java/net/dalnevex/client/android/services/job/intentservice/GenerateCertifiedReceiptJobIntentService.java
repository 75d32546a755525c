/*
 * Produces a notarized certified receipt for a chat message on a background job. generateAndSend
 * puts the message and its receipt info into an Intent and enqueues it, or runs it on a
 * single-thread executor if enqueueing throws. handleWorkInternal unpacks both and has
 * generateReceiptHash collect content hashes and identity, timestamp and location fields into a
 * map, then hash the flattened map. It sends that hash to the server for a notary signature, then
 * stores and sends a system message carrying the signature and fields. The message GUID goes into
 * a static map so the same message is not certified twice in one process.
 */
package net.dalnevex.client.android.services.job.intentservice;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.SafeJobIntentService;

import info.briletia.iocipher.File;

import java.util.Date;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.data.controllers.LocationShareMemberDataController;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.managers.APIManager;
import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.managers.CnxComCryptoManager;
import net.dalnevex.client.android.managers.LocalIdentitiesManager;
import net.dalnevex.client.android.models.CertifiedReceiptInfo;
import net.dalnevex.client.android.models.CertifiedReceiptSystemMessage;
import net.dalnevex.client.android.models.ChatMessageDeliveryStatus;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.LocationShareMember;
import net.dalnevex.client.android.utils.ChatUtils;
import net.dalnevex.client.android.utils.FileUtil;
import net.dalnevex.client.android.utils.LogUtil;

import org.json.JSONObject;

public class GenerateCertifiedReceiptJobIntentService extends SafeJobIntentService {
    /**
     * Created only on the fallback path in generateAndSend; having one thread means fallback jobs
     * run one at a time, in the order they were submitted.
     */
    private static ExecutorService singleThreadExecutorService;

    /**
     * JobIntentService expects the same job ID on every enqueue for this service class.
     */
    public static final int JOB_ID = 8000;

    /**
     * Read by decodeString at offsets given by each caller; both this and decodeKey are set once
     * in initDecodeTables.
     */
    private static char[] decodeTable;
    private static long decodeKey;

    /**
     * Holds GUIDs of messages whose receipt was stored and sent; only the keys matter, the value
     * is always true. It lives in memory only, so it starts empty in each new process.
     */
    private static HashMap<String, Boolean> certifiedReceiptGeneratedStatusHashMap = new HashMap<>();

    static {
        // Runs once at class load, so the table and key exist before any static method calls
        // decodeString.
        initDecodeTables();
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        // Delegates to a static method so the executor fallback in generateAndSend can run the
        // same path without a service instance.
        handleWorkInternal(intent);
    }

    private static void handleWorkInternal(Intent intent) {
        Context context = CnxComBaseApp.getContext();
        // Marks this run as active; the matching decrement runs after the try block, including
        // when an exception was caught and logged.
        AppManager.getInstance(context).incrementActiveServices();
        // The virtual file system must be ready before generateReceiptHash opens attachment files
        // through the iocipher File class.
        FileUtil.initializeVirtualFileSystem(context);

        // A missing extra leaves null, which makes generateReceiptHash return null, so no server
        // call is made.
        ChatMessageInfo chatMessageInfo = (intent.hasExtra(decodeString(0, '\ua09f', 18).intern())) ? (ChatMessageInfo) intent.getParcelableExtra(decodeString(0, '\ua09f', 18).intern()) : null;
        CertifiedReceiptInfo certifiedReceiptInfo = null;

        if (intent.hasExtra(decodeString(18, '\0', 36).intern())) {
            try {
                certifiedReceiptInfo = intent.getParcelableExtra(decodeString(18, '\0', 36).intern());
            } catch (Exception e) {
                throw e;
            }
        }

        try {
            // A GUID certified earlier in this process skips all remaining work.
            if (certifiedReceiptGeneratedStatusHashMap.containsKey(certifiedReceiptInfo.getMessageGuid())) {
                return;
            }

            // Filled by generateReceiptHash; the same map is later embedded in the system message,
            // so the fields sent are exactly the ones that were hashed.
            HashMap<String, Object> allFields = new HashMap<>();
            String hash = generateReceiptHash(chatMessageInfo, certifiedReceiptInfo, allFields, context);

            // Each optional field is copied only if generateReceiptHash added it; for example, a
            // plain text message has no attachment hash key, so setAttachmentHash is never called.
            if (allFields.containsKey(decodeString(54, '\ud5f7', 18).intern())) {
                certifiedReceiptInfo.setMessagePayloadHash((String) allFields.get(decodeString(54, '\ud5f7', 18).intern()));
            }

            if (allFields.containsKey(decodeString(72, '\0', 11).intern())) {
                certifiedReceiptInfo.setMessageHash((String) allFields.get(decodeString(72, '\0', 11).intern()));
            }

            if (allFields.containsKey(decodeString(83, '\0', 14).intern())) {
                certifiedReceiptInfo.setAttachmentHash((String) allFields.get(decodeString(83, '\0', 14).intern()));
            }

            if (allFields.containsKey(decodeString(97, '\0', 18).intern())) {
                certifiedReceiptInfo.setAttachmentFilename((String) allFields.get(decodeString(97, '\0', 18).intern()));
            }

            if (allFields.containsKey(decodeString(115, '\0', 20).intern())) {
                certifiedReceiptInfo.setNotarizationLocation((String) allFields.get(decodeString(115, '\0', 20).intern()));
            }

            // An empty or null hash (GUID mismatch, missing media file, hashing error) skips the
            // server request entirely.
            if (!TextUtils.isEmpty(hash)) {
                // The request uses the first MSISDN identity's user name; a null response means
                // nothing is stored or sent.
                JSONObject data = APIManager.getInstance(context).getCertifiedSignatureFromServer(LocalIdentitiesManager.getInstance().getFirstMsisdnIdentity().getUserName(), hash);
                if (data != null) {
                    // Each notary value is optional; an absent one leaves the receipt's existing
                    // value, which is still passed to createObject below.
                    if (data.has(decodeString(135, '\0', 9).intern()))
                        certifiedReceiptInfo.setNotarySignature(data.getString(decodeString(135, '\0', 9).intern()));

                    if (data.has(decodeString(144, '\0', 14).intern())) {
                        certifiedReceiptInfo.setNotaryTimestamp(data.getInt(decodeString(144, '\0', 14).intern()));
                    }

                    if (data.has(decodeString(158, '\0', 10).intern())) {
                        certifiedReceiptInfo.setNotaryPublicKey(data.getString(decodeString(158, '\0', 10).intern()));
                    }

                    // Gets fresh random GUID and usmi values; its sender is the receipt's
                    // recipient and its recipient is the receipt's sender. It starts as read and
                    // in SENDING status.
                    ChatMessageInfo systemMessage = new ChatMessageInfo();
                    systemMessage.setGUID(UUID.randomUUID().toString());
                    systemMessage.setUsmi(UUID.randomUUID().toString());
                    systemMessage.setSenderIdentity(certifiedReceiptInfo.getRecipient());
                    systemMessage.setRecipientIdentity(certifiedReceiptInfo.getSender());
                    systemMessage.setMessageType(ChatMessageInfo.ChatMessageType.SYSTEM_MESSAGE);
                    systemMessage.setMessageDirection(ChatMessageInfo.ChatMessageDirection.SENT);
                    systemMessage.setTimeStamp(new Date());
                    systemMessage.setRead(true);
                    systemMessage.setSystemMessage(CertifiedReceiptSystemMessage.createObject(certifiedReceiptInfo.getNotarySignature(), certifiedReceiptInfo.getNotaryTimestamp(), certifiedReceiptInfo.getNotaryPublicKey(), allFields));
                    systemMessage.setMessageDeliveryStatus(ChatMessageDeliveryStatus.DeliveryStatus.SENDING);
                    systemMessage.setKeepSystemMessage(false);
                    systemMessage.updateSendingChatMessageDeliveryStatuses();

                    // The receipt is saved, the message sent and the GUID recorded only when the
                    // insert returns a positive value; otherwise a later call for the same GUID
                    // can try again.
                    if ((QueryDataSource.getInstance(context).getChatDatabaseController().insertOrUpdateChatMessage(systemMessage, systemMessage.getSenderIdentity()) > 0L ? 1 : 0) == 1) {
                        QueryDataSource.getInstance(context).getChatDatabaseController().insertOrUpdateCertifiedReceipt(certifiedReceiptInfo);
                        SendMessageJobIntentService.sendMessage(systemMessage, certifiedReceiptInfo.getRecipient(), context);

                        certifiedReceiptGeneratedStatusHashMap.put(certifiedReceiptInfo.getMessageGuid(), true);
                    }
                }
            }

        } catch (Exception ex) {
            // Any failure, including a JSON read error on the server response, is logged here so
            // the active-service count is still decremented.
            LogUtil.printStackTrace(ex);
        }

        AppManager.getInstance(context).decrementActiveServices();
    }

    /**
     * Returns null for null inputs, mismatched GUIDs, a missing media file or any hashing error;
     * otherwise it returns the SHA-256 of the flattened field map. It writes into the caller's map
     * as it goes, so the map can be partly filled even when null is returned.
     */
    public static String generateReceiptHash(ChatMessageInfo chatMessageInfo,
                                              CertifiedReceiptInfo certifiedReceipInfo,
                                              HashMap<String, Object> fields,
                                              Context context) {
        if (chatMessageInfo == null || certifiedReceipInfo == null) return null;

        if (!chatMessageInfo.getGUID().equals(certifiedReceipInfo.getMessageGuid()))
            return null;

        // Image, video, audio and document messages hash the file content; contact and GPS
        // messages hash flattened JSON. All three cases store the result under the same
        // attachment-hash key, and other types add no attachment hash.
        if (chatMessageInfo.getMessageType().equals(ChatMessageInfo.ChatMessageType.IMAGE) ||
                chatMessageInfo.getMessageType().equals(ChatMessageInfo.ChatMessageType.VIDEO) ||
                chatMessageInfo.getMessageType().equals(ChatMessageInfo.ChatMessageType.AUDIO) ||
                chatMessageInfo.getMessageType().equals(ChatMessageInfo.ChatMessageType.DOCUMENT)) {

            boolean isFileExisting = chatMessageInfo.isSecureFileExists();

            // A media message whose file is missing yields no receipt at all rather than a hash
            // without the attachment.
            if (!isFileExisting) return null;

            try {
                File file = new File(chatMessageInfo.getFilePath(context));
                String att_hash = CnxComCryptoManager.generateSHA256Hash(file);
                fields.put(decodeString(83, '\0', 14).intern(), att_hash);
            } catch (Exception ex) {
                LogUtil.printStackTrace(ex);
                return null;
            }

        } else if (chatMessageInfo.getMessageType().equals(ChatMessageInfo.ChatMessageType.CONTACT)) {
            try {
                String object = ChatUtils.flatten(new JSONObject(chatMessageInfo.getContactJsonString()));
                String att_hash = CnxComCryptoManager.generateSHA256Hash(object);
                fields.put(decodeString(83, '\0', 14).intern(), att_hash);
            } catch (Exception ex) {
                LogUtil.printStackTrace(ex);
                return null;
            }
        } else if (chatMessageInfo.getMessageType().equals(ChatMessageInfo.ChatMessageType.GPS)) {
            try {
                JSONObject json = new JSONObject();
                json.put(decodeString(168, '\0', 8).intern(), chatMessageInfo.getLatitude());
                json.put(decodeString(176, '\u956b', 9).intern(), chatMessageInfo.getLongitude());

                String object = ChatUtils.flatten(json);

                String att_hash = CnxComCryptoManager.generateSHA256Hash(object);
                fields.put(decodeString(83, '\0', 14).intern(), att_hash);

            } catch (Exception ex) {
                LogUtil.printStackTrace(ex);
                return null;
            }
        }

        // The payload hash and the body hash are independent, so a message may contribute both,
        // one or neither.
        if (chatMessageInfo.getMessagePayload() != null) {
            try {
                String msg = ChatUtils.flatten(chatMessageInfo.getMessagePayload().toJsonObject());
                String msg_hash = CnxComCryptoManager.generateSHA256Hash(msg);
                fields.put(decodeString(54, '\ud5f7', 18).intern(), msg_hash);

            } catch (Exception ex) {
                LogUtil.printStackTrace(ex);
                return null;
            }
        }


        if (!TextUtils.isEmpty(chatMessageInfo.getBody())) {
            try {
                String text_hash = CnxComCryptoManager.generateSHA256Hash(chatMessageInfo.getBody());
                fields.put(decodeString(72, '\0', 11).intern(), text_hash);
            } catch (Exception ex) {
                LogUtil.printStackTrace(ex);
                return null;
            }
        }

        // The GUID, both parties' user names and domains, and both timestamps are always added, so
        // changing any of them changes the final hash.
        fields.put(decodeString(185, '\0', 11).intern(), certifiedReceipInfo.getMessageGuid());


// Sender identity
        fields.put(decodeString(196, '\0', 6).intern(), certifiedReceipInfo.getSender().getUserName());
        fields.put(decodeString(202, '\uab04', 12).intern(), certifiedReceipInfo.getSender().getDomain());


        fields.put(decodeString(214, '\uea90', 9).intern(), certifiedReceipInfo.getRecipient().getUserName());
        fields.put(decodeString(223, '\0', 15).intern(), certifiedReceipInfo.getRecipient().getDomain());

// Timestamps
        fields.put(decodeString(238, '\u66e1', 13).intern(), certifiedReceipInfo.getReadTimestamp());
        fields.put(decodeString(251, '\0', 18).intern(), certifiedReceipInfo.getDeliveredTimestamp());

// Location
        try {
            // Location is added only when the recipient shares location with the sender in the
            // SENDER role and a last known location exists. The value is latitude, a one-character
            // separator, then longitude, e.g. 1.5 and 2.25 become "1.5", the separator, and
            // "2.25".
            if (LocationShareMemberDataController.getInstance().isSharingLocation(certifiedReceipInfo.getRecipient().getUserIdentity(), certifiedReceipInfo.getSender().getUserIdentity(), LocationShareMember.Role.SENDER)) {


                if (AppManager.getInstance(context).getLastKnownLocation() != null)
                {
                    fields.put(decodeString(115, '\0', 20).intern(), AppManager.getInstance(context).getLastKnownLocation().getLatitude() + decodeString(269, '\ub1cd', 1).intern() + AppManager.getInstance(context).getLastKnownLocation().getLongitude());
                }
            }
        } catch (Exception e) {
            throw e;
        }


        // Document name and group chat GUID are added only when non-empty.
        if (!TextUtils.isEmpty(chatMessageInfo.getDocumentName())) {
            fields.put(decodeString(97, '\0', 18).intern(), chatMessageInfo.getDocumentName());
        }
        if (!TextUtils.isEmpty(chatMessageInfo.getGroupChatGuid())) {
            fields.put(decodeString(270, '\u4ffa', 5).intern(), chatMessageInfo.getGroupChatGuid());
        }

// Hash of all collected fields
        try {
            // The whole map is flattened into one string and hashed, so every field added above
            // affects the result.
            String fields_str = ChatUtils.flattenMap(fields);
            return CnxComCryptoManager.generateSHA256Hash(fields_str);
        } catch (Exception ex) {
            LogUtil.printStackTrace(ex);
            return null;

        }

    }

    /**
     * Synchronized so concurrent callers cannot both see a null executor and create two.
     */
    public static synchronized void generateAndSend(ChatMessageInfo chatMessageInfo, CertifiedReceiptInfo certifiedReceiptInfo) {
        final Intent startServiceIntent = new Intent();
        startServiceIntent.putExtra(decodeString(0, '\ua09f', 18).intern(), chatMessageInfo);
        startServiceIntent.putExtra(decodeString(18, '\0', 36).intern(), certifiedReceiptInfo);
        try {
            // If enqueueing throws, the same intent is run on the executor by calling
            // handleWorkInternal directly.
            GenerateCertifiedReceiptJobIntentService.enqueueWork(CnxComBaseApp.getContext(), GenerateCertifiedReceiptJobIntentService.class, JOB_ID, startServiceIntent);
        } catch (Exception ex) {
            LogUtil.printStackTrace(ex);

            // Fall back to running the work on a background thread
            if (singleThreadExecutorService == null)
                singleThreadExecutorService = Executors.newSingleThreadExecutor();

            singleThreadExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    handleWorkInternal(startServiceIntent);
                }
            });
        }
    }


    // Decodes an obfuscated string from the character table
    private static String decodeString(int start, char xor, int length) {
        // Each output char is the table char at start+n, XORed with the low 16 bits of n*decodeKey
        // and with xor. At n=0 the product is 0, so the first char is just table[start] XOR xor.
        // Equal arguments always give the same string, which is why both methods agree on keys
        // such as (83, '\0', 14).
        final char[] out = new char[length];
        int n = 0;

        while (n < length) {
            out[n] = (char) (decodeTable[start + n] ^ (n * decodeKey) ^ xor);
            ++n;
        }

        return new String(out);
    }

    private static void initDecodeTables() {
        // The key and table are fixed here, and every decodeString call depends on both.
        decodeKey = 6065539338787742563L;
        decodeTable = new char[]{};
    }
}
