// Stand-in (stubs/) for the app's own HTTP server, which cannot be had: the endpoints the app's
// APIManager calls (registration, log-in, customer ids, contacts, push relay, call set-up,
// signatures, attachments, logs), served on loopback with the JDK's HTTP server and kept in memory.
// XMPP accounts are not created here: a test hands in accounts that exist on the XMPP server.
package appserver;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class AppServerStub extends HttpStub {

    /** An account of the app server. */
    public static class User {
        public final String userId = UUID.randomUUID().toString();
        /** The customer id is the user's XMPP account name: messages are addressed to customerId@domain. */
        public String customerId;
        public final String customerGuid = UUID.randomUUID().toString();
        public final String nickname;
        final String password;
        final String msisdnHash;
        final String verificationCode;
        boolean verified;
        String xmppUsername;
        String xmppPassword;
        final Set<String> deviceGuids = new HashSet<>();
        final Set<String> pushTokens = new HashSet<>();
        final Set<String> contactHashes = new HashSet<>();
        final List<String> logs = new ArrayList<>();
        long balance;
        boolean paid;

        User(String nickname, String password, String msisdnHash, String verificationCode) {
            this.nickname = nickname;
            this.password = password;
            this.msisdnHash = msisdnHash;
            this.verificationCode = verificationCode;
        }
    }

    /** A payload the server was asked to push to the devices of a user. */
    public static class Push {
        public final String fromUserId;
        public final String toUserId;
        public final String payload;

        Push(String fromUserId, String toUserId, String payload) {
            this.fromUserId = fromUserId;
            this.toUserId = toUserId;
            this.payload = payload;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final byte[] signingKey = new byte[32];
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, User> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> invites = new ConcurrentHashMap<>();
    private final Deque<String[]> xmppAccounts = new ArrayDeque<>();
    private final Map<String, byte[]> attachments = new ConcurrentHashMap<>();
    private final Map<String, String[]> calls = new ConcurrentHashMap<>();
    private final List<Push> pushes = new ArrayList<>();
    private final List<JSONObject> adBanners = new ArrayList<>();
    private final String xmppHost;
    private final int xmppPort;
    private final String xmppDomain;
    private String configurationVersion = "1";

    public AppServerStub(String xmppHost, int xmppPort, String xmppDomain) {
        super("/");
        this.xmppHost = xmppHost;
        this.xmppPort = xmppPort;
        this.xmppDomain = xmppDomain;
        random.nextBytes(signingKey);
    }

    // ---- set-up and inspection for tests ----

    /** An XMPP account (existing on the XMPP server) for the next verified user. */
    public synchronized void addXmppAccount(String username, String password) {
        xmppAccounts.add(new String[]{username, password});
    }

    public void addInvite(String email, String code) {
        invites.put(email, code);
    }

    public User findUser(String nickname) {
        for (User user : users.values()) {
            if (user.nickname.equals(nickname)) {
                return user;
            }
        }
        return null;
    }

    /** The code the server would send to the user (by text message) to verify the registration. */
    public String getVerificationCode(String userId) {
        User user = users.get(userId);
        return user == null ? null : user.verificationCode;
    }

    public synchronized List<Push> getPushes() {
        return new ArrayList<>(pushes);
    }

    public Set<String> getPushTokens(String userId) {
        return users.get(userId).pushTokens;
    }

    public List<String> getLogs(String userId) {
        return users.get(userId).logs;
    }

    // ---- server ----

    @Override
    protected boolean answerFile(HttpExchange exchange, String path, byte[] body) throws IOException {
        if (path.startsWith("/upload/")) {
            attachments.put(path.substring("/upload/".length()),
                    filePart(body, exchange.getRequestHeaders().getFirst("Content-Type")));
            send(exchange, 204, null);
            return true;
        }
        if (path.startsWith("/download/")) {
            byte[] data = attachments.get(path.substring("/download/".length()));
            if (data == null) {
                send(exchange, 404, null);
            } else {
                send(exchange, 200, data);
            }
            return true;
        }
        return false;
    }

    @Override
    protected JSONObject answer(HttpExchange exchange, String path, JSONObject request) throws Exception {
        switch (path) {
            case "/precheck":
                return request.optString("code").equals(invites.get(request.optString("email"))) ? ok() : error("unknown invite");
            case "/register":
                return register(request);
            case "/verify":
                return verify(request);
            case "/login":
                return login(request);
            case "/configuration":
                return ok().put("version", configurationVersion);
            case "/ip-info":
                return ok().put("ip", exchange.getRemoteAddress().getAddress().getHostAddress());
            case "/verify-signature":
                return sign(request.getString("hash"), request.getInt("timestamp")).equals(request.getString("signature"))
                        ? ok() : error("bad signature");
            case "/fr-model":
                return error("no face recognition model on this server");
            default:
                break;
        }
        User user = sessionUser(exchange);
        if (user == null) {
            return error("not logged in").put("http_status", 401);
        }
        switch (path) {
            case "/push-token":
                user.pushTokens.add(request.getString("token"));
                return ok();
            case "/logs":
                user.logs.add(request.optString("logs"));
                return ok();
            case "/customer-id": {
                User owner = userOfIdentity(query(exchange, "identity"));
                return owner == null ? error("unknown identity") : ok().put("customer_id", owner.customerId);
            }
            case "/contacts":
                return contacts(exchange, user, request);
            case "/balance":
                return ok().put("balance", String.valueOf(user.balance));
            case "/paygate":
                return ok().put("behind_paygate", !user.paid);
            case "/message": {
                User to = userOfIdentity(request.getString("identity"));
                if (to == null) {
                    return error("unknown identity");
                }
                synchronized (this) {
                    pushes.add(new Push(user.userId, to.userId, request.getString("payload")));
                }
                return ok();
            }
            case "/call-setup": {
                User callee = userOfIdentity(request.getString("identity"));
                if (callee == null) {
                    return error("unknown identity");
                }
                String reference = UUID.randomUUID().toString();
                calls.put(reference, new String[]{user.userId, callee.userId});
                return ok().put("call_reference", reference).put("customer_id", callee.customerId);
            }
            case "/ad-banner":
                synchronized (this) {
                    adBanners.add(request);
                }
                return ok();
            case "/certified-signature": {
                int timestamp = (int) (System.currentTimeMillis() / 1000L);
                return ok().put("signature", sign(request.getString("hash"), timestamp)).put("timestamp", timestamp);
            }
            // The shape SendMessageJobIntentService reads: data -> urls -> the file's entry under the same key as
            // an entry's URL, the thumbnail's beside it; each entry is the URL and the form fields to post with it.
            case "/attachments/upload-urls": {
                String transaction = request.getString("transaction_id");
                JSONObject urls = new JSONObject().put("thumbnail", uploadTarget(transaction + "/thumbnail"));
                if (!request.optBoolean("thumbnail_only")) {
                    urls.put("url", uploadTarget(transaction + "/url"));
                }
                return ok().put("data", new JSONObject().put("urls", urls));
            }
            case "/attachments/download-urls": {
                String transaction = request.getString("transaction_id");
                JSONObject urls = new JSONObject();
                for (String part : new String[]{"url", "thumbnail"}) {
                    if (attachments.containsKey(transaction + "/" + part)) {
                        urls.put(part, getBaseUrl() + "/download/" + transaction + "/" + part);
                    }
                }
                return urls.length() == 0 ? error("nothing uploaded") : ok().put("data", new JSONObject().put("urls", urls));
            }
            default:
                return error("no such endpoint").put("http_status", 404);
        }
    }

    private JSONObject register(JSONObject request) throws JSONException {
        String nickname = request.getString("nickname");
        if (findUser(nickname) != null) {
            return error("nickname taken");
        }
        User user = new User(nickname, request.optString("password", null), request.optString("msisdn_hash", null),
                String.format("%06d", random.nextInt(1000000)));
        user.deviceGuids.add(request.optString("device_guid"));
        users.put(user.userId, user);
        return ok().put("user_id", user.userId);
    }

    private synchronized JSONObject verify(JSONObject request) throws JSONException {
        User user = users.get(request.getString("user_id"));
        if (user == null || !user.verificationCode.equals(request.getString("code"))) {
            return error("wrong code");
        }
        if (!user.verified) {
            String[] account = xmppAccounts.poll();
            if (account == null) {
                return error("no XMPP account left");
            }
            user.xmppUsername = account[0];
            user.customerId = account[0];
            user.xmppPassword = account[1];
            user.verified = true;
        }
        user.deviceGuids.add(request.optString("device_guid"));
        return ok();
    }

    private JSONObject login(JSONObject request) throws JSONException {
        User user = users.get(request.optString("user_id"));
        if (user == null || !user.verified || !user.deviceGuids.contains(request.optString("device_guid"))) {
            return error("unknown user or device").put("http_status", 403);
        }
        byte[] tokenBytes = new byte[24];
        random.nextBytes(tokenBytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(tokenBytes);
        sessions.put(token, user);
        JSONObject settings = new JSONObject()
                .put("dalnevex.xmpp.server", xmppHost)
                .put("dalnevex.xmpp.port", String.valueOf(xmppPort))
                .put("dalnevex.xmpp.domain", xmppDomain)
                .put("plus_version", user.paid)
                .put("blocked", false)
                .put("account_expired", false)
                .put("registration_type", "nickname");
        return ok().put("token", token)
                .put("customer_id", user.customerId)
                .put("customer_guid", user.customerGuid)
                .put("xmpp_username", user.xmppUsername)
                .put("xmpp_password", user.xmppPassword)
                .put("server_time", System.currentTimeMillis() / 1000L)
                .put("identities", new JSONArray().put(user.nickname))
                .put("settings", settings);
    }

    private JSONObject contacts(HttpExchange exchange, User user, JSONObject request) throws JSONException {
        if ("POST".equals(exchange.getRequestMethod())) {
            JSONArray hashes = request.getJSONArray("hashes");
            for (int i = 0; i < hashes.length(); i++) {
                user.contactHashes.add(hashes.getString(i));
            }
            return ok();
        }
        JSONArray known = new JSONArray();
        for (User other : users.values()) {
            if (other != user && other.msisdnHash != null && user.contactHashes.contains(other.msisdnHash)) {
                known.put(other.msisdnHash);
            }
        }
        return ok().put("known_hashes", known);
    }

    // ---- helpers ----

    private User sessionUser(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        return sessions.get(authorization.substring("Bearer ".length()));
    }

    /** The user one of whose identities (the nickname, alone or joined to a domain) the given text is. */
    private User userOfIdentity(String identity) {
        if (identity == null) {
            return null;
        }
        for (String part : identity.split("[^A-Za-z0-9_.+-]")) {
            User user = findUser(part);
            if (user != null) {
                return user;
            }
        }
        return null;
    }

    private JSONObject uploadTarget(String key) throws JSONException {
        return new JSONObject().put("url", getBaseUrl() + "/upload/" + key).put("fields", new JSONObject().put("key", key));
    }

    private String sign(String hash, int timestamp) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
        return Base64.getEncoder().encodeToString(mac.doFinal((hash + ":" + timestamp).getBytes(StandardCharsets.UTF_8)));
    }

    /** The content of the "file" part of a multipart/form-data body. */
    private static byte[] filePart(byte[] body, String contentType) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd > 0 && part.substring(0, headerEnd).contains("name=\"file\"")) {
                String content = part.substring(headerEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                return content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return body;
    }

    private static JSONObject error(String reason) throws JSONException {
        return new JSONObject().put("status", "error").put("reason", reason);
    }
}
