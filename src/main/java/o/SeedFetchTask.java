/*
 * Fetches the wallet Seed for a user identity and token on a background thread and reports it to a
 * ResultListener, toggling a LoaderHost's loading state around the work. Unless
 * WalletClient.asInterface is set, a reflective static asInterface(String) check on the token
 * decides between asBinder(token) and onTransact(token) on WalletClient.cancel(). Failures are
 * forwarded to a static asBinder(Throwable) and kept in error. deliverSeed maps the outcome to a
 * callback, turning ServerErrorException into a message through WalletClient.cancel(e), then drops
 * the listener and loader.
 */
package o;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.exceptions.ServerErrorException;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.Seed;

public class SeedFetchTask extends AsyncTask<String, Void, Seed> {

	/**
	 * Held strongly and optional; when null the task runs and delivers without any attachment
	 * check.
	 */
	private LoaderHost loader;
	private Exception error;
	private ResultListener listener;
	private UserIdentity identity;
	private String token;

	public interface ResultListener {
		void onSuccess(UserIdentity identity, String token, Seed seed);
		void onError(UserIdentity identity, String errmsg);
	}

	public SeedFetchTask(UserIdentity identity, String token, LoaderHost loader, ResultListener listener) {
		this.loader = loader;
		this.listener = listener;
		this.identity = identity;
		this.token = token;
	}

	@Override
	protected void onPreExecute() {
		if (loader != null) {
			loader.setLoading(true);
		}
	}

	@Override
	protected Seed doInBackground(String... params) {
		// Only an existing but detached loader stops the work; a null loader lets it proceed.
		if (loader != null && !loader.isAttached()) {
			return null;
		}
		try {
			try {
				if (!WalletClient.asInterface) {
					boolean result;
					try {
						// The token goes to a static asInterface(String) whose Boolean result is
						// unboxed here, so a null return would throw inside this try.
						result = (Boolean) ((Class<?>) lambda$new$1.asInterface((char) (ViewConfiguration.getEdgeSlop()
								>> 16), 257 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
								(ViewConfiguration.getEdgeSlop() >> 16) + 52))
								.getMethod("asInterface", String.class).invoke(null, new Object[] {token});
					} catch (Throwable t) {
						Throwable cause = t.getCause();
						if (cause != null) {
							throw cause;
						}
						throw t;
					}
					// A false check routes the token to asBinder instead of onTransact.
					if (!result) {
						return WalletClient.cancel().asBinder(token);
					}
				}
				// Reached when the flag is set or the check returned true.
				return WalletClient.cancel().onTransact(token);
			} catch (Exception ex) {
				// forward the exception before keeping it for the listener
				try {
					// Forwards the exception to a static asBinder(Throwable) before storing it; if
					// forwarding throws, error stays null.
					long uptimeMillis = SystemClock.uptimeMillis();
					((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12210
							- (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
							(ViewConfiguration.getKeyRepeatDelay() >> 16) + 42,
							(char) View.combineMeasuredStates(0, 0))).getMethod("asBinder", Throwable.class)
							.invoke(null, new Object[] {ex});
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
				error = ex;
				return null;
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	protected void onPostExecute(Seed result) {
		deliverSeed(result);
	}

	protected void deliverSeed(Seed seed) {
		// Delivery proceeds with no loader or an attached one; a detached loader suppresses both
		// the loader update and the callback.
		if (loader == null || loader.isAttached()) {
			if (loader != null) {
				loader.setLoading(false);
			}
			if (listener != null) {
				if (seed != null) {
					listener.onSuccess(this.identity, this.token, seed);
				}
				else if (error != null) {
					// Server errors get a message built from the exception by
					// WalletClient.cancel(e) instead of getMessage().
					if (error instanceof ServerErrorException) {
						ServerErrorException e = (ServerErrorException) error;
						try {
							listener.onError(this.identity, WalletClient.cancel(e));
						} catch (Exception ex) {
							// If building that message throws, the fixed string resource from the
							// application object is used instead.
							listener.onError(this.identity, CnxComBaseApp.INotificationSideChannel().getString(2131952853));
						}
					} else {
						listener.onError(this.identity, error.getMessage());
					}
				} else {
					// No fragment is held here, so the fallback text comes from the
					// application-level object.
					listener.onError(this.identity, CnxComBaseApp.INotificationSideChannel().getString(2131952853));
				}
			}
		}
		// Both references are dropped after any delivery, so the listener fires at most once and
		// neither is retained.
		this.listener = null;
		this.loader = null;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Throws the given Throwable as an unchecked type; the return type only serves the throw
		// sneakyThrow(t) form.
		throw (T) thrown;
	}
}
