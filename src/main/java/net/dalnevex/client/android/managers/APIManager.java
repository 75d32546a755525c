/*
 * Talks to the app's HTTP server through one instance per process. Every public call turns its
 * arguments into a JSON body or a query string and goes through get or post to request. That
 * method opens a fresh connection to baseUrl() plus the path, adds the stored session token as a
 * bearer header and parses the answer into a JSONObject, which most callers test with isOk.
 * Registration and log-in write the server's answers into AppManager's shared preferences, and
 * later requests read them back. So doRegister or doVerification must store a user id before
 * doLogIn, and doLogIn must store the token before calls that need it.
 */
package net.dalnevex.client.android.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.exceptions.UnAbleToGetCustomerGuidErrorException;
import net.dalnevex.client.android.extra.MultiPartEntityWithProgress;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.utils.FileUtil;
import net.dalnevex.client.android.utils.LogUtil;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.apache.http.entity.mime.content.InputStreamBody;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client of the app's own HTTP server (log-in, registration, customer ids, attachment upload,
 * call set-up, push token, logs, ...). Every call sends JSON and reads a JSON object back.
 *
 * The server is found through the system property {@code dalnevex.api.url} (else the preference
 * of that key). The original app's paths and field names are part of its hidden data; the ones
 * here are this client's own, served by the replacement server under stubs/.
 */
public class APIManager {
    private static final String TAG = "APIManager";
    static final String KEY_API_URL = "dalnevex.api.url";
    private static final String KEY_SESSION_TOKEN = "session_token";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_CONFIGURATION = "configuration_version";
    /**
     * Used as both the connect and the read timeout of every request and upload, 30 seconds each.
     */
    private static final int TIMEOUT_MS = 30000;

    private static APIManager instance;

    private final Context context;
    /**
     * Maps identity text to customer id. Only getCustomerIdFromServer with cache=true fills it,
     * nothing removes entries, and it is lost on restart; it is a concurrent map because calls
     * come from several threads.
     */
    private final Map<String, String> customerIds = new ConcurrentHashMap<>();
    private final ObjectMapper objectMapper = new ObjectMapper();

    private APIManager(Context context) {
        // Keeps the application context when there is one, so the singleton does not hold an
        // activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Synchronized so that only one instance is ever created; the first caller's context is kept
     * and later ones are ignored.
     */
    public static synchronized APIManager getInstance(Context context) {
        if (instance == null) {
            instance = new APIManager(context);
        }
        return instance;
    }

    /** Maps the server's JSON answers onto model classes (used by {@link NetworkManager}). */
    public ObjectMapper getObjectMapper() {
        return objectMapper;
    }

    public static boolean isloggedIn() {
        // Static and reads the token straight from preferences, so it works before getInstance; a
        // null or empty token counts as logged out.
        return !TextUtils.isEmpty(AppManager.preferences().getString(KEY_SESSION_TOKEN, null));
    }

    // ---- registration and log-in ----

    public JSONObject doPreCheck(String email, String code) throws IOException, org.json.JSONException {
        return post("/precheck", new JSONObject().put("email", email).put("code", code));
    }

    public boolean doRegister(String nickName, String password) throws IOException, org.json.JSONException {
        JSONObject response = post("/register", new JSONObject()
                .put("nickname", nickName)
                .put("password", password)
                .put("device_guid", AppManager.getDeviceGUID()));
        // Only an ok status stores the user id; doLogIn later sends that id, so a failed
        // registration leaves log-in without a user.
        if (isOk(response)) {
            AppManager.preferences().edit().putString(KEY_USER_ID, response.getString("user_id")).apply();
            return true;
        }
        return false;
    }

    public JSONObject doVerification(String verificationCode, String userId) throws IOException, org.json.JSONException {
        JSONObject response = post("/verify", new JSONObject()
                .put("code", verificationCode)
                .put("user_id", userId)
                .put("device_guid", AppManager.getDeviceGUID()));
        if (isOk(response)) {
            // Stores the id the caller passed rather than one from the answer; the raw response is
            // returned either way, so the caller can read error details.
            AppManager.preferences().edit().putString(KEY_USER_ID, userId).apply();
        }
        return response;
    }

    /**
     * Logs the device in and stores the account settings the server answers with (customer id,
     * XMPP server and credentials, server time, account flags).
     */
    public boolean doLogIn() throws IOException, org.json.JSONException {
        SharedPreferences preferences = AppManager.preferences();
        // If no user id was stored yet, JSONObject.put with null removes the key, so the body goes
        // out without user_id.
        JSONObject response = post("/login", new JSONObject()
                .put("user_id", preferences.getString(KEY_USER_ID, null))
                .put("device_guid", AppManager.getDeviceGUID()));
        if (!isOk(response)) {
            return false;
        }
        // token is required: if an ok answer lacks it, getString throws JSONException before
        // anything is stored. The other fields are optional; a missing one gives null, and
        // putString with null removes the key, so it clears any value kept from an earlier log-in.
        SharedPreferences.Editor editor = preferences.edit()
                .putString(KEY_SESSION_TOKEN, response.getString("token"))
                .putString(AppManager.KEY_CUSTOMER_ID, response.optString("customer_id", null))
                .putString(AppManager.KEY_CUSTOMER_GUID, response.optString("customer_guid", null))
                .putString(AppManager.KEY_XMPP_USERNAME, response.optString("xmpp_username", null))
                .putString(AppManager.KEY_XMPP_PASSWORD, response.optString("xmpp_password", null));
        if (response.has("server_time")) {
            // Stores server minus device clock in seconds; for example, a server_time of 1000
            // while the device reads 990 s stores 10, which
            // getCurrentTimeInSecondsAccordingToServer adds back.
            editor.putLong(AppManager.KEY_SERVER_TIME_OFFSET, response.getLong("server_time") - System.currentTimeMillis() / 1000L);
        }
        JSONObject settings = response.optJSONObject("settings");
        if (settings != null) {
            // Each settings entry is stored under its own key. Only JSON booleans become boolean
            // preferences, and everything else, numbers included, is stored as text. AppManager
            // reads its account flags with getBoolean, so those must arrive as true or false.
            for (Iterator<String> keys = settings.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = settings.get(key);
                if (value instanceof Boolean) {
                    editor.putBoolean(key, (Boolean) value);
                } else {
                    editor.putString(key, String.valueOf(value));
                }
            }
        }
        editor.apply();
        // Called after apply, so the new values are already visible in memory; a missing
        // identities array reaches it as null.
        LocalIdentitiesManager.getInstance().processLocalUserIdentities(response.optJSONArray("identities"));
        return true;
    }

    /** Whether the server's configuration changed since the last look (false when the server cannot be asked). */
    public boolean isConfigurationChanged() {
        try {
            JSONObject response = get("/configuration");
            String version = response.optString("version", null);
            SharedPreferences preferences = AppManager.preferences();
            // The version is stored on every successful call, so true only means it differs from
            // the previous answer. The very first call returns false because nothing is known yet.
            // An answer without a version stores null, which counts as a change once and then as
            // no change. Any failure, including an unset server URL, returns false and leaves the
            // stored version untouched.
            String known = preferences.getString(KEY_CONFIGURATION, null);
            preferences.edit().putString(KEY_CONFIGURATION, version).apply();
            return known != null && !known.equals(version);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            return false;
        }
    }

    public boolean pushToken(String token) throws IOException, org.json.JSONException {
        return isOk(post("/push-token", new JSONObject().put("token", token).put("device_guid", AppManager.getDeviceGUID())));
    }

    /** Uploads the log file (asked for by a push message); a failure is only logged. */
    public void sendLogs() {
        try {
            File logFile = LogUtil.getLogFile(context);
            String logs = "";
            // With no log file an empty logs string is still posted; an existing file is read
            // whole into memory and sent as one request.
            if (logFile != null && logFile.exists()) {
                try (InputStream in = new FileInputStream(logFile)) {
                    logs = readFully(in);
                }
            }
            post("/logs", new JSONObject().put("device_guid", AppManager.getDeviceGUID()).put("logs", logs));
        } catch (IOException | org.json.JSONException e) {
            LogUtil.printStackTrace(e);
        }
    }

    // ---- customers and contacts ----

    public String getCustomerId(UserIdentity userIdentity) throws UnAbleToGetCustomerGuidErrorException {
        // A cache hit returns at once. On a miss the server is asked with caching on, and a null
        // or empty result from any failure becomes UnAbleToGetCustomerGuidErrorException.
        String cached = customerIds.get(userIdentity.getUserIdentity());
        if (cached != null) {
            return cached;
        }
        String customerId = getCustomerIdFromServer(userIdentity, true);
        if (TextUtils.isEmpty(customerId)) {
            throw new UnAbleToGetCustomerGuidErrorException();
        }
        return customerId;
    }

    public String getCustomerIdFromServer(UserIdentity userIdentity, boolean cache) {
        try {
            // The identity is URL-encoded as UTF-8, so characters such as + or @ survive in the
            // query string.
            JSONObject response = get("/customer-id?identity=" + URLEncoder.encode(userIdentity.getUserIdentity(), "UTF-8"));
            if (!isOk(response)) {
                return null;
            }
            String customerId = response.getString("customer_id");
            // Only a successful answer is cached; with cache false the server is asked again next
            // time.
            if (cache) {
                customerIds.put(userIdentity.getUserIdentity(), customerId);
            }
            return customerId;
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            return null;
        }
    }

    /** Hands the server phone number hashes of the address book. */
    public boolean syncContacts(JSONArray msisdnHashes) throws IOException, org.json.JSONException {
        return isOk(post("/contacts", new JSONObject().put("hashes", msisdnHashes)));
    }

    /** Takes the server's list of address book hashes that belong to app users and marks those contacts. */
    public JSONObject getUserContacts() throws IOException, org.json.JSONException {
        JSONObject response = get("/contacts");
        JSONArray known = response.optJSONArray("known_hashes");
        if (known != null) {
            // Marks each hash the server reports, one database call per hash; an answer without
            // known_hashes marks nothing and is still returned.
            for (int i = 0; i < known.length(); i++) {
                QueryDataSource.getInstance(context).getContactDatabaseController().updateContactPhoneMSISDNHashKnownToServer(known.getString(i));
            }
        }
        return response;
    }

    public String getIpAddressInformation() throws IOException, org.json.JSONException {
        return get("/ip-info").toString();
    }

    public String getBalance() throws IOException, org.json.JSONException {
        return get("/balance").optString("balance", null);
    }

    public boolean isBehindPayGate() throws IOException, org.json.JSONException {
        // Defaults to true, so an answer lacking behind_paygate, such as the error object built by
        // request, counts as behind the pay gate.
        return get("/paygate").optBoolean("behind_paygate", true);
    }

    // ---- messages, calls, signatures ----

    /** Asks the server to push the payload to the user's devices (the recipient may be offline). */
    public boolean sendMessage(String userIdentity, String payload) throws IOException, org.json.JSONException {
        return isOk(post("/message", new JSONObject().put("identity", userIdentity).put("payload", payload)));
    }

    public JSONObject setUpCall(UserIdentity remoteUserIdentity) throws IOException, org.json.JSONException {
        return post("/call-setup", new JSONObject().put("identity", remoteUserIdentity.getUserIdentity()));
    }

    public boolean postAdBanner(String adBanner, String callReference, String adIdentifier) throws IOException, org.json.JSONException {
        return isOk(post("/ad-banner", new JSONObject()
                .put("banner", adBanner).put("call_reference", callReference).put("ad_identifier", adIdentifier)));
    }

    public boolean verifySignature(String signature, String hash, int timestamp) throws IOException, org.json.JSONException {
        return isOk(post("/verify-signature", new JSONObject()
                .put("signature", signature).put("hash", hash).put("timestamp", timestamp)));
    }

    public JSONObject getCertifiedSignatureFromServer(String userName, String hash) throws IOException, org.json.JSONException {
        return post("/certified-signature", new JSONObject().put("user_name", userName).put("hash", hash));
    }

    public JSONObject getFRModel() throws IOException, org.json.JSONException {
        return get("/fr-model");
    }

    // ---- attachments ----

    public JSONObject getUploadURLs(String transactionId, boolean thumbnailOnly) throws IOException, org.json.JSONException {
        return post("/attachments/upload-urls", new JSONObject()
                .put("transaction_id", transactionId).put("thumbnail_only", thumbnailOnly));
    }

    public JSONObject getDownloadURLs(String transactionId) throws IOException, org.json.JSONException {
        return post("/attachments/download-urls", new JSONObject().put("transaction_id", transactionId));
    }

    public boolean uploadAttachment(info.briletia.iocipher.File file, String uploadUrl, JSONObject formFields) throws IOException, org.json.JSONException {
        return uploadAttachment(file, uploadUrl, formFields, null);
    }

    /** Posts the (encrypted) file with the pre-signed form fields to the upload URL, as multipart form data. */
    public boolean uploadAttachment(info.briletia.iocipher.File file, String uploadUrl, JSONObject formFields,
                                    MultiPartEntityWithProgress.ProgressListener listener) throws IOException, org.json.JSONException {
        MultiPartEntityWithProgress entity = new MultiPartEntityWithProgress(listener);
        // Form fields go in as text parts before the file part, in the order the JSON object
        // yields its keys.
        for (Iterator<String> keys = formFields.keys(); keys.hasNext(); ) {
            String key = keys.next();
            entity.addPart(key, new StringBody(formFields.getString(key), StandardCharsets.UTF_8));
        }
        // The stream stays open until the whole body has been written, since the entity reads it
        // only during writeTo.
        try (InputStream in = new info.briletia.iocipher.FileInputStream(file)) {
            entity.addPart("file", new InputStreamBody(in, file.getName()));
            HttpURLConnection connection = (HttpURLConnection) new URL(uploadUrl).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            // Chunked streaming sends the body in BUFFER_SIZE pieces without knowing its length
            // first, so the file is not held in memory.
            connection.setChunkedStreamingMode(BUFFER_CHUNK);
            // The content type carries the multipart boundary that this entity writes, so it must
            // come from the same entity.
            connection.setRequestProperty("Content-Type", entity.getContentType().getValue());
            try (OutputStream out = connection.getOutputStream()) {
                entity.writeTo(out);
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            // Any 2xx status counts as success; the response body is never read.
            return code >= 200 && code < 300;
        }
    }

    /**
     * Static fields are set when the class loads, so this holds its value before any upload
     * despite being declared below the method.
     */
    private static final int BUFFER_CHUNK = AppManager.BUFFER_SIZE;

    // ---- HTTP ----

    private static boolean isOk(JSONObject response) {
        // optString returns an empty string when status is missing, so such an answer is not ok;
        // the comparison ignores case.
        return "ok".equalsIgnoreCase(response.optString("status"));
    }

    private String baseUrl() throws IOException {
        // Looked up on every request, so a changed property or preference takes effect on the next
        // call.
        String url = AppManager.setting(KEY_API_URL);
        if (TextUtils.isEmpty(url)) {
            throw new IOException("No app server configured (" + KEY_API_URL + ")");
        }
        // Drops one trailing slash because every path begins with one; otherwise a base ending in
        // / plus /login would give a double slash.
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    private JSONObject get(String path) throws IOException, org.json.JSONException {
        return request("GET", path, null);
    }

    private JSONObject post(String path, JSONObject body) throws IOException, org.json.JSONException {
        return request("POST", path, body);
    }

    private JSONObject request(String method, String path, JSONObject body) throws IOException, org.json.JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod(method);
            connection.setRequestProperty("Accept", "application/json");
            // Every request, registration included, carries the stored token once there is one.
            String token = AppManager.preferences().getString(KEY_SESSION_TOKEN, null);
            if (token != null) {
                connection.setRequestProperty("Authorization", "Bearer " + token);
            }
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // A status of 400 or more is read from the error stream, so error JSON from the server
            // is still parsed; a null stream gives empty text.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = in == null ? "" : readFully(in);
            LogUtil.logD(TAG, method + " " + path + " -> " + code);
            // An empty body becomes an error object holding the HTTP code, so isOk is false and no
            // exception is thrown; a non-empty body that is not JSON throws JSONException.
            return text.isEmpty() ? new JSONObject().put("status", "error").put("code", code) : new JSONObject(text);
        } finally {
            connection.disconnect();
        }
    }

    private static String readFully(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The whole stream is collected before decoding as UTF-8, so a multibyte character split
        // across reads still decodes correctly.
        FileUtil.copyFile(in, out, null);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
