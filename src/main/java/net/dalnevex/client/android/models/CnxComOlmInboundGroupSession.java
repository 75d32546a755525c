/*
 * Wraps one Olm inbound group session together with the room id and sender key it belongs to, so
 * the three can be stored together as one Serializable object. A session comes from a key string
 * (created fresh or imported), from a key-share message whose stated session id must match the
 * session built from its key, or from an existing session object. Failures in the first
 * constructor and in getSessionId go to a static method that is looked up by reflection, and
 * whatever that method throws escapes unchanged. Strings are rebuilt at run time by decode from
 * biases set in initDecoder, which must run before any decode call.
 */
package net.dalnevex.client.android.models;

import android.text.TextUtils;

import java.io.Serializable;


import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getContentPaddingBottom;

import org.matrix.olm.OlmInboundGroupSession;

public class CnxComOlmInboundGroupSession
    implements Serializable {

    /**
     * Keep this value fixed so that objects serialized earlier still deserialize into this class.
     */
    private static final long serialVersionUID = 201702011617L;

    private static int sLengthBias;
    private static int sCharBias;
    private static int sDataBias;
    private static byte[] sByteData;
    private static short[] sShortData;

    private static final String CONSTANT_TEXT;

    static {
        // Must come before the first decode call: decode adds these biases and reads the data
        // table, and static initializers run in textual order.
        initDecoder();
        // Same arguments as the first string passed to the handler in the first constructor, so
        // both yield the same decoded text.
        CONSTANT_TEXT = decode(-956135786,
                               -98,
                               (byte) -34,
                               1625705904,
                               (short) -24
                               ).intern();
    }

    public CnxComOlmInboundGroupSession(String sessionKey, boolean incomingSession) {
        try {
            // false builds a new session from the key; true imports a previously exported session.
            if (!incomingSession) {
                mSession = new OlmInboundGroupSession(sessionKey);
            }
            else {
                mSession = OlmInboundGroupSession.importSession(sessionKey);
            }
        }
        catch (Exception ex) {
            // The handler gets two decoded strings and the exception; the second is a decoded
            // prefix joined with the exception message. If the handler returns without throwing,
            // construction finishes with mSession still null.
            invokeExternal("onTransact",
                           new Class<?>[]{String.class, String.class, Throwable.class},
                           new Object[]{decode(-956135786,
                                               -98,
                                               (byte) -34,
                                               1625705904,
                                               (short) -24
                                               ).intern(),
                                        decode(-956135798,
                                               -104,
                                               (byte) 98,
                                               1625705925,
                                               (short) 72
                                               ).intern() + ex.getMessage(),
                                        ex});
        }
    }

    public CnxComOlmInboundGroupSession(GroupChatKeyShareSystemMessage keyShareMessage)
        throws Exception {
        try {
            mSession = new OlmInboundGroupSession(keyShareMessage.getSessionKey());

            // TextUtils.equals also returns true when both ids are null.
            if (! TextUtils.equals(mSession.sessionIdentifier(), keyShareMessage.getSessionId())) {
                throw new Exception(decode(-956135788,
                                           -93,
                                           (byte) -74,
                                           1625705940,
                                           (short) -19
                                           ).intern());
            }

            mSenderKey = keyShareMessage.getSenderKey();
            mRoomId = keyShareMessage.getRoomId();
        }
        catch (Exception ex) {
            // Only the message is kept; the original exception type and cause are not carried
            // over.
            throw new Exception(ex.getMessage());
        }
    }

    public CnxComOlmInboundGroupSession(OlmInboundGroupSession session,
                                        String roomId,
                                        String senderKey) {
        mSession = session;
        mRoomId = roomId;
        mSenderKey = senderKey;
    }

    public String getSessionId() {
        try {
            return mSession.sessionIdentifier();
        }
        catch (Exception ex) {
            // Whatever the handler throws propagates; if it returns normally, the method falls
            // through to return null.
            invokeExternal("asBinder",
                           new Class<?>[]{Throwable.class},
                           new Object[]{ex});
        }
        return null;
    }

    public OlmInboundGroupSession getSession() {
        return mSession;
    }

    private OlmInboundGroupSession mSession;

    public String getRoomId() {
        return mRoomId;
    }

    public void setRoomId(String roomId) {
        mRoomId = roomId;
    }

    private String mRoomId;

    public String getSenderKey() {
        return mSenderKey;
    }

    public void setSenderKey(String senderKey) {
        mSenderKey = senderKey;
    }

    private String mSenderKey;

    /**
     * Calls a static method of an externally resolved class by reflection and rethrows
     * the exception raised by the invoked method.
     */
    private static void invokeExternal(String methodName, Class<?>[] parameterTypes, Object[] args) {
        // The call with these fixed arguments yields the Class whose static method is invoked; the
        // null target makes it a static call.
        try {
            ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209, 42, (char) 0))
                    .getMethod(methodName, parameterTypes).invoke(null, args);
        }
        catch (Throwable e) {
            // Method.invoke wraps the target's own exception in InvocationTargetException, so the
            // cause is unwrapped and rethrown; lookup failures have no cause and are rethrown as
            // they are.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
    }

    /**
     * Decodes an embedded string from the static data table.
     */
    private static String decode(int charBase, int lengthOffset, byte xorKey, int dataOffset, short shift) {
        String result;
        // The working values live in shared static fields of getContentPaddingBottom, so
        // concurrent decodes would overwrite each other without this lock.
        synchronized (getContentPaddingBottom.cancelAll) {
            StringBuilder builder = new StringBuilder();
            int length = lengthOffset + sLengthBias;
            // A computed length of -1 means the real length is stored in the table entry at
            // dataOffset.
            boolean lengthInTable = length == -1;
            if (lengthInTable) {
                if (sByteData != null) {
                    length = (byte) (sByteData[sDataBias + dataOffset] + sLengthBias);
                }
                else {
                    length = (short) (sShortData[sDataBias + dataOffset] + sLengthBias);
                }
            }
            // A length of zero or less yields an empty string.
            if (length > 0) {
                // Reading runs backwards from this index and takes length - 1 entries, ending at
                // dataOffset plus the bias, or one entry later when the length slot is used.
                getContentPaddingBottom.INotificationSideChannel = dataOffset + length - 2 + sDataBias + (lengthInTable ? 1 : 0);
                getContentPaddingBottom.onTransact = xorKey;
                getContentPaddingBottom.asInterface = (char) (charBase + sCharBias);
                builder.append(getContentPaddingBottom.asInterface);
                getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
                getContentPaddingBottom.asBinder = 1;
                while (getContentPaddingBottom.asBinder < length) {
                    if (sByteData != null) {
                        byte value = sByteData[getContentPaddingBottom.INotificationSideChannel--];
                        // Each char is the previous char plus the shifted table value, cast to
                        // byte and XORed with the key, truncated to 16 bits; with previous 'a'
                        // (97) and a step of 1, the next char is 'b'.
                        getContentPaddingBottom.asInterface = (char) (getContentPaddingBottom.cancel
                                + ((byte) (value + shift) ^ getContentPaddingBottom.onTransact));
                    }
                    else {
                        short value = sShortData[getContentPaddingBottom.INotificationSideChannel--];
                        getContentPaddingBottom.asInterface = (char) (getContentPaddingBottom.cancel
                                + ((short) (value + shift) ^ getContentPaddingBottom.onTransact));
                    }
                    builder.append(getContentPaddingBottom.asInterface);
                    getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
                    getContentPaddingBottom.asBinder++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * Once this runs, sByteData is non-null, so decode uses the byte branches.
     */
    static void initDecoder() {
        sLengthBias = 120;
        sCharBias = 956135865;
        sDataBias = -1625705904;
        sByteData = new byte[]{};
    }

    /**
     * Because of type erasure the cast is not checked, so a checked throwable escapes without a
     * throws clause; the return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
