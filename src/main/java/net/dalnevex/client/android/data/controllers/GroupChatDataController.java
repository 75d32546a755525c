/*
 * Caches group chat records in a map keyed by GUID, loaded from the chat database when the class
 * is initialised and reloadable through initData. processGroupChatInfo merges incoming records,
 * writing accepted ones to the database before updating the map. update stores a local change
 * without the freshness check. Reads come from the map, while the privacy update goes to the
 * database only.
 */
package net.dalnevex.client.android.data.controllers;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.UserIdentity;

public class GroupChatDataController {

    private static final GroupChatDataController INSTANCE = new GroupChatDataController();
    private HashMap<String, GroupChatInfo> groupChatInfoHashMap;


    /**
     * The context argument is not used; the instance is built eagerly when the class loads.
     */
    public static synchronized GroupChatDataController getInstance(Context context) {
        return INSTANCE;
    }

    private GroupChatDataController() {
        initData();
    }

    public synchronized void initData() {
        groupChatInfoHashMap = QueryDataSource.getInstance(CnxComBaseApp.getContext()).getChatDatabaseController().getAllGroupChatInfosHashMap();
    }

    public synchronized void processGroupChatInfo(GroupChatInfo newGroupChatInfo, UserIdentity userIdentity) {
        if (newGroupChatInfo != null) {
            boolean updateTheGroupChatInfo = true;
            GroupChatInfo oldGroupChatInfo = null;
            if (groupChatInfoHashMap.containsKey(newGroupChatInfo.getGuid())) {
                oldGroupChatInfo = groupChatInfoHashMap.get(newGroupChatInfo.getGuid());
                // An incoming record is dropped when it is not newer than the cached one and not
                // locally updated; e.g. with a cached stamp of 1000, an incoming 1000 is skipped,
                // 1001 is taken, and 900 marked locally updated is also taken.
                if (newGroupChatInfo.getLastModifiedDateUnixTimeStamp() <= oldGroupChatInfo.getLastModifiedDateUnixTimeStamp() && !newGroupChatInfo.isLocallyUpdated()) {
                    updateTheGroupChatInfo = false;
                }
            }
            if (updateTheGroupChatInfo) {
                // When the logo URL is unchanged, the secure-file flag comes from the cached
                // record rather than the incoming one; a null cached URL skips this.
                if (oldGroupChatInfo != null && oldGroupChatInfo.getLogoUrl() != null && oldGroupChatInfo.getLogoUrl().equals(newGroupChatInfo.getLogoUrl())) {
                    newGroupChatInfo.setSecureFileExists(oldGroupChatInfo.isSecureFileExists());
                }

                // The database is written even for deleted records, and before the map is changed.
                QueryDataSource.getInstance(CnxComBaseApp.getContext()).getChatDatabaseController().insertOrUpdateGroupChatInfo(newGroupChatInfo, userIdentity);
                if (newGroupChatInfo.isDeleted()) {
                    // Deleted chats leave the map, so later getGroupChatInfoAgainstGroupChatGUID
                    // calls return null for them.
                    groupChatInfoHashMap.remove(newGroupChatInfo.getGuid());
                } else {
                    groupChatInfoHashMap.put(newGroupChatInfo.getGuid(), newGroupChatInfo);
                }
            }
        }
    }


    /** Stores the locally changed group chat (its local identity stays as stored). */
    public synchronized void update(GroupChatInfo groupChatInfo) {
        if (groupChatInfo != null) {
            QueryDataSource.getInstance(CnxComBaseApp.getContext()).getChatDatabaseController().insertOrUpdateGroupChatInfo(groupChatInfo, null);
            // Stored without comparing timestamps, replacing any cached record with the same GUID.
            groupChatInfoHashMap.put(groupChatInfo.getGuid(), groupChatInfo);
        }
    }

    public GroupChatInfo getGroupChatInfoAgainstGroupChatGUID(String groupChatGUID) {
        return groupChatInfoHashMap.get(groupChatGUID);
    }

    public synchronized boolean updateGroupChatPrivacyStatus(String groupChatGUID, boolean isPrivate) {
        // Only the database is changed here, and its result is returned; the cached record is
        // passed as is, which is null for a GUID not in the map.
        return QueryDataSource.getInstance(CnxComBaseApp.getContext()).getChatDatabaseController().updateGroupChatPrivacyStatus(getGroupChatInfoAgainstGroupChatGUID(groupChatGUID), isPrivate);
    }

    public ArrayList<GroupChatInfo> getAllGroupsList() {
        // Returns a new list on each call, so callers can change it without affecting the map,
        // though the GroupChatInfo objects are shared.
        return new ArrayList<>(groupChatInfoHashMap.values());
    }

}
