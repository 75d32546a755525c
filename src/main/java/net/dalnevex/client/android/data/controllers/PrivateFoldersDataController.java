/*
 * Keeps a map from folder ID to the privacy identifier that made that folder private, loaded from
 * the folder database when the single instance is built. Privacy changes update the map at once
 * and send the database write to the thread pool, so callers see the new state without waiting for
 * storage. Background writes are serialized on a separate lock, so they never hold the instance
 * monitor that the synchronized methods use. Turning privacy off for an identifier clears its
 * entries from the map and then from the database in the calling thread.
 */
package net.dalnevex.client.android.data.controllers;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.managers.PrivacyFeatureManager;
import net.dalnevex.client.android.managers.ThreadPoolManager;

public class PrivateFoldersDataController {

    private static final PrivateFoldersDataController INSTANCE = new PrivateFoldersDataController();

    private HashMap<String, String> privateFolderHashMap;

    /**
     * Used only by the background insert and delete, so database writes run one at a time without
     * blocking the synchronized map methods.
     */
    private final Object lock = new Object();

    private PrivateFoldersDataController() {
        initData();
    }

    public synchronized static PrivateFoldersDataController getInstance() {
        return INSTANCE;
    }

    public synchronized void initData() {
        privateFolderHashMap = QueryDataSource.getInstance(CnxComBaseApp.getContext()).getFolderDatabaseController().getAllPrivateFoldersHashMap();
    }

    public synchronized void changePrivacyStatus(final String folderID, final boolean isPrivate) {

        if (!TextUtils.isEmpty(folderID)) {
            // Nothing changes, in memory or in storage, unless the privacy feature is both
            // activated and enabled.
            if (PrivacyFeatureManager.getInstance().isPrivacyActivated() && PrivacyFeatureManager.getInstance().isPrivacyEnabled()) {
                if (isPrivate) {
                    // The folder is tied to the privacy identifier that is current at this moment,
                    // which turnOffFoldersPrivacy later matches.
                    privateFolderHashMap.put(folderID, PrivacyFeatureManager.getInstance().getPrivacyIdentifier());

                    ThreadPoolManager.getInstance().execute(new Runnable() {
                        public void run() {
                            insertPrivateFolder(folderID);
                        }
                    });
                } else {
                    privateFolderHashMap.remove(folderID);

                    ThreadPoolManager.getInstance().execute(new Runnable() {
                        public void run() {
                            deletePrivateFolder(folderID);
                        }
                    });
                }
            }
        }
    }

    private void insertPrivateFolder(String folderID) {
        synchronized (lock) {
            QueryDataSource.getInstance(CnxComBaseApp.getContext()).getFolderDatabaseController().insertOrUpdatePrivateFolder(folderID);
        }
    }

    private void deletePrivateFolder(String folderID) {
        synchronized (lock) {
            QueryDataSource.getInstance(CnxComBaseApp.getContext()).getFolderDatabaseController().deletePrivateFolder(folderID);
        }
    }

    public synchronized void turnOffFoldersPrivacy(String privacyIdentifier) {
        if (!TextUtils.isEmpty(privacyIdentifier)) {
            Iterator<String> keys = privateFolderHashMap.keySet().iterator();

            while (keys.hasNext()) {
                String key = keys.next();
                if (privacyIdentifier.equals(privateFolderHashMap.get(key))) {
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // walking the key set.
                    keys.remove();
                }
            }

            // This runs on the caller's thread and is not serialized on lock, unlike the writes
            // from changePrivacyStatus.
            QueryDataSource.getInstance(CnxComBaseApp.getContext()).getFolderDatabaseController().turnOffFoldersPrivacy(privacyIdentifier);
        }
    }

    public boolean isPrivateFolder(String folderID) {
        return privateFolderHashMap.containsKey(folderID);
    }

    public String getPrivacyIdentifier(String folderID) {
        // Returns null for a folder that is not private.
        return privateFolderHashMap.get(folderID);
    }
}
