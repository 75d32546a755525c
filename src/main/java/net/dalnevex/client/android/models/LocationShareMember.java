/*
 * Describes one location sharing arrangement between a local and a remote user. The role says
 * which side sends, the location type says whether points are sent on request or continuously, and
 * for continuous sharing the share type says whether it ends at a time or runs until stopped.
 * LocationType converts to and from a lowercase string for messages, while the enums are otherwise
 * stored by ordinal.
 */
package net.dalnevex.client.android.models;

import java.util.Locale;

/**
 * A location sharing relation between a local and a remote user: who sends, how (on request or
 * continuously), until when and how often.
 */
public class LocationShareMember {

    /** Stored by ordinal. */
    public enum Role {
        /**
         * Stored by ordinal, SENDER is 0 and RECEIVER is 1, so reordering the constants would swap
         * stored roles.
         */
        SENDER, RECEIVER;

        /** Obfuscated alias used by callers. */
        public static final Role INotificationSideChannel$Default = RECEIVER;
    }

    /** Stored by ordinal; carried in system messages by its string. */
    public enum LocationType {
        ON_REQUEST, CONTINUOUS;

        /** Obfuscated alias used by callers. */
        public static final LocationType notify = ON_REQUEST;

        public String getString() {
            // Locale.US keeps the lowercase form fixed whatever the device language, e.g.
            // ON_REQUEST always becomes on_request.
            return name().toLowerCase(Locale.US);
        }

        /**
         * Inverse of getString, matching exactly and case-sensitively: "continuous" gives
         * CONTINUOUS, while "CONTINUOUS", unknown text or null give null.
         */
        public static LocationType getValue(String value) {
            for (LocationType type : values()) {
                if (type.getString().equals(value)) {
                    return type;
                }
            }
            return null;
        }
    }

    /** Stored by ordinal. */
    public enum ContinuousShareType {
        TIME_LIMITED, UNTIL_STOPPED
    }

    private UserIdentity localUserIdentity;
    private UserIdentity remoteUserIdentity;
    private Role role;
    private LocationType locationType;
    /**
     * New members default to TIME_LIMITED.
     */
    private ContinuousShareType continuousShareType = ContinuousShareType.TIME_LIMITED;
    /**
     * The time stamp, period and distance start at 0 and are not checked here.
     */
    private long shareUntilTimeStamp;
    private long updatePeriod;
    private long updateDistance;
    private boolean highAccuracy;

    public LocationShareMember() {
    }

    public UserIdentity getLocalUserIdentity() {
        return localUserIdentity;
    }

    public void setLocalUserIdentity(UserIdentity localUserIdentity) {
        this.localUserIdentity = localUserIdentity;
    }

    public UserIdentity getRemoteUserIdentity() {
        return remoteUserIdentity;
    }

    public void setRemoteUserIdentity(UserIdentity remoteUserIdentity) {
        this.remoteUserIdentity = remoteUserIdentity;
    }

    public Role getRole() {
        return role;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    public LocationType getLocationType() {
        return locationType;
    }

    public void setLocationType(LocationType locationType) {
        this.locationType = locationType;
    }

    public ContinuousShareType getContinuousShareType() {
        return continuousShareType;
    }

    public void setContinuousShareType(ContinuousShareType continuousShareType) {
        this.continuousShareType = continuousShareType;
    }

    public long getShareUntilTimeStamp() {
        return shareUntilTimeStamp;
    }

    public void setShareUntilTimeStamp(long shareUntilTimeStamp) {
        this.shareUntilTimeStamp = shareUntilTimeStamp;
    }

    public long getUpdatePeriod() {
        return updatePeriod;
    }

    public void setUpdatePeriod(long updatePeriod) {
        this.updatePeriod = updatePeriod;
    }

    public long getUpdateDistance() {
        return updateDistance;
    }

    public void setUpdateDistance(long updateDistance) {
        this.updateDistance = updateDistance;
    }

    public boolean isHighAccuracy() {
        return highAccuracy;
    }

    public void setHighAccuracy(boolean highAccuracy) {
        this.highAccuracy = highAccuracy;
    }
}
