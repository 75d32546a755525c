/*
 * Downloads an update file into a fixed folder under the app's files directory and tracks which
 * version code and file path were last stored. cancel(Context, UpdateVersion) is the entry point:
 * it settles any pending id, reuses the stored file when the version code matches, and otherwise
 * clears the folder, records the new version code and returns a getPathMotionArc. That result
 * either hands the transfer to an allowIdentifier or streams the URL itself through URLConnection.
 * The stored path, version code and flag are read and written through static methods looked up by
 * reflection, each keyed by a string that signFunf or signFunX builds at call time. The fields
 * INotificationSideChannel, pendingId and downloader carry state between cancel, the startDownload
 * listener and INotificationSideChannel(Context).
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.URLUtil;
import android.widget.ExpandableListView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.updater.UpdateVersion;

public class getUriForFile {

	/**
	 * Key words for signFunf; each call works on a clone, so this array is never altered after
	 * initKeys sets it.
	 */
	private static int[] intKey;
	/**
	 * Seed for signFunX, mixed into every output char after the first four.
	 */
	private static long charKey;

	/**
	 * Decoded once when the class loads and interned, so later reads cost nothing.
	 */
	static final String onTransact, asInterface, cancel, asBinder;
	
	static {
		// Must run before any decoder call, because signFunf and signFunX both read intKey and
		// charKey.
		initKeys();
		final long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
		// The argument is the length of the decoded string: elapsedRealtimeNanos is positive once
		// the device is up, so its sign is 1 and n becomes 26.
		onTransact = signFunf((elapsedRealtimeNanos < 0L ? -1 :
		(elapsedRealtimeNanos == 0L ? 0 : 1)) + 25, new int[]{}).intern();
		asInterface = signFunf(View.MeasureSpec.makeMeasureSpec(0, 0) + 17, new int[]{}).intern();
		cancel = signFunX(Color.blue(0) + 1, new char[]{}).intern();
		asBinder = signFunf(View.resolveSizeAndState(0, 0, 0) + 24, new int[]{}).intern();
	}
	/**
	 * Absolute path of the file last reused or fully fetched; cancel sets it on a cache hit and
	 * fetchToFile sets it on success.
	 */
	public String INotificationSideChannel;
	/**
	 * Set only through the static onTransact(instance, id); INotificationSideChannel(Context)
	 * consumes it and resets it to null.
	 */
	private Integer pendingId = null;
	/**
	 * Assigned in cancel only when allowIdentifier accepts the URL, so it may remain from an
	 * earlier call or stay null.
	 */
	private allowIdentifier downloader = null;

	/**
	 * Passes a decoded key, the success flag and the application context to a static
	 * onTransact(String, boolean, Context) found by reflection.
	 */
	public static void INotificationSideChannel(final boolean success) {   
		String toBeObjFoutScrambled = signFunX(-ExpandableListView.getPackedPositionChild(0L), new char[]{}).intern();
		Context context = CnxComBaseApp.asInterface();
		Object[] args = new Object[3];
		args[2] = context;
		args[1] = success;
		args[0] = toBeObjFoutScrambled;

		try {
			((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12819, 30, (char) 35464))
				.getMethod("onTransact", String.class, boolean.class, Context.class).invoke(null, args);
		}
		catch (final Throwable t) {
			// Method.invoke wraps any exception thrown by the target in an
			// InvocationTargetException, so the cause is rethrown to surface the real error;
			// lookup failures have no cause and are rethrown as they are.
			Throwable cause = t.getCause();
			if (cause != null) {
				throw sneakyThrow(cause);
			}
			else {
				throw sneakyThrow(t);
			}
		}
	}

	/**
	 * Returns the Boolean produced by a reflected asBinder(String, Context, boolean), with false
	 * as its third argument.
	 */
	public static boolean onTransact() {
		String toBeObjFoutScrambled = signFunX(1 - (ViewConfiguration.getMaximumDrawingCacheSize() >>24), new char[]{}).intern();
		Context context = CnxComBaseApp.asInterface();
		Object[] args = new Object[3];
		args[2] = false;
		args[1] = context;
		args[0] = toBeObjFoutScrambled;
		boolean z = false;

		try {
			// The pressed-state duration is far below 65536, so the shift yields 0 and the lookup
			// arguments are 12819, 30 and 35464, the same ones used in
			// INotificationSideChannel(boolean).
			z = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12817 + 2 + (ViewConfiguration.getPressedStateDuration() >>16), 31 - 1, (char) (35464)))
				.getMethod("asBinder", String.class, Context.class, boolean.class).invoke(null, args);
		}
		catch (final Throwable t) {
			Throwable cause = t.getCause();
			if (cause != null) {
				throw sneakyThrow(cause);
			}
			else {
				throw sneakyThrow(t);
			}
		}
		return z;
	}

	/**
	 * Empties the download folder, reports how many entries it held, then stores a null path and
	 * version code -1, so a later cache check cannot match.
	 */
	public void asBinder() {
		final File cachedir = getUriForFile.cacheDir();
		if (cachedir.exists()) {
			final File[] list = cachedir.listFiles();
			// listFiles returns null on an I/O error, and then nothing is deleted or reported.
			if (list != null) {
				for (final File file : list) {
					// Subdirectories are skipped, and delete results are ignored.
					if (!file.isDirectory()) {
						file.delete();
					}
				}
				String toBeObjFoutScrambled = signFunf(17 - (KeyEvent.getDeadChar(0, 0)), new int[]{}).intern();
				// The count appended is list.length, which includes subdirectories and undeleted
				// files: three files and one subfolder give 4.
				String toBeObjFoutScrambled2 = signFunX(-ImageFormat.getBitsPerPixel(0), new char[]{}).intern() + list.length;
				Object[] args = new Object[2];
				args[1] = toBeObjFoutScrambled2;
				args[0] = toBeObjFoutScrambled;

				try {
					((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209 - TextUtils.indexOf("", ""), 42 + (KeyEvent.getMaxKeyCode() >>16), (char) (AudioTrack.getMinVolume())))
						.getMethod("onTransact", String.class, String.class).invoke(null, args);
				}
				catch (final Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw sneakyThrow(cause);
					}
					else {
						throw sneakyThrow(t);
					}
				}
			}
		}
		// Runs even when the folder does not exist, so the stored path and version code are reset
		// in every case.
		this.saveCachedPath(null);
		this.setVersionCode(-1);
	}

	/**
	 * Hands a pending id to the current downloader, if any, through its context-bound handler.
	 */
	public void INotificationSideChannel(final Context context) {
		if (this.pendingId != null) {
			if (this.downloader != null) {
				this.downloader.INotificationSideChannel(context).asInterface((int)this.pendingId);
			}
			// Cleared even when downloader is null, so each id is acted on at most once.
			this.pendingId = null;
		}
	}

	/**
	 * Reports the version via a reflected onTransact(String, String), then settles any pending id
	 * before choosing between reuse, a downloader-driven fetch and a plain URL fetch.
	 */
	public getPathMotionArc<Integer> cancel(final Context context, final UpdateVersion version) {
		String toBeObjFoutScrambled = signFunf(17 + Color.argb(0, 0, 0, 0), new int[]{}).intern();
		String toBeObjFoutScrambled2 = signFunX(1 + TextUtils.getTrimmedLength(""), new char[]{}).intern() + version.cancel();
		Object[] args = new Object[2];
		args[1] = toBeObjFoutScrambled2;
		args[0] = toBeObjFoutScrambled;

		try {
			// A running process has positive CPU time, so the sign is 1 and the char argument is
			// 0, giving lookup arguments 12209, 42 and 0, the pattern shared by the two-string
			// reports in this class.
			final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
			((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209 + ExpandableListView.getPackedPositionType(0L), 42 - View.MeasureSpec.getMode(0), (char) ((elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)) - 1)))
				.getMethod("onTransact", String.class, String.class).invoke(null, args);
		}
		catch (final Throwable t) {
			Throwable cause = t.getCause();
			if (cause != null) {
				throw sneakyThrow(cause);
			}
			else {
				throw sneakyThrow(t);
			}
		}
		// Flushes the id left by an earlier download before a new one can overwrite downloader.
		this.INotificationSideChannel(context);
		// Same version as last time: reuse the already downloaded file
		if (version.asBinder().intValue() == this.getVersionCode()) {
			// A match needs a stored path and an existing file; the returned getPathMotionArc
			// carries 100 at once.
			final String loadCachedPath = this.loadCachedPath();
			if (loadCachedPath != null && new File(loadCachedPath).exists()) {
				this.INotificationSideChannel = loadCachedPath;
				return new getPathMotionArc<Integer>(Integer.valueOf(100));
			}
		}
		// On a miss the folder is emptied first, since asBinder also writes version code -1; the
		// new code is stored only afterwards.
		this.asBinder();
		this.setVersionCode(version.asBinder().intValue());
		final File cachedir = getUriForFile.cacheDir();
		// mkdir creates only the last level, which suffices because getFilesDir already exists;
		// its result is ignored.
		if (!cachedir.exists()) {
			cachedir.mkdir();
		}
		final String downloadUrl = version.onTransact();
		// When allowIdentifier accepts the URL, the downloader picks the file name and performs
		// the transfer.
		if (allowIdentifier.asInterface(context, downloadUrl)) {
			this.downloader = allowIdentifier.INotificationSideChannel(downloadUrl);
			final String fileName = this.downloader.onTransact(context, downloadUrl);
			// The name comes from the downloader, so fileInDir keeps the target inside the folder.
			final File file = fileInDir(cachedir, fileName);
			// An existing file only triggers a report; the download still starts and targets the
			// same File.
			if (file.exists()) {

				String toBeObjFoutScrambled3 = signFunf(17 + Drawable.resolveOpacity(0, 0), new int[]{}).intern();
				String toBeObjFoutScrambled4 = signFunf(26 + Color.blue(0), new int[]{}).intern();

				Object[] args2 = new Object[2];
				args2[1] = toBeObjFoutScrambled4;
				args2[0] = toBeObjFoutScrambled3;

				try {
					((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209 - View.MeasureSpec.getMode(0), 42 - View.MeasureSpec.getSize(0), (char) (TextUtils.indexOf("", "", 0, 0))))
						.getMethod("onTransact", String.class, String.class).invoke(null, args2);
				}
				catch (final Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw sneakyThrow(cause);
					}
					else {
						throw sneakyThrow(t);
					}
				}

			}
			return this.startDownload(this.downloader, context, fileName, file);
		}
		
		// The fallback name is the one URLUtil.guessFileName derives from the URL, again confined
		// to the folder by fileInDir.
		final File file2 = fileInDir(cachedir, URLUtil.guessFileName(downloadUrl, null, null));
		// As in the downloader branch, an existing file is only reported and then overwritten by
		// fetchToFile.
		if (file2.exists()) {

			final long uptimeMillis = SystemClock.uptimeMillis();
			String toBeObjFoutScrambled5 = signFunf(18 - (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)), new int[]{}).intern();
			String toBeObjFoutScrambled6 = signFunf(26 - (android.os.Process.myTid() >>22), new int[]{}).intern();

			Object[] args2 = new Object[2];
			args2[1] = toBeObjFoutScrambled6;
			args2[0] = toBeObjFoutScrambled5;

			try {
				((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209 + (ViewConfiguration.getKeyRepeatDelay() >>16), 43 - 1 - (View.MeasureSpec.getSize(0)), (char) Color.blue(0)))
					.getMethod("onTransact", String.class, String.class).invoke(null, args2);
			}
			catch (final Throwable t) {
				Throwable cause = t.getCause();
				if (cause != null) {
					throw sneakyThrow(cause);
				}
				else {
					throw sneakyThrow(t);
				}
			}
		}

		String toBeObjFoutScrambled7 = signFunf(18 + (TextUtils.lastIndexOf("", 'd')), new int[]{}).intern();
		String toBeObjFoutScrambled8 = signFunX(1 + View.combineMeasuredStates(0, 0), new char[]{}).intern() + downloadUrl + signFunf(23 - (Color.argb(0, 0, 0, 0)), new int[]{}).intern();
		Object[] args3 = new Object[2];
		args3[1] = toBeObjFoutScrambled8;
		args3[0] = toBeObjFoutScrambled7;

		try {
			((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209, 43 - 1 - (ExpandableListView.getPackedPositionGroup(0)), (char) (View.MeasureSpec.getMode(0))))
				.getMethod("onTransact", String.class, String.class).invoke(null, args3);
		}
		catch (final Throwable t) {
			Throwable cause = t.getCause();
			if (cause != null) {
				throw sneakyThrow(cause);
			}
			else {
				throw sneakyThrow(t);
			}
		}

		// Streams the URL into file2 and stores its path only after the copy completes.
		return this.fetchToFile(downloadUrl, file2);
	}

	/**
	 * Wraps the transfer in a getPathMotionArc whose body builds a getUriForFile$5 listener from
	 * this instance, the target file, the progress sink and the context, and registers it on the
	 * request that the downloader creates for fileName and file.
	 */
	private getPathMotionArc<Integer> startDownload(final allowIdentifier identifier, final Context context, final String fileName, final File file) {
		return new getPathMotionArc<Integer>(ai -> {
			final getUriForFile$5 listener = new getUriForFile$5(this, file, ai, context);
			
			identifier.INotificationSideChannel(context).asInterface(fileName, file).onTransact(listener);
		});
	}

	/**
	 * Wraps a plain URL copy in a getPathMotionArc that reports 0 first, percentages while
	 * reading, and either completion or the exception.
	 */
	private getPathMotionArc<Integer> fetchToFile(final String spec, final File file) {
		return new getPathMotionArc<Integer>(ai -> {
			ai.onTransact(0);
			try {
				final URL url = new URL(spec);
				final URLConnection openConnection = url.openConnection();
				openConnection.connect();
				final int contentLength = openConnection.getContentLength();
				// getContentLength returns -1 when the length is unknown; that case is only
				// reported, and the copy goes on without percentages.
				if (contentLength < 0) {
					String toBeObjFoutScrambled = signFunX(1 - (Color.green(0)), new char[]{}).intern();
					final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
					String toBeObjFoutScrambled2 = signFunf(18 - (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)), new int[]{}).intern();

					Object[] args = new Object[2];
					args[1] = toBeObjFoutScrambled + spec;
					args[0] = toBeObjFoutScrambled2;

					try {
						((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209 - View.MeasureSpec.getMode(0), 42 - View.MeasureSpec.getSize(0), (char) (ViewConfiguration.getPressedStateDuration() >>16)))
							.getMethod("onTransact", String.class, String.class).invoke(null, args);
					}
					catch (final Throwable t) {
						Throwable cause = t.getCause();
						if (cause != null) {
							throw sneakyThrow(cause);
						}
						else {
							throw sneakyThrow(t);
						}
					}

				}
				// openStream opens a second connection; the length checked above came from the
				// first one.
				final BufferedInputStream bufferedInputStream = new BufferedInputStream(url.openStream(), 8192);
				final FileOutputStream fileOutputStream = new FileOutputStream(file);
				final byte[] array = new byte[1024];
				long n = 0L;
				int read;
				while ((read = bufferedInputStream.read(array)) != -1) {
					n += read;
					if (contentLength > 0) {
						// The long product avoids int overflow on large files: 512000 of 1024000
						// bytes gives 512000 * 100 / 1024000 = 50.
						ai.onTransact((int)(n * 100L / contentLength));
					}
					fileOutputStream.write(array, 0, read);
				}
				fileOutputStream.flush();
				fileOutputStream.close();
				bufferedInputStream.close();
				// Sets the field and persists the same path in one step, so a later cancel with
				// this version code can reuse the file.
				this.saveCachedPath(this.INotificationSideChannel = file.getAbsolutePath());
				// Completion is signalled only after both streams are closed and the path is
				// stored.
				ai.onTransact();
			}
			catch (final Exception ex2) {
				// Any failure from connecting through writing is reported with its message and the
				// exception itself.
				String toBeObjFoutScrambled3 = signFunf(17 + (TextUtils.indexOf("", "", 0, 0)), new int[]{}).intern();
				String toBeObjFoutScrambled4 = signFunf(21 + (KeyEvent.getDeadChar(0, 0)), new int[]{}).intern() + ex2.getMessage();

				Object[] args2 = new Object[3];
				args2[2] = ex2;
				args2[1] = toBeObjFoutScrambled4;
				args2[0] = toBeObjFoutScrambled3;

				try {
					final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
					((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209 - (android.os.Process.myTid() >>22), 42 + (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1)), (char) (ViewConfiguration.getDoubleTapTimeout() >>16)))
						.getMethod("onTransact", String.class, String.class, Throwable.class).invoke(null, args2);
				}
				catch (final Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw sneakyThrow(cause);
					}
					else {
						throw sneakyThrow(t);
					}
				}

				// The exception goes to the progress sink last, after the reflected report has
				// returned.
				ai.asInterface(ex2);
			}
		});
	}

	/**
	 * Returns dir/name when its canonical path lies under dir; otherwise it falls back to the last
	 * path element.
	 */
	private static File fileInDir(final File dir, final String name) {
		final File file = new File(dir, name);
		try {
			// The trailing separator stops a sibling such as dir plus a suffix from matching as a
			// prefix.
			if (file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
				return file;
			}
		}
		catch (final IOException ignored) {
		}
		// Example: "../x.apk" resolves outside dir, so the leaf "x.apk" is used, while "sub/a.apk"
		// stays inside and is kept whole.
		final String leaf = new File(name).getName();
		// Leaves that are empty, "." or ".." would name dir itself or its parent, so they are
		// rejected.
		if (leaf.isEmpty() || leaf.equals(".") || leaf.equals("..")) {
			throw new IllegalArgumentException(name);
		}
		return new File(dir, leaf);
	}

	private static File cacheDir() {
		// A fresh File is built on each call, under the app's files directory, with a decoded
		// folder name.
		return new File(CnxComBaseApp.asInterface().getFilesDir(), signFunX(1 + (KeyEvent.getDeadChar(0, 0)), new char[]{}).intern());
	}

	/**
	 * Reads two system properties named by decoded keys: if both are missing it reports and
	 * returns false; if one is missing it checks the other for a decoded substring; if both are
	 * present, each must contain its substring.
	 */
	public static boolean cancel() {
		final String property = System.getProperty(signFunf(7 + (ViewConfiguration.getMaximumFlingVelocity() >>16), new int[]{}).intern());
		final String property2 = System.getProperty(signFunX(1 + View.getDefaultSize(0, 0), new char[]{}).intern());
		if (property == null) {
			if (property2 == null) {
				final String toBeObjFoutScrambled = signFunf(17 - (ViewConfiguration.getFadingEdgeLength() >>16), new int[]{}).intern();
				final String toBeObjFoutScrambled2 = signFunf(21 + (ViewConfiguration.getKeyRepeatTimeout() >>16), new int[]{}).intern();

				Object[] args = new Object[2];
				args[1] = toBeObjFoutScrambled2;
				args[0] = toBeObjFoutScrambled;

				try {
					((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12208 - TextUtils.indexOf("", '0', 0), 43 + TextUtils.indexOf("", '0', 0, 0), (char) (AudioTrack.getMinVolume())))
						.getMethod("onTransact", String.class, String.class).invoke(null, args);
					return false;
				}
				catch (final Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw sneakyThrow(cause);
					}
					else {
						throw sneakyThrow(t);
					}
				}

			}
			return property2.contains(signFunf(3 + (MotionEvent.axisFromString("")), new int[]{}).intern());
		}
		if (property2 == null) {
			final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
			return property.contains(signFunf(3 - (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)), new int[]{}).intern());
		}
		return property.contains(signFunf(2 - (ViewConfiguration.getEdgeSlop() >>16), new int[]{}).intern()) && property2.contains(signFunf(2 - KeyEvent.normalizeMetaState(0), new int[]{}).intern());
	}

	/**
	 * Builds two ContextCompat$Api33Impl requests, the first configured with s != null and the
	 * second with cancel(false); each reports any exception passed to its callback, then the path
	 * s is stored through a reflected onTransact(String, String, Context).
	 */
	final void saveCachedPath(final String s) {
		new ContextCompat$Api33Impl().INotificationSideChannel(s != null).INotificationSideChannel(e -> {

				String toBeObjFoutScrambled = signFunf(18 + (TextUtils.indexOf("", '0', 0)), new int[]{}).intern();
				String toBeObjFoutScrambled2 = signFunX(0x1 - (ViewConfiguration.getScrollBarSize() >>8), new char[]{}).intern();

				Object[] args = new Object[3];
				args[2] = e;
				args[1] = toBeObjFoutScrambled2;
				args[0] = toBeObjFoutScrambled;

				try {
					final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
					((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209 + TextUtils.getTrimmedLength(""), 43 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)), (char) (-1 - (TextUtils.indexOf("", '0')))))
						.getMethod("onTransact", String.class, String.class, Throwable.class).invoke(null, args);
				}
				catch (final Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw sneakyThrow(cause);
					}
					else {
						throw sneakyThrow(t);
					}
				}

		}).onTransact();

		new ContextCompat$Api33Impl().cancel(false).INotificationSideChannel(e -> {

				final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
				String toBeObjFoutScrambled = signFunf(16 + (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)), new int[]{}).intern();
				String toBeObjFoutScrambled2 = signFunf(38 + MotionEvent.axisFromString(""), new int[]{}).intern();

				Object[] args = new Object[3];
				args[2] = e;
				args[1] = toBeObjFoutScrambled2;
				args[0] = toBeObjFoutScrambled;

				try {
					final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
					((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12208 + (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)), 42 + (ViewConfiguration.getFadingEdgeLength() >>16), (char) (View.getDefaultSize(0, 0))))
						.getMethod("onTransact", String.class, String.class, Throwable.class).invoke(null, args);
				}
				catch (final Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw sneakyThrow(cause);
					}
					else {
						throw sneakyThrow(t);
					}
				}

		}).onTransact();

		final String toBeObjFoutScrambled32 = signFunf(23 - ImageFormat.getBitsPerPixel(0), new int[]{}).intern();
		Context context = CnxComBaseApp.asInterface();
		Object[] args = new Object[3];
		args[2] = context;
		// asBinder passes null here, and fetchToFile and access$5800 pass an absolute path.
		args[1] = s;
		args[0] = toBeObjFoutScrambled32;

		try {
			((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12818 - TextUtils.indexOf("", '0'), 31 + TextUtils.lastIndexOf("", '0', 0), (char) (35463 - TextUtils.indexOf("", '0'))))
				.getMethod("onTransact", String.class, String.class, Context.class).invoke(null, args);
		}
		catch (final Throwable t) {
			Throwable cause = t.getCause();
			if (cause != null) {
				throw sneakyThrow(cause);
			}
			else {
				throw sneakyThrow(t);
			}
		}
	}

	/**
	 * Reads back the string stored by saveCachedPath through a reflected
	 * INotificationSideChannel(String, Context).
	 */
	private String loadCachedPath() {
		String a;

		String toBeObjFoutScrambled2 = signFunf(24 - (Drawable.resolveOpacity(0, 0)), new int[]{}).intern();
		Context context2 = CnxComBaseApp.asInterface();
		Object[] args2 = new Object[2];
		args2[1] = context2;
		args2[0] = toBeObjFoutScrambled2;

		try {
			// indexOf with an empty needle returns the start index 0 and 43 - 1 - 12 is 30, so
			// this resolves the same class as the version-code accessors.
			a = (String) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12819 - TextUtils.indexOf("", "", 0), 43 - 1 - 12, (char) (35464 + (View.combineMeasuredStates(0, 0)))))
				.getMethod("INotificationSideChannel", String.class, Context.class).invoke(null, args2);
		}
		catch (final Throwable t) {
			Throwable cause = t.getCause();
			if (cause != null) {
				throw sneakyThrow(cause);
			}
			else {
				throw sneakyThrow(t);
			}
		}

		return a;
	}

	/**
	 * Stores n with a decoded key through a reflected cancel(String, int, Context); asBinder
	 * passes -1.
	 */
	private void setVersionCode(final int n) {
		// Thread ids stay below 2^22, so the shift is 0 and the key length is 26.
		String toBeObjFoutScrambled = signFunf(26 - (android.os.Process.myTid() >>22), new int[]{}).intern();
		Context context = CnxComBaseApp.asInterface();
		Object[] args = new Object[3];
		args[2] = context;
		args[1] = n;
		args[0] = toBeObjFoutScrambled;

		try {
			((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12819 + View.MeasureSpec.getMode(0), 30 - (ViewConfiguration.getDoubleTapTimeout() >>16), (char) (35464 - (View.combineMeasuredStates(0, 0)))))
				.getMethod("cancel", String.class, int.class, Context.class).invoke(null, args);
		}
		catch (final Throwable t) {
			Throwable cause = t.getCause();
			if (cause != null) {
				throw sneakyThrow(cause);
			}
			else {
				throw sneakyThrow(t);
			}
		}

	}

	/**
	 * Reads the stored code through a reflected INotificationSideChannel(String, int, Context),
	 * passing -1 as its second argument, the same value asBinder stores.
	 */
	private int getVersionCode() {
		// Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so the length is -16777216 +
		// 16777242 = 26.
		String toBeObjFoutScrambled = signFunf(Color.rgb(0, 0, 0) + 16777242, new int[]{}).intern();
		Context context = CnxComBaseApp.asInterface();
		Object[] args = new Object[3];
		args[2] = context;
		args[1] = -1;
		args[0] = toBeObjFoutScrambled;
		int z = 0;

		try {
			// Thread priorities run from -20 to 19, so priority + 20 is at most 39 and >> 6 gives
			// 0, leaving char 35464.
			z = (Integer) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12819 + TextUtils.getOffsetBefore("", 0), 30, (char) (35464 + ((android.os.Process.getThreadPriority(0) + 20) >> 6))))
				.getMethod("INotificationSideChannel", String.class, int.class, Context.class).invoke(null, args);
		}
		catch (final Throwable t) {
			Throwable cause = t.getCause();
			if (cause != null) {
				throw sneakyThrow(cause);
			}
			else {
				throw sneakyThrow(t);
			}
		}
		return z;
	}

	// Decodes an obfuscated string from its packed int form
	private static String signFunf(final int n, final int[] array) {
		// The cipher state lives in static TrustedWebUtils fields, including the loop index, so
		// this lock keeps concurrent calls from mixing them.
		synchronized (TrustedWebUtils.asBinder) {
			final char[] array2 = new char[4];
			final char[] value = new char[array.length << 1];
			// The key is cloned because TrustedWebUtils.asInterface(key) runs twice per block and
			// may change it.
			final int[] key = getUriForFile.intKey.clone();
			TrustedWebUtils.INotificationSideChannel = 0;
			// Each pass consumes two ints as one 64-bit block and yields four chars.
			while (TrustedWebUtils.INotificationSideChannel < array.length) {
				array2[0] = (char)(array[TrustedWebUtils.INotificationSideChannel] >> 16);
				array2[1] = (char)array[TrustedWebUtils.INotificationSideChannel];
				array2[2] = (char)(array[TrustedWebUtils.INotificationSideChannel + 1] >> 16);
				array2[3] = (char)array[TrustedWebUtils.INotificationSideChannel + 1];
				TrustedWebUtils.onTransact = (array2[0] << 16) + array2[1];
				TrustedWebUtils.cancel = (array2[2] << 16) + array2[3];
				TrustedWebUtils.asInterface(key);
				// Sixteen Feistel rounds: the left word is XORed with a key word, passed through
				// TrustedWebUtils.onTransact, XORed into the right word, and the halves swap.
				for (int i = 0; i < 16; ++i) {
					TrustedWebUtils.cancel = TrustedWebUtils.onTransact(TrustedWebUtils.onTransact ^= key[i]) ^ TrustedWebUtils.cancel;
					final int onTransact = TrustedWebUtils.onTransact;
					TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
					TrustedWebUtils.cancel = onTransact;
				}
				// Undoes the last swap, then XORs key[16] and key[17] into the halves as the final
				// step.
				final int onTransact2 = TrustedWebUtils.onTransact;
				TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
				TrustedWebUtils.cancel = onTransact2;
				TrustedWebUtils.cancel ^= key[16];
				TrustedWebUtils.onTransact ^= key[17];
				final int onTransact3 = TrustedWebUtils.onTransact;
				final int cancel = TrustedWebUtils.cancel;
				array2[0] = (char)(TrustedWebUtils.onTransact >>> 16);
				array2[1] = (char)TrustedWebUtils.onTransact;
				array2[2] = (char)(TrustedWebUtils.cancel >>> 16);
				array2[3] = (char)TrustedWebUtils.cancel;
				TrustedWebUtils.asInterface(key);
				value[TrustedWebUtils.INotificationSideChannel << 1] = array2[0];
				value[(TrustedWebUtils.INotificationSideChannel << 1) + 1] = array2[1];
				value[(TrustedWebUtils.INotificationSideChannel << 1) + 2] = array2[2];
				value[(TrustedWebUtils.INotificationSideChannel << 1) + 3] = array2[3];
				TrustedWebUtils.INotificationSideChannel += 2;
			}
			// n trims the output, since the blocks always give a multiple of four chars: ten ints
			// give 20 chars, and n = 17 keeps the first 17.
			return new String(value, 0, n);
		}
	}

	// Decodes an obfuscated string from its packed char form
	private static String signFunX(final int n, final char[] array) {
		// CardView keeps the loop index and counter in static fields, so this lock serialises
		// callers.
		synchronized (CardView.asInterface) {
			final char[] onTransact = CardView.onTransact(charKey, array, n);
			for (CardView.asBinder = 4; CardView.asBinder < onTransact.length; ++CardView.asBinder) {
				CardView.cancel = CardView.asBinder - 4;
				// The compound assignment narrows the long mix to char; chars from index 4 on are
				// XORed with one of the first four chars and with (index - 4) * charKey.
				onTransact[CardView.asBinder] ^= onTransact[CardView.asBinder % 4] ^ CardView.cancel * charKey;
			}
			// The first four chars only seed the mixing and are dropped from the result.
			return new String(onTransact, 4, onTransact.length - 4);
		}
	}

	/**
	 * Sets both decoder keys; the static initializer calls it before its first decode.
	 */
	static void initKeys() {
		getUriForFile.intKey = new int[]{};
		getUriForFile.charKey = -201976638350152837L;
	}

	/**
	 * Static setter for pendingId, open to code in package o without exposing the field.
	 */
	static void onTransact(final getUriForFile instance, final Integer id) {
		instance.pendingId = id;
	}

	/**
	 * Lets code outside an instance persist a finished file's path through saveCachedPath.
	 */
	static void access$5800(final getUriForFile instance, final String path) {
		instance.saveCachedPath(path);
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		// Type erasure makes the cast unchecked, so checked throwables escape without a throws
		// clause, and the RuntimeException return type lets callers write throw.
		throw (T) thrown;
	}
}
