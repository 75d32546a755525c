/*
 * Stores each identity's seed link in the private wallet_mfa preferences under seed_ plus its
 * identity string, and derives one-time codes from it. The accessors all read that one entry.
 * code() accepts either a full link, whose secret query parameter it takes, or a bare base32
 * secret, which base32() turns into the HMAC-SHA1 key. The personal_ flag is read here but never
 * written by this class.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.models.UserIdentity;

/**
 * The wallet's second factor on this device: the seed link (otpauth://totp/...?secret=...) kept per
 * identity, and the time based one-time codes (RFC 6238, 30 s, 6 digits, HMAC-SHA1) made from it.
 */
public class WalletSecondFactor {
    private static final String PREFERENCES = "wallet_mfa";
    private static WalletSecondFactor instance;

    /**
     * Lazily created, and synchronized so that concurrent first calls share one instance.
     */
    public static synchronized WalletSecondFactor cancel() {
        if (instance == null) {
            instance = new WalletSecondFactor();
        }
        return instance;
    }

    /** Whether a seed is kept on this device for the identity, so its code can be filled in. */
    public boolean asBinder(UserIdentity userIdentity) {
        return !TextUtils.isEmpty(INotificationSideChannel(userIdentity));
    }

    /** Keeps (or, with null, forgets) the seed link of the identity. */
    public void asBinder(UserIdentity userIdentity, String link) {
        SharedPreferences.Editor editor = preferences().edit();
        if (link == null) {
            editor.remove("seed_" + userIdentity.getUserIdentity());
        } else {
            editor.putString("seed_" + userIdentity.getUserIdentity(), link);
        }
        editor.apply();
    }

    /** The seed link kept for the identity, or null. */
    public String INotificationSideChannel(UserIdentity userIdentity) {
        return userIdentity == null ? null : preferences().getString("seed_" + userIdentity.getUserIdentity(), null);
    }

    /** The secret (base32) of the seed kept for the identity, or null. */
    public String secret(UserIdentity userIdentity) {
        String link = INotificationSideChannel(userIdentity);
        // A value without :// is returned as stored and treated as a bare secret.
        return link == null || !link.contains("://") ? link : Uri.parse(link).getQueryParameter("secret");
    }

    /** Whether the identity uses a personal authenticator (its seed was exported from this device). */
    public boolean asInterface(UserIdentity userIdentity) {
        return userIdentity != null && preferences().getBoolean("personal_" + userIdentity.getUserIdentity(), false);
    }

    /** The current code of the seed kept for the identity, or null without one. */
    public String onTransact(UserIdentity userIdentity) {
        String link = INotificationSideChannel(userIdentity);
        return link == null ? null : code(link, System.currentTimeMillis());
    }

    /** Keeps the seed link for the identity and answers its current code. */
    public String cancel(UserIdentity userIdentity, String link) {
        asBinder(userIdentity, link);
        return code(link, System.currentTimeMillis());
    }

    /** The code of a seed link (or a bare base32 secret) at a time. */
    public static String code(String link, long timeMillis) {
        String secret = link;
        if (link.contains("://")) {
            secret = Uri.parse(link).getQueryParameter("secret");
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(base32(secret), "HmacSHA1"));
            // The counter is the number of whole 30-second steps since the epoch, written as 8
            // big-endian bytes. At timeMillis 59000 it is 1, and it stays 1 until 60000.
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(timeMillis / 1000L / 30L).array());
            // The low 4 bits of the last byte pick an offset of 0 to 15. A SHA-1 digest has 20
            // bytes, so offset + 3 is always in range.
            int offset = hash[hash.length - 1] & 0xf;
            int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            // Masking the top byte with 0x7f keeps the value non-negative, so the remainder lies
            // in 0 to 999999 and is zero-padded; for example, 42 becomes 000042.
            return String.format(Locale.US, "%06d", binary % 1000000);
        } catch (Exception e) {
            // A link with no secret parameter (a null secret) or a character outside the alphabet
            // also ends up here.
            throw new IllegalArgumentException("Not a usable seed", e);
        }
    }

    private static byte[] base32(String text) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        String clean = text.replace("=", "").replace(" ", "").toUpperCase(Locale.US);
        // Each character gives five bits, and leftover bits under 8 are dropped: 8 characters give
        // 40 bits and 5 bytes, and 10 give 50 bits and 6 bytes.
        byte[] out = new byte[clean.length() * 5 / 8];
        int buffer = 0;
        int bits = 0;
        int index = 0;
        for (char c : clean.toCharArray()) {
            int value = alphabet.indexOf(c);
            if (value < 0) {
                throw new IllegalArgumentException("Not base32: " + c);
            }
            buffer = (buffer << 5) | value;
            bits += 5;
            if (bits >= 8) {
                // bits is at most 12 here, so the 8 bits just completed are still inside the int
                // even after older bits shift out; the cast keeps only those 8.
                out[index++] = (byte) (buffer >> (bits - 8));
                bits -= 8;
            }
        }
        return out;
    }

    private static SharedPreferences preferences() {
        return CnxComBaseApp.getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
