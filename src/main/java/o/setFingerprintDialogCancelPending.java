/*
 * Records and reports heartbeats against a per-app storage object, and registers itself as a
 * component that exposes two interfaces. Registration declares five dependencies, and its factory
 * pulls them back out to build the instance. cancel(String) checks storage against the current
 * time and may mark a heartbeat. cancel() saves the current time with a user-agent string on the
 * executor. asBinder() reads the stored heartbeats on the executor and turns them into a
 * gzip-compressed, Base64 JSON string. Every storage access synchronizes on this, so writes and
 * the read-then-clear in asBinder never interleave.
 */
package o;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64OutputStream;

import androidx.core.os.UserManagerCompat;

import com.google.firebase.FirebaseApp;
import com.google.firebase.heartbeatinfo.HeartBeatInfo;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class setFingerprintDialogCancelPending implements setIgnoringCancel, HeartBeatInfo {
    private final Context context;
    private final Executor executor;
    private final setNegativeButtonTextOverride<setFingerprintDialogPreviousState> component;
    private final setNegativeButtonTextOverride<setUrlType> userProvider;
    private final Set<setFingerprintDialogHelpMessage> heartBeatStores;

    /**
     * Set only by the static initializer below, and used as the mixing key in onTransact.
     */
    private static long KEY = 0;

    /**
     * Byte source that asInterface reads from.
     */
    public static final byte[] EMPTY = new byte[]{};

    static void initKey(){
        KEY = -7875756026659458423L;
    }

    static {
        initKey();
    }

    /**
     * Passed as every argument to asInterface.
     */
    public static final int CODE = 0;

    private setFingerprintDialogCancelPending(
            Context context, String applicationId, Set<setFingerprintDialogHelpMessage> heartBeatStores,
            setNegativeButtonTextOverride<setUrlType> userProvider, Executor executor) {
        // The storage is not built here: the lambda creates a new
        // setFingerprintDialogPreviousState from context and applicationId each time
        // component.asInterface() is called.
        this(
                () ->
                        new setFingerprintDialogPreviousState(
                                context, applicationId),
                heartBeatStores,
                executor,
                userProvider,
                context);
    }
    setFingerprintDialogCancelPending(
            setNegativeButtonTextOverride<setFingerprintDialogPreviousState> component,
            Set<setFingerprintDialogHelpMessage> heartBeatStores,
            Executor executor,
            setNegativeButtonTextOverride<setUrlType> userProvider,
            Context context) {
        this.component = component;
        this.heartBeatStores = heartBeatStores;
        this.executor = executor;
        this.userProvider = userProvider;
        this.context = context;
    }
    public static setDeviceCredentialAllowed<setFingerprintDialogCancelPending> INotificationSideChannel() {
        // The Executor dependency is qualified by BiometricFragment$Api28Impl, and the factory
        // below resolves that same qualified key.
        isFingerprintHardwarePresent backgroundExecutor = isFingerprintHardwarePresent.cancel(BiometricFragment$Api28Impl.class, Executor.class);
        setDeviceCredentialAllowed.asBinder builder = setDeviceCredentialAllowed.asBinder(setFingerprintDialogCancelPending.class, setIgnoringCancel.class, HeartBeatInfo.class);

            Class clas=null;
            try {
                // CODE is 0, so the class name comes from asInterface(0, 0, 0). A
                // ClassNotFoundException is rethrown unchecked through sneakyThrow.
                clas = Class.forName(asInterface((byte) CODE, (byte) ((byte) CODE),(byte)CODE));
            } catch (ClassNotFoundException e) {
                throw sneakyThrow(e);
            }
        // The chained onTransact calls declare the same five dependencies that the factory lambda
        // then resolves from impl: the named class, FirebaseApp, the set of stores, the setUrlType
        // provider and the qualified executor.
        setDeviceCredentialAllowed<setFingerprintDialogCancelPending> registration = builder.onTransact(canAuthenticate.INotificationSideChannel(clas)).onTransact(canAuthenticate.INotificationSideChannel(FirebaseApp.class)).onTransact(canAuthenticate.asBinder(setFingerprintDialogHelpMessage.class)).onTransact(canAuthenticate.asInterface(setUrlType.class)).onTransact(canAuthenticate.onTransact(backgroundExecutor)).cancel((impl) -> {
            try {
                Context context = (Context)impl.onTransact(Class.forName(asInterface((byte) CODE, (byte) CODE, (byte) CODE)));
                // The application id passed to storage is whatever
                // INotificationSideChannel$Default() returns on the FirebaseApp.
                String applicationId = ((FirebaseApp)impl.onTransact(FirebaseApp.class)).INotificationSideChannel$Default();
                Set<setFingerprintDialogHelpMessage> heartbeatTypes = impl.asInterface(setFingerprintDialogHelpMessage.class);
                setNegativeButtonTextOverride<setUrlType> providers = impl.cancel(setUrlType.class);
                return new setFingerprintDialogCancelPending(context, applicationId, heartbeatTypes, providers, (Executor)impl.cancel(backgroundExecutor));
            } catch (ClassNotFoundException e) {
                throw sneakyThrow(e);
            }
        }).INotificationSideChannel();
        return registration;
    }

    @Override
    public ensureSpinner<String> asBinder() {
        // The ternary yields '\n' exactly when the user is still locked. Storage is then skipped,
        // and the empty string goes through setTitleInt without using the executor.
        if ((UserManagerCompat.isUserUnlocked(this.context) ^ true ? '\n' : 'B') == '\n') {
            return setTitleInt.INotificationSideChannel("");
        }
        return setTitleInt.asInterface(this.executor, () -> {
            synchronized (this) {
                setFingerprintDialogPreviousState state = component.asInterface();
                // The heartbeat list is read before state.asInterface() is called on the same
                // state, and both happen inside one synchronized block.
                List<setFingerprintDialogState> heartBeats = state.cancel();
                state.asInterface();
                JSONArray array = new JSONArray();
                for (int i = 0; i < heartBeats.size(); i++) {
                    setFingerprintDialogState heartBeat = heartBeats.get(i);
                    JSONObject entry = new JSONObject();
                    entry.put("agent", heartBeat.asBinder());
                    entry.put("dates", new JSONArray(heartBeat.cancel()));
                    array.put(entry);
                }
                JSONObject output = new JSONObject();
                output.put("heartbeats", array);
                long uptimeMillis = SystemClock.uptimeMillis();
                // The first argument is the sign of uptimeMillis: -1 if negative, 0 if zero, 1 if
                // positive, for example 5000 gives 1. The key itself comes from an empty char
                // array.
                output.put(onTransact(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1, new char[]{}).intern(), "2");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // Gzip-compressed JSON, encoded as URL-safe Base64 without padding or line wrapping.
                try (Base64OutputStream base64 = new Base64OutputStream(bytes, 11)) {
                    // Closing gzip first writes its trailer into base64, and closing base64 then
                    // flushes its last bytes. Only after both closes does bytes hold the full
                    // output.
                    try (GZIPOutputStream gzip = new GZIPOutputStream(base64)) {
                        gzip.write(output.toString().getBytes("UTF-8"));
                    }
                }
                return bytes.toString("UTF-8");
            }
        });
    }

    @Override
    public HeartBeatInfo.HeartBeat cancel(String heartbeatsHeader) {
        synchronized (this) {
            // Wall-clock time, so a clock change can affect the storage check.
            long millis = System.currentTimeMillis();
            setFingerprintDialogPreviousState setFingerprintdialogpreviousstate = component.asInterface();
            // When storage's check of millis is false, nothing is touched and NONE is returned.
            // Otherwise INotificationSideChannel() is called on storage and GLOBAL is returned.
            if (!setFingerprintdialogpreviousstate.onTransact(millis)) {
                return HeartBeatInfo.HeartBeat.NONE;
            }
            setFingerprintdialogpreviousstate.INotificationSideChannel();
            return HeartBeatInfo.HeartBeat.GLOBAL;
        }
    }

    public ensureSpinner<Void> cancel() {
        // With an empty store set, a completed null result is returned and nothing is stored.
        if ((this.heartBeatStores.size() <= 0 ? '!' : '<') == '!') {
            return setTitleInt.INotificationSideChannel(null);
        }
        // '-' is chosen only when the user is locked. Only an unlocked user with at least one
        // store reaches the executor task, which saves the current time together with the string
        // from the user provider.
        return (UserManagerCompat.isUserUnlocked(this.context) ^ true ? '-' : 'V') != 'V' ? setTitleInt.INotificationSideChannel(null) : setTitleInt.asInterface(this.executor, () -> {
            synchronized (this) {
                this.component.asInterface().asInterface(System.currentTimeMillis(), this.userProvider.asInterface().cancel());
            }
            return null;
        });
    }

    /**
     * Every step works through static CardView fields, so it locks CardView.asInterface to keep
     * concurrent calls from sharing the loop counters.
     */
    private static String onTransact(int i, char[] encoded) {
        String str;
        synchronized (CardView.asInterface) {
            char[] chars = CardView.onTransact(KEY, encoded, i);
            CardView.asBinder = 4;
            // Starts at index 4. The first four chars are not rewritten; they act as key material
            // through index % 4, mixed with the step count times KEY.
            while (CardView.asBinder < chars.length) {
                char c = chars[CardView.asBinder];
                CardView.cancel = CardView.asBinder - 4;
                chars[CardView.asBinder] = (char) (c ^ (chars[CardView.asBinder % 4] ^ (CardView.cancel * KEY)));
                CardView.asBinder++;
            }
            // Drops the four leading key chars from the result.
            str = new String(chars, 4, chars.length - 4);
        }
        return str;
    }

    private static String asInterface(short length, short offset, short base) {
        byte[] data = EMPTY;
        int index = 3 - offset * 4;
        int value = 97 - base * 2;
        // With all-zero arguments, size is 23 and index starts at 3.
        int size = length * 2 + 23;
        byte[] out = new byte[size];
        int last = size - 1;
        int pos = 0;
        if(data == null) {
            value = index - last - 8;
        }

        while(true) {
            out[pos] = (byte)value;
            if(pos == last) {
                // This String constructor maps each byte to a char with high byte 0.
                return new String(out, 0);
            }

            pos++;
            index++;
            value = value - data[index] - 8;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
