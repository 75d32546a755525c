/*
 * Handles one sync per enqueued job on the JobIntentService worker thread. The AppManager syncing
 * flag is checked, then held for the whole run and released in finally. Phone hashes are marked
 * synced only after the server accepted the upload. The user contacts are then pulled and the
 * in-memory contacts refreshed, whether or not there was anything to upload.
 */
package net.dalnevex.client.android.services.job.intentservice;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.SafeJobIntentService;

import java.util.ArrayList;

import net.dalnevex.client.android.data.controllers.ContactsDataController;
import net.dalnevex.client.android.database.ContactDatabaseController;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.managers.APIManager;
import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.models.ContactPhone;
import net.dalnevex.client.android.utils.LogUtil;

import org.json.JSONArray;

/**
 * Syncs the address book with the app server: hands the server the phone number hashes it does
 * not have yet, then takes back which of them belong to app users (see
 * {@link APIManager#getUserContacts()}) and refreshes the contacts in memory.
 */
public class ContactsSyncingJobIntentService extends SafeJobIntentService {
    private static final String TAG = "ContactsSyncingJobIntentService";
    /**
     * JobIntentService needs one fixed id per service class; every enqueue here uses the same one.
     */
    public static final int JOB_ID = 9000;

    public static void startContactSyncing(Context context) {
        try {
            enqueueWork(context, ContactsSyncingJobIntentService.class, JOB_ID, new Intent(context, ContactsSyncingJobIntentService.class));
        } catch (Exception e) {
            // Enqueue failures are logged, not thrown, so callers never fail because a sync could
            // not start.
            LogUtil.printStackTrace(e);
        }
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        AppManager appManager = AppManager.getInstance(getApplicationContext());
        // While another run holds the flag, this one returns at once instead of waiting, so the
        // request ends without a sync of its own.
        if (AppManager.isLocalContactsOnly() || appManager.isSyncingContacts()) {
            return;
        }
        appManager.setSyncingContacts(true);
        try {
            ContactDatabaseController contacts = QueryDataSource.getInstance(this).getContactDatabaseController();
            ArrayList<ContactPhone> phones = contacts.getContactPhonesWithHashNotSyncedToServer(0);
            if (!phones.isEmpty()) {
                JSONArray hashes = new JSONArray();
                for (ContactPhone phone : phones) {
                    hashes.put(phone.getMsisdnHash());
                }
                // If the upload fails, the hashes stay unsynced and are offered again on the next
                // run; the pull below still runs either way.
                if (APIManager.getInstance(this).syncContacts(hashes)) {
                    for (ContactPhone phone : phones) {
                        contacts.updateContactPhoneMSISDNHashSyncedToServer(phone.getMsisdnHash());
                    }
                }
            }
            // Runs even when there was nothing to upload.
            APIManager.getInstance(this).getUserContacts();
            ContactsDataController.getInstance(this).refresh();
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            // Released in finally, so an exception cannot leave every later sync returning early.
            appManager.setSyncingContacts(false);
        }
    }
}
