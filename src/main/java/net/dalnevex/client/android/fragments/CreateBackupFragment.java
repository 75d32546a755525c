/*
 * Lets the user set a password for a backup and then prepares and starts the backup in the
 * background. The done button runs processValidation on the main thread; it shows a message when a
 * password rule fails and otherwise starts a BackupTask. BackupTask calls a method with the
 * activity in onPreExecute and runs runBackup on a pool thread. runBackup checks free space,
 * derives a key string, prepares files in a working directory and starts BackupService with an
 * explicit intent; handleResult then turns the returned int code into a message. Many calls to
 * other classes go through reflection, and each such call unwraps the invocation exception so the
 * callee's own exception propagates. The string helpers keep their working variables in static
 * fields of other classes, so each one holds a lock on a shared object while it runs.
 */
package net.dalnevex.client.android.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StatFs;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.services.BackupService;

import o.NotificationCompatBuilder$Api21Impl;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.TrustedWebUtils;
import o.getContentPaddingBottom;
import o.lambda$new$1;
import o.notifyMessageChannelReady;

import one.socializer.android.R;

/**
 * Extends MainFragment, whose mainFragmentListener receives a Bundle when the user cancels and
 * after the backup service has been started. That listener may be null, and each use in this file
 * checks it first.
 */
public class CreateBackupFragment extends MainFragment {
	/**
	 * Key words for decodeText. Each decodeText call clones this array before handing the key to
	 * TrustedWebUtils.asInterface, so the static array itself is never passed out.
	 */
	private static int[] textKey = {};

	/**
	 * Set in onCreateView and cleared in onDestroy, so these fields are null before the view is
	 * built and after the fragment is destroyed.
	 */
	private TextView txtDone;
	private EditText edtPassword, edtConfirmPassword;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Leaves full-screen mode for the host window. getActivity() returns the host here because
		// onCreate runs after the fragment has been attached.
		getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflates with attachToRoot set to false, because a fragment returns its view and the
		// fragment manager adds it to container itself.
		View view=inflater.inflate(R.layout.layout_create_backup, container, false);
		txtDone = view.findViewById(R.id.txt_done);
		TextView txtCancel = view.findViewById(R.id.txt_cancel);
		edtPassword = view.findViewById(R.id.edt_password);
		edtConfirmPassword = view.findViewById(R.id.edt_confirm_password);
		// Cancel path. It first calls a reflective method with the activity; if that throws an
		// Exception, the exception goes to a reflective method that takes a Throwable, and the
		// cancel still continues. Then, only while the fragment is added and has a listener, it
		// builds a Bundle through a reflectively created object and hands it to the listener.
		txtCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					try {
						FragmentActivity activity = getActivity();
						// The Class object comes from
						// PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel with three
						// computed arguments. View.MeasureSpec.getSize(0) is 0, so the char
						// argument is 0.
						try {
							((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12185
									- (android.os.Process.myTid() >> 22),
									(ViewConfiguration.getTapTimeout() >> 16) + 11, (char) View.MeasureSpec.getSize(0)))
									.getMethod("INotificationSideChannel", Activity.class).invoke(null, activity);
						} catch (Throwable e) {
							// Method.invoke wraps the callee's exception in
							// InvocationTargetException. Throwing getCause() lets the callee's own
							// exception reach the handlers below, while exceptions that have no
							// cause, such as lookup or cast failures, are thrown unchanged.
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
					} catch (Exception e) {
						// Only Exceptions land here. An Error thrown from the inner handler skips
						// this block and reaches the outer catch of Throwable.
						try {
							long elapsedRealtime = SystemClock.elapsedRealtime();
							((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209
									- (android.os.Process.myPid() >> 22),
									(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 41,
									(char) (ViewConfiguration.getLongPressTimeout() >> 16)))
									.getMethod("asBinder", Throwable.class).invoke(null, e);
						} catch (Throwable e1) {
							Throwable cause = e1.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e1;
						}
					}
					// The fragment may have been detached while the reflective call above ran.
					// Nothing more happens if it is not added or has no listener.
					if (isAdded()) {
						if (mainFragmentListener == null) {
							return;
						}
						MainFragment.asBinder listener = mainFragmentListener;
						// The object made by the no-argument constructor below is the target of
						// the two-String call that yields the builder.
						Object factory;
						try {
							long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
							float minVolume = AudioTrack.getMinVolume();
							// TextUtils.lastIndexOf on an empty string returns -1, so the second
							// argument is 205 - (-1) = 206. AudioTrack.getMinVolume() is 0.0, so
							// the third argument is 0 + 51 = 51.
							factory = ((Class<?>) lambda$new$1.asInterface(
									(char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
									205 - TextUtils.lastIndexOf("", '0', 0),
									(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 51))
									.getDeclaredConstructor().newInstance();
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						// View.MeasureSpec.getMode(0) and Gravity.getAbsoluteGravity(0, 0) are
						// both 0, so each of these two calls asks decodeText for 6 characters.
						// intern() makes equal decoded texts share one instance.
						String first = decodeText(View.MeasureSpec.getMode(0) + 6, new int[]{}).intern();
						String second = decodeText(6 - Gravity.getAbsoluteGravity(0, 0), new int[]{}).intern();
						Object builder;
						try {
							// -1 - TextUtils.indexOf("", '0') is -1 - (-1) = 0, and 206 -
							// View.getDefaultSize(0, 0) is 206, because a zero measure spec
							// returns the size 0 unchanged.
							builder = ((Class<?>) lambda$new$1.asInterface((char) (-1 - TextUtils.indexOf("", '0')),
									206 - View.getDefaultSize(0, 0), 51 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
									.getMethod("INotificationSideChannel", String.class, String.class)
									.invoke(factory, first, second);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						Bundle bundle;
						try {
							// complexToFloat(0) is 0.0, so the char argument is 0.
							// AndroidCharacter.getMirror('0') returns '0' (48) because digits have
							// no mirror image, so the second argument is 48 + 158 = 206, the same
							// as in the two lookups above.
							float complexToFloat = TypedValue.complexToFloat(0);
							bundle = (Bundle) ((Class<?>) lambda$new$1.asInterface((char) (complexToFloat > 0.0F ? 1
									: complexToFloat == 0.0F ? 0 : -1), AndroidCharacter.getMirror('0') + 158,
									View.resolveSizeAndState(0, 0, 0) + 51)).getMethod("cancel").invoke(builder);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						// The Bundle returned by the builder's cancel() is the only value passed
						// to the listener.
						listener.getInterfaceDescriptor(bundle);
					}
				} catch (Throwable t) {
					throw rethrow(t);
				}
			}
		});
		// Validation runs only while the fragment is added, so a click that arrives after detach
		// does nothing.
		txtDone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (isAdded()) {
					processValidation();
				}
			}
		});
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dropping the view references lets the destroyed views be collected. Any later read of
		// these fields sees null.
		edtPassword = null;
		edtConfirmPassword = null;
		txtDone = null;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Checks the password rules in a fixed order and shows a message for the first rule that
	 * fails. The rules are: at least 8 characters, then a digit plus an uppercase and a lowercase
	 * letter (checkString), then a matching confirmation. Only when all three pass does it start a
	 * BackupTask. All three messages share one title resource and differ in their body resource.
	 */
	private void processValidation() {
		try {
			if (isAdded()) {
				//Ahora validamos en caso el password no este vacío
				String password = null;
				// An empty field leaves the value null, so an empty confirmation never equals the
				// password and produces the mismatch message.
				if (edtPassword.length() > 0) {
					password = edtPassword.getText().toString();
				}
				//Ahora validamos en caso el password de confirmación no este vacío
				String confirmPassword = null;
				if (edtConfirmPassword.length() > 0) {
					confirmPassword = edtConfirmPassword.getText().toString();
				}
				//El password debe tener al menos 8 caracteres
				if (password != null && password.length() >= 8) {
					// Example: "abcdefg1" has 8 characters but no uppercase letter, so checkString
					// returns false and the character-class message is shown.
					if (!checkString(password)) {
						// The int literals are string resource ids. The title id is the same for
						// all three validation messages.
						String title = getString(2131952795);
						String body = getString(2131953654);
						FragmentActivity activity = getActivity();
						// Messages are shown through a reflective method taking title, body and
						// activity. Color.rgb(0, 0, 0) is opaque black, -16777216, so -16777208 -
						// Color.rgb(0, 0, 0) gives 8.
						try {
							((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8573
									- TextUtils.lastIndexOf("", '0', 0), -16777208 - Color.rgb(0, 0, 0),
									(char) (37278 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))))
									.getMethod("asBinder", String.class, String.class, Activity.class)
									.invoke(null, title, body, activity);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
					} else {
						// equals is called on password, which is non-null at this point, so a null
						// confirmPassword simply counts as a mismatch.
						if (!password.equals(confirmPassword)) {
							String title = getString(2131952795);
							String body = getString(2131953653);
							FragmentActivity activity = getActivity();
							try {
								float length = PointF.length(0.0F, 0.0F);
								((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8574
										- (ViewConfiguration.getFadingEdgeLength() >> 16),
										8 - View.MeasureSpec.makeMeasureSpec(0, 0),
										(char) (37278 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1))))
										.getMethod("asBinder", String.class, String.class, Activity.class)
										.invoke(null, title, body, activity);
							} catch (Throwable e) {
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							}
						} else {
							// No arguments are passed, so doInBackground receives an empty array.
							// THREAD_POOL_EXECUTOR runs the task on the parallel pool instead of
							// the serial executor that execute() uses.
							new BackupTask(this, password).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
						}
					}
				} else {
					String title = getString(2131952795);
					String body = getString(2131953655);
					FragmentActivity activity = getActivity();
					// TextUtils.indexOf("", "") is 0, so the second argument is 8, the same value
					// the other message calls compute.
					try {
						((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getEdgeSlop()
								>> 16) + 8574, TextUtils.indexOf("", "") + 8,
								(char) (37278 - (ViewConfiguration.getKeyRepeatDelay() >> 16))))
								.getMethod("asBinder", String.class, String.class, Activity.class)
								.invoke(null, title, body, activity);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
				}
			}
		} catch (Throwable t) {
			// rethrow re-raises checked exceptions from the reflective calls without a throws
			// clause, so processValidation keeps its no-throws signature.
			throw rethrow(t);
		}
	}

	/**
	 * Scans once and returns true as soon as a digit, an uppercase letter and a lowercase letter
	 * have all been seen. Other characters are ignored. An empty string, or one missing any of the
	 * three classes, returns false. Example: "Passw0rd" sets the uppercase flag at 'P' and the
	 * lowercase flag at 'a', then returns true at '0' (index 5).
	 */
	private static boolean checkString(String str) {
		boolean ch = false;
		boolean capitalFlag = false;
		boolean smallFlag = false;
		for(int i=0;i < str.length();i++) {
			char c = str.charAt(i);
			// The else-if chain loses nothing, since a char that is a digit is never also an
			// uppercase or lowercase letter.
			if( Character.isDigit(c) ) {
				ch = true;
			}
			else if (Character.isUpperCase(c)) {

				capitalFlag = true;
			}
			else if (Character.isLowerCase(c)) {

				smallFlag = true;
			}
			if(ch && capitalFlag && smallFlag) {

				return true;}
		}
		return false;
	}

	// Decodes an obfuscated string from pairs of packed ints
	private static String decodeText(int length, int[] data) {
		String result;
		// The loop index and both 32-bit halves live in static fields of TrustedWebUtils. This
		// method therefore holds the lock on TrustedWebUtils.asBinder for the whole decode, so
		// other code locking the same object cannot interleave with it.
		synchronized (TrustedWebUtils.asBinder) {
			char[] block = new char[4];
			// Each int yields two chars, so the output holds 2 * data.length chars. length must be
			// at most that, and data must have an even length, because each loop step reads two
			// ints.
			char[] out = new char[data.length << 1];
			int[] key = textKey.clone();
			TrustedWebUtils.INotificationSideChannel = 0;
			while (TrustedWebUtils.INotificationSideChannel < data.length) {
				// Splits the two ints into four 16-bit chars. Example: the int 0x00410042 gives
				// block[0] = 0x0041 and block[1] = 0x0042, because the cast to char keeps only the
				// low 16 bits.
				block[0] = (char) (data[TrustedWebUtils.INotificationSideChannel] >> 16);
				block[1] = (char) data[TrustedWebUtils.INotificationSideChannel];
				block[2] = (char) (data[TrustedWebUtils.INotificationSideChannel + 1] >> 16);
				block[3] = (char) data[TrustedWebUtils.INotificationSideChannel + 1];
				// Chars are unsigned, so (high << 16) + low rebuilds each int exactly as two
				// 32-bit halves.
				TrustedWebUtils.onTransact = (block[0] << 16) + block[1];
				TrustedWebUtils.cancel = (block[2] << 16) + block[3];
				// TrustedWebUtils.asInterface is called with the key copy before and after each
				// block.
				TrustedWebUtils.asInterface(key);
				// Each of the 16 rounds XORs the left half with key[round], passes it through
				// TrustedWebUtils.onTransact, XORs the result into the right half and then swaps
				// the halves. Counting the two words used after the loop, the key needs at least
				// 18 entries.
				for (int round = 0; round < 16; round++) {
					TrustedWebUtils.cancel = TrustedWebUtils.onTransact(TrustedWebUtils.onTransact ^= key[round])
							^ TrustedWebUtils.cancel;
					int temp = TrustedWebUtils.onTransact;
					TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
					TrustedWebUtils.cancel = temp;
				}
				// Undoes the last round's swap, then XORs the halves with key[16] and key[17].
				int temp = TrustedWebUtils.onTransact;
				TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
				TrustedWebUtils.cancel = temp ^ key[16];
				TrustedWebUtils.onTransact ^= key[17];
				// >>> shifts in zeros, so the sign of a negative half cannot reach the high char.
				block[0] = (char) (TrustedWebUtils.onTransact >>> 16);
				block[1] = (char) TrustedWebUtils.onTransact;
				block[2] = (char) (TrustedWebUtils.cancel >>> 16);
				block[3] = (char) TrustedWebUtils.cancel;
				TrustedWebUtils.asInterface(key);
				// The block starting at int index i fills chars 2i to 2i+3. For example, the block
				// at index 2 fills out[4] to out[7].
				out[TrustedWebUtils.INotificationSideChannel << 1] = block[0];
				out[(TrustedWebUtils.INotificationSideChannel << 1) + 1] = block[1];
				out[(TrustedWebUtils.INotificationSideChannel << 1) + 2] = block[2];
				out[(TrustedWebUtils.INotificationSideChannel << 1) + 3] = block[3];
				TrustedWebUtils.INotificationSideChannel += 2;
			}
			// Characters past length are dropped, so padding in the last block never reaches the
			// result.
			result = new String(out, 0, length);
		}
		return result;
	}

	// Rethrows any throwable without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so any Throwable passes through without being
		// wrapped or declared. The method never returns normally; its RuntimeException return type
		// lets callers write throw rethrow(t), which tells the compiler that the path ends there.
		throw (T) thrown;
	}

	/**
	 * Static nested task, so it holds no hidden reference to the fragment and reaches it only
	 * through fragmentRef. runBackup produces an int code on a pool thread, and handleResult turns
	 * it into a message on the main thread.
	 */
	static class BackupTask extends AsyncTask<String, String, Integer>
	{
		/**
		 * Delta table read by decodeClassName, starting at index start * 2 + 4.
		 */
		public static final byte[] onTransact = {};
		public static final int cancel = 60;

		/**
		 * Decoder biases and tables set by initDecoder from the static initializer, before any
		 * decode method can run.
		 */
		private static int charShift;
		private static int lengthBias;
		private static int charBias;
		private static int indexBias;
		private static byte[] byteTable;
		private static short[] shortTable;
		/**
		 * XOR mask that decodeName applies to every decoded byte.
		 */
		private static byte nameMask = -125;

		static {
			// Runs when the class is initialized, so the biases are in place before the first task
			// is built.
			initDecoder();
		}

		/**
		 * password comes from processValidation. spaceText is written by runBackup just before it
		 * returns code 2 or 6, and handleResult reads it on the main thread; AsyncTask makes
		 * writes from doInBackground visible to onPostExecute.
		 */
		private String password, spaceText;
		/**
		 * A weak reference, so a running task does not keep a closed fragment and its views alive.
		 * Every use checks for null.
		 */
		private WeakReference<CreateBackupFragment> fragmentRef = null;

		@Override
		protected Integer doInBackground(String... params)
		{
			// params is empty because the task is started without arguments; runBackup works from
			// the fields instead.
			return runBackup(params);
		}

		@Override
		protected void onPostExecute(Integer result) {
			// Runs on the main thread after doInBackground finishes, so handleResult may show
			// messages and touch the fragment.
			handleResult(result);
		}

		private BackupTask(CreateBackupFragment fragment, String password){
			fragmentRef = new WeakReference<CreateBackupFragment>(fragment);
			this.password= password;
		}

		/**
		 * Returns -1 when the fragment is gone or no longer added, and also after the service has
		 * been started. It returns 2 when free space is too short for the source, 6 when the
		 * second storage figure leaves no more than 100 MB beyond the source, and 5 when the key
		 * cannot be produced or any step throws. The steps run in a fixed order: paths, space
		 * checks, key, working files, file list, service intent.
		 */
		protected Integer runBackup(String... strings)
		{
			try {
				CreateBackupFragment fragment = fragmentRef.get();
				// Checked again because the fragment may have been closed between execute and this
				// pool thread.
				if(fragment != null && fragment.isAdded()) {
					try {
						File filesRootPath = CnxComBaseApp.asInterface().getFilesDir();
						long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
						// backupPath lies under the app's files directory and workDir lies inside
						// backupPath. Both names come from decodeChars.
						File backupPath = new File(filesRootPath, decodeChars(false,
								116 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
								3 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
								new char[]{}, Color.green(0) + 7).intern());
						File workDir = new File(backupPath, decodeChars(false, 113 - TextUtils.indexOf("", '0', 0),
								1 - ImageFormat.getBitsPerPixel(0), new char[]{},
								TextUtils.indexOf("", '0') + 11).intern());
						// parentDir is the parent of the files directory. backupDataPath and
						// sourceFile are resolved against it rather than against the files
						// directory.
						File parentDir = CnxComBaseApp.asInterface().getFilesDir().getParentFile();
						long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
						File backupDataPath = new File(parentDir, decodeSequence((packedPositionForChild < 0L ? -1
								: packedPositionForChild == 0L ? 0 : 1) + 2101067925,
								-115 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
								(byte) KeyEvent.keyCodeFromString(""),
								-219027514 - (ViewConfiguration.getTouchSlop() >> 8),
								(short) ExpandableListView.getPackedPositionGroup(0L)).intern());
						long elapsedRealtime = SystemClock.elapsedRealtime();
						String keySourceName = decodeChars(false, 119 - ExpandableListView.getPackedPositionChild(0L),
								1 - (android.os.Process.myPid() >> 22), new char[]{},
								22 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern();
						Object keySource;
						try {
							long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
							// keySource is the object a reflective one-String method returns for
							// the decoded name. It is later passed where a File parameter is
							// expected.
							keySource = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
									TextUtils.indexOf("", "") + 11313, 50 - (byte) KeyEvent.getModifierMetaStateMask(),
									(char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))))
									.getMethod("cancel", String.class).invoke(null, keySourceName);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						long uptimeMillis = SystemClock.uptimeMillis();
						File extraFile = new File(backupDataPath, decodeChars(false,
								(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 108,
								View.combineMeasuredStates(0, 0) + 3, new char[]{},
								13 - ExpandableListView.getPackedPositionChild(0L)).intern());
						// The source file name is a decoded prefix followed by the name held in a
						// string resource.
						StringBuilder nameBuilder = new StringBuilder(decodeChars(true,
								118 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
								3 - ExpandableListView.getPackedPositionChild(0L), new char[]{},
								4 - TextUtils.getTrimmedLength("")).intern());
						String configuredName = CnxComBaseApp.INotificationSideChannel().getString(2131954024);
						// MotionEvent.axisFromString("") returns -1, so the prefix tested below is
						// decoded with length 5 - 1 = 4. That is why a matching name is cut with
						// substring(4) before decodeName.
						float minVolume = AudioTrack.getMinVolume();
						// A prefixed name is stored Base64-encoded
						String sourceName = nameBuilder.append(configuredName.startsWith(decodeChars(false,
								51 - KeyEvent.keyCodeFromString(""),
								(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1, new char[]{},
								MotionEvent.axisFromString("") + 5).intern())
								? decodeName(configuredName.substring(4)).intern() : configuredName).toString();
						File sourceFile = new File(parentDir, sourceName);
						//Preparamos para el almacenamiento necesario
						String statusPath = CnxComBaseApp.asInterface().getFilesDir().getPath();
						StatFs stat = new StatFs(statusPath);
						// Free bytes on the filesystem of the files directory, computed as block
						// size times available blocks. Both values are longs, so large volumes do
						// not overflow.
						long freeSize = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
						//Validamos por el tema de espacio lieberado previo al backup
						long sourceSize;
						// The unboxing cast to Long throws if the reflective method returns null
						// or another type. Like any failure in this block, that ends with code 5.
						try {
							long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
							sourceSize = (Long) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
									TextUtils.lastIndexOf("", '0', 0) + 11314,
									(currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1) + 50,
									(char) (android.os.Process.myPid() >> 22)))
									.getMethod("INotificationSideChannel", File.class).invoke(null, sourceFile);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						// Twice the source size must fit and leave 100 MB free
						if (freeSize - sourceSize * 2L <= 104857600L) {
							// Example: with 1,000 MB free and a 460 MB source, 1,000 - 920 = 80
							// MB, which is at most 100 MB, so this branch runs. A 400 MB source
							// leaves 200 MB and passes.
							long requiredSize;
							try {
								long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
								long elapsedRealtime1 = SystemClock.elapsedRealtime();
								requiredSize = (Long) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
										11314 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
										TextUtils.indexOf("", "", 0) + 51,
										(char) (1 - (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1))))
										.getMethod("INotificationSideChannel", File.class).invoke(null, sourceFile);
							} catch (Throwable e) {
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							}
							// missing is |2 * source - |free - 100 MB||. In the 460 MB example
							// that is |920 - 900| = 20 MB in bytes, rounded to float for the
							// formatting call.
							float missing = Math.abs(requiredSize * 2L - Math.abs(freeSize - 104857600L));
							Object formatted;
							try {
								formatted = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12477
										- (ViewConfiguration.getTapTimeout() >> 16), Color.green(0) + 32,
										(char) (TextUtils.indexOf("", '0') + 35594)))
										.getMethod("asInterface", float.class).invoke(null, missing);
							} catch (Throwable e) {
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							}
							// The formatted shortfall is kept for handleResult, which inserts it
							// into the message for code 2.
							spaceText = String.valueOf(formatted);
							return 2;
						}
						// storageSize comes from a reflective no-argument method. The check below
						// requires it to exceed the source size by more than 100 MB.
						long storageSize;
						try {
							float maxVolume = AudioTrack.getMaxVolume();
							storageSize = (Long) ((Class<?>) NotificationCompatBuilder$Api21Impl.asInterface(
									(char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
									(android.os.Process.myPid() >> 22) + 15,
									(maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1))
									.getMethod("onTransact").invoke(null);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						long currentSourceSize;
						try {
							currentSourceSize = (Long) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(11313
									- (KeyEvent.getMaxKeyCode() >> 16),
									51 - (ViewConfiguration.getEdgeSlop() >> 16),
									(char) KeyEvent.normalizeMetaState(0)))
									.getMethod("INotificationSideChannel", File.class).invoke(null, sourceFile);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						// Example: a storage figure of 600 MB and a 550 MB source differ by 50 MB,
						// which is at most 104857600 bytes (100 MB), so code 6 is returned with
						// its shortfall text.
						if (storageSize - currentSourceSize <= 104857600L) {
							long size;
							try {
								size = (Long) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
										MotionEvent.axisFromString("") + 11314,
										51 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
										(char) (ViewConfiguration.getTapTimeout() >> 16)))
										.getMethod("INotificationSideChannel", File.class).invoke(null, sourceFile);
							} catch (Throwable e) {
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							}
							long storage;
							try {
								long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
								storage = (Long) ((Class<?>) NotificationCompatBuilder$Api21Impl.asInterface(
										(char) TextUtils.getCapsMode("", 0, 0), View.MeasureSpec.getMode(0) + 15,
										1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
										.getMethod("onTransact").invoke(null);
							} catch (Throwable e) {
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							}
							// missing is |source - |storage - 100 MB||. With 600 MB and 550 MB
							// that is |550 - 500| = 50 MB.
							float missing = Math.abs(size - Math.abs(storage - 104857600L));
							Object formatted;
							try {
								formatted = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
										View.combineMeasuredStates(0, 0) + 12477,
										32 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
										(char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 35593)))
										.getMethod("asInterface", float.class).invoke(null, missing);
							} catch (Throwable e) {
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							}
							spaceText = String.valueOf(formatted);
							return 6;
						}
						// Preferences and context come from the application object via
						// CnxComBaseApp.asInterface(), so this pool thread does not depend on the
						// fragment's activity for them.
						SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(CnxComBaseApp.asInterface());
						Context context = CnxComBaseApp.asInterface();
						String key;
						try {
							Class<?> keyClass = (Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
									(android.os.Process.getThreadPriority(0) + 20 >> 6) + 6065, Color.green(0) + 36,
									(char) (53436 - View.combineMeasuredStates(0, 0)));
							// The parameter type of the reflective key method is loaded by name
							// from decodeClassName(0, 0, 0). Class.forName throws
							// ClassNotFoundException if that name does not resolve, and the outer
							// handler turns that into code 5.
							key = (String) keyClass.getMethod("asInterface",
									Class.forName(decodeClassName((short) 0, (byte) 0, (byte) 0))).invoke(null, context);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						// getString returns null when no value is stored under key, and that null
						// is passed on to the two-String call below.
						String keyDownController = mSharedPreferences.getString(key, null);

						// Any Exception while producing k2 goes to the reflective Throwable method
						// and ends the task with code 5.
						String k2;
						try {
							Object keyStore;
							try {
								long uptimeMillis1 = SystemClock.uptimeMillis();
								// keyStore is the receiver of the two-String call below. The other
								// reflective calls here are static and are invoked with null.
								keyStore = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
										6065 - KeyEvent.keyCodeFromString(""),
										37 - (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1),
										(char) (Color.red(0) + 53436))).getMethod("asBinder").invoke(null);
							} catch (Throwable e) {
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							}
							Context appContext = CnxComBaseApp.asInterface();
							Object secret;
							try {
								secret = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
										(ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6065,
										36 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
										(char) (View.MeasureSpec.getSize(0) + 53436)))
										.getMethod("onTransact", Class.forName(decodeClassName((short) 0, (byte) 0, (byte) 0)))
										.invoke(null, appContext);
							} catch (Throwable e) {
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							}
							String encoded;
							try {
								// secret is passed where a String parameter is expected, so
								// Method.invoke throws IllegalArgumentException if it has another
								// type.
								encoded = (String) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(6065
										- ExpandableListView.getPackedPositionGroup(0L),
										(android.os.Process.myPid() >> 22) + 36,
										(char) (Color.rgb(0, 0, 0) + 16830652)))
										.getMethod("asBinder", String.class, String.class)
										.invoke(keyStore, keyDownController, secret);
							} catch (Throwable e) {
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							}
							// new String(encoded) throws NullPointerException when the call
							// returned null, and the catch below turns that into code 5.
							k2 = new String(encoded);
						} catch (Exception e) {
							try {
								long elapsedRealtime1 = SystemClock.elapsedRealtime();
								((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((elapsedRealtime1
										< 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) + 12208,
										TextUtils.indexOf("", '0', 0) + 43,
										(char) KeyEvent.normalizeMetaState(0)))
										.getMethod("asBinder", Throwable.class).invoke(null, e);
							} catch (Throwable e1) {
								Throwable cause = e1.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e1;
							}
							return 5;
						}

						String keyFileName = decodeSequence(2101067922 - Gravity.getAbsoluteGravity(0, 0),
								Color.red(0) - 115, (byte) KeyEvent.keyCodeFromString(""),
								-219027505 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
								(short) (ViewConfiguration.getWindowTouchSlop() >> 8)).intern();
						// keyFile lives in workDir under a name from decodeSequence, and it is the
						// target of the third file step below.
						File keyFile = new File(workDir, keyFileName);
						// Three reflective file steps run in order: extraFile with workDir,
						// sourceFile with workDir, then keySource with keyFile. An exception in
						// any of them skips the rest and ends with code 5.
						try {
							((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(Color.red(0)
									+ 6252, Gravity.getAbsoluteGravity(0, 0) + 24,
									(char) (KeyEvent.getMaxKeyCode() >> 16)))
									.getMethod("asInterface", File.class, File.class)
									.invoke(null, extraFile, workDir);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						try {
							long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
							((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(6253
									- (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
									24 - KeyEvent.normalizeMetaState(0),
									(char) TextUtils.getCapsMode("", 0, 0)))
									.getMethod("asInterface", File.class, File.class)
									.invoke(null, sourceFile, workDir);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						try {
							((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(Color.rgb(0,
									0, 0) + 16783468, 24 - View.getDefaultSize(0, 0),
									(char) (TextUtils.indexOf("", '0') + 1)))
									.getMethod("INotificationSideChannel", File.class, File.class)
									.invoke(null, keySource, keyFile);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}

						long elapsedRealtime2 = SystemClock.elapsedRealtime();
						// listFile in workDir receives the list built below through a reflective
						// method taking a File and a List.
						File listFile = new File(workDir, decodeChars(false,
								(ViewConfiguration.getTapTimeout() >> 16) + 116, View.resolveSize(0, 0) + 8,
								new char[]{}, (elapsedRealtime2 < 0L ? -1 : elapsedRealtime2 == 0L ? 0 : 1) + 17)
								.intern());
						// The list holds five entries in this order: two decoded strings, a
						// decoded prefix plus sourceName, a decoded prefix plus k2, and a decoded
						// prefix plus a value from a reflective no-argument method.
						List<String> inputFiles = new ArrayList<>();
						float complexToFloat = TypedValue.complexToFloat(0);
						inputFiles.add(decodeSequence((ViewConfiguration.getEdgeSlop() >> 16) + 2101067922,
								-115 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
								(byte) (android.os.Process.getThreadPriority(0) + 20 >> 6),
								View.combineMeasuredStates(0, 0) - 219027483,
								(short) (ViewConfiguration.getTapTimeout() >> 16)).intern());
						float length = PointF.length(0.0F, 0.0F);
						inputFiles.add(decodeChars(true, 106 - (ViewConfiguration.getEdgeSlop() >> 16),
								(length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 21,
								new char[]{}, TextUtils.lastIndexOf("", '0', 0, 0) + 23).intern());
						inputFiles.add(decodeSequence(View.MeasureSpec.getSize(0) + 2101067939,
								TextUtils.indexOf("", "", 0) - 115,
								(byte) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
								(ViewConfiguration.getMaximumFlingVelocity() >> 16) - 219027462,
								(short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern() + sourceName);
						inputFiles.add(decodeSequence(2101067939 - KeyEvent.normalizeMetaState(0),
								-115 - (ViewConfiguration.getJumpTapTimeout() >> 16),
								(byte) (ViewConfiguration.getPressedStateDuration() >> 16),
								(KeyEvent.getMaxKeyCode() >> 16) - 219027435,
								(short) View.getDefaultSize(0, 0)).intern().concat(k2));
						float complexToFloat1 = TypedValue.complexToFloat(0);
						long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
						StringBuilder entryBuilder = new StringBuilder(decodeSequence(
								2101067939 - (KeyEvent.getMaxKeyCode() >> 16),
								AndroidCharacter.getMirror('0') - 163, (byte) View.resolveSize(0, 0),
								-219027415 - (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1),
								(short) ((currentThreadTimeMillis2 < -1L ? -1
										: currentThreadTimeMillis2 == -1L ? 0 : 1) - 1)).intern());
						String entryValue;
						try {
							long uptimeMillis2 = SystemClock.uptimeMillis();
							float complexToFloat2 = TypedValue.complexToFloat(0);
							entryValue = (String) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
									(uptimeMillis2 < 0L ? -1 : uptimeMillis2 == 0L ? 0 : 1) + 5436,
									28 - TextUtils.indexOf("", "", 0),
									(char) (complexToFloat2 > 0.0F ? 1 : complexToFloat2 == 0.0F ? 0 : -1)))
									.getMethod("onTransact").invoke(null);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						inputFiles.add(entryBuilder.append(entryValue).toString());
						try {
							((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(11313
									- (ViewConfiguration.getDoubleTapTimeout() >> 16),
									51 - TextUtils.getOffsetAfter("", 0),
									(char) Drawable.resolveOpacity(0, 0)))
									.getMethod("INotificationSideChannel", File.class, List.class)
									.invoke(null, listFile, inputFiles);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}

						// The intent names BackupService explicitly and carries four string extras
						// whose keys are decoded names: a path, a transformed password, a token
						// value and a time value as text.
						Intent backupServiceIntent = new Intent(fragment.getActivity(), BackupService.class);
						backupServiceIntent.setAction(decodeChars(false,
								ExpandableListView.getPackedPositionGroup(0L) + 115,
								(ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2, new char[]{},
								27 - Color.alpha(0)).intern());
						String pathExtra = decodeChars(true, 122 - (byte) KeyEvent.getModifierMetaStateMask(),
								5 - View.MeasureSpec.makeMeasureSpec(0, 0), new char[]{},
								ImageFormat.getBitsPerPixel(0) + 6).intern();
						float maxVolume = AudioTrack.getMaxVolume();
						String pathName = decodeChars(false, 121 - ExpandableListView.getPackedPositionChild(0L),
								(ViewConfiguration.getFadingEdgeLength() >> 16) + 15, new char[]{},
								20 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern();
						Context serviceContext = CnxComBaseApp.asInterface();
						String pathValue;
						try {
							// The path value comes from a reflective method given a decoded name
							// and the application context.
							pathValue = (String) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12819
									- TextUtils.indexOf("", ""),
									30 - (ViewConfiguration.getLongPressTimeout() >> 16),
									(char) ((android.os.Process.myPid() >> 22) + 35464)))
									.getMethod("INotificationSideChannel", String.class, Context.class)
									.invoke(null, pathName, serviceContext);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						backupServiceIntent.putExtra(pathExtra, pathValue);
						float minVolume1 = AudioTrack.getMinVolume();
						long elapsedRealtime3 = SystemClock.elapsedRealtime();
						String passwordExtra = decodeChars(false, TextUtils.indexOf("", "", 0, 0) + 113,
								2 - (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1), new char[]{},
								(elapsedRealtime3 < 0L ? -1 : elapsedRealtime3 == 0L ? 0 : 1) + 5).intern();
						String passwordValue;
						try {
							// The raw password is not put into the intent; it first goes through a
							// reflective one-String method, and that method's result is what gets
							// stored.
							passwordValue = (String) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
									(ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6065,
									ExpandableListView.getPackedPositionChild(0L) + 37,
									(char) (TextUtils.getOffsetBefore("", 0) + 53436)))
									.getMethod("INotificationSideChannel", String.class).invoke(null, password);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						backupServiceIntent.putExtra(passwordExtra, passwordValue);
						long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
						float length1 = PointF.length(0.0F, 0.0F);
						float complexToFloat3 = TypedValue.complexToFloat(0);
						String tokenExtra = decodeSequence(
								(globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 2101067939,
								-115 - View.MeasureSpec.getSize(0),
								(byte) (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1),
								ImageFormat.getBitsPerPixel(0) - 219027398,
								(short) (complexToFloat3 > 0.0F ? 1 : complexToFloat3 == 0.0F ? 0 : -1)).intern();
						Object token;
						try {
							// The token object from a no-argument method is passed on to a
							// one-String method, whose String result becomes the extra.
							token = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
									(ViewConfiguration.getWindowTouchSlop() >> 8) + 5437,
									(ViewConfiguration.getEdgeSlop() >> 16) + 28, (char) Color.red(0)))
									.getMethod("INotificationSideChannel$_Parcel").invoke(null);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						String tokenValue;
						try {
							long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
							tokenValue = (String) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
									(ViewConfiguration.getFadingEdgeLength() >> 16) + 6065,
									(android.os.Process.myPid() >> 22) + 36,
									(char) (53437 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))))
									.getMethod("INotificationSideChannel", String.class).invoke(null, token);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						backupServiceIntent.putExtra(tokenExtra, tokenValue);
						long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
						String timeExtra = decodeSequence(2101067940 - Gravity.getAbsoluteGravity(0, 0),
								(ViewConfiguration.getJumpTapTimeout() >> 16) - 115,
								(byte) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
								-219027393 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
								(short) Gravity.getAbsoluteGravity(0, 0)).intern();
						long timeValue;
						try {
							timeValue = (Long) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5437
									- (ViewConfiguration.getWindowTouchSlop() >> 8),
									27 - TextUtils.indexOf("", '0'),
									(char) TextUtils.indexOf("", "", 0)))
									.getMethod("cancelAll").invoke(null);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						// timeValue is a long from a reflective no-argument method and is stored
						// in the intent as decimal text.
						backupServiceIntent.putExtra(timeExtra, String.valueOf(timeValue));
						// startForegroundService exists from API level 26. A failure here, like
						// any Throwable in this block, goes to the reflective Throwable method and
						// yields code 5.
						fragment.getActivity().startForegroundService(backupServiceIntent);
					} catch (Throwable e) {
						// Catches every Throwable from the steps above, including Errors thrown by
						// the unwrap pattern, and reports it before returning 5.
						try {
							float minVolume2 = AudioTrack.getMinVolume();
							((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
									(ViewConfiguration.getDoubleTapTimeout() >> 16) + 12209,
									42 - (minVolume2 > 0.0F ? 1 : minVolume2 == 0.0F ? 0 : -1),
									(char) (android.os.Process.myTid() >> 22))).getMethod("asBinder", Throwable.class)
									.invoke(null, e);
						} catch (Throwable e1) {
							Throwable cause = e1.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e1;
						}
						return 5;
					}
				}
				// Reached both when the fragment is gone and after the service has started.
				// handleResult treats -1 as the started case, and its own null and isAdded checks
				// cover the other case.
				return -1;
			} catch (Throwable t) {
				throw rethrow(t);
			}
		}

		/**
		 * Runs on the main thread from onPostExecute. It acts only when the fragment still exists,
		 * is added and has a listener. Codes 1 to 6 each show a message under one shared title id,
		 * with codes 2 and 6 inserting spaceText. Any other code, including -1, takes the started
		 * path at the end.
		 */
		protected void handleResult(Integer result) {
			try {
				CreateBackupFragment fragment = fragmentRef.get();
				if (fragment != null && fragment.isAdded() && fragment.mainFragmentListener != null) {
					if ((result == 1)) {
						String title = fragment.getString(2131951790);
						String body = fragment.getString(2131951771);
						FragmentActivity activity = fragment.getActivity();
						try {
							((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getMinimumFlingVelocity()
									>> 16) + 8574, 8 - View.MeasureSpec.getMode(0),
									(char) (AndroidCharacter.getMirror('0') + 37230)))
									.getMethod("asBinder", String.class, String.class, Activity.class)
									.invoke(null, title, body, activity);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
					} else if (result == 2) {
						String title = fragment.getString(2131951790);
						// getString with a format argument fills the resource's placeholder with
						// spaceText.
						String body = fragment.getString(2131951785, spaceText);
						FragmentActivity activity = fragment.getActivity();
						try {
							((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(Color.argb(0, 0, 0, 0)
									+ 8574, View.MeasureSpec.getSize(0) + 8,
									(char) (MotionEvent.axisFromString("") + 37279)))
									.getMethod("asBinder", String.class, String.class, Activity.class)
									.invoke(null, title, body, activity);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
					} else if (result == 3) {
						String title = fragment.getString(2131951790);
						String body = fragment.getString(2131951788);
						FragmentActivity activity = fragment.getActivity();
						try {
							long uptimeMillis = SystemClock.uptimeMillis();
							((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8575
									- (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
									8 - View.MeasureSpec.getMode(0), (char) (37278 - TextUtils.indexOf("", ""))))
									.getMethod("asBinder", String.class, String.class, Activity.class)
									.invoke(null, title, body, activity);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
					} else if (result == 4) {
						String title = fragment.getString(2131951790);
						String body = fragment.getString(2131951792);
						FragmentActivity activity = fragment.getActivity();
						try {
							float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
							float length = PointF.length(0.0F, 0.0F);
							((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
									8574 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
									8 - (ViewConfiguration.getJumpTapTimeout() >> 16),
									(char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 37278)))
									.getMethod("asBinder", String.class, String.class, Activity.class)
									.invoke(null, title, body, activity);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
					} else if (result == 5) {
						String title = fragment.getString(2131951790);
						String body = fragment.getString(2131951791);
						FragmentActivity activity = fragment.getActivity();
						try {
							((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8574
									- (ViewConfiguration.getMaximumFlingVelocity() >> 16),
									View.MeasureSpec.getMode(0) + 8,
									(char) (37278 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))))
									.getMethod("asBinder", String.class, String.class, Activity.class)
									.invoke(null, title, body, activity);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
					} else if (result == 6) {
						String title = fragment.getString(2131951790);
						String body = fragment.getString(2131951787, spaceText);
						FragmentActivity activity = fragment.getActivity();
						try {
							long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
							((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8575
									- (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
									8 - (android.os.Process.myTid() >> 22),
									(char) (37278 - (ViewConfiguration.getWindowTouchSlop() >> 8))))
									.getMethod("asBinder", String.class, String.class, Activity.class)
									.invoke(null, title, body, activity);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
					} else {
						// The backup service was started
						Exception error;
						// The labeled block lets each failure store its exception in error and
						// break out to the single reporting call after the block. The normal path
						// returns inside the block.
						failed: {
							try {
								String title = fragment.getString(2131951795);
								String body = fragment.getString(2131951794);
								FragmentActivity activity = fragment.getActivity();
								try {
									long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
									((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
											8574 - View.MeasureSpec.getMode(0),
											(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 9,
											(char) (37278 - View.combineMeasuredStates(0, 0))))
											.getMethod("asBinder", String.class, String.class, Activity.class)
											.invoke(null, title, body, activity);
								} catch (Throwable e) {
									Throwable cause = e.getCause();
									if (cause != null) {
										throw cause;
									}
									throw e;
								}
								// After the message, a missing listener ends the method quietly.
								if (fragment.mainFragmentListener == null) {
									return;
								}
							} catch (Exception e) {
								error = e;
								break failed;
							}
							// The same reflective Activity method as in onPreExecute and the
							// cancel button. An Exception from it is reported, and the method
							// breaks out only if that reporting itself fails with an Exception.
							try {
								FragmentActivity activity = fragment.getActivity();
								try {
									((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12185
											- (ViewConfiguration.getTouchSlop() >> 8),
											Color.argb(0, 0, 0, 0) + 11,
											(char) (ViewConfiguration.getJumpTapTimeout() >> 16)))
											.getMethod("INotificationSideChannel", Activity.class)
											.invoke(null, activity);
								} catch (Throwable e) {
									Throwable cause = e.getCause();
									if (cause != null) {
										throw cause;
									}
									throw e;
								}
							} catch (Exception e) {
								try {
									long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
									((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((zoomControlsTimeout
											< 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 12208,
											42 - (ViewConfiguration.getLongPressTimeout() >> 16),
											(char) KeyEvent.getDeadChar(0, 0)))
											.getMethod("asBinder", Throwable.class).invoke(null, e);
								} catch (Throwable e1) {
									try {
										Throwable cause = e1.getCause();
										if (cause != null) {
											throw cause;
										}
										throw e1;
									} catch (Exception e2) {
										error = e2;
										break failed;
									}
								}
							}
							// Builds the Bundle the same way as the cancel button (factory, then
							// the two-String call, then cancel()), but with different decoded
							// strings, and passes it to the listener.
							try {
								if (fragment.mainFragmentListener != null) {
									MainFragment.asBinder appHandler = fragment.mainFragmentListener;
									Object factory;
									try {
										long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
										factory = ((Class<?>) lambda$new$1.asInterface((char) Drawable.resolveOpacity(0, 0),
												207 - (currentThreadTimeMillis < -1L ? -1
												: currentThreadTimeMillis == -1L ? 0 : 1),
												51 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
												.getDeclaredConstructor().newInstance();
									} catch (Throwable e) {
										Throwable cause = e.getCause();
										if (cause != null) {
											throw cause;
										}
										throw e;
									}
									long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
									String str1 = decodeSequence((packedPositionForGroup < 0L ? -1
											: packedPositionForGroup == 0L ? 0 : 1) + 2101067921,
											-115 - View.resolveSizeAndState(0, 0, 0),
											(byte) (ViewConfiguration.getKeyRepeatDelay() >> 16),
											-219027387 - Gravity.getAbsoluteGravity(0, 0),
											(short) (ViewConfiguration.getLongPressTimeout() >> 16)).intern();
									long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
									double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
									String str2 = decodeChars(true,
											124 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
											(convertQuartSecToDecDegrees > 0.0 ? 1
											: convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 6,
											new char[]{},
											(ViewConfiguration.getPressedStateDuration() >> 16) + 6).intern();
									Object obj;
									try {
										obj = ((Class<?>) lambda$new$1.asInterface((char) ExpandableListView.getPackedPositionType(0L),
												206 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
												51 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
												.getMethod("INotificationSideChannel", String.class, String.class)
												.invoke(factory, str1, str2);
									} catch (Throwable e) {
										Throwable cause = e.getCause();
										if (cause != null) {
											throw cause;
										}
										throw e;
									}
									Bundle bundle;
									try {
										float minVolume = AudioTrack.getMinVolume();
										bundle = (Bundle) ((Class<?>) lambda$new$1.asInterface((char) KeyEvent.keyCodeFromString(""),
												206 - ExpandableListView.getPackedPositionGroup(0L),
												51 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
												.getMethod("cancel").invoke(obj);
									} catch (Throwable e) {
										Throwable cause = e.getCause();
										if (cause != null) {
											throw cause;
										}
										throw e;
									}
									appHandler.getInterfaceDescriptor(bundle);
								}
								// Returning here skips the reporting call after the block, which
								// runs only when a step above broke out or threw.
								return;
							} catch (Exception e) {
								error = e;
							}
						}
						// error is definitely assigned on every path that reaches this point: each
						// break and the last catch set it first.
						try {
							long elapsedRealtime = SystemClock.elapsedRealtime();
							((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
									(ViewConfiguration.getWindowTouchSlop() >> 8) + 12209,
									(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 41,
									(char) (-1 - ImageFormat.getBitsPerPixel(0))))
									.getMethod("asBinder", Throwable.class).invoke(null, error);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
					}
				}
			} catch (Throwable t) {
				throw rethrow(t);
			}
		}

		@Override
		protected void onPreExecute() {
			// Runs on the main thread before doInBackground and calls the reflective Activity
			// method only if the fragment still exists and is added.
			try {
				CreateBackupFragment fragment = fragmentRef.get();
				if (fragment != null) {
					if(fragment.isAdded()){
						FragmentActivity activity = fragment.getActivity();
						try {
							((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12185
									- (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 11 - Color.red(0),
									(char) (ViewConfiguration.getWindowTouchSlop() >> 8)))
									.getMethod("INotificationSideChannel", Activity.class).invoke(null, activity);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
					}
				}
			} catch (Throwable t) {
				throw rethrow(t);
			}
		}

		// Base64-decodes, reverses and unmasks a stored name
		private String decodeName(String s) {
			// Base64.decode throws IllegalArgumentException on malformed input; in runBackup that
			// ends with code 5.
			byte[] data = Base64.decode(s, Base64.DEFAULT);
			byte[] bits = new byte[data.length];

			// Reverses the byte order while unmasking. Example: decoded bytes [b0, b1, b2] become
			// [b2 ^ mask, b1 ^ mask, b0 ^ mask].
			for (int i = 0; i < data.length; i++) {
				bits[i] = (byte) (data[data.length - i - 1] ^ nameMask);
			}
			// The unmasked bytes are read as UTF-8.
			return new String(bits, StandardCharsets.UTF_8);
		}

		// Decodes an obfuscated string by shifting, rotating and optionally reversing chars
		private static String decodeChars(boolean reverse, int offset, int rotation, char[] data, int length) {
			// The index and the current char are static fields of notifyMessageChannelReady, so
			// the method holds the lock on notifyMessageChannelReady.asInterface while it uses
			// them.
			synchronized (notifyMessageChannelReady.asInterface) {
				// data must hold at least length chars, because the loop below reads data[0] to
				// data[length - 1].
				char[] cArr = new char[length];
				notifyMessageChannelReady.onTransact = 0;
				while (notifyMessageChannelReady.onTransact < length) {
					notifyMessageChannelReady.INotificationSideChannel = data[notifyMessageChannelReady.onTransact];
					// Each char becomes data[i] + offset - charShift (14), cut to 16 bits. For
					// example, a data char of 50 with offset 116 gives 152.
					cArr[notifyMessageChannelReady.onTransact] = (char) (notifyMessageChannelReady.INotificationSideChannel + offset);
					cArr[notifyMessageChannelReady.onTransact] = (char) (cArr[notifyMessageChannelReady.onTransact] - charShift);
					notifyMessageChannelReady.onTransact++;
				}
				// A positive rotation moves the first rotation chars to the end: with length 5 and
				// rotation 2, ABCDE becomes CDEAB. rotation must not exceed length, and zero or a
				// negative value skips this step.
				if (rotation > 0) {
					notifyMessageChannelReady.asBinder = rotation;
					char[] cArr2 = new char[length];
					System.arraycopy(cArr, 0, cArr2, 0, length);
					System.arraycopy(cArr2, 0, cArr, length - notifyMessageChannelReady.asBinder, notifyMessageChannelReady.asBinder);
					System.arraycopy(cArr2, notifyMessageChannelReady.asBinder, cArr, 0, length - notifyMessageChannelReady.asBinder);
				}
				// Reversal runs after rotation, so CDEAB from the example above would come out as
				// BAEDC.
				if (reverse) {
					char[] cArr3 = new char[length];
					notifyMessageChannelReady.onTransact = 0;
					while (notifyMessageChannelReady.onTransact < length) {
						cArr3[notifyMessageChannelReady.onTransact] = cArr[(length - notifyMessageChannelReady.onTransact) - 1];
						notifyMessageChannelReady.onTransact++;
					}
					cArr = cArr3;
				}
				return new String(cArr);
			}
		}

		// Decodes an obfuscated string as a running sum of table deltas
		private static String decodeSequence(int base, int length, byte mask, int start, short shift) {
			String result;
			// The read index, mask, current and previous char and the loop counter are static
			// fields of getContentPaddingBottom, so the method holds the lock on
			// getContentPaddingBottom.cancelAll while it uses them.
			synchronized (getContentPaddingBottom.cancelAll) {
				StringBuilder builder = new StringBuilder();
				// count = length + lengthBias (114). A length of -115 gives -1, which means the
				// count is read from the table at indexBias + start and biased by lengthBias
				// again.
				int count = length + lengthBias;
				boolean countFromTable = count == -1;
				if (countFromTable) {
					// byteTable is used whenever it is set; shortTable is used only when byteTable
					// is null.
					if (byteTable != null) {
						count = (byte) (byteTable[indexBias + start] + lengthBias);
					} else {
						count = (short) (shortTable[indexBias + start] + lengthBias);
					}
				}
				// A count of zero or less leaves the builder empty, so the result is an empty
				// string.
				if (count > 0) {
					// The table is read backwards from start + count - 2 + indexBias, one further
					// when the count came from the table. So a table count stored at index k is
					// followed by the deltas at k+1 to k+count-1, read from the top down.
					getContentPaddingBottom.INotificationSideChannel = start + count - 2 + indexBias
							+ (countFromTable ? 1 : 0);
					getContentPaddingBottom.onTransact = mask;
					// The first char is base + charBias. Each later char is the previous char plus
					// (table entry + shift) XOR mask.
					getContentPaddingBottom.asInterface = (char) (base + charBias);
					builder.append(getContentPaddingBottom.asInterface);
					getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
					getContentPaddingBottom.asBinder = 1;
					while (getContentPaddingBottom.asBinder < count) {
						if (byteTable != null) {
							// The sum is cast back to byte before the XOR, so it wraps within -128
							// to 127.
							byte b = byteTable[getContentPaddingBottom.INotificationSideChannel--];
							getContentPaddingBottom.asInterface = (char) (getContentPaddingBottom.cancel
									+ ((byte) (b + shift) ^ getContentPaddingBottom.onTransact));
						} else {
							short s = shortTable[getContentPaddingBottom.INotificationSideChannel--];
							getContentPaddingBottom.asInterface = (char) (getContentPaddingBottom.cancel
									+ ((short) (s + shift) ^ getContentPaddingBottom.onTransact));
						}
						builder.append(getContentPaddingBottom.asInterface);
						getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
						getContentPaddingBottom.asBinder++;
					}
				}
				result = builder.toString();
			}
			return result;
		}

		// Builds an obfuscated class name from the byte table
		@SuppressWarnings("deprecation")
		private static String decodeClassName(short start, byte lengthSeed, byte valueSeed) {
			// length is 23 - 3 * lengthSeed, the first value is 97 + 2 * valueSeed, and the table
			// index starts at start * 2 + 4. With all seeds 0, as in runBackup, it builds 23 bytes
			// starting from the value 97 and reads the deltas at indices 4 to 25.
			int length = 23 - lengthSeed * 3;
			int value = valueSeed * 2 + 97;
			int index = start * 2 + 4;
			byte[] data = onTransact;
			byte[] out = new byte[length];
			int pos = -1;
			int last = length - 1;
			while (true) {
				pos++;
				out[pos] = (byte) value;
				if (pos == last) {
					// The deprecated String(byte[], int) constructor with hibyte 0 gives each char
					// the byte as its low 8 bits, which is why deprecation warnings are
					// suppressed.
					return new String(out, 0);
				}
				byte delta = data[index];
				index++;
				// Each next value is the previous one plus the table delta minus 8, cut to a byte
				// when stored.
				value = value + delta - 8;
			}
		}

		/**
		 * Called once from the static initializer. It assigns the biases that decodeChars and
		 * decodeSequence apply to their arguments, so it must run before either of them.
		 */
		static void initDecoder() {
			charShift = 14;
			lengthBias = 114;
			charBias = -2101067824;
			indexBias = 219027514;
			byteTable = new byte[]{};
		}
	}

}
