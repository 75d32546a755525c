/*
 * Holds one backup's description as a plain value object: the owner, the source device, its
 * creation time in seconds, its size in bytes and its transfer status. Only the user name and the
 * status can change after construction, and Serializable lets the whole object be passed between
 * components.
 */
package net.dalnevex.client.android.models;

import java.io.Serializable;

/**
 * A backup of the user's data, on this device or on the cloud, with its transfer state.
 */
public class BackupModelInfo implements Serializable {

    /**
     * The constants form two groups of four, one for each transfer direction, and each group runs
     * from ready, to in progress, to done or error.
     */
    public enum Status {
        uploadable, uploading, uploaded, uploadError, downloadable, downloading, downloaded, downloadError
    }

    private String userName;
    private String deviceName;
    private long timestampSeconds;
    private long backupSize;
    private Status status;

    public BackupModelInfo() {
    }

    public BackupModelInfo(String userName, String deviceName, long timestampSeconds, long backupSize, Status status) {
        this.userName = userName;
        this.deviceName = deviceName;
        this.timestampSeconds = timestampSeconds;
        this.backupSize = backupSize;
        this.status = status;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /** Time the backup was made, in seconds. */
    public long getTimestampSeconds() {
        return timestampSeconds;
    }

    /** Size of the backup in bytes. */
    public long getBackupSize() {
        return backupSize;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
