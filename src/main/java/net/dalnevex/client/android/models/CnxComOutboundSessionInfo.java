/*
 * Tracks one outbound group session: a fixed id and creation time, a use counter the caller
 * increments, and the devices the session went to, grouped by user id. Two checks decide whether
 * the session may still be used: one by message count or age, the other by comparing the recorded
 * devices with those now in the room.
 */
package net.dalnevex.client.android.models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The outbound group session of a group chat: its id, how often it was used, when it was created and the devices
 * (by user id) it was shared with.
 */
public class CnxComOutboundSessionInfo {

    public final String mSessionId;
    public final long mCreationTime;
    public int mUseCount;
    public final HashMap<String, List<String>> mSharedWithDevices = new HashMap<>();

    public CnxComOutboundSessionInfo(String sessionId) {
        mSessionId = sessionId;
        mCreationTime = System.currentTimeMillis();
        mUseCount = 0;
    }

    /**
     * The session is rotated once it has encrypted rotationPeriodMsgs messages or is rotationPeriodMs old.
     */
    public boolean needsRotation(int rotationPeriodMsgs, int rotationPeriodMs) {
        long sessionLifetime = System.currentTimeMillis() - mCreationTime;
        // Either limit alone triggers rotation. For example, with limits of 100 messages and
        // 3600000 ms, a session used 100 times rotates even if it is a minute old.
        return mUseCount >= rotationPeriodMsgs || sessionLifetime >= rotationPeriodMs;
    }

    /**
     * True when the session was shared with a device that is no longer among the devices of the room's users
     * (a member or device left), so the session must not be used further.
     */
    public boolean sharedWithTooManyDevices(HashMap<String, CnxComUser> devicesInRoom) {
        for (Map.Entry<String, List<String>> shared : mSharedWithDevices.entrySet()) {
            // A recipient missing from the room map gives true at once. For example, if the
            // session was shared with D1 and D2 of user U and the room now lists U with only D1,
            // then D2 is missing and the result is true.
            CnxComUser user = devicesInRoom.get(shared.getKey());
            if (user == null) {
                return true;
            }
            ArrayList<String> deviceIds = user.getDeviceIds();
            for (String deviceId : shared.getValue()) {
                if (deviceIds == null || !deviceIds.contains(deviceId)) {
                    return true;
                }
            }
        }
        return false;
    }
}
