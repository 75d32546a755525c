/*
 * Singleton HTTP client for a JSON wallet server, whose base URL comes from the KEY_WALLET_URL
 * system property or else the same key in the default shared preferences. Every call goes through
 * request, which sends JSON, reads the reply and throws ServerErrorException unless the reply's
 * status field is "ok". Profiles, transactions and deposit addresses are cached per identity
 * string in maps guarded by the instance lock. Every write goes through change, which posts the
 * identity with the body and then drops that identity's cached profile and transactions. The
 * static asInterface flag and the mfaEnabled field hold whatever the last answer that reported
 * them said.
 */
package o;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.exceptions.ServerErrorException;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.utils.FileUtil;
import net.dalnevex.client.android.wallet.models.BankAccount;
import net.dalnevex.client.android.wallet.models.CryptoCurrency;
import net.dalnevex.client.android.wallet.models.ExternalCryptoWallet;
import net.dalnevex.client.android.wallet.models.FiatCurrency;
import net.dalnevex.client.android.wallet.models.ProfileData;
import net.dalnevex.client.android.wallet.models.Seed;
import net.dalnevex.client.android.wallet.models.Transaction;
import net.dalnevex.client.android.wallet.models.WalletBalance;
import net.dalnevex.client.android.wallet.models.WalletCountry;
import net.dalnevex.client.android.wallet.models.WalletData;
import net.dalnevex.client.android.wallet.models.WalletLocation;
import net.dalnevex.client.android.wallet.models.WalletLocationMetaData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client of the wallet server: profile and balances, transactions, transfers and the second factor.
 * The original server's paths and field names are part of the app's hidden data; the ones here are
 * this client's own, served by the replacement under stubs/ (appserver.wallet). The server is found
 * through the setting {@code dalnevex.wallet.url} (system property, else default preference).
 */
public class WalletClient {
    /**
     * The same key names both the system property and the preference, so either can set the
     * server; a non-empty property wins.
     */
    static final String KEY_WALLET_URL = "dalnevex.wallet.url";
    /**
     * Applies to both connecting and reading, so an unresponsive server makes a request fail with
     * an IOException after about thirty seconds in either phase.
     */
    private static final int TIMEOUT_MS = 30000;
    /**
     * Created lazily by the synchronized cancel() and never reset, so the caches last as long as
     * the process.
     */
    private static WalletClient instance;
    /** Whether the wallet account is named by e-mail (else by user name); set from the server's profile answer. */
    public static boolean asInterface;

    /**
     * Keyed by identity string. It is read and written only under the instance lock: in
     * synchronized methods, in isWalletOwner's block and in change's block.
     */
    private final java.util.Map<String, ProfileData> profiles = new java.util.HashMap<>();
    /** Whether the server reported the second factor enabled, from the last answer that told it. */
    private volatile boolean mfaEnabled;
    /**
     * Callers only ever get copies of these lists, so changes they make cannot alter the cache.
     */
    private final java.util.Map<String, ArrayList<Transaction>> transactionLists = new java.util.HashMap<>();
    /**
     * Unlike the transaction lists, the cached map itself is handed out, and change does not clear
     * it.
     */
    private final java.util.Map<String, java.util.Map<String, String>> depositAddresses = new java.util.HashMap<>();

    public static synchronized WalletClient cancel() {
        if (instance == null) {
            instance = new WalletClient();
        }
        return instance;
    }

    /** The message to show for a failed wallet request. */
    public static String cancel(ServerErrorException e) {
        // Uses the exception's own message when there is one. A null exception or an empty message
        // falls back to a string resource of the app.
        if (e != null && !TextUtils.isEmpty(e.getMessage())) {
            return e.getMessage();
        }
        return CnxComBaseApp.INotificationSideChannel().getString(2131952853);
    }

    /** Whether the second factor is still to be set up with the server (it was not reported enabled). */
    public static boolean cancel(UserIdentity userIdentity) {
        // Ignores its argument: the flag is shared by all identities, so this is true until some
        // answer reported the second factor enabled.
        return !cancel().mfaEnabled;
    }

    // ---- profile, balances and transactions ----

    /** The profile and wallet of the identity; the cached one unless refresh is asked. */
    public synchronized ProfileData asInterface(UserIdentity userIdentity, boolean refresh) throws IOException, JSONException, ServerErrorException {
        ProfileData cached = profiles.get(userIdentity.getUserIdentity());
        // With refresh set, the cache is bypassed but then replaced by the new answer.
        if (cached != null && !refresh) {
            return cached;
        }
        JSONObject response = request("GET", "/wallet/profile?identity=" + encode(userIdentity), null);
        // getJSONObject and getJSONArray throw JSONException when wallet or balances is absent,
        // while the opt reads below default to false.
        JSONObject wallet = response.getJSONObject("wallet");
        WalletData walletData = new WalletData();
        walletData.setHasMasterPassword(wallet.optBoolean("has_master_password"));
        // Both flags change before the balances are parsed, so a later JSONException leaves them
        // updated while nothing gets cached.
        asInterface = response.optBoolean("email_login");
        mfaEnabled = wallet.optBoolean("mfa_enabled");
        ArrayList<WalletBalance> fiat = new ArrayList<>();
        ArrayList<WalletBalance> crypto = new ArrayList<>();
        JSONArray balances = wallet.getJSONArray("balances");
        for (int i = 0; i < balances.length(); i++) {
            // Each balance goes to the crypto or the fiat list by its is_crypto flag, keeping the
            // server's order within each list.
            WalletBalance balance = balance(balances.getJSONObject(i));
            (balance.isCrypto() ? crypto : fiat).add(balance);
        }
        walletData.setFiatWalletBalances(fiat);
        walletData.setCryptoWalletBalances(crypto);
        // optJSONObject gives null when profile is missing, and AccountProfileData then receives
        // null.
        ProfileData profileData = new ProfileData(new AccountProfileData(response.optJSONObject("profile")), walletData);
        // The profile is cached only after every part was parsed without an exception.
        profiles.put(userIdentity.getUserIdentity(), profileData);
        return profileData;
    }

    /** The transactions of the identity; the cached ones unless a reload is asked. */
    public synchronized ArrayList<Transaction> INotificationSideChannel$Default(UserIdentity userIdentity, boolean reload) throws IOException, JSONException, ServerErrorException {
        ArrayList<Transaction> cached = transactionLists.get(userIdentity.getUserIdentity());
        if (cached != null && !reload) {
            // A fresh copy each time, so callers may sort or edit the list without touching the
            // cache.
            return new ArrayList<>(cached);
        }
        JSONArray items = request("GET", "/wallet/transactions?identity=" + encode(userIdentity), null).getJSONArray("transactions");
        ArrayList<Transaction> result = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            Transaction transaction = new Transaction();
            transaction.setDirection(item.optString("direction"));
            transaction.setCurrency(item.optString("currency"));
            // Missing amounts and fees default to 0, and a missing exchange rate defaults to 1,
            // the factor that leaves an amount unchanged.
            transaction.setSourceAmount(item.optDouble("source_amount", 0d));
            transaction.setSourceCurrency(item.optString("source_currency"));
            transaction.setSourceSrn(item.optString("source"));
            transaction.setDestAmount(item.optDouble("dest_amount", 0d));
            transaction.setDestCurrency(item.optString("dest_currency"));
            transaction.setDestSrn(item.optString("dest"));
            transaction.setChargedFees(item.optDouble("fees", 0d));
            transaction.setExchangeRate(item.optDouble("exchange_rate", 1d));
            transaction.setCreated(item.optString("created"));
            // optLong gives 0 when created_timestamp is absent.
            transaction.setCreatedTimeStamp(item.optLong("created_timestamp"));
            transaction.setMessage(item.optString("message"));
            transaction.setRemotePartyName(item.optString("remote_party"));
            transaction.setLocalUserIdentity(userIdentity);
            result.add(transaction);
        }
        // The cache keeps this list, and the caller gets a separate copy of it.
        transactionLists.put(userIdentity.getUserIdentity(), result);
        return new ArrayList<>(result);
    }

    /** Syncs the wallet: reloads the profile and the transactions. */
    public void INotificationSideChannel$Default(UserIdentity userIdentity) throws IOException, JSONException, ServerErrorException {
        // Profile first, then transactions; if the profile request throws, the transactions are
        // not reloaded.
        asInterface(userIdentity, true);
        INotificationSideChannel$Default(userIdentity, true);
    }

    /** The wallet user of a remote identity (a contact), for a transfer to it. */
    public openFile.asBinder remoteUser(UserIdentity userIdentity, UserIdentity remote) throws IOException, JSONException, ServerErrorException {
        // Both identities are URL-encoded into the query, and an answer without user_id throws
        // JSONException.
        JSONObject response = request("GET", "/wallet/user?identity=" + encode(userIdentity) + "&remote=" + encode(remote), null);
        return openFile.onTransact(remote, response.getString("user_id"));
    }

    /** Sends an amount of a currency from the identity's wallet to a remote wallet user. */
    public boolean asInterface(UserIdentity from, openFile.asBinder to, String message, String currency, double amount,
                               String totp, String sourceAddress, String masterPassword) throws IOException, JSONException, ServerErrorException {
        // JSONObject.put with a null value removes the key, so a null recipient or a null optional
        // field is simply left out of the body.
        JSONObject body = new JSONObject()
                .put("to", to == null ? null : to.asBinder())
                .put("to_user_id", to == null ? null : to.asInterface())
                .put("message", message)
                .put("currency", currency)
                .put("amount", amount)
                .put("totp", totp)
                .put("source_address", sourceAddress)
                .put("master_password", masterPassword);
        // The answer is discarded; the method returns true whenever no exception was thrown.
        change(from, "/wallet/transfer", body);
        return true;
    }

    /**
     * Sends an amount of a currency from the identity's wallet, through its local wallet (its path, and the signed
     * address of that path), to a remote wallet user named by its identity.
     */
    public JSONObject INotificationSideChannel(UserIdentity from, String toIdentity, String message, String currency, double amount,
                                               String totp, String sourceAddress, String signedLocalUrl, String localPath)
            throws IOException, JSONException, ServerErrorException {
        // Names the recipient under the key "to"; the method below uses "to_user_id" and is
        // otherwise the same.
        return transfer(from, "to", toIdentity, message, currency, amount, totp, sourceAddress, signedLocalUrl, localPath);
    }

    /** As above, to a remote wallet user named by its wallet user id. */
    public JSONObject cancel(UserIdentity from, String toUserId, String message, String currency, double amount,
                             String totp, String sourceAddress, String signedLocalUrl, String localPath)
            throws IOException, JSONException, ServerErrorException {
        return transfer(from, "to_user_id", toUserId, message, currency, amount, totp, sourceAddress, signedLocalUrl, localPath);
    }

    private JSONObject transfer(UserIdentity from, String toKey, String to, String message, String currency, double amount,
                                String totp, String sourceAddress, String signedLocalUrl, String localPath)
            throws IOException, JSONException, ServerErrorException {
        // The two public callers differ only in which recipient key they pass.
        return change(from, "/wallet/transfer", new JSONObject()
                .put(toKey, to)
                .put("message", message)
                .put("currency", currency)
                .put("amount", amount)
                .put("totp", totp)
                .put("source_address", sourceAddress)
                .put("local_url", signedLocalUrl)
                .put("local_path", localPath));
    }

    /** Withdraws an amount of a crypto currency from the identity's wallet to an external address. */
    public JSONObject asBinder(UserIdentity from, String address, String message, String currency, double amount,
                               String totp) throws IOException, JSONException, ServerErrorException {
        return change(from, "/wallet/withdraw", new JSONObject()
                .put("address", address)
                .put("message", message)
                .put("currency", currency)
                .put("amount", amount)
                .put("totp", totp));
    }

    /** Pays an amount of a currency of the identity's wallet out to one of its bank accounts; answers the ledger id. */
    public String liquidate(UserIdentity from, String bankAccountId, String message, String currency, double amount,
                            String totp) throws IOException, JSONException, ServerErrorException {
        // getString throws JSONException if the answer lacks ledger_id. By then the payout was
        // already posted and the caches cleared.
        return change(from, "/wallet/liquidate", new JSONObject()
                .put("bank_account_id", bankAccountId)
                .put("message", message)
                .put("currency", currency)
                .put("amount", amount)
                .put("totp", totp)).getString("ledger_id");
    }

    /** Converts an amount of one currency of the identity's wallet into another at the server's rate. */
    public void convert(UserIdentity userIdentity, String fromCurrency, String toCurrency, double amount, String totp)
            throws IOException, JSONException, ServerErrorException {
        change(userIdentity, "/wallet/convert", new JSONObject()
                .put("from", fromCurrency).put("to", toCurrency).put("amount", amount).put("totp", totp));
    }

    /** The state of the identity's local (thin) wallet. */
    public getNamedInt INotificationSideChannel$Stub$Proxy(UserIdentity userIdentity) throws IOException, JSONException, ServerErrorException {
        JSONObject response = request("GET", "/wallet/local-wallet?identity=" + encode(userIdentity), null);
        // active defaults to false, and path becomes null when missing, thanks to the null
        // default.
        return new getNamedInt(response.optBoolean("active"), response.optString("path", null));
    }

    /**
     * Moves an amount of a currency of the identity's wallet to another location of the wallet, through its local
     * wallet (its path, and the signed address of that path).
     */
    public JSONObject cancel(UserIdentity userIdentity, WalletLocation destination, String currency, double amount, String totp,
                             String signedLocalUrl, String localPath) throws IOException, JSONException, ServerErrorException {
        // destination.getKey() names the target location in the body.
        return change(userIdentity, "/wallet/move", new JSONObject()
                .put("to", destination.getKey()).put("currency", currency).put("amount", amount).put("totp", totp)
                .put("local_url", signedLocalUrl).put("local_path", localPath));
    }

    /** Opens a wallet account for the identity. */
    public void openWallet(UserIdentity userIdentity) throws IOException, JSONException, ServerErrorException {
        // The body starts empty, but change still adds the identity to it.
        change(userIdentity, "/wallet/open", new JSONObject());
    }

    /** Logs the identity in to the wallet account (made in another app) that the name and password belong to. */
    public void login(UserIdentity userIdentity, String name, String password, String totp)
            throws IOException, JSONException, ServerErrorException {
        change(userIdentity, "/wallet/login", new JSONObject()
                .put("name", name).put("password", password).put("totp", totp));
    }

    /** Whether a wallet server is configured for the app. */
    public boolean isWalletAPIAvailable() {
        try {
            // baseUrl throws IOException when nothing is configured, which becomes false here. No
            // connection is made.
            return baseUrl() != null;
        } catch (IOException e) {
            return false;
        }
    }

    /** Whether the identity has a wallet: the wallet server answered its profile in this run. */
    public static boolean isWalletOwner(UserIdentity userIdentity) {
        WalletClient client = cancel();
        // Locking the shared instance keeps this read consistent with the synchronized methods.
        // Only this process's cache is checked, so the answer is false until a profile load
        // succeeds, and false again after change clears it.
        synchronized (client) {
            return client.profiles.containsKey(userIdentity.getUserIdentity());
        }
    }

    /** Sends the account profile data (see AccountProfileData.json) of the identity. */
    public void updateProfile(UserIdentity userIdentity, JSONObject profile) throws IOException, JSONException, ServerErrorException {
        // Goes through change, so the cached profile is dropped and the next asInterface call
        // fetches it again.
        change(userIdentity, "/wallet/profile", new JSONObject().put("profile", profile));
    }

    // ---- lists ----

    /** The addresses (by currency symbol) at which the identity's wallet takes crypto deposits. */
    public synchronized java.util.Map<String, String> depositAddresses(UserIdentity userIdentity, boolean refresh)
            throws IOException, JSONException, ServerErrorException {
        java.util.Map<String, String> cached = depositAddresses.get(userIdentity.getUserIdentity());
        if (cached != null && !refresh) {
            // The cached map itself is returned, so a caller that edits it edits the cache.
            return cached;
        }
        JSONObject items = request("GET", "/wallet/deposit-addresses?identity=" + encode(userIdentity), null).getJSONObject("addresses");
        java.util.Map<String, String> result = new java.util.HashMap<>();
        // One entry per key of addresses; getString turns a non-string value into its text.
        for (Iterator<String> keys = items.keys(); keys.hasNext(); ) {
            String symbol = keys.next();
            result.put(symbol, items.getString(symbol));
        }
        depositAddresses.put(userIdentity.getUserIdentity(), result);
        return result;
    }

    /** The crypto currencies the wallet offers. */
    public ArrayList<CryptoCurrency> onTransact(UserIdentity userIdentity, boolean refresh) throws IOException, JSONException, ServerErrorException {
        // The refresh flag is not used here or in the other list methods: each call asks the
        // server.
        ArrayList<CryptoCurrency> result = new ArrayList<>();
        for (JSONObject item : list("crypto-currencies", userIdentity)) {
            CryptoCurrency currency = new CryptoCurrency();
            currency.setCryptoId(item.optInt("id"));
            currency.setCryptoSymbol(item.optString("symbol"));
            currency.setCryptoName(item.optString("name"));
            // Only enabled defaults to true when absent; every other permission defaults to false.
            currency.setEnabled(item.optBoolean("enabled", true));
            currency.setAllowWithdrawals(item.optBoolean("allow_withdrawals"));
            currency.setAllowBankWithdrawals(item.optBoolean("allow_bank_withdrawals"));
            currency.setAllowDexTransfer(item.optBoolean("allow_dex_transfer"));
            currency.setAllowRewards(item.optBoolean("allow_rewards"));
            currency.setAllowSavingsTransfer(item.optBoolean("allow_savings_transfer"));
            result.add(currency);
        }
        return result;
    }

    /** The fiat currencies the wallet offers. */
    public ArrayList<FiatCurrency> asBinder(UserIdentity userIdentity, boolean refresh) throws IOException, JSONException, ServerErrorException {
        ArrayList<FiatCurrency> result = new ArrayList<>();
        for (JSONObject item : list("fiat-currencies", userIdentity)) {
            result.add(new FiatCurrency(item.optString("symbol"), item.optString("name"), item.optBoolean("allow_withdrawal")));
        }
        return result;
    }

    /** The external crypto wallets the identity has added. */
    public ArrayList<ExternalCryptoWallet> INotificationSideChannel$Stub(UserIdentity userIdentity, boolean refresh) throws IOException, JSONException, ServerErrorException {
        ArrayList<ExternalCryptoWallet> result = new ArrayList<>();
        for (JSONObject item : list("external-wallets", userIdentity)) {
            result.add(new ExternalCryptoWallet(item.optString("hash"), item.optString("symbol"), item.optString("address"), item.optString("description")));
        }
        return result;
    }

    /** The countries the wallet serves. */
    public ArrayList<WalletCountry> INotificationSideChannel$Stub$Proxy(UserIdentity userIdentity, boolean refresh) throws IOException, JSONException, ServerErrorException {
        ArrayList<WalletCountry> result = new ArrayList<>();
        for (JSONObject item : list("countries", userIdentity)) {
            WalletCountry country = new WalletCountry();
            country.setId(item.optInt("id"));
            country.setCountryCode(item.optString("code"));
            country.setCountryName(item.optString("name"));
            country.setBanned(item.optBoolean("banned"));
            country.setAllowBankWithdrawal(item.optBoolean("allow_bank_withdrawal"));
            country.setAllowCryptoCard(item.optBoolean("allow_crypto_card"));
            country.setOfAC(item.optBoolean("ofac"));
            result.add(country);
        }
        return result;
    }

    /** The bank accounts the identity has added. */
    public ArrayList<BankAccount> INotificationSideChannel(UserIdentity userIdentity, boolean refresh) throws IOException, JSONException, ServerErrorException {
        ArrayList<BankAccount> result = new ArrayList<>();
        for (JSONObject item : list("bank-accounts", userIdentity)) {
            result.add(new BankAccount(item.optString("id"), item.optString("hash"), item.optString("bank_name"),
                    item.optString("iban"), item.optString("description"), item.optString("currency")));
        }
        return result;
    }

    /** Adds an external crypto wallet (an address of a crypto currency) to the identity's wallet. */
    public Boolean cancel(UserIdentity userIdentity, String address, String description, String cryptoSymbol)
            throws IOException, JSONException, ServerErrorException {
        // Posted directly rather than through change, so the cached profile and transactions stay
        // as they were.
        request("POST", "/wallet/external-wallets", new JSONObject().put("identity", userIdentity.getUserIdentity())
                .put("address", address).put("description", description).put("symbol", cryptoSymbol));
        // Always TRUE; failures arrive as exceptions instead.
        return Boolean.TRUE;
    }

    /** Adds a bank account to the identity's wallet. */
    public Boolean onTransact(UserIdentity userIdentity, String bankName, String description, String swift, String street,
                              String streetNumber, String postalCode, String city, String countryCode, String iban,
                              String currencySymbol) throws IOException, JSONException, ServerErrorException {
        request("POST", "/wallet/bank-accounts", new JSONObject().put("identity", userIdentity.getUserIdentity())
                .put("bank_name", bankName).put("description", description).put("swift", swift).put("street", street)
                .put("number", streetNumber).put("postal_code", postalCode).put("city", city)
                .put("country_code", countryCode).put("iban", iban).put("currency", currencySymbol));
        return Boolean.TRUE;
    }

    /** Deletes an item ("bank-accounts" or "external-wallets", by its hash) of the identity's wallet. */
    public void delete(UserIdentity userIdentity, String list, String hash) throws IOException, JSONException, ServerErrorException {
        // The list name becomes part of the path, giving for example /wallet/bank-accounts/delete.
        request("POST", "/wallet/" + list + "/delete", new JSONObject().put("identity", userIdentity.getUserIdentity()).put("hash", hash));
    }

    private static ArrayList<JSONObject> list(String name, UserIdentity userIdentity) throws IOException, JSONException, ServerErrorException {
        // Every list answer carries its entries under items; an answer without an items array
        // throws JSONException.
        JSONArray items = request("GET", "/wallet/" + name + "?identity=" + encode(userIdentity), null).getJSONArray("items");
        ArrayList<JSONObject> result = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            result.add(items.getJSONObject(i));
        }
        return result;
    }

    // ---- second factor ----

    /** Whether the second factor is enabled for the identity's wallet. */
    public boolean getInterfaceDescriptor(UserIdentity userIdentity) throws IOException, JSONException, ServerErrorException {
        // Overwrites the shared flag with this identity's answer, which the static
        // cancel(UserIdentity) then reports for every identity.
        mfaEnabled = request("GET", "/wallet/mfa?identity=" + encode(userIdentity), null).optBoolean("enabled");
        return mfaEnabled;
    }

    /** Confirms a second factor code with the server, which then enables the second factor. */
    public Boolean asInterface(UserIdentity userIdentity, String code) throws IOException, JSONException, ServerErrorException {
        request("POST", "/wallet/mfa", new JSONObject().put("identity", userIdentity.getUserIdentity()).put("code", code));
        // Set only after the post came back with status ok; a failed confirmation throws before
        // reaching this line.
        mfaEnabled = true;
        return Boolean.TRUE;
    }

    /** A new second factor seed, issued by the server for a set-up token. */
    public Seed onTransact(String token) throws IOException, JSONException, ServerErrorException {
        return seed(token, false);
    }

    /** The second factor seed the identity of a set-up token already has, issued anew only if it has none. */
    public Seed asBinder(String token) throws IOException, JSONException, ServerErrorException {
        return seed(token, true);
    }

    private static Seed seed(String token, boolean existing) throws IOException, JSONException, ServerErrorException {
        // A null token is sent as an empty value; existing adds existing=1 to ask for the seed
        // already issued.
        JSONObject response = request("GET", "/wallet/seed?token=" + URLEncoder.encode(token == null ? "" : token, "UTF-8")
                + (existing ? "&existing=1" : ""), null);
        return new Seed(response.getString("seed"), response.optBoolean("enabled"));
    }

    /** Posts a change of the identity's wallet and forgets its cached profile and transactions, which it makes stale. */
    private JSONObject change(UserIdentity userIdentity, String path, JSONObject body)
            throws IOException, JSONException, ServerErrorException {
        // The identity is put into the caller's body object itself, so the JSONObject passed in is
        // changed too. The request runs outside the lock, so cached reads are not held up during
        // the network call.
        JSONObject response = request("POST", path, body.put("identity", userIdentity.getUserIdentity()));
        synchronized (this) {
            // Caches are cleared only after success; a request that throws leaves them intact.
            profiles.remove(userIdentity.getUserIdentity());
            transactionLists.remove(userIdentity.getUserIdentity());
        }
        return response;
    }

    // ---- HTTP ----

    private static WalletBalance balance(JSONObject item) throws JSONException {
        WalletBalance balance = new WalletBalance();
        balance.setName(item.optString("name"));
        // code is the only required field; if it is absent, JSONException fails the whole profile
        // load.
        balance.setCode(item.getString("code"));
        balance.setCrypto(item.optBoolean("is_crypto"));
        balance.setAmount(item.optDouble("amount", 0d));
        balance.setUnconfirmed(item.optDouble("unconfirmed", 0d));
        ArrayList<WalletLocationMetaData> locations = new ArrayList<>();
        JSONObject meta = item.optJSONObject("meta");
        // meta maps each location to names, and each name to an object. For example,
        // {"a":{"x":{},"y":{}}} yields two entries for location a.
        if (meta != null) {
            for (Iterator<String> keys = meta.keys(); keys.hasNext(); ) {
                String location = keys.next();
                JSONObject names = meta.getJSONObject(location);
                for (Iterator<String> nameKeys = names.keys(); nameKeys.hasNext(); ) {
                    String name = nameKeys.next();
                    locations.add(WalletLocationMetaData.newObject(location, name, names.getJSONObject(name)));
                }
            }
        } else {
            // Without meta, the whole amount goes into one HYBRID location under the balance's
            // code.
            locations.add(new WalletLocationMetaData(WalletLocation.HYBRID, balance.getCode(), balance.getAmount()));
        }
        balance.setLocationsList(locations);
        return balance;
    }

    private static String encode(UserIdentity userIdentity) throws IOException {
        // Encoding keeps characters such as & or spaces in an identity from breaking the query
        // string.
        return URLEncoder.encode(userIdentity.getUserIdentity(), "UTF-8");
    }

    private static String baseUrl() throws IOException {
        // Read on every request, so a change to the property or the preference takes effect on the
        // next call.
        String url = System.getProperty(KEY_WALLET_URL);
        if (TextUtils.isEmpty(url)) {
            Context context = CnxComBaseApp.getContext();
            // Without an application context, the preference lookup is skipped and the empty check
            // below throws.
            url = context == null ? null : PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_WALLET_URL, null);
        }
        if (TextUtils.isEmpty(url)) {
            throw new IOException("No wallet server configured (" + KEY_WALLET_URL + ")");
        }
        // Strips one trailing slash so that paths starting with "/" join without doubling it;
        // "server/" becomes "server".
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /** Sends a request; an answer whose status is not "ok" becomes a ServerErrorException with its reason. */
    private static JSONObject request(String method, String path, JSONObject body) throws IOException, JSONException, ServerErrorException {
        // The connection is opened before the try, so a malformed URL throws before there is
        // anything to disconnect.
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod(method);
            connection.setRequestProperty("Accept", "application/json");
            if (body != null) {
                // Only requests with a body write output; GET requests pass null and send nothing.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // Status 400 and above reads the error stream, which may be null; the reply then
            // counts as empty.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) {
                FileUtil.copyFile(in, out, null);
            }
            String text = new String(out.toByteArray(), StandardCharsets.UTF_8);
            // An empty reply becomes an empty object, whose missing status fails the check below.
            // A reply that is not JSON throws JSONException instead.
            JSONObject response = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            // Any HTTP status that comes with status ok, in any letter case, counts as success;
            // anything else fails, even a 200 answer.
            if (!"ok".equalsIgnoreCase(response.optString("status"))) {
                // The HTTP code and the reason, which is null when absent, go into the exception.
                throw new ServerErrorException(code, response.optString("reason", null));
            }
            return response;
        } finally {
            // Runs on every path, including thrown exceptions, so the connection is always
            // released.
            connection.disconnect();
        }
    }
}
