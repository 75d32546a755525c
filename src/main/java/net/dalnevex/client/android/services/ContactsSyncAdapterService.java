/*
 * Copies the app's own contacts into the device address book for a sync account, through Android's
 * sync adapter framework. The service hands the framework the binder of one shared
 * SyncAdapterImpl, whose onPerformSync calls performSync. performSync reads the account's existing
 * raw contacts into a map, and reads the app's contact table. For each phone number not already
 * present, addContact queues a group of inserts, which are applied in batches. Two static
 * counters, weblink and optics, are stepped and tested for parity at most steps, and CallSIPAPI
 * builds every string key, URI parameter and authority used here from a character table and a long
 * key.
 */
package net.dalnevex.client.android.services;

import android.accounts.Account;
import android.app.Service;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.ContactsContract;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.HashMap;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.database.ContactDatabaseController;
import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.models.ContactInfo;
import net.dalnevex.client.android.models.ContactPhone;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.PhoneUtil;

public class ContactsSyncAdapterService extends Service
{
    /**
     * Character table that CallSIPAPI indexes by offset; it is filled by initCipher in the static
     * initializer, so it is ready before any string is built.
     */
    private static char[] text;
    // Rolling counters whose parity picks the branch taken at several points below
    private static int weblink;
    private static int optics;
    static {
        // Runs once, at class load. optics starts at 1, and initCipher must run before anything
        // calls CallSIPAPI. weblink still holds its default of 0, so next is 79 and optics becomes
        // 79 % 128 = 79.
        ContactsSyncAdapterService.optics = 1;
        initCipher();
        int next = ContactsSyncAdapterService.weblink + 79;
        ContactsSyncAdapterService.optics = next % 128;
    }

    private static final String TAG = "ContactsSyncAdapterService";
    public static final String ACTION_SYNC = "net.intent.action.sync_adapter.sync";
    public static final String IS_SYNCING_EXTRA = "is_syncing_extra";
    public static final String CALL_MIME_TYPE = "vnd.android.cursor.item/one.socializer.android.call.account";
    public static final String CHAT_MIME_TYPE = "vnd.android.cursor.item/one.socializer.android.chat.account";

    /**
     * One adapter instance is shared by every instance of this service and is created on first
     * bind.
     */
    private static SyncAdapterImpl sSyncAdapter = null;
    /**
     * Replaced on each performSync with the resolver of the context passed in, then used for the
     * queries and batch writes that follow.
     */
    private static ContentResolver mContentResolver = null;

    public ContactsSyncAdapterService() {
        super();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Parity picks the path: with weblink at 0, next is 17, which is odd, so the adapter's
        // binder is returned directly.
        int next = ContactsSyncAdapterService.weblink + 17;
        ContactsSyncAdapterService.optics = next % 128;
        if (next % 2 != 0) {
            return getSyncAdapter().getSyncAdapterBinder();
        }
        IBinder syncAdapterBinder = getSyncAdapter().getSyncAdapterBinder();
        // Deliberately fails on this branch
        ((Object) null).hashCode();
        return syncAdapterBinder;
    }

    /**
     * Creates the shared SyncAdapterImpl lazily on the first call and returns that same instance
     * on later calls, stepping optics along the way.
     */
    private SyncAdapterImpl getSyncAdapter() {
        int next = ContactsSyncAdapterService.weblink + 103;
        ContactsSyncAdapterService.optics = next % 128;
        if (ContactsSyncAdapterService.sSyncAdapter == null)
        {
            ContactsSyncAdapterService.sSyncAdapter = new SyncAdapterImpl(this);
            int created = ContactsSyncAdapterService.weblink + 89;
            ContactsSyncAdapterService.optics = created % 128;
        }
        return ContactsSyncAdapterService.sSyncAdapter;
    }

    /**
     * Framework-facing adapter that keeps the service context and passes each sync request to the
     * static performSync.
     */
    static class SyncAdapterImpl extends AbstractThreadedSyncAdapter {

        private Context mContext;

        public SyncAdapterImpl(Context context) {
            // The second argument is the framework's autoInitialize flag.
            super(context, true);
            mContext = context;
        }

        @Override
        public void onPerformSync(Account account, Bundle extras, String authority,
                                  ContentProviderClient provider, SyncResult syncResult) {

            // No work is done when the app is limited to local contacts; the sync simply returns.
            if(!AppManager.isLocalContactsOnly()) {
                try {
                    int next = ContactsSyncAdapterService.optics + 103;
                    ContactsSyncAdapterService.weblink = next % 128;
                    performSync(mContext, account, extras, authority, provider, syncResult);
                    if (next % 2 != 0) {
                        // Deliberately fails on this branch
                        int trap = 0 / 0;
                    }
                } catch (Exception e) {
                    // Any exception is only logged and is not recorded in syncResult, so the
                    // framework sees the sync as finished.
                    LogUtil.printStackTrace(e);
                }
            }
        }
    }

    /**
     * Perform a sync for this account.
     *
     * @param account    the account that should be synced
     * @param extras     SyncAdapter-specific parameters
     * @param authority  the authority of this sync request
     * @param provider   a ContentProviderClient that points to the ContentProvider for this
     *                   authority
     * @param syncResult the result of this sync
     */
    private static void performSync(Context context, Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
        // Announces the start of a sync with the extra set to true; the matching broadcast at the
        // end uses the same two decoded strings with false.
        Intent intent = new Intent();
        intent.setAction(CallSIPAPI(0, '\0', 35).intern());
        intent.putExtra(CallSIPAPI(35, '\0', 16).intern(), true);
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(context);
        lbm.sendBroadcast(intent);

        // Maps the string in the second selected column to the raw contact's id from the first,
        // for raw contacts of this account only.
        HashMap<String, Long> mapContacts = new HashMap<>();
        mContentResolver = context.getContentResolver();

        LogUtil.logD(CallSIPAPI(51, '\u36e6', 26).intern(), CallSIPAPI(77, '\0', 13).intern() + account.toString());

        //Get the contact of user device's
        Uri rawContactUri = ContactsContract.RawContacts.CONTENT_URI.buildUpon()
                .appendQueryParameter(CallSIPAPI(90, '\0', 12).intern(), account.name)
                .appendQueryParameter(CallSIPAPI(102, '\u927a', 12).intern(), account.type).build();

        Cursor c = mContentResolver.query(rawContactUri, new String[]{CallSIPAPI(114, '\u8428', 3).intern(),
                        CallSIPAPI(117, '\u9a1b', 5).intern()}, null, null, null);
        if (c != null) {
            // On an empty cursor, isAfterLast is already true after moveToFirst, so the loop body
            // is skipped.
            c.moveToFirst();
            while (!c.isAfterLast()) {
                // When two rows share a key, the later row's id replaces the earlier one.
                mapContacts.put(c.getString(1), c.getLong(0));
                c.moveToNext();
            }
            c.close();
        }

        // Pending inserts; addContact appends to this list and the loop below flushes it.
        ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();

        //Get the contact of this app user devices
        Cursor contactsDB = mContentResolver.query(ContactDatabaseController.CONTENT_URI, null, null, null, null);
        ArrayList<ContactInfo> contactInfos = new ArrayList<>();
        if (contactsDB != null) {
            contactsDB.moveToFirst();
            int next = ContactsSyncAdapterService.optics + 125;
            ContactsSyncAdapterService.weblink = next % 128;
            while (!contactsDB.isAfterLast()) {
                ContactInfo contactInfo = ContactDatabaseController.cursorToContactUsedBySyncAdapter(contactsDB);
                // A contact is kept only with a non-null, non-empty name and at least one phone;
                // anything else is skipped without a log entry.
                if (contactInfo != null && contactInfo.getName() != null && contactInfo.getName().length() > 0) {
                    int named = ContactsSyncAdapterService.optics + 115;
                    ContactsSyncAdapterService.weblink = named % 128;
                    if (contactInfo.getPhoneList() != null && contactInfo.getPhoneList().size() > 0) {
                        contactInfos.add(contactInfo);
                        int added = ContactsSyncAdapterService.optics + 73;
                        ContactsSyncAdapterService.weblink = added % 128;
                    }
                }
                contactsDB.moveToNext();
            }
            contactsDB.close();
        }

        //Perform update of user contact to contact sync provider
        try {
            for (ContactInfo contactInfo : contactInfos) {
                int next = ContactsSyncAdapterService.optics + 9;
                ContactsSyncAdapterService.weblink = next % 128;
                // Each phone of a kept contact is handled on its own, so one contact with two
                // unmatched numbers gets two separate raw contacts.
                for (ContactPhone phone : contactInfo.getPhoneList()) {

                    int phoneStep = ContactsSyncAdapterService.optics + 47;
                    ContactsSyncAdapterService.weblink = phoneStep % 128;
                    if (phoneStep % 2 != 0) {
                        boolean known = mapContacts.containsKey(phone.getMsisdn());
                        // Deliberately fails on this branch
                        ((Object) null).hashCode();
                        if (!known) {
                            addContact(account, contactInfo, phone, operationList, context);
                        }
                    } else {
                        // A number whose msisdn already appears in the account's raw contacts is
                        // skipped, so a repeat sync does not insert it again.
                        if (!mapContacts.containsKey(phone.getMsisdn())) {
                            addContact(account, contactInfo, phone, operationList, context);
                        }
                    }

                    // Each addContact call appends five operations, so 80 calls give 400 and no
                    // flush, and the 81st gives 405, which is applied. The check runs only after a
                    // whole group is appended, so a group is never split across batches.
                    if (operationList.size() > 400) {

                        int batchStep = ContactsSyncAdapterService.optics + 109;
                        ContactsSyncAdapterService.weblink = batchStep % 128;
                        if (batchStep % 2 != 0)
                        {
                            mContentResolver.applyBatch(CallSIPAPI(43, '\ud29f', 101).intern(), operationList);
                        } else {
                            mContentResolver.applyBatch(CallSIPAPI(122, '\ud29f', 20).intern(), operationList);
                        }
                        // Clearing resets the list size to 0, and addContact's back-references
                        // count from the start of the list, so the next group refers to index 0 of
                        // the new batch.
                        operationList.clear();
                    }
                }
            }

            // Applies whatever is left below the threshold; an empty list is not applied.
            if(operationList.size() > 0)
            {
                mContentResolver.applyBatch(CallSIPAPI(122, '\ud29f', 20).intern(), operationList);
            }
        }
        catch (Exception e)
        {
            LogUtil.printStackTrace(e);
        }

        // Also sent after an exception inside the batch block, because that exception is caught
        // and logged above.
        Intent intentReporting = new Intent();
        intentReporting.setAction(CallSIPAPI(0, '\0', 35).intern());
        intentReporting.putExtra(CallSIPAPI(35, '\0', 16).intern(), false);
        LocalBroadcastManager lbmReporting = LocalBroadcastManager.getInstance(context);
        lbmReporting.sendBroadcast(intentReporting);
    }

    /**
     * Add a new contact to system
     * @param account Account of this app
     * @param contactInfo Contact information
     * @param phone Phone number that have to show in contacts list
     * @param operationList operation for update to system
     * @param context this app context
     */
    private static void addContact(Account account, ContactInfo contactInfo, ContactPhone phone, ArrayList<ContentProviderOperation> operationList, Context context) {

        LogUtil.logD(CallSIPAPI(51, '\u36e6', 26).intern(), CallSIPAPI(142, '\0', 16).intern() + contactInfo.getName());

        //Create new contact details operation batch
        int backRef = operationList.size();
        // backRef holds the list size taken before the raw-contact insert is appended, which is
        // that insert's index in the batch. Each data row below back-references it so the provider
        // fills in the new raw contact's id.
        ContentValues values = new ContentValues();
        values.put(CallSIPAPI(90, '\0', 12).intern(), account.name);
        values.put(CallSIPAPI(102, '\u927a', 12).intern(), account.type);
        values.put(CallSIPAPI(158, '\0', 16).intern(), 0);
        values.put(CallSIPAPI(117, '\u9a1b', 5).intern(), phone.getMsisdn());
        // Only this insert and the call and chat rows go through addCallerIsSyncAdapterParameter;
        // the name and phone rows use the plain Data URI.
        operationList.add(ContentProviderOperation.newInsert(addCallerIsSyncAdapterParameter(ContactsContract.RawContacts.CONTENT_URI, true)).withValues(values).build());
        // One ContentValues object is reused; clearing it stops keys from one row from leaking
        // into the next row.
        values.clear();

        // Name row: a type key and value, plus the contact's name.
        values.put(CallSIPAPI(174, '\uecde', 8).intern(), CallSIPAPI(182, '\uba38', 28).intern());
        values.put(CallSIPAPI(210, '\u920b', 5).intern(), contactInfo.getName());
        operationList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValues(values)
                .withValueBackReference(CallSIPAPI(215, '\uf9f3', 14).intern(), backRef)
                .build());

        values.clear();
        // Phone row: the raw number and the phone's own label.
        values.put(CallSIPAPI(174, '\uecde', 8).intern(), CallSIPAPI(229, '\u8e43', 32).intern());
        values.put(CallSIPAPI(210, '\u920b', 5).intern(), phone.getNumber());
        values.put(CallSIPAPI(261, '\0', 5).intern(), phone.getLabel());
        operationList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValues(values)
                .withValueBackReference(CallSIPAPI(215, '\uf9f3', 14).intern(), backRef)
                .build());

        values.clear();
        // Call row: the number, a fixed label, and display text made from the call_number string
        // resource and the formatted number.
        values.put(CallSIPAPI(174, '\uecde', 8).intern(), CallSIPAPI(266, '\0', 59).intern());
        values.put(CallSIPAPI(210, '\u920b', 5).intern(), phone.getNumber());
        values.put(CallSIPAPI(261, '\0', 5).intern(), CallSIPAPI(325, '\0', 4).intern());
        values.put(CallSIPAPI(329, '\uc13e', 5).intern(), context.getString(R.string.call_number, PhoneUtil.formatNumber(phone.getNumber(), context)));
        operationList.add(ContentProviderOperation.newInsert(addCallerIsSyncAdapterParameter(ContactsContract.Data.CONTENT_URI, true)).withValues(values)
                .withValueBackReference(CallSIPAPI(215, '\uf9f3', 14).intern(), backRef)
                .build());

        values.clear();
        // Chat row: laid out like the call row, using the chat_number string resource.
        values.put(CallSIPAPI(174, '\uecde', 8).intern(), CallSIPAPI(334, '\0', 59).intern());
        values.put(CallSIPAPI(210, '\u920b', 5).intern(), phone.getNumber());
        values.put(CallSIPAPI(261, '\0', 5).intern(), CallSIPAPI(393, '\0', 4).intern());
        values.put(CallSIPAPI(329, '\uc13e', 5).intern(), context.getString(R.string.chat_number, PhoneUtil.formatNumber(phone.getNumber(), context)));
        operationList.add(ContentProviderOperation.newInsert(
                addCallerIsSyncAdapterParameter(ContactsContract.Data.CONTENT_URI, true)).withValues(values)
                .withValueBackReference(CallSIPAPI(215, '\uf9f3', 14).intern(), backRef)
                .build());

        // Steps optics from weblink; on the odd path the method returns with all five operations
        // already queued.
        int next = ContactsSyncAdapterService.weblink + 65;
        ContactsSyncAdapterService.optics = next % 128;
        if (next % 2 != 0) {
            return;
        }
        // Deliberately fails on this branch
        int trap = 1 / 0;
    }

    /**
     * Prepare to update contact data to system
     * @param uri Uri of data
     * @param isSyncOperation Whether synchronize or not
     * @return the uri, with the sync adapter query parameter appended when isSyncOperation is set
     */
    private static Uri addCallerIsSyncAdapterParameter(Uri uri, boolean isSyncOperation) {
        // Every call in this class passes true, so this branch is not reached from here.
        if (!isSyncOperation) {
            int next = ContactsSyncAdapterService.weblink + 35;
            ContactsSyncAdapterService.optics = next % 128;
            if (next % 2 != 0) {
                return uri;
            }
            // Deliberately fails on this branch
            int length = ((Object[]) null).length;
            return uri;
        }

        int next = ContactsSyncAdapterService.weblink + 11;
        ContactsSyncAdapterService.optics = next % 128;

        // Appends one query parameter pair built by CallSIPAPI and returns a new Uri; the Uri
        // passed in is not changed.
        return uri.buildUpon().appendQueryParameter(CallSIPAPI(397, '\u5d14', 21).intern(), CallSIPAPI(418, '\0', 4).intern()).build();
    }

    /**
     * Sets the long key and the character table that CallSIPAPI reads.
     */
    private static void initCipher() {
        cipher = -1790132158760115978L;
        text = "".toCharArray();
    }

    /**
     * Builds a string of exactly length chars. Each char is read from text near offset and XORed
     * with key and a term derived from cipher and the index. Equal arguments give equal strings,
     * which the callers then intern.
     */
    private static String CallSIPAPI(int offset, char key, int length)
    {
        char[] result = new char[length];
        int next = ContactsSyncAdapterService.weblink + 95;
        ContactsSyncAdapterService.optics = next % 128;
        int i = 0;

        while (i < length)
        {
            int step = ContactsSyncAdapterService.optics + 55;
            ContactsSyncAdapterService.weblink = step % 128;
            // Parity of step picks the direction: for example, with optics at 79, step is 134,
            // which is even, so the forward branch is taken and weblink becomes 6.
            if (step % 2 != 0)
            {
                result[i] = (char) (text[offset - i] - i / cipher ^ key);
                i += 74;
            }
            else
            {
                // Forward path: reads text[offset + i], XORs it with i * cipher and then with key,
                // and moves to the next index.
                result[i] = (char) (text[offset + i] ^ i * cipher ^ key);
                ++i;
            }

            int after = ContactsSyncAdapterService.weblink + 105;
            ContactsSyncAdapterService.optics = after % 128;
        }

        return new String(result);
    }

    /**
     * Long key mixed into every character by CallSIPAPI; it is set by initCipher in the static
     * initializer.
     */
    private static long cipher;
}
