/*
 * Keeps an in-memory map from each user identity to its local identity record, filled once when
 * the class initializes and kept in step with the database. On first load the map comes from the
 * database, unless a preference key is present, in which case the set is rebuilt from a JSON array
 * stored in preferences and the key is then deleted. processLocalUserIdentities reconciles the map
 * with a list of server ids: new ids are stored, and ids no longer listed have their user data
 * removed by a background job. The other methods answer questions about all-digit usernames,
 * privacy identifiers and which identities may be removed.
 */
package net.dalnevex.client.android.managers;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.models.LocalIdentity;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.services.job.intentservice.RemoveUserIdentityRelatedUserDataJobIntentService;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.PhoneUtil;
import net.dalnevex.client.android.utils.PreferenceUtil;

import tasks.LocalIdentityUpdateTask;

import org.json.JSONArray;
import org.json.JSONException;

public class LocalIdentitiesManager {
    /**
     * Assigned in the static block only after the table fields are set, because the constructor's
     * init reads a preference key through decodeString.
     */
    private static final LocalIdentitiesManager INSTANCE;
    /**
     * Lookups depend on UserIdentity equals and hashCode; values can be replaced later by
     * updateLocalIdentity.
     */
    private HashMap<UserIdentity, LocalIdentity> localIdentityHashMap = new HashMap<>();

    static {
        // The cipher tables must be ready before the constructor decodes preference keys
        initTables();
        INSTANCE = new LocalIdentitiesManager();
    }

    private LocalIdentitiesManager() {
        init();
    }

    public static LocalIdentitiesManager getInstance() {
        return INSTANCE;
    }

    /**
     * Three outcomes: with no preference key the whole map is loaded from the database; if the key
     * is present but its value is null, the key is removed and the map stays empty; otherwise the
     * JSON array is reconciled, any failure is only logged, and the key is removed either way so
     * this path runs once.
     */
    private void init() {
        if (!PreferenceUtil.isContain(decodeString(0, '\u9d54', 8).intern(), CnxComBaseApp.getContext())) {
            localIdentityHashMap = QueryDataSource.getInstance(CnxComBaseApp.getContext()).getLocalIdentityDatabaseController().getAllLocalIdentitiesMap();
            return;
        }
        String stringFromPreference = PreferenceUtil.getStringFromPreference(decodeString(0, '\u9d54', 8).intern(), CnxComBaseApp.getContext());
        if (stringFromPreference == null) {
            PreferenceUtil.remove(decodeString(0, '\u9d54', 8).intern(), CnxComBaseApp.getContext());
            return;
        }
        try {
            processLocalUserIdentities(new JSONArray(stringFromPreference));
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
        PreferenceUtil.remove(decodeString(0, '\u9d54', 8).intern(), CnxComBaseApp.getContext());
    }

    /**
     * The old key snapshot is taken before the loop so ids added here are not treated as
     * leftovers; a null or empty array clears all application data instead. Example: map {A,B} and
     * input ["B","C"] gives C stored and added, A passed to the removal job and dropped, B
     * untouched.
     */
    public synchronized void processLocalUserIdentities(JSONArray localUserIdentities) {
        ArrayList<UserIdentity> userIdentityArrayList = new ArrayList<>();
        List<UserIdentity> differenceList = new ArrayList<>(localIdentityHashMap.keySet());
        if (localUserIdentities == null || localUserIdentities.length() <= 0) {
            CnxComBaseApp.getApp().clearApplicationData();
            return;
        }
        try {
            for (int i = 0; i < localUserIdentities.length(); i++) {
                String serverId = localUserIdentities.getString(i);
                UserIdentity identity = new UserIdentity(serverId);
                userIdentityArrayList.add(identity);
                if (!localIdentityHashMap.containsKey(identity)) {
                    LocalIdentity localIdentity = new LocalIdentity(identity);
                    // Only ids missing from the map are written; existing records are not
                    // rewritten.
                    QueryDataSource.getInstance(CnxComBaseApp.getContext()).getLocalIdentityDatabaseController().insertOrUpdateLocalIdentity(localIdentity);
                    localIdentityHashMap.put(identity, localIdentity);
                }
            }
        } catch (JSONException e) {
            // The JSONException is rethrown unchecked; ids inserted before the bad element stay,
            // and the removal loop below is skipped.
            throw sneakyThrow(e);
        }

        for (UserIdentity id : differenceList) {
            // Matching uses UserIdentity.equals through a linear scan of the new list.
            if (!userIdentityArrayList.contains(id)) {
                RemoveUserIdentityRelatedUserDataJobIntentService.removeUserIdentityRelatedUserData(id, CnxComBaseApp.getContext());
                localIdentityHashMap.remove(id);
            }
        }
    }

    /**
     * "First" follows HashMap iteration order, not insertion order; null when no username is all
     * digits.
     */
    public UserIdentity getFirstMsisdnIdentity() {
        List<UserIdentity> userIdentities = new ArrayList<>(localIdentityHashMap.keySet());

        for (UserIdentity identity : userIdentities) {

            boolean result = PhoneUtil.isGivenStringOnlyContainsNumbers(identity.getUserName());
            if (result) {
                return identity;
            }
        }
        return null;
    }


    /**
     * The first argument wins when both are present; the second is only a fallback.
     */
    public UserIdentity getLocalUserIdentity(UserIdentity identity, UserIdentity privateIdentifier) {
        if (localIdentityHashMap.containsKey(identity)) {
            return identity;
        } else {
            return localIdentityHashMap.containsKey(privateIdentifier) ? privateIdentifier : null;
        }
    }

    public boolean isLastMsisdnIdentityRemaining() {
        int count = 0;
        List<UserIdentity> userIdentities = new ArrayList<>(localIdentityHashMap.keySet());

        for (UserIdentity identity : userIdentities) {
            if (PhoneUtil.isGivenStringOnlyContainsNumbers(identity.getUserName())) {
                count++;
            }
        }

        // True for exactly one; zero or several give false.
        return count == 1;
    }

    public boolean isLastIdentityRemainingWithoutPrivacy() {
        int count = 0;

        for (LocalIdentity localIdentity : localIdentityHashMap.values()) {

            // Null values are skipped; a null or empty privacy identifier counts.
            if (localIdentity != null && TextUtils.isEmpty(localIdentity.getPrivacyIdentifier())) {
                count++;
            }
        }
        return count == 1;
    }


    /**
     * Never removable when the map holds one entry or fewer. An all-digit username cannot go if it
     * is the only one. Otherwise it is removable if it has a privacy identifier or if the count
     * without one is not exactly one. Example: three ids, target lacks a privacy identifier and is
     * the only one lacking it, so false.
     */
    public boolean isIdentityRemovable(UserIdentity userIdentity) {
        if (localIdentityHashMap.size() > 1) {
            if (PhoneUtil.isGivenStringOnlyContainsNumbers(userIdentity.getUserName())) {
                if (isLastMsisdnIdentityRemaining()) {
                    return false;
                }
            }
            // getLocalIdentity returns null for an identity absent from the map, so the argument
            // is expected to be a key here.
            return !TextUtils.isEmpty(getLocalIdentity(userIdentity).getPrivacyIdentifier()) || !isLastIdentityRemainingWithoutPrivacy();
        }
        return false;
    }

    public UserIdentity getUserIdentityAgainstUserName(String userName) {
        for (UserIdentity userIdentity : localIdentityHashMap.keySet()) {
            if (userIdentity != null && userIdentity.getUserName().equals(userName)) {
                return userIdentity;
            }
        }
        return null;
    }

    public ArrayList<UserIdentity> getLocalUserIdentities() {
        return getLocalUserIdentities(true);
    }

    /**
     * With true, every key is returned unsorted and unfiltered; with false, entries are ordered
     * and then filtered through PrivacyFeatureManager.
     */
    public ArrayList<UserIdentity> getLocalUserIdentities(boolean isPrivacyStatus) {
        if (isPrivacyStatus) {
            return new ArrayList<>(localIdentityHashMap.keySet());
        } else {
            ArrayList<UserIdentity> returnUserIdentities = new ArrayList<>();
            List<LocalIdentity> localIdentities = new ArrayList<>(localIdentityHashMap.values());
            Collections.sort(localIdentities, new Comparator<LocalIdentity>() {
                @Override
                public int compare(LocalIdentity localIdentity, LocalIdentity t1) {
                    // Arguments are swapped, so an entry with a privacy identifier (isEmpty false)
                    // sorts before one without; Collections.sort is stable, keeping map order
                    // within each group.
                    return Boolean.compare(TextUtils.isEmpty(t1.getPrivacyIdentifier()), TextUtils.isEmpty(localIdentity.getPrivacyIdentifier()));
                }
            });

            for (LocalIdentity localIdentity : localIdentities) {
                if (localIdentity != null && PrivacyFeatureManager.getInstance().showThisContent(localIdentity.getPrivacyIdentifier())) {
                    returnUserIdentities.add(localIdentity.getUserIdentity());
                }
            }
            return returnUserIdentities;
        }
    }

    public int getLocalIdentitiesCount() {
        return localIdentityHashMap.size();
    }

    public boolean isContains(UserIdentity identity) {
        return localIdentityHashMap.containsKey(identity);
    }

    public LocalIdentity getLocalIdentity(UserIdentity userIdentity) {
        return localIdentityHashMap.get(userIdentity);
    }

    /**
     * The map changes at once, while the database write runs later on the thread pool through
     * LocalIdentityUpdateTask.
     */
    public synchronized void updateLocalIdentity(LocalIdentity localIdentity) {
        if (localIdentity != null) {
            localIdentityHashMap.put(localIdentity.getUserIdentity(), localIdentity);
            ThreadPoolManager.getInstance().execute(new LocalIdentityUpdateTask(localIdentity));
        }
    }

    private static void updateLocalIdentityInDatabase(LocalIdentity localIdentity) {
        QueryDataSource.getInstance(CnxComBaseApp.getContext()).getLocalIdentityDatabaseController().insertOrUpdateLocalIdentity(localIdentity);
    }

    /**
     * Static entry to the same synchronous database write, callable without the instance.
     */
    public static void saveLocalIdentity(LocalIdentity localIdentity) {
        updateLocalIdentityInDatabase(localIdentity);
    }

    /**
     * Clears the identifier on every entry that carries it, changing the held objects in place and
     * writing each to the database on the calling thread; null or empty input does nothing.
     */
    public synchronized void turnOffLocalIdentityPrivacy(String privacyIdentifier) {

        if (!TextUtils.isEmpty(privacyIdentifier)) {
            for (UserIdentity userIdentity : localIdentityHashMap.keySet()) {
                if (userIdentity != null) {
                    LocalIdentity localIdentity = localIdentityHashMap.get(userIdentity);
                    if (localIdentity != null && privacyIdentifier.equals(localIdentity.getPrivacyIdentifier())) {
                        localIdentity.setPrivacyIdentifier(null);
                        QueryDataSource.getInstance(CnxComBaseApp.getContext()).getLocalIdentityDatabaseController().insertOrUpdateLocalIdentity(localIdentity);
                    }
                }
            }

        }

    }


    /**
     * Multiplied by the character index in decodeString; set in initTables.
     */
    private static long cipherSeed;
    private static char[] cipherChars;

    // Decodes a string stored XOR-encrypted in the cipher table
    private static String decodeString(int offset, char key, int length) {
        char[] result = new char[length];

        for (int i = 0; i < length; i++) {
            // Each output char is the table char XORed with the key and the low 16 bits of i times
            // the seed; offset plus length must stay within the table, and 0 plus 8 exactly fits
            // its 8 entries.
            result[i] = (char) (cipherChars[offset + i] ^ key ^ (i * cipherSeed));
        }

        return new String(result);
    }

    static void initTables() {
        cipherSeed = 730112854869953721L;
        cipherChars = new char[]{'\u9d21', '\ud19e', '\u0443', '\u7b0d', '\uafef', '\ue2a0', '\u5166', '\u8428'};
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the erased type parameter lets a checked exception escape undeclared; the
        // method never returns normally.
        throw (T) thrown;
    }
}
