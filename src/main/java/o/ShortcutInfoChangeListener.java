/*
 * Loads the list of WalletCountry entries for a UserIdentity on a background thread and reports it
 * to an INotificationSideChannel listener. onPreExecute shows the fragment's loader.
 * doInBackground fetches through WalletClient and records any failure in exception. onPostExecute
 * then hides the loader and passes either the list or an error message to the listener. The
 * fragment is held weakly, so the task does not keep it alive between steps.
 */
package o;

import android.graphics.Color;
import android.os.AsyncTask;
import android.telephony.cdma.CdmaCellLocation;
import android.view.ViewConfiguration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.exceptions.ServerErrorException;
import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.WalletCountry;

public class ShortcutInfoChangeListener extends AsyncTask<String, Object, ArrayList<WalletCountry>> {
    private Exception exception;
    /**
     * Cleared after the first delivery, so a second call to deliverResult notifies no one.
     */
    private INotificationSideChannel listener;
    private final WeakReference<BaseBottomSheetDialogFragment> fragmentRef;
    private final UserIdentity identity;
    /**
     * Passed to WalletClient together with identity on the fetch.
     */
    private final boolean refresh;

    public ShortcutInfoChangeListener(final UserIdentity identity,
                                      final boolean refresh,
                                      final BaseBottomSheetDialogFragment fragment,
                                      final INotificationSideChannel listener) {

        super();
        this.fragmentRef = new WeakReference<>(fragment);
        this.listener = listener;
        this.identity = identity;
        this.refresh = refresh;
    }

    @Override
    protected void onPreExecute() {
        final BaseBottomSheetDialogFragment f = this.fragmentRef.get();

        // The loader is shown only on a fragment that is attached and not being removed.
        if (null != f && f.isAdded() && !f.isRemoving()) {
            // Show the loader while loading
            f.showLoader(true);
        }
    }

    @Override
    protected ArrayList<WalletCountry> doInBackground(String... params) {
        try {
            final BaseBottomSheetDialogFragment f = this.fragmentRef.get();

            try {
                return WalletClient.cancel().INotificationSideChannel$Stub$Proxy(this.identity, this.refresh);
            } catch (Exception e) {
                // Hand the error to a helper class loaded at runtime
                try {
                    // The helper's asBinder(Throwable) receives the failure before it is recorded.
                    // If that call itself fails, its throwable leaves doInBackground through
                    // sneakyThrow and exception stays null.
                    final Object[] args = {e};
                    final int first = -16765007 - Color.rgb(0, 0, 0);
                    final double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(first,
                            (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 42,
                            (char) (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                            .getMethod("asBinder", Throwable.class).invoke(null, args);
                } catch (Throwable t) {
                    final Throwable cause = t.getCause();
                    if (null != cause) {
                        throw cause;
                    }
                    throw t;
                }

                // Returning null with exception set tells deliverResult to report this failure
                // instead of a list; AsyncTask makes this write visible to onPostExecute.
                this.exception = e;
                return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected void onPostExecute(final ArrayList<WalletCountry> countries) {
        this.deliverResult(countries);
    }

    protected void deliverResult(final ArrayList<WalletCountry> countries) {
        final BaseBottomSheetDialogFragment f = this.fragmentRef.get();

        if (null != f) {
            // Hiding the loader requires only that the fragment be attached.
            if (f.isAdded()) {
                // Hide the loader
                f.showLoader(false);
            }
        }

        // Notify the result
        if (null != this.listener) {
            // The listener is notified even when the fragment is gone. A non-null list takes
            // precedence over any recorded exception, and an empty list still counts as success.
            if (null != countries) {
                this.listener.onTransact(this.identity, countries);
            } else if (null != this.exception) {
                final Exception e = this.exception;
                // For a server error the message comes from WalletClient.cancel(e); if that
                // throws, the fallback string resource is reported instead.
                if (e instanceof ServerErrorException) {
                    try {
                        this.listener.onTransact(this.identity, WalletClient.cancel((ServerErrorException) e));
                    } catch (Exception nt) {
                        this.listener.onTransact(this.identity, CnxComBaseApp.INotificationSideChannel().getString(2131952853));
                    }
                } else {
                    // getMessage may return null, and the listener receives it as it is.
                    this.listener.onTransact(this.identity, e.getMessage());
                }
            } else {
                // A null list with no recorded exception gets the same fallback string resource.
                this.listener.onTransact(this.identity, CnxComBaseApp.INotificationSideChannel().getString(2131952853));
            }
        }

        this.listener = null;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface INotificationSideChannel {
        public void onTransact(final UserIdentity identity, final ArrayList<WalletCountry> countries);

        public void onTransact(final UserIdentity identity, final String error);
    }
}
