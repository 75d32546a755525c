/*
 * Runs a background request through WalletClient for one user and reports either a token or an
 * error message to a callback, while a loader is shown on a bottom sheet fragment. onPreExecute
 * shows the loader. doInBackground calls the client and copies a success flag, a token and a
 * message from the JSON reply into instance fields. onPostExecute passes them to deliver, which
 * hides the loader and picks the callback method. The fragment is held weakly, so each step checks
 * that it still exists and is added before using it.
 */
package o;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.ref.WeakReference;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.exceptions.ServerErrorException;
import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;

import org.json.JSONObject;

/**
 * The outcome travels from the background thread to the UI thread through the error, errorMessage,
 * success and token fields; AsyncTask makes writes made in doInBackground visible in
 * onPostExecute.
 */
public class getRank extends AsyncTask<String, Void, Boolean> {
    /**
     * In decode, tableOffset is added to every table index, keyBase to the first character and
     * keyStep to the requested length.
     */
    private static int tableOffset = 1106506593;
    private static int keyBase = 1735272027;
    private static int keyStep = 14;
    private static short[] readTable;
    /**
     * decode reads writeTable whenever it is non-null and falls back to readTable only when
     * writeTable is null.
     */
    private static byte[] writeTable = {-7, 0, 14, 2, 0, -18, 2, -10, -19, 19, -3, -10, -5, -12, 0, -7, -2, 6, -18, 0, 14, -8};
    /**
     * Set only when the request or parsing throws and the reflective report that follows succeeds;
     * deliver then reports it instead of errorMessage.
     */
    private Exception error;
    private String errorMessage;
    private boolean success;
    private String token;
    /**
     * Held weakly so a pending task does not keep a dismissed fragment alive; every use must
     * handle a null referent.
     */
    private WeakReference<BaseBottomSheetDialogFragment> fragmentRef;
    /**
     * Cleared at the end of deliver, so a second deliver call finds no callback and does nothing.
     */
    private onTransact callback;
    private final String userKey;
    private final String valueKey;
    private final String tag;
    private final double threshold;
    private final String field;
    private UserIdentity user;


    /**
     * The six request values are stored as given and passed unchanged to
     * WalletClient.cancel().asBinder in doInBackground.
     */
    public getRank(
            UserIdentity user,
            String userKey,
            String valueKey,
            String tag,
            double threshold,
            String field,
            BaseBottomSheetDialogFragment fragment,
            onTransact callback) {
        this.fragmentRef = new WeakReference<>(fragment);
        this.callback = callback;
        this.userKey = userKey;
        this.valueKey = valueKey;
        this.tag = tag;
        this.threshold = threshold;
        this.field = field;
        this.user = user;
    }

    @Override
    protected void onPreExecute() {
        BaseBottomSheetDialogFragment fragment = this.fragmentRef.get();
        // A collected fragment simply gets no loader, and one that is no longer added is left
        // untouched.
        if (fragment != null) {
            if (!fragment.isAdded()) {
                return;
            }
            fragment.showLoader(true);
        }
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // The three JSON key names are rebuilt and interned on every run, before the fragment
        // check, and are then looked up at several nesting levels.
        String messageKey = decode(View.resolveSize(0, 0) - 1735271918, -16777231 - Color.rgb(0, 0, 0),
                (byte) KeyEvent.normalizeMetaState(0), -1106506578 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                (short) View.combineMeasuredStates(0, 0)).intern();
        String resultKey = decode((ViewConfiguration.getPressedStateDuration() >> 16) - 1735271910,
                -15 - Drawable.resolveOpacity(0, 0), (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                -1106506582 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (short) TextUtils.indexOf("", ""))
                .intern();
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int charBase = -1735271927 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        int lengthOffset = Color.alpha(0) - 15;
        byte mask = (byte) Gravity.getAbsoluteGravity(0, 0);
        int index = -1106506538 - AndroidCharacter.getMirror('0');
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        String dataKey = decode(charBase, lengthOffset, mask, index,
                (short) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1)).intern();
        BaseBottomSheetDialogFragment fragment = this.fragmentRef.get();
        // When the fragment is gone or detached, no request is made and success stays false, so
        // deliver never takes the success path.
        if (fragment != null && fragment.isAdded()) {
            try {
                JSONObject response = WalletClient.cancel()
                        .asBinder(this.user, this.userKey, this.valueKey, this.tag, this.threshold, this.field);
                int successCharBase = (ViewConfiguration.getScrollBarSize() >> 8) - 1735271912;
                int successLengthOffset = -16 - TextUtils.indexOf("", '0');
                long elapsedRealtime = SystemClock.elapsedRealtime();
                float maxVolume = AudioTrack.getMaxVolume();
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // Two reply shapes are handled: if the top level has the success key, the flag and
                // values are read there; otherwise they come from the object under dataKey.
                if (response.has(decode(successCharBase, successLengthOffset,
                        (byte) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1106506594,
                        (short) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1))
                        .intern())) {
                    success = response.getBoolean(decode(-1735271913 - android.os.Process.getGidForName(""),
                            (byte) KeyEvent.getModifierMetaStateMask() - 14,
                            (byte) (ImageFormat.getBitsPerPixel(0) + 1),
                            Gravity.getAbsoluteGravity(0, 0) - 1106506593,
                            (short) View.resolveSizeAndState(0, 0, 0)).intern());
                    // Nested values are read first and top-level values afterwards, so a top-level
                    // token or message overwrites a nested one when both exist.
                    if (response.has(dataKey)) {
                        JSONObject data = response.getJSONObject(dataKey);
                        if (data.has(resultKey) && !data.isNull(resultKey)) {
                            token = data.getString(resultKey);
                        }
                        if (data.has(messageKey) && !data.isNull(messageKey)) {
                            errorMessage = data.getString(messageKey);
                        }
                    }
                    if (response.has(messageKey) && !response.isNull(messageKey)) {
                        errorMessage = response.getString(messageKey);
                    }
                    if (response.has(resultKey) && !response.isNull(resultKey)) {
                        token = response.getString(resultKey);
                    }
                } else if (response.has(dataKey)) {
                    JSONObject data = response.getJSONObject(dataKey);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    double zeroDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    // getBoolean throws JSONException when the key is absent or not a boolean; the
                    // catch below turns that into error.
                    success = data.getBoolean(decode((zoomControlsTimeout < 0L ? -1
                            : zoomControlsTimeout == 0L ? 0 : 1) - 1735271913,
                            (zeroDegrees > 0.0 ? 1 : zeroDegrees == 0.0 ? 0 : -1) - 15,
                            (byte) (KeyEvent.getMaxKeyCode() >> 16),
                            -1106506593 - View.getDefaultSize(0, 0),
                            (short) (-1 - TextUtils.lastIndexOf("", '0', 0))).intern());
                    // The same precedence applies one level down: the inner object is read first,
                    // then values on data overwrite it.
                    if (data.has(dataKey)) {
                        JSONObject inner = data.getJSONObject(dataKey);
                        if (inner.has(resultKey) && !inner.isNull(resultKey)) {
                            token = inner.getString(resultKey);
                        }
                        if (inner.has(messageKey) && !inner.isNull(messageKey)) {
                            errorMessage = inner.getString(messageKey);
                        }
                    }
                    if (data.has(messageKey) && !data.isNull(messageKey)) {
                        errorMessage = data.getString(messageKey);
                    }
                    if (data.has(resultKey) && !data.isNull(resultKey)) {
                        token = data.getString(resultKey);
                    }
                }
            } catch (Exception e) {
                // Hand the failure to the app's error reporter, looked up reflectively
                try {
                    // The exception is passed to a static asBinder(Throwable) method on a class
                    // resolved at runtime before it is stored.
                    Object[] args = {e};
                    ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                            android.os.Process.getGidForName("") + 12210, (KeyEvent.getMaxKeyCode() >> 16) + 42,
                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                            .getMethod("asBinder", Throwable.class).invoke(null, args);
                } catch (Throwable t) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException, so the cause is rethrown to surface the real
                    // failure; in that case error is never set.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(t);
                }
                // Kept for deliver, which runs on the UI thread.
                error = e;
            }
        }
        // The outcome is carried by the fields, not by this return value; deliver never reads its
        // argument.
        return false;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        // Runs on the UI thread once doInBackground returns.
        deliver(aBoolean);
    }

    protected void deliver(Boolean aBoolean) {
        BaseBottomSheetDialogFragment fragment = this.fragmentRef.get();
        if (fragment != null) {
            // The loader is hidden before the isAdded check, so it is turned off even when no
            // callback can be made.
            fragment.showLoader(false);
            if (fragment.isAdded() && this.callback != null) {
                // Success needs both the flag and a non-empty token; either one alone falls
                // through to the failure branches.
                if (this.success && !TextUtils.isEmpty(this.token)) {
                    this.callback.asBinder(this.user, this.token);
                    this.callback = null;
                    return;
                }
                Exception exc = this.error;
                if (exc == null) {
                    // With no exception, a received message is preferred, and a fixed string
                    // resource from the fragment is used when it is empty or null.
                    if (TextUtils.isEmpty(this.errorMessage)) {
                        this.callback.onTransact(this.user, fragment.getString(2131952853));
                    } else {
                        this.callback.onTransact(this.user, this.errorMessage);
                    }
                } else if (!(exc instanceof ServerErrorException)) {
                    // For any other exception its own message is passed, which can be null.
                    this.callback.onTransact(this.user, exc.getMessage());
                } else {
                    ServerErrorException serverErrorException = (ServerErrorException) exc;
                    try {
                        // A ServerErrorException is turned into text by WalletClient.cancel; if
                        // that conversion throws, the same fixed resource is read through the
                        // application object instead.
                        this.callback.onTransact(this.user,
                                WalletClient.cancel(serverErrorException));
                    } catch (Exception unused) {
                        this.callback.onTransact(this.user,
                                CnxComBaseApp.INotificationSideChannel().getString(2131952853));
                    }
                }
            }
        }
        this.callback = null;
    }

    // Rebuilds an obfuscated string from the key table
    private static String decode(int charBase, int lengthOffset, byte mask, int index, short shift) {
        String result;
        // The running state is kept in static fields of getContentPaddingBottom, so the whole
        // rebuild holds the lock on its cancelAll field, keeping concurrent calls from overwriting
        // each other's position and previous character.
        synchronized (getContentPaddingBottom.cancelAll) {
            StringBuilder builder = new StringBuilder();
            // A sum of -1 means the length is stored in the table itself; for example lengthOffset
            // -15 gives -15 + 14 = -1.
            int length = lengthOffset + keyStep;
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                if (writeTable != null) {
                    length = (byte) (writeTable[tableOffset + index] + keyStep);
                } else {
                    length = (short) (readTable[tableOffset + index] + keyStep);
                }
            }
            // A zero or negative length yields an empty string.
            if (length > 0) {
                // Reading starts at the last entry of the string and walks backwards; the extra 1
                // when the length came from the table keeps that length entry out of the
                // characters.
                getContentPaddingBottom.INotificationSideChannel = index + length - 2 + tableOffset
                        + (lengthFromTable ? 1 : 0);
                getContentPaddingBottom.onTransact = mask;
                // The first character comes straight from charBase plus keyBase, with no table
                // entry.
                getContentPaddingBottom.asInterface = (char) (charBase + keyBase);
                builder.append(getContentPaddingBottom.asInterface);
                getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
                getContentPaddingBottom.asBinder = 1;
                while (getContentPaddingBottom.asBinder < length) {
                    if (writeTable != null) {
                        byte b = writeTable[getContentPaddingBottom.INotificationSideChannel--];
                        // Each later character is the previous one plus the table entry shifted by
                        // shift and XORed with mask, so characters are stored as differences from
                        // their predecessor.
                        getContentPaddingBottom.asInterface = (char) (getContentPaddingBottom.cancel
                                + ((byte) (b + shift) ^ getContentPaddingBottom.onTransact));
                    } else {
                        short s = readTable[getContentPaddingBottom.INotificationSideChannel--];
                        getContentPaddingBottom.asInterface = (char) (getContentPaddingBottom.cancel
                                + ((short) (s + shift) ^ getContentPaddingBottom.onTransact));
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
     * The unchecked cast to the type parameter lets a checked Throwable be thrown without
     * declaring it, and the RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable obj) throws T {
        throw (T) obj;
    }

    /**
     * asBinder receives the token on success and onTransact receives the error text on failure.
     */
    public interface onTransact {
        void asBinder(UserIdentity user, String token);

        void onTransact(UserIdentity user, String message);
    }

}
