/*
 * Fetches the wallet payment requests of one user identity on a background thread and passes them
 * to a ListListener on the main thread. The background step calls a static asInterface(Context),
 * then read() on its result, then INotificationSideChannel(UserIdentity) on that manager,
 * resolving each class through PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel. Failures
 * are forwarded to a static asBinder(Throwable) and stored in error for deliverList. deliverList
 * chooses the callback and then releases the listener.
 */
package o;

import android.content.Context;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.fragments.MainFragment;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.WalletPaymentRequest;

public class RequestListTask extends AsyncTask<String, Void, ArrayList<WalletPaymentRequest>> {

	/**
	 * Weak reference so the task never extends the fragment's lifetime.
	 */
	private WeakReference<MainFragment> fragmentRef;
	private Exception error;
	private ListListener listener;
	private UserIdentity identity;

	public interface ListListener {
		void onSuccess(UserIdentity identity, ArrayList<WalletPaymentRequest> list);
		void onError(UserIdentity identity, String errmsg);
	}

	public RequestListTask(UserIdentity identity, MainFragment fragment, ListListener listener) {
		fragmentRef = new WeakReference<>(fragment);
		this.listener = listener;
		this.identity = identity;
	}

	@Override
	protected void onPreExecute() {
		// do nothing here
	}

	@Override
	@SuppressWarnings("unchecked")
	protected ArrayList<WalletPaymentRequest> doInBackground(String... params) {
		MainFragment fragment = fragmentRef.get();
		// Skipping the work leaves both result and error null.
		if (fragment == null || !fragment.isAdded()) {
			return null;
		}

		try {
			try {
				Context ctx = CnxComBaseApp.asInterface();
				Object instance;
				try {
					// Obtains the context-bound instance from a static asInterface(Context); later
					// steps depend on this result.
					instance = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5196
							- TextUtils.indexOf("", "", 0), ExpandableListView.getPackedPositionChild(0L) + 15,
							(char) (KeyEvent.keyCodeFromString("") + 9606))).getMethod("asInterface", Context.class)
							.invoke(null, new Object[] {ctx});
				} catch (Throwable t) {
					// Rethrowing the cause keeps the original exception type for the catch block
					// below instead of the reflective wrapper.
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
				Object manager;
				try {
					// read() on the instance supplies the manager queried next.
					manager = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5196
							- (ViewConfiguration.getKeyRepeatDelay() >> 16),
							(ViewConfiguration.getTapTimeout() >> 16) + 14,
							(char) (TextUtils.getOffsetBefore("", 0) + 9606))).getMethod("read")
							.invoke(instance);
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
				try {
					int first = 5253 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
					long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
					// INotificationSideChannel(UserIdentity) on the manager produces the list; the
					// unchecked cast does not check element types.
					return (ArrayList<WalletPaymentRequest>) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(first,
							11 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
							(char) (7506 - (ViewConfiguration.getJumpTapTimeout() >> 16))))
							.getMethod("INotificationSideChannel", UserIdentity.class).invoke(manager, new Object[] {this.identity});
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
			}
			catch (Exception ex) {
				// forward the exception before keeping it for the listener
				try {
					// The exception goes to a static asBinder(Throwable) before being kept; a
					// throw here bypasses the assignment to error.
					long elapsedRealtime = SystemClock.elapsedRealtime();
					((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12210
							- (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
							42 - KeyEvent.getDeadChar(0, 0), (char) TextUtils.getTrimmedLength("")))
							.getMethod("asBinder", Throwable.class).invoke(null, new Object[] {ex});
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
				// Stored for deliverList; null is returned so the listener gets onError instead of
				// an empty list.
				error = ex;
				return null;
			}
		} catch (Throwable t) {
			// Rethrows Errors and throwables from the exception handler unchanged, which ends the
			// background step abnormally.
			throw sneakyThrow(t);
		}
	}

	@Override
	protected void onPostExecute(ArrayList<WalletPaymentRequest> result) {
		deliverList(result);
	}

	protected void deliverList(ArrayList<WalletPaymentRequest> result) {
		MainFragment fragment = fragmentRef.get();
		if (fragment != null && fragment.isAdded()) {
			// A null listener skips notification but still reaches the cleanup below.
			if (listener != null) {
				if (result != null) {
					listener.onSuccess(this.identity, result);
				}
				else if (error != null) {
					listener.onError(this.identity, error.getMessage());
				} else {
					// A null list without a stored exception, including one returned by the
					// manager itself, gets the fixed string resource.
					listener.onError(this.identity, fragment.getString(2131952853));
				}
			}
		}
		// Released unconditionally so the finished task holds no reference to the caller.
		listener = null;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The generic cast bypasses checked-exception rules; the method always throws.
		throw (T) thrown;
	}
}
