/*
 * Defines a system message that carries one message GUID inside its JSON payload. createObject
 * builds a JSON object holding a type field and the GUID and wraps it, and getMessageGUID reads
 * the GUID back from the inherited systemMessagePayload. CREATOR rebuilds instances from a Parcel
 * through the protected constructor. Every key and the TYPE value come from decryptString, which
 * depends on the static offset field, so the static block calls initOffset before it decodes
 * anything.
 */
package net.dalnevex.client.android.models.systemmsg;

import android.os.Parcel;
import android.os.Parcelable;

import net.dalnevex.client.android.models.SystemMessage;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.notifyMessageChannelReady;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageSyncChatMessagesSystemMessage extends SystemMessage{

    @SuppressWarnings("unused")
    public final static String TYPE;
    private final static String JSON_STRING_MESSAGE_GUID;

    public MessageSyncChatMessagesSystemMessage(JSONObject json){
        super(json);
    }

    public MessageSyncChatMessagesSystemMessage(String string){
        super(string);
    }

    /**
     * Parses the JSON content and returns the specified messageGUID
     * @return String representing the messages GUID, or null if it can't be read
     */
    public String getMessageGUID(){
        // getString throws when the key is absent or not readable as a string, so every read
        // failure leads into the catch below.
        try{
            return this.systemMessagePayload.getString(JSON_STRING_MESSAGE_GUID);
        } catch (Exception messageGUIDException) {
            // Hand the exception to a reporter that is looked up by reflection
            try {
                Object[] arguments = {messageGUIDException};
                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209, 42, (char) 0))
                        .getMethod("asBinder", Throwable.class).invoke(null, arguments);
                // Null is returned only after the reflective reporter call has finished without
                // throwing.
                return null;
            } catch (Throwable reportException) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException, so unwrapping with getCause rethrows the reporter's
                // own exception; a failure in the lookup itself has no cause and is rethrown as
                // is.
                Throwable cause = reportException.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(reportException);
            }
        }
    }

    public static MessageSyncChatMessagesSystemMessage createObject(String messageGUID){
        JSONObject json = new JSONObject();
        try {
            // The type key is decoded again on each call, while its value TYPE was decoded once in
            // the static block.
            json.put(decryptString(true, 113, 6, new char[]{}, 17).intern(), TYPE);
            json.put(JSON_STRING_MESSAGE_GUID, messageGUID);
        } catch (JSONException exception) {
            // Passing the exception through rethrow lets the checked JSONException escape without
            // a throws clause on createObject.
            throw rethrow(exception);
        }
        MessageSyncChatMessagesSystemMessage messageSyncSystemMessage = new MessageSyncChatMessagesSystemMessage(json);
        return messageSyncSystemMessage;
    }

    protected MessageSyncChatMessagesSystemMessage(Parcel input) {
        super(input);
    }

    public static final Parcelable.Creator<MessageSyncChatMessagesSystemMessage> CREATOR = new Parcelable.Creator<MessageSyncChatMessagesSystemMessage>() {

        @Override
        public MessageSyncChatMessagesSystemMessage createFromParcel(Parcel source) {
            return new MessageSyncChatMessagesSystemMessage(source);
        }

        @Override
        public MessageSyncChatMessagesSystemMessage[] newArray(int size) {
            return new MessageSyncChatMessagesSystemMessage[size];
        }
    };
    /**
     * Every decoded char has offset subtracted from it, and the field is zero until initOffset
     * runs.
     */
    private static int offset;

    static {
        // This must run first, since the two decodes below subtract offset.
        initOffset();
        TYPE = decryptString(true, 111, 12, new char[]{}, 14).intern();
        JSON_STRING_MESSAGE_GUID = decryptString(false, 110, 8, new char[]{}, 11).intern();
    }

    static void initOffset() {
        offset = 7;
    }

    /**
     * Decodes an obfuscated string: shifts every char, rotates the result left by
     * the given amount and optionally reverses it.
     */
    private static String decryptString(boolean reverse, int shift, int rotation, char[] encoded,
                                        int size) {
        String result;
        // The loop index and the current char live in static fields of notifyMessageChannelReady,
        // so calls hold a shared lock to keep concurrent decodes from overwriting each other's
        // counters.
        synchronized (notifyMessageChannelReady.asInterface) {
            char[] c = new char[size];
            notifyMessageChannelReady.onTransact = 0;
            while (notifyMessageChannelReady.onTransact < size) {
                notifyMessageChannelReady.INotificationSideChannel = encoded[notifyMessageChannelReady.onTransact];
                // Each output char is the input char plus shift minus offset, wrapping within 16
                // bits; for example, input 65 with shift 10 and offset 7 gives 68.
                c[notifyMessageChannelReady.onTransact] = (char) (notifyMessageChannelReady.INotificationSideChannel + shift);
                c[notifyMessageChannelReady.onTransact] -= offset;
                notifyMessageChannelReady.onTransact++;
            }
            // This is a left rotation by rotation chars, so with size 5 and rotation 2, "abcde"
            // becomes "cdeab"; a rotation larger than size makes arraycopy throw.
            if (rotation > 0) {
                notifyMessageChannelReady.asBinder = rotation;
                char[] g = new char[size];
                System.arraycopy(c, 0, g, 0, size);
                System.arraycopy(g, 0, c, size - notifyMessageChannelReady.asBinder,
                        notifyMessageChannelReady.asBinder);
                System.arraycopy(g, notifyMessageChannelReady.asBinder, c, 0,
                        size - notifyMessageChannelReady.asBinder);
            }
            // Reversal is applied after the rotation, so "cdeab" would become "baedc".
            if (reverse) {
                char[] g = new char[size];
                notifyMessageChannelReady.onTransact = 0;
                while (notifyMessageChannelReady.onTransact < size) {
                    g[notifyMessageChannelReady.onTransact] = c[(size - notifyMessageChannelReady.onTransact) - 1];
                    notifyMessageChannelReady.onTransact++;
                }
                c = g;
            }
            result = new String(c);
        }
        return result;
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
