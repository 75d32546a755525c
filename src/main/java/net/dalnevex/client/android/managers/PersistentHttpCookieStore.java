/*
 * CookieStore that wraps an in-memory store and copies each change into a private
 * SharedPreferences file. Each cookie is Java-serialised through SerializableHttpCookie,
 * Base64-encoded and saved under a key built from the URI and the cookie's name, domain and path.
 * The constructor loads the saved cookies that have not expired back into memory. Reads are served
 * from memory only, and every method is synchronized on the store.
 */
package net.dalnevex.client.android.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.dalnevex.client.android.utils.LogUtil;

/**
 * A cookie store that keeps the HTTP cookies across app starts: each cookie is written, as a
 * {@link SerializableHttpCookie}, to preferences and read back when the store is created.
 */
public class PersistentHttpCookieStore implements CookieStore {
    private static final String PREFERENCES = "http_cookies";

    /**
     * A CookieManager created without arguments supplies the platform's default in-memory store,
     * which does the matching of cookies to URIs.
     */
    private final CookieStore store = new CookieManager().getCookieStore();
    private final SharedPreferences preferences;

    public PersistentHttpCookieStore(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // Every value in this preferences file is expected to be a string written by add, because
        // of the cast below.
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            HttpCookie cookie = decode((String) entry.getValue());
            // Cookies that cannot be decoded, or that have expired, are skipped. Their entries
            // stay in preferences.
            if (cookie != null && !cookie.hasExpired()) {
                // The URI is everything before the last '|'. For example, key "u|sid@d/" gives
                // "u". A key saved for a null URI starts with '|', so it gives the empty string,
                // which is restored as a null URI.
                String uri = entry.getKey().substring(0, entry.getKey().lastIndexOf('|'));
                store.add(uri.isEmpty() ? null : URI.create(uri), cookie);
            }
        }
    }

    private static String key(URI uri, HttpCookie cookie) {
        // Name, domain and path together identify a cookie, so adding the same cookie again
        // overwrites its entry. For URI u and a cookie sid with domain d and path /, the key is
        // "u|sid@d/".
        return (uri == null ? "" : uri.toString()) + "|" + cookie.getName() + "@" + cookie.getDomain() + cookie.getPath();
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        store.add(uri, cookie);
        String encoded = encode(cookie);
        // A cookie that cannot be serialised is still kept in memory, but it is lost when the app
        // restarts.
        if (encoded != null) {
            preferences.edit().putString(key(uri, cookie), encoded).apply();
        }
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        return store.get(uri);
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        return store.getCookies();
    }

    @Override
    public synchronized List<URI> getURIs() {
        return store.getURIs();
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        preferences.edit().remove(key(uri, cookie)).apply();
        // The preference entry is removed even when the memory store did not hold the cookie. The
        // return value only reflects the memory store.
        return store.remove(uri, cookie);
    }

    @Override
    public synchronized boolean removeAll() {
        // clear() empties the whole preferences file, which holds nothing but cookies.
        preferences.edit().clear().apply();
        return store.removeAll();
    }

    private static String encode(HttpCookie cookie) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new SerializableHttpCookie(cookie));
        } catch (IOException e) {
            LogUtil.printStackTrace(e);
            return null;
        }
        // NO_WRAP keeps the value on one line, and decode reads it with the same flag.
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    private static HttpCookie decode(String encoded) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(encoded, Base64.NO_WRAP)))) {
            return ((SerializableHttpCookie) in.readObject()).getCookie();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            LogUtil.printStackTrace(e);
            return null;
        }
    }
}
