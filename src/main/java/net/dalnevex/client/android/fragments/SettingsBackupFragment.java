/*
 * Builds the backup list from two sources: the nested asInterface task lists files in the app's
 * files folder as uploadable, and, when a Google account is already signed in, a silent sign-in
 * hands over to $4 while the progress bar shows. backupFiles maps each listed BackupModelInfo to
 * its File, and the delete (onTransact) and restore (asBinder) tasks look the file up there when
 * they are built. Static accessors let other classes in the package reach the button, the progress
 * bar, a lazily built Drive helper and the method that lists a Drive entry.
 */
package net.dalnevex.client.android.fragments;

import android.accounts.Account;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.adapters.BackupScreenAdapter;
import net.dalnevex.client.android.gdrive.AppDataDriveServiceHelper;
import net.dalnevex.client.android.gdrive.GoogleDriveFileHolder;
import net.dalnevex.client.android.models.BackupModelInfo;
import net.dalnevex.client.android.services.BackupService;
import net.dalnevex.client.android.utils.LogUtil;

/**
 * Lists the backups on this device and, when a Google account is signed in, those in its Drive app folder ($4);
 * a backup is restored with its password or deleted ($1); "create backup" opens CreateBackupFragment.
 */
public class SettingsBackupFragment extends MainFragment {

    private View createBackupButton;
    private View progress;
    private BackupScreenAdapter adapter;
    /**
     * Handed to the adapter at construction; rows are added through adapter.addItem.
     */
    private final ArrayList<BackupModelInfo> backups = new ArrayList<>();
    /**
     * A file is reached only through the info object put here; lookups rely on BackupModelInfo's
     * equals and hashCode.
     */
    private final HashMap<BackupModelInfo, File> backupFiles = new HashMap<>();
    private AppDataDriveServiceHelper driveServiceHelper;

    static View access$5900(SettingsBackupFragment fragment) {
        return fragment.createBackupButton;
    }

    static View INotificationSideChannel(SettingsBackupFragment fragment) {
        return fragment.progress;
    }

    /** The Drive app folder of the signed-in account. */
    static AppDataDriveServiceHelper asBinder$7b0961ac(SettingsBackupFragment fragment) {
        // Built on the first call and reused; this must only be called while an account is signed
        // in, since getLastSignedInAccount returns null otherwise.
        if (fragment.driveServiceHelper == null) {
            // The application context, not the fragment's, is captured by the cached helper's
            // request initializer.
            Context context = fragment.requireContext().getApplicationContext();
            Account account = GoogleSignIn.getLastSignedInAccount(context).getAccount();
            fragment.driveServiceHelper = new AppDataDriveServiceHelper(new Drive.Builder(new NetHttpTransport(),
                    GsonFactory.getDefaultInstance(), request -> {
                try {
                    // Every Drive request gets a freshly fetched bearer token for the appdata
                    // scope; GoogleAuthUtil.getToken blocks and must not run on the main thread,
                    // so Drive requests have to run in the background.
                    request.getHeaders().setAuthorization("Bearer " + GoogleAuthUtil.getToken(context, account, "oauth2:" + DriveScopes.DRIVE_APPDATA));
                } catch (Exception e) {
                    // The initializer may only throw IOException, so any token failure is wrapped
                    // and surfaces as a failed request.
                    throw new IOException(e);
                }
            }).build());
        }
        return fragment.driveServiceHelper;
    }

    /** Lists the backup file (on this device when it exists there, else in Drive only). */
    static void asBinder$710279c2(SettingsBackupFragment fragment, File file, Object driveEntry) {
        // Drive-only entry when the local file is missing: date and size come from the Drive
        // entry, the date cut from milliseconds to seconds, e.g. 5,500 becomes 5, and a missing
        // modified time gives 0.
        if (!file.exists() && driveEntry instanceof GoogleDriveFileHolder) {
            GoogleDriveFileHolder entry = (GoogleDriveFileHolder) driveEntry;
            long date = entry.getModifiedTime() == null ? 0 : entry.getModifiedTime().getValue() / 1000;
            BackupModelInfo info = new BackupModelInfo(file.getName(), Build.MODEL, date, entry.getSize(), BackupModelInfo.Status.downloadable);
            fragment.backupFiles.put(info, file);
            fragment.adapter.addItem(info);
            return;
        }
        // Otherwise the row uses local metadata: uploaded when the file exists, else downloadable,
        // with length and lastModified of 0 for a missing file.
        fragment.addBackup(file, file.exists() ? BackupModelInfo.Status.uploaded : BackupModelInfo.Status.downloadable);
    }

    private void addBackup(File file, BackupModelInfo.Status status) {
        // Dates are kept in seconds, the same unit as the Drive branch; Build.MODEL names this
        // device on every row.
        BackupModelInfo info = new BackupModelInfo(file.getName(), Build.MODEL, file.lastModified() / 1000, file.length(), status);
        backupFiles.put(info, file);
        adapter.addItem(info);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_backup, container, false);
        createBackupButton = view.findViewById(R.id.txt_create_backup);
        progress = view.findViewById(R.id.progress_bar);
        RecyclerView list = view.findViewById(R.id.list_backups);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // $1 handles the row actions of this list.
        adapter = new BackupScreenAdapter(backups, new SettingsBackupFragment$1(this), Glide.with(this), getContext());
        list.setAdapter(adapter);
        createBackupButton.setOnClickListener(v -> navigator.onTransact(CreateBackupFragment.class));
        // The local listing runs on the thread pool while the Drive sign-in is under way, so rows
        // from both may arrive in any order.
        new asInterface(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(requireContext());
        // With no signed-in account only local backups are listed and the progress bar is not
        // turned on here.
        if (account != null) {
            progress.setVisibility(View.VISIBLE);
            GoogleSignIn.getClient(requireContext(), new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail().build()).silentSignIn().addOnSuccessListener(new SettingsBackupFragment$4(this));
        }
        return view;
    }

    /** Lists the backup files on this device. */
    static class asInterface extends AsyncTask<Void, Void, File[]> {
        private final WeakReference<SettingsBackupFragment> weakFragment;
        private final File backupDir;

        asInterface(SettingsBackupFragment fragment) {
            weakFragment = new WeakReference<>(fragment);
            // The folder is read here on the main thread, where requireContext works, so
            // doInBackground needs no fragment.
            backupDir = fragment.requireContext().getFilesDir();
        }

        @Override
        protected File[] doInBackground(Void... voids) {
            File[] files = backupDir.listFiles(new SettingsBackupFragment$asInterface$1(this));
            // An empty array stands in for a failed listing, so onPostExecute can loop without a
            // null check.
            return files == null ? new File[0] : files;
        }

        @Override
        protected void onPostExecute(File[] files) {
            SettingsBackupFragment fragment = weakFragment.get();
            // A fragment that is gone or detached gets no rows.
            if (fragment == null || !fragment.isAdded()) {
                return;
            }
            for (File file : files) {
                // Directories that pass the filter are skipped.
                if (file.isFile()) {
                    fragment.addBackup(file, BackupModelInfo.Status.uploadable);
                }
            }
        }
    }

    /** Deletes the backup from this device. */
    static class onTransact extends AsyncTask<String, Void, Boolean> {
        private final WeakReference<SettingsBackupFragment> weakFragment;
        private final BackupModelInfo backup;
        private final File file;

        onTransact(SettingsBackupFragment fragment, BackupModelInfo backup) {
            weakFragment = new WeakReference<>(fragment);
            this.backup = backup;
            // Looked up now; an info with no entry gives null, and doInBackground then returns
            // false.
            this.file = fragment.backupFiles.get(backup);
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            // false when there is no file or the delete fails.
            return file != null && file.delete();
        }

        @Override
        protected void onPostExecute(Boolean deleted) {
            SettingsBackupFragment fragment = weakFragment.get();
            // The row and its map entry are removed only after a successful delete; on failure the
            // list is left as it was.
            if (fragment != null && fragment.isAdded() && deleted) {
                fragment.backupFiles.remove(backup);
                fragment.adapter.removeItem(backup);
            }
        }
    }

    /** Restores the backup with its password into the app's data folder. */
    static class asBinder extends AsyncTask<String, Void, Boolean> {
        static final Object asBinder = new Object();
        private final WeakReference<SettingsBackupFragment> weakFragment;
        private final File file;
        private final String password;
        private final File targetDir;

        asBinder(SettingsBackupFragment fragment, BackupModelInfo backup, String password) {
            weakFragment = new WeakReference<>(fragment);
            this.file = fragment.backupFiles.get(backup);
            this.password = password;
            // The parent of the files folder, i.e. the app's private data folder holding files/
            // and its siblings, is where the backup is restored.
            this.targetDir = fragment.requireContext().getFilesDir().getParentFile();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            // Only IOException becomes false; any other exception from restoreBackup is not caught
            // here.
            try {
                BackupService.restoreBackup(file, password, targetDir);
                return true;
            } catch (IOException e) {
                LogUtil.printStackTrace(e);
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean restored) {
            SettingsBackupFragment fragment = weakFragment.get();
            if (fragment != null && fragment.isAdded()) {
                // Shows the backup text on success and the error string on failure, only while the
                // fragment is still added.
                Toast.makeText(fragment.getContext(), restored ? R.string.settings_backup_text : R.string.error, Toast.LENGTH_LONG).show();
            }
        }
    }
}
