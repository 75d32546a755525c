/*
 * Loads a list of Transaction records for one UserIdentity on a background thread and reports the
 * outcome through the onTransact callback. onPreExecute switches the optional buildActionExtrasMap
 * loader on with asBinder(true). doInBackground reaches a service object through three reflective
 * calls and asks it for transactions using the identity, the requestCode and a limit.
 * onPostExecute switches the loader off and delivers either the list or an error message. The
 * loader's asInterface() result gates both the fetch and the delivery.
 */
package o;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.Transaction;

public class getProtection extends AsyncTask {
    /**
     * Cleared in asInterface after the result is handled, so each task reports at most once.
     */
    private onTransact callback;
    private UserIdentity identity;
    /**
     * Fixed to Integer.MAX_VALUE by the constructor and passed as the last argument of the
     * reflective fetch.
     */
    private int limit;
    /**
     * Set only when the background fetch throws an Exception. It is read on the main thread to
     * choose the failure message.
     */
    private Exception error;
    private buildActionExtrasMap loader;
    private int requestCode;

    public interface onTransact {
        void asBinder(UserIdentity userIdentity, String message);

        void INotificationSideChannel(UserIdentity userIdentity, ArrayList<Transaction> transactions);
    }

    @Override // android.os.AsyncTask
    protected Object doInBackground(Object[] params) {
        return onTransact((String[]) params);
    }

    @Override // android.os.AsyncTask
    protected void onPostExecute(Object result) {
        asInterface((ArrayList) result);
    }

    protected void asInterface(ArrayList<Transaction> arrayList) {
        buildActionExtrasMap buildactionextrasmap = this.loader;
        // When a loader exists and its asInterface() is false, the loader reset and the callback
        // are both skipped, but the callback field is still cleared below.
        if (buildactionextrasmap == null || buildactionextrasmap.asInterface()) {
            if (this.loader != null) {
                this.loader.asBinder(false);
            }
            onTransact callback = this.callback;
            if (callback != null) {
                // There are three outcomes. A non-null list means success. A recorded Exception
                // sends its message, which may itself be null. A null list with no recorded error
                // sends the string resource 2131952853.
                if (arrayList != null) {
                    callback.INotificationSideChannel(this.identity, arrayList);
                } else if (this.error != null) {
                    callback.asBinder(this.identity, this.error.getMessage());
                } else {
                    callback.asBinder(this.identity, CnxComBaseApp.INotificationSideChannel().getString(2131952853));
                }
            }
        }
        this.callback = null;
    }

    public getProtection(UserIdentity userIdentity, int i, buildActionExtrasMap buildactionextrasmap, onTransact callback) {
        this.loader = buildactionextrasmap;
        this.callback = callback;
        this.identity = userIdentity;
        this.requestCode = i;
        this.limit = Integer.MAX_VALUE;
    }

    @Override // android.os.AsyncTask
    protected void onPreExecute() {
        buildActionExtrasMap buildactionextrasmap = this.loader;
        if (buildactionextrasmap != null) {
            buildactionextrasmap.asBinder(true);
        }
    }

    protected ArrayList<Transaction> onTransact(String... strArr) {
        try {
            // Returns null without calling the service when the loader reports false, so
            // onPostExecute then sees neither a list nor an error.
            if (this.loader != null && !this.loader.asInterface()) {
                return null;
            }
            try {
                // Resolve the transaction source reflectively, then load the transactions from it
                Object service;
                try {
                    // First step: a static no-argument asBinder on the looked-up class returns the
                    // service instance. Each reflective step rethrows the cause of what it caught
                    // when there is one, so an exception thrown inside the invoked method reaches
                    // the outer catch as itself instead of wrapped.
                    service = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.indexOf("", "", 0, 0) + 5196, Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L) + 14, (char) (View.resolveSize(0, 0) + 9606))).getMethod("asBinder", (Class[]) null).invoke(null, (Object[]) null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                Object source;
                try {
                    // Second step: IconCompatParcelizer is called on that service to obtain the
                    // object that performs the fetch.
                    source = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L) + 5195, 14 - TextUtils.getCapsMode("", 0, 0), (char) (Drawable.resolveOpacity(0, 0) + 9606))).getMethod("IconCompatParcelizer", (Class[]) null).invoke(service, (Object[]) null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                try {
                    // Third step: cancel(UserIdentity, int, int) is invoked with the identity,
                    // requestCode and limit. Its ArrayList result goes straight to onPostExecute.
                    return (ArrayList) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(View.resolveSizeAndState(0, 0, 0) + 5263, 17 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) (Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 24691))).getMethod("cancel", UserIdentity.class, Integer.TYPE, Integer.TYPE).invoke(source, this.identity, Integer.valueOf(this.requestCode), Integer.valueOf(this.limit));
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            } catch (Exception e) {
                // An Exception from any step is passed to a static asBinder(Throwable) on another
                // looked-up class, then stored in error, and the task yields null. Throwables that
                // are not Exceptions skip this and propagate.
                try {
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209 - ((android.os.Process.getThreadPriority(0) + 20) >> 6), TextUtils.indexOf("", "", 0, 0) + 42, (char) View.resolveSize(0, 0))).getMethod("asBinder", Throwable.class).invoke(null, new Object[]{e});
                    this.error = e;
                    return null;
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
        } catch (Throwable th2) {
            // Rethrows the Throwable unchanged without wrapping, even though the method declares
            // no checked exceptions.
            throw sneakyThrow(th2);
        }
    }

    /**
     * The unchecked cast to T, with T inferred as RuntimeException at the call site, lets the
     * compiler accept throwing any Throwable. The RuntimeException return is never produced.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
