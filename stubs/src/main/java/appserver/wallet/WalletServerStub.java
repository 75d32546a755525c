// Stand-in (stubs/) for the wallet server, which cannot be had: the endpoints that the app's wallet
// client (o.WalletClient) calls, served on loopback with the JDK's HTTP
// server. Accounts, balances, transfers, transactions and the second factor are kept in memory and
// changed only by what the callers send. The app finds it through the setting dalnevex.wallet.url.
package appserver.wallet;

import appserver.HttpStub;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class WalletServerStub extends HttpStub {
    private static final String BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    /** One balance of an account. */
    public static class Balance {
        public final String code;
        public final String name;
        public final boolean crypto;
        public double amount;
        /** The part of the amount held in the self custody wallet; the rest is in the hybrid wallet. */
        public double selfCustody;

        Balance(String code, String name, boolean crypto) {
            this.code = code;
            this.name = name;
            this.crypto = crypto;
        }
    }

    /** The wallet account of one identity. */
    public static class Account {
        public final String identity;
        public final String userId = UUID.randomUUID().toString();
        final Map<String, Balance> balances = new LinkedHashMap<>();
        final List<JSONObject> transactions = new ArrayList<>();
        final List<JSONObject> bankAccounts = new ArrayList<>();
        final List<JSONObject> externalWallets = new ArrayList<>();
        final Map<String, String> depositAddresses = new LinkedHashMap<>();
        JSONObject profile = new JSONObject();
        String masterPassword;
        String loginName;
        String loginPassword;
        String seed;
        boolean mfaEnabled;

        Account(String identity) {
            this.identity = identity;
        }

        public Balance balance(String code) {
            return balances.get(code.toUpperCase(Locale.US));
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> seedTokens = new ConcurrentHashMap<>();
    private final Map<String, JSONArray> referenceLists = new ConcurrentHashMap<>();
    private final Map<String, Double> rates = new ConcurrentHashMap<>();

    public WalletServerStub() {
        super("/wallet/");
    }

    // ---- set-up and inspection for tests ----

    public synchronized Account openAccount(String identity) {
        return accounts.computeIfAbsent(identity, Account::new);
    }

    public Account getAccount(String identity) {
        return accounts.get(identity);
    }

    /** Pays money into an account from outside (as a deposit would); it is listed as a transaction. */
    public synchronized void deposit(String identity, String code, String name, boolean crypto, double amount) {
        Account account = openAccount(identity);
        Balance balance = account.balances.computeIfAbsent(code.toUpperCase(Locale.US), c -> new Balance(c, name, crypto));
        balance.amount += amount;
        account.transactions.add(transaction("in", balance.code, amount, "deposit", account.identity, "", null));
    }

    public synchronized void setMasterPassword(String identity, String masterPassword) {
        openAccount(identity).masterPassword = masterPassword;
    }

    /** The name and password with which the wallet account of the identity is logged in to from another app. */
    public synchronized void setLogin(String identity, String name, String password) {
        Account account = openAccount(identity);
        account.loginName = name;
        account.loginPassword = password;
    }

    /** A list that the wallet serves to every user: "fiat-currencies", "crypto-currencies" or "countries". */
    public void setReferenceList(String name, JSONArray items) {
        referenceLists.put(name, items);
    }

    /** The rate at which the wallet converts one unit of a currency into another. */
    public void setRate(String fromCode, String toCode, double rate) {
        rates.put(fromCode.toUpperCase(Locale.US) + ">" + toCode.toUpperCase(Locale.US), rate);
    }

    /** A one-time token with which the app fetches a new second factor seed for the identity. */
    public String issueSeedToken(String identity) {
        openAccount(identity);
        String token = UUID.randomUUID().toString();
        seedTokens.put(token, identity);
        return token;
    }

    // ---- server ----

    @Override
    protected synchronized JSONObject answer(HttpExchange exchange, String path, JSONObject request) throws Exception {
        if (path.equals("/wallet/seed")) {
            String identity = seedTokens.remove(String.valueOf(query(exchange, "token")));
            if (identity == null) {
                return error("unknown token", 403);
            }
            Account account = accounts.get(identity);
            if (account.seed == null || query(exchange, "existing") == null) {
                account.seed = newSeed();
                account.mfaEnabled = false;
            }
            return ok().put("seed", account.seed).put("enabled", account.mfaEnabled);
        }
        if (referenceLists.containsKey(path.substring("/wallet/".length()))) {
            return ok().put("items", referenceLists.get(path.substring("/wallet/".length())));
        }
        String identity = "GET".equals(exchange.getRequestMethod()) ? query(exchange, "identity") : request.optString("identity", null);
        if (path.equals("/wallet/open") && identity != null) {
            openAccount(identity);
            return ok();
        }
        if (path.equals("/wallet/login") && identity != null) {
            return login(identity, request);
        }
        Account account = identity == null ? null : accounts.get(identity);
        if (account == null) {
            return error("no wallet for this identity", 404);
        }
        switch (path) {
            case "/wallet/profile":
                if ("POST".equals(exchange.getRequestMethod())) {
                    account.profile = request.getJSONObject("profile");
                }
                return profile(account);
            case "/wallet/bank-accounts":
                if ("POST".equals(exchange.getRequestMethod())) {
                    JSONObject bankAccount = new JSONObject(request.toString());
                    bankAccount.remove("identity");
                    account.bankAccounts.add(bankAccount.put("id", UUID.randomUUID().toString())
                            .put("hash", UUID.randomUUID().toString()));
                    return ok();
                }
                return ok().put("items", new JSONArray(account.bankAccounts));
            case "/wallet/external-wallets":
                if ("POST".equals(exchange.getRequestMethod())) {
                    account.externalWallets.add(new JSONObject().put("hash", UUID.randomUUID().toString())
                            .put("symbol", request.optString("symbol")).put("address", request.optString("address"))
                            .put("description", request.optString("description")));
                    return ok();
                }
                return ok().put("items", new JSONArray(account.externalWallets));
            case "/wallet/fiat-currencies":
            case "/wallet/crypto-currencies":
            case "/wallet/countries":
                return ok().put("items", new JSONArray());
            case "/wallet/bank-accounts/delete":
            case "/wallet/external-wallets/delete": {
                List<JSONObject> items = path.startsWith("/wallet/bank") ? account.bankAccounts : account.externalWallets;
                if (!items.removeIf(item -> item.optString("hash").equals(request.optString("hash")))) {
                    return error("no such item", 404);
                }
                return ok();
            }
            case "/wallet/deposit-addresses": {
                JSONObject addresses = new JSONObject();
                JSONArray crypto = referenceLists.get("crypto-currencies");
                for (int i = 0; crypto != null && i < crypto.length(); i++) {
                    String symbol = crypto.getJSONObject(i).optString("symbol").toUpperCase(Locale.US);
                    addresses.put(symbol, account.depositAddresses.computeIfAbsent(symbol, s -> newAddress()));
                }
                return ok().put("addresses", addresses);
            }
            case "/wallet/local-wallet":
                return ok().put("active", true).put("path", "/wallet/local/" + account.userId);
            case "/wallet/user": {
                Account remote = accounts.get(String.valueOf(query(exchange, "remote")));
                if (remote == null) {
                    return error("no wallet for this contact", 404);
                }
                return ok().put("user_id", remote.userId);
            }
            case "/wallet/transactions": {
                JSONArray items = new JSONArray();
                for (JSONObject item : account.transactions) {
                    items.put(item);
                }
                return ok().put("transactions", items);
            }
            case "/wallet/transfer":
                return transfer(account, request);
            case "/wallet/withdraw":
                return withdraw(account, request);
            case "/wallet/liquidate":
                return liquidate(account, request);
            case "/wallet/move":
                return move(account, request);
            case "/wallet/convert":
                return convert(account, request);
            case "/wallet/mfa":
                if ("GET".equals(exchange.getRequestMethod())) {
                    return ok().put("enabled", account.mfaEnabled);
                }
                if (account.seed == null || !validCode(account.seed, request.optString("code"))) {
                    return error("wrong code", 400);
                }
                account.mfaEnabled = true;
                return ok();
            default:
                return error("no such endpoint", 404);
        }
    }

    private JSONObject profile(Account account) throws JSONException {
        JSONArray balances = new JSONArray();
        for (Balance balance : account.balances.values()) {
            balances.put(new JSONObject()
                    .put("name", balance.name)
                    .put("code", balance.code)
                    .put("is_crypto", balance.crypto)
                    .put("amount", balance.amount)
                    .put("unconfirmed", 0d)
                    .put("meta", new JSONObject()
                            .put("hybrid", new JSONObject().put(balance.code, new JSONObject().put("amount", balance.amount - balance.selfCustody)))
                            .put("self_custody", new JSONObject().put(balance.code, new JSONObject().put("amount", balance.selfCustody)))));
        }
        JSONObject wallet = new JSONObject()
                .put("has_master_password", account.masterPassword != null)
                .put("mfa_enabled", account.mfaEnabled)
                .put("balances", balances);
        JSONObject profile = new JSONObject(account.profile.toString());
        JSONObject address = profile.optJSONObject("address");
        boolean complete = address != null;
        for (String key : new String[]{"first_name", "last_name"}) {
            complete &= !profile.optString(key).isEmpty();
        }
        for (String key : new String[]{"street", "city", "postal_code", "country_code"}) {
            complete &= address != null && !address.optString(key).isEmpty();
        }
        return ok().put("wallet", wallet).put("email_login", false).put("profile", profile.put("complete", complete));
    }

    /** Links the identity to the wallet account that the name and password log in to. */
    private JSONObject login(String identity, JSONObject request) throws JSONException {
        Account account = null;
        for (Account candidate : accounts.values()) {
            if (candidate.loginName != null && candidate.loginName.equalsIgnoreCase(request.optString("name"))) {
                account = candidate;
            }
        }
        if (account == null || !account.loginPassword.equals(request.optString("password"))) {
            return error("wrong user name or password", 403);
        }
        if (secondFactorRefused(account, request)) {
            return error("wrong second factor code", 403);
        }
        accounts.put(identity, account);
        return ok();
    }

    private JSONObject transfer(Account from, JSONObject request) throws JSONException {
        Account to = accounts.get(request.optString("to"));
        for (Account candidate : accounts.values()) {
            if (to == null && candidate.userId.equals(request.optString("to_user_id"))) {
                to = candidate;
            }
        }
        if (to == null || to == from) {
            return error("unknown receiver", 400);
        }
        double amount = request.optDouble("amount", 0d);
        if (!(amount > 0d)) {
            return error("amount must be above zero", 400);
        }
        Balance source = from.balance(request.optString("currency"));
        if (source == null || source.amount < amount) {
            return error("insufficient funds", 400);
        }
        if (request.has("local_path") ? !request.optString("local_path").equals("/wallet/local/" + from.userId)
                : from.masterPassword != null && !from.masterPassword.equals(request.optString("master_password"))) {
            return error(request.has("local_path") ? "unknown local wallet" : "wrong master password", 403);
        }
        if (secondFactorRefused(from, request)) {
            return error("wrong second factor code", 403);
        }
        Balance target = to.balances.computeIfAbsent(source.code, c -> new Balance(c, source.name, source.crypto));
        source.amount -= amount;
        target.amount += amount;
        String message = request.optString("message");
        from.transactions.add(transaction("out", source.code, amount, from.identity, to.identity, message, to.identity));
        to.transactions.add(transaction("in", source.code, amount, from.identity, to.identity, message, from.identity));
        return ok();
    }

    private JSONObject convert(Account account, JSONObject request) throws JSONException {
        Balance source = account.balance(request.optString("from"));
        String toCode = request.optString("to").toUpperCase(Locale.US);
        double amount = request.optDouble("amount", 0d);
        if (!(amount > 0d)) {
            return error("amount must be above zero", 400);
        }
        if (source == null || source.amount < amount) {
            return error("insufficient funds", 400);
        }
        Double rate = rates.get(source.code + ">" + toCode);
        if (rate == null) {
            return error("no rate for " + source.code + " to " + toCode, 400);
        }
        if (secondFactorRefused(account, request)) {
            return error("wrong second factor code", 403);
        }
        Balance target = account.balances.computeIfAbsent(toCode, c -> new Balance(c, c, isCrypto(c)));
        source.amount -= amount;
        target.amount += amount * rate;
        JSONObject item = transaction("convert", source.code, amount, account.identity, account.identity, "", null);
        account.transactions.add(item.put("dest_amount", amount * rate).put("dest_currency", toCode).put("exchange_rate", rate));
        return ok();
    }

    /** Whether a currency is one of the crypto currencies the wallet offers. */
    private boolean isCrypto(String code) {
        JSONArray crypto = referenceLists.get("crypto-currencies");
        for (int i = 0; crypto != null && i < crypto.length(); i++) {
            JSONObject item = crypto.optJSONObject(i);
            if (item != null && code.equalsIgnoreCase(item.optString("symbol"))) {
                return true;
            }
        }
        return false;
    }

    private JSONObject withdraw(Account from, JSONObject request) throws JSONException {
        String address = request.optString("address");
        double amount = request.optDouble("amount", 0d);
        if (address.isEmpty()) {
            return error("no address", 400);
        }
        if (!(amount > 0d)) {
            return error("amount must be above zero", 400);
        }
        Balance source = from.balance(request.optString("currency"));
        if (source == null || source.amount < amount) {
            return error("insufficient funds", 400);
        }
        if (secondFactorRefused(from, request)) {
            return error("wrong second factor code", 403);
        }
        source.amount -= amount;
        from.transactions.add(transaction("out", source.code, amount, from.identity, address, request.optString("message"), address));
        return ok();
    }

    private JSONObject move(Account account, JSONObject request) throws JSONException {
        Balance balance = account.balance(request.optString("currency"));
        double amount = request.optDouble("amount", 0d);
        boolean toSelfCustody = "self_custody".equals(request.optString("to"));
        if (!toSelfCustody && !"hybrid".equals(request.optString("to"))) {
            return error("unknown wallet location", 400);
        }
        if (!(amount > 0d)) {
            return error("amount must be above zero", 400);
        }
        if (balance == null || (toSelfCustody ? balance.amount - balance.selfCustody : balance.selfCustody) < amount) {
            return error("insufficient funds", 400);
        }
        if (!request.optString("local_path").equals("/wallet/local/" + account.userId)) {
            return error("unknown local wallet", 403);
        }
        if (secondFactorRefused(account, request)) {
            return error("wrong second factor code", 403);
        }
        balance.selfCustody += toSelfCustody ? amount : -amount;
        return ok();
    }

    private JSONObject liquidate(Account from, JSONObject request) throws JSONException {
        JSONObject bankAccount = null;
        for (JSONObject item : from.bankAccounts) {
            if (item.optString("id").equals(request.optString("bank_account_id"))) {
                bankAccount = item;
            }
        }
        if (bankAccount == null) {
            return error("unknown bank account", 400);
        }
        double amount = request.optDouble("amount", 0d);
        if (!(amount > 0d)) {
            return error("amount must be above zero", 400);
        }
        Balance source = from.balance(request.optString("currency"));
        if (source == null || source.amount < amount) {
            return error("insufficient funds", 400);
        }
        if (secondFactorRefused(from, request)) {
            return error("wrong second factor code", 403);
        }
        source.amount -= amount;
        JSONObject item = transaction("out", source.code, amount, from.identity, bankAccount.optString("iban"),
                request.optString("message"), bankAccount.optString("bank_name"));
        from.transactions.add(item);
        return ok().put("ledger_id", item.getString("id"));
    }

    private static JSONObject transaction(String direction, String code, double amount, String source, String dest,
                                          String message, String remoteParty) {
        long now = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        JSONObject item = new JSONObject();
        try {
            item.put("id", UUID.randomUUID().toString())
                    .put("direction", direction)
                    .put("currency", code)
                    .put("source_amount", amount)
                    .put("source_currency", code)
                    .put("source", source)
                    .put("dest_amount", amount)
                    .put("dest_currency", code)
                    .put("dest", dest)
                    .put("fees", 0d)
                    .put("exchange_rate", 1d)
                    .put("created", format.format(new Date(now)))
                    .put("created_timestamp", now)
                    .put("message", message)
                    .put("remote_party", remoteParty == null ? "" : remoteParty);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return item;
    }

    // ---- second factor (RFC 6238: 30 s steps, 6 digits, HMAC-SHA1) ----

    private String newSeed() {
        StringBuilder seed = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            seed.append(BASE32.charAt(random.nextInt(32)));
        }
        return seed.toString();
    }

    /** A new deposit address: 20 random bytes in hex. */
    private String newAddress() {
        StringBuilder address = new StringBuilder("0x");
        for (int i = 0; i < 20; i++) {
            address.append(String.format(Locale.US, "%02x", random.nextInt(256)));
        }
        return address.toString();
    }

    /** Whether the account asks for a second factor and the request's code is not valid for it. */
    private static boolean secondFactorRefused(Account account, JSONObject request) {
        return account.mfaEnabled && !validCode(account.seed, request.optString("totp"));
    }

    /** Whether the code is the seed's code of this or the neighbouring time step. */
    static boolean validCode(String seed, String code) {
        long step = System.currentTimeMillis() / 30000L;
        for (long s = step - 1; s <= step + 1; s++) {
            if (code(seed, s).equals(code)) {
                return true;
            }
        }
        return false;
    }

    static String code(String seed, long step) {
        byte[] key = new byte[seed.length() * 5 / 8];
        int buffer = 0;
        int bits = 0;
        int index = 0;
        for (char c : seed.toCharArray()) {
            buffer = (buffer << 5) | BASE32.indexOf(c);
            bits += 5;
            if (bits >= 8) {
                key[index++] = (byte) (buffer >> (bits - 8));
                bits -= 8;
            }
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key, "HmacSHA1"));
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
            int offset = hash[hash.length - 1] & 0xf;
            int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            return String.format(Locale.US, "%06d", binary % 1000000);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- helpers ----

    private static JSONObject error(String reason, int httpStatus) throws JSONException {
        return new JSONObject().put("status", "error").put("reason", reason).put("http_status", httpStatus);
    }
}
