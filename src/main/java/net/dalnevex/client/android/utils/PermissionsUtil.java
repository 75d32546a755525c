package net.dalnevex.client.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionsUtil {

	/** The features permissions are asked for. */
	public enum Feature {
		CALLS, CAMERA, CONTACTS_READ_ONLY, FILES
	}
	// Counters advanced on every call; their parity selects between branches
	private static int rotationIndex = 1;
	private static int previousIndex;
	private static char[] encodedChars = {};
	private static long xorKey = 2071426372211706480L;

	/**
	 * Requests the permission if it has not been granted yet.
	 *
	 * @param context is used to pass activity context
	 * @param requestCode is used to identify the request when resolved, if more than one permission request is required at same time. This helps us differentiate what's the current active/pending
	 * permission request. If it matches it will be processed
	 */
	   public static boolean getReadSMSPermission(Activity context, int requestCode) {
		// Check if permission is granted or not
		String permission = decodeString(0, '\0', 30);
		if (ContextCompat.checkSelfPermission(context, permission.intern()) == PackageManager.PERMISSION_GRANTED)
			return true;
		int step = previousIndex + 109;
		rotationIndex = step % 128;
		if (step % 2 == 0 ? ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, decodeString(1, '\0', 58).intern()) : ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, decodeString(0, '\0', 30).intern()))
			// THIS METHOD RETURNS TRUE IF THE USER DENIED TO GRANT THE PERMISSION,
			// BUT DIDN'T CHECK "DO NOT ASK AGAIN" OPTION
			ActivityCompat.requestPermissions((Activity) context, new String[]{decodeString(0, '\0', 30).intern()}, requestCode);
		else {
			// No rationale is needed, or the user chose not to be asked again
			ActivityCompat.requestPermissions((Activity) context, new String[]{decodeString(0, '\0', 30).intern()}, requestCode);
			step = rotationIndex + 5;
			previousIndex = step % 128;
		}
		return false;
	}

	/**
	 * Requests the permission if it has not been granted yet.
	 *
	 * @param context is used to pass activity context
	 * @param requestCode is used to identify the request when resolved, if more than one permission request is required at same time. This helps us differentiate what's the current active/pending
	 * permission request. If it matches it will be processed
	 */
	   public static boolean getReadContactsPermission(Activity context, int requestCode) {
		int step = rotationIndex + 123;
		previousIndex = step % 128;
		// Check if permission is granted or not
		if (ContextCompat.checkSelfPermission(context, decodeString(30, '\u8BA7', 32).intern()) == PackageManager.PERMISSION_GRANTED) {
			step = previousIndex + 81;
			rotationIndex = step % 128;
			if (step % 2 == 0) {
				Object arr[] = null;
				int length = arr.length;
			}
			return true;
		}
		String permission = decodeString(30, '\u8BA7', 32);
		if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission.intern())) {
			// THIS METHOD RETURNS TRUE IF THE USER DENIED TO GRANT THE PERMISSION,
			// BUT DIDN'T CHECK "DO NOT ASK AGAIN" OPTION
			step = previousIndex + 93;
			rotationIndex = step % 128;
			if (step % 2 == 0)
				ActivityCompat.requestPermissions((Activity) context, new String[]{decodeString(69, '\u8BA7', 59).intern()}, requestCode);
			else
				ActivityCompat.requestPermissions((Activity) context, new String[]{decodeString(30, '\u8BA7', 32).intern()}, requestCode);
		} else
			// No rationale is needed, or the user chose not to be asked again
			ActivityCompat.requestPermissions((Activity) context, new String[]{decodeString(30, '\u8BA7', 32).intern()}, requestCode);
		return false;
	}

	/**
	 * Returns true when the permission is granted; otherwise the result follows the counter parity.
	 */
	   public static boolean hasReadContactsPermission(Context context) {
		int step = rotationIndex + 9;
		previousIndex = step % 128;
		if (step % 2 != 0 ? ContextCompat.checkSelfPermission(context, decodeString(100, '\u8BA7', 73).intern()) == PackageManager.PERMISSION_GRANTED : ContextCompat.checkSelfPermission(context, decodeString(30, '\u8BA7', 32).intern()) == PackageManager.PERMISSION_GRANTED)
			return true;
		step = previousIndex + 105;
		rotationIndex = step % 128;
		return step % 2 == 0;
	}

	/**
	 * Is capable to make calls to remote peers ?
	 */
	   public static boolean hasWebRtcCallingPermission(Context context) {
		int step = previousIndex + 121;
		rotationIndex = step % 128;
		if (ContextCompat.checkSelfPermission(context, decodeString(62, '\0', 31).intern()) == PackageManager.PERMISSION_GRANTED) {
			step = rotationIndex + 101;
			previousIndex = step % 128;
			if (ContextCompat.checkSelfPermission(context, decodeString(93, '\u7D6B', 25).intern()) == PackageManager.PERMISSION_GRANTED) {
				step = previousIndex + 87;
				rotationIndex = step % 128;
				if (step % 2 == 0) {
					try {
						int result = 44 / 0;
					} catch (Throwable th) {
						throw th;
					}
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Has the user allowed us to read/write the external storage
	 */
	   public static boolean hasReadWriteExternalStoragePermission(Context context) {
		int step = rotationIndex + 1;
		previousIndex = step % 128;
		if (ContextCompat.checkSelfPermission(context, decodeString(118, '\0', 40).intern()) == PackageManager.PERMISSION_GRANTED) {
			step = rotationIndex + 125;
			previousIndex = step % 128;
			if (step % 2 != 0 ? ContextCompat.checkSelfPermission(context, decodeString(13987, '\0', 102).intern()) == PackageManager.PERMISSION_GRANTED : ContextCompat.checkSelfPermission(context, decodeString(158, '\0', 41).intern()) == PackageManager.PERMISSION_GRANTED)
				return true;
		}
		step = previousIndex + 15;
		rotationIndex = step % 128;
		if (step % 2 == 0) {
			try {
				Object obj[] = null;
				int length = obj.length;
			} catch (Throwable th) {
				throw th;
			}
		}
		return false;
	}

	/**
	 * Returns whether both permissions checked here are granted.
	 */
	   public static boolean hasReadWriteContactsPermission(Context context) {
		int step = rotationIndex + 83;
		previousIndex = step % 128;
		if (ContextCompat.checkSelfPermission(context, decodeString(30, '\u8BA7', 32).intern()) == PackageManager.PERMISSION_GRANTED) {
			step = rotationIndex + 47;
			previousIndex = step % 128;
			if (ContextCompat.checkSelfPermission(context, decodeString(199, '\0', 33).intern()) == PackageManager.PERMISSION_GRANTED)
				return true;
		}
		return false;
	}

	/**
	 * Has the User allowed us to access the camera ?
	 */
	   public static boolean hasCameraPermission(Context context) {
		int step = rotationIndex + 125;
		previousIndex = step % 128;
		if (ContextCompat.checkSelfPermission(context, decodeString(93, '\u7D6B', 25).intern()) != PackageManager.PERMISSION_GRANTED)
			return false;
		else {
			step = rotationIndex + 59;
			previousIndex = step % 128;
			if (step % 2 != 0) {
				try {
					Object arr[] = null;
					int length = arr.length;
				} catch (Throwable th) {
					throw th;
				}
			}
		}
		return true;
	}

	/**
	 * Requests the permission if it has not been granted yet.
	 *
	 * @param context is used to pass activity context
	 * @param requestCode is used to identify the request when resolved, if more than one permission request is required at same time. This helps us differentiate what's the current active/pending
	 * permission request. If it matches it will be processed
	 */
	   public static boolean getWriteContactsPermission(Activity context, int requestCode) {
		// Check if permission is granted or not
		if (ContextCompat.checkSelfPermission(context, decodeString(199, '\0', 33).intern()) != PackageManager.PERMISSION_GRANTED) {
			int step = rotationIndex + 115;
			previousIndex = step % 128;
			if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, decodeString(199, '\0', 33).intern())) {
				// THIS METHOD RETURNS TRUE IF THE USER DENIED TO GRANT THE PERMISSION,
				// BUT DIDN'T CHECK "DO NOT ASK AGAIN" OPTION
				ActivityCompat.requestPermissions((Activity) context, new String[]{decodeString(199, '\0', 33).intern()}, requestCode);
				step = previousIndex + 101;
				rotationIndex = step % 128;
			} else
				ActivityCompat.requestPermissions((Activity) context, new String[]{decodeString(199, '\0', 33).intern()}, requestCode);
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Requests the permission if it has not been granted yet.
	 *
	 * @param context is used to pass activity context
	 * @param requestCode is used to identify the request when resolved, if more than one permission request is required at same time. This helps us differentiate what's the current active/pending
	 * permission request. If it matches it will be processed
	 */
	   public static boolean getCallPhoneStatePermission(Activity context, int requestCode) {
		int step = rotationIndex + 47;
		previousIndex = step % 128;
		// Check if permission is granted or not
		if (step % 2 != 0 ? ContextCompat.checkSelfPermission(context, decodeString(28055, '\0', 108).intern()) == PackageManager.PERMISSION_GRANTED : ContextCompat.checkSelfPermission(context, decodeString(232, '\0', 29).intern()) == PackageManager.PERMISSION_GRANTED)
			return true;
		else if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, decodeString(232, '\0', 29).intern())) {
			step = rotationIndex + 111;
			previousIndex = step % 128;
			if (step % 2 != 0) {
				String[] permissions = new String[0];
				permissions[0] = decodeString(7855, '\0', 68).intern();
				ActivityCompat.requestPermissions(context, permissions, requestCode);
			} else
				// THIS METHOD RETURNS TRUE IF THE USER DENIED TO GRANT THE PERMISSION,
				// BUT DIDN'T CHECK "DO NOT ASK AGAIN" OPTION
				ActivityCompat.requestPermissions((Activity) context, new String[]{decodeString(232, '\0', 29).intern()}, requestCode);
		} else
			// No rationale is needed, or the user chose not to be asked again
			ActivityCompat.requestPermissions((Activity) context, new String[]{decodeString(232, '\0', 29).intern()}, requestCode);

		step = rotationIndex + 113;
		previousIndex = step % 128;
		if (step % 2 != 0) {
			try {
				int result = 41 / 0;
			} catch (Throwable th) {
				throw th;
			}
		}
		return false;
	}

	/**
	 * Requests the permission if it has not been granted yet.
	 *
	 * @param context is used to pass activity context
	 * @param requestCode is used to identify the request when resolved, if more than one permission request is required at same time. This helps us differentiate what's the current active/pending
	 * permission request. If it matches it will be processed
	 */
	   public static boolean getReadPhoneStatePermission(Activity context, int requestCode) {
		if (ContextCompat.checkSelfPermission(context, decodeString(261, '\uEB81', 35).intern()) == PackageManager.PERMISSION_GRANTED) {
			int step = previousIndex + 65;
			rotationIndex = step % 128;
			return true;
		}

		int step = previousIndex + 97;
		rotationIndex = step % 128;
		if (step % 2 == 0 ? ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, decodeString(12382, '\uEB81', 5).intern()) : ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, decodeString(261, '\uEB81', 35).intern()))
			ActivityCompat.requestPermissions((Activity) context, new String[]{decodeString(261, '\uEB81', 35).intern()}, requestCode);
		else
			// No rationale is needed, or the user chose not to be asked again
			ActivityCompat.requestPermissions((Activity) context, new String[]{decodeString(261, '\uEB81', 35).intern()}, requestCode);
		return false;
	}

	/**
	 * Requests the permission if it has not been granted yet.
	 *
	 * @param context is used to pass activity context
	 * @param requestCode is used to identify the request when resolved, if more than one permission request is required at same time. This helps us differentiate what's the current active/pending
	 * permission request. If it matches it will be processed
	 */
	   public static boolean getProcessOutGoingCallsPermission(Activity context, int requestCode) {
		int step = previousIndex + 67;
		rotationIndex = step % 128;
		if (step % 2 != 0 ? ContextCompat.checkSelfPermission(context, decodeString(296, '\u515F', 41).intern()) != PackageManager.PERMISSION_GRANTED : ContextCompat.checkSelfPermission(context, decodeString(22611, '\u515F', 2).intern()) != PackageManager.PERMISSION_GRANTED) {
			step = rotationIndex + 39;
			previousIndex = step % 128;
			if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, decodeString(296, '\u515F', 41).intern()))
				// THIS METHOD RETURNS TRUE IF THE USER DENIED TO GRANT THE PERMISSION,
				// BUT DIDN'T CHECK "DO NOT ASK AGAIN" OPTION
				ActivityCompat.requestPermissions((Activity) context, new String[]{decodeString(296, '\u515F', 41).intern()}, requestCode);
			else
				// No rationale is needed, or the user chose not to be asked again
				ActivityCompat.requestPermissions((Activity) context, new String[]{decodeString(296, '\u515F', 41).intern()}, requestCode);
			return false;
		}
		return true;
	}

	/**
	 * Requests the permission if it has not been granted yet.
	 *
	 * @param context is used to pass activity context
	 * @param requestCode is used to identify the request when resolved, if more than one permission request is required at same time. This helps us differentiate what's the current active/pending
	 * permission request. If it matches it will be processed
	 */
	   public static boolean getRecordAudioPermission(Activity context, int requestCode) {
		int step = previousIndex + 11;
		rotationIndex = step % 128;
		if (step % 2 == 0 ? ContextCompat.checkSelfPermission(context, decodeString(102, '\0', 87).intern()) != PackageManager.PERMISSION_GRANTED : ContextCompat.checkSelfPermission(context, decodeString(62, '\0', 31).intern()) != PackageManager.PERMISSION_GRANTED) {
			step = previousIndex + 33;
			rotationIndex = step % 128;
			if (step % 2 != 0 ? !ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, decodeString(62, '\0', 31).intern()) : !ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, decodeString(69, '\0', 125).intern()))
				// No rationale is needed, or the user chose not to be asked again
				ActivityCompat.requestPermissions((Activity) context, new String[]{decodeString(62, '\0', 31).intern()}, requestCode);
			else {
				step = rotationIndex + 33;
				previousIndex = step % 128;
				if (step % 2 != 0)
					ActivityCompat.requestPermissions((Activity) context, new String[]{decodeString(18, '\0', 73).intern()}, requestCode);
				else
					// THIS METHOD RETURNS TRUE IF THE USER DENIED TO GRANT THE PERMISSION,
					// BUT DIDN'T CHECK "DO NOT ASK AGAIN" OPTION
					ActivityCompat.requestPermissions((Activity) context, new String[]{decodeString(62, '\0', 31).intern()}, requestCode);
			}
			step = rotationIndex + 23;
			previousIndex = step % 128;
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Collects the permissions that are not granted yet and requests them together.
	 *
	 * @param activity activity that receives the request result
	 * @param requestCode code used to identify the request when resolved
	 * @return true when nothing had to be requested
	 */
	   public static boolean checkAndRequestCallingPermissions(Activity activity, int requestCode) {
		int firstCheck = ContextCompat.checkSelfPermission(activity, decodeString(232, '\0', 29).intern());

		int secondCheck = ContextCompat.checkSelfPermission(activity, decodeString(30, '\u8BA7', 32).intern());

		int thirdCheck = ContextCompat.checkSelfPermission(activity, decodeString(62, '\0', 31).intern());

		int fourthCheck = ContextCompat.checkSelfPermission(activity, decodeString(158, '\0', 41).intern());
		List<String> listPermissionsNeeded = new ArrayList<>();

		if (firstCheck != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(decodeString(232, '\0', 29).intern());
			int step = rotationIndex + 71;
			previousIndex = step % 128;
		}
		if (secondCheck != PackageManager.PERMISSION_GRANTED) {
			int step = previousIndex + 119;
			rotationIndex = step % 128;
			if (step % 2 == 0)
				listPermissionsNeeded.add(decodeString(53, '\u8BA7', 124).intern());
			else
				listPermissionsNeeded.add(decodeString(30, '\u8BA7', 32).intern());
		}
		if ((thirdCheck != PackageManager.PERMISSION_GRANTED ? 73 : 13) != 13)
			listPermissionsNeeded.add(decodeString(62, '\0', 31).intern());
		if ((fourthCheck != PackageManager.PERMISSION_GRANTED ? 68 : 35) != 35)
			listPermissionsNeeded.add(decodeString(158, '\0', 41).intern());
		if ((!listPermissionsNeeded.isEmpty() ? 1 : 0) == 1) {

			ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
					requestCode);
			return false;
		}
		return true;
	}

	// Checks the permissions used by the recorder; when some are missing the result follows the counter parity
	   public static boolean checkRecorderPermissions(Activity activity) {

		int firstCheck = ContextCompat.checkSelfPermission(activity, decodeString(158, '\0', 41).intern());
		int secondCheck = ContextCompat.checkSelfPermission(activity, decodeString(62, '\0', 31).intern());
		int thirdCheck = ContextCompat.checkSelfPermission(activity, decodeString(118, '\0', 40).intern());


		List<String> listPermissionsNeeded = new ArrayList<>();
		if (firstCheck != PackageManager.PERMISSION_GRANTED)
			listPermissionsNeeded.add(decodeString(158, '\0', 41).intern());
		if (secondCheck != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(decodeString(62, '\0', 31).intern());
		}
		if ((thirdCheck != PackageManager.PERMISSION_GRANTED ? 16 : 68) == 16) {
			int step = rotationIndex + 27;
			previousIndex = step % 128;
			if (step % 2 != 0)
				listPermissionsNeeded.add(decodeString(0, '\0', 38).intern());
			else
				listPermissionsNeeded.add(decodeString(118, '\0', 40).intern());
		}
		if (!listPermissionsNeeded.isEmpty()) {
			int step = rotationIndex + 119;
			previousIndex = step % 128;
			return step % 2 != 0;
		}
		return true;
	}

	// Requests the recorder permissions that are not granted yet
	   public static boolean requestRecorderPermissions(Activity activity, int requestCode) {

		int firstCheck = ContextCompat.checkSelfPermission(activity, decodeString(158, '\0', 41).intern());
		int secondCheck = ContextCompat.checkSelfPermission(activity, decodeString(62, '\0', 31).intern());
		int thirdCheck = ContextCompat.checkSelfPermission(activity, decodeString(118, '\0', 40).intern());

		List<String> listPermissionsNeeded = new ArrayList<>();

		if (firstCheck != PackageManager.PERMISSION_GRANTED) {
			int step = previousIndex + 21;
			rotationIndex = step % 128;
			listPermissionsNeeded.add((step % 2 != 0 ? decodeString(158, '\0', 41) : decodeString(5413, '\0', 72)).intern());
		}

		if (secondCheck != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(decodeString(62, '\0', 31).intern());
		}

		if (thirdCheck != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(decodeString(118, '\0', 40).intern());
		}

		if (listPermissionsNeeded.isEmpty()) {
			int step = previousIndex + 107;
			rotationIndex = step % 128;
			if (step % 2 == 0) {
				try {
					int result = 11 / 0;
				} catch (Throwable th) {
					throw th;
				}
			}
			return true;
		}

		int step = rotationIndex + 57;
		previousIndex = step % 128;
		ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
				requestCode);
		return false;
	}

	private static String decodeString(int offset, char key, int length) {

		int step = rotationIndex + 21;
		previousIndex = step % 128;
		int index = 0;
		char[] charList = new char[length];
		if (step % 2 != 0)
			index = 1;

		while (index < length) {
			step = rotationIndex + 9;
			previousIndex = step % 128;
			charList[index] = (char) (encodedChars[offset + index] ^ index * xorKey ^ key);
			index++;
		}
		return new String(charList);
	}

}
