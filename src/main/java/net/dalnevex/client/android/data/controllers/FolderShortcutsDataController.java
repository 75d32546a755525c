/*
 * Mirrors the stored folder shortcuts in an in-memory map keyed by absolute path. The map is
 * loaded from the database when the singleton is built and can be reloaded with initData.
 * createShortcut and removeShortcut change the map at once under the lock and hand the matching
 * database write to the thread pool, so isFolderShortcut answers from memory without waiting for
 * the write.
 */
package net.dalnevex.client.android.data.controllers;

import android.content.Context;

import java.util.Date;
import java.util.HashMap;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.managers.ThreadPoolManager;
import net.dalnevex.client.android.models.FolderShortcut;

public class FolderShortcutsDataController {

    private static FolderShortcutsDataController INSTANCE;
    private Context context;
    //Key: folderAbsolutePath
    // Value: FolderShortcut
    private HashMap<String, FolderShortcut> folderShortcutHashMap;


    /**
     * The context argument is passed on only during the first call, and the constructor uses the
     * application context rather than it.
     */
    public static synchronized FolderShortcutsDataController getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new FolderShortcutsDataController(context);
        }
        return INSTANCE;
    }


    private FolderShortcutsDataController(Context context) {
        this.context = CnxComBaseApp.getContext();
        initData();
    }

    /**
     * Replaces the whole map with a fresh load from the database.
     */
    public synchronized void initData() {
        folderShortcutHashMap = QueryDataSource.getInstance(context).getFolderDatabaseController().getAllFolderShortcutsHashMap();
    }

    public synchronized void createShortcut(String folderAbsolutePath, String folderName, Date timeStamp, boolean isSecure) {
        // A path that already has a shortcut is left unchanged, so the first name, time stamp and
        // secure flag stay.
        if (folderAbsolutePath != null && folderName != null && timeStamp != null && !folderShortcutHashMap.containsKey(folderAbsolutePath)) {
            FolderShortcut folderShortcut = new FolderShortcut();
            folderShortcut.setSecure(isSecure);
            folderShortcut.setAbsolutePath(folderAbsolutePath);
            folderShortcut.setName(folderName);
            folderShortcut.setCreatedTimeStamp(timeStamp);
            folderShortcutHashMap.put(folderAbsolutePath, folderShortcut);

            // Runs on a pool thread after the map is updated; the lambda writes the method
            // arguments, not the FolderShortcut object.
            ThreadPoolManager.getInstance().execute(() ->
                    QueryDataSource.getInstance(context).getFolderDatabaseController().insertOrUpdateFolderShortcut(folderAbsolutePath, folderName, timeStamp, isSecure)
            );
        }
    }

    public synchronized void removeShortcut(String folderAbsolutePath) {
        // Unknown or null paths return without queuing a database delete.
        if (folderAbsolutePath != null && folderShortcutHashMap.containsKey(folderAbsolutePath)) {
            folderShortcutHashMap.remove(folderAbsolutePath);

            ThreadPoolManager.getInstance().execute(() ->
                    QueryDataSource.getInstance(context).getFolderDatabaseController().deleteFolderShortcut(folderAbsolutePath)
            );
        }
    }

    public boolean isFolderShortcut(String folderAbsolutePath) {
        return folderShortcutHashMap.containsKey(folderAbsolutePath);
    }
}
