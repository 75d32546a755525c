/*
 * Shows the contents of one directory, either an iocipher secure directory or a plain java.io
 * directory, with a name search, a folder options menu, and permission-gated import and camera
 * flows. onCreateView reads the folder from the arguments into mainFile, and onResume then starts
 * ProcessFilesAsyncTask. That task lists, sorts and privacy-filters the entries into filesList off
 * the main thread, then creates or refreshes filesListAdapter on the main thread.
 * fileChangeReceiver is registered in onResume and unregistered in onPause, and it reruns the same
 * task when a matching change broadcast arrives. Importing is a chain: a storage permission
 * request, then a chooser, then onFragmentActivityResult, then ImportFileAsyncTask, which finally
 * reloads the list.
 */
package net.dalnevex.client.android.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import info.briletia.iocipher.FileOutputStream;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.ListIterator;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.adapters.FilesListAdapter;
import net.dalnevex.client.android.custom.views.stickylist.StickyListHeadersListView;
import net.dalnevex.client.android.data.controllers.FolderShortcutsDataController;
import net.dalnevex.client.android.data.controllers.PrivateFoldersDataController;
import net.dalnevex.client.android.extra.GlideApp;
import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.managers.EventTrackingManager;
import net.dalnevex.client.android.managers.FileManager;
import net.dalnevex.client.android.managers.PrivacyFeatureManager;
import net.dalnevex.client.android.managers.UserInterfaceManager;
import net.dalnevex.client.android.utils.BundleBuilder;
import net.dalnevex.client.android.utils.FileUtil;
import net.dalnevex.client.android.utils.KeyboardUtil;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.MediaUtils;

/**
 *
 * Fragment that displays the directory file navigation in files content
 */
public class FilesNavigationFragment extends MainFragment {

    /**
     * Request code for the storage permission asked before importing; onRequestPermissionsResult
     * matches it and then opens the content chooser.
     */
    public static final int IMPORT_FILE_STORAGE_PERMISSION_REQUEST_CODE = 65;
    /**
     * Request code for the camera permissions asked from this fragment's own options menu;
     * granting them opens the camera on mainFile.
     */
    public static final int OPEN_CAMERA_FROM_MENU_LIST_PERMISSION_REQUEST_CODE = 6665;
    /**
     * Request code for the camera permissions whose grant opens the camera on selectedFolder
     * instead of mainFile; no request with this code is made in this class.
     */
    public static final int OPEN_CAMERA_FROM_FOLDER_OPTION_LIST_PERMISSION_REQUEST_CODE = 6666;
    /**
     * Request code passed to startActivityForResult for the chooser; onFragmentActivityResult
     * starts an import only for this code.
     */
    public static final int IMPORT_FILE_PICK_REQUEST_CODE = 655;

    /**
     * Key that decodeString multiplies by the character index and XORs into each table entry.
     */
    private static long stringKey = -1321386664319041536L;
    private static char[] encodedChars = {};

    /**
     * Key that decodeMenuString multiplies by the character index and XORs into each entry of
     * menuEncodedChars.
     */
    private static long menuStringKey = 2447732088777739626L;
    private static char[] menuEncodedChars = {};

    /**
     * Directory this fragment lists; set from the arguments in onCreateView and cleared in
     * onDestroy. Whether it is an iocipher File decides where imports are written and which
     * broadcasts refresh the list.
     */
    File mainFile;
    /**
     * Target folder for the camera flow keyed by
     * OPEN_CAMERA_FROM_FOLDER_OPTION_LIST_PERMISSION_REQUEST_CODE; it is written only through the
     * access$202 accessor.
     */
    File selectedFolder;
    /**
     * Index read in setArguments and appended to getFragmentName, so instances with different
     * pages report distinct names.
     */
    int page;

    /**
     * Replaced wholesale on each listing run: written on a background thread in doInBackground and
     * read on the main thread in onPostExecute.
     */
    private ArrayList<File> filesList;
    /**
     * Most recent listing task; runProcessFileAsyncTask cancels it if it has not finished before
     * starting a new one.
     */
    private ProcessFilesAsyncTask processFilesAsyncTask;
    private StickyListHeadersListView stickyListHeadersListView;
    private TextView txtDirTitle;
    private TextView txtDirPath;
    /**
     * Null until the first successful listing and again after onDestroyView, so the next listing
     * builds a fresh adapter for the new list view.
     */
    FilesListAdapter filesListAdapter;
    /**
     * Trimmed search text that the TextWatcher forwards to the adapter's filter.
     */
    private String nameFilter = "";
    EditText edtSearch;
    private TextView txtIconClearSearch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates the layout and looks up every view this fragment later updates. The list,
        // title, path, search and clear views are kept in fields because the async tasks and
        // listeners reach them after this method returns.
        View rootView = inflater.inflate(
                R.layout.fragment_files_navigation, container, false);

        TextView txtIconList = rootView.findViewById(R.id.txt_icon_menu_list);
        TextView txtIconBack = rootView.findViewById(R.id.txt_back);
        txtDirTitle = rootView.findViewById(R.id.txt_files_dir_title);
        txtDirPath = rootView.findViewById(R.id.txt_files_dir_path);
        stickyListHeadersListView =
                rootView.findViewById(R.id.list_files);
        TextView txtIconSearch = rootView.findViewById(R.id.txt_icon_search);
        edtSearch = rootView.findViewById(R.id.edt_search);
        txtIconClearSearch = rootView.findViewById(R.id.txt_icon_clear);

        //apply font
        txtIconSearch.setTypeface(AppearanceManager.getInstance(
                getContext()).getIconFont());
        txtIconList.setTypeface(AppearanceManager.getInstance(
                getContext()).getIconFont());
        txtIconClearSearch.setTypeface(AppearanceManager.getInstance(
                getContext()).getIconFont());
        txtIconBack.setTypeface(AppearanceManager.getInstance(
                getContext()).getIconFont());

        //back
        txtIconBack.setOnClickListener(v -> {
            // The listener can be absent when the fragment is not attached to a host, so the back
            // action is skipped in that case.
            if (mainFragmentListener != null)
                mainFragmentListener.goBackIfPossible(
                        FilesNavigationFragment.this);
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // When the adapter does not exist yet, the text is only stored in nameFilter and
                // nothing is filtered at this point.
                nameFilter = s.toString().trim();
                if (filesListAdapter != null)
                    filesListAdapter.filter(nameFilter);

                // Visibility follows the untrimmed length. For example, "   " has length 3, so the
                // clear icon shows even though nameFilter trims to "".
                if (s.length() > 0) {
                    txtIconClearSearch.setVisibility(View.VISIBLE);
                } else {
                    nameFilter = "";
                    txtIconClearSearch.setVisibility(View.GONE);
                }
            }
        });

        //clear filter
        txtIconClearSearch.setOnClickListener(v -> {
            // Setting empty text fires afterTextChanged, which resets nameFilter and hides this
            // icon; the keyboard is then dismissed.
            edtSearch.setText("");
            KeyboardUtil.hideSoftKeyBoard(getContext(), edtSearch.getWindowToken());
        });

        //get args
        Bundle bundle = getArguments();
        // Title, path and folder are read only when all three keys are present. mainFile is
        // dereferenced a few lines below, so the arguments must carry the folder key.
        if (bundle != null
                && bundle.containsKey(decodeString(0, '\0', 9).intern())
                && bundle.containsKey(decodeString(9, '\0', 8).intern())
                && bundle.containsKey(decodeString(17, '\0', 4).intern())) {
            txtDirTitle.setText(bundle.getString(
                    decodeString(0, '\0', 9).intern()));
            txtDirPath.setText(bundle.getString(
                    decodeString(9, '\0', 8).intern()));
            // The stored File may be either the iocipher subtype or a plain java.io.File; the
            // later instanceof checks depend on which one was put here.
            mainFile =
                    (File) bundle.getSerializable(decodeString(17, '\0', 4).intern());
        }

        // Opening an iocipher folder is reported to the tracking manager; plain folders are not.
        if (mainFile instanceof info.briletia.iocipher.File)
            EventTrackingManager.getInstance().trackSecureFileStorage();

        // The external storage root and the two secure root paths from resources count as roots.
        // For them the menu icon only reloads the list and refreshes the title and path; every
        // other folder gets the options dialog below.
        if (mainFile.getAbsolutePath().equals(
                Environment.getExternalStorageDirectory()
                        .getAbsoluteFile().toString())
                || mainFile.getAbsolutePath().equals(
                    getString(R.string.secure_dir_path))
                || mainFile.getAbsolutePath().equals(
                    getString(R.string.secure_media_dir_path))) {
            txtIconList.setVisibility(View.VISIBLE);
            txtIconList.setOnClickListener(v -> {
                // Passing true makes onPostExecute rewrite the title and path from mainFile once
                // the listing finishes.
                runProcessFileAsyncTask(true);
            });
        } else {
            //any other folder gets the folder options menu
            txtIconList.setVisibility(View.VISIBLE);
            txtIconList.setOnClickListener(v -> {
                // The menu offers either "remove shortcut" or "create shortcut", depending on
                // whether the current absolute path is already stored as a folder shortcut.
                String[] filesOptions;
                if (FolderShortcutsDataController.getInstance(getContext())
                        .isFolderShortcut(mainFile.getAbsolutePath()))
                    filesOptions =
                            getResources().getStringArray(
                                    R.array.files_dir_with_remove_shortcut_options_menu);
                else
                    filesOptions =
                            getResources().getStringArray(
                                    R.array.files_dir_with_create_shortcut_options_menu);

                // The selected row is identified by comparing its text with string resources, so
                // each item in the two arrays must equal one of the strings tested below exactly;
                // an unmatched item only dismisses the dialog.
                UserInterfaceManager.showListDialog(
                        mainFile.getName(),
                        null,
                        Arrays.asList(filesOptions),
                        new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView,
                                                    int position, CharSequence text) {
                                // getString throws once the fragment is detached, and the dialog
                                // can outlive the fragment's attachment, so every option check is
                                // guarded here.
                                if (isAdded()) {
                                    if (
                                            getString(R.string.
                                                    documents_options_new_dir_option_name).equals(text)) {
                                        if (mainFragmentListener != null) {
                                            // The inner bundle holds the operation as an enum
                                            // ordinal plus the target folder. The receiving
                                            // fragment has to read the ordinal back against the
                                            // same Type enum order. The outer bundle wraps it with
                                            // a string, a true flag and the nested bundle for
                                            // updateFrontFragment.
                                            Bundle bundle = new BundleBuilder()
                                                    .putInt(decodeMenuString(0, '\u825c', 4).intern(),
                                                            RenameOrNewFileFolderFragment.Type.NEW_FOLDER.ordinal())
                                                    .putSerializable(decodeMenuString(4, '\0', 4).intern(), mainFile)
                                                    .build();

                                            // This outer bundle uses the same string value as the
                                            // rename branch, and a different one from the copy and
                                            // move branches.
                                            mainFragmentListener.updateFrontFragment(
                                                    new BundleBuilder()
                                                            .putString(decodeMenuString(8, '\u0ef9', 6).intern(),
                                                                    decodeMenuString(14, '\0', 25).intern())
                                                            .putBoolean(decodeMenuString(39, '\0', 17).intern()
                                                                    , true)
                                                            .putBundle(decodeMenuString(56, '\0', 15).intern(),
                                                                    bundle)
                                                            .build());
                                        }
                                    } else if (getString(R.string.documents_options_rename_folder).equals(text)) {
                                        // Same bundle shape as the new-folder branch, with the
                                        // RENAME_FOLDER ordinal and mainFile as the folder being
                                        // renamed.
                                        if (mainFragmentListener != null) {
                                            Bundle bundle = new BundleBuilder()
                                                    .putInt(decodeMenuString(0, '\u825c', 4).intern(),
                                                            RenameOrNewFileFolderFragment.Type.RENAME_FOLDER.ordinal())
                                                    .putSerializable(decodeMenuString(4, '\0', 4).intern(), mainFile)
                                                    .build();

                                            mainFragmentListener.updateFrontFragment(
                                                    new BundleBuilder()
                                                            .putString(decodeMenuString(8, '\u0ef9', 6).intern(),
                                                                    decodeMenuString(14, '\0', 25).intern())
                                                            .putBoolean(decodeMenuString(39, '\0', 17).intern()
                                                                    , true)
                                                            .putBundle(decodeMenuString(56, '\0', 15).intern(),
                                                                    bundle)
                                                            .build());
                                        }
                                    } else if (getString(R.string.
                                            files_navigation_fragment_import_file_from_gallery).equals(text)) {
                                        //request storage permissions before importing
                                        ActivityCompat.requestPermissions(getActivity(),
                                                new String[]{decodeMenuString(71, '\0', 41).intern(),
                                        decodeMenuString(112, '\0', 40).intern()}, IMPORT_FILE_STORAGE_PERMISSION_REQUEST_CODE);
                                    } else if (getString(R.string.
                                            documents_options_copy_folder).equals(text)) {
                                        if (mainFragmentListener != null) {
                                            // Copy and move share the same outer string value and
                                            // differ only in the MoveCopyFileFragment.Type ordinal
                                            // placed in the inner bundle.
                                            Bundle bundle = new BundleBuilder()
                                                    .putInt(decodeMenuString(0, '\u825c', 4).intern(),
                                                            MoveCopyFileFragment.Type.COPY.ordinal())
                                                    .putSerializable(decodeMenuString(4, '\0', 4).intern(), mainFile)
                                                    .build();

                                            // Hands the copy request to the host, which swaps the
                                            // front fragment using the wrapped bundle.
                                            mainFragmentListener.updateFrontFragment(
                                                    new BundleBuilder()
                                                            .putString(decodeMenuString(8, '\u0ef9', 6).intern(),
                                                                    decodeMenuString(152, '\0', 17).intern())
                                                            .putBoolean(decodeMenuString(39, '\0', 17).intern()
                                                                    , true)
                                                            .putBundle(decodeMenuString(56, '\0', 15).intern(),
                                                                    bundle)
                                                            .build());
                                        }
                                    } else if (getString(R.string.
                                            documents_options_move_folder).equals(text)) {
                                        if (mainFragmentListener != null) {
                                            // Same bundle shape as the copy branch, carrying the
                                            // MOVE ordinal with mainFile as the source.
                                            Bundle bundle = new BundleBuilder()
                                                    .putInt(decodeMenuString(0, '\u825c', 4).intern(),
                                                            MoveCopyFileFragment.Type.MOVE.ordinal())
                                                    .putSerializable(decodeMenuString(4, '\0', 4).intern(), mainFile)
                                                    .build();

                                            mainFragmentListener.updateFrontFragment(
                                                    new BundleBuilder()
                                                            .putString(decodeMenuString(8, '\u0ef9', 6).intern(),
                                                                    decodeMenuString(152, '\0', 17).intern())
                                                            .putBoolean(decodeMenuString(39, '\0', 17).intern()
                                                                    , true)
                                                            .putBundle(decodeMenuString(56, '\0', 15).intern(),
                                                                    bundle)
                                                            .build());
                                        }
                                    } else if (getString(R.string.
                                            documents_options_delete_shortcut).equals(text)) {
                                        // The shortcut is keyed by absolute path, the same key
                                        // isFolderShortcut checks when the menu array is chosen.
                                        FolderShortcutsDataController.getInstance(getContext())
                                                .removeShortcut(mainFile.getAbsolutePath());
                                    } else if (getString(R.string.
                                            documents_options_add_shortcut).equals(text)) {
                                        // Stores the path, display name, creation time and whether
                                        // the folder lives in iocipher storage, so the shortcut
                                        // can later be resolved to the right File type.
                                        FolderShortcutsDataController.getInstance(getContext())
                                                .createShortcut(mainFile.getAbsolutePath(), mainFile.getName(),
                                                        new Date(), mainFile instanceof info.briletia.iocipher.File);
                                    } else if (getString(R.string.
                                            documents_options_delete_dir_option_name).equals(text)) {
                                        // The confirmation dialog needs a live activity window, so
                                        // nothing is shown while the activity is finishing or
                                        // destroyed.
                                        if (getActivity() != null
                                                && !getActivity().isDestroyed()
                                                && !getActivity().isFinishing()) {
                                            // Builder failures, such as a window that went away
                                            // between the check and show, are logged instead of
                                            // propagating out of the list callback.
                                            try {
                                                new MaterialDialog.Builder(getActivity())
                                                        .backgroundColorRes(
                                                                R.color.main_fragment_bg)
                                                        .content(
                                                                R.string.
                                                                        documents_options_delete_alert_msg)
                                                        .contentColorRes(
                                                                R.color.dialog_description_text)
                                                        .contentGravity(
                                                                GravityEnum.CENTER)
                                                        .positiveText(
                                                                R.string.
                                                                        documents_options_delete_option_name)
                                                        .positiveColorRes(
                                                                R.color.dialog_danger_text)
                                                        .negativeText(
                                                                R.string.cancel)
                                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                            @Override
                                                            public void onClick(@NonNull final MaterialDialog dialog, @NonNull final DialogAction which) {
                                                                // After the folder is deleted the fragment would be
                                                                // listing a directory that no longer exists, so the
                                                                // back handler is triggered to leave it.
                                                                FileManager.deleteDirectory(mainFile);//delete the folder when the user confirm the operation
                                                                txtIconBack.performClick();
                                                            }
                                                        })
                                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                            @Override
                                                            public void onClick(@NonNull final MaterialDialog dialog, @NonNull final DialogAction which) {
                                                                // Cancelling only closes the dialog; the folder is
                                                                // untouched.
                                                                dialog.dismiss();
                                                            }
                                                        })
                                                        .build().show();

                                            } catch (Exception ex) {
                                                // Any exception from building or showing the delete
                                                // dialog is logged and the menu action ends quietly.
                                                LogUtil.printStackTrace(ex);
                                            }
                                        }
                                    } else if (getString(R.string.
                                            chat_attachment_camera).equals(text)) {
                                        // Four permissions are requested together.
                                        // onRequestPermissionsResult opens the camera only when
                                        // all four results are granted.
                                        ActivityCompat.requestPermissions(getActivity(),
                                                new String[]{decodeMenuString(169, '\ue409', 31).intern(),
                                        decodeMenuString(71, '\0', 41).intern(),
                                        decodeMenuString(200, '\0', 25).intern(),
                                        decodeMenuString(112, '\0', 40).intern()},
                                                OPEN_CAMERA_FROM_MENU_LIST_PERMISSION_REQUEST_CODE);
                                    }
                                }

                                // Runs for every selection, including unmatched text and the case
                                // where the fragment was already detached.
                                dialog.dismiss();
                            }
                        },
                        getActivity()
                );
            });
        }

        return rootView;
    }

    @Override
    public void onResume() {
        // The list is reloaded on every resume without rewriting the title, so changes made while
        // another fragment was in front show up.
        super.onResume();
        runProcessFileAsyncTask(false);

        // Three actions are registered. onReceive handles only intents whose action equals one of
        // the FileUtil constants it tests.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(decodeString(21, '\u992e', 32).intern());
        intentFilter.addAction(decodeString(53, '\u9c15', 40).intern());
        intentFilter.addAction(decodeString(93, '\0', 38).intern());

        // Registration uses the application context and is paired with the unregister in onPause,
        // so broadcasts are received only while the fragment is resumed.
        LocalBroadcastManager.getInstance(CnxComBaseApp.getContext())
                .registerReceiver(fileChangeReceiver, intentFilter);
    }

    /**
     * Runs a Async task to process the view
     */
    final void runProcessFileAsyncTask(boolean updateTitle) {

        // An unfinished earlier task is cancelled. A cancelled AsyncTask does not run
        // onPostExecute, so only the newest run applies its list to the adapter.
        if (processFilesAsyncTask != null
                && processFilesAsyncTask.getStatus() != AsyncTask.Status.FINISHED) {
            processFilesAsyncTask.cancel(true);
        }

        // updateTitle is forwarded so that only this run's onPostExecute decides whether to
        // overwrite the title and path.
        processFilesAsyncTask =
                new ProcessFilesAsyncTask(FilesNavigationFragment.this, updateTitle);
        // The thread pool executor lets this run in parallel with other AsyncTasks instead of
        // waiting on the serial executor.
        processFilesAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops refresh broadcasts while the fragment is paused; onResume registers the receiver
        // again.
        LocalBroadcastManager.getInstance(CnxComBaseApp.getContext())
                .unregisterReceiver(fileChangeReceiver);
    }

    @Override
    public void setArguments(Bundle args) {
        // page is captured when arguments are set, before any view exists, so getFragmentName is
        // valid from the start.
        super.setArguments(args);
        if(args != null && args.containsKey(decodeString(131, '\0', 4).intern()))
            page = args.getInt(decodeString(131, '\0', 4).intern());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {

        // For the storage request only the first result is checked; the second requested
        // permission does not affect the outcome.
        if (requestCode == IMPORT_FILE_STORAGE_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // The chooser is started from the activity, so the result arrives at the activity
                // under IMPORT_FILE_PICK_REQUEST_CODE; this fragment acts on it in
                // onFragmentActivityResult.
                Intent intent = new Intent(decodeString(135, '\0', 33).intern());
                intent.setType(decodeString(168, '\u55a2', 3).intern());

                intent.addCategory(decodeString(171, '\0', 32).intern());

                // getActivity can be null here, and a chooser launch can fail; either way the
                // exception is logged and no import starts.
                try {
                    getActivity().startActivityForResult(
                            Intent.createChooser(intent, decodeString(203, '\0', 23).intern()),
                            IMPORT_FILE_PICK_REQUEST_CODE);
                } catch (Exception e) {
                    LogUtil.printStackTrace(e);
                }
            } else {
                // Shown when the first storage result is denied or the results array is empty, for
                // example when the request was interrupted.
                UserInterfaceManager.showInfoDialog(getString(R.string.permissions_required_title),
                        getString(R.string.chat_attachment_permissions_failed_document_description),
                        getActivity());
            }
        } else if (requestCode == OPEN_CAMERA_FROM_FOLDER_OPTION_LIST_PERMISSION_REQUEST_CODE) {
            // All four results must be granted. For example, a length-4 array whose third entry is
            // denied falls through to the media failure dialog.
            if(grantResults.length == 4
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED
                    && grantResults[3] == PackageManager.PERMISSION_GRANTED) {

                //open camera
                if(mainFragmentListener != null) {
                    // When selectedFolder was never set or is no longer a directory, nothing opens
                    // and no message is shown.
                    if(selectedFolder != null
                            && selectedFolder.isDirectory()) {
                        // The folder goes in under the same key this fragment reads its own folder
                        // from in onCreateView.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(decodeString(17, '\0', 4).intern(), selectedFolder);

                        // Same outer bundle shape as the menu camera branch; only the folder
                        // inside differs.
                        mainFragmentListener.updateFrontFragment(new BundleBuilder()
                                .putString(decodeString(226, '\0', 6).intern(), decodeString(232, '\0', 22).intern())
                                .putBoolean(decodeString(254, '\u99a8', 17).intern(),
                                        true)
                                .putBundle(decodeString(271, '\0', 15).intern(),
                                        bundle).build());
                    }
                }
            } else {
                // Covers any denial or a result array that does not have exactly four entries.
                UserInterfaceManager.showInfoDialog(getString(R.string.permissions_required_title),
                        getString(R.string.chat_attachment_permissions_failed_media_description),
                        getActivity());
            }
        }else if (requestCode == OPEN_CAMERA_FROM_MENU_LIST_PERMISSION_REQUEST_CODE) {
            if(grantResults.length == 4
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED
                    && grantResults[3] == PackageManager.PERMISSION_GRANTED) {

                //open camera
                if(mainFragmentListener != null) {
                    // From the fragment's own menu, the camera target is the folder currently
                    // listed.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(decodeString(17, '\0', 4).intern(), mainFile);

                    // Wraps the camera request in the outer bundle of a string, a true flag and
                    // the nested folder bundle for the host.
                    mainFragmentListener.updateFrontFragment(new BundleBuilder()
                            .putString(decodeString(226, '\0', 6).intern(), decodeString(232, '\0', 22).intern())
                            .putBoolean(decodeString(254, '\u99a8', 17).intern(),
                                    true)
                            .putBundle(decodeString(271, '\0', 15).intern(),
                                    bundle).build());
                }
            } else {
                // Same failure message as the folder-option camera branch.
                UserInterfaceManager.showInfoDialog(getString(R.string.permissions_required_title),
                        getString(R.string.chat_attachment_permissions_failed_media_description),
                        getActivity());
            }
        }
    }

    @Override
    public void onFragmentActivityResult(int requestCode, int resultCode, Intent data) {
        // Only chooser results are handled. A cancelled pick or missing data starts nothing and
        // leaves the list as it is.
        boolean loadFile = requestCode == IMPORT_FILE_PICK_REQUEST_CODE;

        if (loadFile
                && resultCode == Activity.RESULT_OK
                && data != null) {
            // The data intent is kept by the task, which reads its Uri off the main thread.
            new ImportFileAsyncTask(
                    FilesNavigationFragment.this, data).executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public String getFragmentName() {
        // For example, page 2 yields the class name followed by "2", so the host can tell two
        // navigation instances apart.
        return getClass().getName()+page;
    }

    @Override
    public void onDestroyView() {
        // View references are dropped because the fragment can outlive its view. Clearing the
        // adapter makes the next listing create one bound to the new list view.
        super.onDestroyView();
        stickyListHeadersListView = null;
        filesListAdapter = null;
        txtDirTitle = null;
        txtDirPath = null;
        edtSearch = null;
        txtIconClearSearch = null;
    }

    @Override
    public void onDestroy() {
        // Releases the folder and the last listing once the fragment itself is destroyed.
        super.onDestroy();
        mainFile = null;
        filesList = null;
    }

    /**
     * Decodes a string from the fragment's encoded character table.
     */
    private static String decodeString(int offset, char mask, int length) {
        // Each output char is the table entry XORed with index times the key and with the mask.
        // The XOR is done in long arithmetic, then narrowed to int and char, keeping the low 16
        // bits. At index 0 the key term is zero, so the first char is just the entry XOR mask.
        // offset plus length must stay within encodedChars.
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (int) (encodedChars[offset + index] ^ index * stringKey ^ mask);
        }
        return new String(chars);
    }

    /**
     * Decodes a string from the folder options menu's encoded character table.
     */
    private static String decodeMenuString(int offset, char mask, int length) {
        // Same transform as decodeString, but over menuEncodedChars with menuStringKey; offset
        // plus length must stay within that table.
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (int) (menuEncodedChars[offset + index] ^ index * menuStringKey ^ mask);
        }
        return new String(chars);
    }

    /**
     * Processes all the folder file
     */
    static class ProcessFilesAsyncTask extends AsyncTask<String, String, Boolean> {

        /**
         * A weak reference keeps the background work from holding a destroyed fragment in memory;
         * each step re-reads it and stops when it is gone.
         */
        private WeakReference<FilesNavigationFragment> weakFragment =
                null;
        private boolean updateTitle;

        private ProcessFilesAsyncTask(FilesNavigationFragment filesFragment, boolean updateTitle) {
            this.weakFragment = new WeakReference<>(filesFragment);
            this.updateTitle = updateTitle;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Boolean doInBackground(String... params) {
            // Runs on a worker thread and writes the fragment's filesList directly. It returns
            // true only when listing, sorting and filtering all finished without an exception.
            FilesNavigationFragment filesNavigationFragment =
                    weakFragment.get();

            if(filesNavigationFragment != null
                    && filesNavigationFragment.isAdded()) {
                try {
                    // If listFiles returns null, Arrays.asList throws. The catch logs it and false
                    // is returned, so the adapter keeps its previous items.
                    filesNavigationFragment.filesList = new ArrayList<>(Arrays.asList(
                            filesNavigationFragment.mainFile.listFiles()
                    ));

                    //sort the list
                    if(filesNavigationFragment.filesList.size() > 1)
                        Collections.sort(filesNavigationFragment.filesList,
                            new Comparator<File>() {
                                @Override
                                public int compare(File o1, File o2) {
                                    return o1.getName().toUpperCase().compareTo(o2.getName().toUpperCase());
                                }
                            }
                    );

                    //remove all the private file/folder
                    //if is not on checked state
                    final ListIterator<File> iterator =
                            filesNavigationFragment.filesList.listIterator();

                    // Entries whose privacy identifier the privacy manager says not to show are
                    // dropped. Removing through the iterator avoids a
                    // ConcurrentModificationException while walking the list.
                    File file;
                    while (iterator.hasNext()) {
                        file = iterator.next();
                        if (file != null
                                && !PrivacyFeatureManager.getInstance().showThisContent(
                                PrivateFoldersDataController.getInstance()
                                        .getPrivacyIdentifier(file.getAbsolutePath())
                        )) {
                            iterator.remove();
                        }
                    }
                    // Reached only when listing and filtering completed; onPostExecute applies the
                    // list only in this case.
                    return true;
                } catch (Exception ex) {
                    LogUtil.printStackTrace(ex);
                }
            }

            // Returned when the fragment is gone or detached, or when listing threw, so
            // onPostExecute changes nothing.
            return false;
        }

        @Override
        protected void onPostExecute(Boolean done) {
            // Runs on the main thread. The fragment is re-checked because it may have been
            // detached while the listing ran.
            FilesNavigationFragment filesNavigationFragment =
                    weakFragment.get();

            if(filesNavigationFragment != null
                    && filesNavigationFragment.isAdded()
                    && done) {
                // The first successful listing creates the adapter, with its listener and a Glide
                // request manager tied to the fragment's lifecycle, and attaches it to the list
                // view.
                if(filesNavigationFragment.filesListAdapter == null) {
                    //create the adapter
                    filesNavigationFragment.filesListAdapter =
                            new FilesListAdapter(
                                    filesNavigationFragment.filesList,
                                    filesNavigationFragment.filesListAdapterListener,
                                    FilesListAdapter.Type.NORMAL_NAVIGATION_LIST,
                                    GlideApp.with(filesNavigationFragment),
                                    filesNavigationFragment.getContext());

                    filesNavigationFragment.stickyListHeadersListView
                            .setAdapter(filesNavigationFragment.filesListAdapter);

                } else {
                    // Later listings reuse the existing adapter and swap in the new list.
                    filesNavigationFragment.filesListAdapter.
                            replaceAllItems(filesNavigationFragment.filesList);
                }

                filesNavigationFragment.filesList.size();

                // Only runs started with updateTitle overwrite the title and path with the
                // folder's name and absolute path; other runs keep the text set from the
                // arguments.
                if(updateTitle) {
                    filesNavigationFragment.txtDirTitle.setText(
                            filesNavigationFragment.mainFile.getName());
                    filesNavigationFragment.txtDirPath.setText(
                            filesNavigationFragment.mainFile.getAbsolutePath());
                }
            }
        }
    }

    /**
     * Imports the picked content into the current folder
     */
    static class ImportFileAsyncTask extends AsyncTask<String, String, File> {

        /**
         * The weak reference lets the import finish without keeping a destroyed fragment alive;
         * the intent holds the picked content's Uri.
         */
        private WeakReference<FilesNavigationFragment> weakFragment =
                null;
        private Intent intent;

        private ImportFileAsyncTask(FilesNavigationFragment filesFragment, Intent intent) {
            this.weakFragment = new WeakReference<>(filesFragment);
            this.intent = intent;
        }

        @Override
        protected void onPreExecute() {
            // Shows the host's full-screen loading state before the copy starts; onPostExecute
            // hides it again.
            FilesNavigationFragment filesNavigationFragment =
                    weakFragment.get();

            if(filesNavigationFragment != null
                    && filesNavigationFragment.isAdded()) {
                //show full screen loading
                filesNavigationFragment.mainFragmentListener.showFullScreenLoading(true);
            }
        }

        @Override
        protected File doInBackground(String... params) {
            // Copies the picked content into mainFile under the content's file name. It returns
            // the new File when it was created, or null on failure.
            FilesNavigationFragment filesNavigationFragment =
                    weakFragment.get();
            File outFile = null;

            if(filesNavigationFragment != null
                    && filesNavigationFragment.isAdded()) {
                try {
                    final Context context = filesNavigationFragment.getContext();
                    final Uri uri = intent.getData();
                    // The display name comes from the content resolver through MediaUtils and is
                    // used only to name the destination file.
                    final String fileName = MediaUtils.getFileName(uri, context);

                    if (uri != null) {

                        // getName strips any directory part. For example, "a/b/photo.jpg" becomes
                        // "photo.jpg", so the copy lands directly inside mainFile.
                        final String childName = new File(fileName).getName();
                        File file;
                        InputStream inputStream;
                        OutputStream outputStream;

                        // The destination and its output stream follow the type of mainFile:
                        // iocipher classes write into secure storage, and java.io classes write to
                        // the normal file system.
                        if(filesNavigationFragment.mainFile instanceof info.briletia.iocipher.File) {
                            final info.briletia.iocipher.File secureFile =
                                    new info.briletia.iocipher.File(
                                            filesNavigationFragment.mainFile,
                                            childName
                                    );
                            file = secureFile;
                            inputStream = context.getContentResolver().openInputStream(uri);
                            outputStream = new FileOutputStream(secureFile);
                        } else {
                            file =
                                    new File(
                                            filesNavigationFragment.mainFile,
                                            childName
                                    );
                            inputStream = context.getContentResolver().openInputStream(uri);
                            outputStream = new java.io.FileOutputStream(file);
                        }

                        // When the resolver yields no stream, no bytes are copied, yet the
                        // destination File is still returned below.
                        if(inputStream != null) {
                            try {
                                FileUtil.copyFile(inputStream,
                                        outputStream);

                            } catch (Throwable e) {
                                LogUtil.printStackTrace(e);
                                // A copy failure returns null, so onPostExecute hides the loading
                                // state without reloading the list.
                                return outFile;
                            }
                        }
                        outFile = file;
                    }
                } catch (Exception ex) {
                    // Failures to resolve or open the streams are logged and leave outFile null.
                    LogUtil.printStackTrace(ex);
                }
            }

            return outFile;
        }

        @Override
        protected void onPostExecute(File imagePreviewFile) {
            // Runs on the main thread; the fragment may have been detached during the copy.
            FilesNavigationFragment filesNavigationFragment =
                    weakFragment.get();

            if(filesNavigationFragment != null
                    && filesNavigationFragment.isAdded()) {

                //hide the full screen dialog
                filesNavigationFragment.mainFragmentListener.showFullScreenLoading(false);

                //update the list if the import succeeded
                if(imagePreviewFile != null) {
                    //update the entire list
                    filesNavigationFragment.runProcessFileAsyncTask(false);
                }
            }
        }
    }

    //region listeners section
    /**
     * Files adapter listener
     */
    FilesListAdapter.FilesListAdapterListener filesListAdapterListener =
            new FilesNavigationFragment$1(this);

    /**
     * Static setter for isPrivateContentShowingDialog on the given fragment; it returns the value
     * it stored.
     */
    static boolean access$002(FilesNavigationFragment fragment, boolean showing) {
        return fragment.isPrivateContentShowingDialog = showing;
    }

    /**
     * Static setter for materialDialog; it returns the stored dialog, which onPrivacyStatusChanged
     * may later dismiss.
     */
    static MaterialDialog access$102(FilesNavigationFragment fragment, MaterialDialog dialog) {
        return fragment.materialDialog = dialog;
    }

    /**
     * Static setter for selectedFolder, the folder later used as the camera target after the
     * folder-option permission grant.
     */
    static File access$202(FilesNavigationFragment fragment, File folder) {
        return fragment.selectedFolder = folder;
    }

    /**
     * Static getter for the fragment's adapter, which can be null before the first listing and
     * after onDestroyView.
     */
    static FilesListAdapter access$300(FilesNavigationFragment fragment) {
        return fragment.filesListAdapter;
    }

    /**
     * Static getter for the search field, which is null after onDestroyView.
     */
    static EditText access$400(FilesNavigationFragment fragment) {
        return fragment.edtSearch;
    }

    /**
     * Static getter for the page index captured in setArguments.
     */
    static int access$500(FilesNavigationFragment fragment) {
        return fragment.page;
    }
    //endregion

    //region receivers section

    /**
     * Receiver that refreshes the list when files change
     */
    BroadcastReceiver fileChangeReceiver = new BroadcastReceiver() {
        // Runs on the main thread for each local broadcast registered in onResume. Each of the
        // three handled actions may trigger a reload that also rewrites the title.
        @Override
        public void onReceive(Context context, Intent intent) {

            // Null intents and intents without an action are ignored.
            if(intent != null) {
                String action = intent.getAction();

                if(action != null) {
                    // Move or change events carry a source folder under EXTRA_2 and a folder under
                    // EXTRA_3 inside the EXTRA bundle. The list reloads only when those two differ
                    // by path or storage type.
                    if(action.equals(FileUtil.FILE_CHANGED_ACTION)) {
                        if (intent.hasExtra(Constants.EXTRA)) {
                            Bundle fileMoveBundle =
                                    intent.getBundleExtra(Constants.EXTRA);

                            //check if the dir is the same as the current fragment
                            if(fileMoveBundle != null) {
                                if(fileMoveBundle.containsKey(Constants.EXTRA_2)
                                        && fileMoveBundle.containsKey(Constants.EXTRA_3)) {
                                    File fromDir =
                                            (File)fileMoveBundle.getSerializable(Constants.EXTRA_2);
                                    File mainDir =
                                            (File) fileMoveBundle.getSerializable(Constants.EXTRA_3);

                                    if(fromDir != null) {
                                        if(mainDir != null) {
                                            // No reload happens when both folders have the same
                                            // path and the same storage type as each other.
                                            if(mainDir.getAbsolutePath().equals(
                                                    fromDir.getAbsolutePath())
                                                    && (mainFile instanceof info.briletia.iocipher.File)
                                                    == (mainDir instanceof info.briletia.iocipher.File)) {

                                            } else {
                                                //check if the parent dir of the folder is the same
                                                //as the current folder fragment
                                                if (mainDir.getName().equals(mainFile.getName())
                                                        && (mainFile instanceof info.briletia.iocipher.File)
                                                        == (mainDir instanceof info.briletia.iocipher.File))
                                                    runProcessFileAsyncTask(true);
                                            }
                                        } else
                                            LogUtil.logError("Complete", "file name interaction");

                                    }
                                }

                            }
                        }
                    } else if(action.equals(FileUtil.FILE_DOWNLOAD_ACTION)) {

                        // Download progress arrives in a bundle with a private flag checked
                        // against the privacy manager, the total size under EXTRA, the downloaded
                        // size under EXTRA_2 and the parent folder under EXTRA_3.
                        if(intent.hasExtra(Constants.EXTRA)) {
                            //get status
                            Bundle uploadBundle =
                                    intent.getBundleExtra(Constants.EXTRA);

                            //check if the process is show private on the new list
                            if(uploadBundle != null
                                && PrivacyFeatureManager.getInstance().
                                    showThisContent(uploadBundle.getBoolean(Constants.PRIVATE_DOWNLOAD))
                                && uploadBundle.containsKey(Constants.EXTRA)
                                && uploadBundle.containsKey(Constants.EXTRA_2)
                                && uploadBundle.containsKey(Constants.EXTRA_3)) {

                                // EXTRA serves both as the intent's bundle key and as the key of
                                // the total size inside that bundle.
                                long fileSize = uploadBundle.getLong(Constants.EXTRA);
                                long downloadedSize = uploadBundle.getLong(Constants.EXTRA_2);
                                // The parent is matched by name and storage type, the same way as
                                // in the file-changed case.
                                File parent = (File) uploadBundle.getSerializable(Constants.EXTRA_3);

                                //check if the parent dir of the folder is the same
                                //as the current folder fragment
                                if (parent.getName().equals(mainFile.getName())
                                    && (mainFile instanceof info.briletia.iocipher.File)
                                        == (parent instanceof info.briletia.iocipher.File)) {
                                    // Only a finished download reloads the list. For example, 2048
                                    // of 4096 bytes does nothing, while 4096 of 4096 reloads.
                                    if(fileSize == downloadedSize) {
                                        //download completed
                                        runProcessFileAsyncTask(true);
                                    }
                                }
                            }
                        }
                    } else if(action.equals(FileUtil.FOLDER_CREATED_ACTION)) {
                        // A missing flag under EXTRA is read as true before the privacy manager
                        // decides whether the new folder may be shown.
                        if(intent != null
                                && intent.hasExtra(Constants.EXTRA)) {

                            Bundle extras =
                                    intent.getBundleExtra(Constants.EXTRA);
                            if(extras != null
                                    && PrivacyFeatureManager.getInstance().showThisContent
                                    (extras.getBoolean(Constants.EXTRA, true))) {
                                runProcessFileAsyncTask(true);
                            }
                        }

                    }
                }
            }
        }
    };
    //endregion

    //region privacy
    boolean isPrivateContentShowingDialog;
    /**
     * The dialog the adapter listener reports through the static setters, together with whether it
     * shows private content; both fields are read in onPrivacyStatusChanged.
     */
    MaterialDialog materialDialog;

    @Override
    public void onPrivacyStatusChanged() {
        // A dialog is dismissed only if it is marked as showing private content and is actually on
        // screen. In that case the reference is cleared, and a dismissal failure is ignored.
        if(isPrivateContentShowingDialog
                && materialDialog != null) {
             if(materialDialog.isShowing()) {
                 try {
                     materialDialog.dismiss();
                     materialDialog = null;
                 } catch (Exception e) {
                     //ignore
                 }
             }
        }

        //update the ui
        runProcessFileAsyncTask(false);
    }
    //endregion

}
