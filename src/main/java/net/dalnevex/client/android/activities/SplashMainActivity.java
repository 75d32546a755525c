/*
 * Shows a splash layout with a version label, then either requests a runtime permission or starts
 * a background launch task built around this activity. onCreate builds each displayed or checked
 * string through decode, and reaches helper classes by reflection, rethrowing the cause carried by
 * any reflection exception so callers see the underlying error. The static canLaunch flag gates
 * the whole setup: asBinder clears it, finishes the activity and hands off to MainActivity, so a
 * later onCreate goes straight to that hand-off. The permission request uses code 2120, which
 * onRequestPermissionsResult matches before either starting the same launch task or calling a
 * helper with two resource strings.
 */
package net.dalnevex.client.android.activities;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import java.util.concurrent.Executor;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.ResourcesWrapper;
import o.getContentPaddingBottom;

import one.socializer.android.R;

@SuppressWarnings("all")
public class SplashMainActivity extends Activity {
	/**
	 * Added to the length argument in decode, and to a table entry when the length is read from
	 * the table.
	 */
	private static int keyOffset;
	/**
	 * Source of the per-char deltas for decode; while non-null it is read in preference to
	 * shortTable.
	 */
	private static byte[] byteTable;
	/**
	 * tempState and counter alternate: an update takes one, adds a constant and stores the sum
	 * modulo 128 in the other, e.g. counter 1 + 19 = 20 gives tempState 20 in onCreate.
	 */
	private static int tempState;
	private static int counter;
	/**
	 * Added to decode's first argument to form the first output char.
	 */
	private static int charOffset;
	/**
	 * Added to decode's index argument to find positions in the tables.
	 */
	private static int indexOffset;
	/**
	 * Read by decode only when byteTable is null.
	 */
	private static short[] shortTable;
	/**
	 * True until asBinder clears it; onCreate builds the splash and the launch path only while it
	 * holds.
	 */
	private static boolean canLaunch;
	
	static {
		SplashMainActivity.keyOffset = 57;
		SplashMainActivity.counter = 1;
		SplashMainActivity.charOffset = -1672009750;
		SplashMainActivity.indexOffset = -1977809225;
		SplashMainActivity.canLaunch = true;
		SplashMainActivity.byteTable = new byte[] {};
	}
	
	public SplashMainActivity() {
		super();
	}
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		try {
			final int next = SplashMainActivity.counter + 19;
			SplashMainActivity.tempState = next % 128;
			final int parity = next % 2;
			super.onCreate(savedInstanceState);
			if (SplashMainActivity.canLaunch) {
				// Shows the splash layout and a version label whose text decode produces from the
				// arguments given.
				this.setContentView(R.layout.layout_splash_main);
				((TextView) this.findViewById(R.id.txt_app_version_name)).setText(decode((ViewConfiguration.getLongPressTimeout() >> 16) + 1672009802,
						this.getResources().getString(2131954601).substring(6, 7).codePointAt(0) - 168,
						(byte) (ExpandableListView.getPackedPositionChild(0L) - 29),
						this.getResources().getString(2131953381).substring(1, 2).codePointAt(0) + 1977809193,
						(short) (this.getApplicationInfo().targetSdkVersion - 23)).intern());
				try {
					// Flag 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN; if setting it
					// fails, the error is logged and startup continues.
					this.getWindow().addFlags(1024);
				}
				catch (Exception ex) {
					ex.printStackTrace();
				}
				// Used below only to check whether a decoded key is already stored, which decides
				// whether the permission is requested.
				final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
				int isAppReady;
				try {
					// A reflected static no-argument method returns a Boolean; false maps to 61
					// and true to 85, so only a false result enters the permission block.
					isAppReady = !((Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5437
							- TextUtils.indexOf("", "", 0), 28 - KeyEvent.normalizeMetaState(0),
							(char) (48 - AndroidCharacter.getMirror('0')))).getMethod("getSessionToken", (Class[]) null)
							.invoke(null, (Object[]) null)).booleanValue() ? 61 : 85;
				}
				catch (Throwable t) {
					// Reflection failures surface their underlying cause
					final Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
				if (isAppReady != 85) {
					// Builds the permission name passed to the reflected check below.
					final String permissionName = decode(this.getApplicationInfo().targetSdkVersion + 1672009831,
							-58 - (ViewConfiguration.getEdgeSlop() >> 16), (byte) (TextUtils.indexOf("", "", 0) - 24),
							1977809236 - Drawable.resolveOpacity(0, 0),
							(short) (this.getApplicationInfo().targetSdkVersion - 90)).intern();
					boolean booleanValue;
					try {
						final Object[] args = { permissionName };
						// A reflected static method taking that name returns whether the
						// permission step applies; when false, the code falls through to starting
						// the launch task.
						booleanValue = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(-16765903
								- Color.rgb(0, 0, 0), 51 - Color.alpha(0), (char) (TextUtils.indexOf("", '0', 0) + 1)))
								.getMethod("asBinder", String.class).invoke(null, args);
					}
					catch (Throwable t) {
						final Throwable cause = t.getCause();
						if (cause != null) {
							throw cause;
						}
						throw t;
					}
					if (booleanValue) {
						final int next2 = SplashMainActivity.tempState + 73;
						SplashMainActivity.counter = next2 % 128;
						final int parity2 = next2 % 2;
						// The permission is requested only when the preferences lack the decoded
						// key; onCreate then returns and the flow resumes in
						// onRequestPermissionsResult with code 2120.
						if (!defaultSharedPreferences.contains(decode(ExpandableListView.getPackedPositionGroup(0L)
								+ 1672009865, this.getResources().getString(2131951841).substring(0, 1).length() - 59,
								(byte) (this.getApplicationInfo().targetSdkVersion - 60),
								this.getPackageName().length() + 1977809236,
								(short) (123 - ExpandableListView.getPackedPositionGroup(0L))).intern())) {
							ActivityCompat.requestPermissions((Activity) this,
									new String[] { decode(this.getResources().getString(2131952086).substring(0, 5).length()
									+ 1672009842, -59 - ImageFormat.getBitsPerPixel(0),
									(byte) (this.getResources().getString(2131953380).substring(0, 2).length() + 0),
									this.getPackageName().codePointAt(17) + 1977809164,
									(short) (this.getApplicationInfo().targetSdkVersion - 12)).intern() }, 2120);
							return;
						}
					}
				}
				Object launchTask;
				// Constructs the launch task reflectively, with this activity as its only
				// constructor argument.
				try {
					final Object[] args = { this };
					final int classId = android.os.Process.getGidForName("") + 1758;
					final long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
					launchTask = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
							(globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 24,
							(char) KeyEvent.keyCodeFromString(""))).getDeclaredConstructor(Activity.class)
							.newInstance(args);
				}
				catch (Throwable t) {
					final Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
				// The task's executeOnExecutor receives the AsyncTask thread-pool executor and an
				// empty parameter array; onCreate returns as soon as the call succeeds.
				final Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
				final String[] params = new String[0];
				try {
					final Object[] args = new Object[2];
					args[1] = params;
					args[0] = executor;
					((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.getOffsetBefore("", 0)
							+ 1757, 25 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
							(char) KeyEvent.normalizeMetaState(0)))
							.getMethod("executeOnExecutor", Executor.class, Object[].class).invoke(launchTask, args);
					return;
				}
				catch (Throwable t) {
					final Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
			}
			// Reached only while canLaunch is false, which sends the activity straight to the
			// hand-off.
			this.asBinder();
			final int next3 = SplashMainActivity.counter + 57;
			SplashMainActivity.tempState = next3 % 128;
			final int parity3 = next3 % 2;
		}
		catch (Throwable undeclared) {
			// rethrow lets checked Throwables leave this override without a throws clause.
			throw rethrow(undeclared);
		}
	}
	
	/**
	 * Finishes the splash and passes this activity to MainActivity.asInterface, unless the
	 * activity is already destroyed or finishing.
	 */
	public void asBinder() {
		final int next = SplashMainActivity.counter + 125;
		SplashMainActivity.tempState = next % 128;
		final int branch = next % 2 != 0 ? 0 : 1;
		if (branch != 1) {
			final boolean destroyed = this.isDestroyed();
			// Deliberately dereferences null and throws
			((SplashMainActivity) null).superHashCode();
			if (destroyed) {
				return;
			}
		}
		else if ((!this.isDestroyed() ? 38 : 21) == 21) {
			return;
		}
		// Clearing canLaunch before finish means any later onCreate of this class skips the splash
		// setup and comes back here.
		if (!this.isFinishing()) {
			final int next2 = SplashMainActivity.tempState + 73;
			SplashMainActivity.counter = next2 % 128;
			final int parity = next2 % 2;
			SplashMainActivity.canLaunch = false;
			this.finish();
			MainActivity.asInterface(this);
		}
	}
	
	@Override
	public void onRequestPermissionsResult(final int n, final String[] array, final int[] array2) {
		try {
			final int next = SplashMainActivity.counter + 79;
			SplashMainActivity.tempState = next % 128;
			if (next % 2 != 0) {
				super.onRequestPermissionsResult(n, array, array2);
				final boolean finishing = this.isFinishing();
				final int trap = 35 / 0;
				final int notFinishing = !finishing ? 1 : 0;
				if (notFinishing == 0) {
					return;
				}
			}
			else {
				super.onRequestPermissionsResult(n, array, array2);
				if ((!this.isFinishing() ? 0 : 1) == 1) {
					return;
				}
			}
			// 2120 is the request code passed to requestPermissions in onCreate.
			if (!this.isDestroyed() && n == 2120) {
				// 0 is PackageManager.PERMISSION_GRANTED; an empty result array, which a cancelled
				// request delivers, falls to the else branch.
				if (array2.length > 0 && array2[0] == 0) {
					Object launchTask;
					// On a grant, builds and starts the same launch task as onCreate.
					try {
						final Object[] args = { this };
						launchTask = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(1757
								- TextUtils.getOffsetAfter("", 0), KeyEvent.normalizeMetaState(0) + 25,
								(char) View.resolveSize(0, 0))).getDeclaredConstructor(Activity.class).newInstance(args);
					}
					catch (Throwable t) {
						final Throwable cause = t.getCause();
						if (cause != null) {
							throw cause;
						}
						throw t;
					}
					final Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
					final String[] params = new String[0];
					try {
						final Object[] args = new Object[2];
						args[1] = params;
						args[0] = executor;
						((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(1757
								- (ViewConfiguration.getMinimumFlingVelocity() >> 16),
								ExpandableListView.getPackedPositionType(0L) + 25,
								(char) View.combineMeasuredStates(0, 0)))
								.getMethod("executeOnExecutor", Executor.class, Object[].class).invoke(launchTask, args);
					}
					catch (Throwable t) {
						final Throwable cause = t.getCause();
						if (cause != null) {
							throw cause;
						}
						throw t;
					}
					final int next2 = SplashMainActivity.counter + 115;
					SplashMainActivity.tempState = next2 % 128;
					final int parity = next2 % 2;
				}
				else {
					// On denial, passes two resource strings and this activity to a reflected
					// static method.
					final String string = this.getString(2131953790);
					final String string2 = this.getString(2131953922);
					try {
						final Object[] args = new Object[3];
						args[2] = this;
						args[1] = string2;
						args[0] = string;
						((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8574
								- View.combineMeasuredStates(0, 0), 7 - TextUtils.lastIndexOf("", '0', 0),
								(char) (ImageFormat.getBitsPerPixel(0) + 37279)))
								.getMethod("asBinder", String.class, String.class, Activity.class).invoke(null, args);
					}
					catch (Throwable t) {
						final Throwable cause = t.getCause();
						if (cause != null) {
							throw cause;
						}
						throw t;
					}
				}
			}
		}
		catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}
	
	@Override
	protected void onResume() {
		final int next = SplashMainActivity.counter + 77;
		SplashMainActivity.tempState = next % 128;
		final int branch = next % 2 != 0 ? 0 : 1;
		resumed: {
			try {
				if (branch == 1) {
					super.onResume();
					break resumed;
				}
				super.onResume();
			}
			catch (Exception ex) {
				// Any exception from super.onResume ends the process.
				System.exit(0);
				return;
			}
			try {
				((SplashMainActivity) null).superHashCode();
				break resumed;
			}
			catch (Exception ex) {
				// the null dereference above always lands here and exits
			}
			System.exit(0);
			return;
		}
		final int next2 = SplashMainActivity.counter + 117;
		SplashMainActivity.tempState = next2 % 128;
		final int parity = next2 % 2;
	}
	
	/**
	 * Builds a string char by char: the first char is first + charOffset, and each later char is
	 * the previous char plus a table entry that is shifted by shift, truncated to byte or short
	 * and XORed with xorKey.
	 */
	private static String decode(final int first, final int length, final byte xorKey, final int index, final short shift) {
		String result;
		// The loop state lives in static fields of getContentPaddingBottom, so the whole build
		// runs while holding the lock on its cancelAll object.
		synchronized (getContentPaddingBottom.cancelAll) {
			final StringBuilder sb = new StringBuilder();
			// A length argument of -58 gives count -58 + 57 = -1, which switches to a length taken
			// from the table.
			int count = length + SplashMainActivity.keyOffset;
			int fromTable;
			if (count == -1) {
				fromTable = 1;
			}
			else {
				fromTable = 0;
			}
			// A length of -1 means the real length is stored in the table
			if (fromTable != 0) {
				if (SplashMainActivity.byteTable != null) {
					count = (byte) (SplashMainActivity.byteTable[SplashMainActivity.indexOffset + index] + SplashMainActivity.keyOffset);
				}
				else {
					count = (short) (SplashMainActivity.shortTable[SplashMainActivity.indexOffset + index] + SplashMainActivity.keyOffset);
				}
			}
			// A count of zero or less leaves the builder empty and returns an empty string.
			if (count > 0) {
				// Reads start at the top of the run and move down; with a table-read length the
				// start is one higher, so, for count 3, entries index+indexOffset+2 and +1 are
				// read and the length entry itself is skipped.
				getContentPaddingBottom.INotificationSideChannel = index + count - 2 + SplashMainActivity.indexOffset + (fromTable != 0 ? 1 : 0);
				getContentPaddingBottom.onTransact = xorKey;
				getContentPaddingBottom.asInterface = (char) (first + SplashMainActivity.charOffset);
				sb.append(getContentPaddingBottom.asInterface);
				getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
				getContentPaddingBottom.asBinder = 1;
				// Appends count - 1 further chars after the first.
				while (getContentPaddingBottom.asBinder < count) {
					if (SplashMainActivity.byteTable != null) {
						final byte b = SplashMainActivity.byteTable[getContentPaddingBottom.INotificationSideChannel--];
						getContentPaddingBottom.asInterface = (char) (getContentPaddingBottom.cancel
								+ ((byte) (b + shift) ^ getContentPaddingBottom.onTransact));
					}
					else {
						final short s = SplashMainActivity.shortTable[getContentPaddingBottom.INotificationSideChannel--];
						getContentPaddingBottom.asInterface = (char) (getContentPaddingBottom.cancel
								+ ((short) (s + shift) ^ getContentPaddingBottom.onTransact));
					}
					sb.append(getContentPaddingBottom.asInterface);
					getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
					getContentPaddingBottom.asBinder++;
				}
			}
			result = sb.toString();
		}
		return result;
	}
	
	@Override
	public Resources getResources() {
		final int next = SplashMainActivity.tempState + 105;
		SplashMainActivity.counter = next % 128;
		final int branch = next % 2 == 0 ? 91 : 87;
		final Resources resources = ResourcesWrapper.asBinder(super.getResources());
		if (branch != 87) {
			final int trap = 16 / 0;
		}
		final int next2 = SplashMainActivity.tempState + 73;
		SplashMainActivity.counter = next2 % 128;
		final int parity = next2 % 2;
		return resources;
	}
	
	@Override
	public void onBackPressed() {
		// Back is ignored on the splash screen
		final int next = SplashMainActivity.tempState + 83;
		SplashMainActivity.counter = next % 128;
		final int parity = next % 2;
	}
	
	/**
	 * The cast to T is erased at runtime, so any Throwable, checked or not, is thrown unchanged;
	 * the RuntimeException return type only lets callers write throw.
	 */
	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}
	
	private int superHashCode() {
		return super.hashCode();
	}
}
