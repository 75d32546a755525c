/*
 * Builds a wallet transfer request as a sent system chat message, stores it, then announces and
 * queues it for sending. On the background thread, asInterface(String...) fills a ChatMessageInfo
 * and writes it through store methods reached by reflection. It returns null when the insert
 * reports -1 or anything throws. On the main thread, asBinder(ChatMessageInfo) broadcasts a
 * non-null message locally, hands it to SendMessageJobIntentService and notifies the listener with
 * the sender identity. The listener is dropped afterwards either way.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Date;
import java.util.UUID;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.models.ChatMessageDeliveryStatus;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.models.systemmsg.WalletTransferRequestSystemMessage;
import net.dalnevex.client.android.services.job.intentservice.SendMessageJobIntentService;

public class getCategories extends AsyncTask {
    /**
     * Character table filled by initChars. decodeString copies a slice of it for each string it
     * decodes.
     */
    private static char[] encodedChars;
    public static final byte[] asInterface;
    public static final int asBinder;
    private final String requestId;
    private final double amount;
    private final String note;
    private final UserIdentity senderIdentity;
    private final UserIdentity recipientIdentity;
    /**
     * Not final so asBinder can clear it after the single notification, so the finished task stops
     * referencing the listener.
     */
    private getNamedColorStateListFromInt listener;

    static {
        // Runs on class load, so encodedChars is filled before any decodeString call can read it.
        initChars();
        // Entries are read as running deltas by decodeBytes. asBinder also reads entry 38 as a
        // seed.
        asInterface = new byte[]{12, 86, -80, 98, 21, -2, 22, 5, 2, 3, -46, 61, 20, 7, 14, -7, 17, 14, -62, 29, 52, 7, 14, -7, 27, 4, 6, 23, -28, 25, 10, 16, -2, 14, 6, -15, 27, 20, 0};
        // Only the low bit is used, as the seed flag in asBinder: 231 & 1 gives 1.
        asBinder = 231;
    }

    public getCategories(String requestId, double amount, String note, UserIdentity senderIdentity, UserIdentity recipientIdentity, getNamedColorStateListFromInt listener) {
        this.requestId = requestId;
        this.amount = amount;
        this.note = note;
        this.senderIdentity = senderIdentity;
        this.recipientIdentity = recipientIdentity;
        this.listener = listener;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // Runs off the main thread; the argument array is cast to String[] before delegating.
        return asInterface((String[]) objects);
    }

    protected ChatMessageInfo asInterface(String... strArr) {
        try {
            try {
                Context context = CnxComBaseApp.asInterface();
                ChatMessageInfo chatMessageInfo = new ChatMessageInfo();
                // GUID and Usmi each get their own random UUID, so the two identifiers differ.
                chatMessageInfo.setGUID(UUID.randomUUID().toString());
                chatMessageInfo.setUsmi(UUID.randomUUID().toString());
                chatMessageInfo.setSenderIdentity(this.senderIdentity);
                chatMessageInfo.setRecipientIdentity(this.recipientIdentity);
                chatMessageInfo.setMessageType(ChatMessageInfo.ChatMessageType.SYSTEM_MESSAGE);
                chatMessageInfo.setMessageDirection(ChatMessageInfo.ChatMessageDirection.SENT);
                chatMessageInfo.setMessageDeliveryStatus(ChatMessageDeliveryStatus.DeliveryStatus.SENDING);
                chatMessageInfo.setTimeStamp(new Date());
                // The sender's own copy is marked read and kept.
                chatMessageInfo.setRead(true);
                chatMessageInfo.setKeepSystemMessage(true);
                // The payload combines the sender identity as mapped by openFile.onTransact with
                // the request id, note and amount given to the constructor.
                chatMessageInfo.setSystemMessage(WalletTransferRequestSystemMessage.createObject(openFile.onTransact(this.senderIdentity), this.requestId, this.note, this.amount));
                // Called only after the identities and status are set, since the delivery statuses
                // are derived from the message as filled so far.
                chatMessageInfo.updateSendingChatMessageDeliveryStatuses();

                // The message store is resolved through hidden classes
                Object database = invokeHidden(5196, 14, (char) 9606, "asInterface", new Class<?>[]{Context.class}, null, context);
                // The object returned by the first call is the target here, and the result is the
                // target of the insert below.
                Object messageDao = invokeHidden(5196, 14, (char) 9606, "INotificationSideChannel$Default", null, database);
                // A row id of -1 means the insert did not store the message. The task then yields
                // null and onPostExecute sends nothing.
                long rowId = ((Long) invokeHidden(4703, 18, (char) 42270, "asInterface", new Class<?>[]{ChatMessageInfo.class, UserIdentity.class}, messageDao, chatMessageInfo, chatMessageInfo.getSenderIdentity())).longValue();
                if (rowId == -1L) {
                    return null;
                }

                // The store objects are resolved again rather than reusing the earlier references
                // before the second call with the same message and sender.
                database = invokeHidden(5196, 14, (char) 9606, "asInterface", new Class<?>[]{Context.class}, null, context);
                messageDao = invokeHidden(5196, 14, (char) 9606, "INotificationSideChannel$Default", null, database);
                ((Boolean) invokeHidden(4703, 18, (char) 42270, "onTransact", new Class<?>[]{ChatMessageInfo.class, UserIdentity.class}, messageDao, chatMessageInfo, this.senderIdentity)).booleanValue();
                // The boolean from the second store call is discarded; the message is returned
                // whatever it was.
                return chatMessageInfo;
            } catch (Exception e) {
                // Any Exception is passed to a static reporting method reached by reflection, and
                // the task yields null.
                invokeHidden(12209, 42, (char) 0, "asBinder", new Class<?>[]{Throwable.class}, null, e);
                return null;
            }
        } catch (Throwable thrown) {
            // Errors and checked throwables from the reporting path are rethrown unchanged through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected void onPostExecute(Object obj) {
        // Runs on the main thread with the background result, which may be null.
        asBinder((ChatMessageInfo) obj);
    }

    protected void asBinder(ChatMessageInfo chatMessageInfo) {
        try {
            // Null means storing failed, so no broadcast, send or listener call happens.
            if (chatMessageInfo != null) {
                Intent intent = new Intent(decodeString(new byte[]{0, 1, 1, 0, 1, 0, 1, 0, 1, 1, 1, 0, 0, 1, 1, 1, 1, 0, 1, 0, 0, 1, 1, 0, 0, 1, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0}, new int[]{0, 39, 0, 0}, false).intern());
                Context context = CnxComBaseApp.asInterface();
                String packageName;
                try {
                    // Low bit of asBinder, used as both value seed and index seed for decodeBytes.
                    byte flag = (byte) (asBinder & 1);
                    // The class name and method name come from decodeBytes. The no-argument method
                    // is invoked on the application context, and its String result becomes the
                    // intent's package.
                    Class<?> contextClass = Class.forName(decodeBytes(flag, flag, asInterface[38]));
                    byte zero = asInterface[38];
                    packageName = (String) contextClass.getMethod(decodeBytes(zero, zero, (byte) (zero + 1))).invoke(context);
                } catch (Throwable e) {
                    // Reflection wraps callee failures, so the cause is rethrown when present.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                intent.setPackage(packageName);
                intent.putExtra(decodeString(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 0, 1}, new int[]{39, 14, 167, 0}, true).intern(), chatMessageInfo);
                // Local receivers see the message before the send service is asked to deliver it.
                LocalBroadcastManager.getInstance(CnxComBaseApp.asInterface()).sendBroadcast(intent);
                SendMessageJobIntentService.sendMessage(chatMessageInfo, chatMessageInfo.getSenderIdentity(), CnxComBaseApp.asInterface());
                getNamedColorStateListFromInt currentListener = this.listener;
                if (currentListener != null) {
                    currentListener.onTransact(this.senderIdentity);
                }
            }
            // Cleared whether or not a message was produced.
            this.listener = null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Looks up a hidden class and invokes one of its methods, unwrapping the reflective exception
    private static Object invokeHidden(int offset, int length, char key, String methodName, Class<?>[] parameterTypes, Object target, Object... args) throws Throwable {
        try {
            // The int, int and char arguments select the class through
            // PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel. A null target invokes a
            // static method. Any throwable with a cause is rethrown as that cause, so callers see
            // the invoked method's own exception.
            return ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(offset, length, key))
                    .getMethod(methodName, parameterTypes).invoke(target, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    /**
     * Must run before decodeString; the static initializer calls it first.
     */
    static void initChars() {
        encodedChars = new char[]{'7', 'i', 'l', 'Q', 'H', 'i', 'n', 'n', 'i', 'n', 'm', 'i', 'n', 'M', 'H', 'g', 'j', 'g', 'i', 'q', 'Q', 'G', 'g', 'i', 'k', 'p', 'l', 'f', 'I', 'N', 'i', 'n', 'r', 'i', 'l', 's', 'j', 'd', 'f', 134, 269, 267, 273, 282, 275, 272, 269, 272, 273, 267, 268, 264, 263};
    }

    // Decodes a string from a slice of the shared character table
    private static String decodeString(byte[] bArr, int[] iArr, boolean z) {
        String str;
        // The loop index lives in the shared field getCardBackgroundColor.asBinder, so the lock
        // keeps concurrent calls from moving each other's index.
        synchronized (getCardBackgroundColor.cancel) {
            int i = iArr[0];
            int i2 = iArr[1];
            int i3 = iArr[2];
            int i4 = iArr[3];
            char[] cArr = encodedChars;
            char[] cArr2 = new char[i2];
            System.arraycopy(cArr, i, cArr2, 0, i2);
            // Each output char is twice the table char plus its bit, minus the previous output
            // char, so every character depends on the one before it.
            if (bArr != null) {
                char[] cArr3 = new char[i2];
                getCardBackgroundColor.asBinder = 0;
                char c = 0;
                while (getCardBackgroundColor.asBinder < i2) {
                    if (bArr[getCardBackgroundColor.asBinder] == 1) {
                        cArr3[getCardBackgroundColor.asBinder] = (char) ((cArr2[getCardBackgroundColor.asBinder] << 1) + 1 - c);
                    } else {
                        cArr3[getCardBackgroundColor.asBinder] = (char) ((cArr2[getCardBackgroundColor.asBinder] << 1) - c);
                    }
                    c = cArr3[getCardBackgroundColor.asBinder];
                    getCardBackgroundColor.asBinder++;
                }
                cArr2 = cArr3;
            }
            // Moves the first i4 chars to the end. With length 5 and i4 2, "abcde" becomes
            // "cdeab".
            if (i4 > 0) {
                char[] cArr4 = new char[i2];
                System.arraycopy(cArr2, 0, cArr4, 0, i2);
                int i5 = i2 - i4;
                System.arraycopy(cArr4, 0, cArr2, i5, i4);
                System.arraycopy(cArr4, i4, cArr2, 0, i5);
            }
            if (z) {
                char[] cArr5 = new char[i2];
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < i2) {
                    cArr5[getCardBackgroundColor.asBinder] = cArr2[(i2 - getCardBackgroundColor.asBinder) - 1];
                    getCardBackgroundColor.asBinder++;
                }
                cArr2 = cArr5;
            }
            // With iArr {39, 14, 167, 0}, the 14 chars from index 39 are reversed, then each is
            // lowered by 167.
            if (i3 > 0) {
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < i2) {
                    cArr2[getCardBackgroundColor.asBinder] = (char) (cArr2[getCardBackgroundColor.asBinder] - iArr[2]);
                    getCardBackgroundColor.asBinder++;
                }
            }
            str = new String(cArr2);
        }
        return str;
    }

    // Decodes a string from the byte table as running sums of its entries
    private static String decodeBytes(short valueSeed, byte indexSeed, int lengthSeed) {
        byte[] data = asInterface;
        // A lengthSeed of 0 gives 23 bytes and 1 gives 14. Index starts 22 lower per indexSeed
        // unit, and value 6 lower per valueSeed unit.
        int length = 23 - lengthSeed * 9;
        int index = 25 - indexSeed * 22;
        int value = 103 - valueSeed * 6;
        byte[] out = new byte[length];
        int last = length - 1;
        int position = 0;
        out[position] = (byte) value;
        while (position != last) {
            index++;
            // Each next byte is the previous value plus the next table entry minus 8.
            value = value + data[index] - 8;
            position++;
            out[position] = (byte) value;
        }
        // This String constructor uses 0 as every char's high byte, with the low byte from out.
        return new String(out, 0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
