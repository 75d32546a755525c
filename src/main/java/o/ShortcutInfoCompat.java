/*
 * Runs a seed-based wallet operation for a UserIdentity in the background and reports success or
 * an error message to a getNamedColorStateListFromInt callback. onPreExecute and onResult bracket
 * the work by calling the fragment listener's asBinder with true and then with false.
 * doInBackground picks a Seed by className, builds a key from format and the seed key, reads a
 * payload through a helper class reached by reflection, and passes it to one of two WalletClient
 * operations. Failures are recorded in exception and turned into a message for the callback.
 */
package o;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.ref.WeakReference;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.exceptions.ServerErrorException;
import net.dalnevex.client.android.fragments.MainFragment;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.Seed;

public class ShortcutInfoCompat extends AsyncTask<String, Object, Boolean> {
    private Exception exception;
    private final WeakReference<MainFragment> fragmentRef;
    private final UserIdentity identity;
    /**
     * keyPrefix, tag and altName are passed unchanged to whichever WalletClient operation runs.
     */
    private final String keyPrefix;
    private final String altName;
    private final String tag;
    /**
     * Prefix of the key under which the payload is read; a null prefix becomes the text null
     * through string concatenation.
     */
    private final String format;
    /**
     * Selects which Seed is loaded, and is passed to the helper check and to WalletClient.
     */
    private final String className;
    /**
     * Cleared by onResult, so at most one result is delivered.
     */
    private getNamedColorStateListFromInt callback;

    public ShortcutInfoCompat(final UserIdentity identity,
                              final String className,
                              final String keyPrefix,
                              final String tag,
                              final String format,
                              final String altName,
                              final MainFragment fragment,
                              final getNamedColorStateListFromInt callback) {

        super();

        this.fragmentRef = new WeakReference<>(fragment);
        this.callback = callback;
        this.identity = identity;
        this.keyPrefix = keyPrefix;
        this.altName = altName;
        this.tag = tag;
        this.format = format;
        this.className = className;
    }

    @Override
    protected void onPreExecute() {
        final MainFragment f = this.fragmentRef.get();

        // The start signal goes out only when the fragment is attached and has a listener.
        if (null != f && f.isAdded() && null != f.mainFragmentListener) {
            f.mainFragmentListener.asBinder(true);
        }
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            final MainFragment f = this.fragmentRef.get();

            // Without an attached fragment the task returns false with no exception recorded, and
            // onResult reports that as the fallback error.
            if (null != f && f.isAdded()) {
                final boolean result;
                try {
                    final Seed seed;

                    // When WalletClient.asInterface is false, the helper's asInterface(className)
                    // picks the seed source: a match loads through onTransact and no match loads
                    // through asBinder. When the flag is true, onTransact is used directly.
                    if (!WalletClient.asInterface) {
                        // Checked through a helper class loaded at runtime
                        boolean matches;
                        try {
                            final Object[] args = {this.className};
                            matches = (Boolean) ((Class) lambda$new$1.asInterface((char) TextUtils.getTrimmedLength(""),
                                    257 - ExpandableListView.getPackedPositionGroup(0L), 52 - Color.red(0)))
                                    .getMethod("asInterface", String.class).invoke(null, args);
                        } catch (Throwable t) {
                            final Throwable cause = t.getCause();
                            if (null != cause) {
                                throw cause;
                            }
                            throw t;
                        }

                        if (!matches) {
                            seed = WalletClient.cancel().asBinder(this.className);
                        } else {
                            seed = WalletClient.cancel().onTransact(this.className);
                        }
                    } else {
                        seed = WalletClient.cancel().onTransact(this.className);
                    }

                    // A missing seed ends the task as a failure with no exception recorded.
                    if (null == seed) {
                        return false;
                    }

                    // For example, format "k_" and seed key "abc" give the key "k_abc".
                    final String payloadBodyKey = this.format + seed.getSeedKey();

                    // Read through a helper class loaded at runtime
                    final String payload;
                    try {
                        final Object[] args = new Object[2];
                        // The helper's onTransact(String, boolean) receives false as its second
                        // argument, alongside the key.
                        args[1] = false;
                        args[0] = payloadBodyKey;
                        final int first = (ViewConfiguration.getJumpTapTimeout() >> 16) + 6065;
                        final long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        payload = (String) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(first,
                                37 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                (char) (Color.red(0) + 53436))).getMethod("onTransact", String.class, boolean.class)
                                .invoke(null, args);
                    } catch (Throwable t) {
                        final Throwable cause = t.getCause();
                        if (null != cause) {
                            throw cause;
                        }
                        throw t;
                    }

                    // The same flag and helper check run again to pick the operation. Without a
                    // match, WalletClient.cancel(...) supplies the task result directly; otherwise
                    // WalletClient.onTransact(...) runs with the same seven arguments.
                    if (!WalletClient.asInterface) {
                        boolean matches;
                        try {
                            final Object[] args = {this.className};
                            final char c = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            matches = (Boolean) ((Class) lambda$new$1.asInterface(c,
                                    256 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                    Color.red(0) + 52)).getMethod("asInterface", String.class).invoke(null, args);
                        } catch (Throwable t) {
                            final Throwable cause = t.getCause();
                            if (null != cause) {
                                throw cause;
                            }
                            throw t;
                        }

                        if (!matches) {
                            return WalletClient.cancel().cancel(
                                    this.identity,
                                    this.className,
                                    this.keyPrefix,
                                    this.tag,
                                    payload,
                                    seed.getSeedKey(),
                                    this.altName
                            );
                        }
                    }

                    result = WalletClient.cancel().onTransact(
                            this.identity,
                            this.className,
                            this.keyPrefix,
                            this.tag,
                            payload,
                            seed.getSeedKey(),
                            this.altName
                    );
                } catch (Exception e) {
                    // Hand the error to a helper class loaded at runtime
                    try {
                        // Any Exception thrown inside the try lands here, including one rethrown
                        // from a failed helper call, so such failures reach the callback; Errors
                        // go on to the outer catch. The failure goes to the helper's
                        // asBinder(Throwable) before it is recorded.
                        final Object[] args = {e};
                        final int first = ExpandableListView.getPackedPositionGroup(0L) + 12209;
                        final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        final float complexToFloat = TypedValue.complexToFloat(0);
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(first,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 42,
                                (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                .getMethod("asBinder", Throwable.class).invoke(null, args);
                    } catch (Throwable t) {
                        final Throwable cause = t.getCause();
                        if (null != cause) {
                            throw cause;
                        }
                        throw t;
                    }
                    // Recording the failure before returning false lets onResult choose an error
                    // message.
                    this.exception = e;
                    return false;
                }

                return result;
            }

            return false;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected void onPostExecute(final Boolean result) {
        this.onResult(result);
    }

    protected void onResult(final Boolean result) {
        final MainFragment f = this.fragmentRef.get();

        if (null != f) {
            // The stop signal needs only a fragment and a listener; the fragment does not have to
            // be attached.
            if (null != f.mainFragmentListener) {
                f.mainFragmentListener.asBinder(false);
            }

            // The callback hears nothing if the fragment is detached or gone, but it is still
            // cleared below.
            if (f.isAdded() && null != this.callback) {
                // result is unboxed here; true means success and ignores any recorded exception.
                if (result) {
                    this.callback.onTransact(this.identity);
                } else if (null != this.exception) {
                    final Exception e = this.exception;

                    // Server errors are translated by WalletClient.cancel(e), with the app-wide
                    // string resource as the fallback if that throws.
                    if (e instanceof ServerErrorException) {
                        try {
                            this.callback.cancel(this.identity, WalletClient.cancel((ServerErrorException) e));
                        } catch (Exception nt) {
                            this.callback.cancel(this.identity, CnxComBaseApp.INotificationSideChannel().getString(2131952853));
                        }
                    } else {
                        this.callback.cancel(this.identity, e.getMessage());
                    }
                } else {
                    // When there is neither success nor an exception, as with a missing seed, the
                    // fallback string comes from the fragment itself.
                    this.callback.cancel(this.identity, f.getString(2131952853));
                }
            }
        }

        this.callback = null;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
