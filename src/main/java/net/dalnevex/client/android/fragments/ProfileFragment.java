/*
 * Declares a fragment with a nested AsyncTask that writes a profile to the local database on a
 * background thread; callers build the task with the profile and a flag, then execute it.
 */
package net.dalnevex.client.android.fragments;

import android.os.AsyncTask;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.models.Profile;

/**
 * Profile screen; other screens use its task that saves a changed profile.
 */
public class ProfileFragment extends MainFragment {

    /** Saves the given profile in the local database, off the UI thread. */
    public static class INotificationSideChannel extends AsyncTask<Void, Void, Void> {
        private final Profile profile;
        private final boolean deleteProfileSecureFile;

        public INotificationSideChannel(Profile profile, boolean deleteProfileSecureFile) {
            this.profile = profile;
            this.deleteProfileSecureFile = deleteProfileSecureFile;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs on the background thread; the flag is passed through unchanged with false as
            // the third argument, and QueryDataSource is reached with the application context, so
            // the task holds no fragment or activity.
            QueryDataSource.getInstance(CnxComBaseApp.getContext()).getProfileDatabaseController()
                    .insertOrUpdateProfile(profile, deleteProfileSecureFile, false);
            return null;
        }
    }
}
