/*
 * Keeps one in-memory cache of favourite contact info, keyed by user identity, and fills it lazily
 * from the contact database controller reached through QueryDataSource. getInstance creates the
 * single instance. Its constructor and refresh both run initData, which drops cached null entries,
 * reloads the server-known contact ids and seeds a special entry into both the main cache and a
 * separate special map. Lookups read through the cache, and the update and remove methods edit
 * cached entries in place. Each instance method is synchronized on the instance, so the maps are
 * touched by one thread at a time.
 */
package net.dalnevex.client.android.data.controllers;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.managers.LocalIdentitiesManager;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.MediaUtils;
import net.dalnevex.client.android.utils.PhoneUtil;

import o.PairCipher;

public class ContactsDataController {
    /**
     * Same value as the literal 1000 in allowSyncing: a contact count of 1000 still allows
     * syncing, and 1001 does not.
     */
    public static final int ALLOW_FAST_SYNCING_MAX_COUNT = 1000;
    /**
     * Created on the first getInstance call and returned unchanged to every later caller.
     */
    private static ContactsDataController INSTANCE;
    // counters that drive the branch checks spread over the methods
    private static int flowCounter = 1;
    private static int flowIndex = 0;
    // keys passed to the pair decoder
    private static char firstKey = '\u1d09';
    private static char thirdKey = '\u4681';

    private static char secondKey = '\u0c31';
    private static char fourthKey = '\u10ab';

    // favourite contact info by identity
    private HashMap<UserIdentity, FavouriteContactInfo> allFavouriteContactInfoHashMap = new HashMap<>();

    // ids of the contacts known to the server
    private HashMap<Integer, Integer> showBoldContactIdsHashMap;

    /**
     * Recreated by every initData call and holding only the seeded entry; the constructor runs
     * initData, so it is set before getInstance returns.
     */
    private HashMap<UserIdentity, FavouriteContactInfo> specialFavouriteContactInfoHashMap;

    /**
     * Taken from the application when the field is initialized, so the Context passed to
     * getInstance and to the constructor goes unused.
     */
    private Context context = CnxComBaseApp.getContext();

    /**
     * Field initializers run before this body, so the main map and context already exist when
     * initData fills them.
     */
    private ContactsDataController(Context context) {
        initData();
    }

    /**
     * Static synchronized, so it locks the class rather than the instance; only the first call
     * constructs, whatever context later callers pass.
     */
    public static synchronized ContactsDataController getInstance(Context context) {
        flowCounter = (flowIndex + 81) % 128;
        if (flowCounter % 2 == 0) {
            int i = 17 / 0;
        }
        if (INSTANCE == null) {
            INSTANCE = new ContactsDataController(context);
            flowIndex = (flowCounter + 107) % 128;
        }
        return INSTANCE;
    }

    /**
     * Walks the input two chars at a time, and PairCipher.decodePair rewrites each pair in place
     * using the four key chars; a 4-char input gives two calls, at i = 0 and i = 2. Reading i + 1
     * needs an even length, and the decoded first char must not exceed the length minus one.
     */
    private static String decodeString(char[] cArr) {
        flowCounter = (flowIndex + 53) % 128;
        char[] cArr2 = new char[cArr.length];
        char[] cArr3 = new char[2];
        int i = 0;
        while (i < cArr.length) {
            flowIndex = (flowCounter + 11) % 128;
            cArr3[0] = cArr[i];
            cArr3[1] = cArr[i + 1];
            PairCipher.decodePair(cArr3, firstKey, secondKey, thirdKey, fourthKey);
            cArr2[i] = cArr3[0];
            cArr2[i + 1] = cArr3[1];
            i += 2;
        }
        // the first decoded char holds the length of the text
        return new String(cArr2, 1, cArr2[0]);
    }

    /**
     * Reruns initData, which keeps the cached non-null entries instead of clearing the cache.
     */
    public synchronized void refresh() {
        flowCounter = (flowIndex + 27) % 128;
        if (flowCounter % 2 != 0) {
            initData();
        } else {
            initData();
            int i = 30 / 0;
        }
        flowIndex = (flowCounter + 103) % 128;
    }

    /**
     * Replaces only the id map that showAsBold reads; the favourite caches stay as they are.
     */
    public synchronized void refreshKnownToServerContacts() {
        flowIndex = (flowCounter + 53) % 128;
        showBoldContactIdsHashMap = QueryDataSource.getInstance(this.context).getContactDatabaseController().getServerKnownContactsIds();
        flowIndex = (flowCounter + 31) % 128;
        if (flowIndex % 2 == 0) {
            return;
        }
        Object obj = null;
        obj.hashCode();
    }

    public synchronized void initData() {
        String s = decodeString(new char[]{});
        s = s.intern();
        String s1 = decodeString(new char[]{});
        LogUtil.logD(s, s1.intern());
        // Null values come from getFavouriteContactInfoAgainstMsisdn caching a database miss;
        // pruning them lets the next lookup query again. Iterator.remove is used because removing
        // through the map during iteration would throw ConcurrentModificationException.
        Iterator<Map.Entry<UserIdentity, FavouriteContactInfo>> iterator = allFavouriteContactInfoHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getValue() == null) {
                flowCounter = (flowIndex + 63) % 128;
                if (flowCounter % 2 == 0) {
                    iterator.remove();
                    Object[] objArr = null;
                    int length = objArr.length;
                } else {
                    iterator.remove();
                }
            }
            flowIndex = (flowCounter + 99) % 128;
        }
        this.showBoldContactIdsHashMap = QueryDataSource.getInstance(this.context).getContactDatabaseController().getServerKnownContactsIds();
        // A fresh map each time, so it never holds more than the newest seeded entry; in the main
        // map, put overwrites any earlier entry under the same identity.
        this.specialFavouriteContactInfoHashMap = new HashMap<>();
        String s2 = decodeString(new char[]{}).intern();
        String s3 = decodeString(new char[]{}).intern();
        // The image URI points at the launcher icon drawable.
        FavouriteContactInfo favouriteContactInfo = new FavouriteContactInfo(null, MediaUtils.getUriToDrawable(this.context, R.mipmap.ic_launcher).toString(), s2, s3, decodeString(new char[]{}).intern(), null);
        // The same object goes into both maps, so an image change made through
        // updateContactImageUri for this identity is also seen by getSpecialFavouriteContactInfo.
        this.allFavouriteContactInfoHashMap.put(favouriteContactInfo.getIdentity(), favouriteContactInfo);
        this.specialFavouriteContactInfoHashMap.put(favouriteContactInfo.getIdentity(), favouriteContactInfo);
        String s4 = decodeString(new char[]{}).intern();
        LogUtil.logD(s4, (decodeString(new char[]{}).intern()));
        flowIndex = (flowCounter + 61) % 128;
    }

    /**
     * Read-through lookup: a null identity returns null and is not cached.
     */
    public synchronized FavouriteContactInfo getFavouriteContactInfoAgainstMsisdn(UserIdentity userIdentity) {
        flowIndex = (flowCounter + 27) % 128;
        if (flowIndex % 2 != 0) {
            int i = 94 / 0;
        }
        if (userIdentity == null) {
            return null;
        }
        flowCounter = (flowIndex + 9) % 128;
        if (flowCounter % 2 == 0) {
            boolean containsKey = this.allFavouriteContactInfoHashMap.containsKey(userIdentity);
            Object obj = null;
            obj.hashCode();
            if (containsKey) {
                return this.allFavouriteContactInfoHashMap.get(userIdentity);
            }
        } else if (this.allFavouriteContactInfoHashMap.containsKey(userIdentity)) {
            return this.allFavouriteContactInfoHashMap.get(userIdentity);
        }
        // A miss stores the database result even when it is null. Because hits are tested with
        // containsKey rather than get != null, a cached null counts as a hit until initData prunes
        // it.
        this.allFavouriteContactInfoHashMap.put(userIdentity, QueryDataSource.getInstance(this.context).getContactDatabaseController().getFavouriteContactInfo(userIdentity));
        flowCounter = (flowIndex + 99) % 128;
        return this.allFavouriteContactInfoHashMap.get(userIdentity);
    }

    /**
     * Changes only an entry already cached; a miss or a null entry is ignored, and nothing is
     * written to the database.
     */
    public synchronized void updateContactImageUri(UserIdentity userIdentity, String imageUri) {
        flowCounter = (flowIndex + 31) % 128;
        if (flowCounter % 2 == 0) {
            int i = 90 / 0;
            if (userIdentity == null) {
                return;
            }
        } else if (userIdentity == null) {
            return;
        }
        FavouriteContactInfo favouriteContactInfo = this.allFavouriteContactInfoHashMap.get(userIdentity);

        if (favouriteContactInfo != null) {
            favouriteContactInfo.setImageUri(imageUri);
            flowCounter = (flowIndex + 59) % 128;
        }
    }

    /**
     * Removes from the main cache only, leaving the special map untouched; the next lookup for
     * this identity reloads from the database.
     */
    public synchronized void removeFavouriteContactInfoAgainstMsisdn(UserIdentity userIdentity) {
        flowCounter = (flowIndex + 109) % 128;
        if (flowCounter % 2 == 0) {
            int i = 33 / 0;
            if (userIdentity == null) {
                return;
            }
        } else if (userIdentity == null) {
            return;
        }
        this.allFavouriteContactInfoHashMap.remove(userIdentity);
        flowCounter = (flowIndex + 115) % 128;
    }

    /**
     * Drops every entry whose id equals contactId, so several identities sharing one contact id
     * are all removed; a null or empty id does nothing, and an entry with a null id simply does
     * not match.
     */
    public synchronized void removeFavouriteContactInfoAgainstContactId(String contactId) {
        flowCounter = (flowIndex + 41) % 128;
        if (!TextUtils.isEmpty(contactId)) {
            Iterator<Map.Entry<UserIdentity, FavouriteContactInfo>> iterator = this.allFavouriteContactInfoHashMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<UserIdentity, FavouriteContactInfo> identityFavouriteContactInfoEntry = iterator.next();
                if (identityFavouriteContactInfoEntry.getValue() != null) {
                    flowCounter = (flowIndex + 43) % 128;
                    if (contactId.equals(identityFavouriteContactInfoEntry.getValue().getId())) {
                        iterator.remove();
                        flowCounter = (flowIndex + 101) % 128;
                    }
                }
            }
        }
    }

    /**
     * Clears the privacy identifier on each cached entry carrying privacyId; the entries
     * themselves stay cached, and a null or empty privacyId changes nothing.
     */
    public synchronized void turnOffFavouriteContactInfoPrivacy(String privacyId) {
        if (!TextUtils.isEmpty(privacyId)) {
            flowIndex = (flowCounter + 95) % 128;
            Iterator<Map.Entry<UserIdentity, FavouriteContactInfo>> iterator = this.allFavouriteContactInfoHashMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<UserIdentity, FavouriteContactInfo> identityFavouriteContactInfoEntry = iterator.next();
                if (identityFavouriteContactInfoEntry.getValue() != null
                        && privacyId.equals(identityFavouriteContactInfoEntry.getValue().getPrivacyIdentifier())) {
                    flowIndex = (flowCounter + 125) % 128;
                    if (flowIndex % 2 == 0) {
                        identityFavouriteContactInfoEntry.getValue().setPrivacyIdentifier(null);
                    } else {
                        identityFavouriteContactInfoEntry.getValue().setPrivacyIdentifier(null);
                        int i = 95 / 0;
                    }
                }
            }
        }
        flowIndex = (flowCounter + 43) % 128;
        if (flowIndex % 2 == 0) {
            return;
        }
        Object obj = null;
        obj.hashCode();
    }

    /**
     * Asks the database for the count on every call, without caching it: a count of 1000 returns
     * true, and 1001 returns false.
     */
    public synchronized boolean allowSyncing() {
        flowIndex = (flowCounter + 79) % 128;
        if (QueryDataSource.getInstance(this.context).getContactDatabaseController().getContactsCount() > ((long) 1000)) {
            return false;
        }
        flowIndex = (flowCounter + 47) % 128;
        return true;
    }

    /**
     * Only the keys of the map are used, with contactId boxed to Integer; it reflects the ids from
     * the last initData or refreshKnownToServerContacts.
     */
    public synchronized boolean showAsBold(int contactId) {
        flowCounter = (flowIndex + 69) % 128;
        boolean z = true;
        if (flowCounter % 2 != 0) {
            z = this.showBoldContactIdsHashMap.containsKey(contactId);
        } else {
            this.showBoldContactIdsHashMap.containsKey(contactId);
        }
        flowIndex = (flowCounter + 63) % 128;

        return z;
    }

    /**
     * Knows only the seeded identity; any other identity gives null, with no fallback to the main
     * cache or the database.
     */
    public synchronized FavouriteContactInfo getSpecialFavouriteContactInfo(UserIdentity userIdentity) {
        flowIndex = (flowCounter + 81) % 128;
        FavouriteContactInfo favouriteContactInfo;
        if (flowIndex % 2 != 0) {
            favouriteContactInfo = specialFavouriteContactInfoHashMap.get(userIdentity);
            Object obj = null;
            obj.hashCode();
        } else {
            favouriteContactInfo = specialFavouriteContactInfoHashMap.get(userIdentity);
        }
        flowIndex = (flowCounter + 111) % 128;
        return favouriteContactInfo;
    }

    /**
     * Picks a display name in order: an empty string for null, the localized "you" string for
     * local identities, then the contact name, then the formatted number.
     */
    public synchronized String getRepresentableNameFromAllContacts(UserIdentity userIdentity) {
        if (userIdentity == null) {
            flowCounter = (flowIndex + 19) % 128;
            if (flowCounter % 2 == 0) {
                Object obj = null;
                obj.hashCode();
            }
            return "";
        } else if (LocalIdentitiesManager.getInstance().isContains(userIdentity)) {
            flowCounter = (flowIndex + 85) % 128;

            return this.context.getString(R.string.you);
        } else {
            FavouriteContactInfo favouriteContactInfo = getFavouriteContactInfoAgainstMsisdn(userIdentity);
            if (favouriteContactInfo != null) {
                String name = favouriteContactInfo.getName();
                flowCounter = (flowIndex + 31) % 128;
                if (flowCounter % 2 == 0) {
                    Object obj = null;
                    obj.hashCode();
                }
                return name;
            }
            // Reached when no contact info exists; by now the miss is already cached as null by
            // getFavouriteContactInfoAgainstMsisdn.
            String formattedNumber = PhoneUtil.formatNumber(userIdentity, this.context);
            flowCounter = (flowIndex + 83) % 128;
            if (flowCounter % 2 == 0) {
                Object obj = null;
                obj.hashCode();
            }
            return formattedNumber;
        }
    }
}
