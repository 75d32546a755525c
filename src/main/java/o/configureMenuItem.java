/*
 * Keeps, for each info message id, the time in milliseconds the message was last handled, and
 * stores that map as JSON through a storage class reached by reflection with the application
 * context. The constructor loads the stored map, drops entries that are two or more hours old and
 * writes the pruned map back. cancel records a handled message. INotificationSideChannel uses the
 * stored time to decide, for a message that carries a CANCEL button, whether to return true. Gson
 * is built lazily by whichever of load or save runs first, and decode builds the storage key and
 * the log texts from char arrays.
 */
package o;

import android.content.Context;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.models.InfoMessage;

public class configureMenuItem {
	
    /**
     * Storage key decoded once in the static block, after decodeOffset has been set.
     */
    public static final String asBinder;

    // Control-flow counters updated throughout the class
    private static int flowA = 0;

    // Subtracted from every character in decode()
    private static int decodeOffset = 0;

    private static int flowB;

    // Message id -> time (ms) the message was last handled
    private HashMap<Long, Long> messageTimestamps = new HashMap();

    /**
     * Built on the first load or save by createGson; both paths check for null first.
     */
    private Gson gson;

    public configureMenuItem() {
        // Entries come from a freshly loaded map, so only the ones kept below reach
        // messageTimestamps.
        Iterator<Map.Entry<Long, Long>> iterator = loadTimestamps().entrySet().iterator();
        while (iterator.hasNext()) {
            flowA = (flowB + 75) % 128;
            Map.Entry<Long, Long> entry = iterator.next();

            // Skips records with no time or aged two hours or more; for example, a record written
            // three hours ago is not copied and so is dropped from storage by the save below.
            if (isExpired(entry.getValue())) continue;

            messageTimestamps.put(entry.getKey(), entry.getValue());

            flowA = (flowB + 59) % 128;
        }

        // Writing back even when nothing was dropped keeps the stored map in step with memory.
        saveTimestamps(messageTimestamps);
    }

    /**
     * Marks the message as handled: a positive id is first passed reflectively to a static
     * asInterface(long), then the message flag is cleared and the current time is recorded for its
     * id.
     */
    public void cancel(InfoMessage infoMessage) {
        try {
            flowA = (flowB + 59) % 128;
            // Ids of zero or below skip the reflective call, but the message is still flagged and
            // recorded below.
            if (infoMessage.onTransact() > 0) {
                long messageId = infoMessage.onTransact();
                try {
                    ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5437, 28, (char) 0))
                            .getMethod("asInterface", long.class).invoke(null, messageId);
                } catch (Throwable e) {
                    // Reflective invocation wraps the target's exception; rethrowing the cause
                    // surfaces the target's own exception instead of the wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                flowB = (flowA + 93) % 128;
            }
            infoMessage.INotificationSideChannel(false);
            // Recording after the flag change makes the message count as handled from this moment.
            onTransact(infoMessage);

        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * With no CANCEL button, returns the message's INotificationSideChannel$Stub$Proxy flag as is.
     * With one, returns true only if that flag is true and the message has no record or a record
     * at least two hours old.
     */
    public boolean INotificationSideChannel(InfoMessage infoMessage) {
        try {
            boolean noCancelButton = infoMessage.asBinder().stream().noneMatch(button -> {
                boolean isCancel = false;
                if (button.onTransact() == InfoMessage.Button.Type.CANCEL) {
                    isCancel = true;
                    flowB = (flowA + 111) % 128;
                }
                int next = flowA + 17;
                flowB = next % 128;
                if (next % 2 == 0) {
                    ((configureMenuItem) null).baseHashCode();
                }
                return isCancel;
            });

            boolean tag = true;

            if (!noCancelButton) {
                Long shownAt = null;
                try {
                    // A failed lookup is logged and leaves shownAt null, which isExpired treats as
                    // expired, so the flag alone decides.
                    shownAt = asBinder(infoMessage);
                } catch (Exception e) {
                    String logTag = getClass().getSimpleName();
                    String logMessage = decode(true, 179, 18, new char[]{}, 38).intern();
                    try {
                        ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209, 42, (char) 0))
                                .getMethod("onTransact", String.class, String.class, Throwable.class)
                                .invoke(null, logTag, logMessage, e);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                }

                // Example: handled 30 minutes ago gives false whatever the flag is; handled 2
                // hours ago with the flag true gives true.
                if (isExpired(shownAt) && infoMessage.INotificationSideChannel$Stub$Proxy()) {
                    flowB = (flowA + 55) % 128;
                    flowA = (flowB + 67) % 128;
                } else {
                    tag = false;
                }

                flowB = (flowA + 93) % 128;
                return tag;
            }

            return infoMessage.INotificationSideChannel$Stub$Proxy();

        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public void onTransact(InfoMessage infoMessage) {
        try {
            // Overwrites any earlier time for the same id, so the latest handling wins.
            messageTimestamps.put(infoMessage.onTransact(), new Date().getTime());
            try {
                saveTimestamps(messageTimestamps);
                flowB = (flowA + 109) % 128;
            } catch (Exception e) {
                String logTag = getClass().getSimpleName();
                String logMessage = decode(true, 179, 5, new char[]{}, 35).intern();
                try {
                    ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209, 42, (char) 0))
                            .getMethod("onTransact", String.class, String.class, Throwable.class)
                            .invoke(null, logTag, logMessage, e);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
            }
            flowA = (flowB + 5) % 128;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Returns null for an id that was never recorded or was pruned by the constructor.
     */
    public Long asBinder(InfoMessage infoMessage) {
        int next = flowB + 27;
        flowA = next % 128;
        Long shownAt = messageTimestamps.get(infoMessage.onTransact());
        if (next % 2 != 0) {
            int trap = 85 / 0;
        }

        flowA = (flowB + 43) % 128;
        return shownAt;
    }

    /**
     * Serializes the whole map and writes it under the key, with the application context, through
     * a static onTransact(String, String, Context).
     */
    private void saveTimestamps(HashMap<Long, Long> timestamps) {
        try {
            flowB = (flowA + 9) % 128;
            if (gson == null) {
                int next = flowB + 31;
                flowA = next % 128;
                gson = createGson();
                if (next % 2 != 0) {
                    int trap = 3 / 0;
                }
            }

            String json = gson.asBinder(timestamps);

            String key = decode(true, 184, 12, new char[]{}, 28).intern();

            Context context = CnxComBaseApp.asInterface();

            try {
                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12819, 30, (char) 35464))
                        .getMethod("onTransact", String.class, String.class, Context.class)
                        .invoke(null, key, json, context);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            int next = flowB + 83;
            flowA = next % 128;
            if (next % 2 != 0) {
                ((configureMenuItem) null).baseHashCode();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Reads the stored JSON with a static INotificationSideChannel(String, Context) on the same
     * class that saveTimestamps writes through.
     */
    private HashMap<Long, Long> loadTimestamps() {
        try {
            String json;

            int next = flowA + 27;
            flowB = next % 128;

            if (next % 2 != 0) {
                String key = decode(true, 184, 12, new char[]{}, 28).intern();
                Context context = CnxComBaseApp.asInterface();
                try {
                    json = (String) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12819, 30,
                            (char) 35464))
                            .getMethod("INotificationSideChannel", String.class, Context.class)
                            .invoke(null, key, context);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } else {
                String key = decode(false, 0, -12, new char[]{}, 29).intern();
                Context context = CnxComBaseApp.asInterface();
                try {
                    json = (String) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12819, 30,
                            (char) 35464))
                            .getMethod("INotificationSideChannel", String.class, Context.class)
                            .invoke(null, key, context);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            // When nothing is stored yet, an empty map is returned, so a first run starts with no
            // records.
            if (json == null) {
                return new HashMap<>();
            }

            // The getType of the anonymous subclass supplies HashMap<Long, Long> as the target
            // type for deserialization.
            Type type = new CustomTabsService$1<HashMap<Long, Long>>() {}.getType();

            if (gson == null) {
                gson = createGson();
                flowB = (flowA + 37) % 128;
            }

            return (HashMap<Long, Long>) gson.cancel(json, type);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * The builder applies the LOWER_CASE_WITH_UNDERSCORES naming policy, which writes a Java field
     * such as messageId as message_id in JSON.
     */
    private Gson createGson() {
        Gson created = new bindCustomTabsService().cancel()
                .cancel(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .INotificationSideChannel();
        int next = flowB + 17;
        flowA = next % 128;
        if (next % 2 != 0) {
            int trap = 29 / 0;
        }
        return created;
    }

    // True when no timestamp is stored or it is at least two hours old
    private static boolean isExpired(Long timestamp) {
        int next = flowB + 51;
        flowA = next % 128;
        if (next % 2 != 0) {
            int trap = 69 / 0;
        }

        boolean expired = false;

        // A missing time counts as expired, so unrecorded messages behave like old ones. At the
        // boundary, a difference of exactly 7,200,000 ms is expired, and one millisecond less is
        // not.
        if (timestamp == null) {
            expired = true;
        } else if (new Date().getTime() - timestamp >= TimeUnit.HOURS.toMillis(2))
        {
            flowA = (flowB + 123) % 128;
            expired = true;
        }

        next = flowB + 109;
        flowA = next % 128;

        if (next % 2 != 0) {
            ((configureMenuItem) null).baseHashCode();
        }
        return expired;
    }

    /**
     * Builds a string of the given length in three steps: shift each char, optionally rotate, then
     * optionally reverse.
     */
    private static String decode(boolean reverse, int offset, int rotation, char[] encoded, int length) {
        // The loop index and the current char live in shared static fields of
        // notifyMessageChannelReady, so the lock keeps concurrent decodes from overwriting each
        // other's state.
        synchronized (notifyMessageChannelReady.asInterface) {

            char[] chars = new char[length];
            notifyMessageChannelReady.onTransact = 0;

            String result;
            while (notifyMessageChannelReady.onTransact < length) {
                notifyMessageChannelReady.INotificationSideChannel = encoded[notifyMessageChannelReady.onTransact];
                // Each output char is the encoded char plus offset minus decodeOffset, kept to 16
                // bits by the char cast.
                chars[notifyMessageChannelReady.onTransact] = (char)
                        (notifyMessageChannelReady.INotificationSideChannel + offset);
                chars[notifyMessageChannelReady.onTransact] -= decodeOffset;
                notifyMessageChannelReady.onTransact++;
            }

            // Rotates left by rotation positions: with length 5 and rotation 2, abcde becomes
            // cdeab. A rotation of zero or below skips this step.
            if (rotation > 0) {
                notifyMessageChannelReady.asBinder = rotation;
                char[] buffer = new char[length];
                System.arraycopy(chars, 0, buffer, 0, length);
                System.arraycopy(buffer, 0, chars, length - notifyMessageChannelReady.asBinder, notifyMessageChannelReady.asBinder);
                System.arraycopy(buffer, notifyMessageChannelReady.asBinder, chars, 0, length - notifyMessageChannelReady.asBinder);
            }

            // Reversal runs after rotation, so the order matters: cdeab reversed is baedc.
            if (reverse) {
                char[] buffer = new char[length];
                notifyMessageChannelReady.onTransact = 0;
                while (notifyMessageChannelReady.onTransact < length) {
                    buffer[notifyMessageChannelReady.onTransact] = chars[length - notifyMessageChannelReady.onTransact - 1];
                    notifyMessageChannelReady.onTransact++;
                }

                chars = buffer;
            }

            result = new String(chars);
            return result;
        }
    }

    /**
     * Must run before any decode call, because decode subtracts this value from every char; the
     * static block calls it first.
     */
    static void initDecodeOffset() {
        decodeOffset = 78;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns Object.hashCode for this instance.
     */
    private int baseHashCode() {
        return super.hashCode();
    }

    static {
        flowB = 1;
        // decodeOffset has to be set before asBinder is decoded on the next line; otherwise decode
        // would subtract zero.
        initDecodeOffset();

        asBinder = decode(true, 184, 12, new char[]{}, 28).intern();
        int next = flowA + 113;
        flowB = next % 128;
        if (next % 2 == 0) {
            ((configureMenuItem) null).baseHashCode();
        }
    }
}
