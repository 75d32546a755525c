/*
 * Submits one wallet payment request on a background thread and reports the outcome to a
 * PaymentListener, showing the fragment's loader while it runs. doInBackground calls a static
 * asInterface(Context), then read() on its result, then cancel(WalletPaymentRequest) on that
 * manager. Each call goes reflectively through a class returned by
 * PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel. The task returns true on success and
 * null on failure, with the exception kept in error. deliverPayment hides the loader and calls
 * onSuccess or onError with the request's local user identity.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.ref.WeakReference;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.wallet.models.WalletPaymentRequest;

public class PaymentRequestTask extends AsyncTask<String, Void, Boolean> {

	private WalletPaymentRequest request;
	/**
	 * Weak so the task does not pin a dismissed bottom sheet; each phase re-checks it before use.
	 */
	private WeakReference<BaseBottomSheetDialogFragment> fragmentRef;
	private Exception error;
	private PaymentListener listener;

	public PaymentRequestTask(WalletPaymentRequest request, BaseBottomSheetDialogFragment fragment, PaymentListener listener) {
		fragmentRef = new WeakReference<>(fragment);
		this.listener = listener;
		this.request = request;
	}

	@Override
	protected void onPreExecute() {
		BaseBottomSheetDialogFragment fragment = fragmentRef.get();
		// The loader is not shown for a sheet that is already being removed.
		if (fragment != null && fragment.isAdded() && !fragment.isRemoving()) {
			fragment.showLoader(true);
		}
	}

	@Override
	protected Boolean doInBackground(String... params) {
		BaseBottomSheetDialogFragment fragment = fragmentRef.get();
		// The early null carries no error, so delivery, if the sheet is still attached, falls
		// through to the generic message.
		if (fragment == null || !fragment.isAdded()) {
			return null;
		}

		try {
			try {
				Context ctx = CnxComBaseApp.asInterface();
				Object instance;
				try {
					// The application context goes to the static asInterface of the looked-up
					// class; its return value is the target of read() below.
					instance = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getMinimumFlingVelocity()
							>> 16) + 5196, 14 - Color.alpha(0),
							(char) (9606 - (ViewConfiguration.getEdgeSlop() >> 16))))
							.getMethod("asInterface", Context.class).invoke(null, new Object[] {ctx});
				} catch (Throwable t) {
					// Unwraps the invocation wrapper so the handler sees the exception actually
					// thrown by the target method.
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
				Object manager;
				try {
					// read() on the instance yields the manager that takes the payment request.
					manager = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getDoubleTapTimeout()
							>> 16) + 5196, Color.rgb(0, 0, 0) + 16777230,
							(char) (9606 - KeyEvent.normalizeMetaState(0)))).getMethod("read")
							.invoke(instance);
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
				try {
					float minVolume = AudioTrack.getMinVolume();
					((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5253
							- (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), TextUtils.indexOf("", '0') + 11,
							(char) (7506 - (ViewConfiguration.getTapTimeout() >> 16))))
							.getMethod("cancel", WalletPaymentRequest.class).invoke(manager, new Object[] {this.request});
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
					// The exception is forwarded to a static asBinder(Throwable) first; if that
					// forwarding throws, error is never set and the throwable escapes through
					// sneakyThrow.
					long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
					int first = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 12208;
					int second = 42 - Drawable.resolveOpacity(0, 0);
					long zoomControlsTimeoutAgain = ViewConfiguration.getZoomControlsTimeout();
					((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(first, second,
							(char) ((zoomControlsTimeoutAgain < 0L ? -1 : zoomControlsTimeoutAgain == 0L ? 0 : 1) - 1)))
							.getMethod("asBinder", Throwable.class).invoke(null, new Object[] {ex});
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
			// Reached only after all three calls complete, so the Boolean acts purely as a success
			// flag; every failure path yields null.
			return true;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	protected void onPostExecute(Boolean result) {
		deliverPayment(result);
	}

	protected void deliverPayment(Boolean result) {
		BaseBottomSheetDialogFragment fragment = fragmentRef.get();
		if (fragment != null && fragment.isAdded()) {
			// The loader is hidden only while the sheet is attached; a detached sheet gets neither
			// the loader update nor a callback.
			fragment.showLoader(false);
			if (listener != null) {
				if (result != null) {
					// The identity reported back comes from the request, not from a separately
					// stored field.
					listener.onSuccess(this.request.getLocalUserIdentity());
				}
				else if (error != null) {
					listener.onError(this.request.getLocalUserIdentity(), error.getMessage());
				} else {
					// Same fixed string resource used by the other tasks when no exception was
					// captured.
					listener.onError(this.request.getLocalUserIdentity(), fragment.getString(2131952853));
				}
			}
		}
		// Dropped on every path so a later delivery cannot notify the same listener again.
		listener = null;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Rethrows any Throwable unchecked; the declared return type exists only so call sites can
		// use throw.
		throw (T) thrown;
	}
}
