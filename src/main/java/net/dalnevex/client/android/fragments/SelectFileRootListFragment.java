/*
 * Shows the root level of a file or folder picker. On every resume, and on every privacy status
 * change, a background task builds a list of roots. It holds the external storage directory, a
 * secure folder and the stored folder shortcuts, sorted by name, and feeds it to a
 * FilesListAdapter in the sticky-header list. onCreateView reads the picker type, title, path,
 * main file, identities and group info from the arguments, then wires up the back and cancel
 * listeners. Tapping a plain file in SELECT_FILE mode broadcasts it. Tapping a directory opens a
 * deeper level with a bundle of these values. filesList, filesListAdapter, mainFile and the list
 * view are shared by the view code, the task and the listener classes, and are cleared in
 * onDestroy.
 */
package net.dalnevex.client.android.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.adapters.FilesListAdapter;
import net.dalnevex.client.android.custom.views.stickylist.StickyListHeadersListView;
import net.dalnevex.client.android.data.controllers.PrivateFoldersDataController;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.extra.GlideApp;
import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.managers.PrivacyFeatureManager;
import net.dalnevex.client.android.models.FolderShortcut;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.utils.BundleBuilder;
import net.dalnevex.client.android.utils.ChatUtils;
import net.dalnevex.client.android.utils.KeyboardUtil;
import net.dalnevex.client.android.utils.LogUtil;

import cipher.PairCipher;

public class SelectFileRootListFragment extends MainFragment {
	/**
	 * These four characters are the key passed to PairCipher.decipher for every pair that
	 * decodeString processes.
	 */
	private static char pairKey1 = '\udf01';
	private static char pairKey2 = '\ud543';
	private static char pairKey3 = '\ue27b';
	private static char pairKey4 = '\u274c';

	StickyListHeadersListView stickyListHeadersListView;
	FilesListAdapter filesListAdapter;
	/**
	 * The background task replaces this with a new list on each run, and onPostExecute later reads
	 * it on the main thread.
	 */
	ArrayList<File> filesList;
	File mainFile;
	/**
	 * Decides whether the footer is shown, which adapter type is used and how a tapped item is
	 * handled.
	 */
	SelectFileListNavigationFragment.Type type;
	private UserIdentity localUserIdentity;
	private UserIdentity remoteUserIdentity;
	private GroupChatInfo groupChatInfo;

	/**
	 * Handles item taps from the adapter. Files and directories take separate paths, and arrow
	 * taps are ignored.
	 */
	FilesListAdapter.FilesListAdapterListener filesListAdapterListener = new FilesListAdapter.FilesListAdapterListener() {

		@Override
		public void onItemClicked(File file, int position) {
			// A detached fragment has no activity or usable listener, so late taps are dropped.
			if (!isAdded())
				return;

			// If hiding the keyboard fails, the error is only logged, and the tap is still
			// handled.
			try {
				KeyboardUtil.hideSoftKeyBoard(getActivity());
			} catch (Exception e) {
				LogUtil.printStackTrace(e);
			}

			if (file != null && file.exists()) {
				if (!file.isDirectory()) {

					// A plain file is broadcast only in SELECT_FILE mode. The identities and group
					// info passed with it may be null if they were not in the arguments. In any
					// other mode the return below makes a file tap do nothing.
					if (type.equals(SelectFileListNavigationFragment.Type.SELECT_FILE)) {
						ChatUtils.sendDocumentPickedBroadcast(localUserIdentity, remoteUserIdentity, groupChatInfo, file);

						if (mainFragmentListener != null) {
							mainFragmentListener.updateFrontFragment(new BundleBuilder()
									.putString(decodeTableString(149, '\uc2af', 6).intern(), decodeTableString(227, '\u0cde', 6).intern())
									.putBoolean(decodeTableString(116, '\0', 16).intern(), true)
									.build());
						}
					}
					return;
				}

				// A directory tap builds an argument bundle that describes the folder, then nests
				// it inside the front-fragment update.
				if (mainFragmentListener != null) {
					Bundle args = new Bundle();
					args.putString(decodeTableString(0, '\uc072', 9).intern(), file.getName());
					args.putString(decodeTableString(9, '\ud00a', 8).intern(), file.getAbsolutePath());
					args.putSerializable(decodeTableString(17, '\0', 9).intern(), mainFile);
					args.putSerializable(decodeTableString(26, '\0', 4).intern(), file);
					args.putInt(decodeTableString(30, '\ucc2a', 4).intern(), 1);
					// The type is sent as its ordinal and read back with values()[getInt], as in
					// onCreateView. This round trip holds only while the enum's declaration order
					// stays the same.
					args.putInt(decodeTableString(34, '\u4fa9', 10).intern(), type.ordinal());
					// Optional values are put in only when they are set, so a receiver can test
					// containsKey, as onCreateView does here.
					if (localUserIdentity != null)
						args.putParcelable(decodeTableString(44, '\0', 25).intern(), localUserIdentity);
					if (remoteUserIdentity != null)
						args.putParcelable(decodeTableString(69, '\0', 26).intern(), remoteUserIdentity);
					if (groupChatInfo != null)
						args.putParcelable(decodeTableString(95, '\uaf11', 21).intern(), groupChatInfo);

					// The outer bundle sets one flag false and another true, names the target with
					// a string, sets all four animation entries to no_anim, and carries args as a
					// nested parcelable.
					mainFragmentListener.updateFrontFragment(new BundleBuilder()
							.putBoolean(decodeTableString(116, '\0', 16).intern(), false)
							.putBoolean(decodeTableString(132, '\0', 17).intern(), true)
							.putString(decodeTableString(149, '\uc2af', 6).intern(), decodeTableString(155, '\u95aa', 11).intern())
							.putInt(decodeTableString(166, '\ua6bb', 9).intern(), R.anim.no_anim)
							.putInt(decodeTableString(175, '\uc73f', 13).intern(), R.anim.no_anim)
							.putInt(decodeTableString(188, '\uac9c', 10).intern(), R.anim.no_anim)
							.putInt(decodeTableString(198, '\u5dcc', 14).intern(), R.anim.no_anim)
							.putParcelable(decodeTableString(212, '\0', 15).intern(), args)
							.build());
				}
			}
		}

		@Override
		public void onArrowClicked(File file_item, int position) {
		}
	};

	private static long tableKey = 7303215754405919568L;
	private static char[] stringTable = {};

	/** Decodes a string of the given length from the shared character table */
	private static String decodeTableString(int offset, char mask, int length) {
		char[] chars = new char[length];
		for (int i = 0; i < length; i++)
			chars[i] = (char) (stringTable[offset + i] ^ i * tableKey ^ mask);
		return new String(chars);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_select_file, container, false);

		TextView txtBeck = view.findViewById(R.id.txt_back);
		TextView txtCancel = view.findViewById(R.id.txt_cancel);
		TextView txtSetDistination = view.findViewById(R.id.txt_set_destination);
		TextView txtNewFolder = view.findViewById(R.id.txt_new_folder);
		TextView txtFilesPath = view.findViewById(R.id.txt_files_dir_title);
		TextView txtFilesDir = view.findViewById(R.id.txt_files_dir_path);
		RelativeLayout lytFooter = view.findViewById(R.id.lyt_footer);
		stickyListHeadersListView = view.findViewById(R.id.list_files);

		// Assign fonts
		AppearanceManager appearanceManager = AppearanceManager.getInstance(getContext());
		txtBeck.setTypeface(appearanceManager.getIconFont());
		// At the root level, back and new-folder are hidden and set-destination is disabled.
		txtBeck.setVisibility(View.GONE);
		txtNewFolder.setVisibility(View.GONE);
		txtSetDistination.setEnabled(false);

		txtBeck.setOnClickListener(new SelectFileBackClickListener(this));
		txtCancel.setOnClickListener(new SelectFileCancelClickListener(this));

		Bundle arguments = getArguments();
		if (arguments != null) {
			// The title, path and main file are read only when all three containsKey checks pass.
			if (arguments.containsKey(decodeString(new char[]{}).intern()) && arguments.containsKey(decodeString(new char[]{}).intern())) {
				if (arguments.containsKey(decodeString(new char[]{}).intern())) {
					txtFilesPath.setText(arguments.getString(decodeString(new char[]{}).intern()));
					txtFilesDir.setText(arguments.getString(decodeString(new char[]{}).intern()));
					mainFile = (File) arguments.getSerializable(decodeString(new char[]{}).intern());
				}
			}

			// If this entry is missing, the type falls back to SELECT_FOLDER. Otherwise the stored
			// int is used as an index into the enum values.
			if (arguments.containsKey(decodeString(new char[]{}).intern()))
				type = SelectFileListNavigationFragment.Type.values()[arguments.getInt(decodeString(new char[]{}).intern())];
			else
				type = SelectFileListNavigationFragment.Type.SELECT_FOLDER;

			if (arguments.containsKey(decodeString(new char[]{}).intern()))
				localUserIdentity = arguments.getParcelable(decodeString(new char[]{}).intern());

			if (arguments.containsKey(decodeString(new char[]{}).intern()))
				remoteUserIdentity = arguments.getParcelable(decodeString(new char[]{}).intern());

			if (arguments.containsKey(decodeString(new char[]{}).intern()))
				groupChatInfo = arguments.getParcelable(decodeString(new char[]{}).intern());
		}

		// The footer is shown only when picking a folder.
		if (type.equals(SelectFileListNavigationFragment.Type.SELECT_FOLDER))
			lytFooter.setVisibility(View.VISIBLE);
		else
			lytFooter.setVisibility(View.GONE);

		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The list is rebuilt each time the fragment comes back to the front, by the same path a
		// privacy change uses.
		onPrivacyStatusChanged();
	}
	
	@Override
	public void onPrivacyStatusChanged() {
		// THREAD_POOL_EXECUTOR runs the task in parallel with other AsyncTasks rather than on the
		// serial default. Back-to-back resumes can therefore start tasks that overlap, each
		// assigning filesList.
		new GetRootDirectoriesAndShortcutsAsyncTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The view, adapter, list and main file are dropped here. A task that finishes later sees
		// isAdded() false and does not touch them.
		stickyListHeadersListView = null;
		mainFile = null;
		filesListAdapter = null;
		filesList = null;
	}

	/** Deciphers the data two characters at a time; the first decoded character holds the string length */
	private static String decodeString(char[] data) {
		char[] decoded = new char[data.length];
		char[] pair = new char[2];
		// Characters are read in pairs, so data must have an even length, or data[i + 1] goes past
		// the end.
		for (int i = 0; i < data.length; i += 2) {
			pair[0] = data[i];
			pair[1] = data[i + 1];
			PairCipher.decipher(pair, pairKey1, pairKey2, pairKey3, pairKey4);
			decoded[i] = pair[0];
			decoded[i + 1] = pair[1];
		}
		// The first decoded character holds the length. For example, decoded[0] = 5 returns
		// decoded[1..5], which needs data to be at least six characters long.
		return new String(decoded, 1, decoded[0]);
	}

	/** Async task used to get device root directories and secure folder then update ui */
	static class GetRootDirectoriesAndShortcutsAsyncTask extends AsyncTask<String, Void, Boolean> {

		/**
		 * The task holds only a weak reference, so a destroyed fragment can be collected. Both the
		 * background step and the post step re-check it before use.
		 */
		private WeakReference<SelectFileRootListFragment> weakFragment;

		private GetRootDirectoriesAndShortcutsAsyncTask(SelectFileRootListFragment selectFileRootListFragment) {
			weakFragment = new WeakReference<>(selectFileRootListFragment);
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Boolean doInBackground(String... params) {
			SelectFileRootListFragment selectFileRootListFragment = weakFragment.get();
			// Returning false makes onPostExecute leave the list and adapter unchanged.
			if (selectFileRootListFragment == null || !selectFileRootListFragment.isAdded())
				return false;

			try {
				selectFileRootListFragment.filesList = new ArrayList<>();
				// Add external storage directory
				selectFileRootListFragment.filesList.add(Environment.getExternalStorageDirectory());
				// Add secure folder
				String secureFolderPath = CnxComBaseApp.getContext().getString(R.string.secure_dir_path);
				// When the resource string starts with the decoded prefix, its first four
				// characters are dropped and the rest is passed through base64XorDecode. Otherwise
				// the string is used as it is.
				if (secureFolderPath.startsWith(decodeCharTable(127, new byte[]{}, null, null).intern())) {
					secureFolderPath = secureFolderPath.substring(4);
					secureFolderPath = base64XorDecode(secureFolderPath).intern();
				}
				// The secure folder goes into an ArrayList<File>, so this File type must be
				// assignable to java.io.File. It is sorted and shown like any other entry.
				selectFileRootListFragment.filesList.add(new info.briletia.iocipher.File(secureFolderPath));

				// Get user folder shortcuts; missing plain folders and hidden secure folders are deleted from database and not added to the list
				ArrayList<FolderShortcut> allFolderShortcuts = QueryDataSource.getInstance(CnxComBaseApp.getContext())
						.getFolderDatabaseController().getAllFolderShortcuts();
				// A secure shortcut whose folder does not exist is only skipped. It stays in the
				// database, unlike the deletions described above.
				for (FolderShortcut folderShortcut : allFolderShortcuts) {
					if (folderShortcut.isSecure()) {
						info.briletia.iocipher.File secureFolderShortcut = new info.briletia.iocipher.File(folderShortcut.getAbsolutePath());

						if (!secureFolderShortcut.exists())
							continue;

						if (PrivacyFeatureManager.getInstance().showThisContent(PrivateFoldersDataController.getInstance().getPrivacyIdentifier(secureFolderShortcut.getAbsolutePath())))
							selectFileRootListFragment.filesList.add(secureFolderShortcut);
						else
							QueryDataSource.getInstance(CnxComBaseApp.getContext()).getFolderDatabaseController().deleteFolderShortcut(secureFolderShortcut.getAbsolutePath());
					} else {
						File shortcutFolder = new File(folderShortcut.getAbsolutePath());

						if (shortcutFolder.exists())
							selectFileRootListFragment.filesList.add(shortcutFolder);
						else
							QueryDataSource.getInstance(CnxComBaseApp.getContext()).getFolderDatabaseController().deleteFolderShortcut(shortcutFolder.getAbsolutePath());
					}
				}

				// Sort filesList array
				if (selectFileRootListFragment.filesList.size() > 1) {
					Collections.sort(selectFileRootListFragment.filesList, new Comparator<File>() {
						@Override
						public int compare(File o1, File o2) {
							// Names are uppercased before comparing, so the order ignores case.
							// For example, "docs" and "Music" compare as "DOCS" < "MUSIC".
							return o1.getName().toUpperCase().compareTo(o2.getName().toUpperCase());
						}
					});
				}
			} catch (Exception e) {
				LogUtil.printStackTrace(e);
				return false;
			}
			return true;
		}

		@Override
		protected void onPostExecute(Boolean aBoolean) {
			SelectFileRootListFragment selectFileRootListFragment = weakFragment.get();
			if (selectFileRootListFragment == null || !selectFileRootListFragment.isAdded())
				return;

			// The adapter is created only once. Later runs pass the new list to replaceAllItems
			// instead.
			if (aBoolean) {
				if (selectFileRootListFragment.filesList.size() > 0) {
					if (selectFileRootListFragment.filesListAdapter == null) {
						String mainFilePath = null;
						// mainFilePath stays null when no main file came in the arguments.
						if (selectFileRootListFragment.mainFile != null)
							mainFilePath = selectFileRootListFragment.mainFile.getAbsolutePath();

						FilesListAdapter.Type listAdapterType;
						// SELECT_FOLDER maps to the normal navigation list. Every other type maps
						// to the file-selection list.
						if (selectFileRootListFragment.type.equals(SelectFileListNavigationFragment.Type.SELECT_FOLDER))
							listAdapterType = FilesListAdapter.Type.NORMAL_NAVIGATION_LIST;
						else
							listAdapterType = FilesListAdapter.Type.SELECT_FILE_LIST;

						selectFileRootListFragment.filesListAdapter = new FilesListAdapter(selectFileRootListFragment.filesList,
								selectFileRootListFragment.filesListAdapterListener, listAdapterType, mainFilePath, GlideApp.with(selectFileRootListFragment), selectFileRootListFragment.getContext());
						selectFileRootListFragment.stickyListHeadersListView.setAdapter(selectFileRootListFragment.filesListAdapter);
					} else
						selectFileRootListFragment.filesListAdapter.replaceAllItems(selectFileRootListFragment.filesList);
				}
			}
		}

		/** Base64-decodes the string, reverses the bytes and xors each with the key */
		private String base64XorDecode(String string) {
			try {
				// Flag 0 is Base64.DEFAULT.
				byte[] bytes = Base64.decode(string, 0);
				byte[] arrytedText = new byte[bytes.length];

				for (int i = 0; i < bytes.length; i++)
					arrytedText[i] = (byte) (bytes[bytes.length - i - 1] ^ xorByte);

				// The charset name is itself decoded. An unknown name is rethrown unchecked and
				// caught by the handler in doInBackground.
				return new String(arrytedText, decodeCharTable(127, new byte[]{}, null, null).intern());
			} catch (UnsupportedEncodingException e) {
				throw new RuntimeException(e);
			}
		}

		/**
		 * These are the lookup table and the subtrahend used by decodeCharTable, separate from the
		 * outer class's fields of the same names.
		 */
		private static char[] charTable = new char[]{};
		private static int keyLength = 239;
		private static boolean useByteArray = true;
		private static boolean useCharArray = true;
		/**
		 * This byte is xored with every decoded byte in base64XorDecode.
		 */
		private static byte xorByte = (byte) 198;

		/** Builds a string by looking up the given indices, in reverse order, in the character table */
		private static String decodeCharTable(int offset, byte[] byteArray, int[] intArray, char[] charArray) {
			char[] localCharTable = charTable;
			int localKeyLength = keyLength;
			char[] resultArray;
			// The byte path adds the offset, while the char and int paths subtract it. With both
			// flags true, as initialised, only the byte path runs, and the array is read from its
			// last element back to its first.
			if (useByteArray) {
				int len = byteArray.length;
				resultArray = new char[len];
				for (int i = 0; i < len; i++)
					resultArray[i] = (char) (localCharTable[byteArray[len - 1 - i] + offset] - localKeyLength);
				return new String(resultArray);
			}
			if (useCharArray) {
				int len = charArray.length;
				resultArray = new char[len];
				for (int i = 0; i < len; i++)
					resultArray[i] = (char) (localCharTable[charArray[len - 1 - i] - offset] - localKeyLength);
				return new String(resultArray);
			}
			int len = intArray.length;
			resultArray = new char[len];
			for (int i = 0; i < len; i++)
				resultArray[i] = (char) (localCharTable[intArray[len - 1 - i] - offset] - localKeyLength);
			return new String(resultArray);
		}
	}
}
