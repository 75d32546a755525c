/*
 * Runs a wallet request off the main thread and reports the outcome to a listener tied to a
 * bottom-sheet fragment. onPreExecute shows the fragment's loader. doInBackground hands off to
 * onTransact, which fetches a status for the user, turns its token into a processed token and
 * sends both with the location, values and amount. onTransact records the notify flag, a message
 * or an exception in instance fields. onPostExecute hides the loader and, while the fragment is
 * still added, calls the listener, then clears the callback. The static counters stateA and stateB
 * are shared by every instance, and their parity picks between branches.
 */
package o;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.ref.WeakReference;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.exceptions.ServerErrorException;
import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.WalletLocation;

import org.json.JSONObject;

public class getDisabledMessage extends AsyncTask {
    /**
     * Lookup table for decode, which reads byteData while that field is non-null and shortData
     * otherwise.
     */
    private static short[] shortData;
    /**
     * Offsets that decode adds to its arguments: charBase to the first character, lengthOffset to
     * the length and indexBase to the table index.
     */
    private static int charBase = -1236569344;
    private static int lengthOffset = 110;
    private static int indexBase = 1550838130;
    /**
     * Shared counters kept in 0..127 by the modulo-128 updates, with no synchronization between
     * instances or threads.
     */
    private static int stateA;
    private static int stateB = 1;
    private static byte[] byteData = {-126, -116, -128, -126, 108, -128, -20, 18, -4, -46, 42, -62, 44, 34, -44,
            0, 0, 0};
    /**
     * Written by onTransact in the background and read by INotificationSideChannel after the task
     * finishes; AsyncTask makes such writes visible in onPostExecute.
     */
    private String disabledMessage;
    /**
     * Holds the exception caught in onTransact; when notify is false it is reported to the
     * listener ahead of any message.
     */
    private Exception exception;
    /**
     * Defaults to false, so every early exit from onTransact leads to the listener's message path
     * rather than onTransact(UserIdentity).
     */
    private boolean notify;
    /**
     * Held weakly so the running task does not keep a closed fragment alive; every use checks for
     * null first.
     */
    private WeakReference<BaseBottomSheetDialogFragment> fragmentRef;
    /**
     * Set to null once onPostExecute has run, so the listener is released and not called again by
     * this task.
     */
    private cancel callback;
    private final WalletLocation walletLocation;
    private final String firstValue;
    private final double amount;
    private final String secondValue;
    private UserIdentity userIdentity;
    /**
     * Prepended to the status token before it is processed, and passed to edit$default.asBinder
     * when the response asks for notification.
     */
    private String prefix;

    @Override
    protected Object doInBackground(Object[] params) {
        // Counter step, for example stateA 0 gives i = 121 and stateB 121.
        int i = stateA + 121;
        stateB = i % 128;
        int i1 = i % 2;
        // The params array must itself be a String[] or the cast throws ClassCastException;
        // onTransact never reads its contents.
        Boolean result = onTransact((String[]) params);
        int i2 = stateB + 59;
        stateA = i2 % 128;
        if (i2 % 2 == 0) {
            return result;
        }
        int length = ((Object[]) null).length;
        return result;
    }

    @Override
    protected void onPostExecute(Object result) {
        int i = stateB + 109;
        stateA = i % 128;
        int marker = i % 2 != 0 ? 97 : 26;
        // The listener outcome comes from the notify, exception and disabledMessage fields, not
        // from the result value.
        INotificationSideChannel((Boolean) result);
        if (marker != 26) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Keeps only a weak reference to the fragment; the other arguments are stored unchanged for
     * the request built in onTransact.
     */
    public getDisabledMessage(UserIdentity userIdentity, WalletLocation walletLocation, String firstValue,
            double amount, String secondValue, String prefix, BaseBottomSheetDialogFragment fragment,
            cancel callback) {
        this.fragmentRef = new WeakReference<>(fragment);
        this.callback = callback;
        this.walletLocation = walletLocation;
        this.firstValue = firstValue;
        this.amount = amount;
        this.secondValue = secondValue;
        this.userIdentity = userIdentity;
        this.prefix = prefix;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the main thread before doInBackground, so the loader appears before any network
        // work starts.
        BaseBottomSheetDialogFragment fragment = fragmentRef.get();
        if (fragment != null) {
            int i1 = stateA + 21;
            stateB = i1 % 128;
            int i2 = i1 % 2;
            // The loader is only shown on a fragment that is still attached, since a detached
            // fragment cannot update its views.
            if (fragment.isAdded()) {
                int i3 = stateA + 79;
                stateB = i3 % 128;
                int i4 = i3 % 2;
                fragment.showLoader(true);
                int i5 = stateB + 89;
                stateA = i5 % 128;
                int i6 = i5 % 2;
            }
        }
        int i1 = stateB + 41;
        stateA = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Returns false on every path that completes. The result is carried by the fields instead:
     * disabledMessage, notify and exception. A checked exception escaping the error handler is
     * rethrown unchecked through sneakyThrow.
     */
    protected Boolean onTransact(String... args) {
        try {
            int i = 1236569452 - ImageFormat.getBitsPerPixel(0);
            int i1 = (KeyEvent.getMaxKeyCode() >> 16) - 103;
            byte b = (byte) (Gravity.getAbsoluteGravity(0, 0) + 44);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            // Key under which the response may carry a message, either at top level or inside a
            // nested object.
            String messageKey = decode(i, i1, b,
                    -1550838120 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                    (short) (TextUtils.lastIndexOf("", '0', 0, 0) + 1)).intern();
            BaseBottomSheetDialogFragment fragment = fragmentRef.get();
            done: {
                // If the fragment is gone or detached, no request is made and every field keeps
                // its default.
                if (fragment != null && fragment.isAdded()) {
                    Exception e;
                    failed: {
                        getNamedInt status;
                        try {
                            // A null status ends the work with no message and no exception,
                            // leading to the generic failure text later.
                            status = WalletClient.cancel()
                                    .INotificationSideChannel$Stub$Proxy(this.userIdentity);
                            if (status == null) {
                                break done;
                            }
                        } catch (Exception e1) {
                            e = e1;
                            break failed;
                        }
                        // The parity of the shared counter picks which of the two status checks
                        // runs.
                        int i2 = stateA + 83;
                        stateB = i2 % 128;
                        int i3 = i2 % 2;
                        active: {
                            boolean isActive;
                            try {
                                if (i3 != 0) {
                                    if (status.onTransact()) {
                                        break active;
                                    }
                                    break done;
                                }
                                isActive = status.onTransact();
                            } catch (Exception e1) {
                                e = e1;
                                break failed;
                            }
                            try {
                                ((getDisabledMessage) null).superHashCode();
                                if (!isActive) {
                                    break done;
                                }
                            } catch (Exception e1) {
                                e = e1;
                                break failed;
                            }
                        }
                        JSONObject response;
                        stored: {
                            try {
                                // A null token stops the work the same way a null status does.
                                String token = status.asInterface();
                                if (token == null) {
                                    break done;
                                }
                                // Plain string concatenation, so a null prefix is written as the
                                // text null.
                                String prefixedToken = prefix + token;
                                String processedToken;
                                try {
                                    // The reflected method receives the prefixed token first and
                                    // false second.
                                    Object[] invokeArgs = new Object[2];
                                    invokeArgs[1] = false;
                                    invokeArgs[0] = prefixedToken;
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    processedToken = (String) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 6064,
                                            Color.rgb(0, 0, 0) + 16777252,
                                            (char) (53436 - TextUtils.getCapsMode("", 0, 0))))
                                            .getMethod("onTransact", String.class, boolean.class).invoke(null, invokeArgs);
                                } catch (Throwable e1) {
                                    // Unwraps the invocation wrapper so the real cause surfaces;
                                    // an Exception then lands in the failed block, while an Error
                                    // reaches the outer catch.
                                    Throwable cause = e1.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e1;
                                }
                                // Sends the original token alongside the processed one, together
                                // with the stored location, values and amount.
                                response = WalletClient.cancel()
                                        .cancel(this.userIdentity, walletLocation, firstValue,
                                        amount, secondValue, processedToken, token);
                                // Sets notify from the response. The asBinder step below runs only
                                // when notify is true and edit$default.asInterface finds nothing
                                // for this user; otherwise the break skips it.
                                if (!(notify = response.getBoolean(decode(1236569459 - Drawable.resolveOpacity(0, 0),
                                        Color.rgb(0, 0, 0) + 16777113,
                                        (byte) (-126 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                        -1550838130 - (ViewConfiguration.getTouchSlop() >> 8),
                                        (short) View.resolveSizeAndState(0, 0, 0)).intern()))
                                        || edit$default.asInterface(this.userIdentity) != null) {
                                    break stored;
                                }
                            } catch (Exception e1) {
                                e = e1;
                                break failed;
                            }
                            int i4 = stateB + 27;
                            stateA = i4 % 128;
                            int i5 = i4 % 2;
                            try {
                                // Notify was true and no entry existed for the user, so one is
                                // created from the user and prefix.
                                edit$default.asBinder(this.userIdentity, prefix);
                            } catch (Exception e1) {
                                e = e1;
                                break failed;
                            }
                        }
                        try {
                            int i4 = KeyEvent.keyCodeFromString("") + 1236569444;
                            int i5 = -106 - View.MeasureSpec.getSize(0);
                            float length = PointF.length(0.0F, 0.0F);
                            // A message inside the nested object is taken first, and only when its
                            // key is present and not JSON null.
                            if (response.has(decode(i4, i5, (byte) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1),
                                    -1550838124 - KeyEvent.getDeadChar(0, 0), (short) View.resolveSize(0, 0)).intern())) {
                                int i6 = 1236569444 - Color.argb(0, 0, 0, 0);
                                int i7 = -106 - (ViewConfiguration.getEdgeSlop() >> 16);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                JSONObject details = response.getJSONObject(decode(i6, i7,
                                        (byte) (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                        ExpandableListView.getPackedPositionType(0L) - 1550838124,
                                        (short) KeyEvent.getDeadChar(0, 0)).intern());
                                if (details.has(messageKey) && !details.isNull(messageKey)) {
                                    disabledMessage = details.getString(messageKey);
                                }
                            }
                            // A top-level message replaces any nested one. If both are present the
                            // top-level text wins; if the top level lacks the key or holds null,
                            // the nested text stays.
                            if (!response.has(messageKey)) {
                                break done;
                            }
                            if (response.isNull(messageKey)) {
                                break done;
                            }
                        } catch (Exception e1) {
                            e = e1;
                            break failed;
                        }
                        // Both parity branches store the same top-level string.
                        int i4 = stateB + 9;
                        stateA = i4 % 128;
                        int i5 = i4 % 2;
                        try {
                            if (i5 == 0) {
                                disabledMessage = response.getString(messageKey);
                                break done;
                            }
                            disabledMessage = response.getString(messageKey);
                        } catch (Exception e1) {
                            e = e1;
                            break failed;
                        }
                        try {
                            int i6 = 0 / 0;
                            break done;
                        } catch (Exception e1) {
                            e = e1;
                        }
                    }
                    // Hands the error to a reflectively resolved handler before keeping it.
                    try {
                        // The caught exception is the only argument. If the handler itself throws,
                        // that throwable propagates and exception is never set.
                        Object[] invokeArgs = {e};
                        int i2 = (byte) KeyEvent.getModifierMetaStateMask() + 12210;
                        int i3 = 42 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(i2, i3,
                                (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1)))
                                .getMethod("asBinder", Throwable.class).invoke(null, invokeArgs);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    // Stored even if notify was already set true, for example when asBinder fails;
                    // in that case onPostExecute still takes the success path and ignores it.
                    exception = e;
                }
            }
            Boolean result = false;
            int i2 = stateB + 37;
            stateA = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 33 / 0;
                return result;
            }
            return result;
        } catch (Throwable thrown) {
            // Passes any throwable on without wrapping, so AsyncTask sees the original type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decides on the listener call from the instance fields. The order is: a stored exception
     * first, then a non-empty disabledMessage, then the generic string resource. When notify is
     * true, onTransact(UserIdentity) is called instead.
     */
    protected void INotificationSideChannel(Boolean result) {
        int i = stateB + 105;
        stateA = i % 128;
        BaseBottomSheetDialogFragment fragment;
        if (i % 2 != 0) {
            fragment = fragmentRef.get();
            ((getDisabledMessage) null).superHashCode();
            if (fragment == null) {
                // With no fragment there is no loader to hide and no listener call; the callback
                // is still released.
                callback = null;
                return;
            }
        } else {
            fragment = fragmentRef.get();
            if (fragment == null) {
                callback = null;
                return;
            }
        }
        // The loader is hidden before the isAdded check, so it is cleared even when no listener is
        // called.
        fragment.showLoader(false);
        if (fragment.isAdded()) {
            cancel listener = callback;
            if (listener != null) {
                if (!notify) {
                    Exception error = this.exception;
                    if (error != null) {
                        // A server error is turned into a message by WalletClient.cancel; if that
                        // conversion or the listener call throws, the app-level generic string is
                        // sent instead.
                        if (error instanceof ServerErrorException) {
                            ServerErrorException serverError = (ServerErrorException) error;
                            try {
                                listener.asInterface(userIdentity, WalletClient.cancel(serverError));
                            } catch (Exception e1) {
                                callback.asInterface(userIdentity,
                                        CnxComBaseApp.INotificationSideChannel().getString(2131952853));
                            }
                        } else {
                            // Other exceptions pass their own message, which may be null.
                            listener.asInterface(userIdentity, error.getMessage());
                        }
                    } else if (!TextUtils.isEmpty(disabledMessage)) {
                        int i1 = stateB + 27;
                        stateA = i1 % 128;
                        int i2 = i1 % 2;
                        callback.asInterface(userIdentity, disabledMessage);
                    } else {
                        // Same string resource as the fallback above, read through the fragment
                        // here.
                        callback.asInterface(userIdentity, fragment.getString(2131952853));
                    }
                } else {
                    int i1 = stateB + 37;
                    stateA = i1 % 128;
                    if (i1 % 2 != 0) {
                        listener.onTransact(userIdentity);
                        ((getDisabledMessage) null).superHashCode();
                    } else {
                        // Success path: only the user is passed, with no message.
                        listener.onTransact(userIdentity);
                    }
                }
            }
        }
        // Runs on every path that reaches here, so later calls find no listener.
        callback = null;
    }

    // Decodes an obfuscated string from the embedded data table.
    private static String decode(int charIndex, int length, byte xorKey, int dataIndex, short adjust) {
        String decoded;
        // Locks the shared object because the per-character state lives in static fields of
        // getContentPaddingBottom, which concurrent calls would otherwise overwrite.
        synchronized (getContentPaddingBottom.cancelAll) {
            StringBuilder builder = new StringBuilder();
            // A count of -1 is a sentinel meaning the real length is stored in the table at
            // indexBase + dataIndex.
            int count = length + lengthOffset;
            int zero = 0;
            int lengthFromData;
            if (count == -1) {
                lengthFromData = 1;
            } else {
                lengthFromData = 0;
            }
            if (lengthFromData != 0) {
                if (byteData != null) {
                    count = (byte) (byteData[indexBase + dataIndex] + lengthOffset);
                } else {
                    count = (short) (shortData[indexBase + dataIndex] + lengthOffset);
                }
            }
            // A count of zero or less yields an empty string.
            if (count > 0) {
                // Start position for reading the table backward; it moves one further when the
                // length came from the table, skipping that length entry.
                getContentPaddingBottom.INotificationSideChannel = dataIndex + count - 2 + indexBase
                        + (lengthFromData != 0 ? 1 : zero);
                getContentPaddingBottom.onTransact = xorKey;
                // The first character comes directly from charIndex + charBase, and the loop adds
                // count - 1 more.
                getContentPaddingBottom.asInterface = (char) (charIndex + charBase);
                builder.append(getContentPaddingBottom.asInterface);
                getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
                getContentPaddingBottom.asBinder = 1;
                while (getContentPaddingBottom.asBinder < count) {
                    if (byteData != null) {
                        byte value = byteData[getContentPaddingBottom.INotificationSideChannel--];
                        // Each character is the previous one plus the adjusted table value XOR the
                        // key, so errors carry forward. For example, a previous 'a' (97) plus 1
                        // gives 'b' (98).
                        getContentPaddingBottom.asInterface = (char) (getContentPaddingBottom.cancel
                                + ((byte) (value + adjust) ^ getContentPaddingBottom.onTransact));
                    } else {
                        short value = shortData[getContentPaddingBottom.INotificationSideChannel--];
                        getContentPaddingBottom.asInterface = (char) (getContentPaddingBottom.cancel
                                + ((short) (value + adjust) ^ getContentPaddingBottom.onTransact));
                    }
                    builder.append(getContentPaddingBottom.asInterface);
                    getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
                    getContentPaddingBottom.asBinder++;
                }
            }
            decoded = builder.toString();
        }
        return decoded;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Listener for the task outcome. asInterface receives a failure or disabled message, and
     * onTransact receives the user on success.
     */
    public interface cancel {
        void asInterface(UserIdentity userIdentity, String message);

        void onTransact(UserIdentity userIdentity);
    }

    /**
     * Returns the hash code inherited from the superclass rather than any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
