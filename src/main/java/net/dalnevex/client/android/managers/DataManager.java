/*
 * Lazily created singleton that keeps app data in memory. The phone prefix list is parsed with
 * Gson from a JSON asset on the first request and then cached, so later calls return the same list
 * object.
 */
package net.dalnevex.client.android.managers;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.models.InternationalPhonePrefix;
import net.dalnevex.client.android.utils.LogUtil;

/**
 * App data kept in memory: the list of international phone prefixes (read once from the app's
 * asset file) and the ad to show when the current call ends.
 */
public class DataManager {
    private static final String PHONE_PREFIXES_ASSET = "international_phone_prefixes.json";

    private static DataManager instance;

    private ArrayList<InternationalPhonePrefix> internationalPhonePrefixList;
    private String adIdentifierToShowAfterCallEnds;

    public static synchronized DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    /**
     * Synchronized so that two first callers cannot both parse the asset. On any read or parse
     * failure the error is logged and a new empty list is returned without caching it, so the next
     * call tries the asset again.
     */
    public synchronized ArrayList<InternationalPhonePrefix> getInternationalPhonePrefixList() {
        if (internationalPhonePrefixList == null) {
            try (Reader reader = new InputStreamReader(CnxComBaseApp.getContext().getAssets().open(PHONE_PREFIXES_ASSET),
                    StandardCharsets.UTF_8)) {
                // The TypeToken keeps the element type, so Gson builds InternationalPhonePrefix
                // objects rather than generic maps.
                internationalPhonePrefixList = new Gson().fromJson(reader,
                        new TypeToken<ArrayList<InternationalPhonePrefix>>() { }.getType());
            } catch (Exception e) {
                LogUtil.printStackTrace(e);
                return new ArrayList<>();
            }
        }
        return internationalPhonePrefixList;
    }

    public void setAdIdentifierToShowAfterCallEnds(String adIdentifier) {
        this.adIdentifierToShowAfterCallEnds = adIdentifier;
    }
}
