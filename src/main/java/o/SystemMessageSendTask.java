/*
 * Background task that creates an outgoing system chat message describing a wallet transfer,
 * stores it, and then announces and sends it. doInBackground runs buildInfo off the main thread.
 * buildInfo fills a ChatMessageInfo from the constructor's values and stores it through classes
 * resolved by reflection. It returns the message, or null when storing fails or an Exception
 * occurs. onPostExecute hands that result to dispatch on the main thread. For a non-null message,
 * dispatch sends a local broadcast carrying it, queues it with SendMessageJobIntentService and
 * notifies the listener with the sender's identity.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Date;
import java.util.UUID;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.models.ChatMessageDeliveryStatus;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.models.systemmsg.WalletTransferOperationSystemMessage;
import net.dalnevex.client.android.services.job.intentservice.SendMessageJobIntentService;

public class SystemMessageSendTask
        extends AsyncTask {
    /**
     * Character table that decodeString copies its input from; loadEncodedChars sets it during
     * class initialization.
     */
    private static char[] encodedChars;
    private static int counter = 1;
    /**
     * Byte table that decodeName reads its step values from, and that dispatch indexes to pick
     * decodeName's seeds.
     */
    public static final byte[] keyBytes;
    public static final int seed;
    private static int counterMod;

    static {
        // Runs once when the class loads, so both tables are set before any method of this class
        // uses them.
        loadEncodedChars();
        keyBytes = new byte[]{};
        seed = 84;
        int i = counter + 7;
        counterMod = i % 128;

        int j = i % 2;
    }

    private final double amount;
    /**
     * Callback notified after a message is dispatched; it is not final because dispatch clears it.
     */
    private getNamedColorStateListFromInt listener;
    private final String mainText;
    private final String subText;
    private final String detail;
    private final UserIdentity senderIdentity;
    private final UserIdentity recipientIdentity;

    /**
     * Keeps the values that buildInfo later puts into the wallet transfer payload; sender and
     * recipient also become the message's own identities.
     */
    public SystemMessageSendTask(String mainText, double amount, String subText, String detailString, UserIdentity senderIdentity, UserIdentity recipientIdentity, getNamedColorStateListFromInt listener) {
        this.mainText = mainText;
        this.amount = amount;
        this.subText = subText;
        this.detail = detailString;
        this.senderIdentity = senderIdentity;
        this.recipientIdentity = recipientIdentity;
        this.listener = listener;
    }

    static void loadEncodedChars() {
        encodedChars = new char[]{};
    }

    /**
     * Runs on the AsyncTask worker thread via doInBackground. It returns the stored message, or
     * null when the store reports -1 or any Exception is raised inside.
     */
    protected ChatMessageInfo buildInfo(String... strings) {
        try {
            try {
                Context context = CnxComBaseApp.asInterface();
                ChatMessageInfo msg = new ChatMessageInfo();
                // GUID and usmi each get their own random UUID, so two tasks with identical input
                // still produce distinct messages.
                msg.setGUID(UUID.randomUUID().toString());
                msg.setUsmi(UUID.randomUUID().toString());
                msg.setSenderIdentity(senderIdentity);
                msg.setRecipientIdentity(recipientIdentity);
                msg.setMessageType(ChatMessageInfo.ChatMessageType.SYSTEM_MESSAGE);
                msg.setMessageDirection(ChatMessageInfo.ChatMessageDirection.SENT);
                // The message is marked outgoing, in SENDING state, read and kept.
                msg.setMessageDeliveryStatus(ChatMessageDeliveryStatus.DeliveryStatus.SENDING);
                msg.setTimeStamp(new Date());
                msg.setRead(true);
                msg.setKeepSystemMessage(true);
                // The payload takes a value that openFile.onTransact derives from the sender
                // identity, plus the three texts and the amount.
                WalletTransferOperationSystemMessage systemMessage
                        = WalletTransferOperationSystemMessage.createObject(
                        openFile.onTransact(senderIdentity), this.mainText,
                        this.subText, this.detail, this.amount);
                msg.setSystemMessage(systemMessage);
                // Called once all fields and the payload are set, before the message is stored.
                msg.updateSendingChatMessageDeliveryStatuses();

                // Store the message locally first; -1 means it was not stored.
                Object provider;
                // Resolves a class through
                // PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel, using three arguments
                // computed from framework calls and constants. Its static asInterface(Context)
                // then returns the provider object.
                try {
                    int first = View.MeasureSpec.getMode(0) + 5196;
                    float maxVolume = AudioTrack.getMaxVolume();
                    float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                    provider = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(first,
                            (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 13,
                            (char) (9606 - (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1))))
                            .getMethod("asInterface", Context.class).invoke(null, context);
                } catch (Throwable t) {
                    // A failure inside the invoked method arrives wrapped, so rethrowing its cause
                    // surfaces the original exception; a throwable without a cause is rethrown as
                    // it is.
                    Throwable target = t.getCause();
                    if (target != null) throw target;
                    throw t;
                }
                Object store;
                // Calls the provider's no-argument method INotificationSideChannel$Default to get
                // the store object used by the next call.
                try {
                    int first = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 5196;
                    long uptime = SystemClock.uptimeMillis();
                    store = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(first,
                            15 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1),
                            (char) (9605 - (byte) KeyEvent.getModifierMetaStateMask())))
                            .getMethod("INotificationSideChannel$Default", null).invoke(provider, null);
                } catch (Throwable t) {
                    Throwable target = t.getCause();
                    if (target != null) throw target;
                    throw t;
                }
                // Read back from msg, which holds the senderIdentity set above.
                UserIdentity messageSender = msg.getSenderIdentity();
                long stored;
                try {
                    // Invokes asInterface(ChatMessageInfo, UserIdentity) on the store. The result
                    // is unboxed from Long, so a null return throws NullPointerException, which
                    // the Exception handler below catches.
                    stored = ((Long) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                            android.os.Process.getGidForName("") + 4704,
                            ExpandableListView.getPackedPositionType(0L) + 18,
                            (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 42270)))
                            .getMethod("asInterface", ChatMessageInfo.class, UserIdentity.class)
                            .invoke(store, msg, messageSender)).longValue();
                } catch (Throwable t) {
                    Throwable target = t.getCause();
                    if (target != null) throw target;
                    throw t;
                }
                if (stored == -1L) {
                    return null;
                }

                int i = counter + 47;
                counterMod = i % 128;

                // The provider and store are resolved again in the same way before the second call
                // on the stored message.
                try {
                    long nanos = SystemClock.elapsedRealtimeNanos();
                    provider = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                            (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 5195,
                            TextUtils.indexOf("", "", 0, 0) + 14,
                            (char) (9605 - (byte) KeyEvent.getModifierMetaStateMask())))
                            .getMethod("asInterface", Context.class).invoke(null, context);
                } catch (Throwable t) {
                    Throwable target = t.getCause();
                    if (target != null) throw target;
                    throw t;
                }
                try {
                    store = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                            5195 - TextUtils.indexOf("", '0', 0, 0),
                            (ViewConfiguration.getEdgeSlop() >> 16) + 14,
                            (char) (9606 - (ViewConfiguration.getScrollBarSize() >> 8))))
                            .getMethod("INotificationSideChannel$Default", null).invoke(provider, null);
                } catch (Throwable t) {
                    Throwable target = t.getCause();
                    if (target != null) throw target;
                    throw t;
                }
                // Calls onTransact(ChatMessageInfo, UserIdentity) on the store with the task's
                // sender. The returned Boolean is unboxed and then discarded, so its value does
                // not change the result.
                try {
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    float minVolume = AudioTrack.getMinVolume();
                    ((Boolean) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                            4704 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                            18 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1),
                            (char) (42270 - Gravity.getAbsoluteGravity(0, 0))))
                            .getMethod("onTransact", ChatMessageInfo.class, UserIdentity.class)
                            .invoke(store, msg, senderIdentity)).booleanValue();
                } catch (Throwable t) {
                    Throwable target = t.getCause();
                    if (target != null) throw target;
                    throw t;
                }

                int j = counterMod + 75;
                counter = j % 128;
                // Reached only when every reflective call succeeded and the store did not return
                // -1.
                return msg;
            } catch (Exception e) {
                int first = -16765007 - Color.rgb(0, 0, 0);
                long nanos = SystemClock.elapsedRealtimeNanos();
                try {
                    ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(first,
                            (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 41,
                            (char) (ViewConfiguration.getEdgeSlop() >> 16)))
                            .getMethod("asBinder", Throwable.class).invoke(null, e);
                    return null;
                } catch (Throwable t) {
                    Throwable target = t.getCause();
                    if (target != null) throw target;
                    throw t;
                }
            }
        } catch (Throwable undeclared) {
            // Errors, and any failure while reporting the exception, are rethrown unchanged
            // through sneakyThrow, which needs no throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Runs on the main thread from onPostExecute. A null message, left by a failed build, sends
     * nothing and does not call the listener.
     */
    protected void dispatch(ChatMessageInfo msg) {
        try {
            if (msg != null) {
                // The broadcast action and the extra's key both come from decodeString; the key
                // uses the reversed variant.
                Intent broadcast = new Intent(
                        decodeString(new byte[]{}, new int[]{}, false).intern());
                Context ctx = CnxComBaseApp.asInterface();
                int i = counterMod + 3;
                counter = i % 128;
                String rawPkg;
                // Resolves a class and a no-argument method by names from decodeName, seeded from
                // keyBytes, and calls that method on the application context. Its String result
                // becomes the intent's target package.
                try {
                    byte b5 = (byte) (keyBytes[5] - 1);
                    Class<?> c1 = Class.forName(decodeName(b5, b5, b5));
                    byte b38 = keyBytes[38];
                    rawPkg = (String) c1.getMethod(decodeName(b38, b38, b38), null).invoke(ctx, null);
                } catch (Throwable t2) {
                    Throwable target = t2.getCause();
                    if (target != null) throw target;
                    throw t2;
                }
                broadcast.setPackage(rawPkg);
                broadcast.putExtra(decodeString(new byte[]{}, new int[]{}, true).intern(), msg);
                // The local broadcast reaches receivers within this process first; then the job
                // service is asked to deliver the message, using the message's own sender
                // identity.
                LocalBroadcastManager
                        .getInstance(CnxComBaseApp.asInterface())
                        .sendBroadcast(broadcast);
                SendMessageJobIntentService.sendMessage(msg, msg.getSenderIdentity(),
                        CnxComBaseApp.asInterface());
                getNamedColorStateListFromInt l = this.listener;
                if (l != null) {
                    int j = counterMod + 35;
                    counter = j % 128;
                    l.onTransact(this.senderIdentity);
                }
            }
            // Cleared after a normal pass whether or not a message was sent, so later dispatch
            // calls do not notify it again and the task no longer references it.
            this.listener = null;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes a string from the shared char table: bit-wise unfolding, rotation, optional reversal and shift.
    private static String decodeString(byte[] bits, int[] params, boolean reverse) {
        String result;
        // Every loop uses the shared static index getCardBackgroundColor.asBinder, so the whole
        // decode holds the lock on getCardBackgroundColor.cancel. This keeps concurrent callers
        // from moving each other's index.
        synchronized (getCardBackgroundColor.cancel) {
            // params holds, in order: the start index in encodedChars, the length, the shift
            // subtracted from every char and the left rotation.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = encodedChars;
            char[] chars = new char[length];
            System.arraycopy(table, start, chars, 0, length);
            // With bits, each char becomes twice its coded value plus its bit, minus the previous
            // decoded char. For coded 3 and 5 with bits 1 and 0, that gives 6+1-0=7, then 10-7=3.
            if (bits != null) {
                char[] unfolded = new char[length];
                getCardBackgroundColor.asBinder = 0;
                char previous = '\0';
                while (getCardBackgroundColor.asBinder < length) {
                    if (bits[getCardBackgroundColor.asBinder] == 1) {
                        unfolded[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1) + 1
                                - previous);
                    } else {
                        unfolded[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1) - previous);
                    }
                    previous = unfolded[getCardBackgroundColor.asBinder];
                    getCardBackgroundColor.asBinder++;
                }
                chars = unfolded;
            }
            // Rotates left by rotation places: for abcde with rotation 2, the first two chars move
            // to the end, giving cdeab.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int rest = length - rotation;
                System.arraycopy(copy, 0, chars, rest, rotation);
                System.arraycopy(copy, rotation, chars, 0, rest);
            }
            // Reversal runs after rotation, and the two steps do not commute: reversing cdeab
            // gives baedc.
            if (reverse) {
                char[] reversed = new char[length];
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < length) {
                    reversed[getCardBackgroundColor.asBinder] = chars[length - getCardBackgroundColor.asBinder - 1];
                    getCardBackgroundColor.asBinder++;
                }
                chars = reversed;
            }
            // The shift is applied last by subtracting params[2] from each char; a shift of zero
            // or less leaves the chars unchanged.
            if (shift > 0) {
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < length) {
                    chars[getCardBackgroundColor.asBinder] = (char) (chars[getCardBackgroundColor.asBinder] - params[2]);
                    getCardBackgroundColor.asBinder++;
                }
            }
            result = new String(chars);
        }
        return result;
    }

    // Builds a name byte by byte, each step moved on by the next entry of the key table.
    private static String decodeName(short lengthSeed, byte valueSeed, byte offsetSeed) {
        // Offset, first value and length are each linear in one seed. Seeds of 1 give a 23-byte
        // name whose steps are read from keyBytes starting at index 4.
        int offset = 26 - offsetSeed * 22;
        byte[] src = keyBytes;
        int value = 103 - valueSeed * 6;
        int len = lengthSeed * 9 + 14;
        byte[] block = new byte[len];
        int pos;
        if (src != null) {
            pos = 0;
        } else {
            int i = counterMod + 79;
            counter = i % 128;
            int j = counterMod + 93;
            counter = j % 128;
            pos = 0;
            value = len + -offset++ - 8;
        }
        // Each pass writes the current value, then lowers it by the next keyBytes entry plus 8.
        // The loop stops once len bytes are written, so it reads len-1 table entries.
        while (true) {
            int next = pos + 1;
            block[pos] = (byte) value;
            if (next == len) {
                // The hibyte constructor with 0 maps each byte to a char from 0 to 255, treating
                // bytes as unsigned rather than decoding through a charset.
                String result = new String(block, 0);
                int i = counter + 119;
                counterMod = i % 128;
                return result;
            }
            byte step = src[offset];
            pos = next;
            offset++;
            value = value + -step - 8;
        }
    }

    /**
     * Runs buildInfo on the worker thread; its result, which may be null, is what AsyncTask passes
     * to onPostExecute.
     */
    @Override
    protected Object doInBackground(Object[] objects) {
        int i = counterMod + 53;
        counter = i % 128;

        Object out = buildInfo((String[]) objects);

        int next = counterMod + 99;
        counter = next % 128;
        if (next % 2 == 0) {
            // throws ArithmeticException on this path
            int unused = 55 / 0;
        }
        return out;
    }

    /**
     * Called on the main thread with doInBackground's result, so broadcasting and listener
     * notification happen on that thread.
     */
    @Override
    protected void onPostExecute(Object o) {
        int i = counter + 11;
        counterMod = i % 128;

        if (i % 2 == 0) {
            dispatch((ChatMessageInfo) o);
        } else {
            dispatch((ChatMessageInfo) o);

            // throws ArithmeticException on this path
            int unused = 72 / 0;
        }

        int j = counter + 87;
        counterMod = j % 128;
    }

    @Override
    protected void onPreExecute() {
        int i = counter + 31;
        counterMod = i % 128;
        if (i % 2 == 0) {
            return;
        }
        ((SystemMessageSendTask) null).superHashCode();
    }

    /**
     * The cast to T is unchecked and erased, so it does nothing at run time. Because T is inferred
     * as RuntimeException at call sites, checked throwables propagate without a throws clause. It
     * is declared to return RuntimeException so callers can write throw sneakyThrow(...), though
     * it never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
