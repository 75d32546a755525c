/*
 * Turns a DRM failure into a numeric code. onTransact first tests the exception against platform
 * MediaDrm exception types, then against ExoPlayer DRM exception types, and falls back on the
 * caller's drmErrorType only when none match. The nested helpers hold the instanceof checks and
 * the diagnostic lookup.
 */
package o;

import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.KeysExpiredException;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;

public final class onKeyUpPanel {

	static final class MediaDrmResetHelper {

		public static boolean isMediaDrmResetException(Throwable throwable) {
			return throwable instanceof MediaDrmResetException;
		}
	}

	static final class MediaDrmStateHelper {

		public static boolean isMediaDrmStateException(Throwable throwable) {
			return throwable instanceof MediaDrm.MediaDrmStateException;
		}

		/**
		 * Casts without checking, so it must only be called after isMediaDrmStateException
		 * returned true; otherwise a ClassCastException is thrown.
		 */
		public static int getDiagnosticErrorCode(Throwable throwable) {
			String diagnosticInfo = ((MediaDrm.MediaDrmStateException) throwable).getDiagnosticInfo();
			// The code comes from passing the diagnostic string through
			// WindowCallbackWrapper$Api26Impl.asBinder and then its onTransact.
			return WindowCallbackWrapper$Api26Impl.onTransact(WindowCallbackWrapper$Api26Impl.asBinder(diagnosticInfo));
		}
	}

	static final class NotProvisionedHelper {

		public static boolean isNotProvisioned(Throwable throwable) {
			return throwable instanceof NotProvisionedException;
		}

		public static boolean isDeniedByServer(Throwable throwable) {
			return throwable instanceof DeniedByServerException;
		}
	}

	/**
	 * Maps a DRM exception, or failing that the given DRM error type, to a numeric error code.
	 */
	public static int onTransact(Exception exception, int drmErrorType) {
		// Checks run in this order and the first match wins. Each of the platform checks is
		// skipped while WindowCallbackWrapper$Api26Impl.INotificationSideChannel$Stub is below its
		// threshold, so the exception falls through to the later checks.
		if (WindowCallbackWrapper$Api26Impl.INotificationSideChannel$Stub >= 21 && MediaDrmStateHelper.isMediaDrmStateException(exception)) {
			return MediaDrmStateHelper.getDiagnosticErrorCode(exception);
		}
		if (WindowCallbackWrapper$Api26Impl.INotificationSideChannel$Stub >= 23 && MediaDrmResetHelper.isMediaDrmResetException(exception)) {
			return 6006;
		}
		if (WindowCallbackWrapper$Api26Impl.INotificationSideChannel$Stub >= 18 && NotProvisionedHelper.isNotProvisioned(exception)) {
			return 6002;
		}
		if (WindowCallbackWrapper$Api26Impl.INotificationSideChannel$Stub >= 18 && NotProvisionedHelper.isDeniedByServer(exception)) {
			return 6007;
		}
		if (exception instanceof UnsupportedDrmException) {
			return 6001;
		}
		if (exception instanceof DefaultDrmSessionManager.MissingSchemeDataException) {
			return 6003;
		}
		if (exception instanceof KeysExpiredException) {
			return 6008;
		}
		// Reached only when no exception type matched. For example, a plain IllegalStateException
		// with drmErrorType 2 yields 6004, while a KeysExpiredException with drmErrorType 2 yields
		// 6008 above.
		switch (drmErrorType) {
			case 1:
				return 6006;
			case 2:
				return 6004;
			case 3:
				return 6002;
			default:
				// Any drmErrorType other than 1, 2 or 3, including 0, throws here.
				throw new IllegalArgumentException();
		}
	}

}
