/*
 * Keeps an in-memory map of location-share members, loaded from the location-share database when
 * the single instance is built, and answers sharing queries from it. Inserts and deletes write to
 * the database first and then update the map, so later lookups match storage. Each entry is keyed
 * by the local identity, the remote identity and the role's ordinal joined into one string. A
 * share counts as active only while its end time, in seconds, is later than the server-adjusted
 * current time. That same test picks which member, if any, starts the location sharing service.
 */
package net.dalnevex.client.android.data.controllers;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.managers.LocalIdentitiesManager;
import net.dalnevex.client.android.models.LocationShareMember;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.services.LocationSharingService;

public class LocationShareMemberDataController {

    /**
     * Built eagerly when the class loads, so the constructor's database read happens on first use
     * of the class.
     */
    private static final LocationShareMemberDataController INSTANCE = new LocationShareMemberDataController();

    /**
     * Keys are local identity + remote identity + role ordinal; for example local "a", remote "b"
     * and a role with ordinal 1 give "ab1".
     */
    private HashMap<String, LocationShareMember> locationShareMemberHashMap;

    private LocationShareMemberDataController() {
        initData();
    }

    private synchronized void initData() {
        locationShareMemberHashMap = QueryDataSource.getInstance(CnxComBaseApp.getContext()).getLocationShareDatabaseController().getAllLocationShareMembersHashMap();
    }

    public static synchronized LocationShareMemberDataController getInstance() {
        return INSTANCE;
    }

    public synchronized void insertOrUpdateLocationShareMember(LocationShareMember locationShareMember) {
        if (locationShareMember != null) {
            QueryDataSource.getInstance(CnxComBaseApp.getContext()).getLocationShareDatabaseController().insertOrUpdateLocationShareMember(locationShareMember);

            // The key must be built exactly as in deleteLocationShareMember and
            // getLocationShareMember, or lookups miss this entry.
            locationShareMemberHashMap.put(locationShareMember.getLocalUserIdentity().getUserIdentity() + locationShareMember.getRemoteUserIdentity().getUserIdentity() + locationShareMember.getRole().ordinal(), locationShareMember);

        }
    }

    /**
     * Role must be non-null, because its ordinal is part of the key.
     */
    public synchronized void deleteLocationShareMember(String localUserIdentity, String remoteUserIdentity, LocationShareMember.Role role) {
        // Empty or null identities are ignored, so neither the database nor the map changes.
        if (!TextUtils.isEmpty(localUserIdentity) && !TextUtils.isEmpty(remoteUserIdentity)) {
            QueryDataSource.getInstance(CnxComBaseApp.getContext()).getLocationShareDatabaseController().deleteLocationShareMember(localUserIdentity, remoteUserIdentity, role);

            locationShareMemberHashMap.remove(localUserIdentity + remoteUserIdentity + role.ordinal());
        }
    }

    public synchronized LocationShareMember getLocationShareMember(String localUserIdentity, String remoteUserIdentity, LocationShareMember.Role role) {
        // Returns null when no member is stored for this combination, whether or not its share has
        // expired.
        return locationShareMemberHashMap.get(localUserIdentity + remoteUserIdentity + role.ordinal());
    }

    public synchronized boolean isSharingLocation(String localUserIdentity, String remoteUserIdentity, LocationShareMember.Role role) {
        LocationShareMember locationShareMember = getLocationShareMember(localUserIdentity, remoteUserIdentity, role);
        // Both times are in seconds, and a share ending exactly at the current second already
        // counts as over.
        return locationShareMember != null && locationShareMember.getShareUntilTimeStamp() > AppManager.getCurrentTimeInSecondsAccordingToServer();
    }

    /** The member this local identity is sending its location to, while the sharing lasts; else null. */
    public synchronized LocationShareMember getSendingLocationShareMember(String localUserIdentity, String remoteUserIdentity) {
        return isSharingLocation(localUserIdentity, remoteUserIdentity, LocationShareMember.Role.SENDER)
                ? getLocationShareMember(localUserIdentity, remoteUserIdentity, LocationShareMember.Role.SENDER) : null;
    }

    //check if we are sharing location for this user on any of our local identities.
    public synchronized LocationShareMember isSharingLocation(String remoteUserIdentity, LocationShareMember.Role role) {
        // Local identities are checked in the order the manager returns them, and the first active
        // match wins.
        for (UserIdentity localUserIdentity : LocalIdentitiesManager.getInstance().getLocalUserIdentities()) {
            LocationShareMember locationShareMember = getLocationShareMember(localUserIdentity.getUserIdentity(), remoteUserIdentity, role);
            // Uses the same expiry test as the three-argument isSharingLocation.
            if (locationShareMember != null && locationShareMember.getShareUntilTimeStamp() > AppManager.getCurrentTimeInSecondsAccordingToServer()) {
                return locationShareMember;
            }
        }
        // Null means no local identity has an active share with this remote user in this role.
        return null;
    }

    public synchronized void startLocationSharingServiceIfRequired() {
        long currentTimeStamp = AppManager.getCurrentTimeInSecondsAccordingToServer();
        // One server time, read before the loop, is used to judge every member.
        for (LocationShareMember locationShareMember : locationShareMemberHashMap.values()) {
            //Start service if we are sending and it is a continuous update type
            if (locationShareMember != null && locationShareMember.getRole().ordinal() == LocationShareMember.Role.SENDER.ordinal() && currentTimeStamp < locationShareMember.getShareUntilTimeStamp() && locationShareMember.getLocationType().ordinal() == LocationShareMember.LocationType.CONTINUOUS.ordinal()) {
                // Starts the service only for an active, continuous sender; one-off or expired
                // shares don't need background updates.
                Intent locationShareService = new Intent(CnxComBaseApp.getContext(), LocationSharingService.class);

                // From API 26 a service started from the background must go through
                // startForegroundService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    CnxComBaseApp.getContext().startForegroundService(locationShareService);
                } else {
                    CnxComBaseApp.getContext().startService(locationShareService);
                }

                // One start is enough even if several members qualify, so the loop stops at the
                // first match.
                break;
            }
        }
    }
}
