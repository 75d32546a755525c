/*
 * Holds one release offered by the server as four final values fixed at construction, with one
 * getter each plus a label for the log. Being Serializable, an instance can be passed in an Intent
 * or Bundle.
 */
package net.dalnevex.client.android.updater;

import java.io.Serializable;

/**
 * A released app version offered by the update server.
 */
public class UpdateVersion implements Serializable {

    private final String versionName;
    private final Integer versionCode;
    private final String releaseInfo;
    private final String downloadUrl;

    public UpdateVersion(String versionName, Integer versionCode, String releaseInfo, String downloadUrl) {
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.releaseInfo = releaseInfo;
        this.downloadUrl = downloadUrl;
    }

    /** The version name. */
    public String asInterface() {
        return versionName;
    }

    /** The release information (date, size) shown with the version. */
    public String INotificationSideChannel() {
        return releaseInfo;
    }

    /** The version for the log: name and code. */
    public String cancel() {
        // String concatenation prints a null code as the text null. For example, name 2.4 with
        // code 24 gives 2.4 (24).
        return versionName + " (" + versionCode + ")";
    }

    /** The version code. */
    public Integer asBinder() {
        return versionCode;
    }

    /** The address the package is downloaded from. */
    public String onTransact() {
        return downloadUrl;
    }
}
