/*
 * Process-wide cache of Profile objects keyed by UserIdentity, filled lazily from the profile
 * database controller. Both public methods synchronize on the single instance, so map reads and
 * inserts never interleave. getProfileImageUri goes through getUserProfile without create, so
 * asking for an avatar never makes a profile.
 */
package net.dalnevex.client.android.data.controllers;

import java.util.HashMap;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.models.Profile;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.utils.FileUtil;

/**
 * Keeps the users' profiles in memory, loading each from the profiles table on first request.
 */
public class UserProfilesDataController {

    private static final UserProfilesDataController INSTANCE = new UserProfilesDataController();

    /**
     * Holds only non-null profiles, so a user with nothing stored is looked up in the database
     * again on every call.
     */
    private final HashMap<UserIdentity, Profile> profiles = new HashMap<>();

    public static synchronized UserProfilesDataController getInstance() {
        return INSTANCE;
    }

    private UserProfilesDataController() {
    }

    /**
     * The user's profile; with create, a new profile when none is stored, otherwise null then.
     */
    public synchronized Profile getUserProfile(UserIdentity userIdentity, boolean create) {
        if (userIdentity == null) {
            return null;
        }
        Profile profile = profiles.get(userIdentity);
        if (profile == null) {
            profile = QueryDataSource.getInstance(CnxComBaseApp.getContext()).getProfileDatabaseController().getProfile(userIdentity);
            // A created profile enters the cache only; this method writes nothing to the database.
            if (profile == null && create) {
                profile = new Profile(userIdentity);
            }
            if (profile != null) {
                profiles.put(userIdentity, profile);
            }
        }
        return profile;
    }

    /** URI of the user's avatar in the secure store, or null when it is not downloaded. */
    public synchronized String getProfileImageUri(UserIdentity userIdentity) {
        Profile profile = getUserProfile(userIdentity, false);
        // A profile whose secure file is not flagged as present yields null even when an avatar
        // path could be built.
        if (profile == null || !profile.isSecureFileExists()) {
            return null;
        }
        return FileUtil.parseUri(new info.briletia.iocipher.File(profile.getProfileAvatarPath(CnxComBaseApp.getContext()))).toString();
    }
}
