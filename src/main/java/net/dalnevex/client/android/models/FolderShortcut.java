/*
 * Plain mutable holder of a folder's name, absolute path, creation time and secure flag, with no
 * logic beyond getters and setters.
 */
package net.dalnevex.client.android.models;

import java.util.Date;

/**
 * A shortcut to a folder (in the device storage, or in the secure storage when secure).
 */
public class FolderShortcut {

    private String name;
    private String absolutePath;
    private Date createdTimeStamp;
    private boolean secure;

    public FolderShortcut() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public Date getCreatedTimeStamp() {
        return createdTimeStamp;
    }

    public void setCreatedTimeStamp(Date createdTimeStamp) {
        // Keeps the caller's Date object itself, so later changes to that object show through
        // getCreatedTimeStamp.
        this.createdTimeStamp = createdTimeStamp;
    }

    public boolean isSecure() {
        return secure;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }
}
