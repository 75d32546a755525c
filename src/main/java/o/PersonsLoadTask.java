/*
 * Loads a person list for one user in the background while a bottom-sheet dialog shows a loader,
 * then reports the outcome through a Listener. onPreExecute shows the loader, doInBackground
 * builds a URL, signs it through a reflectively resolved helper, sends the request and fills the
 * result fields, and onPostExecute hands off to deliverResult. deliverResult reads those fields to
 * choose the success or error callback. The fragment is held weakly and checked at every step, so
 * a dismissed dialog gets no callbacks.
 */
package o;

import android.media.AudioTrack;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

import java.lang.ref.WeakReference;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.exceptions.ServerErrorException;
import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;

import org.json.JSONObject;

public class PersonsLoadTask extends AsyncTask<String,Void,Boolean> {

	private UserIdentity user;

	/**
	 * Held weakly so the running task does not keep a closed dialog alive; each phase re-reads it
	 * and skips UI work when it is gone or detached.
	 */
	private WeakReference<BaseBottomSheetDialogFragment> fragmentRef;
	private Listener listener;

	private String baseUrl;
	private String locale;
	private final double timestamp;

	private final openFile.asBinder requestParams;
	private final String accountId;
	private final String deviceKey;
	private final String sessionKey;

	/**
	 * These result fields are written in doInBackground and read only in deliverResult on the main
	 * thread.
	 */
	private boolean succeeded;
	private String successMessage;
	private String errorMessage;
	private Exception lastError;

	/**
	 * Source table that decode copies character ranges from.
	 */
	private static char[] keyChars = {};

	public PersonsLoadTask(UserIdentity user, openFile.asBinder params, String accountId, String deviceKey, double timestamp, String sessionKey, String locale, String baseUrl, BaseBottomSheetDialogFragment fragment, Listener listener) {
		fragmentRef = new WeakReference<BaseBottomSheetDialogFragment>(fragment);
		this.listener = listener;

		this.requestParams = params;
		this.accountId = accountId;
		this.deviceKey = deviceKey;
		this.timestamp = timestamp;
		this.sessionKey = sessionKey;
		this.user = user;
		this.locale = locale;
		this.baseUrl = baseUrl;
	}

	@Override
	protected void onPreExecute() {
		BaseBottomSheetDialogFragment baseDialogFragment = fragmentRef.get();
		if (baseDialogFragment != null && baseDialogFragment.isAdded()) {
			baseDialogFragment.showLoader(true);
		}
	}

	@Override
	protected Boolean doInBackground(String... params) {
		// These two decoded strings are the JSON keys for the error text (message1) and the
		// success text (message2), used at both response levels below.
		String message1 = decode(null, new int[]{}, true).intern();
		String message2 = decode(new byte[]{}, new int[]{}, false).intern();
		BaseBottomSheetDialogFragment baseDialogFragment = fragmentRef.get();
		if (baseDialogFragment != null && baseDialogFragment.isAdded()) {
			try {
				// Without usable user info or a relative path, the task stops before any network
				// call.
				getNamedInt localInfo = WalletClient.cancel().INotificationSideChannel$Stub$Proxy(user);
				if (localInfo == null || !localInfo.onTransact()) {
					return Boolean.FALSE;
				}
				String localurl = localInfo.asInterface();
				if (localurl == null) {
					return Boolean.FALSE;
				}
				String url = baseUrl + localurl;
				String signedUrl;
				try {
					// the helper class is resolved at runtime
					float maxVolume = AudioTrack.getMaxVolume();
					// The class and method are looked up at runtime and invoked statically with
					// the full URL and false; the returned string is the URL actually sent.
					signedUrl = (String) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
							TextUtils.lastIndexOf("", '0', 0, 0) + 6066,
							36 - TextUtils.getTrimmedLength(""),
							(char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 53435)))
							.getMethod("onTransact", String.class, boolean.class).invoke(null, url, false);
				} catch (Throwable t) {
					// Reflection wraps failures, so the cause is rethrown when present so callers
					// see the original exception.
					Throwable cause = t.getCause();
					throw sneakyThrow(cause != null ? cause : t);
				}
				JSONObject response;
				// Picks one of two request calls depending on whether requestParams supplies a
				// value from asInterface.
				if (requestParams.asInterface() == null) {
					response = WalletClient.cancel().INotificationSideChannel(user, requestParams.asBinder(), accountId, deviceKey, timestamp, sessionKey, locale, signedUrl, localurl);
				} else {
					response = WalletClient.cancel().cancel(user, requestParams.asInterface(), accountId, deviceKey, timestamp, sessionKey, locale, signedUrl, localurl);
				}
				// getBoolean throws when the key is missing, which lands in the catch below and is
				// recorded as lastError.
				succeeded = response.getBoolean(decode(new byte[]{}, new int[]{}, true).intern());
				if (succeeded) {
					// After a success, a base URL is stored for the user only if none is recorded
					// yet.
					if (edit$default.asInterface(user) == null) {
						edit$default.asBinder(user, baseUrl);
					}
				}
				// Messages in the nested object are read first; top-level messages read afterwards
				// overwrite them.
				if (response.has(decode(new byte[]{}, new int[]{}, true).intern())) {
					JSONObject responseInfo = response.getJSONObject(decode(new byte[]{}, new int[]{}, true).intern());
					if (responseInfo.has(message2) && !responseInfo.isNull(message2)) successMessage = responseInfo.getString(message2);
					if (responseInfo.has(message1) && !responseInfo.isNull(message1)) errorMessage = responseInfo.getString(message1);
				}
				if (response.has(message1) && !response.isNull(message1)) {
					errorMessage = response.getString(message1);
				}
				if (response.has(message2) && !response.isNull(message2)) {
					successMessage = response.getString(message2);
				}
			} catch (Exception ex) {
				try {
					// error reporter resolved at runtime
					long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
					((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
							12210 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
							42 - ExpandableListView.getPackedPositionType(0L),
							(char) KeyEvent.normalizeMetaState(0)))
							.getMethod("asBinder", Throwable.class).invoke(null, ex);
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					throw sneakyThrow(cause != null ? cause : t);
				}
				// A non-null lastError makes deliverResult report this exception instead of any
				// message text.
				lastError = ex;
			}
		}
		return Boolean.FALSE;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		deliverResult(result);
	}

	/**
	 * Decides from the stored fields, not from the passed flag. Order: success with text, then
	 * response error text, then a fallback string resource, then server-error mapping, then the
	 * exception message.
	 */
	protected void deliverResult(Boolean success) {
		BaseBottomSheetDialogFragment baseDialogFragment = fragmentRef.get();
		// With the dialog gone there is nobody to notify, so the listener is only released.
		if (baseDialogFragment == null) {
			listener = null;
			return;
		}
		// The loader is hidden even when the fragment is no longer added.
		baseDialogFragment.showLoader(false);
		if (baseDialogFragment.isAdded()) {
			if (listener != null) {
				if (succeeded && !TextUtils.isEmpty(successMessage)) {
					listener.onSuccess(user, successMessage);
				} else if (lastError == null) {
					if (!TextUtils.isEmpty(errorMessage)) {
						listener.onError(user, errorMessage);
					} else {
						listener.onError(user, baseDialogFragment.getString(2131952853));
					}
				} else if (lastError instanceof ServerErrorException) {
					ServerErrorException serverError = (ServerErrorException) lastError;
					// If mapping the server error fails, the same fallback string resource is
					// used, read from the application instead of the fragment.
					try { listener.onError(user, WalletClient.cancel(serverError)); }
					catch (Exception innerE) { listener.onError(user, CnxComBaseApp.INotificationSideChannel().getString(2131952853)); }
				} else {
					listener.onError(user, lastError.getMessage());
				}
			}
		}
		// Clearing the listener means one task calls it at most once.
		listener = null;
	}

	private static String decode(byte[] e, int[] buffer, boolean reverse_switch) {
		// The loop counter is a shared static field, so the lock keeps concurrent decodes from
		// corrupting each other.
		synchronized (getCardBackgroundColor.cancel) {
			// buffer holds start offset, length, subtracted offset and rotation amount, in that
			// order.
			int pos = buffer[0];
			int len = buffer[1];
			int off = buffer[2];
			int symetric = buffer[3];
			char[] data = keyChars;
			char[] dest = new char[len];
			System.arraycopy(data, pos, dest, 0, len);
			// When e is present, each char is doubled, plus 1 where e has a 1, minus the previous
			// output char.
			if (e != null) {
				char[] dest2 = new char[len];
				getCardBackgroundColor.asBinder = 0;
				char co = Character.MIN_VALUE;
				while (getCardBackgroundColor.asBinder < len) {
					if (e[getCardBackgroundColor.asBinder] == 1) {
						dest2[getCardBackgroundColor.asBinder] = (char)((dest[getCardBackgroundColor.asBinder] << 1) + 1 - co);
					} else {
						dest2[getCardBackgroundColor.asBinder] = (char)((dest[getCardBackgroundColor.asBinder] << 1) - co);
					}
					co = dest2[getCardBackgroundColor.asBinder];
					getCardBackgroundColor.asBinder++;
				}
				dest = dest2;
			}
			// Rotates left by symetric: with len 5 and symetric 2, "abcde" becomes "cdeab".
			if (symetric > 0) {
				char[] dest2 = new char[len];
				System.arraycopy(dest, 0, dest2, 0, len);
				System.arraycopy(dest2, 0, dest, len - symetric, symetric);
				System.arraycopy(dest2, symetric, dest, 0, len - symetric);
			}
			if (reverse_switch) {
				char[] dest2 = new char[len];
				getCardBackgroundColor.asBinder = 0;
				while (getCardBackgroundColor.asBinder < len) {
					dest2[getCardBackgroundColor.asBinder] = dest[len - getCardBackgroundColor.asBinder - 1];
					getCardBackgroundColor.asBinder++;
				}
				dest = dest2;
			}
			if (off > 0) {
				for (getCardBackgroundColor.asBinder = 0; getCardBackgroundColor.asBinder < len; getCardBackgroundColor.asBinder++) {
					// Subtracts buffer[2] from every char, which is the same value as off.
					dest[getCardBackgroundColor.asBinder] = (char)(dest[getCardBackgroundColor.asBinder] - buffer[2]);
				}
			}
			return new String(dest);
		}
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Generics are erased, so this cast is unchecked at runtime and the original throwable
		// propagates unchanged.
		throw (T) thrown;
	}

	/**
	 * Callbacks run on the main thread from deliverResult, always with the user the task was built
	 * for.
	 */
	public static interface Listener {
		void onSuccess(UserIdentity user, String message);
		void onError(UserIdentity user, String errorMessage);
	}

}
