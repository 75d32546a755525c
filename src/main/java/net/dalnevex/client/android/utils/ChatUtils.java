/*
 * Builds outgoing chat messages, including one that carries a cached copy of a GIF, and deletes
 * the files such messages leave behind. It also hands message files to other apps through a
 * chooser, and announces picked documents with an in-process broadcast whose extras use the key
 * constants declared here. The remaining helpers find URLs and test whether text is emoji only.
 * They also turn JSON objects or maps into one sorted key=value line: flattenValue and flattenInto
 * fill a TreeMap, and join writes it out.
 */
package net.dalnevex.client.android.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.models.ChatMessageDeliveryStatus;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.UserIdentity;

/** Chat message helpers: new outgoing messages, their files, sharing, text checks and hashing input. */
public class ChatUtils {

    /** Local broadcast sent when a document was picked for a chat. */
    public static final String DOCUMENT_PICKED_ACTION = "net.dalnevex.client.android.DOCUMENT_PICKED";
    /**
     * These are the extra names of the DOCUMENT_PICKED_ACTION broadcast, and a receiver must read
     * the identities, group chat and path under these exact keys.
     */
    public static final String EXTRA_LOCAL_USER_IDENTITY = "localUserIdentity";
    public static final String EXTRA_REMOTE_USER_IDENTITY = "remoteUserIdentity";
    public static final String EXTRA_GROUP_CHAT_INFO = "groupChatInfo";
    public static final String EXTRA_FILE_PATH = "filePath";

    /** A new outgoing message of the type with the text, from the local to the remote identity. */
    public static ChatMessageInfo generateChatMessage(String text, ChatMessageInfo.ChatMessageType type,
                                                      UserIdentity localUserIdentity, UserIdentity remoteUserIdentity) {
        ChatMessageInfo message = new ChatMessageInfo();
        // GUID and Usmi each get their own random UUID, so every call yields fresh values even for
        // identical text.
        message.setGUID(UUID.randomUUID().toString());
        message.setUsmi(UUID.randomUUID().toString());
        message.setBody(text);
        message.setSenderIdentity(localUserIdentity);
        message.setRecipientIdentity(remoteUserIdentity);
        message.setMessageDirection(ChatMessageInfo.ChatMessageDirection.SENT);
        message.setMessageType(type);
        message.setTimeStamp(new Date());
        // The message is marked read as the local user's own message, with delivery status SENDING
        // until something else updates it.
        message.setRead(true);
        message.setMessageDeliveryStatus(ChatMessageDeliveryStatus.DeliveryStatus.SENDING);
        return message;
    }

    /** A new outgoing image message with a copy of the GIF behind the content URI. */
    public static ChatMessageInfo generateAnimatedGIFChatMessageFromUri(Uri uri, UserIdentity localUserIdentity,
                                                                        UserIdentity remoteUserIdentity) throws Exception {
        Context context = CnxComBaseApp.getContext();
        // The copy goes to the cache folder under a random UUID prefix. removeChatMessageFiles
        // deletes an original only when it lies there, so this copy is removed with the message.
        File copy = FileUtil.createTempFile(UUID.randomUUID().toString(), ".gif");
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // A null stream is turned into FileNotFoundException, so the caller gets an error
            // instead of a message pointing at an empty file.
            if (in == null) {
                throw new java.io.FileNotFoundException(String.valueOf(uri));
            }
            FileUtil.copyFile(in, new FileOutputStream(copy));
        }
        // There is no text body: the message is an IMAGE whose content is the copied file.
        ChatMessageInfo message = generateChatMessage(null, ChatMessageInfo.ChatMessageType.IMAGE, localUserIdentity, remoteUserIdentity);
        message.setOriginalFilePath(copy.getAbsolutePath());
        message.setDocumentName(copy.getName());
        message.setAnimatedGIF(true);
        return message;
    }

    /** Deletes the files made for an unsent message: its secure copies and a temporary original. */
    public static void removeChatMessageFiles(ChatMessageInfo message) {
        if (message == null) {
            return;
        }
        Context context = CnxComBaseApp.getContext();
        // Any exception from either delete is only logged, and if the first delete throws, the
        // second is skipped. The original-file check below still runs.
        try {
            new info.briletia.iocipher.File(message.getFilePath(context)).delete();
            new info.briletia.iocipher.File(message.getAuxiliaryFilePath(context)).delete();
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
        File original = message.getOriginalFile();
        // Only an original inside the cache folder is deleted, such as the GIF copy made by
        // generateAnimatedGIFChatMessageFromUri. A file picked from elsewhere on the device is
        // left alone.
        if (original != null && original.getAbsolutePath().startsWith(context.getCacheDir().getAbsolutePath())) {
            original.delete();
        }
    }

    /** Hands the messages' files to another app (share sheet). */
    public static void shareChatMessages(List<ChatMessageInfo> messages, Context context) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (ChatMessageInfo message : messages) {
            // Messages without a file path are skipped, and if none has one, no chooser is shown.
            String path = message.getFilePath(context);
            if (path != null) {
                uris.add(FileUtil.parseUri(new info.briletia.iocipher.File(path), true, true));
            }
        }
        if (uris.isEmpty()) {
            return;
        }
        // One URI goes out as ACTION_SEND with a single EXTRA_STREAM. Two or more go out as
        // ACTION_SEND_MULTIPLE with a list, the form each action expects.
        Intent intent = new Intent(uris.size() == 1 ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE);
        if (uris.size() == 1) {
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        intent.setType("*/*");
        // Read permission is granted so the receiving app can open the content URIs built by
        // parseUri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, null);
        // NEW_TASK is needed because the context may not be an activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /** Tells the chat (local broadcast DOCUMENT_PICKED_ACTION) which file was picked for it. */
    public static void sendDocumentPickedBroadcast(UserIdentity localUserIdentity, UserIdentity remoteUserIdentity,
                                                   GroupChatInfo groupChatInfo, File file) {
        // LocalBroadcastManager delivers only to receivers registered in this process. The file
        // must not be null, since its path is read directly.
        Intent intent = new Intent(DOCUMENT_PICKED_ACTION);
        intent.putExtra(EXTRA_LOCAL_USER_IDENTITY, localUserIdentity);
        intent.putExtra(EXTRA_REMOTE_USER_IDENTITY, remoteUserIdentity);
        intent.putExtra(EXTRA_GROUP_CHAT_INFO, groupChatInfo);
        intent.putExtra(EXTRA_FILE_PATH, file.getAbsolutePath());
        LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).sendBroadcast(intent);
    }

    public static Pattern getUrlDetectMatcherPattern() {
        return Patterns.WEB_URL;
    }

    public static Matcher getUrlDetectMatcher(String text) {
        // A null text is matched as empty, so find() returns false instead of throwing.
        return getUrlDetectMatcherPattern().matcher(text == null ? "" : text);
    }

    /** True when the text holds emoji (and joiners, variation selectors, spaces) only. */
    public static boolean isEmojiOnly(String text) {
        // Null, empty and whitespace-only text return false.
        if (text == null || text.trim().isEmpty()) {
            return false;
        }
        int i = 0;
        while (i < text.length()) {
            int cp = text.codePointAt(i);
            // Stepping by charCount keeps surrogate pairs together, so a code point above 0xFFFF
            // is read once, not as two halves.
            i += Character.charCount(cp);
            // These code points only join, vary or space emoji, so they are skipped rather than
            // tested.
            if (Character.isWhitespace(cp) || cp == 0x200D || (cp >= 0xFE00 && cp <= 0xFE0F)
                    || (cp >= 0x1F3FB && cp <= 0x1F3FF) || cp == 0x20E3) {
                continue;
            }
            int type = Character.getType(cp);
            // A code point counts as emoji when it falls in one of these blocks or has the
            // OTHER_SYMBOL type. A letter such as a is neither, so any text containing it returns
            // false.
            boolean emoji = (cp >= 0x1F000 && cp <= 0x1FAFF) || (cp >= 0x2600 && cp <= 0x27BF)
                    || (cp >= 0x2300 && cp <= 0x23FF) || (cp >= 0x2B00 && cp <= 0x2BFF)
                    || (cp >= 0xE0020 && cp <= 0xE007F) || type == Character.OTHER_SYMBOL;
            if (!emoji) {
                return false;
            }
        }
        return true;
    }

    /**
     * One line of text for hashing a JSON object: its members sorted by key as key=value joined by
     * '&amp;', nested objects and arrays flattened with dotted keys and indexes.
     */
    public static String flatten(JSONObject json) throws JSONException {
        // The TreeMap sorts keys in String order, so the output does not depend on the JSON member
        // order. For example, {"b":1,"a":{"c":["x",null]}} gives a.c.0=x&a.c.1=&b=1.
        TreeMap<String, Object> flat = new TreeMap<>();
        flattenInto("", json, flat);
        return join(flat);
    }

    /** One line of text for hashing the fields: sorted by key as key=value joined by '&amp;'. */
    public static String flattenMap(Map<String, Object> fields) throws JSONException {
        TreeMap<String, Object> flat = new TreeMap<>();
        for (Map.Entry<String, Object> entry : fields.entrySet()) {
            flattenValue(entry.getKey(), entry.getValue(), flat);
        }
        return join(flat);
    }

    private static void flattenInto(String prefix, JSONObject json, TreeMap<String, Object> flat) throws JSONException {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            flattenValue(prefix.isEmpty() ? key : prefix + '.' + key, json.get(key), flat);
        }
    }

    private static void flattenValue(String key, Object value, TreeMap<String, Object> flat) throws JSONException {
        if (value instanceof JSONObject) {
            flattenInto(key, (JSONObject) value, flat);
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            // Array elements take their index as the next key part. Because keys sort as text,
            // index 10 comes before index 2.
            for (int i = 0; i < array.length(); i++) {
                flattenValue(key + '.' + i, array.get(i), flat);
            }
        } else {
            // Java null and JSONObject.NULL both become an empty value, printing as key= with
            // nothing after it.
            flat.put(key, value == null || value == JSONObject.NULL ? "" : value);
        }
    }

    private static String join(TreeMap<String, Object> flat) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Object> entry : flat.entrySet()) {
            // The separator goes before every entry but the first, and an empty map yields an
            // empty string.
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return builder.toString();
    }
}
