package o;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.Map;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.exceptions.ServerErrorException;
import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;

/**
 * Loads the identity's crypto deposit addresses (by currency symbol) off the main thread, then
 * reports once to the callback while the dialog is still added.
 */
public class PackageInfoCompat$Api28Impl extends AsyncTask<String, Void, Map<String, String>> {
    private final UserIdentity identity;
    private final boolean refresh;
    private final WeakReference<BaseBottomSheetDialogFragment> fragmentRef;
    private asBinder callback;
    private Exception error;

    public interface asBinder {
        void onTransact(UserIdentity identity, Map<String, String> addresses);

        void cancel(UserIdentity identity, String error);
    }

    public PackageInfoCompat$Api28Impl(UserIdentity identity, boolean refresh, BaseBottomSheetDialogFragment fragment, asBinder callback) {
        this.identity = identity;
        this.refresh = refresh;
        this.fragmentRef = new WeakReference<>(fragment);
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        BaseBottomSheetDialogFragment fragment = fragmentRef.get();
        if (fragment != null && fragment.isAdded()) {
            fragment.showLoader(true);
        }
    }

    @Override
    protected Map<String, String> doInBackground(String... params) {
        try {
            return UnusedAppRestrictionsBackportService.cancel().depositAddresses(identity, refresh);
        } catch (Exception e) {
            error = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(Map<String, String> addresses) {
        BaseBottomSheetDialogFragment fragment = fragmentRef.get();
        if (fragment != null) {
            fragment.showLoader(false);
            if (fragment.isAdded() && callback != null) {
                if (addresses != null) {
                    callback.onTransact(identity, addresses);
                } else if (error instanceof ServerErrorException) {
                    callback.cancel(identity, UnusedAppRestrictionsBackportService.cancel((ServerErrorException) error));
                } else {
                    callback.cancel(identity, error == null || error.getMessage() == null
                            ? CnxComBaseApp.INotificationSideChannel().getString(2131952853) : error.getMessage());
                }
            }
        }
        callback = null;
    }
}
