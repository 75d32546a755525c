/*
 * Loads the payment codes of one user identity on a background thread and hands them to a
 * CodeListListener on the main thread. doInBackground makes three chained reflective calls, each
 * on a class returned by PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel: a static
 * asInterface(Context), then writeTypedObject() on its result, then onTransact(UserIdentity) on
 * that manager. A failure is passed to a static asBinder(Throwable) and kept in error.
 * deliverCodes then picks onSuccess or onError from the result and that field, and releases the
 * listener.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.fragments.MainFragment;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.WalletPaymentCode;

public class PaymentCodeListTask extends AsyncTask<String, Void, ArrayList<WalletPaymentCode>> {

	/**
	 * Held weakly so a pending task does not keep a detached fragment in memory; both the
	 * background step and delivery re-read it.
	 */
	private WeakReference<MainFragment> fragmentRef;
	/**
	 * Set only in the exception path of doInBackground; deliverCodes reads it to choose the error
	 * message.
	 */
	private Exception error;
	private CodeListListener listener;
	private UserIdentity identity;

	public interface CodeListListener {
		void onSuccess(UserIdentity identity, ArrayList<WalletPaymentCode> list);
		void onError(UserIdentity identity, String errmsg);
	}

	public PaymentCodeListTask(UserIdentity identity, MainFragment fragment, CodeListListener listener) {
		fragmentRef = new WeakReference<>(fragment);
		this.listener = listener;
		this.identity = identity;
	}

	@Override
	protected void onPreExecute() {

	}

	@Override
	@SuppressWarnings("unchecked")
	protected ArrayList<WalletPaymentCode> doInBackground(String... params) {
		MainFragment fragment = fragmentRef.get();
		// Ends the work early with null and no stored error; deliverCodes checks the fragment
		// again before calling the listener.
		if (fragment == null || !fragment.isAdded()) {
			return null;
		}

		try {
			try {
				Context ctx = CnxComBaseApp.asInterface();
				Object instance;
				try {
					// The static asInterface(Context) of the looked-up class receives the
					// application context; its result is the receiver of the next call.
					instance = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5195
							- TextUtils.indexOf("", '0', 0, 0),
							14 - (ViewConfiguration.getFadingEdgeLength() >> 16),
							(char) (9606 - TextUtils.getOffsetAfter("", 0))))
							.getMethod("asInterface", Context.class).invoke(null, new Object[] {ctx});
				} catch (Throwable t) {
					// Method.invoke wraps whatever the target throws, so the cause is rethrown to
					// let the real exception reach the handlers below; a failure without a cause
					// is rethrown as is.
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
				Object manager;
				try {
					long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
					// The no-argument writeTypedObject on the instance yields the manager that
					// answers the list query.
					manager = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5197
							- (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
							14 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
							(char) (9606 - (ViewConfiguration.getScrollBarSize() >> 8))))
							.getMethod("writeTypedObject").invoke(instance);
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
				try {
					long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
					// The cast is unchecked, so the element type of the returned list is not
					// verified here.
					return (ArrayList<WalletPaymentCode>) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5240
							- (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
							13 - Color.red(0), (char) (23930 - MotionEvent.axisFromString(""))))
							.getMethod("onTransact", UserIdentity.class).invoke(manager, new Object[] {this.identity});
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
					// The exception is handed to a static asBinder(Throwable) before being stored;
					// if that call throws, the throwable leaves doInBackground and error stays
					// unset.
					int first = (ViewConfiguration.getEdgeSlop() >> 16) + 12209;
					int second = (ViewConfiguration.getTapTimeout() >> 16) + 42;
					double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
					((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(first, second,
							(char) (decDegrees > 0.0 ? 1
							: decDegrees == 0.0 ? 0 : -1))).getMethod("asBinder", Throwable.class)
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
			// Errors and anything thrown from the exception handler land here and are rethrown
			// unchanged through sneakyThrow.
			throw sneakyThrow(t);
		}
	}

	@Override
	protected void onPostExecute(ArrayList<WalletPaymentCode> result) {
		deliverCodes(result);
	}

	protected void deliverCodes(ArrayList<WalletPaymentCode> result) {
		MainFragment fragment = fragmentRef.get();
		// Nothing is delivered once the fragment is gone or detached.
		if (fragment != null && fragment.isAdded()) {
			if (listener != null) {
				if (result != null) {
					listener.onSuccess(this.identity, result);
				}
				else if (error != null) {
					listener.onError(this.identity, error.getMessage());
				} else {
					// Covers a null result with no stored error, such as the early return or a
					// null list from onTransact, using a fixed string resource.
					listener.onError(this.identity, fragment.getString(2131952853));
				}
			}
		}
		// Cleared on every path, so the listener is notified at most once and is not retained by
		// the finished task.
		listener = null;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to the type parameter lets a checked Throwable escape without a throws clause;
		// the RuntimeException return type lets callers write throw sneakyThrow(t) even though it
		// never returns.
		throw (T) thrown;
	}
}
